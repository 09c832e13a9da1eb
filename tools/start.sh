#!/usr/bin/env bash
# Starts the app the way its host does (README, "Start"): the note API stub, Robolectric, the launcher activity,
# then reads commands from stdin. Extra arguments go to Maven (e.g. -o). The build reads no stdin (the resource
# step's tools would eat piped commands), the host all of it. Remote Config's help host and privacy policy URL are
# set as the live service sends them (a -D of the same key among the arguments comes later and wins).
cd "$(dirname "$0")/.." && mvn -B -q "$@" test-compile </dev/null && exec mvn -B -q \
    -Dnote.remoteConfig.help_url_host=help.example -Dnote.remoteConfig.privacy_policy_url=https://platform.example/terms/privacy \
    "$@" exec:java
