/*
 * Holds one linkage operation parsed from an oper element: its type code, the xpath it acts on,
 * and the name/text pairs of its child elements.
 */
package com.huawei.nglct.configframe.linkage;

import java.util.HashMap;
import java.util.Map;

/**
 * 联动操作
 *
 */
public class LinkageOperation {
    
    /**
     * 联动操作的详细信息
     */
    private Map<String, String> operations = new HashMap<String, String>();
    /**
     * 联动类型:
     */
    private String type;
    /**
     * 操作对象索引标识
     */
    private String xpath;

    /**
     * LinkageOperation的构造函数
     * @param type 联动类型:
     * @param xpath 操作对象索引标识
     * @param operationMetaInfos 联动触发操作的详细条件信息
     */
    public LinkageOperation(String type, String xpath, Map<String, String> operationMetaInfos) {
        this.type = type;
        this.xpath = xpath;
        // Entries are copied into an owned map. getOperations then returns that map itself, not a
        // copy.
        this.operations.putAll(operationMetaInfos);
    }

    public Map<String, String> getOperations() {
        return operations;
    }

    public String getType() {
        return type;
    }

    public String getXpath() {
        return xpath;
    }
}
