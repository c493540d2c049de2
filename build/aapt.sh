#!/usr/bin/env bash
# Compiles the app's resources with those of every unpacked AAR into R (Debian's aapt 1),
# puts each AAR's classes where javac and surefire see them, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-$PWD/target}
mkdir -p $target/classes $target/generated-sources/r $target/test-classes/com/android/tools
args=() pkgs=()
for f in $target/aars/*.aar; do
  [ -d "${f%.aar}" ] || { mkdir -p "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"; }
done
for aar in $target/aars/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $target/classes
  [ -d "$aar/res" ] || continue
  # aapt 1 does not know <id name="x"/>
  grep -rlE '<id name=' "$aar/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
  args+=(-S "$aar/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $target/generated-sources/r -F $target/resources.ap_ \
  --extra-packages "$extra"
cat > $target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cylerex.device
P
