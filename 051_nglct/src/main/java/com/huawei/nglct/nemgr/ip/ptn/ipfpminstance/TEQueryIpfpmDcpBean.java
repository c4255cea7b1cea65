/*
 * Sorts the rows of a DCP query result by ascending dcpinstanceno and turns each numeric mcpid
 * into its IP string form, then writes the reordered rows back into the same output. Rows that
 * carry errors are appended as they arrive and are neither converted nor placed by the sort.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipfpminstance;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

/**
 * ip fpm 查询dcp参数业务处理类
 *
 */
public class TEQueryIpfpmDcpBean extends TECommonWriteLogBean {
    
    /** 对查询数据进行排序
     */
    @Override
    protected void modifyOutputParams() {
        
        BussinessParams data = outputData.getBussinessParams();
        // The clone keeps whatever data holds besides its rows; the rows are cleared so the
        // ordered list can be rebuilt from scratch.
        BussinessParams data_new = (BussinessParams)data.clone();
        data_new.clearRowParams();
        // Holds the instance numbers of the rows placed so far, in sorted order, so findDCPIndex
        // can work out where the next row belongs.
        ArrayList<Long> dcpinstList = new ArrayList<Long>();
        RowParams row = null;
        int len = data.getRowParamsCount();
        for(int i=0; i< len; i++){
            row = data.getRowParams(i);
            if(row.getRowErrorsCount()>0){
                data_new.addRowParams(row);
                TELogFactory.getNormalLogger().info("outputData contains error");
                continue;
            }
            // ip 转字符串
            Param ipParam = row.getParam("mcpid");
            // An absent, null or empty mcpid is left as it is; any other value must parse as a
            // decimal long or parseLong throws.
            if(ipParam!=null && ipParam.getValue() != null && !ipParam.getValue().equals("")){
                long ip = Long.parseLong(ipParam.getValue());
                ipParam.setValue(IPAddressUtil.convertIPLongToStr(ip));
            }
            
            Param dcpinstParam = row.getParam("dcpinstanceno");
            long dcpInstanceNo = Long.parseLong(dcpinstParam.getValue());
            // Insertion sort: arrivals 5, 2, 5 give [5], then [2,5] (2 goes to 0), then [2,5,5]
            // (the second 5 goes to the end), so equal numbers keep their arrival order.
            int index = findDCPIndex(dcpInstanceNo, dcpinstList);
            dcpinstList.add(index, dcpInstanceNo);
            data_new.addRowParams(index, row);
        }
        // The original rows are replaced by the sorted list, so callers of outputData see the new
        // order.
        data.clearRowParams();
        data.setRowParams(data_new.getRowParamList());
    }
    
    /** 找到放置记录的位置(dcpinstanceno)
     */
    private int findDCPIndex(long dcpInstNo, ArrayList<Long> dcpinstList){
        // Defaults to the list size, so a number not smaller than any stored one goes last; the
        // first strictly larger entry sets the position, which puts ties after the existing ones.
        int index = dcpinstList.size();
        int size = dcpinstList.size();
        for(int i=0; i<size; i++){
            if(dcpInstNo < dcpinstList.get(i)){
                index = i;
                break;
            }
        }
        return index;
    }

}
