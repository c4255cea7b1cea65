/*
 * Turns the clock priority screen's rows into the data sent on, and logs the change.
 * performBussinessProcess keeps the caller's rows in oldinput and builds a fresh newinput holding
 * one priority row, one external clock mode row and one S1 byte row per matching clock id, in that
 * order. It then passes newinput, not the original input, to the base class. getOperaStr reads
 * oldinput, so it depends on performBussinessProcess having run first on the same instance. Clock
 * ids 61441 and 61442 are the only ones given mode and S1 byte handling.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * 功能说明：同步设置,在TENEExplorerBean基础上，修改方法的写操作日志方法，做一点要求数据的修整
 * </p>
 */
public class TESetClockPriority extends TENEExplorerBean {
    /**
     * Converted request built by performBussinessProcess; the three handle methods append rows to
     * it, so it must exist before they run.
     */
    private Datainterface newinput=null;
    /**
     * Caller's original request, kept so getOperaStr can describe the user's choices; null until
     * performBussinessProcess has run.
     */
    private Datainterface oldinput=null;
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

    /**
     * For clock ids 61441 and 61442 only, lists the mode value as entered, plus the S1 byte value
     * when that mode is 0. It then adds the priority list label, followed by every row's clock
     * source name in input order, each with a trailing comma.
     */
    private String getOperaStr() {
        StringBuffer des=new StringBuffer("");
        TEResourceUtil resourceUtil=TEClockUtility.getResourceUtil(neid);
        // Reads oldinput, the caller's unconverted rows, because newinput no longer holds one row
        // per clock.
        RowParams[] rowParamsArr=oldinput.getBussinessParams().getRowParams();
        int len=rowParamsArr.length;
        for(int i=0;i<len;i++){
            Param para=rowParamsArr[i].getParam("clockid");
            // Every row must carry a numeric clockid, or the parse throws NumberFormatException.
            int id=new Integer(para.getValue()).intValue();
            if(id==61441){
                para=rowParamsArr[i].getParam("outclockmode");
                int mode=new Integer(para.getValue()).intValue();
                des.append(TEClockUtility.getClockSourceName(neid,id)).
                append(resourceUtil.getString("mode")).append(para.getValue()).append(",");
                // The mode is appended as its raw string, while the parsed int only decides
                // whether the S1 byte part follows; mode 0 is the only case with an S1 byte entry.
                if(mode==0){
                    para=rowParamsArr[i].getParam("s1byte");
                    des.append(TEClockUtility.getClockSourceName(neid,id))
                    .append(resourceUtil.getString("s1bytestate"))
                    .append(para.getValue()).append(",");
                }
                
            }else if(id==61442){
                para=rowParamsArr[i].getParam("outclockmode");
                int mode=new Integer(para.getValue()).intValue();
                des.append(TEClockUtility.getClockSourceName(neid,id))
                .append(resourceUtil.getString("mode")).append(para.getValue()).append(",");
                if(mode==0){
                    para=rowParamsArr[i].getParam("s1byte");
                    des.append(TEClockUtility.getClockSourceName(neid,id))
                    .append(resourceUtil.getString("s1bytestate"))
                    .append(para.getValue()).append(",");
                }
            }
        }
        // Names follow the same row order that handleclockid packs into clockdata, so this list
        // mirrors the priority order sent.
        des.append(resourceUtil.getString("clockpriortylist"));
        for(int i=0;i<len;i++){
            Param para=rowParamsArr[i].getParam("clockid");
            int id=new Integer(para.getValue()).intValue();
            des.append(TEClockUtility.getClockSourceName(neid,id)).append(",");
        }
        return des.toString();
    }
     

