/*
 * Plain holder for a titled list of items. The setters keep the passed list by reference, and
 * every field stays null until it is set.
 */
package unnamed;

import java.util.ArrayList;

public class ListGroup {
    private String title;
    private ArrayList<ListItem> items;

    public String getTitle() {
        return title;
    }
    
    public ArrayList<ListItem> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<ListItem> list2) {
        this.items = list2;
    }
}
