#!/usr/bin/env bash
# Installs what a fresh machine lacks for the build, the tests and the program (only when absent),
# and makes the font copies the program looks for (font/msyh.ttc, font/msyhbd.ttc).
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v mvn >/dev/null || need+=(maven)
command -v xvfb-run >/dev/null || need+=(xvfb xauth)
font=/usr/share/fonts/truetype/wqy/wqy-microhei.ttc
[ -f "$font" ] || need+=(fonts-wqy-microhei)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq "${need[@]}" >/dev/null
fi
mkdir -p font
[ -f font/msyh.ttc ] || cp "$font" font/msyh.ttc
[ -f font/msyhbd.ttc ] || cp "$font" font/msyhbd.ttc
