/*
 * Applies a batch of per-NE attribute changes (name, physical ID, memo, NE IP) from an ASN request
 * to several device MO types, then answers with per-NE results. decode walks each NE entry and
 * fills one transaction change record per MO type, keeping the touched MOs in the cached lists.
 * encode runs after the framework has applied those changes: it builds the overall and per-NE
 * results from the operation result, then saveChanges drops failed modifications and merges the
 * rest. For NE IP changes, saveChanges also moves the device cache, communication parameters and
 * the NetConf parameter record to the new IP through updateDevCache.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ne.devicesearch.AsnNeResult;
import com.huawei.trans.asn.ne.devicesearch.AsnSetMultiNEAttribReq;
import com.huawei.trans.asn.ne.devicesearch.AsnSetMultiNEAttribRsp;
import com.huawei.trans.asn.ne.devicesearch.AsnSetOneNEAttrib;
import com.huawei.trans.asn.ne.devicesearch.AsnSetOneNEAttribList;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class SetMutilNEAttributeTask extends
    AbstractConfigQTask<AsnSetMultiNEAttribReq, AsnSetMultiNEAttribRsp>
{
    /**
     * DAO bound to no transaction context; decode uses it only for queries, while saveChanges gets
     * its own DAO bound to the transaction context for merges.
     */
    private final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * MOs modified during decode, kept so saveChanges can look up each one's operation result and
     * cancel failed ones; the lists belong to the instance and keep growing across decode calls on
     * it.
     */
    private final Collection<DevSysInfo> cachedDevList = new ArrayList<>();
    private final Collection<TECommuNE> cachedCommuList = new ArrayList<>();
    private final Collection<TEEthGne> cachedGneList = new ArrayList<>();
    private final Collection<DevGlobalPara> cachedDevGlobalParaList = new ArrayList<>();

    /**
     * Registers a default composite service for each of the four MO types whose changes decode
     * records, under a MODIFY operation.
     */
    public SetMutilNEAttributeTask()
    {
        super(EOperationType.MODIFY);

        addMoCompositeService(DevSysInfo.class, new DefaultCompositeService(DevSysInfo.class));
        addMoCompositeService(TECommuNE.class, new DefaultCompositeService(TECommuNE.class));
        addMoCompositeService(DevGlobalPara.class, new DefaultCompositeService(DevGlobalPara.class));
        addMoCompositeService(TEEthGne.class, new DefaultCompositeService(TEEthGne.class));
    }

    @Override
    protected void decode(
        AsnSetMultiNEAttribReq req,
        Task task,
        IAsnTranslationContext asnTranslatorContext)
    {
        // Each list element carries one NE's ID, optional name and memo, and an extended attribute
        // list parsed into key/value pairs.
        AsnSetOneNEAttribList asnAttrList = req.idList;

        AsnSetOneNEAttrib asnSetOneNEAttrib = null;
        try
        {
            Iterator<AsnSetOneNEAttrib> iter = asnAttrList.iterator();
            // The four fill steps run in turn for each NE, so one NE can add modifications to
            // several change records. A VMFException from any step ends the loop, and later NEs
            // are then not decoded.
            while (iter.hasNext())
            {
                asnSetOneNEAttrib = iter.next();

                fillContextBySystemInfo(asnSetOneNEAttrib, asnTranslatorContext);

                fillContextByDcnSite(asnSetOneNEAttrib, asnTranslatorContext);

                fillContextByDevGlobalPara(asnSetOneNEAttrib, asnTranslatorContext);
                // When the appName system property equals this value, ignoring case, NE IP and
                // Ethernet GNE physical ID changes are not recorded.
                if (!("nemgr_v8trans".equalsIgnoreCase(System.getProperty("appName"))))
                {
                    fillContextByEthGne(asnSetOneNEAttrib, asnTranslatorContext);
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("DecodeSetMultiNEAttribReq error!", e);
        }
    }

    /**
     * Records NE-ATTR-NEIP as the new devIP on both the NE's first TEEthGne and its DevSysInfo,
     * and NE-ATTR-PHYID as devPhyID on the TEEthGne. Both are applied later by saveChanges, which
     * also moves the cache and communication parameters to the new IP.
     */
    private void fillContextByEthGne(AsnSetOneNEAttrib asnSetOneNEAttrib,
        IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        IMOChangeRecord<TEEthGne> ethGneRecorder = asnTranslatorContext.getTransactionContext()
            .addChangeRecord(TEEthGne.class);

        IMOChangeRecord<DevSysInfo> devSysInforecorder = asnTranslatorContext.getTransactionContext()
            .addChangeRecord(DevSysInfo.class);

        int neId = asnSetOneNEAttrib.neID;

        Collection<TEEthGne> teEthGnes = dao.queryByNeID(TEEthGne.class,
            Arrays.asList(neId), true);
        // An NE with no Ethernet GNE record is logged and skipped; the method adds no
        // modifications for it.
        if (CollectionUtils.isEmpty(teEthGnes))
        {
            getLogger().error("Cannot find TEEthGne!NeId is:" + neId);
            return;
        }

        Map<String, String> valMap = TENECommonUtil.parsenExAttribList(asnSetOneNEAttrib.nExAttribList);
        String neIpStr = valMap.get("NE-ATTR-NEIP");
        if (!StringUtils.isEmpty(neIpStr))
        {
            // The IP arrives as a numeric string, read as a long and turned into text by
            // ipToString. A non-numeric value throws NumberFormatException, which leaves decode
            // because its catch only covers VMFException.
            long neIp = Long.parseLong(neIpStr);
            TEEthGne ethGne = teEthGnes.iterator().next();
            ethGne.setDevIP(TECommonUtils.ipToString(neIp));
            ethGneRecorder.addModify(ethGne,
                new PropertyChangeItem("devIP"));
            cachedGneList.add(ethGne);
            // The DevSysInfo is queried again by the GNE's device ID, so its devIP change goes
            // into the same DevSysInfo record that fillContextBySystemInfo uses.
            DevSysInfo updateData = TEDaoUtility.doQueryNeInfo(ethGne.getDevID(), true);
            updateData.setDevIP(TECommonUtils.ipToString(neIp));
            cachedDevList.add(updateData);
            devSysInforecorder.addModify(updateData,
                new PropertyChangeItem("devIP"));
        }

        String phyIdStr = valMap.get("NE-ATTR-PHYID");
        if (!StringUtils.isEmpty(phyIdStr))
        {
            int phyId = Integer.parseInt(phyIdStr);
            // The same first TEEthGne is taken again, so an entry with both keys adds it to
            // cachedGneList twice and records two property changes on it.
            TEEthGne ethGne = teEthGnes.iterator().next();
            ethGne.setDevPhyID(phyId);
            ethGneRecorder.addModify(ethGne,
                new PropertyChangeItem("devPhyID"));
            cachedGneList.add(ethGne);
        }
    }

    /**
     * Records a physical ID change on the NE's first TECommuNE in two forms, decimal devPhyID and
     * hexPhyId.
     */
    private void fillContextByDcnSite(AsnSetOneNEAttrib asnSetOneNEAttrib,
        IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        IMOChangeRecord<TECommuNE> commnuNERecorder = asnTranslatorContext.getTransactionContext()
            .addChangeRecord(TECommuNE.class);

        int neId = asnSetOneNEAttrib.neID;
        Collection<TECommuNE> teCommuNEs = dao.queryByNeID(TECommuNE.class,
            Arrays.asList(neId), true);
        // With no TECommuNE for the NE, the physical ID change is logged and skipped here only;
        // the other fill steps still run for this NE.
        if (CollectionUtils.isEmpty(teCommuNEs))
        {
            getLogger().error("Cannot find TECommuNE!NeId is:" + neId);
            return;
        }

        Map<String, String> valMap = TENECommonUtil.parsenExAttribList(asnSetOneNEAttrib.nExAttribList);
        String phyIdStr = valMap.get("NE-ATTR-PHYID");
        if (!StringUtils.isEmpty(phyIdStr))
        {
            int phyId = Integer.parseInt(phyIdStr);
            TECommuNE commuNE = teCommuNEs.iterator().next();
            commuNE.setDevPhyID(phyId);

            // 16进制物理id
            commuNE.setHexPhyId(Integer.toHexString(phyId));
            commnuNERecorder.addModify(commuNE,
                new PropertyChangeItem("hexPhyId"));
            commnuNERecorder.addModify(commuNE,
                new PropertyChangeItem("devPhyID"));
            cachedCommuList.add(commuNE);
        }
    }

    /**
     * Records name and physical ID changes on the DevSysInfo that the device cache holds for the
     * NE. An NE missing from the cache is logged and skipped.
     */
    private void fillContextBySystemInfo(AsnSetOneNEAttrib asn,
        IAsnTranslationContext asnTranslatorContext)
    {
        IMOChangeRecord<DevSysInfo> recorder = asnTranslatorContext.getTransactionContext()
            .addChangeRecord(DevSysInfo.class);

        // 通过Device缓存获取device信息
        DevSysInfo updateData = TEDeviceCache.getInstance().getDevice(asn.neID);
        if (null == updateData)
        {
            getLogger().error("Cannot find the ne from cache devID=" + asn.neID);
            return;
        }

        Map<String, String> valMap = TENECommonUtil.parsenExAttribList(asn.nExAttribList);
        String phyIdStr = valMap.get("NE-ATTR-PHYID");

        // The MO is added to cachedDevList only when at least one of the two values is present. A
        // property change is recorded for each value that is present, so an entry with only a name
        // records only devName.
        if (null != asn.name && !StringUtils.isEmpty(new String(asn.name))
            || !StringUtils.isEmpty(phyIdStr))
        {
            if (null != asn.name && !StringUtils.isEmpty(new String(asn.name)))
            {
                // The name bytes become a String through the platform default charset.
                updateData.setDevName(new String(asn.name));
            }
            if (!StringUtils.isEmpty(phyIdStr))
            {
                int phyId = Integer.parseInt(phyIdStr);
                updateData.setDevPhyID(phyId);
            }
            cachedDevList.add(updateData);

            if (null != asn.name && !StringUtils.isEmpty(new String(asn.name)))
            {
                recorder.addModify(updateData,
                    new PropertyChangeItem("devName"));
            }

            if (!StringUtils.isEmpty(phyIdStr))
            {
                recorder.addModify(updateData,
                    new PropertyChangeItem("devPhyID"));
            }
        }

    }

    /**
     * Records a memo change on the NE's DevGlobalPara. It does nothing when no such record exists
     * or the memo is null or empty.
     */
    private void fillContextByDevGlobalPara(AsnSetOneNEAttrib asn,
        IAsnTranslationContext asnTranslatorContext)
    {
        IMOChangeRecord<DevGlobalPara> recorder = asnTranslatorContext.getTransactionContext()
            .addChangeRecord(DevGlobalPara.class);

        DevGlobalPara updateData = TEDaoUtility.doGetDevGlobalParaByNeid(asn.neID);
        if (null != updateData && null != asn.memo
            && !StringUtils.isEmpty(new String(asn.memo)))
        {
            updateData.setDevMemo(new String(asn.memo));
            cachedDevGlobalParaList.add(updateData);
            // The recorded new value is the raw memo byte array with no old value, while the MO
            // itself holds the memo converted to a String.
            recorder.addModify(updateData,
                new PropertyChangeItem("devMemo", asn.memo, null));
        }
    }

    /**
     * Builds the response after the framework has applied the recorded changes. The overall code
     * comes only from the DevSysInfo changes, while the per-NE list covers every MO type.
     * saveChanges runs after the response is filled, so a save failure is only logged and does not
     * alter the response.
     */
    @Override
    protected void encode(
        AsnSetMultiNEAttribRsp rsp,
        IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();

        IMOChangeRecord<DevSysInfo> sysInfoChangeRecord = context.getChangeRecord(DevSysInfo.class);
        OperResult operResult = context.getOperResult();

        int errCode = AsnTranslatorUtil.getMosQAsnErrInfoReturn(
            sysInfoChangeRecord.getAllChanges(),
            operResult).result;

        // A zero error code marks the overall return as a success; any other code is passed back
        // as the failure code.
        rsp.result = TENECommonUtil.buildAsnSingleReturn(0 == errCode,
            errCode, AsnUtil.getBytes(""));

        fillSetMultiNEAttribRsp(rsp, operResult);
        try
        {
            saveChanges(context, operResult);
        }
        catch (VMFException e)
        {
            getLogger().error("[SetMultiNEAttribRsp]saveChanges failed!", e);
        }
    }

    /**
     * For each MO type that has a change record, cancels the modifications of cached MOs whose
     * operation result has a nonzero error code, then merges what remains through a DAO bound to
     * the transaction context. Types without remaining changes are not merged. Change
     * notifications are published after the DevSysInfo merge and after the TEEthGne merge.
     */
    private void saveChanges(Context context, OperResult operResult)
        throws VMFException
    {
        IMOChangeRecord<DevSysInfo> sysinfoChangeRecord = context.getChangeRecord(DevSysInfo.class);
        IMOChangeRecord<TECommuNE> commuNEChangeRecord = context.getChangeRecord(TECommuNE.class);
        IMOChangeRecord<DevGlobalPara> devGlobalParaRecord = context.getChangeRecord(DevGlobalPara.class);
        IMOChangeRecord<TEEthGne> ethGneRecord = context.getChangeRecord(TEEthGne.class);
        ErrorInfo errorInfo = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        if (null != sysinfoChangeRecord)
        {
            for (DevSysInfo devSysInfo : cachedDevList)
            {
                errorInfo = operResult.getMoOperResult(devSysInfo);

                // A missing result (null) counts as success, so that MO's modification stays and
                // is merged.
                if (errorInfo != null && 0 != errorInfo.getErrorCode())
                {
                    sysinfoChangeRecord.cancelModify(devSysInfo);
                }
            }

            if (!CollectionUtils.isEmpty(sysinfoChangeRecord.getAllChanges()))
            {
                dao.merge(DevSysInfo.class, false);

                MOChangePublisher.getInstance().notifyChanges(context);
            }
        }

        if (null != commuNEChangeRecord)
        {
            for (TECommuNE commuNE : cachedCommuList)
            {
                errorInfo = operResult.getMoOperResult(commuNE);

                if (errorInfo != null && 0 != errorInfo.getErrorCode())
                {
                    commuNEChangeRecord.cancelModify(commuNE);
                }
            }

            if (!CollectionUtils.isEmpty(commuNEChangeRecord.getAllChanges()))
            {
                dao.merge(TECommuNE.class, false);
            }
        }

        if (null != devGlobalParaRecord)
        {
            for (DevGlobalPara globalPara : cachedDevGlobalParaList)
            {
                errorInfo = operResult.getMoOperResult(globalPara);

                if (errorInfo != null && 0 != errorInfo.getErrorCode())
                {
                    devGlobalParaRecord.cancelModify(globalPara);
                }
            }

            if (!CollectionUtils.isEmpty(devGlobalParaRecord.getAllChanges()))
            {
                dao.merge(DevGlobalPara.class, false);
            }
        }

        if (null != ethGneRecord)
        {
            for (TEEthGne ethGne : cachedGneList)
            {
                errorInfo = operResult.getMoOperResult(ethGne);

                if (errorInfo != null && 0 != errorInfo.getErrorCode())
                {
                    ethGneRecord.cancelModify(ethGne);
                }
            }

            if (!CollectionUtils.isEmpty(ethGneRecord.getAllChanges()))
            {
                dao.merge(TEEthGne.class, false);
                MOChangePublisher.getInstance().notifyChanges(context);
                
                // Only GNEs whose operation succeeded get their new IP spread to the device cache,
                // communication arguments and NetConf parameters. When updateDevCache returns
                // nonzero, the NetConf parameter step for that device is skipped.
                for (TEEthGne ethGne : cachedGneList)
                {
                    errorInfo = operResult.getMoOperResult(ethGne);
                    if (errorInfo != null && 0 != errorInfo.getErrorCode())
                    {
                        continue;
                    }
                    int ret = updateDevCache(ethGne.getDevID(), ethGne.getDevIP());
                    if(ret != 0)
                    {
                        getLogger().error(
                                "SetMutilNEAttributeTask.updateDevCache failed. devID="
                                        + ethGne.getDevID());
                        continue;
                    }
                    
                    // The NetConf parameter record is read from the ucommonDB extend DAO under a
                    // fresh Context and written back under a second fresh Context that carries
                    // only this devIP change, apart from the task's transaction.
                    IDao queryucommondao = DaoFactory.getInstance().getExtendDao("ucommonDB",
                            new Context() , null);
                    List<Integer> neIDs = new ArrayList<Integer>();
                    neIDs.add(ethGne.getDevID());
                    NetConfPara netconfPara = (NetConfPara) queryucommondao
                            .queryByNeID(NetConfPara.class, neIDs, false).iterator().next();
                    netconfPara.setDevIP(ethGne.getDevIP());
                    Context ctx = new Context();
                    ctx.addChangeRecord(NetConfPara.class).addModify(netconfPara,
                            new PropertyChangeItem("devIP",ethGne.getDevIP(), null));
                    IDao setucommondao = DaoFactory.getInstance().getExtendDao("ucommonDB",
                            ctx, null);
                    setucommondao.merge(NetConfPara.class, false);
                }

                // DevGlobalPara changes are merged a second time after the IP updates, through the
                // same transaction DAO.
                if(null != devGlobalParaRecord && !CollectionUtils.isEmpty(devGlobalParaRecord.getAllChanges()))
                {
                    dao.merge(DevGlobalPara.class, false);
                }
            }
        }
    }

    /**
     * Moves a device to a new IP in the device cache, the device info and both communication
     * argument registries. It returns 0 on success. On a device missing from the cache it returns
     * a fixed nonzero code, and on any other failure it returns the code from
     * updateCommuParamOnIS.
     */
    private int updateDevCache(int devID, String ip)
    {
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
        if (null == devInfo)
        {
            getLogger().error("Cannot find the ne from cache devID=" + devID);
            return 1107498880;
        }
        
        // 这行代码需要放到oldarg及vmfcommArg创建前，否则后续使用该变量时已更新为新的ip。
        String oldIp = devInfo.getDevIP();
        
        // The cache and device info are switched to the new IP before the parameters are pushed,
        // and are restored from oldIp if the push fails.
        devInfo.setDevIP(ip);
        TEDeviceCache.getInstance().addDevice(devInfo);
        
        BaseOper.updateDevInfo(devInfo);

        // The existing arguments are looked up by the old IP. The new argument copies every field
        // from them, keeps the old charset, and gets the new IP set after construction.
        CommunicateArg oldArg = CommunicationArgumentMgr.getCommunicateArg(oldIp);

        CommunicateArg newArg = new CommunicateArg(oldArg.getIp(), oldArg.getKey(),
            oldArg.getPasswordPhrase(), oldArg.getUserName(),
            oldArg.getPassword(), oldArg.getPort(),
            oldArg.getType(), oldArg.getResponseTimeout(),
            oldArg.getLoginTimeout());
        
        newArg.setIp(ip);
        newArg.setCharset(oldArg.getCharset());

        TEV8CommunicateArg v8commOld = TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(
            devInfo.getDevID());

        // The V8 argument keeps the old device ID, GNE device ID and port, and only its wrapped
        // communication argument changes.
        TEV8CommunicateArg v8commNew = new TEV8CommunicateArg();
        v8commNew.setDevID(v8commOld.getDevID());
        v8commNew.setgNeDevID(v8commOld.getgNeDevID());
        v8commNew.setPortID(v8commOld.getPortID());
        v8commNew.setVmfcommArg(newArg);

        int ret = BaseOper.updateCommuParamOnIS(devInfo, v8commNew);
        // Only after a successful push is the new argument registered and the old-IP entry
        // removed. A devIP change notification is then published carrying the new and old IP.
        if( ret == 0 )
        {
            try
            {
                TEV8CommunicateArgMgr.getInstance().addCommPara(v8commNew);
                CommunicationArgumentMgr.delCommunicateArg(oldIp);
                CommunicationArgumentMgr.addCommunicateArg(newArg);
                
                Context ctx = new Context(true);
                PropertyChangeItem pc = new PropertyChangeItem("devIP", ip,oldIp);
                ctx.addChangeRecord(DevSysInfo.class).addModify(devInfo, pc);
                MOChangePublisher.getInstance().notifyChanges(ctx);
            }
            catch (NetconfException e)
            {
                getLogger().error("update commuArgs failed!Ip is:" + ip,e);
            }
        }
        else
        {
            devInfo.setDevIP(oldIp);
            TEDeviceCache.getInstance().addDevice(devInfo);
            BaseOper.updateDevInfo(devInfo);
        }
        return ret;
    }    

    /**
     * Adds one response entry per device ID found in the operation results of all MO types. An
     * empty result set adds one entry with error code 0. Because the grouping map is a HashMap,
     * the entries are not in request order.
     */
    private void fillSetMultiNEAttribRsp(AsnSetMultiNEAttribRsp rsp, OperResult operResult)
    {
        Collection<Map<? extends VmfMO, ErrorInfo>> valueSet = operResult.getMoOperResults().values();

        /**
         * 将ErrorInfo按网元ID分组
         */
        Map<Integer, List<ErrorInfo>> resultSet = new HashMap<>();
        for (Map<? extends VmfMO, ErrorInfo> errorInfoMap : valueSet)
        {
            for (Map.Entry<? extends VmfMO, ErrorInfo> vmfMo : errorInfoMap.entrySet())
            {
                // Results from different MO types of the same NE land in one list, keyed by the
                // MO's device ID.
                if (!resultSet.containsKey(vmfMo.getKey().getDevID()))
                {
                    resultSet.put(vmfMo.getKey().getDevID(), new ArrayList<>());
                }

                resultSet.get(vmfMo.getKey().getDevID()).add(vmfMo.getValue());

            }
        }

        AsnNeResult asnNeResult = null;
        DevSysInfo devSysInfo = null;
        if (resultSet.isEmpty())
        {
            asnNeResult = new AsnNeResult();

            asnNeResult.errorCode = 0;
            rsp.idList.add(asnNeResult);
        }
        else
        {
            for (Map.Entry<Integer, List<ErrorInfo>> entry : resultSet.entrySet())
            {
                asnNeResult = new AsnNeResult();
                rsp.idList.add(asnNeResult);
                asnNeResult.neID = entry.getKey();
                // The NE name is filled only when the device cache knows the NE; otherwise neName
                // is left unset.
                devSysInfo = TEDeviceCache.getInstance().getDevice(entry.getKey());
                if (null != devSysInfo)
                {
                    asnNeResult.neName = AsnUtil.getBytes(devSysInfo.getDevName());
                }
                asnNeResult.errorCode = 0;

                // The entry takes the first nonzero code in its NE's list. Example: codes [0, 7,
                // 9] give errorCode 7, and [0, 0] leave 0.
                for (ErrorInfo error : entry.getValue())
                {
                    if (0 != error.getErrorCode())
                    {
                        asnNeResult.errorCode = error.getErrorCode();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the fixed best-effort value 1 for every request.
     */
    @Override
    protected Integer getAsnBestEffort(AsnSetMultiNEAttribReq req)
    {
        return 1;
    }

    /**
     * Returns a task flag built from an empty string for every request.
     */
    @Override
    protected byte[] getAsnTaskFlag(AsnSetMultiNEAttribReq req)
    {
        return AsnUtil.getBytes("");
    }

}
