// Android build step for plain Maven, run by gmavenplus in generate-sources.
// 1. Resolves the graph of the AAR dependencies as Gradle would (highest version wins,
//    untyped dependencies typed by their POM's packaging, POM dependencyManagement as
//    constraints, exact versions and ranges honoured, KMP modules aligned), unpacks each
//    AAR and puts its classes.jar and libs/*.jar on the class paths.
// 2. Rewrites the aapt-2-only constructs in library resources, builds a framework
//    extension package with the resources that android-all has and framework-res lacks,
//    runs Debian's aapt 1 and writes the R classes of the app and of every library.
// 3. Writes Robolectric's test_config.properties, robolectric-deps.properties and
//    target/test-classpath.txt.
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion

import java.util.zip.ZipFile

def prop = { String name, String dflt -> System.getProperty(name) ?: project.properties.getProperty(name) ?: dflt }
File base = project.basedir
File target = new File(project.build.directory)
def aapt = prop('android.aapt', 'aapt')
def frameworkRes = prop('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, prop('android.res', 'src/main/res'))
File appAssets = new File(base, prop('android.assets', 'src/main/assets'))
def extraPackages = prop('android.extraPackages', '').split(',')*.trim().findAll { it }

RepositorySystem system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def ver = { String v -> new ComparableVersion(v) }

// ---- 1. the AAR graph ----
def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
def known = [:]          // ga -> artifact Maven already resolved
project.artifacts.each { known["${it.groupId}:${it.artifactId}".toString()] = it }
def classifiers = [:]    // ga -> classifier of a project AAR (react-android publishes only 'release' and 'debug')
project.artifacts.each { if (it.type == 'aar' && it.classifier) classifiers["${it.groupId}:${it.artifactId}".toString()] = it.classifier }

def packagingCache = [:]
def pomFile = { String g, String a, String v ->
    def req = new ArtifactRequest(new DefaultArtifact(g, a, 'pom', v), repos, null)
    system.resolveArtifact(repoSession, req).artifact.file
}
def packaging = { String g, String a, String v ->
    packagingCache.computeIfAbsent("$g:$a:$v".toString()) {
        def m = (pomFile(g, a, v).text =~ /(?s)<packaging>\s*([^<\s]+)\s*<\/packaging>/)
        m.find() ? m.group(1) : 'jar'
    }
}
def served = { String g, String a, String v ->
    try { pomFile(g, a, v); true } catch (Exception e) { false }
}
def resolveRange = { String g, String a, String v ->
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def res = system.resolveVersionRange(repoSession, new VersionRangeRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
    if (res.highestVersion) return res.highestVersion.toString()
    // the registry lists no version in the range: take its lower bound
    def lower = v.substring(1).split(',')[0].replaceAll(/[\]\)]/, '').trim()
    log.warn("android: no listed version of $g:$a in $v, taking $lower")
    lower
}
def chosen = [:]         // ga -> [version, scope, asker]
def constraints = [:]    // ga -> version from POM dependencyManagement
def queue = new ArrayDeque()
def missing = new HashSet()
def offer = { String g, String a, String v, String scope, String asker ->
    def ga = "$g:$a".toString()
    if (pins[ga]) v = pins[ga]
    v = resolveRange(g, a, v)
    if (constraints[ga] && ver(constraints[ga]) > ver(v)) v = constraints[ga]
    def cur = chosen[ga]
    if (cur == null) {
        chosen[ga] = [v, scope, asker]; queue << ga
    } else {
        if (cur[1] == 'test' && scope != 'test') { cur[1] = scope; queue << ga }
        if (!pins[ga] && ver(v) > ver(cur[0])) {
            log.info("android: raised $ga ${cur[0]} -> $v (asked by $asker)")
            cur[0] = v; queue << ga
        }
    }
}
project.artifacts.findAll { it.type == 'aar' }.each { offer(it.groupId, it.artifactId, it.version, it.scope, 'project') }
def kmpBase = { String a -> a.replaceAll(/-(jvm|android)$/, '') }
while (queue) {
    def ga = queue.poll()
    def (g, a) = ga.split(':')
    def (v, scope) = chosen[ga]
    def desc = system.readArtifactDescriptor(repoSession,
            new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
    if (desc.exceptions || !served(g, a, v)) { log.warn("android: $ga:$v is not served; left out"); missing << ga; continue }
    desc.managedDependencies.each { d ->
        def dga = "${d.artifact.groupId}:${d.artifact.artifactId}".toString()
        def dv = d.artifact.version
        if (dv && !dv.contains('$') && !dv.startsWith('[') && (!constraints[dga] || ver(dv) > ver(constraints[dga]))) {
            constraints[dga] = dv
            if (chosen[dga] && !pins[dga] && ver(dv) > ver(chosen[dga][0])) offer(d.artifact.groupId, d.artifact.artifactId, dv, chosen[dga][1], ga)
        }
    }
    desc.dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }.each { d ->
        def da = d.artifact
        offer(da.groupId, da.artifactId, da.version, scope == 'test' ? 'test' : 'compile', ga)
    }
    // keep KMP modules (x, x-jvm, x-android) at one version
    chosen.findAll { k, c -> k != ga && k.split(':')[0] == g && kmpBase(k.split(':')[1]) == kmpBase(a) && ver(c[0]) < ver(v) }
            .each { k, c -> def (kg, ka) = k.split(':'); offer(kg, ka, v, c[1], ga) }
}

