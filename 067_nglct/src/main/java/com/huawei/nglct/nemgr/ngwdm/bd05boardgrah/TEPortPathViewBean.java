/*
 * Answers a request about the objects under one board port: it reads the slot and port from the
 * first input row and gathers the port's function blocks, flags, name and wavelength. It returns
 * them as rows of a Datainterface. In integrated status, queryPathInter sends a CP object query
 * through TEBD05FInterUtil.sendCommand and fills TEInterFunBlock entries via setAttrs, and
 * getWaveLengthOnInter sends a board tip query. Otherwise the port name and dynamic flag come from
 * TEConfigurationDataMgr, and getWaveLenOnSingle sends an NSCMD_CFG_GET_WAVELEN operation. Request
 * data is held in instance fields that later steps and getDetailStr read, so queryPathInter must
 * run before getWaveLengthOnInter, which matches on the absoluteportID it sets.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.f_interface.asnattrib.AsnAttribValue;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNameAndValueString;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnBoardTipInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCPObjInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetBoardTipInfoReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetBoardTipInfoRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnPortTipInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 获取端口下支持路径名查询的消息类
 */
public class TEPortPathViewBean extends TENEExplorerBean {
    /**
     * Attribute IDs matched against AsnAttribValue.attribID in setAttrs; each one selects which
     * field of the function block or bean receives the value.
     */
    private static final int ATTR_PORT_CHANGE_CFG = 0x214; /* Attr_Port_ChangeCfg_enAttrID(0x214) */
    private static final int ATTRTYPE_FUN_NAME = 0x203; /* AttrType_Fun_name_enAttrID(0x203) */
    private static final int ATTRTYPE_TTP_NAME = 0x303; /* AttrType_TTP_Name_enAttrID(0x303) */
    private static final int ATTRTYPE_TTP_LOOPBACK = 0x305; /* AttrType_TTP_Loopback_enAttrID(0x305) */
    private static final int ATTR_PORT_LOOPBACK = 0x205; /* AttrType_Port_Loopback_enAttrID: 0x205 */
    private static final int ATTRTYPE_PAYLOAD_INDCT = 0x306; /* AttrType_Payload_Indct_enAttrID(0x306) */
    private static final int ATTRTYPE_USAGE_STATE = 0x307; /* AttrType_Usage_State_enAttrID(0x307) */
    private static final int ATTRTYPE_ALM_UNCLEARED = 0x311; /* AttrType_Alm_Uncleared_enAttrID(0x311) */
    private static final int ATTRTYPE_ALM_UNCONFIRMED = 0x312; /* AttrType_Alm_Unconfirmed_enAttrID(0x312) */
    private static final int ATTR_PORT_OPER_STATE = 0x208; /* Attr_Port_OperState_enAttrID(0x208) */
    // Is_Can_Fibered
    private static final int ATTR_PORT_CAN_FIBERED = 0x210; /* Attr_Port_Can_Fibered_enAttrID(0x210) */
    /**
     * The two alarm capability IDs below, and ATTR_ALL_IS_SUP_ALM, land in the per-block flags
     * sent out as isSupAlmRe, isSupAlmSup and isSupportAlarm.
     */
    private static final int ATTR_IS_SUP_ALM_REVERSION = 0xc0d; /* Attr_Is_Sup_Alm_Reversion_enAttrID(0xC0D) */
    private static final int ATTR_IS_SUP_ALM_SUPPRESSION = 0xc17; /* Attr_Is_Sup_Alm_Suppression_enAttrID(0xC17) */
    private static final int ATTR_ALL_IS_SUP_ALM = 0x502; /* Attr_All_Is_Sup_Alm_enAttrID(0x502) */
    // Port_Default_Name
    private static final int ATTR_PORT_DEFAULT_NAME = 0x209; /* Attr_Port_Default_Name_enAttrID(0x209) */
    /**
     * In setAttrs this ID writes the bean-wide canDelPort, not a per-block field.
     */
    private static final int ATTR_PORT_SUP_DYN_CFG = 0x212; /* 端口动态配置支持 (0x212) */
    /**
     * Public, unlike the other IDs; in setAttrs it fills bigPathID, sent out as bigPathID.
     */
    public static final int ATTR_PATHOBJ_PATHID = 0x601; /* AttrType_PathObj_PathId_enAttrID(0x601) */

