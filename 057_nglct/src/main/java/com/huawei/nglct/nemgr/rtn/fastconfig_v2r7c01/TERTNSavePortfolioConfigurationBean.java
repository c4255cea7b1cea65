/*
 * Saves the portfolio choice and its per-row usage details for a network element in the
 * fast-configuration store.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TERTNSavePortfolioConfigurationBean extends TENEExplorerBean
{
    private static final int CFG_STEP_FOUR = 4;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        RowParams rowparams[] = inputData.getBussinessParams().getRowParams();
        TERTNPortfolioInfoBean portfolioInfo = new TERTNPortfolioInfoBean();
        // The portfolio number comes from the first row only, so at least one row is required.
        // Every row, the first included, then adds its used value to the details in row order.
        String portfolio = rowparams[0].getParam("portfolio").getValue();
        portfolioInfo.setPortfolio(Integer.parseInt(portfolio));
        for (int i = 0, m = rowparams.length; i < m; i++)
        {
            String used = rowparams[i].getParam("used").getValue();
            portfolioInfo.addDetails(used);
        }
        
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        //write portfolioInfo into memory
        TERTNPortfolioInfoBean portfolioInfoBean = cfgBean.getPortfolioInfo(neid);
        // An existing entry causes remove with step 4 before the new one is stored, even if
        // nothing changed.
        if (portfolioInfoBean != null)
        {
            cfgBean.remove(neid, CFG_STEP_FOUR);
        }
        cfgBean.setPortfolioInfo(neid, portfolioInfo);
        
        return null;
    }
}
