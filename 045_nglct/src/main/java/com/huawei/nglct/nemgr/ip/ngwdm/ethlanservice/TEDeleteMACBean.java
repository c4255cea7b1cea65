/*
 * Removes each VLAN and MAC pair whose delete command succeeded from TEMACAddressCache, then hands
 * the results to the parent handler with the filtered error codes. The cache key joins neid,
 * slotid, vbid and filterCondition of input row 0 with underscores, and a second key adds pageNum;
 * both keys go to delCahce for every removed pair.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEDeleteMACBean extends TECommonWriteLogBean {

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        String filterCondition =  rowParams.getParam("filterCondition").getValue();
        String vbid = rowParams.getParam("vbid").getValue();
        String slotid = rowParams.getParam("slotid").getValue();
        String pageNum = rowParams.getParam("pageNum").getValue();
        
        
       String key = neid + "_" + slotid + "_" + vbid + "_" + filterCondition;
       String keyPageNum = key + "_" + pageNum;
       
       Operation oper = null;
       Input input = null;
       int len = operationList.size();
       for(int i=0;i<len;i++)
       {
           oper = (Operation)operationList.get(i);
           // A command counts as done only if it has an output with a fault whose code parses to
           // 0; the count checks keep commands without outputs or faults from being indexed.
           if(oper.getOutputCount() > 0 && oper.getOutput(0).getFaultCount() > 0 && 0 == Integer.parseInt(oper.getOutput(0).getFault(0).getCode()))
           {
               input =  oper.getInput();
               String vlanid =  input.getPartValue("vlanid");
               String macaddress = input.getPartValue("macaddress");
               // 从缓存中移除删除成功的MAC地址及对应的VLANID
               TEMACAddressCache.getInstance().delCahce(key, keyPageNum, vlanid, macaddress);
           }
       }
       // 调用父类的函数
       super.handleMessage(neid, operationList, subfunc,getFilterErrorCodeList());
      
    }
        
  
}
