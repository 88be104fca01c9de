#!/bin/bash
# Puts the AARs' classes in target/classes and makes R for the app and every AAR with aapt.
set -e
T=$PWD/target
rm -rf $T/aar
mkdir -p $T/classes $T/generated-sources/r
res=()
pkgs=
for a in $T/dependency/*.aar; do
    d=$T/aar/$(basename $a .aar)
    mkdir -p $d/res
    cd $d
    jar xf $a
    [ -f classes.jar ] && (cd $T/classes && jar xf $d/classes.jar)
    grep -rl '<id name=' res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    res+=(-S $d/res)
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' AndroidManifest.xml | cut -d'"' -f2)
done
cd $T/..
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages ${pkgs#:} \
    -J $T/generated-sources/r -F $T/app.ap_
