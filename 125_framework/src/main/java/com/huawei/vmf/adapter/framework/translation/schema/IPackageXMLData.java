package com.huawei.vmf.adapter.framework.translation.schema;

import java.util.List;

import org.dom4j.Element;

/**
 * 包装XML分包接口
 * 
 */
public interface IPackageXMLData {
    /** 最大包长 */
    int MAX_PACKAGE_SIZE = 30 * 1024;

    /**
     * <p>
     * 所有元素按照最大长度包装
     * 
     * @param elements
     *            要分包的元素
     * @return 同一个Index的多个XML包的List，当数据超出最大包长时，这个list的size会被改变
     */
    List<String> packageXMLData(List<Element> elements);
}
