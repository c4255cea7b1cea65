/*
 * Response structure pairing a single return result with an AsnWDMEXCList and an
 * AsnWDMEXCResultList, all three created empty at construction.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnManageWDMEXCRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnWDMEXCList xcList = new AsnWDMEXCList();
    public AsnWDMEXCResultList failXCList = new AsnWDMEXCResultList();

    public AsnManageWDMEXCRsp()
    {

    }

    public AsnManageWDMEXCRsp(AsnManageWDMEXCRsp src)
    {
        // Filled from src through the inherited copy.
        this.copy(src);
    }

}
