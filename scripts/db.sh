#!/usr/bin/env bash
# Makes sure MariaDB runs on 127.0.0.1:3306 and that database ${1:-inet} holds the schema and start rows.
set -euo pipefail
cd "$(dirname "$0")/.."
DB=${1:-inet}
if [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server mariadb-client
fi
if ! mariadb-admin -uroot -h127.0.0.1 ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  for _ in $(seq 60); do mariadb-admin -uroot -h127.0.0.1 ping >/dev/null 2>&1 && break; sleep 1; done
fi
if ! mariadb -uroot -h127.0.0.1 -e 'select 1' >/dev/null 2>&1; then
  # a fresh Debian install lets root in over the socket only
  mariadb -uroot -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('') OR unix_socket; FLUSH PRIVILEGES"
fi
if [ -z "$(mariadb -uroot -h127.0.0.1 -N -e "SHOW DATABASES LIKE '$DB'")" ]; then
  mariadb -uroot -h127.0.0.1 -e "CREATE DATABASE \`$DB\` CHARACTER SET utf8mb4"
  cat src/main/sql/schema.sql src/main/sql/seed.sql | mariadb -uroot -h127.0.0.1 "$DB"
fi
