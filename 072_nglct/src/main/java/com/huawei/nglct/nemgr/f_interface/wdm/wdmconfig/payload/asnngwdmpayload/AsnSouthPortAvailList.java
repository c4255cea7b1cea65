/*
 * Typed list of AsnSouthPort entries built on BaseFStructList, with an empty constructor and a
 * copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSouthPortAvailList extends BaseFStructList<AsnSouthPort>
{
    /**
     * Fixed serialVersionUID keeps this class's serialized form compatible across recompiles.
     */
    private static final long serialVersionUID = 6090300717878855L;

    public AsnSouthPortAvailList()
    {

    }

    public AsnSouthPortAvailList(AsnSouthPortAvailList src)
    {
        this.copy(src);
    }

}
