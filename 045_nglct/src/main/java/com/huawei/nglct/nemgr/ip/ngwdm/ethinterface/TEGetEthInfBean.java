/*
 * Query bean whose before- and after-query hooks do nothing, so the inherited query runs with no
 * extra steps around it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

public class TEGetEthInfBean extends TEQueryEthInfBean
{
    @Override
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType){}
    
    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType){}
}
