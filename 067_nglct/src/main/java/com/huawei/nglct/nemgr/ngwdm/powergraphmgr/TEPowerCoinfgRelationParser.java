/*
 * Loads the power slot layout for every shelf type from an XML file once and serves it as
 * JSON-like text keyed by shelf type and NE version. The constructor, reached only through the
 * synchronized lazy getInstance, parses the file and fills shelfSlotConfigMap; after that the map
 * is only read. Each shelf element holds version elements that either point to another shelf type
 * through ref or give a version range, voltage and slot elements. Each range becomes one map entry
 * whose value embeds one object per slot. Lookups pick the entry whose half-open range holds the
 * version, follow a ref, or fall back to the shelf's unranged entry, and return "[]" when nothing
 * fits.
 */
package com.huawei.nglct.nemgr.ngwdm.powergraphmgr;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPowerCoinfgRelationParser {
    /**
     * Resolved under TEResourceManager.getPath() in parseXML; the string concatenation turns the
     * StringBuilder into text.
     */
    private static final String CONIFG_FILE_PATH = new StringBuilder("nemgr").append(File.separator) + "ngwdm"
            + File.separator + "conf" + File.separator + "powergraphmgr" + File.separator
            + "powerslotconifguration.xml";

    /**
     * Scales the step attribute; at 1 the parsed value is kept as is.
     */
    private static final int DEFAULT_STEP_VAL = 1;

    private static final Logger LOG = LoggerFactory.getLogger(TEPowerCoinfgRelationParser.class);

    private static TEPowerCoinfgRelationParser instance;

    /**
     * Keyed by shelf type, version range and ref target; filled in the constructor and read by
     * getShelfSlotConfig without locking.
     */
    private Map<ShelfConfigObj, String> shelfSlotConfigMap = new HashMap<ShelfConfigObj, String>();

    public synchronized static TEPowerCoinfgRelationParser getInstance() {
        if (null == instance) {
            instance = new TEPowerCoinfgRelationParser();
        }

        return instance;
    }

    private TEPowerCoinfgRelationParser() {
        // Parsing happens here, so the first getInstance call pays for it. An exception from a
        // malformed attribute propagates out of getInstance and leaves instance null, so the next
        // call tries again.
        processTagElements(parseXML());
    }

    private Document parseXML() {
        Document doc = null;
        try {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.ngwdm_domain", TEResourceManager.getPath()
                    + File.separator + CONIFG_FILE_PATH);
        } catch (Exception e) {
            // The failure is logged and null returned, which leaves the map empty so every lookup
            // answers "[]".
            LOG.info("parse powerslotconifguration.xml fail!", e);
        }

        return doc;
    }

    private void processTagElements(Document doc) {
        // Clearing keeps the map an exact image of the given document; the constructor is the only
        // caller.
        if (null != shelfSlotConfigMap) {
            shelfSlotConfigMap.clear();
        }

        if (null != doc) {
            NodeList nodes = doc.getElementsByTagName("shelf");
            if (null != nodes) {
                Node node = null;
                NamedNodeMap attrElements = null;
                Node verNode = null;
                Node tempNode = null;
                NodeList verNodes = null;
                NodeList slotNodes = null;

                int shelfType = 0;

                int verMin = 0;
                int verMax = 0;

                String voltage = "[]";

                int slotId = 0;
                int index = -1;
                int relStartXPos = 0;
                int absCenterXPos = 0;
                int bottomYPos = 0;

                float step = DEFAULT_STEP_VAL * (float) 1.0;

                String strConnList = "[]";
                String strCurrentList = "[]";
                String strSingleRange = "";
                String strDoubleRange = "";
                String piuStyle = "";
                String circleStyle = "";

                StringBuilder shelfBuilder = null;
                StringBuilder slotBuilder = null;

                ShelfConfigObj shelfObj = null;

                int size = nodes.getLength();
                for (int i = 0; i < size; ++i) {
                    node = nodes.item(i);
                    attrElements = node.getAttributes();

                    tempNode = attrElements.getNamedItem("type");
                    if (null == tempNode) {
                        LOG.info("shelf type is invalid");
                        continue;
                    }

                    // A non-numeric type attribute throws NumberFormatException, which is not
                    // caught here.
                    shelfType = Integer.parseInt(tempNode.getNodeValue());

                    verNodes = node.getChildNodes();
                    if (null == verNodes || 0 == verNodes.getLength()) {
                        continue;
                    }

                    int len = verNodes.getLength();
                    for (int j = 0; j < len; ++j) {
                        verNode = verNodes.item(j);
                        // Text and comment nodes between elements are skipped; every element child
                        // is treated as a version entry, whatever its tag.
                        if (verNode.getNodeType() != Node.ELEMENT_NODE) {
                            continue;
                        }

                        attrElements = verNode.getAttributes();
                        tempNode = attrElements.getNamedItem("ref");
                        if (null != tempNode) {
                            // With a non-zero ref, lookups follow refShelf, so the "{}" value is
                            // never returned; a ref of 0 would instead make this the shelf's
                            // default entry with value "{}".
                            shelfObj = new ShelfConfigObj(shelfType, 0, 0);
                            shelfObj.refShelf = Integer.valueOf(tempNode.getNodeValue());
                            shelfSlotConfigMap.put(shelfObj, "{}");
                            continue;
                        }

                        verMin = 0;
                        tempNode = attrElements.getNamedItem("min");
                        if (null != tempNode) {
                            // Bounds are turned into ints by the same routine the string lookup
                            // uses, so ranges and NE versions compare on one scale; a missing
                            // bound stays 0.
                            verMin = IPAddressUtil.convertIPStrToInt(tempNode.getNodeValue());
                        }

                        verMax = 0;
                        tempNode = attrElements.getNamedItem("max");
                        if (null != tempNode) {
                            verMax = IPAddressUtil.convertIPStrToInt(tempNode.getNodeValue());
                        }

                        voltage = "[]";
                        tempNode = attrElements.getNamedItem("voltage");
                        if (null != tempNode) {
                            // The voltage text is inserted unquoted, so it must already be valid
                            // in the output, such as a list; the default is an empty list.
                            voltage = tempNode.getNodeValue();
                        }

                        // Two version elements with the same shelf type and bounds share a key, so
                        // the later one overwrites the earlier.
                        shelfObj = new ShelfConfigObj(shelfType, verMin, verMax);

                        shelfBuilder = new StringBuilder();
                        shelfBuilder.append('{');
                        // The text starts as {"voltage":<voltage>,"slotConifg":[ and readers must
                        // use the slot key spelled exactly as here.
                        shelfBuilder.append('\"').append("voltage").append('\"').append(':')
                                .append(voltage);
                        shelfBuilder.append(',').append('\"').append("slotConifg").append('\"').append(':')
                                .append('[');

                        slotNodes = verNode.getChildNodes();
                        int count = slotNodes.getLength();
                        for (int k = 0; k < count; ++k) {
                            tempNode = slotNodes.item(k);
                            if (tempNode.getNodeType() != Node.ELEMENT_NODE) {
                                continue;
                            }

                            // From here on, attrElements and tempNode refer to the slot element,
                            // not the version element.
                            attrElements = tempNode.getAttributes();

                            tempNode = attrElements.getNamedItem("id");
                            // Slots without id or index are dropped with an info log, and the rest
                            // of the version entry is still built.
                            if (null == tempNode) {
                                LOG.info("slotID is invalid for shelfType:" + shelfType);
                                continue;
                            }
                            slotId = Integer.valueOf(tempNode.getNodeValue());

                            tempNode = attrElements.getNamedItem("index");
                            if (null == tempNode) {
                                LOG.info("index is invalid for slot:" + slotId);
                                continue;
                            }

                            index = Integer.valueOf(tempNode.getNodeValue());

                            strConnList = "[]";
                            tempNode = attrElements.getNamedItem("connection");
                            // connection and current go in unquoted and default to an empty list,
                            // while single and double below are wrapped in quotes and default to
                            // an empty string.
                            if (null != tempNode)
                                strConnList = tempNode.getNodeValue();

                            strCurrentList = "[]";
                            tempNode = attrElements.getNamedItem("current");
                            if (null != tempNode)
                                strCurrentList = tempNode.getNodeValue();

                            strSingleRange = "";
                            tempNode = attrElements.getNamedItem("single");
                            if (null != tempNode)
                                strSingleRange = tempNode.getNodeValue();

                            strDoubleRange = "";
                            tempNode = attrElements.getNamedItem("double");
                            if (null != tempNode)
                                strDoubleRange = tempNode.getNodeValue();

                            step = 1;
                            tempNode = attrElements.getNamedItem("step");
                            if (null != tempNode)
                                step = DEFAULT_STEP_VAL * Float.valueOf(tempNode.getNodeValue());

                            tempNode = attrElements.getNamedItem("relStartXPos");
                            // These five attributes have no null check, so every slot with an id
                            // and index must provide them; a missing one throws and stops the
                            // whole load.
                            relStartXPos = Integer.valueOf(tempNode.getNodeValue());

                            tempNode = attrElements.getNamedItem("absCenterXPos");
                            absCenterXPos = Integer.valueOf(tempNode.getNodeValue());

                            tempNode = attrElements.getNamedItem("bottomYPos");
                            bottomYPos = Integer.valueOf(tempNode.getNodeValue());

                            tempNode = attrElements.getNamedItem("piustyle");
                            piuStyle = tempNode.getNodeValue();

                            tempNode = attrElements.getNamedItem("circlestyle");
                            circleStyle = tempNode.getNodeValue();

                            // Example: id 3, index 0 and no optional attributes give
                            // {"slotId":3,"index":0,"connection":[],"current":[],"single":"","double":"","step":1.0,
                            // followed by the positions and styles.
                            slotBuilder = new StringBuilder();
                            slotBuilder.append('{');
                            slotBuilder.append('\"').append("slotId").append('\"').append(':')
                                    .append(slotId);
                            slotBuilder.append(',').append('\"').append("index").append('\"')
                                    .append(':').append(index);
                            slotBuilder.append(',').append('\"').append("connection").append('\"')
                                    .append(':').append(strConnList);
                            slotBuilder.append(',').append('\"').append("current").append('\"')
                                    .append(':').append(strCurrentList);
                            slotBuilder.append(',').append('\"').append("single").append('\"')
                                    .append(':').append('\"').append(strSingleRange).append('\"');
                            slotBuilder.append(',').append('\"').append("double").append('\"')
                                    .append(':').append('\"').append(strDoubleRange).append('\"');
                            slotBuilder.append(',').append('\"').append("step").append('\"').append(':')
                                    .append(step);
                            slotBuilder.append(',').append('\"').append("relStartXPos").append('\"')
                                    .append(':').append(relStartXPos);
                            slotBuilder.append(',').append('\"').append("absCenterXPos").append('\"')
                                    .append(':').append(absCenterXPos);
                            slotBuilder.append(',').append('\"').append("bottomYPos").append('\"')
                                    .append(':').append(bottomYPos);
                            slotBuilder.append(',').append('\"').append("piustyle").append('\"')
                                    .append(':').append('\"').append(piuStyle).append('\"');
                            slotBuilder.append(',').append('\"').append("circlestyle").append('\"')
                                    .append(':').append('\"').append(circleStyle).append('\"');
                            slotBuilder.append('}');

                            shelfBuilder.append(slotBuilder.toString());
                            // Every slot is followed by a comma, which the check below trims from
                            // the last one.
                            shelfBuilder.append(',');
                        }

                        // Removes the trailing comma after the last slot, if there is any slot.
                        if (shelfBuilder.charAt(shelfBuilder.length() - 1) == ',') {
                            // With no slots the last character is '[', so nothing is removed and
                            // the slot list stays empty.
                            shelfBuilder.deleteCharAt(shelfBuilder.length() - 1);
                        }
                        shelfBuilder.append(']').append('}');
                        shelfSlotConfigMap.put(shelfObj, shelfBuilder.toString());
                    }
                }
            }
        }
    }

    /**
     * Version 0 matches only ranges that start at 0 and end above it; otherwise the shelf's
     * unranged entry is used.
     */
    public String getShelfSlotConfig(int shelfType) {
        return getShelfSlotConfig(shelfType, 0);
    }

    public String getShelfSlotConfig(int shelfType, String strVersion) {
        // The string version is converted with the same routine used for min and max at load time.
        return getShelfSlotConfig(shelfType, IPAddressUtil.convertIPStrToInt(strVersion));
    }

    public String getShelfSlotConfig(int shelfType, int version) {
        // Returned when the shelf type has no usable entry; found entries are objects in braces,
        // so callers can tell a miss apart.
        String defaultConifg = "[]";

        ShelfConfigObj obj = null;
        // HashMap iteration order is unspecified, so when a shelf type has both a matching range
        // and a ref entry, either may be taken first.
        for (Map.Entry<ShelfConfigObj, String> entry : shelfSlotConfigMap.entrySet()) {
            obj = entry.getKey();
            if (obj.shelfType == shelfType) {
                // Ranges are half-open: with verMin 100 and verMax 200, versions 100 and 150
                // match, but 200 does not and falls through to the default or ref.
                if (version >= obj.verMin && version < obj.verMax) {
                    return shelfSlotConfigMap.get(obj);
                } else if (0 == obj.verMin && 0 == obj.verMax && 0 == obj.refShelf) {
                    // An entry with both bounds 0 and no ref is kept as the fallback and returned
                    // only after every entry has been checked without a range match.
                    defaultConifg = shelfSlotConfigMap.get(obj);
                } else if (0 != obj.refShelf) {
                    // The version is passed on unchanged, so the referenced shelf type is searched
                    // by the same rules.
                    return getShelfSlotConfig(obj.refShelf, version);
                } else {
                    // versionMin, versionMax invalid
                    continue;
                }
            }
        }

        return defaultConifg;
    }

    private List<Integer> splitTokens(String str, String split) {
        List<Integer> intList = new ArrayList<Integer>();
        if (null == str || str.isEmpty()) {
            return intList;
        }

        String[] tokens = str.split(split);

        try {
            for (String token : tokens) {
                intList.add(Integer.valueOf(token));
            }
        } catch (NumberFormatException e) {
            LOG.error("Invalid String:" + str, e);
        }

        return intList;
    }

    /**
     * Non-static, so every key also carries the outer parser; equality and hashing cover that
     * parser and all four fields.
     */
    private class ShelfConfigObj {
        private int shelfType;

        private int verMin;

        private int verMax;

        /**
         * Zero means no reference. It is set directly after construction, which must happen before
         * the key is put into the map because it takes part in the hash.
         */
        private int refShelf = 0;

        public ShelfConfigObj(int shelfType, int verMin, int verMax) {
            this.shelfType = shelfType;
            this.verMax = verMax;
            this.verMin = verMin;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + refShelf;
            result = prime * result + shelfType;
            result = prime * result + verMax;
            result = prime * result + verMin;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ShelfConfigObj other = (ShelfConfigObj) obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (refShelf != other.refShelf)
                return false;
            if (shelfType != other.shelfType)
                return false;
            if (verMax != other.verMax)
                return false;
            if (verMin != other.verMin)
                return false;
            return true;
        }

        private TEPowerCoinfgRelationParser getOuterType() {
            return TEPowerCoinfgRelationParser.this;
        }

    }
}
