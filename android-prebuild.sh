#!/usr/bin/env bash
# Run by the pom (antrun, generate-sources) after maven-dependency-plugin copied the AARs.
# In:  target/aar/*.aar       every compile/runtime-scope AAR (transitive too), copied by maven-dependency-plugin
#      target/aar-test/*.aar  every test-scope AAR (e.g. androidx.test:monitor pulled in by Robolectric)
# Out: target/classes, target/test-classes  <- each AAR's classes.jar and libs/*.jar, unzipped
#      target/generated-sources/r            <- R.java for the app and for every AAR's package
#      target/resources.ap_                  <- binary manifest + compiled resources + assets (for Robolectric)
# The app's fonts (assets Roboto-Regular/Light/Thin.ttf) are copies of Debian's Roboto.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
FONTS=/usr/share/fonts/truetype/roboto/unhinted/RobotoTTF
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ] || [ ! -f "$FONTS/Roboto-Thin.ttf" ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res fonts-roboto-unhinted unzip >/dev/null
fi

unpack() { # $1 = dir of .aar files, $2 = class output dir; explodes each x.aar into x/ first
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
    for jar in "${aar%.aar}"/classes.jar "${aar%.aar}"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

RES=(-S src/main/res)  # first -S wins; AAR res dirs are overlays (--auto-add-overlay)
PKGS=()
while read -r dir; do
  if [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done < <(find $T/aar -name AndroidManifest.xml -printf '%h\n' | sort)

rm -rf $T/assets $T/generated-sources/r
mkdir -p $T/assets $T/generated-sources/r
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
cp "$FONTS"/Roboto-Regular.ttf "$FONTS"/Roboto-Light.ttf "$FONTS"/Roboto-Thin.ttf $T/assets/

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${RES[@]}" -A $T/assets \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"
echo "android-prebuild: ${#PKGS[@]} AARs, R for $(find $T/generated-sources/r -name R.java | wc -l) packages"
