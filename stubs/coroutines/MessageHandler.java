// Stand-in for an outside internal message handler (not served): handles one posted message.
package coroutines;

import handlers.MainHandlerMessage;

public interface MessageHandler extends MessageSink {
    void handle(MainHandlerMessage message);
}
