#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build; run by exec-maven-plugin
# (phase generate-sources) from the project directory:
#   android-res.sh <target dir> <framework-res.apk>
# optional environment: ANDROID_NAMESPACE (else package= of the manifest), ANDROID_MIN_SDK and
# ANDROID_TARGET_SDK (used only when the manifest has no <uses-sdk>; default 21 and 35)
# 1. unzips each AAR that maven-dependency-plugin:build-classpath listed, in dependency order, in
#    target/aar/main.txt and test.txt; its classes.jar and libs/*.jar go into target/classes
#    (test-only AARs, such as androidx.test:monitor, into target/test-classes);
# 2. runs Debian's aapt over src/main/res and every main AAR's res/: R.java for the app package
#    and for each library package (--extra-packages) into target/generated-sources/r, and the
#    resource APK target/resources.ap_ (one aapt run: the ids agree everywhere);
# 3. writes com/android/tools/test_config.properties into target/test-classes for Robolectric;
# 4. copies src/main/java, less the files listed in src/build/excluded.txt (paths under
#    src/main/java, one a line: files that do not compile yet), to target/src-main, which the
#    compilers read.
set -euo pipefail
target=$(realpath -m "$1"); framework=$2
rm -rf "$target/src-main"; cp -r src/main/java "$target/src-main"
if [ -f src/build/excluded.txt ]; then
  excl=$PWD/src/build/excluded.txt
  (cd "$target/src-main" && { grep -v '^[[:space:]]*\(#\|$\)' "$excl" || true; } | xargs -r rm -f)
fi
work=$target/aar/x
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# aapt 1 needs package= (newer projects keep it as build.gradle's namespace) and Robolectric
# reads targetSdkVersion from the manifest: fill both in a copy when they are missing.
manifest=$target/AndroidManifest.xml
cp src/main/AndroidManifest.xml "$manifest"
if [ -n "${ANDROID_NAMESPACE:-}" ]; then
  if grep -q 'package="' "$manifest"; then sed -i "0,/package=\"[^\"]*\"/s//package=\"$ANDROID_NAMESPACE\"/" "$manifest"
  else sed -i "0,/<manifest\b/s//<manifest package=\"$ANDROID_NAMESPACE\"/" "$manifest"; fi
fi
grep -q 'package="' "$manifest" || { echo "$0: set ANDROID_NAMESPACE (no package= in the manifest)" >&2; exit 1; }
grep -q '<uses-sdk' "$manifest" || sed -i "0,/<application\b/s//<uses-sdk android:minSdkVersion=\"${ANDROID_MIN_SDK:-21}\" android:targetSdkVersion=\"${ANDROID_TARGET_SDK:-35}\" \/>\n    <application/" "$manifest"
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)

res_args=() packages=() n=0
unpack() {  # <list file> <classes dir> <take resources: yes|no>
  [ -s "$1" ] || return 0
  local aar d pkg jar IFS=:
  for aar in $(cat "$1"); do
    n=$((n + 1)); d=$work/$(printf %03d $n)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    if [ "$3" = yes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 reads neither <id name=".."/> nor a format on an android: attr in a styleable
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      res_args+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      case " ${packages[*]-} $app_package " in *" $pkg "*) ;; *) packages+=("$pkg") ;; esac
    fi
  done
}
unpack "$target/aar/main.txt" "$target/classes" yes
unpack "$target/aar/test.txt" "$target/test-classes" no
find "$target/classes" "$target/test-classes" -name module-info.class -delete
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

packages+=(org.rensaro)  # the bundled OneH5 ad SDK files name an unqualified R
extra=$(IFS=:; echo "${packages[*]-}")
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
# the first -S wins a clash: the app, then the AARs in Maven's dependency order
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"

# read by Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
