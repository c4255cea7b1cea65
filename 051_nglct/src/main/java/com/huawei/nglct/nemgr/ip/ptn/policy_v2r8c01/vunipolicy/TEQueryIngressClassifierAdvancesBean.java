package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01.vunipolicy;

/**
 * 查询单板QoS分类策略
 */
public class TEQueryIngressClassifierAdvancesBean extends
		com.huawei.nglct.nemgr.ip.ptn.policy.vunipolicy.TEQueryIngressClassifierAdvancesBean {
}
