package com.google.protobuf;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over map entries that forwards every call to the wrapped iterator.
 */
class z_2 implements Iterator {
    private Iterator v;
    public z_2(Iterator delegate){
        this.v = delegate;
    }

    @Override
    public Map.Entry next() {
        // Throws ClassCastException if the wrapped iterator yields anything but a Map.Entry.
        Map.Entry entry = (Map.Entry) v.next();
        // The value is read once before the entry is handed out
        entry.getValue();
        return entry;
    }

    @Override
    public boolean hasNext() {
        return v.hasNext();
    }

    @Override
    public void remove() {
        // Removal goes to the wrapped iterator, so it follows that iterator's rules.
        v.remove();
    }
}
