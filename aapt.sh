#!/usr/bin/env bash
# Packages src/main/res with Debian's aapt, each resource at the id that R.java gives it.
set -e
mkdir -p target/public/values
perl -0ne 'print "<resources>\n";
  while (/class (\w+) \{|int (\w+) =\s*(0x\w+)/g) {
    if ($1) { $type = $1; next }
    $name = $2; $name =~ tr/_/./ if $type eq "style";
    print "<public type=\"$type\" name=\"$name\" id=\"$3\"/>\n" }
  print "</resources>\n"' src/main/java/com/renlador/tspdf/R.java > target/public/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/public -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
# Robolectric needs androidx.test:monitor, served as an .aar only: its classes.jar goes on the test classpath.
mkdir -p target/monitor && cd target/monitor && jar xf ../monitor.aar classes.jar