    /**
     * Flag values used for the can* fields and written to the output as "1" or "0" through
     * String.valueOf.
     */
    public static final int SUPPORT = 1; /* TRUE */
    public static final int NON_SUPPORT = 0; /* FALSE */

    /*
    * canDynPort表示端口是否支持动态配置
    * canAddPort表示端口是否可以添加
    * canDelPort表示端口是否可以删除
    * canModifyPort表示端口是否可以修改
    */
    public int canDynPort = NON_SUPPORT;
    public int canAddPort = NON_SUPPORT;
    public int canDelPort = NON_SUPPORT;
    public int canModifyPort = NON_SUPPORT;

    /**
     * Names compared, after trimming, with the extended attribute names in the CP object response;
     * a match overwrites canDynPort, canAddPort or canDelPort with the parsed value.
     */
    private String Is_Sup_Dyn_Port = "Is_Sup_Dyn_Port";
    private String Is_Sup_Add_Port = "Is_Sup_Add_Port";
    private String Is_Discard_Port_Del_Menu = "Is_Discard_Port_Del_Menu";

    /**
     * Per-request state set by performBussinessProcess and queryPathInter; the -1 defaults remain
     * when no value is found, for example portID when the input row has no portID param.
     */
    private int boardtype = -1;
    private int slotID = -1;
    private int portID = -1;
    private int neID = -1;
    /**
     * Built fresh on each call and returned to the caller; row 0 is the port summary.
     */
    private Datainterface outputData;
    /**
     * Key of the wavelength entry in the first output row.
     */
    private static String WAVELENGTH = "waveLength";
    /**
     * In integrated status this is replaced by the port-level block's display name; in
     * single-board mode it comes from TEConfigurationDataMgr.getPortName.
     */
    private String portName = "";
    /**
     * Port number taken from the single-element aidLoc of the port-level object;
     * getWaveLengthOnInter compares it with AsnPortTipInfo.portID, and it is output as portId.
     */
    private int absoluteportID = -1;

    /**
     * Used only for the debug line when the board tip query fails.
     */
    private Logger log = TELogFactory.getNormalLogger();
    /**
     * Function types for which isSupE2E is reported as "1"; the literal is not in ascending order
     * (892 to 894 follow 2000), so the static block must sort it before any binary search.
     */
    private static final int[] trailSupportBlock = {1, 2, 3, 4, 5, 10, 11, 12, 14, 19, 21, 25, 61, 71, 200,
        203, 206, 209, 210, 342, 351, 352, 353, 354, 355, 358, 359, 453, 456, 735, 750, 751,
        752, 755, 801, 804, 807, 810, 820, 823, 826, 829, 832, 841, 871, 874, 880, 883,
        1072, 1075, 1078, 1081, 1084, 1087, 1090, 1093, 1096, 1102, 1105, 1108, 1111, 1114,
        1117, 1120, 1129, 1509, 1515, 1518, 1521, 1525, 1529, 1530, 1541, 1544, 1547, 1550,
        1600, 1700, 1800, 1900, 2000, 892, 893, 894, 3019, 4297, 4306, 5339};
    /**
     * Already ascending, so it is searched without sorting; only types 1 to 4 report
     * isSupProtectSubnet as "1".
     */
    private static final int[] protectedSubnetBlock = {1, 2, 3, 4};

    static {
        // 二分查找要求数组有序
        Arrays.sort(trailSupportBlock);
    }

