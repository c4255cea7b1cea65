/*
 * Static helpers that move port protection group (OPPG) data between the NMS model
 * TEWDMPortProtectionGroup and network elements, along two routes. For transmission-managed NEs,
 * requests are built as ASN.1 structures, mostly through fillRequestToCreateAsn. They are sent
 * with TEASN1CommMgr to a process pair made from TRANS_NEMGR_PROCID and the NE's process from
 * getNeProcID, and answers are folded back by getSpecFromRsp and convertAsnToEms. For V8 NEs,
 * batches of named Operations go through TENECommMgr and fillOppgList merges their outputs per
 * group id; the group-type operation must be handled before the board-pair one. Other helpers
 * resolve NE names, physical and logical ids, and free board ports for new groups.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnGetObjNameReq;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnGetObjNameRsp;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnObjName;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNeNameReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNeNameRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNeName;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNESubrackInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNESubrackInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.t2kinterface.TEDBConnMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.necoordinator.SPParameter;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.TEAvailableResForOPPG;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.hibernate.TEAllNeUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TEInteV8NEListServiceImpl;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGIDListReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGIDListRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPG;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGAlarmEvent;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGAlarmEventList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMapList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGError;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGPortID;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGSource;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnQueryOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnSwitchOPPGReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static, so the class is used without instances and keeps no state beyond its
 * constant tables and logger.
 */
public class TEOppgUtil {
    /* 盘内保护 */
    public final static int PROTECTION_TYPE_INTRABOARD = 1;

    /* 客户侧保护 */
    public final static int PROTECTION_TYPE_CLIENT = 3;

    /* 端口模式非法 */
    public final static int PORT_MODE_INVALID = -1;

    /* 端口模式为客户端 */
    public final static int PORT_MODE_CLIENTMODE = 1;

    /* 端口模式为线路侧 */
    public final static int PORT_MODE_LINEMODE = 2;
    
    /* 保护单元中工作单元标志 */
    public final static int WORKINGUNIT = 2;
    
    /* 保护单元中保护单元标志 */
    public final static int PROTECTIONUNIT = 1;
    
    /**
     * Command code for the subrack query in getTTPFromTransNe; the other command codes in this
     * class are written inline at each sendCommand call.
     */
    public final static int TECMDCODE_GET_SUBSHELF = 2621924;
    
    /**
     * Values of the device workingPath field, used as the outer cases of transferSwitchState;
     * getSpecFromRsp also compares switchState against the 255 value.
     */
    private final static int OPPG_WORKINGPATH_WORKUNIT = 1; // 当前工作路径为工作单元
    private final static int OPPG_WORKINGPATH_PROTECTUNIT = 0; // 当前工作路径为保护单元
    private final static int OPPG_WORKINGPATH_WILLSTART = 255; // 保护组将要被启动 
    
    /**
     * Per-unit switch states reported by the device. transferSwitchState maps them, together with
     * the working path, onto the OPPG_SWITCHSTATE_* codes stored in the spec, and 255 makes
     * getSpecFromRsp keep the old channel state.
     */
    private final static int OPPG_PP_GSS_IDLE = 0; // 空闲
    private final static int OPPG_PP_GSS_LOCK = 1; // 锁定
    private final static int OPPG_PP_GSS_FORCESWITCHTOWORK = 2; // 强制工作
    private final static int OPPG_PP_GSS_FORCESWITCHTOBACK = 3; // 强制保护
    private final static int OPPG_PP_GSS_MANSWITCHTOWORK = 4; // 人工工作
    private final static int OPPG_PP_GSS_MANSWITCHTOBACK = 5; // 人工保护
    private final static int OPPG_PP_GSS_WTR = 6; // 等待恢复
    private final static int OPPG_PP_GSS_AUTOSWITCH = 7; // 自动倒换
    private final static int OPPG_PP_GSS_PROTOCOLWILLSTART = 9;  // 即将执行协议倒换
    private final static int OPPG_PP_GSS_IDLE_BACK = 10; // 从人工状态返回至空闲
    private final static int OPPG_PP_GSS_SD = 11; // 信号劣化
    private final static int OPPG_PP_GSS_SF = 12; // 信号失效
    private final static int OPPG_PP_GSS_UNKNOWN = 255; // 未知状态
    
    /**
     * Switch-request codes written to TEAttrsSpec.setSwitchRequest. They use a separate numbering
     * from the device states above, so for example device state 7 (auto switch) becomes 4.
     */
    private final static int OPPG_SWITCHSTATE_IDLE = 0; // 空闲
    private final static int OPPG_SWITCHSTATE_AUTOSWITCH = 4; // 自动倒换
    private final static int OPPG_SWITCHSTATE_WTRRESTORE = 5; // 等待恢复
    private final static int OPPG_SWITCHSTATE_MANSWITCH = 7; // 人工倒换
    private final static int OPPG_SWITCHSTATE_SDSWITCH = 9; // SD
    private final static int OPPG_SWITCHSTATE_SFSWITCH = 12; // SF
    private final static int OPPG_SWITCHSTATE_FORCESWITCH = 14; // 强制倒换
    private final static int OPPG_SWITCHSTATE_LOCK = 15; // 锁定
    
    /* 保护组单元为工作单元 */
    public final static int ASN_UNIT_WORK = 1;
    
    /* 保护组单元为保护单元 */
    public final static int ASN_UNIT_PCT = 0;
    
    /* 保护组单元为控制单元 */
    public final static int ASN_UNIT_CTR = 2;
    
    // 对应V8的PPGType参数,保护单元保护
    public static final int PROTECTGROUPUNIT = 1;
    
    // 对应V8的PPGType参数,工作单元保护
    public static final int WROTECTGROUPUNIT = 2;
    
    // 对应V8的PPGType参数,控制单元保护
    public static final int CROTECTGROUPUNIT = 3;

    // 当前NE不可用时显示为未知
    public static final String UNKNOWN_NENAME = "UNKNOWN";
    
    // 创建方式：手工创建
    public static final int CREATE_MANNUALLY = 0;

    public static final int CREATE_OSN = 1;
    
    // 支持OPPG的网元类型
    private static final Set<Integer> SURPPORT_OPPG_NETYPE = new HashSet<Integer>();

    static {
        // NE type ids accepted by isSurpportOppg; getAllTransNeIDs leaves out NEs whose type, as
        // found by getAllTransNeTypes, is not in this set.
        SURPPORT_OPPG_NETYPE.add(1907);
        SURPPORT_OPPG_NETYPE.add(1915);
        SURPPORT_OPPG_NETYPE.add(1992);
        SURPPORT_OPPG_NETYPE.add(1993);
        SURPPORT_OPPG_NETYPE.add(1921);
        SURPPORT_OPPG_NETYPE.add(1922);
        SURPPORT_OPPG_NETYPE.add(1981);
        SURPPORT_OPPG_NETYPE.add(1994);
        SURPPORT_OPPG_NETYPE.add(2013);
        SURPPORT_OPPG_NETYPE.add(2014);
        SURPPORT_OPPG_NETYPE.add(1967);
        SURPPORT_OPPG_NETYPE.add(1986);
        SURPPORT_OPPG_NETYPE.add(1966);
        SURPPORT_OPPG_NETYPE.add(1973);
        SURPPORT_OPPG_NETYPE.add(1984);
        SURPPORT_OPPG_NETYPE.add(1989);
        SURPPORT_OPPG_NETYPE.add(1964);
        SURPPORT_OPPG_NETYPE.add(2046);
        SURPPORT_OPPG_NETYPE.add(1897);
        SURPPORT_OPPG_NETYPE.add(1896);
    }

