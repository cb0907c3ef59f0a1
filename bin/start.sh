#!/usr/bin/env bash
# Starts the hosts (bin/hosts.sh), builds the back end and runs it in the foreground.
set -eu
cd "$(dirname "$0")/.."
bash bin/hosts.sh
mvn -q -B -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -cp "target/classes:$(cat target/classpath.txt)" com.telnonor.Application
