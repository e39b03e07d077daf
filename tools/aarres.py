"""Build step: copies each AAR's res/ into a form that Debian's aapt (v1) accepts.
Skips translations and -v32+ folders (v31 names its system colours through tools/framework-v31), inlines <macro>s, rewrites <id>/fraction <dimen>, drops android:lStar
and duplicate android: attrs in styleables, and turns forward @id/ references outside values/ into @+id/."""
import os, re, sys, shutil, glob
T = sys.argv[1]
out_root = os.path.join(T, 'aar-res')
shutil.rmtree(out_root, ignore_errors=True)
order, pkgs = [], []
LANG = re.compile(r'^([a-z]{2,3}(-r[A-Z]{2})?|b\+.*)$')

def keep_dir(name):
    parts = name.split('-')[1:]
    for p in parts:
        if LANG.match(p) and p not in ('ldrtl', 'ldltr', 'land', 'port', 'night', 'notnight', 'car', 'desk', 'television', 'watch', 'round'):
            return False
        m = re.match(r'^v(\d+)$', p)
        if m and int(m.group(1)) >= 32:
            return False
    return True

for aar in sorted(glob.glob(os.path.join(T, 'aars', '*'))):
    man = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(man):
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        if m: pkgs.append(m.group(1))
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    macros = {}
    files = []
    for d in sorted(os.listdir(res)):
        if not keep_dir(d):
            continue
        for f in sorted(os.listdir(os.path.join(res, d))):
            files.append((d, f))
            if d.startswith('values') and f.endswith('.xml'):
                for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, d, f), encoding='utf-8').read()):
                    macros[name] = val.strip()
    dst = os.path.join(out_root, os.path.basename(aar))
    for d, f in files:
        src = os.path.join(res, d, f)
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        if not f.endswith('.xml'):
            shutil.copy(src, os.path.join(dst, d, f)); continue
        s = open(src, encoding='utf-8').read()
        for _ in range(3):
            s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        if d.startswith('values'):
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
            s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
            def fix_styleable(m):
                body, seen, lines = m.group(2), set(), []
                for line in re.split(r'(?=<attr )', body):
                    a = re.match(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?\s*/>', line.strip())
                    if a:
                        if a.group(1) in seen: continue
                        seen.add(a.group(1))
                        line = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?', r'<attr name="\1"', line)
                    lines.append(line)
                return m.group(1) + ''.join(lines) + m.group(3)
            s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, s, flags=re.S)
        else:
            s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        open(os.path.join(dst, d, f), 'w', encoding='utf-8').write(s)
    order.append(dst)
os.makedirs(out_root, exist_ok=True)
open(os.path.join(out_root, 'order.txt'), 'w').write('\n'.join(order) + '\n')
open(os.path.join(out_root, 'packages.txt'), 'w').write('\n'.join(sorted(set(pkgs))) + '\n')
