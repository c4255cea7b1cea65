/*
 * Converts clock protection switch settings into per-board switch rows keyed by alarm id, sends
 * them and logs the change. performBussinessProcess keeps the original request in oldinput and
 * builds newinput with two rows per input row. It turns those rows into an operation list, adapts
 * the list for a board-level SET, sends it, and then either handles the reply or records an error.
 * When an operation log is needed, writeLog is called, and getOperaStr describes the aisswitch and
 * b2eswitch settings from oldinput, which is already set by then.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * 功能说明：切换控制设置,在TENEExplorerBean基础上，修改方法的写操作日志方法，根据Datainterface中
 *          的参数拼写出操作数据
 * </p>
 */
public class TESetClockSwitchConBean extends TENEExplorerBean {
    /**
     * Converted request holding the alarm-keyed rows, built fresh on each call.
     */
    private Datainterface newinput=null;
    /**
     * Original request read by getOperaStr; set at the start of performBussinessProcess so it is
     * ready before writeLog runs.
     */
    private Datainterface oldinput=null;
    /**
     * <p> 功能说明：写时钟保护切换控制的操作日志</p>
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

    /**
     * Each row gives '<clockname> <aisswitch label>:<yes|no>,<b2eswitch label>:<yes|no>', with no
     * separator between rows; 0 maps to 'no' and any other number to 'yes'.
     */
    private String getOperaStr() {
        StringBuffer des=new StringBuffer("");
        TEResourceUtil resourceUtil=TEClockUtility.getResourceUtil(neid);
        RowParams[] rowParamsArr=oldinput.getBussinessParams().getRowParams();
        int len=rowParamsArr.length;
        for(int i=0;i<len;i++){
            Param para=rowParamsArr[i].getParam("slotno");
            para=rowParamsArr[i].getParam("partno");
            String clockname=rowParamsArr[i].getParam("clockname").getValue();
        	para=rowParamsArr[i].getParam("aisswitch");
        	// clockname, aisswitch and b2eswitch must all exist and both switches must be numeric,
        	// or the log text cannot be built.
        	int aisswitch=new Integer(para.getValue()).intValue();
        	String aisswitchStr="";
        	if(0==aisswitch){
        		aisswitchStr=resourceUtil.getString("no");
        	}else{
        		aisswitchStr=resourceUtil.getString("yes");
        	}
        	para=rowParamsArr[i].getParam("b2eswitch");
        	int b2eswitch=new Integer(para.getValue()).intValue();
        	String b2eswitchStr="";
        	if(0==b2eswitch){
        		b2eswitchStr=resourceUtil.getString("no");
        	}else{
        		b2eswitchStr=resourceUtil.getString("yes");
        	}
        	des.append(clockname);
        	des.append(" ");
        	des.append(resourceUtil.getString("aisswitch"));
        	des.append(":");
        	des.append(aisswitchStr);
        	des.append(",");
        	
        	des.append(resourceUtil.getString("b2eswitch"));
        	des.append(":");
        	des.append(b2eswitchStr);

        }
        return des.toString();
    }

     
    /**
     * <p>
     * <功能如下:
     * 将时钟保护倒换开关的设置转换为按告警ID(33、35)下发的单板倒换开关设置
     *</p>
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return 操作执行结果
     */
   @Override
   public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,
           Datainterface memeryData, String user,String ipAddress)
   {
       // Set first so the writeLog call near the end can describe the original settings.
       oldinput=inputData;
       newinput=new Datainterface();
       BussinessParams businessParam=new BussinessParams();
       newinput.setBussinessParams(businessParam);
       RowParams[] rowParamsArr=inputData.getBussinessParams().getRowParams();
       int len=rowParamsArr.length;
       // Each input row becomes two rows with the same slot, part and sub-board: alarm id 33
       // carries aisswitch and alarm id 35 carries b2eswitch, so N input rows give 2N rows.
       for(int i=0;i<len;i++){
    	   RowParams rowpara=new RowParams();
    	   rowpara.addParam(rowParamsArr[i].getParam("slotno"));
    	   rowpara.addParam(rowParamsArr[i].getParam("partno"));
    	   rowpara.addParam(rowParamsArr[i].getParam("subboardno"));
    	   rowpara.addParam("alarmid", "33");
    	   rowpara.addParam("isswitch", 
    	           rowParamsArr[i].getParam("aisswitch").getValue());//0 no other yes
    	   businessParam.addRowParams(rowpara);
    	   rowpara=new RowParams();
    	   rowpara.addParam(rowParamsArr[i].getParam("slotno"));
    	   rowpara.addParam(rowParamsArr[i].getParam("partno"));
    	   rowpara.addParam(rowParamsArr[i].getParam("subboardno"));
    	   rowpara.addParam("alarmid", "35");
    	   rowpara.addParam("isswitch", 
    	           rowParamsArr[i].getParam("b2eswitch").getValue());//0 no other yes
    	   businessParam.addRowParams(rowpara);
       }
       // The operation list is built from newinput, not from the caller's rows, and is then
       // rewritten for a board-level SET before being sent.
       operationList = getOperation(neid,subFunc,newinput,memeryData);
       operationList = com.huawei.nglct.nemgr.sdh.clock_v2r8c01.TEQueryClockSwitchConBean.changeQXCmdForBoard("SET",
               operationList, neid);
       // A result of 0 lets handleMessage process the reply; any other code is turned into an
       // error message on outputData.
       int result = sendMessage(neid);
       if(result==0){
           handleMessage(neid,operationList,subFunc);
       }else{
           outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
       }
       // The log is written with the original inputData after the reply or error is known, and
       // outputData is returned in both cases.
       if(isNeedOperationlog()){
           writeLog(neid,subFunc,inputData,user,ipAddress,outputData);
        }
       return outputData;
   }

   
   
}
