#!/usr/bin/env bash
# Run by Maven (initialize phase) from the repo root, after dependency:build-classpath wrote
# target/aars-main.txt and target/aars-test.txt (AAR files, class path order).
# 1. Unpacks each AAR: classes.jar + libs/*.jar into target/classes (test-only AARs into
#    target/test-aar-classes), its res/ into target/aar/<n>/res with aapt2-only syntax rewritten.
# 2. Packs src/main/res (+ AAR res as overlays) with aapt v1 into target/resources.ap_ and writes the
#    library R classes into target/generated-sources/r (the app's own R.java is the committed one).
# 3. Writes com/android/tools/test_config.properties for Robolectric into target/test-config.
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-aar-classes $T/test-config/com/android/tools $T/aar
read -ra main <<< "$(tr ':' ' ' < $T/aars-main.txt)"
read -ra test <<< "$(tr ':' ' ' < $T/aars-test.txt)"

jars() { # <aar> <dest>: unpack the AAR's jars, keeping META-INF/*.kotlin_module
  local d; d=$(mktemp -d)
  unzip -qo "$1" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  rm -rf "$d"
}

for a in "${test[@]}"; do
  [[ " ${main[*]} " == *" $a "* ]] || jars "$a" $T/test-aar-classes
done

stamp=$T/resources.ap_
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml .ci/aars.sh -newer $stamp | head -1)" ]; then
  echo "aars.sh: resources.ap_ up to date"
  exit 0
fi

res=(-S src/main/res)
pkgs=()
n=0
for a in "${main[@]}"; do
  n=$((n + 1)); d=$T/aar/$n
  rm -rf "$d"; mkdir -p "$d"
  jars "$a" $T/classes
  unzip -qo "$a" 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt v1 rejects: <id name=".."/>, format= on android: attrs, and @id/ references to library ids.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages "$extra" -J $T/generated-sources/r -F $stamp.tmp
rm -rf $T/generated-sources/r/com/elrato/moneyspent
mv $stamp.tmp $stamp

assets=src/main/assets; [ -d $assets ] || { assets=$T/assets; mkdir -p $assets; }
cat > $T/test-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$stamp
android_merged_assets=$PWD/$assets
android_custom_package=com.elrato.moneyspent
EOF
