#!/bin/sh
# Generates R.java and a binary resource package (resources.ap_) for Robolectric.
# usage: aapt-package.sh <manifest> <res-dir> <R.java out dir> <resources.ap_ file> <dir of unpacked AARs> [<extra packages, colon-separated>]
# Every unpacked AAR's res/ is linked in too and an R class is generated for each AAR's
# package (library code reads e.g. androidx.recyclerview.R$attr); the app's own other
# R packages (6th argument) get the same ids as the app's.
# Needs Debian packages: aapt, android-framework-res.
set -eu
MANIFEST=$1; RES=$2; GEN=$3; APK=$4; AARS=${5:-}; EXTRA=${6:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$GEN" "$(dirname "$APK")"   # aapt neither creates these nor fails (exit 0) when they are missing
rm -f "$APK"
set -- -S "$RES"
if [ -n "$AARS" ] && [ -d "$AARS" ]; then
  for d in "$AARS"/*/; do
    [ -d "$d/res" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # AARs are built by aapt2, whose values syntax aapt (v1) partly rejects: <id name=".."/>
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -e '/<attr name="android:lStar"\/>/d' -e 's#<id name="\([^"]*\)"[^/>]*/>#<item type="id" name="\1"/>#g' {} +
    set -- "$@" -S "$d/res"
    [ -n "$pkg" ] && EXTRA="${EXTRA:+$EXTRA:}$pkg"
  done
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "$@" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$APK"
[ -s "$APK" ] || { echo "aapt did not write $APK" >&2; exit 1; }
