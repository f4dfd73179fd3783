#!/usr/bin/env python3
"""The Android build steps that Maven lacks, run by pom.xml before Kotlin compiles: unpacks the AARs that
maven-dependency-plugin copied to target/aars (their classes into target/classes), compiles and links
src/main/res with their resources by Debian's aapt2, fails if an id that R.java names has another number,
writes each library's R class and the test_config.properties where Robolectric finds the linked resources."""
import glob, os, re, subprocess, sys, zipfile

PKG = 'com.MimeVik.IslamicNasheed.IslamiciRgtones2020'
R_JAVA = 'src/main/java/%s/R.java' % PKG.replace('.', '/')
MANIFEST = os.path.abspath('src/main/AndroidManifest.xml')
CLASSES, WORK = 'target/classes', os.path.abspath('target/android')


def run(*command):
    subprocess.run(command, check=True)


os.makedirs(CLASSES, exist_ok=True)
links = []
for aar in sorted(glob.glob('target/aars/*.aar')):
    out = WORK + '/' + os.path.basename(aar)[:-4]
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for jar in glob.glob(out + '/classes.jar') + glob.glob(out + '/libs/*.jar'):
            zipfile.ZipFile(jar).extractall(CLASSES)
        if os.path.isdir(out + '/res'):
            run('aapt2', 'compile', '--dir', out + '/res', '-o', out + '.zip')
    if os.path.exists(out + '.zip'):
        links += ['-R', out + '.zip']
run('aapt2', 'compile', '--dir', 'src/main/res', '-o', WORK + '/app.zip')

# R.java's ids, kept by --stable-ids; R.java writes a style A.B as A_B
ids, kind = {}, None
for line in open(R_JAVA):
    m = re.search(r'class (\w+) \{', line)
    kind = m.group(1) if m else kind
    m = re.search(r'int (\w+) = (0x\w+);', line)
    if m:
        ids[(kind, m.group(1))] = m.group(2)
with open(WORK + '/ids.txt', 'w') as f:
    for (t, name), value in ids.items():
        f.write('%s:%s/%s = %s\n' % (PKG, t, name.replace('_', '.') if t == 'style' else name, value))
run('aapt2', 'link', '-o', WORK + '/resources.ap_', '-I', '/usr/share/android-framework-res/framework-res.apk',
    '--manifest', MANIFEST, '--auto-add-overlay', *links, '-R', WORK + '/app.zip',
    '--stable-ids', WORK + '/ids.txt', '--output-text-symbols', WORK + '/R.txt')

linked = {}
for line in open(WORK + '/R.txt'):
    java_type, t, name, value = line.split(' ', 3)
    linked[(t, name)] = (java_type, value.strip())
moved = ['%s/%s' % key for key, value in ids.items() if key in linked and linked[key][1] != value]
if moved:
    sys.exit('aapt2 gave these resources other ids than R.java: %s' % moved)

# One R class a library package, with the names of its AAR's R.txt and the linked ids
classes = {}
for txt in glob.glob(WORK + '/*/R.txt'):
    package = re.search(r'package="([^"]+)"', open(os.path.dirname(txt) + '/AndroidManifest.xml').read()).group(1)
    for line in open(txt):
        t, name = line.split()[1:3]
        if (t, name) in linked:
            classes.setdefault(package, {}).setdefault(t, {})[name] = linked[(t, name)]
sources = []
for package, types in classes.items():
    path = '%s/r/%s/R.java' % (WORK, package.replace('.', '/'))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for t, fields in types.items():
            f.write('  public static final class %s {\n' % t)
            for name, (java_type, value) in fields.items():
                f.write('    public static %s %s = %s;\n' % (java_type, name, value))
            f.write('  }\n')
        f.write('}\n')
    sources.append(path)
run('javac', '-nowarn', '-d', CLASSES, *sources)

os.makedirs(CLASSES + '/com/android/tools', exist_ok=True)
with open(CLASSES + '/com/android/tools/test_config.properties', 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (MANIFEST, WORK + '/resources.ap_', PKG))
