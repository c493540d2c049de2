#!/usr/bin/env bash
# Makes the key the API server replacement answers https with, for every host name in build/hosts, once a build dir.
# Tests and the start name the file as the JVM's key store and trust store (pom.xml), as a phone trusts its server.
set -euo pipefail
cd "$(dirname "$0")/.."
ks=${1:-$PWD/target}/api-tls.p12
[ -f "$ks" ] && exit 0
san=$(grep -v '^#' build/hosts | tr -s ' ' '\n' | grep '\.example$' | sed 's/^/dns:/' | paste -sd,)
keytool -genkeypair -keystore "$ks" -storetype PKCS12 -storepass develop -alias api -keyalg RSA -keysize 2048 \
  -validity 3650 -dname CN=api.example -ext "SAN=$san" >/dev/null
