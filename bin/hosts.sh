#!/usr/bin/env bash
# Starts the hosts the back end talks to, all on this machine: MariaDB, Redis and RabbitMQ when
# found stopped, a Redis in cluster mode holding all slots (port 7000), the FTP server standing in
# for both BOSS FTP hosts (pyftpdlib, port 2121) and the BOSS ADC SI stand-in (stubs/BossStub.java,
# port 18080). Run from anywhere; state and logs go to data/ under the project.
set -u
cd "$(dirname "$0")/.."
ROOT=$(pwd)
mkdir -p data/hosts data/ftp data/logs

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_port() { for _ in $(seq 1 60); do up "$1" && return 0; sleep 1; done; echo "port $1 did not open" >&2; return 1; }

up 3306 || start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
up 6379 || redis-server --daemonize yes --bind 127.0.0.1 -::1 --port 6379 --save "" --appendonly no --dir /var/lib/redis --logfile /var/log/redis/ci.log
up 5672 || rabbitmq-server -detached
rabbitmq-plugins list -E -m 2>/dev/null | grep -qx rabbitmq_management || rabbitmq-plugins enable -q rabbitmq_management >/dev/null

if ! up 7000; then
    rm -f data/hosts/nodes-7000.conf
    redis-server --daemonize yes --bind 127.0.0.1 --port 7000 --cluster-enabled yes \
        --cluster-config-file "$ROOT/data/hosts/nodes-7000.conf" --save "" --appendonly no \
        --dir "$ROOT/data/hosts" --logfile "$ROOT/data/logs/redis-7000.log"
    wait_port 7000
fi
if ! redis-cli -p 7000 cluster info | grep -q 'cluster_slots_assigned:16384'; then
    redis-cli -p 7000 cluster addslotsrange 0 16383 >/dev/null
fi
for _ in $(seq 1 30); do redis-cli -p 7000 cluster info | grep -q 'cluster_state:ok' && break; sleep 1; done
# the batch jobs' dispatch switch (README, Hosts); a value already set stays
redis-cli -p 7000 set router:dispatch:switch 3 NX >/dev/null

if ! up 2121; then
    /usr/bin/python3 -c 'import pyftpdlib' 2>/dev/null || { apt-get update -qq && apt-get install -y -qq python3-pyftpdlib >/dev/null; }
    nohup /usr/bin/python3 -m pyftpdlib -i 127.0.0.1 -p 2121 -w -d "$ROOT/data/ftp" -u boss -P boss \
        > data/logs/ftp.log 2>&1 &
fi

if ! up 18080; then
    nohup java stubs/BossStub.java --port 18080 > data/logs/boss-stub.log 2>&1 &
fi

for p in 3306 6379 5672 7000 2121 18080; do wait_port "$p" || exit 1; done
echo "hosts up"
