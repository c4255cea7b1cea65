/*
 * Converts the device response into outputData, then looks up the names of the MD and MA ids in
 * its rows and writes them back into those rows. handleMessage runs the steps in a fixed order.
 * Conversion fills outputData first. getQueryMDMANameOperation then collects ids from the rows
 * without errors and builds one batch of name queries. TEOAMUtils turns the answers into an
 * id-to-name map. Finally each error-free row gets wmdname, pmdname, wmaname and pmaname params
 * set from that map.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.elps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.TEOAMUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEELPSQueryOAMBean extends TECommonWriteLogBean
{

    /**
     * A wmep or pmep param with this value makes getQueryMDMANameOperation leave that side's MD
     * and MA ids out of the name query.
     */
    private static final String INVALID_MEP = "FFFFFFFF";
    
    /**
     * 对底层数据进行处理, 填充MP对应的 MD MA名称
     * @param neid
     * @param operationList
     * @param subfunc
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid,
                              ArrayList operationList,
                              SubFunc subfunc,
                              ArrayList filterErrorCodeList)
    {
        
        // outputData must be assigned first, because getQueryMDMANameOperation reads its rows and
        // the loop below edits those same rows in place.
        outputData = TEDataConverter.convertToDatainterface(neid,
                                                            subfunc,
                                                            operationList,
                                                            filterErrorCodeList);
        
        // All ids are queried in one call before the loop, and the loop then resolves each row's
        // ids against mdmaNameMap.
        Map<String, String> mdmaNameMap = TEOAMUtils.queryMDMAId2NameMap(neid,
                                                                         getQueryMDMANameOperation(neid, outputData));
        
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        Param param = null;
        String mdid = null;
        String maid = null;
        
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            row = bussiness.getRowParams(i);
            
            if (row.getRowErrorsCount() > 0)
            {
                // 行有错误,跳过
                continue;
            }
            
        
            // The same steps repeat for wmd, pmd, wma and pma: read the id, find the matching name
            // param or add it with an empty value, then overwrite it with the name got for that
            // id, so every error-free row ends with all four name params.
            mdid = row.getParam("wmd").getValue();
            param = row.getParam("wmdname");
            if (null == param)
            {
                param = new Param("wmdname", "");
                row.addParam(param);
            }
            param.setValue(TEOAMUtils.getMdNameFromMap(mdmaNameMap, mdid));
            
            mdid = row.getParam("pmd").getValue();
            param = row.getParam("pmdname");
            if (null == param)
            {
                param = new Param("pmdname", "");
                row.addParam(param);
            }
            param.setValue(TEOAMUtils.getMdNameFromMap(mdmaNameMap, mdid));
            
            maid = row.getParam("wma").getValue();
            param = row.getParam("wmaname");
            if (null == param)
            {
                param = new Param("wmaname", "");
                row.addParam(param);
            }
            param.setValue(TEOAMUtils.getMaNameFromMap(mdmaNameMap, maid));
            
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
    
    /**
     * Rows with errors are skipped and ids go into sets, so an id shared by several rows is
     * queried once; for example wmd 1, pmd 1 and wmd 2 give the MD set {1, 2}. slotid keeps the
     * value from the last error-free row, and every operation is built with that one slot.
     */
    private List<Operation> getQueryMDMANameOperation(int neid, Datainterface outputData)
    {
        Set<Integer> mdIdList = new HashSet<Integer>();
        Set<Integer> maIdList = new HashSet<Integer>();
        
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        int slotid = 0;
        
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            row = bussiness.getRowParams(i);
            
            if (row.getRowErrorsCount() > 0)
            {
                // 行有错误,跳过
                continue;
            }
            
            slotid = Integer.parseInt(row.getParam("slotid").getValue());
            
            // The working MD and MA ids are collected only when wmep is not INVALID_MEP, and the
            // protection ones only when pmep is not. A row skipped here still gets a name lookup in
            // handleMessage.
            if (!INVALID_MEP.equals(row.getParam("wmep").getValue()))
            {
                mdIdList.add(Integer.parseInt(row.getParam("wmd").getValue()));
                maIdList.add(Integer.parseInt(row.getParam("wma").getValue()));
                
            }
            if (!INVALID_MEP.equals(row.getParam("pmep").getValue()))
            {
                mdIdList.add(Integer.parseInt(row.getParam("pmd").getValue()));
                maIdList.add(Integer.parseInt(row.getParam("pma").getValue()));
            }
        }
        
        // The MD name operations come first and the MA ones are appended to the same list, which
        // is what queryMDMAId2NameMap receives.
        List<Operation> queryMdMaList = TEOAMUtils.getQuryMDNameOperation(neid,
                                                                          slotid,
                                                                          mdIdList);
        
        queryMdMaList.addAll(TEOAMUtils.getQuryMANameOperation(neid, slotid, maIdList));
        
        return queryMdMaList;
    }
}
