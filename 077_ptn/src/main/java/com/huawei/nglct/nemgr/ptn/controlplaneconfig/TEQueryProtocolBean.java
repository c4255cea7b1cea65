package com.huawei.nglct.nemgr.ptn.controlplaneconfig;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 *
 * 按协议类型过滤查询结果.
 * 
 * 
 */
public class TEQueryProtocolBean extends TENEExplorerBean {
    /**
     * Holds the filter value between performBussinessProcess and handleMessage. Because of that,
     * one instance must not serve two requests at once.
     */
    private String protocolType = "";
    private boolean logFlag = false;

    /**
     * performBussinessProcess.<br>
     * 
     * @param neid neid
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Only the first input row is read. An input without the "protocolType" param leaves the
        // response unfiltered.
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        Param param = rowparams.getParam("protocolType");
        if (null != param) {
            // This value from the first input row becomes the filter for every response row.
            protocolType = param.getValue();
            logFlag = true;
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * handleMessage.<br>
     * 
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     *      com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // The loop walks backwards so that removing a row does not shift the indexes still to be
        // visited.
        for (int len = bussinessParams.getRowParamsCount() - 1; len >= 0; len--) {
            Param param = bussinessParams.getRowParams(len).getParam("protocolType");
            // A row without a protocolType param is kept. Only rows whose value differs from the
            // requested type are dropped.
            if (logFlag && null != param) {
                if (!protocolType.equals(param.getValue())) {
                    bussinessParams.removeRowParams(len);
                }
            }
        }
    }

    /**
     *
     * 查询操作不写操作日志.
     *
     * @return 是否需要写操作日志
     * 
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
