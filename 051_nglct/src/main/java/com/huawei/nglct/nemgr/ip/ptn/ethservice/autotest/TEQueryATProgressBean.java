/*
 * Answers a progress query for one network element from the shared autotest cache. It builds one
 * row for each cached service, holding type "autotest", process, test type and service index, and
 * returns those rows with error code 0. When the element has no cache entry, the output carries no
 * business params but still reports success. Rows follow the Hashtable's iteration order, which is
 * not guaranteed to be stable.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/** 
 * 查询测试或者巡检的进度
 */
public class TEQueryATProgressBean extends TENEExplorerBean
{
    
    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subfunc, Datainterface inputData,
            Datainterface memData, String userLabel, String bindAddress)
    {
        // Stores the call arguments in the inherited fields before the output is built.
        this.neid = neId;
        this.subfunc = subfunc;
        this.inputData = inputData;
        // 新建OutPutData的数据结构，用于返回
        this.outputData = new Datainterface();
        // Null when nothing is cached for this element; it is then skipped and no rows are
        // returned.
        Hashtable<String,TEAutoTestData> testdatas = TEAutoTestCache.getInstance().getNECache(neId);
        if(testdatas !=null){
            Iterator<Map.Entry<String, TEAutoTestData> > iterator = testdatas.entrySet().iterator();
            BussinessParams bussiness = new BussinessParams();
            while(iterator.hasNext()){
                Map.Entry<String, TEAutoTestData> entry = iterator.next();         
                bussiness.addRowParams(convertTestDataParam(entry.getValue()));
            }
            outputData.setBussinessParams(bussiness);
        }
        // Error code 0 is set in every case, even when the cache had no data.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // 返回结果
        return outputData;
    }
    
    /**
     * Turns one cached TEAutoTestData into a row of string params; for example, process 1 and test
     * type 0 become "1" and "0".
     */
    public RowParams convertTestDataParam(TEAutoTestData testdata){
        RowParams row = new RowParams();
        row.addParam("type", "autotest");
        row.addParam("process", String.valueOf(testdata.getProcess()));
        row.addParam("testtype", String.valueOf(testdata.getTestType()));
        row.addParam("serviceIndex", String.valueOf(testdata.getServiceIndex()));
        return row;
    }
}
