/*
 * Answers an RMON event query for one port and adds a code saying whether the port's board
 * supports RMON. performBussinessProcess records the selected tab, runs the inherited TL1
 * processing, then reloads the board-to-mod2 support table from XML and appends a row holding the
 * result of isSupportRMON. The overridden hooks keep only TL1 commands with one of eight mod2
 * values, rewrite a command's mod2 from the port's payload, fill the AID and wildcard MONTYPE,
 * LOCN and DIRN parts, drop rows that do not fit the tab, and turn event names into IDs. The hooks
 * and isSupportRMON share the instance fields slotID, mod2, curPldType and selectFun, so the
 * support code reflects whichever hook calls last ran on this instance.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * queries the RMON events of a port and reports whether the board supports RMON
 */
public class TEQueryRMONEventBean extends TETL1NEExplorerBean {
    private int TIME_OUT_RMON = 40;    //TL1 command timeout

    // slotid
    private int slotID = -1;

    // portid
    private int portID = -1;

    // path id
    private int pathID = -1;

    // board mod2
    private String mod2 = "";

    // subBoard mod2
    private String curPldType = "";

    // RMON support result codes
    private static int SUPPORTRMON = 0;
    private static int PLDTYPENOSET = 2;
    private static int PLDTYPEERROR = 1;

    /**
     * Maps a board type, boxed as Integer, to the list of mod2 strings that board supports for
     * RMON. It is null until the first performBussinessProcess, is replaced by a fresh parseXML
     * result on every call, and is empty if the XML could not be read.
     */
    private HashMap boardSupportRmonMod2 = null;

    // selected tab: statistics
    private static final int STATISTICSGROUP = 1;

    // selected tab: history
    private static final int HISTORYGROUP = 2;
    /**
     * Defaults to the statistics tab, and each performBussinessProcess overwrites it from
     * SELECTTAB. If it holds any value other than 1 or 2, isFilterRowData applies neither tab
     * test.
     */
    private int selectFun = STATISTICSGROUP;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        // 1:Statistics; 2:History
        String tabID = inputData.getBussinessParams().getRowParams(0).getParam("SELECTTAB").getValue();
        // SELECTTAB must be present in row 0 and numeric, otherwise this throws. It is stored
        // before the inherited processing runs, so any row filtering done there sees the current
        // tab.
        selectFun = Integer.valueOf(tabID);

