/*
 * Renders the GBIF organization import page for data providers with a fixed base model and checks
 * its HTML: the title, the list link, the search and import forms, the country select, the table
 * rows and the flash message. Each test passes only the entries it varies, and the helper merges
 * them over the base map, so a test that gives its own country or countryMap would win over the
 * base.
 */
import org.grails.gsp.GroovyPage
import org.junit.Test

class GbifListPageTest {
    static String render(Map model) {
        GroovyPage.render('gsp_collectory_dataProvider_gbiflist_gsp', [entityType: 'DataProvider', countryMap: [AUS: 'Australia', NZL: 'New Zealand'], country: 'NZL'] + model)
    }

    @Test
    void rendersTheImportPage() {
        String html = render(flash: [message: 'Found <2>'], organizations: [[key: 'k1', title: 'A & B', uid: 'dp1', statusAvailable: true]])
        assert html.contains('<title>Import data providers from GBIF organizations</title>')
        assert html.contains('<a href="/dataProvider/list" class="list"> DataProvider List</a>')
        // The flash message is HTML-encoded, so <2> comes out as &lt;2&gt;.
        assert html.contains('<div class="message">Found &lt;2&gt;</div>')
        assert html.contains('<form action="/dataProvider/searchForOrganizations" method="post">')
        // The noSelection entry comes first, then countryMap in its own order, and NZL is selected
        // because the base model's country is NZL.
        assert html.contains('<option value="NO_VALUE">Select a country</option>\n<option value="AUS">Australia</option>\n<option value="NZL" selected="selected">')
        assert html.contains('<form action="/dataProvider/importAllFromOrganizations" method="post">\n<input type="hidden" name="country" value="NZL" />')
        assert html.contains('<form action="/dataProvider/importFromOrganization" method="post">\n<input type="hidden" name="organizationKey" value="k1" />')
        assert html.contains('<td>A &amp; B</td>\n<td><a href="/dataProvider/show/dp1">dp1</a></td>')
    }

    @Test
    void rowsAlternateAndShowImportOnlyWhereAvailable() {
        String html = render(organizations: [[key: 'k1', lastCreated: true, statusAvailable: true], [key: 'k2'], [key: 'k3']])
        // Only the first row has lastCreated, so only it gets highlightedRow, and the other rows
        // keep a trailing space after odd or even.
        assert (html =~ /<tr class="([^"]*)">/).collect { it[1] } == ['odd highlightedRow', 'even ', 'odd ']
        // Only k1 has statusAvailable, so exactly one import button is expected.
        assert html.count('name="import"') == 1
    }

    @Test
    void noOrganizationsNoFlashGiveNeitherFormsNorMessage() {
        [[organizations: []], [:]].each { Map model ->
            String html = render(model)
            assert !html.contains('importAll') && !html.contains('<table') && !html.contains('class="message"')
            assert html.contains('searchForOrganizations')
        }
    }
}
