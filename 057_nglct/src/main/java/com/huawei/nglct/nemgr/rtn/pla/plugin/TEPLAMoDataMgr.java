/*
 * Moves PLA link-aggregation group data between device command operations, NE query replies and
 * the per-NE database container. Parsers read only operations whose first fault code is "0" and
 * turn them into TEPTNPLAGroupMOPO records. The input-based parsers rebuild groups from the
 * commands the client sent. The output-based parser builds groups from query replies, indexes them
 * by group ID, and then enriches them with slave-status, member-map and NE-status replies in the
 * same batch. getPLAContainer and updateMOToDB read and write the container, choosing locked or
 * non-locked DAO calls from the NE's configuration state and reporting failures into a shared
 * TEErrInfoReturn, while uploadPLA drives the NE-side queries and checks their error codes.
 */
package com.huawei.nglct.nemgr.rtn.pla.plugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * PLA的数据来源MO处理类
 *
 */

public class TEPLAMoDataMgr {
    
    public static final String DEL_CMD = "NSCMD_CFG_DEL_PLA_GROUP";
    
    /**
     * Create-command names. getDBMOFromOperInput() matches operation names against these to pick a
     * part layout: PLA and EPLA creates carry main and slave slot lists with optional protection
     * and cascade parts, and SEPLA creates carry main and slave lists only.
     */
    public static final String CREATE_CMD_PLA = "NSCMD_CFG_ADD_PLA_GROUP";
    
    public static final String CREATE_CMD_EPLA = "NSCMD_CFG_ADD_PLA_GROUP_EXT";
    
    public static final String CREATE_CMD_SEPLA = "NSCMD_CFG_ADD_EPLA_GROUP_EX";
    
    /**
     * The RTN900 and RTNSMART create commands share one layout: a single interface slot and port
     * per NE, placed as major or slave port according to the nestatus role.
     */
    public static final String CREATE_CMD_EPLA_RTN900 = "NSCMD_RTN_CFG_ADD_PLA_GROUP_RTN900";
    
    public static final String CREATE_CMD_EPLA_RTNSMART = "NSCMD_RTN_CFG_ADD_PLA_GROUP";
    
    /**
     * Group query names. getDBMOFromOperOutput() creates and indexes records from these replies
     * before any slave or status reply in the same batch can refer to them.
     */
    public static final String QUERY_CMD_PLA = "NSCMD_CFG_GET_PLA_GROUP";
    
    public static final String QUERY_CMD_EPLA = "NSCMD_CFG_GET_PLA_GROUP_EXT";
    
    /**
     * Member-map query. fillEplaSlaveMO handles it and can create groups that no group query
     * returned.
     */
    public static final String QUERY_CMD_EPLA_SLAVE = "NSCMD_CFG_GET_EPLA_MEMBER_MAP";
    
    public static final String QUERY_CMD_EPLA_RTN900 = "NSCMD_RTN_CFG_GET_PLA_GROUP_RTN900";
    
    public static final String QUERY_SLAVE_CMD_PLA = "NSCMD_CFG_GET_PLA_STATUS";
    
    /**
     * Slave-status queries. Their replies carry main-NE parts and a slaveneids string of
     * fixed-width slave records, cut with SLAVE_INFO_LENGTH.
     */
    public static final String QUERY_SLAVE_CMD_EPLA = "NSCMD_RTN_CFG_GET_PLA_STATUS";
    
    public static final String QUERY_SLAVE_CMD_EPLA_RTN900 = "NSCMD_CFG_GET_NBPLA_STATE";
    
    /**
     * NBEPLA NE-status query. It only sets the aggregation type, cascade type and NE role on
     * groups that are already indexed.
     */
    public static final String QUERY_NBEPLA_NESTATUS = "NSCMD_CFG_GET_NBEPLA_GROUP_ATTR";
    
    public static final int PLA_UNDERNE = 0;
    
    public static final int PLA_BETWEENNE = 1;
    
    public static final int CASCADESTATUS_OFF = 0;
    
    public static final int CASCADESTATUS_ON = 1;
    
    /**
     * Values of the nestatus part and of the stored NE role. In RTN900/RTNSMART rows, SLAVE_NE
     * sends the interface port to the slave-port list, and any other value, MAIN_NE included,
     * sends it to the major port.
     */
    public static final int SLAVE_NE = 0;
    
    public static final int MAIN_NE = 1;
    
    /**
     * RTN平台Slave端信息的长度
     */
    private static final int SLAVE_INFO_LENGTH = 22;
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Private constructor; every member of the class is static.
     */
    private TEPLAMoDataMgr() {
    }

    /**
     * Loads the PLA container stored for one NE. It returns null when the NE is unknown, when the
     * DAO call throws or returns null, when the DAO result code is nonzero, or when no rows come
     * back. Only the first three of these add a failure entry to errRet. With several rows, only
     * the first one is used.
     */
    public static TEPTNPLAContainerMOPO getPLAContainer(final int neID, final TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEPLABeanPluginMgr.getPLAContainer";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        TEPTNPLAContainerMOPO plaContainerMOPO = null;
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logNullNEError(neID);
                // For an unknown NE, the failure entry is named by the NE ID text and the method
                // returns null without touching the database.
                setOperFail(neID, errRet, 1090596385);
                
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return plaContainerMOPO;
            }
            
