/*
 * Reads MPLSTPOAM Meg data from network devices and either copies run and alarm status into the
 * caller's ASN objects or saves the fetched Meg, PwMe, TeMe and Global records to the VMF
 * database. Each resource FDN is typed by Constant.getMeTypeByFDNForPtn (1 for a pw, 2 for a
 * tunnel) and decoded into a PwMe or TeMe template inside a Meg. Templates are grouped by device
 * id. A DefaultMOService gets one QuerySchemaTranslatorContext per device, and results are read
 * back by device id only after poll(). The name-saving and ring paths poll twice: first by ME key
 * to learn Meg names, then by name to fetch full Megs. Each full Meg is matched back to its FDN
 * with isMatchFdnMeg before it is written.
 */
package com.huawei.vmf.adapter.tpoam.sync;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.tpoam.config.EnumMeType;
import com.huawei.vmf.adapter.tpoam.dao.DefaultTpOamOper;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.util.Constant;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 
 * Get TP OAM info
 * 
 * 
 */
public final class SyncTpoamDev
{
    /**
     * Single shared instance. The class keeps only this and the logger as state, and every method
     * builds its own poll services, so callers can share it.
     */
    private static final SyncTpoamDev INSTANCE = new SyncTpoamDev();
    
    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncTpoamDev.class);
    
    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private SyncTpoamDev()
    {
        
    }
    
    /**
     * Get the instance of SyncTpoamDev
     * @return SyncTpoamDev instance
     */
    public static SyncTpoamDev newInstance()
    {
        // Despite the method name, each call returns the same shared instance and creates nothing.
        return INSTANCE;
    }
    
    /**
     * async and get meg status
     * @param oamInfoList the list of oamInfo 
     * @throws VMFException if failed with device
     */
    public void syncMeStatus(QAsnTPOamInfoList oamInfoList) throws VMFException
    {
        // Only deployed pw or tunnel entries become query templates, grouped by device id. A
        // device with no such entry gets no job here and is skipped later in parseResuslt.
        Map<Integer, Collection<Meg>> mepQueryMap = getMegMap(oamInfoList);
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, Collection<Meg>> entry : mepQueryMap.entrySet())
        {
            
            int neID = entry.getKey();
            Collection<Meg> megLst = entry.getValue();
            
            LOGGER.info("get meg  from devID=" + neID);
            
            // One context per device carries all of that device's templates, so each device is
            // queried once within the single poll below.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            for (Meg megSingle : megLst)
            {
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, megSingle, null);
            }
            // Jobs are only queued here; no device is contacted until poll() runs.
            pollService.addQueryJob(queryContext);
        }
        // Poll must run after all jobs are added, because parseResuslt reads results through
        // getQueryContext on this same service.
        pollService.poll();
        // Results are written into the elements of oamInfoList in place; nothing is returned.
        parseResuslt(oamInfoList, mepQueryMap, pollService);
    }
    
    /**
     * parse meg result
     * @param oamInfoList marks the oamInfoList
     * @param mepQueryMap marks the mepQueryMap
     * @param pollService marks the pollService
     */
    private void parseResuslt(QAsnTPOamInfoList oamInfoList, Map<Integer, Collection<Meg>> mepQueryMap,
        IMOService pollService)
    {
        // Every entry is visited again, not only the deployed ones. An entry is updated when its
        // device has a context and one of the returned Megs matches its FDN.
        for (Object obj : oamInfoList)
        {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo)obj;

            QAsnUniResID uniResID = oamInfo.oKey.oResKey;
            // A device that had no template had no job, so there is no context to read for it.
            if (!mepQueryMap.containsKey(uniResID.neID))
            {
                continue;
            }
            
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(uniResID.neID);
            Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
            // The device may return no Meg; the entry is then left without status or error.
            if (CollectionUtils.isEmpty(megs))
            {
                continue;
            }
            
            // Each returned Meg is checked against this entry's FDN. If several match, the last
            // match decides the status fields.
            for (Meg tmpMeg : megs)
            {
                // The try wraps each Meg on its own, so an exception while decoding or matching is
                // logged and the loop goes on with the next Meg.
                try
                {
                    if (isMatchFdnMeg(uniResID, tmpMeg))
                    {
                        LOGGER.info("meg name: " + tmpMeg.getMegName());
                        ErrorInfo erInfo = pollService.getErrorInfo(tmpMeg);
                        // A device error is stored in a new oReturn, but the status copy below
                        // still runs for the same Meg.
                        if (!AsnTranslatorUtil.isSuccess(erInfo))
                        {
                            oamInfo.oReturn = new QAsnSingleReturn();
                            oamInfo.oReturn.isSuccess = false;
                            oamInfo.oReturn.retCode = erInfo.getErrorCode();
                            oamInfo.oReturn.reason = erInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                        }
                        
                        // The ME type picks the source of the status. For example, type 1 copies
                        // the PwMe state and local defect type, type 2 copies the TeMe ones, and
                        // any other type leaves oMeg unchanged.
                        int iMeType =
                            Constant.getMeTypeByFDNForPtn(new String(uniResID.strFDN, StandardCharsets.UTF_8));
                        switch (iMeType)
                        {
                            case 1:
                                // save pw
                                if (null != tmpMeg.getPwMe())
                                {
                                    oamInfo.oMeg.poIRunStatus = tmpMeg.getPwMe().getPwMeState();
                                    oamInfo.oMeg.poIAlarmStatus = tmpMeg.getPwMe().getPwLocalDefectType();
                                }
                                break;
                            case 2:
                                // save te
                                if (null != tmpMeg.getTeMe())
                                {
                                    oamInfo.oMeg.poIRunStatus = tmpMeg.getTeMe().getTeMeState();
                                    oamInfo.oMeg.poIAlarmStatus = tmpMeg.getTeMe().getTeLocalDefectType();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                catch (Exception e)
                {
                    LOGGER.info("syncMegNameAndSave: exception" + e);
                }
            }
        }
    }
    
    /**
     * get meg map
     * @param oamInfoList marks the oamInfoList
     * @return map
     */
    public static Map<Integer, Collection<Meg>> getMegMap(QAsnTPOamInfoList oamInfoList)
    {
        // Maps device id to the Meg templates for that device, in list order of oamInfoList.
        Map<Integer, Collection<Meg>> mepQueryMap = new HashMap<>();
        for (Object obj : oamInfoList)
        {
            QAsnTPOamInfo tpOamInfo = (QAsnTPOamInfo)obj;
            // Only deploy status 1 is queried; entries with any other status are skipped.
            if (1 != tpOamInfo.iDeployStatus)
            {
                continue;
            }
         
            QAsnUniResID uniResID = tpOamInfo.oKey.oResKey;
           
            Meg meg = new Meg();
            meg.setDevID(uniResID.neID);
        
           // The FDN bytes are decoded as UTF-8 once and used both for the type lookup and for
           // tunnel parsing.
           String fdn = new String(uniResID.strFDN, StandardCharsets.UTF_8);
        //  for mplstp both pw and te-tunnel
            int iMeType = Constant.getMeTypeByFDNForPtn(fdn);
           
          
            LOGGER.info("syncMegNameAndSave iMeType: " + iMeType + " devID:" + uniResID.neID + " fdn"
                + new String(uniResID.strFDN, StandardCharsets.UTF_8));
            
            // Type 1 builds a PwMe template and type 2 a TeMe template. Any other type is dropped
            // and never reaches the device.
            if (1 == iMeType)
            {
                // ME_TYPE_ENUM.PW
              
                setPwMeByResID(uniResID, meg);
                LOGGER.info("syncMegNameAndSave create PwMe: fdn" + fdn);
            }
            else if (2 == iMeType)
            {
                // ME_TYPE_ENUM.Tunnel
                setTeMeByResID(uniResID, meg, fdn);
                LOGGER.info("syncMegNameAndSave create LspMe: fdn" + fdn);
            }
            else
            {
                continue;
            }
            
            // Example: three pw FDNs on device 5 and one tunnel FDN on device 7 give {5: [m1, m2,
            // m3], 7: [m4]}.
            if (mepQueryMap.containsKey(uniResID.neID))
            {
                mepQueryMap.get(uniResID.neID).add(meg);
            }
            else
            {
                Collection<Meg> megCol = new ArrayList<Meg>();
                megCol.add(meg);
                mepQueryMap.put(uniResID.neID, megCol);
            }
        }
        return mepQueryMap;
    }
    
    /**
     * set tema by resid
     * @param uniResID
     * @param meg
     * @param fdn
     */
    private static void setTeMeByResID(QAsnUniResID uniResID, Meg meg, String fdn)
    {
        // The TeMe key fields come from parsing the FDN string, after the device id is set.
        TeMe me = new TeMe();
        me.setDevID(uniResID.neID);
        
        // parser the fdn such as ifchanfe, server type etc.
        ParserServiceFdn.decodeTunnelFdn(fdn, me);
        
        meg.setTeMe(me);
    }
    
    /**
     * set pw me by resid
     * @param uniResID
     * @param meg
     */
    private static void setPwMeByResID(QAsnUniResID uniResID, Meg meg)
    {
        // The PwMe key, including the VC id later used by isMatchFdnMeg, is decoded from the whole
        // resource id rather than the FDN string alone.
        PwMe me = new PwMe();
        me.setDevID(uniResID.neID);
        TPOamUtil.decodePwFdnNew(uniResID, me);
        meg.setPwMe(me);
    }
    
    /**
     * update tpoam meg status
     * @param oamInfo marks the oamInfo
     * @param error the return error code
     * @throws VMFException marks exception
     */
    public void syncMeStatus(QAsnTPOamInfo oamInfo, ErrorInfo error) throws VMFException
    {
        // No job is ever added to this service. It is used only for the error lookup at the end.
        IMOService pollService = new DefaultMOService();
        
        QAsnUniResID uniResID = oamInfo.oKey.oResKey;
        // Queries the device for this one resource. Any device error is copied into error,
        // including the fixed session-limit message.
        Collection<Meg> megs = syncMegByResID(uniResID.neID, uniResID, error);
        if(CollectionUtils.isEmpty(megs))
        {
            return;
        }
        // The FDN type selects the type-specific operator through EnumMeType. When no operator
        // exists, nothing is updated.
        int iMeType = Constant.getMeTypeByFDNForPtn(new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
        // Only the first returned Meg is used, even if the device returned several.
        Meg meg = megs.iterator().next();
        
        DefaultTpOamOper defaulOper = EnumMeType.getTpOamOper(iMeType);
        if (defaulOper == null)
        {
            return;
        }
        // Passes the device Meg and the caller's oMeg to the type-specific operator, which
        // performs the status update.
        defaulOper.upDateMeStatus(meg, oamInfo.oMeg);
        
        // This poll service has run no job, so the error from its lookup for this MEG is written
        // back only when syncMegByResID put no device error in error.
        ErrorInfo erInfo = pollService.getErrorInfo(meg);
        if (AsnTranslatorUtil.isSuccess(error))
        {
            error.setErrorCode(erInfo.getErrorCode());
            error.setErrorMessage(erInfo.getErrorMessage());
        }
    }
    
    /**
     * sync the meg name
     * @param iDevID  device id
     * @param uniResID fdn
     * @param reError  the return error code
     * @return the meg name
     * @throws VMFException  marks the exception
     */
    public String syncMegName(int iDevID, QAsnUniResID uniResID, ErrorInfo reError)
        throws VMFException
    {
        // The empty string is returned when the type has no operator, when a tunnel FDN yields no
        // tunnel name, or when the device returns no Meg.
        String strMegName = "";
        IMOService pollService = new DefaultMOService();
        
        Meg meg = new Meg();
        meg.setDevID(iDevID);
        
        int iMeType = Constant.getMeTypeByFDNForPtn(new String(uniResID.strFDN, StandardCharsets.UTF_8));
        
        DefaultTpOamOper defaultOper = EnumMeType.getTpOamOper(iMeType);
        if (defaultOper == null)
        {
            return strMegName;
        }
        
        // The operator fills this Meg's ME key from the resource id before it is used as a query
        // template.
        defaultOper.setMe(uniResID, meg);
        // A tunnel whose FDN yields no tunnel name is not queried at all. The method returns ""
        // and leaves reError unchanged.
        if((2 == iMeType) && (null != meg.getTeMe()) && (null == meg.getTeMe().getTunnelName()))
        {
            return strMegName;
        }
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
        queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, null);
        
        pollService.addQueryJob(queryContext);
        
        pollService.poll();
        
        queryContext = pollService.getQueryContext(iDevID);
        Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
        // Only the first returned Meg's name is taken.
        if(!megs.isEmpty())
        {
            Meg tmpMeg = megs.iterator().next();
            strMegName = tmpMeg.getMegName();
        }
        
        // The error is looked up by the template Meg that was queued, not by a returned one.
        ErrorInfo error = pollService.getErrorInfo(meg);
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            reError.setErrorCode(error.getErrorCode());
            reError.setErrorMessage(error.getErrorMessage());
            // For this one error code, the device message is replaced by a fixed message about the
            // session limit, while the code itself is kept.
            if (1107495873 == error.getErrorCode())
            {
                reError.setErrorMessage("Error:The device netconf session reach max limit.");      
            }
        }
        return strMegName;
    }
    
    /**
     * get mes by indexkey
     * @param iDevID marks the iDevID
     * @param uniResID marks the uniResID
     * @param reError the return error code
     * @return Collection
     * @throws VMFException marks the exception
     */
    private Collection<Meg> syncMegByResID(int iDevID, QAsnUniResID uniResID, ErrorInfo reError)
        throws VMFException
    {
        // Same query as syncMegName but without its early returns. The raw result collection is
        // returned, possibly empty, and errors are reported only through reError.
        IMOService pollService = new DefaultMOService();
        
        Meg meg = new Meg();
        meg.setDevID(iDevID);
        
        int iMeType = Constant.getMeTypeByFDNForPtn(new String(uniResID.strFDN, StandardCharsets.UTF_8));
        DefaultTpOamOper defaultOper = EnumMeType.getTpOamOper(iMeType);
        // With no operator for the type, the template Meg carries only its device id when it is
        // queued.
        if (defaultOper != null)
        {
            defaultOper.setMe(uniResID, meg);
        }
        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
        queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, null);
        
        pollService.addQueryJob(queryContext);
        
        pollService.poll();
        
        queryContext = pollService.getQueryContext(iDevID);
        Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
        
        ErrorInfo error = pollService.getErrorInfo(meg);
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            reError.setErrorCode(error.getErrorCode());
            reError.setErrorMessage(error.getErrorMessage());
            if (1107495873 == error.getErrorCode())
            {
                reError.setErrorMessage("Error:The device netconf session reach max limit.");      
            }
        }
        return megs;
    }
    
    /**
     * get meg name and save to db
     * @param oResKeyLst resid list 
     * @return the map whose key is fdn,value is megname
     * @throws VMFException if the device query fails
     */
    public Map<String, String> syncMegNameAndSave(QAsnUniResIDList oResKeyLst) throws VMFException
    {
        // the key is the fdn, the value is Meg Name
        HashMap<String, String> megNameMap = new HashMap<String, String>();
        // Works in two polls. The first asks each device for Megs by ME key, mainly to learn their
        // names. The second fetches each named Meg in full, and those Megs are matched and saved.
        IMOService pollService = new DefaultMOService();
        
        // Unlike getMegMap, this grouping applies no deploy-status filter; every pw or tunnel
        // resource id is queried.
        Map<Integer, Collection<Meg>> mepQueryMap = getMepMap(oResKeyLst);
        
        for (Entry<Integer, Collection<Meg>> entry : mepQueryMap.entrySet())
        {
            int neID = entry.getKey();
            Collection<Meg> megLst = entry.getValue();
            
            LOGGER.info("get meg  from devID=" + neID);
            
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            for (Meg megSingle : megLst)
            {
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, megSingle, null);
            }
            pollService.addQueryJob(queryContext);
        }
        // First round: every device job runs in this one poll.
        pollService.poll();
        
        // A second service is needed because the second round builds new contexts per device,
        // keyed by the same device ids.
        IMOService pollMegService = new DefaultMOService();
        
        for (Entry<Integer, Collection<Meg>> entryMep : mepQueryMap.entrySet())
        {
            
            int neID = entryMep.getKey();
            
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(neID);         
            Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
            
            QuerySchemaTranslatorContext queryMegContext = new QuerySchemaTranslatorContext(neID);
            // Each returned name becomes a template that holds only the device id and name, so the
            // second poll returns the full Meg with all its ME entries.
            for (Meg megFromDev : megs)
            {
                Meg meg = new Meg();
                meg.setDevID(neID);
                
                meg.setMegName(megFromDev.getMegName());
                queryMegContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, null);
            }
            // A job is queued even when the first poll returned no Meg for the device, so every
            // device in the map has a second-round context.
            pollMegService.addQueryJob(queryMegContext);
        }
        // Matching and saving below work only on this second poll's results.
        pollMegService.poll();
        
        // Fills megNameMap and writes the database records as a side effect.
        prosessResMap(oResKeyLst, megNameMap, pollMegService, mepQueryMap);
        
        LOGGER.info("Leave out syncMegNameAndSave()");
        return megNameMap;
    }
    
    /**
     * parse the results
     * @param  oResKeyLst marks the oResKeyLst
     * @param  megNameMap marks the megNameMap
     * @param  pollService marks the pollService
     * @param  mepQueryMap marks the mepQueryMap
     */
    private void prosessResMap(QAsnUniResIDList oResKeyLst, HashMap<String, String> megNameMap,
        IMOService pollService, Map<Integer, Collection<Meg>> mepQueryMap)
    {
        // Each requested resource id is matched against the full Megs of its own device only.
        for (Object obj : oResKeyLst)
        {
            QAsnUniResID uniResID = (QAsnUniResID)obj;
            if (!mepQueryMap.containsKey(uniResID.neID))
            {
                continue;
            }
            
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(uniResID.neID);
            Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
            
            // Each full Meg of the device is tried. If two match the same FDN, the later one
            // overwrites the map entry and is saved again.
            for (Meg tmpMeg : megs)
            {
                LOGGER.info("meg name: " + tmpMeg.getMegName());
                
                try
                {
                    // isMatchFdnMeg returns true only for FDN types 1 and 2, so the else branch
                    // further down is not reached after a match.
                    if (isMatchFdnMeg(uniResID, tmpMeg))
                    {
                        int iMeType =
                            Constant.getMeTypeByFDNForPtn(new String(uniResID.strFDN, StandardCharsets.UTF_8));
                        
                        // Strips the other ME kinds so the saved Meg keeps only the ME that fits
                        // this FDN's type.
                        setMeNull(iMeType, tmpMeg);
                        
                        String strMegName = tmpMeg.getMegName();
                        
                        String fdn = new String(uniResID.strFDN, StandardCharsets.UTF_8);
                        
                        LOGGER.info("put fdn: " + uniResID.neID + " fdn=" + fdn + " megName=" + strMegName);
                        
                        // The map entry is added before any database write, so it stays even if
                        // the saving below throws.
                        megNameMap.put(fdn, strMegName);
                        
                        QAsnTPOamMegIndex megIndex = new QAsnTPOamMegIndex();
                        megIndex.neID = uniResID.neID;
                        megIndex.strMegName = strMegName.getBytes(StandardCharsets.UTF_8);
                        // Any stored data for this device and Meg name is deleted first, then the
                        // records are created again from the device copy.
                        TpoamDao.newInstance().deleteTPOamInfo(iMeType, megIndex, true);
                        
                        // A fresh context per match makes each merge below write only this match's
                        // records.
                        Context ctx = new Context();
                        
                        if (1 == iMeType)
                        {
                            // save pw
                            IMOChangeRecord<PwMe> pwRecord = ctx.addDBChangeRecord(PwMe.class);
                            pwRecord.addCreate(tmpMeg.getPwMe());
                            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, PwMe.class);
                        }
                        else if (2 == iMeType)
                        {
                            // save te
                            IMOChangeRecord<TeMe> teRecord = ctx.addDBChangeRecord(TeMe.class);
                            teRecord.addCreate(tmpMeg.getTeMe());
                            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, TeMe.class);
                        }
                        else
                        {
                            continue;
                        }
                        
                        IMOChangeRecord<Meg> record = ctx.addDBChangeRecord(Meg.class);
                        
                        // Records taken from the device are saved as deployed (status 1).
                        tmpMeg.setDeployStatus(1);
                        record.addCreate(tmpMeg);
                        
                        DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, Meg.class);
                    }
                }
                catch (Exception e)
                {
                    // The exception is logged and the loop goes on, so one failing save does not
                    // stop the other Megs or resources.
                    LOGGER.info("syncMegNameAndSave: exception" + e);
                }
            }
        }
    }

    /**
     * get mep map
     * @param oResKeyLst marks the oResKeyLst
     * @return map
     */
    private Map<Integer, Collection<Meg>> getMepMap(QAsnUniResIDList oResKeyLst)
    {
       
        // Same grouping as getMegMap, except it takes plain resource ids and has no deploy-status
        // filter.
        Map<Integer, Collection<Meg>> mepQueryMap = new HashMap<Integer, Collection<Meg>>();
        for (Object obj : oResKeyLst)
        {
            QAsnUniResID uniResID = (QAsnUniResID)obj;
                  
            Meg meg = new Meg();
            meg.setDevID(uniResID.neID);
            String fdn = new String(uniResID.strFDN, StandardCharsets.UTF_8);
            int iMeType = Constant.getMeTypeByFDNForPtn(fdn);
            // The log line is built in one buffer so that it is written as a single message.
            StringBuffer buf = new StringBuffer();
            buf.append("syncMegNameAndSave iMeType: ").append(iMeType).append(" devID:");
            buf.append(uniResID.neID).append(" fdn").append(fdn);
            LOGGER.info(buf.toString());
            
            if (1 == iMeType)
            {
                //  ME_TYPE_ENUM.PW
                setPwMeByResID(uniResID, meg);
            }
            else if (2 == iMeType)
            {
                //  ME_TYPE_ENUM.Tunnel
                setTeMeByResID(uniResID, meg, fdn);
            }
            else
            {
                continue;
            }
            
            LOGGER.info("syncMegNameAndSave create " + iMeType + ": fdn"
                + new String(uniResID.strFDN, StandardCharsets.UTF_8));
            
            if (mepQueryMap.containsKey(uniResID.neID))
            {
                mepQueryMap.get(uniResID.neID).add(meg);
            }
            else
            {
                Collection<Meg> megCol = new ArrayList<Meg>();
                megCol.add(meg);
                mepQueryMap.put(uniResID.neID, megCol);
            }
        }
        return mepQueryMap;
    }
    
    /**
     * get meg name and save to db
     * @param oResKeyLst resid list 
     * @return the map whose key is fdn,value is megname
     * @throws VMFException if the device query fails
     */
    public Map<String, String> syncMegNameAndSaveWhenSwitch(QAsnUniResIDList oResKeyLst) throws VMFException
    {
        // the key is the fdn, the value is Meg Name
        HashMap<String, String> megNameMap = new HashMap<String, String>();
        // Same two-poll flow and saving as syncMegNameAndSave. The device grouping is built
        // inline, and the device order is recorded for the second round.
        IMOService pollService = new DefaultMOService();
        
        Map<Integer, Collection<Meg>> mepQueryMap = new HashMap<Integer, Collection<Meg>>();
        
        for (Object obj : oResKeyLst)
        {
            // Every resource id is grouped, with no deploy-status check, as in getMepMap.
            QAsnUniResID uniResID = (QAsnUniResID)obj;          
            Meg meg = new Meg();
            meg.setDevID(uniResID.neID);
            
            String fdn = new String(uniResID.strFDN, StandardCharsets.UTF_8);
            int iMeType = Constant.getMeTypeByFDNForPtn(fdn);
            
            LOGGER.info("syncMegNameAndSave iMeType: " + iMeType + " devID:" + uniResID.neID + " fdn"
                + new String(uniResID.strFDN, StandardCharsets.UTF_8));
            // Type 1 builds a PwMe template and type 2 a TeMe template. Other types are skipped
            // and never queried.
            if (1 == iMeType)
            {
                // ME_TYPE_ENUM.PW
                setPwMeByResID(uniResID, meg);
                LOGGER.info("syncMegNameAndSave create PwMe: fdn" + new String(uniResID.strFDN, StandardCharsets.UTF_8));
            }
            else if (2 == iMeType)
            {
                // ME_TYPE_ENUM.Tunnel
                setTeMeByResID(uniResID, meg, fdn);
                LOGGER.info("syncMegNameAndSave create LspMe: fdn" + new String(uniResID.strFDN, StandardCharsets.UTF_8));
            }
            else
            {
                continue;
            }
            if (mepQueryMap.containsKey(uniResID.neID))
            {
                mepQueryMap.get(uniResID.neID).add(meg);
            }
            else
            {
                Collection<Meg> megCol = new ArrayList<Meg>();
                megCol.add(meg);
                
                mepQueryMap.put(uniResID.neID, megCol);
            }
        }
        // neList records device ids in the map's iteration order as jobs are queued. The second
        // round walks this list instead of the map.
        ArrayList<Integer> neList = new ArrayList<Integer>(mepQueryMap.entrySet().size());
        
        for (Entry<Integer, Collection<Meg>> entry : mepQueryMap.entrySet())
        {
            int neID = entry.getKey();
            Collection<Meg> megLst = entry.getValue();
            LOGGER.info("get meg  from devID=" + neID);
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            neList.add(neID);
            for (Meg megSingle : megLst)
            {
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, megSingle, null);
            }
            pollService.addQueryJob(queryContext);
        }
        // First round: learns the Meg names on each device.
        pollService.poll();
        
        IMOService pollMegService = new DefaultMOService();
        
        for (int neID : neList)
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(neID);
            Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
            
            QuerySchemaTranslatorContext queryMegContext = new QuerySchemaTranslatorContext(neID);
            // Each name becomes a name-only template for the second round.
            for (Meg megFromDev : megs)
            {
                Meg meg = new Meg();
                meg.setDevID(neID);
                meg.setMegName(megFromDev.getMegName());
                queryMegContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, null);
            }
            pollMegService.addQueryJob(queryMegContext);
        }
        // Second round: full Megs by name, which prosessResMap then matches and saves.
        pollMegService.poll();
        
        prosessResMap(oResKeyLst, megNameMap, pollMegService, mepQueryMap);
        
        LOGGER.info("Leave out syncMegNameAndSave()");
        return megNameMap;
    }
    
    /**
     * check if match fdnme
     * @param uniResID marks the uniResID
     * @param tmpMeg marks the tmpMeg
     * @return boolean
     */
    public boolean isMatchFdnMeg(QAsnUniResID uniResID, Meg tmpMeg)
    {
        // A match compares a key decoded again from the FDN with the device Meg: the VC id for a
        // pw, the tunnel name for a tunnel.
        int iFdnMeType = Constant.getMeTypeByFDNForPtn(new String(uniResID.strFDN, StandardCharsets.UTF_8));
        LOGGER.info("begin isMatchFdnMeg: " + iFdnMeType + " "
            + new String(uniResID.strFDN, StandardCharsets.UTF_8));
        // A pw match needs the Meg to carry a PwMe with a VC id, and the FDN type must be 1.
        if (null != tmpMeg.getPwMe() && null != tmpMeg.getPwMe().getPwVcId()
            && 1 == iFdnMeType)
        {
            PwMe me = new PwMe();
            me.setDevID(uniResID.neID);
            TPOamUtil.decodePwFdnNew(uniResID, me);
            
            LOGGER.info("isMatchFdnMeg1: " + iFdnMeType + " " + tmpMeg.getPwMe().getPwVcId());
            LOGGER.info("isMatchFdnMeg2: " + iFdnMeType + " " + me.getPwVcId());
            
            // Compared as long values. For example, a VC id of 100 decoded from the FDN matches a
            // device PwMe with VC id 100.
            return me.getPwVcId().longValue() == tmpMeg.getPwMe().getPwVcId().longValue();
        }
        else if (null != tmpMeg.getTeMe() && null != tmpMeg.getTeMe().getTunnelName()
            && 2 == iFdnMeType)
        {
            TeMe me = new TeMe();
            me.setDevID(uniResID.neID);
            ParserServiceFdn.decodeTunnelFdn(new String(uniResID.strFDN, StandardCharsets.UTF_8), me);
            TeMe tmpMe = tmpMeg.getTeMe();
            
            LOGGER.info("isMatchFdnMeg1: " + iFdnMeType + " " + me.getTunnelName());
            LOGGER.info("isMatchFdnMeg2: " + iFdnMeType + " " + tmpMe.getTunnelName());
            
            // Tunnel names are compared with equals, so the match is exact and case-sensitive.
            return me.getTunnelName().equals(tmpMe.getTunnelName());
        }
        else
        {
            // Any other combination is no match, including a tunnel Meg against a pw FDN or a Meg
            // without the needed key.
            return false;
        }
    }
    
    /**
     * sync the ring meg name
     * @param iDevID  device id
     * @param strFDN  ring fdn
     * @param ringDirection  ring direction
     * @return the meg name
     * @throws VMFException  marks the exception
     */
    public String syncRingMegName(int iDevID, String strFDN, int ringDirection)
        throws VMFException
    {
        // Returns "" when the second poll yields no Meg; otherwise returns the name of the first
        // full Meg, which is also saved.
        String strMegName = "";
        IMOService pollService = new DefaultMOService();
        
        Meg meg = new Meg();
        meg.setDevID(iDevID);
        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);

        RingMe me = new RingMe();
        me.setDevID(iDevID);
        // The ring key is decoded from the FDN, and the direction then comes from the caller.
        ParserServiceFdn.decodeRingFdn(strFDN, me);
        me.setRingDirection(ringDirection);
        meg.setRingMe(me);
        
        queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, null);
        
        pollService.addQueryJob(queryContext);
        
        pollService.poll();
        
        IMOService pollMegService = new DefaultMOService();
        
        // get meg name
        QuerySchemaTranslatorContext queryContextTemp = pollService.getQueryContext(iDevID);
        Collection<Meg> megs = queryContextTemp.getQueryResult(Meg.class);
        QuerySchemaTranslatorContext queryMegContext = new QuerySchemaTranslatorContext(iDevID);
        
        // Each name from the first poll becomes its own name-only template for the second poll.
        for (Meg megFromDev : megs)
        {
            
            Meg megNew = new Meg();
            megNew.setDevID(iDevID);
            megNew.setMegName(megFromDev.getMegName());
            queryMegContext.addQueryAttributes(FeatureName.MPLSTPOAM, megNew, null);
        }
        pollMegService.addQueryJob(queryMegContext);
  
        pollMegService.poll();
        
        // get all me info
        queryMegContext = pollMegService.getQueryContext(iDevID);
        Collection<Meg> megsAll = queryMegContext.getQueryResult(Meg.class);
      
        if (!CollectionUtils.isEmpty(megsAll))
        {
            // Only the first full Meg is saved and returned; any others are ignored.
            Meg tmpMeg = megsAll.iterator().next();
            
            // Type 6 keeps the RingMe and clears the other ME kinds before saving.
            setMeNull(6, tmpMeg);
            strMegName = tmpMeg.getMegName();
            // Existing records with the same device and name are deleted and the new one is
            // created within the same merge.
            Collection<Meg> dbMegs = TpoamDao.newInstance().loadMegMOByKey(iDevID, strMegName);
            Context ctx = new Context();
            IMOChangeRecord<Meg> record = ctx.addDBChangeRecord(Meg.class);
            if(CollectionUtils.isEmpty(dbMegs))
            {
                record.addCreate(tmpMeg);
            }
            else
            {
                record.addDelete(dbMegs);
                record.addCreate(tmpMeg);
            }
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(true, Meg.class);
        }
        return strMegName;
    }      
    
    
    /**
     * get meg by ipme
     * @param mes marks the mes
     * @throws VMFException marks the exception
     */
    public void syncMegByIPMe(List<IpMe> mes)
        throws VMFException
    {
        // Each IpMe is queued both on its own and inside an IP-type Meg. Megs found this way are
        // fetched again by name and then replace their stored records.
        IMOService pollService = new DefaultMOService();
        // Groups the IpMe list by device id so that each device gets one context.
        Map<Integer, List<IpMe>> ipMeDevMap = TPOamUtil.groupVmfMOByDevId(mes);
        for (Entry<Integer, List<IpMe>> entry : ipMeDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (IpMe me : entry.getValue())
            {
                Meg meg = new Meg();
                meg.setDevID(me.getDevID());
                meg.setMeType(Meg.ME_TYPE_ENUM.IP);
                Collection<String> propertyNames = new ArrayList<String>();
                propertyNames.add("megName");
                propertyNames.add("ipMe");
                meg.setIpMe(me);
                // The property list limits the Meg query to the megName and ipMe attributes.
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, propertyNames);
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, me, null);
            }
            // A device with no query attributes gets no job.
            if(!CollectionUtils.isEmpty(queryContext.getQueryAttributes()))
            {
                pollService.addQueryJob(queryContext);
            }  
        }
        pollService.poll();
        
        IMOService pollMegService = new DefaultMOService();
        for (Entry<Integer, List<IpMe>> entry : ipMeDevMap.entrySet())
        {

            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
            
            QuerySchemaTranslatorContext queryMegContext = new QuerySchemaTranslatorContext(entry.getKey());

            for (Meg megFromDev : megs)
            {         
                Meg meg = new Meg();
                meg.setDevID(entry.getKey());
                meg.setMegName(megFromDev.getMegName());
                queryMegContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, null);
            }
            // A device whose first poll returned no Meg gets no second-round job.
            if(!CollectionUtils.isEmpty(queryMegContext.getQueryAttributes()))
            {
                pollMegService.addQueryJob(queryMegContext);
            }

        }
        pollMegService.poll();
        
        // Megs from all devices are collected so they can be created in one merge.
        Collection<Meg> dbMegs = new ArrayList<>();
        // get all me info
        for (Entry<Integer, List<IpMe>> entry : ipMeDevMap.entrySet())
        {
        QuerySchemaTranslatorContext queryContext = pollMegService.getQueryContext(entry.getKey());
        Collection<Meg> megs = queryContext.getQueryResult(Meg.class);
        for(Meg meg:megs)
        {
            // delete from db ,becaue get all info from device
            QAsnTPOamMegIndex megIndex = new QAsnTPOamMegIndex();
            megIndex.neID = meg.getDevID();
            megIndex.strMegName = meg.getMegName().getBytes(StandardCharsets.UTF_8);
           
            // The old stored data for each Meg name is deleted before the new copy is collected
            // for creation.
            TpoamDao.newInstance().deleteTPOamInfo(megIndex);
            // Megs read from the device are saved as deployed.
            meg.setDeployStatus(1);
            dbMegs.add(meg);
        }
        }
       
        Context ctx = new Context();
        IMOChangeRecord<Meg> record = ctx.addDBChangeRecord(Meg.class);
        // All collected Megs go into one change record and one merge.
        record.addCreate(dbMegs);
        
        DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(true, Meg.class);
        
    }
    
    /**
     * get tpoam global
     * @param iDevID device id
     * @return the global read from the device, or null if none
     * @throws VMFException marks the exception
     */
    public Global syncTpOamGlable(int iDevID)
        throws VMFException
    {
         // Stays null when the device returns no Global, and then nothing is written.
         Global reGlobal = null;
         IMOService pollService = new DefaultMOService();
         Global global = new Global();
         global.setDevID(iDevID);
         QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
         queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, global, null);
         pollService.addQueryJob(queryContext);
         pollService.poll();
         queryContext = pollService.getQueryContext(iDevID);
         Collection<Global> globals = queryContext.getQueryResult(Global.class);
         
         // The stored Global for this device decides between a modify and a create.
         Collection<Global> globalList =
                 TpoamDao.newInstance().queryByNeID(Global.class, CommonUtil.genList(new Integer[]{iDevID}), false);

         boolean isDBExist = !CollectionUtils.isEmpty(globalList);
         if(!CollectionUtils.isEmpty(globals))
         {
             Context ctx = new Context();
             IMOChangeRecord<Global> record = ctx.addDBChangeRecord(Global.class);
             reGlobal = globals.iterator().next();
             if (isDBExist)
             {
                 // Only these five attributes are updated on the existing record.
                 record.addModify(reGlobal,CommonUtil.genList(new String[]{"aisEnable", "csfEnable", "channelType", "iccString", "oamStandard"}));
             }
             else
             {
                 // The whole returned collection is created, though only its first element is
                 // returned.
                 record.addCreate(globals);
             }
             TpoamDao.newInstance(ctx).merge(Global.class, true);
         }    
         return reGlobal;
    }
    /**
     * clear the me entries that do not belong to the given me type
     * @param iMeType the me type
     * @param meg the meg to clear
     */
    private void setMeNull(int iMeType, Meg meg)
    {
        // Logs the type on entry; an unknown type is logged a second time below.
        LOGGER.info("setMeNull iMeType: " + iMeType);
        // Type 1 keeps the PwMe, type 2 the TeMe and type 6 the RingMe. Each clears the other ME
        // kinds, and any other type leaves the Meg unchanged.
        if (1 == iMeType)
        {
            meg.setTeMe(null);
            meg.setSectionMe(null);
            meg.setTeMipMe(null);
            meg.setRingMe(null);
            meg.setVllMipMe(null);
            meg.setIpMe(null);
        }
        else if (2 == iMeType)
        {
            meg.setPwMe(null);
            meg.setSectionMe(null);
            meg.setTeMipMe(null);
            meg.setRingMe(null);
            meg.setVllMipMe(null);
            meg.setIpMe(null);
        }
        else if (6 == iMeType)
        {
            meg.setTeMe(null);
            meg.setSectionMe(null);
            meg.setTeMipMe(null);
            meg.setPwMe(null);
            meg.setVllMipMe(null);
            meg.setIpMe(null);
        }
        else
        {
            LOGGER.info("setMeNull iMeType: " + iMeType);
        }
    }
    
}
