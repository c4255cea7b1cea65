/*
 * Struct that names a resource by strFDN and strMOC byte strings plus an int neID, with one
 * optional poSerialNum field.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnUniResID extends BaseFStruct
{

    public AsnUniResID()
    {
    }

    public AsnUniResID(AsnUniResID arg)
    {
        copy(arg);
    }

    public byte[] strFDN;
    
    public byte[] strMOC;
    
    public int neID;
    
    @Optional(value = 0, tagClass = 2)
    public byte[] poSerialNum;

}
