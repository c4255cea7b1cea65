/*
 * Typed list of span structures, built on the framework's generic structure list.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSpanStructList extends BaseFStructList<AsnMarineSpanStruct> {
    /**
     * Fixed ID checked by Java serialization, kept constant regardless of later edits to the
     * class.
     */
    private static final long serialVersionUID = 7221892187208086772L;

    public AsnMarineSpanStructList() {
        
    }
    
    public AsnMarineSpanStructList(AsnMarineSpanStructList copyFrom) {
    	copy(copyFrom);
    }
}
