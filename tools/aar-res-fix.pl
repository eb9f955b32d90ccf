#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ (in place) into the form Debian's aapt (aapt1, API 29 framework) reads.
use strict; use warnings; use File::Find; use File::Path qw(remove_tree);
my $res = shift; my %framework_attrs = map { $_ => 1 } split ' ', ($ENV{FW_ATTRS} // '');
opendir(my $res_dir, $res) or die; my @dirs = grep { !/^\./ } readdir $res_dir; closedir $res_dir;
for my $dir (@dirs) { remove_tree("$res/$dir") if $dir =~ /-v(3[0-9]|[4-9][0-9])\b/; }
my %macro;
find(sub { return unless /\.xml$/ && $File::Find::dir =~ m{/values[^/]*$};
  open my $in, '<', $_ or die; local $/; my $xml = <$in>; close $in;
  $macro{$1} = $2 while $xml =~ m{<macro name="([^"]+)">([^<]*)</macro>}g; }, $res);
find(sub {
  return unless /\.xml$/; my $file = $_;
  open my $in, '<', $file or die; local $/; my $xml = <$in>; close $in; my $orig = $xml;
  if ($File::Find::dir =~ m{/values[^/]*$}) {
    $xml =~ s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;
    $xml =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $xml =~ s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
    $xml =~ s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    $xml =~ s{(<declare-styleable\b.*?</declare-styleable>)}{fix_styleable($1)}gse;
  } else {
    $xml =~ s{"\@id/}{"\@+id/}g;
  }
  $xml =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge;
  if ($xml ne $orig) { open my $out, '>', $file or die; print $out $xml; close $out; }
}, $res);
sub fix_styleable {
  my $styleable = shift;
  $styleable =~ s{<attr\s[^>]*?name="android:(\w+)"[^>]*?/>}{ $framework_attrs{$1} || !%framework_attrs ? qq(<attr name="android:$1"/>) : '' }ge;
  return $styleable;
}
