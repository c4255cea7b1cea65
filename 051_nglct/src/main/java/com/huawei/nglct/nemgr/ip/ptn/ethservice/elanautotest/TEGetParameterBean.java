/*
 * Handles a request for an auto-test case's result data. It reads the case ID and type from the
 * first input row and passes them to TEElanAutoTestUtils.getOutputData, whose result becomes the
 * output returned to the caller.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * <pre>
 * 功能描述：获取结果界面后台命令控制类
 * </pre>
 */
public class TEGetParameterBean extends TENEExplorerBean {

    /**
     * <pre>
     * 一级流程，在表现层收集数据，并把数据传递到业务层，由业务层处理器调用二级流程生成二级接口，再由一级流程解析二级响应，最后转换为业务层数据接口Datainterface，返回到表现层。
     * </pre>
     *
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能（使用二级流程时有效）
     * @param input_data
     *            表现层发送过来的数据
     * @param memeryData
     *            保存在内存中的临时数据
     * @param user
     *            当前用户
     * @param ipAddress
     *            当前用户IP地址
     * @return Datainterface 业务层处理器处理完成的数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface input_data, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            // The call's arguments are stored in the inherited fields before any input is read, so
            // later inherited logic sees this request's element and sub-function.
            this.neid = neid;
            this.subfunc = subFunc;
            inputData = input_data;
            RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
            // A missing caseID or type parameter, or a value that is not a number, throws here.
            // The catch below logs it and the method returns null instead of output data.
            Long caseID = Long.valueOf(inputParams.getParam("caseID").getValue());
            int type = Integer.valueOf(inputParams.getParam("type").getValue());
            
            outputData = TEElanAutoTestUtils.getOutputData(neid, caseID, type);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
