/*
 * Filter for "[]" and "[*]" that passes every element through.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.List;

public class MatchAllFilter implements Filter {

    @Override
    public Object filter(List<Node> nodes) {
        return nodes;
    }

}
