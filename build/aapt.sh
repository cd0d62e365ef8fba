# Unzips the AARs copied by maven-dependency-plugin, puts their classes into target/classes and
# links their resources with the app's own into R.java and target/resources.ap_ (Debian's aapt).
set -e
T=target; S=""; A=""; EP=""
mkdir -p $T/classes
for f in $T/aar/*.aar; do d=${f%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -q ../$(basename $f)); [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*'); done
python3 build/fixres.py $T/aar
for d in $T/aar/*/; do [ -d $d/res ] && S="$S -S $d/res"; [ -d $d/assets ] && A="$A -A $d/assets"; [ -f $d/AndroidManifest.xml ] && EP="$EP:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; done
mkdir -p $T/generated-sources/r
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets $A --auto-add-overlay --extra-packages ${EP#:} -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
rm -f $T/generated-sources/r/caltelin/qburst/com/caltelin/Manifest.java  # the project has its own Manifest class
