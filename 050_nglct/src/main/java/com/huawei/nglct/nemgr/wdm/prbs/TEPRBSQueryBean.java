/*
 * Queries the NE for PRBS test results on one port and merges them into the TEPRBSData cached
 * under that port's key, which TEPRBSDrawPic later renders. It plugs into TENEExplorerBean through
 * overrides: getOperation builds the request, handleMessage parses the replies, and writeLog
 * records the operation with a slot and port description. handleMessage sets up or refreshes the
 * cached test header from the first reply record. It then adds one sample per record and stops at
 * the first non-zero fault code.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 查询历史结果后返回给客户端处理bean 检查参数； 调用公共处理方法； 获取远端接口协议xml文件；
 * 远端接口调用； 查询结果存入内存。
 *  <Pre>
 * 
 * BA 类： 3PRBS测试查询bean
 *  </Pre>
 */
public class TEPRBSQueryBean extends TENEExplorerBean
{
    

    /**
     * Hands the slot and port description to the static setOperaStr, then delegates the log write.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {

        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress,
                outputData);
    }

    private String getOperaStr()
    {
       
          // Loads the same localized prbsres_<language>.ini file as the chart, here for its "slot"
          // and "port" labels.
          StringBuffer filePath = new StringBuffer();
          filePath.append("ngwdm").append(File.separator).append("res").append(File.separator).append("prbs").append(File.separator);
          
          filePath.append("prbsres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
          
          // neid and inputData in this method are members inherited from TENEExplorerBean, not the
          // writeLog parameters.
          TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
                  filePath);



         String des = "";
         // Only the first business row is read; its slotid and portid must be numeric or parseInt
         // throws.
         RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
         Param para = rowpara.getParam("slotid");              
         int slotid = Integer.parseInt(para.getValue());

         para = rowpara.getParam("portid");  
         int portid = Integer.parseInt(para.getValue());                      

         // Yields "<slot label><subrack>-<slot>,<port label><portid>"; for example, subrack 1,
         // slot 3 and port 2 give "<slot label>1-3,<port label>2".
         des += resourceUtil.getString("slot") + TEBoardUtil.getSubrackNameFromSlot( neid,slotid) + "-" + TEBoardUtil.getSlotIDFromSlot( neid,slotid)+ "," +
         		resourceUtil.getString("port") + portid;               

         return des;

    }
   
    

    /**
     * <PRE>
     * 获取公共指令集。
     * </PRE>
     * 
     * @param neid
     *            网元Id
     * @param subFunc
     *            业务方法
     * @param inputData
     *            业务输入数据结构
     * @param memeryData
     *            memeryData
     * @return Operation 数组
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // The converted query and the NE date-time operation are kept in the inherited
        // operationList and returned; handleMessage reads only index 0 of that list.
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid,
                TEDataConverter.convertToOperation(subFunc, inputData, neid));
        return operationList;
    }

    /**
     * <PRE>
     * 远端调用处理。
     * </PRE>
     * 
     * @param neid
     *            网元id
     * @param operationList
     *            公共指令list
     * @param subfunc
     *            业务自述
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        // Only the first operation is parsed; each of its outputs is one reply record, handled in
        // array order.
        Operation operation = (Operation) operationList.get(0);
       
        Output[] outputArr = operation.getOutput();
     
        TEPRBSData testdata = null;  
        
        String hashvalue = "";
        
        int firstpoint = 0;
        
        int len = outputArr.length;
        for (int j = 0; j < len; j++) // 逐条获取结果
        { 
            Output output = outputArr[j];      
       
            // A record's status is the code of its first fault; new Integer throws
            // NumberFormatException on non-numeric text.
            int retCode = new Integer(output.getFault()[0].getCode());
            // Ends processing at once: later records are left unread, but samples earlier records
            // added stay in the cache.
            if (retCode == 38662)
            {
                // 该错误码按成功处理，直接返回
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 0));
                return;
            }
            else if (retCode != 0)
            {
                // Any other non-zero code reports that error and ends processing, again keeping
                // the earlier records' samples.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, retCode));
                return;
            }
            else // 0，结果正常
            {
                // Only the first record carries the header: slot, port, path, test status, time
                // unit, start time and period count.
                if( j == 0 )
                {
                	//第一条：获取起始时间
                	int slotid = Integer.parseInt(output.getPart("slotid")
                	                              .getValue());
                	int portid = Integer.parseInt(output.getPart("portid")
                	                              .getValue());  
                	int path = Integer.parseInt(output.getPart("path").getValue());
                	hashvalue = TEPRBSUtility.getPortName(neid, slotid,
                			portid,path);
                	
                	
                	int teststatus = Integer.parseInt(output.getPart("testStatus").getValue());
                	
                	testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
                	            
                	// Status 0 with nothing cached means there is nothing to show; this returns
                	// without setting any error message.
                	if( teststatus == 0 && null == testdata)
                	{
                		//当前没有正在执行的测试，并且历史测试不存在，直接返回
                		return;
                	}
                	
                    // A running test with no cached data gets a fresh TEPRBSData with direction
                    // fixed at 1.
                    if (testdata == null)
                    {   
                    	//正在执行，但是缓存没有数据	
                        testdata = new TEPRBSData();                        
                        testdata.setSlotid(slotid);
                        testdata.setPortid(portid);
                        testdata.setPath(path);
                        testdata.setDirection(1);                            

                    }
               	
                	long historyStartTime = testdata.getStartTime();   
                	
                	int timeunit = Integer.parseInt(output.getPart("timeWay").getValue());
                	
                	testdata.setTimeUnit(timeunit);
                	
                	// The NE id is only set from the argument when the reply has no neid part.
                	if(output.getPart("neid")== null)
                	{
                		testdata.setNeid(neid);                      
                	}
                	
                	// A cached start time of 0 marks data not yet started, and only then is the
                	// NE's startTime used; otherwise the cached value is written back, so repeated
                	// queries keep the first origin.
                	Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("startTime").getValue());
                	
                	//第一次,设置新的时间，否则,前置已经设置，不需要再设置
                	if(historyStartTime == 0)
                	{
                		//第一次                		
                		testdata.setStartTime(startTime.getTimeInMillis());
                	}
                	else
                	{		
                		testdata.setStartTime(historyStartTime);
                	}	
                	
                	int testtime = Integer.parseInt(output.getPart("totalPeriodNum").getValue());
                	
                	testdata.setTesttime(testtime);
                	
                	// init is called only after the time unit, start time and test time are set on
                	// the object.
                	testdata.init();
                	
                	// Stored again under the same key on every query, so the cache refers to this
                	// object.
                	TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
                
                }  
                
                //对于值为-1的途径值，意味着没取到，对于错误率来说应该做0处理
                
                firstpoint = Integer.parseInt(output.getPart("periodNumTested").getValue());
                
                Part p = output.getPart("errCodeNum");
                
                String value = p.getValue();
                
                // errCodeNum must be numeric; Long.parseLong throws otherwise.
                long errnum = Long.parseLong(value);
  
                
                p = output.getPart("prbsLos");
                
                long prbslosNum = 0;

                // prbsLos is optional: a missing part or an empty value counts as no loss (0).
                if(null != p && !p.getValue().equals(""))
                {
                	prbslosNum = Long.parseLong(p.getValue());
                }
                
                if( errnum < 0)
                {
                	//对于错误率,结果做0处理
                	errnum = 0;
                }
                
                if(testdata != null)
                {
                	// Each record adds its periodNumTested index, its error count and its loss
                	// count as one sample.
                	testdata.addQueryResult(errnum, firstpoint, prbslosNum);
                }
    
            }
           
        }
        // Reached only when every record returned code 0; reports success.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0)); 
        
    }
}
