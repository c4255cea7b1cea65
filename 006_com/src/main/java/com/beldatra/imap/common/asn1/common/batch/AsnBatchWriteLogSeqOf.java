/*
 * Typed list of AsnLogInfo records that backs the logList field of AsnBatchWriteLog.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.license.AsnLogInfo;

public class AsnBatchWriteLogSeqOf extends BaseFStructList<AsnLogInfo>   
{
        
	private static final long serialVersionUID = -146417178924854691L;

	public AsnBatchWriteLogSeqOf()
    {
    }
    
    public AsnBatchWriteLogSeqOf(AsnBatchWriteLogSeqOf from)
    {
        copy(from);
    }
    
}
