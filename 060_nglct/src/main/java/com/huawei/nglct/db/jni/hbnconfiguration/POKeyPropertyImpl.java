/*
 * Holds one key property of a PO class: its property name, type and column name. The
 * package-private constructor sets these in final fields, and the IPOKeyProperty getters read
 * them.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

/**
 * A key property of a PO class: property name, type and column.
 */
class POKeyPropertyImpl implements IPOKeyProperty {

    private final String name;

    private final String type;

    private final String columnName;

    POKeyPropertyImpl(String name, String type, String columnName) {
        this.name = name;
        this.type = type;
        this.columnName = columnName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, so a key with no column gives
        // POKeyPropertyImpl[name=id,type=long,column=null].
        return "POKeyPropertyImpl[name=" + name + ",type=" + type + ",column=" + columnName + "]";
    }
}
