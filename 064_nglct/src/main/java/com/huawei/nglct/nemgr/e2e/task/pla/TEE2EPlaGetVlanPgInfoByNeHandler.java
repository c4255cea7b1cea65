/*
 * Answers a query for PLA VLAN protection groups on a list of NEs by turning stored group records
 * into response objects. For each NE ID, the request handler checks that the NE exists and is
 * connected and reads three PLA support attributes. When any of them is set, it calls
 * getVlanPgInfo, which loads the NE's container through getPLAContainer and converts each group
 * with covertDBToQinterface. Failures from every stage accumulate in the instance field errList,
 * which handleRequestImpl resets at the start and copies into the response at the end. The static
 * helpers setOperFail, constructErrInfoReturn and getObjName build the internal error records that
 * getVlanPgInfo turns into response errors.
 */
package com.huawei.nglct.nemgr.e2e.task.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfo;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGPortInfo;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGPortInfoList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAGroupMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Each request rewrites the instance fields, so an instance holds per-request state; the FDN-based
 * subclass reuses that state and the conversion helpers.
 */
public class TEE2EPlaGetVlanPgInfoByNeHandler extends TEWNEMgrHandler {
    /**
     * 日志打印对象
     */
    protected static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 否是支持本地环分线保护标志位， 1：支持，0：不支持
     */
    protected int isNeLevelPro = 0;
    /**
     * Collects response errors for the current request; it is reset when handleRequestImpl starts,
     * and both the NE checks and getVlanPgInfo append to it.
     */
    protected QAsnErrInfoList errList = new QAsnErrInfoList();
    /**
     * These three support flags describe the NE being processed and are overwritten on each loop
     * pass; a group query runs when any of them is true.
     */
    protected boolean isNotSupportCascadeType = false;
    protected boolean isSupportCascadeType = false;
    protected boolean isSupportSmartMode = false;
    /**
     * Always returns 0, and errors reach the caller only through rsp.poResult. An NE that fails a
     * check is skipped, while groups found for other NEs stay in the response, so one reply can
     * hold both data and errors.
     */
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnGetVlanPgInfoByNeReq begin.");
        //获取ne相关的vlan
        errList = new QAsnErrInfoList();
        QAsnGetVlanPgInfoByNeReq req = (QAsnGetVlanPgInfoByNeReq) qReq;
        QAsnGetVlanPgInfoByNeRsp rsp = (QAsnGetVlanPgInfoByNeRsp) qRsp;
        //初始化response
        rsp.lstPGBaseInfo.clear();
        //初始化异常信息
        rsp.poResult = new QAsnErrInfoReturn();
        // Result 0 stands unless an error is collected below; a null request or an empty NE list
        // returns with this empty success reply.
        rsp.poResult.result = 0;
        // 参数校验
        if (req == null || req.neIDList.isEmpty()) {
            e2eLogger.info("handleRequestImpl: QAsnGetVlanPgInfoByNeReqneIDList is empty!");
            return 0;
        }

        int size = req.neIDList.size();

