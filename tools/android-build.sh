#!/usr/bin/env bash
# The Android part of the build, run by Maven (exec-maven-plugin, generate-sources) after the
# dependency plugin has copied the AARs into target/aar:
#  1. each AAR is unpacked beside itself, and its classes (classes.jar, libs/*.jar) into
#     target/classes, which is on every class path of the build: Maven puts no AAR there itself;
#  2. Debian's aapt links src/main/res with every library's res and writes R.java for the app's
#     package and, through --extra-packages, for the maker's packages and every library package;
#  3. com/android/tools/test_config.properties, where Robolectric finds the manifest and the
#     linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.callelor.reginaldo.juroscompostos
MAKER_PACKAGES="com.ixtevik.libfinances com.ixtevik.commons.ui com.ixtevik.commons.rate com.garbetec.irinterstitial"

mkdir -p "$T/classes"
for aar in "$T"/aar/*.aar; do
  dir="${aar%.aar}"
  marker="$T/classes/.unpacked-$(basename "$dir")"
  if [ -f "$marker" ]; then continue; fi
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'; fi
  done
  # aapt v1 rejects <id name="x"/>, which newer tools write into values.xml.
  if [ -f "$dir/res/values/values.xml" ]; then
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
  fi
  touch "$marker"
done

res_args=(-S src/main/res)
packages=($MAKER_PACKAGES)
for lib in "$T"/aar/*/; do
  [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 \
  | { grep -v 'nothing matches overlay file' || true; }

config_dir="$T/generated-test-resources/com/android/tools"
mkdir -p "$config_dir"
cat > "$config_dir/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
