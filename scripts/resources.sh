#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and compiles the resources of the app and the AARs with Debian's aapt into
# target/resources.ap_ and the R classes under target/generated-sources/r.
set -euo pipefail
T=target
stamp=$(ls -l "$T"/aars | awk '{print $5, $9}' | md5sum)
fresh=0
if [ "$(cat "$T/aar/.stamp" 2>/dev/null)" != "$stamp" ]; then
  fresh=1
  rm -rf "$T/aar"
fi
rm -rf "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes"
res_args=()
packages=(com.bellevo.cleanandroid com.torsavio.library com.jalritec.ui com.zenralix.uniads com.global.ads.outside)
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d="$T/aar/$n"
  if [ "$fresh" = 1 ] || [ ! -d "$T/classes/androidx/core" ]; then
    unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
    done
  fi
  if [ "$fresh" = 1 ] && [ -d "$d/res" ]; then
    # aapt1 does not read two aapt2 forms.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt1 resolves no forward @id references across layouts: declare every id of R.txt first.
    if [ -s "$d/R.txt" ]; then
      mkdir -p "$d/res/values"
      { echo '<resources>'; awk '$2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/zz_ids.xml"
    fi
  fi
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
echo "$stamp" > "$T/aar/.stamp"
extra=$(IFS=:; echo "${packages[*]}")
asset_args=()
if [ -d src/main/assets ]; then
  asset_args=(-A src/main/assets)
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
