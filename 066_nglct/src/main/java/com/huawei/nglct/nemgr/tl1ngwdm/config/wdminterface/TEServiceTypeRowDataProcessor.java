/*
 * Computes the service-type codes shown for a WDM interface row and writes them into the row as
 * comma-separated "serviceType" and "serviceTypeIp" parameters. For board type 1573 the codes come
 * from buffered per-AID port type lists. For any other board, getServiceTypeToWDMInter builds
 * match data from the board mode, port mode and port type and asks the attribute-range manager for
 * the "SERIVCE_TYPE" range. It falls back to the configuration manager's supported list, then
 * filters the codes by an allow list chosen by NE type and sorts them. Board and port modes come
 * from TL1 RTRV-EQPT and RTRV-CLNT/RTRV-CLIENT queries cached in two static time buffers, or from
 * the data manager's port list in integration mode. getServiceType offers the same lookup for a
 * key and falls back to cross-connect levels when the result is empty.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.staticdata.TL1MapDesMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.config.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.tl1ngwdm.config.workmode.TEWorkModeMgr;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEServiceTypeRowDataProcessor implements TEWdmInterfaceRowDataProcessorIF {
    /**
     * Allow list for every NE type other than TYPE_1800A; removeNotSupport drops any code that is
     * not listed here.
     */
    private final static Integer[] type_ngwdm = { -1, 0, 65535, 257, 260, 265, 258, 513, 514, 515, 516, 521, 529, 530,
            531, 532, 1025, 1026, 1027, 1028, 1029, 1281, 1282, 1283, 1284, 1289, 1285, 1286, 262, 1537, 1538, 1539,
            1541, 1793, 1794, 1795, 1796, 2049, 2050, 2305, 2561, 2817, 2818, 2819, 2820, 3073, 3074, 769, 770, 771,
            772, 773, 3075, 3329, 3330, 3331, 3585, 1544 };
    /**
     * Allow list used by removeNotSupport when the NE type equals TYPE_1800A.
     */
    private static final Integer[] type_1800A = {
            0, 65535, 257, 260, 261, 258, 263, 513, 514, 518, 515, 516, 529, 530,
            531, 532, 1025, 1026, 1027, 1028, 1029, 1281, 1282, 1288, 1283, 1287, 1284, 1285, 1286, 1289, 262, 263,
            1537, 1539, 1541, 1542, 1538, 1543, 1544, 1793, 1794, 1795, 2049, 2050, 2305, 2561, 2817, 3329, 3330, 3331,
            3332, 3333, 3334, 3335, 2308, 2309, 2306, 2307, 3073, 3074, 769, 770, 771, 772, 773 };

    /**
     * Fixed-size list views over the arrays above; they are only used for contains checks.
     */
    private static List<Integer> SERVICE_TYPE_NGWDM = Arrays.asList(type_ngwdm);
    private static List<Integer> SERVICE_TYPE_1800A = Arrays.asList(type_1800A);

    /**
     * Codes that dealOldVersionSTM strips from the list when the NE is not a new version.
     */
    private final static Integer STM1 = 769;
    private final static Integer STM4 = 770;
    private final static Integer STM16 = 771;
    private final static Integer STM64 = 772;
    private final static Integer STM256 = 773;
    /**
     * Appended as the last element of every list that get52TomSevTypeToArrayList returns.
     */
    private final static int NONE = 0;

    /**
     * Board-mode values that queryBoardMode derives from the MAPMODE part when the response has no
     * WORKMODE part.
     */
    public static final String GFP_OTU="GFP_OTU";

    public static final String SDH_OTU="SDH_OTU";
    /**
     * Added to a raw port mode in the integration branch of getportMode before the "portmode"
     * lookup, so raw 5 becomes 1000005; the value 0xFFFF is never offset.
     */
    private static final int PORTMODEOFFSET       = 1000000;

    // 1800A网元类型
    private static final int TYPE_1800A = 0x42;
    /**
     * Port type passed to the range match when a row carries an isECPort parameter on a TYPE_1800A
     * NE.
     */
    private static final String EC_PORT_TYPE = "9";
    /**
     * Maps the PROVTYPE text returned by RTRV-EQPT to a port-type string; queryPortType returns
     * "0" for any text not in this map.
     */
    private static HashMap<String, String> portTypeStaticMap = new HashMap<String, String>();

    /**
     * Defaults to false, and while false specialProcessRowData passes port type "0" unless the row
     * is an EC port; getServiceType does not read this flag.
     */
    public boolean isSupportQueryPortType = false;

    static {
        /**
         * CFP100G: 0x12
         * CFP25G: 0x11
         * CFP28G: 0x16
         */
        portTypeStaticMap.put("CFP10*10G", "18");
        portTypeStaticMap.put("CFP4*25G", "17");
        portTypeStaticMap.put("CFP4*28G", "22");
    }

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {

        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        String AID = rowParams.getParam("AID").getValue();
        // Because of operator precedence, the AID null check guards only the payload-type clause;
        // either client parameter alone is enough to process the row.
        if ((null != AID && null != rowParams.getParam("DWDMTL1_ATTRPORT_PLDTYPE"))
                || null != rowParams.getParam("DWDMTL1_ATTRPORT_CLNTPLDTYPE")
                || null != rowParams.getParam("DWDMTL1_ATTRPORT_CLIENTPRO")) {
            List<Integer> serviceType = null;

            // The slot from the AID selects the board type, which picks one of the two branches
            // below.
            int slotid = TETL1CommonUtil.getNMSlotStr(AID, neid);
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

            String serTypeStr = "";
            // Board type 1573 takes the per-AID type-list path; every other board goes through the
            // range match.
            if (boardType != 1573) {

                // On a 1800A NE, a row whose client protocol is "/" is removed from the output, so
                // nothing is added and rowParams must not be used afterwards.
                if(special1800AServiceType(outputData, rowPosition, rowParams, neObj))
                    return;

                // "0" is also the value a failed port-type query returns, so the match sees no
                // difference between the two.
                String portType = "0";
                int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(AID, neid);
                if (null != rowParams.getParam("isECPort")
                        && null != neObj
                        && TYPE_1800A == neObj.getNEType()) {
                    portType = EC_PORT_TYPE;
                } else if (isSupportQueryPortType) {
                    portType = getPortType(neid, slotid, portID);
                }

                serviceType = getServiceTypeToWDMInter(neid, slotid, portID, TETL1CommonUtil.getPathIDFromAidStruct(AID, neid),
                        boardType, TEServiceTypeRowDataProcessor.getNeVersion(neid), portType);

                // Runs before formatting because it removes STM codes from the list in place.
                dealOldVersionSTM(neid, serviceType);
                // List.toString gives "[257, 513]"; stripping the brackets and spaces yields
                // "257,513". A null list is treated as "[]" and yields "".
                String temp = (serviceType == null) ? "[]" : serviceType.toString();
                rowParams.addParam("serviceType", temp.substring(1, temp.length() - 1).replaceAll(" ", ""));
                rowParams.addParam("serviceTypeIp", temp.substring(1, temp.length() - 1).replaceAll(" ", ""));
            } else {
                // Yields a comma-joined list, or "" when the buffer lookup fails or the AID is not
                // found.
                serTypeStr = get52TomSevType(AID, neid);
                rowParams.addParam("serviceType", serTypeStr);
                rowParams.addParam("serviceTypeIp", serTypeStr);
            }
        }
    }

    /**
     * 1800A特殊处理：客户侧协议为"/"时移除该行
     */
    private boolean special1800AServiceType(Datainterface outputData, int rowPosition, RowParams rowParams, TENE teNE) {
        // 66 is the same value as TYPE_1800A (0x42).
        if(null != teNE && 66 == teNE.getNEType()){
            if(null != rowParams.getParam("DWDMTL1_ATTRPORT_CLIENTPRO")){
                if("/".equals(rowParams.getParam("DWDMTL1_ATTRPORT_CLIENTPRO").getValue())){
                    // Returning true tells the caller to stop, since the row it holds is no longer
                    // in the output.
                    outputData.getBussinessParams().removeRowParams(rowPosition);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops every dot and parses what is left as a number, so "5.51.03" becomes 55103. The NE must
     * exist, and a version with any other non-digit makes parseLong throw NumberFormatException.
     */
    protected static long getNeVersion(int neID) {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neVersion = neObj.getHostVersion();
        long version = Long.parseLong(neVersion.replace(".", ""));
        return version;
    }

    /**
     *  老版本不支持STM场景，所以过滤掉。
     */
    private void dealOldVersionSTM(int neid, List<Integer> serviceType) {
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        // The filter applies only to NE versions that isNewNeVersion rejects; a null list is left
        // untouched.
        if (!TETL1CommonUtil.isNewNeVersion(ne.getNEType(), ne.getHostVersion()) && serviceType != null) {
            // Removes through the iterator, changing the caller's list in place, so that list must
            // support removal.
            Iterator<Integer> it = serviceType.iterator();
            while (it.hasNext()) {
                Integer serType = it.next();
                if (serType.equals(STM1) || serType.equals(STM4) || serType.equals(STM16)
                        || serType.equals(STM64) || serType.equals(STM256)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Static caches shared by all instances. The slot buffer holds the board-mode string refreshed
     * by queryBoardMode. The port buffer holds the port-id-to-mode map refreshed by queryPortMode.
     */
    private static TETimeBuffer<SlotObject, String> slotModeBuffer;
    private static TETimeBuffer<SlotObject, Map<String, String>> portModeBuffer;

    static {
        slotModeBuffer = new TETimeBuffer<SlotObject, String>();
        portModeBuffer = new TETimeBuffer<SlotObject, Map<String, String>>();

        slotModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {

            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                // Keys of any type other than SlotObject make the refresh throw, which
                // getBoardMode and getportMode catch and log.
                if (key instanceof SlotObject) {
                    SlotObject obj = (SlotObject) key;
                    return TEServiceTypeRowDataProcessor.queryBoardMode(obj.neid, obj.slotid);

                } else {
                    throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
                }
            }
        });

        portModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {

            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                if (key instanceof SlotObject) {
                    SlotObject obj = (SlotObject) key;
                    // The key also carries the board mode, because queryPortMode uses it to choose
                    // which ports to query.
                    return TEServiceTypeRowDataProcessor.queryPortMode(obj.neid, obj.slotid, obj.boardmode);

                } else {
                    throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
                }
            }
        });

        slotModeBuffer.setPeriodTime(3000);
        portModeBuffer.setPeriodTime(3000);
    }

    /**
     * Reads the cached board mode and returns "" after logging when the buffer throws.
     */
    private String getBoardMode(int neid, int slotID) {
        String boardMode = "";
        try {
            boardMode = (String) slotModeBuffer.get(new SlotObject(neid, slotID));
        } catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().error("get cp mode failed!", e);
        } catch (UnkownRefresherException e) {
            TELogFactory.getNormalLogger().error("get cp mode failed!", e);
        }
        return boardMode;
    }

    /**
     * In integration mode it reads the port from the data manager's list and translates its
     * numeric mode via TEWorkModeMgr, returning "" if the port is absent. Otherwise it reads the
     * buffered map, which gives "" on a buffer error and null when the port is not in the map.
     */
    private String getportMode(int neid, int slotID, int portid, int boardmode) {
        if (TESysManagerConstants.isIntegrationLCT()) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            List<TEPort> portList = TEQueryPortForDataMgr.getPortListOnInter(neid, slotID, boardType);
            TENE teNE = TENEListMgr.getInstance().getNE(neid);
            for (TEPort port : portList) {
                if (port.getPortNo() == portid) {
                    int portMode = (int) port.getPortMode();
                    // For board 1620 the offset is applied unless the mode is 0xFFFF.
                    if (boardType == 1620 && portMode != 0xFFFF) {
                        portMode = (int) port.getPortMode() + PORTMODEOFFSET;
                    }
                    // This condition excludes board 1620, so the offset is added at most once.
                    if (boardType != 1620 && null != teNE && teNE.getNEType() == TYPE_1800A
                            && portMode != 0xFFFF) {
                        portMode += PORTMODEOFFSET;
                    }

                    // Logs the raw port mode, not the offset value used for the lookup.
                    TELogFactory.getNormalLogger()
                        .info("get for port[" + portid + "] port mode=" + port.getPortMode());

                    String portModeNA = TEWorkModeMgr.getInstance().getWorkModeValue("portmode", portMode);
                    return portModeNA;
                }
            }

            return "";
        }

        String portMode = "";
        Map<String, String> portModeMap = null;

        try {
            portModeMap = (Map<String, String>) portModeBuffer.get(new SlotObject(neid, slotID, boardmode));
        } catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().error("get port mode failed!", e);
        } catch (UnkownRefresherException e) {
            TELogFactory.getNormalLogger().error("get port mode failed!", e);
        }

        if (portModeMap != null) {
            // The key is the port id as a string, matching the keys that queryPortMode puts.
            portMode = portModeMap.get(String.valueOf(portid));
        }
        return portMode;
    }

    /**
     * In integration mode it returns the port's addible type as a string, or "0" if the port is
     * not listed; otherwise it queries the NE over TL1.
     */
    private String getPortType(int neid, int slotID, int portid) {
        if (TESysManagerConstants.isIntegrationLCT()) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            List<TEPort> portList = TEQueryPortForDataMgr.getPortListOnInter(neid, slotID, boardType);
            for (TEPort port : portList) {
                if (port.getPortNo() == portid) {
                    return String.valueOf(port.getPortAddibleType());
                }
            }
            return "0";
        }
        return queryPortType(neid, slotID, portid);
    }

    /**
     * Sends RTRV-EQPT with AID "SLOT-<shelf-slot>-<port>" and maps the first PROVTYPE value it
     * finds through portTypeStaticMap. It returns "0" on a parse error, a non-zero return code, an
     * unknown PROVTYPE or no PROVTYPE at all.
     */
    private String queryPortType(int neid, int slotID, int portid) {
        TL1Operation oper1 = null;
        TL1Definitions definitions;
        ArrayList operationList = new ArrayList();
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile();
            oper1 = definitions.getTL1Operation("RTRV-EQPT");        
            InMsg input = oper1.getInMsg();
            StringBuffer sb = new StringBuffer();
            sb.append("SLOT-");

            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID);
            sb.append(shelfSlotID);
            sb.append("-");
            sb.append(portid);
            input.getPart("AID").setValue(sb.toString());
            // A clone is sent, leaving the definition's template untouched; the response is read
            // from that clone in the list.
            operationList.add(oper1.clone());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse file fail", e);
            return "0";
        }
        // 发送TL1
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, 20);
        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            return "0";
        }

        OutMsg[] outMsgs = ((TL1Operation) operationList.get(0)).getOutMsg();
        int size = outMsgs.length;
        for (int i = 0; i < size; i++) {
            OutMsg out = outMsgs[i];
            HashMap partMap = TETL1CommonUtil.getOutMsgPart(out);
            Part provType = (Part) partMap.get("PROVTYPE");
            // The first message that carries a PROVTYPE decides the result, even when its value is
            // unmapped.
            if (provType != null && provType.getValue() != null) {
                if (portTypeStaticMap.get(provType.getValue()) != null) {
                    return portTypeStaticMap.get(provType.getValue());
                } else {
                    return "0";
                }
            }
        }

        return "0";
    }

    /**
     * Returns null when the range manager has no "SERIVCE_TYPE" attribute. Otherwise it returns
     * the range result or the supported list, filtered by removeNotSupport and sorted ascending.
     */
    private List<Integer> getServiceTypeToWDMInter(int neid, int slotid, int portid, int pathid, int boardtype,
            long neVersion, String portType) {
        List<Integer> serviceType = null;
        List<Integer> allServiceType = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (TEGnlAttrRangeMgr.getInstance().isContainAttrID("SERIVCE_TYPE"))
        {
            MatchData data = new MatchData();
            data.setBoardType(boardtype);
            data.setNeVersion(neVersion);
            data.setPortid(portid);
            data.setPathid(pathid);

            // 子卡型号
            String boardmode = "";
            // 非子卡型号但需要考虑端口工作模式的单板
            String tempPortMode = "";

            // These boards are matched by port mode alone; it is fetched with board mode -1 and
            // passed under the "boardmode" key.
            if (boardtype == 2280
                    || boardtype == 2279
                    || boardtype == 2296
                    || boardtype == 2315
                    || boardtype == 2297
                    || boardtype == 2479
                    || boardtype == 2480
                    || boardtype == 2481
                    || boardtype == 2482
                    || boardtype == 3589
                    || boardtype == 2885
                    || boardtype == 3762)
            {
                boardmode = getportMode(neid, slotid, portid, -1);
            } else if(boardtype == 1620){
                //ELOM需要特殊处理
                boardmode = getBoardMode(neid,slotid);
                if (boardmode.equalsIgnoreCase("ANY-ODU0/ODU1")){
                    int boardmodeintvalue = TEWorkModeMgr.getInstance().getWorkModeIntValue("boardmode", boardmode);
                    boardmode = getportMode(neid, slotid, getELOMPortID(portid), boardmodeintvalue);
                }
            }
            else if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotid, "W32BD_ATTR_SUBBDTYPE")
                    || TEWorkModeMgr.getInstance().isSupportBoardMode(boardtype))
            {
                boardmode = getBoardMode(neid, slotid);
                if (TEWorkModeMgr.getInstance().isSupportBoardMode(boardtype)) {
                    int boardmodeintvalue = TEWorkModeMgr.getInstance().getWorkModeIntValue("boardmode", boardmode);
                    int dependPort = TEWorkModeMgr.getInstance().getDependPortID(neid, boardtype, boardmodeintvalue, portid);
                    if (-1 != dependPort) {
                        tempPortMode = getportMode(neid, slotid, dependPort, boardmodeintvalue);
                    }
                }
            }

            // Empty or null modes are left out, so the range lookup sees no condition for them.
            if (boardmode != null && !boardmode.isEmpty()) {
                data.addMacthParam("boardmode", boardmode);
            }

            if (tempPortMode != null && !tempPortMode.isEmpty()) {
                data.addMacthParam("portmode", tempPortMode);
            }

            // The port type is added whenever it is non-null, including the "0" from a failed
            // query.
            if(null != portType) {
                data.addMacthParam("portype", portType);
            }

            AttrValueRangeConditions servRage = TEGnlAttrRangeMgr.getInstance().getAttrValueRageCondition(
                    "SERIVCE_TYPE", data);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (servRage != null)
            {
                // With a remove range, the listed codes are subtracted from the supported list, so
                // [257,258,513] minus [258] gives [257,513]. With no list the full supported list
                // is used. Otherwise the listed codes replace it.
                boolean isRemove = servRage.isRemoveRange();
                serviceType = servRage.getAttrValueRageByList();

                if (isRemove && serviceType != null) {
                    allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(
                            neid, boardtype, portid, ne.getNEVersion());
                    allServiceType.removeAll(serviceType);
                } else if (serviceType == null) {
                    allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(
                            neid, boardtype, portid, ne.getNEVersion());
                } else {
                    allServiceType = serviceType;
                }
            } else {
                allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(
                        neid, boardtype, portid, ne.getNEVersion());
            }
        }

        // Filtering and ascending sort make the joined string in specialProcessRowData ordered; a
        // null result skips both.
        if (allServiceType != null)
        {
            removeNotSupport(neObj.getNEType(), allServiceType);
            Collections.sort(allServiceType);
        }
        return allServiceType;
    }

    /**并屏蔽：屏蔽静态数据文件中的一些值<br>
     *  type_ngwdm不包含的类型都需要屏蔽 
     */
    protected static void removeNotSupport(int netype, List<Integer> allServiceType){
    	Iterator<Integer> it = allServiceType.iterator() ;
    	while(it.hasNext()){
    		Integer type = it.next();
    		if(netype == TYPE_1800A ){
    			if (!SERVICE_TYPE_1800A.contains(type)) {
    				it.remove();
    			}
    		} else {
    			if (!SERVICE_TYPE_NGWDM.contains(type)) {
    				it.remove();
    			}
    		}
    	}
    }
    
    /**
     * 获取交叉支持级别
     */
    protected static List<Integer> getXCTypeList(int neid, int slotid, int portid, int pathid, int boardType) {
        // Board 1573 asks TEWDMEXCUtil; every other board asks the configuration manager.
        if (1573 == boardType) {
            return TEWDMEXCUtil.getInstance().get52TomXCLevelList(neid, portid, slotid);
        }
        return TEConfigurationDataMgr.getInstance().getSupportTLlXCLevelList(neid, boardType, portid, slotid);
    }

    /**
     * 获取wdm接口展示的业务类型<br>
     */
    public List<Integer> getServiceType(TEServiceTypeKey key) {
        int neid = key.getNeid();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Same digit parse as getNeVersion, e.g. "5.51.03" becomes 55103.
        long neVersion = Long.parseLong(neObj.getHostVersion().replace(".", ""));
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        if (boardType == 1573) {
            // The AID is rebuilt from its parts so it can be matched against the buffered entries.
            String aid = TETL1CommonUtil.combineAID(neid, slotid, portid, pathid);
            ArrayList<Integer> serviceBy52Tom = get52TomSevTypeToArrayList(aid, neid);
            return serviceBy52Tom;
        }

        String portType = getPortType(neid, slotid, portid);
        List<Integer> allServiceType = getServiceTypeToWDMInter(
                neid, slotid, portid, pathid, boardType, neVersion, portType);
        if (allServiceType != null && !allServiceType.isEmpty())
        {
            return allServiceType;
        } else
        {
            return getXCTypeList(neid, slotid, portid, pathid, boardType);
        }
    }

    /**
     * Looks up the buffered port types for the AID's slot, finds the entry whose AID equals the
     * argument and joins its types with commas, e.g. "A,B". It returns "" when the buffer fails,
     * the slot has no list or no entry matches.
     */
    private String get52TomSevType(String fac2, int neid) {
        // 根据aid获得slotstr
        String slotShelf = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, TETL1CommonUtil.getNMSlotStr(fac2, neid));
        HashSet<Integer> slotIDList = new HashSet<>();
        slotIDList.add(TETL1CommonUtil.getNMSlotStr(fac2, neid));
        TEAIDAndTypeList aidAndTypeList = null;
        try {
            aidAndTypeList = TETL1CommonUtil.queryPortTypeFromBuffer(neid, slotIDList);
        } catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().error("getMod2 failed!", e);
        } catch (UnkownRefresherException e) {
            TELogFactory.getNormalLogger().error("getMod2 failed!", e);
        }
        if (aidAndTypeList == null) {
            return "";
        }

        // The map is keyed by the NE shelf-slot string, which is why the slot was converted first.
        ArrayList aidTypeList = (ArrayList) aidAndTypeList.getAidAndTypeMap().get(slotShelf);
        StringBuffer servType = new StringBuffer();
        if (aidTypeList == null) {
            return "";
        }
        for (int i = 0, size = aidTypeList.size(); i < size; i++) {
            TEAIDAndType aidType = (TEAIDAndType) aidTypeList.get(i);
            // AID strings are compared exactly, and the first matching entry ends the search.
            if (aidType.getAid().equals(fac2)) {
                ArrayList typeList = aidType.getTypeList();
                for (int j = 0, len = typeList.size(); j < len; j++) {
                    servType.append(typeList.get(j));
                    if (j != len - 1) {
                        servType.append(',');
                    }
                }
                break;
            }
        }

        return servType.toString();
    }

    /**
     * Does the same lookup as get52TomSevType but turns each type string into an int through
     * TL1MapDesMgr. It returns null when the buffer or slot list is missing. Otherwise the list
     * holds at least NONE, so getServiceType never falls back for board 1573.
     */
    private ArrayList<Integer> get52TomSevTypeToArrayList(String fac2, int neid) {
        ArrayList<Integer> serviceType = new ArrayList<>();

        // 根据aid获得slotstr
        String slotShelf = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, TETL1CommonUtil.getNMSlotStr(fac2, neid));
        HashSet<Integer> slotIDList = new HashSet<>();
        slotIDList.add(TETL1CommonUtil.getNMSlotStr(fac2, neid));
        TEAIDAndTypeList aidAndTypeList = null;
        try {
            aidAndTypeList = TETL1CommonUtil.queryPortTypeFromBuffer(neid, slotIDList);
        } catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().error("getMod2 failed!", e);
        } catch (UnkownRefresherException e) {
            TELogFactory.getNormalLogger().error("getMod2 failed!", e);
        }
        if (aidAndTypeList == null) {
            return null;
        }

        ArrayList aidTypeList = (ArrayList) aidAndTypeList.getAidAndTypeMap().get(slotShelf);
        if (aidTypeList == null) {
            return null;
        }

        for (int i = 0, size = aidTypeList.size(); i < size; i++) {
            TEAIDAndType aidType = (TEAIDAndType) aidTypeList.get(i);
            if (aidType.getAid().equals(fac2)) {
                ArrayList typeList = aidType.getTypeList();
                for (int j = 0, len = typeList.size(); j < len; j++) {
                    serviceType.add(TL1MapDesMgr.getInstance().getIntValueByStr(String.valueOf(typeList.get(j)),
                            String.valueOf(271534)));
                }
                break;
            }
        }
        serviceType.add(NONE);
        return serviceType;
    }

    /**
     * Sends RTRV-EQPT for "SLOT-<shelf-slot>" and reads the responses whose slotID equals that
     * AID. WORKMODE is used when present. Otherwise a MAPMODE containing "GFP" gives GFP_OTU, else
     * one containing "SDH" gives SDH_OTU. Failure or no match gives "".
     */
    public static String queryBoardMode(int neid, int slotID) {
        TL1Definitions tl1definitions = null;
        String boardMode = "";
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!", e);
            return boardMode;
        }
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-EQPT");
        String tmpAid = "SLOT-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID);
        // The template is cloned so the shared definition keeps its original AID.
        TL1Operation tmpTl1Operation = (TL1Operation) tl1Operation.clone();
        InMsg inputMsg = tmpTl1Operation.getInMsg();
        StagBlock stagBlock = inputMsg.getStagBlock();
        AID aid = stagBlock.getAID();
        // The AID is set through the first part of the staging block's AID.
        Part part = aid.getPart(0);
        part.setValue(tmpAid);
        tl1OperList.add(tmpTl1Operation);
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 60);
        if (result.retCode == 0) {
            TL1Operation tOper = (TL1Operation) tl1OperList.get(0);
            int size = tOper.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                OutMsg output = tOper.getOutMsg(row);
                // Only messages with completion code 0 are read; a later matching message
                // overwrites an earlier one.
                if (output.getFault().getCompletionCode() == 0) {
                    HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
                    String aidStr = ((Part) partMap.get("slotID")).getValue();
                    if (aidStr.equals(tmpAid))
                    {
                        Part phyPart = (Part) partMap.get("WORKMODE");
                        if (phyPart != null) {
                            boardMode = TETL1CommonUtil.isNull(phyPart.getValue());
                        } else {
                            Part mapModePart = (Part) partMap.get("MAPMODE");

                            if (mapModePart != null) {
                                String mapModeStr = mapModePart.getValue();
                                if (mapModeStr.indexOf("GFP") != -1) {
                                    boardMode = GFP_OTU;
                                } else if (mapModeStr.indexOf("SDH") != -1) {
                                    boardMode = SDH_OTU;
                                }
                            }
                        }
                    }

                }
            }
        }
        return boardMode;
    }

    /**
     * 端口号转成逻辑内存MO端口号
     */
    private int getELOMPortID(int portid) {
        // 端口3-10对应逻辑内存MO端口号201-208
        if (portid >= 3 && portid <= 10) {
            return portid - 2 + 200;
        }
        return portid;
    }

    /**
     * Gets the port ids for this board type, board mode, NE type and version from TEWorkModeMgr.
     * It sends one RTRV-CLIENT query per port on 0x42 NEs and RTRV-CLNT elsewhere, and maps each
     * port id string to its WORKMODE. It returns an empty map when there are no ports or parsing
     * fails.
     */
    public static Map<String, String> queryPortMode(int neid, int nmCurrSlotID2, int boardMode) {
        Map<String, String> portModeMap = new HashMap<String, String>();

        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
        String neVersion = neObj.getHostVersion();
        int neType = neObj.getNEType();
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, nmCurrSlotID2);
        ArrayList<Integer> portList = TEWorkModeMgr.getInstance().getPortIDList(
                bdtype, boardMode, neType, neVersion);
        if (portList.size() == 0) {
            return portModeMap;
        }

        TL1Definitions tl1definitions = null;
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("RTRV-CLNT getOperation fail!", e);
            return portModeMap;
        }

        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation;
        if (neType == 0x42) {
            tl1Operation = tl1definitions.getTL1Operation("RTRV-CLIENT");
        } else {
            tl1Operation = tl1definitions.getTL1Operation("RTRV-CLNT");
        }
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            int portid = portList.get(i);
            // The path id is looked up with board mode -1, independent of the mode passed in.
            String pathid = TEWorkModeMgr.getInstance().getPathID(bdtype, -1, portid, neType, neVersion);
            String tmpAid = TETL1CommonUtil.getAIDFromPort(neid, String.valueOf(nmCurrSlotID2), String.valueOf(portid),
                    pathid);
            TL1Operation tmpTl1Operation = (TL1Operation) tl1Operation.clone();
            InMsg inputMsg = tmpTl1Operation.getInMsg();
            StagBlock stagBlock = inputMsg.getStagBlock();
            AID aid = stagBlock.getAID();
            Part part = aid.getPart(0);
            part.setValue(tmpAid);
            // Clearing keeps one operation per command, so get(0) below is this port's response.
            tl1OperList.clear();
            tl1OperList.add(tmpTl1Operation);
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 60);
            if (result.retCode == 0) {
                TL1Operation tOper = (TL1Operation) tl1OperList.get(0);
                String typeStr = "";
                // If no message matches the AID, the defaults put the entry "0" with value "".
                int portID = 0;
                int size = tOper.getOutMsgCount();

                for (int row = 0; row < size; row++) {
                    OutMsg output = tOper.getOutMsg(row);
                    if (output.getFault().getCompletionCode() == 0) {
                        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
                        String aidStr = ((Part) partMap.get("AID")).getValue();
                        if (aidStr.equals(tmpAid)) {
                            Part phyPart = (Part) partMap.get("WORKMODE");
                            if (phyPart != null) {
                                typeStr = TETL1CommonUtil.isNull(phyPart.getValue());
                            }
                            portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aidStr, neid);
                        }
                    }
                }
                // A port whose command fails gets no entry, so getportMode returns null for it.
                portModeMap.put(String.valueOf(portID), typeStr);
            }
        }
        return portModeMap;
    }

}
