// Stand-in for Firebase's ProtobufEncoder (firebase-encoders-proto, served by no registry here): writes a message to a stream.
// The stand-in writes the message's text form as UTF-8.
package codec;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class JsonEncoder {
    public void encode(Object message, OutputStream out) throws IOException {
        out.write(String.valueOf(message).getBytes(StandardCharsets.UTF_8));
    }
}
