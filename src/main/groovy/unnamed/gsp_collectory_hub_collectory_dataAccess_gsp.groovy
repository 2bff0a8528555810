/*
 * Renders a data-access panel for one instance. It shows a localized title and two links built
 * from the configured server URL, the facet, instance.uid and the hub query context. A
 * download-statistics link appears only when logger links are enabled and a logger base URL is
 * set. Last come record and annotation alert links, each queried by facet and uid and labelled
 * with instance.name.
 */
package unnamed

import org.grails.gsp.GroovyPage

class gsp_collectory_hub_collectory_dataAccess_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/collectory/_dataAccess.gsp" }
public Object run() {
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
invokeTag('message','g',2,['code':("dataAccess.title")],-1)
printHtmlPart(1)
expressionOut.print(grailsApplication.config.grails.serverURL)
printHtmlPart(2)
expressionOut.print(facet)
printHtmlPart(3)
expressionOut.print(instance.uid)
printHtmlPart(4)
expressionOut.print(grailsApplication.config.hub.queryContext)
printHtmlPart(5)
expressionOut.print(grailsApplication.config.grails.serverURL)
printHtmlPart(2)
expressionOut.print(facet)
printHtmlPart(3)
expressionOut.print(instance.uid)
printHtmlPart(4)
expressionOut.print(grailsApplication.config.hub.queryContext)
printHtmlPart(6)
invokeTag('message','g',6,['code':("dataAccess.view.records")],-1)
printHtmlPart(7)
// When disableLoggerLinks converts to true, this block is skipped whatever logger.baseURL holds.
// An empty or missing baseURL also skips it by Groovy truth.
if(!grailsApplication.config.disableLoggerLinks.toBoolean() && grailsApplication.config.logger.baseURL) {
printHtmlPart(8)
expressionOut.print(grailsApplication.config.logger.baseURL)
printHtmlPart(9)
expressionOut.print(instance.uid)
printHtmlPart(10)
invokeTag('message','g',10,['code':("dataAccess.download.stats")],-1)
printHtmlPart(11)
}
printHtmlPart(12)
// The query is facet and uid joined by a colon, so facet "f" with uid "x1" gives "f:x1". The alt
// text is the localized prefix, a space, then the name.
invokeTag('createNewRecordsAlertsLink','ch',14,['query':("${facet}:${instance.uid}"),'displayName':(instance.name),'linkText':(g.message(code: 'dataAccess.alert.records.alt')),'altText':("${g.message(code: 'dataAccess.alert.records')} ${instance.name}")],-1)
printHtmlPart(12)
invokeTag('createNewAnnotationsAlertsLink','ch',17,['query':("${facet}:${instance.uid}"),'displayName':(instance.name),'linkText':(g.message(code: 'dataAccess.alert.annotations.alt')),'altText':("${g.message(code: 'dataAccess.alert.annotations')} ${instance.name}")],-1)
printHtmlPart(13)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1532477355000L
public static final String EXPRESSION_CODEC = 'html'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'none'
public static final String TAGLIB_CODEC = 'none'
}
