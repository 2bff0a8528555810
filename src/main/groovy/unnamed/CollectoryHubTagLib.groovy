package unnamed

/* Tags of the ch namespace that the pages call. */
class CollectoryHubTagLib {
    static namespace = 'ch'

    def grailsApplication

    /** A mailto link around the body; nothing for an empty email. */
    def emailLink = { attrs, body ->
        if (attrs.email) {
            out << "<a href=\"mailto:${attrs.email.encodeAsHTML()}\">${body()}</a>"
        }
    }

    def createNewRecordsAlertsLink = { attrs, body ->
        out << alertsLink('newRecords', attrs)
    }

    def createNewAnnotationsAlertsLink = { attrs, body ->
        out << alertsLink('newAnnotations', attrs)
    }

    /** A link to the alerts address that asks for alerts of the kind for the query. */
    protected String alertsLink(String kind, Map attrs) {
        String url = "${grailsApplication.config.alerts.baseURL}/${kind}?query=${URLEncoder.encode(attrs.query as String, 'UTF-8')}" +
            "&displayName=${URLEncoder.encode(attrs.displayName as String, 'UTF-8')}"
        "<a href=\"${url.encodeAsHTML()}\" title=\"${attrs.altText.encodeAsHTML()}\">${attrs.linkText.encodeAsHTML()}</a>"
    }
}
