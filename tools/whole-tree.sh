#!/usr/bin/env bash
# Compiles the whole of src/main/java plus stubs/ (profile "whole", into target/whole) and prints the
# compiler's error count per folder: each mu/note/<folder>, the mu/note/*.kt|java files, and the folder of
# every other package. kotlinc reads the Java sources too, so Java declarations it can't resolve are counted;
# javac's own errors in Java bodies appear only once kotlinc passes. Full log: target/whole/build.log
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/whole
mvn -B -Pwhole compile "$@" > target/whole/build.log 2>&1
status=$?
grep -oE '^\[ERROR\] (file://)?/[^ ]*/target/whole/compile-src/[^ :]+\.(kt|java):\[?[0-9]+[:,][0-9]+\]? .*' target/whole/build.log \
  | sed -E 's#^\[ERROR\] (file://)?/[^ ]*/target/whole/compile-src/##' | LC_ALL=C sort -u \
  | awk -F: '{ p = $1; n = split(p, a, "/")
               if (a[1] == "mu" && a[2] == "note") b = (n == 3) ? "mu/note/*" : "mu/note/" a[3]
               else { b = a[1]; for (i = 2; i < n; i++) b = b "/" a[i] }
               c[b]++; t++; f[p] = 1 }
         END { for (b in c) printf "%6d  %s\n", c[b], b; nf = 0; for (x in f) nf++
               printf "%6d  errors in %d files (whole tree)\n", t, nf }' | LC_ALL=C sort -k2
[ $status -eq 0 ] && echo "whole tree: BUILD SUCCESS" || echo "whole tree: build failed (see target/whole/build.log)"
