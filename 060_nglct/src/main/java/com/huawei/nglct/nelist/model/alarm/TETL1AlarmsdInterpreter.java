/*
 * Reads one board's alarm description from an XML node and registers what it finds with the
 * TEAlarmDataMgr singleton, keyed by the board's cptype. interpretXMLTag hands the node to
 * parseXML, which runs four passes in a fixed sequence: supported alarms, insertable alarms, alarm
 * objects, and per-port features such as inverse support and AIS, UNEQ and bit-error thresholds.
 * Each pass reads its cptype on its own and expands port and path lists into one record per
 * port/path pair. Attribute text such as aeid lists and "type(default)" threshold entries is split
 * by hand. The only instance state is two cached singleton references.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.AlmObjKeyType;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Each call to interpretXMLTag passes one board node's alarm data into TEAlarmDataMgr, keyed by
 * the cptype read from that node.
 */
public class TETL1AlarmsdInterpreter extends XMLInterpreterImpl {
    /**
     * Singleton cached when the interpreter is created; used here only for its parseInt on
     * attribute text.
     */
    SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
    /**
     * Singleton used by both expandFbObjs overloads to decide whether a function-block type is
     * bidirectional and, if so, which type to store instead.
     */
    TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public int interpretXMLTag(Node tl1node) {
        parseXML(tl1node);
        return 0;
    }

    /**
     * All four passes read the same node and write straight to TEAlarmDataMgr, so a pass that
     * throws stops every later pass from registering anything.
     */
    public void parseXML(Node node) {
        // 解析支持告警定义
        parseSupportAlarmFunction(node);
        // 解析支持的告警定义扩展
        parseSupportAlarmInsertFunction(node);
        // 解析支持的告警点亮对象
        parseSupportAlarmObjFunction(node);
        //解析告警port支持特性
        parsePortFunction(node);
    }

