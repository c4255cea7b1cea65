/*
 * Query bean variant whose before-query and after-query hooks both do nothing, leaving only
 * inherited query behaviour.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

public class TEQueryEthInfOnSBean extends TEQueryEthInfBean {

    @Override
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, final int boardType) {

    }

    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, final int boardType) {

    }
}
