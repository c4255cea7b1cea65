/*
 * Declares how dom4j command documents are sent to a device addressed by IP. Get and action calls
 * return reply documents, and edit-config calls return RpcErrorInfo collections.
 */
package com.huawei.trans.common.inf;

import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;

import java.util.Collection;
import java.util.List;

import org.dom4j.Document;

public interface TENECommandSender {
    List<Document> sendGetCommand(String ip, Document dlDocCmd);
    
    List<Document> sendActionCommand(String ip, Document dlDocCmd);
    
    Collection<RpcErrorInfo> sendEditConfigCommand(String ip, Document SetCommand);
    
    Collection<RpcErrorInfo> sendEditConfigCommand(String ip, Document... SetCommand);
}
