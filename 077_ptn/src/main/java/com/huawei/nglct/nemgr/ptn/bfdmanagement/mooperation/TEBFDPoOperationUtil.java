package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindIpLink;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindService;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllEdgePw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllPw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVrfIp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoExList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdSessionStatus;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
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
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if.AsnPTNCommonPort;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if.AsnPTNGetFdnByPortReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if.AsnPTNGetFdnByPortRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if.AsnPTNGetPortByFdnReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if.AsnPTNGetPortByFdnRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn.AsnPTNGetVrfIndexByIdReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn.AsnPTNGetVrfIndexdByIdRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn.AsnPTNVrfkey;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn.AsnPTNVrfkeyList;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnGetPwReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnGetPwRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPwKey;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPwKeyList;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPwMplsEntry;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * This class is used to operate BFD PO(DB) and MO(qx bean) for BFD module
 * threadsafey for singleton
 *
 */
public class TEBFDPoOperationUtil {
    /**
     * instances for singleton
     */
    private static TEBFDPoOperationUtil instance = null;
    
    /**
     * Logger
     */
    private final Logger logger;
    
    /**
     * static bfd type
     */
    private final static int SERVICE_STATIC = 1;
    /**
     * 绑定类型PW
     */
    public static final int BINDTYPE_PW = 3;
    
    /**
     * bfd resource file url
     */
    private final String filePath = new StringBuffer("ptn")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("bfdmanagement")
            .append(File.separator)
            .append("bfdmanagement_")
            .append(
                    TESysManagerBean.getInstance()
                            .getlanguage()).append(".ini")
            .toString();
    
    /**
     * utility of resource file bean
     */
    private TEResourceUtil bfdRes = null;
    
    /**
     * construction
     */
    private TEBFDPoOperationUtil() {
        this.logger = TELogFactory.getNormalLogger();
    }
    
    /**
     * 
     * @return singleton
     */
    public synchronized static TEBFDPoOperationUtil getInstance() {
        // getInstance is synchronized, so concurrent first calls create a single instance.
        if (null == instance) {
            instance = new TEBFDPoOperationUtil();
        }
        return instance;
    }
    
    /**
     * 
     * @param neid
     * @return resource bean
     */
    public TEResourceUtil getBfdResUtil(int neid) {
        // The resource is cached on first use, so the neid of the first call decides which
        // resource is loaded. Later neids are ignored.
        if (null == bfdRes) {
            bfdRes = TEGetFilePath.getResource(neid, this.filePath);
        }
        
        return bfdRes;
    }
    
    /**
     * 
     * @param neid
     * @param key
     * @return resource values from resource bean
     */
    public String getBfdResByKey(int neid, String key) {
        return getBfdResUtil(neid).getString(key);
    }
    
