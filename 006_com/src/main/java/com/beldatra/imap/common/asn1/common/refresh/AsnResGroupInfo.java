/*
 * Bundles one resource group object with a list of resources belonging to it.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniMAPResGroup;

/**
 *  AsnResGroupInfo
 */
@NiClass
public class AsnResGroupInfo extends BaseFStruct{
	/**
	 * 资源分组对象
	 */
	public AsniMAPResGroup 	 		resGroup =new AsniMAPResGroup();
	/**
	 * 分组内资源项
	 */
	public AsnResGroupInfoSeqOf    lstRes =new AsnResGroupInfoSeqOf();
	
	 public AsnResGroupInfo ()
	{
		
	}
	 
	 /**
	  * Both fields are already non-null empty objects from their initializers before copy runs.
	  */
	 public AsnResGroupInfo (AsnResGroupInfo another)
	{
		copy(another);
	}
}