    /*
     *  查询当前功能块下的上层功能块。
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // These fields are read later by queryPathInter, setAttrs, the wavelength helpers and
        // getDetailStr, so they must be set before those calls.
        this.neID = neID;
        this.user = user;
        // Both integrated queries take the client address as an int rather than the dotted string.
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Row 0 of the input must carry slotID as a decimal string; parseInt throws on anything
        // else.
        String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        slotID = Integer.parseInt(slotinfo);
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // The board type is needed for the single-board port name and dynamic-port lookups and for
        // getDetailStr's board name.
        boardtype = cfgDataMgr.getBoardType(neID, slotID);
        // portID is optional; without it the field keeps its earlier value, -1 on a new bean.
        Param portIDPara = inputData.getBussinessParams().getRowParams(0).getParam("portID");
        if (null != portIDPara) {
            portID = Integer.parseInt(portIDPara.getValue());
        }
        // The summary row is added first, before its params are filled, so it stays at index 0
        // ahead of every block row appended in the loop below.
        RowParams firstRowParam = new RowParams();
        outputData.getBussinessParams().addRowParams(firstRowParam);
        List<TELCTFunBlock> funblockList = new ArrayList<TELCTFunBlock>();
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // 集成状态下通过接口查询数据
            funblockList = queryPathInter(ipAddr);
        } else {//单板模式下查询
            // In single-board mode no function block rows are produced; the list stays empty and
            // only the summary row is returned.
            portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardtype, portID);
            canDynPort = TEConfigurationDataMgr.getInstance().isDynPort(neID, boardtype, portID)?SUPPORT:NON_SUPPORT;
            // Add and delete follow the dynamic flag here, while canModifyPort is not touched in
            // this branch.
            canAddPort = canDelPort = canDynPort;
        }
        String waveLength = "";
        // This runs after the path query because getWaveLengthOnInter looks up the port by the
        // absoluteportID set during that query.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            waveLength = getWaveLengthOnInter(ipAddr);
        } else {
            waveLength = getWaveLenOnSingle(slotID, portID);
        }

        firstRowParam.addParam(WAVELENGTH, waveLength);
        firstRowParam.addParam("canDelPort", String.valueOf(canDelPort));
        firstRowParam.addParam("canModifyPort", String.valueOf(canModifyPort));
        firstRowParam.addParam("canAddPort", String.valueOf(canAddPort));
        firstRowParam.addParam("canDynPort", String.valueOf(canDynPort));
        firstRowParam.addParam("portName", String.valueOf(portName));
        firstRowParam.addParam("portId", String.valueOf(absoluteportID));
        // queryPathInter returns null when sending fails, so a null list is treated as zero
        // blocks.
        int size = funblockList == null ? 0 : funblockList.size();
        for (int i = 0; i < size; i++) {
            // The cast holds because every list element comes from queryPathInter, which only adds
            // TEInterFunBlock instances.
            TEInterFunBlock fb = (TEInterFunBlock)funblockList.get(i);
            RowParams rowParam = new RowParams();
            rowParam.addParam("id", fb.id);
            rowParam.addParam("pid", fb.pid);
            rowParam.addParam("name", fb.name);
            rowParam.addParam("portID", String.valueOf(fb.portid));
            rowParam.addParam("pathID", String.valueOf(fb.pathid));
            rowParam.addParam("functionType", String.valueOf(fb.functionType));
            rowParam.addParam("loopback", String.valueOf(fb.loopback));
            rowParam.addParam("payload", String.valueOf(fb.payload));
            rowParam.addParam("usageState", String.valueOf(fb.usageState));
            rowParam.addParam("portStatus", String.valueOf(fb.portStatus));
            rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));
            rowParam.addParam("isSupFiber", String.valueOf(fb.IsSupportFiber));
            rowParam.addParam("isSupAlmRe", String.valueOf(fb.isSupportAlarmReversion));
            rowParam.addParam("isSupAlmSup", String.valueOf(fb.isSupportAlarmSuppression));
            rowParam.addParam("unclearedAlarm", String.valueOf(fb.unclearedAlarm));
            rowParam.addParam("unconfirmedAlarm", String.valueOf(fb.unconfirmedAlarm));
            rowParam.addParam("isSupportAlarm", String.valueOf(fb.isSupportAlarm));
            // 支持端到端路径
            rowParam.addParam("isSupE2E", isSupportQueryTrail(fb.functionType));
            rowParam.addParam("funBlockID", String.valueOf(fb.funBlockID));
            rowParam.addParam("bigPathID", String.valueOf(fb.bigPathID));
            // 支持保护子网
            rowParam.addParam("isSupProtectSubnet", isSupportQueryProtectSubNet(fb.functionType));
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        // 数据插入完成，构造返回值
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // Since isNeedOperationlog in this class returns false, writeLog runs here only if a
        // subclass overrides it.
        if (isNeedOperationlog()) {
            // 消息处理完成后记录操作日志。网元消息类根据需求进行重载
            writeLog(neID, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 根据入参判断指定类型的功能块是否支持端到端查询.
     *
     * @param blockType 功能块类型.
     * @return ‘1’ 表示支持； ‘0’ 表示不支持.
     */
    private String isSupportQueryTrail(int blockType) {
        // binarySearch returns a non-negative index only on an exact match, which requires the
        // sorting done in the static block; for example, type 735 gives "1" and type 736 gives
        // "0".
        return Arrays.binarySearch(trailSupportBlock, blockType) >= 0 ? "1" : "0";
    }

