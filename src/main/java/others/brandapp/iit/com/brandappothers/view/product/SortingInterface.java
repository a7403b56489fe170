/*
 * SortDialog calls this with the index of the sort order picked.
 */
package others.brandapp.iit.com.brandappothers.view.product;

public interface SortingInterface {
    void sortItemOnclick(int position);
}
