/*
 * Structure grouping two AsnWDMEXC values, workXC and protectXC, each built at construction; the
 * copy constructor fills from src through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSWSNCP extends BaseFStruct
{
    public AsnWDMEXC workXC = new AsnWDMEXC();
    public AsnWDMEXC protectXC = new AsnWDMEXC();

    public AsnSWSNCP()
    {

    }

    public AsnSWSNCP(AsnSWSNCP src)
    {
        this.copy(src);
    }

}