    /* 传输网管的进程号 */
    public final static int TRANS_NEMGR_PROCID = 4025;
    /**
     * getStackTrace()[1] is the frame running this static initializer, so the logger is named
     * after this class.
     */
    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());
    
    /**
     * 根据网元ID，获取网元名称，先在V8查找，不到再在传输设备查找
     */
    public static String getNeNameFromV8AndTrans(int neId) {
        // A null from the V8 configuration data means the NE is not held there, so the name is
        // asked for on the transmission side, where a miss gives UNKNOWN_NENAME rather than null.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = mgr.getNE(neId);
        String neName = null;
        if (neObj == null) {
            // 如果V8没有，看看传输设备是不是有
            neName = findNeNameFromTrans(neId);
        }
        else {
            neName = neObj.getNEName();
        }
        return neName;
    }
    
    /**
     * 根据网元ID，获取网元名称
     */
    public static String getNeNameFromV8(int neId) {
        // Reads only the V8 configuration data; unlike getNeNameFromV8AndTrans there is no
        // fallback, so the NE must be known there.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = mgr.getNE(neId);
        String neName = neObj.getNEName();
        return neName;
    }
    
    private static String findNeNameFromTrans(int neid) {
        // getTransNeName gives a failed result or a null name when the transmission side does not
        // answer or does not know the NE; both become UNKNOWN_NENAME, so this method returns a
        // displayable string.
        Result<String> neNameRes = getTransNeName(neid);
        String neName;
        //如果传输端不存在，则显示为未知
        if (!neNameRes.isSucess() || neNameRes.getResultObj() == null) {
            neName = UNKNOWN_NENAME;
        } else {
            neName = ((String) neNameRes.getResultObj());
        }
        return neName;
    }
    
    /**
     * Asks the transmission NE manager for the boards and ports on this NE that can carry a group,
     * with user id 0. A send failure and a device-reported failure both collapse to error code 2
     * with no list. On success the raw source list is filtered by handleOPPGSourceRsp.
     */
    public static Result<List<TEAvailableResForOPPG>> getAvailResFromTrans(int neid) {
        AsnGetOPPGSourceReq req = new AsnGetOPPGSourceReq();
        req.userID = BigInteger.ZERO;
        req.neID = BigInteger.valueOf(neid);
        AsnGetOPPGSourceRsp rsp = new AsnGetOPPGSourceRsp();
        
        // The target process is the pair (TRANS_NEMGR_PROCID, NE process id). getNeProcID returns
        // 0 when the NE has no instance, and each char cast keeps only the low 16 bits of its
        // value.
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        // sendCommand fills rsp in place and returns 0 when the exchange itself worked; the
        // device's own verdict is then read from the response.
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, 2105786);
        Result<List<TEAvailableResForOPPG>> result = new Result<>();
        if (0 != asnResult) {
            result.setErrcode(2);
            return result;
        }
        // The list is built only when the device also reports success; the response is not read
        // after a failed send.
        if (!rsp.result.isSuccess) {
            result.setErrcode(2);
            return result;
        }
        List<TEAvailableResForOPPG> res = handleOPPGSourceRsp(neid, rsp);
        result.setErrcode(0);
        result.setResultObj(res);
        return result;
    }
    
    /**
     * 在传输查询OPPG的属性
     */
    public static Result<TEWDMPortProtectionGroup> queryOneOPPGAttrsFromTrans(int neid,
            TEWDMPortProtectionGroup ppgSample, Map<String, Integer> errorCodeMap) {
        // The query reuses the create request structure, filled from the sample group, and is sent
        // under a command code different from create, modify and delete. The result's error code
        // starts as the send result, so a send failure returns at once with no group.
        AsnCreateCSOPPGReq req = new AsnCreateCSOPPGReq();
        fillRequestToCreateAsn(req, neid, ppgSample);
        AsnCreateCSOPPGRsp rsp = new AsnCreateCSOPPGRsp();
        
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2171607);
        Result<TEWDMPortProtectionGroup> result = new Result<>(asnResult);
        if (0 != asnResult) {
            return result;
        }
        if (!rsp.errCode.isSuccess) {
            // A device-level refusal returns the device retCode and no group.
            result.setErrcode(rsp.errCode.retCode.intValue());
            return result;
        }
        // The result is built on a clone of the sample. Delay times are copied by group type: type
        // 1 takes the work and protect delays, type 3 takes the detect delay as the control-unit
        // delay, and other types take none.
        TEWDMPortProtectionGroup ppg = (TEWDMPortProtectionGroup) ppgSample.clone();
        if (1 == ppg.getPgType()) {
            ppg.setWorkUnitDelayTime(rsp.oppg.workUnitDelayTime.intValue());
            ppg.setPctUnitDelayTime(rsp.oppg.protectUnitDelayTime.intValue());
        } else if (3 == ppg.getPgType()) {
            ppg.setCtrlUnitDelayTime(rsp.oppg.detectUnitDelayTime.intValue());
        }
        // Optional response fields are copied only when present, so the clone keeps the sample's
        // values for absent ones.
        if (rsp.oppg.restoreMode != null) {
            ppg.setRestoreMode(rsp.oppg.restoreMode.intValue());
        }
        if (rsp.oppg.wtrTime != null) {
            ppg.setWtrTime(rsp.oppg.wtrTime.intValue());
        }
        if (rsp.oppg.switchMode != null) {
            ppg.setSwitchMode(rsp.oppg.switchMode.intValue());
        }
        if (rsp.oppg.isosnpg != null) {
            ppg.setIsosnflag(rsp.oppg.isosnpg.intValue());
        }
        if (rsp.oppg.sdFlag != null) {
            ppg.setSdFlag(rsp.oppg.sdFlag.intValue());
        }
        // getSpecFromRsp also writes into rsp.oppg, refilling its SD/SF event lists from the
        // sample's spec when the device returned none of a kind.
        ppg.setSpec(getSpecFromRsp(ppg, rsp.oppg));
        result.setResultObj(ppg);
        
        if (rsp.oppg.errorList == null) {
            // 没有设备命令错误则只剩下EMS命令错误,如果ErrorCodeMap为空，
            // 则说明V8网元和传输所有命令都成功 
            return result;
        }
        // 统计设备侧执行命令返回错误列表
        Iterator<?> it = rsp.oppg.errorList.iterator();
        
        // Each failed device command is recorded under its attribute string, so a later failure
        // for the same attribute overwrites an earlier one; errorCodeMap must be non-null whenever
        // the device returns an error list.
        while (it.hasNext()) {
            AsnOPPGError ae = (AsnOPPGError) it.next();
            if (!ae.errCode.isSuccess) {
                errorCodeMap.put(new String(ae.attrStr), ae.errCode.retCode.intValue());
            }
        }

        return result;
    }
    
    /**
     * 在传输查询OPPG
     */
    public static Result<Map<TEWDMPortProtectionGroup, AsnOPPG>> queryAsnOPPGFromTrans(int neid,
            TEWDMPortProtectionGroup ppgSample, Map<String, Integer> errorCodeMap) {
        // Same query and field copying as queryOneOPPGAttrsFromTrans, but the result maps the
        // filled clone to the raw AsnOPPG, so callers also get device fields the model does not
        // hold. Unlike that method, failures still return a one-entry map keyed by the unmodified
        // sample.
        AsnCreateCSOPPGReq req = new AsnCreateCSOPPGReq();
        fillRequestToCreateAsn(req, neid, ppgSample);
        AsnCreateCSOPPGRsp rsp = new AsnCreateCSOPPGRsp();
        
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2171607);
        Result<Map<TEWDMPortProtectionGroup, AsnOPPG>> result = new Result<>(asnResult);
        if (0 == asnResult) {
            if (rsp.errCode.isSuccess) {
                // 如果操作成功,把查询的内容,填入ppg,返回
                TEWDMPortProtectionGroup ppg = (TEWDMPortProtectionGroup) ppgSample
                        .clone();
                if (1 == ppg
                        .getPgType()) {
                    ppg.setWorkUnitDelayTime(rsp.oppg.workUnitDelayTime.intValue());
                    ppg.setPctUnitDelayTime(rsp.oppg.protectUnitDelayTime.intValue());
                } else if (3 == ppg
                        .getPgType()) {
                    ppg.setCtrlUnitDelayTime(rsp.oppg.detectUnitDelayTime.intValue());
                }
                if (rsp.oppg.restoreMode != null) {
                    ppg.setRestoreMode(rsp.oppg.restoreMode.intValue());
                }
                if (rsp.oppg.wtrTime != null) {
                    ppg.setWtrTime(rsp.oppg.wtrTime.intValue());
                }
                if (rsp.oppg.switchMode != null) {
                    ppg.setSwitchMode(rsp.oppg.switchMode.intValue());
                }
                if (rsp.oppg.isosnpg != null) {
                    ppg.setIsosnflag(rsp.oppg.isosnpg.intValue());
                }
                if (rsp.oppg.sdFlag != null) {
                    ppg.setSdFlag(rsp.oppg.sdFlag.intValue());
                }
                ppg.setSpec(getSpecFromRsp(ppg, rsp.oppg));
                Map<TEWDMPortProtectionGroup, AsnOPPG> map = new HashMap<>();
                map.put(ppg, rsp.oppg);
                result.setResultObj(map);
                
                if (rsp.oppg.errorList == null) {
                    // 没有设备命令错误则只剩下EMS命令错误,如果ErrorCodeMap为空，
                    // 则说明V8网元和传输所有命令都成功 
                    return result;
                }
                // 统计设备侧执行命令返回错误列表
                Iterator<?> it = rsp.oppg.errorList.iterator();
                
                while (it.hasNext()) {
                    AsnOPPGError ae = (AsnOPPGError) it.next();
                    if (!ae.errCode.isSuccess) {
                        errorCodeMap.put(new String(ae.attrStr), ae.errCode.retCode.intValue());
                    }
                }
            } else {
                // On device refusal the raw response group is returned under the sample key with
                // its name taken from the sample (empty bytes when the sample has none), and the
                // error code becomes the device retCode.
                Map<TEWDMPortProtectionGroup, AsnOPPG> map = new HashMap<>();
                rsp.oppg.groupName = (ppgSample.getPgName() == null) ? "".getBytes()
                        : ppgSample.getPgName().getBytes();
                map.put(ppgSample, rsp.oppg);
                result.setResultObj(map);
                result.setErrcode(rsp.errCode.retCode.intValue());
                logger.warn("queryAsnOPPGFromTrans failed : {}", rsp.errCode.retCode.intValue());
            }
        } else {
            logger.error("queryAsnOPPGFromTrans asnResult:{}", asnResult);
            // On send failure the map holds the sample with a null value, and the error code is
            // the send result.
            Map<TEWDMPortProtectionGroup, AsnOPPG> map = new HashMap<>();
            map.put(ppgSample, null);
            result.setResultObj(map);
            result.setErrcode(asnResult);
        }
        return result;
    }

    /**
     * Queries one group by id through the source-query request, passing the user and mission ids,
     * and scans the returned list for the entry whose indexPGID equals the sample's. If the device
     * succeeds but no entry matches, the result keeps the send code and has no map.
     */
    public static Result<Map<TEWDMPortProtectionGroup, AsnOPPG>> queryAsonOPPGFromTrans(int neid,
            TEWDMPortProtectionGroup ppgSample, Map<String, Integer> errorCodeMap, int user, int missionID) {
        AsnGetOPPGSourceReq req = new AsnGetOPPGSourceReq();
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(user);
        // pgIDList is created only if the request left it null, and the sample's group id is then
        // appended.
        if (req.pgIDList == null) {
            req.pgIDList = new AsnIntList();
        }
        req.pgIDList.add(BigInteger.valueOf(ppgSample.getIndexPGID()));
        req.missionID = BigInteger.valueOf(missionID);
        AsnQueryOPPGRsp rsp = new AsnQueryOPPGRsp();

        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2105791);
        Result<Map<TEWDMPortProtectionGroup, AsnOPPG>> result = new Result<>(asnResult);
        if (0 == asnResult) {
            if (rsp.result.isSuccess) {
                for (Object obj : rsp.oppgList) {
                    AsnOPPG oppg = (AsnOPPG) obj;
                    if (oppg.indexPGID.equals(
                            BigInteger.valueOf(ppgSample.getIndexPGID()))) {
                        // 如果操作成功,把查询的内容,填入ppg,返回
                        TEWDMPortProtectionGroup ppg = (TEWDMPortProtectionGroup) ppgSample
                                .clone();
                        // Unlike the create-structure query, both work and protect delays are
                        // copied here whatever the group type, and the detect delay is not read.
                        ppg.setWorkUnitDelayTime(oppg.workUnitDelayTime.intValue());
                        ppg.setPctUnitDelayTime(oppg.protectUnitDelayTime.intValue());
                        if (oppg.restoreMode != null) {
                            ppg.setRestoreMode(oppg.restoreMode.intValue());
                        }
                        if (oppg.wtrTime != null) {
                            ppg.setWtrTime(oppg.wtrTime.intValue());
                        }
                        if (oppg.switchMode != null) {
                            ppg.setSwitchMode(oppg.switchMode.intValue());
                        }
                        if (oppg.isosnpg != null) {
                            ppg.setIsosnflag(oppg.isosnpg.intValue());
                        }
                        if (oppg.sdFlag != null) {
                            ppg.setSdFlag(oppg.sdFlag.intValue());
                        }
                        ppg.setSpec(getSpecFromRsp(ppg, oppg));
                        Map<TEWDMPortProtectionGroup, AsnOPPG> map = new HashMap<>();
                        map.put(ppg, oppg);
                        result.setResultObj(map);
                        
                        // 统计设备侧执行命令返回错误列表
                        if (oppg.errorList != null) {
                            Iterator<?> it = oppg.errorList.iterator();
                            
                            while (it.hasNext()) {
                                AsnOPPGError ae = (AsnOPPGError) it.next();
                                if (!ae.errCode.isSuccess) {
                                    errorCodeMap.put(new String(ae.attrStr), ae.errCode.retCode.intValue());
                                }
                            }
                        }
                    }
                }
            } else {
                // On device refusal the matching entry, if any, is returned under the sample key
                // with the sample's name; the error code is the device retCode even when nothing
                // matches.
                Map<TEWDMPortProtectionGroup, AsnOPPG> map = new HashMap<>();
                result.setErrcode(rsp.result.retCode.intValue());
                for (Object obj : rsp.oppgList) {
                    AsnOPPG oppg = (AsnOPPG) obj;
                    if (oppg.indexPGID.equals(BigInteger.valueOf(ppgSample.getIndexPGID()))) {
                        oppg.groupName = (ppgSample.getPgName() == null) ? "".getBytes()
                                : ppgSample.getPgName().getBytes();
                        map.put(ppgSample, oppg);
                        result.setResultObj(map);
                        result.setErrcode(rsp.result.retCode.intValue());
                        logger.warn("queryAsnOPPGFromTrans failed : {}", rsp.result.retCode.intValue());
                    }
                }
            }
        } else {
            logger.error("queryAsnOPPGFromTrans asnResult:{}", asnResult);
            Map<TEWDMPortProtectionGroup, AsnOPPG> map = new HashMap<>();
            map.put(ppgSample, null);
            result.setResultObj(map);
            result.setErrcode(asnResult);
        }
        return result;
    }
    
    /**
     * Sends a switch command for the group described by ppgSample, with switchCmd passed through
     * unchanged. The error code is the send result, replaced by the device retCode when the send
     * worked but the device refused.
     */
    public static Result<Integer> doSwitchOPPGToTrans(int neid, TEWDMPortProtectionGroup ppgSample, int switchCmd) {
        AsnSwitchOPPGReq req = new AsnSwitchOPPGReq();
        fillRequestToSwitchAsn(req, neid, ppgSample, switchCmd);
        AsnSingleReturn rsp = new AsnSingleReturn();
        
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2105792);
        Result<Integer> result = new Result<>(asnResult);
        // 下发成功但设备返回失败时，记录设备错误码
        if (0 == asnResult) {
            if (!rsp.isSuccess) {
                result.setErrcode(rsp.retCode.intValue());
            }
        }
        return result;
    }

    /**
     * 根据OPPG数据填充倒换请求
     */
    private static void fillRequestToSwitchAsn(AsnSwitchOPPGReq req, int neid,
            TEWDMPortProtectionGroup ppgSample, int switchCmd) {
        // A create request is filled only to reuse fillRequestToCreateAsn's group encoding; its
        // oppg is then moved into the switch request, with user id 0.
        AsnCreateCSOPPGReq createreq = new AsnCreateCSOPPGReq();
        fillRequestToCreateAsn(createreq, neid, ppgSample);
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.ZERO;
        req.oppg = createreq.oppg;
        req.switchCmd = BigInteger.valueOf(switchCmd);
    }

    /**
     * 为设备侧数据回填EMS修改的SPEC数据
     */
    private static void fillbackSpecRsp(AsnOPPGAlarmEventList eventList,
            String[] events, boolean flag) {
        // Appends one event per id string, with enableEvent 1 or 0 from flag, and keeps the
        // entries already in eventList. Ids are parsed with Integer.valueOf, so each must be a
        // decimal int.
        for ( int i = 0; i < events.length; i++ ) {
            AsnOPPGAlarmEvent ae = new AsnOPPGAlarmEvent();
            ae.alarmEventID = BigInteger.valueOf(Integer.valueOf(events[i]));
            ae.enableEvent = BigInteger.valueOf(flag ? 1 : 0);
            eventList.add(ae);
        }
    }
    
    /**
     * 填充查出的属性Spec，勾选出来的SDSF属性，网元侧查询出来的列表里非勾选的属性需要全部填充到Enable或Disable字段
     * @param oppg
     * @param asnpg ASN OPPG
     * @return OPPG的Spec属性
     */
    private static TEAttrsSpec getSpecFromRsp(TEWDMPortProtectionGroup oppg, AsnOPPG asnpg) {
        // 填spec属性
        TEAttrsSpec spec = oppg.getSpec();
        // Starts from the group's spec when it has one, so spec fields the response does not set
        // keep their values; a new spec is made only when the group has none.
        if ( spec == null ) {
            spec = new TEAttrsSpec();
        } 
        
        /************************* 填充SDSF启用和禁用属性 **************************/
        List<String> sdEnable = new ArrayList<String>();
        List<String> sdDisable = new ArrayList<String>();
        List<String> sfEnable = new ArrayList<String>();
        List<String> sfDisable = new ArrayList<String>();
        
        if ( asnpg.sdEventList != null ) {
            for (Object o : asnpg.sdEventList) {
                AsnOPPGAlarmEvent aoe = (AsnOPPGAlarmEvent) o;
                if (aoe.enableEvent.intValue() == 1) {
                    sdEnable.add(aoe.alarmEventID.toString());
                } else {
                    sdDisable.add(aoe.alarmEventID.toString());
                }
            }
        }

        if (asnpg.sfEventList != null) {
            for (Object o : asnpg.sfEventList) {
                AsnOPPGAlarmEvent aoe = (AsnOPPGAlarmEvent) o;
                if (aoe.enableEvent.intValue() == 1) {
                    sfEnable.add(aoe.alarmEventID.toString());
                } else {
                    sfDisable.add(aoe.alarmEventID.toString());
                }
            }
        }
        
        // 查询返回的sd启用、禁用属性中，如果存在该属性，则填入spec
        // 如果没有，则判断原来的spec中是否包含该属性
        // 如果包含，则将原spec中的该属性回填到查询出来的事件列表中
        if (!sdEnable.isEmpty()) {
            spec.setEnableSdCond(sdEnable.toArray(new String[0]));
        } else if (spec.getEnableSdCond() != null && spec.getEnableSdCond().length > 0) {
            if (asnpg.sdEventList == null) {
                asnpg.sdEventList = new AsnOPPGAlarmEventList();
            }
            fillbackSpecRsp(asnpg.sdEventList, spec.getEnableSdCond(), true);
        }
        
        if (!sdDisable.isEmpty()) {
            spec.setDisableSdCond(sdDisable.toArray(new String[0]));
        } else if (spec.getDisableSdCond() != null && spec.getDisableSdCond().length > 0) {
            if (asnpg.sdEventList == null) {
                asnpg.sdEventList = new AsnOPPGAlarmEventList();
            }
            fillbackSpecRsp(asnpg.sdEventList, spec.getDisableSdCond(), false);
        } 
        
        if (!sfEnable.isEmpty()) {
            spec.setEnableSfCond(sfEnable.toArray(new String[0]));
        } else if (spec.getEnableSfCond() != null && spec.getEnableSfCond().length > 0) {
            if (asnpg.sfEventList == null) {
                asnpg.sfEventList = new AsnOPPGAlarmEventList();
            }
            fillbackSpecRsp(asnpg.sfEventList, spec.getEnableSfCond(), true);
        }
        
        if (!sfDisable.isEmpty()) {
            spec.setDisableSfCond(sfDisable.toArray(new String[0]));
        } else if (spec.getDisableSfCond() != null && spec.getDisableSfCond().length > 0) {
            if (asnpg.sfEventList == null) {
                asnpg.sfEventList = new AsnOPPGAlarmEventList();
            }
            fillbackSpecRsp(asnpg.sfEventList, spec.getDisableSfCond(), false);
        }
        
        // A workingPath of 170 leaves the current unit unchanged; any other value, including 0 for
        // the protect unit and 1 for the work unit, is stored as it is.
        if (asnpg.workingPath.intValue() != 170) {
            // 工作路径不为170时，填入spec
            spec.setCurrentUnit(asnpg.workingPath.intValue());
        }
        // A switchState of 255 leaves the switch request unchanged. Otherwise the state is mapped
        // together with workingPath, which decides whether the protect-side or the work-side table
        // applies.
        if (asnpg.switchState.intValue() != OPPG_WORKINGPATH_WILLSTART) {
            // 当前倒换状态不是255（UNKNOWN）
            spec.setSwitchRequest(transferSwitchState(asnpg.workingPath.intValue(),
                    asnpg.switchState.intValue()));
        }
        // Channel states are stored raw, not mapped, and 255 keeps the old value.
        if (asnpg.workUnitState.intValue() != OPPG_PP_GSS_UNKNOWN) {
            spec.setWorkChannelState(asnpg.workUnitState.intValue());
        }
        if (asnpg.protectUnitState.intValue() != OPPG_PP_GSS_UNKNOWN) {
            spec.setPctChannelState(asnpg.protectUnitState.intValue());
        }
        
        // The confirm time is copied without a check, unlike convertAsnToEms, which skips 65535.
        spec.setConfirmSwitchTime(asnpg.confirmTime.intValue());
        return spec;
    }

    /**
     * Maps a device unit state to a switch-request code, choosing the table by the current working
     * path. For example, working path 1 with state 4 (manual to work) gives 7 (manual switch),
     * while working path 0 with state 4 falls to the default and gives 255. A working path other
     * than 0 or 1 gives 255.
     */
    public static int transferSwitchState(int currentUnit, int fInterfaceVal) {
        switch (currentUnit) {
        case OPPG_WORKINGPATH_PROTECTUNIT:
            // 当前倒换请求状态(请求倒换状态)：（1）返回空闲状态10，对应空闲。
            // （2）返回WTR状态6，对应WTR。返回SD状态11，对应保护SD。返回SF状态12，对应保护SF。
            // （3）返回保护单元强制倒换状态3，对应已强制倒换。返回保护单元自动倒换状态7，对应已自动倒换。返回手动倒换状态5，对应已手动倒换。
            // （4）返回锁定状态1，对应已锁定。
            switch (fInterfaceVal) {
            // With the protect unit working, only the to-protect variants of force and manual
            // switch are matched, and plain idle 0 is not; only IDLE_BACK 10 maps to idle.
            case OPPG_PP_GSS_LOCK:
                return OPPG_SWITCHSTATE_LOCK;
            case OPPG_PP_GSS_FORCESWITCHTOBACK:
                return OPPG_SWITCHSTATE_FORCESWITCH;
            case OPPG_PP_GSS_MANSWITCHTOBACK:
                return OPPG_SWITCHSTATE_MANSWITCH;
            case OPPG_PP_GSS_WTR:
                return OPPG_SWITCHSTATE_WTRRESTORE;
            case OPPG_PP_GSS_AUTOSWITCH:
                return OPPG_SWITCHSTATE_AUTOSWITCH;
            case OPPG_PP_GSS_IDLE_BACK:
                return OPPG_SWITCHSTATE_IDLE;
            case OPPG_PP_GSS_SD:
                return OPPG_SWITCHSTATE_SDSWITCH;
            case OPPG_PP_GSS_SF:
                return OPPG_SWITCHSTATE_SFSWITCH;
            default:
                return OPPG_PP_GSS_UNKNOWN;
            }
            // 当前工作路径(倒换状态):（1）返回空闲状态0，对应空闲。
            // （2）返回WTR状态6，对应WTR。返回SD状态11，对应工作单元SD。返回SF状态12,对应工作单元SF。
            // （3）返回工作单元强制倒换状态2，对应已强制倒换。返回自动倒换状态7，对应已自动倒换。返回手动倒换状态4，对应已手动倒换。
            // （4）返回锁定状态1，对应已锁定。
        case OPPG_WORKINGPATH_WORKUNIT:
            switch (fInterfaceVal) {
            // With the work unit working, idle 0 maps to idle and the to-work variants of force
            // and manual switch are matched; IDLE_BACK 10 is not matched here.
            case OPPG_PP_GSS_IDLE:
                return OPPG_SWITCHSTATE_IDLE;
            case OPPG_PP_GSS_LOCK:
                return OPPG_SWITCHSTATE_LOCK;
            case OPPG_PP_GSS_FORCESWITCHTOWORK:
                return OPPG_SWITCHSTATE_FORCESWITCH;
            case OPPG_PP_GSS_MANSWITCHTOWORK:
                return OPPG_SWITCHSTATE_MANSWITCH;
            case OPPG_PP_GSS_WTR:
                return OPPG_SWITCHSTATE_WTRRESTORE;
            case OPPG_PP_GSS_AUTOSWITCH:
                return OPPG_SWITCHSTATE_AUTOSWITCH;
            case OPPG_PP_GSS_SD:
                return OPPG_SWITCHSTATE_SDSWITCH;
            case OPPG_PP_GSS_SF:
                return OPPG_SWITCHSTATE_SFSWITCH;
            default:
                return OPPG_PP_GSS_UNKNOWN;
            }

        // Value 9 is matched on the working path, not on the unit state, and joins the default, so
        // the caller receives 255.
        case OPPG_PP_GSS_PROTOCOLWILLSTART:
        // 即将启动直接清空状态，即不设置
        default:
            return OPPG_PP_GSS_UNKNOWN;
        }
    }
    
    /**
     * 向传输创建OPPG
     */
    public static Result<List<Integer>> createOPPGToTrans(int neid,
            TEWDMPortProtectionGroup oppgBase, TEAttrsSpec oppgSpec) {
        // Builds the full group from oppgBase and adds only the confirm time from the spec,
        // skipped when the spec is null or holds -1; this method adds no SD/SF event lists.
        AsnCreateCSOPPGReq req = new AsnCreateCSOPPGReq();
        fillRequestToCreateAsn(req, neid, oppgBase);
        
        if (oppgSpec != null && oppgSpec.getConfirmSwitchTime() != -1) {
            req.oppg.confirmTime = BigInteger.valueOf(oppgSpec.getConfirmSwitchTime());
        }
        
        AsnCreateCSOPPGRsp rsp = new AsnCreateCSOPPGRsp();
        
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2171604);
        
        Result<List<Integer>> result = new Result<>();
        // Both kinds of failure give error code 2. Only a device refusal also returns a list,
        // holding the device retCode when one was sent, so callers can tell the two apart by
        // whether the list is present.
        if (0 == asnResult) {
            if (!rsp.errCode.isSuccess) {
                List<Integer> errorList = new ArrayList<>();
                if (rsp.errCode.retCode != null) {
                    errorList.add(rsp.errCode.retCode.intValue());
                }
                result.setResultObj(errorList);
                result.setErrcode(2);
            } else {
                result.setErrcode(0);
            }
        } else {
            result.setErrcode(2);
        }
        return result;
    }
    
    /**
     * Same build and result handling as createOPPGToTrans under the modify command code, but a
     * non-null spec also replaces both SD and SF event lists. Each list holds the enabled ids
     * first with enableEvent 1, then the disabled ids with 0, parsed as longs. A spec with no ids
     * of a kind still sends an empty list for that kind, while a null spec leaves both lists as
     * the request was built.
     */
    public static Result<List<Integer>> modifyOPPGToTrans(int neid,
            TEWDMPortProtectionGroup oppgBase, TEAttrsSpec oppgSpec) {
        AsnCreateCSOPPGReq req = new AsnCreateCSOPPGReq();
        fillRequestToCreateAsn(req, neid, oppgBase);

        if (oppgSpec != null) {
            if (oppgSpec.getConfirmSwitchTime() != -1) {
                req.oppg.confirmTime = BigInteger.valueOf(oppgSpec.getConfirmSwitchTime());
            }

            /************************ 填充具体SD、SF事件 ******************************/
            AsnOPPGAlarmEventList sdeventList = new AsnOPPGAlarmEventList();
            if (oppgSpec.getEnableSdCond() != null && oppgSpec.getEnableSdCond().length != 0) {
                for (String enablesd : oppgSpec.getEnableSdCond()) {
                    AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                    aae.alarmEventID = BigInteger.valueOf(Long.parseLong(enablesd));
                    aae.enableEvent = BigInteger.ONE;
                    sdeventList.add(aae);
                }
            }
            if (oppgSpec.getDisableSdCond() != null && oppgSpec.getDisableSdCond().length != 0) {
                for (String disablesd : oppgSpec.getDisableSdCond()) {
                    AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                    aae.alarmEventID = BigInteger.valueOf(Long.parseLong(disablesd));
                    aae.enableEvent = BigInteger.ZERO;
                    sdeventList.add(aae);
                }
            }
            req.oppg.sdEventList = sdeventList;

            AsnOPPGAlarmEventList sfeventList = new AsnOPPGAlarmEventList();
            if (oppgSpec.getEnableSfCond() != null && oppgSpec.getEnableSfCond().length != 0) {
                for (String enablesf : oppgSpec.getEnableSfCond()) {
                    AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                    aae.alarmEventID = BigInteger.valueOf(Long.parseLong(enablesf));
                    aae.enableEvent = BigInteger.ONE;
                    sfeventList.add(aae);
                }
            }
            if (oppgSpec.getDisableSfCond() != null && oppgSpec.getDisableSfCond().length != 0) {
                for (String disablesf : oppgSpec.getDisableSfCond()) {
                    AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                    aae.alarmEventID = BigInteger.valueOf(Long.parseLong(disablesf));
                    aae.enableEvent = BigInteger.ZERO;
                    sfeventList.add(aae);
                }
            }
            req.oppg.sfEventList = sfeventList;
        }

        AsnCreateCSOPPGRsp rsp = new AsnCreateCSOPPGRsp();

        TEProcID procID = new TEProcID((char) TRANS_NEMGR_PROCID, (char) getNeProcID(neid));

        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2171606);

        Result<List<Integer>> result = new Result<>();
        if (0 == asnResult) {
            if (!rsp.errCode.isSuccess) {
                List<Integer> errorList = new ArrayList<>();
                if (rsp.errCode.retCode != null) {
                    errorList.add(rsp.errCode.retCode.intValue());
                }
                result.setResultObj(errorList);
                result.setErrcode(2);
            } else {
                result.setErrcode(0);
            }
        } else {
            result.setErrcode(2);
        }
        return result;
    }
    
    // 删除该OPPG 在涉及到的网元侧的设备数据
    public static Result<List<Integer>> deleteOPPGToTrans(int neid,
            TEWDMPortProtectionGroup oppgBase) {
        // Deletion sends the whole group as built by fillRequestToCreateAsn, not just its id,
        // under its own command code; results follow the same rules as createOPPGToTrans.
        AsnCreateCSOPPGReq req = new AsnCreateCSOPPGReq();
        fillRequestToCreateAsn(req, neid, oppgBase);
        
        AsnCreateCSOPPGRsp rsp = new AsnCreateCSOPPGRsp();
        
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2171605);
        
        Result<List<Integer>> result = new Result<>();
        if (0 == asnResult) {
            if (!rsp.errCode.isSuccess) {
                List<Integer> errorList = new ArrayList<>();
                if (rsp.errCode.retCode != null) {
                    errorList.add(rsp.errCode.retCode.intValue());
                }
                result.setResultObj(errorList);
                result.setErrcode(2);
            } else {
                result.setErrcode(0);
            }
        } else {
            result.setErrcode(2);
        }
        return result;
    }
    
    /**
     * Picks the first unit NE id that is neither null nor one of the markers -1 and -2, in the
     * order work, protect, control, and falls back to 0. For example, work -1, protect 12 and
     * control -2 give 12.
     */
    public static BigInteger getIndexNEID(TEWDMPortProtectionGroup oppgBase) {
        // indexNEID默认为工作网元id，依次取保护网元、控制网元id
        if (oppgBase.getWorkUnitNEID() != null && checkNeidValid(oppgBase.getWorkUnitNEID())) {
           
            return BigInteger.valueOf(oppgBase.getWorkUnitNEID());
        } else if (oppgBase.getPctUnitNEID() != null && checkNeidValid(oppgBase.getPctUnitNEID())) {

            return BigInteger.valueOf(oppgBase.getPctUnitNEID());
        } else if (oppgBase.getCtrlUnitNEID() != null && checkNeidValid(oppgBase.getCtrlUnitNEID())) {

            return BigInteger.valueOf(oppgBase.getCtrlUnitNEID());
        } else 
            return BigInteger.ZERO;
       
    }
    
    /**
     * neid取值和含义为
     * -2:不存在该单元
     * -1:该单元的网元不存在
     * 其他:正常存在网元
     * @param neid
     * @return
     */
    private static boolean checkNeidValid(int neid) {
        // Only the two markers are rejected; 0 and other negative numbers count as valid.
        return (neid == -2) || (neid == -1) ? false : true;

    }
    
    /**
     * Encodes oppgBase into req.oppg for every transmission request in this class; req.oppg must
     * already exist, since only its fields are assigned. The unit list holds a work entry (unit 2)
     * and a protect entry (unit 1), plus a control entry (unit 3) when the control NE id is
     * neither null nor -2. A unit whose NE is marked -1 is sent as NE id 4294967295 with zero
     * slot, port, path and board type.
     */
    private static void fillRequestToCreateAsn(AsnCreateCSOPPGReq req, int neid,
            TEWDMPortProtectionGroup oppgBase) {

        req.neID = BigInteger.valueOf(neid);
        req.oppg.indexNEID = getIndexNEID(oppgBase);
        req.oppg.indexPGID = BigInteger.valueOf(oppgBase.getIndexPGID());
        if (oppgBase.getPgName() != null) {
            req.oppg.groupName = oppgBase.getPgName().getBytes();
        } else {
            req.oppg.groupName = "".getBytes();
        }
        
        req.oppg.pgType = BigInteger.valueOf(oppgBase.getPgType());
        AsnOPPGBDMapList res = new AsnOPPGBDMapList();
        
        AsnOPPGBDMap work = new AsnOPPGBDMap();
        work.pgUnit = BigInteger.valueOf(TEOppgUtil.WORKINGUNIT);
        if (oppgBase.getWorkUnitNEID() != null && oppgBase.getWorkUnitNEID() != -1) {
            work.neID = BigInteger.valueOf(oppgBase.getWorkUnitNEID());
            work.slotID = BigInteger.valueOf(oppgBase.getWorkUnitSlotID());
            // Ports are converted to the device form with TEPortUtil.getPortID(3, ...);
            // convertAsnToEms turns them back with getPortNo, so the two calls must stay paired. A
            // present unit is sent with path id 1.
            work.portID = BigInteger
                    .valueOf(TEPortUtil.getPortID(3, oppgBase.getWorkUnitPortID()));
            work.pathID = BigInteger.ONE;
            work.bdType = BigInteger.valueOf(oppgBase.getWorkUnitBDType());
        } else {
            
            // 网元不存在时neid填最大值 2^32-1,槽位、端口、路径和板类型填0
            work.neID = BigInteger.valueOf(4294967295L);
            work.slotID = BigInteger.ZERO;
            work.portID = BigInteger.ZERO;
            work.pathID = BigInteger.ZERO;
            work.bdType = BigInteger.ZERO;
        }

        res.add(work);
        
        AsnOPPGBDMap pct = new AsnOPPGBDMap();
        pct.pgUnit = BigInteger.valueOf(TEOppgUtil.PROTECTIONUNIT);
        if (oppgBase.getPctUnitNEID() != null && oppgBase.getPctUnitNEID() != -1) {
            pct.neID = BigInteger.valueOf(oppgBase.getPctUnitNEID());
            pct.slotID = BigInteger.valueOf(oppgBase.getPctUnitSlotID());
            pct.portID = BigInteger
                    .valueOf(TEPortUtil.getPortID(3, oppgBase.getPctUnitPortID()));
            pct.pathID = BigInteger.ONE;
            pct.bdType = BigInteger.valueOf(oppgBase.getPctUnitBDType());
        } else {
            // 网元不存在时neid填最大值 2^32-1,槽位、端口、路径和板类型填0
            pct.neID = BigInteger.valueOf(4294967295L);
            pct.slotID = BigInteger.ZERO;
            pct.portID = BigInteger.ZERO;
            pct.pathID = BigInteger.ZERO;
            pct.bdType = BigInteger.ZERO;
        }
        res.add(pct);
        
        // 只有当存在控制单元时才下发：-2表示无控制单元，-1表示控制单元的网元不存在
        if ( null != oppgBase.getCtrlUnitNEID()
                && -2 != oppgBase.getCtrlUnitNEID()) {
            AsnOPPGBDMap ctrl = new AsnOPPGBDMap();
            ctrl.pgUnit = BigInteger.valueOf(TEOppgUtil.CROTECTGROUPUNIT);
            if ( oppgBase.getCtrlUnitNEID() != -1 ) {
                ctrl.neID = BigInteger.valueOf(oppgBase.getCtrlUnitNEID());
                ctrl.slotID = BigInteger.valueOf(oppgBase.getCtrlUnitSlotID());
                ctrl.portID = BigInteger.valueOf(
                        TEPortUtil.getPortID(3, oppgBase.getCtrlUnitPortID()));
                ctrl.pathID = BigInteger.ONE;
                ctrl.bdType = BigInteger.valueOf(oppgBase.getCtrlUnitBDType());
            } else {
                // 网元不存在时，对应填入asn的无效数值 2^32-1
                ctrl.neID = BigInteger.valueOf(4294967295L);
                ctrl.slotID = BigInteger.valueOf(0);
                ctrl.portID = BigInteger.valueOf(0);
                ctrl.pathID = BigInteger.valueOf(0);
                ctrl.bdType = BigInteger.valueOf(0);
            }
            res.add(ctrl);
        }
        
        req.oppg.bdMapList = res;

        // A null or -1 delay is sent as 0.
        if (oppgBase.getWorkUnitDelayTime() == null || oppgBase.getWorkUnitDelayTime() == -1) {
            req.oppg.workUnitDelayTime = BigInteger.ZERO;
        } else {
            req.oppg.workUnitDelayTime = BigInteger.valueOf(oppgBase.getWorkUnitDelayTime());
        }
        
        if (oppgBase.getPctUnitDelayTime() == null || oppgBase.getPctUnitDelayTime() == -1) {
            req.oppg.protectUnitDelayTime = BigInteger.ZERO;
        } else {
            req.oppg.protectUnitDelayTime = BigInteger.valueOf(oppgBase.getPctUnitDelayTime());
        }
        
        // The WTR time is sent only with revertive mode 1; any other or missing mode sends mode 0
        // and WTR 0, dropping the stored WTR.
        if (oppgBase.getRestoreMode() != null
                && oppgBase.getRestoreMode() == 1) {
            req.oppg.restoreMode = BigInteger.ONE;
            req.oppg.wtrTime = BigInteger.valueOf(oppgBase.getWtrTime());
        } else {
            req.oppg.restoreMode = BigInteger.ZERO;
            req.oppg.wtrTime = BigInteger.ZERO;
        }
        
        // Only an SD flag of exactly 1 is sent as 1.
        if (oppgBase.getSdFlag() != null
                && oppgBase.getSdFlag() == 1) {
            req.oppg.sdFlag = BigInteger.ONE;
        } else {
            req.oppg.sdFlag = BigInteger.ZERO;
        }
        
        // The detect delay and the status fields are sent as 0, whatever the model holds.
        req.oppg.detectUnitDelayTime = BigInteger.ZERO;
        req.oppg.workingPath = BigInteger.ZERO;
        req.oppg.pgState = BigInteger.ZERO;
        req.oppg.switchState = BigInteger.ZERO;
        req.oppg.workUnitState = BigInteger.ZERO;
        req.oppg.protectUnitState = BigInteger.ZERO;
    }
    
    /**
     * 把asn结构的oppg对象转换成nms的oppg对象
     */
    public static TEWDMPortProtectionGroup convertAsnToEms(AsnOPPG oppg, int neid) {
        // Builds a fresh model group for neid from a device group, flagged 0 for isosnflag, with a
        // new spec that holds only the confirm time and the SD/SF lists. groupName is decoded with
        // the platform default charset, as fillRequestToCreateAsn encodes it with getBytes.
        TEWDMPortProtectionGroup oppgBase = new TEWDMPortProtectionGroup(neid);
        oppgBase.setIsosnflag(0);
        oppgBase.setIndexPGID(oppg.indexPGID.intValue());
        if (oppg.groupName != null) {
            oppgBase.setPgName(new String(oppg.groupName));
        }
        oppgBase.setPgType(oppg.pgType.intValue());
        oppgBase.setSwitchMode(oppg.switchMode.intValue());

        // An NE id equal to 4294967295 or to -1 marks a missing NE, so that unit's NE id becomes
        // -1 and its slot, port and board stay unset.
        BigInteger rangeOut = BigInteger.valueOf(4294967295L);
        // 是否存在控制单元
        boolean hasCtrl = false;
        for (Iterator<?> iter = oppg.bdMapList.iterator(); iter.hasNext();) {
            AsnOPPGBDMap bdMap = (AsnOPPGBDMap) iter.next();
            // 取值范围allbit置1，使用=对比
            if (bdMap.neID.equals(rangeOut) || bdMap.neID.equals(BigInteger.valueOf(-1))) {
                // 网元不存在时，对应单元的neid设置为-1

                switch (bdMap.pgUnit.intValue()) {
                case WORKINGUNIT:
                    oppgBase.setWorkUnitNEID(-1);
                    break;
                case PROTECTIONUNIT:
                    oppgBase.setPctUnitNEID(-1);
                    break;
                // 控制单元的标识为3或4
                case CROTECTGROUPUNIT + 1:
                case CROTECTGROUPUNIT:
                    hasCtrl = true;
                    oppgBase.setCtrlUnitNEID(-1);
                    break;
                default:
                    break;
                }

            } else {
                // For a present NE, each field is copied with intValue and the port is turned back
                // into a port number; unit values other than 1 to 4 are ignored.
                switch (bdMap.pgUnit.intValue()) {
                case WORKINGUNIT:
                    oppgBase.setWorkUnitNEID((int)bdMap.neID.intValue());
                    oppgBase.setWorkUnitSlotID((int)bdMap.slotID.intValue());
                    oppgBase.setWorkUnitPortID(
                            TEPortUtil.getPortNo((int)bdMap.portID.intValue()));
                    oppgBase.setWorkUnitBDType((int)bdMap.bdType.intValue());
                    break;
                case PROTECTIONUNIT:
                    oppgBase.setPctUnitNEID((int)bdMap.neID.intValue());
                    oppgBase.setPctUnitSlotID((int)bdMap.slotID.intValue());
                    oppgBase.setPctUnitPortID(
                            TEPortUtil.getPortNo((int)bdMap.portID.intValue()));
                    oppgBase.setPctUnitBDType((int)bdMap.bdType.intValue());
                    break;
                // 控制单元的标识为3或4
                case CROTECTGROUPUNIT + 1:
                case CROTECTGROUPUNIT:

                    hasCtrl = true;

                    oppgBase.setCtrlUnitNEID((int)bdMap.neID.intValue());
                    oppgBase.setCtrlUnitSlotID((int)bdMap.slotID.intValue());
                    oppgBase.setCtrlUnitPortID(
                            TEPortUtil.getPortNo((int)bdMap.portID.intValue()));
                    oppgBase.setCtrlUnitBDType((int)bdMap.bdType.intValue());
                    break;
                default:
                    break;
                }
            }
        }

        // 没有控制单元的情况，neid设置为-2
        if (!hasCtrl) {
            oppgBase.setCtrlUnitNEID(-2);
        }

        // These scalar fields are read without null checks, unlike the optional fields in the
        // query methods, so the device group must carry them.
        oppgBase.setWorkUnitDelayTime(oppg.workUnitDelayTime.intValue());
        oppgBase.setPctUnitDelayTime(oppg.protectUnitDelayTime.intValue());
        oppgBase.setRestoreMode(oppg.restoreMode.intValue());
        oppgBase.setWtrTime(oppg.wtrTime.intValue());
        oppgBase.setSdFlag(oppg.sdFlag.intValue());
        
        
        TEAttrsSpec spec = new TEAttrsSpec();
        int confirmTime = oppg.confirmTime.intValue();
        // A confirm time of 65535 leaves both the spec's confirm time and the model's
        // switch-detect time unset; any other value goes into both.
        if (confirmTime != 65535) {
            spec.setConfirmSwitchTime(confirmTime);
            oppgBase.setSwitchDetectTime(oppg.confirmTime.intValue());
        }
        // SD and SF events are split by enableEvent as in getSpecFromRsp, but an empty split
        // leaves the spec array unset and nothing is filled back.
        List<String> sdEnable = new ArrayList<>();
        List<String> sdDisable = new ArrayList<>();
        AsnOPPGAlarmEventList sdList = (AsnOPPGAlarmEventList) oppg.sdEventList;
        if (sdList != null) {
            for (Object o : sdList) {
                AsnOPPGAlarmEvent ae = (AsnOPPGAlarmEvent) o;
                if (ae.enableEvent.intValue() == 1) {
                    sdEnable.add(ae.alarmEventID.toString());
                } else {
                    sdDisable.add(ae.alarmEventID.toString());
                }
            }
        }
        if (!sdEnable.isEmpty()) {
            spec.setEnableSdCond(sdEnable.toArray(new String[0]));
        }
        if (!sdDisable.isEmpty()) {
            spec.setDisableSdCond(sdDisable.toArray(new String[0]));
        }

        List<String> sfEnable = new ArrayList<>();
        List<String> sfDisable = new ArrayList<>();
        AsnOPPGAlarmEventList sfList = (AsnOPPGAlarmEventList) oppg.sfEventList;
        if (sfList != null) {
            for (Object o : sfList) {
                AsnOPPGAlarmEvent ae = (AsnOPPGAlarmEvent) o;
                if (ae.enableEvent.intValue() == 1) {
                    sfEnable.add(ae.alarmEventID.toString());
                } else {
                    sfDisable.add(ae.alarmEventID.toString());
                }
            }
        }
        if (!sfEnable.isEmpty()) {
            spec.setEnableSfCond(sfEnable.toArray(new String[0]));
        }
        if (!sfDisable.isEmpty()) {
            spec.setDisableSfCond(sfDisable.toArray(new String[0]));
        }
        
        oppgBase.setSpec(spec);

        return oppgBase;
    }
    
    /**
     * Lists the group ids already used on the NE's transmission side; send failure, device refusal
     * and a missing id list all give error code 2 with no list.
     */
    public static Result<List<Integer>> getUsedPgidFromTrans(int neid) {
        AsnGetOPPGIDListReq req = new AsnGetOPPGIDListReq();
        req.neID = BigInteger.valueOf(neid);
        AsnGetOPPGIDListRsp rsp = new AsnGetOPPGIDListRsp();
        
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)getNeProcID(neid));
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2171609);

        Result<List<Integer>> result = new Result<>();
        if (0 != asnResult) {
            result.setErrcode(2);
            return result;
        }
        if (!rsp.result.isSuccess || rsp.groupIDList == null) {
            result.setErrcode(2);
            return result;
        }
        List<Integer> res = new ArrayList<>(rsp.groupIDList.size());
        for (Iterator<?> iter = rsp.groupIDList.iterator(); iter.hasNext();) {
            int pgid = ((BigInteger)iter.next()).intValue();
            res.add(pgid);
        }
        result.setErrcode(0);
        result.setResultObj(res);
        return result;
    }
    
    /**
     * Turns the device's candidate boards into NMS resources. Only protection types 3 and 1 are
     * kept, a board must then pass the type checks below, and a board left with no ports is
     * dropped.
     */
    private static List<TEAvailableResForOPPG> handleOPPGSourceRsp(int neid, AsnGetOPPGSourceRsp rsp) {
        List<TEAvailableResForOPPG> res = new ArrayList<>();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        for (Object obj: rsp.sourceList) {
            AsnOPPGSource board = (AsnOPPGSource) obj;
            int pgtype = board.pgType.intValue();
            
            if ((pgtype != 3)
                && (pgtype != 1)) {
                continue;
            }
            
            int slotId = board.slotID.intValue();
            int boardType = board.bdType.intValue();
            
            // 排除非OPPG支持的盘
            int boardWDMFunType = mgr.getBoardWDMFunType(neid, boardType);
            // A board passes if its type is 1275 or 1262, if the special-attribute table marks it
            // as supporting this OPPG attribute, or if its WDM function type is 16384, 4 or 16; it
            // is skipped only when all six tests fail.
            if ((boardType != 1275)
                && (boardType != 1262)
                && (!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                        "TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORTPTCTUNIT_REMOVEPORTBYPORTUSED"))
                && (boardWDMFunType != 16384)
                && (boardWDMFunType != 4)
                && (boardWDMFunType != 16)) {
                continue;
            }
            
            // 根据boardType提取OPPG支持的端口列表
            List<TETransPort> portList = handleOPPGSourcePort(board);
            // NMS要求返回列表中的板卡都包含可用的端口
            if (portList.isEmpty()) {
                continue;
            }
            
            res.add(new TEAvailableResForOPPG(neid, slotId, boardType, 
                    TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType), 
                    portList, boardWDMFunType, pgtype));
        }
        return res;
    }

    /**
     * Each device port id is reduced modulo 196608, and getTTPFromTransNe adds 196608 back when
     * asking for a port name; for example 196611 becomes 3. The name joins the board's input and
     * output port names with a slash, and the other TETransPort fields are 0.
     */
    private static List<TETransPort> handleOPPGSourcePort(AsnOPPGSource board) {
        List<TETransPort> res = new ArrayList<>(board.portIDList.size());
        for (Object obj: board.portIDList) {
            AsnOPPGPortID id = (AsnOPPGPortID) obj;
            int portid = id.portID.intValue() % 196608;
            TETransPort tp = new TETransPort(0, 0, 0, 0, portid);
            tp.setName(TECircuitPackDescription.getInstance().getCPPortINName(board.bdType.intValue(), portid)+ "/" +
                        TECircuitPackDescription.getInstance().getCPPortOUTName(board.bdType.intValue(), portid));
            res.add(tp);
        }
        return res;
    }
 
    /**
     * Asks the V8 NE list service for the physical id of a logical NE id.
     */
    private static Result<Integer> getTransNePhyIDMySql(int neID) {
        Result<Integer> result = TEInteV8NEListServiceImpl.getInstance().getNEPhyIDByLogicIDForNM(neID);
        return result;
    }

    /**
     * Reads the physical id from the REST NE record. The result defaults to 0, and if the array
     * holds several records the last one's physical_id wins; no error code is set here, whether or
     * not the REST call worked.
     */
    private static Result<Integer> getTransNePhyIDOther(int neID) {
        JSONArray jsonArray = getNeInfo(neID);
        Result<Integer> result = new Result<>();
        result.setResultObj(0);
        
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                result.setResultObj(jsonObject.getIntValue("physical_id"));
            }
        }
        
        return result;
    }
    
    /**
     * Chooses the source by database kind: when TEDBConnMgr reports isMySqlGaussDB the NE list
     * service is used, otherwise the REST NE service.
     */
    public static Result<Integer> getTransNePhyID(int neID) {
        Result<Integer> result = null;
        
        if (TEDBConnMgr.getInstance().isMySqlGaussDB() == true) {
            result = getTransNePhyIDMySql(neID);
        } else {
            result = getTransNePhyIDOther(neID);
        }
        
        return result;
    }
  
    /**
     * Reverse of getTransNePhyID, always through the NE list service; callers in this class treat
     * a null result object as not found.
     */
    public static Result<Integer> getTransNeLogicalID(int phyID) {
        return TEInteV8NEListServiceImpl.getInstance().getNELogicIDByPhyIDForNM(phyID);
    }
    
    /**
     * Maps NE id to NE type from the REST list of all NEs. A record with neid and type uses those,
     * otherwise physical_id and devtypeid are used, so keys may be logical or physical ids
     * depending on the record; records with neither pair are skipped. A failed REST call gives
     * error code 2 with an empty map.
     */
    private static Result<Map<Integer, Integer>> getAllTransNeTypes() {
        JSONArray jsonArray = getNeInfo(null);
        Map<Integer, Integer> ret = new HashMap<>();
        Result<Map<Integer, Integer>> result = new Result<>();
        
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                
                String neIdStr = jsonObject.getString("neid");
                String typeStr = jsonObject.getString("type");
                
                if (neIdStr != null && typeStr != null) {
                    ret.put(Integer.parseInt(neIdStr), Integer.parseInt(typeStr));
                } else {
                    String phyIdStr = jsonObject.getString("physical_id");
                    String devTypeStr = jsonObject.getString("devtypeid");
                    
                    if (phyIdStr != null && devTypeStr != null) {
                        ret.put(Integer.parseInt(phyIdStr), Integer.parseInt(devTypeStr));
                    }
                }
            }
            result.setErrcode(0);
        } else {
            result.setErrcode(2);
        }
        
        result.setResultObj(ret);
        return result;
    }

    /**
     * A null type, as for an NE missing from the type map, counts as unsupported.
     */
    private static boolean isSurpportOppg(Integer neType) {
        if (neType == null) {
            return false;
        }
        return SURPPORT_OPPG_NETYPE.contains(neType);
    }
    
    /**
     * 获取所有网元用于同步
     */
    public static Result<Map<Integer, List<Integer>>> getAllTransNeIDs() {
        // Returns, per process handle of the transmission NE manager, the OPPG-capable NE ids it
        // manages, for synchronisation. The type filter is fetched first; if that fails, its error
        // code is returned with an empty map and the database is not queried.
        Result<Map<Integer, List<Integer>>> result = new Result<>();
        Map<Integer, List<Integer>> map = new HashMap<>();
        // 先根据网元类型进行过滤
        Result<Map<Integer, Integer>> filterRet = getAllTransNeTypes();
        if (filterRet.isFailed()) {
            result.setErrcode(filterRet.getErrcode());
            result.setResultObj(map);
            return result;
        }
        Map<Integer, Integer> filter = filterRet.getResultObj();
        String transactionSql = "";
        List<SPParameter> spParameters = new ArrayList<>();   
        // The same stored procedure is called with a bound parameter in one database mode and with
        // an inline argument in the other, matching the call syntax each uses.
        if (TEDBConnMgr.getInstance().isMySqlGaussDB() == true) {
            transactionSql = "call MCDB.ip_GetDevIDListOfNEMgrInst(?)";            
            SPParameter para = new SPParameter(Types.INTEGER, TRANS_NEMGR_PROCID);
            spParameters.add(para); 
        } else {
            transactionSql = "exec MCDB..ip_GetDevIDListOfNEMgrInst "+TRANS_NEMGR_PROCID;
        }     
        
        Result<List<Map<String, Object>>> res = TETransactionUtil.getInstance().execTransAction(transactionSql, spParameters);
        List<Integer> neids = new ArrayList<>();
        if ( res.isSucess() ) {
            // Rows arrive as a stream: a row with cProcHandle opens a new list under that handle,
            // and the cNEID rows that follow are added to the most recent list, so the row order
            // from the procedure matters. An NE id is kept only if the type filter holds it with a
            // listed type.
            for (Map<String, Object> colum: res.getResultObj()) {
                Object h = colum.get("cProcHandle");
                if ( h != null ) {
                    neids = new ArrayList<>();
                    map.put(Integer.parseInt(h.toString()), neids);
                } else {
                    Object o = colum.get("cNEID");
                    if ( o != null ) {
                        int neid = Integer.parseInt(o.toString());
                        if (isSurpportOppg(filter.get(neid)))
                        {
                            neids.add(neid);
                        }
                    }
                }
            }
        }
        // The error code is the database result's, and the map is returned in every case, empty
        // when the database call failed.
        result.setResultObj(map);
        result.setErrcode(res.getErrcode());
        
        return result;
    }
    
    /**
     * Parses the NE's instance string as its process id; an invalid lookup gives 0, which callers
     * then put into TEProcID as it is.
     */
    public static int getNeProcID(int neid) {
        Result<String> ret = TEAllNeUtil.getNeInstance(neid);
        
        if (ret.isValid()) {
            return Integer.parseInt((String) ret.getResultObj());
        }
        return 0;
    }
    
    /**
     * Wraps one NE in the process-handle map that getNeNamesFromTransNe expects. The result object
     * is null when the lookup failed or did not return this NE, and the error code is passed on.
     */
    public static Result<String> getTransNeName(int neid) {
        Result<String> result = new Result<>();
        int procID = getNeProcID(neid);
        Map<Integer, List<Integer>> map = new HashMap<>();
        List<Integer> neids = new ArrayList<>();
        neids.add(neid);        
        map.put(procID, neids);
        Result<Map<Integer, String>> transName = getNeNamesFromTransNe(map);
        if ( transName.isSucess() ) {
            result.setResultObj(transName.getResultObj().get(neid));
        }
        result.setErrcode(transName.getErrcode());
        return result;
    }
    
    /**
     * 根据网元ID获取网元名称，键为进程号，值为该进程下的网元ID列表
     */
    public static Result<Map<Integer, String>> getNeNamesFromTransNe(Map<Integer, List<Integer>> neids) {
        
        // A null or empty map returns at once with error code 1090605056 and no names.
        if (neids == null || neids.isEmpty()) {
            return new Result<>(1090605056);
        }
        
        Result<Map<Integer, String>> result = new Result<>();
        
        Map<Integer, String> map = new HashMap<>();
        
        // One request is sent per process handle, skipping handles with no NE ids. A failed send
        // for one handle is skipped silently, so the overall error code stays 0 and the map lacks
        // those NEs.
        for (Map.Entry<Integer, List<Integer>> ety : neids.entrySet()) {
            if (ety.getValue().isEmpty()) {
                continue;
            }
            
            QAsnNEIDList neIDList = new QAsnNEIDList();
            for (int neid : ety.getValue()) {
                neIDList.add(neid);
            }
            
            QAsnGetNeNameReq req = new QAsnGetNeNameReq();
            QAsnGetNeNameRsp rsp = new QAsnGetNeNameRsp();
            req.userID = 0;

            req.neIDList = neIDList;
        
            TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)(int)ety.getKey());

            int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                    2622074);
            if (0 != asnResult) {
                continue;
            }
            Object namePair;
            // The names are stored in the loop's update clause: each pass takes the next entry,
            // then the update puts its name under its NE id, decoding the bytes with the default
            // charset.
            for (Iterator<?> iterator = rsp.neNameList.iterator(); iterator.hasNext(); map.put(
                    (int)((QAsnNeName)namePair).neID, new String(((QAsnNeName)namePair).neName)))
                namePair = iterator.next();
        }
        result.setErrcode(0);
        result.setResultObj(map);

        return result;
    }
  
    /**
     * 根据网元id、槽位、端口获取网元、子架、单板和端口的名称
     */
    public static Result<Map<String, String>> getTTPFromTransNe(Map<String, Integer> objs) {
        
        // Looks up four names with four requests in a row to the NE's process: NE, subrack, board
        // and port, stored under nename, subrackname, boardname and portname. Recognised keys,
        // matched case-insensitively, are neid, slotid and portid; null values are skipped and
        // other keys ignored, so a missing key leaves its id at 0.
        if (objs == null || objs.isEmpty()) {
            return new Result<>(1090605056);
        }
        
        Result<Map<String, String>> result = new Result<>();
        
        Map<String, String> map = new HashMap<>();
        int procHandle = 0;
        int neid = 0;
        int shelfid = 0;
        int slotid = 0;
        int portid = 0;
        for (Map.Entry<String, Integer> ety : objs.entrySet()) {
            if (ety.getValue() == null) {
                continue;
            }
            
            if (ety.getKey().equalsIgnoreCase("neid")) {
                neid = ety.getValue();
                // The process handle is derived only here, so it stays 0 if the map has no neid.
                procHandle = getNeProcID(neid);
            } else if (ety.getKey().equalsIgnoreCase("slotid")) {
                // 高16位为子架号，低16位为槽位号
                shelfid = (ety.getValue() & 0xFFFF0000) >> 16;
                // For example, a value of 0x00020005 gives shelf 2 and slot 5.
                slotid = ety.getValue() & 0xFFFF;
            } else if (ety.getKey().equalsIgnoreCase("portid")) {
                portid = ety.getValue();
            }
        }
        
        // 查询网元名称
        QAsnGetObjNameReq req = new QAsnGetObjNameReq();
        QAsnGetObjNameRsp rsp = new QAsnGetObjNameRsp();
        req.userID = 0;

        // One QAsnPortIndex is reused for the three name requests. Slot and port 0 ask for the NE
        // itself, then the slot is set for the board and finally the port for the port; shelfID is
        // not set for this first request.
        QAsnPortIndex qasnobj = new QAsnPortIndex();
        qasnobj.oneID = 0;
        qasnobj.neID = neid;
        qasnobj.slotID = 0;
        qasnobj.portID = 0;
        
        req.objInfoList.add(qasnobj);
        
        TEProcID procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)(int)procHandle);

        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2179393);
        // A name is stored only when the reply list is non-empty, so a successful reply with an
        // empty list leaves the key absent, while any failure stores an empty string.
        if (0 == asnResult && 0 == rsp.errorInfo.result) {
            if (rsp.objNameList != null && rsp.objNameList.size() > 0) {
                String nename = new String(((QAsnObjName) rsp.objNameList.get(0)).objName);
                map.put("nename", nename);
            }
        }
        else {
            map.put("nename", "");
            logger.debug("get nename failed. neid {}", neid);
        }
        
        // 查询子架名称
        QAsnGetNESubrackInfoReq shelfreq = new QAsnGetNESubrackInfoReq();
        QAsnGetNESubrackInfoRsp shelfrsp = new QAsnGetNESubrackInfoRsp();
        shelfreq.neIDList.add(neid);

        procID = new TEProcID((char)TRANS_NEMGR_PROCID, (char)(int)procHandle);

        asnResult = TEASN1CommMgr.sendCommand(procID, shelfreq, shelfrsp,
                TECMDCODE_GET_SUBSHELF);
        // Only the shelf whose id equals the decoded shelf number is used; if none matches,
        // subrackname is left absent.
        if (0 == asnResult && 0 == shelfrsp.result.result) {
            if (shelfrsp.shelfInfoList != null && shelfrsp.shelfInfoList.size() > 0) {
                for ( int i = 0; i < shelfrsp.shelfInfoList.size(); i++ ) {
                    if (((QAsnShelfInfo) shelfrsp.shelfInfoList.get(i)).shelfID == shelfid) {
                        map.put("subrackname", new String(((QAsnShelfInfo) shelfrsp.shelfInfoList.get(i)).shelfName));
                        break;
                    }
                }
            }
        } else {
            map.put("subrackname", "");
            logger.debug("get subrackname failed. neid {}", neid);
        }

        // 查询单板名称
        req.objInfoList.clear();
        if (null != rsp.objNameList) {
            rsp.objNameList.clear();
        }
        
        qasnobj.neID = neid;
        qasnobj.shelfID = shelfid;
        qasnobj.slotID = slotid;

        req.objInfoList.add(qasnobj);

        // procID from the subrack step is reused, since every request targets the same NE process.
        asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2179393);
        if (0 == asnResult && 0 == rsp.errorInfo.result) {
            if (rsp.objNameList != null && rsp.objNameList.size() > 0) {
                String boardname = new String(((QAsnObjName) rsp.objNameList.get(0)).objName);
                map.put("boardname", boardname);
            }
        } else {
            map.put("boardname", "");
            logger.debug("get boardname failed. neid{}, slotid{}", neid, slotid);
        }
        
        // 查询端口名称
        req.objInfoList.clear();
        if (null != rsp.objNameList) {
            rsp.objNameList.clear();
        }
        
        qasnobj.neID = neid;
        qasnobj.shelfID = shelfid;
        qasnobj.slotID = slotid;
        // The device port id is the port number plus 196608, the reverse of the modulo in
        // handleOPPGSourcePort.
        qasnobj.portID = portid + 196608;

        req.objInfoList.add(qasnobj);

        asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp,
                2179393);
        if (0 == asnResult && 0 == rsp.errorInfo.result) {
            if (rsp.objNameList != null && rsp.objNameList.size() > 0) {
                String portname = new String(((QAsnObjName) rsp.objNameList.get(0)).objName);
                map.put("portname", portname);
            }
        } else {
            map.put("portname", "");
            logger.debug("get portname failed. neid{}, slotid{}, portid{}", neid, slotid, portid);
        }
        
        // The error code is 0 whenever the map was non-empty; lookup failures show only as empty
        // or absent names.
        result.setErrcode(0);
        result.setResultObj(map);

        return result;
    }
 
    /**
     * 在本V8网元找该PG的数据
     */
    public static int checkToDelDataOnLocalV8Ne(int neid, int pgid, TEWDMPortProtectionGroup oppg) {
        // Reads the board pairs of one group from a V8 NE and checks them against oppg. It returns
        // 0 when each reported unit matches, 2 when the device reports a fault or a unit differs,
        // or the non-zero send code. Only the first output's fault is checked before comparing.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PROTPAIR_BDPARA");
        
        Input input = operation.getInput();
        input.setPartValue("neId", String.valueOf(neid));
        input.setPartValue("groupId", String.valueOf(pgid));
        List<Operation> opList = new ArrayList<>();
        opList.add(operation);
        int result = TENECommMgr.getInstance().sendCommand(neid, opList, 20, false).retCode;
        if (result == 0) {
            Operation finishedOper = opList.get(0);
            if (!finishedOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                // 设备返回失败
                return 2;
            }
            return compareV8Oppg(finishedOper, oppg);
        }
        return result;
    }
    
    /**
     * Fewer than two outputs counts as a mismatch. Each output is compared field by field, as
     * strings, with the model unit of its type; a unit type that no output reports keeps its flag
     * true, so the check covers the units present. An unknown unit type clears the control flag.
     */
    private static int compareV8Oppg(Operation oper, TEWDMPortProtectionGroup oppgMo) {
        if (oper.getOutputCount() < 2) {
            return 2;
        }
        boolean work = true;
        boolean pct = true;
        boolean ctrl = true;
        for (Output out : oper.getOutput()) {
            int unitType = Integer.parseInt(out.getPart("protectionGroupUnit").getValue());
            String neid = out.getPart("returnNeId").getValue();
            String slotid = out.getPart("slotId").getValue();
            String bdtype = out.getPart("boardType").getValue();
            String portid = out.getPart("portId").getValue();
            // The device gives a physical NE id, which is turned into a logical one, first from
            // the V8 NE list and then from the transmission side; if both fail, the physical id
            // string is compared as it is.
            if (!neid.equals("4294967295")) {
                // 当前设备存在
                String tmpDevId = null;
                for (TETransNE ne : TEServiceFactory.getTENEListIF().getAllNE().values()) {
                    if (ne.getPhyId() == Integer.parseInt(neid)) {
                        tmpDevId = String.valueOf(ne.getNEID());
                        break;
                    }
                }
                // V8中没有时，则需要到传输设备去查找
                if (tmpDevId == null) {
                    Result<Integer> phyres = getTransNeLogicalID(Integer.parseInt(neid));
                    if (phyres.getResultObj() != null) {
                        neid = phyres.getResultObj().toString();
                    }
                } else {
                    // 如果V8存在，则用V8的逻辑ID
                    neid = tmpDevId;
                }
            } else {
                // 当前设备不存在，各字段统一置为-1
                neid = String.valueOf(-1);
                // Slot, board type and port also become "-1", so a missing NE only matches a model
                // unit whose four fields are all -1.
                slotid = neid;
                bdtype = neid;
                portid = neid;
            }
            switch (unitType) {
                case 1: // 保护单元
                    pct = neid.equals(oppgMo.getPctUnitNEID().toString())
                            && slotid.equals(oppgMo.getPctUnitSlotID().toString())
                            && bdtype.equals(oppgMo.getPctUnitBDType().toString())
                            && portid.equals(oppgMo.getPctUnitPortID().toString());
                    break;
                case 2: // 工作单元
                    work = neid.equals(oppgMo.getWorkUnitNEID().toString())
                            && slotid.equals(oppgMo.getWorkUnitSlotID().toString())
                            && bdtype.equals(oppgMo.getWorkUnitBDType().toString())
                            && portid.equals(oppgMo.getWorkUnitPortID().toString());
                    break;
                case 3: // 控制单元
                case 4: //控制单元
                    ctrl = neid.equals(oppgMo.getCtrlUnitNEID().toString())
                            && slotid.equals(oppgMo.getCtrlUnitSlotID().toString())
                            && bdtype.equals(oppgMo.getCtrlUnitBDType().toString())
                            && portid.equals(oppgMo.getCtrlUnitPortID().toString());
                    break;
                default:
                    ctrl = false;
                    break;
            }
        }
        if (work && pct && ctrl) {
            return 0;
        }
        return 2;
    }
    
    /**
     * 查询V8已用的保护组Id
     */
    public static Result<List<Integer>> queryV8UsedPGID(int neid) {
        // Asks the V8 NE itself for its groups, sending neId and groupId "0" as the bulk queries
        // below do, and collects the group id of each output whose fault code is "0". The error
        // code is the send code, and the list is set only when that code is 0.
        List<Integer> usedGroupIdList = new ArrayList<Integer>();
        Result<List<Integer>> resultPGIDList = new Result<List<Integer>>();
        int result;
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PROTPAIR");
        Input input = operation.getInput();
        input.setPartValue("neId", "0");
        input.setPartValue("groupId", "0");
        
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(operation);
        result = TENECommMgr.getInstance().sendCommand(neid, operationList, null, 20, false).retCode;
        
        resultPGIDList.setErrcode(result);
        if (0 == result) {
            operation = operationList.get(0);
            int m = operation.getOutputCount();
            for (int i = 0; i < m; i++) {
                Output output = operation.getOutput(i);
                if (output.getFault(0).getCode().equals("0")) {
                    Integer groupId = Integer.valueOf(output.getPartValue("groupId"));
                    usedGroupIdList.add(groupId);
                }
            }
            resultPGIDList.setResultObj(usedGroupIdList);
        }
        return resultPGIDList;
    }
    
    /**
     * Builds the same kind of list from the stored protection-group MO data instead of the device;
     * the error code is taken from that read.
     */
    public static Result<List<Integer>> getV8UsedPGID(int neid) {
        List<Integer> usedGroupIdList = new ArrayList<Integer>();
        Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance().getAll(neid);
        Result<List<Integer>> result = new Result<List<Integer>>(res.getErrcode());
        if (res.isSucess()) {
            for (TEWDMPortProtectionGroup o : res.getResultObj()) {
                usedGroupIdList.add(o.getIndexPGID());
            }
            result.setResultObj(usedGroupIdList);
        }
        return result;
    }
    
    /**
     * Collects the groups for each id from the MO store. A failed id is skipped and the error code
     * ends as 1090600984, while groups found for the other ids are still returned.
     */
    public static Result<List<TEWDMPortProtectionGroup>> getByPGIDList(int neid, List<Integer> pgidList) {
        
        Result<List<TEWDMPortProtectionGroup>> result = new Result<List<TEWDMPortProtectionGroup>>();
        Result<List<TEWDMPortProtectionGroup>> resultPerPGID = new Result<List<TEWDMPortProtectionGroup>>();
        List<TEWDMPortProtectionGroup> pgList = new ArrayList<TEWDMPortProtectionGroup>();
        result.setErrcode(0);
        for (Integer pgid : pgidList) {
            resultPerPGID = TEOTNPortProtectionMo.getInstance().getByPGID(neid, pgid);
            if (resultPerPGID.isSucess()) {
                pgList.addAll(resultPerPGID.getResultObj());
            } else {
                result.setErrcode(resultPerPGID.getErrcode());
                result.setErrcode(1090600984);
            }
        }
        result.setResultObj(pgList);
        return result;
    }
    
    /**
     * Queries a V8 NE's groups with the PPS read operations and merges them per group id; a query
     * failure returns its code with no list.
     */
    public static Result<List<TEWDMPortProtectionGroup>> queryOppgList(int neid) {
        Result<List<TEWDMPortProtectionGroup>> resultOPPG = new Result<List<TEWDMPortProtectionGroup>>();
        resultOPPG.setErrcode(0);
        // 为获取所有信息分多个操作查询，分别获取再进行填充
        Result<List<Operation>> oppgOperList = queryOppgOperList(neid);
        if (oppgOperList.isFailed()) {
            resultOPPG.setErrcode(oppgOperList.getErrcode());
            return resultOPPG;
        }
        resultOPPG = fillOppgList(neid, oppgOperList.getResultObj());
        return resultOPPG;
    }
    /**
     * Same as queryOppgList but with the ITGPPS reads for group type, board pairs and restore
     * mode, so handlePgTypeOperation sets isosnflag to 1 on the groups.
     */
    public static Result<List<TEWDMPortProtectionGroup>> queryAsonOppgList(int neid) {
        Result<List<TEWDMPortProtectionGroup>> resultOPPG = new Result<List<TEWDMPortProtectionGroup>>();
        resultOPPG.setErrcode(0);
        // 为获取所有信息分多个操作查询，分别获取再进行填充
        Result<List<Operation>> oppgOperList = queryAsonOppgOperList(neid);
        if (oppgOperList.isFailed()) {
            resultOPPG.setErrcode(oppgOperList.getErrcode());
            return resultOPPG;
        }
        resultOPPG = fillOppgList(neid, oppgOperList.getResultObj());
        return resultOPPG;
    }

    /**
     * Checks only the first output of the first operation for fault code "70", guarding each step
     * against null or an empty fault array.
     */
    private static boolean isNoHandle(List<Operation> operationList) {
        if (operationList.get(0) != null && operationList.get(0).getOutput(0) != null && operationList.get(0).getOutput(0).getFault() != null && operationList.get(0).getOutput(0).getFault().length > 0 && operationList.get(0).getOutput(0).getFault()[0].getCode() != null && operationList.get(0).getOutput(0).getFault()[0].getCode().equals(String.valueOf(70))) {
            return true;
        }
        return false;
    }
    /**
     * Sends five read operations in one batch: group attributes first, then board pairs, delays,
     * confirm times and restore modes. fillOppgList handles them in list order, and the board-pair
     * handler needs the groups created by the first one.
     */
    protected static Result<List<Operation>> queryOppgOperList(int neid) {
        List<Operation> operationList = new ArrayList<Operation>();
        Result<List<Operation>> result = new Result<List<Operation>>();
        // 查询保护组静态属性
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PROTPAIR");
        Input input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0"); 
        operationList.add(operation);
        
        // 查询保护组板卡信息
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PROTPAIR_BDPARA");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        operationList.add(operation);
        
        // 查询保护组保护时延
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_DELAYTIME");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        input.setPartValue("protectionUnit", "0");
        operationList.add(operation);
        
        // 查询保护组倒换确认时间
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_CONFIRMTIME");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        operationList.add(operation);
        
        // 查询保护回倒模式
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_RESTORE_MODE");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        operationList.add(operation);
        
        // 发送报文
        int resultCmd = TENECommMgr.getInstance().sendCommand(neid, operationList, null, 20, false).retCode;
        // 设备侧不支持某些接口时，返回70而不是结果值
        if (isNoHandle(operationList)) {
            // A fault code 70 on the first operation's reply overrides the send code, and no
            // operations are returned.
            result.setErrcode(70);
            return result;
        }
        result.setErrcode(resultCmd);
        if (resultCmd == 0) {
            result.setResultObj(operationList);
        }
        
        return result;
    }
    
    /**
     * The same five reads with the ITGPPS variants for attributes, board pairs and restore mode.
     * Restore mode comes third here, which works because its handler creates missing groups
     * itself.
     */
    protected static Result<List<Operation>> queryAsonOppgOperList(int neid) {
        List<Operation> operationList = new ArrayList<Operation>();
        Result<List<Operation>> result = new Result<List<Operation>>();
        // 查询保护组静态属性
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PROTPAIR");
        Input input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0"); 
        operationList.add(operation);
        
        // 查询保护组板卡信息
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PROTPAIR_BDPARA");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        operationList.add(operation);
        
     // 查询保护回倒模式
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_RESTORE_MODE");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        operationList.add(operation);
        
        // 查询保护组保护时延
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_DELAYTIME");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        input.setPartValue("protectionUnit", "0");
        operationList.add(operation);
        
        // 查询保护组倒换确认时间
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_CONFIRMTIME");
        input = operation.getInput();
        input.setPartValue("neId", "0");  
        input.setPartValue("groupId", "0");
        operationList.add(operation);
        
        // 发送报文
        int resultCmd = TENECommMgr.getInstance().sendCommand(neid, operationList, null, 20, false).retCode;
        // 设备侧不支持某些接口时，返回70而不是结果值
        if (isNoHandle(operationList)) {
            result.setErrcode(70);
            return result;
        }
        result.setErrcode(resultCmd);
        if (resultCmd == 0) {
            result.setResultObj(operationList);
        }
        
        return result;
    }
    
    /**
     * Dispatches each operation by name into a map keyed by group id and returns the map's values
     * in map order with error code 0; operations with other names are ignored.
     */
    protected static Result<List<TEWDMPortProtectionGroup>> fillOppgList(int neid, List<Operation> oppgOperList) {
        Result<List<TEWDMPortProtectionGroup>> resultOppg = new Result<List<TEWDMPortProtectionGroup>>();
        Map<Integer, TEWDMPortProtectionGroup> oppgMap = new HashMap<Integer, TEWDMPortProtectionGroup>();
        for (Operation op:oppgOperList) {
            switch (op.getName()) {
                // 填充保护组类型
            case "NSCMD_PPS_GET_PROTPAIR":
                oppgMap = handlePgTypeOperation(neid, oppgMap, op, false);
                break;
            case "NSCMD_ITGPPS_GET_PROTPAIR":
                oppgMap = handlePgTypeOperation(neid, oppgMap, op, true);
                break;
                // 填充保护组板卡配置信息
            case "NSCMD_PPS_GET_PROTPAIR_BDPARA":
            case "NSCMD_ITGPPS_GET_PROTPAIR_BDPARA":
                oppgMap = handleBdPairOperation(neid, oppgMap, op);
                break;
                // 填充保护组保护时延
            case "NSCMD_PPS_GET_DELAYTIME":
                oppgMap = handleDelayTimeOperation(neid, oppgMap, op);
                break;
                // 填充保护组cofirm time
            case "NSCMD_PPS_GET_CONFIRMTIME":
                oppgMap = handleConfirmTimeOperation(neid, oppgMap, op);
                break;
                // 填充保护回倒模式
            case "NSCMD_PPS_GET_RESTORE_MODE":
            case "NSCMD_ITGPPS_GET_RESTORE_MODE":
                oppgMap = handlerRestoreOperation(neid, oppgMap, op);
                break;
            default:
                break;
            }
        }
        resultOppg.setErrcode(0);
        ArrayList<TEWDMPortProtectionGroup> oppgList = new ArrayList<TEWDMPortProtectionGroup>(oppgMap.keySet().size());
        for (Integer key : oppgMap.keySet()) {
            oppgList.add(oppgMap.get(key));
        }
        resultOppg.setResultObj(oppgList);
        return resultOppg;
    }

    /**
     * 根据查询结果填充保护组类型
     */
    private static Map<Integer, TEWDMPortProtectionGroup> handlePgTypeOperation(int neid, Map<Integer, TEWDMPortProtectionGroup> oppgMap, Operation operation, boolean isAson) {
        // Creates or updates the group for each fault-free output, setting id, type, device and
        // the isosnflag; outputs with a fault are skipped.
        Output[] filterOutputListPortProtect = operation.getOutput();
        for (int p = 0; p < filterOutputListPortProtect.length; p++) {
            Output filterOutput = filterOutputListPortProtect[p];
            if (filterOutput.getFault(0).getCode().equals("0")) {
                Integer pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                String protectGroupType = filterOutput.getPartValue("protectionType");
                TEWDMPortProtectionGroup oppg = oppgMap.get(pgId);
                if (oppg == null) {
                    oppg = new TEWDMPortProtectionGroup();
                    oppgMap.put(pgId, oppg);
                }
                oppg.setIndexPGID(pgId);
                oppg.setPgType(Integer.parseInt(protectGroupType));
                oppg.setDevID(neid);
                oppg.setIsosnflag(isAson ? 1 : 0);
            }
        }
        return oppgMap;
    }
    
    /**
     * 根据查询结果填充回倒模式和等待恢复时间
     */
    private static Map<Integer, TEWDMPortProtectionGroup> handlerRestoreOperation(int neid, Map<Integer, TEWDMPortProtectionGroup> oppgMap, Operation operation) {
        // Sets restore mode and WTR time; unlike the delay and confirm-time handlers, it creates a
        // group that is not yet in the map.
        Output[] filterOutputListPortProtect = operation.getOutput();
        for (int p = 0; p < filterOutputListPortProtect.length; p++) {
            Output filterOutput = filterOutputListPortProtect[p];
            if (filterOutput.getFault(0).getCode().equals("0")) {
                Integer pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                String restoreMode = filterOutput.getPartValue("revertiveMode");
                String wtrTime = filterOutput.getPartValue("wtrTime");
                TEWDMPortProtectionGroup oppg = oppgMap.get(pgId);
                if (oppg == null) {
                    oppg = new TEWDMPortProtectionGroup();
                    oppgMap.put(pgId, oppg);
                }
                oppg.setIndexPGID(pgId);
                oppg.setRestoreMode(Integer.parseInt(restoreMode));
                oppg.setWtrTime(Integer.parseInt(wtrTime));
                oppg.setDevID(neid);
            }
        }
        return oppgMap;
    }
    
    /**
     * 将phyId转换成v8中LogicId
     */
    private static Result<Integer> getLogicIdFromPhyIdForV8trans(Integer phyId) {
        // Scans all NEs for one whose physical id matches and returns its logical id; a miss gives
        // error code 1090614050 and a null result object.
        Result<Integer> result = new Result<Integer>();
        Collection<TETransNE> nes = TEServiceFactory.getTENEListIF().getAllNE().values();
        for (TETransNE ne : nes) {
            if (ne.getPhyId() == phyId) {
                result.setErrcode(0);
                result.setResultObj(ne.getNEID());
                
                return result;
            }
        }
        // 如果不能转换抛出错误提示
        result.setErrcode(1090614050);
        return result;
    }
    
    /**
     * True when the id is in the V8 NE list manager's id list.
     */
    public static boolean isV8Ne(int neId) {
        return TENEListMgr.getInstance().getNEIDList().contains(neId);
    }
    
    /**
     * Unit protection, meaning type 1 with unit 1 or 2 or type 3 with unit 3 or 4, is resolved on
     * the transmission side; every other combination tries the V8 NE list first. A null result
     * from either path is retried on the transmission side.
     */
    private static Result<Integer> getLogicIdFromPhyId(Integer pgType, Integer puid, Integer phyid) {
        Result<Integer> result = new Result<Integer>();

        // 从传输配置获得的保护类型，为单元保护，则直接从传输查找
        if ((pgType.intValue() == 1 && (puid.intValue() == 1 || puid.intValue() == 2))
                || (pgType.intValue() == 3 && (puid.intValue() == 3 || puid.intValue() == 4))) {
            result = getTransNeLogicalID(phyid);
        } else {
            result = getLogicIdFromPhyIdForV8trans(phyid);
        }
        
        if (result.getResultObj() == null) {
            result = getTransNeLogicalID(phyid);
        }
        
        return result;
    }
    
    /**
     * 根据查询结果填充保护组各单元的板卡配置
     */
    private static Map<Integer, TEWDMPortProtectionGroup> handleBdPairOperation(int neid, Map<Integer, TEWDMPortProtectionGroup> oppgMap, Operation operation) {
        // Fills one unit of a group from each fault-free output. The group must already be in the
        // map, put there by the group-type operation earlier in the batch.
        Output[] filterOutputList = operation.getOutput();
        Set<Integer> defaultedPgIds = new HashSet<>();
        for (int p = 0; p < filterOutputList.length; p++) {
            Output filterOutput = filterOutputList[p];
            if (filterOutput.getFault(0).getCode().equals("0")) {
                Integer pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                int puId = Integer.parseInt(filterOutput.getPartValue("protectionGroupUnit"));
                Integer slotId = Integer.parseInt(filterOutput.getPartValue("slotId")); 
                Integer boardType = Integer.parseInt(filterOutput.getPartValue("boardType"));
                Integer portId = Integer.parseInt(filterOutput.getPartValue("portId")); 
                Integer pathId = Integer.parseInt(filterOutput.getPartValue("pathId"));
                TEWDMPortProtectionGroup oppg = oppgMap.get(pgId);

                // 如果传输返回的值是0xffffffff的这个值，那么对应NMS就设置为-1
                // 默认设置控制单元为-2，表示不存在控制单元
                if (defaultedPgIds.add(pgId)) {
                    setDefaultOppgCtrlNeIDValue(oppg);
                }
                int returnNeId = -1;
                // The all-ones NE id marks a missing NE. For a control unit row, its slot data is
                // first stored with NE -1, and the unit-type handling below then overwrites the
                // matching unit.
                if (!"4294967295".equals(filterOutput.getPartValue("returnNeId"))) {
                    returnNeId = Integer.parseInt(filterOutput.getPartValue("returnNeId"));
                } else {
                    returnNeId = -1;
                    if (puId != 1 && puId != 2) {
                        oppg.setCtrlUnitNEID(returnNeId);
                        oppg.setCtrlUnitSlotID(slotId);
                        oppg.setCtrlUnitBDType(boardType);
                        oppg.setCtrlUnitPortID(portId);
                        oppg.setCtrlUnitPathID(pathId);
                    }
                }
                // 从传输配置获得的保护类型，为单元保护，则直接从传输查找
                Result<Integer> resultNeId = getLogicIdFromPhyId(oppg.getPgType(), puId, returnNeId);
                
                Integer neId = new Integer(-2);
                if (resultNeId.getResultObj() != null) {
                    neId = resultNeId.getResultObj();
                } else {
                    neId = -1;
                }

                // 如果传输侧不存在，NMS也不存在，那么侧-2表示不存在
                if (neId == -2) {
                    continue;
                }
                
                // Unit 1 is stored as the protect unit and unit 2 as the work unit; any other unit
                // value is stored as the control unit.
                if (puId == 1) {
                    oppg.setPctUnitNEID(neId);
                    oppg.setPctUnitSlotID(slotId);
                    oppg.setPctUnitBDType(boardType);
                    oppg.setPctUnitPortID(portId);
                    oppg.setPctUnitPathID(pathId);
                    continue;
                }
                if (puId == 2) {
                    oppg.setWorkUnitNEID(neId);
                    oppg.setWorkUnitSlotID(slotId);
                    oppg.setWorkUnitBDType(boardType);
                    oppg.setWorkUnitPortID(portId);
                    oppg.setWorkUnitPathID(pathId);
                    continue;
                }
                oppg.setCtrlUnitNEID(neId);
                oppg.setCtrlUnitSlotID(slotId);
                oppg.setCtrlUnitBDType(boardType);
                oppg.setCtrlUnitPortID(portId);
                oppg.setCtrlUnitPathID(pathId);
            }
        }
        return oppgMap;
    }
    
    /**
     * 将控制单元网元ID设置为默认值-2
     */
    private static TEWDMPortProtectionGroup setDefaultOppgCtrlNeIDValue(TEWDMPortProtectionGroup oppg) {
        Integer neId = -2;  // 无控制单元
        oppg.setCtrlUnitNEID(neId);
        return oppg;
    }

    /**
     * 根据查询结果填充各单元的保护时延
     */
    private static Map<Integer, TEWDMPortProtectionGroup> handleDelayTimeOperation(int neid, Map<Integer, TEWDMPortProtectionGroup> oppgMap, Operation operation) {
        // Delays are set only for groups already in the map: unit 1 goes to protect, 2 to work and
        // any other value to control.
        Output[] filterOutputListPortProtect = operation.getOutput();
        for (int p = 0; p < filterOutputListPortProtect.length; p++) {
            Output filterOutput = filterOutputListPortProtect[p];
            if (filterOutput.getFault(0).getCode().equals("0")) {
                Integer pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                int puId = Integer.parseInt(filterOutput.getPartValue("protectionUnit"));
                Integer delayTime = Integer.parseInt(filterOutput.getPartValue("delayTime"));
                if (oppgMap.containsKey(pgId)) {
                    TEWDMPortProtectionGroup oppg = oppgMap.get(pgId);
                    if (puId == 1) {
                        oppg.setPctUnitDelayTime(delayTime);
                    } else if (puId == 2) {
                        oppg.setWorkUnitDelayTime(delayTime);
                    } else {
                        oppg.setCtrlUnitDelayTime(delayTime);
                    }
                }
            }
        }
        return oppgMap;
    }
    
    /**
     * 根据查询结果填充倒换确认时间
     */
    private static Map<Integer, TEWDMPortProtectionGroup> handleConfirmTimeOperation(int neid, Map<Integer, TEWDMPortProtectionGroup> oppgMap, Operation operation) {
        // Stores switchDectTime as the spec's confirm time for groups already in the map, creating
        // a spec when the group has none.
        Output[] filterOutputListPortProtect = operation.getOutput();
        for (int p = 0; p < filterOutputListPortProtect.length; p++) {
            Output filterOutput = filterOutputListPortProtect[p];
            if (filterOutput.getFault(0).getCode().equals("0")) {
                Integer pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                int switchDectTime = Integer.parseInt(filterOutput.getPartValue("switchDectTime"));
                if (oppgMap.containsKey(pgId)) {
                    TEWDMPortProtectionGroup oppg = oppgMap.get(pgId);
                    if (oppg.getSpec() == null) {
                        oppg.setSpec(new TEAttrsSpec());
                    }
                    oppg.getSpec().setConfirmSwitchTime(switchDectTime);
                }
            }
        }
        return oppgMap;
    }
    
    /**
     * 从V8Nemgr中获取可用资源
     */
    public static Result<List<TEAvailableResForOPPG>> getResFromV8Nemgr(int neid) {
        // Builds the free-resource list for a V8 NE. Ports already used by stored groups are
        // collected first, then the NE's boards are scanned with those ports left out; a failed MO
        // read returns its code with no list.
        Result<List<TEAvailableResForOPPG>> result = new Result<>();
        Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance().getAll(neid);
        if (res.isSucess()) {
            Set<String> usedPortFilter = buildUsedResFilterFromNms(res.getResultObj(), neid);
            Result<List<TEAvailableResForOPPG>> buildRes = getV8AllResource(neid, usedPortFilter);
            result.setErrcode(buildRes.getErrcode());
            if (buildRes.isSucess()) {
                result.setResultObj(buildRes.getResultObj());
            }
        } else {
            result.setErrcode(res.getErrcode());
        }
        return result;
    }
                        
    /**
     * 收集本网元已被保护组占用的端口
     */
    private static Set<String> buildUsedResFilterFromNms(
            List<TEWDMPortProtectionGroup> res, int neid) {
        // Adds a port-slot-board key for each unit whose NE id equals neid, so units of this NE
        // are included even in groups that also span other NEs.
        Set<String> result = new HashSet<>();
        for (TEWDMPortProtectionGroup oppg : res) {
            if (oppg.getWorkUnitNEID() == neid) {
                result.add(buildFilterKey(oppg.getWorkUnitPortID(), oppg
                        .getWorkUnitSlotID(), oppg.getWorkUnitBDType()));
            }
            if (oppg.getPctUnitNEID() == neid) {
                result.add(buildFilterKey(oppg.getPctUnitPortID(), oppg
                        .getPctUnitSlotID(), oppg.getPctUnitBDType()));
            }
            if (oppg.getCtrlUnitNEID() == neid) {
                result.add(buildFilterKey(oppg.getCtrlUnitPortID(), oppg
                        .getCtrlUnitSlotID(), oppg.getCtrlUnitBDType()));
            }
        }
        return result;
    }
                
    /**
     * 生成端口过滤键：端口-槽位-单板类型
     */
    private static String buildFilterKey(int port, int slot, int boardType) {
        // For example port 3, slot 5 and board type 100 give "3-5-100"; findIfResUsed builds the
        // same format inline, so both must change together.
        return port + "-" + slot + "-" + boardType;
    }
                
    private static Result<List<TEAvailableResForOPPG>> getV8AllResource(int neid,
            Set<String> usedPortFilter) {
        // A missing NE returns error code 1090596385. Each board can yield two resources: its free
        // client ports with protection type 3 and its free line ports with type 1.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne == null) {
            return new Result<>(1090596385);
        }
                        
        Vector<TEBoard> boardList = ne.getBoardList();
        List<TEAvailableResForOPPG> availableResList = new ArrayList<>();
        for (Object obj: boardList) {
            TEAvailableResForOPPG availableRes = null;
            List<TETransPort> portList = null;
            TEBoard board = (TEBoard) obj;
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            int boardWDMFunType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(neid, boardType);
                            
            // 只考虑特定类型的板卡
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
            // A board is scanned if its WDM function type is 16, 4 or 2097152 or the
            // special-attribute table marks it as supporting this OPPG attribute; it is skipped
            // only when all four tests fail.
            if (!(boardWDMFunType == 16)
                && !TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                        "TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORTPTCTUNIT_REMOVEPORTBYPORTUSED")
                && (boardWDMFunType != 4)
                && (boardWDMFunType != 2097152)) {
                continue;
            }
            // Ports are read per slot; a board whose port query fails is skipped without changing
            // the result code.
            Result<List<TETransPort>> portListResult = TEOtnServiceCenter.getTEMOService().getPortBySlot(neid, 0, 255, slotId);
                            
            if (portListResult.isFailed()) {
                continue;
            }
                            
            portList = portListResult.getResultObj();
                            
            List<TETransPort> portListClient = new ArrayList<>();
            List<TETransPort> portListLine = new ArrayList<>();
            for (TETransPort tp: portList) {
                int portMode = getPortMode(tp);
                if (portMode == TEOppgUtil.PORT_MODE_CLIENTMODE) {
                    portListClient.add(tp);
                } else if (portMode == TEOppgUtil.PORT_MODE_LINEMODE) {
                    
                    // 版本低于5.111.06.30时不查询线路侧端口
                    if (! (ne.getHostVersion().startsWith("5.111") && ne.getHostVersion().
                            compareToIgnoreCase(StringUtil.concatStringWithDot("5", "111", "06", "30")) >= 0)) {
                        continue;
                    }
                    
                    // 单板名匹配该模式时不查询线路侧端口
                    if (boardName.toLowerCase().matches("^(.*)\\dnp\\d00(.*)")) {
                        continue;
                    }
                    
                    portListLine.add((TETransPort) tp);
                }
            }
                            
            // 筛选客户侧列表中和线路侧列表中要删除的端口id
            availableRes = findIfResUsed(neid, slotId, boardType, boardName, portListClient, boardWDMFunType, usedPortFilter, PROTECTION_TYPE_CLIENT);
            if (availableRes != null) {
                availableResList.add(availableRes);
            }
            // The line-side resource carries the board's own name, while the client side and the
            // name pattern check use the configured board type name.
            availableRes = findIfResUsed(neid, slotId, boardType, board.getBoardName(), portListLine, boardWDMFunType, usedPortFilter, PROTECTION_TYPE_INTRABOARD);
            if (availableRes != null) {
                availableResList.add(availableRes);
            }
        }
                        
        Result<List<TEAvailableResForOPPG>> result = new Result<>(0);
        result.setResultObj(availableResList);
        return result;
    }
    
    /**
     * 查询端口信号类型属性,再根据信号类型判断端口模式
     * 
     * @param tp
     * @return 端口模式
     */
    private static int getPortMode(TETransPort tp) {
        
        // Classifies a port by its cSignalType dynamic attribute. The first list of values gives
        // client mode and three others give line mode; any other value, a failed read or a null
        // value gives PORT_MODE_INVALID, which getV8AllResource drops.
        Result<String> res = tp.getDynamicAttr("cSignalType");
        if (!res.isSucess() || (res.getResultObj() == null)) {
            return PORT_MODE_INVALID;
        }
        int sig = Integer.parseInt(res.getResultObj());
        
        if (sig == 6
         || sig == 7
         || sig == 17
         || sig == 18
         || sig == 22
         || sig == 25
         || sig == 29
         || sig == 24
         || sig == 39
         || sig == 37
         || sig == 42
         || sig == 38) {
            return TEOppgUtil.PORT_MODE_CLIENTMODE;
        } else if (sig == 8
                || sig == 9
                || sig == 10) {
            return TEOppgUtil.PORT_MODE_LINEMODE;
        } else {
            return TEOppgUtil.PORT_MODE_INVALID;
        }
    }

    /**
     * 根据端口和已用端口集合,保留未被使用的端口,记录保护类型
     */
    private static TEAvailableResForOPPG findIfResUsed(int neid, int slotId, int boardType,
            String boardName, List<TETransPort> portList, int boardWDMFunType, 
            Set<String> usedPortFilter, int pgType) {
        // Keeps the ports whose port-slot-board key is not in the used set and returns null when
        // none are left, so boards without free ports are not offered.
        List<TETransPort> filtedPortList = new ArrayList<>();
        for (TETransPort tp: portList) {
            if (!usedPortFilter.contains(tp.getPortid() + "-" + slotId + "-" + boardType)) {
                filtedPortList.add(tp);
            }
        }
        if (filtedPortList.isEmpty()) {
            return null;
        }
        // NMS要求返回列表中的板卡都包含可用的端口
        return new TEAvailableResForOPPG(neid, slotId, boardType, boardName, 
                filtedPortList, boardWDMFunType, pgType);
    }
    
    /**
     * 把传输网管的保护组属性翻译成AO的数据
     */
    public static Datainterface createOppgCreatorInputByAsnPG(QAsnOTNPG pg) {
        // Converts a transmission group into a one-row Datainterface of named parameters. It first
        // collects the unit NEs that are not in the V8 NE list, since fillUnit must ask the
        // transmission side for their board types.
        Set<Integer> transNes = new HashSet<>();
        for (Object unitObj: pg.unitList) {
            QAsnOTNPGUnit ou = (QAsnOTNPGUnit)unitObj;
            transNes.add(ou.neID);
        }

        // Removing the V8 ids from the set of unit NEs leaves only the NEs outside the V8 list.
        for (int ne: TENEListMgr.getInstance().getNEIDList().toArray()) {
            if (transNes.contains(ne)) {
                transNes.remove(ne);
            }
        }

        
        Datainterface inputData= new Datainterface();//输入xml的顶对象
        BussinessParams bp = new BussinessParams();// 传输模式对象
        RowParams rp = new RowParams();//每列信息对象
        Param para = new Param();//每个信息参数的对象
        para.setName("neId");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        
        // 保护类型固定设置为3
        para = new Param();
        para.setName("protectionType");
        para.setValue(String.valueOf(PROTECTION_TYPE_CLIENT));
        rp.addParam(para);
        
        QAsnOTNPGPara asnPara = pg.pgPara;
        if ( asnPara != null ) {
            // sdEnable and the two delays are added only when present; revertiveMode is always
            // added, and wtrTime defaults to 0 when absent.
            if (asnPara.sdFlag != null) {
                para = new Param();
                para.setName("sdEnable");
                para.setValue(String.valueOf(asnPara.sdFlag));
                rp.addParam(para);
            }
             
            para = new Param();
            para.setName("revertiveMode");
            para.setValue(String.valueOf(asnPara.restoreMode));
            rp.addParam(para);
            int wtfTime = 0;
            if (asnPara.restoreWTTime != null) {
                wtfTime = asnPara.restoreWTTime;
            }
            para = new Param();
            para.setName("wtrTime");
            para.setValue(String.valueOf(wtfTime));
            rp.addParam(para);

            if (asnPara.workUnitDelayTime != null) {
                para = new Param();
                para.setName("wdelaytime");
                para.setValue(String.valueOf(asnPara.workUnitDelayTime));
                rp.addParam(para);
            }
            
            if (asnPara.protectUnitDelayTime != null) {
                para = new Param();
                para.setName("pdelaytime");
                para.setValue(String.valueOf(asnPara.protectUnitDelayTime));
                rp.addParam(para);
            }
        }
        
        QAsnNVSList asnExattr = pg.nExAttrList;
        if ( asnExattr != null ) {
            for (Object o : asnExattr) {
                QAsnNameAndValueString nv = (QAsnNameAndValueString)o;
                // Only the PGDescription extra attribute is read, decoded with the default
                // charset, and it becomes pgName.
                if ( new String(nv.name).equals("PGDescription") ) {
                    para = new Param();
                    para.setName("pgName");
                    para.setValue(new String(nv.value));
                    rp.addParam(para);  
                }
            }
        }
        
        for (Object unitObj: pg.unitList) {
            QAsnOTNPGUnit ou = (QAsnOTNPGUnit)unitObj;
            // Device unit ids 0, 1 and 2 become NMS types 1 (protect), 2 (work) and 3 (control);
            // any other unit id makes the whole conversion return null.
            switch ( ou.unitID) {
            case 0:
                fillUnit(TEOppgUtil.PROTECTGROUPUNIT, transNes, ou, rp);
                break;
            case 1:
                fillUnit(TEOppgUtil.WROTECTGROUPUNIT, transNes, ou, rp);
                break;
            case 2:
                fillUnit(TEOppgUtil.CROTECTGROUPUNIT, transNes, ou, rp);
                break;
            default:
                return null;
            }
        }
        
        // All parameters go into one RowParams in the order built above, which is then wrapped in
        // BussinessParams and the Datainterface.
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
    }
    
    /**
     * Adds six parameters for one unit, named with the prefix p, w or cw: unit type, NE id, slot,
     * board type, port and path, with the path always "1".
     */
    private static void fillUnit(int nmsUnitType, Set<Integer> transNes, QAsnOTNPGUnit unit, RowParams rp) {
        boolean isCtrl = false;
        String prefix;
        
        String paramHead;
        switch ( nmsUnitType ) {
        case TEOppgUtil.PROTECTGROUPUNIT:
            paramHead = "p";
            break;
        case TEOppgUtil.WROTECTGROUPUNIT:
            paramHead = "w";
            break;
        case TEOppgUtil.CROTECTGROUPUNIT:
            paramHead = "cw";
            isCtrl = true;
            break;
        default:
            paramHead = "";
            break;
        }
        
        prefix = paramHead;
        
        String unitNe;
        String slot = "1";
        String port = "1";
        String bdtype;
        
        // 表示非法的neid
        if ( unit.neID == -1 ) {
            unitNe = "4294967295";
            if ( isCtrl ) {
                bdtype = "944";
            } else {
                bdtype = "922";
            }
        } else {
            unitNe = String.valueOf(unit.neID);
            port = String.valueOf(TEPortUtil.getPortNo(unit.portID));
            // The slot is the NMS slot id built from shelf and slot. The board type comes from the
            // transmission side for non-V8 NEs and from the V8 NE list otherwise, so a V8 unit's
            // NE and board must be present there.
            int slotID = TEBoardUtil.neToSlotIDNM(unit.shelfID, unit.slotID);
            slot = String.valueOf(slotID);
            int bdTypeNum = 0;
            

            // 如果单元设备不是V8，则需要到传输设备获取单板类型
            if (transNes.contains(unit.neID)) {
                bdTypeNum = getTransBdType(unit.neID, slotID);
            } else {
                bdTypeNum = TENEListMgr.getInstance().getNE(unit.neID).getBoard(slotID).getBoardType();
            }

             bdtype = String.valueOf(bdTypeNum);
        }

        Param para = new Param();
        para.setName(prefix + "protectionGroupUnit");
        para.setValue(String.valueOf(nmsUnitType));
        rp.addParam(para);
        para = new Param();
        para.setName(prefix + "neId");
        para.setValue(unitNe);
        rp.addParam(para);
        para = new Param();
        para.setName(prefix + "slotId");
        para.setValue(slot);
        rp.addParam(para);
        para = new Param();
        para.setName(prefix + "boardType");
        para.setValue(bdtype);
        rp.addParam(para);
        para = new Param();
        para.setName(prefix + "portId");
        para.setValue(port);
        rp.addParam(para);
        para = new Param();
        para.setName(prefix + "pathId");
        para.setValue("1");
        rp.addParam(para);
    }
    
    // 从传输获取单板类型
    private static int getTransBdType(int neID, int slotID) {
        // Returns -1 when the slot is not found or the resource query fails. lookedSlot skips
        // repeated slots, so only the first resource for each slot is checked.
        int bdType = -1;

        Set<Integer> lookedSlot = new HashSet<>();
        
        Result<List<TEAvailableResForOPPG>> res = getAvailResFromTrans(neID);

        if ( res.isSucess() && res.getResultObj() != null) {
            for (TEAvailableResForOPPG tp : res.getResultObj()) {
                // 如果遍历过，跳过
                if (lookedSlot.contains(tp.getSlotID())) {
                    continue;
                }
                
                lookedSlot.add(tp.getSlotID());
                
                if (tp.getSlotID() == slotID) {
                    bdType = tp.getBoardType();
                    break;
                }
            }
        }

        return bdType;
    }
    
    /**
     * Fetches NE records from the REST NE service, for one NE id or for all NEs when neID is null.
     * Any status other than 200 or 204 gives null, as does a ServiceException, which is logged;
     * otherwise the body is parsed as a JSON array.
     */
    private static JSONArray getNeInfo(Integer neID) {
        // set url
        String strURL = "/rest/svc/neam/v2/nes/" + ((null == neID) ? "all" : neID.toString());

        try {
            // set header
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");

            // get response by restful
            Restful rest = RestfulFactory.getRestInstance("https");
            RestfulResponse response = rest.get(strURL, param);

            // parsing response to json
            int iRet = response.getStatus();
            if ((HttpURLConnection.HTTP_OK != iRet) && (HttpURLConnection.HTTP_NO_CONTENT != iRet)) {
                return null;
            }

            String responseContent = response.getResponseContent();
            return JSON.parseArray(responseContent);
        } catch (ServiceException e) {
            TELogFactory.getNormalLogger().error("getNeInfo error;", e);
            return null;
        }
    }
}
