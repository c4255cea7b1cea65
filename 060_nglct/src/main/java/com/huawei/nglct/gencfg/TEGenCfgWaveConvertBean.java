/*
 * Returns one shared, static Datainterface without looking at the NE, the input data or the user.
 * The only processing step, getWaveDataBuss, does nothing.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 
 * Class Description: 此类不做任何业务处理<br/>
 *
 */
public class TEGenCfgWaveConvertBean extends TENEExplorerBean {

    /**
     * Bussiness model.
     */
    private static final BussinessParams newBussiness = new BussinessParams();

    /**
     * output model.
     */
    private static final Datainterface waveOutputData = new Datainterface();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String username,
            String ipAddress) {
        
        getWaveDataBuss();

        // Every call returns the same static instance, whatever neid or input is given, so a
        // change a caller makes to it is seen by all later callers.
        return waveOutputData;
    }

    public void getWaveDataBuss() {
        // 无需处理
    }
}
