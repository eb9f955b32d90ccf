/*
 * An immutable pair in which either value may be null; each getter returns the value given to the
 * constructor.
 */
package tuple;

/** Two results zipped together. */
public class ZipResult<A, B> {

    private final A first;
    private final B second;

    public ZipResult(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
