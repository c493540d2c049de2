#!/usr/bin/env bash
# Compiles the app's resources with those of every unpacked AAR into R (Debian's aapt 1),
# puts each AAR's classes where javac and surefire see them, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-$PWD/target}
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
args=() pkgs=()
for f in $t/aars/*.aar; do
  [ -d "${f%.aar}" ] || { mkdir -p "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"; }
done
for a in $t/aars/*/; do
  [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d $t/classes
  [ -d "$a/res" ] || continue
  # aapt 1 does not know <id name="x"/>
  grep -rlE '<id name=' "$a/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
  args+=(-S "$a/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cylerex.device
P
