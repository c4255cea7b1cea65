package com.huawei.nglct.nemgr.ngwdm.oxc_v2r6c01;

import com.huawei.nglct.nemgr.ngwdm.oxc.TEGetBroadcastOXCResourcSupereBean;

/**
 * 功能说明：获取可用于组播的资源<br>
 * 
 * <li>数据修改方法overwrite类：无
 * <li>数据修改方法overwrite方法：无
 * 
 *
 */
public class TEGetBroadcastOXCResourceBean extends TEGetBroadcastOXCResourcSupereBean{

	
	
}
