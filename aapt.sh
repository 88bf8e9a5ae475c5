#!/bin/bash
# Build step run by Maven (exec-maven-plugin): unpacks the AARs that copy-dependencies put in
# target/aar, puts their classes on the class path (target/classes), and runs Debian's aapt over
# the app's and the AARs' resources to make the R classes and the resource apk Robolectric reads.
set -e
T=target
rm -rf $T/gen $T/aar/x && mkdir -p $T/aar/x $T/gen $T/classes $T/assets $T/test-classes/com/android/tools
S=() P=()
for a in $T/aar/*.aar; do
  d=$T/aar/x/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if [ -s $d/R.txt ]; then P+=($p); fi
  # androidx core and coordinatorlayout 1.0.0 hold the same resources as their support 28 twins
  case $p in androidx.core|androidx.coordinatorlayout) ;; *) if [ -d $d/res ]; then S+=(-S $d/res); fi ;; esac
done
aapt package -f -m --auto-add-overlay --extra-packages $(IFS=:; echo "${P[*]}") \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=com.dalrodex.sunrisewallpaper
P
