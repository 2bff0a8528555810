/*
 * Renders an HTML list of contacts. For each entry it shows the name built by collectoryService,
 * then the role, phone and fax only where they are present, then an email link from the ch tag
 * library. Expressions are HTML-encoded, and static parts are printed as they are.
 */
package unnamed

import org.grails.gsp.GroovyPage

class gsp_collectory_hub_collectory_contacts_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/collectory/_contacts.gsp" }
public Object run() {
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
// An empty contacts list skips the list markup entirely, so only part 9 is printed.
if(contacts?.size() > 0) {
printHtmlPart(0)
for( cf in (contacts) ) {
printHtmlPart(1)
expressionOut.print(collectoryService.buildName(cf?.contact))
printHtmlPart(2)
if(cf?.role) {
expressionOut.print(cf?.role)
printHtmlPart(3)
}
printHtmlPart(4)
if(cf?.contact?.phone) {
printHtmlPart(5)
expressionOut.print(cf?.contact?.phone)
printHtmlPart(3)
}
printHtmlPart(4)
if(cf?.contact?.fax) {
printHtmlPart(5)
expressionOut.print(cf?.contact?.fax)
printHtmlPart(3)
}
printHtmlPart(4)
// The closure registered here with id 3 wraps part 6, and it becomes the body of the emailLink tag
// invoked next.
createClosureForHtmlPart(6, 3)
invokeTag('emailLink','ch',11,['email':(cf?.contact?.email)],3)
printHtmlPart(7)
}
printHtmlPart(8)
}
printHtmlPart(9)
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
