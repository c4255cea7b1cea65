/*
 * Saves the board-property page of the fast-configuration wizard for an NE. Each input row becomes
 * one TERTNBoardPropertyInfoBean, and the whole array replaces the NE's entry in the shared
 * singleton. Before storing, the work mode of the last input row is compared with the work mode of
 * the first saved bean. If they differ, the configuration saved for step 5 is removed first.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 用于保存单板属性配置页面的配置信息Bean
 * 
 */
public class TERTNSaveBoardPropertyConfigurationBean extends TENEExplorerBean {

    /**
     * 第五步配置参数
     */
    private static final int CFG_STEP_FIFTH = 5;

    /**
     * 保存单板属性配置信息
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
        // Declared outside the loop so that, after the loop, wmode holds the last row's work mode.
        // It stays "" when there are no rows.
        String wmode = "";

        String allmode = "";
        /** 取出配置信息,放到 BoardPropertyInfoBean 对象中 */
        RowParams[] rowparams = inputData.getBussinessParams()
                .getRowParams();
        // Holds one bean per input row, in the same order as the rows.
        TERTNBoardPropertyInfoBean[] properties = new TERTNBoardPropertyInfoBean[rowparams.length];
		int m = rowparams.length;
        for (int i = 0; i < m; i++) {
            RowParams rowparam = rowparams[i];
            TERTNBoardPropertyInfoBean propertyInfo = new TERTNBoardPropertyInfoBean();
            Param param = rowparam.getParam("ifboard");
            String ifBoard = param.getValue();
            propertyInfo.setIfBoard(ifBoard);

            param = rowparam.getParam("wmode");
            wmode = param.getValue();
            propertyInfo.setWorkMode(wmode);

            param = rowparam.getParam("allmode");
            allmode = param.getValue();
            propertyInfo.setAllMode(allmode);

            param = rowparam.getParam("linkid");
            String linkId = param.getValue();
            // linkid and station are parsed as int, tf and tr as long, and tp as float. A
            // non-numeric value throws NumberFormatException before anything is stored.
            propertyInfo.setLinkId(Integer.parseInt(linkId));

            param = rowparam.getParam("station");
            String station = param.getValue();
            propertyInfo.setHighLowStation(Integer.parseInt(station));

            param = rowparam.getParam("tf");
            String tf = param.getValue();
            propertyInfo.setTransmitFrequency(Long.parseLong(tf));

            param = rowparam.getParam("tr");
            String tr = param.getValue();
            propertyInfo.setTrInterval(Long.parseLong(tr));

            param = rowparam.getParam("tp");
            String tp = param.getValue();
            propertyInfo.setTransmitPower(Float.parseFloat(tp));
            properties[i] = propertyInfo;
        }

        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean
                .getInstance();
        /*
         * 判断第五步设置的工作模式是否有改变。
         * 
         */
        TERTNBoardPropertyInfoBean[] boardPropertyInfoBeans = cfgBean
                .getBoardPropertyInfo(neid);
        String wm_old;
        // An empty saved array means nothing was saved before, so no step data is removed.
        if (boardPropertyInfoBeans.length > 0) {
            wm_old = boardPropertyInfoBeans[0].getWorkMode();
            // The comparison ignores case: new "abc" against saved "ABC" keeps the step 5 data,
            // while "A" against "B" removes it.
            if (!wmode.equalsIgnoreCase(wm_old)) {
                // 如模式有改变，按第5步删除已保存的配置
                cfgBean.remove(neid,CFG_STEP_FIFTH);
            }
        }
        /** 调用单例对象存取配置信息 */
        cfgBean.setBoardPropertyInfo(
                neid,properties);

        // The caller gets no reply data.
        return null;
    }

}
