#!/bin/bash
# Unpacks the AARs that the build copied into target/aar, links src/main/res with their res/ into the
# R classes and target/resources.ap_, puts their classes into target/classes and tells Robolectric
# where the apk is.
set -e
res= pkgs=
for a in target/aar/*.aar; do
	d=${a%.aar}
	rm -rf $d && unzip -qo $a -d $d
	[ -d $d/res ] && res="$res -S $d/res"
	pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
	[ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
done
assets=
[ -d src/test/assets ] && assets="-A src/test/assets"
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
	--extra-packages ${pkgs#:} -J target/generated-sources/r $assets -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=org.zalbetro.discretemath
END
