/*
 * Update of a device's management state: the device ID and new state have no Optional mark, while
 * the user ID and node ID do.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnTopoUpdateDevMamageState extends BaseFStruct{
    public AsnTopoUpdateDevMamageState() {
        super();
    }

    public AsnTopoUpdateDevMamageState(AsnTopoUpdateDevMamageState peerFrom) {
        super();
        copy(peerFrom);
    }

    /**
     * Optional indices count only the optional fields in order, so the node ID gets index 1 even
     * though it is the third field.
     */
    @Optional(value = 0)
    public BigInteger iUserID;
    public BigInteger iDevID;
    @Optional(value = 1)
    public byte[] strNodeID;
    public BigInteger iEmState;
}
