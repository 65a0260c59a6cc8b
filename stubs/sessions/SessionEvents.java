// Stand-in for Firebase Messaging's encoder holder (ProtoEncoderDoNotUse, served by no registry here).
package sessions;

import codec.JsonEncoder;

public final class SessionEvents {
    public static final JsonEncoder encoder = new JsonEncoder();
}
