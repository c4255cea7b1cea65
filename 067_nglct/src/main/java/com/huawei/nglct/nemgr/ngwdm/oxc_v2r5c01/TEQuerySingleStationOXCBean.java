package com.huawei.nglct.nemgr.ngwdm.oxc_v2r5c01;

import com.huawei.nglct.nemgr.ngwdm.oxc.TEQuerySingleStationOXCSuperBean;

/**
 * 功能说明：查询网元的交叉连接
 * 
 * <li>父类：TEQuerySingleStationOXCSuperBean
 * <li>方法overwrite方法：(无)
 * 
 *
 */
public class TEQuerySingleStationOXCBean extends TEQuerySingleStationOXCSuperBean {

}
