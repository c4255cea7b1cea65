package com.huawei.nglct.explorer.mibsdef;

/**
 * Class MibTable: one MIB table (its leaves, indexes and row status) of a MIB definition file.
 */
public class MibTable extends com.huawei.nglct.explorer.mibsdef.MibTableType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds no state of its own; all content lives in MibTableType.
     */
    public MibTable() {
        super();
    }

    /**
     * Writes this table as XML through Castor; both forms throw instead of writing partial output
     * to the caller.
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
}
