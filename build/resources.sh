#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml). There is no Android Gradle plugin here, so this
# does its part: the classes of each AAR go on the class path, their resources and the app's are
# compiled by Debian's aapt into target/resources.ap_ (read by Robolectric), and R is generated.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -f $t/aar/main.list.tmp
mkdir -p $t/classes $t/test-classes $t/aar/x $t/generated-sources/r $t/pinned-res/values

# 1. Unpack every AAR once; its classes go to target/classes, or target/test-classes for test-only ones.
for aar in $t/aar/test/*/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar/x/$name
  dest=$t/test-classes
  [ -e "$t/aar/main/$(basename "$(dirname "$aar")")/$name.aar" ] && dest=$t/classes
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt v1 rejects <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  [ "$dest" = $t/classes ] && echo "$dir" >> $t/aar/main.list.tmp
done
sort -u $t/aar/main.list.tmp > $t/aar/main.list; rm -f $t/aar/main.list.tmp

# 2. The first commit's appcompat R pieces keep their numbers: pin them in the resource table.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for type in dimen drawable; do
    sed -nE "s#^\s*public static final int (\w+) = ([0-9]+);#  <public type=\"$type\" name=\"\1\" id=\"\2\"/>#p" \
      "src/main/java/androidx/appcompat/R\$$type.java"
  done
  echo '</resources>'
} > $t/pinned-res/values/public.xml

# 3. aapt: resources of the app and of every AAR, R for the app and for each library with resources.
res=(-S src/main/res -S $t/pinned-res)
packages=()
while read -r dir; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < $t/aar/main.list
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $t/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_

# 4. Nested dimen and drawable of the generated appcompat R would clash with the first commit's R$dimen / R$drawable.
perl -0pi -e 's/\n    public static final class (dimen|drawable) \{.*?\n    \}//gs' $t/generated-sources/r/androidx/appcompat/R.java
