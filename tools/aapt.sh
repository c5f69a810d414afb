#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (exec-maven-plugin, phase generate-sources).
#  1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath, in Maven's
#     dependency order) into target/aar/<group-tail>-<file>/
#  2. copies each main AAR's classes.jar (+ libs/*.jar) into target/classes and each test-scope
#     AAR's into target/test-classes, so javac, surefire and Robolectric all see them
#  3. runs Debian's aapt over src/main/res + every AAR's res/ -> target/resources.ap_ + R.java,
#     and writes one R.java per AAR package (this aapt writes a single R.java, without package
#     folders, so --extra-packages keeps only the last package)
#  4. writes com/android/tools/test_config.properties (Robolectric's build-system API)
# Needs: bash, the JDK's jar tool, aapt + android-framework-res (Debian packages).
# Usage: tools/aapt.sh <app java package>     (run from the project root)
set -euo pipefail

APP_PKG=${1:?usage: aapt.sh <app package>}
BASE=$(pwd)
T=${TARGET:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AAPT=${AAPT:-aapt}
JAR=${JAR:-jar}   # the pom passes ${java.home}/bin/jar

command -v "$AAPT" >/dev/null || { echo "aapt.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "aapt.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v "$JAR" >/dev/null || { echo "aapt.sh: '$JAR' (JDK jar tool) not found" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/aar"
ASSETS=$T/merged-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"

# build-classpath writes "a.aar:b.aar" with no final newline: one path per line, all of them
read_list() { [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' || true; }

# unpack <aar> -> prints its dir. Name = last groupId part + file name, because
# android.arch.core:runtime and android.arch.lifecycle:runtime are both runtime-1.1.1.aar.
unpack() {
  local aar=$1 name dir
  name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.src" ] || [ "$(cat "$dir/.src")" != "$aar" ] || [ "$aar" -nt "$dir/.src" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "$aar")
    echo "$aar" > "$dir/.src"
  fi
  echo "$dir"
}

# add_classes <unpacked aar dir> <class output dir>: once per output dir (stamp lives there,
# so `mvn clean` or a deleted target/classes re-copies)
add_classes() {
  local dir=$1 out=$2 j stamp
  stamp=$out/.aar-$(basename "$dir")
  [ -f "$stamp" ] && [ "$stamp" -nt "$dir/.src" ] && return 0
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$out" && "$JAR" xf "$j")
  done
  rm -f "$out/META-INF/MANIFEST.MF"
  touch "$stamp"
}

RES_ARGS=()
LIB_PKGS=()
n=0
while read -r aar; do
  dir=$(unpack "$aar"); n=$((n + 1))
  add_classes "$dir" "$T/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$ASSETS/"
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && LIB_PKGS+=("$pkg")
done < <(read_list "$T/aars-main.txt")

while read -r aar; do
  dir=$(unpack "$aar")
  add_classes "$dir" "$T/test-classes"
done < <(read_list "$T/aars-test.txt")

# app assets last so they win over library assets
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

# --- aapt ---------------------------------------------------------------------------------
GEN=$T/generated-sources/aapt
RTMP=$T/aapt-r
rm -rf "$GEN" "$RTMP"; mkdir -p "$GEN" "$RTMP"

# With several -S the leftmost wins: app res first, then the AARs in Maven's order
# (direct dependencies before what they pull in). --auto-add-overlay: resources that only a
# library defines are added instead of rejected.
"$AAPT" package -f --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_" \
  -J "$RTMP"

RJAVA=$RTMP/R.java
[ -f "$RJAVA" ] || RJAVA=$(find "$RTMP" -name R.java | head -1)
[ -n "$RJAVA" ] && [ -f "$RJAVA" ] || { echo "aapt.sh: aapt wrote no R.java" >&2; exit 1; }
write_r() {
  local pkg=$1 d
  d=$GEN/${pkg//.//}
  mkdir -p "$d"
  sed "s/^package [^;]*;/package $pkg;/" "$RJAVA" > "$d/R.java"
}
write_r "$APP_PKG"
for p in $(printf '%s\n' "${LIB_PKGS[@]}" | sort -u); do write_r "$p"; done

# --- Robolectric build-system API ---------------------------------------------------------
CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
EOF
echo "aapt.sh: $n main AARs (${#RES_ARGS[@]} -S args), R.java for $APP_PKG + $(printf '%s\n' "${LIB_PKGS[@]}" | sort -u | wc -l) library packages"
