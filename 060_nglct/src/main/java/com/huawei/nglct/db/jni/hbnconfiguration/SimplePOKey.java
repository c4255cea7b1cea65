/*
 * Key of exactly one property, whose iterator yields that property once.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

class SimplePOKey implements IPOKey{

    private IPOKeyProperty key = null;

    /**
     * @param keyProperty
     *            the single key property
     */
    public SimplePOKey(IPOKeyProperty keyProperty) {
        this.key = keyProperty;
    }

    @Override
    public IPropertyIterator iterator() {
        return new SimplePOIterator();
    }

    private class SimplePOIterator implements IPropertyIterator {

        int cursor = 0; // index of next element to return

        @Override
        public boolean hasNext() {

            // Returns true only before the first next(); next() does not check it, so further
            // calls keep returning the same property.
            return this.cursor == 0;
        }

        @Override
        public IPOKeyProperty next() {
            this.cursor++;
            return SimplePOKey.this.key;
        }

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SimplePOKey [");
        builder.append("key=");
        builder.append(this.key);
        builder.append("]");
        return builder.toString();
    }

}
