#!/bin/bash
# Compiles the app's and the AARs' resources with Debian's aapt (v1): R.java for the app and every library package,
# a resource APK (with the app's assets), and Robolectric's com/android/tools/test_config.properties.
# usage: build-res.sh <basedir> <build dir> <app package>
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars/main
GEN=$OUT/generated-sources/r
APK=$OUT/res-apk/resources.ap_
CFG=$OUT/test-classes/com/android/tools/test_config.properties

# explode each AAR copied by maven-dependency-plugin (aar-files/{main,test}/*.aar -> aars/{main,test}/<name>/)
for kind in main test; do
  for f in "$OUT/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d="$OUT/aars/$kind/$(basename "$f" .aar)"
    [ "$d/AndroidManifest.xml" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$f")
  done
done

res_args=(-S "$BASE/src/main/res")      # the first -S wins
pkgs=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d}res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")" "$(dirname "$CFG")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$APK"

cat > "$CFG" <<CFG
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
CFG
