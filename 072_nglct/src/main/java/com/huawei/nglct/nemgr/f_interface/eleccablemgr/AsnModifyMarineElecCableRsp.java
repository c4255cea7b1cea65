/*
 * A response pairing a single result with a list of cable errors; both start as empty instances,
 * so neither field is null after construction.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyMarineElecCableRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();//0
    public AsnElecCableErrorList cableErrorList = new AsnElecCableErrorList();//1
    public AsnModifyMarineElecCableRsp(){
    }
    public AsnModifyMarineElecCableRsp(AsnModifyMarineElecCableRsp arg){
        copy(arg);
    }
}
