/*
 * Base for value items, tagging each as string or object type with an integer code.
 */
package com.huawei.uflight.util;

class ValueItem {

    public static final int STRING_TYPE = 2;

    public static final int OBJECT_TYPE = 1;

    private int type;

    protected ValueItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
