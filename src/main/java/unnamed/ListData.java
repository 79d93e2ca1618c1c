/*
 * Plain holder that pairs a list of items with a group. The getters return the stored list itself,
 * so changes made by callers show through.
 */
package unnamed;

import java.util.ArrayList;

public class ListData {
    private ArrayList<ListItem> items;
    private ListGroup group;

    public ArrayList<ListItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ListItem> items) {
        this.items = items;
    }

    public ListGroup getGroup() {
        return group;
    }

    public void setGroup(ListGroup group) {
        this.group = group;
    }

}
