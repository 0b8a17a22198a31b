#!/usr/bin/env bash
# Build step (generate-sources): stages the app sources that are in the build, puts the AARs' classes on the
# class path, links the resources with Debian's aapt (which makes R) and writes BuildConfig.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aars $T/generated-sources/aapt

# 1. App sources minus the files kept out of the build (build/excluded.txt: "path  # why").
rm -rf $T/app-src && mkdir -p $T/app-src
grep -v '^\s*\(#\|$\)' build/excluded.txt | sed 's/\s*#.*//' | sed 's|^src/main/java/||' > $T/excluded.lst
cp -r src/main/java/. $T/app-src/
(cd $T/app-src && xargs -r rm -f < ../excluded.lst)

# 2. AARs: unpack once; main AARs' classes into target/classes, test-only ones into target/test-classes.
AARS=$(tr ':' '\n' < $T/aars.txt)
MAIN_AARS=$(tr ':' '\n' < $T/aars-main.txt)
RES_DIRS=() PKGS=()
for aar in $AARS; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    src="$aar"
    case "$name" in refresh-*|material-calendarview-*)
      java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$dir.jetified.aar" && src="$dir.jetified.aar";;
    esac
    unzip -qo "$src" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|(<attr name="android:[^"]*")\s+format="[^"]*"|\1|g' \
        -e 's|<attr format="[^"]*" (name="android:)|<attr \1|g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    out=$T/classes
    grep -qxF "$aar" <<< "$MAIN_AARS" || out=$T/test-classes
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" 
    done
    touch "$dir/.done"
  fi
  if grep -qxF "$aar" <<< "$MAIN_AARS"; then
    [ -d "$dir/res" ] && RES_DIRS+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done

# 3. Resources: aapt makes R for the app and every library package.
rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${RES_DIRS[@]}" -A src/main/assets --extra-packages "$EXTRA" \
  -J $T/generated-sources/aapt -F $T/app-resources.ap_

# 4. BuildConfig with the fields the code reads.
cat > $T/generated-sources/aapt/com/welrinor/shenlun/BuildConfig.java <<'JAVA'
package com.welrinor.shenlun;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final boolean DEBUGGABLE = true;
    public static final String APPLICATION_ID = "com.welrinor.shenlun";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
JAVA
