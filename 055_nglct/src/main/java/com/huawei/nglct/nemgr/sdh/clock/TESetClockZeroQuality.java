/*
 * Builds the operation-log text for zero clock quality settings and writes it through the shared
 * operation-log utility; getOperaStr reads the inherited neid and inputData fields.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * 功能说明：零时钟质量配置,在TENEExplorerBean基础上，修改方法的写操作日志方法，根据Datainterface中
 *          的参数拼写出操作数据
 * </p>
 */
public class TESetClockZeroQuality extends TENEExplorerBean {
    
    /**
     * <p> 功能说明：写零时钟质量配置的操作日志</p>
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
        RowParams[] rowParamsArr=inputData.getBussinessParams().getRowParams();
        int len=rowParamsArr.length;
        // Every row adds '<clockzeroquality>:<quality text>' with no clock name or separator, so
        // several rows run together.
        for(int i=0;i<len;i++){
            Param para=rowParamsArr[i].getParam("clockquality");
            int clockquality=new Integer(para.getValue()).intValue();
            // The text is looked up under 's1quality' plus the number, e.g. clockquality 2 uses
            // key 's1quality2'; a non-numeric value throws before the lookup.
            des+=resourceUtil.getString("clockzeroquality")+
            ":"+resourceUtil.getString("s1quality"+clockquality);
        }
        return des;
    }
    
}
