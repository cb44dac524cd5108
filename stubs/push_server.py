#!/usr/bin/env python3
"""Stand-in for the app's push server: keeps the registrations that the app posts to api-user/.

Usage: python3 stubs/push_server.py [port]   (8080 by default, on localhost)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

registrations = {}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != '/api-user/':
            return self.reply(404, 'No encontrado')
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        try:
            registration = json.loads(body)
            regid = registration['gcm_regid']
        except (ValueError, KeyError, TypeError):
            return self.reply(400, 'Se espera JSON con gcm_regid')
        registrations[regid] = registration
        print('Registro:', json.dumps(registration, ensure_ascii=False), flush=True)
        self.reply(200, 'Registrado %s (%d en total)' % (regid, len(registrations)))

    def reply(self, code, text):
        data = text.encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', 'text/plain; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    HTTPServer(('localhost', port), Handler).serve_forever()
