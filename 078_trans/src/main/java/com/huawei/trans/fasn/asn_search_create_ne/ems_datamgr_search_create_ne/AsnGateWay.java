/*
 * Gateway connection parameters made of one required protocolType and six optional fields. The
 * @Optional annotation numbers these fields 0 to 5 in declaration order, covering an IP address
 * and port, gneToNMCom, comBaudrate and two byte-array values.
 */
package com.huawei.trans.fasn.asn_search_create_ne.ems_datamgr_search_create_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGateWay extends BaseFStruct
{
    public BigInteger protocolType;
          /**
           * None of the optional fields has an initializer, so each one stays null until it is
           * set.
           */
          @Optional(value = 0, tagClass = 2)
    public BigInteger gneIpAddress;
          @Optional(value = 1, tagClass = 2)
    public BigInteger gneIpPort;
          @Optional(value = 2, tagClass = 2)
    public BigInteger gneToNMCom;
          @Optional(value = 3, tagClass = 2)
    public BigInteger comBaudrate;
          @Optional(value = 4, tagClass = 2)
    public byte[] tp4GNEAddress;
          @Optional(value = 5, tagClass = 2)
    public byte[] tp4GNESAP;
    
    public AsnGateWay()
    {
        super();
    }
    
    public AsnGateWay(final AsnGateWay fstruct)
    {
        super();
        this.copy(fstruct);
    }
}