    /**
     * 根据入参判断指定类型的功能块是否支持保护子网查询.
     *
     * @param blockType 功能块类型.
     * @return ‘1’ 表示支持； ‘0’ 表示不支持.
     */
    private String isSupportQueryProtectSubNet(int blockType) {
        return Arrays.binarySearch(protectedSubnetBlock, blockType) >= 0 ? "1" : "0";
    }


    /**
     * Builds a label from the request fields, not from rowparams: NE name (or the neID number if
     * the NE is not in the list), subrack, slot, board type name and port, for example
     * NE1-S1-3-B-2 with subrack S1.
     */
    public String getDetailStr(RowParams rowparams) {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardtype);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
        StringBuffer sb = new StringBuffer();
        if (null == neObj) {
            sb.append(String.valueOf(neID));
        } else {
            sb.append(neObj.getNEName());
        }
        if (!subrackName.equals("")) {
            sb.append("-").append(subrackName).append("-");
        }
        sb.append(TEBoardUtil.getSlotIDFromSlot(neID, slotID)).append("-").append(boardName).append("-")
            .append(String.valueOf(portID));
        return sb.toString();
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
    /**
     * Function block with extra per-object fields; the initial values (fiber support 1, both alarm
     * values 7, isSupportAlarm 1, bigPathID -1) stay in place when the response carries no
     * matching attribute.
     */
    class TEInterFunBlock extends TELCTFunBlock {
        private int IsSupportFiber = 1;
        private int isSupportAlarmReversion = 0;
        private int isSupportAlarmSuppression = 0;
        private int unclearedAlarm = 7;
        private int unconfirmedAlarm = 7;
        private int isSupportAlarm = 1;
        private String funBlockID = "";
        private int bigPathID = -1;
    }

