#!/usr/bin/env bash
# Starts the app the way its host does (README, "Start"): the note API stub, Robolectric, the launcher activity,
# then reads commands from stdin. Extra arguments go to Maven (e.g. -o). The build reads no stdin (the resource
# step's tools would eat piped commands), the host all of it.
cd "$(dirname "$0")/.." && mvn -B -q "$@" test-compile </dev/null && exec mvn -B -q "$@" exec:java
