package android.support.v4.c;

import android.util.Log;

import java.io.Writer;

/**
 * Writer that sends text to the Android log under the given tag, one log entry per line. A partial
 * last line waits in the buffer until flush or close.
 */
public final class LogWriter extends Writer {
    private StringBuilder a;
    private final String b;

    public LogWriter(String tag)  {
        this.a = new StringBuilder(128);
        this.b = tag;
    }

    // Logs the buffered line, if any, and empties the buffer
    private void a() {
        if (this.a.length() > 0) {
            Log.d(this.b, this.a.toString());
            this.a.delete(0, this.a.length());
        }
    }

    @Override
    public final void close() {
        a();
    }

    @Override
    public final void flush() {
        a();
    }

    @Override
    public final void write(char[] buf,  int offset,  int count) {
        for (int index = offset; index < offset + count; index++) {
            char c = buf[index];
            // The newline itself is never logged. Blank lines produce no log entry, because a()
            // skips an empty buffer.
            if (c == '\n') {
                a();
            } else {
                this.a.append(c);
            }
        }
    }
}
