/*
 * Shortens rpc-reply strings for logging while keeping chosen leaf values. filterXmlDate asks
 * RcpRpcReplyUtil to split content by feature and parses each piece with dom4j. filterElement then
 * masks every leaf whose path is not in that feature's set from DeviceReplyLogMgr. Data replies,
 * and error-info that carries a feature element, both pass through filterXmlDate; application and
 * error-paras are copied whole. An active reply keeps the active start node, or else the full
 * notification element.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;
import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;
import com.huawei.vmf.netconf.tool.XmlUtil;
import com.huawei.vmf.netconf.util.RcpRpcReplyUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DispRpcReplyLogFilter implements IRpcReplyLogFilter {
    private static final String DATA_START = XmlUtil.getNodeStartStr("data");

    private static final String EMPTY_DATA = XmlUtil.getEmptyNode("data");

    private static final String EMPTY_OK = XmlUtil.getEmptyNode("ok");

    /**
     * The text before this marker in error-info is taken as the feature element name.
     */
    private static final String XMLNS_NS_LABLE = "xmlns=";

    private static final Logger LOGGER = LoggerFactory.getLogger(DispHeadOnlyRpcReplyLogFilter.class);

    @Override
    public String filter(String rpcReplyStr, IRpc rpc, IRpcReply rpcReply) {
        // The dispatch order is the same as in the head-only filter; only this filter passes rpc
        // on, for its virtual-router ID.
        if (null == rpcReplyStr || rpcReplyStr.isEmpty()) {
            return rpcReplyStr;
        }

        if (null == rpcReply) {
            return filterOtherRpcReply(rpcReplyStr, rpc);
        }

        if (rpcReply.isActive()) {
            return filterActiveRpcReply(rpcReplyStr);
        }

        if (!rpcReply.isOK()) {
            return filterErrorRpcReply(rpcReplyStr, rpc, rpcReply);
        }

        return filterOtherRpcReply(rpcReplyStr, rpc);
    }

    /**
     * Returns "........" when there is no path configuration, when the input is null or empty, on
     * any exception, or when nothing was appended. Otherwise the result joins, feature by feature,
     * either the filtered XML or a placeholder inside that feature's tags.
     */
    public String filterXmlDate(String filterXmlContent, IRpc rpc) {
        Map<String, Set<String>> dispDeviceAttrParaMap = DeviceReplyLogMgr.getInstance().getDispDeviceAttrParaMap();
        if (null == dispDeviceAttrParaMap || dispDeviceAttrParaMap.isEmpty() || null == filterXmlContent
                || filterXmlContent.isEmpty()) {
            LOGGER.error("dispDeviceAttrParaMap is null, or rpcReplyStr is null");
            return "........";
        }

        StringBuilder logBuilder = new StringBuilder();
        try {
            // 待过滤的字段日志显示主效能字段
            // 如:/vrp/top_packDisp:packDisp/slots和/vrp/top_packDisp:packDisp/slots/slot中slots/slot为待过滤的字段,而slots为主效能字段
            // 过滤处理时,需要判断slots下是否还有子节点
            // key: feature name
            Map<String, Map<Integer, Collection<String>>> rpcContexts = new LinkedHashMap<String, Map<Integer, Collection<String>>>();
            // Fills rpcContexts keyed by feature name; LinkedHashMap keeps the order in which the
            // utility inserts them.
            RcpRpcReplyUtil.sortRpcOrRpcReplyContextByFeature(filterXmlContent, RcpRpcReplyUtil.getVrID(rpc.getVrID()),
                    rpcContexts);
            // An empty result is only logged; the loop then appends nothing and the method returns
            // "........".
            if (rpcContexts.isEmpty()) {
                LOGGER.error("rpcContexts is null");
            }

            // 未找到主效能字段时,用........替代
            String defFeatureContent = null;
            // defFeatureContent is rebuilt for each feature, so every placeholder carries that
            // feature's own tags.
            for (Map.Entry<String, Map<Integer, Collection<String>>> entry : rpcContexts.entrySet()) {
                String featureName = entry.getKey();
                defFeatureContent = XmlUtil.getStartNodeStr(featureName) + "........"
                        + XmlUtil.getEndNodeStr(featureName);

                Map<Integer, Collection<String>> contentMap = entry.getValue();
                if (null == contentMap || contentMap.isEmpty()) {
                    LOGGER.error("dispDeviceAttrPara is empty. featureName= {}", featureName);
                    logBuilder.append(defFeatureContent);
                    continue;
                }

                // A feature with no configured paths is masked whole rather than leaf by leaf.
                Set<String> dispDeviceAttrPara = dispDeviceAttrParaMap.get(featureName);
                if (CollectionUtils.isEmpty(dispDeviceAttrPara)) {
                    LOGGER.error("dispDeviceAttrPara is empty. featureName= {}", featureName);
                    logBuilder.append(defFeatureContent);
                    continue;
                }

                for (Map.Entry<Integer, Collection<String>> contentEntry : contentMap.entrySet()) {
                    Collection<String> contents = contentEntry.getValue();
                    for (String content : contents) {
                        // Empty pieces are skipped without adding a placeholder.
                        if (null == content || content.length() == 0) {
                            continue;
                        }

                        Document document = RcpRpcReplyUtil.getDocument(content);
                        // An unparsable piece adds a placeholder but does not stop the other
                        // pieces, so one feature can show several placeholders.
                        if (null == document) {
                            LOGGER.error("document is null. featureName= {}", featureName);
                            logBuilder.append(defFeatureContent);
                            continue;
                        }

                        Element rootElement = document.getRootElement();
                        // Changes the parsed tree in place, before it is formatted back to text.
                        filterElement(rootElement, dispDeviceAttrPara);

                        String rs = RcpRpcReplyUtil.toFormatXML(rootElement);
                        logBuilder.append(rs);
                    }
                }

            }
        } catch (Exception e) {
            LOGGER.error("parse <rpc-reply> error.", e);
            return "........";
        }

        String result = logBuilder.toString();
        result = result.isEmpty() ? "........" : result;

        return result;
    }

    /**
     * Walks the subtree depth-first without recursion, using the list as a stack. Leaves are
     * masked unless their path is allowed, and inner elements push their children; the root itself
     * is never tested. Example: root with leaf b and inner c holding leaf d gives the stack [b,c].
     * Popping c gives [b,d], then d is checked, then b.
     */
    private void filterElement(Element node, Set<String> dispDeviceAttrPara) {
        List<Element> unParseChildrenElementStack = new ArrayList<Element>(node.elements());
        if (CollectionUtils.isEmpty(unParseChildrenElementStack)) {
            return;
        }

        // topIndex always points at the last entry, and it is reset after children are pushed.
        int topIndex = unParseChildrenElementStack.size() - 1;
        Element tmpUnParseChildElement = null;
        while (topIndex >= 0) {
            tmpUnParseChildElement = unParseChildrenElementStack.remove(topIndex--);
            // Any element with no child elements counts as a leaf, even one that is empty or has
            // only attributes.
            if (CollectionUtils.isEmpty(tmpUnParseChildElement.elements())) {
                String xpath = getPathWithoutNsPrefix(tmpUnParseChildElement);
                if (!dispDeviceAttrPara.contains(xpath)) {
                    tmpUnParseChildElement.setText("........");
                }
                continue;
            }

            unParseChildrenElementStack.addAll(tmpUnParseChildElement.elements());
            topIndex = unParseChildrenElementStack.size() - 1;
        }

    }

    private String getPathWithoutNsPrefix(Node node) {
        return node.getPath().replaceAll("(\\*\\[name\\(\\)=)?'(])?", "");
    }

    private String filterActiveRpcReply(String rpcReplyStr) {
        try {

            StringBuilder buidler = new StringBuilder();
            // 优先取active节点,没有时取notification节点
            int activeStartIndex = rpcReplyStr.indexOf(XmlUtil.getNodeStartStr("active"));
            int notifyStartIndex = rpcReplyStr.indexOf(XmlUtil.getNodeStartStr("notification"));

            // The test is > 0, so a tag at index 0 does not count. With neither tag found, the
            // thrown exception is caught and "" is returned.
            if (activeStartIndex > 0) {
                XmlUtil.getStartNodeInfo("active", rpcReplyStr, buidler);
            } else if (notifyStartIndex > 0) {
                XmlUtil.getNodeFullInfo("notification", -1, rpcReplyStr, buidler);
            } else {
                throw new Exception("rpc reply has no active or notification node");
            }

            return buidler.toString();
        } catch (Exception e) {
            LOGGER.error("parse active node error.", e);
        }

        return "";
    }

    /**
     * Works like the head-only error filter, but part of error-info is kept. A feature element
     * goes through filterXmlDate, and application and error-paras are copied whole.
     */
    private String filterErrorRpcReply(String rpcReplyStr, IRpc rpc, IRpcReply rpcReply) {
        StringBuilder builder = new StringBuilder();
        try {
            int curIndex = XmlUtil.getStartNodeInfo("rpc-reply", rpcReplyStr, builder);
            StringBuilder tmpBuilder = null;
            while (true) {
                tmpBuilder = new StringBuilder();
                curIndex = XmlUtil.getNodeFullInfo("rpc-error", curIndex, rpcReplyStr, tmpBuilder);
                String tmpRpcErrorStr = tmpBuilder.toString();
                if (!tmpRpcErrorStr.isEmpty()) {
                    builder.append(XmlUtil.getStartNodeStr("rpc-error"));
                    XmlUtil.getNodeFullInfo("error-type", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-tag", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-severity", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-app-tag", 0, tmpRpcErrorStr, builder);
                    XmlUtil.getNodeFullInfo("error-message", 0, tmpRpcErrorStr, builder);
                    String errorInfoStartNode = XmlUtil.getStartNodeStr("error-info");
                    if (tmpRpcErrorStr.indexOf(errorInfoStartNode) >= 0) {
                        builder.append(errorInfoStartNode);

                        // 如果携带了主效能字段,则额外过滤主效能字段
                        StringBuilder errorInfoBuilder = new StringBuilder();
                        XmlUtil.getNodeFullInfo("error-info", 0, tmpRpcErrorStr, errorInfoBuilder);
                        // The error-info tags are removed with replaceAll, which treats them as
                        // regex patterns.
                        String filterContent = errorInfoBuilder.toString()
                                .replaceAll(XmlUtil.getStartNodeStr("error-info"), "")
                                .replaceAll(XmlUtil.getEndNodeStr("error-info"), "");
                        // Null when the content has no "xmlns=", and then no feature content is
                        // logged.
                        String featureName = getFeatureName(filterContent);
                        if (null != featureName) {
                            StringBuilder featureBuilder = new StringBuilder();
                            // Newlines are removed because getFeatureName strips only '<' and
                            // spaces.
                            XmlUtil.getNodeFullInfo(featureName.replaceAll("\n", ""), 0, filterContent, featureBuilder);
                            builder.append(filterXmlDate(featureBuilder.toString(), rpc));
                        }

                        String errorAppStartNode = XmlUtil.getStartNodeStr("application");
                        // Presence is tested in filterContent, but the element is extracted from
                        // the whole rpc-error text starting at 0.
                        if (filterContent.indexOf(errorAppStartNode) >= 0) {
                            StringBuilder errorAppBuilder = new StringBuilder();
                            XmlUtil.getNodeFullInfo("application", 0, tmpRpcErrorStr, errorAppBuilder);
                            builder.append(errorAppBuilder);
                        }

                        String errorParasStartNode = XmlUtil.getStartNodeStr("error-paras");
                        if (filterContent.indexOf(errorParasStartNode) >= 0) {
                            StringBuilder errorParaBuilder = new StringBuilder();
                            XmlUtil.getNodeFullInfo("error-paras", 0, tmpRpcErrorStr, errorParaBuilder);
                            builder.append(errorParaBuilder);
                        }
                        builder.append(XmlUtil.getEndNodeStr("error-info"));
                    }
                    builder.append(XmlUtil.getEndNodeStr("rpc-error"));
                    if (curIndex < rpcReplyStr.length()) {
                        continue;
                    }
                }

                builder.append(XmlUtil.getEndNodeStr("rpc-reply"));
                break;
            }

        } catch (Exception e) {
            LOGGER.error("parse <rpc-error> error.", e);
        }

        return builder.toString();
    }

    /**
     * Returns the text before the first "xmlns=" with every '<' and space removed. For example,
     * "<ifm xmlns=..." gives "ifm".
     */
    private String getFeatureName(String errInfo) {
        if (null != errInfo && errInfo.contains(XMLNS_NS_LABLE)) {
            String[] errInfos = errInfo.split(XMLNS_NS_LABLE);
            if (!ArrayUtils.isEmpty(errInfos)) {
                return errInfos[0].replaceAll("<", "").replaceAll(" ", "");
            }
        }

        return null;
    }

    /**
     * Takes the same branches as the head-only version, except that the data body is filtered and
     * logged.
     */
    private String filterOtherRpcReply(String rpcReplyStr, IRpc rpc) {
        StringBuilder builder = new StringBuilder();
        try {
            int curIndex = XmlUtil.getStartNodeInfo("rpc-reply", rpcReplyStr, builder);
            if (rpcReplyStr.indexOf(EMPTY_DATA, curIndex) >= 0) {
                builder.append(EMPTY_DATA);
            } else if (rpcReplyStr.indexOf(DATA_START, curIndex) >= 0) {
                StringBuilder tmpBuilder = new StringBuilder();
                // The data element is extracted from offset 0 rather than curIndex, then its tags
                // are stripped before filtering and added back around the result.
                XmlUtil.getNodeFullInfo("data", 0, rpcReplyStr, tmpBuilder);
                String filterContent = tmpBuilder.toString()
                        .replaceAll(XmlUtil.getStartNodeStr("data"), "")
                        .replaceAll(XmlUtil.getEndNodeStr("data"), "");
                builder.append(XmlUtil.getStartNodeStr("data"));
                builder.append(filterXmlDate(filterContent, rpc));
                builder.append(XmlUtil.getEndNodeStr("data"));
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
