#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt: puts the unpacked AARs' classes on the class
# paths, makes R for the app and its libraries, writes resources.ap_ and Robolectric's test config.
set -euo pipefail
T=$1
P=$(cd "$(dirname "$0")/.." && pwd)
A=$T/aars
mkdir -p "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for f in "$A"/*.aar; do
    d=${f%.aar}
    [ -d "$d" ] || unzip -qo "$f" -d "$d"
    case ${d##*/} in monitor|espresso*) dest=$T/aar-test-classes ;; *) dest=$T/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$dest"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # this aapt rejects <id name="..."/> (lifecycle-runtime 2.6.1): write it as an item
        find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$P/src/main/AndroidManifest.xml" -S "$P/src/main/res" "${res[@]}" -A "$P/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$P/src/main/assets
android_custom_package=com.cyvitix
PROPS
