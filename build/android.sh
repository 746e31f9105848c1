#!/bin/bash
# Puts the AARs' classes on the class path and links the Android resources with Debian's aapt.
# Called by Maven in generate-sources: android.sh <project dir> <target dir>
set -euo pipefail
base="$1"; target="$2"
unpacked="$target/aar/unpacked"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # unpack <aar> <classes dir>
    local name dir
    name=$(basename "$1" .aar); dir="$unpacked/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
        # aapt (Android 10) rejects <id name="x"/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' {} + 2>/dev/null || true
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
    done
    return 0
}

res_args=(); packages="com.renvolia.framework"
for aar in "$target"/aar/main/*.aar; do
    unpack "$aar" "$target/classes"
    dir="$unpacked/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.renvolia.rteradio
PROPS
