// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): AnalyticsConnectorHandle, returned for a registered listener.
package connector;

/**
 * Has no unregister(), which Firebase's handle offers.
 */
public final class AnalyticsConnectorHandle {
}
