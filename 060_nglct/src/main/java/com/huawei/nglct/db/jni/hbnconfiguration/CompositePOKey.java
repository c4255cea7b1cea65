/*
 * Holds a key made of several properties and hands them out through a new cursor-based iterator on
 * each iterator() call. The list passed in is kept by reference, and the iterator reads its size
 * and elements on every call, so it sees the list as it is at that moment.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import java.util.List;

class CompositePOKey implements IPOKey {

    private List<IPOKeyProperty> keys = null;

    /**
     * @param keys
     *            keys
     */
    CompositePOKey(List<IPOKeyProperty> keys) {
        super();
        this.keys = keys;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.db.jni.hbnconfiguration.IPOKey#iterator()
     */
    @Override
    public IPropertyIterator iterator() {
        return new CompositeKeyIterator();
    }

    private class CompositeKeyIterator implements IPropertyIterator {

        int cursor = 0; // index of next element to return

        /*
         * (non-Javadoc)
         * 
         * @see com.huawei.nglct.db.jni.hbnconfiguration.IPropertyIterator#hasNext()
         */
        @Override
        public boolean hasNext() {
            return this.cursor < size();
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.huawei.nglct.db.jni.hbnconfiguration.IPropertyIterator#next()
         */
        @Override
        public IPOKeyProperty next() {
            // next() does not check hasNext(); past the end the list's get throws
            // IndexOutOfBoundsException, e.g. on a two-part key the third call asks for index 2.
            IPOKeyProperty key = get(this.cursor++);
            return key;
        }

    }

    private int size() {
        return this.keys.size();
    }

    private IPOKeyProperty get(int index) {
        return this.keys.get(index);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CompositePOKey [keys=");
        builder.append(this.keys);
        builder.append("]");
        return builder.toString();
    }

}
