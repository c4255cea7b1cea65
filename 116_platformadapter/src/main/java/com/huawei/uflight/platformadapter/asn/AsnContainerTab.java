/*
 * NiClass structure for one container: a main AsnNodeTab, a BigInteger iDevID, an AsnTopoStatus
 * and an alias. The alias is the only field annotated @Optional, with value 0 and tagClass 2. The
 * nested structures start as empty instances, and the copy constructor fills all fields through
 * copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnContainerTab extends BaseFStruct {

    // container main node info
    public AsnNodeTab oMainNodeTab = new AsnNodeTab();

    // container id
    public BigInteger iDevID;

    // container status
    public AsnTopoStatus oStatus = new AsnTopoStatus();

    // container alias
    @Optional(value = 0, tagClass = 2)
    public byte[] strAlias;

    public AsnContainerTab() {
        super();
    }

    public AsnContainerTab(AsnContainerTab other) {
        super();
        this.copy(other);
    }

}
