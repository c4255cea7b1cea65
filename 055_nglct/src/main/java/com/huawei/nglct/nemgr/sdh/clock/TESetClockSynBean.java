/*
 * Builds the operation-log text for clock synchronization settings from the first request row and
 * writes it through the shared operation-log utility. Either setting may be absent, and
 * getOperaStr reads the inherited neid and inputData fields.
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
 * 功能说明：同步设置,在TENEExplorerBean基础上，修改方法的写操作日志方法，根据Datainterface中
 *          的参数拼写出操作数据
 * </p>
 */
public class TESetClockSynBean extends TENEExplorerBean {
    
    /**
     * <p> 功能说明：写时钟同步设置的操作日志</p>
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
        
        // Only the first row is described; any further rows are ignored.
        rowParams=inputData.getBussinessParams().getRowParams(0);
        // A datastyle of 0 gives the normalout text and any other value gives finalout, both after
        // the datastyle label.
        if(null!=rowParams.getParam("datastyle")){
	        int datastyle=Integer.parseInt(rowParams.getParam("datastyle").getValue());
	        if(datastyle==0){
	            des=resourceUtil.getString("datastyle")+" "+resourceUtil.getString("normalout");
	           
	        }else{
	            des=resourceUtil.getString("datastyle")+" "+resourceUtil.getString("finalout");
	        }
        }
        if(null!=rowParams.getParam("ctrlmode")){
	        int ctrlmode=Integer.parseInt(rowParams.getParam("ctrlmode").getValue());
	        // A ';' separates the two parts only when a datastyle part was written, so a lone
	        // ctrlmode has no leading separator and a row with neither setting gives an empty
	        // string.
	        if(!des.equals("")){
	            des+=';';
	        }
	        // A ctrlmode of 0 is shown as standalone and any other value as centralized.
	        if(ctrlmode==0){
	            des+=resourceUtil.getString("ctrlmode")+
	                    " "+resourceUtil.getString("standalone");
	           
	        }else{
	            des+=resourceUtil.getString("ctrlmode")+
	                    " "+resourceUtil.getString("centralized");
	            
	        }
        }
        return des;
    }
}
