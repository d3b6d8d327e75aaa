#!/usr/bin/env python3
"""Runs in generate-sources (exec-maven-plugin):
1. one jar per AAR of target/aar (classes.jar plus libs/*.jar) into target/aar-jars;
2. the compile set: src/main/java and stubs/ less the files of build/left-out.txt, linked into target/compile-src;
3. aapt over src/main/res and each AAR's res: target/resources.ap_ and R for the app, each module package
   of build/r-packages.txt and each AAR package (not for packages whose R.java the tree already holds);
4. Robolectric's test_config.properties.
The ids that the tree's own R.java files give are kept: target/public-res/values/public.xml pins each of them
that src/main/res or an AAR defines."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.telvarex.game"
SOURCE_ROOTS = [os.path.join(BASE, "src", "main", "java"), os.path.join(BASE, "stubs")]
# Stand-ins that the signatures of library binaries name: kotlinc cannot reach them as Java sources of the
# module ("Cannot access class"), so they are compiled first, into the jar of the library that names them.
PRECOMPILED = [os.path.join(BASE, "stubs", "androidx", "viewbinding")]
PRECOMPILED_HOST = "com.github.kirich1409.viewbindingpropertydelegate-noreflection-1.5.6.jar"


def lines(name):
    with open(os.path.join(BASE, "build", name)) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith("#")]


def aar_jars():
    out = os.path.join(TARGET, "aar-jars")
    os.makedirs(out, exist_ok=True)
    res_dirs, packages = [], []
    aar_dir = os.path.join(TARGET, "aar")
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(aar_dir, name)
        unpacked = os.path.join(TARGET, "aar-x", name[:-4])
        jar = os.path.join(out, name[:-4] + ".jar")
        if not os.path.exists(jar) or os.path.getmtime(jar) < os.path.getmtime(aar):
            shutil.rmtree(unpacked, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(unpacked)
            seen = set()
            with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as dst:
                inner = [os.path.join(unpacked, "classes.jar")]
                libs = os.path.join(unpacked, "libs")
                if os.path.isdir(libs):
                    inner += [os.path.join(libs, l) for l in sorted(os.listdir(libs)) if l.endswith(".jar")]
                for path in inner:
                    if not os.path.exists(path):
                        continue
                    with zipfile.ZipFile(path) as src:
                        for entry in src.infolist():
                            if entry.filename not in seen and not entry.is_dir():
                                seen.add(entry.filename)
                                dst.writestr(entry, src.read(entry.filename))
        res = os.path.join(unpacked, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            with open(os.path.join(unpacked, "AndroidManifest.xml")) as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res_dirs, packages


def compile_set():
    left_out = set(lines("left-out.txt"))
    dst_root = os.path.join(TARGET, "compile-src")
    shutil.rmtree(dst_root, ignore_errors=True)
    tree_r = set()
    for root in SOURCE_ROOTS:
        for d, _, files in os.walk(root):
            for f in files:
                src = os.path.join(d, f)
                rel = os.path.relpath(src, root)
                if f == "R.java":
                    tree_r.add(os.path.dirname(rel).replace(os.sep, "."))
                if rel in left_out or not f.endswith((".java", ".kt")) or d in PRECOMPILED:
                    continue
                dst = os.path.join(dst_root, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)
    return tree_r


def defined_resources(res_dirs):
    """(type, R field name) -> resource name of every resource that the given res dirs define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            path = os.path.join(res, folder)
            for f in os.listdir(path):
                if kind != "values":
                    found[(kind, f.split(".")[0])] = f.split(".")[0]
                    continue
                with open(os.path.join(path, f), encoding="utf-8") as x:
                    text = x.read()
                for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*\bname="[^"]+"[^>]*)>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs).group(1)
                    typ = re.search(r'\btype="(\w+)"', attrs)
                    typ = typ.group(1) if typ else ""
                    typ = typ or {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable",
                                  "item": ""}.get(tag, tag)
                    if typ and typ not in ("public", "styleable", "skip", "eat-comment"):
                        found[(typ, name.replace(".", "_"))] = name
    return found


def public_xml(res_dirs):
    pinned = {}
    for root in SOURCE_ROOTS:
        for d, _, files in os.walk(root):
            if "R.java" not in files:
                continue
            typ = None
            with open(os.path.join(d, "R.java"), encoding="utf-8") as f:
                for line in f:
                    m = re.search(r"class (\w+)", line)
                    if m:
                        typ = m.group(1)
                    m = re.search(r"static final int (\w+) = (\d+);", line)
                    # aapt1 puts attr first (0x7f01): an attr id of the tree's R cannot be kept
                    if m and typ not in ("styleable", "attr"):
                        pinned.setdefault((typ, m.group(1)), int(m.group(2)))
    defined = defined_resources(res_dirs)
    out = os.path.join(TARGET, "public-res", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (typ, name), value in sorted(pinned.items()):
            if (typ, name) in defined:
                f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (typ, defined[(typ, name)], value))
        f.write("</resources>\n")
    return os.path.join(TARGET, "public-res")


def aapt(res_dirs, aar_packages, tree_r):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = [p for p in dict.fromkeys(lines("r-packages.txt") + aar_packages)
             if p not in tree_r and p != APP_PACKAGE]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src", "main", "res")]
    for d in [public_xml([os.path.join(BASE, "src", "main", "res")] + res_dirs)] + res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_"),
            "--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)


def precompile(classpath):
    sources = [os.path.join(d, f) for d in PRECOMPILED for f in sorted(os.listdir(d)) if f.endswith(".java")]
    jars = [p for p in classpath.split(os.pathsep) if p.endswith(".jar")]
    out = os.path.join(TARGET, "stub-classes")
    shutil.rmtree(out, ignore_errors=True)
    subprocess.run(["javac", "-nowarn", "-d", out, "-cp", os.pathsep.join(jars)] + sources, check=True)
    host = os.path.join(TARGET, "aar-jars", PRECOMPILED_HOST)
    with zipfile.ZipFile(host) as z:
        kept = [(e, z.read(e.filename)) for e in z.infolist() if not e.filename.startswith("androidx/viewbinding/")]
    with zipfile.ZipFile(host, "w", zipfile.ZIP_DEFLATED) as z:
        for entry, data in kept:
            z.writestr(entry, data)
        for d, _, files in os.walk(out):
            for f in files:
                z.write(os.path.join(d, f), os.path.relpath(os.path.join(d, f), out))


def test_config():
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    res_dirs, packages = aar_jars()
    aapt(res_dirs, packages, compile_set())
    precompile(sys.argv[1])
    test_config()
    sys.exit(0)
