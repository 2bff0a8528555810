/*
 * Renders an HTML page for choosing a country, listing the organizations found for it, and
 * importing them one at a time or all at once. run writes numbered static HTML fragments between
 * tag calls. The head block (meta, layout, title) and the body are each built as a closure and
 * passed to sitemesh capture tags. A country dropdown posts to searchForOrganizations. When
 * organizations is non-empty, the page adds an import-all form and a table in which every row is
 * its own form posting to importFromOrganization. Model values used are entityType, countryMap,
 * country, organizations and flash.message.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_collectory_dataProvider_gbiflist_gsp extends GroovyPage {
    public static final Map JSP_TAGS = new HashMap()
    public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
    public static final long LAST_MODIFIED = 1598392216000L
    /**
     * Expressions printed through expressionOut are HTML-encoded, while static fragments and tag
     * output use no codec.
     */
    public static final String EXPRESSION_CODEC = 'html'
    public static final String STATIC_CODEC = 'none'
    public static final String OUT_CODEC = 'none'
    public static final String TAGLIB_CODEC = 'none'
    String getGroovyPageFileName() { "/WEB-INF/plugins/collectory-1.9.10/grails-app/views/dataProvider/gbif/list.gsp" }
    public run() {
        Writer expressionOut = getExpressionOut()
        // Registered before any output so the later captureHead and captureBody calls can split
        // the page for the layout decorator.
        registerSitemeshPreprocessMode()
        printHtmlPart(0)
        // Body closure number 1 is passed as the body of captureHead below; each createTagBody
        // index matches the last argument of the invokeTag that renders it.
        createTagBody(1, {->
            printHtmlPart(1)
            invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':("/"),'http-equiv':("Content-Type"),'content':("text/html; charset=UTF-8")],-1)
            printHtmlPart(1)
            // The layout name comes from the skin.layout config value, so the same page can be
            // decorated differently per deployment.
            invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
            printHtmlPart(1)
            // entityName is set here so the list link's default.list.label message can use it as
            // its argument.
            invokeTag('set','g',6,['var':("entityName"),'value':(entityType)],-1)
            printHtmlPart(1)
            createTagBody(2, {->
                createTagBody(3, {->
                    expressionOut.print(message(code: 'dataProvider.gbif.import.longLabel'))
                })
                // The localized label is captured as the title first, then wrapTitleTag wraps that
                // captured title.
                invokeTag('captureTitle','sitemesh',7,[:],3)
            })
            invokeTag('wrapTitleTag','sitemesh',7,[:],2)
            printHtmlPart(2)
        })
        invokeTag('captureHead','sitemesh',13,[:],1)
        printHtmlPart(3)
        createTagBody(1, {->
            printHtmlPart(4)
            invokeTag('homeLink','cl',17,[:],-1)
            printHtmlPart(5)
            createTagBody(2, {->
                printHtmlPart(6)
                invokeTag('message','g',18,['code':("default.list.label"),'args':([entityName])],-1)
            })
            invokeTag('link','g',18,['class':("list"),'action':("list")],2)
            printHtmlPart(7)
            expressionOut.print(message(code: 'dataProvider.gbif.import.longLabel'))
            printHtmlPart(8)
            // Groovy truth check: a null or empty flash message renders no message block.
            if(flash.message) {
                printHtmlPart(9)
                expressionOut.print(flash.message)
                printHtmlPart(10)
            }
            printHtmlPart(11)
            expressionOut.print(message(code: 'dataProvider.gbif.import.desc1'))
            printHtmlPart(12)
            expressionOut.print(message(code: 'dataProvider.gbif.import.desc2'))
            printHtmlPart(13)
            expressionOut.print(message(code: 'dataProvider.gbif.import.desc3'))
            printHtmlPart(14)
            expressionOut.print(message(code: 'dataProvider.gbif.import.desc4'))
            printHtmlPart(14)
            expressionOut.print(message(code: 'dataProvider.gbif.import.desc5'))
            printHtmlPart(15)
            createTagBody(2, {->
                printHtmlPart(16)
                expressionOut.print(message(code: 'dataProvider.gbif.import.country'))
                printHtmlPart(17)
                // Options are built from countryMap entries, with each key as the submitted value
                // and each value as the label. The current country is preselected, and a NO_VALUE
                // entry heads the list. onchange submits the enclosing form, so picking a country
                // runs the search without a button.
                invokeTag('select','g',45,['name':("country"),'class':("form-control"),'from':(countryMap.entrySet()),'optionKey':("key"),'optionValue':("value"),'value':(country),'onchange':("submit()"),'noSelection':(['NO_VALUE':message(code: 'dataProvider.gbif.import.country.noselection')])],-1)
                printHtmlPart(18)
            })
            invokeTag('form','g',47,['action':("searchForOrganizations"),'controller':("dataProvider")],2)
            printHtmlPart(19)
            // Groovy truth check: a null or empty organizations collection skips both the
            // import-all form and the table.
            if(organizations) {
                printHtmlPart(20)
                createTagBody(3, {->
                    printHtmlPart(21)
                    // Carries the selected country so the import-all request applies to the same
                    // country that was searched.
                    invokeTag('hiddenField','g',52,['name':("country"),'value':(country)],-1)
                    printHtmlPart(21)
                    // The confirm dialog returns false on cancel, which stops the form from
                    // submitting.
                    invokeTag('submitButton','g',53,['name':("importAll"),'value':(message(code: 'dataProvider.gbif.import.action.importAll')),'onclick':("return confirm('${message(code: 'dataProvider.gbif.import.action.import.confirmation')}');"),'class':("pull-right")],-1)
                    printHtmlPart(22)
                })
                invokeTag('form','g',54,['action':("importAllFromOrganizations"),'controller':("dataProvider")],3)
                printHtmlPart(23)
            }
            printHtmlPart(24)
            if(organizations) {
                printHtmlPart(25)
                expressionOut.print(message(code: 'dataProvider.gbif.import.header.gbifuid'))
                printHtmlPart(26)
                expressionOut.print(message(code: 'dataProvider.gbif.import.header.title'))
                printHtmlPart(26)
                expressionOut.print(message(code: 'dataProvider.gbif.import.header.uid'))
                printHtmlPart(26)
                expressionOut.print(message(code: 'dataProvider.gbif.import.header.action'))
                printHtmlPart(27)
                // row counter used for alternating row styles
                Integer i = 0
                // Each row is wrapped in its own form, so a row's Import button posts only that
                // row's organizationKey and country.
                for( organization in (organizations) ) {
                    printHtmlPart(22)
                    createTagBody(4, {->
                        printHtmlPart(21)
                        invokeTag('hiddenField','g',71,['name':("organizationKey"),'value':(organization.key)],-1)
                        printHtmlPart(21)
                        invokeTag('hiddenField','g',72,['name':("country"),'value':(country)],-1)
                        printHtmlPart(28)
                        // The closure reads i while the row's form tag renders, which happens
                        // before i++ below. The first row (i=0) therefore gets 'odd' and the
                        // second (i=1) gets 'even'.
                        expressionOut.print( i % 2 == 0 ? 'odd' : 'even' )
                        printHtmlPart(6)
                        // A truthy lastCreated adds the highlightedRow class, and any other value
                        // leaves the class empty.
                        expressionOut.print( organization.lastCreated ? 'highlightedRow' : '' )
                        printHtmlPart(29)
                        expressionOut.print(organization.key)
                        printHtmlPart(30)
                        expressionOut.print(organization.key)
                        printHtmlPart(31)
                        expressionOut.print(organization.title)
                        printHtmlPart(32)
                        createTagBody(5, {->
                            expressionOut.print(organization.uid)
                        })
                        // The uid text links to the show action for that uid.
                        invokeTag('link','g',76,['action':("show"),'id':(organization.uid)],5)
                        printHtmlPart(32)
                        // The Import button appears only when statusAvailable is truthy. Otherwise
                        // the row's form is still emitted, but it has no submit button.
                        if(organization.statusAvailable) {
                            invokeTag('submitButton','g',77,['name':("import"),'value':(message(code: 'dataProvider.gbif.import.action.import'))],-1)
                        }
                        printHtmlPart(33)
                    })
                    invokeTag('form','g',79,['action':("importFromOrganization"),'controller':("dataProvider")],4)
                    printHtmlPart(34)
                    i++
                }
                printHtmlPart(35)
            }
            printHtmlPart(36)
        })
        invokeTag('captureBody','sitemesh',86,[:],1)
        printHtmlPart(37)
    }

    @Override
    protected void init() {
        // Assigns the empty JSP_TAGS map because the page uses no JSP tag libraries.
        this.jspTags = JSP_TAGS
    }
}
