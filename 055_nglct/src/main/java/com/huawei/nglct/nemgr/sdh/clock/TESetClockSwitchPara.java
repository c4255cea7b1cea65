/*
 * Builds the operation-log text for clock switch parameters from the first request row only,
 * reading the inherited neid and inputData fields, and writes it through the shared operation-log
 * utility.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * 功能说明：切换参数配置,在TENEExplorerBean基础上，修改方法的写操作日志方法，根据Datainterface中
 *          的参数拼写出操作数据
 * </p>
 */
public class TESetClockSwitchPara extends TENEExplorerBean {
    
    /**
     * <p> 功能说明：写切换参数配置的操作日志</p>
     * @param neid
     *          网元ID
     * @param subfunc
     *          操作功能Bean
     * @param inputData
     *          操作传入数据结构
     * @param user
     *          用户名
     * @param ipAddress
     *          IP地址
     * @param outputData
     *          操作执行结果
     */
    @Override
    public void writeLog(int neid,SubFunc subfunc,Datainterface inputData,
            String user,String ipAddress,Datainterface outputData){
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        String des="";
        TEResourceUtil resourceUtil=TEClockUtility.getResourceUtil(neid);
        RowParams rowParams=null;
        
        rowParams=inputData.getBussinessParams().getRowParams(0);
        // A clockstyle of 0 is logged with the 'auto' text and any other value with 'noauto'; a
        // missing or non-numeric clockstyle stops the text from being built.
        int datastyle=Integer.parseInt(rowParams.getParam("clockstyle").getValue());
        if(datastyle==0){
        	des+=resourceUtil.getString("auto")+",";
        }else{
        	des+=resourceUtil.getString("noauto")+",";
        }
        // waittime is copied as entered between the resumetime and minute texts, e.g. '5' gives
        // '<resumetime>5<minute>'.
        des+=resourceUtil.getString("resumetime")+rowParams.getParam("waittime").getValue()+resourceUtil.getString("minute");
        return des;
    }
}
