/*
 * Request to set thresholds for a list of monitored objects on behalf of a user, with an optional
 * mission ID tagged 2 in tag class 0 and the threshold list.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmSetBsThresholdReq extends BaseFStruct
{
    public BigInteger userID;
    
    /**
     * missionID is the only optional member and stays null unless set.
     */
    @Optional(value = 2, tagClass = 0)
    public BigInteger missionID;    
    
    public AsnPfmMonObjIDList monIDList = new AsnPfmMonObjIDList();
    public AsnPfmBsThresholdList thrList = new AsnPfmBsThresholdList();
    
    public AsnPfmSetBsThresholdReq(){}

    public AsnPfmSetBsThresholdReq(AsnPfmSetBsThresholdReq v)
    {
        this.copy(v);
    }
}
