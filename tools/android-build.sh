#!/bin/sh
# Does what Android's build tools would: puts the classes of the AARs that Maven copied to target/aar on the
# class path (target/classes), makes R and the resource apk with Debian's aapt, and tells Robolectric where
# they are.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-unpacked
mkdir -p $t/classes $t/generated-sources/r $t/aar-unpacked $t/test-classes/com/android/tools
res=""
packages=""
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-unpacked/$name
    unzip -qo "$aar" classes.jar 'libs/*.jar' AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    case $name in
        com.android.support.*|android.arch.*|com.google.android.gms.*)
            if [ -d "$dir/res" ]; then
                res="$res -S $dir/res"
                packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
            fi;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "${packages#:}" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.rentenix.aashu.myvideojar
END
