/*
 * Returns the physical board and protection-group summary that the fast-configuration singleton
 * holds for an NE, or a default summary when nothing is saved for it. The default is a new
 * Datainterface with one row that sets every board count and flag key to "0" and adds the NE type
 * read from the configuration data manager. Either way the caller gets a Datainterface back, never
 * null.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 物理槽位接口板保护组信息
 * 
 */
public class TERTNPhyBDAnanysisBean extends TENEExplorerBean {
    /**
     * 获取物理单板信息，无保存信息时返回默认值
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

        /** 获取单板保护组信息 */

        TERTNFastConfigureSingletonBean cfg = TERTNFastConfigureSingletonBean.getInstance();

        // outputData is not declared in this class. The result is written into the inherited
        // field, and that same field is what the method returns.
        outputData = cfg.getPhyBdInfo(neid);

        /** 数据转换 */
        if (outputData == null) {
            outputData = new Datainterface();
            // A BussinessParams must be attached here, because the default row is added through
            // getBussinessParams() at the end of this branch.
            outputData.setBussinessParams(new BussinessParams());
            /** 设置错误信息 */
            ErrorMessage errorMessage = null;
            // The error message for code 0 is attached to the default reply as well.
            errorMessage = TEErrorResourceUtil.getErrorMessage(0);

            outputData.setErrorMessage(errorMessage);

            /** 设置返回数据用到的对象 */
            RowParams rowparams = new RowParams();
            Param param = new Param("isifbd", "0");
            rowparams.addParam(param);
            param = new Param("ifbdnum", "0");
            rowparams.addParam(param);
            param = new Param("pdhbd", "0");
            rowparams.addParam(param);
            param = new Param("ODUbd", "0");
            rowparams.addParam(param);
            param = new Param("isPXCbd", "0");
            rowparams.addParam(param);

            // getNE(neid) must find this NE. Its type goes out as a decimal string, so type 12
            // becomes "12".
            int neType = TEConfigurationDataMgr.getInstance().getNE(neid)
                    .getNEType();
            param = new Param("netype", String.valueOf(neType));
            rowparams.addParam(param);
            /** 传递*/
            outputData.getBussinessParams().addRowParams(rowparams);

        }
        return outputData;
    }
}
