#!/bin/sh
# Build step (generate-sources): unpacks the AARs that Maven copied into target/aar and
# target/aar-test, puts their classes into target/classes (javac's class path) and
# target/test-classes, and runs aapt for the R classes of the app, of each AAR, of com.velroro and
# com.bradazo (the vendored base library and photo picker),
# and for the resource package that Robolectric loads (target/resources.ap_).
set -e
cd "$(dirname "$0")/.."
root=$(pwd)
out=target/aar-unpacked
rm -rf "$out"
mkdir -p "$out" target/classes target/test-classes/com/android/tools target/generated-sources/r
res="-S src/main/res"
packages=com.velroro:com.bradazo
for aar in target/aar/*.aar target/aar-test/*.aar; do
    # The test AARs listed again are the app's own.
    if [ ! -f "$aar" ] || { [ "${aar#target/aar-test/}" != "$aar" ] && [ -f "target/aar/${aar#target/aar-test/}" ]; }; then
        continue
    fi
    dir="$out/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    case "$aar" in
        target/aar-test/*) classes=target/test-classes ;;
        *) classes=target/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
        # Exit code 11: the jar holds nothing beside META-INF.
        unzip -qq -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]
    fi
    if [ "$classes" = target/classes ] && [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
assets=""
if [ -d src/main/assets ]; then
    assets="-A src/main/assets"
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res $assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$packages" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<CONFIG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/target/resources.ap_
android_custom_package=com.sg.dalsaro
CONFIG
