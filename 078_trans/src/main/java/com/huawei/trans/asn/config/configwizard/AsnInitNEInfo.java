/*
 * Identifies one network element by id, type and shelf type, each a BigInteger that stays null
 * until set. Instances are gathered in AsnInitNEInfoList.
 */
package com.huawei.trans.asn.config.configwizard;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnInitNEInfo extends BaseFStruct {

    public BigInteger neID;

    public BigInteger neType;

    public BigInteger shelfType;

    public AsnInitNEInfo() {
    }

    public AsnInitNEInfo(final AsnInitNEInfo client) {
        copy(client);
    }
}
