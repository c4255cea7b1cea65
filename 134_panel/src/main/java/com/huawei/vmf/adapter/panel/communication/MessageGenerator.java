package com.huawei.vmf.adapter.panel.communication;

import org.dom4j.Document;

/**
 * Builds the body of a request message from the model mapping for a device type and version.
 */
public interface MessageGenerator {
    /**
     * 根据模型映射生成消息 body 中的内容
     *
     * @return Document
     */
    public Document getMsgContent(String devType,String devVersion);
}
