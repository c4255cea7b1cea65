package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Structure ASN from SEQUENCE .
 * It's not allowed to add interface here.
 */
@SuppressWarnings( "serial" )
public class QAsnIPRDFilterRulesInfoList extends BaseFStructList<QAsnIPRDFilterRulesInfo> {
    /**
     * This fixed serial identifier keeps serialized lists readable across builds of this class.
     */
    private static final long serialVersionUID = -6203398708140162381L;

    /**
    *Public no-argument constructor
    */
    public QAsnIPRDFilterRulesInfoList(){
    }

    /**
    *Public copy-constructor
    */
      public QAsnIPRDFilterRulesInfoList(final QAsnIPRDFilterRulesInfoList arg) {
        // The element list is filled from the source list by the inherited copy.
        copy (arg);
    }
}
