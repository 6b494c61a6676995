package android.support.v4.util;

import android.util.Log;

import java.io.Writer;

/**
 * Writer that sends text to the Android log under the given tag, one log entry per line. A partial
 * last line waits in the buffer until flush or close.
 */
public final class LogWriter extends Writer {
    private StringBuilder mBuilder;
    private final String mTag;

    public LogWriter(String tag)  {
        this.mBuilder = new StringBuilder(128);
        this.mTag = tag;
    }

    // Logs the buffered line, if any, and empties the buffer
    private void flushBuilder() {
        if (this.mBuilder.length() > 0) {
            Log.d(this.mTag, this.mBuilder.toString());
            this.mBuilder.delete(0, this.mBuilder.length());
        }
    }

    @Override
    public final void close() {
        flushBuilder();
    }

    @Override
    public final void flush() {
        flushBuilder();
    }

    @Override
    public final void write(char[] buf,  int offset,  int count) {
        for (int index = offset; index < offset + count; index++) {
            char c = buf[index];
            // The newline itself is never logged. Blank lines produce no log entry, because
            // flushBuilder() skips an empty buffer.
            if (c == '\n') {
                flushBuilder();
            } else {
                this.mBuilder.append(c);
            }
        }
    }
}
