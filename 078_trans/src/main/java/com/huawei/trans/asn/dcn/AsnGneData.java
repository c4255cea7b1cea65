/*
 * Carries one GNE record: a required int id, a type and a state held as nested enum-style structs,
 * and nine fields marked @Optional with indexes 1 to 9 and tagClass 2. The copy constructor passes
 * its source to the inherited copy.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGneData extends BaseFStruct{
    public AsnGneData(){
    }

    public AsnGneData(AsnGneData another){
        this.copy(another);
    }

    public int gneId ;
    public AsnGneType gneType = new AsnGneType();
    /**
     * Optional int fields start at -1 rather than 0. The optional byte arrays and the BigInteger
     * start null until they are set.
     */
    @Optional(value=1, tagClass=2)
    public int gneIpAddress = -1;
    @Optional(value=2, tagClass=2)
    public int gneIpPort = -1;
    @Optional(value=3, tagClass=2)
    public int deviceID = -1;
    @Optional(value=4, tagClass=2)
    public int comBaudrate = -1;
    @Optional(value=5, tagClass=2)
    public byte[] tp4Address;
    @Optional(value=6, tagClass=2)
    public byte[] tp4TSAP;
    
    public AsnGneState gneState = new AsnGneState();
    @Optional(value=7, tagClass=2)
    public BigInteger gneMgrNeNum ;
   
    @Optional(value=8, tagClass=2)
    public byte[] sslCerti;
    
    @Optional(value=9, tagClass=2)
    public int gneSshPort = -1;
}