File aarDir = new File(target, 'aar')
def libraries = []       // [package, dir] of unpacked AARs, in dependency order
def resolved = new LinkedHashSet(project.artifacts.findAll { it.type != 'aar' })
def handlerFor = { String type ->
    def h = new DefaultArtifactHandler(type); h.addedToClasspath = true; h.extension = 'jar'; h.language = 'java'; h
}
def addJar = { String g, String a, String v, String scope, String classifier, File file ->
    def art = new MavenArtifact(g, a, v, scope == 'test' ? 'test' : 'compile', 'jar', classifier, handlerFor('jar'))
    art.file = file
    resolved << art
}
chosen.each { ga, c ->
    def (g, a) = ga.split(':')
    def (v, scope) = c
    if (ga in missing) return
    def type = known[ga]?.type == 'aar' ? 'aar' : packaging(g, a, v)
    if (type == 'pom') return
    def mk = known[ga]
    if (mk && mk.type != 'aar') {
        if (mk.version != v) log.info("android: $ga stays at Maven's ${mk.version} (graph asked $v)")
        return
    }
    def file = system.resolveArtifact(repoSession, new ArtifactRequest(
            new DefaultArtifact(g, a, classifiers[ga] ?: '', type == 'aar' ? 'aar' : 'jar', v), repos, null)).artifact.file
    if (type != 'aar') { addJar(g, a, v, scope, null, file); return }
    File dir = new File(aarDir, "$g/$a-$v")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.name.startsWith('jni/')) return   // native libraries are not loaded on the JVM
                File out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        new File(dir, 'res').with { if (it.exists()) rewriteResources(it) }
        new File(dir, '.done').text = ''
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        def art = new MavenArtifact(g, a, v, scope == 'test' ? 'test' : 'compile', 'aar', null, handlerFor('aar'))
        art.file = classes
        resolved << art
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each {
        addJar(g, a, v, scope, it.name - '.jar', it)
    }
    def m = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
    if (m.find()) libraries << [m.group(1), dir, scope]
}
project.resolvedArtifacts = resolved

// aapt 1 reads a narrower dialect than the aapt 2 that libraries are written for
def rewriteResources(File res) {
    res.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8'), orig = text
        if (f.parentFile.name.startsWith('values')) {
            text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/(?s)<font\s+name="([^"]+)"\s*>(.*?)<\/font>/, '<item type="font" name="$1">$2</item>')
            text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            // macros are expanded in place
            def macros = [:]
            text.findAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, body -> macros[n] = body.trim() }
            text = text.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            if (macros) macroTable.putAll(macros)
            // one attr once per declare-styleable; no format on android: attrs
            text = text.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
                def seen = new HashSet()
                block = block.replaceAll(/<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"(?:\s+format="[^"]*")?\s*\/>/, '<attr name="$1"/>')
                block.replaceAll(/(?s)<attr\s+name="([^"]+)"([^>]*?)(\/>|>.*?<\/attr>)/) { all, n, rest, tail -> seen.add(n) ? all : '' }
            }
        } else {
            text = text.replaceAll(/"@id\//, '"@+id/')
        }
        if (text != orig) f.setText(text, 'UTF-8')
    }
    // references to macros
    if (macroTable) res.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def out = text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macroTable[n] ?: all }
        if (out != text) f.setText(out, 'UTF-8')
    }
}
@groovy.transform.Field Map macroTable = [:]

