#!/usr/bin/env bash
# Starts the app on its host (Robolectric) against the stand-in server on a free 127.0.0.1 port.
# Commands are read from standard input; see README.md.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.norravex.wld.host.Host
