/*
 * A list type whose elements are AsnMarineElecCable; the copy constructor fills the new list from
 * arg through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineElecCableList extends BaseFStructList<AsnMarineElecCable> {

    private static final long serialVersionUID = 339602903126356483L;

    public AsnMarineElecCableList(){
    }
    public AsnMarineElecCableList(AsnMarineElecCableList arg){
        copy(arg);
    }
}
