/*
 * Masks the contents of chosen elements in an rpc-reply string before it is logged. filter takes
 * the configured names one at a time, and each name scans the text produced by the previous one.
 * It copies everything outside matching elements and replaces each match, self-closing or with a
 * body, by that name's start and end strings from XmlUtil with eight dots between. Malformed input
 * makes it fall back to OperationArg.ONLY_DISP_HEAD_FILTER on the original reply.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;
import com.huawei.vmf.netconf.tool.XmlUtil;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 删除rpcreply报文中的指定的若干个节点中的子节点
 */
public class DeleteNodesRpcReplyLogFilter implements IRpcReplyLogFilter {

    private static final Logger
        LOGGER = LoggerFactory.getLogger(DeleteNodesRpcReplyLogFilter.class);

    /**
     * Stays null when the constructor receives null or an empty collection, and filter then
     * returns every reply unchanged; otherwise a LinkedHashSet drops duplicate names and keeps
     * their order.
     */
    private Set<String> notDispNodeNames;

    /**
     * constructor
     * @param notDispNodeNames 需要删除的节点
     */
    DeleteNodesRpcReplyLogFilter(Collection<String> notDispNodeNames) {
        if (null == notDispNodeNames || notDispNodeNames.isEmpty()) {
            return;
        }
        this.notDispNodeNames = new LinkedHashSet<>(notDispNodeNames);
    }


    @Override
    public String filter(String rpcReplyStr, IRpc rpc, IRpcReply rpcReply) {
        if (null == notDispNodeNames || notDispNodeNames.isEmpty()
            || null == rpcReplyStr || rpcReplyStr.isEmpty()) {
            return rpcReplyStr;
        }
        String result = rpcReplyStr;
        try {
            for (String notDispNodeName : notDispNodeNames) {
                if (null == notDispNodeName || notDispNodeName.isEmpty()) {
                    continue;
                }
                StringBuilder tmpBuilder = new StringBuilder();
                int curIndex = 0;
                String nodeStartStr = XmlUtil.getNodeStartStr(notDispNodeName);
                String startNode = XmlUtil.getStartNodeStr(notDispNodeName);
                String endNode = XmlUtil.getEndNodeStr(notDispNodeName);
                // Each pass finds the next occurrence from curIndex and copies the text before it;
                // when none is left, the remaining text is copied and the loop ends.
                while (true) {
                    int startIndex = result.indexOf(nodeStartStr, curIndex);
                    if (startIndex < 0) {
                        tmpBuilder.append(result.substring(curIndex));
                        break;
                    }
                    tmpBuilder.append(result, curIndex, startIndex);
                    int endIndex = result.indexOf('>', startIndex);
                    if (endIndex < 0) {
                        throw new IllegalArgumentException(
                            "There is no end flag, nodeName=" + notDispNodeName);
                    }
                    tmpBuilder.append(startNode);
                    tmpBuilder.append("........");
                    tmpBuilder.append(endNode);
                    // A '/' just before the closing '>' marks a self-closing element, which ends
                    // there; otherwise scanning resumes just after the first end string that
                    // follows the start tag.
                    if ('/' == result.charAt(endIndex - 1)) {
                        curIndex = endIndex + 1;
                    } else {
                        int endNodeIndex = result.indexOf(endNode, endIndex);
                        if (endNodeIndex < 0) {
                            throw new IllegalArgumentException(
                                "There is no end node, nodeName=" + notDispNodeName);
                        }
                        curIndex = endNodeIndex + endNode.length();
                    }
                    if (!(curIndex < result.length())) {
                        break;
                    }

                }
                result = tmpBuilder.toString();
            }
            return result;
        } catch (Exception e) {
            LOGGER.error("parse <rpc-reply> error.", e);
            return OperationArg.ONLY_DISP_HEAD_FILTER.filter(rpcReplyStr, rpc, rpcReply);
        }
    }
}
