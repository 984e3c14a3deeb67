#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): prepares the AndroidX/Material libraries for Debian's aapt.

Unpacks each AAR that Maven copied to target/android-deps into target/aar/<name>, rewrites its res for aapt 1, which knows older resource syntax only (the rewrites are idempotent), then runs aapt over the app's res and the libraries' res to make R (final ids for the
app, an R for each library package) and target/resources.ap_, and merges the AARs' classes into
target/android-libs.jar.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
TARGET = 'target'
DEPS = os.path.join(TARGET, 'android-deps')
AARS = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
LIBS_JAR = os.path.join(TARGET, 'android-libs.jar')
MANIFEST = 'src/main/AndroidManifest.xml'


def unpack():
    for aar in os.listdir(DEPS):
        out = os.path.join(AARS, aar[:-4])
        if not os.path.isdir(out) or os.path.getmtime(os.path.join(DEPS, aar)) > os.path.getmtime(out):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(DEPS, aar)) as z:
                z.extractall(out)


def libraries():
    packages, res_dirs, macros = [], [], {}
    for name in sorted(os.listdir(AARS)):
        manifest = open(os.path.join(AARS, name, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(AARS, name, 'res')
        if os.path.isdir(res):
            res_dirs.append(res)
            for root, _, files in os.walk(res):
                for f in files:
                    if f.endswith('.xml'):
                        text = open(os.path.join(root, f), encoding='utf-8').read()
                        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                            macros[m.group(1)] = m.group(2)
    return packages, res_dirs, macros


def rewrite(res, macros):
    for folder in os.listdir(res):
        api = re.search(r'-v(\d+)$', folder)
        if api and int(api.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
            continue
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            text = original = open(path, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            if text != original:
                open(path, 'w', encoding='utf-8').write(text)


def merge():
    seen = set()
    with zipfile.ZipFile(LIBS_JAR + '.tmp', 'w') as out:
        for name in sorted(os.listdir(AARS)):
            libs = os.path.join(AARS, name, 'libs')
            jars = ['classes.jar'] + (['libs/' + j for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else [])
            for jar in (os.path.join(AARS, name, j) for j in jars):
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n not in seen and not n.endswith('/') and not n.startswith('META-INF/'):
                            seen.add(n)
                            out.writestr(n, z.read(n))
    os.replace(LIBS_JAR + '.tmp', LIBS_JAR)


def main():
    unpack()
    packages, res_dirs, macros = libraries()
    for res in res_dirs:
        rewrite(res, macros)
    if not os.path.exists(LIBS_JAR) or any(os.path.getmtime(os.path.join(AARS, d)) > os.path.getmtime(LIBS_JAR)
                                           for d in os.listdir(AARS)):
        merge()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '-J', GEN, '-M', MANIFEST, '-S', 'src/main/res']
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main()
