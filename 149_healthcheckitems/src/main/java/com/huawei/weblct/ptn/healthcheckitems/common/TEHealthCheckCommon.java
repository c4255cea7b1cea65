/*
 * Shared helpers for health checks. It provides the normal logger, builds single-result and
 * name/value reply entries, and decodes packed port IDs and IPv4 addresses with shifts and masks.
 */
package com.huawei.weblct.ptn.healthcheckitems.common;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 * 健康检查通用类
 *
 *  
 */
public class TEHealthCheckCommon
{
    private static Logger logger = TELogFactory.getNormalLogger();

    /**
     * AlarmUtil takes this same logger for its own messages.
     */
    public static Logger getLogger()
    {
        return logger;
    }

    /**
     * 构建单个返回值对象
     * 
     * @param flag 是否成功
     * @param retCode 返回为的失败码
     * @param reason 失败原因
     * @return QAsnSingleReturn
     */
    public static QAsnSingleReturn buildQAsnSingleReturn(boolean flag, int retCode, byte[] reason)
    {
        QAsnSingleReturn ret = new QAsnSingleReturn();
        ret.isSuccess = flag;
        ret.retCode = retCode;
        ret.reason = reason;
        return ret;
    }
    
    /**
     * 设置命名属性数据
     * @param output 需要输出的nvs
     * @param name 属性名
     * @param value 属性值
     */
    public static void setNameAndValue(QAsnNVSList output, String name, String value)
    {
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        // Both strings are encoded with the platform default charset, and neither may be null.
        nameAndValue.name = name.getBytes();
        nameAndValue.value = value.getBytes();
        output.add(nameAndValue);
    }
    
    /**
     * <p>从全局唯一的端口ID得到子单板的ID </p>
     *
     * @param absoluteID 全局唯一的端口ID
     * @return 子单板的ID
     */
    public static final int getSubBoardSlotIDFromPort(int absoluteID)
    {
        // The sub-board number sits in bits 24 to 27. For 0x23000005, the shift gives 0x23 and the
        // mask leaves 3.
        return (absoluteID >> 24) & 0x0F;
    }
    
    public static String ipToString(long ip) 
    {
        long ip1 = (ip >> 24) & 0x000000FF;  
        long ip2 = (ip >> 16) & 0x000000FF;  
        long ip3 = (ip >> 8) & 0x000000FF;  
        long ip4 = (ip >> 0) & 0x000000FF;  
        return "" + ip1 + "." + ip2 + "." + ip3 + "." + ip4;  
    }
    
}
