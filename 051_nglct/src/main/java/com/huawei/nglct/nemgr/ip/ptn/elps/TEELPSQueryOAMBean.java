/*
 * Answers a protection group OAM query and adds the MD and MA names of the working and protect
 * channels to each result row. handleMessage converts the results into outputData, then gathers
 * the MD and MA ids of rows with a valid MEP through getQueryMDMANameOperation. TEOAMUtils
 * resolves those ids into one id-to-name map. The names are then written as wmdname, pmdname,
 * wmaname and pmaname on every error-free row. getQueryMDMANameOperation reads outputData, so it
 * runs after the conversion.
 */
package com.huawei.nglct.nemgr.ip.ptn.elps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEELPSQueryOAMBean extends TECommonWriteLogBean
{
    //无效的MEP
    private static final String INVALID_MEP = "65535";

    /**
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#handleMessage(int,
     * java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc,
     * java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // outputData must be converted first, because the name query commands are built from its
        // rows.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        
        // 获取所有的工作通道和保护通道所配的MDMA对象名的映射表
        Map<String, String> mdmaNameMap = TEOAMUtils.queryMDMAId2NameMap(
                neid, getQueryMDMANameOperation(neid, this.outputData));
        
        // These are the rows just converted; their MD and MA ids are read again here to look up
        // the names.
        BussinessParams bussiness = this.outputData.getBussinessParams();
        RowParams row = null;
        Param param = null;
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            String mdid = null;
            String maid = null;

            row = bussiness.getRowParams(i);
            // Names are written even for channels whose MEP was not queried. The value is then
            // whatever the map lookup returns for an id it does not hold.
            if (row.getRowErrorsCount() <= 0)
            {
                // 设置工作通道的MD名称
                mdid = row.getParam("wmd").getValue();
                param = row.getParam("wmdname");
                // A missing name param is first added empty, so every processed row ends with all
                // four name params.
                if (null == param)
                {
                    param = new Param("wmdname", "");
                    row.addParam(param);
                }
                // MD names are looked up by the MD id alone; the MA names below use the row's MA
                // id with the same map.
                param.setValue(TEOAMUtils.getMdNameFromMap(mdmaNameMap, mdid));
                
                // 设置保护通道的MD名称
                mdid = row.getParam("pmd").getValue();
                param = row.getParam("pmdname");
                if (null == param)
                {
                    param = new Param("pmdname", "");
                    row.addParam(param);
                }
                param.setValue(TEOAMUtils.getMdNameFromMap(mdmaNameMap, mdid));
                
                // 设置工作通道的MA名称
                maid = row.getParam("wma").getValue();
                param = row.getParam("wmaname");
                if (null == param)
                {
                    param = new Param("wmaname", "");
                    row.addParam(param);
                }
                param.setValue(TEOAMUtils.getMaNameFromMap(mdmaNameMap, maid));
                
                // 设置保护通道的MA名称
                maid = row.getParam("pma").getValue();
                param = row.getParam("pmaname");
                if (null == param)
                {
                    param = new Param("pmaname", "");
                    row.addParam(param);
                }
                param.setValue(TEOAMUtils.getMaNameFromMap(mdmaNameMap, maid));
            }
        }
    }

    /**
     * 得到查询mdma Name的命令List
     * @param neid 网元ID
     * @param outputData 输出参数
     * @return List<Operation> 查询列表
     */
    private List<Operation> getQueryMDMANameOperation(int neid, Datainterface outputData)
    {
        // 从保护组信息中获取所有的工作通道和保护通道中的MDID和MAID
        Set<Integer> mdIdList = new HashSet<Integer>();
        // MA entries are kept as "md,ma" strings; for example, wmd 1 and wma 2 give "1,2". The
        // sets drop repeats, so several rows on the same MD and MA add each id only once.
        Set<String> maIdList = new HashSet<String>();
        
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        int len = bussiness.getRowParamsCount();
        
        for(int i = 0; i < len; i++)
        {
            row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() <= 0)
            {
                // A valid working MEP queues the working channel's MD ID and MA pair; a valid
                // protect MEP queues those of the protect channel.
                if (!INVALID_MEP.equals(row.getParam("wmep").getValue()))
                {
                    // wmd must be an integer string; otherwise Integer.parseInt throws.
                    mdIdList.add(Integer.parseInt(row.getParam("wmd").getValue()));
                    maIdList.add(row.getParam("wmd").getValue() + ","
                            + row.getParam("wma").getValue());
                }
                if (!INVALID_MEP.equals(row.getParam("pmep").getValue()))
                {
                    mdIdList.add(Integer.parseInt(row.getParam("pmd").getValue()));
                    maIdList.add(row.getParam("pmd").getValue() + ","
                            + row.getParam("pma").getValue());
                }
            }
        }
        
        // 获取查询MD名称和MA名称的命令
        List<Operation>  queryMdMaList = TEOAMUtils.getQuryMDNameOperation(neid, mdIdList);
        // MA name commands are appended after the MD name commands in one list, so the list
        // returned by getQuryMDNameOperation must accept addAll.
        queryMdMaList.addAll(TEOAMUtils.getQuryMANameOperation(neid, maIdList));
        
        return queryMdMaList;
    }
}