        Datainterface datainterface = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
            ipAddress);
        RowParams rowparams = new RowParams();
        // parse XML
        boardSupportRmonMod2 = parseXML();

        // slotID here is the value last set by changeMod2, or -1 if that never ran on this
        // instance. mod2 is the value last set by getTL1Operation.
        int brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // Example: curPldType NA gives 2 whatever the board. A board type missing from the table
        // gives -1. A table entry [FETH, GETH] gives 0 with mod2 GETH and 1 with mod2 EPON.
        int rmonSupCode = isSupportRMON(mod2, brdType);
        rowparams.addParam("isSupportRMON", String.valueOf(rmonSupCode));

        // The base result is reused, and the support row is added to its business params, which
        // are created here when the base left none.
        if (datainterface.getBussinessParams() == null) {
            datainterface.setBussinessParams(new BussinessParams());
        }
        datainterface.getBussinessParams().addRowParams(rowparams);

        return datainterface;
    }

    public TEQueryRMONEventBean() {
        bQueryAidAndType = true;
    }

    @Override
    public int getTimeOut() {
        return TIME_OUT_RMON;
    }

    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            ArrayList tl1OperList = null;
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            tl1OperList = convertToTL1Operation(subFunc, inputData, tl1definitions, null);
            // Walks backwards so that removing an element does not shift the ones still to be
            // visited. The comparison ignores case, so geth is kept too. After the loop the mod2
            // field holds the mod2 read from index 0, even if that element was then removed.
            if (tl1OperList.size() != 0) { // keep only operations with a supported mod2
                for (int j = tl1OperList.size() - 1; j >= 0; j--) {
                    mod2 = ((TL1Operation) tl1OperList.get(j)).getMod2();
                    if (!mod2.equalsIgnoreCase("FETH") && !mod2.equalsIgnoreCase("GETH")
                        && !mod2.equalsIgnoreCase("XGETH") && !mod2.equalsIgnoreCase("FC100")
                        && !mod2.equalsIgnoreCase("FC400") && !mod2.equalsIgnoreCase("FC200")&& !mod2.equalsIgnoreCase("EPON")&&!mod2.equalsIgnoreCase("100GETH")) {
                        tl1OperList.remove(j);
                    }
                }
            }
            return tl1OperList;
        }
        catch (Exception e) {
            // Any failure, including one while reading the TL1 definitions, is logged and null is
            // returned instead of a list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * this function supply the method where change the parameters of operation
	 *@param tl1Operation the operation to change
	 *@param rowparams   the parameters of rowParams 
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // The local mod2 hides the field of the same name, so this method leaves the mod2 field
        // untouched; it does set slotID, portID, pathID and curPldType.
        String mod1 = "";
        String mod2 = "";
        String cmdCode = "";
        Param slotIdParam = rowparams.getParam("slotid");
        Param portIdParam = rowparams.getParam("portid");
        Param subPortIdParam = rowparams.getParam("subPortID");
        // Throws if slotid or portid is missing or not numeric; a missing subPortID counts as 0,
        // as in convertPartValue.
        slotID = Integer.parseInt(slotIdParam.getValue());
        portID = Integer.parseInt(portIdParam.getValue());
        pathID = (null != subPortIdParam) ? Integer.parseInt(subPortIdParam.getValue()) : 0;
        // A nonzero subPortID selects the path-level payload lookup; zero selects the port-level
        // one.
        if (pathID != 0) {
            mod2 = aidAndTypeList.getPayLoadMod2(neid, slotID, portID, pathID);
        }
        else {
            mod2 = aidAndTypeList.getPayLoadMod2(neid, slotID, portID);
        }

        if (!mod2.equals("")) {
            // The payload mod2 may list several values separated by "|". The first token
            // containing FC100, FC200, FC400, XGETH, GETH or FETH wins and ends the loop, and
            // because the test is a substring match, a token such as 100GETH also matches through
            // GETH. UNEQ or NA only set curPldType and the loop goes on, so in UNEQ|GETH the later
            // GETH replaces it. If nothing matches, mod2 keeps the whole original string, and
            // curPldType keeps its earlier value unless UNEQ or NA was seen.
            StringTokenizer st = new StringTokenizer(mod2, "|");
            while (st.hasMoreTokens()) {
                String strMod2 = st.nextToken();
                if (-1 != strMod2.indexOf("FC100") || -1 != strMod2.indexOf("FC200")
                    || -1 != strMod2.indexOf("FC400") || -1 != strMod2.indexOf("XGETH")
                    || -1 != strMod2.indexOf("GETH") || -1 != strMod2.indexOf("FETH")) {
                    mod2 = strMod2;
                    curPldType = strMod2;
                    break;
                }
                if (strMod2.equals("UNEQ") || strMod2.equals("NA")) {
                    curPldType = strMod2;
                }
            }
            // Renames the operation to cmdCode-mod1-mod2 and sets its mod2. Both steps are skipped
            // entirely when the payload mod2 is empty.
            cmdCode = tl1Operation.getCmdCode();
            mod1 = tl1Operation.getMod1();
            tl1Operation.setName(cmdCode + "-" + mod1 + "-" + mod2);
            tl1Operation.setMod2(mod2);
        }

    }

    /**
     * Whether a row is need to remove or not
     *@param partmap the parts of one TL1 command event
     *@return              true                     -- remove row    
     *                      other                    -- donot remove row
     */
    protected boolean isFilterRowData(HashMap partmap) {
        Part eventNamePart = null;
        Part locationPart = null;
        Part directionPart = null;
        String eventName = "";
        String location = "";
        String direction = "";

        // Filter row data.step1:get parameters need to filter
        eventNamePart = (Part) partmap.get("MONTYPE");
        locationPart = (Part) partmap.get("LOCN");
        directionPart = (Part) partmap.get("DIRN");
        // Rows without MONTYPE or DIRN are kept unfiltered, and a missing LOCN is looked up with
        // an empty location.
        if (null == eventNamePart || null == directionPart) {
            return false;
        }
        eventName = eventNamePart.getValue();
        direction = directionPart.getValue();
        if (null != locationPart) {
            location = locationPart.getValue();
        }
        TERMONPfmEventKey eventKey = new TERMONPfmEventKey(eventName, location, direction);
        TERMONPfmEvent event = TERmonConstant.getInstance().getRmonEvent(neid, eventKey);

        // An event unknown for this NE is always dropped, whichever tab is selected.
        if (null == event) {
            return true;
        }

        // according to the tab page to filter data.
        // 1:Satistics
        if (STATISTICSGROUP == selectFun) {
            // The flag must be exactly 1; any other value, including the default -1, drops the
            // row.
            if (event.getStatisticEvent() != 1) {
                return true;
            }
        }

        // 2:History
        if (HISTORYGROUP == selectFun) {
            if (event.getHistoricalEvent() != 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * convertPartValue convert part value convert AID from nm aid to ne aid
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {

        // 1:definition parameters
        Param slotIdParam = null;
        Param portIdParam = null;
        Param subPortIdParam = null;

        int subPortId = 0;

        String prefix = null;
        String shelfSlotStr = null;
        String tempStr = null;

        int nmSlotId = 0;
        int nmPortId = -1;
        int nePortId = -1;

        // AID===>ShelfID-slotID-portID[-subPortID]
        if (part.getName().equalsIgnoreCase("AID")) {

            // convert slotId,portId to AID
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("portid");

            // get the subport
            subPortIdParam = rowparams.getParam("subPortID");
            // Without slotid and portid values the AID cannot be built, so false is returned.
            if (slotIdParam == null || slotIdParam.getValue() == null || portIdParam == null
                || portIdParam.getValue() == null) {
                return false;
            }
            nmSlotId = Integer.parseInt(slotIdParam.getValue());
            nmPortId = Integer.parseInt(portIdParam.getValue());
            // TETL1CommonUtil maps the NM slot and port to the NE's AID prefix, port number and
            // shelf-slot text.
            prefix = TETL1CommonUtil.getAIDFrefix(neid, nmSlotId, nmPortId);
            nePortId = TETL1CommonUtil.getAIDPortNo(neid, nmSlotId, nmPortId);
            shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotId);
            if (null != subPortIdParam) {
                subPortId = Integer.parseInt(subPortIdParam.getValue());
            }

            // change to the pattern of AID
            if (0 != subPortId) {
                tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId + "-" + subPortId;
            }
            else {
                tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId;
            }
            part.setValue(tempStr);
            return true;
        }

        // The query asks for all monitor types and locations in both directions; isFilterRowData
        // then removes the rows that do not fit the tab.
        if (part.getName().equalsIgnoreCase("MONTYPE")) {
            part.setValue("ALL");
            return true;
        }
        if (part.getName().equalsIgnoreCase("LOCN")) {
            part.setValue("ALL");
            return true;
        }
        if (part.getName().equalsIgnoreCase("DIRN")) {
            part.setValue("BTH");
            return true;
        }
        // Parts other than AID, MONTYPE, LOCN and DIRN fall through to the inherited conversion.
        return super.convertPartValue(part, rowparams);
    }

    /**
     * convertParamValue convert param value EventName to Event ID
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        // should convert
        Part eventNamePart = null;
        Part locationPart = null;
        Part directionPart = null;

        int eventID = -1;

        // event short name
        String eventName = "";
        String location = "";
        String direction = "";

        // Only the eventID param is converted. Its value becomes the ID of the event matched by
        // MONTYPE, LOCN and DIRN, or -1 when MONTYPE or DIRN is absent or no event matches. The
        // same Param object is changed and returned.
        if (oldParam.getName().equals("eventID")) {
            eventNamePart = (Part) partmap.get("MONTYPE");
            locationPart = (Part) partmap.get("LOCN");
            directionPart = (Part) partmap.get("DIRN");

            if (null == eventNamePart || null == directionPart) {
                eventID = -1;
            }
            else {
                eventName = eventNamePart.getValue();
                direction = directionPart.getValue();
                if (null != locationPart) {
                    location = locationPart.getValue();
                }
                TERMONPfmEventKey eventKey = new TERMONPfmEventKey(eventName, location, direction);
                TERMONPfmEvent event = TERmonConstant.getInstance().getRmonEvent(neid, eventKey);
                if (null != event) {
                    eventID = event.getEventID();
                }
            }

            oldParam.setValue(String.valueOf(eventID));
            return oldParam;
        }

        return super.convertParamValue(oldParam, partmap);
    }

    /**
     * recieve the information of board
     */
    private int isSupportRMON(String mod2, int boardType) {

        // judge the subport
        if (curPldType.equals("UNEQ") || curPldType.equals("NA")) {
            // UNEQ or NA as the last seen payload type is reported as 2 before the board table is
            // consulted.
            return PLDTYPENOSET;
        }

        // 1:get support mod2 array
        ArrayList supportList = (ArrayList) boardSupportRmonMod2.get(boardType);

        // 2:judge whether mod is support
        if (null == supportList) {
            // -1 means the board type has no entry in the table, which happens for every board
            // when the XML failed to load.
            return -1;
        }
        // contains matches case-sensitively, unlike the case-insensitive filter in
        // getTL1Operation.
        if (supportList.contains(mod2)) {
            return SUPPORTRMON; // support RMON
        }
        return PLDTYPEERROR; // not support RMON
    }

    /**
     * parse statistics supportrmonmod xml file
     */
    private HashMap<Integer, ArrayList> parseXML() {
        // The path is relative to TEResourceManager.getPath(). A parse failure is logged, and an
        // empty map is returned.
        HashMap<Integer, ArrayList> supportMap = new HashMap<Integer, ArrayList>();

        StringBuffer path = new StringBuffer("nemgr").append(File.separator).append("tl1necommon").append(
            File.separator).append("conf").append(File.separator).append("performance").append(File.separator).append(
            "boardattribute").append(File.separator).append("rmon").append(File.separator).append("supportrmonmod")
            .append(".xml");
        Element element = null;
        String path2 = path.toString();
        String filepath = TEResourceManager.getPath() + path2;

        Document doc = null;
        try {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1necommon", filepath);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryRMONEventBean.parseXML() fail!", e);
        }

        if (doc == null) {
            return supportMap;
        }

        // Parse board
        NodeList list = doc.getElementsByTagName("board");
        int len = list.getLength();

        for (int i = 0; i < len; i++) {
            element = (Element) list.item(i);
            // boardtype must be an integer string or the Integer constructor throws. A repeated
            // boardtype replaces the earlier entry when it is put.
            Integer boardType = new Integer(element.getAttribute("boardtype"));

            // Parse support mod
            ArrayList<String> mod2List = new ArrayList<String>();
            String mod2Str = element.getAttribute("supportmod2");
            // Values are split on commas without trimming. "FETH,GETH" yields [FETH, GETH], but
            // "FETH, GETH" yields " GETH" with a leading space. An empty attribute yields one
            // empty string.
            String[] supMod2 = mod2Str.split(",");
            int size = supMod2.length;
            for (int j = 0; j < size; j++) {
                mod2List.add(supMod2[j]);
            }

            supportMap.put(boardType, mod2List);
        }

        return supportMap;
    }
}
