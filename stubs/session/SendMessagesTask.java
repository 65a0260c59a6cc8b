// Stand-in for Firebase Sessions internals (SessionLifecycleClient's send coroutine, served by no registry here):
// sends the queued lifecycle messages in order. With no sessions service here, it keeps them.
package session;

import android.os.Message;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SendMessagesTask implements Function2 {
    public static final ArrayList<Message> sent = new ArrayList<>();
    public final Object client;
    public final ArrayList messages;

    public SendMessagesTask(Object client, ArrayList messages, Continuation continuation) {
        this.client = client;
        this.messages = messages;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        synchronized (sent) {
            sent.addAll(messages);
        }
        return Unit.INSTANCE;
    }
}
