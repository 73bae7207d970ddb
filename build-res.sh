#!/bin/sh
# Runs in generate-sources, after maven-dependency-plugin copied every AAR (all scopes, transitively) to target/aar/.
# 1) AAR classes.jar (+ libs/*.jar) -> target/classes, so they are on the compile and test classpath
# 2) aapt: app res + assets + all AAR res -> target/resources.ap_ + R.java for the app package and every library package
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/generated-sources/proto
# 0) the chat service's protocol classes (no registry serves them): stubs/proto -> Java lite sources
protoc --java_out=lite:$T/generated-sources/proto -I stubs/proto stubs/proto/*.proto
RES="-S src/main/res"; PKGS=""
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  if [ -d "$d"/res ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d"/R.txt ]; then PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml)"; fi
done
# aapt v1 fixes: aapt2-only <id name=".."/>; re-declared formats of android: attrs (constraintlayout);
# android:lStar (API 31, not in API 29 framework-res) -> local attr that keeps the R field name ColorStateListItem_android_lStar
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
  -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' {} +
# aapt v1 does not allow forward @id/ references inside layouts (material): make them @+id/
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
# The packages the app's own code reads resources through, and the data binding stand-in's
# androidx.databinding.library (id dataBinding), share the app's resources.
PKGS="${PKGS}:net.belmevel.sdk:com.allpayx.sdk:androidx.databinding.library"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  $RES -A src/main/assets -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/resources.ap_
