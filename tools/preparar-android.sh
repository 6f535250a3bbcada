#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class paths and runs Debian's aapt to write R.java for the app and every AAR
# package, and the resource apk that Robolectric loads.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/unpacked" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=(-S src/main/res)
paquetes=()
for scope in main test; do
  salida="$t/classes"; [ "$scope" = test ] && salida="$t/test-classes"
  for aar in "$t"/aar/"$scope"/*.aar; do
    [ -e "$aar" ] || continue
    nombre=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$t/aar/main/$nombre.aar" ] && continue
    dir="$t/aar/unpacked/$scope/$nombre"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$salida"
    done
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 takes neither the <id name="x"/> shorthand nor android:lStar (newer than the
      # framework-res.apk it links against).
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"/d' {} +
      res_args+=(-S "$dir/res")
      paquetes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${paquetes[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$framework_res" -J "$t/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$t/resources.ap_"
