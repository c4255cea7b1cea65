/*
 * Static helpers for marine BU (branching unit) handling. They pick a BU data store from the
 * current system status: a database service in integration status, a file service otherwise. In
 * integration status they also push BU create and delete notices to the topology client. Other
 * methods query PFE polarity over TL1, merge BU and RU names by type into display strings, gather
 * power supply units from stations, map codes to localized strings and turn ASN DT lines into PO
 * objects. No state is shared between calls; each method reads the system status or the stores
 * itself when it runs.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUForTOPO;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondDTLine;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataFileOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.bue2e.TEBUOperForMarineTopo;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUAndTypePair;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineCalcBUVoltageData;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BU utility class<br>
 *
 */
public class TEMarineBUUtil {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private TEMarineBUUtil() {
        ;
    }

    /**
     * Is this topest for end to end calculate BU position.
     * 
     * @param buPo - Calculating BU data
     */
    public static void calcBUE2EPos(TEMarineBUPO buPo) {
        // If topest is online, calculate BU position by using top object.
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            // The array from calcNewBUDefaultPosition replaces this one; element 0 becomes the X
            // coordinate and element 1 the Y coordinate of the BU.
            int[] buPos = new int[2];
            buPos[0] = 0;
            buPos[1] = 0;
            buPos = TEBUOperForMarineTopo.calcNewBUDefaultPosition();

            // Coordinates are written only in integration status; in any other status buPo keeps
            // whatever position it already had.
            buPo.setPosX(buPos[0]);
            buPo.setPosY(buPos[1]);
            TELogFactory.getNormalLogger().info("Calculate BU default position is " + Arrays.toString(buPos));
        }
    }

    /**
     * Send create BU message to client.
     *
     * @param buPo - Calculating BU data
     */
    public static void sendMessageToTopo(TEMarineBUPO buPo) {
        // If topest is online, send notify to client.
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            // The BU name is sent as bytes in the platform default charset, and type and
            // coordinates are wrapped as BigInteger for the ASN message, so buPo must already hold
            // its final position when this runs.
            AsnMarineBUForTOPO buForTopo = new AsnMarineBUForTOPO();
            buForTopo.buname = buPo.getBuName().getBytes();
            buForTopo.butype = BigInteger.valueOf(buPo.getType());
            buForTopo.posX = BigInteger.valueOf(buPo.getPosX());
            buForTopo.posY = BigInteger.valueOf(buPo.getPosY());

            TEBUASN1Commond.sendCreateBUMessageToClient(buForTopo);
        }

    }

    /**
     * Send delete BU message to client.<br>
     *
     * @param buNameList - Delete BU name list
     */
    public static void sendDelMessageToTopo(List<String> buNameList) {
        // A null or empty list returns before the status check, so no delete message is ever sent
        // without names.
        if (null == buNameList || buNameList.isEmpty()) {
            return;
        }

        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            // Names are converted to bytes in list order and sent together in one delete message.
            AsnStrList asnBUNameList = new AsnStrList();
            for (String buName : buNameList) {
                asnBUNameList.add(buName.getBytes());
            }
            TEBUASN1Commond.sendDeleteBUMessageToClient(asnBUNameList);
        }
    }

    /**
     * Get one of the correct BU data operation interface.<br>
     *
     * @return data operation interface
     */
    public static TEBUDataOperationInterface getBUDataOperationHandler() {
        // A fresh service is created on each call; integration status gets the database-backed
        // store, every other status gets the file-backed store.
        TEBUDataOperationInterface buDataOperService;
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            // top end online.
            buDataOperService = new TEBUDataBaseOperService();
        } else {
            // standalone
            buDataOperService = new TEBUDataFileOperService();
        }
        return buDataOperService;
    }

    /**
     * Get PFE names polarity. <br>
     * 
     * @param pfeNameSet - PFE name set
     * @return PFE name and plarity name mapping
     */
    public static Map<String, String> getPFEPolarityMap(Set<String> pfeNameSet) {
        // Null or empty input yields null rather than an empty map, so callers must check for
        // null.
        if (null == pfeNameSet || pfeNameSet.isEmpty()) {
            return null;
        }
        Map<String, String> pfePolarityMap = new HashMap<String, String>();

        // Names are queried one after another; the return code of each query is ignored, so a name
        // whose query fails is simply absent from the map.
        Iterator<String> pfeNameSetIT = pfeNameSet.iterator();
        while (pfeNameSetIT.hasNext()) {
            queryPFEPolarity(pfeNameSetIT.next(), pfePolarityMap);
        }
        return pfePolarityMap;
    }

    /**
     * Looks up the TL1 NE by name, sends it an RTRV-SYS command and stores the POLARITY value
     * under pfeName. Returns 2 when no NE has that name, the transport return code when sending
     * fails, otherwise the completion code of the first output message, so 0 means success. For
     * example, a found NE with transport code 0 and completion code 0 adds pfeName to the map and
     * returns 0.
     */
    private static int queryPFEPolarity(String pfeName, Map<String, String> pfePolarityMap) {
        List<TL1Operation> operationList = new ArrayList<TL1Operation>();
        int errCode = 0;

        try {
            TENE pfeNE = TENEListMgr.getInstance().getTL1NEByNEName(pfeName);

            if (null == pfeNE) {
                return 2;
            }

            // TL1 definitions are parsed for this NE's ID on every call before the RTRV-SYS
            // operation is taken from them.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(pfeNE.getNEID());
            TL1Operation oper = null;

            oper = definitions.getTL1Operation("RTRV-SYS");
            operationList.add(oper);

            int pfeNEID = pfeNE.getNEID();
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(pfeNEID, operationList, 30);

            // errCode first holds the transport result and is replaced by the completion code only
            // when the transport succeeded.
            errCode = result.retCode;
            if (0 == result.retCode) {
                oper = operationList.get(0);
                OutMsg outMsg = oper.getOutMsg(0);
                errCode = outMsg.getFault().getCompletionCode();
                if (0 == outMsg.getFault().getCompletionCode()) {
                    Map hm = TETL1CommonUtil.getOutMsgPart(outMsg);
                    // If the response has no POLARITY part, the resulting exception is caught
                    // below and the name is left out of the map; a null value is also skipped.
                    String nePolarity = ((Part) hm.get("POLARITY")).getValue();
                    if (nePolarity != null) {
                        pfePolarityMap.put(pfeName, nePolarity);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is logged and the method returns whatever errCode held at that point,
            // which is 0 if the failure came before a result was read.
            TELogFactory.getNormalLogger().error("parse parse fail", e);
        }
        return errCode;
    }

    /**
     * Is a full port BU. Is no ne port BU.<br>
     * 
     * @param buName - BU name
     * @return boolean - true is full port BU
     */
    public static boolean isBUbondFullPort(String buName) {
        // Null or empty names are not looked up and count as not fully bonded.
        if (null == buName || buName.isEmpty()) {
            return false;
        }

        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        TEBUDataOperationInterface dataBaseService;
        // Here the database store is used whenever the status is not single, while
        // getBUDataOperationHandler tests for integration status instead.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            // top end online.
            dataBaseService = new TEBUDataBaseOperService();
        } else {
            // top end offline.
            dataBaseService = new TEBUDataFileOperService();
        }
        // The query's return code is not checked; an empty list leads to the not-found path and a
        // false result.
        dataBaseService.queryAllBUInfo(buList);
        TEMarineBUPO marineBUPO = null;
        // The first BU whose name matches exactly is used.
        for (TEMarineBUPO marineBU : buList) {
            if (buName.equals(marineBU.getBuName())) {
                marineBUPO = marineBU;
                break;
            }
        }
        // A BU missing from the store counts as not fully bonded.
        if (null == marineBUPO) {
            return false;
        }

        // One port whose bond PFE is "0" makes the result false; a BU with no ports at all returns
        // true.
        for (TEBUPortPO buPort : marineBUPO.getPortList()) {
            if (buPort.getBondPFE().equals("0")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Get Calc BU voltage result. <br>
     * 
     * @param buVoltageData - Calculate BU voltage parameter
     * @return BU voltage result data
     */
    public static TEMarineCalcBUVoltageData getBUVoltage(TEMarineCalcBUVoltageData buVoltageData) {
        // A new voltage helper is built from the input for each call, and its calculation result
        // is returned unchanged.
        TEMarineBUVoltageUtil marineBUVoltageUtil = new TEMarineBUVoltageUtil(buVoltageData);
        return marineBUVoltageUtil.doCalcBUVoltage();
    }

    /**
     * Do Calc BU voltages.
     *
     * @param request  request object
     * @param response response object
     * @return The operation return code
     */
    public static int getBUVoltages(AsnMarineCalcBUsVoltageReq request, AsnMarineCalcBUsVoltageRsp response) {
        // The helper fills the response and its return code is passed straight back to the caller.
        TEMarineBUVoltageUtil marineBUVoltageUtil = new TEMarineBUVoltageUtil(request, response);
        return marineBUVoltageUtil.doCalcBUVoltages();
    }

    /**
     * Get the display string of the BU type
     * 
     * @param buType BU type
     * @return BU type string
     */
    public static String getBUTypeString(int buType) {
        // Only codes 1, 2 and 4 have names; 3 and every other value show as "-".
        switch (buType) {
            case 1:
                return "OADM BU";
            case 2:
                return "FP BU";
            case 4:
                return "FI OADM BU";
            default:
                return "-";
        }
    }

    /**
     * Get all BU and type data in the system. <br>
     * 
     * @return All BU and type data
     */
    public static Set<TEMarineBUAndTypePair> getBUAndTypeList() {
        // Uniqueness in the result follows the equality of TEMarineBUAndTypePair, since both RUs
        // and BUs go into this one set.
        Set<TEMarineBUAndTypePair> buAndTypeSet = new HashSet<TEMarineBUAndTypePair>();
        TEBUDataOperationInterface buDataOperService = TEMarineBUUtil.getBUDataOperationHandler();
        // RUs are always read from the database store, while BUs use the store chosen by the
        // system status.
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
        int ret = buDataOperService.queryAllBUInfo(buSet);

        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // RU entries are added first, with the RU name stored in the BU name field; each list is
        // added only if its own query returned 0.
        int result = dataBaseService.queryAllRUInfo(ruList);
        if (0 == result) {
            for (TEMarineRUPO teMarineRUPO : ruList) {
                TEMarineBUAndTypePair ruAndTypePair = new TEMarineBUAndTypePair();
                ruAndTypePair.setBuName(teMarineRUPO.getRuName());
                ruAndTypePair.setBuType(teMarineRUPO.getType());
                buAndTypeSet.add(ruAndTypePair);
            }
        }

        if (0 == ret) {
            for (TEMarineBUPO bu : buSet) {
                TEMarineBUAndTypePair buAndTypePair = new TEMarineBUAndTypePair();
                buAndTypePair.setBuName(bu.getBuName());
                buAndTypePair.setBuType(bu.getType());

                buAndTypeSet.add(buAndTypePair);
            }

        }

        return buAndTypeSet;
    }

    /**
     * Get different types of valid BU and type.<br>
     *
     * @return The four types of BU information<br>
     *  type 1 BU
     *  type 2 BU
     *  BU of other types
     *  type 4 BU
     */
    public static String[] getAvailBUAndTypeInfo() {
        // The set holds both BU and RU entries, so RU names are grouped by their type alongside
        // BUs.
        Set<TEMarineBUAndTypePair> buTypeSet = TEMarineBUUtil.getBUAndTypeList();
        StringBuilder buType1SB = new StringBuilder();
        StringBuilder buType2SB = new StringBuilder();
        StringBuilder buType3SB = new StringBuilder();
        StringBuilder buType4SB = new StringBuilder();

        // Types 1, 2 and 4 each get their own builder, and any other type falls into the third
        // builder. Example: an entry of type 3 and one of type 7 both land in buType3SB.
        for (TEMarineBUAndTypePair buTypePair : buTypeSet) {
            if (buTypePair.getBuType() == 1) {
                buType1SB.append(buTypePair.getBuName()).append(",");
            } else if (buTypePair.getBuType() == 2) {
                buType2SB.append(buTypePair.getBuName()).append(",");
            } else if (buTypePair.getBuType() == 4) {
                buType4SB.append(buTypePair.getBuName()).append(",");
            } else {
                buType3SB.append(buTypePair.getBuName()).append(",");
            }
        }

        String buType1 = buType1SB.toString();
        String buType2 = buType2SB.toString();
        String buType3 = buType3SB.toString();
        String buType4 = buType4SB.toString();

        // Each string drops its trailing comma, so "BU1,BU2," becomes "BU1,BU2"; an empty group
        // stays the empty string.
        buType1 = buType1.endsWith(",") ? buType1.substring(0, buType1.length() - 1) : buType1;
        buType2 = buType2.endsWith(",") ? buType2.substring(0, buType2.length() - 1) : buType2;
        buType3 = buType3.endsWith(",") ? buType3.substring(0, buType3.length() - 1) : buType3;
        buType4 = buType4.endsWith(",") ? buType4.substring(0, buType4.length() - 1) : buType4;

        // The slot order is type 1, type 2, other types, then type 4, matching the method comment;
        // within a slot the name order follows HashSet iteration and is not sorted.
        String[] buAndTypeStrs = new String[4];
        buAndTypeStrs[0] = buType1;
        buAndTypeStrs[1] = buType2;
        buAndTypeStrs[2] = buType3;
        buAndTypeStrs[3] = buType4;

        return buAndTypeStrs;
    }

    /**
     * Do query Power Supply Units. <br>
     *
     * @return Power Supply Unit PO<br>
     */
    public static Map<String, TEMarinePowerSupplyUnitPO> doQueryPSUs() {
        // PSUs are keyed by name across all stations, so a later station's PSU replaces an earlier
        // one that has the same name.
        Map<String, TEMarinePowerSupplyUnitPO> result = new HashMap<String, TEMarinePowerSupplyUnitPO>();
        TEDaoOperationResult dbResult = null;
        try {
            // Every station is loaded; a nonzero result code leaves the map empty, and an
            // exception is logged and returns whatever had already been gathered.
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
            int retCode = dbResult.getResult();
            if (0 == retCode) {
                List<Object> data = dbResult.getData();
                for (Object obj : data) {
                    TEMarineStationPO stationPO = (TEMarineStationPO) obj;
                    for (TEMarinePowerSupplyUnitPO psu : stationPO.getPSUList()) {
                        result.put(psu.getName(), psu);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
        }
        return result;
    }

    /**
     * Is a spur track port. <br>
     *
     * @param bu       Bu PO
     * @param portName PortName
     * @return The status of Is a spur track port is true, Otherwise false <br>
     */
    public static boolean isSpurTrackPort(TEMarineBUPO bu, String portName) {
        // A null BU or a null or empty port name is never a spur track port.
        if (null != bu && null != portName && !portName.isEmpty()) {
            boolean isSpurTrackPoint;
            switch (bu.getPrimaryLine()) {
                case 1:
                    isSpurTrackPoint = "C".equals(portName);
                    break;
                case 2:
                    isSpurTrackPoint = "B".equals(portName);
                    break;
                case 3:
                    isSpurTrackPoint = "A".equals(portName);
                    break;
                default:
                    isSpurTrackPoint = false;
            }
            return isSpurTrackPoint;
        }
        return false;
    }

    /**
     * Get supported attribute of class(NE & Board)<br>
     * .
     *
     * @param neID - NE ID
     * @param boardType - Board type
     * @return set of attribute IDs
     */
    public static Set<String> getSupportAtrrs(int neID, int boardType) {
        // The NE is used without a null check, so neID must refer to an existing NE.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        int neType = neObj.getNEType();
        String neVersion = neObj.getShowNEVersion();
        Set<String> supportAttrs = new HashSet<String>();
        // The model is chosen by board type and its attributes are filtered by NE type and
        // displayed NE version; a missing model or an empty list gives an empty set.
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (null != genCfgModel) {
            List supportAttrList = genCfgModel.getSupportAttrList(neType, neVersion);
            if (null == supportAttrList || supportAttrList.isEmpty()) {
                return supportAttrs;
            }
            TEGenCfgAttribute genCfgAttribute = null;
            for (int i = 0, size = supportAttrList.size(); i < size; i++) {
                genCfgAttribute = (TEGenCfgAttribute) supportAttrList.get(i);
                supportAttrs.add(genCfgAttribute.getAttrId());
            }
        }
        return supportAttrs;
    }

    /**
     * Get the port attributes of the given attribute IDs from the general config model.<br>
     *
     * @param neid      - Neid
     * @param boardType - Board type
     * @param attrNames - Comma separated attribute IDs
     * @return Set - A collection of port attributes
     */
    public static Set<TEGenCfgPortAttribute> getPortAttrList(int neid, int boardType, String attrNames) {
        Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (genCfgModel != null) {
            // The IDs are split on commas with no trimming, so each ID must match exactly; IDs the
            // model does not know, or attributes with no port list, add nothing. attrNames must
            // not be null.
            String[] attrArray = attrNames.split(",");
            TEGenCfgAttribute gencfgattr = null;
            for (int i = 0, len = attrArray.length; i < len; i++) {
                gencfgattr = genCfgModel.getAttrFromId(attrArray[i]);
                if (gencfgattr != null && gencfgattr.getPortList() != null) {
                    portAttrList.addAll(gencfgattr.getPortList());
                }
            }
        }
        return portAttrList;
    }

    /**
     * Convert asn dt line to po.dt line.
     *
     * @param asnDtLine dt line object
     * @return dt line po object
     */
    public static TEBUBondDTLinePO convertAsnDTLineToPO(AsnModifyBUBondDTLine asnDtLine) {
        TEBUBondDTLinePO newDTLine = new TEBUBondDTLinePO();
        // An NE ID of 0 is kept as 0, and any other value is mapped through TENECommMgr.getNEID
        // before it is stored; for example source 0 stays 0 while a nonzero sink is translated.
        int srcNeID = (asnDtLine.srcNeID.intValue());
        srcNeID = (0 == srcNeID) ? srcNeID : TENECommMgr.getInstance().getNEID(srcNeID);
        int snkNeID = (asnDtLine.snkNeID.intValue());
        snkNeID = (0 == snkNeID) ? snkNeID : TENECommMgr.getInstance().getNEID(snkNeID);
        newDTLine.setSrcNeID(srcNeID);
        newDTLine.setSnkNeID(snkNeID);
        // The other fields are copied with BigInteger.intValue, which keeps only the low 32 bits
        // of values outside the int range.
        newDTLine.setDTLineId(asnDtLine.dtLineId.intValue());
        newDTLine.setLineId(asnDtLine.lineId.intValue());
        newDTLine.setCurrentStatus(asnDtLine.currentStatus.intValue());
        return newDTLine;
    }

    /**
     * Get error code description string.
     *
     * @param errorCode error code
     * @param args      Parameter variable parameter
     * @return Error Description
     */
    public static String getErrorCodeDescString(int errorCode, Object... args) {
        // Three specific codes each map to a resource-bundle message filled in with args through
        // MessageFormat; every other code returns the empty string.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        switch (errorCode) {
            case 1090615363:
                return MessageFormat.format(res.getString("dtline_submarineline_integrate"), args);
            case 1090615364:
                return MessageFormat.format(res.getString("dtline_submarinene_integrate"), args);
            case 1090615365:
                return MessageFormat.format(res.getString("dtline_bu_not_on_line"), args);
            default:
                return "";
        }
    }

    /**
     * Get bu Optical Status String.
     *
     * @param opticalStatus opticalStatus
     * @return String
     */
    public static String getBUOpticalStatusString(int opticalStatus) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        // Values 1 to 4 map to localized mode names; 0 and any unknown value fall through to their
        // decimal text, so 0 gives "0" and 5 gives "5".
        switch (opticalStatus) {
            case 0:
                break;
            case 1:
                return res.getString("normalmode");
            case 2:
                return res.getString("bcmode");
            case 3:
                return res.getString("acmode");
            case 4:
                return res.getString("abmode");
            default:
                break;
        }
        return String.valueOf(opticalStatus);
    }

    /**
     * Get switch mode string.
     *
     * @param switchMode switch mode
     * @return string
     */
    public static String getSwitchModeString(int switchMode) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        // Only 1 and 2 have localized names; any other value is returned as its decimal text.
        if (1 == switchMode) {
            return res.getString("switchModeInSrv");
        } else if (2 == switchMode) {
            return res.getString("switchModeOutOfSrv");
        } else {
            return String.valueOf(switchMode);
        }
    }

    /**
     * Get conflict check string.
     *
     * @param conflictCheck conflict check
     * @return string
     */
    public static String getConflictCheckString(int conflictCheck) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        // 0 and 1 map to the N and Y resource strings; any other value is returned as its decimal
        // text.
        if (0 == conflictCheck) {
            return res.getString("conflictCheck_N");
        } else if (1 == conflictCheck) {
            return res.getString("conflictCheck_Y");
        } else {
            return String.valueOf(conflictCheck);
        }
    }
}
