/* Stand-in for the older Grails page base class: the page host here is org.grails.gsp.GroovyPage. */
package org.codehaus.groovy.grails.web.pages

abstract class GroovyPage extends org.grails.gsp.GroovyPage {
}
