/*
 * Builds the form data for the protection step: one row naming the working and protection boards
 * and the protection mode. The board type is read from configuration data for the working slot
 * only, and its type name is reused for both slots. The mode comes from the protection info saved
 * for this NE in TERTNFastConfigureSingletonBean, or is 2 when nothing was saved.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * <p>
 * 功能描述: 配置保护
 * <p>
 */
public class TERTNConfigureProtectionPreBean extends TENEExplorerBean {
    /**
     * Working board slot, and the only slot whose board type is queried.
     */
    private int wSlotId = 8;

    /**
     * Protection board slot, labelled with the working slot's type name rather than its own.
     */
    private int pSlotId = 7;

    /**
     * 生成业务对象 <li>保护</li>
     * <p>
     * @param neid 当前资源的ID
     * @param subFunc 当前操作的函数，暂时没用
     * @param inputData ODU put和get获得的信息
     * @param memeryData 保留的内存中的数据
     * @param user 登录用户
     * @param ipAddress 登录Ip
     * @return Datainterface 返回业务对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress) {

        outputData = new Datainterface();

        // 生成业务对象
        BussinessParams bussParams = new BussinessParams();

        outputData.setBussinessParams(bussParams);

        // 行参数
        RowParams rowparams = new RowParams();
        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
        int ifbdType = dataMgr.getBoardType(neid, wSlotId);
        String ifbdName = dataMgr.getBoardTypeName(neid, ifbdType);

        // The int slot is concatenated straight onto the name with no separator, giving values
        // such as "8<name>" and "7<name>".
        Param wparam = new Param("wboard", wSlotId + ifbdName);
        Param pparam = new Param("pboard", pSlotId + ifbdName);

        rowparams.addParam(wparam);
        rowparams.addParam(pparam);

        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        TERTNProtectionInfoBean protectionInfo = cfgBean.getProtectionInfo(neid);

        // 默认保护模式
        int mode = 2;

        // A protection info object stored through setProtectionInfo overrides the default mode.
        if (protectionInfo != null) {
            mode = protectionInfo.getProtectionMode();
        }

        // 配置单板保护模式
        Param mparam = new Param("mode", String.valueOf(mode));

        rowparams.addParam(mparam);

        outputData.getBussinessParams().addRowParams(rowparams);

        return outputData;
    }
}
