/*
 * Path step for "@" that leaves the current node unchanged.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

public class CurrentNodePath implements Path {

    @Override
    public Node select(Node node) {
        return node;
    }
}
