#!/usr/bin/env bash
# Does the Android Gradle plugin's part of the build for Maven (run by maven-antrun-plugin in
# generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aars, jetifies
# the support-library builds, compiles the resources with Debian's aapt into target/resources.ap_
# (the apk Robolectric loads) and writes the R classes: the app's, under its extra packages, and
# each library's from its R.txt with the app's values.
# Usage: prepare-android.sh <framework-res.apk> <class path holding jetifier-processor>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1 jetifier_cp=$2
out=target/aar gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes target/test-classes/com/android/tools

unpack() { # <aar> <classes dir>
  local name dir jar
  name=$(basename "$1" .aar) dir=$out/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # A support-library build refers to android.support classes that it does not hold itself.
    if [ "$(unzip -p "$jar" | grep -ac 'android/support/v4')" != 0 ] &&
       [ "$(unzip -Z1 "$jar" | grep -c '^android/support/')" = 0 ]; then
      java -cp "$jetifier_cp" scripts/Jetify.java "$jar" "$jar.jetified.jar"
      jar=$jar.jetified.jar
    fi
    unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
  done
}
for aar in target/aars/main/*.aar; do unpack "$aar" target/classes; done
for aar in target/aars/test/*.aar; do [ -e "$aar" ] && unpack "$aar" target/test-classes; done

# aapt v1 does not take three aapt2-era forms found in the libraries' resources.
res_dirs=()
for res in "$out"/*/res; do
  find "$res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
  find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_dirs+=(-S "$res")
done

aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_dirs[@]}" -A src/main/assets -I "$framework" -F target/resources.ap_ \
  -m -J "$gen" --output-text-symbols target --extra-packages com.ixvovex.common \
  -0 sqlite3

# Each library reads its own R class; it gets the library's symbols with the app's values.
for dir in "$out"/*; do
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  file=$gen/${pkg//.//}/R.java
  [ -e "$file" ] && continue
  mkdir -p "$(dirname "$file")"
  sort -s -k2,2 "$dir/R.txt" | awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; $1 = $2 = $3 = ""; value[key] = substr($0, 4); next }
    FNR == 1 { print "package " pkg ";\n\npublic final class R {" }
    {
      key = $2 " " $3
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      if (key in value) print "    public static final " $1 " " $3 " = " value[key] ";"
    }
    END { if (type != "") print "  }"; print "}" }' target/R.txt - > "$file"
done

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dorroro.question
PROPS
