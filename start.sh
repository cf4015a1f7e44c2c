#!/usr/bin/env bash
# Builds the program, signs its jars with a key made here and now, and runs the applet
# miravio.appletLoto in IcedTea-Web's javaws (Debian package icedtea-netx). Needs a display.
set -eu
cd "$(dirname "$0")"
out=target/applet
mvn -q -B package -DskipTests
rm -rf "$out" && mkdir -p "$out"
cp target/loto-1.0-SNAPSHOT.jar "$out/loto.jar"
cp ~/.m2/repository/org/hsqldb/hsqldb/2.7.4/hsqldb-2.7.4.jar "$out/hsqldb.jar"
sed "s#@CODEBASE@#file:$PWD/$out/#" src/main/jnlp/loto.jnlp > "$out/loto.jnlp"
pass=$(head -c 12 /dev/urandom | od -An -tx1 | tr -d ' \n')
keytool -genkeypair -alias loto -keyalg RSA -storetype PKCS12 -keystore "$out/key.p12" \
        -storepass "$pass" -dname CN=loto -validity 1 >/dev/null 2>&1
for jar in "$out"/*.jar; do
  jarsigner -keystore "$out/key.p12" -storepass "$pass" "$jar" loto >/dev/null
done
rm -f "$out/key.p12"
cd "$out"
exec javaws -Xnofork -Xtrustall loto.jnlp
