/*
 * Holds one count, read through getCount.
 */
package model;

/** The result of claiming free membership: the days given. */
public class ResultResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
