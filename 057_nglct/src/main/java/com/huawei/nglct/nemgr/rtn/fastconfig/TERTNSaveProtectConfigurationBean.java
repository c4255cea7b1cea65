/*
 * Saves the protection page of the fast-configuration wizard for an NE: the protection mode, work
 * board and protection board go into a TERTNProtectionInfoBean. If a bean was saved before and any
 * of the three values changed, the step 4 configuration is removed. The new bean then replaces the
 * saved one in the singleton.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 用于保存保护配置页面的配置信息Bean
 * 
 */
public class TERTNSaveProtectConfigurationBean extends TENEExplorerBean {
    

    /**
     * 第四步配置参数
     */
    private static final int CFG_STEP_FOUR = 4;

    /**
     * 保存保护配置信息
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
        /** 取出配置信息,放到 ProtectionInfoBean 对象中 */
        RowParams rowparams = inputData.getBussinessParams()
                .getRowParams(0);
        TERTNProtectionInfoBean protectionInfo = new TERTNProtectionInfoBean();
        Param param = rowparams.getParam("pmode");
        String pMode = param.getValue();
        // pmode must be a decimal integer. Otherwise NumberFormatException is thrown before
        // anything is stored.
        protectionInfo.setProtectionMode(Integer.parseInt(pMode));

        param = rowparams.getParam("wboard");
        String workBoard = param.getValue();
        protectionInfo.setWorkBoard(workBoard);
        
        param = rowparams.getParam("pboard");
        String protectionBoard = param.getValue();
        protectionInfo.setProtectionBoard(protectionBoard);
        
        /** 调用单例对象存取配置信息 */
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean
                .getInstance();
        /**
         * 判断第四步设置的保护模式、工作单板或保护单板是否有改变。
         */
       TERTNProtectionInfoBean protectionInfoBean = cfgBean
       .getProtectionInfo(neid);
       if (null != protectionInfoBean) {
           // The mode is compared as a number and the boards ignoring case. Saved mode 1 with new
           // mode 1, and boards differing only in letter case, keeps the step 4 data. A change
           // from mode 1 to mode 2 removes it.
           if (protectionInfoBean.getProtectionMode() != Integer
                   .parseInt(pMode)
                   || !protectionInfoBean.getWorkBoard().equalsIgnoreCase(
                           workBoard)
                   || !protectionInfoBean.getProtectionBoard()
                           .equalsIgnoreCase(protectionBoard)) {
               // 如有改变，按第4步删除已保存的配置
               cfgBean.remove(neid,CFG_STEP_FOUR);
           }
       }
        // The new bean is stored whether or not a change was found.
        cfgBean.setProtectionInfo(
                neid, protectionInfo);
        return null;

    }
    
}
