package com.huawei.nglct.cbb.log;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 写日志接口类
 */
public interface TEWriteLogInterface {
    /**
     * 实际的写日志动作
     *
     * @param neid      网元ID
     * @param subfunc   子功能对象
     * @param inputData 输入数据
     * @param user      用户名
     * @param ipAddress IP
     * @param outputData 输出数据
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData);

    /**
     * 实际的写查询日志动作
     *
     * @param neid      网元ID
     * @param subfunc   子功能对象
     * @param inputData 输入数据
     * @param user      用户名
     * @param ipAddress IP
     * @param outputData 输出数据
     * @param res        资源文件读取工具
     * @param fieldSet   字段集合
     */
    public void writeQueryLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData, TEResourceUtil res, String[] fieldSet);
}
