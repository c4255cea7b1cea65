/*
 * Walks trap description XML and turns each TRAPDESC element into a TrapDescItem with its
 * parameter list. Children of the starting node are either includefile elements, whose named file
 * under APP_ROOT is parsed and walked recursively, or container elements, whose TRAPDESC children
 * are read. Each finished item goes to the description object stored in TaskContext under
 * TrapDescInstance if one exists, and otherwise to the TrapDescription singleton. Locale-specific
 * texts are chosen by comparing the system language with Chinese.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Trap告警格式解析类
 **/
public class TrapDescInterpreter extends XMLInterpreterImpl {
    private static final Logger logger = LoggerFactory.getLogger(TrapDescInterpreter.class);

    @Override
    public int interpretXMLTag(Node node) {
        NodeList nodeList;
        // Also covers a null Document from a failed include parse. The return value is always 0.
        if (null == node || !node.hasChildNodes()) {
            return 0;
        }

        nodeList = node.getChildNodes();
        for (int i = 0, m = nodeList.getLength(); i < m; ++i) {
            parseXMLNode(nodeList.item(i));

        }

        return 0;
    }

    private void parsechildXMLNode(Node node) {
        if (!(node instanceof Element)) {
            return;
        }

        NodeList nodeList = node.getChildNodes();
        for (int i = 0, m = nodeList.getLength(); i < m; ++i) {
            parseDescXMLNode(nodeList.item(i));

        }
    }

    private void parseDescXMLNode(Node node) {
        if (!(node instanceof Element)) {
            return;
        }
        // Elements other than TRAPDESC are logged and skipped; that does not stop the walk.
        if (!"TRAPDESC".equals(node.getNodeName())) {
            logger.error(String.format("This tag is not support. %s", node.getNodeName()));

            return;
        }
        TrapDescItem item = new TrapDescItem();
        parseTrapDescItem(node, item);

        // Checked for each item, so an instance placed in TaskContext receives only items parsed
        // while it is there.
        TrapDescriptionImpl instance = (TrapDescriptionImpl) TaskContext.getObject("TrapDescInstance");
        if (instance != null) {
            instance.addAlarmDescription(item);
        } else {
            TrapDescription.getInstance().addAlarmDescription(item);
        }

    }

    private void parseXMLNode(Node node) {
        if (!(node instanceof Element)) {
            return;
        }
        String nodeName = node.getNodeName();
        if ("includefile".equals(nodeName)) {
            // The element text is a path relative to APP_ROOT. An included file's root element is
            // then handled like a container, so its TRAPDESC elements must be direct children of
            // that root.
            parseIncludeFile(node.getTextContent().trim());
        } else {
            parsechildXMLNode(node);
        }
    }

    private void parseIncludeFile(String filename) {
        File file = new File(TEFileUtil.getPath(System
                .getenv()
                .get("APP_ROOT")
                + File.separator + filename));

        // A missing include file is skipped without any log entry.
        if (file.exists()) {
            Document doc = TEParseXMLFile.parseFile(file);
            this.interpretXMLTag(doc);
        }
    }

