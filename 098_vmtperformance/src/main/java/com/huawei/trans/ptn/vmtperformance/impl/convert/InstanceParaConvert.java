/*
 * Turns one instance query into current-performance records: InstanceExpand expands it into
 * concrete instances, InstanceConvert.encode gives each its performance-data records, and each
 * record is wrapped as PfmCurrentData. A query that expands to nothing, such as one with
 * non-positive neID, gives an empty list.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;

import java.util.ArrayList;
import java.util.List;

/**
 * PfmPara Convert.
 *
 */
public class InstanceParaConvert {

    /**
     * encode.
     *
     * @param para para.
     * @return List
     */
    public static List<PerformData> encode(InstancePara para) {

        List<InstancePara> objs = new ArrayList<>();
        InstanceExpand.expandInsPara(para, objs);

        // Capacity is only a starting size, since each instance can yield several records or none.
        List<PerformData> datas = new ArrayList<>(objs.size());
        for (InstancePara obj : objs) {
            List<PerformData> tmpList = InstanceConvert.encode(obj);
            for (PerformData data : tmpList) {
                datas.add(new PfmCurrentData(data));
            }
        }
        return datas;
    }
}
