#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven puts none on a class path) and runs Debian's aapt to make R
# and the resource table Robolectric reads. Called by the pom in generate-sources.
set -euo pipefail
T=target
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aars/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
  done
done
ap=$T/resources.ap_
if [ -f "$ap" ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/assets $T/aar-files/main -newer "$ap" 2>/dev/null | head -1)" ]; then
  exit 0
fi
args=(-S src/main/res); pkgs=()
for dir in "$T"/aars/*/; do
  name=$(basename "$dir")
  [ -f "$T/aar-files/main/$name.aar" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ] && [ -f "$dir/classes.jar" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && unzip -p "$dir/classes.jar" | grep -a -c -F "${pkg//.//}/R\$" >/dev/null; then
        pkgs+=("$pkg")
      fi
    fi
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$ap"
