package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Request to set the optical power baseline for listed devices and ports; the optional mission ID
 * is index 0.
 */
@NiClass
public class AsnSetOpticalPowerBaseLineReq extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iUserID;
    
    /** 1 */
    public AsnInvDevInfoList lstDevID = new AsnInvDevInfoList();
    
    /** 2 */
    public AsnSetPortInfoList oSetPortInfoLst = new AsnSetPortInfoList();
    
    /** 0 */
    @Optional(0)
    public BigInteger poProgressMissionID;
    
    /**
     * Both lists start empty; user ID and mission ID start null.
     */
    public AsnSetOpticalPowerBaseLineReq()
    {
        super();
    }
    
    public AsnSetOpticalPowerBaseLineReq(AsnSetOpticalPowerBaseLineReq another)
    {
        super();
        // Copies user, both lists and the optional mission ID.
        copy(another);
    }
    
}
