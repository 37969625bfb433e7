#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, phase generate-sources).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar go
   into target/classes (and, for test-scoped AARs, target/test-classes); its res/ is copied and
   rewritten where aapt v1 can't read what aapt2 accepts.
2. Runs Debian's aapt over src/main/res and the AARs' res: R classes for the app's packages and
   every AAR's package go to target/generated-sources/r, the resources to target/resources.ap_.
3. Writes com/android/tools/test_config.properties so that Robolectric finds the manifest and the
   resources.
4. Lays out target/src: a link to every file under src/main/java except those that the pom's
   property excluded.sources names (the files not yet in the build).
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aars")
EXPLODED = os.path.join(T, "aar")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
APP_ASSETS = os.path.join(ROOT, "src/main/assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.samsung.android.app.interpreter.interpretation"
APP_R_PACKAGES = ["com.samsung.android.app.interpreter.common",
                  "com.samsung.android.app.interpreter.translation",
                  "com.samsung.android.app.interpreter.voiceframework",
                  "com.samsung.android.app.interpreter"]
TEST_AARS = ("monitor-",)
LIBRARY_FILES = os.path.join(T, "library-classes.txt")


def stamp_of(paths):
    h = hashlib.sha1()
    for p in paths:
        for dirpath, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in sorted(files):
                fp = os.path.join(dirpath, f)
                if os.path.exists(fp):
                    st = os.stat(fp)
                    h.update(f"{fp}:{st.st_size}:{st.st_mtime_ns}".encode())
    return h.hexdigest()


def unchanged(name, stamp):
    f = os.path.join(T, name + ".stamp")
    if os.path.exists(f) and open(f).read() == stamp:
        return True
    return False


def mark(name, stamp):
    with open(os.path.join(T, name + ".stamp"), "w") as f:
        f.write(stamp)


def extract_jar(jar_bytes_or_path, dest):
    names = []
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                continue
            z.extract(n, dest)
            names.append(n)
    return names


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(AARS, "*.aar")))
    stamp = stamp_of([AARS, __file__])
    if unchanged("aars", stamp) and os.path.isdir(EXPLODED) and os.path.exists(LIBRARY_FILES):
        return aars
    shutil.rmtree(EXPLODED, ignore_errors=True)
    library_files = set()
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(EXPLODED, name)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        dest = os.path.join(T, "test-classes" if name.startswith(TEST_AARS) else "classes")
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                library_files.update(os.path.join(dest, n) for n in extract_jar(jar, dest))
        if os.path.isdir(os.path.join(out, "res")):
            fix_res(os.path.join(out, "res"))
    with open(LIBRARY_FILES, "w") as f:
        f.write("\n".join(sorted(library_files)))
    mark("aars", stamp)
    return aars


