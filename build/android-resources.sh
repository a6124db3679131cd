#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied into target/aars, puts their classes where javac and
# Surefire find them, and compiles src/main/res with every library's res/ using Debian's
# aapt, which writes the R classes (constant ids) and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1
unpacked=$target/aar-unpacked
rm -rf "$unpacked"
mkdir -p "$unpacked" "$target/classes" "$target/test-libs" "$target/generated-sources/r"

res_dirs=()
packages=()
for scope in main test; do
    classes=$target/classes
    # Robolectric's own AARs: on Surefire's class path only (additionalClasspathElements)
    [ "$scope" = test ] && classes=$target/test-libs
    for aar in "$target/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$unpacked/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_dirs+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_dirs[@]}" \
    -A src/main/assets \
    --custom-package com.jalmelix.radio.country_malawi \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
