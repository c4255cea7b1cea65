/*
 * Reports every attribute except OABRD_ATTR_OATYPE as needing expansion; a null attrId throws
 * NullPointerException.
 */
package com.huawei.nglct.nemgr.ngwdm.oainterface;

import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

public class TEQueryOAInterfaceBean  extends TEGenCfgQueryBean 
{
	
	//仅OABRD_ATTR_OATYPE不需要进行展开处理
	public boolean isNeedExpandOperObj(String attrId)
	{
		if (attrId.equals("OABRD_ATTR_OATYPE"))
			return false;
		return true;
	}	

}
