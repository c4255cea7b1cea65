package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Structure ASN from SEQUENCE .
 * It's not allowed to add interface here.
 */
@SuppressWarnings( "serial" )
public class QAsnIPRDFilterNameIndexList extends BaseFStructList<QAsnIPRDFilterNameIndex> {
    /**
     * This fixed serial identifier keeps serialized lists readable across builds of this class.
     */
    private static final long serialVersionUID = 8732525691315587642L;

    /**
    *Public no-argument constructor
    */
    public QAsnIPRDFilterNameIndexList(){
    }

    /**
    *Public copy-constructor
    */
      public QAsnIPRDFilterNameIndexList(final QAsnIPRDFilterNameIndexList arg) {
        // The element list is filled from the source list by the inherited copy.
        copy (arg);
    }
}
