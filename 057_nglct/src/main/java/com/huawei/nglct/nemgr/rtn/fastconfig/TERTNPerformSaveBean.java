package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 用于保存绩效配置页面的配置信息Bean
 * 
 */
public class TERTNPerformSaveBean extends TENEExplorerBean {
    /**
     * 此实例的描述：cfgBean
     */
    TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();

    /**
     * 保存绩效配置信息
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        /** 取出配置信息,放到 String对象中 */
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        // Index 0 holds the performset value and index 1 the netimesyn value; readers of the saved
        // array depend on this order.
        String[] perform = new String[2];
        Param param = rowparams.getParam("performset");
        // If the first row lacks either parameter, getParam's result is dereferenced directly and
        // the call fails before anything is saved.
        perform[0] = param.getValue();
        param = rowparams.getParam("netimesyn");
        perform[1] = param.getValue();
        /** 调用单例对象存取配置信息 */
        cfgBean.setPerformInfo(neid, perform);
        // Nothing is returned to the caller; the only effect is the state stored in the shared
        // singleton for this neid.
        return null;

    }
}
