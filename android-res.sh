#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): javac cannot read aar files, so this unpacks each aar in
# target/aar, puts its classes beside the app's, and has Debian's aapt make R and target/resources.ap_.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x; mkdir -p aar-x classes test-classes generated-sources/r
res=(); pk=()
for a in aar/*.aar; do
  n=$(basename "$a" .aar); d=aar-x/$n
  unzip -qo "$a" -d "$d"
  case $n in monitor|espresso-idling-resource) out=test-classes;; *) out=classes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    # aapt1 rejects <id name="x"/>; the same id written as an item it takes.
    find "$d/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
  pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  -F resources.ap_ --extra-packages "$(IFS=:; echo "${pk[*]}")"
