#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: each into target/aar/<name>, its classes.jar
# into target/classes. Then Debian's aapt packs the app's and the AARs' resources into
# target/kirabahanbinaan.ap_ and writes the R classes to target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar target/classes target/generated-sources/r
res_args=()
packages=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d target/classes
  fi
  # aapt 1 rejects <id name="x"/>; this is the same resource in the form it reads.
  if [ -f "$dir/res/values/values.xml" ]; then
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r \
  --extra-packages "$extra" \
  -F target/kirabahanbinaan.ap_
