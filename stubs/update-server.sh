#!/bin/sh
# Stand-in for the update server behind jc.lib.io.files.smallupdater.JcSmallUpdateChecker:
# publishes VERSION as JCPicster4.version on http://127.0.0.1:PORT/ with python3's http.server.
# Usage: stubs/update-server.sh VERSION [PORT]   (then start the viewer with -Djc.smallupdater.url=http://127.0.0.1:PORT/)
set -e
dir=$(mktemp -d)
echo "$1" > "$dir/JCPicster4.version"
exec python3 -m http.server --bind 127.0.0.1 --directory "$dir" "${2:-8000}"
