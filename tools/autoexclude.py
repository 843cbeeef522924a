#!/usr/bin/env python3
"""Dev-time: run the compile, put every source file with a compile error on excluded-sources.txt, repeat
until the build compiles. Usage: tools/autoexclude.py [build dir] [max rounds]. Never removes entries."""
import re, subprocess, sys, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__))) if len(sys.argv) < 4 else sys.argv[3]
bdir = sys.argv[1] if len(sys.argv) > 1 else '/tmp/autoex/target'
rounds = int(sys.argv[2]) if len(sys.argv) > 2 else 30
lst = os.environ.get('EXCLUDED_LIST') or os.path.join(root, 'excluded-sources.txt')
src_main = bdir + '/src-main/'
for r in range(rounds):
    p = subprocess.run(['mvn', '-B', '-o', '-Dbuild.dir=' + bdir, '-Dexcluded.list=' + lst, 'compile'], cwd=root, capture_output=True, text=True)
    out = p.stdout + p.stderr
    os.makedirs(bdir, exist_ok=True); open(bdir + '/../round%d.log' % r, 'w').write(out)
    if p.returncode == 0:
        print('round', r, 'compiles'); break
    bad = set()
    for m in re.finditer(r'(?:^e: file://|^\[ERROR\] (?:file://)?)(/\S+?\.(?:kt|java))', out, re.M):
        f = m.group(1)
        if f.startswith(src_main): bad.add(f[len(src_main):])
    if not bad:
        print('round', r, 'fails without source errors; see /tmp/autoex-round%d.log' % r); break
    old = open(lst).read()
    with open(lst, 'a') as fh:
        for b in sorted(bad):
            if ('\n' + b + '\n') not in ('\n' + old): fh.write(b + '\n')
    print('round', r, 'excluded', len(bad), flush=True)
