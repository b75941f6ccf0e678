#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR libraries that maven-dependency-plugin
# copied to target/aar (target/aar-test for the tests), puts their classes on the class paths, and makes
# R.java for the app and for each library package, with the resource APK that Robolectric loads,
# by one run of Debian's aapt against Debian's framework-res.apk.
# Usage: resources.sh <target dir> <framework-res.apk> <app package>
set -euo pipefail
target=$1 framework=$2 app=$3
classes=$target/classes assets=$target/assets gen=$target/generated-sources
mkdir -p "$classes" "$target/test-classes" "$assets" "$gen/r" "$gen/r-app"
res=() packages=()

unpack() { # unpack <aar dir> <classes dir>
  local dir=$1 into=$2 x=$1/x
  rm -rf "$x" && unzip -qo "$dir"/*.aar -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$into"
  done
  [ -d "$x/assets" ] && cp -r "$x/assets/." "$assets/"
  if [ -s "$x/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$x/res" ]; then
    # aapt v1 does not take three aapt2-era forms: rewrite them in place.
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' {} +
    find "$x/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$x/res")
  fi
}

for dir in "$target"/aar/*/; do unpack "${dir%/}" "$classes"; done
if [ -d "$target/aar-test" ]; then
  for dir in "$target"/aar-test/*/; do unpack "${dir%/}" "$target/test-classes"; done
fi
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets/"

extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A "$assets" \
  -J "$gen/r" --extra-packages "$extra" -F "$target/resources.ap_"
# Kotlin reads only the app's own R; javac compiles them all.
app_r=${app//.//}/R.java
mkdir -p "$gen/r-app/$(dirname "$app_r")" && cp "$gen/r/$app_r" "$gen/r-app/$app_r"
