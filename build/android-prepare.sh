#!/usr/bin/env bash
# Does in a Maven build what the Android Gradle plugin would: puts the AARs' classes on the class
# path, compiles and links the resources with Debian's aapt2 into R.java and target/resources.ap_,
# and writes the test config from which Robolectric reads the manifest and the linked resources.
# Usage: android-prepare.sh <target dir>   (run by exec-maven-plugin in generate-sources)
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/android
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$work/aar" "$work/flat" "$target/classes" "$target/test-classes" "$gen"

# 1. Each AAR unpacked once; its classes.jar and libs/*.jar go into classes (test-only AARs
#    into test-classes), keeping META-INF's Kotlin module files.
unpack() { # aar, destination
  local name d jar
  name=$(basename "$1" .aar); d=$work/aar/$name
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$1" -d "$d"; }
  [ -e "$2/.aar-$name" ] && return 0
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  done
  touch "$2/.aar-$name"
}
main_aars=$(ls "$target"/aar/main/*.aar 2>/dev/null || true)
for aar in $main_aars; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# 2. Resources of each AAR compiled once (material's <macro> values inlined first: this aapt2
#    predates them); the packages whose R.txt is not empty get an R class of their own.
inputs=() packages=()
for aar in $main_aars; do
  name=$(basename "$aar" .aar); d=$work/aar/$name
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [ ! -f "$work/flat/$name.zip" ]; then
    if grep -rqs '<macro ' "$d/res"; then
      perl -0 -e '
        my %m; my @f = @ARGV;
        for (@f) { local $/; open my $h, "<", $_; my $t = <$h>;
          while ($t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } }
        for (@f) { local $/; open my $h, "<", $_; my $t = <$h>; close $h;
          my $n = $t; $n =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
          $n =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
          if ($n ne $t) { open my $o, ">", $_; print $o $n } }' $(grep -rl '' "$d/res" --include='*.xml')
    fi
    aapt2 compile --dir "$d/res" -o "$work/flat/$name.zip"
  fi
  inputs+=(-R "$work/flat/$name.zip")
done

# 3. Framework resources newer than Debian's API 29 framework-res.apk that the libraries name:
#    a small package "android" with just those names and their real ids, as a second -I.
if [ ! -f "$work/android-extra.apk" ]; then
  aapt2 compile --dir "$base/build/android-extra/res" -o "$work/android-extra.zip"
  aapt2 link -x --manifest "$base/build/android-extra/AndroidManifest.xml" \
    -o "$work/android-extra.apk" "$work/android-extra.zip"
fi

# 4. The app's own resources, linked last over the libraries'.
rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
inputs+=(-R "$work/app.zip")
rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
assets=$base/src/main/assets; mkdir -p "$work/empty-assets"; [ -d "$assets" ] || assets=$work/empty-assets
aapt2 link -I "$framework" -I "$work/android-extra.apk" -A "$assets" \
  --manifest "$base/src/main/AndroidManifest.xml" "${inputs[@]}" --auto-add-overlay \
  --custom-package com.smilesbitcoin.smiles ${extra:+--extra-packages "$extra"} \
  --java "$gen" -o "$target/resources.ap_"
# aapt2's javadoc makes R.java megabytes long: strip the comments.
find "$gen" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'

# 5. What Robolectric's binary resource mode reads from the test class path (assets from the apk above).
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.smilesbitcoin.smiles
CONF
