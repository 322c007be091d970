#!/usr/bin/env bash
# Developer check: compiles the whole tree (src/main/java + stubs/libs, no exclusions) and links
# src/main/res into /tmp/check-NAME, apart from Maven's target/. Needs one Maven build first
# (target/aar-res.txt, target/r-packages.txt, target/kotlin-classpath.txt).
# Usage: build/check.sh NAME [res]   ("res" stops after aapt)
set -uo pipefail
cd "$(dirname "$0")/.."
NAME=${1:-dev}
OUT=/tmp/check-$NAME
M2=$HOME/.m2/repository
K=1.7.21
rm -rf $OUT; mkdir -p $OUT/src $OUT/r $OUT/kotlin $OUT/classes
extra=$(paste -sd: target/r-packages.txt)
echo "== aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 16 --target-sdk-version 28 \
    -J $OUT/r -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -S src/main/res $(sed 's/^/-S /' target/aar-res.txt) -A src/main/assets \
    -F $OUT/resources.ap_ 2>&1 | grep -v 'libpng warning'
[ "${2:-}" = res ] && exit 0
cp -r src/main/java/. $OUT/src/
[ -d stubs/libs ] && cp -r stubs/libs/. $OUT/src/
KCP=$M2/org/jetbrains/kotlin
COMPILER=$KCP/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$KCP/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$KCP/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$KCP/kotlin-reflect/$K/kotlin-reflect-$K.jar:$KCP/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
echo "== kotlinc"
java -Xmx3g -cp "$COMPILER" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d $OUT/kotlin \
    -classpath "$(cat target/kotlin-classpath.txt)" -no-stdlib -no-reflect -jvm-target 1.8 -nowarn \
    -Xnullability-annotations=@android.support.annotation:warn -Xnullability-annotations=@android.annotation:warn \
    -Xplugin=$KCP/kotlin-android-extensions/$K/kotlin-android-extensions-$K.jar \
    -P plugin:org.jetbrains.kotlin.android:package=co.taltevio.tvm \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
    $OUT/src $OUT/r 2>&1 | grep -E '^(error|exception|e: )|error:' | sed "s|$OUT/src/||" | sort -u > $OUT/kotlin-errors.txt
cat $OUT/kotlin-errors.txt | head -300
echo "kotlin errors: $(wc -l < $OUT/kotlin-errors.txt)"
echo "== javac"
CP="$(sed 's|[^:]*android-all-kotlin.jar|'"$(grep -o '[^:]*android-all-15[^:]*\.jar' target/compile-classpath.txt)"'|' target/kotlin-classpath.txt):$OUT/kotlin"
find $OUT/src $OUT/r -name '*.java' > $OUT/sources.txt
javac --release 8 -proc:none -nowarn -Xmaxerrs 5000 -encoding UTF-8 -d $OUT/classes -cp "$CP" @$OUT/sources.txt 2>&1 \
    | grep -E '\.java:[0-9]+: error' | sed "s|$OUT/src/||" > $OUT/java-errors.txt
head -300 $OUT/java-errors.txt
echo "java errors: $(wc -l < $OUT/java-errors.txt)"
