package mobilebao;

/**
 * Stand-in for the native mobilebao library's extension object: the app passes a fresh one to
 * {@link Mobilebao#getMyUrlByAz}; it carries nothing.
 */
public class MobileExt {
}
