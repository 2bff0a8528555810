package unnamed

class CollectoryService {
    /** The contact's title, first and last name that are present, joined by spaces. */
    String buildName(contact) {
        [contact?.title, contact?.firstName, contact?.lastName].findAll().join(' ')
    }
}
