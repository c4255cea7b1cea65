/*
 * Response structure holding a single return result, AsnWDMEXCList values for work and protect,
 * and an AsnSWSNCPResultList, each created empty at construction.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateSWSNCPRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnWDMEXCList workXCList = new AsnWDMEXCList();
    public AsnWDMEXCList protectXCList = new AsnWDMEXCList();
    public AsnSWSNCPResultList failSWSNCPList = new AsnSWSNCPResultList();

    public AsnCreateSWSNCPRsp()
    {

    }

    public AsnCreateSWSNCPRsp(AsnCreateSWSNCPRsp src)
    {
        // Fills the new instance from src through the inherited copy, after the field initializers
        // have run.
        this.copy(src);
    }

}
