package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.nglct.nemgr.ngwdm.portprotection_v2r5c01.TEQueryPortProtectionSwitchStateBean;

/**
 * ODUk PG查询倒换状态
 *
 */
public class TEOdukPGQuerySwitchMgr extends  TEQueryPortProtectionSwitchStateBean
{

}
