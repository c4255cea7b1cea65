/*
 * Holds the inputs of a process query: user ID and process name as raw bytes, plus integer type,
 * process ID and process handle. Every field starts null and nothing here checks or fills them.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMoniQueryProcInfo extends BaseFStruct
{

    public byte[] strUserID;/* OCTET STRING */
    public java.math.BigInteger iType;/* INTEGER */
    public byte[] strProcName;/* OCTET STRING */
    public java.math.BigInteger iProcID;/* INTEGER */
    public java.math.BigInteger iProcHandle;/* INTEGER */

    public AsnMoniQueryProcInfo(){}
    public AsnMoniQueryProcInfo(AsnMoniQueryProcInfo t){
        this.copy(t);
    }
}