def drop_stale_classes():
    """Deletes from target/classes what an earlier compile left (everything but the libraries'
    unpacked classes), so that a file taken out of the build can't be stood in for by its old
    class."""
    keep = set(open(LIBRARY_FILES).read().split("\n"))
    classes = os.path.join(T, "classes")
    for dirpath, _, files in os.walk(classes):
        for f in files:
            p = os.path.join(dirpath, f)
            if p not in keep:
                os.remove(p)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_res(res):
    """Rewrites an AAR's res so that aapt v1 reads it."""
    macros = {}
    values = glob.glob(os.path.join(res, "values*", "*.xml"))
    for f in values:
        s = open(f, encoding="utf-8").read()
        for m in MACRO.finditer(s):
            macros[m.group(1)] = m.group(2).strip()
    for f in values + glob.glob(os.path.join(res, "*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        o = s
        s = MACRO.sub("", s)
        for k, v in macros.items():
            s = s.replace(f"@macro/{k}", v)
        s = re.sub(r'<id\s+name=', '<item type="id" name=', s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
        s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", s)
        # a percentage dimen is a fraction-formatted dimen item for aapt v1
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        # API 31+ attributes and colours that the API 29 framework table lacks
        s = re.sub(r'\s*<item name="android:(lStar|clipToOutline)"[^<]*</item>', "", s)
        s = re.sub(r'\s(android:)?lStar="[^"]*"', "", s)
        s = s.replace('<attr name="android:lStar"/>', "")
        s = re.sub(r'@android:color/system_[a-z_0-9]+', "#ff808080", s)
        s = re.sub(r'@android:dimen/system_[a-z_0-9]+', "0dp", s)
        if s != o:
            open(f, "w", encoding="utf-8").write(s)
    # an attr declared twice at the top level (once with a format, once without) is one attr
    for f in values:
        s = open(f, encoding="utf-8").read()
        seen = set()

        def dedupe(m):
            if m.group(1) in seen:
                return ""
            seen.add(m.group(1))
            return m.group(0)
        # only outside the styleables: an attr that a styleable names is not a second declaration
        parts = re.split(r'(<declare-styleable.*?</declare-styleable>)', s, flags=re.S)
        s2 = "".join(part if part.startswith("<declare-styleable")
                     else re.sub(r'^\s{4}<attr name="([^"]+)"[^>]*?/>\s*$', dedupe, part, flags=re.M)
                     for part in parts)

        def dedupe_styleable(block):
            inner = set()

            def one(m):
                if m.group(1) in inner:
                    return ""
                inner.add(m.group(1))
                return m.group(0)
            return re.sub(r'<attr name="([^"]+)"\s*/>', one, block.group(0))
        s2 = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_styleable, s2, flags=re.S)
        if s2 != s:
            open(f, "w", encoding="utf-8").write(s2)


def aar_package(out):
    m = os.path.join(out, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    r = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return r.group(1) if r else None


def missing_ids(res_dirs):
    """Declares in a generated res dir every @id/x that some res refers to and no values file
    defines (aapt v1 refuses a reference to an id that only a later layout makes with @+id)."""
    used, defined = set(), set()
    for d in [APP_RES] + res_dirs:
        for f in glob.glob(os.path.join(d, "*", "*.xml")):
            s = open(f, encoding="utf-8").read()
            used.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', s))
            used.update(re.findall(r'>@id/([A-Za-z0-9_.]+)<', s))
            defined.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', s))
            defined.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', s))
    out = os.path.join(T, "generated-res")
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for i in sorted(used - defined):
            f.write(f'    <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")
    return out


ID_TABLES = ["interpretation/AppResources.java", "common/ResourceIds.java", "app/AppResources.java",
             "translation/TranslationResources.java", "voiceframework/VoiceFrameworkResources.java"]
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool", "integer": "integer",
              "style": "style", "string-array": "array", "integer-array": "array", "array": "array",
              "plurals": "plurals", "attr": "attr", "fraction": "fraction"}


def defined_resources():
    """(type, R field name) -> resource name, for every resource that src/main/res defines."""
    out = {}
    for d in glob.glob(os.path.join(APP_RES, "*")):
        rtype = os.path.basename(d).split("-")[0]
        for f in glob.glob(os.path.join(d, "*")):
            if rtype == "values":
                s = open(f, encoding="utf-8").read()
                for tag, name in re.findall(r'<([a-z-]+)\s[^>]*?name="([^"]+)"', s):
                    if tag == "item":
                        continue
                    if tag in VALUE_TAGS:
                        out[(VALUE_TAGS[tag], name.replace(".", "_"))] = name
                for a, b in re.findall(r'<item\s[^>]*?type="([^"]+)"[^>]*?name="([^"]+)"', s):
                    out[(a, b)] = b
                for b, a in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="([^"]+)"', s):
                    out[(a, b)] = b
            else:
                out[(rtype, os.path.basename(f).split(".")[0])] = os.path.basename(f).split(".")[0]
                if rtype in ("layout", "menu"):
                    s = open(f, encoding="utf-8").read()
                    out.update((("id", i), i) for i in re.findall(r'@\+id/([A-Za-z0-9_]+)', s))
    return out


def app_res_with_public_ids():
    """A copy of src/main/res with values/public_ids.xml, which gives each resource that the
    code's id tables name (and src/main/res defines) the number the tables hold."""
    out = os.path.join(T, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, out)
    defined = defined_resources()
    base = os.path.join(ROOT, "src/main/java/com/samsung/android/app/interpreter")
    public = {}
    for t in ID_TABLES:
        rtype = None
        for line in open(os.path.join(base, t), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                rtype = m.group(1)
            m = re.search(r"static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and rtype and (rtype, m.group(1)) in defined:
                public[(rtype, defined[(rtype, m.group(1))])] = int(m.group(2), 0)
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "public_ids.xml"), "w") as f:
        f.write("<resources>\n")
        for (rtype, name), i in sorted(public.items(), key=lambda x: x[1]):
            f.write(f'    <public type="{rtype}" name="{name}" id="0x{i:08x}"/>\n')
        f.write("</resources>\n")
    return out


def run_aapt(aars):
    res_dirs, packages = [], []
    for aar in aars:
        out = os.path.join(EXPLODED, os.path.basename(aar)[:-4])
        p = aar_package(out)
        if p and p not in packages and p != APP_PACKAGE:
            packages.append(p)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    gen = os.path.join(T, "generated-sources", "r")
    apk = os.path.join(T, "resources.ap_")
    inputs = [MANIFEST, APP_RES, APP_ASSETS, os.path.abspath(__file__)]
    stamp = stamp_of(inputs) + stamp_of([AARS])
    if unchanged("aapt", stamp) and os.path.exists(apk):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # aapt's API 29 table has no "microphone" service type: aapt gets the manifest without the
    # attribute, Robolectric reads the manifest itself (test_config.properties)
    manifest = os.path.join(T, "aapt", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(manifest), exist_ok=True)
    with open(manifest, "w", encoding="utf-8") as f:
        f.write(re.sub(r'\s+android:foregroundServiceType="[^"]*"', "", open(MANIFEST, encoding="utf-8").read()))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--custom-package", APP_PACKAGE,
           "--extra-packages", ":".join(APP_R_PACKAGES + packages)]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    # the app's res first: it overlays the libraries'
    for d in [app_res_with_public_ids()] + res_dirs + [missing_ids(res_dirs)]:
        if os.path.isdir(d):
            cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    add_lstar(gen)
    mark("aapt", stamp)


