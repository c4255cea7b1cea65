/*
 * A list type whose elements are AsnPFEElecInfo; the copy constructor fills it from arg through
 * the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPFEElecInfoList extends BaseFStructList<AsnPFEElecInfo> {

    private static final long serialVersionUID = -2974840806660738996L;

    public AsnPFEElecInfoList(){
    }
    public AsnPFEElecInfoList(AsnPFEElecInfoList arg){
        copy(arg);
    }
}
