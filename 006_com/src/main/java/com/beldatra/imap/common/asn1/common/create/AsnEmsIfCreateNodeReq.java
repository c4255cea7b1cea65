/*
 * Request message describing a node to create: its parent submap, device, resource list, node and
 * symbol types, label, IP address, status, position and comment. Five trailing fields follow,
 * marked @Optional with indexes 0 through 4. The nested oResIDList and oStatus start as empty
 * objects rather than null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfCreateNodeReq
//***********************************************************************



@NiClass
public class AsnEmsIfCreateNodeReq extends BaseFStruct {
	public byte[] strParentSubmapID;		
	public BigInteger iDevID;				//模块间信息传递过程所需的字段
											
	public AsnDistinguishedResource oResIDList = new AsnDistinguishedResource();		//网管资源信息
	public byte[] strNodeType;			
	public byte[] strSymbolType;			
	public byte[] strLabel;					
	public byte[] strDevIPAddr;			
	public BigInteger iHwDevFlag;			
	public AsnTopoStatus oStatus = new AsnTopoStatus();			
	public BigInteger iPosX;				
	public BigInteger iPosY;				
	public byte[] strComment;				

	@Optional(0)
	public BigInteger iViewID;				//模块间信息传递过程所需的字段
	
	
	@Optional(1)
	public ASNULList iRoleType;
	@Optional(2)
	public BigInteger iDaemoniProcID;
	@Optional(3)
	public BigInteger iRoleDmProcID;
	@Optional(4)
	public byte[] strNodeAlias;
	public AsnEmsIfCreateNodeReq() { }
	public AsnEmsIfCreateNodeReq(AsnEmsIfCreateNodeReq other) {
		this.copy(other);							
	}
}
