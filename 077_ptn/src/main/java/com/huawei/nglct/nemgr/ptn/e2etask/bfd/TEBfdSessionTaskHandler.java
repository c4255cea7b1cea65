/*
 * Handles BFD session requests for network elements: create, modify, delete, refresh, status query
 * and local-ID assignment. Each handler checks the request entries, groups them by NE where needed
 * and turns them into RowParams rows inside a Datainterface. The rows go to the device through
 * bfdOpertUtil.callLctDomainModule or TEWNEMgrBussinessProcess. The outcome is written back onto
 * each request entry's poOperResult, and add, modify or delete reports are sent through sendRpt. A
 * second device path, with its own sub-function codes and PW-index matching, is chosen whenever
 * TENEConfigurationDataMgr reports the NE as isRTNDomainNE. BfdOpertObj carries the state of each
 * entry between these steps: params, session id, session index and port.
 */
package com.huawei.nglct.nemgr.ptn.e2etask.bfd;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindIpLink;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllPw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVrfIp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdSessionStatus;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdSessionStatusList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAddBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBFDAssignedPair;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBFDAssignedPairList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRsp;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnAssignNeIDNumPair;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnAssignNeIDNumPairList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if.AsnPTNCommonPort;
import com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.TEBFDPoOperationUtil;
import com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.TEVrfResultObject;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Handlers keep no per-request state in fields; everything lives in locals and BfdOpertObj, so
 * calls on the singleton share only bfdOpertUtil and the static tables filled once in the static
 * block.
 */
public class TEBfdSessionTaskHandler
{
    /**
     * Created lazily by getInstance on first use and never replaced afterwards.
     */
    private static TEBfdSessionTaskHandler instance = null;
    
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * Shared helper through which every device call, PO lookup, FDN conversion and result object
     * in this handler is produced.
     */
    private final TEBFDPoOperationUtil bfdOpertUtil = TEBFDPoOperationUtil.getInstance();
    
    /**
     * A port id of 0 (or null) from the FDN-to-port lookup makes the create entry fail with
     * FDN2PORTFAILED.
     */
    private static final int INVALID_PORTID = 0;
    
    /**
     * Doubles as the "not set" marker: isValidIntParam treats -1 as absent, and the refresh and
     * status loops use it to mean no device query was run for an id.
     */
    private static final int DEFAULT_ID = -1;
    
    /**
     * opertType value telling setErrorForAddOperation to copy session id, intervals, labels and
     * FDN out of a query reply.
     */
    private static final int QUERYFLAG = 0;
    
    /**
     * opertType value telling setErrorForAddOperation to store the returned sessionid as the
     * session index; the follow-up modify passes -1, which matches neither flag.
     */
    private static final int CREATEFLAG = 1;
    
    /**
     * Bind service types accepted by verifyBindServiceInfo; the list is raw, so contains() relies
     * on the int argument being autoboxed to Integer.
     */
    private static List BINDTYPELIST = null;
    
    /**
     * Bit positions of poOperMask that count as a real change; validateModifyMask accepts a mask
     * only if at least one of these positions is set.
     */
    private static List<Integer> MODIFYMASKLIST = null;
    
    /**
     * Inclusive upper bound of the id scan in handleAssignBFDLocalIDReq; ids are searched from 1
     * up to this value.
     */
    private static final int MAX_LOCALID = 16384;
    
    /**
     * Runs once at class load, so both lists are filled before any handler or validator reads
     * them.
     */
    static
    {
        BINDTYPELIST = new ArrayList();
        MODIFYMASKLIST = new ArrayList<Integer>();
        BINDTYPELIST.add(1);
        BINDTYPELIST.add(2);
        BINDTYPELIST.add(3);
        
        MODIFYMASKLIST.add(1);
        MODIFYMASKLIST.add(5);
        MODIFYMASKLIST.add(4);
        MODIFYMASKLIST.add(3);
        MODIFYMASKLIST.add(7);
        MODIFYMASKLIST.add(6);
    }
    
    /**
     * Private so that getInstance is the only way to obtain a handler.
     */
    private TEBfdSessionTaskHandler()
    {
        
    }
    
    /**
     * @return instance
     */
    public static synchronized TEBfdSessionTaskHandler getInstance()
    {
        // The method is synchronized, so two threads arriving together cannot create two
        // instances.
        if (null == instance)
        {
            instance = new TEBfdSessionTaskHandler();
        }
        return instance;
    }
    
    /**
     * 
     * @param req req
     * @param rsp rsp
     * @param taskMgr taskMgr
     * @return result
     */
    public int handleAddBfdSessionReq(final QAsnCreateBfdReq req, QAsnCreateBfdRsp rsp,
            TaskMgr taskMgr)
    {
        // 消息记录到日志文件中
        logger.info(TEAsn1Util.getAsn1String(req));
        // Returns 0 without filling rsp when there is nothing to create; every path returns 0, and
        // success or failure is reported only through rsp.
        if (null == req || req.lstBfdDetailInfo.isEmpty())
        {
            return 0;
        }
        
        QAsnBfdInfoList asnBfdList = req.lstBfdDetailInfo;
        List<QAsnBfdInfo> bfdList4Rpt = new ArrayList<QAsnBfdInfo>();
        // Receives every request entry in request order, failed ones included, because each entry
        // is added before it is checked.
        rsp.lstBfdDetailInfo = new QAsnBfdInfoList();
        QAsnBfdInfo bfdInfo = null;
        QAsnBfdBindIpLink bfdIpLink = null;
        QAsnBfdBindVrfIp vrfIp = null;
        QAsnBfdBindVllPw bfdpw = null;
        AsnPTNCommonPort commPort = null;
        // Only entries that pass the checks and conversions of the first loop become BfdOpertObj
        // items and reach the device.
        List<BfdOpertObj> bfdOpertObjList = new ArrayList<BfdOpertObj>();
        BussinessParams busParams = null;
        RowParams rowParams = null;
        // Collects the NE of every entry, valid or not, so handleLoginNE can try to log in each
        // one before any device call.
        Set<Integer> neIDSet = new HashSet<Integer>();
        
        // Only compared with zero at the end, so an entry that fails in two steps and counts twice
        // does not change the outcome.
        int failBfdNum = 0;
        int userId = req.iUserID;
        BfdOpertObj bfdOpertObj = null;
        TEVrfResultObject vrfRetObj = null;
        Iterator iter = asnBfdList.iterator();
        while (iter.hasNext())
        {
            bfdOpertObj = new BfdOpertObj();
            bfdInfo = (QAsnBfdInfo)iter.next();
            // Each entry starts with a success result; any later failure overwrites it, and
            // because this same object is put into rsp, the response shows the final state.
            bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(0, "");
            rsp.lstBfdDetailInfo.add(bfdInfo);
            int neID = bfdInfo.neID;
            neIDSet.add(neID);
            rowParams = new RowParams();
            busParams = new BussinessParams();
            // On failure verifyCreateBfdInfo has already set QINPUTPARAMERROR on the entry, so
            // only the counter needs updating here.
            if (!verifyCreateBfdInfo(bfdInfo))
            {
                failBfdNum++;
                continue;
            }
            
            // 转换参数
            int sessionType = bfdOpertUtil.getQxSessionType(bfdInfo.iSessionType);
            int bindServiceType = bfdInfo.poBfdBindService.iBindServiceType;
            if (1 == bindServiceType)
            {
                bfdIpLink = bfdInfo.poBfdBindService.poBfdBindIpLink;
                rowParams.addParam("srcport", convert2IPString(bfdIpLink.poSourceIp));
                rowParams.addParam("endport", convert2IPString(bfdIpLink.poRemoteIp));
                
                // Session type 1 uses wildcard slot and port 65535 with no port lookup, which
                // matches verifyBindServiceInfo requiring only the remote IP for that type.
                if (1 == sessionType)
                {
                    rowParams.addParam("slotid", "65535");
                    rowParams.addParam("port", "65535");
                }
                else
                {
                    // Other session types resolve the out-interface FDN to a device port; a
                    // missing or zero port id ends this entry with FDN2PORTFAILED.
                    commPort = bfdOpertUtil.getPortByFdnReq(neID, bfdIpLink.poOutInfFdn);
                    if (null == commPort.portID || INVALID_PORTID == commPort.portID.intValue())
                    {
                        bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                                1107329312,
                                bfdOpertUtil.getBfdResByKey(neID, "FDN2PORTFAILED"));
                        failBfdNum++;
                        continue;
                    }
                    // 专门用于返回和定时查询使用
                    bfdOpertObj.setCommPort((int)commPort.portID.longValue());
                    rowParams.addParam("slotid", String.valueOf(commPort.slotID));
                    // Slot comes straight from the port record, while the port param is the value
                    // derived by getPortID from the full port id.
                    int port = bfdOpertUtil.getPortID((int)commPort.portID.longValue());
                    rowParams.addParam("port", String.valueOf(port));
                }
                // IP-link entries always send vrfindex 4294967295, which is the same value
                // 0xFFFFFFFF that the VRF branch below rejects as an index.
                rowParams.addParam("vrfindex", "4294967295");
            }
            else if (2 == bindServiceType)
            {
                // VRF binding: addresses are hex-encoded as for IP links, and the VRF id from the
                // FDN must resolve to a usable VRF index.
                vrfIp = bfdInfo.poBfdBindService.poBfdBindVrfIp;
                rowParams.addParam("srcport", convert2IPString(vrfIp.poSourceIp));
                rowParams.addParam("endport", convert2IPString(vrfIp.poRemoteIp));
                
                // This first loop is outside any try block, so a VRF id string that Long.parseLong
                // cannot read throws out of the handler.
                long vrfId = Long.parseLong(bfdOpertUtil.getVrfIdFromFDN(bfdInfo.poBfdBindService.poBfdBindVrfIp.strVrfFdn));
                vrfRetObj = bfdOpertUtil.getVrfIndexById(userId, neID, vrfId);
                
                // A non-zero error code from the VRF lookup becomes the entry's result through the
                // error-resource message for that code.
                if (0 != vrfRetObj.getErrorCode())
                {
                    bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(TEErrorResourceUtil
                            .getErrorMessage(vrfRetObj.getErrorCode()));
                    failBfdNum++;
                    continue;
                }
                // An index of 0xFFFFFFFF from the lookup is refused with INVALIDVRFINDEX instead
                // of being sent to the device.
                if (0xFFFFFFFFL == vrfRetObj.getVrfIndex())
                {
                    bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                            1107329312,
                            bfdOpertUtil.getBfdResByKey(neID, "INVALIDVRFINDEX"));
                    failBfdNum++;
                    continue;
                }
                rowParams.addParam("vrfindex", String.valueOf(vrfRetObj.getVrfIndex()));
                // VRF bindings use wildcard slot and port 65535; only the VRF index identifies
                // where the session runs.
                rowParams.addParam("slotid", "65535");
                rowParams.addParam("port", "65535");
            }
            else if (3 == bindServiceType)
            {
                // PW binding: the PW id and type are parsed from the PW FDN and resolved to an
                // index that the later steps use as the pwIndex key.
                bfdpw = bfdInfo.poBfdBindService.poBfdBindVllPw;
                long pwID = Long.parseLong(bfdOpertUtil.getPWIDFromFDN(bfdInfo.poBfdBindService.poBfdBindVllPw.poEdgeVll.poPwFdn));
                int pwType = Integer.parseInt(bfdOpertUtil.getPWTypeFromFDN(bfdInfo.poBfdBindService.poBfdBindVllPw.poEdgeVll.poPwFdn));
                vrfRetObj = bfdOpertUtil.getPWIndexByIdAndType(userId, neID, pwID, pwType);
                
                // A negative index means the PW was not resolved and gives INVALIDVRFINDEX;
                // otherwise the same index also builds the entry's bfdFdn.
                if (vrfRetObj.getVrfIndex() < 0)
                {
                    bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                            1107329312,
                            bfdOpertUtil.getBfdResByKey(neID, "INVALIDVRFINDEX"));
                    failBfdNum++;
                    continue;
                }
                // Set here so that the response and the add report carry an FDN for PW sessions
                // even before the device replies.
                bfdInfo.bfdFdn = bfdOpertUtil.getBfdFdn(neID, vrfRetObj.getVrfIndex());
                
