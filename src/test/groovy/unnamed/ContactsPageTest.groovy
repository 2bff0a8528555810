/*
 * Renders the hub contacts page and checks how each contact's name, role, phone, fax and email
 * appear there, and that the service's name builder joins only the name parts that are present.
 */
package unnamed

import org.grails.gsp.GroovyPage
import org.junit.Test

class ContactsPageTest {
    static String render(Map model) {
        GroovyPage.render('unnamed.gsp_collectory_hub_collectory_contacts_gsp', model)
    }

    @Test
    void rendersTheContacts() {
        String html = render(contacts: [[role: 'Curator', contact: [title: 'Dr', firstName: 'Ann', lastName: 'Lee', phone: '123', fax: '456', email: 'ann@x.org']]])
        assert html.contains('<span class="contactName">Dr Ann Lee</span><br/>\nCurator<br/>\n 123<br/>\n 456<br/>\n<a href="mailto:ann@x.org">Email</a>')
    }

    @Test
    void leavesOutWhatIsNotGiven() {
        String html = render(contacts: [[contact: [lastName: 'Tan']]])
        // With only a last name, the role, phone, fax and mailto lines are all left out, and only
        // an empty line comes before the item ends.
        assert html.contains('<span class="contactName">Tan</span><br/>\n\n</li>')
        assert render(contacts: []) == '\n' && render([:]) == '\n'
    }

    @Test
    void buildNameJoinsThePartsPresent() {
        CollectoryService service = new CollectoryService()
        assert service.buildName([firstName: 'Ann', lastName: 'Lee']) == 'Ann Lee'
        assert service.buildName([title: 'Dr', lastName: 'Lee']) == 'Dr Lee'
        // A null contact gives three nulls through safe navigation, findAll drops them, and the
        // join gives an empty string.
        assert service.buildName(null) == ''
    }
}
