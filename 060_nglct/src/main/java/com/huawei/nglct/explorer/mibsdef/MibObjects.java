/*
 * Root object of a MIB definition file, holding the module name and the ordered list of its
 * tables. unmarshal has Castor build an instance from XML. Callers read the tables either as a
 * fresh array or as an Enumeration over the live list.
 */
package com.huawei.nglct.explorer.mibsdef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Class MibObjects: root of a MIB definition file, the tables of one MIB module.
 */
public class MibObjects implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _moduleName;

    private ArrayList<MibTable> _mibTableList = new ArrayList<MibTable>();

    public String getModuleName() {
        return this._moduleName;
    }

    public void setModuleName(final String moduleName) {
        this._moduleName = moduleName;
    }

    public void addMibTable(final MibTable vMibTable) {
        this._mibTableList.add(vMibTable);
    }

    public Enumeration enumerateMibTable() {
        return new IteratorEnumeration(this._mibTableList.iterator());
    }

    public MibTable[] getMibTable() {
        return this._mibTableList.toArray(new MibTable[this._mibTableList.size()]);
    }

    public void setMibTable(final MibTable[] mibTableArray) {
        // Copies into a new ArrayList because the list from Arrays.asList is fixed-size, and
        // addMibTable must still be able to append; a null array throws NullPointerException.
        this._mibTableList = new ArrayList<MibTable>(Arrays.asList(mibTableArray));
    }

    public static MibObjects unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (MibObjects) org.exolab.castor.xml.Unmarshaller.unmarshal(MibObjects.class, reader);
    }
}
