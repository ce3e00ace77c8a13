#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/classes and compiles the app's and the libraries' resources
# with Debian's aapt into R classes and the resource package that Robolectric reads.
# Usage: build-res.sh <file listing the AAR paths> <target dir> <generated R dir>
set -euo pipefail
list=$1 target=$2 rdir=$3
base=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$rdir"
res_args=() packages=()
IFS=: read -ra paths < "$list" || true
for aar in "${paths[@]}"; do
  [ -n "$aar" ] || continue
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      # aapt2-only forms that aapt1 cannot read
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$rdir" -F "$target/resources.ap_"
