/*
 * One step of a parsed path, mapping a node to the selected node, or to null.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

public interface Path {

    public abstract Node select(Node node);

}