        for (int i = 0; i < size; i++) {
            // Each list entry is converted to text and parsed, so an entry whose text is not a
            // decimal int throws NumberFormatException.
            int neid = Integer.parseInt(String.valueOf((Object) req.neIDList.get(i)));

            //neid有效性验证
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // An unknown NE records error code 1090596385 against its ID, and the loop moves on to
            // the next entry.
            if (null == ne) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objID.add(neid);
                errInfo.errCode = 1090596385;
                errList.add(errInfo);
                e2eLogger.info("The neid " + neid + "is not exist!");
                continue;
            }
            //neid 的可连通性验证
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            // A nonzero connection result is itself used as the error code for this NE.
            if (colresult != 0) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objID.add(neid);
                errInfo.errCode = colresult;
                errList.add(errInfo);
                e2eLogger.info("The neid " + neid + "can not connect!");
                continue;
            }
            isNotSupportCascadeType = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_NOT_SUPPORT_CASCADETYPE");
            isSupportCascadeType = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_CASCADETYPE");
            isSupportSmartMode = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_SMART_MODE");

            // An NE with none of the three attributes is only logged; it adds neither groups nor
            // an error entry.
            if (isNotSupportCascadeType || (isSupportCascadeType) || isSupportSmartMode) {
                // Passing -1 as the group ID asks getVlanPgInfo for every group on the NE.
                rsp.lstPGBaseInfo.addAll(getVlanPgInfo(neid, -1));
            }
            else {
                e2eLogger.info("The neid " + neid + "can not support this function!");
            }
        }
        //如果有异常的情况下把异常信息返回
        if (errList.size() > 0) {
            // Any collected error, including those added inside getVlanPgInfo, attaches the full
            // list and switches the overall result to 1090650122.
            rsp.poResult.errList = errList;
            rsp.poResult.result = 1090650122;
        }

        e2eLogger.info("handleRequestImpl: handle QAsnGetVlanPgInfoByNeReq end.");
        return 0;
    }

    /**
     * 根据neID获取WEB侧实体类数据
     *
     * @param neID NEID
     * @param plaID 大于0时只取该ID的保护组，否则取全部
     * @return WEB侧实体类数据
     */
    protected List<QAsnVlanPGInfo> getVlanPgInfo(int neID, int plaID) {
        // Returns an empty list without recording an error when the container or its group set is
        // null; only a failure reported through errRet adds to errList.
        List<QAsnVlanPGInfo> result = new ArrayList<QAsnVlanPGInfo>();
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTNPLAContainerMOPO plaContainer = getPLAContainer(neID, errRet);
        if (errRet.isSucess()) {
            if (plaContainer != null) {
                Set<TEPTNPLAGroupMOPO> plaGroupList = plaContainer.getGroupList();
                if (null == plaGroupList){
                    return  result;
                }
                for (TEPTNPLAGroupMOPO pla : plaGroupList) {

                    // With plaID 5, only the first group whose ID is 5 is converted and the loop
                    // stops; with 0 or -1, every group is converted in the order the set yields
                    // them.
                    if (plaID > 0) {
                        if (pla.getGroupID() == plaID) {
                            result.add(covertDBToQinterface(neID, pla));
                            break;
                        }
                    }
                    else {
                        result.add(covertDBToQinterface(neID, pla));
                    }

                }
            }
        }
        else {
            //异常处理
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // Only the first internal error is forwarded, and its object name (the NE name, or the
            // ID as text, as set by setOperFail) becomes the objID entry.
            errInfo.objID.add(((ErrInfo) errRet.getErrList().get(0)).getObjName());
            errInfo.errCode = ((ErrInfo) errRet.getErrList().get(0)).getErrorCode();
            errList.add(errInfo);
        }

        return result;
    }

    /**
     * 获取对应NE下的所有环分线保护信息
     *
     * @param neID NEID
     * @param errRet 错误信息
     * @return 环分线保护数据实体
     */
    public static TEPTNPLAContainerMOPO getPLAContainer(int neID, TEErrInfoReturn errRet) {
        // Returns null whenever no container is found: unknown NE, exception, null DB result,
        // nonzero DB result code or empty data. Only the first three cases mark errRet as failed;
        // the others leave it successful.
        final String FUNC_NAME = "TEPLABeanPluginMgr.getPLAContainer";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // 初期化
        TEPTNPLAContainerMOPO plaContainerMOPO = null;
        TEDaoOperationResult dbResult = null;
        // A null errRet is replaced only locally, so the caller then receives no error details.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return plaContainerMOPO;
            }
            // NEs whose data configuration status needs a lock are read through the locking query;
            // all others use the non-locking query.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {
                    neID
                }, TEPTNPLAContainerMOPO.class);
            }
            else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {
                    neID
                }, TEPTNPLAContainerMOPO.class);
            }
        }
        catch (Exception e) {

            // The exception is not rethrown; the error is recorded and execution falls through to
            // the null checks below.
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        }
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        }
        // 去数据库获取数据
        if (null != dbResult && 0 == dbResult.getResult()) {
            // Reached only when the query returned result 0; the first object in the data list is
            // taken as the NE's container, and empty data leaves null.
            List<Object> objList = dbResult.getData();
            if (null != objList && !objList.isEmpty()) {
                plaContainerMOPO = (TEPTNPLAContainerMOPO)objList.get(0);
            }
        }
        return plaContainerMOPO;
    }

    /**
     * 将OCM侧的VlanPgInfo转化为Qinterface
     *
     * @param mopo 环分线保护数据实体
     * @return 环分线保护数据实体
     */
    private static QAsnVlanPGInfo covertDBToQinterface(int neID, TEPTNPLAGroupMOPO mopo) {
        // Returns an object with only defaults when mopo is null. Ports are stored as slot-port
        // text: for example, 3-1 becomes slot 3, port 1. Every index built here uses subslot 255.
        QAsnVlanPGInfo vlanPGInfo = new QAsnVlanPGInfo();
        if (mopo != null) {
            vlanPGInfo.neID = neID;
            vlanPGInfo.pgID = mopo.getGroupID();
            // The group type is always 2 for records produced here.
            vlanPGInfo.pgType = 2;
            int mainportSlotID = 0;
            int mainportPortID = 0;
            String mainportString = mopo.getMajorPort();
            String[] details = mainportString.split("-");
            // Text without exactly one hyphen leaves slot and port at 0, and non-numeric parts
            // throw NumberFormatException. A master port whose slot or port is not positive gets
            // no index, so masterPort is present but empty.
            if (details.length == 2) {
                mainportSlotID = Integer.parseInt(details[0]);
                mainportPortID = Integer.parseInt(details[1]);
            }
            QAsnVlanPGPortInfo mainPort = new QAsnVlanPGPortInfo();
            if (mainportSlotID > 0 && mainportPortID > 0) {
                QAsnPortIndex mainPortIndex = new QAsnPortIndex();
                mainPortIndex.neID = neID;
                mainPortIndex.slotID = mainportSlotID;
                mainPortIndex.portID = mainportPortID;
                mainPortIndex.subSlotID = 255;
                mainPort.portIndex = mainPortIndex;
            }

            vlanPGInfo.masterPort = mainPort;
            vlanPGInfo.pgFDN = TERtnPlaUtil.constructPlaFdnID(neID, mopo.getGroupID());
            // The record's cascade type is passed on as isNeLevelPro; the value 1 later adds the
            // cascade port to the standby list.
            vlanPGInfo.isNeLevelPro = mopo.getCascadeType();

            vlanPGInfo.standbyPortList = new QAsnVlanPGPortInfoList();

            String slaveslotidObjs = mopo.getLagSlavePortList();
            if (slaveslotidObjs != null) {

                // A list such as 2-1,2-3 yields two standby ports in that order. Entries not in
                // slot-port form are skipped, and here the slot and port values are not checked
                // for being positive.
                String[] ports = slaveslotidObjs.split(",");
                for (String port : ports) {
                    String[] slavesDetails = port.split("-");
                    if (slavesDetails.length == 2) {
                        int slotID = Integer.parseInt(slavesDetails[0]);
                        int portId = Integer.parseInt(slavesDetails[1]);
                        QAsnVlanPGPortInfo slavePort = new QAsnVlanPGPortInfo();
                        QAsnPortIndex slavePortIndex = new QAsnPortIndex();
                        slavePortIndex.neID = neID;
                        slavePortIndex.slotID = slotID;
                        slavePortIndex.portID = portId;
                        slavePortIndex.subSlotID = 255;
                        slavePort.portIndex = slavePortIndex;
                        vlanPGInfo.standbyPortList.add(slavePort);
                    }
                }
            }
            // For cascade type 1, the cascade port is appended after the standby ports, but only
            // when both its slot and port are positive; the peer physical NE ID is set only when
            // it is nonzero.
            if (vlanPGInfo.isNeLevelPro == 1) {
                String cascadePortString = mopo.getCascadePort();
                int phyNeID = mopo.getPeerNEPhysicalID();
                String[] cascadePortdetails = cascadePortString.split("-");
                int cascadeSlotID = 0;
                int cascadePortID = 0;
                if (cascadePortdetails.length == 2) {
                    cascadeSlotID = Integer.parseInt(cascadePortdetails[0]);
                    cascadePortID = Integer.parseInt(cascadePortdetails[1]);
                }
                if (cascadeSlotID > 0 && cascadePortID > 0){

                    QAsnVlanPGPortInfo cascadePort = new QAsnVlanPGPortInfo();
                    QAsnPortIndex slavePortIndex = new QAsnPortIndex();
                    slavePortIndex.neID = neID;
                    slavePortIndex.slotID = cascadeSlotID;
                    slavePortIndex.portID = cascadePortID;
                    slavePortIndex.subSlotID = 255;
                    cascadePort.portIndex = slavePortIndex;
                    if (phyNeID != 0) {
                        cascadePort.poPhyNeID = phyNeID;
                    }
                    vlanPGInfo.standbyPortList.add(cascadePort);
                }
            }
        }
        return vlanPGInfo;
    }
    private static void logNullNEError(int neID) {
        e2eLogger.error("ne is null! neID->" + neID);
    }
    private static void logNullErrorOnGet(int neID) {
        e2eLogger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    /**
     * 设置操作失败
     *
     * @param neID NEID
     * @param reqErrRet 请求侧错误信息
     * @param retCodeMode 错误码
     *
     */
    private static void setOperFail(int neID, TEErrInfoReturn reqErrRet, int retCodeMode) {
        // The NE is looked up again so the error can name it; if it no longer exists, the ID in
        // text form is used as the name.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = (null == ne) ? String.valueOf(neID) : ne.getNEName();
        // Marks the caller's errRet as failed with 1090605056 and adds the single error built
        // below; the temporary return's result 2 is not carried over.
        reqErrRet.setResult(1090605056);
        reqErrRet.addErrInfo(constructErrInfoReturn(new int[] {
            neID
        }, new String[] {
            neName
        }, retCodeMode).getErrList());
    }
    /**
     * 构造错误信息
     *
     * @param objID 发生异常的对象ID
     * @param objName 发生异常的对象名称
     * @param retCodeMode 错误码
     * @return 错误描述
     */
    private static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCodeMode) {
        // Builds a temporary return holding exactly one error record, which covers all the given
        // IDs and carries their joined names.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        TEErrInfo errInfo = new TEErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCodeMode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }
    /**
     * 获取对象名称
     *
     * @param objNameMode 对象类型
     * @return 对象名称
     */
    private static String getObjName(String[] objNameMode) {
        // 拼接对象名称
        StringBuffer objNameBuffer = new StringBuffer();
        // Joins names with '-': {NE7} gives NE7, {a, b} gives a-b, and an empty array gives an
        // empty string.
        int len = objNameMode.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNameMode[i]);
        }
        return objNameBuffer.toString();
    }
}
