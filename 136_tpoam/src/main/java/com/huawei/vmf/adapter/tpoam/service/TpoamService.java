/*
 * Implements the TP-OAM service: batch ring Y1731 changes, NE OAM-type lookup, creating,
 * deploying, undeploying and deleting TP-OAM records, and encoding or decoding TP-OAM settings on
 * PW, PW-switch and VPLS messages. Most public operations first ask ExtendPointServiceMgr for an
 * IExtServic extension and, when one is registered, hand the whole call to it. Otherwise they use
 * TpoamDao, the task classes ModifyRingOAMTask and DeployTPOamTask, or a DefaultCompositeService
 * driven by a transaction Context. Failures come back as maps from a resource FDN string to
 * ErrorInfo. In the VPLS flow, encodeTPOAM's DEPLOY and UNDEPLOY branches feed those maps into
 * encodeVplsPwTPOAM, which writes the errors into the outgoing ASN structures and into the
 * transaction's per-MO results.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamTypeList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.tpoam.service.IExtServic;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.sync.SyncTpoamDev;
import com.huawei.vmf.adapter.tpoam.task.DeployTPOamTask;
import com.huawei.vmf.adapter.tpoam.task.ModifyRingOAMTask;
import com.huawei.vmf.adapter.tpoam.translation.asn.QAsnTPOamMegCfgTranslator;
import com.huawei.vmf.adapter.tpoam.util.Constant;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * tpoam模块提供的服务
 *
 */
public class TpoamService implements ITpoamService {

    /**
     * The logger is the only field, so no state is kept between calls and every method works only
     * on its arguments and what TpoamDao or the extension returns.
     */
    private final Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Y1731批量配置，只修改存DB数据和下发设备数据
     * 
     * @throws VMFException
     */
    @Override
    public HashMap<String, ErrorInfo> modifyRingY1731(QAsnSPRingOAMInfoList modifyOAMList) throws VMFException {
        // An empty map means success, both for empty input and when the task's overall result is
        // 0. Otherwise the map holds a "total.error" entry with the overall code, plus one entry
        // per failed ring OAM FDN. That entry comes from the OAM's own poResult or, failing that,
        // from the device-level error recorded for its NE.
        logger.info("Enter into TpoamService.modifyRingY1731()");
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        // A null or empty list returns before any task is built, so the caller sees nothing
        // failed.
        if (CollectionUtils.isEmpty(modifyOAMList)) {
            logger.info("TpoamService modifyRingY1731() the modifyOAMList is empty.");
            return errMap;
        }

        // 下面在调用OSP之前，将入参和出参结构预先构造出来，为复用提供便利
        QAsnModifySPRingOAMReq oamReq = new QAsnModifySPRingOAMReq();
        oamReq.modifyOAMList = modifyOAMList;
        QAsnModifySPRingOAMRsp oamRsp = new QAsnModifySPRingOAMRsp();

        // 添加实际的处理逻辑 提取sp环的写
        ModifyRingOAMTask oRingOAM = new ModifyRingOAMTask();
        // The task fills oamRsp in place, and everything below reads oamRsp.result and
        // oamRsp.modifyOAMList, so it must run before any of the error handling.
        oRingOAM.execute(oamReq, oamRsp, null);
        logger.info("TpoamService modifyRingY1731() the return ");
        QAsnErrInfoReturn oReturn = oamRsp.result;
        // A zero overall result counts as full success, and per-item results are not examined at
        // all.
        if (oReturn.result == 0) {
            return errMap;
        }
        ErrorInfo totalError = new ErrorInfo();
        totalError.setErrorCode(oReturn.result);
        errMap.put("total.error", totalError);

        // 获取设备错误信息，放入map
        Map<Integer, ErrorInfo> devErrorMap = new HashMap<Integer, ErrorInfo>();
        // Builds an NE-ID to ErrorInfo index from the device-level errors. Only the first ID in
        // each objID set is used as the key, a later error for the same NE overwrites an earlier
        // one, and errors with a null or empty objID are dropped.
        for (Object obj : oReturn.errList) {
            QAsnErrInfo qError = (QAsnErrInfo) obj;
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorCode(qError.errCode);
            if (null != qError.strOperDesc) {
                errorInfo.setErrorMessage(new String(qError.strOperDesc, StandardCharsets.UTF_8));
            }
            if (null != qError.objID && !qError.objID.isEmpty()) {
                // The cast assumes objID holds Integer NE IDs; any other element type throws
                // ClassCastException.
                Integer devID = (Integer) qError.objID.iterator().next();
                devErrorMap.put(devID, errorInfo);
            }
        }

        // Walks the response list, not the request, so only OAMs the task returned can get an
        // entry. An item's own poResult takes priority over its NE's device error.
        for (Object obj : oamRsp.modifyOAMList) {
            QAsnSPRingOAMInfo ringOam = (QAsnSPRingOAMInfo) obj;
            String oamInfofdn = new String(ringOam.sprFDN.strFDN, StandardCharsets.UTF_8);
            // 先看oam配置有无错
            if (null != ringOam.poResult && ringOam.poResult.errCode != 0) {
                // 在下发成功的情况下，如果下发的结构是空集，poOperResult错误码为-1，但是错误描述为空，此处过滤掉下发成功的记录
                if (ringOam.poResult.errCode == -1 && ringOam.poResult.strOperDesc == null) {
                    // Skipping here also bypasses the device-error lookup below, so such a record
                    // never gets an entry in the map.
                    continue;
                }
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setErrorCode(ringOam.poResult.errCode);
                if (null != ringOam.poResult.strOperDesc) {
                    errorInfo.setErrorMessage(new String(ringOam.poResult.strOperDesc, StandardCharsets.UTF_8));
                }
                errMap.put(oamInfofdn, errorInfo);
                // This continue keeps a device-level error from overwriting the item's own, more
                // specific error.
                continue;
            }

            // 获取设备下发错误
            for (Map.Entry<Integer, ErrorInfo> entry : devErrorMap.entrySet()) {
                int devID = entry.getKey();
                if (devID == ringOam.sprFDN.neID) {
                    errMap.put(oamInfofdn, entry.getValue());
                }
            }
        }

        return errMap;
    }

