/*
 * Answers queries for Ethernet test state and counters on a board's VCTRUNK ports, either from the
 * device or from the notice cache in TEEtherTestReport. performBussinessProcess first validates
 * the report flag, and "true" returns cached rows for the ports listed in needReport. Otherwise
 * convertToOperation builds one test-enable and one test-count query per supported port,
 * sendMessage sends them, and handleMessage converts the replies and rewrites port ids for
 * display. A successful send also registers the notice listener, so later report queries have rows
 * to read. The inherited neid, subfunc and inputData fields are set first because the helper
 * methods read them.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEQueryEtherTest extends TECommonWriteLogBean
{
    private static final int NSCMD_ETHN_GET_TESTEN = 29104; 
    private static final int NSCMD_ETHN_GET_TESTCOUNT = 29105; 
    /**
     * Offset that separates VCTRUNK port ids from plain port ids; handleMessage subtracts it to
     * get the trunk number.
     */
    private static final int VCTRUNK = 32768;
    /**
     * handleMessage replaces a portid equal to this value with an empty string.
     */
    private static final String INVAILEDNUM ="65535";
    /**
     * Parsed to an Integer in getFilterErrorCodeList and handed to the converter as the only code
     * in its filter list.
     */
    private static final String CFGGETISNULL ="38662";
    
    /**
     * Slot of the current request, overwritten by each call and -1 until the first one.
     */
    int slotID = -1;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            // Only the first input row is read. A missing or non-numeric slotid throws, and the
            // outer catch then returns null.
            Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                    "slotid");
            slotID = Integer.parseInt(slotidParam.getValue());
            //返回上报数据
            TEEtherTestReport ethTestReport = TEEtherTestReport.getInstance();
            
            Param reportParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                    "report");
            String reportStyle = "";
            // A missing report parameter leaves reportStyle empty, which fails validation, so
            // callers must always send report.
            if (reportParam != null && reportParam.getValue() != null)
            {
                reportStyle = reportParam.getValue();
            }

            if (!valiedateIsOk(reportStyle))
            {
                TELogFactory.getNormalLogger().error("TEQueryEtherTest input param  is invalid !");
                return new Datainterface();
            }
            // Report mode never contacts the device. It returns whatever notices have been cached
            // since the listener was registered, and this class registers it only after a
            // successful normal query.
            if ((null != reportParam) && ("true".equals(reportParam.getValue())))
            {
                List<RowParams> list = TEEtherTestReport.getInstance().getReportData(neid,slotID);

                return reportData(list);
            }

            outputData = new Datainterface();
            // Stored in the inherited operationList field before sendMessage is called with only
            // neid, and the same list is later passed to handleMessage.
            operationList = convertToOperation(subFunc, inputData);

            int result = sendMessage(neid);

            // Zero means the send succeeded. Any other value is mapped to an error message and no
            // conversion runs.
            if (0 == result)
            {
                // 判断是否还已经注册注册
                if (!ethTestReport.hasRegisterd())
                {
                    // Registration runs only while hasRegisterd is false, so it uses the neid of
                    // the first successful query.
                    ethTestReport.register(neid);
                }

                // 获取需要过筛选的错误码列表
                ArrayList filterErrorCodeList = getFilterErrorCodeList();

                // 对结果的处理
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);

            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 根据界面匹配日志配置
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        }
        catch (Exception e)
        {
            // Any exception, including a non-numeric slotid or boardType, ends the call with null
            // rather than with an error Datainterface.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;

    }
    
    /**
     * 
     *<b>功能描述:</b> 按需要上报的端口筛选缓存的上报数据<br>
     * @param reportList
     * @return
     */
    private Datainterface reportData(List<RowParams> reportList)
    {
        // needReport is a comma-separated list of raw port ids, for example "32769,32770",
        // compared as strings with the cached portid values. A missing needReport throws.
        Param portParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "needReport");
        String ports = portParam.getValue();
        String[] portArray = ports.split(",");

        String tempPort = "";

        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        if (reportList != null)
        {
            // Walks the cache from the last row to the first, so the newest rows are returned
            // first, and each row is cloned before it is added to the result.
            for (int len = reportList.size() - 1; len >= 0; len--)
            {
                tempPort = reportList.get(len).getParam("portid").getValue();
                RowParams rowparams = (RowParams) reportList.get(len).clone();

                int portlen = portArray.length;
                for (int i = 0; i < portlen; i++)
                {
                    // A row is added once for each matching entry, so a port listed twice in
                    // needReport is returned twice.
                    if (tempPort.equals(portArray[i]))
                    {
                        bussinessParams.addRowParams(rowparams);
                    }
                }
            }
        }

        return returnReportData;
    }
    
	private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData) {
		
		ArrayList operationList = new ArrayList();
        Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "boardType");
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "slotid");
        int boardType = Integer.parseInt(boardTypeParam.getValue());
        // The port list comes from the configuration manager for this slot and board type. If it
        // is empty, no operations are built.
        ArrayList supportVCTRUNKPort = TEConfigurationDataMgr.getInstance().getETHVCTrunkPort(neid, Integer.valueOf(slotidParam.getValue()).intValue(), boardType);
        
        Operation  oper = null;
        Input input = null;
        Part part = null;
        int len = supportVCTRUNKPort.size();
        // Each port gets two operations in a fixed order, test enable and then test count, so
        // three ports give six operations.
        for(int i=0; i<len; i++)
        {
            // 查询测试使能
        	oper = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_TESTEN);
        	input = oper.getInput();
            part = input.getPart("slotid");
            part.setValue(slotidParam.getValue());
            part = input.getPart("portid");
            part.setValue("" + supportVCTRUNKPort.get(i));
            operationList.add(oper);

            // 查询counter
        	oper = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_TESTCOUNT);
        	input = oper.getInput();
            part = input.getPart("slotid");
            part.setValue(slotidParam.getValue());
            part = input.getPart("portid");
            part.setValue("" + supportVCTRUNKPort.get(i));
            operationList.add(oper);
        }
		return operationList;
	
	}
	
	/**
	 * {@inheritDoc}
	 */
    @Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		
		 // The converted result replaces outputData. If it is null, outputData stays null and the
		 // port rewrite is skipped.
		 outputData = TEDataConverter.convertToDatainterface(
				neid,
				subfunc,
				operationList,
				filterErrorCodeList);
    	 if (null == outputData)
         {
             return;
         }
    	
    	  RowParams rowParams = null;
          String portid = null;
          // Rows that have parameters get their portid rewritten for display: 65535 becomes empty,
          // 32771 becomes VCTRUNK3, and 5 becomes PORT5. Rows without parameters are skipped.
          for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
          {
              rowParams = outputData.getBussinessParams().getRowParams(i);
              if (0 != rowParams.getParamCount())// 转换为PORTxx格式
              {
                  portid = rowParams.getParam("portid").getValue();
                  if (portid.equals(INVAILEDNUM))
                  {
                      portid = "" ;
                  }
                  else
                  {
                      if(Integer.parseInt(portid) > VCTRUNK)
                      {
                          portid = "VCTRUNK" + (Integer.parseInt(portid) - VCTRUNK);
                      }
                      else
                      {
                          portid = "PORT" + portid;
                      }
                  }
                  rowParams.getParam("portid").setValue(portid);
              }
          }
    }
	

   @Override
   public ArrayList getFilterErrorCodeList()
   {
       ArrayList codeList = new ArrayList();
       
       // 过滤查询结果为空的错误码
       codeList.add(Integer.valueOf(CFGGETISNULL));
       
       return codeList;
   }
   
   /**
    * 单例日志
    */
   protected boolean isSingletonLog()
   {
       return true;
   }

    /**
     * 
     * 获取日志详情：槽位对应的单板名称
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        String detailDes = "";
        
        // Only the first row is used. An empty array, or a first row without slotid, gives an
        // empty description.
        if (rParamsArr.length > 0 && null != rParamsArr[0].getParam("slotid"))
        {
            int slotid = Integer.parseInt(rParamsArr[0].getParam("slotid").getValue());
            detailDes = TEBoardUtil.getShelfBoardName(neid, slotid);
        }
        return detailDes;
    }
    
    /**
     * 
     *<b>功能描述:</b> 校验上报方式参数是否合法<br>
     * @param reportStyle
     * @return
     */
    public boolean valiedateIsOk(String reportStyle)
    {
        // The two values are matched differently. Only lowercase true is accepted, while false
        // matches in any case, so FALSE takes the device query path.
        return reportStyle.equals("true") || reportStyle.equalsIgnoreCase("false");
    }
}
