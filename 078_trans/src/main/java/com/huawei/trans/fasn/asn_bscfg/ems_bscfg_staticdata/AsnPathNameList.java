/*
 * List of AsnPathName records on the framework's generic struct list, with a copy constructor that
 * takes its content from another list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPathNameList extends BaseFStructList<AsnPathName> {

    /**
     * Serialization id kept fixed so that serialized forms stay readable.
     */
    private static final long serialVersionUID = 6513598981171174662L;



    public AsnPathNameList() {
        super();
    }

    public AsnPathNameList(final AsnPathNameList arg) {
        super();
        copy(arg);
    }



}
