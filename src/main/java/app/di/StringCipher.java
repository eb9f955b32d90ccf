package app.di;

/**
 * Another name of {@link app.di.Codec}, the one hidden-string helper: it adds no code of its own
 * (its callers, LocationSessionManager and UserRepository, reach Codec's methods through it).
 */
public class StringCipher extends Codec {
}