    private void parseTrapDescItem(Node node, TrapDescItem item) {
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; ++i) {
            parseTrapDescItemAttr(nodeList.item(i), item);
        }
    }

    private void parseTrapDescItemAttr(Node node, TrapDescItem item) {
        if (!(node instanceof Element)) {
            return;
        }

        String nodeName = node.getNodeName();
        if (nodeName.equals("event_type")) {
            // Only alarm_fbtype is trimmed before parsing. The other numeric tags must hold a bare
            // number, or NumberFormatException propagates and stops the whole walk.
            item.setEventType(Byte.parseByte(node.getTextContent()));
        } else if (nodeName.equals("group_id")) {
            item.setGroupID(Integer.parseInt(node.getTextContent()));
        } else if (nodeName.equals("alarm_id")) {
            // decode also accepts hex and octal prefixes; for example, 0x1A becomes 26.
            item.setAlarmID(Integer.decode(node.getTextContent()));
        } else if (nodeName.equals("alarm_objecttype")) {
            item.setObjectType(Short.parseShort(node.getTextContent()));
        }else if (nodeName.equals("alarm_fbtype")) {
        	// A blank alarm_fbtype leaves fbType at its default of 0.
        	String fbText = node.getTextContent().trim();
        	if (!fbText.isEmpty()) {
        	    item.setFbType(Short.parseShort(fbText));
        	}
        } else if (nodeName.equals("alarm_level")) {
            item.setLevel(Byte.parseByte(node.getTextContent()));
        } else if (nodeName.equals("effect_payload")) {
            item.setEffectPayload(node.getTextContent());
        } else if (nodeName.equals("Locate_zh")) {
            // Locate_zh and Locate_en write the same field, but only the one matching the system
            // language takes effect, whatever their order.
            if (isChineseVersion()) {
                item.setLocateTemplate(node.getTextContent().trim());
            }
        } else if (nodeName.equals("Locate_en")) {
            if (!isChineseVersion()) {
                item.setLocateTemplate(node.getTextContent().trim());
            }
        } else if (nodeName.equals("fdn")) {
            item.setFdnTemplate(node.getTextContent().trim());
        } else if (nodeName.equals("alarm_para_info")) {
            parseParaInfo(node.getChildNodes(), item);
        } else if (nodeName.equals("transmit")) {
            // Only the exact text 1 sets the flag; any other value clears it.
            item.setNoAlarm(node.getTextContent().trim().equals("1"));
        } else {
            logger.error(String.format("This tag is not support. %s", nodeName));
        }
    }

    private void parseParaInfo(NodeList childNodes, TrapDescItem item) {
        int itemCount = 0;
        for (int i = 0, m = childNodes.getLength(); i < m; ++i) {

            if (childNodes.item(i) instanceof Element) {
                Node node = childNodes.item(i);
                if (!node.getNodeName().equals("para_info")) {
                    logger.error(String.format("This tag is not support.%s", node.getNodeName()));
                } else {
                    // Counts only para_info elements, starting at 1, so unsupported tags do not
                    // shift the positions. Parameters are added to the item in document order.
                    itemCount++;
                    parseParaItem(node, item, itemCount);
                }
            }
        }
    }

    private void parseParaItem(Node node, TrapDescItem item, Integer itemPos) {
        TrapDescItemParam param = new TrapDescItemParam();
        NodeList childNodes = node.getChildNodes();
        parseParaItemAttrList(childNodes, param, itemPos);
        item.addParam(param);
    }

    private void parseParaItemAttrList(NodeList childNodes, TrapDescItemParam param, Integer itemPos) {
        int m = childNodes.getLength();
        for (int i = 0; i < m; ++i) {
            parseParaItemAttr(childNodes.item(i), param, itemPos);
        }
    }

    private void parseParaItemAttr(Node node, TrapDescItemParam param, int itemPos) {
        if (!(node instanceof Element)) {
            return;
        }

        String nodeName = node.getNodeName();

        // The value must parse as an integer; it keeps its default of 0 if the tag is absent.
        if (nodeName.equals("usenext")) {
            param.setUseNextSize(Integer.parseInt(node.getTextContent().trim()));
        } else if (nodeName.equals("pa_info_data_en")) {
            if (!isChineseVersion()) {
                param.setParaString(node.getTextContent().trim());
            }
        } else if (nodeName.equals("pa_info_data")) {
            if (isChineseVersion()) {
                param.setParaString(node.getTextContent().trim());
            }
        } else if (nodeName.equals("EnumVB")) {
            param.setParaEnum(node.getTextContent().trim());
        } else if (nodeName.equals("specialType")) {
            param.setSpecialParaType(node.getTextContent().trim());
        } else {
            logger.error(String.format("This tag is not support. %s", nodeName));
        }
    }

    boolean isChineseVersion() {
        // Locale.CHINESE.toString() is zh, and the comparison ignores case.
        return TESysManagerBean.getInstance().getlanguage().equalsIgnoreCase(Locale.CHINESE.toString());
    }
}
