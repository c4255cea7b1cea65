/*
 * Pre-fills the performance step from the String array cached for the NE. Element 0 becomes
 * performset and element 1 becomes netimesyn.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TERTNPerformPreBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.outputData = new Datainterface();
        BussinessParams bussinessPara = new BussinessParams();
        this.outputData.setBussinessParams(bussinessPara);
        RowParams rowparams = new RowParams();

        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean
                .getInstance();

        // 取性能参数
        String[] perform = cfgBean.getPerformInfo(neid);
        // getPerformInfo returns an empty array when nothing is cached, so in that case the output
        // has no row at all.
        if (perform.length > 0) {
            Param param = new Param(
                    "performset", perform[0]);
            rowparams.addParam(param);
            param = new Param(
                    "netimesyn",perform[1]);
            rowparams.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowparams);
        }
        return this.outputData;
    }
}
