#!/usr/bin/env bash
# Builds the server, prepares the database, starts the stand-ins from stubs/ and runs inet.server.ServerApp
# in this folder (config: ServerApp.config). Extra arguments go to ServerApp (e.g. -h, -s, -c FILE).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q --no-transfer-progress -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
bash scripts/db.sh inet
mkdir -p run/tmp run/www/raports run/www/docs run/src run/log
CP="target/classes:$(cat target/classpath.txt)"
JAVA=(java -Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true -cp "$CP")
trap 'kill $(jobs -p) 2>/dev/null' EXIT
"${JAVA[@]}" standin.SoapServices 8301 8302 8303 > run/log/soap-standins.log 2>&1 &
"${JAVA[@]}" com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer -ORBInitialPort 1050 > run/log/nameservice.log 2>&1 &
# waits until each SOAP stand-in answers its ?wsdl and the name service its port
wait_for() { for _ in $(seq 120); do "$@" >/dev/null 2>&1 && return; sleep 1; done; echo "No answer: $*" >&2; exit 1; }
for service in 8301/IKERGNet 8302/GeoInfoVMapa 8303/IZam; do wait_for curl -sf "http://127.0.0.1:$service?wsdl"; done
wait_for bash -c 'exec 3<>/dev/tcp/127.0.0.1/1050'
"${JAVA[@]}" -Duser.language=pl -Duser.country=PL \
  -Dinet.ws.kerg.wsdl=http://127.0.0.1:8301/IKERGNet?wsdl \
  -Dinet.ws.givmap.wsdl=http://127.0.0.1:8302/GeoInfoVMapa?wsdl \
  -Dinet.ws.iorder.wsdl=http://127.0.0.1:8303/IZam?wsdl \
  -Dinet.integra.data=stubs/integra-sample.txt \
  -Dinet.import.pathToDLL="$PWD/target" -Dinet.geo-info.path="$PWD" -Dinet.geo-info.module=inetimp \
  -Dinet.orb.nameservice=true \
  inet.server.ServerApp "$@" -ORBInitRef NameService=corbaloc::127.0.0.1:1050/NameService
