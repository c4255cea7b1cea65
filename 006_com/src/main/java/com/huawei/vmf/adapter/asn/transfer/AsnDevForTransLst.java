package com.huawei.vmf.adapter.asn.transfer;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Structure ASN from SEQUENCE .
 * It's not allowed to add interface here.
 */
@SuppressWarnings( "serial" )
public class AsnDevForTransLst extends BaseFStructList<AsnDevForTrans> {
    /**
     * This fixed serial identifier keeps serialized device lists readable across builds of this
     * class.
     */
    private static final long serialVersionUID = 1921400313203412879L;

    /**
    *Public no-argument constructor
    */
    public AsnDevForTransLst(){
    }

    /**
    *Public copy-constructor
    */
      public AsnDevForTransLst(final AsnDevForTransLst arg) {
        // The element list is filled from the source list by the inherited copy.
        copy (arg);
    }
}
