package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;

import java.util.List;

/**
 * <p>
 * PingTrace公共处理接口
 */
public interface PingTraceCommonProcess
{
    /**
     * 获取ComplexType
     * @param deviceForm deviceForm
     * @param featureName featureName
     * @param xpath xpath
     * @param isAction isAction
     * @return ComplexType
     */
    ComplexType getComplexType(DeviceForm deviceForm, String featureName, String xpath, boolean isAction);
    
    /**
     * 获取操作对象
     * @param configData configData
     * @return 操作对象
     */
    String getOperObj(PingTraceConfigData configData);
    
    /**
     * 获取操作描述
     * @param deviceForm deviceForm
     * @param configData configData
     * @param nodes 节点
     * @param e e
     * @return 操作描述
     */
    String getOperDesc(DeviceForm deviceForm, PingTraceConfigData configData, List<NodeContent> nodes,
        QatOperException e);
    
    /**
     * @param objXpath objXpath
     * @param attrXpath attrXpath
     * @param nodes 节点
     * @return 属性的值
     */
    String getAttrValue(String objXpath, String attrXpath, List<NodeContent> nodes);
    
}
