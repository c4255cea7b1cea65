/*
 * Turns the device response into a Datainterface and keeps only the error-free rows that are
 * egress MEPs on the request's working or protecting port and VLAN. It then fills in mdname and
 * maname on each row that remains. handleMessage runs these steps in order. Conversion sets
 * outputData, and filterOutputData trims it using the first row of inputData.
 * getQueryMDMANameOperation builds one batch of MD and MA name queries from the kept rows, and
 * TEOAMUtils returns the id-to-name map used to set the names.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.elps;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.TEOAMUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEELPSQueryOAMResBean extends TENEExplorerBean
{
    /**
     * filterOutputData keeps a row only when its type equals MP_TYPE_MEP and its direction equals
     * MP_DIRECTION_EGRESS.
     */
    private static final String MP_TYPE_MEP = "1";
    
    private static final String MP_DIRECTION_EGRESS = "2";
    
    private static final int VCTRUNK = 32768;
    
    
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
        
        outputData = TEDataConverter.convertToDatainterface(neid,
                                                            subfunc,
                                                            operationList,
                                                            filterErrorCodeList);
        
        // Filtering comes before the name query, so the ids of rows that will be dropped are never
        // put into it.
        outputData = filterOutputData();
        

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
            
            // Each kept row's mdid and maid are resolved through mdmaNameMap into mdname and
            // maname. Either param is first added with an empty value when the row lacks it.
            mdid = row.getParam("mdid").getValue();
            param = row.getParam("mdname");
            if (null == param)
            {
                param = new Param("mdname", "");
                row.addParam(param);
            }
            param.setValue(TEOAMUtils.getMdNameFromMap(mdmaNameMap, mdid));
            
            maid = row.getParam("maid").getValue();
            param = row.getParam("maname");
            if (null == param)
            {
                param = new Param("maname", "");
                row.addParam(param);
            }
            param.setValue(TEOAMUtils.getMaNameFromMap(mdmaNameMap, maid));
            
        }
        
    }
    
    /**
     * Reads the working and protecting port and VLAN from the first row of inputData and removes
     * every error-free row that fails the test, while rows with errors stay. outputData is edited
     * in place and the same object is returned.
     */
    private Datainterface filterOutputData()
    {
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        RowParams row = null;

        int wportid = Integer.parseInt(inputRow.getParam("wportid")
                .getValue());
        int wvlanid = Integer.parseInt(inputRow.getParam("wvlanid")
                .getValue());
        int pportid = Integer.parseInt(inputRow.getParam("pportid")
                .getValue());
        int pvlanid = Integer.parseInt(inputRow.getParam("pvlanid")
                .getValue());


        // The loop runs from the last index down because removeRowParams(i) shifts the later rows;
        // going backward means each index not yet visited still points at the same row.
        for (int i = bussiness.getRowParamsCount() - 1; i >= 0; i--)
        {
            row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() > 0)
            {
                continue;
            }

            // if egress MEP and (port, vlan) in (work port/vlan, protect port/vlan)
            // go on
            // else remove
            if (!MP_TYPE_MEP.equals(row.getParam("type")
                    .getValue())
                    || !MP_DIRECTION_EGRESS.equals(row
                            .getParam("direction").getValue())
                    || (!((wportid == Integer.parseInt(row.getParam(
                            "port").getValue())) && (wvlanid == Integer
                            .parseInt(row.getParam("vlanid")
                                    .getValue()))) && !((pportid == Integer
                            .parseInt(row.getParam("port")
                                    .getValue())) && (pvlanid == Integer
                            .parseInt(row.getParam("vlanid")
                                    .getValue())))))
            {

                // Example with work port 3/VLAN 100 and protect port 4/VLAN 200: an egress MEP on
                // port 3, VLAN 100 is kept, while one on port 3, VLAN 200 matches neither pair and
                // is removed. A row whose type is not "1" or whose direction is not "2" is also
                // removed.
                bussiness.removeRowParams(i);
            }

        }
        
        return outputData;
    }
    
    /**
     * Collects MD and MA ids into sets from the error-free rows, skipping an empty mdid or maid so
     * parseInt never gets an empty string. slotid keeps the value from the last error-free row,
     * and all operations use it.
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
            
            slotid = Integer.parseInt(row.getParam("slotid")
                    .getValue());
            
            if (!"".equals(row.getParam("mdid").getValue()))
            {
                mdIdList.add(Integer.parseInt(row.getParam("mdid")
                        .getValue()));
            }
            if (!"".equals(row.getParam("maid").getValue()))
            {
                maIdList.add(Integer.parseInt(row.getParam("maid")
                        .getValue()));
            }
        }
        
        // The MA operations are appended to the MD operations list, and the combined list goes to
        // queryMDMAId2NameMap.
        List<Operation> queryMdMaList = TEOAMUtils.getQuryMDNameOperation(neid,
                                                                          slotid,
                                                                          mdIdList);
        
        queryMdMaList.addAll(TEOAMUtils.getQuryMANameOperation(neid,
                                                               slotid,
                                                               maIdList));
        
        return queryMdMaList;
    }
    /**
     * 返回过滤掉的错误码列表
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call and holds one Integer element, 38662.
        ArrayList errorList = new ArrayList();
        errorList.add(38662);
        return errorList;
    }
    
    /**
     * 不需要记录操作日志.
     * @return 是否需要记录
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
   
}
