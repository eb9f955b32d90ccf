package codec;

import app.di.Codec;

/**
 * Another name of {@link app.di.Codec}, the one hidden-string helper: it adds no code of its own
 * (its callers, the footprints screen and a binding, reach Codec's methods through it).
 */
public class StringCodec extends Codec {
}
