/*
 * Holds one PO collection's name, element type and key. The package-private constructor sets these
 * once in final fields, and the IPOCollection getters read them.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

/**
 * A collection of a PO class: its name, element type and key.
 */
class POCollectionImpl implements IPOCollection {

    private final String name;

    private final String elementType;

    private final IPOKey key;

    POCollectionImpl(String name, String elementType, IPOKey key) {
        this.name = name;
        this.elementType = elementType;
        this.key = key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getElementType() {
        return elementType;
    }

    @Override
    public IPOKey getKey() {
        return key;
    }
}
