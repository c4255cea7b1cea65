/*
 * Carries a list of topology nodes plus a marker and a hasNext flag; the node list starts empty
 * rather than null.
 */
package com.huawei.vmf.adapter.common.topo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

@Data
@Accessors(chain = true)
public class QueryTopoNodeRsp {

    private String marker;

    private List<TopoLogyNode> dataList = new ArrayList<>();

    private boolean hasNext;
}
