/*
 * Switches signature verification on a network element on or off by sending one
 * NSCMD_SET_SIGNATURE_SWITCH operation that carries the checkstate value from the first input row.
 * performBussinessProcess sends it, handles the reply or records the send error, then writes the
 * operation log when one is needed. getDetailStr builds the log text from a security resource file
 * and from the checkstate kept in a field, so it reflects the most recent performBussinessProcess
 * call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESetVerifySwitch extends TENEExplorerBean {
    // 当前语言
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // 语言文件的通用前段路径
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    // 资源文件名
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "nesecurity" + File.separator
            + "nesecurityres_" + LANGUAGE + ".ini";

    // 资源文件工具类
    private TEResourceUtil resourceUtil = null;

    // checkstate值
    String checkstate;

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress) {
        // 设置成员变量
        this.neid = neid;
        // The output is created before the try block, so the catch always has an object to put the
        // error on.
        this.subfunc = subFunc;
        this.outputData = new Datainterface();
        try {
            // 初始化操作列表
            operationList = new ArrayList<Operation>();
            // 获取checkstate值
            checkstate = inputData.getBussinessParams().getRowParams(0).getParam("checkstate").getValue();
            // 创建操作对象
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SET_SIGNATURE_SWITCH");
            // 设置被操作方参数值
            oper.getInput().setPartValue("checkstate", checkstate);
            // A missing first row or checkstate parameter throws before this point and ends in the
            // catch, which reports code 2.
            operationList.add(oper);
            // 发送命令并解析返回的数据
            int result = sendMessage(neid);
            if (result == 0) {
                // 对命令返回值进行处理
                handleMessage(neid, operationList, subFunc);
            } else {
                // A nonzero send result is reported as that code's error message, and the reply is
                // not handled.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 是否需要输出配置日志
            if (isNeedOperationlog() == true) {
                // The log is written after a failed send too, with the error held in outputData.
                this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("TEGetSignatureSwitch.performBussinessProcess fail!", e);
        }

        return outputData;
    }

    @Override
    public String getDetailStr(final RowParams rowparams) {
        // The resource utility is reloaded on every call, replacing the field's earlier value.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // 国际化资源
        String des_rtn = resourceUtil.getString("setverifyswitch");
        // 根据开关状态显示开启或关闭
        String state;
        // Only the exact string 1 reads as open; null, 0 or any other value reads as closed.
        if (checkstate != null && checkstate.equals("1")) {
            state = resourceUtil.getString("open");
        } else {
            state = resourceUtil.getString("close");
        }
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(des_rtn).append(state);
        return sBuffer.toString();
    }
}
