package android.support.v4.c;

/**
 * Parallel arrays: key c[i] goes with value e[i], and the first d slots are live. While b is set,
 * some values may be DELETED, so every index-based read compacts first and indexes count live
 * entries only.
 */
public final class c {
    private static final Object DELETED;
    private boolean b;
    private int[] c;
    private int d;
    private Object[] e;

    static {
        DELETED = new Object();
    }

    // Compacts the arrays by dropping entries marked as deleted
    private void gc() {
        int count = this.d;
        int[] keys = this.c;
        Object[] values = this.e;
        // Surviving pairs slide down in their original order. For example, keys 1,2,3 with the
        // value of 2 deleted end as 1,3 and d becomes 2.
        int newIndex = 0;
        int next = 0;
        while (true) {
            int index = next;
            if (index >= count) {
                break;
            }
            Object obj = values[index];
            if (obj != DELETED) {
                if (index != newIndex) {
                    keys[newIndex] = keys[index];
                    values[newIndex] = obj;
                }
                newIndex++;
            }
            next = index + 1;
        }
        this.b = false;
        this.d = newIndex;
    }

    public final int keyAt( int index) {
        if (this.b) {
            gc();
        }
        return this.c[index];
    }

    public final void clear() {
        int count = this.d;
        Object[] values = this.e;
        // Values are nulled so they can be collected. Old keys can stay because d = 0 hides them.
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        this.d = 0;
        this.b = false;
    }

    public final int size() {
        if (this.b) {
            gc();
        }
        return this.d;
    }

    public final Object valueAt( int index) {
        if (this.b) {
            gc();
        }
        return this.e[index];
    }
}
