#!/usr/bin/env python3
"""Dev-time: flatten a Maven graph of AndroidX/Compose/Kotlin libraries into <dependency> lines (BUILD.md section 3).

usage: tools/flatten.py [-Dname=value ...] [-o OUT] g:a:v[:aar] ...
A root version may be ${name}: it is walked as the -D value and printed literally.
Walks POMs itself (missing ones fetched by mvn in batches), keeps the highest version per g:a, reads ranges
[x,y] as x, uses <dependencyManagement> of walked POMs as alignment constraints when that version's POM exists,
lets an a-android/a-jvm variant raise its root a, repeats until nothing changes, then drops KMP roots and pom
packaging. Each entry excludes *:*; <type>aar</type> when the POM's packaging is aar. Notes go to stderr.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.path.expanduser('~/.m2/repository')
EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
SKIP = {'test', 'provided', 'system', 'import'}
missing, cache = set(), {}


class Need(Exception):
    pass


def note(*a):
    print(*a, file=sys.stderr)


def key(v):  # Maven-like ordering: 1.1.0-alpha < 1.1.0-beta02 < 1.1.0-rc01 < 1.1.0 < 1.1.1
    toks = re.findall(r'\d+|[a-zA-Z]+', v.lower())
    while toks and toks[-1].isdigit() and int(toks[-1]) == 0:
        toks.pop()
    rank = {'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4, 'snapshot': 5}
    return [(2, int(t), '') if t.isdigit() else (0, rank.get(t, 6), t) for t in toks] + [(1, 0, '')]


def newer(a, b):
    return b is None or (a is not None and key(a) > key(b))


def rng(v):  # [x,y] / [x] / [x,) -> x
    if v and v[0] in '[(':
        return next((p.strip('[]() ') for p in v.split(',') if p.strip('[]() ')), None)
    return v


def path(g, a, v):
    return f'{REPO}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'


def fetch(gavs):
    gavs = sorted(x for x in set(gavs) if x not in missing and not os.path.exists(path(*x)))
    if not gavs:
        return
    note(f'fetching {len(gavs)} POMs')
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type>{EXCL}</dependency>\n' for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(f'{d}/pom.xml', 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>'
                    f'<dependencies>\n{deps}</dependencies></project>')
        subprocess.run(['mvn', '-B', '-q', '-f', f'{d}/pom.xml',
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for x in gavs:
        if not os.path.exists(path(*x)):
            missing.add(x)
            note('not served:', ':'.join(x))


def raw(gav):  # POM with parents merged, not yet interpolated
    if not os.path.exists(path(*gav)):
        raise Need(gav)
    root = ET.parse(path(*gav)).getroot()
    for e in root.iter():
        e.tag = e.tag.split('}')[-1]
    t = lambda e, n: (e.findtext(n) or '').strip() or None
    par = root.find('parent')
    base = raw((t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))) if par is not None else \
        {'props': {}, 'dm': [], 'deps': []}
    ver = t(root, 'version') or t(par, 'version')
    props = dict(base['props'])
    props.update({e.tag: (e.text or '').strip() for e in root.findall('properties/*')})
    props.update({'project.version': ver, 'version': ver, 'pom.version': ver,
                  'project.groupId': t(root, 'groupId') or t(par, 'groupId'), 'project.artifactId': gav[1]})
    if par is not None:
        props['project.parent.version'] = t(par, 'version')
    row = lambda d: tuple(t(d, n) for n in ('groupId', 'artifactId', 'version', 'scope', 'optional', 'classifier'))
    return {'props': props, 'pkg': t(root, 'packaging') or 'jar',
            'dm': base['dm'] + [row(d) for d in root.findall('dependencyManagement/dependencies/dependency')],
            'deps': base['deps'] + [row(d) for d in root.findall('dependencies/dependency')]}


def model(gav):  # effective model: deps [(g,a,v)], dm {(g,a): v}, pkg. Raises Need for a POM to fetch.
    if gav in cache:
        return cache[gav]
    r = raw(gav)

    def sub(s):
        for _ in range(5):
            s = s and re.sub(r'\$\{([^}]+)\}', lambda m: r['props'].get(m[1], m[0]), s)
        return s
    dm = {}
    for g, a, v, scope, *_ in r['dm']:
        if scope != 'import':
            dm[(sub(g), sub(a))] = rng(sub(v))
    for g, a, v, scope, *_ in r['dm']:
        if scope == 'import':
            for k, bv in model((sub(g), sub(a), rng(sub(v))))['dm'].items():
                dm.setdefault(k, bv)
    deps = []
    for g, a, v, scope, opt, cls in r['deps']:
        g, a = sub(g), sub(a)
        if scope in SKIP or opt == 'true' or cls:
            continue
        v = rng(sub(v)) if v else dm.get((g, a))
        if v and '$' not in v:
            deps.append((g, a, v))
        else:
            note(f'no version for {g}:{a} in {":".join(gav)}')
    cache[gav] = {'deps': deps, 'dm': dm, 'pkg': r['pkg']}
    return cache[gav]


def load(gav):  # model, or None when Central does not serve this POM (or its parent/BOM)
    try:
        return model(gav)
    except Need as e:
        if e.args[0] in missing:
            return None
        raise


def solve(roots):
    prev = {}
    for _ in range(8):
        req, seen, cons = dict(roots), {}, {}
        want = lambda ga: req[ga] if not newer(prev.get(ga), req[ga]) else prev[ga]
        while True:
            need, changed = set(), False
            for ga in list(req):
                v = want(ga)
                if seen.get(ga) == v:
                    continue
                try:
                    m = load(ga + (v,))
                except Need as e:
                    need.add(e.args[0])
                    continue
                seen[ga], changed = v, True
                for g, a, dv in (m or {'deps': []})['deps']:
                    if newer(dv, req.get((g, a))):
                        req[(g, a)] = dv
                for k, dv in (m or {'dm': {}})['dm'].items():
                    if newer(dv, cons.get(k)):
                        cons[k] = dv
            for ga in list(req):  # alignment constraints, only where that version's POM is served
                c = cons.get(ga)
                if newer(c, want(ga)) and ga + (c,) not in missing:
                    if os.path.exists(path(*ga, c)):
                        req[ga], changed = c, True
                    else:
                        need.add(ga + (c,))
            for (g, a) in list(req):  # a-android / a-jvm raises its root a
                base = re.sub(r'-(android|jvm)$', '', a)
                if base != a and (g, base) in req and newer(want((g, a)), want((g, base))):
                    req[(g, base)], changed = want((g, a)), True
            if need:
                fetch(need)
            elif not changed:
                break
        result = {ga: want(ga) for ga in req}
        if result == prev:
            return result
        prev = result
    note('warning: no fixed point after 8 passes')
    return prev


def main(argv):
    props, out, roots, hints, literal = {}, None, {}, set(), {}
    it = iter(argv)
    for arg in it:
        if arg.startswith('-D'):
            k, _, v = arg[2:].partition('=')
            props[k] = v
        elif arg == '-o':
            out = next(it)
        else:
            g, a, v, *typ = arg.split(':')
            real = re.sub(r'\$\{([^}]+)\}', lambda m: props[m[1]], v)
            if real != v:
                literal[(g, a)] = (real, v)
            roots[(g, a)] = real
            if typ == ['aar']:
                hints.add((g, a))
    sel = solve(roots)
    lines = [f'<!-- generated by: tools/flatten.py {" ".join(argv)} -->\n']
    for (g, a), v in sorted(sel.items()):
        m = load((g, a, v))
        if m is None:
            note(f'NOT SERVED, kept as is: {g}:{a}:{v}')
            m = {'pkg': 'aar' if (g, a) in hints else 'jar', 'deps': []}
        if m['pkg'] == 'pom' or {(g, a + '-android'), (g, a + '-jvm')} & {d[:2] for d in m['deps']}:
            continue  # BOM / KMP metadata-only root
        if (g, a) in roots and v != roots[(g, a)]:
            note(f'root {g}:{a} raised {roots[(g, a)]} -> {v}')
        if literal.get((g, a), (None,))[0] == v:
            v = literal[(g, a)][1]
        typ = '<type>aar</type>' if m['pkg'] == 'aar' or (g, a) in hints else ''
        lines.append(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'{typ}{EXCL}</dependency>\n')
    with (open(out, 'w') if out else sys.stdout) as f:
        f.writelines(lines)
    note(f'{len(lines) - 1} entries')


if __name__ == '__main__':
    main(sys.argv[1:])
