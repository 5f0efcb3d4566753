#!/bin/bash
# Merges the app's resources with those of its AAR libraries into target/app.ap_, writes R.java
# for the app and each library package, puts the libraries' classes on the class path, and tells
# Robolectric where the resource table is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aapt && mkdir -p $T/aapt/compiled $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
overlays=() packages=()
for file in $T/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    out=$T/aapt/compiled/$(basename "$aar").zip
    aapt2 compile --dir "$aar/res" -o "$out"
    overlays+=(-R "$out")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/aapt/compiled/app.zip
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --java $T/generated-sources/r --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${overlays[@]}" $T/aapt/compiled/app.zip
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.ralnoren.pandavas.djmusicmixer
PROPS
