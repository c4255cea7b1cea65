/*
 * Request with two BigInteger identifiers, one AsnNETimeResult held as the source, and a list of
 * sink entries. Both members are created before the inherited copy runs.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNTPCopyReq extends BaseFStruct implements AsnMultiNEUtil {
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNETimeResult sourceNeNTPInfo;
    public AsnNETimeResultList snkNeNTPInfoList;

    public AsnNTPCopyReq() {
        this.sourceNeNTPInfo = new AsnNETimeResult();
        this.snkNeNTPInfoList = new AsnNETimeResultList();
    }

    public AsnNTPCopyReq(final AsnNTPCopyReq value) {
        this.sourceNeNTPInfo = new AsnNETimeResult();
        this.snkNeNTPInfoList = new AsnNETimeResultList();
        copy(value);
    }

    /**
     * Returns only the sink list, so the single source entry stays outside the object list.
     */
    @Override
    public AsnNETimeResultList getObjList() {
        return snkNeNTPInfoList;
    }

}
