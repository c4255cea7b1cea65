package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * OAM协议使能配置容器
 */
public class TESetOAMEnable extends TETL1NEExplorerBean
{
}
