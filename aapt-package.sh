#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied to target/aar,
# puts their classes in target/classes, and compiles the app's resources with theirs into R
# (target/generated-sources/r) and target/resources.ap_, which Robolectric loads.
set -euo pipefail
gen=target/generated-sources/r
mkdir -p "$gen" target/classes
res=() packages=()
for aar in target/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