            // NEs whose configuration state needs a lock go through findAll, and the others
            // through findAll_NonLock. Both are given the same one-element NE ID array.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] { neID },
                    TEPTNPLAContainerMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID },
                    TEPTNPLAContainerMOPO.class);
            }
        } catch (Exception e) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        }
        
        // dbResult is still null after the catch above, so this branch runs in that case as well
        // as when the DAO returned null. Execution continues, and the method then returns null.
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        }
        
        // A result code of 0 marks success. Any other code returns null without adding anything to
        // errRet.
        if (null != dbResult && 0 == dbResult.getResult()) {
            List<Object> objList = dbResult.getData();
            if (null != objList && !objList.isEmpty()) {
                plaContainerMOPO = (TEPTNPLAContainerMOPO) objList.get(0);
            }
            
        }
        return plaContainerMOPO;
    }
    
    private static void logExceptionErrorOnUpdate(final int neID, final Exception e1) {
        LOGGER.error("update mo to db device fail! neID->" + neID, e1);
    }

    private static void logRetCodeErrorOnUpdate(final int neID, final int retCodeMode) {
        String tipStr = String.format(
            "update mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        LOGGER.error(tipStr);
    }

    private static void logNullErrorOnUpdate(final int neID) {
        LOGGER.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    /**
     * Marks the response as failed and appends one error entry for the NE. The overall result
     * becomes 1090605056 and the entry carries retCodeMode, which callers pass either as a fixed
     * code or as the DAO result code. Entries accumulate, so each call on the same errRet adds one
     * more.
     */
    private static void setOperFail(final int neID, final TEErrInfoReturn rspErrRet,
        final int retCodeMode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // 网元不存在时以网元ID作为对象名
        String neName = (null == ne) ? String.valueOf(neID) : ne.getNEName();
        rspErrRet.setResult(1090605056);
        
        // Only the entry list of the temporary return is kept; its own result value of 2 is
        // dropped.
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] { neID }, new String[] { neName },
            retCodeMode).getErrList());
    }

    /**
     * Builds a standalone return holding a single TEErrInfo whose object IDs and joined name
     * identify the objects that failed.
     */
    private static TEErrInfoReturn constructErrInfoReturn(final int[] objID,
        final String[] objName, final int retCodeMode) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        
        TEErrInfo errInfo = new TEErrInfo();
        errInfo.setObjID(objID);
        // The ID array and the name list describe the same objects; setOperFail passes one element
        // in each.
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCodeMode);
        
        errRet.addErrInfo(errInfo);
        
        return errRet;
    }

    /**
     * Joins the names with '-': {"NE1","3"} gives "NE1-3", a single name gives itself, and an
     * empty array gives an empty string. A null element is appended as the text "null".
     */
    private static String getObjName(final String[] objNameMode) {
        StringBuffer objNameBuffer = new StringBuffer();
        
        int len = objNameMode.length;
        
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNameMode[i]);
        }
        
        return objNameBuffer.toString();
    }
    
    private static void logNullNEError(final int neID) {
        LOGGER.error("ne is null! neID->" + neID);
    }
    
    private static void logNullErrorOnGet(final int neID) {
        LOGGER.error("get mo from db fail! dbResult is null! neID->" + neID);
    }

    /**
     * 从operation的LagGroup新增或删除信息<BR/>
     *
     * @param operations
     *            是数据接口返回的operation
     * @param cmd:
     *            数据接口的xml的cmd名称
     * @return List<TEPTNPLAGroupMOPO>
     */
    public static List<TEPTNPLAGroupMOPO> getDBMOFromOperInput(final List<Operation> operations,
        final String cmd) {
        // Rebuilds group records from the inputs of operations named cmd. The output only decides
        // whether a record is made: each output whose first fault code is "0" adds one record
        // built from the operation's single input, so two successful outputs give two equal
        // records. Operations with other names are ignored, and an empty list gives an empty
        // result.
        List<TEPTNPLAGroupMOPO> moList = new ArrayList<TEPTNPLAGroupMOPO>();
        
        for (Operation operation : operations) {
            if (cmd.equals(operation.getName())) {
                // The input is fetched inside the loop but is the same object on every pass.
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        // Only the first fault entry is checked, so getFault() needs at least one
                        // element. ggroupid is required: a missing or non-numeric value makes
                        // Integer.parseInt throw, and the whole list is lost.
                        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
                        
                        // 聚合组ID
                        int groupId = Integer.parseInt(input.getPartValue("ggroupid"));
                        mo.setGroupID(groupId);
                        
                        // 主口槽位
                        String mainSlotId = input.getPartValue("mainslotid");
                        // 主口端口
                        String mainPortId = input.getPartValue("mainportid");
                        // The major port is stored as "slot-port"; slot "3" and port "1" give
                        // "3-1". A missing part appears as the text "null".
                        mo.setMajorPort(mainSlotId + "-" + mainPortId);
                        
                        // 成员槽位
                        int slaveNum = 0;
                        // The slave list is set only when slaveportnum is present. slaveslotids is
                        // then decoded by TERtnPlaUtil for that member count; without the count,
                        // the record keeps no slave ports.
                        if (null != input.getPartValue("slaveportnum")) {
                            slaveNum = Integer.parseInt(input.getPartValue("slaveportnum"));
                            String slaveSlotIds = input.getPartValue("slaveslotids");
                            String slaveObjs = TERtnPlaUtil.decodeSlaveObjs(slaveNum, slaveSlotIds);
                            mo.setLagSlavePortList(slaveObjs);
                        }
                        
                        moList.add(mo);
                    }
                }
            }
        }
        return moList;
    }
    
    /**
     * 从operation的LagGroup新增或删除信息<BR/>
     *
     * @param operations
     *            是数据接口返回的operation
     * @return List<TEPTNPLAGroupMOPO>
     */
    public static List<TEPTNPLAGroupMOPO> getDBMOFromOperInput(final List<Operation> operations) {
        // Rebuilds group records from successful create operations and picks the part layout from
        // the command name. Operation names outside the five create commands, deletes included,
        // produce nothing. Records are appended in operation order and then output order, and the
        // input supplies every value.
        List<TEPTNPLAGroupMOPO> moList = new ArrayList<TEPTNPLAGroupMOPO>();
        
        for (Operation operation : operations) {
            if (CREATE_CMD_PLA.equals(operation.getName())
                || CREATE_CMD_EPLA.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
                        
                        // 聚合组ID
                        int groupId = Integer.parseInt(input.getPartValue("ggroupid"));
                        
                        // Optional parts are copied only when present, so absent ones keep the
                        // record's defaults.
                        if (null != input.getPartValue("ggrouptype")) {
                            mo.setGroupType(Integer.valueOf(input.getPartValue("ggrouptype")));
                        }
                        
                        if (null != input.getPartValue("protecttype")) {
                            // 保护组类型
                            mo.setProtectType(Short.valueOf(input.getPartValue("protecttype")));
                        }
                        // 级联状态
                        if (null != input.getPartValue("cascadetype")) {
                            // Any cascadetype value sets aggregation type 1. Only the value 1 also
                            // reads nestatus, which is then required, and sets the NE role and the
                            // cascade port.
                            int cascadeTypeValue = Integer.parseInt(input
                                .getPartValue("cascadetype"));
                            mo.setCascadeType(Short.valueOf(input.getPartValue("cascadetype")));
                            mo.setAggType((short) 1);
                            if (1 == cascadeTypeValue) {
                                int neStatus = Integer.parseInt(input.getPartValue("nestatus"));
                                mo.setNERole((short) neStatus);

                                // A main NE builds the cascade port from nbneslotids and a slave
                                // NE from lcneslotids; both pass lcneports as the port part to
                                // TERtnPlaUtil.getPortString.
                                if (TEPLAMoDataMgr.MAIN_NE == neStatus) {
                                    String nbneslotids = input.getPartValue("nbneslotids");
                                    String nbneports = input.getPartValue("lcneports");

                                    mo.setCascadePort(TERtnPlaUtil.getPortString(nbneslotids, nbneports));
                                } else {
                                    String lcneslotids = input.getPartValue("lcneslotids");
                                    String lcneports = input.getPartValue("lcneports");
                                    mo.setCascadePort(TERtnPlaUtil.getPortString(lcneslotids, lcneports));
                                }
                            }
                        }
                        
                        // 主口槽位
                        String mainSlotId = input.getPartValue("mainslotid");
                        // 主口端口
                        String mainPortId = input.getPartValue("mainportid");
                        
                        mo.setGroupID(groupId);
                        mo.setMajorPort(mainSlotId + "-" + mainPortId);
                        
                        // 成员槽位
                        int slaveNum = 0;
                        if (null != input.getPartValue("slaveportnum")) {
                            slaveNum = Integer.parseInt(input.getPartValue("slaveportnum"));
                            String slaveSlotIds = input.getPartValue("slaveslotids");
                            String slaveObjs = TERtnPlaUtil.decodeSlaveObjs(slaveNum, slaveSlotIds);
                            mo.setLagSlavePortList(slaveObjs);
                        }
                        
                        moList.add(mo);
                    }
                }
            } else if (CREATE_CMD_EPLA_RTN900.equals(operation.getName())
                || CREATE_CMD_EPLA_RTNSMART.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
                        
                        // 聚合组ID
                        int groupId = Integer.parseInt(input.getPartValue("ggroupid"));
                        
                        if (null != input.getPartValue("ggrouptype")) {
                            mo.setGroupType(Integer.valueOf(input.getPartValue("ggrouptype")));
                        }
                        
                        // 保护组类型
                        if (null != input.getPartValue("protecttype")) {
                            mo.setProtectType(Short.valueOf(input.getPartValue("protecttype")));
                        }
                        
                        // nestatus is mandatory in this layout and is parsed without a null check.
                        int neStatus = Integer.parseInt(input.getPartValue("nestatus"));
                        mo.setNERole((short) neStatus);
                        mo.setAggType((short) 1);
                        // 级联状态
                        if (null != input.getPartValue("conport")) {
                            // The presence of conport alone sets cascade type 1 and stores the
                            // port text as given. Without conport, the cascade type is left unset.
                            mo.setCascadeType((short) 1);
                            mo.setCascadePort(input.getPartValue("conport"));
                        }
                        // 成员/主口槽位
                        String slotId = input.getPartValue("ifslotid");
                        // 成员/主口端口
                        String portId = input.getPartValue("ifportid");
                        
                        // Role 0 puts the interface port in the slave list, so a slave-NE record
                        // has no major port and the reverse holds for other roles. With nestatus
                        // "0", ifslotid "5" and ifportid "2", the slave list is "5-2"; with
                        // nestatus "1", the major port is "5-2".
                        if (TEPLAMoDataMgr.SLAVE_NE == neStatus) {
                            mo.setLagSlavePortList(slotId + "-" + portId);
                        } else {
                            mo.setMajorPort(slotId + "-" + portId);
                        }
                        mo.setGroupID(groupId);
                        moList.add(mo);
                    }
                }
            } else if (CREATE_CMD_SEPLA.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
                        
                        // 聚合组ID
                        int groupId = Integer.parseInt(input.getPartValue("ggroupid"));
                        
                        if (null != input.getPartValue("ggrouptype")) {
                            mo.setGroupType(Integer.valueOf(input.getPartValue("ggrouptype")));
                        }
                        //SEPLA无保护组类型
                        // 主口槽位
                        String mainSlotId = input.getPartValue("mainslotid");
                        // 主口端口
                        String mainPortId = input.getPartValue("mainportid");
                        
                        mo.setGroupID(groupId);
                        mo.setMajorPort(mainSlotId + "-" + mainPortId);
                        
                        // 成员槽位
                        int slaveNum = 0;
                        if (null != input.getPartValue("slaveportnum")) {
                            slaveNum = Integer.parseInt(input.getPartValue("slaveportnum"));
                            String slaveSlotIds = input.getPartValue("slaveslotids");
                            String slaveObjs = TERtnPlaUtil.decodeSlaveObjs(slaveNum, slaveSlotIds);
                            mo.setLagSlavePortList(slaveObjs);
                        }
                        
                        moList.add(mo);
                    }
                }
                
            }

        }
        return moList;
    }
    
    /**
     * 更新聚合配置mo到数据库<BR/>
     *
     */
    public static void updateMOToDB(final int neID, final TEPTNPLAContainerMOPO container,
        final TEErrInfoReturn errRet) {
        // Writes the whole container back for one NE, choosing locked or non-locked the same way
        // as getPLAContainer. A null container returns at once and records nothing. A thrown
        // exception, a null DAO result and a nonzero result code each add one failure entry; in
        // the last case, the DAO code itself becomes the entry's error code.
        final String FUNC_NAME = "TEPLABeanPluginMgr.updataMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == container) {
            return;
        }
        
        TEDaoOperationResult dbResult = null;
        try {
            // For an unknown NE, ne is null and the call below throws; the catch turns that into a
            // failure entry.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] { neID }, container);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] { neID }, container);
            }
        } catch (Exception e1) {
            logExceptionErrorOnUpdate(neID, e1);
            setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult) {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 从operation的LagGroup信息<BR/>
     *
     * @param operations
     *            是数据接口返回的operation
     * @param cmd:
     *            数据接口的xml的cmd名称
     * @return List<TEPTNPLAGroupMOPO>
     */
    public static List<TEPTNPLAGroupMOPO> getDBMOFromOperOutput(final List<Operation> operations,
        final String cmd) {
        // Builds group records from the replies of operations named cmd. The reply layout matches
        // the input-based variant, but every value comes from the output itself.
        List<TEPTNPLAGroupMOPO> moList = new ArrayList<TEPTNPLAGroupMOPO>();
        
        for (Operation operation : operations) {
            if (cmd.equals(operation.getName())) {
                // Each successful output describes its own group. ggroupid is required, and
                // protection and cascade parts are not read in this variant.
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
                        
                        // 聚合组ID
                        int groupId = Integer.parseInt(output.getPartValue("ggroupid"));
                        
                        // 主口槽位
                        String mainSlotId = output.getPartValue("mainslotid");
                        // 主口端口
                        String mainPortId = output.getPartValue("mainportid");
                        
                        mo.setGroupID(groupId);
                        mo.setMajorPort(mainSlotId + "-" + mainPortId);
                        
                        // 成员槽位
                        int slaveNum = 0;
                        if (null != output.getPartValue("slaveportnum")) {
                            slaveNum = Integer.parseInt(output.getPartValue("slaveportnum"));
                            String slaveSlotIds = output.getPartValue("slaveslotids");
                            String slaveObjs = TERtnPlaUtil.decodeSlaveObjs(slaveNum, slaveSlotIds);
                            mo.setLagSlavePortList(slaveObjs);
                        }
                        
                        moList.add(mo);
                    }
                }
            }
        }
        return moList;
    }
    
    /**
     * 从operation的LagGroup信息<BR/>
     *
     * @param operations
     *            是数据接口返回的operation
     * @return List<TEPTNPLAGroupMOPO>
     */
    public static List<TEPTNPLAGroupMOPO> getDBMOFromOperOutput(final List<Operation> operations) {
        // Builds group records from a batch of query replies in one pass. Group queries create
        // records and index them by group ID in tmpMoList. Slave-status and NE-status replies only
        // look up that index, so they must come after the group queries they refer to. When a
        // group ID repeats, the later record replaces the earlier one in the index, while both
        // stay in moList.
        List<TEPTNPLAGroupMOPO> moList = new ArrayList<TEPTNPLAGroupMOPO>();
        Map<Integer, TEPTNPLAGroupMOPO> tmpMoList = new HashMap<Integer, TEPTNPLAGroupMOPO>();
        // mo is a shared scratch reference; each group branch assigns a new instance before
        // filling it.
        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
        for (Operation operation : operations) {
            LOGGER.error("getDBMOFromOperOutput operation.getName()=" + operation.getName());
            if (QUERY_CMD_PLA.equals(operation.getName())
                || QUERY_CMD_EPLA.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        
                        mo = new TEPTNPLAGroupMOPO();
                        // 聚合组ID
                        int groupId = -1;
                        // ggroupid is optional in this layout. A missing value leaves the group ID
                        // at -1, which also becomes the index key.
                        if (null != output.getPartValue("ggroupid")) {
                            groupId = Integer.parseInt(output.getPartValue("ggroupid"));
                        }
                        
                        if (null != output.getPartValue("ggrouptype")) {
                            mo.setGroupType(Integer.valueOf(output.getPartValue("ggrouptype")));
                        }
                        
                        if (null != output.getPartValue("protecttype")) {
                            // 保护组类型
                            mo.setProtectType(Short.valueOf(output.getPartValue("protecttype")));
                        }
                        // 级联状态
                        if (null != output.getPartValue("cascadetype")) {
                            // Cascade handling matches the create path: any cascadetype sets
                            // aggregation type 1, and the value 1 also reads nestatus and picks
                            // the slot source by role.
                            int cascadeTypeValue = Integer.parseInt(output
                                .getPartValue("cascadetype"));
                            mo.setCascadeType(Short.valueOf(output.getPartValue("cascadetype")));
                            mo.setAggType((short) 1);
                            if (1 == cascadeTypeValue) {
                                int neStatus = Integer.parseInt(output.getPartValue("nestatus"));
                                mo.setNERole((short) neStatus);

                                if (TEPLAMoDataMgr.MAIN_NE == neStatus) {
                                    String nbneslotids = output.getPartValue("nbneslotids");
                                    String nbneports = output.getPartValue("lcneports");

                                    mo.setCascadePort(TERtnPlaUtil.getPortString(nbneslotids, nbneports));
                                } else {
                                    String lcneslotids = output.getPartValue("lcneslotids");
                                    String lcneports = output.getPartValue("lcneports");
                                    mo.setCascadePort(TERtnPlaUtil.getPortString(lcneslotids, lcneports));
                                }
                            }
                        }
                        
                        // 主口槽位
                        String mainSlotId = output.getPartValue("mainslotid");
                        // 主口端口
                        String mainPortId = output.getPartValue("mainportid");
                        
                        mo.setGroupID(groupId);
                        
                        mo.setMajorPort(mainSlotId + "-" + mainPortId);
                        
                        // 成员槽位
                        int slaveNum = 0;
                        if (null != output.getPartValue("slaveportnum")) {
                            slaveNum = Integer.parseInt(output.getPartValue("slaveportnum"));
                            String slaveSlotIds = output.getPartValue("slaveslotids");
                            String slaveObjs = TERtnPlaUtil.decodeSlaveObjs(slaveNum, slaveSlotIds);
                            mo.setLagSlavePortList(slaveObjs);
                        }
                        
                        // Both the list and the index hold the record, so later replies in the
                        // batch enrich the same object that is returned.
                        moList.add(mo);
                        tmpMoList.put(groupId, mo);
                    }
                }
            } else if (QUERY_CMD_EPLA_RTN900.equals(operation.getName())
                || CREATE_CMD_EPLA_RTNSMART.equals(operation.getName())) {
                // This branch also matches the RTNSMART create-command name and reads those
                // replies with the RTN900 layout.
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        mo = new TEPTNPLAGroupMOPO();
                        
                        // 聚合组ID
                        int groupId = Integer.parseInt(output.getPartValue("ggroupid"));
                        
                        // Both ggroupid and nestatus are required here.
                        int neStatus = Integer.parseInt(output.getPartValue("nestatus"));

                        if (null != output.getPartValue("ggrouptype")) {
                            mo.setGroupType(Integer.valueOf(output.getPartValue("ggrouptype")));
                        }
                        
                        if (null != output.getPartValue("protecttype")) {
                            // 保护组类型
                            mo.setProtectType(Short.valueOf(output.getPartValue("protecttype")));
                        }

                        mo.setNERole((short) neStatus);
                        mo.setAggType((short) 1);

                        if (null != output.getPartValue("conport")) {
                            mo.setCascadeType((short) 1);
                            mo.setCascadePort(output.getPartValue("conport"));
                        } 

                        // 成员/主口槽位
                        String slotId = output.getPartValue("ifslotid");
                        // 成员/主口端口
                        String portId = output.getPartValue("ifportid");

                        // Same placement rule as the create path: role 0 fills the slave list, and
                        // any other role fills the major port.
                        if (TEPLAMoDataMgr.SLAVE_NE == neStatus) {
                            mo.setLagSlavePortList(slotId + "-" + portId);
                        } else {
                            mo.setMajorPort(slotId + "-" + portId);
                        }
                        
                        mo.setGroupID(groupId);
                        moList.add(mo);
                        tmpMoList.put(groupId, mo);
                    }
                    
                }
                
            } else if ((QUERY_SLAVE_CMD_EPLA.equals(operation.getName()))) {
                // These holders are declared per branch, so they start empty for each operation.
                // Within one operation they keep the values of the last successful output.
                String mainneid = null;
                String mainneslotid = null;
                String mainneportid = null;
                String slaveneid = null;
                int slaveslotid = 0;
                int slaveport = 0;
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        mainneid = output.getPartValue("mainneid");
                        mainneslotid = output.getPartValue("mainneslotid");
                        mainneportid = output.getPartValue("mainneportid");
                        
                        // slaveneids is read as slavenenum back-to-back records of
                        // SLAVE_INFO_LENGTH characters and must be at least slavenenum * 22 long,
                        // or substring throws. Each pass overwrites the slave fields, so they end
                        // up describing the last record; with slavenenum 2, that is characters 22
                        // to 43.
                        int slavenenum = Integer.parseInt(output.getPartValue("slavenenum"));
                        if (slavenenum != 0) {
                            String slavesloidsPar = output.getPartValue("slaveneids");
                            for (int j = 1; j <= slavenenum; j++) {
                                String eatchRowDate = slavesloidsPar.substring((j - 1)
                                    * TEPLAMoDataMgr.SLAVE_INFO_LENGTH, j * TEPLAMoDataMgr.SLAVE_INFO_LENGTH);
                                slaveneid = TEPLAMoDataMgr.convertSlaveNeID(eatchRowDate);
                                slaveslotid = Integer.parseInt(
                                    TEPLAMoDataMgr.convertSlaveSlot(eatchRowDate), 16);
                                slaveport = Integer.parseInt(TEPLAMoDataMgr.convertSlavePort(eatchRowDate), 16);
                            }
                        }
                        // The reply is applied only if an earlier group query produced this group
                        // ID; otherwise it is dropped.
                        mo = tmpMoList.get(Integer.parseInt(output.getPartValue("ggroupid")));
                        if (null != mo) {
                            
                            // A main-NE group takes its peer ID and slave port from the slave
                            // record, and any other role takes them from the main-NE parts. For a
                            // main NE with slavenenum 0, slaveneid stays null and Integer.parseInt
                            // throws.
                            int neStatus = mo.getNERole();
                            if (TEPLAMoDataMgr.MAIN_NE == neStatus) {
                                // A record starting "00000012000A0003" gives peer ID 12 and slave
                                // list "10-3". The NE ID is parsed as decimal, while slot "000A"
                                // and port "03" are parsed as hexadecimal.
                                mo.setPeerNEPhysicalID(Integer.parseInt(slaveneid));
                                mo.setLagSlavePortList(slaveslotid + "-" + slaveport);
                            } else {
                                mo.setPeerNEPhysicalID(Integer.parseInt(mainneid));
                                mo.setMajorPort(mainneslotid + "-" + mainneportid);
                            }
                            
                        }
                    }
                }
            } else if ((QUERY_SLAVE_CMD_EPLA_RTN900.equals(operation.getName()))) {
                // Same handling as the EPLA slave-status branch, applied to RTN900 slave-status
                // replies.
                String mainneid = null;
                String mainneslotid = null;
                String mainneportid = null;
                String slaveneid = null;
                int slaveslotid = 0;
                int slaveport = 0;
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        mainneid = output.getPartValue("mainneid");
                        mainneslotid = output.getPartValue("mainneslotid");
                        mainneportid = output.getPartValue("mainneportid");
                        
                        int slavenenum = Integer.parseInt(output.getPartValue("slavenenum"));
                        if (slavenenum != 0) {
                            String slavesloidsPar = output.getPartValue("slaveneids");
                            for (int j = 1; j <= slavenenum; j++) {
                                String eatchRowDate = slavesloidsPar.substring((j - 1)
                                    * TEPLAMoDataMgr.SLAVE_INFO_LENGTH, j * TEPLAMoDataMgr.SLAVE_INFO_LENGTH);
                                slaveneid = TEPLAMoDataMgr.convertSlaveNeID(eatchRowDate);
                                slaveslotid = Integer.parseInt(
                                    TEPLAMoDataMgr.convertSlaveSlot(eatchRowDate), 16);
                                slaveport = Integer.parseInt(TEPLAMoDataMgr.convertSlavePort(eatchRowDate), 16);
                            }
                        }
                        // As above, a group ID that is not in the index drops this reply.
                        mo = tmpMoList.get(Integer.parseInt(output.getPartValue("ggroupid")));
                        if (null != mo) {

                            int neStatus = mo.getNERole();
                            if (TEPLAMoDataMgr.MAIN_NE == neStatus) {
                                mo.setPeerNEPhysicalID(Integer.parseInt(slaveneid));
                                mo.setLagSlavePortList(slaveslotid + "-" + slaveport);
                            } else {
                                mo.setPeerNEPhysicalID(Integer.parseInt(mainneid));
                                mo.setMajorPort(mainneslotid + "-" + mainneportid);
                            }

                        }
                    }
                }
            } else if (QUERY_CMD_EPLA_SLAVE.equals(operation.getName())) {
                // Member-map rows may add groups that no group query returned; fillEplaSlaveMO
                // appends those to moList itself.
                TEPLAMoDataMgr.fillEplaSlaveMO(tmpMoList, operation, moList);
            } else if ((QUERY_NBEPLA_NESTATUS.equals(operation.getName()))) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    // Only indexed groups are updated, and they always get aggregation type 1.
                    // When nestatus is present, cascade is turned on and the NE role is set; when
                    // it is absent, cascade is turned off and the role is left unchanged.
                    if (output.getFault()[0].getCode().equals("0")) {
                        mo = tmpMoList.get(Integer.parseInt(output.getPartValue("ggroupid")));
                        if (null != mo) {
                            mo.setAggType((short) 1);
                            if (null != output.getPartValue("nestatus")) {
                                mo.setCascadeType((short) 1);
                                int neStatus = Integer.parseInt(output.getPartValue("nestatus"));
                                mo.setNERole((short) neStatus);
                            }else{
                                mo.setCascadeType((short) 0);
                            }

                        }
                    }
                }
            }

        }
        return moList;
    }
    
    /**
     * Merges EPLA member-map rows into the indexed groups. For an unindexed group, the first row
     * creates a record with aggregation type 0, NE role 1 and the member slot and port as major
     * port, and puts it into the index so later rows of that group reuse it. Every successful row
     * then adds its service port to the group's slave list. At the end, each distinct group ID
     * seen is appended once to moList, in HashSet iteration order rather than reply order.
     */
    private static void fillEplaSlaveMO(final Map<Integer, TEPTNPLAGroupMOPO> moListMap,
        final Operation operation, final List<TEPTNPLAGroupMOPO> moList) {
        TEPTNPLAGroupMOPO mo = null;
        Set<Integer> tmpIDList = new HashSet<Integer>();
        for (int i = 0; i < operation.getOutput().length; i++) {
            Output output = operation.getOutput()[i];
            if (output.getFault()[0].getCode().equals("0")) {
                // 聚合组ID
                int groupId = Integer.parseInt(output.getPartValue("ggroupid"));
                
                // The ID is recorded even when the group comes from the index, so every group
                // named in this reply is appended at the end, including ones an earlier group
                // query already put in moList.
                tmpIDList.add(groupId);
                mo = moListMap.get(groupId);
                
                if (mo == null) {
                    mo = new TEPTNPLAGroupMOPO();
                    mo.setGroupID(groupId);
                    
                    // ggrouptype is required for a new record; Integer.valueOf throws when it is
                    // missing.
                    mo.setGroupType(Integer.valueOf(output.getPartValue("ggrouptype")));
                    
                    mo.setAggType((short) 0);
                    mo.setNERole((short) 1);

                    // 成员口槽位
                    String slotId = output.getPartValue("memberslot");
                    // 成员口端口
                    String portId = output.getPartValue("memberport");
                    mo.setMajorPort(slotId + "-" + portId);
                }
                
                // 业务口槽位口
                String serviceslot = output.getPartValue("serviceslot");
                String serviceport = output.getPartValue("serviceport");
                String salvePortList = mo.getLagSlavePortList();
                // Service ports accumulate as a comma-separated list, for example "3-1,3-2". A
                // port is skipped when its "slot-port" text already equals an entry of the list.
                if (TEStringUtils.isEmpty(salvePortList)) {
                    mo.setLagSlavePortList(serviceslot + "-" + serviceport);
                } else if (!Arrays.asList(salvePortList.split(",")).contains(
                    serviceslot + "-" + serviceport)) {
                    mo.setLagSlavePortList(salvePortList + "," + serviceslot + "-" + serviceport);
                }
                // For a new record, this put lets the next row of the same group find it. For an
                // indexed record, it stores the same object again.
                moListMap.put(groupId, mo);
            }
        }
        
        for (Integer idObj : tmpIDList) {
            mo = moListMap.get(idObj);
            if (mo != null) {
                moList.add(mo);
            }
        }
    }

    

    /**
     * 查询PLA信息<BR/>
     *
     * @param neID
     * @return 错误码
     */
    public static int uploadPLA(final int neID) {
        // Queries the NE's PLA groups, then queries standby ports once per returned group row,
        // inspecting only the error codes of those replies. Failures are logged rather than
        // thrown. Afterwards, the SEPLA slave data is queried when the NE supports it.
        Datainterface outputData = TERtnPlaUtil.queryPLAData(neID);
        int errorCode = -1;
        // A null reply, or one without an error message, counts as failure code 1090646019.
        if (outputData != null && outputData.getErrorMessage() != null) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        } else {
            errorCode = 1090646019;
            LOGGER.error("TEPLAMoDataMgr.uploadPLA outputData has null information.");
            
        }
        // The else branch runs only with errorCode 0, which only a non-null outputData can
        // produce.
        if (0 != errorCode) {
            String tipStr = "Query NE PLA sloltid from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            
            LOGGER.error(tipStr);
        } else if (null != outputData.getBussinessParams()
            && outputData.getBussinessParams().getRowParamsCount() > 0) {
            // count tallies the rows whose standby-port reply was null or had no error message.
            int count = 0;
            
            List<String> errList = new ArrayList<String>(outputData.getBussinessParams()
                .getRowParamsCount());
            int len = outputData.getBussinessParams().getRowParamsCount();
            
            for (int i = 0; i < len; i++) {
                
                RowParams vRowParams = outputData.getBussinessParams().getRowParams(i);
                
                // A missing or empty ggroupid or cascadetype defaults to 0 or -1 before being
                // passed to the standby-port query.
                int ggroupID = 0;
                int cascadeType = -1;
                
                Param ggroupIDParam = vRowParams.getParam("ggroupid");
                if ((null != ggroupIDParam) && (null != ggroupIDParam.getValue())
                    && !"".equals(ggroupIDParam.getValue())) {
                    ggroupID = Integer.parseInt(ggroupIDParam.getValue());
                }
                
                Param cascadeTypeParam = vRowParams.getParam("cascadetype");
                if ((null != cascadeTypeParam) && (null != cascadeTypeParam.getValue())
                    && !"".equals(cascadeTypeParam.getValue())) {
                    cascadeType = Integer.parseInt(cascadeTypeParam.getValue());
                }
                
                // Each group row costs one more NE query, so the number of standby-port queries
                // equals the row count.
                Datainterface slaveOutputData = TERtnPlaUtil.getStandbyPortList(neID, ggroupID,
                    cascadeType);
                // A nonzero top-level code is replaced by the first row's first row error when
                // that error is itself nonzero. With top code 7 and a row error of 12, 12 is
                // recorded; with a row error of 0, 7 is kept.
                if ((null != slaveOutputData) && (null != slaveOutputData.getErrorMessage())) {
                    errorCode = Integer.parseInt(slaveOutputData.getErrorMessage().getErrorcode());
                    if (0 != errorCode) {
                        RowParams[] rowsParams = slaveOutputData.getBussinessParams().getRowParams();
                        if (rowsParams.length > 0 && rowsParams[0].getRowErrorsCount() > 0) {
                            RowErrors errorData = rowsParams[0].getRowErrors(0);
                            if (0 != Integer.parseInt(errorData.getErrorMessage()
                                .getErrorcode())) {
                                errorCode = Integer.parseInt(errorData.getErrorMessage()
                                    .getErrorcode());
                            }
                        }
                    }
                    
                } else {
                    errorCode = 1090646019;
                    count = count + 1;
                }
                
                // errorCode is overwritten on every row, so after the loop it holds the last row's
                // code. Rows with codes 0, 12 and 0 make the method return 0, while the 12 is
                // still logged.
                if (0 != errorCode) {
                    String tipStr = String.format("[neID:%d, errCode:%d]", neID, errorCode);
                    errList.add(tipStr);
                }
            }
            if (count >= 1) {
                LOGGER.error("TEPLAMoDataMgr.uploadPLA.getSlavePort outputData has null information. Count=={}",
                    count);
                
            }
            // All per-group failures go into one log line, each formatted as "[neID:n,
            // errCode:c]".
            if (!errList.isEmpty()) {
                String tipStr = "Query NE PLA SlavePort from ne fail! " + errList;
                LOGGER.error(tipStr);
            }
        }
        // The SEPLA slave query runs whenever the NE supports it, whatever the earlier codes were,
        // and its outcome does not change the returned code.
        if (TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_PLA",
                "PLA_SUPPORT_SEPLA_SLAVE")) {
            TERtnPlaUtil.querySalveSEPLAData(neID);
        }
        return errorCode;
    }
    
    /**
     * 获取PLA的Group信息<BR/>
     *
     * @param container
     * @param plaGroupID
     * @return 匹配的聚合组，未找到时为null
     */
    public static TEPTNPLAGroupMOPO getPTNLagGroupMO(final TEPTNPLAContainerMOPO container,
        final int plaGroupID) {
        
        // Scans the container's groups linearly and returns the first one with a matching ID. The
        // container must not be null; a null group set or no match returns null.
        Set<TEPTNPLAGroupMOPO> plaGroupList = container.getGroupList();
        if (null == plaGroupList) {
            return null;
        }
        
        for (TEPTNPLAGroupMOPO pla : plaGroupList) {
            if (pla.getGroupID() == plaGroupID) {
                return pla;
            }
        }
        return null;
    }

    /**
     * Applies slave-status replies to one group record that is already loaded. For each EPLA or
     * RTN900 slave-status operation, the successful outputs are read as in getDBMOFromOperOutput,
     * and the record's peer ID and port are then set according to its NE role. The holders live
     * outside the operation loop, so an operation with no successful output reuses the previous
     * operation's values. If no values have been seen yet, the null ID makes Integer.parseInt
     * throw.
     */
    public static void updateMOByOperation(final TEPTNPLAGroupMOPO queryMO,
            final List<Operation> operations) {
        String mainneid = null;
        String mainneslotid = null;
        String mainneportid = null;
        String slaveneid = null;
        int slaveslotid = 0;
        int slaveport = 0;
        for (Operation operation : operations) {
            if (QUERY_SLAVE_CMD_EPLA.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        mainneid = output.getPartValue("mainneid");
                        mainneslotid = output.getPartValue("mainneslotid");
                        mainneportid = output.getPartValue("mainneportid");

                        int slavenenum = Integer.parseInt(output.getPartValue("slavenenum"));
                        if (slavenenum != 0) {
                            String slavesloidsPar = output.getPartValue("slaveneids");
                            for (int j = 1; j <= slavenenum; j++) {
                                String eatchRowDate = slavesloidsPar.substring((j - 1)
                                        * TEPLAMoDataMgr.SLAVE_INFO_LENGTH, j * TEPLAMoDataMgr.SLAVE_INFO_LENGTH);
                                slaveneid = TEPLAMoDataMgr.convertSlaveNeID(eatchRowDate);
                                slaveslotid = Integer.parseInt(TEPLAMoDataMgr.convertSlaveSlot(eatchRowDate), 16);
                                slaveport = Integer.parseInt(TEPLAMoDataMgr.convertSlavePort(eatchRowDate), 16);
                            }
                        }
                    }
                }

                // The record is updated once per operation, after all its outputs, so with several
                // outputs only the last one's values reach queryMO.
                int neStatus = queryMO.getNERole();
                if (TEPLAMoDataMgr.MAIN_NE == neStatus) {
                    queryMO.setPeerNEPhysicalID(Integer.parseInt(slaveneid));
                    queryMO.setLagSlavePortList(slaveslotid + "-" + slaveport);
                } else {
                    queryMO.setPeerNEPhysicalID(Integer.parseInt(mainneid));
                    queryMO.setMajorPort(mainneslotid + "-" + mainneportid);
                }
            } else if ((QUERY_SLAVE_CMD_EPLA_RTN900.equals(operation.getName()))) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        mainneid = output.getPartValue("mainneid");
                        mainneslotid = output.getPartValue("mainneslotid");
                        mainneportid = output.getPartValue("mainneportid");

                        int slavenenum = Integer.parseInt(output.getPartValue("slavenenum"));
                        if (slavenenum != 0) {
                            String slavesloidsPar = output.getPartValue("slaveneids");
                            for (int j = 1; j <= slavenenum; j++) {
                                String eatchRowDate = slavesloidsPar.substring((j - 1)
                                        * TEPLAMoDataMgr.SLAVE_INFO_LENGTH, j * TEPLAMoDataMgr.SLAVE_INFO_LENGTH);
                                slaveneid = TEPLAMoDataMgr.convertSlaveNeID(eatchRowDate);
                                slaveslotid = Integer.parseInt(TEPLAMoDataMgr.convertSlaveSlot(eatchRowDate), 16);
                                slaveport = Integer.parseInt(TEPLAMoDataMgr.convertSlavePort(eatchRowDate), 16);
                            }
                        }
                    }
                }

                int neStatus = queryMO.getNERole();
                if (TEPLAMoDataMgr.MAIN_NE == neStatus) {
                    queryMO.setPeerNEPhysicalID(Integer.parseInt(slaveneid));
                    queryMO.setLagSlavePortList(slaveslotid + "-" + slaveport);
                } else {
                    queryMO.setPeerNEPhysicalID(Integer.parseInt(mainneid));
                    queryMO.setMajorPort(mainneslotid + "-" + mainneportid);
                }
            }
        }
    }
    
    /**
     * Returns characters 0 to 7 of a slave record; callers parse them as a decimal NE ID.
     */
    private static String convertSlaveNeID(final String arr) {
        
        String slaveneid = arr.substring(0, 8);//从头截取8个字符
        
        return slaveneid;
    }
    
    /**
     * Returns characters 8 to 11; callers parse them as a hexadecimal slot, so "000A" becomes 10.
     */
    private static String convertSlaveSlot(final String arr) {
        
        String slaveslot = arr.substring(8, 12);//从第8位开始截取4个字符，为slot
        
        return slaveslot;
    }
    
    /**
     * Returns characters 14 and 15, which callers parse as a hexadecimal port. Characters 12, 13
     * and 16 onward of the 22-character record are not read.
     */
    private static String convertSlavePort(final String arr) {
        
        String slaveslot = arr.substring(14, 16);//从14位开始截取2位
        
        return slaveslot;
    }
}
