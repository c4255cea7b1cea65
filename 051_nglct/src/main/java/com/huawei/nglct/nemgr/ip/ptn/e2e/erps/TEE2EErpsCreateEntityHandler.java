/*
 * Handles a batch ERPS creation request. For each entry it checks that the NE exists and is
 * connected, picks the lowest free ERPS ID from the database, and fills in the entry's key and
 * defaults. It then creates either an NE-level instance (slot 0) or a board-level instance through
 * a sub-function plug-in bean loaded by reflection. Every request entry is returned in the
 * response list, in order, with its own result and error list. Two instance fields carry errors
 * between methods: errList gathers all errors of the request and decides the overall result, while
 * errInfo holds only the most recent create call's errors, which handleRequestImpl copies into the
 * entry right after that call.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSCreateReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSCreateRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Entry point is handleRequestImpl, inherited from TEWNEMgrHandler; every other method here is a
 * private helper used by it.
 */
public class TEE2EErpsCreateEntityHandler extends TEWNEMgrHandler
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Accumulates the errors of every entry in the request and is never cleared in this class. If
     * it is non-empty at the end, it becomes the response's errList and forces the overall result
     * to 1090650122.
     */
    private QAsnErrInfoList errList = new QAsnErrInfoList();
    
    /**
     * Holds only the errors of the last createNeERPS or createBoardERPS call; each path in those
     * methods clears it before filling it, so it ends empty on success. handleRequestImpl copies
     * it into the entry's poResult right after a failed call.
     */
    private QAsnErrInfoList errInfo = new QAsnErrInfoList();
    
    private static final int ZERO = 0;
    
    private static final int ERPSID_MIN = 1;
    
    /**
     * Upper bound of IDs tried by the board-level search, and by the NE-level search for NE types
     * not listed in getErpsMax.
     */
    private static final int ERPSID_MAX = 8;
    
    /**
     * NE-level ID limit for the NE types listed in getErpsMax.
     */
    private static final int ERPSID_BIG_MAX = 32;
    
    /**
     * NE type code compared with TENE.getNEType() in getErpsMax to grant the larger ID range.
     */
    private static final int OSN1800V = 121;
    
    private static final int OSN1800VPRO = 65514;
    
    private static final int OSNE6616 = 65513;
    
    private static final int OSN1832X16 = 0x79;
    
    private static final int OSN580 = 0x7d;
    
    /**
     * Sent as both slot ID and port ID whenever the matching port FDN is empty.
     */
    private static final String EMPTY_SLOT_PORT = "65535";
    
    /**
     * Default destination MAC for entries that arrive without destinationNode; neMacAddr strips
     * its separators before it is sent.
     */
    private static final String MAC = "01-19-A7-00-00-01";
    
    /**
     * Always returns 0. Success or failure is reported only through rsp: per entry in poResult,
     * and overall in rsp.result.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        e2eLogger.info("handleRequestImpl: handle QAsnERPSCreateReq begin.");
        QAsnERPSCreateReq req = (QAsnERPSCreateReq)qReq;
        QAsnERPSCreateRsp rsp = (QAsnERPSCreateRsp)qRsp;
        // The response list and result are reset first, so a reused response object carries no
        // entries from earlier use.
        rsp.erpsList.clear();
        rsp.result.result = ZERO;
        // A null or empty request yields an empty response with result 0.
        if (null == req || req.erpsList.isEmpty())
        {
            e2eLogger.info("handleRequestImpl: QAsnERPSCreateRsp.erpsList is empty!");
            return ZERO;
        }
        // 进入业务处理 创完一个带回去一个
        int size = req.erpsList.size();
        // Entries are handled one by one, and each is appended to rsp.erpsList exactly once
        // whatever its outcome, so the response keeps the request's order and size.
        for (int i = 0; i < size; i++)
        {
            QAsnERPSInfo erpsInfotmp = (QAsnERPSInfo)(req.erpsList.get(i));
            // poResult is replaced, discarding anything the caller put there, so each entry
            // reports only this run's outcome.
            erpsInfotmp.poResult = new QAsnErrInfoReturn();
            erpsInfotmp.poResult.errList = new QAsnErrInfoList();
            // NE ID参数
            int neID = erpsInfotmp.neID;
            
            /*#1 判断网元是否存在，存在继续执行，不存在，返回*/
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Unknown NE: the entry fails with 1090596385 and processing moves to the next entry.
            // The error goes both to the entry and to the request-wide errList.
            if (null == ne)
            {
                erpsInfotmp.poResult.result = 1090596385;
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = 1090596385;
                errList.add(errResult);
                erpsInfotmp.poResult.errList.add(errResult);
                rsp.erpsList.add(erpsInfotmp);
                continue;
            }
            //#2 判断网元是否在线，在线继续执行，不在线，返回
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            // A non-zero code from the connection check is passed through unchanged as both the
            // entry's result and its error code.
            if (colresult != ZERO)
            {
                erpsInfotmp.poResult.result = colresult;
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = colresult;
                errList.add(errResult);
                erpsInfotmp.poResult.errList.add(errResult);
                rsp.erpsList.add(erpsInfotmp);
                continue;
            }
            
            /*判断erpsInfotmp的信息类型，创建板级、NE级erps*/
            int slotId = erpsInfotmp.slotID;
            int erpsId = ZERO;
            // Slot 0 selects an NE-level instance; any other slot creates the instance on that
            // board.
            if (slotId == ZERO)
            {
                // 获取ERPSID参数ID uniresid赋值
                erpsId = getERPSID(neID);
                // getERPSID returns 0 when every ID from 1 to the NE's limit is already stored.
                // That case is reported below as 1090615319.
                if (erpsId > ZERO)
                {
                    // The key is built with slot 0 for NE-level instances. FDN, MOC and serial
                    // number are copied into the entry, so the response tells the caller which
                    // resource was created.
                    QAsnUniResID uniResID = TEE2EErpsUtil.constructERPSUniResID(neID, ZERO, erpsId);
                    erpsInfotmp.erpsKey.strFDN = new String(uniResID.strFDN).getBytes();
                    erpsInfotmp.erpsKey.strMOC = new String(uniResID.strMOC).getBytes();
                    erpsInfotmp.erpsKey.neID = neID;
                    erpsInfotmp.erpsKey.poSerialNum = new String(uniResID.poSerialNum).getBytes();
                    erpsInfotmp.neID = neID;
                    erpsInfotmp.erpsID = BigInteger.valueOf(erpsId);
                    // Filled before createNeERPS is called, so the desMacAddr parameter is always
                    // sent for entries coming from here.
                    if (erpsInfotmp.destinationNode == null)
                    {
                        erpsInfotmp.destinationNode = MAC.getBytes();
                    }
                    // NE-level entries are marked with virChannelSatus 1; board-level entries get
                    // -1 below.
                    erpsInfotmp.virChannelSatus = new BigInteger("1");
                    // 调插件创建erps
                    int result = createNeERPS(null, neID, erpsId, erpsInfotmp);
                    // Any non-zero code from the create call, including one returned by the
                    // plug-in, is replaced by 1090650122 here. The specific codes survive only in
                    // the errors copied from errInfo, which must be read before the next create
                    // call clears it.
                    if (result != ZERO)
                    {
                        erpsInfotmp.poResult.result = 1090650122;
                        
                        erpsInfotmp.poResult.errList.addAll(errInfo);
                        rsp.erpsList.add(erpsInfotmp);
                        
                    }
                    else
                    {
                        erpsInfotmp.poResult.result = ZERO;
                        rsp.erpsList.add(erpsInfotmp);
                    }
                }
                else
                {
                    erpsInfotmp.poResult.result = 1090615319;
                    QAsnErrInfo errResult = new QAsnErrInfo();
                    errResult.objID.add(neID);
                    errResult.errCode = 1090615319;
                    errList.add(errResult);
                    erpsInfotmp.poResult.errList.add(errResult);
                    rsp.erpsList.add(erpsInfotmp);
                    continue;
                }
            }
            else
            {
                // Board-level IDs are searched per NE and slot, always within 1..ERPSID_MAX.
                erpsId = getERPSID(neID, slotId);
                //ERPS实例个数超出范围时返回错误
                if (erpsId > ZERO)
                {
                    // Unlike the NE-level key, this key carries the real slot ID.
                    QAsnUniResID uniResID = TEE2EErpsUtil.constructERPSUniResID(neID, slotId, erpsId);
                    erpsInfotmp.erpsKey.strFDN = new String(uniResID.strFDN).getBytes();
                    erpsInfotmp.erpsKey.strMOC = new String(uniResID.strMOC).getBytes();
                    erpsInfotmp.erpsKey.neID = neID;
                    erpsInfotmp.erpsKey.poSerialNum = new String(uniResID.poSerialNum).getBytes();
                    erpsInfotmp.neID = neID;
                    erpsInfotmp.erpsID = BigInteger.valueOf(erpsId);
                    if (erpsInfotmp.destinationNode == null)
                    {
                        erpsInfotmp.destinationNode = MAC.getBytes();
                    }
                    erpsInfotmp.virChannelSatus = new BigInteger("-1");
                    // Fails with 38751 before any plug-in call if the east or west port FDN is
                    // empty.
                    int result = createBoardERPS(null, neID, erpsId, slotId, erpsInfotmp);
                    if (result != ZERO)
                    {
                        erpsInfotmp.poResult.result = 1090650122;
                        erpsInfotmp.poResult.errList.addAll(errInfo);
                        rsp.erpsList.add(erpsInfotmp);
                    }
                    else
                    {
                        erpsInfotmp.poResult.result = ZERO;
                        rsp.erpsList.add(erpsInfotmp);
                    }
                }
                else
                {
                    erpsInfotmp.poResult.result = 1090615319;
                    QAsnErrInfo errResult = new QAsnErrInfo();
                    errResult.objID.add(neID);
                    errResult.errCode = 1090615319;
                    errList.add(errResult);
                    erpsInfotmp.poResult.errList.add(errResult);
                    rsp.erpsList.add(erpsInfotmp);
                }
            }
        }
        // errList holds errors from all entries, so a single failed entry makes the overall result
        // 1090650122 even when the others succeeded.
        if (errList.size() > ZERO)
        {
            rsp.result.errList = errList;
            rsp.result.result = 1090650122;
        }
        e2eLogger.info("handleRequestImpl: handle QAsnERPSCreateReq end.");
        return ZERO;
    }
    
    /**
     * Builds one row of string parameters for the NE-level instance and runs it through the
     * plug-in bean of sub-function 0x214611. Returns 0 on success, or a non-zero code with this
     * call's errors in errInfo and also appended to errList. It also overwrites several erpsInfo
     * fields that are not sent, so the returned entry shows the defaults used.
     */
    private int createNeERPS(String userID, int neID, int erpsId, QAsnERPSInfo erpsInfo)
    {
        int err = 0;
        // These capability checks decide the optional parameters. V2 enables resumeMode and
        // compatibleVersion, V1-only forces revertiveMode to 1, and loop-detect support enables
        // the loop-detect parameter.
        boolean isSupportV2 = TEE2EErpsUtil.isSupportNEERPSV2(neID);
        boolean isSupportV1 = TEE2EErpsUtil.isSupportNEERPSV1(neID);
        boolean isSupportLoop = TEE2EErpsUtil.isSupportLOOPDETECT(neID);
        // The Datainterface wraps one BussinessParams holding a single RowParams, and every Param
        // below is added to that one row.
        Datainterface dinnterface = new Datainterface();
        BussinessParams bus = new BussinessParams();
        dinnterface.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        
        bus.addRowParams(rowParam);
        Param par = null;
        par = new Param("neid", String.valueOf(neID));
        rowParam.addParam(par);
        par = new Param("erpsid", String.valueOf(erpsId));
        rowParam.addParam(par);
        // The same rule applies to the east, west and RPL ports: an empty FDN sends 65535 for both
        // slot and port. Otherwise the slot comes from getFdnSlotID and the port from the util,
        // both parsed from the FDN.
        String eastPortIndexFdn = new String(erpsInfo.eastPortIndex.strFDN);
        if (eastPortIndexFdn.isEmpty())
        {
            par = new Param("eastslotid", EMPTY_SLOT_PORT);
            rowParam.addParam(par);
            par = new Param("eastPortId", EMPTY_SLOT_PORT);
            rowParam.addParam(par);
        }
        else
        {
            par = new Param("eastslotid", getFdnSlotID(erpsInfo.eastPortIndex.strFDN));
            rowParam.addParam(par);
            par = new Param("eastPortId", TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsInfo.eastPortIndex.strFDN));
            rowParam.addParam(par);
        }
        String westPortIndexFdn = new String(erpsInfo.westPortIndex.strFDN);
        if (westPortIndexFdn.isEmpty())
        {
            par = new Param("westslotid", EMPTY_SLOT_PORT);
            rowParam.addParam(par);
            par = new Param("westPortId", EMPTY_SLOT_PORT);
            rowParam.addParam(par);
        }
        else
        {
            par = new Param("westslotid", getFdnSlotID(erpsInfo.westPortIndex.strFDN));
            rowParam.addParam(par);
            par = new Param("westPortId", TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsInfo.westPortIndex.strFDN));
            rowParam.addParam(par);
        }
        
        String rplPortFdn = new String(erpsInfo.rplPort.strFDN);
        if (rplPortFdn.isEmpty())
        {
            par = new Param("rplslotid", EMPTY_SLOT_PORT);
            rowParam.addParam(par);
            par = new Param("rplPortId", EMPTY_SLOT_PORT);
            rowParam.addParam(par);
        }
        else
        {
            par = new Param("rplslotid", getFdnSlotID(erpsInfo.rplPort.strFDN));
            rowParam.addParam(par);
            par = new Param("rplPortId", TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsInfo.rplPort.strFDN));
            rowParam.addParam(par);
        }
        
        par = new Param("isRPLOwnerFlag", String.valueOf(erpsInfo.rplNodeFlag));
        rowParam.addParam(par);
        par = new Param("ctrlVlan", String.valueOf(erpsInfo.controlVlan));
        rowParam.addParam(par);
        if (erpsInfo.destinationNode != null)
        {
            par = new Param("desMacAddr", neMacAddr(new String(erpsInfo.destinationNode)));
            rowParam.addParam(par);
        }
        // Timer, level, version and VLAN parameters are sent only when detail info is present.
        // Without it, none of them are sent and the WTR and revertive adjustments below do not
        // happen.
        if (erpsInfo.erpsdetailInfo != null)
        {
            par = new Param("holdoffTime", String.valueOf(erpsInfo.erpsdetailInfo.holdOffTime));
            rowParam.addParam(par);
            //主节点默认值
            if (erpsInfo.rplNodeFlag.intValue() == 1)
            {
                // 只有主节点才赋值
                if (erpsInfo.erpsdetailInfo.wrtTime.intValue() != -1)
                {
                    par = new Param("wtrTime", String.valueOf(erpsInfo.erpsdetailInfo.wrtTime));
                    rowParam.addParam(par);
                }
                if (erpsInfo.revertiveMode.intValue() != -1)
                {
                    if (isSupportV2)
                    {
                        par = new Param("resumeMode", String.valueOf(erpsInfo.revertiveMode));
                        rowParam.addParam(par);
                    }
                    else if (isSupportV1)
                    {
                        // On V1-only devices revertive mode is not sent; the entry's value is
                        // simply overwritten with 1.
                        erpsInfo.revertiveMode = BigInteger.valueOf(1);
                    }
                }
            }
            else
            {
                // For non-owners, WTR time and revertive mode are reset to -1 in the entry, so the
                // response shows them as unset whatever the input was.
                erpsInfo.erpsdetailInfo.wrtTime = BigInteger.valueOf(-1);
                erpsInfo.revertiveMode = BigInteger.valueOf(-1);
            }
            par = new Param("guardTime", String.valueOf(erpsInfo.erpsdetailInfo.guardTime));
            rowParam.addParam(par);
            //解析协议版本参数,小于2.0的参数赋成默认值compatibleVersion=1
            if (isSupportV2)
            {
                par = new Param("compatibleVersion", String.valueOf(erpsInfo.compatibleVersion));
                rowParam.addParam(par);
            }
            else
            {
                // Without V2 support, compatibleVersion is not sent and the entry is reset to 1.
                erpsInfo.compatibleVersion = BigInteger.valueOf(1);
            }
            par = new Param("entityLevel", String.valueOf(erpsInfo.erpsdetailInfo.entityLevel));
            rowParam.addParam(par);
            par = new Param("sendInterval", String.valueOf(erpsInfo.erpsdetailInfo.packetTranInterval));
            rowParam.addParam(par);
            // vlannum is always 0. The VLAN IDs travel only in vlanlist, which is empty when the
            // list is null.
            if (erpsInfo.erpsdetailInfo.poVlanIDList != null)
            {
                par = new Param("vlannum", "0");
                rowParam.addParam(par);
                par =
                    new Param("vlanlist", TEE2EErpsUtil.getStringFromSequenceOfInt(erpsInfo.erpsdetailInfo.poVlanIDList));
                rowParam.addParam(par);
            }
            else
            {
                par = new Param("vlannum", "0");
                rowParam.addParam(par);
                par = new Param("vlanlist", "");
                rowParam.addParam(par);
            }
        }
        // Loop detection is sent only for an RPL owner on a device that supports it. Otherwise the
        // entry's value becomes -1, which also happens when detail info was missing.
        if (erpsInfo.rplNodeFlag.intValue() == 1)
        {
            if (erpsInfo.poLoopDetect != null && isSupportLoop)
            {
                // 只有主节点才赋值
                par = new Param("W32NE_ATTR_ERPS_LOOPDETECT", String.valueOf(erpsInfo.poLoopDetect));
                rowParam.addParam(par);
            }
            else
            {
                erpsInfo.poLoopDetect = -1;
            }
        }
        else
        {
            erpsInfo.poLoopDetect = -1;
        }
        SubFunc subFunctema = null;
        // ringrole is sent only when the field is present and the NE supports ring roles:
        // poIsSubRing 0 maps to 1, and any other value maps to 2.
        if (erpsInfo.poIsSubRing != null && TEE2EErpsUtil.isSupportRingRole(neID))
        {
            // 1: 主环, 2: 子环
            if (erpsInfo.poIsSubRing.intValue() == 0)
            {
                par = new Param("ringrole", String.valueOf(1));
            }
            else
            {
                par = new Param("ringrole", String.valueOf(2));
            }
            rowParam.addParam(par);
        }
        // Sub-function ID for NE-level creation. A getSubFunc exception is only logged, and
        // control falls through to the null check.
        int sfid = 0x214611;
        try
        {
            subFunctema = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        // No sub-function for this NE: the call fails with 1090650122 and nothing is sent to the
        // device.
        if (null == subFunctema)
        {
            QAsnErrInfo errorrResult = new QAsnErrInfo();
            errorrResult.objID.add(neID);
            errorrResult.errCode = 1090650122;
            
            errInfo.clear();
            errInfo.add(errorrResult);
            errList.add(errorrResult);
            return 1090650122;
        }
        // 调插件创建erps
        TENEMgrInterface neMgrBean = null;
        try
        {
            // With no class mapping, the default TENEExplorerBean class is instantiated; otherwise
            // the mapped class is, through its no-argument constructor.
            if (null == subFunctema.getClassMapping())
            {
                neMgrBean =
                    (TENEMgrInterface)(TENEMgrInterface)Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                        .newInstance();
            }
            else
            {
                neMgrBean =
                    (TENEMgrInterface)(TENEMgrInterface)Class.forName(subFunctema.getClassMapping()).newInstance();
            }
        }
        catch (Exception e)
        {
            // A class that cannot be loaded, instantiated or cast fails the same way as a missing
            // sub-function.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            errInfo.clear();
            QAsnErrInfo errResult = new QAsnErrInfo();
            errResult.objID.add(neID);
            errResult.errCode = 1090650122;
            errInfo.add(errResult);
            errList.add(errResult);
            return 1090650122;
        }
        Datainterface allData = null;
        // If the bean could not be created, this method has already returned a failure above.
        if (null != neMgrBean)
        {
            // The optional bean plug-in is attached first, so this call runs with it.
            setBeanPlugin(neMgrBean, subFunctema);
            allData = neMgrBean.performBussinessProcess(neID, subFunctema, dinnterface, null, userID, null);
            errInfo.clear();
            // The top-level error code is parsed as an integer. A value of 0 means success and
            // returns at once, with errInfo left empty.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 == err)
            {
                return err;
            }
            // On failure, each row error becomes one QAsnErrInfo carrying the device's code and
            // text, and a row error without a code gets 1090650122. If there are no rows at all, a
            // single 1090650122 error is recorded.
            if (null != allData.getBussinessParams() && allData.getBussinessParams().getRowParamsCount() > 0)
            {
                int len = allData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                    int jLen = vRowParams.getRowErrorsCount();
                    for (int j = 0; j < jLen; j++)
                    {
                        RowErrors vRowError = vRowParams.getRowErrors(j);
                        ErrorMessage errorMessage = vRowError.getErrorMessage();
                        if (null != errorMessage.getErrorcode() && !"".equals(errorMessage.getErrorcode()))
                        {
                            TELogFactory.getNormalLogger().error("Create NeERPS fail!");
                            QAsnErrInfo errResult = new QAsnErrInfo();
                            errResult.objID.add(neID);
                            errResult.errCode = Integer.parseInt(errorMessage.getErrorcode());
                            
                            errResult.strOperDesc = errorMessage.getErrorinfo().getBytes();
                            errInfo.add(errResult);
                            errList.add(errResult);
                            
                        }
                        else
                        {
                            TELogFactory.getNormalLogger().error("Create NeERPS fail with no errorCode!");
                            QAsnErrInfo errResult = new QAsnErrInfo();
                            errResult.objID.add(neID);
                            errResult.errCode = 1090650122;
                            errInfo.add(errResult);
                            errList.add(errResult);
                        }
                    }
                }
            }
            else
            {
                TELogFactory.getNormalLogger().error("Create NeERPS fail with no allData!");
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = 1090650122;
                errInfo.add(errResult);
                errList.add(errResult);
            }
        }
        // Returns the plug-in's non-zero top-level code; the caller replaces it with 1090650122 in
        // the entry result.
        return err;
    }
    
    /**
     * Board-level counterpart of createNeERPS, using sub-function 0x214612. It needs both east and
     * west port FDNs, sends every slot field as slotId, and omits the version, VLAN, loop-detect
     * and ring-role parameters. It leaves the entry's fields unchanged.
     */
    private int createBoardERPS(String userID, int neID, int erpsId, int slotId, QAsnERPSInfo erpsInfo)
    {
        int error = ZERO;
        
        String eastPortIndexFdn = new String(erpsInfo.eastPortIndex.strFDN);
        String westPortIndexFdn = new String(erpsInfo.westPortIndex.strFDN);
        // If either port is missing, the call fails with 38751 before any parameter is built.
        if (eastPortIndexFdn.isEmpty() || westPortIndexFdn.isEmpty())
        {
            error = 38751;
            QAsnErrInfo errEmpty = new QAsnErrInfo();
            errEmpty.objID.add(neID);
            errEmpty.errCode = 38751;
            errInfo.clear();
            errInfo.add(errEmpty);
            errList.add(errEmpty);
            return error;
        }
        
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        
        Param para = null;
        // 调插件创建erps
        para = new Param("slotid", String.valueOf(slotId));
        rowParam.addParam(para);
        para = new Param("erpsid", String.valueOf(erpsId));
        rowParam.addParam(para);
        para = new Param("subslotid", String.valueOf(slotId));
        rowParam.addParam(para);
        para = new Param("eastPortId", TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsInfo.eastPortIndex.strFDN));
        rowParam.addParam(para);
        para = new Param("eastSubSlotId", String.valueOf(slotId));
        rowParam.addParam(para);
        para = new Param("westPortId", TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsInfo.westPortIndex.strFDN));
        rowParam.addParam(para);
        para = new Param("westSubSlotId", String.valueOf(slotId));
        rowParam.addParam(para);
        
        String rplPortFdn = new String(erpsInfo.rplPort.strFDN);
        // An empty RPL FDN sends port 65535; the board-level row has no RPL slot parameter.
        if (rplPortFdn.isEmpty())
        {
            para = new Param("rplPortId", EMPTY_SLOT_PORT);
            rowParam.addParam(para);
        }
        else
        {
            para = new Param("rplPortId", TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsInfo.rplPort.strFDN));
            rowParam.addParam(para);
        }
        para = new Param("isRPLOwnerFlag", String.valueOf(erpsInfo.rplNodeFlag));
        rowParam.addParam(para);
        para = new Param("ctrlVlan", String.valueOf(erpsInfo.controlVlan));
        rowParam.addParam(para);
        if (erpsInfo.destinationNode != null)
        {
            para = new Param("desMacAddr", neMacAddr(new String(erpsInfo.destinationNode)));
            rowParam.addParam(para);
        }
        if (erpsInfo.erpsdetailInfo != null)
        {
            para = new Param("holdoffTime", String.valueOf(erpsInfo.erpsdetailInfo.holdOffTime));
            rowParam.addParam(para);
            // WTR time goes only to the RPL owner and only when it is not -1. Unlike the NE-level
            // path, revertive mode is neither sent nor reset.
            if (erpsInfo.rplNodeFlag.intValue() == 1)
            {
                if (erpsInfo.erpsdetailInfo.wrtTime.intValue() != -1)
                {
                    // 只有主节点才赋值
                    para = new Param("wtrTime", String.valueOf(erpsInfo.erpsdetailInfo.wrtTime));
                    rowParam.addParam(para);
                }
            }
            para = new Param("guardTime", String.valueOf(erpsInfo.erpsdetailInfo.guardTime));
            rowParam.addParam(para);
            para = new Param("entityLevel", String.valueOf(erpsInfo.erpsdetailInfo.entityLevel));
            rowParam.addParam(para);
            para = new Param("sendInterval", String.valueOf(erpsInfo.erpsdetailInfo.packetTranInterval));
            rowParam.addParam(para);
            
        }
        // Sub-function ID for board-level creation. The lookup, bean loading and result handling
        // below match createNeERPS, including the 1090650122 codes.
        int sfid = 0x214612;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == subFunc)
        {
            QAsnErrInfo errResult = new QAsnErrInfo();
            errResult.objID.add(neID);
            errResult.errCode = 1090650122;
            
            errInfo.clear();
            errInfo.add(errResult);
            errList.add(errResult);
            return 1090650122;
        }
        TENEMgrInterface tmpaneMgrBean = null;
        try
        {
            if (null == subFunc.getClassMapping())
            {
                tmpaneMgrBean =
                    (TENEMgrInterface)(TENEMgrInterface)Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                        .newInstance();
            }
            else
            {
                tmpaneMgrBean =
                    (TENEMgrInterface)(TENEMgrInterface)Class.forName(subFunc.getClassMapping()).newInstance();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENEMgrInterface performBussinessProcess fail!", e);
            errInfo.clear();
            QAsnErrInfo errResult = new QAsnErrInfo();
            errResult.objID.add(neID);
            errResult.errCode = 1090650122;
            errInfo.add(errResult);
            errList.add(errResult);
            return 1090650122;
        }
        Datainterface allData = null;
        // If the bean could not be created, this method has already returned a failure above.
        if (null != tmpaneMgrBean)
        {
            setBeanPlugin(tmpaneMgrBean, subFunc);
            allData = tmpaneMgrBean.performBussinessProcess(neID, subFunc, din, null, userID, null);
            errInfo.clear();
            error = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (error == 0)
            {
                return error;
            }
            if (null != allData.getBussinessParams() && allData.getBussinessParams().getRowParamsCount() > 0)
            {
                int len = allData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowParams vRowParamstem = allData.getBussinessParams().getRowParams(i);
                    int jLen = vRowParamstem.getRowErrorsCount();
                    for (int j = 0; j < jLen; j++)
                    {
                        RowErrors vRowError = vRowParamstem.getRowErrors(j);
                        ErrorMessage errorMessage = vRowError.getErrorMessage();
                        if (null != errorMessage.getErrorcode() && !"".equals(errorMessage.getErrorcode()))
                        {
                            QAsnErrInfo errorResults = new QAsnErrInfo();
                            errorResults.objID.add(neID);
                            errorResults.errCode = Integer.parseInt(errorMessage.getErrorcode());
                            
                            errorResults.strOperDesc = errorMessage.getErrorinfo().getBytes();
                            errInfo.add(errorResults);
                            errList.add(errorResults);
                            
                        }
                        else
                        {
                            TELogFactory.getNormalLogger().error("Create BoardERPS fail with no errorCode!");
                            QAsnErrInfo errResult = new QAsnErrInfo();
                            errResult.objID.add(neID);
                            errResult.errCode = 1090650122;
                            errInfo.add(errResult);
                            errList.add(errResult);
                            
                        }
                    }
                }
            }
            else
            {
                TELogFactory.getNormalLogger().error("Create BoardERPS fail with no allData!");
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = 1090650122;
                errInfo.add(errResult);
                errList.add(errResult);
            }
        }
        return error;
    }
    
    /**
     * Returns the lowest ERPS ID from 1 to getErpsMax(neID) not already stored for the NE, or 0
     * when all are taken. For example, stored IDs 1, 2 and 4 give 3, and an 8-ID NE with 1..8
     * stored gives 0. A null or failed database result counts as no stored IDs, so 1 is returned.
     */
    private int getERPSID(int neID)
    {
        List<Integer> erpsIdList = new ArrayList<Integer>();
        TEDaoOperationResult dbResult = null;
        dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neID);
        if ((dbResult != null) && (dbResult.getResult() == 0))
        {
            List<Object> dbDataList = dbResult.getData();
            int count = dbDataList.size();
            for (int j = 0; j < count; j++)
            {
                TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO)dbDataList.get(j);
                // The IDs are boxed Integers, so contains(k) below compares them by value.
                erpsIdList.add(Integer.valueOf(dataMO.getErpsID()));
            }
        }
        int bigValue = getErpsMax(neID);
        for (int k = 1; k <= bigValue; k++)
        {
            if (!erpsIdList.contains(k))
            {
                return k;
            }
        }
        return ZERO;
    }
    
    /**
     * 获取实体个数最大值
     * @param neID 网元ID
     * @return 实体个数最大值
     */
    private int getErpsMax(int neID)
    {
        // Precondition: the NE exists. getNE's result is used directly, and handleRequestImpl
        // reaches this only after getNE returned an NE.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // 只有OSN1800V，OSN1800V-Pro, OSNE6616,OSN1832X16,OSN580支持32个
        if (ne.getNEType() == OSN1800V || ne.getNEType() == OSN580 || ne.getNEType() == OSN1800V || ne.getNEType() == OSN1800VPRO
            || ne.getNEType() == OSNE6616 )
        {
            return ERPSID_BIG_MAX;
        }
        else
        {
            return ERPSID_MAX;
        }
    }
    
    /**
     * Same lowest-free search as getERPSID(int), but over the records for this NE and slot, and
     * always capped at ERPSID_MAX (8) whatever the NE type.
     */
    private int getERPSID(int neID, int slotID)
    {
        List<Integer> erpsIdList = new ArrayList<Integer>();
        TEDaoOperationResult dbResult = null;
        dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neID, slotID);
        if ((dbResult != null) && (dbResult.getResult() == 0))
        {
            List<Object> dbDataList = dbResult.getData();
            int count = dbDataList.size();
            for (int j = 0; j < count; j++)
            {
                TEETHERPSMOPO dataMO = (TEETHERPSMOPO)dbDataList.get(j);
                erpsIdList.add(Integer.valueOf(dataMO.getErpsID()));
            }
        }
        for (int k = 1; k <= ERPSID_MAX; k++)
        {
            if (!erpsIdList.contains(k))
            {
                return k;
            }
        }
        return ZERO;
    }
    
    /**
     * Keeps the two characters starting at positions 0, 3, 6 and so on, dropping every third
     * character. It expects pairs separated by single characters: for example, 01-19-A7-00-00-01
     * (17 characters) becomes 0119A7000001.
     */
    private String neMacAddr(String macAddrStr)
    {
        StringBuffer macStrBuffer = new StringBuffer();
        int len = macAddrStr.length();
        for (int i = 0; i < len; i += 3)
        {
            macStrBuffer.append(macAddrStr.substring(i, i + 2));
        }
        return macStrBuffer.toString();
    }
    
    /**
     * 获取网元板卡FDN的slotid
     * @param strFDN 板卡FDN
     * @return slotid
     */
    private String getFdnSlotID(byte[] strFDN)
    {
        // The FDN bytes are decoded with the platform default charset, and the slot number is
        // returned as decimal text.
        return String.valueOf(TEE2EErpsUtil.getSlotIDFormPortIndex(new String(strFDN)));
    }
    
    /**
     * Attaches a bean plug-in only when three conditions hold: the system is in integrated status,
     * the sub-function names a plug-in class, and the bean is a TENEExplorerBean. In every other
     * case the bean is left unchanged. Errors are only logged and never stop the creation.
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        
        String beanPluginStr = subFunc.getBeanPlugin();
        if ((null == beanPluginStr) || (beanPluginStr.isEmpty()))
        {
            return;
        }
        try
        {
            if (neMgrBean instanceof TENEExplorerBean)
            {
                TENEExplorerBean tepebean = (TENEExplorerBean)neMgrBean;
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                tepebean.setBeanPluginIF(beanPlugin);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("setBeanPlugin Bean Plugin init fail: " + beanPluginStr, e);
        }
    }
    
    /**
     * Instantiates the trimmed class name through its no-argument constructor. Any load,
     * instantiation or cast error is logged and null is returned, which setBeanPlugin then passes
     * on to setBeanPluginIF.
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr)
    {
        TEBeanPluginIF tepsbeanPlugin = null;
        try
        {
            tepsbeanPlugin = (TEBeanPluginIF)Class.forName(beanPluginStr.trim()).newInstance();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return tepsbeanPlugin;
    }

}
