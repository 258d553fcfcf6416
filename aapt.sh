#!/usr/bin/env bash
# Packages the resources that the R classes name into target/resources.ap_, each pinned at its R class's id,
# and takes monitor's classes out of its AAR for Surefire.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/public/values target/cronet
find src/main/java -name R.java | sort | xargs awk '
  BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  /static int/ && !seen[type $4]++ {
    id = $6; sub(/;/, "", id)
    if (type == "id") print "  <item type=\"id\" name=\"" $4 "\"/>"
    print "  <public type=\"" type "\" name=\"" $4 "\" id=\"" id "\"/>"
  }
  END { print "</resources>" }' > target/public/values/public.xml
(cd target/cronet && jar xf ../aar/cronet-api.aar res/raw/keep_cronet_api.xml)
(cd target/aar && jar xf monitor.aar classes.jar)
aapt package -f -M src/main/AndroidManifest.xml -S target/public -S src/main/res -S stubs/res -S target/cronet/res \
  --auto-add-overlay -F target/resources.ap_
