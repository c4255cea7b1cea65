/*
 * Typed list of line endpoint structures, built on the framework's generic structure list.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineLineStructList extends BaseFStructList<AsnMarineLineStruct> {
    /**
     * Fixed ID that Java serialization checks when reading stored instances back.
     */
    private static final long serialVersionUID = -4392051259362553743L;

    public AsnMarineLineStructList() {
        
    }
    
    public AsnMarineLineStructList(AsnMarineLineStructList copyFrom) {
    	copy(copyFrom);
    }
}