     /**
      * <p>功能：将界面参数转换为下发的数据：时钟优先级、外部时钟模式、s1字节
      *</p>
      */
   @Override
   public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,
           Datainterface memeryData, String user,String ipAddress)
   {
       // Stored before anything else because getOperaStr reads it when the log is written.
       oldinput=inputData;
       newinput=new Datainterface();
       BussinessParams businessParam=new BussinessParams();
       newinput.setBussinessParams(businessParam);
       // The call order fixes the row order in newinput: priority row first, then the mode row,
       // then the S1 byte rows.
       handleclockid(inputData);
       handleclockmode(inputData);
       handles1byte(inputData);
       // The base class processes newinput in place of inputData; memeryData, user and address
       // pass through unchanged.
       return super.performBussinessProcess(neid,subFunc,newinput,memeryData,user,ipAddress);
   }
      /**
       * <p>
       *<功能如下:对同步时钟设置中的外部时钟模式s1字节的转换
       *</p>
       * @param inputData
       */
   private void handles1byte(Datainterface inputData) {
       // Adds one row for each input row whose clockid is 61441 or 61442, so usually zero, one or
       // two rows, and more if an id repeats.
       RowParams[] rowParamsArr=inputData.getBussinessParams().getRowParams();
       int len=rowParamsArr.length;
       for(int i=0;i<len;i++){
           Param para=rowParamsArr[i].getParam("clockid");
           int id=new Integer(para.getValue()).intValue();
           if(id==61441||id==61442){
               RowParams rowpara=new RowParams();
               para=rowParamsArr[i].getParam("s1byte");
               // Parsing and re-stringing normalizes the value, e.g. an s1byte of '07' is sent as
               // '7'.
               int s1byte=new Integer(para.getValue()).intValue();
               rowpara.addParam("s1byte", s1byte+"");
               // Every added row takes clockslotno from the first input row, so all rows are
               // treated as sharing one slot.
               rowpara.addParam(rowParamsArr[0].getParam("clockslotno"));
               rowpara.addParam("extclockid", id+"");
               newinput.getBussinessParams().addRowParams(rowpara);
           }
       }
  }


   /**
    *
    * <功能如下:同步时钟设置中的外部时钟模式的转换
    *  参数:inputData
    */
   private void handleclockmode(Datainterface inputData) {
       // Both modes default to '0', so an external clock missing from the input is still sent with
       // mode 0; if an id appears more than once, the last row's mode wins.
       RowParams rowpara=new RowParams();
       rowpara.addParam("extclockmode1", "0");
       rowpara.addParam("extclockmode2", "0");
       RowParams[] rowParamsArr=inputData.getBussinessParams().getRowParams();
       int len=rowParamsArr.length;
       for(int i=0;i<len;i++){
           Param para=rowParamsArr[i].getParam("clockid");
           int id=new Integer(para.getValue()).intValue();
           if(id==61441){
               para=rowParamsArr[i].getParam("outclockmode");
               rowpara.getParam("extclockmode1").setValue(para.getValue());
           }else if(id==61442){
               para=rowParamsArr[i].getParam("outclockmode");
               rowpara.getParam("extclockmode2").setValue(para.getValue());
           }
       }
       if(rowpara.getParamCount()>0){
           // The mode row also takes its slot number from the first input row.
           rowpara.addParam(rowParamsArr[0].getParam("clockslotno"));
        newinput.getBussinessParams().addRowParams(rowpara);
       }
         
 }

   
   /**
    * <p>
    *<功能如下:
     对同步时钟设置中的同步时钟，外部时钟，本地时钟优先级转换
    *</p>
    * @param inputData
    */
   private void handleclockid(Datainterface inputData) {
       // Packs all rows into one row: clockslotno from the first row, clocknum as the row count,
       // and clockdata as the joined hex ids. An empty input fails on rowParamsArr[0].
       RowParams rowpara=new RowParams();
       RowParams[] rowParamsArr=inputData.getBussinessParams().getRowParams();
       int len=rowParamsArr.length;
       rowpara.addParam(rowParamsArr[0].getParam("clockslotno"));
       rowpara.addParam("clocknum",len+"");
       StringBuffer clockid=new StringBuffer();
       for(int i=0;i<len;i++){
           Param para=rowParamsArr[i].getParam("clockid");
           int id=new Integer(para.getValue()).intValue();
           // 槽位号不超过15时补一个前导0
           int slotid=(id>>8)&0xff;
           String addstr = "";
           if (slotid > 15) {
               addstr = "";
           } else {
               addstr = "0";
           }
           // Example: id 1025 is hex 401 with slot 4, so '0401' is appended; id 4097 is hex 1001
           // with slot 16, so '1001' is appended unpadded. Ids are joined with no separator.
           clockid.append(addstr).append(Integer.toHexString(id));
       }
       rowpara.addParam("clockdata", clockid.toString());
       newinput.getBussinessParams().addRowParams(rowpara);
   }
   
}
