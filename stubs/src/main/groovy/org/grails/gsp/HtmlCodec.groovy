/* Stand-in for Grails' HTML codec: encodeAsHTML() on every value, as a category the host renders under. */
package org.grails.gsp

class HtmlCodec {
    static final Map<String, String> ENTITIES = ['&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;', "'": '&#39;']

    static String encodeAsHTML(Object value) {
        value == null ? '' : value.toString().collectReplacements { ENTITIES[it as String] }
    }
}
