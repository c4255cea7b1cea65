/*
 * A query response pairing a single result with an AsnPFEElecInfoList; both start as empty
 * instances, and the copy constructor fills them from arg.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryPFEElecInfoRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();//0
    public AsnPFEElecInfoList pfeElecInfoList = new AsnPFEElecInfoList();//1
    public AsnQueryPFEElecInfoRsp(){
    }
    public AsnQueryPFEElecInfoRsp(AsnQueryPFEElecInfoRsp arg){
        copy(arg);
    }
}
