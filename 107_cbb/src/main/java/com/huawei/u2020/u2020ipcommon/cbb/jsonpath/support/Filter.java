package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.List;

/**
 * Implementations may return a single Node, a list of Nodes or null; FilterPath accepts all three.
 */
public interface Filter {

    /**
     * 按照过滤表达式过滤节点列表
     * 
     * @param nodes 节点列表
     * @return 符合条件的节点或节点列表
     */
    Object filter(List<Node> nodes);
}
