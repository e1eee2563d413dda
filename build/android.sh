#!/bin/bash
# Unpacks the AARs' classes into target/classes (test-only AARs into target/test-classes), and compiles the
# resources with Debian's aapt into R.java (the app's, each AAR package's, com.km.ui's and com.km.util's) and
# target/resources.ap_, with the test_config.properties through which Robolectric finds them.
set -e
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(); pkgs=(com.km.ui com.km.util)
jar() { unzip -qqo "$1" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }  # 11: the jar has no META-INF
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n
  [ -d $d ] || unzip -qo $a -d $d
  case $n in androidx.test.monitor) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f $d/classes.jar ] && jar $d/classes.jar $out
  for l in $d/libs/*.jar; do [ -f "$l" ] && jar "$l" $out; done
  if [ -d $d/res ] && [ "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $extra
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.qm.calendar
P
