#!/usr/bin/env bash
# Unpacks the AARs that android/pom.xml copied (in $1), joins their classes into target/android/aar-classes.jar,
# and compiles the app's res with every AAR's res (Debian's aapt, Debian's framework-res.apk):
# R.java for the app package and for each library package, and the resource APK Robolectric loads.
set -euo pipefail
aars=$1
out=$2
root=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$out/aar" "$out/aar-classes" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/aar-classes" "$out/generated-sources/r" "$out/android"
res=(-S "$root/src/main/res")
pkgs=()
for aar in "$aars"/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -n "$jar" -d "$out/aar-classes"
  done
  if [ -d "$dir/res" ]; then
    # the old aapt knows no <id> tag (the same value as an <item type="id">),
    # nor a format given again for an android: attribute,
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # nor an @id/ that the same file declares further down
    find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -f "$out/android/aar-classes.jar"
jar cf "$out/android/aar-classes.jar" -C "$out/aar-classes" .
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/android/resources.ap_"
