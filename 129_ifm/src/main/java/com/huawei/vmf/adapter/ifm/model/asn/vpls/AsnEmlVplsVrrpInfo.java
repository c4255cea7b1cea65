/*
 * Plain record for one VRRP entry. It holds an interface name as raw bytes and three big-integer
 * ids, and all four fields stay null until they are assigned.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlVplsVrrpInfo extends BaseFStruct{
    public byte[] strIfName;
    public BigInteger iVrId;
    public BigInteger iDevID;
    public BigInteger iVrrpType;

    public AsnEmlVplsVrrpInfo()
    {
        super();
    }
    
    public AsnEmlVplsVrrpInfo(AsnEmlVplsVrrpInfo objcopy)
    {
        super();
        // Field initializers have already run when the inherited copy pulls values from objcopy.
        this.copy(objcopy);
    }
}