LSTAR = 0x01010647  # android.R.attr.lStar (API 31); the API 29 framework table lacks it


def add_lstar(gen):
    """fix_res takes android:lStar out of the styleables, since aapt's framework table lacks it;
    this puts it back into each R's ColorStateListItem (sorted in, indexes moved on), so that
    androidx.core reads it as the library expects."""
    for f in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        s = open(f, encoding="utf-8").read()
        m = re.search(r"(public static (?:final )?int\[\] ColorStateListItem = \{)([^}]*)\}", s)
        if not m or "ColorStateListItem_android_lStar" in s:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        s = s[:m.start(2)] + ", ".join("0x%08x" % i for i in ids) + s[m.end(2):]

        def shift(x):
            n = int(x.group(2))
            return x.group(1) + str(n + 1 if n >= pos else n)
        s = re.sub(r"(int ColorStateListItem_\w+ = )(\d+)", shift, s)
        s = s.replace("int ColorStateListItem_alpha =",
                      "int ColorStateListItem_android_lStar = %d;\n        public static %sint ColorStateListItem_alpha ="
                      % (pos, "final " if "static final int ColorStateListItem_alpha" in s else ""), 1)
        open(f, "w", encoding="utf-8").write(s)


def write_test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def excluded_sources():
    pom = open(os.path.join(ROOT, "pom.xml"), encoding="utf-8").read()
    m = re.search(r"<excluded\.sources>(.*?)</excluded\.sources>", pom, re.S)
    return {l.strip() for l in m.group(1).splitlines() if l.strip()} if m else set()


def lay_out_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    out = os.path.join(T, "src")
    shutil.rmtree(out, ignore_errors=True)
    excluded = excluded_sources()
    for dirpath, _, files in os.walk(src):
        for f in files:
            full = os.path.join(dirpath, f)
            rel = os.path.relpath(full, src)
            if rel in excluded or not f.endswith((".java", ".kt")):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(full, dest)


def main():
    os.makedirs(T, exist_ok=True)
    aars = unpack_aars()
    drop_stale_classes()
    run_aapt(aars)
    write_test_config()
    lay_out_sources()


if __name__ == "__main__":
    main()
