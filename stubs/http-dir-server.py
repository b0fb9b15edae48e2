#!/usr/bin/env python3
# Stand-in for the PHP server behind jc.lib.io.textencoded.http.filesystem.util.JcHttpDir:
# serves sys_list.php, sys_mkdir.php and sys_rmdir.php (query parameter pDirName, a path from ROOT) over the local
# folder ROOT on http://127.0.0.1:PORT/ (PORT 0 or none: a free port). Prints the base URL as its first line.
# sys_list.php answers one line per entry of the folder: TYPE<TAB>size<TAB>lastModifiedMs<TAB>path (TYPE DIR or FILE,
# path from ROOT). Usage: stubs/http-dir-server.py ROOT [PORT]
import os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlparse, parse_qs

ROOT = os.path.realpath(sys.argv[1])

def local(name):
	path = os.path.realpath(os.path.join(ROOT, name.lstrip("/")))
	if path != ROOT and not path.startswith(ROOT + os.sep): raise ValueError("outside of ROOT: " + name)
	return path

class Handler(BaseHTTPRequestHandler):
	def do_GET(self):
		url = urlparse(self.path)
		name = parse_qs(url.query).get("pDirName", [""])[0]
		try:
			path = local(name)
			if url.path == "/sys_list.php":
				lines = []
				for e in sorted(os.listdir(path)):
					p = os.path.join(path, e)
					st = os.stat(p)
					lines.append("%s\t%d\t%d\t%s\n" % ("DIR" if os.path.isdir(p) else "FILE", st.st_size, st.st_mtime * 1000, os.path.relpath(p, ROOT)))
				body = "".join(lines)
			elif url.path == "/sys_mkdir.php":
				os.mkdir(path)
				body = "OK " + name
			elif url.path == "/sys_rmdir.php":
				os.rmdir(path)
				body = "OK " + name
			else:
				self.send_error(404)
				return
			code = 200
		except (OSError, ValueError) as ex:
			code, body = 500, "ERROR " + str(ex)
		data = body.encode("utf-8")
		self.send_response(code)
		self.send_header("Content-Type", "text/plain; charset=utf-8")
		self.send_header("Content-Length", str(len(data)))
		self.end_headers()
		self.wfile.write(data)

server = HTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 0), Handler)
print("http://127.0.0.1:%d/" % server.server_port, flush=True)
server.serve_forever()
