// Stand-in for Play Core asset-pack extraction internals (outside internal, not served).
package extraction;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.PlayLogger;
import playcore.Provider2;

public class Extractor {
    public static final PlayLogger LOG = new PlayLogger("ExtractorLooper");
    public Provider2 provider;
    public final AtomicBoolean looping = new AtomicBoolean();
    public TaskQueue taskQueue;
    public Handler streamHandler, chunkHandler, directoryHandler, segmentHandler, archiveHandler;

    public void handleError(int index, Exception e) {
    }

    public interface TaskQueue {
        ExtractionTask next() throws ExtractionException;
    }

    public interface Handler {
        void handle(ExtractionTask task);
    }
}