    /**
     * 查询NE bfd session主信息
     * 
     * @param neid
     *            NE ID
     * @param sessionIndex
     *            session index
     * @param flagsaveDB
     *            whether save querying result in DB
     * @return DI
     */
    public Datainterface callQueryBfdModule(int neid, long sessionIndex,
            boolean flagsaveDB) {
        Datainterface di = new Datainterface();
        BussinessParams busParam = new BussinessParams();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(neid));
        rowParams.addParam("isauto", "0");
        rowParams.addParam("sessionIndex", String.valueOf(sessionIndex));
        rowParams.addParam("isLogFlag", "0");
        busParam.addRowParams(rowParams);
        di.setBussinessParams(busParam);
        SubFunc subFunc = getSubFuncObj(neid, getQueryBfdQxCmd());
        return callLctDomainModule(neid, di, subFunc, flagsaveDB);
    }
    
    /**
     * PW绑定BFD session，根据PW index查询BFD session信息
     *
     * @param neid NE ID
     * @param pwIndex pw index
     * @return DI
     */
    public Datainterface callQueryBfdModuleByPwIndex(int neid, long pwIndex) {
        Datainterface di = new Datainterface();
        BussinessParams busParam = new BussinessParams();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(neid));
        rowParams.addParam("pwIndex", String.valueOf(pwIndex));
        rowParams.addParam("isLogFlag", "0");
        busParam.addRowParams(rowParams);
        di.setBussinessParams(busParam);
        SubFunc subFunc = getSubFuncObj(neid, 2181407);
        return callLctDomainModule(neid, di, subFunc, false);
    }
    
    /**
     * BFD session set
     * 
     * @param neid
     *            NE ID
     * @param di
     *            DI
     * @param flagsaveDB
     *            whether save querying result in DB
     * @return DI
     */
    public Datainterface callModifyBfdModule(int neid, Datainterface di,
            boolean flagsaveDB) {
        SubFunc subFunc = getSubFuncObj(neid, getModifyBfdQxCmd());
        return callLctDomainModule(neid, di, subFunc, flagsaveDB);
    }
    
    /**
     * get sub func obj by func ID
     * 
     * @param neid
     *            NE ID
     * @param sfid
     *            function ID
     * @return subFunc object
     */
    public static final SubFunc getSubFuncObj(int neid, int sfid) {
        SubFunc subFunc = null;
        try {
            // Creation failures are logged and null is returned. callLctDomainModule then falls
            // back to the default explorer bean.
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("[bfd module]get subfunc failed", e);
        }
        
        return subFunc;
    }
    
    /**
     * performWNEMgrBussinessProcess or performNEExplorer according to
     * whether supporting save db
     * 
     * @param neid
     *            NE ID
     * @param inputData
     *            Datainterface as the input param
     * @param subFunc
     *            subFunc object,related to performBussinessProcess
     * @param flagSaveDB
     *            whether support save db
     * @return Datainterface
     */
    public Datainterface callLctDomainModule(int neid,
            Datainterface inputData, SubFunc subFunc, boolean flagSaveDB) {
        Datainterface outputData = null;
        try {
            // When flagSaveDB is true, the lower layer writes results to the DB. Otherwise the NE
            // explorer bean runs the command and the caller must store the results itself.
            if (flagSaveDB) {
                // 需要底层把数据写到DB
                outputData =
                        TEWNEMgrBussinessProcess
                                .performWNEMgrBussinessProcess(neid, subFunc,
                                        inputData, null, null, null,
                                        1);
            } else {
                // The explorer bean is null when its class cannot be created; outputData then
                // stays null.
                TENEMgrInterface neExploreBean = getNEExploreBean(subFunc);
                // 上层操作数据库
                if (null != neExploreBean) {
                      outputData = neExploreBean.performBussinessProcess(neid,
                          subFunc, inputData, null, null, null);
                  }
                    
            }
            
        } catch (InstantiationException e) {
            this.logger.error("[Bfd Module]Exception occurs,cmdCode is %d," +
            		"ErrorMsg:%s", subFunc.getCode(), e);
        } catch (IllegalAccessException e) {
            this.logger.error("[Bfd Module]Exception occurs,cmdCode is %d," +
                    "ErrorMsg:%s", subFunc.getCode(), e);
        } catch (ClassNotFoundException e) {
            this.logger.error("[Bfd Module]Exception occurs,cmdCode is %d," +
                    "ErrorMsg:%s", subFunc.getCode(), e);
        }
        
        // Returns null after any class-loading failure, so callers must check for null.
        return outputData;
    }
    
    /**
     * report NE bfd event
     * 
     * @param event
     *            bfd creation event from NE
     */
    public void createBfdRptEvent(Event event) {
        // The event context must be an FStruct, or the cast throws. The report is sent before it
        // is logged.
        FStruct rpt = (FStruct) event.getEventContext();
        TEReliableEventMgr.getInstance().send(event.getEventID(), rpt);
        this.logger.info(TEAsn1Util.getAsn1String(rpt));
    }
    
    /**
     * save bfd POO in Operation table
     * 
     * @param neID
     *            NE ID
     * @param di
     *            DI data
     * @param opertFlag
     *            cur operation type, 1 means query all and replaces the stored list
     * @param flagNeedLock
     *            whether needing lock
     * @return operation result
     */
    public TEBfdResultObject saveBfdInfo2DB(int neID, Datainterface di,
            int opertFlag, boolean flagNeedLock) {
        boolean[] readFailed = new boolean[1];
        TEPTNBfdContainerMOPO bfdContainer = getBfdContainer(neID, flagNeedLock, readFailed);
        List<TEPTNBfdSessionObjMOPO> bfdListFromNe = getBfdMOPO(di.getBussinessParams());
        if (readFailed[0] && 1 != opertFlag) {
            return new TEBfdResultObject(bfdListFromNe).setOpertResult(-1);
        }
        // With opertFlag 1 the stored list is replaced by the NE rows. Any other value appends
        // them, so a session already stored can appear twice.
        if (1 == opertFlag) {
            bfdContainer.getBfdSessionList().clear();
        }

        bfdContainer.getBfdSessionList().addAll(bfdListFromNe);
        // The NE rows are passed as the operation object, so the returned result carries the
        // sessions just saved.
        return saveBfdInfo2DB(neID, bfdListFromNe, bfdContainer,
                flagNeedLock);
    }
    
    /**
     * 更新BFD 会话操作object
     *
     * @param neID NE ID
     * @param bfdContainer 包含的bfd会话信息
     * @param flagNeedLock 是否需要锁
     * @return 操作结果
     */
    public int updateBfdInfo(int neID, TEPTNBfdContainerMOPO bfdContainer,
            boolean flagNeedLock) {
        TEDaoOperationResult result = new TEDaoOperationResult();
        try {
            if (flagNeedLock) {
                result = TECommonDaoService.update(new int[] {neID},
                        bfdContainer);
                
            } else {
                result = TECommonDaoService.update_NonLock(new int[] {neID},
                        bfdContainer);
                
            }
        } catch (Exception e) {
            // Failures are logged only. The result code from the default TEDaoOperationResult is
            // returned when the update threw.
            TELogFactory.getNormalLogger().error(
                    "[Bfd Module]save bfdInfo to DB Failed!", e);
        }
        
        return result.getResult();
    }
    
    /**
     * save bfd POO in Operation table
     *
     * @param neID NE ID
     * @param opertObj cur operation POO
     * @param bfdContainer bfd POO container 
     * @param flagNeedLock whether needing lock
     * @return operation result
     */
    public TEBfdResultObject saveBfdInfo2DB(int neID, Object opertObj,
            TEPTNBfdContainerMOPO bfdContainer,
            boolean flagNeedLock) {
        TEBfdResultObject bfdOpertResult = null;
        if (null != opertObj) {
            bfdOpertResult = new TEBfdResultObject(opertObj);
        } else {
            bfdOpertResult = new TEBfdResultObject();
        }
        
        TEDaoOperationResult result = new TEDaoOperationResult();
        try {
            if (flagNeedLock) {
                result = TECommonDaoService.update(new int[] {neID},
                        bfdContainer);
                
            } else {
                result = TECommonDaoService.update_NonLock(new int[] {neID},
                        bfdContainer);
                
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "[Bfd Module]save bfdInfo to DB Failed!", e);
            // Any exception or non-zero DB result is reported as -1; success is reported as 0.
            return bfdOpertResult.setOpertResult(-1);
        }
        
        if (0 != result.getResult()) {
            return bfdOpertResult.setOpertResult(-1);
        }
        
        return bfdOpertResult.setOpertResult(0);
    }
    
    /**
     * save Bfd MOO to DB
     * 
     * @param neID
     *            NE ID
     * @param rowParams
     *            表示单个BFD业务信息
     * @param opertFlag
     *            操作类型
     * @param flagNeedLock
     *            是否需要锁
     * @return 操作结果，如果操作成功setOpertResult(0);封装操作POO对象到返回结果
     *         反之，setOpertResult(-1);
     */
    public TEBfdResultObject saveBfdInfo2DB(int neID, RowParams rowParams,
            int opertFlag, boolean flagNeedLock) {
        Datainterface di = new Datainterface();
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(rowParams);
        di.setBussinessParams(bus);
        return saveBfdInfo2DB(neID, di, opertFlag, flagNeedLock);
    }
    
    /**
     * delete bfd MOO from DB
     * 
     * @param neID
     *            NE ID
     * @param deleteData
     *            DI data
     * @param excludeData
     *            the data to be excluded,which is already deleted from db
     * @return operation result,if deleting db successfully,
     *         setOpertResult(0)
     *         setOpertObj(ArrayList<TEPTNBfdSessionObjMOPO>);otherwise,setOpertResult(-1)
     */
    public TEBfdResultObject deleteBfdFromDB(int neID,
            Datainterface deleteData,
            Map<Long, Long> excludeData) {
        // Deletion always reads and writes the container with the locking DAO calls. Nothing is
        // deleted when the NE has no stored sessions.
        TEPTNBfdContainerMOPO bfdContainer = getBfdContainer(neID, true);
        TEBfdResultObject bfdOpertResulst = new TEBfdResultObject();
        if ((null == bfdContainer) || bfdContainer.getBfdSessionList().isEmpty()) {
            return bfdOpertResulst;
        }
        List<TEPTNBfdSessionObjMOPO> bfdPo2DelList =
                new ArrayList<TEPTNBfdSessionObjMOPO>();
        Map<Long, Long> id2IndexDelMap = new HashMap<Long, Long>();
        for (RowParams rowParams : deleteData.getBussinessParams()
                .getRowParams()) {
            // Every row must carry numeric sessionid and sessionIndex params, or Long.valueOf
            // throws NumberFormatException.
            Long sessionID = Long.valueOf(rowParams.getParam("sessionid")
                    .getValue());
            Long sessionIndex = Long.valueOf(rowParams.getParam("sessionIndex")
                    .getValue());
            // A row is skipped only when both its ID and its index match excludeData. The same ID
            // with a different index is still deleted.
            if (excludeData.containsKey(sessionID)
                    && sessionIndex.equals(excludeData.get(sessionID))) {
                continue;
            } else {
                id2IndexDelMap.put(sessionID, sessionIndex);
            }
        }
        for (Iterator<TEPTNBfdSessionObjMOPO> bfdPOIter = bfdContainer
                .getBfdSessionList()
                .iterator(); bfdPOIter.hasNext();) {
            TEPTNBfdSessionObjMOPO bfd2Del = bfdPOIter.next();
            // A stored session is removed only when both its session ID and its BFD index match a
            // requested pair. The iterator's remove() edits the container list in place before it
            // is written back.
            if (id2IndexDelMap.containsKey(bfd2Del.getBFDSessionID())
                    && id2IndexDelMap.get(bfd2Del.getBFDSessionID()) == bfd2Del
                    .getBFDIndex()) {
                bfdPo2DelList.add(bfd2Del);
                bfdPOIter.remove();
            }
        }
        
        TEDaoOperationResult dbResult = new TEDaoOperationResult();
        try {
            dbResult = TECommonDaoService.update(new int[] {neID}, bfdContainer);
            // The removed sessions are returned so callers can report them.
            bfdOpertResulst.setOpertObj(bfdPo2DelList);
            bfdOpertResulst.setOpertResult(0);
        } catch (Exception e) {
            this.logger.error("[Bfd Module]delete bfd from db failed", e);
            bfdOpertResulst.setOpertResult(-1);
        } finally {
            // Runs whether or not the update threw, so DB errors are also written into deleteData
            // when an exception occurred.
            fillDBErrors(neID, deleteData, dbResult);
        }
        
        return bfdOpertResulst;
    }
    
    /**
     * construct BFD MO POO objects from the rows of bussiness params
     * 
     * @param bus
     *            bussiness params
     * @return BFD POO list
     */
    public List<TEPTNBfdSessionObjMOPO> getBfdMOPO(BussinessParams bus) {
        List<TEPTNBfdSessionObjMOPO> bfdMoPoList =
                new ArrayList<TEPTNBfdSessionObjMOPO>(bus.getRowParams()
                        .length);
        // valMap is shared across rows, so a key absent from a later row keeps the value from an
        // earlier row. Params with a null name are ignored.
        Map<String, String> valMap = new HashMap<String, String>();
        Param tempParam = null;
        for (RowParams rowParams : bus.getRowParams()) {
            int size = rowParams.getParamCount();
            for (int i = 0; i < size; i++) {
                tempParam = rowParams.getParam(i);
                if (null != tempParam.getName()) {
                    valMap.put(tempParam.getName(), tempParam.getValue());
                }
            }
            
            TEPTNBfdSessionObjMOPO bfdMoPo =
                    constructBfdMoPoByValMap(valMap);
            bfdMoPoList.add(bfdMoPo);
        }
        
        return bfdMoPoList;
    }

    /**
     * get bfdPO from qx result of jni
     * @param outputData outputData 
     * @return bfdPO
     */
    public TEPTNBfdSessionObjMOPO getBFDMOForPW(BussinessParams outputData) {
        // Only the first row of outputData is read, so there must be at least one row.
        RowParams rowParams = outputData.getRowParams()[0];
        TEPTNBfdSessionObjMOPO bfdMo = new TEPTNBfdSessionObjMOPO();
        Param param = rowParams.getParam("pwIndex");
        long pwIndex = getLongValue(param.getValue());
        bfdMo.setPwIndex(pwIndex);
        bfdMo.setBFDIndex(0L);
        bfdMo.setSessionName(getStrValue(rowParams.getParam("sessionname").getValue()));
        bfdMo.setLocalID(getLongValue(rowParams.getParam("locallabel").getValue()));
        bfdMo.setRemoteID(getLongValue(rowParams.getParam("remotelabel").getValue()));
        bfdMo.setRemotePeerIp(getLongValue(rowParams.getParam("endport").getValue()));
        bfdMo.setTtlMode(getShortValue(rowParams.getParam("autocalc").getValue()));
        bfdMo.setTtlNumber(getIntValue(rowParams.getParam("ttlnumber").getValue()));
        bfdMo.setRxInterval(getIntValue(rowParams.getParam("receiveinterval").getValue()));
        bfdMo.setTxInterval(getIntValue(rowParams.getParam("sendinterval").getValue()));
        bfdMo.setDetectMult(getIntValue(rowParams.getParam("detectmultiple").getValue()));
        bfdMo.setTosExp(getIntValue(rowParams.getParam("tosexp").getValue()));
        bfdMo.setWtr(getIntValue(rowParams.getParam("wtr").getValue()));
        bfdMo.setSessionStatus(getShortValue(rowParams.getParam("sessionstatus").getValue()));
        bfdMo.setBfdState(getShortValue(rowParams.getParam("state").getValue()));
        bfdMo.setPwType(getShortValue(rowParams.getParam("serviceType").getValue()));
        bfdMo.setPwID(getLongValue(rowParams.getParam("pwID").getValue()));
        // Every PW session read here gets role 1 and BFD index 0.
        bfdMo.setPwRole(Short.valueOf("1"));
        return bfdMo;
    }
    
    /**
     * construct bfd poo
     *
     * @param valMap name-value 属性值
     * @return bfd poo
     */
    public TEPTNBfdSessionObjMOPO constructBfdMoPoByValMap(Map<String, String> valMap) {
        // sessionIndex, sessionid, locallabel, remotelabel, sessiontype, sessionstatus,
        // sendinterval, receiveinterval, detectmultiple, diagnoseword and endport are required. A
        // missing or non-numeric value throws NumberFormatException.
        TEPTNBfdSessionObjMOPO.BFDPOBuilder bfdBuilder = new TEPTNBfdSessionObjMOPO.BFDPOBuilder(Long.parseLong(valMap
                .get("sessionIndex")), Long.parseLong(valMap.get("sessionid")));
        // The board, port and source IP are optional and are skipped when absent or empty.
        if (null != valMap.get("sourceboard") && !"".equals(valMap.get("sourceboard"))) {
            bfdBuilder.slotID(Long.parseLong(valMap.get("sourceboard")));
        }
        
        if (null != valMap.get("frontport") && !"".equals(valMap.get("frontport"))) {
            bfdBuilder.portID(Long.parseLong(valMap.get("frontport")));
        }
        
        if (null != valMap.get("srcport") && !"".equals(valMap.get("srcport"))) {
            bfdBuilder.srcIpAddress(Long.parseLong(valMap.get("srcport")));
        }
        
        bfdBuilder
                .localID(Long.parseLong(valMap.get("locallabel")))
                .remoteID(Long.parseLong(valMap.get("remotelabel")))
                .sessionType(Short.parseShort(valMap.get("sessiontype")))
                .sessionStatus(Short.parseShort(valMap.get("sessionstatus")))
                .txInterval(Long.parseLong(valMap.get("sendinterval")))
                .rxInterval(Long.parseLong(valMap.get("receiveinterval")))
                .detectMult(Long.parseLong(valMap.get("detectmultiple")))
                .diagWord(Short.parseShort(valMap.get("diagnoseword")))
                .destIpAddress(Long.parseLong(valMap.get("endport")));
        // When vrfindex is present, vrfid must be present too.
        if (valMap.containsKey("vrfindex")) {
            bfdBuilder.vrfIndex(Long.parseLong(valMap.get("vrfindex")))
                    .vrfId(Long.parseLong(
                        valMap.get("vrfid")));
        }
        
        return bfdBuilder.build();
    }
    
    /**
     * update the modifiable attributes of a bfd POO from name-value pairs
     *
     * @param bfdPo bfd POO to update
     * @param valMap name-value 属性值
     * @return whether any attribute was modified
     */
    public boolean updateBfdPoByValMap(TEPTNBfdSessionObjMOPO bfdPo,
            Map<String, String> valMap) {
        Map.Entry<String, String> entry;
        boolean flagModify = false;
        for (Iterator<Map.Entry<String, String>> entryIter =
                valMap.entrySet().iterator(); entryIter.hasNext();) {
            entry = entryIter.next();
            // Only these four keys are applied; all others are ignored. The result is true
            // whenever one of them appears, even if its value is unchanged. The key
            // "localmultplier" must be spelled exactly as written here.
            if ("sendinterval".equals(entry.getKey())) {
                bfdPo.setTxInterval(Long.parseLong(entry.getValue()));
                flagModify = true;
            } else if ("sessionstatus".equals(entry.getKey())) {
                bfdPo.setSessionStatus(Short.parseShort(entry.getValue()));
                flagModify = true;
            } else if ("receiveinterval".equals(entry.getKey())) {
                bfdPo.setRxInterval(Long.parseLong(entry.getValue()));
                flagModify = true;
            } else if ("localmultplier".equals(entry.getKey())) {
                bfdPo.setDetectMult(Long.parseLong(entry.getValue()));
                flagModify = true;
            }
            
        }
        
        return flagModify;
    }
    
    /**
     * get the value of 'VRF' attribute from fdn string
     *
     * @param qAsnFdn
     *            fdn data
     * @return vrf id
     */
    public String getVrfIdFromFDN(QAsnUniResID qAsnFdn) {
        return (new FDNParser(new String(qAsnFdn.strFDN)).getValue("VRF"))
                .split("\\|")[0];
    }
    
    /**
     * get pw id from the 'PW' attribute of fdn
     *
     * @param qAsnFdn
     *            fdn data
     * @return pw id
     */
    public String getPWIDFromFDN(QAsnUniResID qAsnFdn) {
        // Takes field 0 of the '|'-separated PW value.
        return (new FDNParser(new String(qAsnFdn.strFDN)).getValue("PW"))
                .split("\\|")[0];
    }
    
    /**
     * get pw type from the 'PW' attribute of fdn
     *
     * @param qAsnFdn
     *            fdn data
     * @return pw type
     */
    public String getPWTypeFromFDN(QAsnUniResID qAsnFdn) {
        // Takes field 1 of the '|'-separated PW value. An FDN without a '|' in that value throws
        // ArrayIndexOutOfBoundsException.
        return (new FDNParser(new String(qAsnFdn.strFDN)).getValue("PW"))
                .split("\\|")[1];
    }
    
    /**
     * get bfd session id according to BFD fdn according
     * 
     * @param bfdFDN
     *            fdn string of bfd session
     * @return BFD session ID
     */
    public String getBfdIdFromFDN(QAsnUniResID bfdFDN) {
        String bfdIdStr = null;
        try {
            // An FDN the parser rejects with IllegalArgumentException yields "". isNumericStr
            // treats "" as invalid, so the caller reports an input error for it.
            bfdIdStr =
                    (new FDNParser(new String(bfdFDN.strFDN))).getValue("BFD")
                            .split("\\|")[0];
        } catch (IllegalArgumentException e) {
            bfdIdStr = "";
        }
        
        return bfdIdStr;
    }
    
    /**
     * 
     * @param bfdFDNList
     *            id list for quering
     * @param rsp
     *            rsp object
     * @return net ne id to bfd session id list map
     */
    public Map<Integer, List<String>> getBfdIdFromFDN(
            QAsnUniResIDList bfdFDNList, QAsnBfdRefreshSessionRsp rsp,
            QAsnErrInfoList errorInfoList) {
        Map<Integer, List<String>> neID2SIDMap =
                new HashMap<Integer, List<String>>();
        QAsnUniResID uniResID = null;
        QAsnBfdInfo errorBfdInfo = null;
        String bfdID = null;
        int neID = -1;
        boolean isValid = false;
        for (Iterator<QAsnUniResID> resIDIter = bfdFDNList.iterator(); resIDIter
                .hasNext();) {
            uniResID = resIDIter.next();
            isValid = false;
            // Only non-empty FDNs whose BFD value parses as a long are grouped by NE ID. Order is
            // kept and duplicate IDs are not collapsed.
            if (verifyUniRes(uniResID, false)) {
                bfdID = getBfdIdFromFDN(uniResID);
                if (isNumericStr(bfdID)) {
                    isValid = true;
                    if (!neID2SIDMap.containsKey(uniResID.neID)) {
                        neID2SIDMap.put(uniResID.neID, new ArrayList<String>());
                    }
                    
                    neID2SIDMap.get(uniResID.neID).add(bfdID);
                    
                }
            }
            
            // Every rejected entry adds one error to both errorInfoList and the response, using
            // session ID -1 in its FDN.
            if (!isValid) {
                neID = uniResID.neID;
                errorBfdInfo = getDefaultBfdInfo(neID, -1L,
                        "QINPUTPARAMERROR");
                errorInfoList.add(getAsnErrInfo(neID, -1L, getBfdResByKey(neID,
                        "QINPUTPARAMERROR")));
                rsp.lstBfdInfo.add(errorBfdInfo);
            }
            
        }
        
        return neID2SIDMap;
    }
    
    /**
     * 
     * @param bfdFDNList
     *            id list for quering
     * @param rsp
     *            rsp object
     * @return net ne id to bfd session id list map
     */
    public Map<Integer, List<String>> getBfdIdFromFDNForStatus(
            QAsnBfdKeyList bfdFDNList, QAsnGetBfdSessionStatusRsp rsp,
            QAsnErrInfoList errorInfoList) {
        Map<Integer, List<String>> neID2SIDMap =
                new HashMap<Integer, List<String>>();
        QAsnUniResID uniResID = null;
        QAsnBfdSessionStatus errorBfdInfo = null;
        String bfdID = null;
        int neID = -1;
        boolean isValid = false;
        for (Iterator<QAsnUniResID> resIDIter = bfdFDNList.iterator(); resIDIter
                .hasNext();) {
            uniResID = resIDIter.next();
            isValid = false;
            if (verifyUniRes(uniResID, false)) {
                bfdID = getBfdIdFromFDN(uniResID);
                if (isNumericStr(bfdID)) {
                    isValid = true;
                    if (!neID2SIDMap.containsKey(uniResID.neID)) {
                        neID2SIDMap.put(uniResID.neID, new ArrayList<String>());
                    }
                    
                    neID2SIDMap.get(uniResID.neID).add(bfdID);
                }
            }
            
            // Same grouping rule as the refresh variant. Here the error entry is a session-status
            // object whose FDN uses session ID -1.
            if (!isValid) {
                neID = uniResID.neID;
                errorBfdInfo = new QAsnBfdSessionStatus();
                errorBfdInfo.poResult = getAsnRet(
                        1107329312,
                        getBfdResByKey(neID, "QINPUTPARAMERROR"));
                errorBfdInfo.bfdFdn = getBfdFdn(neID, -1L);
                errorInfoList
                        .add(getAsnErrInfo(neID, -1L, getBfdResByKey(neID,
                                "QINPUTPARAMERROR")));
                rsp.oBfdSessionStatusList.add(errorBfdInfo);
            }
            
        }
        
        return neID2SIDMap;
    }
    
    /**
     * fill error info list of result db
     * 
     * @param neID
     *            NE ID
     * @param outputData
     *            error outputData
     * @param dbResult
     *            result of db
     * @return error output data
     */
    public Datainterface fillDBErrors(int neID, Datainterface outputData,
            TEDaoOperationResult dbResult) {
        if (dbResult != null) {
            if (dbResult.getResult() == 0) {
                // A successful DB result leaves outputData unchanged.
                return outputData;
            }
            
            TELogFactory.getNormalLogger().error(
                    "[Bfd Module]Operate DB Failed!ErrorCode is %s,errorInfo"
                            + " is %s",
                    dbResult.getResult(), TEErrorResourceUtil
                            .getErrorMessage(dbResult.getResult()));
        }
        // A null dbResult is treated as a failure. The row error is attached to row 0, so
        // outputData must hold at least one row.
        int errorCode = 1090646274;
        RowErrors rowError = new RowErrors();
        Param errorparam = new Param("neid", String.valueOf(neID));
        rowError.addParam(errorparam);
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(errorCode));
        
        rowError.setErrorMessage(errorMessage);
        outputData.getBussinessParams()
                .getRowParams(0)
                .addRowErrors(
                        rowError);
        errorMessage = outputData.getErrorMessage();
        // The overall error is replaced only while it is still "0", so an earlier error code is
        // kept. The error code must be a numeric string, or parseInt throws.
        if (0 == Integer.parseInt(errorMessage.getErrorcode())) {
            errorMessage.setErrorcode(String.valueOf(errorCode));
            errorMessage.setErrorinfo(TEErrorResourceUtil
                    .getErrCodeResWithDot(neID, errorCode));
        }
        
        return outputData;
    }
    
    /**
     * get BFD session container of the NE from DB
     * 
     * @param neID
     *            NE ID
     * @param flagNeedLock
     *            whether needing lock
     * @return BFD session container
     */
    public TEPTNBfdContainerMOPO getBfdContainer(int neID, boolean flagNeedLock) {
        return getBfdContainer(neID, flagNeedLock, null);
    }
    
    /**
     * get BFD session container of the NE from DB, reporting whether the read failed
     * 
     * @param neID NE ID
     * @param flagNeedLock whether needing lock
     * @param readFailed if not null, element 0 is set to whether the DB read failed
     * @return BFD session container
     */
    private TEPTNBfdContainerMOPO getBfdContainer(int neID, boolean flagNeedLock,
            boolean[] readFailed) {
        boolean failed = false;
        String errorStr = null;
        TEPTNBfdContainerMOPO bfdContainerMOPO =
                new TEPTNBfdContainerMOPO();
        TEDaoOperationResult dbResult =
                new TEDaoOperationResult();
        try {
            if (flagNeedLock) {
                dbResult =
                        TECommonDaoService.findAll(new int[] {neID},
                                TEPTNBfdContainerMOPO.class);
            } else {
                dbResult =
                        TECommonDaoService.findAll_NonLock(new int[] {neID},
                                TEPTNBfdContainerMOPO.class);
            }
            
            if (null == dbResult) {
                errorStr =
                        String.format("get bfd container failed,the dbResult "
                                + "is null,neid:%d", neID);
                this.logger.error(errorStr);
                
            }
            
        } catch (Exception e) {
            errorStr =
                    String.format("get bfd container failed,DB opert "
                            + "error,neid:%d", neID);
            this.logger.error(errorStr, e);
            failed = true;
        }
        
        if (null != readFailed) {
            readFailed[0] = failed || (null == dbResult) || (0 != dbResult.getResult());
        }
        
        // Any DB failure, null result or empty result yields a new empty container rather than
        // null, so only readFailed tells a failure from "no sessions". Only the first object found
        // is used.
        if (null != dbResult && 0 == dbResult.getResult()
                && null != dbResult.getData()
                && !dbResult.getData().isEmpty()) {
            List<Object> objList = dbResult.getData();
            bfdContainerMOPO = (TEPTNBfdContainerMOPO) objList.get(0);
        }
        
        return bfdContainerMOPO;
    }
    
    /**
     * according to bfdPO,trans it to qasn bfd info to npm module
     *
     * @param neID NE ID
     * @param opertObj bfd POO
     * @return qasn bfd info
     */
    public QAsnBfdInfo trans2QasnBfdInfo(int neID,
            TEPTNBfdSessionObjMOPO opertObj) {
        QAsnBfdInfo result = new QAsnBfdInfo();
        result.neID = neID;
        result.poOperResult = new QAsnSingleReturn();
        result.poOperResult.isSuccess = true;
        result.poOperResult.retCode = 0;
        result.poOperResult.reason = "".getBytes();
        result.bfdFdn = getBfdFdn(neID, opertObj.getBFDSessionID());
        // Casting the long fields to int keeps their low 32 bits. For example, 0xffffffffL becomes
        // -1.
        result.iLocalID = (int) opertObj.getLocalID();
        result.iRemoteID = (int) opertObj.getRemoteID();
        result.iAdminStatus = transQAdminStatus(opertObj.getSessionStatus(),
                true);
        result.iSessionType = getQSessionType(opertObj.getSessionType());
        result.iMinTxInterval = (int) opertObj.getTxInterval();
        result.iMinRxInterval = (int) opertObj.getRxInterval();
        result.iDetectMult = (int) opertObj.getDetectMult();
        result.iSessionStatus = transQxSessionStatus(
                opertObj.getSessionStatus(), true);
        result.iBfdDeployStatus = 0;
        result.poSessionID = (int) opertObj.getBFDSessionID();
        result.iServiceType = SERVICE_STATIC;
        result.isProcessIf = 0;
        result.iTosExp = 0;
        result.iWtr = 0;
        result.strDescription = "".getBytes();
        result.strName = "".getBytes();
        result.poBfdBindService = new QAsnBfdBindService();
        QAsnBfdBindIpLink bfdIpLink = null;
        QAsnBfdBindVrfIp vrfIp = null;
        // A VRF index of 0xffffffff marks a session with no VRF. Such a session is bound as an IP
        // link (type 1); any other index is bound through its VRF (type 2).
        if (0xffffffffL != opertObj.getVrfIndex()) {
            vrfIp = new QAsnBfdBindVrfIp();
            vrfIp.poSourceIp =
                    IPAddressUtil.convertIPLongToStr(opertObj.getSrcIpAddress())
                            .getBytes();
            vrfIp.poRemoteIp =
                    IPAddressUtil
                            .convertIPLongToStr(opertObj.getDestIpAddress())
                            .getBytes();
            vrfIp.strVrfFdn = getVrfFDN(neID, opertObj.getVrfID());
            result.poBfdBindService.iBindServiceType = 2;
            result.poBfdBindService.poBfdBindVrfIp = vrfIp;
        } else {
            bfdIpLink = new QAsnBfdBindIpLink();
            bfdIpLink.iIpBindType = 1;
            AsnPTNCommonPort asnCommPort = new AsnPTNCommonPort();
            // Only the low 16 bits of the stored port become the port ID.
            asnCommPort.portID =
                    BigInteger.valueOf(getPortID((int) opertObj.getPortID()));
            asnCommPort.portType = BigInteger.valueOf(0);
            asnCommPort.slotID = BigInteger.valueOf(opertObj.getSlotID());
            asnCommPort.portPPPEnableState = BigInteger.valueOf(1);
            // The outgoing interface FDN is looked up only for session type 0, which costs one JNI
            // call per session.
            if (0 == opertObj.getSessionType()) {
                bfdIpLink.poOutInfFdn = getPortFDN(neID, asnCommPort);
            }
            
            bfdIpLink.poRemoteIp =
                    IPAddressUtil.convertIPLongToStr(opertObj.getDestIpAddress())
                            .getBytes();
            bfdIpLink.poSourceIp =
                    IPAddressUtil.convertIPLongToStr(opertObj.getSrcIpAddress())
                            .getBytes();
            result.poBfdBindService.iBindServiceType = 1;
            result.poBfdBindService.poBfdBindIpLink = bfdIpLink;
        }
        
        result.poAutoNegotiate = 0;
        return result;
    }
    
    /**
     * according to bfdPO list,trans it to qasn bfd info list for PW
     *
     * @param neID NE ID
     * @param opertObj bfd POO list
     * @return qasn bfd info list
     */
    public List<QAsnBfdInfo> trans2QasnBfdInfoForPW(int neID,
            List<TEPTNBfdSessionObjMOPO> opertObj) {
        List<QAsnBfdInfo> bfdInfoList = new ArrayList<QAsnBfdInfo>();
        QAsnBfdInfo asnBfdInfo = null;
        for (TEPTNBfdSessionObjMOPO bfdPo : opertObj) {
            if (null == bfdPo) {
                continue;
            }

            asnBfdInfo = trans2QasnBfdInfoForPW(neID, bfdPo);
            bfdInfoList.add(asnBfdInfo);

        }

        return bfdInfoList;
    }

    /**
     * update qasn bfd info for PW with bfdPO
     * @param neID NE ID
     * @param opertObj bfdPO
     * @return QAsnBfdInfo
     */
    public QAsnBfdInfo trans2QasnBfdInfoForPW(int neID, TEPTNBfdSessionObjMOPO opertObj) {
        QAsnBfdInfo result = new QAsnBfdInfo();
        result.neID = neID;
        result.poOperResult = new QAsnSingleReturn();
        result.poOperResult.isSuccess = true;
        result.poOperResult.retCode = 0;
        result.poOperResult.reason = "".getBytes();
        // The PW variant uses the PW index, not the session ID, as the BFD part of the FDN.
        result.bfdFdn = getBfdFdn(neID, opertObj.getPwIndex());
        result.iLocalID = (int) opertObj.getLocalID();
        result.iRemoteID = (int) opertObj.getRemoteID();
        result.iAdminStatus = opertObj.getSessionStatus();
        result.iSessionType = 1;
        result.iMinTxInterval = (int) opertObj.getTxInterval();
        result.iMinRxInterval = (int) opertObj.getRxInterval();
        result.iDetectMult = (int) opertObj.getDetectMult();
        result.iSessionStatus = opertObj.getBfdState();
        result.iTosExp = opertObj.getTosExp();
        result.iWtr = opertObj.getWtr();
        result.strName = opertObj.getSessionName().getBytes();
        result.iBfdDeployStatus = 0;
        result.poSessionID = 0;
        result.iServiceType = 0;
        result.isProcessIf = 0;
        result.poAutoNegotiate = 0;
        result.strDescription = "".getBytes();
        result.poBfdBindService = new QAsnBfdBindService(); //only bfd/pw ,no bfd/linklist
        QAsnBfdBindVllPw bfdBindPw = new QAsnBfdBindVllPw();
        bfdBindPw.poEdgeVll = new QAsnBfdBindVllEdgePw();
        bfdBindPw.poEdgeVll.poPwFdn = getPwFdn(neID,
                opertObj.getPwType(),
                opertObj.getPwID());
        bfdBindPw.poTtl = opertObj.getTtlNumber();
        bfdBindPw.poTtlMode = (int) opertObj.getTtlMode();
        bfdBindPw.strRemotePeerIp = IPAddressUtil.convertIPLongToStr(opertObj.getRemotePeerIp()).getBytes();
        bfdBindPw.poPwRole = (int) opertObj.getPwRole();
        result.poBfdBindService.iBindServiceType = BINDTYPE_PW;
        result.poBfdBindService.poBfdBindVllPw = bfdBindPw;

        return result;

    }

    /**
     * according to bfd id,construct a defaultBfdInfo
     * 
     * @param neID
     *            NE ID
     * @param sessionID
     *            BFD session ID
     * @param errorDesc
     *            error description
     * @return default QAsnBfdInfo
     */
    public QAsnBfdInfo getDefaultBfdInfo(int neID, long sessionID,
            String errorDesc) {
        // errorDesc is a resource key looked up in the BFD resource file, not literal message
        // text.
        QAsnBfdInfo result = getDefaultBfdInfo(neID, sessionID);
        result.poOperResult = getAsnRet(1107329312,
                getBfdResByKey(neID, errorDesc));
        return result;
    }
    
    /**
     * according to bfd id,construct a defaultBfdInfo
     *
     * @param neID NE ID
     * @param sessionID BFD session ID
     * @return default QAsnBfdInfo
     */
    public QAsnBfdInfo getDefaultBfdInfo(int neID, long sessionID) {
        QAsnBfdInfo result = new QAsnBfdInfo();
        result.neID = neID;
        result.poOperResult = new QAsnSingleReturn();
        result.poOperResult.isSuccess = true;
        result.poOperResult.retCode = 0;
        result.iLocalID = 0;
        result.iRemoteID = 0;
        result.iAdminStatus = 0;
        result.iSessionType = 0;
        result.iMinTxInterval = 0;
        result.iMinRxInterval = 0;
        result.iDetectMult = 0;
        result.iSessionStatus = 0;
        result.poSessionID = (int) sessionID;
        result.iAdminStatus = 0;
        result.iBfdDeployStatus = 0;
        result.iServiceType = SERVICE_STATIC;
        result.isProcessIf = 0;
        result.iTosExp = 0;
        result.iWtr = 0;
        result.strDescription = "".getBytes();
        result.strName = "".getBytes();
        result.bfdFdn = getBfdFdn(neID, sessionID);
        return result;
    }
    
    /**
     * according to bfd id,construct a defaultBfdInfo
     * 
     * @param neID
     *            NE ID
     * @param sessionID
     *            BFD session ID
     * @param errCode
     *            error code
     * @return default QAsnBfdInfo
     */
    public QAsnBfdInfo getDefaultBfdInfo(int neID, long sessionID, int errCode) {
        QAsnBfdInfo result = getDefaultBfdInfo(neID, sessionID);
        result.poOperResult =
                getAsnRet(errCode, TEErrorResourceUtil.getErrorMessage(errCode)
                        .getErrorinfo());
        
        return result;
    }
    
    /**
     * @param retCode
     *            return code
     * @param reason
     *            return reason
     * @return returnObject
     */
    public QAsnSingleReturn getAsnRet(int retCode, String reason) {
        QAsnSingleReturn asnRet = new QAsnSingleReturn();
        // isSuccess is derived from the code alone: only 0 counts as success.
        asnRet.isSuccess = (0 == retCode);
        asnRet.retCode = retCode;
        asnRet.reason = reason.getBytes();
        return asnRet;
    }
    
    /**
     * @param errMsg
     *            error message
     * @return QAsnSingleReturn
     */
    public QAsnSingleReturn getAsnRet(ErrorMessage errMsg) {
        // The error code must be an integer string, or parseInt throws.
        return getAsnRet(Integer.parseInt(errMsg.getErrorcode()),
                errMsg.getErrorinfo());
    }
    
    /**
     * according to qxbfdPO set,trans it to qasn bfdInfo list to npm module
     * 
     * @param neID
     *            NE ID
     * @param opertObj
     *            bfd POO set
     * @return qasn bfd info list
     */
    public List<QAsnBfdInfo> trans2QasnBfdInfo(int neID,
            Set<TEPTNBfdSessionObjMOPO> opertObj) {
        List<TEPTNBfdSessionObjMOPO> bfdPoList =
                new ArrayList<TEPTNBfdSessionObjMOPO>(opertObj);
        return trans2QasnBfdInfo(neID, bfdPoList);
    }
    
    /**
     * according to qxbfdPO list,trans it to qasn bfdInfo list to npm module
     * 
     * @param neID
     *            NE ID
     * @param opertObj
     *            bfd POO list
     * @return qasn bfd info list
     */
    public List<QAsnBfdInfo> trans2QasnBfdInfo(int neID,
            List<TEPTNBfdSessionObjMOPO> opertObj) {
        List<QAsnBfdInfo> bfdInfoList = new ArrayList<QAsnBfdInfo>();
        QAsnBfdInfo asnBfdInfo = null;
        for (TEPTNBfdSessionObjMOPO bfdPo : opertObj) {
            if (null == bfdPo) {
                continue;
            }
            
            asnBfdInfo = trans2QasnBfdInfo(neID, bfdPo);
            bfdInfoList.add(asnBfdInfo);
            
        }
        
        return bfdInfoList;
    }

    /**
     * 根据BFDPO返回前台的bfdinfoex
     * @param neID NE ID
     * @param bfdPo bfdpo
     * @return  QAsnBfdInfoEx
     */
    public QAsnBfdInfoEx trans2QAsnBfdInfoEx(int neID,
            TEPTNBfdSessionObjMOPO bfdPo) {
        boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neID);
        if (isRTNDomainNE) {
            // RTN-domain NEs key sessions by PW index; all other NEs key them by session ID.
            return trans2QAsnBfdInfoEx(neID, bfdPo.getPwIndex(), bfdPo.getLocalID());
        }

        return trans2QAsnBfdInfoEx(neID, bfdPo.getBFDSessionID(), bfdPo.getLocalID());
    }
    
    /**
     * according to neid and bfd id,construct a bfdInfoEx
     * 
     * @param neID
     *            NE ID
     * @param sessionID
     *            BFD session ID
     * @param localId
     *            local ID
     * @return QAsnBfdInfoEx
     */
    public QAsnBfdInfoEx trans2QAsnBfdInfoEx(int neID, long sessionID,
            long localId) {
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();
        asnBfdInfoEx.oBfdKey = getBfdFdn(neID, sessionID);
        asnBfdInfoEx.poLocalID = (int) localId;
        return asnBfdInfoEx;
    }
    
    /**
     * convert to QAsnBfdInfoExList
     * 
     * @param neID
     *            NE ID
     * @param opertObj
     *            operation object
     * @return QAsnBfdInfoExList
     */
    public List<QAsnBfdInfoEx> trans2QAsnBfdInfoEx(int neID,
            List<TEPTNBfdSessionObjMOPO> opertObj) {
        List<QAsnBfdInfoEx> bfdInfoExList = new ArrayList<QAsnBfdInfoEx>(
                opertObj.size());
        QAsnBfdInfoEx asnBfdInfoEx = null;
        for (TEPTNBfdSessionObjMOPO bfdPo : opertObj) {
            asnBfdInfoEx = trans2QAsnBfdInfoEx(neID, bfdPo);
            // This sets the same local ID that trans2QAsnBfdInfoEx already wrote. Null entries in
            // the list are not skipped here.
            asnBfdInfoEx.poLocalID = (int) bfdPo.getLocalID();
            bfdInfoExList.add(asnBfdInfoEx);
        }
        
        return bfdInfoExList;
    }
    
    /**
     * 
     * @param neID NE ID
     * @param bfdListFromNe BFD POO list querying from dev
     * @param bfdListFromDB BFD POO list querying from DB
     * @param rptFlag BFD operation type: 0 create, 1 delete, 2 modify
     * @return QAsn list
     */
    public Object getQasnListForRpt(int neID,
            List<TEPTNBfdSessionObjMOPO> bfdListFromNe,
            List<TEPTNBfdSessionObjMOPO> bfdListFromDB, int rptFlag) {
        QAsnBfdInfoList bfdInfoList = new QAsnBfdInfoList();
        List<TEPTNBfdSessionObjMOPO> diffBfdList = null;
        // The return type depends on rptFlag. Delete (1) returns a QAsnBfdInfoExList holding
        // sessions in the DB but no longer on the NE. Create (0) and modify (2) return a
        // QAsnBfdInfoList. Callers must cast according to the flag they passed.
        if (1 == rptFlag) {
            QAsnBfdInfoExList bfdInfoExList = new QAsnBfdInfoExList();
            diffBfdList = getExcluSet(bfdListFromDB, bfdListFromNe);
            bfdInfoExList.addAll(trans2QAsnBfdInfoEx(neID, diffBfdList));
            return bfdInfoExList;
        }
        
        if (0 == rptFlag) {
            // For create, the report holds sessions on the NE that have no session ID in the DB
            // list.
            diffBfdList = getExcluSet(bfdListFromNe, bfdListFromDB);
            bfdInfoList.addAll(trans2QasnBfdInfo(neID, diffBfdList));
        } else if (2 == rptFlag) {
            // For modify, the report holds NE entries whose session ID exists in the DB but whose
            // content differs. Any flag other than 0, 1 or 2 returns an empty QAsnBfdInfoList.
            diffBfdList = getDiffSet(bfdListFromDB, bfdListFromNe);
            bfdInfoList.addAll(trans2QasnBfdInfo(neID, diffBfdList));
        }
        
        return bfdInfoList;
    }
    
    /**
     * 
     * @param ls1
     * @param ls2
     * @return diff set
     */
    public List<TEPTNBfdSessionObjMOPO> getExcluSet(
            List<TEPTNBfdSessionObjMOPO> ls1, List<TEPTNBfdSessionObjMOPO> ls2) {
        // Copies both inputs into lists presized with nulls, because Collections.copy needs a
        // destination at least as long as its source. Matching removes one entry from each side,
        // so each entry of ls2 cancels at most one entry of ls1 with the same session ID. The
        // result is ls1 minus those matches. For example, ls1 IDs [1, 2, 2] against ls2 IDs [2]
        // gives [1, 2].
        List<TEPTNBfdSessionObjMOPO> result = new ArrayList<TEPTNBfdSessionObjMOPO>(
                Arrays.asList(new TEPTNBfdSessionObjMOPO[ls1.size()]));
        List<TEPTNBfdSessionObjMOPO> list2 = new ArrayList<TEPTNBfdSessionObjMOPO>(
                Arrays.asList(new TEPTNBfdSessionObjMOPO[ls2.size()]));
        
        Collections.copy(result, ls1);
        Collections.copy(list2, ls2);
        for (Iterator<TEPTNBfdSessionObjMOPO> iterls1 = result.iterator(); iterls1
                .hasNext();) {
            TEPTNBfdSessionObjMOPO bfdPols1 = iterls1.next();
            for (Iterator<TEPTNBfdSessionObjMOPO> iterls2 = list2.iterator(); iterls2
                    .hasNext();) {
                TEPTNBfdSessionObjMOPO bfdPols2 = iterls2.next();
                if (bfdPols2.getBFDSessionID() == bfdPols1.getBFDSessionID()) {
                    iterls1.remove();
                    iterls2.remove();
                    break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * 
     * @param ls1
     * @param ls2
     * @return diff set
     */
    public List<TEPTNBfdSessionObjMOPO> getDiffSet(
            List<TEPTNBfdSessionObjMOPO> ls1, List<TEPTNBfdSessionObjMOPO> ls2) {
        List<TEPTNBfdSessionObjMOPO> result = new ArrayList<TEPTNBfdSessionObjMOPO>(
                Arrays.asList(new TEPTNBfdSessionObjMOPO[ls1.size()]));
        List<TEPTNBfdSessionObjMOPO> list2 = new ArrayList<TEPTNBfdSessionObjMOPO>(
                Arrays.asList(new TEPTNBfdSessionObjMOPO[ls2.size()]));
        
        Collections.copy(list2, ls2);
        for (Iterator<TEPTNBfdSessionObjMOPO> iterls1 = ls1.iterator(); iterls1
                .hasNext();) {
            TEPTNBfdSessionObjMOPO bfdPols1 = iterls1.next();
            for (Iterator<TEPTNBfdSessionObjMOPO> iterls2 = list2.iterator(); iterls2
                    .hasNext();) {
                TEPTNBfdSessionObjMOPO bfdPols2 = iterls2.next();
                // An entry of ls2 is reported only when its session ID matches an entry of ls1 but
                // equals() says they differ. The ls2 entry is removed once reported, so it is
                // counted at most once even when ls1 repeats the ID.
                if ((bfdPols2.getBFDSessionID() == bfdPols1.getBFDSessionID())
                        && !bfdPols2.equals(bfdPols1)) {
                    result.add(bfdPols2);
                    iterls2.remove();
                    break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * call JNI interface for querying commport according to bfd fdn
     * 
     * @param neID
     *            NE ID
     * @param asnBfdFdn
     *            bfd session fdn
     * @return commport
     */
    public AsnPTNCommonPort getPortByFdnReq(int neID, QAsnUniResID asnBfdFdn) {
        AsnPTNGetPortByFdnReq req = new AsnPTNGetPortByFdnReq();
        AsnPTNGetPortByFdnRsp rsp = new AsnPTNGetPortByFdnRsp();
        AsnPTNCommonPort asnCommonPort = new AsnPTNCommonPort();
        // The response is prefilled with an all-zero port. If the JNI call fails, the caller
        // receives those zeros rather than null.
        asnCommonPort.portID = BigInteger.ZERO;
        asnCommonPort.slotID = BigInteger.ZERO;
        asnCommonPort.portType = BigInteger.ZERO;
        asnCommonPort.portPPPEnableState = BigInteger.ZERO;
        
        req.neID = rsp.neID = BigInteger.valueOf(neID);
        req.strFDN = asnBfdFdn.strFDN;
        // A null serial number is sent as an empty array.
        req.poSerialNum = (null == asnBfdFdn.poSerialNum) ? "".getBytes() : asnBfdFdn.poSerialNum;
        req.strMOC = asnBfdFdn.strMOC;
        this.logger.info(TEAsn1Util.getAsn1String(req));
        rsp.port = asnCommonPort;
        
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(neID);
        long result =
                TEJNIFacadeUtil.sendJNIMessage(neInfo,
                        7, req, rsp);
        if ((0 == result) && (null != rsp)) {
            this.logger.info(TEAsn1Util.getAsn1String(rsp));
            asnCommonPort = rsp.port;
        }
        
        return asnCommonPort;
    }
    
    /**
     * call JNI interface for querying fdn according to bfd commport
     *
     * @param neID NE ID
     * @param asnCommPort bfd session commport
     * @return bfd session fdn
     */
    public QAsnUniResID getPortFDN(int neID, AsnPTNCommonPort asnCommPort) {
        AsnPTNGetFdnByPortReq req = new AsnPTNGetFdnByPortReq();
        AsnPTNGetFdnByPortRsp rsp = new AsnPTNGetFdnByPortRsp();
        QAsnUniResID asnBfdFdn = new QAsnUniResID();
        // Empty byte arrays are filled in by default, so a failed lookup returns an FDN with empty
        // fields rather than null arrays.
        asnBfdFdn.strFDN = "".getBytes();
        asnBfdFdn.strMOC = "".getBytes();
        asnBfdFdn.poSerialNum = "".getBytes();
        
        req.neID = rsp.neID = BigInteger.valueOf(neID);
        req.port = asnCommPort;
        rsp.strFDN = "".getBytes();
        rsp.poSerialNum = "".getBytes();
        rsp.strMOC = "".getBytes();
        logger.info(TEAsn1Util.getAsn1String(req));
        
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(neID);
        long result =
                TEJNIFacadeUtil.sendJNIMessage(neInfo,
                        8, req, rsp);
        if ((0 == result) && (null != rsp)) {
            this.logger.info(TEAsn1Util.getAsn1String(rsp));
            asnBfdFdn.strFDN = rsp.strFDN;
            asnBfdFdn.strMOC = rsp.strMOC;
            asnBfdFdn.neID = rsp.neID.intValue();
            asnBfdFdn.poSerialNum = rsp.poSerialNum;
        }
        
        return asnBfdFdn;
    }
    
    /**
     * 根据管理工具类配置的类路径创建实际的执行类
     * 
     * @param subFunc
     * @return
     */
    public static final TENEMgrInterface getNEExploreBean(SubFunc subFunc) {
        String className = "";
        if (subFunc != null) {
            className = subFunc.getClassMapping();
        }
        
        TENEMgrInterface neExploreBean = null;
        try {
            // With no SubFunc or no mapped class, the default explorer bean class is used.
            if ((null == className) || "".equals(className)) {
                className = "com.huawei.nglct.explorer.TENEExplorerBean";
            }
            
            // Reflection failures are only logged at info level, and null is returned.
            neExploreBean =
                    (TENEMgrInterface) Class.forName(className).newInstance();
            
        } catch (InstantiationException e) {
            TELogFactory.getNormalLogger().info(
                    "[BFD Module]get neexploreBean failed!", e);
        } catch (IllegalAccessException e) {
            TELogFactory.getNormalLogger().info(
                    "[BFD Module]get neexploreBean failed!", e);
        } catch (ClassNotFoundException e) {
            TELogFactory.getNormalLogger().info(
                    "[BFD Module]get neexploreBean failed!", e);
        }
        
        return neExploreBean;
        
    }
    
    /**
     * @param userId
     *            user ID
     * @param neID
     *            NE ID
     * @param vrfId
     *            vrf ID
     * @return vrf result object
     */
    public TEVrfResultObject getVrfIndexById(int userId, int neID, long vrfId) {
        AsnPTNGetVrfIndexByIdReq req = new AsnPTNGetVrfIndexByIdReq();
        AsnPTNVrfkey vrfKey = null;
        TEVrfResultObject vrfRetObj = new TEVrfResultObject();
        req.userID = BigInteger.valueOf(userId);
        req.vrfKeyList = new AsnPTNVrfkeyList();
        vrfKey = new AsnPTNVrfkey();
        vrfKey.neID = BigInteger.valueOf(neID);
        vrfKey.result = getDefaultSingleReturn();
        vrfKey.vrfID = BigInteger.valueOf(vrfId);
        // 0xffffffff is sent as the VRF index placeholder. The returned index is used only when
        // both the JNI call and the per-key result succeed; otherwise the result object keeps its
        // default index.
        vrfKey.vrfIndex = BigInteger.valueOf(0xffffffffL);
        req.vrfKeyList.add(vrfKey);
        
        AsnPTNGetVrfIndexdByIdRsp rsp = new AsnPTNGetVrfIndexdByIdRsp();
        rsp.result = getDefaultSingleReturn();
        
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(neID);
        long ret =
                TEJNIFacadeUtil.sendJNIMessage(neInfo,
                        9, req, rsp);
        if ((0 == ret) && (null != rsp)) {
            vrfKey = (AsnPTNVrfkey) rsp.vrfKeyList.get(0);
            if (vrfKey.result.isSuccess) {
                vrfRetObj.setVrfIndex(vrfKey.vrfIndex.longValue());
            }
        }
        
        // The JNI return code is narrowed to int as the error code.
        vrfRetObj.setErrorCode((int) ret);
        return vrfRetObj;
    }

    /**
     * query pw index by pw id and pwtype
     * @param userId use id
     * @param neID NE ID
     * @param pwId pw id
     * @param pwType pw type
     * @return TEVrfResultObject
     */
    public TEVrfResultObject getPWIndexByIdAndType(int userId,
            int neID,
            long pwId,
            int pwType) {
        AsnGetPwReq req = new AsnGetPwReq();
        AsnPwKey pwKey = null;
        TEVrfResultObject vrfRetObj = new TEVrfResultObject();
        // -1 is kept as the PW index when the JNI call fails or returns no entries.
        vrfRetObj.setVrfIndex(-1L);
        req.userID = BigInteger.valueOf(userId);
        req.neID = BigInteger.valueOf(neID);
        req.missionId = BigInteger.valueOf(0);
        req.pwMplsKeyList = new AsnPwKeyList();
        pwKey = new AsnPwKey();
        pwKey.pwMplsID = BigInteger.valueOf(pwId);
        pwKey.pwMplsType = BigInteger.valueOf(pwType);
        pwKey.pwMplsExtendID = BigInteger.valueOf(-1L);
        req.pwMplsKeyList.add(pwKey);

        AsnGetPwRsp rsp = new AsnGetPwRsp();
        rsp.errCode.isSuccess = false;
        rsp.errCode.retCode = BigInteger.valueOf(1107329312L);
        rsp.errCode.reason = "".getBytes();

        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(neID);
        long ret = TEJNIFacadeUtil.sendJNIMessage(neInfo,
                11, req, rsp);
        // Only the first returned PW entry is used.
        if ((0 == ret) && (null != rsp) && (rsp.pwMplsEntryList.size() > 0)) {
            AsnPwMplsEntry pwMplsEntry = (AsnPwMplsEntry) rsp.pwMplsEntryList.get(0);
            vrfRetObj.setVrfIndex(pwMplsEntry.pwMplsIndex.longValue());
        }

        vrfRetObj.setErrorCode((int) ret);
        return vrfRetObj;
    }
    
    /**
     * get default single return object
     * 
     * @return AsnSingleReturn
     */
    public AsnSingleReturn getDefaultSingleReturn() {
        AsnSingleReturn singleReturn = new AsnSingleReturn();
        singleReturn.isSuccess = false;
        singleReturn.retCode =
                BigInteger.valueOf(1107329312L);
        singleReturn.reason = "".getBytes();
        return singleReturn;
    }

    /**
     *  get bfdFdn
     * @param neID neid
     * @param sessionID ID
     * @return QAsnUniResID
     */
    public QAsnUniResID getBfdFdn(int neID, long sessionID) {
        QAsnUniResID uniResID = new QAsnUniResID();
        uniResID.neID = neID;
        uniResID.poSerialNum = "".getBytes();
        uniResID.strMOC = "".getBytes();
        StringBuilder builder = new StringBuilder();
        // Produces an FDN such as "NE=5,BFD=12|". getBfdIdFromFDN reads it back by taking the text
        // before the first '|' of the BFD value.
        builder.append("NE=").append(neID).append(",");
        builder.append("BFD=").append(sessionID).append("|");
        uniResID.strFDN = builder.toString().getBytes();
        return uniResID;
    }

    /**
     * get pw fdn
     * @param neID neid
     * @param pwType pw type
     * @param pwID pw id
     * @return QAsnUniResID
     */
    public static QAsnUniResID getPwFdn(int neID,
            short pwType,
            long pwID) {
        QAsnUniResID uniResID = new QAsnUniResID();
        uniResID.neID = neID;
        uniResID.poSerialNum = "".getBytes();
        uniResID.strMOC = "".getBytes();
        StringBuilder builder = new StringBuilder();
        builder.append("NE=").append(neID).append(",");
        // Writes the PW value as type, then ID, then trailing empty fields. For example,
        // "NE=5,PW=3|100||||".
        builder.append("PW=").append(pwType).append("|")
                .append(pwID).append("|")
                .append("|")
                .append("|")
                .append("|");
        uniResID.strFDN = builder.toString().getBytes();
        return uniResID;
    }
    
    /**
     * @param neID
     *            NE ID
     * @param vrfID
     *            vrf ID
     * @return QAsnUniResID
     */
    public QAsnUniResID getVrfFDN(int neID, long vrfID) {
        QAsnUniResID uniResID = new QAsnUniResID();
        uniResID.neID = neID;
        uniResID.poSerialNum = "".getBytes();
        uniResID.strMOC = "".getBytes();
        StringBuilder builder = new StringBuilder();
        builder.append("NE=").append(neID).append(",");
        builder.append("VRF=").append(vrfID).append("|");
        uniResID.strFDN = builder.toString().getBytes();
        return uniResID;
    }
    
    /**
     * transform sessiontype from npm to qx
     * 
     * @param qSessionType
     *            session Type of npm
     * @return session Type of NE
     */
    public int getQxSessionType(int qSessionType) {
        // NPM type 3 maps to NE type 0; every other value maps to 1.
        return 3 == qSessionType ? 0 : 1;
    }
    
    /**
     * transform sessiontype from qx to npm
     * 
     * @param qxSessionType
     *            session type of NE
     * @return session Type of npm
     */
    public int getQSessionType(int qxSessionType) {
      //e2e 0 unknown,npm 3  qx_bfd_unknowon
        return 0 == qxSessionType ? 3 : 4;
    }
    
    /**
     * transform session status from qx to e2e, adding 1 for e2e return data
     * 
     * @param sessionStatus_qx
     *            session status in NE
     * @param flagE2ERet
     *            if processing e2e return data
     * @return qx session status
     */
    public int transQxSessionStatus(int sessionStatus_qx, boolean flagE2ERet) {
        // For E2E data the status is shifted up by one. For example, NE status 0 becomes 1.
        return flagE2ERet ? sessionStatus_qx + 1 : sessionStatus_qx;
    }
    
    /**
     * transform admin status from qx to e2e
     * 
     * @param sessionStatus_qx
     *            session status in NE, 0：not active, otherwise active
     * @param flagE2ERet
     *            if processing e2e return data
     * @return npm admin status
     */
    public int transQAdminStatus(int sessionStatus_qx, boolean flagE2ERet) {
        // Any non-zero NE status counts as active. For E2E data the result is 1 for active and 2
        // otherwise; otherwise it is 1 or 0.
        int adminStatus = 0 == sessionStatus_qx ? 0 : 1;
        if (flagE2ERet) {
            adminStatus =
                    1 == adminStatus ? 1 : 2;
        }
        
        return adminStatus;
    }
    
    /**
     * transform admin status from e2e to qx
     * 
     * @param adminStatus_e2e
     *            e2e admin status
     * @return session status of qx
     */
    public int transE2EAdminStatus(int adminStatus_e2e) {
        // Only E2E value 1 maps to active (1); everything else maps to 0.
        return (1 == adminStatus_e2e) ? 1 : 0;
    }
    
    /**
     * construct bit set by modify mask
     * 
     * @param modifyMask
     *            modify mask
     * @return bit set by modify mask
     */
    public BitSet constructBitSet(int modifyMask) {
        BitSet s1 = new BitSet();
        // Walks all 32 bits of the int. 1 << 31 is negative, but the AND still isolates bit 31.
        // Bit i of the mask becomes bit i of the set; for example, mask 5 sets bits 0 and 2.
        for (int i = 31; i >= 0; i--) {
            if (((1 << i) & modifyMask) != 0) {
                s1.set(i);
            } else {
                s1.clear(i);
            }
        }
        
        return s1;
    }
    
    /**
     * get port id (low 16 bits) from common port
     * 
     * @param commPort
     *            common port
     * @return port id
     */
    public int getPortID(int commPort) {
        // Keeps the low 16 bits, which is the padded port field that getCommPort writes. For
        // example, 0x2100001 gives 1.
        return commPort & 0xffff;
    }
    
    /**
     * verify UniRes
     * 
     * @param uniRes
     *            bytes data
     * @return result
     */
    public boolean verifyUniRes(QAsnUniResID uniRes, boolean flagMoc) {
        // A null resource ID is never valid. When flagMoc is set, the ID is valid if either the
        // FDN or the MOC is non-empty.
        boolean flagValid = (null == uniRes) ? false : verifyBytes(uniRes.strFDN);
        if (flagMoc) {
            flagValid = flagValid ? true : verifyBytes(uniRes.strMOC);
        }
        
        return flagValid;
    }
    
    /**
     * verify numeric string
     * 
     * @param inputBytes
     *            input bytes
     * @return is numeric or not
     */
    public boolean isNumericStr(byte[] inputBytes) {
        if (null == inputBytes) {
            return false;
        }
        
        return isNumericStr(new String(inputBytes));
    }
    
    /**
     * verify numeric string
     * 
     * @param inputStr
     *            input string
     * @return is numeric or not
     */
    public boolean isNumericStr(String inputStr) {
        try {
            // Accepts anything Long.parseLong accepts, including a leading sign. Null and "" both
            // return false.
            Long.parseLong(inputStr);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
        
    }
    
    /**
     * 
     * @param portid port id
     * @param subslotid subslot id
     * @return common port id
     */
    public static Long getCommPort(long portid, long subslotid) {
        // Builds the common port as hex digits: the subslot (omitted when 255), then "10", then
        // the port ID padded to at least four hex digits. For example, port 1 with subslot 255
        // gives 0x100001 = 1048577, and port 1 with subslot 2 gives 0x2100001 = 34603009. A port
        // ID above 0xffff is not truncated; it simply adds digits.
        String result = "10";
        if (255 != subslotid) {
            result = Long.toHexString(subslotid) + result;
        }
        
        String temp = Long.toHexString(portid);
        while (temp.length() < 4) {
            temp = "0" + temp;
        }
        
        result = result + temp;
        return Long.parseLong(result, 16);
    }
    
    /**
     * set common port into param of row
     * 
     * @param commPort
     *            common port
     * @param rowParams
     *            params of values need to be modified
     */
    public static void updateByCommPort(long commPort, RowParams rowParams) {
        Param param;
        for (int i = 0, size = rowParams.getParamCount(); i < size; i++) {
            param = rowParams.getParam(i);
            // Every param named "frontport" is updated. Each param must have a non-null name.
            if (param.getName().equals("frontport")) {
                param.setValue(String.valueOf(commPort));
            }
        }
    }
    
    /**
     * verify bytes
     * 
     * @param inputBytes
     *            bytes data
     * @return result
     */
    public boolean verifyBytes(byte[] inputBytes) {
        // Null and empty byte arrays are both invalid. Decoding uses the platform default charset.
        return (null == inputBytes) ? false : !"".equals(new String(
                inputBytes));
    }

    /**
     * get asn error info
     *
     * @param neID NE ID
     * @param sessionId BFD session id
     * @param errorDesc error description
     * @return error info
     */
    public QAsnErrInfo getAsnErrInfo(int neID, long sessionId, String errorDesc) {
        return getAsnErrInfo(neID, sessionId, 1107329312, errorDesc);
    }
    
    /**
     * get asn error info
     * 
     * @param neID
     *            NE ID
     * @param sessionId
     *            BFD session id
     * @param errCode
     *            error code
     * @param errorDesc
     *            error description
     * @return error info
     */
    public QAsnErrInfo getAsnErrInfo(int neID, long sessionId, int errCode,
            String errorDesc) {
        QAsnErrInfo errorInfo = new QAsnErrInfo();
        errorInfo.objID.add(neID);
        errorInfo.objName = getBfdFdn(neID, sessionId).strFDN;
        errorInfo.errCode = errCode;
        errorInfo.strOperDesc = errorDesc.getBytes();
        return errorInfo;
    }
    
    /**
     * constant of querying command
     * 
     * @return querying command
     */
    public static int getQueryBfdQxCmd() {
        return 2106573;
    }
    
    /**
     * constant of modifying command
     * 
     * @return modifying command
     */
    public static int getModifyBfdQxCmd() {
        return 2106576;
    }
    
    /**
     * constant of creating command
     * 
     * @return creating command
     */
    public static int getCreateBfdQxCmd() {
        return 2106574;
    }
    
    /**
     * constant of deleting command
     * 
     * @return deleting command
     */
    public static int getDeleteBfdQxCmd() {
        return 2106575;
    }
    
    /**
     * set bean plugin
     * 
     * @param neMgrBean
     * @param subFunc
     */
    public void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // Plugins are set only in integrated status, and only on TENEExplorerBean instances.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        String beanPluginStr = subFunc.getBeanPlugin();
        if ((null == beanPluginStr) || beanPluginStr.isEmpty()) {
            return;
        }
        
        try {
            
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean tepebean = (TENEExplorerBean) neMgrBean;
                // A plugin class that fails to load yields null, and that null is still set on the
                // bean.
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                
                tepebean.setBeanPluginIF(beanPlugin);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "setBeanPlugin Bean Plugin init fail: " + beanPluginStr, e);
        }
    }
    
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF tepsbeanPlugin = null;
        try {
            tepsbeanPlugin =
                    (TEBeanPluginIF) Class.forName(beanPluginStr.trim())
                            .newInstance();
            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Bean Plugin init fail: " + beanPluginStr, e);
        }
        
        return tepsbeanPlugin;
    }
    
    /**
     * Null or empty input gives -1; non-numeric input throws NumberFormatException.
     */
    private static int getIntValue(String strValue) {
        if ((strValue == null) || strValue.isEmpty()) {
            return -1;
        }
        
        return Integer.parseInt(strValue);
    }
    
    private static short getShortValue(String strValue) {
        if ((strValue == null) || strValue.isEmpty()) {
            return -1;
        }
        
        return Short.parseShort(strValue);
    }
    
    private static long getLongValue(String strValue) {
        if ((strValue == null) || strValue.isEmpty()) {
            return -1L;
        }
        
        return Long.parseLong(strValue);
    }
    
    /**
     * Only null is mapped to ""; any other string is returned as is.
     */
    private static String getStrValue(String strValue) {
        if (strValue == null) {
            return "";
        }
        
        return strValue;
    }

    /**
     * get local id list for USP
     * @param neId neId
     * @return local id list
     */
    public List<Long> getLocalIDListByNeidForUSP(int neId) {
        List<Long> result = new ArrayList<Long>();
        TEPTNBfdSessionObjMOPO bfdPo = null;
        TEPTNBfdContainerMOPO bfdContainerPo = getBfdContainer(neId, true);
        if (null == bfdContainerPo
                || bfdContainerPo.getBfdSessionList().isEmpty()) {
            return result;
        }

        for (Iterator<TEPTNBfdSessionObjMOPO> bfdPoIter =
                bfdContainerPo.getBfdSessionList().iterator(); bfdPoIter.hasNext();) {
            bfdPo = bfdPoIter.next();
            // Duplicate local IDs collapse to one, kept in first-seen order.
            if (!result.contains(bfdPo.getLocalID())) {
                result.add(bfdPo.getLocalID());
            }

        }

        return result;
    }

    /**
     * get local id list for VRP
     * @param neId neId
     * @return local id list
     */
    public List<Long> getLocalIDListByNeidForVRP(int neId) {
        List<Long> result = new ArrayList<Long>();
        BfdCfgSession bfdPo = null;
        try {
            List<Integer> lstDevID = new ArrayList<>();
            lstDevID.add(neId);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // Without a DAO the result is an empty list.
            if (dao == null) {
                return result;
            }
            
            Collection<BfdCfgSession> bfdInfoList =
                    dao.queryByNeID(BfdCfgSession.class, lstDevID, true);

            for (Iterator<BfdCfgSession> bfdPoIter =
                    bfdInfoList.iterator(); bfdPoIter.hasNext();) {
                bfdPo = bfdPoIter.next();
                // Null sessions and sessions without a local discriminator are skipped.
                if (bfdPo != null && bfdPo.getLocalDiscr() != null
                        && !result.contains(bfdPo.getLocalDiscr().longValue())) {
                    result.add(bfdPo.getLocalDiscr().longValue());
                }

            }
        } catch (VMFException e) {
            // A DAO failure is logged, and whatever IDs were collected before it are returned.
            TELogFactory.getNormalLogger().error("query BfdCfgSession by devID failed", e);
        }

        return result;
    }
    
}
