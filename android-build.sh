#!/usr/bin/env bash
# Android build step, run by Maven (antrun, generate-sources) with the build folder as its argument:
# unpacks the AARs' classes into the class paths and lets Debian's aapt make R (for com.dornetor and
# each AAR package that has resources) and the resource apk that Robolectric reads.
set -euo pipefail
out=$1
root=$(pwd)

unpack() { # $1: main or test, $2: classes folder
    mkdir -p "$2"
    for aar in "$out/aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        d="$out/aar/$1/$(basename "$aar" .aar)"
        if [ ! -d "$d" ]; then
            mkdir -p "$d"
            unzip -qo "$aar" -d "$d"
            for jar in "$d"/classes.jar "$d"/libs/*.jar; do
                if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
            done
        fi
    done
}
unpack main "$out/classes"
unpack test "$out/test-classes"

res=(-S "$root/src/main/res")
pkgs=""
for d in "$out"/aar/main/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        pkgs="$pkgs${pkgs:+:}$pkg"
    fi
done
mkdir -p "$out/generated-sources/r" "$out/android" "$root/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$pkgs" -J "$out/generated-sources/r" -F "$out/android/resources.ap_"

config="$out/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$out/android/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.dornetor
PROPS