    /**
     * Adds an entry keyed by the OAM's FDN only when oReturn exists and isSuccess is false. A
     * missing or successful return leaves the map unchanged, though the reason text is decoded in
     * either case.
     */
    private void doErrorMap(Map<String, ErrorInfo> errMap, QAsnTPOamInfo oamInfo) {
        // 获取oam的fdn作为key
        String oamInfofdn = new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);
        // 在OAMINFO里面返回错误码
        if (null != oamInfo.oReturn) {
            // 判断是否下发设备成功
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorMessage(new String(oamInfo.oReturn.reason, StandardCharsets.UTF_8));
            if (!oamInfo.oReturn.isSuccess) {
                errorInfo.setErrorCode(oamInfo.oReturn.retCode);
                errMap.put(oamInfofdn, errorInfo);
            }
         }
    }

    /**
     * For each Global row found for the NE IDs, appends one QAsnNEOamType whose type is 2 when the
     * OAM standard equals Y1731 and 1 otherwise, including a null standard. NEs with no row get no
     * element. A DAO failure is logged and its error code is returned in place of 0.
     */
    @Override
    public int getNEOamType(Collection<Integer> neIDList,QAsnNEOamTypeList oamTypeList) {
        logger.info("Enter into TpoamService getNEOamType().");
        try {
            Collection<Global> globalList = TpoamDao.newInstance().queryByNeID(Global.class, neIDList, false);
            if (null != globalList) {
                QAsnNEOamType oamType = null;
                for (Global obj : globalList) {
                    // A new object is built per row, so each list element is distinct and none of
                    // them is shared.
                    oamType = new QAsnNEOamType();
                    oamType.neID = obj.getDevID();
                    oamType.iOamType = 1;
                    if (null != obj.getOamStandard()) {
                        // Comparing intValue() values compares the numbers themselves; comparing
                        // two Integer objects with == would compare references.
                        if (Global.OAM_STANDARD_ENUM.Y1731.intValue() == obj.getOamStandard().intValue()) {
                            oamType.iOamType = 2;
                        }
                    }
                    oamTypeList.add(oamType);
                }
            }
        } catch (VMFException e) {
            logger.error("TpoamService getNEOamType() queryByNeID error." , e);
            return e.getErrorCode();
        }
        return 0;
    }
    
    /**
     * Uses the same 1/2 mapping as getNEOamType, but writes into a map keyed by device ID, so a
     * second row for the same device overwrites the first. The caught exception is logged without
     * its stack trace, and its code is returned.
     */
    @Override
    public int getNEOamTypeMap(Collection<Integer> devIDs, Map<Integer, Integer> oamTypeMap) {
        logger.info("Enter into TpoamService getNEOamTypeMap().");
        try {
            Collection<Global> globalList = TpoamDao.newInstance().queryByNeID(Global.class, devIDs, false);
            if (null != globalList) {
                for (Global global : globalList) {
                    int oamType = 1;
                    if (null != global.getOamStandard()) {
                        if (Global.OAM_STANDARD_ENUM.Y1731.intValue() == global.getOamStandard().intValue()) {
                            oamType = 2;
                        }
                    }
                    oamTypeMap.put(global.getDevID(), oamType);
                }
            }
        } catch (VMFException e) {
            logger.error("TpoamService getNEOamTypeMap() queryByNeID error.");
            return e.getErrorCode();
        }
        return 0;
    }

    /**
     * With an extension registered, preCreateTPOam replaces the DAO create entirely. Otherwise the
     * DAO's error map is returned unchanged.
     */
    @Override
    public HashMap<String, ErrorInfo> createTPOAM(QAsnTPOamInfo qasnTPOamInfo) throws VMFException {
        IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        if (null != extObj) {
            return extObj.preCreateTPOam(qasnTPOamInfo);
        }
        return TpoamDao.newInstance().createTPOAM(qasnTPOamInfo);
    }

    /**
     * The extension check comes first, so with an extension the dynamic check below never runs.
     * Without one, a dynamic request whose FDN gives ME type 1 is rejected with a one-entry map
     * and nothing is stored. Every other case goes to the DAO.
     */
    @Override
    public HashMap<String, ErrorInfo> createTPOAM(QAsnTPOamInfo qasnTPOamInfo, boolean isDynamic) throws VMFException {
        IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        if (null != extObj) {
            return extObj.preCreateTPOam(qasnTPOamInfo);
        }
        // The ME type is derived from the FDN alone, and only the value 1 changes the outcome
        // here.
        int iMeType =  Constant.getMeTypeByFDNForPtn(new String(qasnTPOamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
         if (isDynamic && iMeType == 1) {
              HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
              ErrorInfo errorInfo = new ErrorInfo();
              // decodeCreateTpOam records this same fixed code for dynamic PWs.
              errorInfo.setErrorCode(603980378);
              errMap.put(StringUtil.globalString(qasnTPOamInfo.oKey.oResKey.strFDN), errorInfo);
             logger.error("TpoamSercice.createTPOAM() ERR0E, the MEG does not support this type of service.");
              return errMap;
          }
        return TpoamDao.newInstance().createTPOAM(qasnTPOamInfo);
    }

    @Override
    public HashMap<String, ErrorInfo> deployTPOAM(int iServiceType, QAsnUniResIDList oResKeyLst) throws VMFException {
        IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        if (null != extObj) {
            return extObj.deployTPOAM(iServiceType, oResKeyLst);
        }
        logger.info("Enter into TpoamService deployTPOAM().");
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        try {
            QAsnModifyTPOamReq req = new QAsnModifyTPOamReq();
            QAsnModifyTPOamRsp rsp = new QAsnModifyTPOamRsp();
            for (Object obj : oResKeyLst) {
                QAsnUniResID oResKey = (QAsnUniResID) obj;
                QAsnTPOamResKey oamResKey = new QAsnTPOamResKey();
                oamResKey.oResKey = oResKey;
                // Service type 0 is sent as service type 1 with PW type 1; encodeTPOAM's DEPLOY
                // branch calls this method with 0 for VPLS PWs. Any other value is passed through
                // as given, and poPwType keeps its default.
                if (iServiceType == 0) {
                    oamResKey.iSeviceType = 1;
                    oamResKey.poPwType = 1;
                } else {
                    oamResKey.iSeviceType = iServiceType;
                }

                QAsnTPOamInfo oamInfo = TpoamDao.newInstance().queryTPOamInfo(false, oResKey);
                // A missing DB record is only logged. That key gets no error entry, so the caller
                // cannot tell it apart from a success.
                if (null == oamInfo) {
                    logger.error("TpoamService deployTPOAM() the oamInfo in DB is null. " + "iServiceType = " + iServiceType
                            + ", neID = " + oResKey.neID + ", fdn = " + new String(oResKey.strFDN, StandardCharsets.UTF_8));
                    continue;
                }
                if (0 == oamInfo.iDeployStatus) {
                    logger.info("deployTPOAM : delete tpoam form DB.");
                    // The DB row is removed before the device task runs. From here on, the
                    // in-memory oamInfo is the only copy of this configuration handed to the task.
                    TpoamDao.newInstance().deleteTPOamByFDN(oResKey);
                    // 下面的是下发反馈设置请求设备的OAM
                    oamInfo.oKey = oamResKey;
                    oamInfo.poOperType = 1;
                    req.lstTPOamInfo.add(oamInfo);
                    // The same object is already in req and now goes into rsp, with its return
                    // preset to success. Unless the task writes a failure into oReturn, doErrorMap
                    // records nothing for it.
                    oamInfo.oReturn = new QAsnSingleReturn();
                    oamInfo.oReturn.isSuccess = true;
                    oamInfo.oReturn.retCode = 0;
                    oamInfo.oReturn.reason = "".getBytes(StandardCharsets.UTF_8);
                    // 这部分信息放到rsp存起来
                    rsp.lstTPOamInfo.add(oamInfo);
                    continue;
                } else if (1 == oamInfo.iDeployStatus) {
                    logger.info("deployTPOAM : the TPOAM is already Deployed,the fdn is:"
                            + new String(oResKey.strFDN, StandardCharsets.UTF_8));
                    // Status 1 means already deployed; this key is skipped and the remaining
                    // keys in the list are still processed.
                    continue;
                }
            }
            // 提取DEPLOY的task，然后做数据下发处理
            DeployTPOamTask deployTPOam = new DeployTPOamTask();
            // Runs even when no key was queued, in which case the request list is empty.
            deployTPOam.execute(req, rsp, null);
            // A nonzero overall result is only logged. The returned map is built solely from
            // per-item returns, so callers see failures only through doErrorMap.
            if (0 != rsp.result.result) {
                logger.error("TpoamService deployTPOAM() ," + "the errorcode is " + rsp.result.result);
            }
            for (Object obj : rsp.lstTPOamInfo) {
                QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
                // 收集每条下发结果中的错误
                doErrorMap(errMap, oamInfo);
            }
        } catch (VMFException e) {
            // The exception is logged and rethrown, so the caller gets no partial map when a DAO
            // call fails.
            logger.error("TpoamService deployTPOAM(), error." , e);
            throw e;
        }

        logger.info("Leave off TpoamService deployTPOAM()." + errMap);
        return errMap;
    }

    @Override
    public HashMap<String, ErrorInfo> undeployTPOAM(int iServiceType, QAsnUniResID oResKey) throws VMFException {
        IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        if (null != extObj) {
            // The extension receives only the key; iServiceType is not passed on.
            return extObj.unDeployTPOAM(oResKey);
        }
        logger.info("Enter into TpoamService undeployTPOAM().");
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        // 查询DB的TPOAM信息,获取到megName，然后组织mo。 不组织mep,组织Vsi没有mep信息
        QAsnTPOamInfo oamInfo = TpoamDao.newInstance().queryTPOamInfo(true, oResKey);
        if (null == oamInfo) {
            logger.error("TpoamService undeployTPOAM(), the oamInfo is null.");
            return errMap;
        }
        String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
        if (strMegName.isEmpty()) {
            logger.error("TpoamService undeployTPOAM(), the strMegName is null.");
            return errMap;
        }
        Context context = new Context();
        Meg meg = new Meg();
        meg.setDevID(oResKey.neID);
        meg.setMegName(strMegName);
        QAsnTPOamMegCfgTranslator megTrans = new QAsnTPOamMegCfgTranslator();
        // Copies settings from the stored OAM info into meg, so the device delete and the DB
        // modify both describe the stored MEG.
        megTrans.decodeAsn2Meg(oamInfo, meg);

        // 组织数据去下发后刷新数据
        IMOChangeRecord<Meg> devReord = context.addChangeRecord(Meg.class);
        IMOChangeRecord<Meg> dbReord = context.addDBChangeRecord(Meg.class);
        // The same meg instance backs both records. Its deployStatus is set to 0 just before the
        // DB modify is registered, and the change item carries deployStatus with the values 0 and
        // 1.
        devReord.addDelete(meg);

        meg.setDeployStatus(0);
        dbReord.addModify(meg, new PropertyChangeItem("deployStatus", Integer.valueOf(0),
                Integer.valueOf(1)));
        ICompositeService configService = new DefaultCompositeService(Meg.class);
        // undeploy applies the recorded changes and leaves per-MO outcomes in the Context's
        // OperResult, which is read right after.
        configService.undeploy(context);

        OperResult operResult = context.getOperResult();
        // Only one Meg was added to the device record, so the loop sees at most that one. Every
        // failing MO would map to the same FDN key anyway, so a later failure replaces an earlier
        // one.
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();
        if (null != mos) {
            for (Meg mo : mos) {
                ErrorInfo errorInfo = operResult.getMoOperResult(mo);
                // A missing ErrorInfo or a zero code counts as success.
                boolean result = (null == errorInfo) || (0 == errorInfo.getErrorCode());
                if (!(result)) {
                    errMap.put(new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8), errorInfo);
                }
            }
        }

        logger.info("Leave off TpoamService undeployTPOAM()...");
        return errMap;
    }

    @Override
    public HashMap<String, ErrorInfo> deleteTPOAM(int iServiceType, QAsnUniResID oResKey) throws VMFException {
        QAsnTPOamInfo qAsnTPOamInfo = queryPOAM(oResKey);
        if ((null != qAsnTPOamInfo) && 1 == qAsnTPOamInfo.iDeployStatus) {
            logger.info("TpoamService::deleteTPOAM() Enter into TpoamService undeployTPOAM().");
            //第一个参数无用
            undeployTPOAM(-1, oResKey);
        }
        IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        if (null != extObj) {
            return extObj.deleteTPOamDB(oResKey);
        }
        logger.info("Enter into TpoamService deleteTPOAM().");

        try {
            return TpoamDao.newInstance().deleteTPOamByFDN(oResKey);
        } catch (VMFException e) {
            logger.error("TpoamService deleteTPOAM(), error.", e);
            throw e;
        }

    }

    @Override
    public QAsnTPOamInfo queryPOAM(QAsnUniResID oResKey) throws VMFException {
        IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        if (null == extObj) {
            logger.info("Enter into TpoamService queryPOAM().");
            return TpoamDao.newInstance().queryTPOamInfo(false, oResKey);
        }
        return extObj.getTPOamInfo(oResKey);
    }

    @Override
    public Collection<String> queryMegNameListFromMe(QAsnUniResID oResKey) throws VMFException {
        IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        if (null != extObj) {
            return extObj.queryMegNameListFromMe(oResKey);
        }
        Collection<String> megNames = new ArrayList<String>();
        String strMegName = TpoamDao.newInstance().queryMegNameFromMeTable(oResKey);
        if (null != strMegName && !strMegName.isEmpty()) {
            megNames.add(strMegName);
        }
        return megNames;
    }

    @Override
    public int initSwtichTPOamInfo(QAsnUniResIDList oResKeyLst) throws VMFException {
        logger.info("Enter into TpoamService initSwtichTPOamInfo().");
        int reCode = 0;
        try {
            SyncTpoamDev.newInstance().syncMegNameAndSaveWhenSwitch(oResKeyLst);
        } catch (VMFException e) {
            logger.error("TpoamService initSwtichTPOamInfo(), error.", e);
            throw e;
        }
        return reCode;
    }

    @Override
    public void encodeTPOamInfo(QAsnPwInfo pwAsn, HashMap<String, ErrorInfo> errMap) throws VMFException {
        logger.info("Enter into TpoamService encodeTPOamInfo().");
        // The key is built with AsnUtil.strValue, so the map must have been filled with keys in
        // the same string form, or no error is found.
        ErrorInfo errInfo = errMap.get(AsnUtil.strValue(pwAsn.pwKey.strFDN));
        if ((null == errInfo) || (0 == errInfo.getErrorCode())) {
            logger.info("TpoamService encodeTPOamInfo(pw, errMap). errInfo is null or errCode is success");
            return;
        } else {
            String strMegName = "";
            IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
            if (null == extObj) {
                logger.info("Enter into TpoamService queryMegNameFromMeTable().");
                strMegName = TpoamDao.newInstance().queryMegNameFromMeTable(pwAsn.pwKey);
            } else {
                strMegName = extObj.queryMegNameFromMe(pwAsn.pwKey);
            }

            // 处理不上RPS的pw没有MEG没有MEP的场景
            if (null == pwAsn.poTPOam) {
                pwAsn.poTPOam = new QAsnTPOamMegCfg();
            }
            pwAsn.poTPOam.oIndex.neID = pwAsn.pwKey.neID;
            if (strMegName != null && !"".equals(strMegName)){
                pwAsn.poTPOam.oIndex.strMegName = strMegName.getBytes(StandardCharsets.UTF_8);
            }else{
                logger.info("TpoamService encodeTPOamInfo(pw, errMap). strMegName is null"); 
                // MEG名称为空的时候，防止OSP层对必选字段的合法校验通不过，设置一个非空的字符串
                pwAsn.poTPOam.oIndex.strMegName = "--".getBytes(StandardCharsets.UTF_8);
            }
            pwAsn.poTPOam.poResult = new QAsnSingleReturn();
            pwAsn.poTPOam.poResult.retCode = errInfo.getErrorCode();
            // A null message becomes an empty byte array, so reason is never left null.
            pwAsn.poTPOam.poResult.reason = (null != errInfo.getErrorMessage()) ? errInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8)
                    : ("".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void encodeTPOamInfo(QAsnPwSwitchInfo pwSwAsn, HashMap<String, ErrorInfo> errMap) throws VMFException {
        logger.info("Enter into TpoamService encodeTPOamInfo().");
        ErrorInfo errInfo = errMap.get(AsnUtil.strValue(pwSwAsn.switchKey.strFDN));
        if ((null == errInfo) || (0 == errInfo.getErrorCode())) {
            logger.info("TpoamService encodeTPOamInfo(pw, errMap). errInfo is null or errCode is success");
            return;
        } else {
            String strMegName = "";
            IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
            if (null == extObj) {
                logger.info("Enter into TpoamService queryMegNameFromMeTable().");
                strMegName = TpoamDao.newInstance().queryMegNameFromMeTable(pwSwAsn.switchKey);
            } else {
                strMegName = extObj.queryMegNameFromMe(pwSwAsn.switchKey);
            }
            // 处理不上RPS的pw没有MEG没有MEP的场景
            if (null == pwSwAsn.poTPOam) {
                pwSwAsn.poTPOam = new QAsnTPOamMegCfg();
            }
            pwSwAsn.poTPOam.oIndex.neID = pwSwAsn.switchKey.neID;
            if (strMegName != null && !"".equals(strMegName)){
                pwSwAsn.poTPOam.oIndex.strMegName = strMegName.getBytes(StandardCharsets.UTF_8);
            }else{
                logger.info("TpoamService encodeTPOamInfo(pw, errMap). strMegName is null"); 
                // MEG名称为空的时候，防止OSP层对必选字段的合法校验通不过，设置一个非空的字符串
                pwSwAsn.poTPOam.oIndex.strMegName = "--".getBytes(StandardCharsets.UTF_8);
            }
            pwSwAsn.poTPOam.poResult = new QAsnSingleReturn();
            pwSwAsn.poTPOam.poResult.retCode = errInfo.getErrorCode();
            pwSwAsn.poTPOam.poResult.reason = (null != errInfo.getErrorMessage()) ? errInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8)
                    : ("".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void decodeTPOAM(VplsInstance vpls, QAsnVplsVsi asn, Object context) throws VMFException {
        logger.info("Enter TpoamService.decodeTPOAM ");
        if (null == vpls || null == context) {
            logger.error("TpoamService.decodeTPOAM vpls/asn/context is null");
            return;
        }
        // The cast assumes the caller passes an IAsnTranslationContext; any other object throws
        // ClassCastException.
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        if (EOperationType.PREDEPLOY.equals(asnContext.getOperType())) {
            if (asn == null || CollectionUtils.isEmpty(asn.polstPw)) {
                logger.error("TpoamService.decodeCreateTPOAM asn.polstPw is null or empty");
                return;
            }
            IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
            if (null != extObj) {
                extObj.decodeCreateTpOam(vpls, asn, asnContext);
                return;
            }
            logger.info("Enter TpoamService.decodeCreateTPOAM vpls = " + vpls.getInstanceName());
            for (Object obj : asn.polstPw) {
                decodeCreateTpOam(vpls, asnContext, obj);
            }
        } else if (EOperationType.DELETE.equals(asnContext.getOperType())) {
            if (null == vpls.getVplsLdpInst() || CollectionUtils.isEmpty(vpls.getVplsLdpInst().getVplsLdpPws())) {
                logger.error("TpoamService.decodeDeleteTPOAM vpls.getVplsLdpInst() is empty:" + vpls.getInstanceName());
                return;
            }
            logger.info("Enter TpoamService.decodeDeleteTPOAM vpls = " + vpls.getInstanceName());
            for (VplsLdpPw pw : vpls.getVplsLdpInst().getVplsLdpPws()) {
                PwMe me = new PwMe();
                me.setDevID(pw.getDevID());
                me.setPwVcId(pw.getNegotiationPwId());
                // Maps ATM_TRANS_CELL to VLAN and VLAN to ETHERNET, and leaves other types as they
                // are. decodeCreateTpOam uses the same mapping, so the key built here matches the
                // one saved at creation. With an extension registered, the PW's own encapsulation
                // type replaces this mapping.
                me.setPwVcType(vpls.getEncapsulateType());
                if (PwMe.PW_VC_TYPE_ENUM.ATM_TRANS_CELL.equals(vpls.getEncapsulateType())) {
                    me.setPwVcType(PwMe.PW_VC_TYPE_ENUM.VLAN);
                } else if (PwMe.PW_VC_TYPE_ENUM.VLAN.equals(vpls.getEncapsulateType())) {
                    me.setPwVcType(PwMe.PW_VC_TYPE_ENUM.ETHERNET);
                }

                Object extObj = ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
                if (null != extObj) {
                    me.setPwVcType(pw.getEncapsulateType());
                }

                me.setPwPeerIp(pw.getPeerIp());
                // When several MEs match, only the first is used. A PW with no stored ME is
                // skipped without an error.
                Collection<PwMe> meFromDB = TpoamDao.newInstance().loadPwMeByMeKey(me);
                if (!CollectionUtils.isEmpty(meFromDB)) {
                    PwMe pwMe = meFromDB.iterator().next();
                    Meg meg = new Meg();
                    meg.setDevID(pw.getDevID());
                    meg.setMegName(pwMe.getMegName());
                    meg.setPwMe(pwMe);
                    // Registering the Meg as a key-ref MO lets encodeVplsPwTpOam find it through
                    // getKeyRefMos when the DELETE reply is encoded.
                    vpls.addKeyRefMo(meg);
                    IMOChangeRecord<Meg> record = asnContext.getTransactionContext().addDBChangeRecord(Meg.class);
                    record.addDelete(meg);
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void encodeTPOAM(VplsInstance vpls, QAsnVplsVsi asn, Object context) throws VMFException {
        logger.info("Enter TpoamService.encodeTPOAM ");
        if ((null == vpls) || (null == asn) || (null == context) || CollectionUtils.isEmpty(asn.polstPw)) {
            logger.error("TpoamService.encodeTPOAM vpls/asn/context/asn.polstPw is null");
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        if (EOperationType.PREDEPLOY.equals(asnContext.getOperType())) {
            IExtServic extObj = (IExtServic) ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
            if (null != extObj) {
                extObj.encodeCreateTpOam(vpls, asn, asnContext);
                return;
            }
            logger.info("Enter TpoamService.encodeCreateTPOAM vpls = " + vpls.getInstanceName());
            for (Object obj : asn.polstPw) {
                QAsnVplsPw asnVplsPw = (QAsnVplsPw) obj;
                // Each ASN PW is encoded once for every model PW whose FDN equals its key; with
                // unique FDNs that is at most once.
                for (VplsLdpPw pw : vpls.getVplsLdpInst().getVplsLdpPws()) {
                    VplsPwFdnParser vplsPwFdnParser = new VplsPwFdnParser();
                    String fdn = vplsPwFdnParser.getFdn(pw);
                    if (fdn.equals(StringUtil.globalString(asnVplsPw.oPwKey.strFDN))) {
                        encodeVplsPwTpOam(vpls, asnVplsPw, asnContext);
                    }
                }
            }
        } else if (EOperationType.DEPLOY.equals(asnContext.getOperType())) {
            logger.info("Enter TpoamService.encodeDeployTPOAM vpls = " + vpls.getInstanceName());
            QAsnUniResIDList oResKeyLst = new QAsnUniResIDList();
            for (VplsLdpPw pw : vpls.getVplsLdpInst().getVplsLdpPws()) {
                QAsnUniResID uniResId = new VplsPwFdnParser().getUniResID(pw);
                // These keys are used both for the DB lookup and for the device request inside
                // deployTPOAM, so the serial number set here is part of the key they see.
                uniResId.poSerialNum = StringUtil.globalByte(pw.getPeerIp());
                oResKeyLst.add(uniResId);
            }
            // Passing 0 makes deployTPOAM send service type 1 with PW type 1 for every key.
            HashMap<String, ErrorInfo> errMap = deployTPOAM(0, oResKeyLst);
            encodeVplsPwTPOAM(asn, errMap, asnContext);
        } else if (EOperationType.UNDEPLOY.equals(asnContext.getOperType())) {
            logger.info("Enter TpoamService.encodeUndeployTPOAM vpls = " + vpls.getInstanceName());
            HashMap<String, ErrorInfo> errMaps = new HashMap<String, ErrorInfo>();
            for (VplsLdpPw pw : vpls.getVplsLdpInst().getVplsLdpPws()) {
                QAsnUniResID uniResId = new VplsPwFdnParser().getUniResID(pw);
                uniResId.poSerialNum = StringUtil.globalByte(pw.getPeerIp());
                HashMap<String, ErrorInfo> errMap = undeployTPOAM(1, uniResId);
                // Per-PW maps are merged. Distinct FDNs keep separate entries, and a repeated FDN
                // keeps the last error.
                errMaps.putAll(errMap);
            }
            encodeVplsPwTPOAM(asn, errMaps, asnContext);
        } else if (EOperationType.DELETE.equals(asnContext.getOperType())) {
            // This branch does not consult the extension. It relies on the key-ref Megs that
            // decodeTPOAM's DELETE branch attached to the VPLS.
            logger.info("Enter TpoamService.encodeDeleteTPOAM vpls = " + vpls.getInstanceName());
            for (Object obj : asn.polstPw) {
                QAsnVplsPw asnVplsPw = (QAsnVplsPw) obj;
                for (VplsLdpPw pw : vpls.getVplsLdpInst().getVplsLdpPws()) {
                    VplsPwFdnParser vplsPwFdnParser = new VplsPwFdnParser();
                    String fdn = vplsPwFdnParser.getFdn(pw);
                    if (fdn.equals(StringUtil.globalString(asnVplsPw.oPwKey.strFDN))) {
                        encodeVplsPwTpOam(vpls, asnVplsPw, asnContext);
                    }
                }
            }
        }
    }

    @SuppressWarnings({"unchecked" })
    private void decodeCreateTpOam(VplsInstance vpls, IAsnTranslationContext asnContext, Object obj) throws VMFException {
        QAsnVplsPw asnVplsPw = (QAsnVplsPw) obj;
        // Without a MEG config there is nothing to create, so the PW is skipped without an error.
        if (null == asnVplsPw.poTPOam) {
            logger.error("TpoamService.decodeCreateTpOam asn.poTPOam is null");
            return;
        }
        String megName = StringUtil.globalString(asnVplsPw.poTPOam.oIndex.strMegName);
        QAsnTPOamInfo qasnTPOamInfo = new QAsnTPOamInfo();
        qasnTPOamInfo.oKey.oResKey = asnVplsPw.oPwKey;
        qasnTPOamInfo.oKey.poPwType = 1;
        qasnTPOamInfo.oMeg = asnVplsPw.poTPOam;
        qasnTPOamInfo.iDeployStatus = 0;

        PwMe me = new PwMe();
        me.setDevID(asnVplsPw.oPwKey.neID);
        me.setMegName(megName);
        QAsnTPOamMegCfgTranslator megCfgTranslator = new QAsnTPOamMegCfgTranslator();
        megCfgTranslator.decodeAsn2PwMe(qasnTPOamInfo, me);
        // 初始化static模式
        boolean isDynamic = false;
        for (VplsLdpPw pw : vpls.getVplsLdpInst().getVplsLdpPws()) {
            // 检查是否是相同的FDN对象
            VplsPwFdnParser fdnParser = new VplsPwFdnParser();
            // Only the model PW with the same FDN completes the ME's VC type, VC ID and peer IP.
            if (StringUtil.globalString(asnVplsPw.oPwKey.strFDN).equals(fdnParser.getFdn(pw))) {
                me.setPwVcType(vpls.getEncapsulateType());
                if (PwMe.PW_VC_TYPE_ENUM.ATM_TRANS_CELL.equals(vpls.getEncapsulateType())) {
                    me.setPwVcType(PwMe.PW_VC_TYPE_ENUM.VLAN);
                } else if (PwMe.PW_VC_TYPE_ENUM.VLAN.equals(vpls.getEncapsulateType())) {
                    me.setPwVcType(PwMe.PW_VC_TYPE_ENUM.ETHERNET);
                }
                Object extObj = ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
                if (null != extObj) {
                    me.setPwVcType(pw.getEncapsulateType());
                }

                me.setPwVcId(pw.getNegotiationPwId());
                me.setPwPeerIp(pw.getPeerIp());

                logger.info("TpoamService.decodeCreateTpOam pw.getReceiveLabel() is " + pw.getReceiveLabel());
                logger.info("TpoamService.decodeCreateTpOam pw.getNegotiationPwId() is " + pw.getNegotiationPwId()
                        + ",pw.getEncapsulateType() is " + me.getPwVcType() + ",pw.getPeerIp() is " + pw.getPeerIp());
                // isDynamic is never reset, so one matching PW with a null or -1 label marks the
                // whole MEG dynamic.
                if ((null != pw.getReceiveLabel()) && (-1 != pw.getReceiveLabel())) {
                    continue;
                }
                isDynamic = true;
            }
        }

        Meg meg = new Meg();
        meg.setDevID(asnVplsPw.oPwKey.neID);
        meg.setMegName(megName);
        // MegId取megName
        meg.setMegId(megName);
        meg.setMeType(Meg.ME_TYPE_ENUM.VPLS);
        megCfgTranslator.decodeAsn2Meg(qasnTPOamInfo, meg);

        meg.setDeployStatus(0);
        meg.setPwMe(me);
        // The Meg is attached even when it is rejected, so encodeVplsPwTpOam can find it and
        // report the error recorded just below.
        vpls.addKeyRefMo(meg);
        if (isDynamic) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorCode(603980378);
            asnContext.getTransactionContext().addMoOperResult(meg, errorInfo);
            return;
        }
        IMOChangeRecord<Meg> record = asnContext.getTransactionContext().addDBChangeRecord(Meg.class);
        record.addCreate(meg);

    }

    @SuppressWarnings({"unchecked" })
    private void encodeVplsPwTpOam(VplsInstance vpls, QAsnVplsPw asnVplsPw, IAsnTranslationContext asnContext) throws VMFException {
        if (null == asnVplsPw.poTPOam) {
            asnVplsPw.poTPOam = new QAsnTPOamMegCfg();
            AsnUtil.setDefaultAsnValue(asnVplsPw.poTPOam);
        }
        // The Megs are read from the VPLS instance, not from this PW, so every ASN PW encoded for
        // one VPLS is given config from the same collection.
        Collection<Meg> megs = vpls.getKeyRefMos(Meg.class);
        if (!CollectionUtils.isEmpty(megs)) {
            QAsnTPOamMegCfgTranslator megCfgTranslator = new QAsnTPOamMegCfgTranslator();
            QAsnTPOamInfo qasnTPOamInfo = new QAsnTPOamInfo();
            megCfgTranslator.encodeMeg2Asn(false, megs, qasnTPOamInfo);
            asnVplsPw.poTPOam = qasnTPOamInfo.oMeg;
            Meg meg = megs.iterator().next();
            if (null != meg.getPwMe()) {
                megCfgTranslator.encodePwMe2Asn(Arrays.asList(meg.getPwMe()), asnVplsPw.poTPOam.lstMep, asnVplsPw.poTPOam);
            }
            // 设置即返错误信息的接口和逻辑
            OperResult operResult = asnContext.getTransactionContext().getOperResult();
            // The per-MO result may have been set by decodeCreateTpOam, for a dynamic PW, or by
            // encodeVplsPwTPOAM. A missing result or a zero code leaves poResult untouched.
            ErrorInfo errInfo = operResult.getMoOperResult(meg);
            if (null == errInfo) {
                return;
            } else if (0 == errInfo.getErrorCode()) {
                return;
            } else {
                asnVplsPw.poTPOam.poResult = new QAsnSingleReturn();
                asnVplsPw.poTPOam.poResult.isSuccess = false;
                asnVplsPw.poTPOam.poResult.retCode = errInfo.getErrorCode();
                asnVplsPw.poTPOam.poResult.reason = (null != errInfo.getErrorMessage()) ? errInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8)
                        : ("".getBytes(StandardCharsets.UTF_8));
            }
        }

    }

    @Override
    public void encodeVplsPwTPOAM(QAsnVplsVsi asn, HashMap<String, ErrorInfo> errMap, Object context) {
        for (Object obj : asn.polstPw) {
            QAsnVplsPw asnVplsPw = (QAsnVplsPw) obj;
            ErrorInfo errInfo = errMap.get(AsnUtil.strValue(asnVplsPw.oPwKey.strFDN));
            if ((null == errInfo) || (0 == errInfo.getErrorCode()) || (asnVplsPw.poTPOam == null)) {
                continue;
            } else {
                asnVplsPw.poTPOam.poResult = new QAsnSingleReturn();
                asnVplsPw.poTPOam.poResult.isSuccess = false;
                asnVplsPw.poTPOam.poResult.retCode = errInfo.getErrorCode();
                asnVplsPw.poTPOam.poResult.reason = (null != errInfo.getErrorMessage()) ? errInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8)
                        : ("".getBytes(StandardCharsets.UTF_8));

                // A DB failure here is logged and swallowed, so the remaining PWs are still
                // processed and the ASN result written above stays in place.
                try {
                    TpoamDao tpoamDao = TpoamDao.newInstance();
                    String megName = tpoamDao.queryMegNameFromMeTable(asnVplsPw.oPwKey);
                    Collection<Meg> megList = tpoamDao.loadMegMOByKey(asnVplsPw.oPwKey.neID, megName);
                    if (!CollectionUtils.isEmpty(megList)) {
                        Meg meg = megList.iterator().next();
                        // The cast assumes context is an IAsnTranslationContext; any other object
                        // throws ClassCastException.
                        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
                        asnContext.getTransactionContext().addMoOperResult(meg, errInfo);
                    }
                } catch (VMFException e) {
                    logger.error("TpoamService.encodeVplsPwTPOAMErrInfo() oper db error");
                }
            }
        }
    }


}
