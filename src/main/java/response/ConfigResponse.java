package response;

/** The app config (the app reads no field of it). */
public class ConfigResponse {
}
