/*
 * Saves the service-combination choice of the fast-configuration wizard for an NE. A positive
 * combination value also collects the detail value and each option value of the detail parameter.
 * If the value differs from the one already saved, the step 6 configuration is removed before the
 * new bean is stored in the singleton.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 保存业务组合类型。
 * 
 */
public class TERTNSavePortfolioConfigurationBean extends TENEExplorerBean {

    /**
     * 第六步配置参数
     */
    private static final int CFG_STEP_SIXTH = 6;

    /**
     * 保存业务组合配置信息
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
        /** 取出配置信息,放到 PortfolioInfoBean 对象中 */
        RowParams rowparams = inputData.getBussinessParams()
                .getRowParams(0);
        TERTNPortfolioInfoBean portfolioInfo = new TERTNPortfolioInfoBean();
        Param param = rowparams.getParam("portfolio");
        // A non-numeric portfolio value throws NumberFormatException before anything is stored.
        int portfolio = Integer.parseInt(param.getValue());
        portfolioInfo.setPortfolio(portfolio);
        // A value of 0 or below leaves the details list empty.
        if (portfolio > 0) {
            param = rowparams.getParam("detail");
            String detail = param.getValue();
            // The detail's own value is added first, then each option value in order. Value "a"
            // with options "b" and "c" gives a, b, c.
            portfolioInfo.addDetails(detail);
            Option[] options = rowparams.getParam("detail")
                    .getOption();
            if (null != options && options.length > 0) {
            	int n = options.length;
                for (int i = 0; i < n; i++) {
                    portfolioInfo.addDetails(options[i].getValue());
                }
            }
        }
        /** 调用单例对象存取配置信息 */
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean
                .getInstance();
        /**
         * 判断第六步设置的业务组合类型是否有改变。
         * 
         */
       TERTNPortfolioInfoBean portfolioInfoBean = cfgBean
       .getPortfolioInfo(neid);
       // No saved bean means this is the first save, so nothing is removed. Saved 2 with new 3
       // removes the step 6 data; saved 3 with new 3 keeps it.
       if ((null != portfolioInfoBean) && (portfolioInfoBean.getPortfolio() != portfolio))  {
           // 如模式有改变，按第6步删除已保存的配置
           cfgBean.remove(neid, CFG_STEP_SIXTH);
       }
        cfgBean.setPortfolioInfo(
                neid, portfolioInfo);
        // The caller gets no reply data.
        return null;

    }
}
