/*
 * Queries the current 15-minute and 24-hour monitor state of performance instances on one network
 * element through the PM feature of the MO query service. Each InstancePara is encoded into
 * PfmInstanceInfo objects, and slot-wide requests are first reduced to one entry per instance
 * type. The board of the first entry decides whether oducn_tcm instances are skipped. One query
 * entry is added per task and instance, all are polled in one job, and results are returned only
 * when the service reports no error info for any MO.
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.ThresholdMoTranslator;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndicatorService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(IndicatorService.class);

    private static final int INVALID_VALUE = -1;

    /**
     * 单个实例实时性能
     * 
     * @param insPara
     * @param is15min
     * @param is24hour
     * @return
     */
    public static List<PfmInstanceInfo> queryInsMonitorState(InstancePara insPara, boolean is15min, boolean is24hour)
    {
        // Wraps the single parameter in a list and passes its own NE ID.
        return queryInsMonitorState(insPara.getNeID(), Arrays.asList(insPara), is15min, is24hour);
    }

    /**
     * 批量查询实例实时性能
     * 
     * @param neId
     * @param insParas
     * @param is15min
     * @param is24hour
     * @return
     */
    public static List<PfmInstanceInfo> queryInsMonitorState(int neId, List<InstancePara> insParas, boolean is15min,
        boolean is24hour)
    {
        LOGGER.debug("NbiTask | queryInsMonitorState Start, {}.", insParas);

        List<PfmInstanceInfo> result = new ArrayList<PfmInstanceInfo>();

        IMOService queryService = new DefaultMOService();
        List<PfmInstanceInfo> mos = new ArrayList<PfmInstanceInfo>();

        // Null or empty input returns an empty list before any service call.
        if (insParas == null || insParas.isEmpty())
        {
            LOGGER.warn("The instance para list is emtpy.");
            return result;
        }

        // 将实例参数列表转换成层次结构MO列表
        for (InstancePara insPara : insParas)
        {
            List<PfmInstanceInfo> pfmInfos = ThresholdMoTranslator.encode(insPara);
            // A slot query replaces the encoded instances with one type-level entry per instance
            // type on that slot.
            if (insPara.isNbiSlotQuery())
            {
                mos.addAll(composeBoardPfmInfos(insPara.slotID, pfmInfos));
            }
            else
            {
                mos.addAll(pfmInfos);
            }
        }
        if (mos.isEmpty())
        {
            LOGGER.warn("The converted mos is emtpy.");
            return result;
        }

        // 进行PM适配层上下文初始化
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neId);

        // With neither flag set, tasks stays empty, so no query attribute is added, though the job
        // is still polled.
        List<String> tasks = new ArrayList<String>();
        if (is15min)
        {
            tasks.add("sdh_15minute_default");
        }
        if (is24hour)
        {
            tasks.add("sdh_24hour_default");
        }

        if (mos.get(0) == null)
        {
            LOGGER.warn("The converted mos index is null.");
            return result;
        }

        // The board ID comes from the first entry only and is used for every entry. When it is
        // unset, the slot is taken from the instance name between the first = and the first comma,
        // e.g. slot=3,port=1 gives 3.
        int boardId = mos.get(0).getBoard() != null ? mos.get(0).getBoard() : INVALID_VALUE;
        if (boardId < 0)
        {
            String instanceName = mos.get(0).getInstanceName();

            if (instanceName != null)
            {
                String slotId = instanceName.substring(instanceName.indexOf("=") + 1, instanceName.indexOf(","));
                boardId = Integer.parseInt(slotId);
            }
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, boardId);
        // When this board type has the named special attribute, every instance whose type name
        // contains oducn_tcm is left out of the query.
        boolean isNotSupportOducnTcm =
            TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_NOTSURPPORT_ODUCNTCM");
        for (String taskName : tasks)
        {
            for (PfmInstanceInfo mo : mos)
            {
                if (isNotSupportOducnTcm && mo.getInstanceTypeName().contains("oducn_tcm"))
                {
                    continue;
                }
                // The same mo is rewritten on each task pass, so a copy carrying this task's name,
                // its period and a blank indicator and state is what gets queued.
                mo.setTaskName(taskName);
                mo.setPeriod(PerformanceConst.getPeriodByTaskName(taskName));
                mo.setInstanceInfoType("monitorstate");
                mo.setIndicatorName("");
                mo.setMonitorState("");
                PfmInstanceInfo tempmo = new PfmInstanceInfo(mo);
                tempmo.setChassis(mo.getChassis());
                tempmo.setBoard(mo.getBoard());
                queryContext.addQueryAttributes(FeatureName.PM, tempmo, null);
            }
        }
        queryService.addQueryJob(queryContext);
        // 进行查询
        try
        {
            // A VMFException from polling is only logged; the error-info check below still decides
            // the result.
            queryService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.info("Query instance monitorState Exception:" + e.toString());
        }

        // Any error-info entry, even one with a null value, discards all results and returns an
        // empty list; only non-null errors are logged.
        if (0 != queryService.getAllErrorInfos().size())
        {
            // 打印查询异常MO：
            for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet())
            {
                if (entry.getValue() != null)
                {
                    LOGGER.warn("Failed to query instance monitorState, {}.", entry.getValue().getErrorCode());
                }
            }
        }
        else
        {
            result.addAll(queryService.getQueryContext(neId).getQueryResult(PfmInstanceInfo.class));
        }

        LOGGER.debug("NbiTask | queryInsMonitorState End, {}.", insParas);
        return result;
    }

    /**
     * 针对获取同一单板下所有实例类型的实时性能得到的多个PfmInstanceInfo针对相同的INSTANCE_TYPE的结果去重合并在一起
     * 
     * @param slotID 运行板槽位号
     * @param pfmInfos 性能实例信息列表
     * @return
     */
    private static List<PfmInstanceInfo> composeBoardPfmInfos(final int slotID, final List<PfmInstanceInfo> pfmInfos)
    {
        // Keeps the first info of each instance type name, in input order. Its copy gets blank
        // instance name, indicator and state, chassis 0 and the given slot as board, so one entry
        // stands for the whole type on that board.
        Set<String> insTypes = new HashSet<String>();

        List<PfmInstanceInfo> result = new ArrayList<PfmInstanceInfo>();
        for (PfmInstanceInfo pfmInfo : pfmInfos)
        {
            if (!insTypes.contains(pfmInfo.getInstanceTypeName()))
            {
                PfmInstanceInfo insTypePfmInfo = new PfmInstanceInfo(pfmInfo);
                insTypePfmInfo.setInstanceName("");
                insTypePfmInfo.setIndicatorName("");
                insTypePfmInfo.setMonitorState("");
                insTypePfmInfo.setInstanceInfoType("monitorstate");
                insTypePfmInfo.setChassis(0);
                insTypePfmInfo.setBoard(slotID);
                result.add(insTypePfmInfo);
                insTypes.add(insTypePfmInfo.getInstanceTypeName());
            }
        }
        return result;
    }
}
