#!/bin/bash
# Build step (antrun, generate-sources): unpacks the AARs, puts their classes on the class path, and makes
# R and the resource apk with Debian's aapt from the app's manifest and res plus the libraries' res.
set -e
T="$1"
cd "$(dirname "$0")/.."
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aars/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  case "$n" in androidx.test*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  touch "$d/.done"
done
# aapt again only when the app's resources or manifest changed
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml tools -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
  exit 0
fi
python3 tools/aarres.py "$T"
args=()
for r in $(cat "$T/aar-res/order.txt"); do args+=(-S "$r"); done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# The API 31 system colours that Debian's framework-res lacks (Material's values-v31 names them)
aapt package -f -x -M tools/framework-v31/AndroidManifest.xml -S tools/framework-v31/res -F "$T/framework-v31.apk"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$T/framework-v31.apk" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
python3 tools/rfix.py "$T"
