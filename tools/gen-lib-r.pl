#!/usr/bin/perl
# Writes a library's R class: the symbols of its R.txt, with the values aapt gave them in the app's R.txt.
use strict; use warnings; use File::Path qw(make_path);
my ($manifest, $lib_rtxt, $app_rtxt, $out) = @ARGV;
open my $m, '<', $manifest or die; local $/; my $mx = <$m>; close $m; $/ = "\n";
my ($pkg) = $mx =~ /package="([^"]+)"/ or exit 0;
my %val;
open my $a, '<', $app_rtxt or die;
while (<$a>) { chomp; my ($t, $type, $name, $v) = split / /, $_, 4; $val{"$type/$name"} = [$t, $v]; }
close $a;
my %types;
open my $l, '<', $lib_rtxt or die;
while (<$l>) {
  chomp; my ($t, $type, $name) = split / /, $_, 4;
  my $v = $val{"$type/$name"};
  if (!$v && $type eq 'styleable' && $name =~ /^(\w+?)_android_(\w+)$/) { $v = $val{"$type/$1_$2"}; }
  next unless $v;
  push @{$types{$type}}, "        public static $v->[0] $name = $v->[1];\n";
}
close $l;
(my $dir = "$out/$pkg") =~ s{\.}{/}g; make_path($dir);
open my $o, '>', "$dir/R.java" or die;
print $o "package $pkg;\n\npublic final class R {\n";
for my $type (sort keys %types) { print $o "    public static final class $type {\n", @{$types{$type}}, "    }\n"; }
print $o "}\n"; close $o;
