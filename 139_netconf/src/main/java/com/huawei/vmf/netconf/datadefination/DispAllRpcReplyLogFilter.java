/*
 * A log filter that passes rpc-reply text through unchanged. When the class is initialized, its
 * static block creates one instance and registers it with RpcReplyLogFilterPara, so that
 * registration happens only once the class is first loaded.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.para.RpcReplyLogFilterPara;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;

/**
 * 打印rpcreply报文中的全部内容
 */
public class DispAllRpcReplyLogFilter implements IRpcReplyLogFilter {

    static {
        DispAllRpcReplyLogFilter dispAllRpcReplyLogFilter = new DispAllRpcReplyLogFilter();
        RpcReplyLogFilterPara.setDispAllRpcReplyLogFilter(dispAllRpcReplyLogFilter);
    }

    DispAllRpcReplyLogFilter() {
    }

    @Override
    public String filter(String rpcReplyStr, IRpc rpc, IRpcReply rpcReply) {
        return rpcReplyStr;
    }
}
