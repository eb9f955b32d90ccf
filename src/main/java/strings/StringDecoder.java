package strings;

import app.di.Codec;

/**
 * Another name of {@link app.di.Codec}, the one hidden-string helper: it adds no code of its own
 * (its callers, two bindings, reach Codec's methods through it).
 */
public class StringDecoder extends Codec {
}
