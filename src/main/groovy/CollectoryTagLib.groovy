/* Tags of the cl namespace that the pages call. */
class CollectoryTagLib {
    static namespace = 'cl'

    def grailsApplication

    /** A link to the program's home page, the configured server URL. */
    def homeLink = { attrs, body ->
        out << "<a class=\"home\" href=\"${grailsApplication.config.grails.serverURL.encodeAsHTML()}\">${message(code: 'default.home.label')}</a>"
    }
}
