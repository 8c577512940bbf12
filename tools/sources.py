#!/usr/bin/env python3
"""Copies src/main/java to <out>, less the files named in tools/not-compiled.txt (the first
commit's files that do not compile yet; one path a line, relative to src/main/java, # comments).
usage: sources.py <basedir> <out>"""
import os, shutil, sys

base, out = sys.argv[1:3]
src = os.path.join(base, "src", "main", "java")
with open(os.path.join(base, "tools", "not-compiled.txt"), encoding="utf-8") as f:
    left_out = {l.split("#")[0].strip() for l in f} - {""}
shutil.rmtree(out, ignore_errors=True)
for dp, _, fs in os.walk(src):
    for name in fs:
        rel = os.path.relpath(os.path.join(dp, name), src).replace(os.sep, "/")
        if rel not in left_out:
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(dp, name), os.path.join(out, rel))
unknown = sorted(p for p in left_out if not os.path.exists(os.path.join(src, p)))
if unknown:
    sys.exit("not-compiled.txt names files that do not exist: " + ", ".join(unknown))
