/*
 * Finds which logical ports exist on a board, stores them in the TEConfigurationDataMgr singleton,
 * and later builds port lists from what was stored. queryExistLogicPort picks one of three paths.
 * V8 hosts use an OSGi netconf service. Bound MS-OTN virtual-port boards use TEVirtualPortUtil.
 * Other boards get per-port get-port commands sent to the NE, and the replies are parsed.
 * queryExistLogicPortByNeForV8 runs the V8 query for every board of an NE at once and also sends
 * port signal notifications. The getLogicPortList overloads read the stored ports back against the
 * board's port properties; for dynamic-port boards they return only ports that a query has already
 * stored.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Every field and method is static, so the class is used without instances.
 */
public final class TEQueryLogicPort {
    /**
     * Function block type that getLogicPortList looks for; the size of that block's number list
     * becomes the SDH port suffix.
     */
    private static final int TEVC4LEVEL = 4;

    /**
     * Suffix strings used for boards listed in NEED_QUERY_PORTLEVEL; one is chosen from the port
     * speed level instead of being counted from function blocks.
     */
    private static final String STM1_VC4 = "1";

    private static final String STM4_VC4 = "4";

    private static final String STM16_VC4 = "16";

    /**
     * Speed levels compared with the result of getLogicalPortSpeed when picking the suffix.
     */
    private static final int STM4 = 0x2;

    private static final int STM1 = 0x1;

    private static final int STM16 = 0x3;

    /**
     * Board types whose SDH suffix comes from the queried port speed; filled once in the static
     * block below.
     */
    private static List<Integer> NEED_QUERY_PORTLEVEL = new ArrayList<Integer>();

    /**
     * Maps the entVendorType text of a V8 port reply to the signal type passed to
     * portSignalChangeNotify; types missing from the map get 1. Several keys share a value, e.g.
     * lcport and otnfixlport both map to 8.
     */
    public static final Map<String, Integer> staticVendorToSignal = new HashMap<String, Integer>();

    static {
        NEED_QUERY_PORTLEVEL.add(2264);
        NEED_QUERY_PORTLEVEL.add(3046);

        staticVendorToSignal.put("cbwport", 6);
        staticVendorToSignal.put("ccport", 7);
        staticVendorToSignal.put("lcport", 8);
        staticVendorToSignal.put("ceport", 9);
        staticVendorToSignal.put("lbwport", 10);
        staticVendorToSignal.put("lcport_fixed", 11);
        staticVendorToSignal.put("voaport", 12);

        staticVendorToSignal.put("cfp4x10g", 16);
        staticVendorToSignal.put("cfp4x25g", 17);
        staticVendorToSignal.put("cfp4x28g", 22);
        staticVendorToSignal.put("cfp10x10g", 18);
        staticVendorToSignal.put("cxp10x10g", 19);

        staticVendorToSignal.put("qsfp4x28g", 24);
        staticVendorToSignal.put("qsfp4x10g", 25);
        staticVendorToSignal.put("qsfp4x25g", 29);

        staticVendorToSignal.put("otnfixlport", 8);
        staticVendorToSignal.put("otnfixcport", 6);

        staticVendorToSignal.put("lane8x56g", 37);
        staticVendorToSignal.put("lane4x112g", 38);
        staticVendorToSignal.put("lane4x56g", 39);

        staticVendorToSignal.put("sfp28port", 42);
    }

    /**
     * 查询指定单板类型指定槽位上已存在的逻辑端口
     * 
     * @param neId 网元ID
     * @param slotId 单板槽位
     * @param boardType 单板类型枚举值
     */

