#!/usr/bin/env bash
# Fills target/src-main with src/main/java less the files named in build-tools/excluded-sources.txt
# (one path or glob a line, relative to src/main/java; '#' starts a comment). Hard links, so it is quick.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/src-main
rm -rf "$out"
mkdir -p target
cp -al src/main/java "$out"
shopt -s globstar nullglob
n=0
while IFS= read -r line; do
  line=${line%%#*}
  line=$(echo "$line" | xargs)
  [[ -z $line ]] && continue
  for f in $out/$line; do rm -rf "$f"; n=$((n + 1)); done
done < build-tools/excluded-sources.txt
echo "prepare-sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) source files, $n excluded paths"
