/*
 * Request struct for importing trap data: user info, two file names as bytes, and the trap
 * definition and trap enum lists. The constructor allocates the user info and both lists, leaving
 * the two name fields null until set. The copy constructor starts from that state and then applies
 * the inherited copy.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnTrapExpInfoImportReq.java
* 
* Description :dms util trapexpinfoimport req
*******************************************************************/
@NiClass
public class AsnTrapExpInfoImportReq extends BaseFStruct
{
	/** 用户信息，请参考ASN公共数据分册中DmfUserInfo */
	public  AsnDmfUserInfo		oUserInfo;
	
	/** PNPP二进制文件名称 */
	public  byte[]		strPnppFile;
	
	/** XML文件的名字 */
	public  byte[]		strXmlFileName;
	
	/** Trap定义结构数组 */
	public  AsnTrapDefineList		lstTrapDefine;
	
	/** Trap的描述字定义结构数组 */
	public  AsnTrapVBEnumList		lstTrapVBEnum;
	
	
    public AsnTrapExpInfoImportReq()
    {
    	oUserInfo = new AsnDmfUserInfo();
    	lstTrapDefine = new AsnTrapDefineList();
    	lstTrapVBEnum = new AsnTrapVBEnumList();
    }

    public AsnTrapExpInfoImportReq(final AsnTrapExpInfoImportReq oTemp)
    {
        this();
        copy(oTemp);
    }

}
