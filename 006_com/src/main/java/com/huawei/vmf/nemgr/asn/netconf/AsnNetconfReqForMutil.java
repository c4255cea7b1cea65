/*
 * Request carrying an operator id, a template id, a BigInteger id list and one NETCONF parameter
 * block; the list and block are preallocated while both ids start null.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNetconfReqForMutil extends BaseFStruct {

    public BigInteger iUserID;

    public BigInteger iTemplID;

    public AsnIntList objList = new AsnIntList();

    public AsnNetconfBasePara oNetconfBasePara = new AsnNetconfBasePara();

    public AsnNetconfReqForMutil() {
    }

    public AsnNetconfReqForMutil(AsnNetconfReqForMutil inputStruct) {
        copy(inputStruct);
    }
}
