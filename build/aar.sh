#!/usr/bin/env bash
# Puts the AARs' classes into target/classes and makes R for the app, com.dorrelix and each AAR
# package with resources, with Debian's aapt (see ../shared/BUILD.md).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/r"
res=(-S src/main/res)
packages=com.dorrelix
for aar in "$out"/aars/*.aar; do
    dir="$out/aars/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" \
    -F "$out/resources.ap_" --extra-packages "$packages"
javac -nowarn -d "$out/classes" $(find "$out/r" -name R.java)
