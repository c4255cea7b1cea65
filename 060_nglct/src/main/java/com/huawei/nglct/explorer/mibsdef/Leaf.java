/*
 * Bean for one column of a MIB table, holding its name, OID and syntax type as plain properties
 * that stay null until they are set.
 */
package com.huawei.nglct.explorer.mibsdef;

import com.huawei.nglct.explorer.mibsdef.types.Syntaxtype;

/**
 * Class Leaf: a column of a MIB table, with its name, OID and syntax.
 */
public class Leaf implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles that leave
     * the fields unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String _name;

    private String _oid;

    private Syntaxtype _syntax;

    public String getName() {
        return this._name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public String getOid() {
        return this._oid;
    }

    public void setOid(final String oid) {
        this._oid = oid;
    }

    public Syntaxtype getSyntax() {
        return this._syntax;
    }

    public void setSyntax(final Syntaxtype syntax) {
        this._syntax = syntax;
    }
}
