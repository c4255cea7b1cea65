package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Structure ASN from SEQUENCE .
 * It's not allowed to add interface here.
 */
@SuppressWarnings( "serial" )
public class QAsnIPRDFilterInfoList extends BaseFStructList<QAsnIPRDFilterInfo> {
    /**
     * This fixed serial identifier keeps serialized lists readable across builds of this class.
     */
    private static final long serialVersionUID = -7097943809017362137L;

    /**
    *Public no-argument constructor
    */
    public QAsnIPRDFilterInfoList(){
    }

    /**
    *Public copy-constructor
    */
      public QAsnIPRDFilterInfoList(final QAsnIPRDFilterInfoList arg) {
        // The element list is filled from the source list by the inherited copy.
        copy (arg);
    }
}
