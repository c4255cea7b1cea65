package com.huawei.nglct.nemgr.sdh.frameE1interface;

import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

/**
 * 成帧E1接口查询
 */
public class TEQueryFrameE1InterfaceBean extends TEGenCfgQueryBean
{
	
	/**
	 * operatorObj是否需要需要展开
	 * 默认是true
	 * 
	 * @param attrId 属性Id
	 * @return boolean true:需要展开, false:不需要展开
	 */
	@Override
	public boolean isNeedExpandOperObj(String attrId)
	{
		// Always expands the operation object, whatever the attribute ID.
		return true;
	}

}
