package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 海洋光缆修改线路1+1保护功能使能
 */
public class TEModifyOcaeDREnableBean extends TENEExplorerBean  
{

    
}
