#!/usr/bin/perl
# Writes a library's R class: the symbols of its R.txt, with the values aapt gave them in the app's R.txt.
use strict; use warnings; use File::Path qw(make_path);
my ($manifest, $lib_rtxt, $app_rtxt, $out) = @ARGV;
open my $manifest_in, '<', $manifest or die; local $/; my $manifest_xml = <$manifest_in>; close $manifest_in; $/ = "\n";
my ($pkg) = $manifest_xml =~ /package="([^"]+)"/ or exit 0;
my %app_symbol;
open my $app_in, '<', $app_rtxt or die;
while (<$app_in>) { chomp; my ($java_type, $type, $name, $value) = split / /, $_, 4; $app_symbol{"$type/$name"} = [$java_type, $value]; }
close $app_in;
my %fields_by_type;
open my $lib_in, '<', $lib_rtxt or die;
while (<$lib_in>) {
  chomp; my ($java_type, $type, $name) = split / /, $_, 4;
  my $symbol = $app_symbol{"$type/$name"};
  if (!$symbol && $type eq 'styleable' && $name =~ /^(\w+?)_android_(\w+)$/) { $symbol = $app_symbol{"$type/$1_$2"}; }
  next unless $symbol;
  push @{$fields_by_type{$type}}, "        public static $symbol->[0] $name = $symbol->[1];\n";
}
close $lib_in;
(my $dir = "$out/$pkg") =~ s{\.}{/}g; make_path($dir);
open my $r_out, '>', "$dir/R.java" or die;
print $r_out "package $pkg;\n\npublic final class R {\n";
for my $type (sort keys %fields_by_type) { print $r_out "    public static final class $type {\n", @{$fields_by_type{$type}}, "    }\n"; }
print $r_out "}\n"; close $r_out;
