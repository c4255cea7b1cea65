/*
 * Loads event IDs from an XML file under the APP_ROOT directory into one static set, and merges a
 * comma-separated configuration value into a second static set that starts with four built-in IDs.
 * The two lookup methods only test membership, so loadAsonEvent must run first for file IDs to be
 * found. Each load adds to the sets and never clears them, so repeated calls accumulate IDs.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.event;

import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmAsonEvent {
    // logger
    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmAsonEvent.class);
    // ASONEVENTID
    private static final String ASONEVENT_SNMP = "snmp";
    private static final String ASONEVENT_ID = "eventid";

    private static final String NON_DISPOSABLE_ASON_EVENTS_CFG_KEY = "nonDisposableAsonEvents";
    /**
     * Seeded with four IDs; loadAsonEvent only adds to this set, so these defaults remain whatever
     * the configuration supplies.
     */
    private static HashSet<Integer> nonDisposableAsonEvents = new HashSet<>(
            Arrays.asList(182718590, 182718594, 182718591, 182718593));

    // trap description path
    private static final String TRAPDESC_FILEPATH = System.getenv().get("APP_ROOT") + File.separator
            + "rtsp/CBBTrans/cbb" + File.separator + "trans" + File.separator + "core"
            + File.separator + "conf" + File.separator + "xml" + File.separator + "alarm" + File.separator + "vrp";
    // Asonevent file path.
    private static final String ASONEVENT_FILENAME = TRAPDESC_FILEPATH + File.separator + "eventtransfer.xml";
    // ASON事件ID集合
    private static Set<Integer> asonEvet = new HashSet<Integer>();

    public static void loadAsonEvent() {
        Document asonEventDoc = XmlParser.parse(ASONEVENT_FILENAME);
        // When the file cannot be parsed the method returns before reading the configuration, so
        // the non-disposable set keeps only its defaults.
        if (null == asonEventDoc) {
            return;
        }
        List<Node> asonEventElements = asonEventDoc.selectNodes(ASONEVENT_SNMP);
        for (Node eventNode : asonEventElements) {
            Element eventElement = (Element) eventNode;
            int eventID = 0;
            if (null != eventElement.elementText(ASONEVENT_ID)) {
                // Integer.decode accepts decimal, "0x" or "#" hex and leading-zero octal, so
                // "0x10" gives 16; a malformed value throws NumberFormatException, which
                // propagates out of this method.
                eventID = Integer.decode(eventElement.elementText(ASONEVENT_ID));
                asonEvet.add(eventID);
            }
        }
        // 读取用户配置的无需处理的信令ID
        TaskConfigMgr.get(NON_DISPOSABLE_ASON_EVENTS_CFG_KEY).ifPresent(asonEvents -> {
            // Example: "1,2,x" adds 1 and 2 and logs an error for "x"; entries are not trimmed, so
            // " 2" also fails parseInt and is only logged.
            List<String> asonEventCmds = Arrays.asList(asonEvents.split(","));
            for (String asonEventCmd : asonEventCmds) {
                try {
                    nonDisposableAsonEvents.add(Integer.parseInt(asonEventCmd));
                } catch (NumberFormatException ex) {
                    LOGGER.error("Wrong ason event cmd.", ex);
                }
            }
        });
    }

    public static Boolean isAsonEventID(Integer eventID) {
        // True only for IDs read from the XML file; a null ID gives false because HashSet accepts
        // null in contains.
        if (asonEvet.contains(eventID)) {
            return true;
        }
        return false;
    }

    public static Boolean isNonDisposable(Integer eventID) {
        if (nonDisposableAsonEvents.contains(eventID)) {
            return true;
        }
        return false;
    }
}
