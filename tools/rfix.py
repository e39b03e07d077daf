"""Build step: makes the app R's nested classes extendable and writes one R per library package whose
nested classes extend the app's, so the libraries' bytecode finds every id in the merged resources."""
import os, re, sys
T = sys.argv[1]
APP = 'com.fentario.ilias'
gen = os.path.join(T, 'generated-sources', 'r')
rpath = os.path.join(gen, *APP.split('.'), 'R.java')
s = open(rpath, encoding='utf-8').read()
s = s.replace('public static final class', 'public static class')
m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', s)
if m and 'ColorStateListItem_android_lStar' not in s:
    s = s.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar=%s;' % m.group(1))
open(rpath, 'w', encoding='utf-8').write(s)
kinds = re.findall(r'public static class (\w+) \{', s)
for pkg in open(os.path.join(T, 'aar-res', 'packages.txt')).read().split():
    if pkg == APP:
        continue
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (k, APP, k) for k in kinds)
    open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))
