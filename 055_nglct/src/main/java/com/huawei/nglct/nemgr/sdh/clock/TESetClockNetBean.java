/*
 * Builds the operation-log text for a clock network synchronization setting from the request rows
 * and hands it to the shared operation-log utility. writeLog stores the text from getOperaStr and
 * then writes the entry with its own arguments. getOperaStr reads the inherited neid and inputData
 * fields, not the writeLog arguments, so those fields must hold the request being logged.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * 功能说明：时钟网同步设置,在TENEExplorerBean基础上，修改方法的写操作日志方法，根据Datainterface中
 *          的参数拼写出操作数据
 * </p>
 */
public class TESetClockNetBean extends TENEExplorerBean{
    
    /**
     * <p> 功能说明：写时钟网同步设置的操作日志</p>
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
     * Walks every request row and appends a network part when the row has a clockid and an SSM
     * part when it has an ssmmode, with no separator between rows; a row with neither adds
     * nothing, and no rows give an empty string.
     */
    private String getOperaStr() {
        String des="";
        TEResourceUtil resourceUtil=TEClockUtility.getResourceUtil(neid);
        RowParams[] rowParamsArr=inputData.getBussinessParams().getRowParams();
        int len=rowParamsArr.length;
        for(int i=0;i<len;i++){
            Param para=rowParamsArr[i].getParam("clockid");
		    // A row with a clockid must also carry clocknetno and clocknetid, since both are read
		    // and parsed without a null check; any non-numeric value throws NumberFormatException.
		    if(null!=para){
		    	int clockid=new Integer(para.getValue()).intValue();
		        String clockname=TEClockUtility.getClockSourceName(neid,clockid);
		        para=rowParamsArr[i].getParam("clocknetno");
		        int clocknetno=new Integer(para.getValue()).intValue();
		        para=rowParamsArr[i].getParam("clocknetid");
		        int clocknetid=new Integer(para.getValue()).intValue();
		        String clocksourceid="";
		        // A clocknetid of 0 is shown as the 'nothing' text and any other value as its
		        // number; e.g. clocknetno 1 with clocknetid 0 gives '<name>
		        // <textbelongnet>:1,<clockSource>:<nothing>'.
		        if(0==clocknetid){
		            clocksourceid=resourceUtil.getString("nothing");
		        }else{
		            clocksourceid=clocknetid+"";
		        }
		        des+=clockname+" "+resourceUtil.getString("textbelongnet")+":"+clocknetno+
		                ","+resourceUtil.getString("clockSource")+":"+clocksourceid;
		     }
		    para=rowParamsArr[i].getParam("ssmmode");
		    if(null!=para){
		        int ssmmode=new Integer(para.getValue()).intValue();
		        String ssmmodeStr="";
		        switch(ssmmode){
		          case 0:
		              ssmmodeStr=resourceUtil.getString("textstopprotect");
		              break;
		          case 1:
		              ssmmodeStr=resourceUtil.getString("textextprotect");
		              break;
		          case 2:
		              ssmmodeStr=resourceUtil.getString("textstdprotect");
		              break;
		          // Values outside 0 to 2 are only logged at info level and leave ssmmodeStr
		          // empty, so the label is still appended with nothing after the colon.
		          default:
		              TELogFactory.getNormalLogger().info("TESetClockNetBean.getOperaStr()"+
		                      " ssmmode:"+ssmmode+" not in case!");
		        }
		          des+=" "+ resourceUtil.getString("textppstate")+":"+ssmmodeStr;
		    }
		}
        return des;
    }
}
