package app.di;

/**
 * Another name of {@link app.di.Codec}, the one hidden-string helper: it adds no code of its own
 * (its callers, the view-model keys of DaggerAppComponent, reach Codec's methods through it).
 */
public class StringDecoder extends Codec {
}
