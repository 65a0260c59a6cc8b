#!/usr/bin/env python3
"""Build step: puts each unpacked AAR's classes on the class path (target/classes), rewrites the
AARs' res/ where Debian's aapt (Android 10) cannot read it, compiles them with the app's res into
one resource APK, generates R for the app and every library package, and writes the
test_config.properties through which Robolectric finds the manifest and the resources."""
import os, re, shutil, subprocess, sys, zipfile, glob

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
aars = []
for f in sorted(glob.glob(os.path.join(target, 'aar', '*.aar'))):
    d = os.path.join(target, 'aar-unpacked', os.path.basename(f)[:-4])
    if not os.path.isdir(d):
        with zipfile.ZipFile(f) as z:
            z.extractall(d)
    aars.append(d)
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None

# Libraries whose resources must win over those they depend on come first.
FIRST = ['material', 'appcompat-resources', 'appcompat']
aars.sort(key=lambda d: next((i for i, n in enumerate(FIRST) if os.path.basename(d).startswith(n + '-')), len(FIRST)))

macros = {}
for d in aars:
    for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()

def rewrite(path, text, in_layout):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'\s(android|app):lStar="[^"]*"', '', text)
    if in_layout:
        text = text.replace('"@id/', '"@+id/')
    return text

res_dirs, packages = [], []
stamp = os.path.join(target, 'aar-res', '.done')
for d in aars:
    name = os.path.basename(d)
    if not os.path.exists(stamp):
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    res = os.path.join(d, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(target, 'aar-res', name)
    packages.append(package_of(os.path.join(d, 'AndroidManifest.xml')))
    res_dirs.append(out)
    if os.path.exists(stamp):
        continue
    for folder in os.listdir(res):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                open(dst, 'w', encoding='utf-8').write(rewrite(src, text, folder.startswith('layout')))
            else:
                shutil.copy(src, dst)
os.makedirs(os.path.dirname(stamp), exist_ok=True)
open(stamp, 'w').close()

manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
gen = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'resources.ap_')
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk, '-S', app_res]
for r in res_dirs:
    cmd += ['-S', r]
pkgs = [p for p in dict.fromkeys(packages) if p and p != package_of(manifest)]
cmd += ['--extra-packages', ':'.join(pkgs)]
subprocess.run(cmd, check=True)

config = os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (manifest, apk, package_of(manifest)))
