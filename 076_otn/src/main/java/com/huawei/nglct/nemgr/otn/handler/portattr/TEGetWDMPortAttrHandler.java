/*
 * Answers a request for WDM port attributes by building one value element per requested path and
 * attribute, then passing the list to TEServiceTypeImpl.getGenCfgFromNE to be filled. In V8
 * status, port type and port mode attributes are picked out before that call, resolved by
 * TEGetOrSetPortTypeAttrib afterwards, and appended to the list. When the "isI2Version" setting is
 * "1", four optical power attributes of each path are then overwritten from a fixed table keyed by
 * the module BOM code. The BOM code is read from stored RU module records, or else by querying
 * board manufacturing data from the device. The special code is split into two table rows by the
 * port's service type, and the final list is converted into the response.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.util.TEQAsnStructConvertor;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuImpl;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetWDMPortAttrHandler extends TEAbstractTaskHandler<QAsnGetWDMPortAttrReq, QAsnGetWDMPortAttrRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEGetWDMPortAttrHandler.class);
    /**
     * The same value is passed to pathIdex2ObjectArray both when elements are built and when they
     * are matched per path, so the object ID arrays from the two calls compare equal.
     */
    private static final int NULL_VALUE = 0x00000000;
    /**
     * This BOM code has two table rows, chosen by service type: suffix "A" for none or 100GE, "B"
     * for OTU4.
     */
    private static final String SPECIAL_MODULE_CODE = "34061019";
    /**
     * Service types other than these three leave the BOM as the bare special code, which has no
     * ALL_PARAMS row, so fillInfo logs an error and leaves the fetched values unchanged.
     */
    private static final int XC_LEVEL_NONE=0;
    private static final int XC_LEVEL_100GE=0x109;
    private static final int XC_LEVEL_OTU4=0x209;
    /**
     * Only the four attributes added to supportTypes are overwritten by fillInfo; every other
     * requested attribute keeps the value filled by the general query.
     */
    private static final int W32PORT_ATTR_SENSITIVITY = 273000;
    private static final int W32PORT_ATTR_OVERLOADPOINT = 273001;
    private static final int W32PORT_ATTR_MAXAVETRANSPOWER = 273007;
    private static final int W32PORT_ATTR_MINAVETRANSPOWER = 273008;
    /**
     * Compared with the operation's command ID before the service type output is read from it.
     */
    private static final int NSCMD_CFG_GET_PAYLOADTYPE = 34827;

    // 端口类型
    private static final int W32PORT_ATTR_PORT_TYPE = 11000073;
    // 端口模式
    private static final int W32PORT_ATTR_PORT_MODE = 0x424C8;

    private static List<Integer> supportTypes = new ArrayList();
    /**
     * fillInfo reads indexes 0 to 3 directly, so every array placed here must have exactly four
     * entries in the order given by the comment on the first entry.
     */
    private static final Map<String, Integer[]> ALL_PARAMS = new HashMap<>();

    static {
        supportTypes.add(W32PORT_ATTR_SENSITIVITY);
        supportTypes.add(W32PORT_ATTR_OVERLOADPOINT);
        supportTypes.add(W32PORT_ATTR_MAXAVETRANSPOWER);
        supportTypes.add(W32PORT_ATTR_MINAVETRANSPOWER);

        // 34061318
        ALL_PARAMS.put("34061318", new Integer[]{-160, 0, -10, -50}); // 灵敏度，过载点，最大发送功率，最小发送功率
        // 34060613
        ALL_PARAMS.put("34060613", new Integer[]{-144, 5, -10, -60});
        // 34060568
        ALL_PARAMS.put("34060568", new Integer[]{-160, 0, 20, -10});
        // 34060313
        ALL_PARAMS.put("34060313", new Integer[]{-144, 5, -10, -60});
        // 34060327
        ALL_PARAMS.put("34060327", new Integer[]{-180, -30, -30, -95});
        // 34060473
        ALL_PARAMS.put("34060473", new Integer[]{-200, -30, -30, -90});
        // 34120075
        ALL_PARAMS.put("34120075", new Integer[]{-160, 0, -10, -50});
        // 34060670
        ALL_PARAMS.put("34060670", new Integer[]{-86, 45, 105, 17});

         // 34061019-100GE
         ALL_PARAMS.put("34061019A", new Integer[]{-86, 45, 105, 17});
         // 34061019-OTU4
         ALL_PARAMS.put("34061019B", new Integer[]{-103, 89, 89, 35});
    }

    public TEGetWDMPortAttrHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetWDMPortAttrReq aReq, QAsnGetWDMPortAttrRsp aRsp, Task task) {
        // The attribute list is reused later by fillInfo, so the table override only writes
        // attributes that the request asked for.
        ArrayList<Integer> attrIDList = TEQAsnStructConvertor.parseAttrID(aReq.attrIDList);
        // Yields paths × attributes elements; for example, 2 paths with 3 attributes give 6
        // elements.
        List<TEGnlValueElement> gnlElementObjList = construnctGetGnlElementList(aReq.pathIndexList, attrIDList);

        // 处理端口类型属性
        List<TEGnlValueElement> portTypeElementList = null;
        List<TEGnlValueElement> portModeElementList = null;
        if (TESysManagerBean.getInstance().isV8Status()) {
            portTypeElementList = TEGetOrSetPortTypeAttrib.getSpecificAttribFromList(gnlElementObjList, W32PORT_ATTR_PORT_TYPE);
            portModeElementList = TEGetOrSetPortTypeAttrib.getSpecificAttribFromList(gnlElementObjList, W32PORT_ATTR_PORT_MODE);
        }
        String attribType = "";
        TEServiceTypeImpl.getGenCfgFromNE(gnlElementObjList, attribType);

        // 处理端口类型属性
        if (TESysManagerBean.getInstance().isV8Status()) {
            if (portTypeElementList != null && !portTypeElementList.isEmpty()) {
                TEGetOrSetPortTypeAttrib.getPortTypeAttrib(portTypeElementList);
                gnlElementObjList.addAll(portTypeElementList);
            }
            if (null != portModeElementList && !portModeElementList.isEmpty()) {
                TEGetOrSetPortTypeAttrib.getPortModeAttrib(portModeElementList);
                gnlElementObjList.addAll(portModeElementList);
            }
            // Only the exact string "1" enables the table override; null or any other value skips
            // it.
            String isI2Version = UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
            if (isI2Version != null && isI2Version.equals("1")) {
                for (Object obj : aReq.pathIndexList) {
                    QAsnPathIndex pathIndex = (QAsnPathIndex) obj;
                    int neid = pathIndex.neID;
                    int slotid = pathIndex.slotID;
                    // Only the low 16 bits of the port ID are used for the lookups; for example,
                    // 0x00010005 gives 5.
                    int portId = pathIndex.portID & 0xFFFF;

                    Collection<RuModuleInfo> ruModuleInfos = getRuModule(neid, slotid, portId);
                    String bomID = "";
                    // If several records match, the loop keeps the BOM of the last one.
                    if (ruModuleInfos != null && ruModuleInfos.size() > 0) {
                        for (RuModuleInfo ru : ruModuleInfos) {
                            bomID = ru.getHwBomID();
                        }
                    } else {
                        // With no stored record, the device is queried; that path also saves the
                        // parsed modules, so later calls may find them in the database.
                        bomID = getSFPBomId(neid, slotid, portId);
                    }

                    // Paths without a known BOM keep the values from the general query.
                    if (bomID == null || bomID.isEmpty()) {
                        continue;
                    }

                    if (SPECIAL_MODULE_CODE.equals(bomID)) {
                        int serviceType = getServiceType(neid, slotid, portId);
                        // -1 means neither the dynamic attribute nor the device command gave a
                        // service type.
                        if (serviceType == -1) {
                            continue;
                        }

                        if (serviceType == XC_LEVEL_NONE || serviceType == XC_LEVEL_100GE) {
                            bomID = "34061019A";
                        } else if (serviceType == XC_LEVEL_OTU4) {
                            bomID = "34061019B";
                        }
                    }
                    // Only the elements of this path are passed, so the table values are written
                    // into this port's elements with the matching attribute ID.
                    int[] objectID = TEQAsnStructConvertor.pathIdex2ObjectArray(pathIndex, 0, NULL_VALUE);
                    // Object IDs are int arrays, so Arrays.equals is needed to compare contents
                    // rather than references.
                    List<TEGnlValueElement> pathElementList = gnlElementObjList.stream()
                            .filter(item -> Arrays.equals(objectID, item.getGnlKeyValue().getTeObjectID()))
                            .collect(Collectors.toList());
                    fillInfo(pathElementList, bomID, attrIDList);
                }
            }
        }

        // Runs in every mode, so the response always reflects the list after any table overrides.
        TEQAsnStructConvertor.nmGetResult2AsnResult(gnlElementObjList, aRsp);
        return Result.SUCESS();
    }

    /**
     * Looks up the row for the BOM, then, for each requested supported attribute, sets the table
     * value and access 1 on every element with that attribute ID. For example, BOM "34060613" with
     * a sensitivity request sets -144.
     */
    private void fillInfo(List<TEGnlValueElement> gnlElementObjList, String bomID, ArrayList<Integer> attrIDList) {
        Integer[] ints = ALL_PARAMS.get(bomID);
        if (null == ints) {
            LOGGER.error("[TEGetWDMPortAttrHandler]ALL_PARAMS no corresponding data.");
            return;
        }
        // Iterating the request list means a duplicated attribute ID just writes the same value
        // again.
        for (int attrID : attrIDList) {
            if (!supportTypes.contains(attrID)) {
                continue;
            }
            for (TEGnlValueElement jGenValueElementObj : gnlElementObjList) {
                if (attrID == jGenValueElementObj.getGnlKeyValue().getAttrID()) {
                    TEGeneralValue gnlValue = jGenValueElementObj.getGnlValue();
                    switch (attrID) {
                        case W32PORT_ATTR_SENSITIVITY:
                            gnlValue.setiValue(ints[0]);
                            gnlValue.setAccess(1);
                            break;
                        case W32PORT_ATTR_OVERLOADPOINT:
                            gnlValue.setiValue(ints[1]);
                            gnlValue.setAccess(1);
                            break;
                        case W32PORT_ATTR_MAXAVETRANSPOWER:
                            gnlValue.setiValue(ints[2]);
                            gnlValue.setAccess(1);
                            break;
                        case W32PORT_ATTR_MINAVETRANSPOWER:
                            gnlValue.setiValue(ints[3]);
                            gnlValue.setAccess(1);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Gets the board's RU info for the slot, maps the slot's cached ports by entity position, and
     * parses the SFP manufacturing data. It stores the entries that have a physical index, then
     * returns the BOM of the entry whose position names this port. It returns null on any failed
     * step or when no entry matches.
     */
    public String getSFPBomId(int neId, int slotId, int portId) {
        Operation oper = TEQueryBoardManuImpl.getInstance().getBDManuOperation(neId);
        if (null == oper) {
            LOGGER.error("[TEGetWDMPortAttrHandler]getBDManuOperation failed.");
            return null;
        }
        TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();
        Result<String> ret = ruImpl.getBdRuInfo(neId, slotId, oper);
        if (ret.isSucess()) {
            // The port list comes from the MO service cache; its entity positions let
            // parseBoardSfpManu tie each module to a port.
            Result<List<TETransPort>> pt = TEServiceCenter.getTEMOService().getPortBySlot(neId, 0, -1, slotId);
            if (pt.isFailed() || null == pt.getResultObj()) {
                LOGGER.error("[TEGetWDMPortAttrHandler]Get board ports from cache failed");
                return null;
            }
            Map<String, TETransPort> portPositionMap = new HashMap<>();
            for (TETransPort tp : pt.getResultObj()) {
                portPositionMap.put(tp.getEntPosition(), tp);
            }
            List<RuModuleInfo> rs = ruImpl.parseBoardSfpManu(neId, TEBoardUtil.neToSlotIDNM(0, slotId), portPositionMap, ret.getResultObj());
            if (rs.isEmpty()) {
                LOGGER.error("[TEGetWDMPortAttrHandler]Parsing data is empty!");
                return null;
            }
            // Only entries with a physical index are saved, but the search below still scans all
            // parsed entries.
            List<RuModuleInfo> rs1 = rs.stream().filter(item -> item.getPhyIndex() != null).collect(Collectors.toList());
            TEQueryBoardManuImpl.getInstance().saveRumodule(rs1);
            for (RuModuleInfo sfpInfo : rs) {
                // Positions take the form used in getRuModule, "0/slot/255/port"; for example,
                // "0/3/255/5" yields port 5. Each position must have at least four numeric fields.
                if (portId == Integer.parseInt(sfpInfo.getPosition().split("/")[3])) {
                    return sfpInfo.getHwBomID();
                }
            }
        } else {
            LOGGER.error("[TEGetWDMPortAttrHandler]queryBoardInvFromDev: query manu from device failed");
        }
        return null;
    }

    /**
     * Queries stored RU modules by device ID and a position built as "0/slot/255/port", matching
     * the layout parsed in getSFPBomId. A VMFException is logged and yields the empty list created
     * here, so callers fall back to the device query.
     */
    public Collection<RuModuleInfo> getRuModule(int neid, int slotid, int portId) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Set<RuModuleInfo> ruModules = new HashSet<RuModuleInfo>();
        RuModuleInfo module = new RuModuleInfo();
        module.setDevID(neid);
        module.setPosition("0/" + slotid + "/255/" + portId);
        ruModules.add(module);
        Collection<RuModuleInfo> ruModuleInfos = new ArrayList<RuModuleInfo>();
        try {
            ruModuleInfos = dao.queryByFields(RuModuleInfo.class, new String[]{"devID", "position"}, ruModules, false);
        } catch (VMFException e) {
            LOGGER.error("query ruModuleInfos from DB failed.");
        }
        return ruModuleInfos;
    }

    public int getServiceType(int neid, int slotid, int portId) {
        // Builds the port object with subcard 0 and 0xFF, the same middle value used in the RU
        // module position.
        TETransPort tp = new TETransPort(neid, 0, slotid, 0xFF, portId);
        TEOTNPathObj path = new TEOTNPathObj(tp, 1, null);
        // The cached dynamic attribute is tried first; the device command is only sent when that
        // lookup fails.
        Result<String> ret = path.getDynamicAttr("W32PORT_ATTR_ST_SERVICETYPE");
        int serviceType = -1;
        if (ret.isSucess()) {
            serviceType = Integer.parseInt(ret.getResultObj());
        } else {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
            oper1.getInput().setPartValue("slotid" , String.valueOf(slotid));
            oper1.getInput().setPartValue("subCardId" , String.valueOf(0));
            oper1.getInput().setPartValue("port" , String.valueOf(portId));
            oper1.getInput().setPartValue("path" , String.valueOf(1));
            operationList.add(oper1);
            // A nonzero return code leaves the service type at -1.
            OperationResult res = TENECommMgrFacade.getInstance().sendCommand(neid, operationList,  30);
            if(res.retCode!=0){
                LOGGER.error("[TEGetWDMPortAttrHandler]send command to ne query port payLoadType failed! errorCode is {}", res.retCode);
                return serviceType;
            }
            // Reads the output only when the created operation carries the payload type command
            // ID; otherwise -1 is returned.
            if (oper1.getCmdid() == NSCMD_CFG_GET_PAYLOADTYPE) {
                String str = operationList.get(0).getOutput(0).getPartValue("W32PORT_ATTR_ST_SERVICETYPE");
                // An empty or missing output value also yields -1, which the caller treats as
                // skip.
                if (str == null || str.isEmpty())
                    return serviceType;
                serviceType = Integer.parseInt(str);
            }
        }
        return serviceType;
    }

    /**
     * Each element starts with integer value -1 and an empty string, so attributes that no later
     * step fills are reported with those defaults.
     */
    private List<TEGnlValueElement> construnctGetGnlElementList(QAsnWDMPathIndexList pIndexList, List<Integer> attrIDList) {
        // The size argument is only an initial capacity; the list grows to paths × attributes.
        List<TEGnlValueElement> gnlValueElementObjList = new ArrayList<>(pIndexList.size());
        for (Object obj : pIndexList) {
            QAsnPathIndex pathIndex = (QAsnPathIndex) obj;
            int[] objectID = TEQAsnStructConvertor.pathIdex2ObjectArray(pathIndex, 0, NULL_VALUE);
            for (int attrID : attrIDList) {
                TEGnlValueElement jGenValueElementObj = new TEGnlValueElement();
                TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
                gnlKeyValue.setAttrID(attrID);
                gnlKeyValue.setTeObjectID(objectID);
                jGenValueElementObj.setGnlKeyValue(gnlKeyValue);

                TEGeneralValue gnlValue = new TEGeneralValue();
                gnlValue.setiValue(-1);
                gnlValue.setsValue("");
                jGenValueElementObj.setGnlValue(gnlValue);

                gnlValueElementObjList.add(jGenValueElementObj);
            }
        }
        return gnlValueElementObjList;
    }
}
