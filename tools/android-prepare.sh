#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs, puts their classes on the class path, runs Debian's aapt over the app's and the AARs'
# resources to make R, writes each library's R class and the config Robolectric reads.
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.findlocation.assistant
rm -rf "$target/aars" "$target/aars-test" "$target/generated-sources/r" "$target/android" "$target/android-test-res"
mkdir -p "$target/aars" "$target/aars-test" "$target/generated-sources/r" "$target/android" "$target/classes" "$target/test-classes"

unpack() { # $1 = aar dir, $2 = unpack root, $3 = classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qo "$j" -x 'META-INF/*' -d "$3" || [ $? -eq 11 ]
    done
  done
}
unpack "$target/aar-files/main" "$target/aars" "$target/classes"
unpack "$target/aar-files/test" "$target/aars-test" "$target/test-classes"

attrs=$(aapt dump resources "$fw" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\(\w*\): flags=0x40000000.*/\1/p' | tr '\n' ' ')
res_args=()
for d in "$target"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    FW_ATTRS="$attrs" perl "$base/tools/aar-res-fix.pl" "$d/res"
    res_args+=(-S "$d/res")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages com.prisavia.location \
  --output-text-symbols "$target/android" -F "$target/android/resources.ap_"

for d in "$target"/aars/*/; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  perl "$base/tools/gen-lib-r.pl" "$d/AndroidManifest.xml" "$d/R.txt" "$target/android/R.txt" "$target/generated-sources/r"
done

mkdir -p "$target/android-test-res/com/android/tools"
cat > "$target/android-test-res/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=$app_pkg
PROPS