    public static void queryExistLogicPort(int neId, int slotId, int boardType) {
        // 当前版本号
        TENE neObj = TENEListMgr.getInstance().getNE(neId);

        // V8 hosts return here, so none of the command-based logic below runs for them.
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {
            getLogiclPortForV8(neId, slotId);
            return;
        }

        // 如果是绑定的虚拟端口板,直接通过网元接口进行返回
        if (TEVirtualPortUtil.isMSOTNBoard(boardType)) {
            // Virtual-port boards fill the cache through the NE interface and skip the per-port
            // commands.
            TEVirtualPortUtil.queryVPortsAndCache(neId, slotId);
            return;
        }

        // 如果支持子卡，先查询下子卡信息
        if (TECircuitPackDescription.getInstance().isSupportSubCard(boardType)) {
            // Sub-card ports are queried first; the returned list is not used here.
            TEQueryLogicPortForDataMgr.getQuerySubCPPortOperList(neId, slotId, boardType);
        }

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Host version as an integer, used to keep only the addible port records whose range
        // includes this version.
        int neVersion = TEConvertUtil.convertVerStrToInt(mgr.getNE(neId).getHostVersion());
        List<TECPAddiblePortRecord> addiblePortRecordList =
                TECircuitPackDescription.getInstance().getAddibleCPPort(boardType);

        Operation oper = null;

        // Boards that support double-byte port names get the sub-board command; the other command
        // is used otherwise.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId, "TE_FUNC_CFG_NE_ATTRIB",
                "NE_ATTR_SUPPORT_PORTNAME_DBYTE")) {
            oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_SUBBD_GET_PORT");
        } else {
            oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");
        }
        // May be null, in which case only one operation is queued per port.
        Operation operWDM = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT_WDM");
        // The set drops port IDs repeated across records, and the list below sorts them, so
        // commands go out in ascending port order.
        Set<Integer> set = new HashSet<Integer>();
        TECPAddiblePortRecord addiblePortRecord = null;

        for (int i = 0, m = addiblePortRecordList.size(); i < m; i++) {
            addiblePortRecord = addiblePortRecordList.get(i);
            if (addiblePortRecord.isWithInRange(neVersion)) {
                set.add(addiblePortRecord.portID);
            }
        }

        if (!set.isEmpty()) {
            ArrayList<Integer> phyList = new ArrayList<Integer>();
            phyList.addAll(set);
            Collections.sort(phyList);

            // With no get-port command available, the physical ports become logical ports, and
            // only if the slot has none yet.
            if (null == oper) {
                handleNotSupportBoard(neId, slotId, phyList);
                return;
            }

            ArrayList<Operation> operationList = new ArrayList<Operation>();

            // One Operation object is reused: its slot and port parts are overwritten and then
            // cloned, so each clone keeps its own values. For ports 1 and 3 with WDM support the
            // list becomes get(1), wdm(1), get(3), wdm(3).
            for (int j = 0, n = phyList.size(); j < n; j++) {
                int portId = phyList.get(j);
                Input input = oper.getInput();
                Part part = input.getPart("slotID");
                // Command definitions differ in part names ("slotID" or "slotid", "portID" or
                // "port"), so both spellings are tried.
                if (part == null) {
                    part = input.getPart("slotid");
                }
                part.setValue(String.valueOf(slotId));
                if (input.getPart("portID") != null) {
                    part = input.getPart("portID");
                } else {
                    part = input.getPart("port");
                }
                part.setValue(String.valueOf(portId));
                operationList.add(oper.clone());

                if (operWDM != null) {
                    input = operWDM.getInput();
                    part = input.getPart("slotID");
                    part.setValue(String.valueOf(slotId));
                    part = input.getPart("portID");
                    part.setValue(String.valueOf(portId));
                    operationList.add(operWDM.clone());
                }
            }

            if (operationList.isEmpty()) {
                return;
            }

            int faultCode = 0x41020008;
            // The whole batch goes out in one call; while retCode is nonzero it is resent up to
            // three more times, four sends at most. The outputs are read below even if the last
            // send still failed.
            int result = TENECommMgr.getInstance().sendCommand(neId, operationList, 10).retCode;
            int count = 0;
            while (result != 0 && count < 3) {
                result = TENECommMgr.getInstance().sendCommand(neId, operationList, 10).retCode;
                count++;
            }
            for (int k = 0, m = operationList.size(); k < m; k++) {
                oper = operationList.get(k);
                // Operations that got no reply carry no output and are skipped.
                if (oper.getOutputCount() == 0) {
                    continue;
                }
                Output output = (Output) (oper.getOutput())[0];
                // faultCode is declared outside the loop, so an output with an empty fault code is
                // judged by the value left from the previous output, or by the initial value for
                // the first one.
                if (!"".equalsIgnoreCase(output.getFault()[0].getCode())) {
                    faultCode = new Integer(output.getFault()[0].getCode());
                }

                // On success the port ID comes from the reply, and the last two parts of the
                // output are stored with it as the port's extra values.
                if (faultCode == 0) {
                    // 设置逻辑端口
                    String portid = output.getPartValue("portID");
                    if (portid == null) {
                        portid = output.getPartValue("port");
                    }
                    mgr.addLogicPort(neId, slotId, Integer.valueOf(portid),
                            Integer.valueOf(output.getPart(output.getPartCount() - 2).getValue()),
                            Integer.valueOf(output.getPart(output.getPartCount() - 1).getValue()));
                } else if (faultCode == 0x940A) {
                    // For this fault code, WDM replies are ignored. A get-port reply makes every
                    // physical port a logical port, and this repeats for each such reply.
                    if (oper.getName().equals("NSCMD_CFG_GET_PORT_WDM")) {
                        continue;
                    }
                    // 设置逻辑端口
                    for (int i = 0, n = phyList.size(); i < n; i++) {
                        int portId = phyList.get(i);
                        mgr.addLogicPort(neId, slotId, portId);
                    }
                }

            }
        }
    }

    /**
     * Queries every port of a V8 NE, stores the ports, notifies their signal types, and then
     * initializes dynamic attributes once per board. For position "1/3/255/2", shelf 1 and slot 3
     * are turned into one slot number by neToSlotIDNM, and port 2 is stored under it.
     */
    public static void queryExistLogicPortByNeForV8(int neId) {
        BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
        ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
        // If no netconf service is registered the method does nothing, with no error reported.
        if (ref != null) {
            Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
            Result<?> qPort = netconfService.sendQueryDevm(neId, "port");
            // A failed query, or a result that is not a List, leaves the stored ports unchanged.
            if (qPort.isSucess()) {
                if (qPort.getResultObj() instanceof List)
                //noinspection unchecked
                {
                    List<Map<String, String>> resPort = (List<Map<String, String>>) qPort.getResultObj();
                    BundleContext updateCtx =
                            FrameworkUtil.getBundle(IMODynAttrsService.class).getBundleContext();
                    ServiceReference updateRef =
                            updateCtx.getServiceReference(IMODynAttrsService.class.getName());
                    IMODynAttrsService service = null;
                    if (updateRef != null) {
                        service = (IMODynAttrsService) context.getService(updateRef);
                    }
                    // Collects the combined slot numbers so each board's attributes are
                    // initialized once however many ports it has; it is only filled when the
                    // attribute service was found.
                    Set<Integer> finishedSlot = new HashSet<Integer>();
                    for (Map<String, String> map : resPort) {
                        String[] position = map.get("position").split("/");
                        // Only entries with exactly four position fields and 255 in the third
                        // field are taken; all others are skipped.
                        if (position.length == 4 && position[2].equals("255")) {
                            String entVendorType = map.get("entVendorType");
                            int sig;
                            Integer temp = staticVendorToSignal.get(entVendorType);
                            // Vendor types not in staticVendorToSignal fall back to signal type 1.
                            if (temp == null) {
                                sig = 1;
                            } else {
                                sig = temp;
                            }
                            int portid = Integer.parseInt(position[3]);
                            int shelfid = Integer.parseInt(position[0]);
                            int slotID = Integer.parseInt(position[1]);
                            // The combined slot number is later split back into subrack and slot
                            // for initBoardPortsDynAttrsForV8.
                            Integer bigslot = TEBoardUtil.neToSlotIDNM(shelfid, slotID);
                            int signalType = sig;
                            TEConfigurationDataMgr.getInstance().addLogicPort(neId,
                                    TEBoardUtil.neToSlotIDNM(shelfid, slotID), portid);
                            if (service != null) {
                                service.portSignalChangeNotify(neId, shelfid, slotID, 255, portid,
                                        signalType);
                                finishedSlot.add(bigslot);
                            }
                        }
                    }
                    if (service != null) {
                        for (int bigslot : finishedSlot) {
                            service.initBoardPortsDynAttrsForV8(neId,
                                    TEBoardUtil.getSubrackIDFromSlot(bigslot),
                                    TEBoardUtil.getSlotIDFromSlot(bigslot));
                        }
                    }
                }
            }
        }
    }

    /**
     * Same parsing as queryExistLogicPortByNeForV8, but limited to one board. slotID is already
     * the combined slot number: addLogicPort takes it as is, while the service calls get it split
     * into subrack and slot.
     */
    private static void getLogiclPortForV8(int neID, int slotID) {
        BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
        ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
        if (ref != null) {
            Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
            Result<?> qPort = netconfService.sendQueryLogicPortByBoard(neID, slotID);
            if (qPort.isSucess()) {
                if (qPort.getResultObj() instanceof List)
                //noinspection unchecked
                {
                    List<Map<String, String>> resPort = (List<Map<String, String>>) qPort.getResultObj();
                    BundleContext updateCtx =
                            FrameworkUtil.getBundle(IMODynAttrsService.class).getBundleContext();
                    ServiceReference updateRef =
                            updateCtx.getServiceReference(IMODynAttrsService.class.getName());
                    IMODynAttrsService service = null;
                    if (updateRef != null) {
                        service = (IMODynAttrsService) context.getService(updateRef);
                    }

                    for (Map<String, String> map : resPort) {
                        String[] position = map.get("position").split("/");
                        if (position.length == 4 && position[2].equals("255")) {

                            String entVendorType = map.get("entVendorType");
                            int sig;
                            Integer temp = staticVendorToSignal.get(entVendorType);
                            if (temp == null) {
                                sig = 1;
                            } else {
                                sig = temp;
                            }
                            int portid = Integer.parseInt(position[3]);
                            int signalType = sig;
                            TEConfigurationDataMgr.getInstance().addLogicPort(neID, slotID, portid);
                            if (service != null) {
                                service.portSignalChangeNotify(neID,
                                        TEBoardUtil.getSubrackIDFromSlot(slotID),
                                        TEBoardUtil.getSlotIDFromSlot(slotID), 255, portid,
                                        signalType);
                            }
                        }
                    }
                    // Runs whenever the service exists, even if no reply entry matched the
                    // position filter.
                    if (service != null) {
                        service.initBoardPortsDynAttrsForV8(neID, TEBoardUtil.getSubrackIDFromSlot(slotID),
                                TEBoardUtil.getSlotIDFromSlot(slotID));
                    }
                }
            }
        }

    }

    /**
     * 处理不支持的单板，若尚无逻辑端口，则将物理端口直接作为逻辑端口
     * 
     * @param neId 网元ID
     * @param slotId 单板槽位
     * @param phyList 物理端口列表
     */
    private static void handleNotSupportBoard(int neId, int slotId, ArrayList phyList) {
        // Physical ports are only copied when the slot has no logical ports stored; otherwise
        // phyList is ignored.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        if (mgr.getLogicPortList(neId, slotId).isEmpty()) {
            for (int i = 0, m = phyList.size(); i < m; i++) {
                int portId = (Integer) phyList.get(i);
                mgr.addLogicPort(neId, slotId, portId);
            }
        }
    }

    /**
     * 询单板类型的端口列表
     * 
     * @param neId 网元ID
     * @param slotId 单板槽位
     * @param boardType 单板类型枚举值
     * @return ArrayList
     */

    public static ArrayList getLogicPortList(int neId, int slotId, int boardType) {
        // isSdhPort false gives plain Integer port numbers with no VC4 suffix.
        return getLogicPortList(neId, slotId, boardType, false);
    }

    /**
     * 
     * 查询单板类型的端口列表
     * 
     * @param neId 网元id
     * @param slotId 单板槽位
     * @param boardType 单板类型
     * @param isSdhPort 是否SDH端口
     * @return 端口列表
     */
    @SuppressWarnings("unchecked")
    public static ArrayList getLogicPortList(int neId, int slotId, int boardType, boolean isSdhPort) {
        // Raw list holding Integer port numbers, or for SDH Strings such as "2-4".
        ArrayList logicPortList = new ArrayList();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Dynamic-port boards list only ports already stored by the query methods; other boards
        // list every port property of the board type.
        boolean isDynBD = mgr.isDynPortBoardType(neId, boardType);
        ArrayList portList = mgr.getLogicPortList(neId, slotId);

        ArrayList allPortPropertyList = mgr.getBoardPortPropertyList(neId, boardType);
        int size = allPortPropertyList.size();
        for (int i = 0; i < size; i++) {
            TEPortProperty portProperty = (TEPortProperty) allPortPropertyList.get(i);
            int portId = portProperty.getPortNo();

            if (isDynBD && !portList.contains(portId)) {
                continue;
            }

            // 如果是SDH板卡,则需要格式化端口
            if (isSdhPort) {
                // The suffix is the number of entries in the first function block of type
                // TEVC4LEVEL. Four VC4 numbers on port 2 give "2-4".
                ArrayList fbList = portProperty.getFunBlockPropertyList();
                String vc4ListStr = "";

                for (int j = 0, len = fbList.size(); j < len; j++) {
                    TEFunBlockProperty tempFB = (TEFunBlockProperty) fbList.get(j);
                    if (TEVC4LEVEL == tempFB.getFuctionBlockType()) {
                        ArrayList vc4List = tempFB.getFunctionBlockNoList();
                        vc4ListStr = String.valueOf(vc4List.size());
                        break;
                    }
                }

                // 如果是需要查询电端口级别的,设置出里方案
                if (NEED_QUERY_PORTLEVEL.contains(boardType)) {
                    int level = TEConfigurationDataMgr.getInstance().getLogicalPortSpeed(neId, slotId, portId);
                    vc4ListStr = STM4_VC4;
                    if (level == STM16) {
                        vc4ListStr = STM16_VC4;
                    } else if (level == STM4) {
                        vc4ListStr = STM4_VC4;
                    } else if (level == STM1) {
                        vc4ListStr = STM1_VC4;
                    }
                }

                // SDH ports with no VC4 block and no speed override are left out of the result.
                if (!"".equals(vc4ListStr)) {
                    String port = portId + "-" + vc4ListStr;

                    logicPortList.add(port);
                }
            } else {
                // Duplicate port numbers are only filtered in the non-SDH branch.
                if (!logicPortList.contains(portId)) {
                    logicPortList.add(portId);
                }
            }
        }

        return logicPortList;
    }

    /**
     * 询单板类型的端口列表
     * 
     * @param neId 网元ID
     * @param slotId 单板槽位
     * @return ArrayList
     */

    public static ArrayList getLogicPortList(int neId, int slotId) {
        // The board type is read from stored configuration, then the non-SDH overload is used.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        return getLogicPortList(neId, slotId, boardType);
    }

}