                rowParams.addParam("pwIndex", String.valueOf(vrfRetObj.getVrfIndex()));
                
                // 界面可选参数，未设置时使用默认值
                if (null == bfdpw.poTtl)
                {
                    rowParams.addParam("ttlnumber", "0");
                }
                else
                {
                    rowParams.addParam("ttlnumber", String.valueOf(bfdpw.poTtl));
                }
                
                if (null == bfdpw.poTtlMode)
                {
                    rowParams.addParam("autocalc", "1");
                }
                else
                {
                    rowParams.addParam("autocalc", String.valueOf(bfdpw.poTtlMode));
                }
                
                // PW entries send the remote peer IP as a decimal long, unlike the hex string that
                // convert2IPString gives the other two bindings.
                rowParams.addParam("endport",
                        String.valueOf(IPAddressUtil.convertIPStrToLong(new String(bfdpw.strRemotePeerIp))));
                // PW entries get the setBasicParamsForRTNAdd names (detectmultiple, tosexp, wtr,
                // labels, name) instead of the common set added below.
                setBasicParamsForRTNAdd(rowParams, bfdInfo);
            }
            
            // Added for every binding type, using the converted session type rather than the raw
            // request value.
            rowParams.addParam("sessiontype", String.valueOf(sessionType));
            // 设置基本的可选参数
            if (3 != bindServiceType)
            {
                // Bind types 1 and 2 get the common defaults here; the PW set was already added
                // above, and adding both would duplicate neid and interval params.
                setBasicParamsForAdd(rowParams, bfdInfo);
            }
            
            // Each entry gets its own BussinessParams holding exactly one row, which is why later
            // steps read row index 0.
            busParams.addRowParams(rowParams);
            // 组装bfdOpertObj
            bfdOpertObj.setBfdInfo(bfdInfo);
            bfdOpertObj.setBusParams(busParams);
            bfdOpertObj.setNeID(neID);
            bfdOpertObjList.add(bfdOpertObj);
        }
        
        // 处理登录
        handleLoginNE(neIDSet);
        Datainterface outputData = null;
        Datainterface inputData = null;
        SubFunc subFunc = null;
        int neID = -1;
        boolean isRTNDomainNE = false;
        try
        {
            List<Long> pwIndexList = new ArrayList<Long>();
            // Reused with a new meaning: from here it holds only the NEs that have PW-bound
            // entries, and these are the NEs refreshed with 2181407.
            neIDSet = new HashSet<Integer>();
            // pwNum counts PW-bound entries; the second loop counts it down so it reaches 0 on the
            // last PW entry, and the refresh runs then.
            int pwNum = 0;
            for (BfdOpertObj var : bfdOpertObjList)
            {
                if (null != var)
                {
                    QAsnBfdInfo bfdOpertObjTemp = var.getBfdInfo();
                    int bindServiceType = bfdOpertObjTemp.poBfdBindService.iBindServiceType;
                    
                    if (3 == bindServiceType)
                    {
                        neIDSet.add(var.getNeID());
                        pwNum++;
                    }
                }
            }
            logger.info("[QAsnCreateBfdReq]BFD FOR PW number: " + pwNum);
            
            for (BfdOpertObj var : bfdOpertObjList)
            {
                pwIndexList.clear();
                
                neID = var.getNeID();
                logger.info("[QAsnCreateBfdReq]BFD FOR PW left number: " + pwNum);
                bfdInfo = var.getBfdInfo();
                
                if (3 == bfdInfo.poBfdBindService.iBindServiceType)
                {
                    pwNum--;
                    logger.info("[QAsnCreateBfdReq]BFD FOR PW left number: " + pwNum);
                }
                
                // A missing NE fails the entry with NENOTEXIST and takes that NE out of the
                // refresh set so it is not queried later.
                TENE neInfo = TENEListMgr.getInstance().getNE(neID);
                if (null == neInfo)
                {
                    bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                            1107329312,
                            bfdOpertUtil.getBfdResByKey(neID, "NENOTEXIST"));
                    failBfdNum++;
                    neIDSet.remove(neID);
                    logger.info("[QAsnCreateBfdReq]Ne is null,and BFD FOR PW number:"
                            + pwNum);
                    continue;
                }
                // Picks the device path from the NE type: sub-functions 2181404 and 2181406 for
                // these NEs, and create/modify/query commands for the rest.
                isRTNDomainNE = TENEConfigurationDataMgr.getInstance()
                        .isRTNDomainNEByType(neInfo.getNEType());
                inputData = new Datainterface();
                inputData.setBussinessParams(var.getBusParams());
                
                if (isRTNDomainNE)
                {
                    // Sub-function 2181404 comes first; if it fails, the entry is not sent to
                    // 2181406 and goes to the next entry after an optional refresh.
                    subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, 2181404);
                    outputData = bfdOpertUtil.callLctDomainModule(neID, inputData, subFunc, false);
                    if (!setErrorForAddOperation(neID, outputData, var, CREATEFLAG, true))
                    {
                        failBfdNum++;
                        // When the failing entry is the last PW entry, every NE still in neIDSet
                        // is refreshed with 2181407; refresh failures are written onto this
                        // current entry.
                        if (0 == pwNum)
                        {
                            logger.info("[QAsnCreateBfdReq]Query BFD FOR PW!!");
                            Iterator<Integer> iter1 = neIDSet.iterator();
                            while (iter1.hasNext())
                            {
                                int neIDTemp = iter1.next();
                                subFunc = TEBFDPoOperationUtil.getSubFuncObj(neIDTemp, 2181407);
                                Datainterface inputDataTemp = createInputData(neIDTemp);
                                outputData = bfdOpertUtil.callLctDomainModule(neIDTemp, inputDataTemp,
                                        subFunc, true);
                                if (!setErrorForAddOperation(neIDTemp, outputData, var, CREATEFLAG, true))
                                {
                                    failBfdNum++;
                                }
                            }
                        }
                        continue;
                    }
                    // The same input row is then sent with sub-function 2181406; a failure is
                    // counted, but the refresh and the report still follow.
                    subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, 2181406);
                    outputData = bfdOpertUtil.callLctDomainModule(neID, inputData, subFunc, false);
                    if (!setErrorForAddOperation(neID, outputData, var, CREATEFLAG, true))
                    {
                        failBfdNum++;
                    }
                    // The refresh after the last PW entry runs whether 2181406 succeeded or not,
                    // using the fixed row built by createInputData for each NE.
                    if (0 == pwNum)
                    {
                        logger.info("[QAsnCreateBfdReq]Query BFD FOR PW!!");
                        Iterator<Integer> iter1 = neIDSet.iterator();
                        while (iter1.hasNext())
                        {
                            int neIDTemp = iter1.next();
                            subFunc = TEBFDPoOperationUtil.getSubFuncObj(neIDTemp, 2181407);
                            Datainterface inputDataTemp = createInputData(neIDTemp);
                            outputData = bfdOpertUtil.callLctDomainModule(neIDTemp, inputDataTemp,
                                    subFunc, true);
                            if (!setErrorForAddOperation(neIDTemp, outputData, var, CREATEFLAG, true))
                            {
                                failBfdNum++;
                            }
                        }
                    }
                    // These entries are added to the add report once both calls have been made,
                    // without checking the result of the 2181406 call.
                    bfdList4Rpt.add(bfdInfo);
                    continue;
                }
                
                // Other NEs: the create command's reply gives the new session index, which
                // setErrorForAddOperation stores on var when the call succeeds.
                subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, TEBFDPoOperationUtil.getCreateBfdQxCmd());
                outputData = bfdOpertUtil.callLctDomainModule(neID, inputData, subFunc, false);
                if (!setErrorForAddOperation(neID, outputData, var, CREATEFLAG, false))
                {
                    failBfdNum++;
                    continue;
                }
                
                // 如果修改的话，将modify输入组包，继续进行下步操作
                if (checkSetBfdPara(inputData))
                {
                    inputData.getBussinessParams()
                            .getRowParams()[0].addParam("sessionIndex",
                                    String.valueOf(var.getSessionIndex()));
                    subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID,
                            TEBFDPoOperationUtil.getModifyBfdQxCmd());
                    outputData = bfdOpertUtil.callLctDomainModule(neID, inputData, subFunc, false);
                    if (!setErrorForAddOperation(neID, outputData, var, -1, false))
                    {
                        failBfdNum++;
                    }
                }
                
                // A fresh row keyed only by neid and sessionIndex reads the session back, so the
                // response and DB reflect what the device actually holds.
                inputData = new Datainterface();
                busParams = new BussinessParams();
                rowParams = new RowParams();
                rowParams.addParam("neid", String.valueOf(neID));
                rowParams.addParam("isauto", "0");
                rowParams.addParam("sessionIndex",
                        String.valueOf(var.getSessionIndex()));
                busParams.addRowParams(rowParams);
                inputData.setBussinessParams(busParams);
                subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, TEBFDPoOperationUtil.getQueryBfdQxCmd());
                outputData = bfdOpertUtil.callLctDomainModule(neID, inputData, subFunc, false);
                // With QUERYFLAG this copies session id, intervals, labels and FDN into the entry;
                // if the query fails, the created session is neither saved nor reported.
                if (setErrorForAddOperation(neID, outputData, var, QUERYFLAG, false))
                {
                    // The session id is stored as a long, so this cast keeps only its low 32 bits
                    // for the response field.
                    bfdInfo.poSessionID = (int)var.getSessionId();
                    rowParams = outputData.getBussinessParams().getRowParams(0);
                    if (null != var)
                    {
                        // Entries created without a port lookup pass commPort 0 here.
                        TEBFDPoOperationUtil.updateByCommPort(var.getCommPort(),
                                rowParams);
                    }
                    
                    // The row from the device is what gets persisted, not the request values.
                    bfdOpertUtil.saveBfdInfo2DB(neID, rowParams, 255, true);
                    bfdList4Rpt.add(bfdInfo);
                }
            }
        }
        catch (Exception e)
        {
            failBfdNum++;
            logger.error("[QAsnCreateBfdReq]create bfd from weblct exception" + neID, e);
        }
        
        // Entries that succeeded before a failure or exception are still reported; sendRpt does
        // nothing for an empty list.
        sendRpt(bfdList4Rpt, req.poTaskFlag, 65651);
        // One counted failure anywhere makes the whole result 1107329312, even if other entries
        // were created; zero failures give 0.
        rsp.oResult = bfdOpertUtil.getAsnRet((0 == failBfdNum
                ? 0
                : 1107329312), "");
        logger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * 设置添加操作的基本参数
     * 
     * @param rowParams rowParams
     * @param bfdInfo bfdInfo
     */
    private void setBasicParamsForAdd(RowParams rowParams, QAsnBfdInfo bfdInfo)
    {
        // Fixed params are always sent, while interval, multiplier and status are added only when
        // not -1; checkSetBfdPara relies on this to decide whether a follow-up modify is needed.
        rowParams.addParam("neid", String.valueOf(bfdInfo.neID));
        rowParams.addParam("isauto", "0");
        rowParams.addParam("sessionid", "0");
        rowParams.addParam("locallabel", "0");
        rowParams.addParam("remotelabel", "0");
        rowParams.addParam("childid", "255");
        
        if (isValidIntParam(bfdInfo.iDetectMult))
        {
            rowParams.addParam("localmultplier", String.valueOf(bfdInfo.iDetectMult));
        }
        if (isValidIntParam(bfdInfo.iMinRxInterval))
        {
            rowParams.addParam("receiveinterval", String.valueOf(bfdInfo.iMinRxInterval));
        }
        if (isValidIntParam(bfdInfo.iMinTxInterval))
        {
            rowParams.addParam("sendinterval", String.valueOf(bfdInfo.iMinTxInterval));
        }
        // Admin status is translated with transE2EAdminStatus on this path, whereas
        // setBasicParamsForRTNAdd sends the request value unchanged.
        if (isValidIntParam(bfdInfo.iAdminStatus))
        {
            rowParams.addParam("sessionstatus",
                    String.valueOf(bfdOpertUtil.transE2EAdminStatus(bfdInfo.iAdminStatus)));
        }
        rowParams.addParam("isRPT", "0");
        rowParams.addParam("isLogFlag", "0");
    }
    
    /**
     * 设置添加操作的基本参数
     * 
     * @param rowParams rowParams
     * @param bfdInfo bfdInfo
     */
    private void setBasicParamsForRTNAdd(RowParams rowParams, QAsnBfdInfo bfdInfo)
    {
        // PW variant: multiplier goes as detectmultiple (not localmultplier), and TOS/EXP and WTR
        // are included when not -1.
        rowParams.addParam("neid", String.valueOf(bfdInfo.neID));
        
        if (isValidIntParam(bfdInfo.iDetectMult))
        {
            rowParams.addParam("detectmultiple", String.valueOf(bfdInfo.iDetectMult));
        }
        if (isValidIntParam(bfdInfo.iMinRxInterval))
        {
            rowParams.addParam("receiveinterval", String.valueOf(bfdInfo.iMinRxInterval));
        }
        if (isValidIntParam(bfdInfo.iMinTxInterval))
        {
            rowParams.addParam("sendinterval", String.valueOf(bfdInfo.iMinTxInterval));
        }
        if (isValidIntParam(bfdInfo.iAdminStatus))
        {
            rowParams.addParam("sessionstatus", String.valueOf(bfdInfo.iAdminStatus));
        }
        if (isValidIntParam(bfdInfo.iTosExp))
        {
            rowParams.addParam("tosexp", String.valueOf(bfdInfo.iTosExp));
        }
        if (isValidIntParam(bfdInfo.iWtr))
        {
            rowParams.addParam("wtr", String.valueOf(bfdInfo.iWtr));
        }
        // Local and remote labels are always sent, so a -1 in the request reaches the device as
        // "-1".
        rowParams.addParam("locallabel", String.valueOf(bfdInfo.iLocalID));
        rowParams.addParam("remotelabel", String.valueOf(bfdInfo.iRemoteID));
        // The session name bytes are decoded with the platform default charset.
        rowParams.addParam("sessionname", new String(bfdInfo.strName));
        rowParams.addParam("isLogFlag", "0");
    }
    
    /**
     * 发送上报
     * 
     * @param bfdList4Rpt bfdList4Rpt
     * @param poTaskFlag poTaskFlag
     * @param rptCmd rptCmd
     */
    private void sendRpt(List bfdList4Rpt, byte[] poTaskFlag, int rptCmd)
    {
        // Null or empty lists produce no event, so callers may pass whatever they collected
        // without checking it first.
        if (null == bfdList4Rpt || bfdList4Rpt.isEmpty())
        {
            return;
        }
        Object rptObj = null;
        // Command 65651 builds an add report and 65663 a modify report from QAsnBfdInfo elements.
        if (65651 == rptCmd)
        {
            QAsnAddBfdRpt addRpt = new QAsnAddBfdRpt();
            addRpt.lstBfdDetailInfo.addAll(bfdList4Rpt);
            addRpt.poTaskFlag = poTaskFlag;
            rptObj = addRpt;
        }
        else if (65663 == rptCmd)
        {
            QAsnModifyBfdRpt modifyRpt = new QAsnModifyBfdRpt();
            modifyRpt.lstBfdDetailInfo.addAll(bfdList4Rpt);
            modifyRpt.poTaskFlag = poTaskFlag;
            rptObj = modifyRpt;
        }
        else
        {
            // Any other code, including the 65664 used by delete and refresh, builds a delete
            // report whose list expects QAsnBfdInfoEx elements; the raw List type leaves matching
            // the element type to the caller.
            QAsnDeleteBfdRpt delRpt = new QAsnDeleteBfdRpt();
            delRpt.lstBfdInfoEx.addAll(bfdList4Rpt);
            delRpt.poTaskFlag = poTaskFlag;
            rptObj = delRpt;
        }
        // The report object travels inside an Event tagged with the same command code, and
        // bfdOpertUtil publishes it.
        Event event = new Event(rptCmd, rptObj);
        bfdOpertUtil.createBfdRptEvent(event);
    }
    
    /**
     * 检查是否有需要设置的参数
     * 
     * @param inputData inputData
     * @return boolean
     */
    private boolean checkSetBfdPara(final Datainterface inputData)
    {
        // Reads only row 0, which is the single row every create entry carries; a missing param
        // counts as -1 and a present one must parse as int.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        int adminStatus = null != rowParams.getParam("sessionstatus")
                ? Integer.parseInt(rowParams.getParam("sessionstatus").getValue())
                : DEFAULT_ID;
        int sendInterval = null != rowParams.getParam("sendinterval")
                ? Integer.parseInt(rowParams.getParam("sendinterval").getValue())
                : DEFAULT_ID;
        int recvInterval = null != rowParams.getParam("receiveinterval")
                ? Integer.parseInt(rowParams.getParam("receiveinterval").getValue())
                : DEFAULT_ID;
        int detectMutil = null != rowParams.getParam("localmultplier")
                ? Integer.parseInt(rowParams.getParam("localmultplier").getValue())
                : DEFAULT_ID;
        // For example, only sendinterval "100" present gives -1, 100, -1, -1 and so returns true;
        // no optional params give false.
        return isValidIntParam(adminStatus) || isValidIntParam(sendInterval)
                || isValidIntParam(recvInterval) || isValidIntParam(detectMutil);
    }
    
    /**
     * 处理修改bfd会话
     * 
     * @param req req
     * @param rsp rsp
     * @param taskMgr taskMgr
     * @return result
     */
    @SuppressWarnings("unchecked")
    public int handleModifyBfdSessionReq(final QAsnModifyBfdReq req, QAsnModifyBfdRsp rsp,
            TaskMgr taskMgr)
    {
        // 只需打印所有的消息
        logger.info(TEAsn1Util.getAsn1String(req));
        // As in the add handler, every path returns 0 and the result is carried in rsp.
        if (null == req || req.lstBfdDetailInfo.isEmpty())
        {
            return 0;
        }
        
        rsp.lstBfdDetailInfo = new QAsnBfdInfoList();
        List<QAsnBfdInfo> bfdList4Rpt = new ArrayList<QAsnBfdInfo>();
        List<QAsnBfdInfo> errorBfdInfoList = new ArrayList<QAsnBfdInfo>();
        // Rows to send, per NE; an NE appears here only once at least one of its entries matched a
        // stored session.
        Map<Integer, BussinessParams> ne2BusMap = new HashMap<Integer, BussinessParams>();
        // Entries per NE; the list is later matched against the device result, and unmatched
        // entries are removed from it.
        Map<Integer, List<BfdOpertObj>> ne2BfdOpertMap = new HashMap<Integer, List<BfdOpertObj>>();
        RowParams rowParams = null;
        TEPTNBfdContainerMOPO bfdContainerPo = null;
        BussinessParams bus = null;
        int neID = DEFAULT_ID;
        QAsnBfdInfo bfdInfo = null;
        BfdOpertObj bfdOpertObj = null;
        try
        {
            Iterator<QAsnBfdInfo> entryIter = req.lstBfdDetailInfo.iterator();
            while (entryIter.hasNext())
            {
                bfdInfo = entryIter.next();
                neID = bfdInfo.neID;
                // The NE key is created before the mask check, so an NE whose entries are all
                // skipped still gets an empty list.
                if (!ne2BfdOpertMap.containsKey(neID))
                {
                    ne2BfdOpertMap.put(neID, new ArrayList<BfdOpertObj>());
                }
                
                // Entries whose mask is exactly -1 are dropped without a result and are not added
                // to the response.
                if (null != bfdInfo.poOperMask && -1 == bfdInfo.poOperMask)
                {
                    continue;
                }
                // rsp中要包含所有请求的信息
                rsp.lstBfdDetailInfo.add(bfdInfo);
                
                // 如果都没有设置的话就返回参数错误
                if (!validateModifyMask(bfdInfo))
                {
                    bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                            1107329312,
                            bfdOpertUtil.getBfdResByKey(neID, "QINPUTPARAMERROR"));
                    errorBfdInfoList.add(bfdInfo);
                    continue;
                }
                
                // 记录待修改的bfd信息
                bfdOpertObj = new BfdOpertObj();
                bfdOpertObj.setBfdInfo(bfdInfo);
                ne2BfdOpertMap.get(neID).add(bfdOpertObj);
            }
            
            Iterator<Map.Entry<Integer, List<BfdOpertObj>>> entryIter1 = ne2BfdOpertMap.entrySet()
                    .iterator();
            while (entryIter1.hasNext())
            {
                Map.Entry<Integer, List<BfdOpertObj>> entry = entryIter1.next();
                neID = entry.getKey();
                List<BfdOpertObj> bfdOpertList = entry.getValue();
                // ne不存在
                if (null == TENEListMgr.getInstance().getNE(neID))
                {
                    for (BfdOpertObj var : bfdOpertList)
                    {
                        bfdInfo = var.getBfdInfo();
                        bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                                1107329312,
                                bfdOpertUtil.getBfdResByKey(neID, "NENOTEXIST"));
                        errorBfdInfoList.add(bfdInfo);
                    }
                    entryIter1.remove();
                    continue;
                }
                
                // po中未查询到记录， 返回bfd未找到
                bfdContainerPo = bfdOpertUtil.getBfdContainer(neID, true);
                boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance()
                        .isRTNDomainNE(neID);
                if (null != bfdContainerPo
                        && !bfdContainerPo.getBfdSessionList().isEmpty())
                {
                    Iterator<BfdOpertObj> bfdOpertIter = bfdOpertList.iterator();
                    // 找到ne下面的bfd数据
                    while (bfdOpertIter.hasNext())
                    {
                        bfdOpertObj = bfdOpertIter.next();
                        bfdInfo = bfdOpertObj.getBfdInfo();
                        
                        // 将修改的信息入参组包
                        String bfdIdStr = bfdOpertUtil.getBfdIdFromFDN(bfdOpertObj.getBfdInfo().bfdFdn);
                        boolean flagFind = false;
                        Iterator<TEPTNBfdSessionObjMOPO> bfdPoIter = bfdContainerPo.getBfdSessionList()
                                .iterator();
                        
                        while (bfdPoIter.hasNext())
                        {
                            TEPTNBfdSessionObjMOPO bfdPo = bfdPoIter.next();
                            // These NEs match on pwIndex and build the row inline, using
                            // detectmultiple plus TOS/EXP (bit 6) and WTR (bit 7) in addition to
                            // bits 1, 3, 4 and 5.
                            if (isRTNDomainNE)
                            {
                                if (bfdPo.getPwIndex() != Long.parseLong(bfdIdStr))
                                {
                                    continue;
                                }
                                
                                flagFind = true;
                                rowParams = new RowParams();
                                addParam2RowParams(rowParams, "neid",
                                        String.valueOf(neID), false);
                                addParam2RowParams(rowParams, "pwIndex",
                                        String.valueOf(bfdPo.getPwIndex()), false);
                                BitSet modifyMask = bfdOpertUtil.constructBitSet(bfdInfo.poOperMask);
                                if (isValidIntParam(bfdInfo.iAdminStatus)
                                        && checkModifyFlag(modifyMask, 1))
                                {
                                    rowParams.addParam(
                                            "sessionstatus",
                                            String.valueOf(bfdOpertUtil.transE2EAdminStatus(bfdInfo.iAdminStatus)));
                                }
                                if (isValidIntParam(bfdInfo.iMinTxInterval)
                                        && checkModifyFlag(modifyMask, 3))
                                {
                                    rowParams.addParam(
                                            "sendinterval",
                                            String.valueOf(bfdInfo.iMinTxInterval));
                                }
                                if (isValidIntParam(bfdInfo.iMinRxInterval)
                                        && checkModifyFlag(modifyMask, 4))
                                {
                                    rowParams.addParam(
                                            "receiveinterval",
                                            String.valueOf(bfdInfo.iMinRxInterval));
                                }
                                if (isValidIntParam(bfdInfo.iDetectMult)
                                        && checkModifyFlag(modifyMask, 5))
                                {
                                    rowParams.addParam("detectmultiple",
                                            String.valueOf(bfdInfo.iDetectMult));
                                }
                                if (isValidIntParam(bfdInfo.iTosExp)
                                        && checkModifyFlag(modifyMask, 6))
                                {
                                    rowParams.addParam("tosexp",
                                            String.valueOf(bfdInfo.iTosExp));
                                }
                                if (isValidIntParam(bfdInfo.iWtr)
                                        && checkModifyFlag(modifyMask, 7))
                                {
                                    rowParams.addParam("wtr",
                                            String.valueOf(bfdInfo.iWtr));
                                }
                                
                                rowParams.addParam("isLogFlag", "0");
                                rowParams.addParam("poTaskFlag",
                                        new String(req.poTaskFlag));
                                // All matched rows of one NE share one BussinessParams, so one
                                // device call per NE covers every entry.
                                if (!ne2BusMap.containsKey(neID))
                                {
                                    bus = new BussinessParams();
                                    ne2BusMap.put(neID, bus);
                                }
                                ne2BusMap.get(neID).addRowParams(rowParams);
                                // The matched PO is removed through the iterator once its row is
                                // built.
                                bfdPoIter.remove();
                            }
                            else
                            {
                                // Other NEs match on BFDSessionID, and the PO's BFDIndex is kept
                                // as the session index that setErrorForModify later matches
                                // against row errors.
                                if (bfdPo.getBFDSessionID() != Long.parseLong(bfdIdStr))
                                {
                                    continue;
                                }
                                
                                flagFind = true;
                                bfdOpertObj.setSessionIndex(bfdPo.getBFDIndex());
                                rowParams = new RowParams();
                                addParam2RowParams(rowParams, "neid",
                                        String.valueOf(neID), false);
                                addParam2RowParams(rowParams, "isauto", "0", false);
                                addParam2RowParams(rowParams, "sessionIndex",
                                        String.valueOf(bfdPo.getBFDIndex()), false);
                                addParam2RowParams(rowParams, "sessionid", bfdIdStr,
                                        false);
                                addParam2RowParams(rowParams, "subslotid",
                                        String.valueOf(neID), false);
                                // Only bits 1, 3, 4 and 5 are applied on this path; TOS/EXP and
                                // WTR are not sent.
                                setParamByBitSet(bfdInfo, rowParams);
                                rowParams.addParam("isRPT", "0");
                                rowParams.addParam("isLogFlag", "0");
                                rowParams.addParam("poTaskFlag",
                                        new String(req.poTaskFlag));
                                if (!ne2BusMap.containsKey(neID))
                                {
                                    bus = new BussinessParams();
                                    ne2BusMap.put(neID, bus);
                                }
                                ne2BusMap.get(neID).addRowParams(rowParams);
                                bfdPoIter.remove();
                            }
                            // Reached only for a matching PO because every non-match continues, so
                            // each entry matches at most one stored session.
                            break;
                        }
                        
                        // po中未查询到记录， 返回bfd未找到
                        if (!flagFind)
                        {
                            bfdInfo.bfdFdn = bfdOpertUtil.getBfdFdn(neID,
                                    Long.parseLong(bfdIdStr));
                            bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                                    1107329312,
                                    bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD"));
                            errorBfdInfoList.add(bfdInfo);
                            bfdOpertIter.remove();
                        }
                    }
                }
                // po中未查询到记录， 返回bfd未找到
                else
                {
                    // When the container is empty or null, every entry is answered with
                    // NOTFOUNDBFD on its request object, which is already in rsp.
                    for (BfdOpertObj var : bfdOpertList)
                    {
                        bfdInfo = var.getBfdInfo();
                        bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                                1107329312,
                                bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD"));
                        errorBfdInfoList.add(bfdInfo);
                    }
                    // Removing the NE from the map keeps the later result step from reading it.
                    entryIter1.remove();
                }
            }
        }
        catch (Exception e)
        {
            // An exception here stops grouping; NEs already grouped still go through login and the
            // device calls below.
            logger.info("[QAsnDeleteBfdReq]error happens when handleDeleteBfdSessionReq", e);
        }
        
        // 该节点是否登录判断
        handleLoginNE(ne2BusMap.keySet());
        
        boolean flagExcept = false;
        List<BfdOpertObj> bfdOpertLst = null;
        try
        {
            Iterator<Map.Entry<Integer, BussinessParams>> entryIter = ne2BusMap.entrySet().iterator();
            while (entryIter.hasNext())
            {
                Map.Entry<Integer, BussinessParams> entry = entryIter.next();
                neID = entry.getKey();
                bus = entry.getValue();
                // Skips NEs whose map entry exists but holds no rows.
                if (0 == bus.getRowParamsCount())
                {
                    continue;
                }
                
                // 修改bfd入参相同，在次处创建
                SubFunc subFunc = null;
                Datainterface outputData = null;
                Datainterface inputData = new Datainterface();
                
                boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance()
                        .isRTNDomainNE(neID);
                // These NEs use sub-function 2181406 for the change, then 2181407 with
                // createInputData to refresh local data, and the refresh is run only when the
                // overall error code is 0.
                if (isRTNDomainNE)
                {
                    subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, 2181406);
                    inputData.setBussinessParams(bus);
                    outputData = bfdOpertUtil.callLctDomainModule(neID, inputData, subFunc, false);
                    if (null != outputData)
                    {
                        int totalErr = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
                        if (0 == totalErr)
                        {
                            subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, 2181407);
                            Datainterface inputDataTemp = createInputData(neID);
                            bfdOpertUtil.callLctDomainModule(neID, inputDataTemp, subFunc, true);
                        }
                    }
                }
                else
                {
                    // Other NEs send the modify command through TEWNEMgrBussinessProcess, whose
                    // reflection exceptions are the three caught below.
                    subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID,
                            TEBFDPoOperationUtil.getModifyBfdQxCmd());
                    inputData.setBussinessParams(bus);
                    outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                            subFunc, inputData, null, null, null, 1);
                }
                
                // 将结果输出记录在每个查询到的bfdInfo中
                bfdOpertLst = ne2BfdOpertMap.get(neID);
                // Entries still holding a success or non-positive code get a success result first;
                // then any row error that matches an entry's sessionIndex replaces that result and
                // is added to errorBfdInfoList.
                setErrorForModify(outputData, bfdOpertLst, errorBfdInfoList);
                
                // 组装给rpt的参数的bfdinfo
                for (BfdOpertObj var : bfdOpertLst)
                {
                    bfdList4Rpt.add(var.getBfdInfo());
                }
            }
        }
        catch (InstantiationException e)
        {
            flagExcept = true;
            logger.info("[QAsnDeleteBfdReq]delete bfd exception" + neID, e);
        }
        catch (IllegalAccessException e)
        {
            flagExcept = true;
            logger.info("[QAsnDeleteBfdReq]delete bfd exception" + neID, e);
        }
        catch (ClassNotFoundException e)
        {
            flagExcept = true;
            logger.info("[QAsnDeleteBfdReq]delete bfd exception" + neID, e);
        }
        
        // 信息相应的数据
        boolean isSuccess = true;
        int retCode = 0;
        // A single failed entry or any caught exception makes the whole result isSuccess false
        // with retCode 1.
        if (!errorBfdInfoList.isEmpty() || flagExcept)
        {
            isSuccess = false;
            retCode = 1;
        }
        // The existing rsp.oResult object is updated field by field rather than replaced.
        rsp.oResult.isSuccess = isSuccess;
        rsp.oResult.retCode = retCode;
        
        logger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * @param bfdInfo bfdInfo
     * @param rowParams rowParams
     */
    private void setParamByBitSet(QAsnBfdInfo bfdInfo, RowParams rowParams)
    {
        // Each field is sent only when its value is not -1 and its mask bit is set; for example, a
        // mask with only bit 3 set and iMinTxInterval 50 sends just sendinterval "50".
        BitSet modifyMask = bfdOpertUtil.constructBitSet(bfdInfo.poOperMask);
        if (isValidIntParam(bfdInfo.iAdminStatus)
                && checkModifyFlag(modifyMask, 1))
        {
            rowParams.addParam("sessionstatus",
                    String.valueOf(bfdOpertUtil.transE2EAdminStatus(bfdInfo.iAdminStatus)));
        }
        if (isValidIntParam(bfdInfo.iMinTxInterval)
                && checkModifyFlag(modifyMask, 3))
        {
            rowParams.addParam("sendinterval",
                    String.valueOf(bfdInfo.iMinTxInterval));
        }
        if (isValidIntParam(bfdInfo.iMinRxInterval)
                && checkModifyFlag(modifyMask, 4))
        {
            rowParams.addParam("receiveinterval",
                    String.valueOf(bfdInfo.iMinRxInterval));
        }
        if (isValidIntParam(bfdInfo.iDetectMult)
                && checkModifyFlag(modifyMask, 5))
        {
            rowParams.addParam("localmultplier",
                    String.valueOf(bfdInfo.iDetectMult));
        }
    }
    
    /**
     * 处理删除BFD会话请求
     * 
     * @param req req
     * @param rsp rsp
     * @param taskMgr taskMgr
     * @return result
     */
    @SuppressWarnings("unchecked")
    public int handleDeleteBfdSessionReq(final QAsnDeleteBfdReq req, QAsnDeleteBfdRsp rsp,
            TaskMgr taskMgr)
    {
        // 只在日志中记录输入消息
        logger.info(TEAsn1Util.getAsn1String(req));
        // Every path returns 0; the outcome is carried in rsp.oResult and the per-key entries of
        // rsp.lstBfdInfo.
        if (null == req || req.lstBfdKey.isEmpty())
        {
            return 0;
        }
        
        rsp.lstBfdInfo = new QAsnBfdInfoList();
        BussinessParams bus = null;
        List<QAsnBfdInfoEx> bfdList4Rpt = new ArrayList<QAsnBfdInfoEx>();
        List<QAsnBfdInfo> errorBfdInfoList = new ArrayList<QAsnBfdInfo>();
        Map<Integer, BussinessParams> ne2BusMap = new HashMap<Integer, BussinessParams>();
        Map<Integer, List<BfdOpertObj>> ne2BfdObjMap = new HashMap<Integer, List<BfdOpertObj>>();
        RowParams rowParams = null;
        TEPTNBfdContainerMOPO bfdContainerPo = null;
        
        // 将所有的操作的数据记录到相应的类中，方便后续使用
        BfdOpertObj bfdOpertObj = null;
        QAsnBfdInfo bfdInfo = null;
        int neID = DEFAULT_ID;
        try
        {
            for (Object var : req.lstBfdKey)
            {
                QAsnUniResID bfdKey = (QAsnUniResID)var;
                // A key with an unusable FDN gets a default info with QINPUTPARAMERROR; neID here
                // is still the previous valid key's NE, or -1 for a leading bad key.
                if (!validateBfdKey(bfdKey))
                {
                    bfdInfo = bfdOpertUtil.getDefaultBfdInfo(neID, -1L,
                            "QINPUTPARAMERROR");
                    errorBfdInfoList.add(bfdInfo);
                    rsp.lstBfdInfo.add(bfdInfo);
                    continue;
                }
                neID = bfdKey.neID;
                if (!ne2BusMap.containsKey(neID))
                {
                    bus = new BussinessParams();
                    ne2BusMap.put(neID, bus);
                }
                if (!ne2BfdObjMap.containsKey(neID))
                {
                    ne2BfdObjMap.put(neID, new ArrayList<BfdOpertObj>());
                }
                bfdOpertObj = new BfdOpertObj();
                bfdOpertObj.setFdn(bfdKey);
                // The session id is parsed from the key FDN; a non-numeric id throws, is caught
                // below and ends grouping for the remaining keys.
                bfdOpertObj.setSessionId(Long.parseLong(bfdOpertUtil.getBfdIdFromFDN(bfdKey)));
                ne2BfdObjMap.get(neID).add(bfdOpertObj);
            }
            
            Iterator<Map.Entry<Integer, BussinessParams>> entryIter = ne2BusMap.entrySet()
                    .iterator();
            while (entryIter.hasNext())
            {
                Map.Entry<Integer, BussinessParams> entry = entryIter.next();
                neID = entry.getKey();
                bus = entry.getValue();
                List<BfdOpertObj> bfdObjList = ne2BfdObjMap.get(neID);
                
                // ne不存在，则之间将该bfd的错误信息返回
                if (null == TENEListMgr.getInstance().getNE(neID))
                {
                    for (BfdOpertObj var : bfdObjList)
                    {
                        bfdInfo = bfdOpertUtil.getDefaultBfdInfo(neID,
                                var.getSessionId(), "NENOTEXIST");
                        bfdInfo.strName = StringUtil.globalByte(String.valueOf(var.getSessionId()));
                        errorBfdInfoList.add(bfdInfo);
                        rsp.lstBfdInfo.add(bfdInfo);
                    }
                    entryIter.remove();
                    ne2BfdObjMap.remove(neID);
                    continue;
                }
                
                // po中未查询到记录， 返回bfd未找到
                bfdContainerPo = bfdOpertUtil.getBfdContainer(neID, true);
                boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance()
                        .isRTNDomainNE(neID);
                if (null != bfdContainerPo
                        && !bfdContainerPo.getBfdSessionList().isEmpty())
                {
                    Iterator<BfdOpertObj> bfdObjIter = bfdObjList.iterator();
                    // 找到ne下面的bfd数据
                    while (bfdObjIter.hasNext())
                    {
                        boolean flagFind = false;
                        bfdOpertObj = bfdObjIter.next();
                        
                        // 将删除的信息入参组包
                        Iterator<TEPTNBfdSessionObjMOPO> bfdPoIter = bfdContainerPo.getBfdSessionList()
                                .iterator();
                        while (bfdPoIter.hasNext())
                        {
                            TEPTNBfdSessionObjMOPO bfdPo = bfdPoIter.next();
                            // These NEs match the key's id against pwIndex; the response info is
                            // built from the stored PO, and only neid and pwIndex go to the
                            // device.
                            if (isRTNDomainNE)
                            {
                                if (bfdPo.getPwIndex() != bfdOpertObj.getSessionId())
                                {
                                    continue;
                                }
                                bfdInfo = bfdOpertUtil.trans2QasnBfdInfoForPW(neID, bfdPo);
                                bfdInfo.bfdFdn.strMOC = bfdOpertObj.getFdn().strMOC;
                                rsp.lstBfdInfo.add(bfdInfo);
                                bfdOpertObj.setBfdInfo(bfdInfo);
                                // pwIndex is stored as the session index, so setErrorForModify
                                // matches row errors for these entries by PW index.
                                bfdOpertObj.setSessionIndex(bfdPo.getPwIndex());
                                flagFind = true;
                                rowParams = new RowParams();
                                rowParams.addParam("neid", String.valueOf(neID));
                                rowParams.addParam("pwIndex",
                                        String.valueOf(bfdPo.getPwIndex()));
                                rowParams.addParam("isLogFlag", "0");
                                bus.addRowParams(rowParams);
                                bfdPoIter.remove();
                            }
                            else
                            {
                                // Other NEs match on BFDSessionID; the row carries both
                                // sessionIndex (BFDIndex) and sessionid.
                                if (bfdPo.getBFDSessionID() != bfdOpertObj.getSessionId())
                                {
                                    continue;
                                }
                                
                                // 构建对象成功返回信息用
                                bfdInfo = bfdOpertUtil.trans2QasnBfdInfo(neID, bfdPo);
                                bfdInfo.strName = StringUtil.globalByte(String.valueOf(bfdPo.getBFDSessionID()));
                                bfdInfo.bfdFdn.strMOC = bfdOpertObj.getFdn().strMOC;
                                rsp.lstBfdInfo.add(bfdInfo);
                                // 构建对象组包使用
                                bfdOpertObj.setBfdInfo(bfdInfo);
                                bfdOpertObj.setSessionIndex(bfdPo.getBFDIndex());
                                flagFind = true;
                                // 构建入参
                                rowParams = new RowParams();
                                rowParams.addParam("neid", String.valueOf(neID));
                                rowParams.addParam("sessionIndex",
                                        String.valueOf(bfdPo.getBFDIndex()));
                                rowParams.addParam("sessionid",
                                        String.valueOf(bfdPo.getBFDSessionID()));
                                rowParams.addParam("isRPT", "0");
                                rowParams.addParam("isLogFlag", "0");
                                bus.addRowParams(rowParams);
                                bfdPoIter.remove();
                            }
                            break;
                        }
                        // po中未查询到记录， 返回bfd未找到
                        if (!flagFind)
                        {
                            bfdInfo = bfdOpertUtil.getDefaultBfdInfo(neID,
                                    bfdOpertObj.getSessionId());
                            bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(0, "");
                            bfdInfo.strName = StringUtil.globalByte(String.valueOf(bfdOpertObj.getSessionId()));
                            bfdInfo.bfdFdn.strMOC = bfdOpertObj.getFdn().strMOC;
                            bfdOpertObj.setBfdInfo(bfdInfo);
                            rsp.lstBfdInfo.add(bfdInfo);
                        }
                    }
                }
                // po中未查询到记录， 返回bfd未找到
                else
                {
                    // With no stored sessions at all, every key of the NE fails with NOTFOUNDBFD
                    // and the NE is dropped from both maps.
                    for (BfdOpertObj var : bfdObjList)
                    {
                        bfdInfo = bfdOpertUtil.getDefaultBfdInfo(neID,
                                var.getSessionId(), "NOTFOUNDBFD");
                        bfdInfo.strName = StringUtil.globalByte(String.valueOf(var.getSessionId()));
                        errorBfdInfoList.add(bfdInfo);
                        rsp.lstBfdInfo.add(bfdInfo);
                    }
                    entryIter.remove();
                    ne2BfdObjMap.remove(neID);
                }
            }
        }
        catch (Exception e)
        {
            logger.info("[QAsnDeleteBfdReq]error happens when handleDeleteBfdSessionReq", e);
        }
        
        handleLoginNE(ne2BusMap.keySet());
        
        boolean flagExcept = false;
        List<BfdOpertObj> bfdOpertLst = null;
        try
        {
            Iterator<Map.Entry<Integer, BussinessParams>> entryIter = ne2BusMap.entrySet()
                    .iterator();
            while (entryIter.hasNext())
            {
                Map.Entry<Integer, BussinessParams> entry = entryIter.next();
                neID = entry.getKey();
                bus = entry.getValue();
                // NEs whose keys all went unmatched have no rows and need no device call.
                if (0 == bus.getRowParamsCount())
                {
                    continue;
                }
                
                // 修改bfd入参相同，在次处创建
                SubFunc subFunc = null;
                Datainterface outputData = null;
                Datainterface inputData = new Datainterface();
                boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance()
                        .isRTNDomainNE(neID);
                // These NEs delete with sub-function 2181405 and, when the overall error code is
                // 0, refresh with 2181407 using the row built by createInputData.
                if (isRTNDomainNE)
                {
                    // 组包
                    subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, 2181405);
                    inputData.setBussinessParams(bus);
                    outputData = bfdOpertUtil.callLctDomainModule(neID, inputData, subFunc, false);
                    if (null != outputData)
                    {
                        int totalErr = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
                        // 组包成功后，需要查询报文，进行数据更新
                        if (0 == totalErr)
                        {
                            subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID, 2181407);
                            Datainterface inputDataTemp = createInputData(neID);
                            bfdOpertUtil.callLctDomainModule(neID, inputDataTemp, subFunc, true);
                        }
                    }
                }
                else
                {
                    // Other NEs send the delete command through TEWNEMgrBussinessProcess in one
                    // call per NE.
                    subFunc = TEBFDPoOperationUtil.getSubFuncObj(neID,
                            TEBFDPoOperationUtil.getDeleteBfdQxCmd());
                    inputData.setBussinessParams(bus);
                    outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID,
                            subFunc, inputData, null, null, null, 1);
                }
                bfdOpertLst = ne2BfdObjMap.get(neID);
                setErrorForModify(outputData, bfdOpertLst, errorBfdInfoList);
                
                // 组装给rpt的包
                for (BfdOpertObj var : bfdOpertLst)
                {
                    // Only entries whose final result is success are reported as deleted,
                    // unmatched keys included, with the key's MOC copied into the report key.
                    if (var.getBfdInfo().poOperResult.isSuccess)
                    {
                        QAsnBfdInfoEx bfdInfoEx = bfdOpertUtil.trans2QAsnBfdInfoEx(neID,
                                var.getSessionId(), var.getBfdInfo().iLocalID);
                        bfdInfoEx.oBfdKey.strMOC = var.getFdn().strMOC;
                        bfdList4Rpt.add(bfdInfoEx);
                    }
                }
            }
        }
        catch (InstantiationException e)
        {
            flagExcept = true;
            logger.error("[QAsnDeleteBfdReq]delete bfd exception" + neID, e);
        }
        catch (IllegalAccessException e)
        {
            flagExcept = true;
            logger.error("[QAsnDeleteBfdReq]delete bfd exception" + neID, e);
        }
        catch (ClassNotFoundException e)
        {
            flagExcept = true;
            logger.error("[QAsnDeleteBfdReq]delete bfd exception" + neID, e);
        }
        
        // For example, 3 keys with 3 errors give 1107329312, with 0 errors and no exception give
        // 0, and with 1 error give 1107329313.
        if (req.lstBfdKey.size() <= errorBfdInfoList.size())
        {
            rsp.oResult = bfdOpertUtil.getAsnRet(
                    1107329312, "");
        }
        else if (errorBfdInfoList.isEmpty() && !flagExcept)
        {
            rsp.oResult = bfdOpertUtil.getAsnRet(0, "");
        }
        else
        {
            rsp.oResult = bfdOpertUtil.getAsnRet(
                    1107329313, "");
        }
        sendRpt(bfdList4Rpt, req.poTaskFlag, 65664);
        logger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    private static byte[] long2bytes(long num)
    {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++)
        {
            b[i] = (byte)(num >>> (56 - (i * 8)));
        }
        return b;
    }
    
    /**
     * 处理BFD会话刷新请求
     * 
     * @param req req
     * @param rsp rsp
     * @param taskMgr taskMgr
     * @return result
     */
    public int handleRefreshBfdSessionReq(final QAsnBfdRefreshSessionReq req,
            QAsnBfdRefreshSessionRsp rsp, TaskMgr taskMgr)
    {
        logger.info(TEAsn1Util.getAsn1String(req));
        QAsnUniResIDList bfdFDNList = req.lstBfdFdn;
        // Returns 0 with rsp untouched when no FDN is given; req itself is not checked for null
        // here.
        if (bfdFDNList.isEmpty())
        {
            return 0;
        }
        
        rsp.lstBfdInfo = new QAsnBfdInfoList();
        rsp.oResult = new QAsnErrInfoReturn();
        
        QAsnErrInfoList errorInfoList = new QAsnErrInfoList();
        // bfdOpertUtil groups the FDNs into per-NE session id strings and is passed rsp and
        // errorInfoList as well.
        Map<Integer, List<String>> neID2SIDMap = bfdOpertUtil.getBfdIdFromFDN(
                bfdFDNList, rsp, errorInfoList);
        List<QAsnBfdInfo> bfdList4ModifyRpt = new ArrayList<QAsnBfdInfo>();
        List<QAsnBfdInfoEx> bfdList4DelRpt = new ArrayList<QAsnBfdInfoEx>();
        TEPTNBfdContainerMOPO bfdContainerPo = null;
        TEPTNBfdSessionObjMOPO bfdPo = null;
        List<TEPTNBfdSessionObjMOPO> bfdPoList = null;
        QAsnErrInfo errorInfo = null;
        QAsnBfdInfo bfdInfo = null;
        
        boolean flagFind = false;
        Iterator<Map.Entry<Integer, List<String>>> entryIter = neID2SIDMap.entrySet()
                .iterator();
        while (entryIter.hasNext())
        {
            Map.Entry<Integer, List<String>> entry = entryIter.next();
            int neID = entry.getKey();
            
            boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance()
                    .isRTNDomainNE(neID);
            List<String> bfdIDList = entry.getValue();
            // For a missing NE only error entries are added; unlike NOTFOUNDBFD, no info entry
            // goes into rsp.lstBfdInfo.
            if (null == TENEListMgr.getInstance().getNE(neID))
            {
                for (String bfdID : bfdIDList)
                {
                    errorInfo = bfdOpertUtil.getAsnErrInfo(neID, Long.parseLong(bfdID),
                            bfdOpertUtil.getBfdResByKey(neID, "NENOTEXIST"));
                    errorInfoList.add(errorInfo);
                }
                entryIter.remove();
                continue;
            }
            
            bfdContainerPo = bfdOpertUtil.getBfdContainer(neID, true);
            if (null == bfdContainerPo
                    || bfdContainerPo.getBfdSessionList().isEmpty())
            {
                for (String var : bfdIDList)
                {
                    long sessionId = Long.parseLong(var);
                    bfdInfo = bfdOpertUtil.getDefaultBfdInfo(neID, sessionId,
                            "NOTFOUNDBFD");
                    errorInfoList.add(bfdOpertUtil.getAsnErrInfo(neID, sessionId,
                            bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD")));
                    rsp.lstBfdInfo.add(bfdInfo);
                }
                entryIter.remove();
                continue;
            }
            
            // Collects the POs that the device still holds; they are converted into the response
            // in one batch after the loop.
            bfdPoList = new ArrayList<TEPTNBfdSessionObjMOPO>();
            for (String bfdIDStr : bfdIDList)
            {
                long sessionId = Long.parseLong(bfdIDStr);
                flagFind = false;
                // Stays -1 when no stored PO matched; otherwise it holds the device query's error
                // code, or 42707 when the device returned no row.
                int errorCode = DEFAULT_ID;
                Iterator<TEPTNBfdSessionObjMOPO> bfdPoIter = bfdContainerPo.getBfdSessionList()
                        .iterator();
                while (bfdPoIter.hasNext())
                {
                    bfdPo = bfdPoIter.next();
                    if (isRTNDomainNE)
                    {
                        if (sessionId != bfdPo.getPwIndex())
                        {
                            continue;
                        }
                        // These NEs are queried by PW index, and the reply is turned into a PO
                        // through getBFDMOForPW.
                        Datainterface output = bfdOpertUtil.callQueryBfdModuleByPwIndex(
                                neID, bfdPo.getPwIndex());
                        errorCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
                        if (0 == errorCode)
                        {
                            if (output.getBussinessParams().getRowParamsCount() > 0)
                            {
                                // A modify report is added only when the device data differs from
                                // the stored PO; the PO is updated either way.
                                if (updatePo(bfdPo, bfdOpertUtil.getBFDMOForPW(output.getBussinessParams())))
                                {
                                    bfdList4ModifyRpt.add(bfdOpertUtil.trans2QasnBfdInfoForPW(
                                            neID, bfdPo));
                                }
                                bfdPoList.add(bfdPo);
                                flagFind = true;
                            }
                            else
                            {
                                // No row from the device means the session is gone, so the PO is
                                // dropped, a delete report is queued, and the id is answered with
                                // error 42707.
                                bfdPoIter.remove();
                                bfdList4DelRpt.add(bfdOpertUtil.trans2QAsnBfdInfoEx(neID, bfdPo));
                                errorCode = 42707;
                            }
                        }
                    }
                    else
                    {
                        if (sessionId != bfdPo.getBFDSessionID())
                        {
                            continue;
                        }
                        // Other NEs are queried by BFDIndex, and the first PO parsed from the
                        // reply replaces the stored values.
                        Datainterface output = bfdOpertUtil.callQueryBfdModule(neID,
                                bfdPo.getBFDIndex(), false);
                        errorCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
                        if (0 == errorCode)
                        {
                            if (output.getBussinessParams().getRowParamsCount() > 0)
                            {
                                if (updatePo(bfdPo,
                                        (TEPTNBfdSessionObjMOPO)bfdOpertUtil.getBfdMOPO(output.getBussinessParams())
                                                .get(0)))
                                {
                                    bfdList4ModifyRpt.add(bfdOpertUtil.trans2QasnBfdInfo(
                                            neID, bfdPo));
                                }
                                bfdPoList.add(bfdPo);
                                flagFind = true;
                            }
                            else
                            {
                                bfdPoIter.remove();
                                bfdList4DelRpt.add(bfdOpertUtil.trans2QAsnBfdInfoEx(neID, bfdPo));
                                errorCode = 42707;
                            }
                        }
                    }
                    // Reached only for a matching PO because non-matches continue, so at most one
                    // device query is made per requested id.
                    break;
                }
                if (!flagFind)
                {
                    // A non-zero query code, or 42707, is answered with that code's error-resource
                    // message; -1 means no PO matched and gives NOTFOUNDBFD.
                    if (DEFAULT_ID != errorCode)
                    {
                        bfdInfo = bfdOpertUtil.getDefaultBfdInfo(neID, sessionId,
                                errorCode);
                        errorInfoList.add(bfdOpertUtil.getAsnErrInfo(neID, sessionId,
                                errorCode,
                                TEErrorResourceUtil.getErrorMessage(errorCode)
                                        .getErrorinfo()));
                    }
                    else
                    {
                        bfdInfo = bfdOpertUtil.getDefaultBfdInfo(neID, sessionId,
                                "NOTFOUNDBFD");
                        errorInfoList.add(bfdOpertUtil.getAsnErrInfo(neID, sessionId,
                                bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD")));
                    }
                    rsp.lstBfdInfo.add(bfdInfo);
                }
            }
            // The container, with removed and updated POs, is written back once per NE after all
            // of its ids are handled.
            bfdOpertUtil.updateBfdInfo(neID, bfdContainerPo, true);
            if (isRTNDomainNE)
            {
                rsp.lstBfdInfo.addAll(bfdOpertUtil.trans2QasnBfdInfoForPW(neID, bfdPoList));
            }
            else
            {
                rsp.lstBfdInfo.addAll(bfdOpertUtil.trans2QasnBfdInfo(neID, bfdPoList));
            }
        }
        // The overall result is 1 if any id failed anywhere, including failures added by the FDN
        // grouping step, and 0 otherwise.
        rsp.oResult.errList = errorInfoList;
        // 设置返回结果并发送上报
        if (!errorInfoList.isEmpty())
        {
            rsp.oResult.result = 1;
        }
        else
        {
            rsp.oResult.result = 0;
        }
        // Modify and delete reports are sent separately and without a task flag.
        sendRptForRefresh(bfdList4ModifyRpt, bfdList4DelRpt);
        logger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * 处理获取BFD会话状态请求
     * 
     * @param req req
     * @param rsp rsp
     * @param taskMgr taskMgr
     * @return result
     */
    public int handleGetBfdSessionStatusReq(final QAsnGetBfdSessionStatusReq req,
            QAsnGetBfdSessionStatusRsp rsp, TaskMgr taskMgr)
    {
        logger.info(TEAsn1Util.getAsn1String(req));
        QAsnBfdKeyList bfdKeyList = req.lstBfdKey;
        if (bfdKeyList.isEmpty())
        {
            return 0;
        }
        
        rsp.oBfdSessionStatusList = new QAsnBfdSessionStatusList();
        rsp.oResult = new QAsnSingleReturn();
        
        QAsnErrInfoList errorInfoList = new QAsnErrInfoList();
        // Same per-NE grouping as refresh, using the status variant of the FDN parser.
        Map<Integer, List<String>> neID2SIDMap = bfdOpertUtil.getBfdIdFromFDNForStatus(
                bfdKeyList, rsp, errorInfoList);
        List<QAsnBfdInfo> bfdList4ModifyRpt = new ArrayList<QAsnBfdInfo>();
        List<QAsnBfdInfoEx> bfdList4DelRpt = new ArrayList<QAsnBfdInfoEx>();
        TEPTNBfdContainerMOPO bfdContainerPo = null;
        TEPTNBfdSessionObjMOPO bfdPo = null;
        List<TEPTNBfdSessionObjMOPO> bfdPoList = null;
        QAsnErrInfo errorInfo = null;
        QAsnBfdSessionStatus errorBfdInfo = null;
        
        boolean flagFind = false;
        Iterator<Map.Entry<Integer, List<String>>> entryIter = neID2SIDMap.entrySet()
                .iterator();
        while (entryIter.hasNext())
        {
            Map.Entry<Integer, List<String>> entry = entryIter.next();
            int neID = entry.getKey();
            
            boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance()
                    .isRTNDomainNE(neID);
            List<String> bfdIDList = entry.getValue();
            // For a missing NE only error entries are added; no status entry goes into the
            // response.
            if (null == TENEListMgr.getInstance().getNE(neID))
            {
                for (String bfdID : bfdIDList)
                {
                    errorInfo = bfdOpertUtil.getAsnErrInfo(neID, Long.parseLong(bfdID),
                            bfdOpertUtil.getBfdResByKey(neID, "NENOTEXIST"));
                    errorInfoList.add(errorInfo);
                }
                entryIter.remove();
                continue;
            }
            
            bfdContainerPo = bfdOpertUtil.getBfdContainer(neID, true);
            if (null == bfdContainerPo
                    || bfdContainerPo.getBfdSessionList().isEmpty())
            {
                for (String var : bfdIDList)
                {
                    long sessionId = Long.parseLong(var);
                    errorBfdInfo = new QAsnBfdSessionStatus();
                    errorBfdInfo.poResult = bfdOpertUtil.getAsnRet(
                            1107329312,
                            bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD"));
                    errorBfdInfo.bfdFdn = bfdOpertUtil.getBfdFdn(neID, sessionId);
                    errorInfoList.add(bfdOpertUtil.getAsnErrInfo(neID, sessionId,
                            bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD")));
                    rsp.oBfdSessionStatusList.add(errorBfdInfo);
                }
                entryIter.remove();
                continue;
            }
            
            bfdPoList = new ArrayList<TEPTNBfdSessionObjMOPO>();
            for (String bfdIDStr : bfdIDList)
            {
                long sessionId = Long.parseLong(bfdIDStr);
                flagFind = false;
                int errorCode = DEFAULT_ID;
                Iterator<TEPTNBfdSessionObjMOPO> bfdPoIter = bfdContainerPo.getBfdSessionList()
                        .iterator();
                while (bfdPoIter.hasNext())
                {
                    bfdPo = bfdPoIter.next();
                    // Only NEs for which isRTNDomainNE is true can match here; for other NEs every
                    // PO is skipped, so each requested id ends as NOTFOUNDBFD.
                    if (!isRTNDomainNE)
                    {
                        continue;
                    }
                    if (sessionId != bfdPo.getPwIndex())
                    {
                        continue;
                    }
                    // Each matching session is read from the device by PW index, so the reported
                    // state is current and not only the stored value.
                    Datainterface output = bfdOpertUtil.callQueryBfdModuleByPwIndex(
                            neID, bfdPo.getPwIndex());
                    errorCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
                    if (0 == errorCode)
                    {
                        if (output.getBussinessParams().getRowParamsCount() > 0)
                        {
                            if (updatePo(bfdPo, bfdOpertUtil.getBFDMOForPW(output.getBussinessParams())))
                            {
                                bfdList4ModifyRpt.add(bfdOpertUtil.trans2QasnBfdInfoForPW(
                                        neID, bfdPo));
                            }
                            bfdPoList.add(bfdPo);
                            flagFind = true;
                        }
                        else
                        {
                            // No row from the device means the session is gone: the PO is dropped,
                            // a delete report is queued and the id is answered with 42707.
                            bfdPoIter.remove();
                            bfdList4DelRpt.add(bfdOpertUtil.trans2QAsnBfdInfoEx(neID, bfdPo));
                            errorCode = 42707;
                        }
                    }
                    break;
                }
                if (!flagFind)
                {
                    // -1 means no PO matched, which gives NOTFOUNDBFD; any other code is reported
                    // with its error-resource message.
                    if (DEFAULT_ID != errorCode)
                    {
                        errorBfdInfo = new QAsnBfdSessionStatus();
                        errorBfdInfo.poResult = bfdOpertUtil.getAsnRet(
                                errorCode,
                                TEErrorResourceUtil.getErrorMessage(errorCode)
                                        .getErrorinfo());
                        errorBfdInfo.bfdFdn = bfdOpertUtil.getBfdFdn(neID, sessionId);
                        errorInfoList.add(bfdOpertUtil.getAsnErrInfo(neID, sessionId,
                                errorCode,
                                TEErrorResourceUtil.getErrorMessage(errorCode)
                                        .getErrorinfo()));
                    }
                    else
                    {
                        errorBfdInfo = new QAsnBfdSessionStatus();
                        errorBfdInfo.poResult = bfdOpertUtil.getAsnRet(
                                1107329312,
                                bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD"));
                        errorBfdInfo.bfdFdn = bfdOpertUtil.getBfdFdn(neID, sessionId);
                        errorInfoList.add(bfdOpertUtil.getAsnErrInfo(neID, sessionId,
                                bfdOpertUtil.getBfdResByKey(neID, "NOTFOUNDBFD")));
                    }
                    rsp.oBfdSessionStatusList.add(errorBfdInfo);
                }
            }
            // Updated and removed POs are persisted before the status entries are built from them.
            bfdOpertUtil.updateBfdInfo(neID, bfdContainerPo, true);
            // Each PO still held by the device gives one success entry carrying its current BFD
            // state.
            for (TEPTNBfdSessionObjMOPO bfdTempPo : bfdPoList)
            {
                if (null == bfdTempPo)
                {
                    continue;
                }
                QAsnBfdSessionStatus asnBfdInfo = new QAsnBfdSessionStatus();
                asnBfdInfo.poResult = new QAsnSingleReturn();
                asnBfdInfo.poResult.isSuccess = true;
                asnBfdInfo.poResult.retCode = 0;
                asnBfdInfo.poResult.reason = "".getBytes();
                // The status FDN is built from the PW index used for matching.
                asnBfdInfo.bfdFdn = bfdOpertUtil.getBfdFdn(neID, bfdTempPo.getPwIndex());
                asnBfdInfo.iSessionStatus = bfdTempPo.getBfdState();
                rsp.oBfdSessionStatusList.add(asnBfdInfo);
            }
        }
        // 设置返回结果并发送上报
        if (!errorInfoList.isEmpty())
        {
            rsp.oResult.retCode = 1;
        }
        else
        {
            rsp.oResult.retCode = 0;
        }
        sendRptForRefresh(bfdList4ModifyRpt, bfdList4DelRpt);
        logger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * 处理为特定网元分配BFD本端标识请求
     * 
     * @param req req
     * @param rsp rsp
     * @param taskMgr taskMgr
     * @return result
     */
    public int handleAssignBFDLocalIDReq(final QAsnAssignBFDLocalIDReq req,
            QAsnAssignBFDLocalIDRsp rsp, TaskMgr taskMgr)
    {
        logger.info(TEAsn1Util.getAsn1String(req));
        // Returns 0 with rsp untouched when no NE pairs are given.
        QAsnAssignNeIDNumPairList neIDNumPairList = req.lstAssignBFDIDNumPair;
        if (neIDNumPairList.isEmpty())
        {
            return 0;
        }
        
        rsp.lstAssignedBFDID = new QAsnBFDAssignedPairList();
        // Starts at 0 and turns to 1090650121 if any NE gets no id at all.
        rsp.result = 0;
        
        for (int i = 0; i < neIDNumPairList.size(); i++)
        {
            QAsnAssignNeIDNumPair pair = (QAsnAssignNeIDNumPair)neIDNumPairList.get(i);
            QAsnBFDAssignedPair asiRet = new QAsnBFDAssignedPair();
            asiRet.neID = pair.neID;
            asiRet.result = 0;
            
            // 从P.O.中获取已有多少
            List<Long> localIdListFromUSP = bfdOpertUtil.getLocalIDListByNeidForUSP(pair.neID);
            
            // 从管道网管中获取已有多少
            List<Long> localIdListFromVRP = bfdOpertUtil.getLocalIDListByNeidForVRP(pair.neID);
            
            // 分配本端标识,如果一个都未分配则上报错误
            boolean flag = false;
            // Free ids are taken in ascending order: with ids {1, 2, 4} in use and iAssignNum 2,
            // the pair gets [3, 5].
            for (int m = 1, n = 0; m <= MAX_LOCALID; m++)
            {
                if (n >= pair.iAssignNum)
                {
                    break;
                }
                // The cast to long boxes m as Long, which is what lets contains() find it in the
                // List<Long> values.
                if (localIdListFromUSP.contains((long)m) || localIdListFromVRP.contains((long)m))
                {
                    continue;
                }
                n++;
                asiRet.lstBFDID.add(m);
                flag = true;
            }
            // 分配失败则设置错误码
            if (!flag)
            {
                asiRet.result = 1090650122;
                rsp.result = 1090650121;
            }
            rsp.lstAssignedBFDID.add(asiRet);
        }
        return 0;
    }
    
    /**
     * @param bfdList4ModifyRpt bfdList4ModifyRpt
     * @param bfdList4DelRpt bfdList4DelRpt
     */
    private void sendRptForRefresh(final List<QAsnBfdInfo> bfdList4ModifyRpt,
            final List<QAsnBfdInfoEx> bfdList4DelRpt)
    {
        // Refresh and status reports carry a null task flag.
        if (!bfdList4ModifyRpt.isEmpty())
        {
            sendRpt(bfdList4ModifyRpt, null, 65663);
        }
        if (!bfdList4DelRpt.isEmpty())
        {
            sendRpt(bfdList4DelRpt, null, 65664);
        }
    }
    
    private boolean updatePo(final TEPTNBfdSessionObjMOPO oldPo,
            final TEPTNBfdSessionObjMOPO newPo)
    {
        // Equality is checked before the copy so that the result shows whether the stored PO
        // differed from the device data.
        boolean isDiff = !oldPo.equals(newPo);
        oldPo.updateByNewPo(newPo);
        return isDiff;
    }
    
    /**
     * 
     * @param set set
     */
    private void handleLoginNE(final Set<Integer> set)
    {
        // For each existing NE whose log status is not 1, an SBI connect is triggered; unknown NE
        // ids are skipped.
        Iterator<Integer> iter = set.iterator();
        int neID = DEFAULT_ID;
        TENE ne = null;
        while (iter.hasNext())
        {
            neID = iter.next();
            ne = TENEListMgr.getInstance().getNE(neID);
            if (null != ne)
            {
                if (1 != ne.getLogStatus())
                {
                    TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
                }
            }
        }
    }
    
    /**
     * 
     * @param neID neID
     * @param outputData outputData
     * @param bfdOpertObj bfdOpertObj
     * @param opertType 0 query 1 create
     * @param isRTNDev isRTNDev
     * @return boolean
     */
    public boolean setErrorForAddOperation(final int neID, final Datainterface outputData,
            final BfdOpertObj bfdOpertObj, int opertType, boolean isRTNDev)
    {
        // Return value: true when the entry's result is success; the caller counts a false as one
        // failure.
        QAsnBfdInfo bfdInfo = bfdOpertObj.getBfdInfo();
        // A null output sets result code 1090650120 on the entry and returns false, so the add
        // flow counts it as a failure.
        if (null == outputData)
        {
            bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(1090650120, "");
            return false;
        }
        
        // The overall error code is parsed as an int, so a non-numeric code throws to the caller.
        int totalErr = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        int cmdCode = 0;
        RowParams rowParams = null;
        Param param = null;
        if (0 == totalErr)
        {
            // Other NEs on create: the sessionid in the reply's first row is the device's session
            // index for all later calls.
            if (CREATEFLAG == opertType && !isRTNDev)
            {
                // 如果是create操作，则将返回的sessionid作为sessionIndex存储在bfdOperObj中。
                rowParams = outputData.getBussinessParams().getRowParams()[0];
                param = rowParams.getParam("sessionid");
                bfdOpertObj.setSessionIndex(Long.parseLong(param.getValue()));
            }
            else if (QUERYFLAG == opertType && !isRTNDev)
            {
                // sessionid
                rowParams = outputData.getBussinessParams().getRowParams()[0];
                param = rowParams.getParam("sessionid");
                bfdOpertObj.setSessionId(Long.parseLong(param.getValue()));
                // sendinterval
                param = rowParams.getParam("sendinterval");
                bfdInfo.iMinTxInterval = Integer.parseInt(param.getValue());
                // receiveinterval
                param = rowParams.getParam("receiveinterval");
                bfdInfo.iMinRxInterval = Integer.parseInt(param.getValue());
                // DetectMult
                param = rowParams.getParam("detectmultiple");
                bfdInfo.iDetectMult = Integer.parseInt(param.getValue());
                // iLocalID
                param = rowParams.getParam("locallabel");
                bfdInfo.iLocalID = Integer.parseInt(param.getValue());
                // iRemoteID
                param = rowParams.getParam("remotelabel");
                // Values above Integer.MAX_VALUE are shifted down by it to fit an int, for example
                // 2147483650 becomes 3.
                Long lRemoteID = Long.parseLong(param.getValue());
                if (lRemoteID > Integer.MAX_VALUE)
                {
                    lRemoteID = lRemoteID - Integer.MAX_VALUE;
                }
                bfdInfo.iRemoteID = Integer.parseInt(String.valueOf(lRemoteID));
                // bfdFdn
                bfdInfo.bfdFdn = bfdOpertUtil.getBfdFdn(neID, bfdOpertObj.getSessionId());
            }
            return true;
        }
        
        // On error, every non-zero row error of the first row overwrites the entry's result, so
        // the last one wins; the message comes from the param named by the cmdCode value when one
        // is present.
        if (null != outputData.getBussinessParams()
                && null != outputData.getBussinessParams().getRowParams()
                && outputData.getBussinessParams().getRowParams().length > 0)
        {
            rowParams = outputData.getBussinessParams().getRowParams()[0];
            int errorCount = rowParams.getRowErrorsCount();
            for (int i = 0; i < errorCount; i++)
            {
                RowErrors rowError = rowParams.getRowErrors(i);
                int errCode = Integer.valueOf(rowError.getErrorMessage().getErrorcode());
                if (0 != errCode)
                {
                    param = rowError.getParam("cmdCode");
                    String errObj;
                    if (null != param)
                    {
                        cmdCode = Integer.valueOf(param.getValue());
                        errObj = rowError.getParam(String.valueOf(cmdCode))
                                .getValue();
                    }
                    else
                    {
                        errObj = rowError.getErrorMessage().getErrorinfo();
                    }
                    bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(errCode, errObj);
                }
            }
        }
        else
        {
            // With no rows, only the overall code is recorded, with an empty message.
            bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(totalErr, "");
            logger.error("[QAsnCreateBfdReq]outputData is null" + neID);
        }
        // If the rows contain no non-zero error, the entry keeps its earlier result, and that
        // result decides the return value.
        return bfdInfo.poOperResult.isSuccess;
    }
    
    /**
     * 
     * @param outputData outputData
     * @param list list
     * @param errorList errorList
     */
    private void setErrorForModify(final Datainterface outputData, final List<BfdOpertObj> list,
            List<QAsnBfdInfo> errorList)
    {
        // With no device output, every entry gets the error-resource result for code 1090650120.
        if (null == outputData)
        {
            for (BfdOpertObj bfdOpertObj : list)
            {
                bfdOpertObj.bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(TEErrorResourceUtil
                        .getErrorMessage(1090650120));
            }
            return;
        }
        // Entries whose current code is 0 or negative are reset to success, while entries already
        // carrying a positive error code keep it.
        for (BfdOpertObj bfdOpertObj : list)
        {
            if (null != bfdOpertObj.bfdInfo && null != bfdOpertObj.bfdInfo.poOperResult)
            {
                if (bfdOpertObj.bfdInfo.poOperResult.retCode <= 0)
                {
                    bfdOpertObj.bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(TEErrorResourceUtil.getErrorMessage(0));
                }
            }
        }
        
        // An overall code of 0 means every remaining entry succeeded, so no row errors are
        // examined.
        int totalErr = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        int cmdCode = 0;
        if (0 == totalErr)
        {
            return;
        }
        
        // Every entry is checked against every row error; matches go by sessionIndex, and each
        // non-zero match sets the result and adds the entry to errorList.
        for (BfdOpertObj bfdOpertObj : list)
        {
            for (RowParams rowParams : outputData.getBussinessParams().getRowParams())
            {
                for (RowErrors rowErrors : rowParams.getRowErrors())
                {
                    long sessionIndex = bfdOpertObj.getSessionIndex();
                    // A row error without a usable sessionIndex ends the scan of that row's
                    // errors, and the next row is checked.
                    if (null == rowErrors.getParam("sessionIndex")
                            || "".equals(rowErrors.getParam("sessionIndex").getValue()))
                    {
                        break;
                    }
                    if (sessionIndex == Long.parseLong(rowErrors.getParam("sessionIndex")
                            .getValue()))
                    {
                        int errCode = Integer.valueOf(rowErrors.getErrorMessage()
                                .getErrorcode());
                        if (0 != errCode)
                        {
                            Param param = rowErrors.getParam("cmdCode");
                            String errObj;
                            if (null != param)
                            {
                                cmdCode = Integer.valueOf(param.getValue());
                                errObj = rowErrors.getParam(String.valueOf(cmdCode))
                                        .getValue();
                            }
                            else
                            {
                                errObj = rowErrors.getErrorMessage().getErrorinfo();
                            }
                            bfdOpertObj.getBfdInfo().poOperResult = bfdOpertUtil.getAsnRet(
                                    errCode, errObj);
                            errorList.add(bfdOpertObj.getBfdInfo());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 
     * @param ipStr ipStr
     * @return String
     */
    public String convert2IPString(final String ipStr)
    {
        if (null == ipStr)
        {
            return "0";
        }
        String[] strList = ipStr.split("\\.");
        StringBuilder builder = new StringBuilder();
        String temp = null;
        for (String str : strList)
        {
            // Integer.parseInt throws on any non-numeric part, and values above 255 produce more
            // than two hex digits.
            temp = Integer.toHexString(Integer.parseInt(str));
            if (1 == temp.length())
            {
                temp = "0" + temp;
            }
            builder.append(temp);
        }
        return builder.toString();
    }
    
    /**
     * 
     * @param ipBytes ipBytes
     * @return String
     */
    public String convert2IPString(final byte[] ipBytes)
    {
        // The bytes are decoded with the platform default charset before parsing; null bytes give
        // "0".
        return convert2IPString(null == ipBytes ? null : new String(ipBytes));
    }
    
    /**
     * 
     * @param iSessionType iSessionType
     * @return boolean
     */
    public boolean verifySessionType(final int iSessionType)
    {
        // True only for session types 3 and 4.
        return (3 == iSessionType)
                || (4 == iSessionType);
    }
    
    /**
     * 
     * @param iBindServType iBindServType
     * @return boolean
     */
    public boolean verifyBindServType(final int iBindServType)
    {
        // True only for bind types 1 and 2.
        return (2 == iBindServType)
                || (1 == iBindServType);
    }
    
    /**
     * 
     * @param bfdInfo bfdInfo
     * @return boolean
     */
    public boolean verifyBindServiceInfo(final QAsnBfdInfo bfdInfo)
    {
        // Returns false on the first missing or unusable part, so the caller reports a single
        // QINPUTPARAMERROR for the entry.
        if (null == bfdInfo.poBfdBindService)
        {
            return false;
        }
        
        int q_servType = bfdInfo.iSessionType;
        int iServType = bfdOpertUtil.getQxSessionType(q_servType);
        int iBindServType = bfdInfo.poBfdBindService.iBindServiceType;
        
        // Unless the binding is PW (3), the raw session type must be 3 or 4.
        if ((3 != iBindServType)
                && (q_servType != 3)
                && (q_servType != 4))
        {
            return false;
        }
        
        if (!(BINDTYPELIST.contains(iBindServType)))
        {
            return false;
        }
        // VRF binding needs the remote IP and a valid VRF FDN; the source IP is not checked.
        if (2 == iBindServType)
        {
            if (null == bfdInfo.poBfdBindService.poBfdBindVrfIp)
            {
                return false;
            }
            QAsnBfdBindVrfIp vrfInfo = bfdInfo.poBfdBindService.poBfdBindVrfIp;
            if (!bfdOpertUtil.verifyBytes(vrfInfo.poRemoteIp)
                    || !bfdOpertUtil.verifyUniRes(vrfInfo.strVrfFdn, false))
            {
                return false;
            }
        }
        
        // PW binding needs the edge VLL, the remote peer IP and a valid PW FDN.
        if (3 == iBindServType)
        {
            if (null == bfdInfo.poBfdBindService.poBfdBindVllPw)
            {
                return false;
            }
            QAsnBfdBindVllPw vrfInfo = bfdInfo.poBfdBindService.poBfdBindVllPw;
            if (null == vrfInfo.poEdgeVll)
            {
                return false;
            }
            if (!bfdOpertUtil.verifyBytes(vrfInfo.strRemotePeerIp)
                    || !bfdOpertUtil.verifyUniRes(vrfInfo.poEdgeVll.poPwFdn, false))
            {
                return false;
            }
        }
        
        // IP-link binding: converted session type 1 needs only the remote IP; other types also
        // need a valid out-interface FDN, which the add handler resolves to a port.
        if (1 == iBindServType)
        {
            if (null == bfdInfo.poBfdBindService.poBfdBindIpLink)
            {
                return false;
            }
            QAsnBfdBindIpLink ipLinkInfo = bfdInfo.poBfdBindService.poBfdBindIpLink;
            
            // 如果是不邻接，邻接对端信息必须携带
            if (1 == iServType)
            {
                return bfdOpertUtil.verifyBytes(ipLinkInfo.poRemoteIp);
            }
            
            return bfdOpertUtil.verifyBytes(ipLinkInfo.poRemoteIp)
                    && bfdOpertUtil.verifyUniRes(ipLinkInfo.poOutInfFdn, true);
        }
        return true;
    }
    
    /**
     * 
     * @param bfdInfo bfdInfo
     * @return boolean
     */
    private boolean verifyCreateBfdInfo(final QAsnBfdInfo bfdInfo)
    {
        // Sets QINPUTPARAMERROR on the entry when the binding check fails, so callers only need to
        // count the failure.
        int neID = bfdInfo.neID;
        if (!verifyBindServiceInfo(bfdInfo))
        {
            bfdInfo.poOperResult = bfdOpertUtil.getAsnRet(
                    1107329312,
                    bfdOpertUtil.getBfdResByKey(neID, "QINPUTPARAMERROR"));
            return false;
        }
        return true;
    }
    
    /**
     * 判断是否是可有效设置的相关参数
     * 
     * @param input input
     * @return boolean
     */
    private boolean isValidIntParam(final int input)
    {
        // -1 is the only value treated as "not supplied"; 0 and every other value count as set.
        return -1 != input;
    }
    
    /**
     * 给rowParams中添加相关的参数
     * 
     * @param rowParams rowParams
     * @param name name
     * @param value value
     * @param flagModify flagModify
     */
    private void addParam2RowParams(RowParams rowParams, final String name,
            final String value, boolean flagModify)
    {
        // Same as addParam, except that the Param carries an explicit modify flag; the modify
        // handler passes false for its key params.
        Param param = new Param(name, value);
        param.setModifyFlag(flagModify);
        rowParams.addParam(param);
    }
    
    /**
     * 从bitset中获取指定类型的标志位，并将标志位返回
     * 
     * @param modifyMask 要检查的bitset
     * @param position 位置的标志
     * @return boolean
     */
    private boolean checkModifyFlag(final BitSet modifyMask, int position)
    {
        // Reads a single bit; positions not present in the BitSet read as false.
        return modifyMask.get(position);
    }
    
    /**
     * @param bfdInfo bfdInfo
     * @return boolean
     */
    private boolean validateModifyMask(final QAsnBfdInfo bfdInfo)
    {
        // A null mask or -1 is refused; otherwise at least one of the MODIFYMASKLIST positions
        // must be set in the BitSet built from the mask.
        if (null == bfdInfo.poOperMask)
        {
            return false;
        }
        int maskInt = bfdInfo.poOperMask;
        if (-1 == maskInt)
        {
            return false;
        }
        BitSet modifyMask = bfdOpertUtil.constructBitSet(maskInt);
        boolean flagModify = false;
        for (int mask : MODIFYMASKLIST)
        {
            flagModify = flagModify || checkModifyFlag(modifyMask, mask);
        }
        return flagModify;
    }
    
    /**
     * @param bfdKey bfdKey
     * @return boolean
     */
    private boolean validateBfdKey(final QAsnUniResID bfdKey)
    {
        // Only the FDN bytes are checked here; the session id is parsed from the FDN later by the
        // delete handler.
        return bfdOpertUtil.verifyBytes(bfdKey.strFDN);
    }
    
    /**
     * 
     * @param neID neID
     * @return Datainterface
     */
    private static Datainterface createInputData(int neID)
    {
        // Builds the fixed single-row input for the 2181407 refresh: this NE, pwIndex "0", and
        // isRPT and isLogFlag "0".
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("pwIndex", "0");
        row.addParam("isRPT", "0");
        row.addParam("isLogFlag", "0");
        bussiness.addRowParams(row);
        return inputData;
    }
    
    /**
     * Carries one request entry through a handler: its params, response info, key FDN, NE, session
     * id, session index and port. As an inner class, each instance is tied to the handler
     * singleton.
     */
    class BfdOpertObj
    {
        private BussinessParams busParams = null;
        
        private QAsnBfdInfo bfdInfo = null;
        
        /**
         * Set only by the delete handler, which copies its MOC into response and report keys.
         */
        private QAsnUniResID fdn = null;
        
        private int neID = DEFAULT_ID;
        
        /**
         * Set from the query reply in the add flow or parsed from the key FDN in the delete flow,
         * and used for report keys and response FDNs.
         */
        private long sessionId;
        
        /**
         * Holds the device index that the device calls use and that setErrorForModify matches
         * against the sessionIndex of row errors: create reply sessionid, BFDIndex, or pwIndex.
         */
        private long sessionIndex;
        
        /**
         * Set only for IP-link entries that went through the port lookup; otherwise it stays 0.
         */
        private long commPort;
        
        /**
         * @return the sessionId
         */
        public long getSessionId()
        {
            return sessionId;
        }
        
        /**
         * @param sessionId the sessionId to set
         */
        public void setSessionId(long sessionId)
        {
            this.sessionId = sessionId;
        }
        
        /**
         * @param bfdInfo the bfdInfo to set
         */
        public void setBfdInfo(QAsnBfdInfo bfdInfo)
        {
            this.bfdInfo = bfdInfo;
        }
        
        /**
         * @return the bfdInfo
         */
        public QAsnBfdInfo getBfdInfo()
        {
            return bfdInfo;
        }
        
        /**
         * @param busParams the busParams to set
         */
        public void setBusParams(BussinessParams busParams)
        {
            this.busParams = busParams;
        }
        
        /**
         * @return the busParams
         */
        public BussinessParams getBusParams()
        {
            return busParams;
        }
        
        /**
         * @param neID the neID to set
         */
        public void setNeID(int neID)
        {
            this.neID = neID;
        }
        
        /**
         * @return the neID
         */
        public int getNeID()
        {
            return neID;
        }
        
        /**
         * @param sessionIndex the sessionIndex to set
         */
        public void setSessionIndex(long sessionIndex)
        {
            this.sessionIndex = sessionIndex;
        }
        
        /**
         * @return the sessionIndex
         */
        public long getSessionIndex()
        {
            return sessionIndex;
        }
        
        /**
         * @param fdn the fdn to set
         */
        public void setFdn(QAsnUniResID fdn)
        {
            this.fdn = fdn;
        }
        
        /**
         * @return the fdn
         */
        public QAsnUniResID getFdn()
        {
            return fdn;
        }
        
        /**
         * @param commPort the commPort to set
         */
        public void setCommPort(long commPort)
        {
            this.commPort = commPort;
        }
        
        /**
         * @return the commPort
         */
        public long getCommPort()
        {
            return commPort;
        }
    }
}
