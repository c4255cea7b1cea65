/*
 * Shortens an rpc-reply string for logging, keeping mostly its outer structure: the rpc-reply
 * start tag, a summary of each rpc-error, or a marker for data or ok content. filter chooses a
 * helper from the reply object. A null or OK reply goes to filterOtherRpcReply, an active reply
 * goes to filterActiveRpcReply, and a failed reply goes to filterErrorRpcReply. The static block
 * registers one instance with RpcReplyLogFilterPara when the class is loaded. The rpc-reply
 * helpers catch any exception, log it and return whatever they had built; the active helper
 * returns "".
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.para.RpcReplyLogFilterPara;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;
import com.huawei.vmf.netconf.tool.XmlUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DispHeadOnlyRpcReplyLogFilter implements IRpcReplyLogFilter {
    /**
     * Searched for only after EMPTY_DATA has failed to match, so an empty data element is logged
     * as it is rather than as DEFAULT_DATA.
     */
    private static final String DATA_START = XmlUtil.getNodeStartStr("data");
    /**
     * Stands in for the body of any non-empty data element, which is never logged here.
     */
    private static final String DEFAULT_DATA = XmlUtil.getStartNodeStr("data") + "........"
            + XmlUtil.getEndNodeStr("data");

    private static final String EMPTY_DATA = XmlUtil.getEmptyNode("data");

    private static final String EMPTY_OK = XmlUtil.getEmptyNode("ok");

    private static final Logger LOGGER = LoggerFactory.getLogger(DispHeadOnlyRpcReplyLogFilter.class);

    static {
        // Runs once, at class load; the constructor is package-private, so only same-package code
        // can create further instances.
        DispHeadOnlyRpcReplyLogFilter dispHeadOnlyRpcReplyLogFilter = new DispHeadOnlyRpcReplyLogFilter();
        RpcReplyLogFilterPara.setDispHeadOnlyRpcReplyLogFilter(dispHeadOnlyRpcReplyLogFilter);
    }

    DispHeadOnlyRpcReplyLogFilter() {

    }

    @Override
    public String filter(String rpcReplyStr, IRpc rpc, IRpcReply rpcReply) {
        // A null or empty string is returned unchanged, so null in gives null out.
        if (null == rpcReplyStr || rpcReplyStr.isEmpty()) {
            return rpcReplyStr;
        }

        // A missing reply object is treated like a successful reply.
        if (null == rpcReply) {
            return filterOtherRpcReply(rpcReplyStr);
        }

        // The active check comes before isOK, so a reply that is both active and not OK still
        // takes the active path.
        if (rpcReply.isActive()) {
            return filterActiveRpcReply(rpcReplyStr);
        }

        if (!rpcReply.isOK()) {
            return filterErrorRpcReply(rpcReplyStr);
        }

        return filterOtherRpcReply(rpcReplyStr);
    }

    private String filterActiveRpcReply(String rpcReplyStr) {
        try {

            StringBuilder buidler = new StringBuilder();
            // Only the active start-node information is kept, and the rest of the reply is
            // dropped.
            XmlUtil.getStartNodeInfo("active", rpcReplyStr, buidler);

            return buidler.toString();
        } catch (Exception e) {
            LOGGER.error("parse active node error.", e);
        }

        return "";
    }

    private String filterErrorRpcReply(String rpcReplyStr) {
        StringBuilder builder = new StringBuilder();
        try {
            // The returned index is where the search for the first rpc-error begins.
            int curIndex = XmlUtil.getStartNodeInfo("rpc-reply", rpcReplyStr, builder);
            StringBuilder tmpBuilder = null;
            // Each pass pulls the next whole rpc-error from curIndex and rebuilds it from five
            // child elements in a fixed order. For example, a reply with two rpc-error elements
            // gives two summaries and then the closing rpc-reply tag. The loop ends when no
            // rpc-error is found or the index reaches the end of the string.
            while (true) {
                tmpBuilder = new StringBuilder();
                curIndex = XmlUtil.getNodeFullInfo("rpc-error", curIndex, rpcReplyStr, tmpBuilder);
                String tmpRpcErrorStr = tmpBuilder.toString();
                if (!tmpRpcErrorStr.isEmpty()) {
                    builder.append(XmlUtil.getStartNodeStr("rpc-error"));
                    // Offset 0 because the search runs inside the extracted rpc-error text, not
                    // the whole reply.
                    XmlUtil.getNodeFullInfo("error-type", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-tag", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-severity", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-app-tag", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-message", 0, tmpRpcErrorStr, builder);
                    String errorInfoStartNode = XmlUtil.getStartNodeStr("error-info");
                    // The error-info body is never logged; only its tags around a placeholder are
                    // kept.
                    if (tmpRpcErrorStr.indexOf(errorInfoStartNode) >= 0) {
                        builder.append(errorInfoStartNode);
                        builder.append("........");
                        builder.append(XmlUtil.getEndNodeStr("error-info"));
                    }
                    builder.append(XmlUtil.getEndNodeStr("rpc-error"));
                    // The loop goes on only while text remains after this error; otherwise it
                    // falls through to close rpc-reply.
                    if (curIndex < rpcReplyStr.length()) {
                        continue;
                    }
                }

                builder.append(XmlUtil.getEndNodeStr("rpc-reply"));
                break;
            }

        } catch (Exception e) {
            // After an exception the partial text is returned, which may lack closing tags.
            LOGGER.error("parse <rpc-error> error.", e);
        }

        return builder.toString();
    }

    private String filterOtherRpcReply(String rpcReplyStr) {
        StringBuilder builder = new StringBuilder();
        try {
            // The checks run in this order: empty data, then data, then empty ok, then a bare
            // placeholder. Each search starts at curIndex, so text inside the rpc-reply start tag
            // is skipped.
            int curIndex = XmlUtil.getStartNodeInfo("rpc-reply", rpcReplyStr, builder);
            if (rpcReplyStr.indexOf(EMPTY_DATA, curIndex) >= 0) {
                builder.append(EMPTY_DATA);
            } else if (rpcReplyStr.indexOf(DATA_START, curIndex) >= 0) {
                builder.append(DEFAULT_DATA);
            } else if (rpcReplyStr.indexOf(EMPTY_OK, curIndex) >= 0) {
                builder.append(EMPTY_OK);
            } else {
                builder.append("........");
            }
            builder.append(XmlUtil.getEndNodeStr("rpc-reply"));

        } catch (Exception e) {
            LOGGER.error("parse <rpc-error> error.", e);
        }

        return builder.toString();
    }

}
