/*
 * Request structure with a user ID, an RPT ID and an RPT amp list; the IDs start null and the list
 * starts allocated.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyASNRPTAmpReq extends BaseFStruct
{
    public BigInteger userID;

    public BigInteger rptID;

    public AsnASNRPTAmpList asnRPTAmpList = new AsnASNRPTAmpList();

    public AsnModifyASNRPTAmpReq()
    {

    }

    public AsnModifyASNRPTAmpReq(AsnModifyASNRPTAmpReq by)
    {
        copy(by);
    }
}
