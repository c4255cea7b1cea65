/*
 * Carries the data for creating an NE as public fields on a BaseFStruct marked @NiClass: ids, name
 * and memo bytes, a gateway setting, neUser and password bytes, a pre-configuration flag, parent
 * ids and x/y position, plus four optional extras. The copy constructor fills fields through the
 * inherited copy(arg), and toString turns the fields into text.
 */
package com.huawei.trans.asn.ne;

import com.huawei.trans.asn.base.data.configuration.AsnGateWaySetting;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Arrays;

@NiClass
public class AsnCreateNEReq extends BaseFStruct {
    public AsnCreateNEReq()
    {
    }

    public AsnCreateNEReq( AsnCreateNEReq arg )
    {
        copy(arg) ;
    }

    public BigInteger userID ;
    public BigInteger type ;
    public BigInteger neID ;
    public BigInteger phyID ;
    public byte[] name ;
    public byte[] memo ;
    /**
     * gateWaySetting starts as an empty AsnGateWaySetting, while every other object and array
     * field starts null.
     */
    public AsnGateWaySetting gateWaySetting = new AsnGateWaySetting() ;
    public byte[] neUser ;
    public byte[] password ;
    public int status ;
    public boolean isPreConfig ;
    public BigInteger neVersion ;
    public byte[] tNodeType ;
    public byte[] parentSubmapID ;
    public byte[] parentViewID ;
    public BigInteger posX ;
    public BigInteger posY ;
    public BigInteger odwdmNEID ;

    @Optional( value = 0, tagClass = 2 )
    public AsnNVSList nExAttribList ;

    @Optional( value = 1, tagClass = 2 )
    public BigInteger clientIPAddr ;

    @Optional( value = 2, tagClass = 2 )
    public byte[] physicalLocation ;

    @Optional( value = 3, tagClass = 2 )
    public AsnVRPV8SnmpPara snmpPara ;

    @Override
    public String toString()
    {
        // Byte arrays go through Arrays.toString, so a name holding bytes 65 and 66 prints as [65,
        // 66] and a null array as null; password is the one field left out of the string.
        return "AsnCreateNEReq{" +
                "userID=" + userID +
                ", type=" + type +
                ", neID=" + neID +
                ", phyID=" + phyID +
                ", name=" + Arrays.toString( name ) +
                ", memo=" + Arrays.toString( memo ) +
                ", gateWaySetting=" + gateWaySetting +
                ", neUser=" + Arrays.toString( neUser ) +
                ", status=" + status +
                ", isPreConfig=" + isPreConfig +
                ", neVersion=" + neVersion +
                ", tNodeType=" + Arrays.toString( tNodeType ) +
                ", parentSubmapID=" + Arrays.toString( parentSubmapID ) +
                ", parentViewID=" + Arrays.toString( parentViewID ) +
                ", posX=" + posX +
                ", posY=" + posY +
                ", odwdmNEID=" + odwdmNEID +
                ", nExAttribList=" + nExAttribList +
                ", clientIPAddr=" + clientIPAddr +
                ", physicalLocation=" + Arrays.toString( physicalLocation ) +
                ", snmpPara=" + snmpPara +
                '}' ;
    }
}