// ---- 2. framework extension, aapt, R classes ----
def run = { List cmd, File dir = base ->
    def p = new ProcessBuilder(cmd*.toString()).directory(dir).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("android: failed: ${cmd.join(' ')}\n$out")
    out
}
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
List includes = [frameworkRes]
if (prop('android.frameworkExt', 'true') == 'true' && androidAll) {
    File extDir = new File(target, "android-ext/${androidAll.version}")
    File extApk = new File(extDir, 'android-ext.apk')
    if (!extApk.exists()) {
        def have = new HashSet()
        run([aapt, 'dump', 'resources', frameworkRes]).eachLine { l ->
            def m = l =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+):/
            if (m.find()) have << "${m.group(1)}/${m.group(2)}".toString()
        }
        def loader = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
        def values = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        def publics = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        def forms = [attr: { n -> "<attr name=\"$n\"/>" }, color: { n -> "<color name=\"$n\">#ff000000</color>" },
                     string: { n -> "<string name=\"$n\">$n</string>" }, dimen: { n -> "<dimen name=\"$n\">0dp</dimen>" },
                     id: { n -> "<item type=\"id\" name=\"$n\"/>" }, integer: { n -> "<integer name=\"$n\">0</integer>" },
                     bool: { n -> "<bool name=\"$n\">false</bool>" }]
        int count = 0
        forms.each { type, form ->
            Class rc
            try { rc = Class.forName("android.R\$$type", false, loader) } catch (ClassNotFoundException e) { return }
            def fields = rc.fields.findAll { it.type == int }.sort { it.getInt(null) }
            // staged (flagged) resources sit in other type slots: keep the type's own slot
            def slot = fields.countBy { (it.getInt(null) >> 16) & 0xff }.max { it.value }?.key
            fields.each { fld ->
                if (have.contains("$type/${fld.name}".toString()) || ((fld.getInt(null) >> 16) & 0xff) != slot) return
                values << form(fld.name) << '\n'
                publics << "<public type=\"$type\" name=\"${fld.name}\" id=\"0x${Integer.toHexString(fld.getInt(null)).padLeft(8, '0')}\"/>\n"
                count++
            }
        }
        new File(extDir, 'res/values').mkdirs()
        new File(extDir, 'res/values/values.xml').text = values.append('</resources>\n').toString()
        new File(extDir, 'res/values/public.xml').text = publics.append('</resources>\n').toString()
        new File(extDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
        run([aapt, 'package', '-f', '-x', '-M', new File(extDir, 'AndroidManifest.xml'), '-S', new File(extDir, 'res'), '-F', extApk])
        log.info("android: framework extension with $count resources")
    }
    includes << extApk.path
}

File genDir = new File(target, 'generated-sources/aapt')
genDir.deleteDir(); genDir.mkdirs()
File apk = new File(target, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
includes.each { cmd += ['-I', it] }
cmd += ['-J', genDir, '-F', apk, '--output-text-symbols', target]
if (appRes.exists()) cmd += ['-S', appRes]
libraries.each { pkg, dir, scope -> if (new File(dir, 'res').exists()) cmd += ['-S', new File(dir, 'res')] }
if (appAssets.exists()) cmd += ['-A', appAssets]
libraries.each { pkg, dir, scope -> if (new File(dir, 'assets').exists()) cmd += ['-A', new File(dir, 'assets')] }
new File(target, 'aapt-command.txt').text = cmd.join(' ') + '\n'
run(cmd)

// R.txt of the app: "int type name value" / "int[] styleable name { ... }"
def appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
def symbols = [:]
new File(target, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) symbols["${m.group(2)}/${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
def writeR = { String pkg, Iterable<List> entries ->
    def byType = new TreeMap()
    entries.each { kind, type, name, value -> byType.computeIfAbsent(type) { new TreeMap() }[name] = [kind, value] }
    def sb = new StringBuilder("/* Written by build/android.groovy from R.txt. */\npackage $pkg;\n\npublic final class R {\n")
    byType.each { type, names ->
        sb << "    public static final class $type {\n"
        names.each { name, kv ->
            def (kind, value) = kv
            sb << (kind == 'int[]' ? "        public static final int[] $name = $value;\n" : "        public static final int $name = $value;\n")
        }
        sb << '    }\n'
    }
    sb << '}\n'
    File out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}
def libSymbols = [:]     // package -> entries
libraries.each { pkg, dir, scope ->
    if (pkg == appPkg) return
    File rtxt = new File(dir, 'R.txt')
    if (!rtxt.exists()) return
    def entries = libSymbols.computeIfAbsent(pkg) { [:] }
    rtxt.eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m.find()) return
        def key = "${m.group(2)}/${m.group(3)}".toString()
        def s = symbols[key]
        if (s == null) log.debug("android: $pkg symbol $key has no resource")
        entries[key] = [m.group(1), m.group(2), m.group(3), s ? s[1] : m.group(4)]
    }
}
libSymbols.each { pkg, entries -> writeR(pkg, entries.values()) }
def appEntries = symbols.collect { k, v -> def (t, n) = k.split('/'); [v[0], t, n, v[1]] }
extraPackages.each { writeR(it, appEntries) }
project.addCompileSourceRoot(genDir.path)

// ---- 3. Robolectric configuration and the test class path ----
File testClasses = new File(project.build.testOutputDirectory)
File configFile = new File(testClasses, 'com/android/tools/test_config.properties')
configFile.parentFile.mkdirs()
def esc = { String s -> s.replace('\\', '\\\\').replace(':', '\\:') }
configFile.text = "android_merged_manifest=${esc(manifest.absolutePath)}\nandroid_resource_apk=${esc(apk.absolutePath)}\n" +
        "android_custom_package=$appPkg\n" + (appAssets.exists() ? "android_merged_assets=${esc(appAssets.absolutePath)}\n" : '')
if (androidAll) new File(testClasses, 'robolectric-deps.properties').text =
        "${esc("org.robolectric:android-all:${androidAll.version}")}=${esc(androidAll.file.absolutePath)}\n"
new File(target, 'test-classpath.txt').text = ([testClasses.path, project.build.outputDirectory] +
        project.resolvedArtifacts.findAll { it.file && it.artifactHandler.addedToClasspath }*.file*.path).join(File.pathSeparator) + '\n'
