#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ (in place) into the form Debian's aapt (aapt1, API 29 framework) reads.
use strict; use warnings; use File::Find; use File::Path qw(remove_tree);
my $res = shift; my %fw = map { $_ => 1 } split ' ', ($ENV{FW_ATTRS} // '');
opendir(my $dh, $res) or die; my @dirs = grep { !/^\./ } readdir $dh; closedir $dh;
for my $d (@dirs) { remove_tree("$res/$d") if $d =~ /-v(3[0-9]|[4-9][0-9])\b/; }
my %macro;
find(sub { return unless /\.xml$/ && $File::Find::dir =~ m{/values[^/]*$};
  open my $f, '<', $_ or die; local $/; my $x = <$f>; close $f;
  $macro{$1} = $2 while $x =~ m{<macro name="([^"]+)">([^<]*)</macro>}g; }, $res);
find(sub {
  return unless /\.xml$/; my $file = $_;
  open my $f, '<', $file or die; local $/; my $x = <$f>; close $f; my $orig = $x;
  if ($File::Find::dir =~ m{/values[^/]*$}) {
    $x =~ s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;
    $x =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $x =~ s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
    $x =~ s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    $x =~ s{(<declare-styleable\b.*?</declare-styleable>)}{fix_styleable($1)}gse;
  } else {
    $x =~ s{"\@id/}{"\@+id/}g;
  }
  $x =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge;
  if ($x ne $orig) { open my $o, '>', $file or die; print $o $x; close $o; }
}, $res);
sub fix_styleable {
  my $s = shift;
  $s =~ s{<attr\s[^>]*?name="android:(\w+)"[^>]*?/>}{ $fw{$1} || !%fw ? qq(<attr name="android:$1"/>) : '' }ge;
  return $s;
}
