/*
 * Groups the XML text of rpc and rpc-reply objects by top-level element name and then by VR ID,
 * and offers dom4j helpers to parse and serialize XML. The two parse methods walk their
 * collections and map a null VR ID to 0. They hand each content string to
 * sortRpcOrRpcReplyContextByFeature, which calls getFeatureContent to cut the text into top-level
 * elements by plain string searching and merges them into a nested map. findNumOfKey and
 * getStringFeature support that scan, and no state is kept between calls.
 */
package com.huawei.vmf.netconf.util;

import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.tool.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RcpRpcReplyUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(RcpRpcReplyUtil.class);

    private static final String END_NODE_START_LABEL = "</";

    private static final String NODE_END_LABEL = ">";

    private static final String NODE_START_LABEL = "<";

    private static final String OTHER_END_LABEL = "/>";

    public static Map<String, Map<Integer, Collection<String>>> parseRpcContext(Collection<IRpc> rpcs) {
        if (CollectionUtils.isEmpty(rpcs)) {
            return Collections.emptyMap();
        }
        Map<String, Map<Integer, Collection<String>>> rpcContexts = new LinkedHashMap<>();
        for (IRpc rpc : rpcs) {
            if (null == rpc) {
                continue;
            }
            sortRpcOrRpcReplyContextByFeature(rpc.getContent(), getVrID(rpc.getVrID()), rpcContexts);
        }
        return rpcContexts;
    }

    public static Map<String, Map<Integer, Collection<String>>> parseRpcReplyContext(Collection<IRpcReply> rpcReplys) {
        if (CollectionUtils.isEmpty(rpcReplys)) {
            return Collections.emptyMap();
        }
        Map<String, Map<Integer, Collection<String>>> rspReplyContexts = new LinkedHashMap<>();
        for (IRpcReply rpcReply : rpcReplys) {
            if (null == rpcReply) {
                continue;
            }
            sortRpcOrRpcReplyContextByFeature(rpcReply.getContent(), getVrID(rpcReply.getVrID()), rspReplyContexts);
            if (!rpcReply.hasNext()) {
                continue;
            }
            // Continuation packages are filed under the parent reply's VR ID, not their own.
            for (IRpcReply nextPackage : rpcReply.getPackages()) {
                if (null == nextPackage) {
                    continue;
                }
                sortRpcOrRpcReplyContextByFeature(nextPackage.getContent(), getVrID(rpcReply.getVrID()), rspReplyContexts);
            }
        }
        return rspReplyContexts;
    }

    /**
     * Scans the text left to right. Each pass finds the next opening tag, reads its name, and
     * finds the matching closing tag by balancing same-named openings against closings. Each
     * complete element, together with any text between it and the previous element, is trimmed and
     * appended under its name in featureContents.
     */
    private static void getFeatureContent(String content, Map<String, Collection<String>> featureContents) {
        if (null == content || content.isEmpty()) {
            return;
        }
        String tmpContent = content.trim();
        String featureContent;
        if (tmpContent.isEmpty()) {
            return;
        }
        int contentLength = tmpContent.length();
        int contentIndex = 0;
        int firstAngleBracket = 0;
        int encloseAngleBracket = 0;
        int encloseSpace = 0;
        int encloseFeatureIndex = 0;
        int featureEndIndex = 0;
        while (contentIndex < contentLength) {
            featureContent = "";
            firstAngleBracket = tmpContent.indexOf(NODE_START_LABEL, contentIndex);
            // content like: " <rpc>...</rpc> "
            encloseAngleBracket = tmpContent.indexOf(NODE_END_LABEL, firstAngleBracket);
            char[] chas = tmpContent.toCharArray();
            // A top-level element whose tag ends in '/>', such as <b/>, is skipped without being
            // recorded.
            if (encloseAngleBracket != -1) {
                char cha = chas[encloseAngleBracket - 1];
                if (cha == '/') {
                    contentIndex = encloseAngleBracket + 1;
                    continue;
                }
            }
            // content like :" <rpc attribute>...</rpc attribute> "
            encloseSpace = tmpContent.indexOf(32, firstAngleBracket);
            // 32 is the space character. A space before the '>' ends the element name, so <rpc
            // message-id="1"> gives rpc.
            String featureName =
                    getStringFeature(tmpContent, firstAngleBracket, encloseAngleBracket, encloseSpace);
            // content like :" <rpc attribute/><rpc attribute/> "
            if (OTHER_END_LABEL.equals(
                    tmpContent.substring(encloseAngleBracket - 1, encloseAngleBracket + 1))) {
                featureEndIndex = encloseAngleBracket + 1;
            } else {
                String endFeature = END_NODE_START_LABEL + featureName + NODE_END_LABEL;
                encloseFeatureIndex = tmpContent.indexOf(endFeature, contentIndex);
                if (-1 != encloseFeatureIndex) {
                    // <aaa><aaa>...</aaa></aaa>. as example: endFeatureNum = 1, keyNum = 2
                    int endFeatureNum = 1;
                    // Example: in <a x="1"><a>v</a></a>, the span up to the first </a> holds two
                    // <a openings. The search moves to the next </a>, where openings and closings
                    // both number two, and the whole outer element is taken.
                    int endFeatureIndex = encloseFeatureIndex;
                    int count = 0;
                    for (; ; ) {
                        int keyNum = findNumOfKey(
                                tmpContent.substring(contentIndex, endFeatureIndex + endFeature.length()),
                                featureName);
                        if (endFeatureNum == keyNum) {
                            encloseFeatureIndex = endFeatureIndex;
                            featureEndIndex = encloseFeatureIndex + endFeature.length();
                            featureContent = tmpContent.substring(contentIndex, featureEndIndex);
                            break;
                        }
                        // Moves to the closing tag whose rank equals the opening count just found.
                        // The outer loop then recounts, because the wider span may hold more
                        // openings.
                        for (; endFeatureNum < keyNum; endFeatureNum++) {
                            endFeatureIndex = tmpContent.indexOf(endFeature, endFeatureIndex + endFeature.length());
                        }
                        count++;
                        // After 100000 rounds the scan stops. Elements already recorded stay in
                        // the map and the rest of the content is dropped.
                        if (count > 100000) {
                            LOGGER.info("[getFeatureContent]endless loop. feature name is {} , content is {}",
                                    featureName, tmpContent);
                            return;
                        }
                    }
                } else {
                    // content like :" <rpc attribute>...</xxx 没有结束标签 "
                    LOGGER.warn("the feature hasn't end label. feature name is {}, content is {}", featureName,
                            tmpContent.substring(contentIndex, encloseAngleBracket + 1));
                    // With no closing tag, the scan moves past the opening tag only, so its
                    // children are then read as top-level elements; for <a><b>x</b>, b is
                    // recorded.
                    featureEndIndex = encloseAngleBracket + 1;
                    contentIndex = featureEndIndex;
                    continue;
                }
            }
            // success
            Collection<String> rpcList = featureContents.get(featureName);
            if (null == rpcList) {
                rpcList = new ArrayList<>();
                featureContents.put(featureName, rpcList);
            }
            rpcList.add(featureContent.trim());
            contentIndex = featureEndIndex;
        }
    }

    /**
     * Appends each element found in context to the list at sortedContexts[featureName][vrID],
     * creating the inner map and list on first use. Existing entries are kept, so repeated calls
     * into one map accumulate.
     */
    public static void sortRpcOrRpcReplyContextByFeature(String context, Integer vrID,
                                                         Map<String, Map<Integer, Collection<String>>> sortedContexts) {
        Map<String, Collection<String>> featureContents = new LinkedHashMap<>();
        getFeatureContent(context, featureContents);

        for (Map.Entry<String, Collection<String>> featureContentEntry : featureContents.entrySet()) {
            String featureName = featureContentEntry.getKey();
            Map<Integer, Collection<String>> vrContexts = sortedContexts.get(featureName);
            if (null == vrContexts) {
                vrContexts = new LinkedHashMap<>();
                sortedContexts.put(featureName, vrContexts);
            }
            Collection<String> contents = vrContexts.get(vrID);
            if (null == contents) {
                contents = new ArrayList<>();
                vrContexts.put(vrID, contents);
            }
            contents.addAll(featureContentEntry.getValue());
        }
    }

    /**
     * Counts openings of key written as <key> or as <key followed by a space. Self-closing <key/>
     * and closing tags are not counted, and counting stops after 1000 matches.
     */
    private static Integer findNumOfKey(String content, String key) {
        int contentIndex = 0;
        int keyIndex = 0;
        int count = 0;
        String otherKey = NODE_START_LABEL + key + NODE_END_LABEL;
        String oneKey = NODE_START_LABEL + key + " ";
        int cycCount = 0;
        for (; ; ) {
            // Whichever form, with attributes or bare, occurs first is taken.
            keyIndex = content.indexOf(oneKey, contentIndex);
            int otherIndex = content.indexOf(otherKey, contentIndex);
            if (-1 == keyIndex || (-1 != otherIndex && otherIndex < keyIndex)) {
                keyIndex = otherIndex;
            }
            if (-1 == keyIndex) {
                break;
            }
            count++;
            // Stepping past the match keeps the next search from finding the same opening again.
            contentIndex = keyIndex + key.length();
            if (++cycCount > 1000) {
                LOGGER.info("cycNum is {},key is {}", 1000, key);
                break;
            }
        }
        return count;
    }

    /**
     * Reads the name between the '<' at fristIndex and the '>' at endIndex. The name is cut at the
     * first space inside the tag; when there is none, a trailing '/' is removed.
     */
    private static String getStringFeature(String content, Integer fristIndex, Integer endIndex, Integer spaceIndex) {
        String feature = "";
        if (-1 != spaceIndex && spaceIndex <= endIndex) {
            feature = content.substring(fristIndex + 1, Math.min(endIndex, spaceIndex));
        } else {
            feature = content.substring(fristIndex + 1, endIndex);
            String lastString = feature.substring(feature.length() - 1);
            if (lastString.equals("/")) {
                feature = feature.substring(0, feature.length() - 1);
            }
        }
        return feature;
    }

    public static Integer getVrID(Integer devVrID) {
        return null == devVrID ? 0 : devVrID;
    }

    /**
     * Returns null when XmlUtil gives no reader or when the text is not well-formed XML; the parse
     * error is logged.
     */
    public static Document getDocument(String xml) {
        Document document = null;
        try {
            SAXReader reader = XmlUtil.newSAXReader();
            if (reader == null) {
                return document;
            }
            document = reader.read(new StringReader(xml));
        } catch (DocumentException e) {
            LOGGER.error("Parse xml error.", e);
        }
        return document;
    }

    /**
     * Return the element content as xml text
     *
     * @param element the element to write
     * @return the xml content of the element
     */
    public static String toFormatXML(Element element) {
        StringWriter buffer = new StringWriter();

        XMLWriter output = new XMLWriter(buffer);
        // On an IOException the error is logged and whatever text was already written is returned.
        try {
            output.write(element);
            output.close();
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return buffer.toString();
    }

}
