#!/usr/bin/env bash
# android-res.sh <basedir> <app package> [extra R packages, colon-separated]
set -euo pipefail
BASE=$(cd "${1:?basedir}" && pwd); APP_PACKAGE=${2:?app package}; OWN_EXTRA=${3:-}
T=$BASE/target; AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if [ ! -x "$AAPT" ] || [ ! -f "$FRAMEWORK" ]; then
  echo "needs: apt-get update && apt-get install -y aapt android-framework-res" >&2; exit 1; fi
rm -rf "$T/aar" "$T/aapt-r"
mkdir -p "$T/aar" "$T/aapt-r" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=(); pkgs=()
for scope_dir in "$T"/aar-files/*/; do
  scope=$(basename "$scope_dir")               # compile | runtime | test
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar/$(basename "$aar" .aar)"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi; done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9]          # linked against API 29: drop API 30+ qualifiers
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      if [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    fi
    if [ -s "$dir/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"); fi
  done
done
assets=(); if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi
if [ -n "$OWN_EXTRA" ]; then pkgs+=("$OWN_EXTRA"); fi
extra=$(IFS=:; echo "${pkgs[*]}")
# the app's res/ first: of several -S, the first wins
"$AAPT" package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$T/aapt-r" --custom-package "$APP_PACKAGE" --extra-packages "$extra" -F "$T/resources.ap_"
# copy only changed R.java files, so an unchanged rebuild skips javac
(cd "$T/aapt-r" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$T/aapt-r/$f" "$T/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/aapt-r/$f" "$T/generated-sources/r/$f"; fi
done
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
