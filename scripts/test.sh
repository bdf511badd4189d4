#!/usr/bin/env bash
# Builds the server and runs its tests against MariaDB on 127.0.0.1:3306.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh inet
mvn -B --no-transfer-progress test
