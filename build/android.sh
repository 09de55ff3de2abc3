#!/usr/bin/env bash
# The Android steps Gradle would take, run by Maven (pom.xml) with its classpaths in CP and TOOLS:
#   main: unpack the AAR libraries, make R with aapt, compile Kotlin (with kotlin-android-extensions);
#   test: unpack test-only AARs, write Robolectric's test_config.properties, compile Kotlin tests.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.app.jingyugold
APP_R="com.syrifen.template:com.template.user:com.template.common.common:com.wuhenzhizao.titlebar"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
jar_of() { tr ':' '\n' <<<"$TOOLS" | grep "/$1-[0-9][^/]*\.jar$" | head -1; }

kotlinc() { # out classpath sources...
  local out=$1 cp=$2; shift 2
  rm -rf "$out"; mkdir -p "$out"
  java -Xmx3g -cp "$TOOLS" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$out" -classpath "$cp" \
    -no-stdlib -no-reflect -jvm-target 11 -nowarn -Xskip-metadata-version-check \
    -Xnullability-annotations=@android.annotation:ignore \
    -Xplugin="$(jar_of kotlin-android-extensions)" \
    -P "plugin:org.jetbrains.kotlin.android:package=$APP" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" "$@"
}

unpack() { # aar dir, classes dest, skip-kotlin-module
  local aar=$1 dest=$2 x=$T/aar/x/$(basename "$1" .aar)
  rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [ "$3" = skip ]; then unzip -q -o "$j" -d "$dest" -x 'META-INF/*.kotlin_module'; else unzip -q -o "$j" -d "$dest"; fi
  done
}

if [ "$1" = main ]; then
  # nothing changed since the last main build: keep it
  [ -f $T/main.stamp ] && [ -z "$(find src/main stubs/java stubs/res build pom.xml -newer $T/main.stamp | head -1)" ] && exit 0
  mkdir -p $T/classes $T/aar/x
  for aar in $T/aar/main/{arouter-api,refresh}-*.aar; do # libraries built on the support library
    java -cp "$TOOLS" build/Jetify.java "$aar" $T/aar/jetified.aar
    [ ! -f $T/aar/jetified.aar ] || mv $T/aar/jetified.aar "$aar"
  done
  RES=(-S src/main/res -S stubs/res); PKGS=$APP_R
  for aar in $T/aar/main/*.aar; do
    unpack "$aar" $T/classes keep
    x=$T/aar/x/$(basename "$aar" .aar)
    if [ -d "$x/res" ] && [ -s "$x/R.txt" ]; then
      # aapt 1 does not read some AAPT2-only forms
      find "$x/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#"@id/#"@+id/#g' {} +
      find "$x/res" -path '*values*' -name '*.xml' -exec perl -pi -e \
        's{<attr\b([^>]*)>}{my $a=$1; $a=~s/\s+format="[^"]*"// if $a=~/name="android:/; "<attr$a>"}ge' {} +
      RES+=(-S "$x/res"); PKGS="$PKGS:$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
    fi
  done
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${RES[@]}" \
    -A src/main/assets -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
  kotlinc $T/kotlin-classes "$T/classes:$CP" src/main/java stubs/java $T/generated-sources/r
  cp -r $T/kotlin-classes/. $T/classes/
  touch $T/main.stamp
else
  mkdir -p $T/test-classes/com/android/tools $T/tmp
  for aar in $T/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes skip
  done
  cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
EOF
  if [ -n "$(find src/test -name '*.kt' 2>/dev/null)" ]; then
    [ ! -d $T/test-kotlin-classes ] || (cd $T/test-kotlin-classes && find . -type f) | (cd $T/test-classes && xargs rm -f)
    kotlinc $T/test-kotlin-classes "$T/test-classes:$CP" ${KT_TESTS:-src/test} stubs/server/java
    cp -r $T/test-kotlin-classes/. $T/test-classes/
  fi
fi
