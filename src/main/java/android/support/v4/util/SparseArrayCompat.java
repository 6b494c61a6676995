/*
 * Stores objects under int keys in two parallel arrays whose first mSize slots are in use. Removal
 * is lazy: slots holding the DELETED sentinel stay in place while mGarbage is set. keyAt, valueAt
 * and size each run gc first, so callers only ever see live entries. clear empties the map at once
 * without going through gc.
 */
package android.support.v4.util;

/**
 * Parallel arrays: key mKeys[i] goes with value mValues[i], and the first mSize slots are live.
 * While mGarbage is set, some values may be DELETED, so every index-based read compacts first and
 * indexes count live entries only.
 */
public final class SparseArrayCompat {
    private static final Object DELETED;
    private boolean mGarbage;
    private int[] mKeys;
    private int mSize;
    private Object[] mValues;

    static {
        // A private sentinel compared by identity, so no value stored from outside can equal it.
        DELETED = new Object();
    }

    // Compacts the arrays by dropping entries marked as deleted
    private void gc() {
        int count = this.mSize;
        int[] keys = this.mKeys;
        Object[] values = this.mValues;
        // Surviving pairs slide down in their original order. For example, keys 1,2,3 with the
        // value of 2 deleted end as 1,3 and mSize becomes 2.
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
        // Clearing the flag lets later reads skip gc until a slot is marked again.
        this.mGarbage = false;
        this.mSize = newIndex;
    }

    public final int keyAt( int index) {
        if (this.mGarbage) {
            gc();
        }
        // index must be below size(). Slots past mSize keep old keys and are not checked here.
        return this.mKeys[index];
    }

    public final void clear() {
        int count = this.mSize;
        Object[] values = this.mValues;
        // Values are nulled so they can be collected. Old keys can stay because mSize = 0 hides
        // them.
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        this.mSize = 0;
        // No slot below mSize 0 can hold DELETED, so there is nothing left for gc to do.
        this.mGarbage = false;
    }

    public final int size() {
        if (this.mGarbage) {
            gc();
        }
        return this.mSize;
    }

    public final Object valueAt( int index) {
        if (this.mGarbage) {
            gc();
        }
        return this.mValues[index];
    }
}
