package com.huawei.nglct.explorer.mibsdef;

/**
 * Class Index: an index column of a MIB table.
 */
public class Index implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setName is called.
     */
    private String _name;

    public String getName() {
        return this._name;
    }

    public void setName(final String name) {
        this._name = name;
    }
}
