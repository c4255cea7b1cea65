/*
 * Answers an optical (SFP) info query for the elements listed in the request. When isQueryFromNE
 * is true, it first polls every element for port optical info and RU module info in one batch. It
 * then replaces the stored rows with the polled ones while keeping user-entered Tx and Rx times.
 * In both modes the response is built from the database by joining OpticalInfo and RuModuleInfo
 * rows on their position string. Progress is reported at 1, 40, 70 and 100 percent, after which
 * the mission's progress manager is unregistered and cleared.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.inventory.AsnNESlots;
import com.huawei.trans.asn.inventory.AsnNESlotsList;
import com.huawei.trans.asn.inventory.AsnQuerySFPInfoReq;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnQuerySFPInfoRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnSFPInfo;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class QueryOpticalInfoTask extends AbstractQTask<AsnQuerySFPInfoReq, AsnQuerySFPInfoRsp>
{
    /**
     * When true, the database is refreshed from the devices before the response is filled; when
     * false, only stored data is returned.
     */
    private final boolean isQueryFromNE;
    private static final String ENUM_OPTICALTYPE = "OPTICALTYPE_";

    public QueryOpticalInfoTask(boolean isQueryFromNE)
    {
        this.isQueryFromNE = isQueryFromNE;
    }

    @Override
    protected void executeTask(AsnQuerySFPInfoReq req, AsnQuerySFPInfoRsp rsp, Task task)
    {
        int missionID = req.missionID.intValue();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        // 更新任务进度:1%
        progressMgr.sendProgress(null, 1, 0, 0);

        // getNeIdList also sets rsp.result to success before any query runs. Failures in the
        // device query below are only logged, so the response still reports success with whatever
        // the database holds.
        Collection<Integer> neIdList = getNeIdList(req, rsp);
        if (isQueryFromNE)
        {
            try
            {
                progressMgr.sendProgress(null, 40, 0, 0);
                queryInfoFromDev(neIdList);
                progressMgr.sendProgress(null, 70, 0, 0);
            }
            catch (VMFException e)
            {
                this.getLogger().error("ExecuteTask QueryOpticalInfoTask failed.", e);

            }
            catch (InstantiationException e)
            {
                this.getLogger().error("ExecuteTask QueryOpticalInfoTask failed.", e);

            }
            catch (IllegalAccessException e)
            {
                this.getLogger().error("ExecuteTask QueryOpticalInfoTask failed.", e);
            }
        }
        // This runs whether or not the device query succeeded.
        fillResult(rsp, neIdList);

        // 更新任务进度：100%
        progressMgr.sendProgress(null, 100, 0, 0);

        // 单子任务结束时调用
        progressMgr.unregisterProgressCancel(task, missionID);
        // 删除系统任务
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
        this.getLogger().info("executeTask success");
    }

    /**
     * queryInfoFromDev
     * 
     * @param neIdList
     * @throws VMFException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public void queryInfoFromDev(Collection<Integer> neIdList) throws VMFException,
            InstantiationException, IllegalAccessException
    {
        //批量从网元查询光信息，并保存
        IMOService pollService = new DefaultMOService();

        // 查询信息用的RuModuleInfo对象
        RuModuleInfo ruModuleInfoMo = new RuModuleInfo();
        for (int neID : neIdList)
        {
        	
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            // Add Port
            
            Collection<Port> ports = TEDaoUtility.doQueryPortInfoByKey(neID);
            // An element with no port collection is skipped entirely, including its RuModuleInfo,
            // so it gets no context and the save loops pass over it.
            if (ports == null)
            {
                continue;
            }

            for (Port portMo : ports)
            {
                Collection<OpticalInfo> OpticalInfos = new ArrayList<OpticalInfo>();
                OpticalInfos.add(new OpticalInfo());
                portMo.addOpticalInfo(OpticalInfos);
                queryContext.addQueryAttributes(FeatureName.DEVM, portMo, null);
            } 

            // Add RuModuleInfo
            ruModuleInfoMo.setDevID(neID);
            queryContext.addQueryAttributes(FeatureName.DEVM, ruModuleInfoMo, null);
            // Marks the context with the GETOPTICAL flag, set for every element that is queried.
            queryContext.getContext().addProperty("GETOPTICAL",Boolean.TRUE);

            pollService.addQueryJob(queryContext);
        }
        // 查询
        pollService.poll();

        // 更新查询到数据库
        saveRumoduleInfoDBAfterQueryNE(neIdList, pollService);

        savePortDBAfterQueryNE(neIdList, pollService);
    }

    private void saveRumoduleInfoDBAfterQueryNE(Collection<Integer> neIdList,
            IMOService pollService) throws VMFException
    {
        List<RuModuleInfo> queryResults = new ArrayList<RuModuleInfo>();
        for (Integer devID : neIdList)
        {
            // A null context means the element was skipped in queryInfoFromDev.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
            if(queryContext == null)
            {
                continue;
            }
            queryResults.addAll(queryContext.getQueryResult(RuModuleInfo.class));
        }

        updateDBAfterQuery(queryResults, neIdList, RuModuleInfo.class);
    }


    private void savePortDBAfterQueryNE(Collection<Integer> neIdList,
            IMOService pollService) throws VMFException
    {
        List<OpticalInfo> opticalResults = new ArrayList<OpticalInfo>();
        for (Integer devID : neIdList)
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
            if(queryContext == null)
            {
                continue;
            }
            opticalResults.addAll(queryContext.getQueryResult(OpticalInfo.class));
        }


        // Stored rows are read before the merge so that user-entered times survive the overwrite.
        // Rows are matched by position, and a time is copied only when the stored value is
        // non-null.
        Map<String, OpticalInfo> opticalInfoMap = queryOpticalInfoFromDB(neIdList);
        
        for (OpticalInfo opticalInfo : opticalResults)
        {
            OpticalInfo tempOptical =opticalInfoMap.get(opticalInfo.getPosition());
            if(null!=tempOptical&&null!=tempOptical.getTxUserInputTime())
            {
            	opticalInfo.setTxUserInputTime(tempOptical.getTxUserInputTime());
            }
            	
            if(null!=tempOptical&&null!=tempOptical.getRxUserInputTime())
            {
            	opticalInfo.setRxUserInputTime(tempOptical.getRxUserInputTime());
            }
        }
        updateDBAfterQuery(opticalResults, neIdList, OpticalInfo.class);


    }

    /**
     * updateDBAfterQuery
     * 
     * @param queryResults
     * @param neIdList
     * @param clazz
     * @throws VMFException
     */
    @SuppressWarnings("rawtypes")
    <T extends VmfMO> void updateDBAfterQuery(List<T> queryResults, Collection<Integer> neIdList,
            Class<T> clazz) throws VMFException
    {
        // 更新DB
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        IMOChangeRecord<T> record = context.addChangeRecord(clazz);
        record.addDelete(queryResults);
        record.addCreate(queryResults);

        dao.merge(true, clazz);
    }

    /**
     * 获取网元ID集合
     * 
     * @param req
     * @param rsp
     * @return
     */
    protected Collection<Integer> getNeIdList(AsnQuerySFPInfoReq req, AsnQuerySFPInfoRsp rsp)
    {
        AsnNESlotsList slotIDList = req.neSlotIDList;
        // neSlotIDList must be non-null, because size() is called on it directly.
        List<Integer> neIdList = new ArrayList<Integer>(slotIDList.size());
        // The result is set to success before any query runs, with error code 0 and an empty text.
        rsp.result = TECommonUtils
                .buildAsnSingleReturn(true, 0, AsnUtil.getBytes(""));

        for (Iterator<AsnNESlots> iter = slotIDList.iterator(); iter.hasNext();)
        {
            // Element IDs are kept in request order, and duplicates are not removed.
            neIdList.add(iter.next().neID);
        }
        return neIdList;
    }

    /**
     * fillResult
     * 
     * @param rsp
     * @param neIdList
     */
    private void fillResult(AsnQuerySFPInfoRsp rsp, Collection<Integer> neIdList)
    {
        // 获取DB中光信息
        Map<String, OpticalInfo> opticalInfoMap = queryOpticalInfoFromDB(neIdList);
        if (opticalInfoMap.isEmpty())
        {
            return;
        }

        // 填返回
        AsnSFPInfo asnSfpInfo = null;
        OpticalInfo opticalInfo = null;
        RuModuleInfo ruModuleInfo = null;
        AsnNameAndValueString asnType = null;
        AsnNameAndValueString fiberType = null;
        Set<String> positionSet = opticalInfoMap.keySet();
        Map<String, RuModuleInfo> ruModuleMap = queryRuModuleInfoByPosition(positionSet);
        for (String position : positionSet)
        {
            if (!ruModuleMap.containsKey(position))
                continue;
            opticalInfo = opticalInfoMap.get(position);
            ruModuleInfo = ruModuleMap.get(position);
            if (null == opticalInfo.getOpticalFiberType())
            {
                continue;
            }

            asnSfpInfo = new AsnSFPInfo();
            // The port ID comes from the optical row's parent relative position, while the serial,
            // CLEI, BOM and date fields come from the matching RU module row.
            asnSfpInfo.neID = BigInteger.valueOf(opticalInfo.getDevID());
            asnSfpInfo.slotID = BigInteger.valueOf(opticalInfo.getSlotID());
            asnSfpInfo.portID = BigInteger.valueOf(opticalInfo.getParentRelPosition());

            asnType = new AsnNameAndValueString();
            asnType.name = AsnUtil.getBytes("SFPType");
            asnType.value = AsnUtil.getBytes(ruModuleInfo.getHwBoardType());
            asnSfpInfo.nvList.add(asnType);

            fiberType = new AsnNameAndValueString();
            fiberType.name = AsnUtil.getBytes("OpticalDir");
            fiberType.value = AsnUtil.getBytes(opticalInfo.getOptDirectionType());
            asnSfpInfo.nvList.add(fiberType);

            // Provisioned and actual type are always "-", and the user label is a single space.
            asnSfpInfo.provType = "-".getBytes();
            asnSfpInfo.actType = "-".getBytes();
            asnSfpInfo.sn = AsnUtil.getBytes(ruModuleInfo.getSerialNum());
            asnSfpInfo.cleiCode = AsnUtil.getBytes(ruModuleInfo.getHwCLEICode());
            asnSfpInfo.partnum = AsnUtil.getBytes(ruModuleInfo.getHwBomID());
            asnSfpInfo.dom = AsnUtil.getBytes(ruModuleInfo.getHwManuDate());
            asnSfpInfo.userLabel = " ".getBytes();
            asnSfpInfo.descr = AsnUtil.getBytes(ruModuleInfo.getHwBomLocalDesc());

            rsp.sfpInfoList.add(asnSfpInfo);
        }
    }

    /**
     * queryOpticalInfoFromDB
     * 
     * @param neIdList
     * @return
     */
    private Map<String, OpticalInfo> queryOpticalInfoFromDB(Collection<Integer> neIdList)
    {
        Collection<OpticalInfo> opticalInfoList = new ArrayList<OpticalInfo>();
        Map<String, OpticalInfo> opticalInfoMap = new HashMap<String, OpticalInfo>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            opticalInfoList = dao.queryByNeID(OpticalInfo.class, neIdList, false);
        }
        catch (VMFException e)
        {
            this.getLogger().error("[QuerySfpNmSourceTask]Query OpticalInfo From DB Failed");
        }
        if (!CollectionUtils.isEmpty(opticalInfoList))
        {
            for (OpticalInfo opticalInfo : opticalInfoList)
            {
                opticalInfoMap.put(opticalInfo.getPosition(), opticalInfo);
            }
        }
        return opticalInfoMap;
    }

    /**
     * queryRuModuleInfoByPosition
     * 
     * @param positions
     * @return
     */
    private Map<String, RuModuleInfo> queryRuModuleInfoByPosition(Collection<String> positions)
    {
        Collection<RuModuleInfo> queryConditons = new ArrayList<RuModuleInfo>(positions.size());
        Collection<RuModuleInfo> ruModuleInfoLst = new ArrayList<RuModuleInfo>();
        Map<String, RuModuleInfo> ruModuleMap = new HashMap<String, RuModuleInfo>();
        for (String position : positions)
        {
            RuModuleInfo queryCondition = new RuModuleInfo();
            queryCondition.setPosition(position);
            queryConditons.add(queryCondition);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            ruModuleInfoLst = dao.queryByFields(RuModuleInfo.class, new String[]
            { "position" }, queryConditons, false);
        }
        catch (VMFException e)
        {
            this.getLogger().error("[QuerySfpNmSourceTask]Query OpticalInfo From DB Failed");
        }
        if (!CollectionUtils.isEmpty(ruModuleInfoLst))
        {
            for (RuModuleInfo ruModuleInfo : ruModuleInfoLst)
            {
                ruModuleMap.put(ruModuleInfo.getPosition(), ruModuleInfo);
            }
        }
        return ruModuleMap;
    }
}
