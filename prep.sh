# Run by the build (exec plugin): puts each AAR's classes on the class path, then makes R and the
# resource apk that Robolectric reads with Debian's aapt.
set -e
T=target; mkdir -p $T/aar-x $T/generated-sources/r $T/classes
for a in $T/aar/*.aar; do n=$(basename $a .aar); d=$T/aar-x/$n; rm -rf $d; mkdir -p $d; (cd $d && jar xf ../../../$a); [ -f $d/classes.jar ] && (cd $T/classes && jar xf ../aar-x/$n/classes.jar && rm -rf META-INF); done
S="-S src/main/res"; P=""
for d in $T/aar-x/*; do [ -d $d/res ] && S="$S -S $d/res"; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml|head -1); P="$P:$pkg"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -A src/main/assets -F $T/resources.ap_ --extra-packages ${P#:}
