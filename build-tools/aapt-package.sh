#!/usr/bin/env bash
# The resource step (phase generate-sources): explodes the AARs that Maven copied to target/aar/*-files,
# puts their classes on the class path (target/classes, test AARs in target/test-classes), links the app's
# res/ with every AAR's res/ using Debian's aapt v1 against API 29's framework-res.apk, and writes
# target/aapt/resources.ap_ (read by Robolectric) and the R classes of the library packages.
# aapt v1 aborts when public.xml gives type id 0x01 to anything but attr ("First type is not attr!"), and the
# committed ids have anim=0x7f01, attr=0x7f03: aapt links a copy of res/ with the two swapped, and
# ResTypeSwap.java swaps them back in the APK; perl does the same in the generated R.java and R.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[[ -f $FRAMEWORK ]] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

explode() { # $1 = files dir, $2 = exploded dir, $3 = classes dir
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [[ -e $aar ]] || continue
    local name; name=$(basename "$aar" .aar)
    local dir="$2/$name"
    if [[ ! -f $dir/.done ]]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      fix_res "$dir/res"
      touch "$dir/.done"
    fi
    if [[ ! -f $3/.aar-$name ]]; then
      # a library built against the old support library is pointed at AndroidX first (Jetify.java)
      if [[ -f $dir/classes.jar ]] && ! grep -q 'package="androidx\.' "$dir/AndroidManifest.xml" \
          && [[ $(unzip -p "$dir/classes.jar" | grep -ac 'android/support/') -gt 0 ]]; then
        java -cp "$T/tools/asm-9.7.1.jar:$T/tools/asm-commons-9.7.1.jar" build-tools/Jetify.java "$dir/classes.jar" "$dir/classes-jetified.jar"
        mv "$dir/classes-jetified.jar" "$dir/classes.jar"
      fi
      [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$3"
      for j in "$dir"/libs/*.jar; do [[ -e $j ]] && unzip -qo "$j" -d "$3"; done
      touch "$3/.aar-$name"
    fi
  done
}

fix_res() { # rewrites an AAR's res (written for aapt2) for aapt v1
  [[ -d $1 ]] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\b([^>]*\bname="android:[^"]+"[^>]*)>}{my $a = $1; $a =~ s/\s+format="[^"]*"//; "<attr$a>"}ge;'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

explode $T/aar/main-files $T/aar/main $T/classes
explode $T/aar/test-files $T/aar/test $T/test-classes

OUT=$T/aapt
GEN=$T/generated-sources/aapt
stamp=$OUT/resources.ap_
if [[ -f $stamp ]] && [[ -z $(find src/main/res src/main/AndroidManifest.xml build-tools $T/aar/main-files -newer "$stamp" -print -quit) ]]; then
  echo "aapt-package: resources up to date"; exit 0
fi

rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/app-res" "$GEN"
cp -r src/main/res/. "$OUT/app-res/"
if [[ -f $OUT/app-res/values/public.xml ]]; then
  perl -pi -e 's/0x7f0([13])([0-9a-fA-F]{4})/"0x7f0".($1 eq "1" ? "3" : "1").$2/ge' "$OUT/app-res/values/public.xml"
fi

resdirs=(-S "$OUT/app-res")
pkgs=()
for dir in $T/aar/main/*/; do
  [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]] && resdirs+=(-S "${dir}res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"$//')
  [[ -z $pkg ]] && continue
  [[ -f src/main/java/${pkg//.//}/R.java ]] && continue
  [[ " ${pkgs[*]-} " == *" $pkg "* ]] && continue
  pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]:1}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${resdirs[@]}" \
  -J "$GEN" --custom-package "${pkgs[0]}" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$OUT" -F "$OUT/resources.swapped.ap_"

java build-tools/ResTypeSwap.java "$OUT/resources.swapped.ap_" "$OUT/resources.ap_" 0x01 0x03
find "$GEN" -name R.java -print0 | xargs -0 perl -pi -e 's/0x7f0([13])([0-9a-fA-F]{4})/"0x7f0".($1 eq "1" ? "3" : "1").$2/ge'
perl -pi -e 's/0x7f0([13])([0-9a-fA-F]{4})/"0x7f0".($1 eq "1" ? "3" : "1").$2/ge' "$OUT/R.txt"
# never generate an R that the first commit holds
( cd "$GEN" && find . -name R.java ) | while read -r r; do [[ -f src/main/java/$r ]] && rm "$GEN/$r"; done || true
echo "aapt-package: ${#pkgs[@]} library R classes"
