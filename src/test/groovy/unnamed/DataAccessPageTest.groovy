/*
 * Renders the hub data access panel for a collection named Bees & Wasps and checks its occurrence,
 * statistics and alert links, including the cases where the statistics link is left out.
 */
package unnamed

import org.grails.gsp.GroovyPage
import org.junit.Test

class DataAccessPageTest {
    static String render(Map model = [:]) {
        GroovyPage.render('unnamed.gsp_collectory_hub_collectory_dataAccess_gsp', [facet: 'collection_uid', instance: [uid: 'co1', name: 'Bees & Wasps']] + model)
    }

    /**
     * Builds a grailsApplication for the model. Model entries come last in the page's Binding, so
     * this one replaces the one that render reads from config.properties for the page's own
     * expressions, while the tag libraries keep that one.
     */
    static Map config(String disableLoggerLinks, String loggerURL) {
        [config: [grails: [serverURL: 'http://localhost/c'], hub: [queryContext: 'q'], disableLoggerLinks: disableLoggerLinks, logger: [baseURL: loggerURL]]]
    }

    @Test
    void rendersThePanel() {
        String html = render()
        assert html.contains('<h4>Data access</h4>')
        assert html.count('<a href="http://localhost:8080/collectory/occurrences/search?q=collection_uid:co1&amp;fq=data_hub_uid:dh1"') == 2
        assert html.contains('<a href="http://localhost:8081/logger/co1">Download statistics</a>')
        // URLEncoder turns the colon into %3A, spaces into + and the ampersand into %26, and HTML
        // encoding then writes the separator between the parameters as &amp;.
        assert html.contains('<a href="http://localhost:8082/alerts/newRecords?query=collection_uid%3Aco1&amp;displayName=Bees+%26+Wasps" title="Get alerts for new records of Bees &amp; Wasps">Alert me about new records</a>')
        assert html.contains('<a href="http://localhost:8082/alerts/newAnnotations?query=collection_uid%3Aco1&amp;displayName=Bees+%26+Wasps" title="Get alerts for new annotations of Bees &amp; Wasps">')
    }

    @Test
    void statisticsLinkNeedsLoggerLinksOnAndABaseURL() {
        assert !render(grailsApplication: config('true', 'http://localhost/logger')).contains('Download statistics')
        assert !render(grailsApplication: config('false', '')).contains('Download statistics')
        assert render(grailsApplication: config('false', 'http://localhost/logger')).contains('<a href="http://localhost/logger/co1">')
    }
}
