/*
 * Response struct pairing a result with the trap definition list and the trap enum list, plus a
 * file path held as raw bytes. The nested structs are allocated on construction, while the path is
 * left for the caller to set.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnAdaptedInfoRsp.java
* 
* Description :dms util adaptedinfo rsp
*******************************************************************/
@NiClass
public class AsnAdaptedInfoRsp extends BaseFStruct
{
    public AsnDmsUtilResult oResult;
    public AsnTrapDefineList lstTrapDefine;
    public AsnTrapVBEnumList lstTrapVBEnum;
    /** FTP文件位置 */
	public  byte[]		strFtpFilePath;
	
    /**
     * Leaves strFtpFilePath null; only the three nested structs get instances here.
     */
    public AsnAdaptedInfoRsp()
    {
    	oResult = new AsnDmsUtilResult();
    	lstTrapDefine = new AsnTrapDefineList();
    	lstTrapVBEnum = new AsnTrapVBEnumList();
    }

    public AsnAdaptedInfoRsp(final AsnAdaptedInfoRsp oTemp)
    {
        this();
        copy(oTemp);
    }
}
