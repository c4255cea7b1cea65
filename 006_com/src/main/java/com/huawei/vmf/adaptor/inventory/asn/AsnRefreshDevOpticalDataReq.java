/*
 * Request to refresh optical data for devices. iUserID and the lstDevID list, which starts empty,
 * are mandatory. poProgressMissionID is the only @Optional field, at index 0, and stays null when
 * no mission ID is given.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnRefreshDevOpticalDataReq extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iUserID;
    
    /** 1 */
    public AsnInvDevInfoList lstDevID = new AsnInvDevInfoList();
    
    /** 0 */
    @Optional(0)
    public BigInteger poProgressMissionID;
    
    public AsnRefreshDevOpticalDataReq()
    {
        super();
    }
    
    public AsnRefreshDevOpticalDataReq(AsnRefreshDevOpticalDataReq another)
    {
        super();
        copy(another);
    }
    
}
