package com.huawei.vmf.adapter.common.topo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The topology service's reply to a node create, modify or delete. No caller reads its content, so
 * it carries no fields (the reply's JSON properties are ignored when it is read).
 */
@Data
@Accessors(chain = true)
public class TopoLogyNodeRsp {
}
