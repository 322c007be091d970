#!/usr/bin/env bash
# The Android part of the Maven build, run by maven-antrun-plugin in generate-sources:
#  1. unzips the AARs that maven-dependency-plugin copied to target/aars and puts their classes
#     on the class path (target/classes; androidx.test's into target/test-classes);
#  2. runs Debian's aapt once: R.java for the app, its second R package, com.facebook and each
#     AAR's package, and the resource APK that Robolectric reads;
#  3. stages src/main/java and stubs/libs into target/staged-src, less the pom's exclusion list;
#  4. writes the class path for kotlinc, with a copy of android-all that kotlinc can read.
# Arguments: min SDK, target SDK, the exclusion list (whitespace separated), the build directory.
set -euo pipefail
MIN_SDK=$1
TARGET_SDK=$2
EXCLUDED=${3:-}
T=${4:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-classes $T/test-classes $T/aar $T/generated-sources/r

# 1. AARs
res_args=()
packages=(com.tamtam.trucker com.facebook)
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
    fi
    out=$T/aar-classes
    case $name in androidx.test*) out=$T/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    [ "$out" = $T/test-classes ] && continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
done

cp -r $T/aar-classes/. $T/classes/
printf '%s\n' "${res_args[@]}" | grep -v '^-S$' > $T/aar-res.txt
printf '%s\n' "${packages[@]}" > $T/r-packages.txt

# 2. R and the resource APK
extra=$(printf '%s:' "${packages[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
    -J $T/generated-sources/r -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    --extra-packages "${extra%:}" \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=co.taltevio.tvm
EOF

# 3. Staged sources
rm -rf $T/staged-src
mkdir -p $T/staged-src
cp -r src/main/java/. $T/staged-src/
[ -d stubs/libs ] && cp -r stubs/libs/. $T/staged-src/
for path in $EXCLUDED; do
    rm -rf "$T/staged-src/$path"
done

# 4. kotlinc's class path: android-all without the Kotlin 1.9 module metadata it can't read
cp_file=$T/compile-classpath.txt
kotlin_cp=""
IFS=":" read -ra entries < "$cp_file" || true
for entry in "${entries[@]}"; do
    case $entry in
        */android-all-*.jar)
            copy=$T/android-all-kotlin.jar
            if [ ! -f $copy ]; then
                cp "$entry" $copy
                zip -q -d $copy 'META-INF/*.kotlin_module' || true
            fi
            entry=$(realpath $copy) ;;
    esac
    kotlin_cp="$kotlin_cp$entry:"
done
printf '%s' "${kotlin_cp}$(realpath $T)/aar-classes" > $T/kotlin-classpath.txt
