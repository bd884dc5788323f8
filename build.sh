#!/bin/sh
set -e
R=src/main/java/com/renrania/books101947/R.java
mkdir -p target/classes target/res/values
javac -d target/classes $R
awk 'BEGIN{print "<resources>"} /class/{t=$5} /static int/{split($4,a,/[=;]/); print "<public type=\""t"\" name=\""a[1]"\" id=\""a[2]"\"/>"} END{print "</resources>"}' $R > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
tree=$(aapt dump xmltree target/resources.ap_ res/layout/activity_main.xml)
for v in webview progressBar; do
  id=$(sed -n "s/.* $v=\(0x[0-9a-f]*\);/\1/p" $R)
  echo "$tree" | grep -q "=@$id\$" || { echo "layout lacks id/$v $id"; exit 1; }
done
echo ok