    /**
     * 解析单板支持告警定义扩展
     * @param tl1node tl1node
     */
    private void parseSupportAlarmInsertFunction(Node tl1node) {
        // Registers the insertable alarms of every support_insert element under the board's
        // cptype; unlike support_alarm, these elements are looked up anywhere below the board
        // node, not only inside alarmbaseattr.
        NodeList tl1nodeList = null;
        Element tl1elementTmp = null;
        TEAlmFBInfo tEAlmFBInfo = null;
        Element element = (Element) tl1node;

        //解析board的alarmbaseattr属性
        tl1nodeList = element.getElementsByTagName("alarmbaseattr");
        // Requires at least one alarmbaseattr element: only the first one's cptype is used, and
        // item(0) is null when none exists, which makes the getAttribute call fail.
        tl1elementTmp = (Element) tl1nodeList.item(0);
        String cpTypeStr = tl1elementTmp.getAttribute("cptype");
        int cpType = instance.parseInt(cpTypeStr);
        //解析支持的告警
        tl1nodeList = element.getElementsByTagName("support_insert");
        if (null == tl1nodeList) {
            return;
        }
        String fbTypeStr;
        String portIDStr;
        String pathIDStr;
        String aeidStr;
        int len = tl1nodeList.getLength();
        for (int i = 0; i < len; i++) {
            tl1elementTmp = (Element) tl1nodeList.item(i);
            fbTypeStr = tl1elementTmp.getAttribute("fbtype");
            tEAlmFBInfo = new TEAlmFBInfo();
            tEAlmFBInfo.fbType = instance.parseInt(fbTypeStr);

            portIDStr = tl1elementTmp.getAttribute("portid");
            ArrayList portNoList = new ArrayList();
            // The portid and pathid texts are each expanded by TENEListUtils.getPortArr into the
            // lists stored on the info object; expandFbObjs later reads these lists as Integer
            // values.
            tEAlmFBInfo.portIDList = TENEListUtils.getPortArr(portIDStr, portNoList);

            pathIDStr = tl1elementTmp.getAttribute("pathid");
            ArrayList pathNoList = new ArrayList();
            tEAlmFBInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);

            aeidStr = tl1elementTmp.getAttribute("aeid");
            ArrayList supportAlmList = new ArrayList();
            // A blank or missing aeid gives an empty list, so the element's port/path pairs are
            // still registered, but with no alarms attached.
            supportAlmList = getAeID(aeidStr, supportAlmList);

            // Every port/path pair of this element gets its own insert record under cpType.
            expandFbObjs(cpType, tEAlmFBInfo, supportAlmList);
        }
    }

    /**
     * 扩展fbobj,fbobj的子板号和pathid是多个，遍历子板号和pathid，生成fbobj，注册支持的告警
     * @param cpType cpType
     * @param tETl1AlmFBInfo tETl1AlmFBInfo
     * @param supportAlmList supportAlmList
     */
    private void expandFbObjs(int cpType, TEAlmFBInfo tETl1AlmFBInfo, ArrayList supportAlmList) {
        // Builds one TEAlmFBObj per port/path pair, which is the cross product of the two lists,
        // and registers it in the insert maps. For ports [1,2] and paths [0] this yields two
        // objects, (1,0) and (2,0), and both are registered with the same supportAlmList instance.
        // An empty port or path list registers nothing.
        ArrayList portList = tETl1AlmFBInfo.portIDList;
        ArrayList pathIDList = tETl1AlmFBInfo.pathIDList;

        TEAlmFBObj fbObj = null;

        int size = portList.size();
        for (int i = 0; i < size; i++) {
            int length = pathIDList.size();
            for (int j = 0; j < length; j++) {
                fbObj = new TEAlmFBObj();

                // Bidirectional function-block types are stored as the type returned by
                // getBidirFBType; every other type is kept exactly as parsed.
                if (tEConfigurationDataMgr.isBIFBType(tETl1AlmFBInfo.fbType)) {
                    fbObj.m_usFBType = tEConfigurationDataMgr.getBidirFBType(tETl1AlmFBInfo.fbType);
                } else {
                    fbObj.m_usFBType = tETl1AlmFBInfo.fbType;
                }

                fbObj.m_usPortID = ((Integer) portList.get(i)).intValue();
                fbObj.m_usPathID = ((Integer) pathIDList.get(j)).intValue();

                // Both registrations use the same object and cptype: first the object alone, then
                // the object together with its alarm list.
                TEAlarmDataMgr.getInstance().setAlarmInsertFBMap(cpType, fbObj);

                TEAlarmDataMgr.getInstance().setAlarmInsertMap(cpType, fbObj, supportAlmList);

            }
        }
    }


    /**
     * 解析单板支持告警定义
     * @param tl1node tl1node
     */
    private void parseSupportAlarmFunction(Node tl1node) {
        // Collects keys of the form (alarm ID, cptype, port, path), each mapped to the stored
        // function-block type, across all support_alarm elements; the finished map is handed to
        // TEAlarmDataMgr in a single call after the loop.
        HashMap almAttrToFBMap = new HashMap();

        NodeList nodeList = null;
        Element tl1elementTmp = null;
        TEAlmFBInfo tEAlmFBInfo = null;
        Element element = (Element) tl1node;

        //解析board的alarmbaseattr属性
        nodeList = element.getElementsByTagName("alarmbaseattr");
        // Same alarmbaseattr precondition as the insert pass; here support_alarm is searched only
        // inside that first alarmbaseattr element.
        tl1elementTmp = (Element) nodeList.item(0);
        String cpTypeStr = tl1elementTmp.getAttribute("cptype");
        int cpType = instance.parseInt(cpTypeStr);
        //解析支持的告警
        nodeList = tl1elementTmp.getElementsByTagName("support_alarm");
        if (null == nodeList) {
            return;
        }
        String fbTypeStr;
        String portIDStr;
        String pathIDStr;
        String aeidStr;
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            tl1elementTmp = (Element) nodeList.item(i);
            fbTypeStr = tl1elementTmp.getAttribute("fbtype");
            tEAlmFBInfo = new TEAlmFBInfo();
            tEAlmFBInfo.fbType = instance.parseInt(fbTypeStr);

            portIDStr = tl1elementTmp.getAttribute("portid");
            ArrayList portNoList = new ArrayList();
            tEAlmFBInfo.portIDList = TENEListUtils.getPortArr(portIDStr, portNoList);

            pathIDStr = tl1elementTmp.getAttribute("pathid");
            ArrayList pathNoList = new ArrayList();
            tEAlmFBInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);

            aeidStr = tl1elementTmp.getAttribute("aeid");
            ArrayList supportAlmList = new ArrayList();
            supportAlmList = getAeID(aeidStr, supportAlmList);

            String subtp = tl1elementTmp.getAttribute("subtp");
            // DOM getAttribute yields an empty string for a missing attribute, so subtb keeps its
            // default unless subtp is present; a present value must be plain decimal text because
            // Integer.parseInt is used rather than the interpreter's parser.
            if (!"".equals(subtp)) {
                tEAlmFBInfo.subtb = Integer.parseInt(subtp);
            }

            supportAlmList = getAeID(aeidStr, new ArrayList());

            // Expands this element into per port/path objects and puts one key per alarm into
            // almAttrToFBMap; a later element that produces the same alarm/port/path key
            // overwrites the earlier function-block type.
            expandFbObjs(cpType, tEAlmFBInfo, supportAlmList, almAttrToFBMap);
        }
        TEAlarmDataMgr.getInstance().setAlarmMap(almAttrToFBMap);

    }

    /**
     * 获取告警id
     * @param tl1aeidStr tl1aeidStr
     * @param supportAlmList supportAlmList
     * @return ArrayList
     */
    private ArrayList getAeID(String tl1aeidStr, ArrayList supportAlmList) {
        // Splits the aeid text on ',', '[' and ']', parses each token with the interpreter's
        // parseInt, appends the resulting IDs to the caller's list and returns that same list. A
        // token is emitted only when a delimiter follows it: "[A,B]" yields A and B, while "A,B"
        // yields only A. Tokens for which parseInt returns null are dropped, and null or blank
        // input returns the list unchanged.
        if (null == tl1aeidStr || "".equals(tl1aeidStr.trim())) {
            return supportAlmList;
        }
        StringBuffer fb = new StringBuffer();
        int alarmID = -1;
        int len2 = tl1aeidStr.length();
        for (int j = 0; j < len2; j++) {
            char ch = tl1aeidStr.charAt(j);
            // Delimiters are never copied into the token; runs of delimiters such as "],[" meet an
            // empty buffer and add nothing.
            if (ch != ',' && ch != '[' && ch != ']') {
                fb.append(ch);
            } else if (fb.length() != 0) {
                String almMacro = fb.toString().trim();
                Integer tmpTl1AlmID = (Integer) SDXMLInterpreterMgr.getInstance()
                    .parseInt(almMacro);
                if (tmpTl1AlmID != null) {
                    alarmID = tmpTl1AlmID.intValue();
                    supportAlmList.add(Integer.valueOf(alarmID));
                }
                // The buffer is emptied after every token, whether or not it parsed, so a bad
                // token cannot run into the next one.
                fb.delete(0, fb.length());
            }
        }
        return supportAlmList;
    }

    /**
     * 扩展fbobj,fbobj的子板号和pathid是多个，遍历子板号和pathid，生成fbobj，注册支持的告警
     * @param cpType cpType
     * @param tETl1AlmFBInfo tETl1AlmFBInfo
     * @param supportAlmList supportAlmList
     * @param almAttrToFBMap  almAttrToFBMap
     */
    private void expandFbObjs(int cpType, TEAlmFBInfo tETl1AlmFBInfo, ArrayList supportAlmList,
        HashMap almAttrToFBMap) {
        // Uses the same port/path cross product as the insert variant, but each object also
        // carries subtp and is registered through setAlarmFBMap and setAlarmCptypeFBMap. For each
        // alarm ID, a key (alarmID, cpType, port, path) is put into almAttrToFBMap; with 2 ports,
        // 1 path and 3 alarms, that comes to 6 puts.
        ArrayList portList = tETl1AlmFBInfo.portIDList;
        ArrayList pathIDList = tETl1AlmFBInfo.pathIDList;

        TEAlmFBObj tl1fbObj = null;
        int size = portList.size();
        for (int i = 0; i < size; i++) {
            int length = pathIDList.size();
            for (int j = 0; j < length; j++) {
                tl1fbObj = new TEAlmFBObj();
                tl1fbObj.subtp = tETl1AlmFBInfo.subtb;

                if (tEConfigurationDataMgr.isBIFBType(tETl1AlmFBInfo.fbType)) {
                    tl1fbObj.m_usFBType = tEConfigurationDataMgr.getBidirFBType(tETl1AlmFBInfo.fbType);
                } else {
                    tl1fbObj.m_usFBType = tETl1AlmFBInfo.fbType;
                }

                tl1fbObj.m_usPortID = ((Integer) portList.get(i)).intValue();
                tl1fbObj.m_usPathID = ((Integer) pathIDList.get(j)).intValue();

                TEAlarmDataMgr.getInstance().setAlarmFBMap(cpType, tl1fbObj);

                TEAlarmDataMgr.getInstance().setAlarmCptypeFBMap(cpType, tl1fbObj, supportAlmList);

                int supportAlmListLength = supportAlmList.size();
                for (int k = 0; k < supportAlmListLength; k++) {
                    int alarmID = ((Integer) supportAlmList.get(k)).intValue();
                    AlmFBKeyType key = new AlmFBKeyType(alarmID, cpType, tl1fbObj.m_usPortID, tl1fbObj.m_usPathID);
                    // The stored value is the function-block type after the bidirectional mapping,
                    // not the raw fbtype attribute.
                    almAttrToFBMap.put(key, tl1fbObj.m_usFBType);
                }

            }
        }
    }

    /**
     * parsePortFunction
     * @param node node
     */
    private void parsePortFunction(Node node) {

        // Reads each port_function element and registers port numbers, inverse support, and AIS,
        // UNEQ and bit-error thresholds for every port/path pair, all under the cptype of the
        // first alarmbaseattr. The port and path lists come from TENEListUtils.getNumList, which
        // fills the lists passed to it.
        NodeList nodeList = null;
        Element elementTmp = null;
        Element element = (Element) node;

        //解析board的alarmbaseattr属性
        nodeList = element.getElementsByTagName("alarmbaseattr");
        elementTmp = (Element) nodeList.item(0);
        String cpTypeStr = elementTmp.getAttribute("cptype");
        int cpType = instance.parseInt(cpTypeStr);

        //解析端口支持特性
        nodeList = element.getElementsByTagName("port_function");
        if (null == nodeList) {
            return;
        }
        String portIDStr;
        String pathIDStr;
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            elementTmp = (Element) nodeList.item(i);
            portIDStr = elementTmp.getAttribute("portid");
            ArrayList portNoList = new ArrayList();
            TENEListUtils.getNumList(portIDStr, portNoList);

            //插入到NoList
            TEAlarmDataMgr.getInstance().fillPortNOMap(cpType, portNoList);

            pathIDStr = elementTmp.getAttribute("pathid");
            ArrayList pathNoList = new ArrayList();
            TENEListUtils.getNumList(pathIDStr, pathNoList);

            boolean supportInverse = false;
            String inverseStr = elementTmp.getAttribute("inverse");
            // Only an exact "false", in any case, skips this step; an absent attribute reads as an
            // empty string and still registers inverse entries, because pareseInverseNode does not
            // read the attribute text.
            if (!"false".equalsIgnoreCase(inverseStr)) {
                pareseInverseNode(inverseStr, portNoList, pathNoList, cpType);
            }

            // supportInverse must be settled before the AIS, UNEQ and bit-error passes, since each
            // of their records takes this flag; only "true" turns it on, so an absent inverse
            // attribute registers inverse entries yet leaves the flag false.
            if ("true".equalsIgnoreCase(inverseStr)) {
                supportInverse = true;
            }
            String aisStr = elementTmp.getAttribute("ais");
            // Like inverse, each threshold attribute is parsed unless it is exactly "false",
            // ignoring case; the text must then hold comma-separated "type(default)" entries.
            if (!"false".equalsIgnoreCase(aisStr)) {
                pareseAISNode(aisStr, portNoList, pathNoList, cpType, supportInverse);
            }

            String uneqStr = elementTmp.getAttribute("uneq");
            if (!"false".equalsIgnoreCase(uneqStr)) {
                parseUNEQNode(uneqStr, portNoList, pathNoList, cpType, supportInverse);
            }

            String bitStr = elementTmp.getAttribute("bitth");
            if (!"false".equalsIgnoreCase(bitStr)) {
                pareseBITThNode(bitStr, portNoList, pathNoList, cpType, supportInverse);
            }
        }
    }


    /**
     * pareseInverseNode
     * @param nodeSubStr nodeSubStr
     * @param portNoList portNoList
     * @param pathNoList pathNoList
     * @param cpType cpType
     */
    private void pareseInverseNode(String nodeSubStr, ArrayList portNoList, ArrayList pathNoList, int cpType) {
        // Registers one TEAlarmInverse per port number, each given the whole path list; nodeSubStr
        // is never read, so the attribute's text has no effect on what is registered.
        int size = portNoList.size();
        for (int i = 0; i < size; i++) {
            int portNo = ((Integer) portNoList.get(i)).intValue();
            TEAlarmInverse tEAlarmInverse = new TEAlarmInverse(portNo, pathNoList);
            TEAlarmDataMgr.getInstance().fillInverseList(cpType, tEAlarmInverse);
        }

    }

    /**
     * 解析AIS节点
     * @param tl1nodeSubStr tl1nodeSubStr
     * @param tl1portNoList tl1portNoList
     * @param tl1pathNoList tl1pathNoList
     * @param tl1cpType tl1cpType
     * @param supportInverse supportInverse
     */
    private void pareseAISNode(String tl1nodeSubStr, ArrayList tl1portNoList, ArrayList tl1pathNoList, int tl1cpType,
        boolean supportInverse) {
        ArrayList aisThList = new ArrayList();
        // Each comma-separated entry has the form "type(default)"; for example, "2(true)" gives
        // type 2 with default true. The type is the trimmed text before the first '(', and the
        // default is the text between that '(' and the last ')'. Every entry needs a '(', because
        // indexOf returns -1 without one and substring then throws.
        String[] aisStr = tl1nodeSubStr.split(",");
        int size = aisStr.length;
        for (int i = 0; i < size; i++) {
            String tl1thtypeStr = aisStr[i];
            int index = tl1thtypeStr.indexOf("(");
            String typeStr = tl1thtypeStr.substring(0, index);
            int indexLast = tl1thtypeStr.lastIndexOf(")");
            String defaultStr = tl1thtypeStr.substring(index + 1, indexLast);
            int thtype = Integer.parseInt(typeStr.trim());
            boolean defaultvalue = false;
            // Any default text other than "true", in any case, is read as false.
            if ("true".equalsIgnoreCase(defaultStr)) {
                defaultvalue = true;
            }
            TEAISTh aisTh = new TEAISTh(thtype, defaultvalue);
            aisThList.add(aisTh);
        }

        // Every port/path pair gets its own TEAlarmAISTh, and all of them are built from the same
        // aisThList object; 2 ports and 3 paths give 6 records.
        int size1 = tl1portNoList.size();
        for (int i = 0; i < size1; i++) {
            int portNo = ((Integer) tl1portNoList.get(i)).intValue();
            int jSize = tl1pathNoList.size();
            for (int j = 0; j < jSize; j++) {
                int pathNo = ((Integer) tl1pathNoList.get(j)).intValue();
                TEAlarmAISTh alarmAIDTh = new TEAlarmAISTh(portNo, pathNo, aisThList);
                alarmAIDTh.setSupportInverse(supportInverse);
                TEAlarmDataMgr.getInstance().fillAISList(tl1cpType, alarmAIDTh);
            }
        }

    }

    /**
     * 解析UNEQ节点
     * @param tl1nodeSubStr tl1nodeSubStr
     * @param tl1portNoList tl1portNoList
     * @param tl1pathNoList tl1pathNoList
     * @param tl1cpType tl1cpType
     * @param supportInverse supportInverse
     */
    private void parseUNEQNode(String tl1nodeSubStr, ArrayList tl1portNoList, ArrayList tl1pathNoList, int tl1cpType,
        boolean supportInverse) {
        // Parses "type(default)" entries like the AIS parser, but the type text goes to
        // Integer.parseInt untrimmed, so a space after a comma, as in "1(true), 2(false)", makes
        // parseInt throw.
        ArrayList uneqThList = new ArrayList();
        String[] uneqStr = tl1nodeSubStr.split(",");
        int size = uneqStr.length;
        for (int i = 0; i < size; i++) {
            String tl1thtypeStr = uneqStr[i];
            int index = tl1thtypeStr.indexOf("(");
            String typeStr = tl1thtypeStr.substring(0, index);
            int indexLast = tl1thtypeStr.lastIndexOf(")");
            String defaultStr = tl1thtypeStr.substring(index + 1, indexLast);
            int thtype = Integer.parseInt(typeStr);
            boolean defaultvalue = false;


            if ("true".equalsIgnoreCase(defaultStr)) {
                defaultvalue = true;
            }
            TEUNEQTh uneqTh = new TEUNEQTh(thtype, defaultvalue);
            uneqThList.add(uneqTh);
        }

        // One TEAlarmUneqTh is built per port/path pair, all from the same uneqThList, each
        // carrying the inverse flag taken from the element's inverse attribute.
        int size1 = tl1portNoList.size();
        for (int i = 0; i < size1; i++) {
            int portNo = ((Integer) tl1portNoList.get(i)).intValue();
            int jSize = tl1pathNoList.size();
            for (int j = 0; j < jSize; j++) {
                int pathNo = ((Integer) tl1pathNoList.get(j)).intValue();
                TEAlarmUneqTh alarmUneqTh = new TEAlarmUneqTh(portNo, pathNo, uneqThList);
                alarmUneqTh.setSuportInverse(supportInverse);
                TEAlarmDataMgr.getInstance().fillUNEQList(tl1cpType, alarmUneqTh);
            }
        }
    }

    /**
     * 解析BIT节点
     * @param tl1nodeSubStr tl1nodeSubStr
     * @param tl1portNoList tl1portNoList
     * @param tl1pathNoList tl1pathNoList
     * @param tl1cpType tl1cpType
     * @param supportInverse supportInverse
     */
    private void pareseBITThNode(String tl1nodeSubStr, ArrayList tl1portNoList, ArrayList tl1pathNoList, int tl1cpType,
        boolean supportInverse) {
        // Entries again take the form "type(default)", but here the default is an integer: "3(6)"
        // gives type 3 with default 6. Both parts go through Integer.parseInt untrimmed, so they
        // must be plain decimal text.
        ArrayList bitThList = new ArrayList();

        String[] bitStr = tl1nodeSubStr.split(",");
        int size = bitStr.length;
        for (int i = 0; i < size; i++) {
            String thtypeStr = bitStr[i];
            int index = thtypeStr.indexOf("(");
            String typeStr = thtypeStr.substring(0, index);
            int indexLast = thtypeStr.lastIndexOf(")");
            String defaultStr = thtypeStr.substring(index + 1, indexLast);
            int thtype = Integer.parseInt(typeStr);
            int defaultvalue = Integer.parseInt(defaultStr);
            TEBitErrorTh bitErrorTh = new TEBitErrorTh(thtype, defaultvalue);
            bitThList.add(bitErrorTh);

            // Each threshold type is also registered on its own for the cptype, once per entry and
            // once per port_function element, so the same type can be passed in more than once.
            TEAlarmDataMgr.getInstance().fillBITTypeList(tl1cpType, thtype);
        }

        // Per port/path records are built only after the whole attribute has been parsed, so every
        // record receives the complete threshold list.
        int size1 = tl1portNoList.size();
        for (int i = 0; i < size1; i++) {
            int portNo = ((Integer) tl1portNoList.get(i)).intValue();
            int jSize = tl1pathNoList.size();
            for (int j = 0; j < jSize; j++) {
                int pathNo = ((Integer) tl1pathNoList.get(j)).intValue();
                TEPortBitErrorTh portBitErrorTh = new TEPortBitErrorTh(portNo, pathNo, bitThList);
                portBitErrorTh.setSuportInverse(supportInverse);
                TEAlarmDataMgr.getInstance().fillBITThList(tl1cpType, portBitErrorTh);
            }
        }
    }

    /**
     * 解析支持的告警
     *
     * @param devVersion devVersion
     * @param boardType  boardType
     * @param node       node
     * @return HashMap
     */
    private HashMap parseAlarm(String devVersion, int boardType, Node node) {
        // Builds a map from (alarm ID, boardType, port, path) to function-block type by parsing
        // every support_alarm element under the node; devVersion is not read. Any exception is
        // logged, and the map is returned holding whatever keys were added before the failure.
        String fbMacro;
        String almMacro;
        Element element = (Element) node;
        String strValue = null;
        NodeList nodeList = element.getElementsByTagName("support_alarm");
        // 支持告警集合映射表
        HashMap AlmAttrToFBMap = new HashMap();
        try {

            Element elementT = null;
            StringBuffer fb = null;
            // 解析支持的告警
            ArrayList supportAlmList = new ArrayList();
            ArrayList supportPortList = new ArrayList();
            ArrayList supportPathList = new ArrayList();
            int almSize;
            int portSize;

            fb = new StringBuffer();
            //alarmKey
            int alarmID = -1;
            int port = -1;
            int path = -1;
            int funcBlock = -1;//fbtype
            Integer tmpFuncBlock;

            int len = nodeList.getLength();
            for (int i = 0; i < len; i++) {
                elementT = (Element) nodeList.item(i);
                fbMacro = elementT.getAttribute("fbtype");
                tmpFuncBlock = (Integer) SDXMLInterpreterMgr.getInstance()
                    .parseInt(fbMacro);
                if (tmpFuncBlock != null) {
                    funcBlock = tmpFuncBlock.intValue();
                }

                // AEID
                strValue = elementT.getAttribute("aeid");
                int len2 = strValue.length();
                // Uses the same aeid splitting as getAeID, written inline: a token is kept only
                // when a ',', '[' or ']' follows it.
                for (int j = 0; j < len2; j++) {
                    char ch = strValue.charAt(j);
                    if (ch != ',' && ch != '[' && ch != ']') {
                        fb.append(ch);
                    } else if (fb.length() != 0) {
                        almMacro = fb.toString().trim();
                        Integer tmpAlmID = (Integer) SDXMLInterpreterMgr
                            .getInstance().parseInt(almMacro);
                        if (tmpAlmID != null) {
                            alarmID = tmpAlmID.intValue();
                            supportAlmList.add(Integer.valueOf(alarmID));
                        }
                        fb.delete(0, fb.length());
                    }
                }

                // PORTID
                strValue = elementT.getAttribute("portid");
                ArrayList range = new ArrayList();
                int start = -1;
                int end = -1;
                portSize = strValue.length();
                // The port text is a range. Tokens are split on '-', '[' and ']', and only the
                // first and last tokens serve as inclusive bounds, so "[1-4]" yields ports 1, 2, 3
                // and 4. When no token is produced, range.get(0) throws and the catch below logs
                // it.
                for (int j = 0; j < portSize; j++) {
                    char ch = strValue.charAt(j);
                    if (ch != '-' && ch != '[' && ch != ']') {
                        fb.append(ch);
                    } else if (fb.length() != 0) {
                        range.add(fb.toString().trim());
                        fb.delete(0, fb.length());
                    }
                }
                start = Integer.parseInt((String) range.get(0));
                end = Integer.parseInt((String) range.get(range.size() - 1));
                // range is cleared so that the path parse below starts without the port tokens.
                range.clear();

                // If end is below start, no ports are added and this element contributes no keys.
                for (int j = start; j <= end; j++) {
                    supportPortList.add(Integer.valueOf(j));
                }

                // PATHID
                strValue = elementT.getAttribute("pathid");
                int len23 = strValue.length();
                for (int j = 0; j < len23; j++) {
                    char ch = strValue.charAt(j);
                    if (ch != '-' && ch != '[' && ch != ']') {
                        fb.append(ch);
                    } else if (fb.length() != 0) {
                        range.add(fb.toString().trim());
                        fb.delete(0, fb.length());
                    }
                }
                start = Integer.parseInt((String) range.get(0));
                end = Integer.parseInt((String) range.get(range.size() - 1));
                range.clear();

                for (int j = start; j <= end; j++) {
                    supportPathList.add(Integer.valueOf(j));
                }

                // Every alarm × port × path combination becomes a key; for example, alarms [7,8]
                // with ports 1..2 and path 1 give four keys, all mapped to funcBlock. An equal key
                // that already exists is overwritten.
                almSize = supportAlmList.size();
                for (int j = 0; j < almSize; j++) {
                    alarmID = ((Integer) supportAlmList.get(j)).intValue();

                    int size2 = supportPortList.size();
                    for (int k = 0; k < size2; k++) {
                        port = ((Integer) supportPortList.get(k)).intValue();

                        int size3 = supportPathList.size();
                        for (int t = 0; t < size3; t++) {
                            path = ((Integer) supportPathList.get(t)).intValue();

                            AlmFBKeyType key = new AlmFBKeyType(alarmID, boardType, port, path);

                            AlmAttrToFBMap.put(key, funcBlock);
                        }
                    }
                }

                // The three working lists are reused across elements, so they are cleared here to
                // keep one element's IDs out of the next element's keys.
                supportAlmList.clear();
                supportPortList.clear();
                supportPathList.clear();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TETL1AlarmsdInterpreter.parseAlarm() fail!", e);
        }

        return AlmAttrToFBMap;
    }

    /**
     * 解析点亮支持的告警
     * @param node node
     */
    private void parseSupportAlarmObjFunction(Node node) {
        // Groups alarm IDs by (cptype, port, path) and then by object type, and passes the
        // finished map to TEAlarmDataMgr through setAlarmObjMap only after every element has been
        // processed.
        HashMap almAttrToObjMap = new HashMap();

        // OBJTYPE,FBTYPE,AEID,PORTID,PATHID
        NodeList tl1nodeList;
        Element tl1elementTmp;
        TEAlmObjInfo tEAlmFBInfo = null;
        Element element = (Element) node;

        tl1nodeList = element.getElementsByTagName("almdyemstoqx");
        if (null == tl1nodeList) {
            return;
        }
        tl1elementTmp = (Element) tl1nodeList.item(0);
        // Unlike the other passes, a board without this element is skipped quietly instead of
        // failing on item(0); both the cptype and the support_alarm children come from this
        // element, not from alarmbaseattr.
        if (null == tl1elementTmp) {
            return;
        }
        String cpTypeStr = tl1elementTmp.getAttribute("cptype");
        int cpType = instance.parseInt(cpTypeStr);

        //解析支持的告警
        tl1nodeList = tl1elementTmp.getElementsByTagName("support_alarm");
        if (null == tl1nodeList) {
            return;
        }
        String objTypeStr;
        String fbTypeStr;
        String aeidStr;
        String portIDStr;
        String pathIDStr;
        int len = tl1nodeList.getLength();
        for (int i = 0; i < len; i++) {
            tl1elementTmp = (Element) tl1nodeList.item(i);
            objTypeStr = tl1elementTmp.getAttribute("objtype");
            tEAlmFBInfo = new TEAlmObjInfo();
            // objType decides the grouping in expandObjectObjs: objects with an equal objType
            // under the same key merge their alarm lists.
            tEAlmFBInfo.objType = SDXMLInterpreterMgr.getInstance().parseInt(
                objTypeStr);

            fbTypeStr = tl1elementTmp.getAttribute("fbtype");
            tEAlmFBInfo.fbType = instance.parseInt(fbTypeStr);

            aeidStr = tl1elementTmp.getAttribute("aeid");
            ArrayList supportAlmList = new ArrayList();
            supportAlmList = getAeID(aeidStr, supportAlmList);

            portIDStr = tl1elementTmp.getAttribute("portid");
            ArrayList portNoList = new ArrayList();
            tEAlmFBInfo.portIDList = TENEListUtils.getPortArr(portIDStr, portNoList);

            pathIDStr = tl1elementTmp.getAttribute("pathid");
            ArrayList pathNoList = new ArrayList();
            tEAlmFBInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);

            expandObjectObjs(cpType, tEAlmFBInfo, supportAlmList, almAttrToObjMap);

        }
        TEAlarmDataMgr.getInstance().setAlarmObjMap(almAttrToObjMap);

    }

    /**
     * 扩展支持告警对象
     * @param tl1cpType tl1cpType
     * @param tETl1AlmObjInfo tETl1AlmObjInfo
     * @param supportTl1AlmList supportTl1AlmList
     * @param almAttrToObjMap almAttrToObjMap

     */
    private void expandObjectObjs(int tl1cpType, TEAlmObjInfo tETl1AlmObjInfo, ArrayList supportTl1AlmList,
        HashMap almAttrToObjMap) {
        // Walks every port/path pair and files a TEAlmObjInfo under the key (cptype, port, path).
        // Each key holds a list with at most one object per objType: an unseen objType is added as
        // a new object, while a known one gets the new alarm IDs appended. Only objType and the
        // alarm IDs are carried into the map; fbType is not copied into the stored objects.
        ArrayList portList = tETl1AlmObjInfo.portIDList;
        ArrayList pathIDList = tETl1AlmObjInfo.pathIDList;

        TEAlmObjInfo fbObj = null;
        AlmObjKeyType key = null;
        int portID = 0;
        int pathID = 0;
        int size = portList.size();

        for (int i = 0; i < size; i++) {
            int length = pathIDList.size();
            for (int j = 0; j < length; j++) {
                fbObj = new TEAlmObjInfo();
                fbObj.objType = tETl1AlmObjInfo.objType;
                // Every new object created for this element holds its own copy of
                // supportTl1AlmList.
                fbObj.aeidList = new ArrayList(supportTl1AlmList);

                portID = ((Integer) portList.get(i)).intValue();
                pathID = ((Integer) pathIDList.get(j)).intValue();

                key = new AlmObjKeyType(tl1cpType, portID, pathID);
                // When the key already exists, alarms for a matching objtype are appended to that
                // entry's list. Each object owns its list, so the append is seen only by that
                // entry.
                if (almAttrToObjMap.containsKey(key)) {
                    // For two support_alarm elements with objtype 5 at port 1, path 1 and aeid
                    // "[10]" then "[11]", the key ends up with one object whose aeidList is [10,
                    // 11]; duplicate IDs are not filtered out.
                    ArrayList list = (ArrayList) almAttrToObjMap.get(key);
                    TEAlmObjInfo ObjTemp = null;
                    boolean blExist = false;
                    int m = list.size();
                    for (int k = 0; k < m; k++) {
                        ObjTemp = (TEAlmObjInfo) list.get(k);
                        if (ObjTemp.objType == fbObj.objType) {
                            ObjTemp.aeidList.addAll(supportTl1AlmList);
                            blExist = true;
                            break;
                        }
                    }
                    // An objType with no match is appended as a separate object, so one key can
                    // list several object types.
                    if (!blExist) {
                        list.add(fbObj);
                    }
                } else {
                    ArrayList objs = new ArrayList();
                    objs.add(fbObj);
                    almAttrToObjMap.put(key, objs);
                }
            }
        }
    }

}
