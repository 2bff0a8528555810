/*
 * Stand-in for the Grails page host, which is not served here: it gives a compiled page its writers,
 * static parts, model and tags (g and sitemesh here, the project's tag libraries by their namespace)
 * and renders it undecorated. main(pageClass, modelJsonFile) prints the page's HTML.
 */
package org.grails.gsp

import groovy.io.FileType
import groovy.json.JsonSlurper
import java.text.MessageFormat

abstract class GroovyPage extends Script {
    protected Map jspTags
    final CaptureWriter out = new CaptureWriter()
    final ExpressionWriter expressionOut = new ExpressionWriter(out: out)
    protected final Map<Integer, Closure> bodies = [:]
    protected final Map tagLibs = [g: gTags(), sitemesh: sitemeshTags()]
    protected Map<Integer, String> parts
    protected Properties messages

    protected void init() {
    }

    /** Binding first, then the page's own properties; an absent model variable reads as null. */
    Object getProperty(String name) {
        getBinding().hasVariable(name) || !getMetaClass().hasProperty(this, name) ? getBinding().variables[name] : super.getProperty(name)
    }

    void registerSitemeshPreprocessMode() {
    }

    void printHtmlPart(int index) {
        out << parts[index]
    }

    void createTagBody(int index, Closure body) {
        bodies[index] = body
    }

    void createClosureForHtmlPart(int part, int index) {
        bodies[index] = { -> printHtmlPart(part) }
    }

    /**
     * The line argument is ignored in this stub, while Grails uses it when it reports a tag that
     * fails.
     */
    void invokeTag(String name, String namespace, int line, Map attrs, int bodyIndex) {
        Closure content = bodies[bodyIndex]
        Closure tag = tagLibs[namespace][name].clone()
        tag.delegate = this
        tag.call(attrs, { -> out.capture(content) })
    }

    String message(Map attrs) {
        out.capture { invokeTag('message', 'g', 0, attrs, -1) }
    }

    Map getG() {
        [message: this.&message]
    }

    protected Map gTags() {
        [set: { attrs, body -> getBinding().setVariable(attrs.var, attrs.value) },
         message: { attrs, body ->
             String pattern = messages.getProperty(attrs.code as String, attrs.code as String)
             out << (attrs.args ? MessageFormat.format(pattern, attrs.args as Object[]) : pattern)
         },
         link: { attrs, body -> out << "<a href=\"${path(attrs)}\"${html(attrs, 'controller', 'action', 'id')}>${body()}</a>" },
         form: { attrs, body -> out << "<form action=\"${path(attrs)}\" method=\"post\"${html(attrs, 'controller', 'action', 'id')}>${body()}</form>" },
         hiddenField: { attrs, body -> out << "<input type=\"hidden\"${html(attrs)} />" },
         submitButton: { attrs, body -> out << "<input type=\"submit\"${html(attrs)} />" },
         select: { attrs, body ->
             List options = attrs.noSelection.collect { key, label -> option(key, label, false) }
             options += attrs.from.collect { option(it[attrs.optionKey], it[attrs.optionValue], "${it[attrs.optionKey]}" == "${attrs.value}") }
             out << "<select${html(attrs, 'from', 'optionKey', 'optionValue', 'value', 'noSelection')}>\n${options.join('\n')}\n</select>"
         }]
    }

    protected Map sitemeshTags() {
        [captureMeta: { attrs, body -> out << "<meta${html(attrs, 'gsp_sm_xmlClosingForEmptyTag')} />" },
         captureHead: { attrs, body -> out << "<head>${body()}</head>" },
         captureBody: { attrs, body -> out << "<body>${body()}</body>" },
         captureTitle: { attrs, body -> out << body() },
         wrapTitleTag: { attrs, body -> out << "<title>${body()}</title>" }]
    }

    /** /controller/action/id; the controller defaults to the page's view folder. */
    protected String path(Map attrs) {
        // Without a controller attribute, this stub takes the folder under views in the page's
        // file name, while Grails uses the controller of the current request and its URL mappings.
        String controller = attrs.controller ?: (getGroovyPageFileName() =~ /views\/([^\/]+)/)[0][1]
        ('/' + [controller, attrs.action, attrs.id].findAll { it != null }.join('/')).encodeAsHTML()
    }

    protected static String html(Map attrs, String... skipped) {
        attrs.findAll { key, value -> !(key in skipped) }.collect { key, value -> " $key=\"${value.encodeAsHTML()}\"" }.join('')
    }

    protected static String option(Object value, Object label, boolean selected) {
        "<option value=\"${value.encodeAsHTML()}\"${selected ? ' selected="selected"' : ''}>${label.encodeAsHTML()}</option>"
    }

    static void main(String[] args) {
        print render(args[0], new JsonSlurper().parse(new File(args[1])) as Map)
    }

    /** Renders the page class with the model, its services and tag libraries found as Grails finds them. */
    static String render(String pageClassName, Map model) {
        Class type = Class.forName(pageClassName)
        GroovyPage page = type.newInstance()
        Map context = [grailsApplication: [config: new ConfigSlurper().parse(load(type, 'config.properties'))]]
        File root = new File(type.protectionDomain.codeSource.location.toURI())
        List<Class> classes = []
        root.eachFileRecurse(FileType.FILES) { File file ->
            if (file.name ==~ /\w+(Service|TagLib)\.class/) classes << Class.forName((root.relativePath(file) - '.class').replace('/', '.'))
        }
        classes.findAll { it.simpleName.endsWith('Service') }.each { context[it.simpleName.uncapitalize()] = it.newInstance() }
        classes.findAll { it.simpleName.endsWith('TagLib') }.each { Class lib ->
            def tagLib = lib.newInstance()
            context.each { key, value -> if (tagLib.hasProperty(key)) tagLib[key] = value }
            page.tagLibs[lib.namespace] = tagLib
        }
        page.binding = new Binding([flash: [:]] + context + model)
        page.@messages = load(type, 'messages.properties')
        String text = type.getResource(type.simpleName + '.html').getText('UTF-8')
        page.@parts = (text =~ /(?s)@part (\d+)\n(.*?)(?=\n@part \d+\n|\n?\z)/).collect { all, index, part -> [index as int, part] }.collectEntries()
        page.init()
        page.use(HtmlCodec) { page.out.capture { page.run() } }
    }

    protected static Properties load(Class type, String name) {
        Properties values = new Properties()
        type.getResource(name)?.withInputStream { values.load(it) }
        values
    }

    /** Writes to the innermost capture, so a tag body's output can be taken as a String. */
    static class CaptureWriter extends Writer {
        final Deque<Writer> targets = new ArrayDeque<>()

        String capture(Closure content) {
            targets.push(new StringWriter())
            content?.call()
            targets.pop().toString()
        }

        void write(char[] chars, int offset, int length) { targets.peek().write(chars, offset, length) }

        void flush() {}

        void close() {}
    }

    /** HTML-encodes what the page prints as expressions. */
    static class ExpressionWriter extends Writer {
        Writer out

        void print(Object value) { out.write(value.encodeAsHTML()) }

        void write(char[] chars, int offset, int length) { out.write(chars, offset, length) }

        void flush() {}

        void close() {}
    }
}