    /**
     * 获取查询结果.
     *
     * @param ipAddr IP地址
     * @return 返回当前端口下的功能对象，命令发送失败时返回null
     */
    private List<TELCTFunBlock> queryPathInter(int ipAddr) {
        // The user string must parse as an int to fill the request's userID.
        AsnGetCPObjInfoReq req = new AsnGetCPObjInfoReq();
        req.userID = Integer.parseInt(user);
        req.neID = neID;
        req.slotID = slotID;
        // 0 : 从网管查询时只返回网管数据库中的信息，1 : 从网元查询的时候，返回HA里面的信息
        req.queryFromNE = 0;
        List<TELCTFunBlock> functionBlockList = new ArrayList<TELCTFunBlock>();
        // Operation code passed to sendCommand to select the CP object query; the same 90 second
        // timeout is used for the board tip query.
        final int reqOid = 2109572;
        final int timeOut = 90;// 业务超时时间为90s
        AsnGetCPObjInfoRsp rsp = new AsnGetCPObjInfoRsp();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, reqOid, timeOut);
        // A non-zero send result yields null rather than an empty list, and the extended attribute
        // flags are not read.
        if (0 != result) {
            return null;
        }
        // When the NE reports failure the list is returned empty and the can* flags keep their
        // current values.
        if (rsp.result.isSuccess) {
            functionBlockList.clear(); // 清除功能块列表
            int size = rsp.ttpList.size();
            for (int i = 0; i < size; i++) {
                AsnCPObjInfo objInfo = (AsnCPObjInfo)rsp.ttpList.get(i);
                // Only the low byte of the first location element identifies the port; for
                // example, aidLoc[0] = 0x0103 (259) gives 3 and matches portID 3, while the raw
                // value 259 is still used for the > 1 test and for absoluteportID.
                int parentPortID = objInfo.aidLoc.get(0);
                parentPortID = parentPortID & 0xff;
                if (parentPortID == portID) {
                    if (objInfo.aidLoc.get(0) > 1) {
                        // Objects with more than one location element are paths under the port;
                        // objects with exactly one are the port itself.
                        if (objInfo.aidLoc.size() > 1) {
                            TEInterFunBlock fb = new TEInterFunBlock();
                            StringBuilder parentId = new StringBuilder();
                            StringBuilder pathIDBuider = new StringBuilder();
                            // The id list ends with the function type and one more element, and
                            // everything before those two forms the parent key; for example, id
                            // [5, 7, 12, 4] with aidLoc [259, 2] gives pid "57", functionType 12,
                            // id "57122", funBlockID "5,7,12,4" and pathid 2.
                            int jsize = objInfo.id.size() - 2;
                            for (int j = 0; j < jsize; j++) {
                                parentId.append(objInfo.id.get(j));
                                pathIDBuider.append(objInfo.id.get(j)).append(',');
                            }
                            fb.pid = parentId.toString();
                            fb.functionType = objInfo.id.get(objInfo.id.size() - 2);
                            fb.id = parentId.toString() + fb.functionType
                                + objInfo.aidLoc.get(objInfo.aidLoc.size() - 1);
                            pathIDBuider.append(fb.functionType).append(',').append(objInfo.id.get(objInfo.id.size() - 1));
                            fb.funBlockID = pathIDBuider.toString();
                            fb.pathid = objInfo.aidLoc.get(objInfo.aidLoc.size() - 1);
                            fb.portid = portID;
                            fb.seqenceLevel = objInfo.aidLoc.size();
                            setAttrs(objInfo, fb);
                            functionBlockList.add(fb);
                        }
                        if (objInfo.aidLoc.size() == 1) {
                            TEInterFunBlock fb = new TEInterFunBlock();
                            fb.functionType = objInfo.id.get(objInfo.id.size() - 2);
                            fb.id = fb.functionType + "" + objInfo.aidLoc.get(0);
                            fb.pid = fb.functionType + "" + objInfo.aidLoc.get(0);
                            fb.funBlockID = fb.functionType + "," + objInfo.aidLoc.get(0);
                            fb.portid = portID;
                            // The port-level object sets the absolute port number later used to
                            // find the port's wavelength.
                            absoluteportID = objInfo.aidLoc.get(0);
                            fb.seqenceLevel = objInfo.aidLoc.size();
                            setAttrs(objInfo, fb);
                            // The display name is the default port name followed by the object
                            // name in parentheses, or the default name alone when the object name
                            // is blank after trimming.
                            fb.name = fb.name.trim();
                            if (fb.name.length() > 0) {
                                fb.name = fb.portName + "(" + fb.name + ")";
                            } else {
                                fb.name = fb.portName;
                            }
                            // This overwrites the summary row's portName with the display name
                            // just built.
                            portName = fb.name;
                            functionBlockList.add(fb);
                        }
                    }
                }
            }
            // Runs after the object loop, so these extended flags override any canDelPort value
            // that setAttrs wrote from ATTR_PORT_SUP_DYN_CFG.
            int size1 = rsp.nExAttribList.size();
            for (int i = 0; i < size1; i++) {
                AsnNameAndValueString nvs = (AsnNameAndValueString)rsp.nExAttribList.get(i);
                // Entries with a missing or empty name or value are skipped; a present value must
                // be a decimal number, or parseInt throws.
                if ((null == nvs.name) || (null == nvs.value) || (nvs.name.length <= 0) || (nvs.value.length <= 0)) {
                    continue;
                }
                String name = new String(nvs.name).trim();
                if (Is_Sup_Dyn_Port.equals(name)) {
                    canDynPort = Integer.parseInt(new String(nvs.value).trim());
                } else if (Is_Sup_Add_Port.equals(name)) {
                    canAddPort = Integer.parseInt(new String(nvs.value).trim());
                } else if (Is_Discard_Port_Del_Menu.equals(name)) {
                    canDelPort = Integer.parseInt(new String(nvs.value).trim());
                }
            }
        }
        return functionBlockList;
    }
    /**
     * Walks every attribute of one CP object and copies each recognised ID into the block or into
     * bean flags; unknown IDs are ignored, and a repeated ID leaves the last value.
     */
    private void setAttrs(AsnCPObjInfo asn, TEInterFunBlock fb) {
        int count = asn.info.size();
        for (int k = 0; k < count; k++) {
            AsnAttribValue state = (AsnAttribValue)asn.info.get(k);
            int attrID = state.attribID;
            switch (attrID) {
                case ATTRTYPE_FUN_NAME:
                // Both the function name and the TTP name IDs write fb.name, so whichever comes
                // later in the list wins.
                case ATTRTYPE_TTP_NAME:// 名称
                    fb.name = new String(state.strValue);
                    break;
                case ATTR_PORT_LOOPBACK:
                case ATTRTYPE_TTP_LOOPBACK:// 环回
                    fb.loopback = state.intValue;
                    break;
                case ATTR_PORT_OPER_STATE:
                    fb.portStatus = state.intValue;
                    break;
                case ATTR_PORT_DEFAULT_NAME:
                    fb.portName = new String(state.strValue);
                    break;
                case ATTR_PORT_CAN_FIBERED:
                    fb.IsSupportFiber = state.intValue;
                    break;
                case ATTR_PORT_SUP_DYN_CFG:
                    // This sets the bean-wide canDelPort from whichever object carries the
                    // attribute, path or port alike.
                    canDelPort = state.intValue;
                    break;
                case ATTR_PORT_CHANGE_CFG:
                    fb.canModifyPort = state.intValue;
                    // Every block keeps its own modify flag, but only the port-level object, with
                    // a single-element aidLoc, sets the summary row's canModifyPort.
                    if (asn.aidLoc.size() == 1) {
                        canModifyPort = fb.canModifyPort;
                    }
                    break;
                case ATTRTYPE_PAYLOAD_INDCT:// payload
                    fb.payload = state.intValue;
                    break;
                case ATTRTYPE_USAGE_STATE:// usageState
                    fb.usageState = state.intValue;
                    break;
                case ATTRTYPE_ALM_UNCLEARED:// 告警
                    fb.unclearedAlarm = state.intValue;
                    break;
                case ATTRTYPE_ALM_UNCONFIRMED:// 告警
                    fb.unconfirmedAlarm = state.intValue;
                    break;
                case ATTR_ALL_IS_SUP_ALM: // 判断总的是否支持告警更新标志
                    fb.isSupportAlarm = state.intValue;
                    break;
                case ATTR_IS_SUP_ALM_REVERSION:
                    fb.isSupportAlarmReversion = state.intValue;
                    break;
                case ATTR_IS_SUP_ALM_SUPPRESSION:
                    fb.isSupportAlarmSuppression = state.intValue;
                    break;
                case ATTR_PATHOBJ_PATHID:
                    fb.bigPathID = state.intValue;
                    break;
                default:
                    break;
            }
        }
        // topAlarmLevel takes the smaller of the two alarm values written into fb by the switch
        // above, or their default of 7 when the network element reports none.
        fb.topAlarmLevel = fb.unclearedAlarm > fb.unconfirmedAlarm ? fb.unconfirmedAlarm : fb.unclearedAlarm;
    }


    /**
     * 根据槽位和端口，获取该端口对应的波长.
     *
     * @param ipAddr IP地址.
     * @return String 波长信息，未找到时为空串.
     */
    private String getWaveLengthOnInter(int ipAddr) {
        AsnGetBoardTipInfoReq req = new AsnGetBoardTipInfoReq();
        // This request uses BigInteger fields, so user, neID and slotID are wrapped; only the
        // current slot is queried.
        req.userID = BigInteger.valueOf(Integer.parseInt(user));
        req.neID = BigInteger.valueOf(neID);
        req.boardList.add(BigInteger.valueOf(slotID));
        final int QX_GET_BOARDTIPINFO = 2106037;
        AsnGetBoardTipInfoRsp rsp = new AsnGetBoardTipInfoRsp();
        final int timeOut = 90;// 业务超时时间为90s
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, QX_GET_BOARDTIPINFO, timeOut);
        // These stay -1 when the query fails or no port tip matches absoluteportID, and then the
        // map lookup below is done with bandType -1.
        int bandType = -1;
        int waveNo = -1;
        if (result == 0) {
            int size = rsp.boardInfoList.size();
            for (int i = 0; i < size; i++) {
                AsnBoardTipInfo boardTip = (AsnBoardTipInfo)rsp.boardInfoList.get(i);
                int jsize = boardTip.portInfoList.size();
                for (int j = 0; j < jsize; j++) {
                    AsnPortTipInfo portTip = (AsnPortTipInfo)boardTip.portInfoList.get(j);
                    // The match uses the absolute port number from the CP object query, not the
                    // low-byte portID from the input.
                    if (portTip.portID == absoluteportID) {
                        bandType = portTip.workband;
                        waveNo = portTip.gnlwaveno;
                        break;
                    }
                }
            }
        } else {
            log.debug("getWaveLengthOnInter failed" + TEErrorResourceUtil.getErrorMessage(result));
        }
        TEWaveLengthInfoStaticData waveLengthDataInstance = TEWaveLengthInfoStaticData.getInstance();
        final int ALL_PARITY = 0;
        // Gets the wavelength entries of the band for both parities with no upper limit on the
        // number; each key is a customer number and each value a slash-separated string.
        Map waveLengthMap = waveLengthDataInstance.getWaveLengthInfoMap(bandType,
            ALL_PARITY, Integer.MAX_VALUE);
        Iterator itr = waveLengthMap.entrySet().iterator();
        String waveString = "";
        while (itr.hasNext()) {
            Map.Entry etry = (Map.Entry)itr.next();
            // Each customer number is converted back to a wave number so it can be compared with
            // the low 16 bits of gnlwaveno; for example, gnlwaveno 0x00010005 compares as 5, and
            // the first matching entry wins.
            int tempWaveNo = waveLengthDataInstance.getWaveNoByCustNO(bandType,
                String.valueOf(etry.getKey()));
            if (tempWaveNo == (waveNo & 0xFFFF)) {
                waveString = (String)waveLengthMap.get(etry.getKey());
                break;
            }
        }
        StringBuilder retVal = new StringBuilder();
        // An unmatched port leaves the result empty; a match such as X/Y/Z is formatted as
        // X/Ynm/ZTHz, using only the first three parts.
        if (!waveString.isEmpty()) {
            String[] waveArr = waveString.split("/");
            retVal.append(waveArr[0]).append('/').append(waveArr[1]).append("nm").append('/').append(waveArr[2])
                .append("THz");
        }
        return retVal.toString();
    }

    /**
     * Sends one NSCMD_CFG_GET_WAVELEN operation for the slot and port and turns the returned WDM
     * type and wavelength type into a text through TEWaveLengthInfoStaticData.
     */
    private String getWaveLenOnSingle(int slotId, int portId) {
        String waveLen = "";
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_WAVELEN");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(slotId));
        input.setPartValue("port", String.valueOf(portId));
        // The list holds a clone, so the response is read back from operationList.get(0) after
        // sending, not from oper.
        operationList.add(oper.clone());
        TECommuNEMgr.getInstance().sendCommand(neID,
        operationList, getTimeOut(), subfunc);
        oper = (Operation)operationList.get(0);
        Output[] outputArr = oper.getOutput();
        int waveType = 0;
        int waveNum = 0;
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Fault[] faults = outputArr[i].getFault();
            int count = faults.length;
            for (int j = 0; j < count; j++) {
                // Any non-zero fault code in any output returns the empty string at once, without
                // a lookup.
                if (Integer.parseInt(faults[j].getCode()) != 0) {
                    return waveLen;
                }
            }
            // Each output is checked for the two attribute names; when neither is found the value
            // stays 0 and the lookup below is done with 0.
            if (outputArr[i].getPart(i).getName().equals("W32BRD_ATTR_WDMTYPE")) {
                waveType = Integer.parseInt(outputArr[i].getPartValue("W32BRD_ATTR_WDMTYPE"));
            }
            if (outputArr[i].getPart(i).getName().equals("W32PORT_ATTR_WAVELENTYPE")) {
                waveNum = Integer.parseInt(outputArr[i].getPartValue("W32PORT_ATTR_WAVELENTYPE"));
            }
        }
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        waveLen = waveLeninfo.getNumberWaveLengthFrequency(waveType, waveNum);
        return waveLen;
    }
}
