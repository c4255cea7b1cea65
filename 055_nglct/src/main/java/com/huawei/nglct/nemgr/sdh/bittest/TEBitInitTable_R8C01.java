/*
 * Builds the table of bit-error test rows for one board slot, either one row per supported port
 * and path or a single row for a requested port and path. performBussinessProcess reads the slot,
 * decides which ports to list and how many paths each has, and asks TEBitTestCache for saved
 * results under a key made from the port name and path. A cache hit goes through getSaveData,
 * which first lets handledata refresh the progress and state; a miss goes through getBlankData,
 * which fills in defaults. The neid and slotid fields, and the per-query portNameMap, are shared
 * by the helpers, so performBussinessProcess must set them before any row is built.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.util.inf.GetSDHForV8Interface;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 作用: 查询单板各端口的误码测试信息
 */
public class TEBitInitTable_R8C01 extends TENEExplorerBean
{
	/**
	 * Set on each call to performBussinessProcess and read by getPortName, getBlankData and
	 * getSaveData, so those helpers only give correct results after that assignment.
	 */
	private int slotid = 0;
	
	/**
	 * Port names keyed as "neid-slotid-portNo", e.g. "12-3-5"; filled during one query and cleared
	 * just before performBussinessProcess returns normally, so names are not reused by the next
	 * query.
	 */
	private Map<String,String > portNameMap =	new HashMap<String, String>();
	/***
	 * 根据neid，slotid查询线路端口的误码率测试信息
	 * @param neid:    网元id
	 * @param subFunc  界面功能号  
	 * @param inputData 输入值（板卡槽位、flag(1:初始查询，其他:查询单个端口通道)、portid、pathid）
	 * @param memeryData 重用数据值
	 * @param user  用户名
	 * @param ipAddress 
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) 
	{
		// Stored in the inherited field so the helper methods look up the same NE as this query.
		this.neid = neid;
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
		Param para = rowpara.getParam("slotid");
		// Integer.parseInt throws NumberFormatException when the slot value is not a number.
		slotid = Integer.parseInt(para.getValue());
		TEBoard board=TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
		// With no board the result has empty business params plus the error message for code 0.
		if(null==board)//单板不存在时返回空结果
		{
			outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
            return outputData;
		}
		int boardtype=board.getBoardType();
		
		// Port numbers for the board type; on MSOTN boards, ports from the extension point may be
		// appended below, which also changes len.
		ArrayList portnolist=TEConfigurationDataMgr.getInstance().getBoardPortList(neid, boardtype);
		boolean isFisrtQuery=true;
		Param flagParam = rowpara.getParam("flag");
        // Only the exact value "1" selects the full table; a missing flag or any other value
        // selects the single port/path query.
        if (flagParam != null && "1".equals(flagParam.getValue()))
        {
        	isFisrtQuery = true;
        }else
        {
            isFisrtQuery = false;
        }
		
		outputData= new Datainterface();
		BussinessParams bussiness =new BussinessParams();
		
		if(isFisrtQuery)
		{
			// Only ports listed under this attribute are shown, unless the system is in V8 status.
			TEGenCfgAttribute gencfgAttr = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardtype).getAttrFromId("W32PORT_ATTR_PRBSTEST");
			Set<Integer> supportPortSet = new HashSet<Integer>();
			List<TEGenCfgPortAttribute> PortList =  gencfgAttr.getPortList();
			for (TEGenCfgPortAttribute cfgPortAttr : PortList)
            {
                supportPortSet.add(cfgPortAttr.getPort());
            }
			TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            // On dynamic port boards, only ports present in existPortList get rows.
            boolean isDynBD = mgr.isDynPortBoardType(neid, boardtype);
            ArrayList existPortList =TEQueryLogicPort.getLogicPortList(neid,slotid,boardtype);
           
			boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(board.getBoardType());
			List<Integer> vExistPortList = new ArrayList<Integer>();
			if(isMSOTNBoard)
			{
				// When no virtual ports of type 63210 exist, ports from GetSDHForV8Interface are
				// added to all three lists, so the later existence and virtual-port checks accept
				// them.
				vExistPortList = TEVirtualPortUtil.getExistVPortsByPortType(neid, slotid, 63210);
				if(vExistPortList == null || vExistPortList.isEmpty())
				{
					GetSDHForV8Interface getSDH = (GetSDHForV8Interface) ExtendPointServiceMgr.getInstance().getExtendPoitService(GetSDHForV8Interface.class);
					List<Integer> ports = getSDH.getSDHPort(neid, slotid);
					if(ports != null && !ports.isEmpty())
					{
						for(Integer port : ports)
						{
							vExistPortList.add(port);
							portnolist.add(port);
							existPortList.add(port);
						}
					}
				}
			}
			int len = portnolist.size();
			// The default path count is the attribute's port entries divided by the port count
			// using integer division, e.g. 8 entries over 4 ports gives 2 paths per port.
			int pathLen = gencfgAttr.getPortList().size()/len;
			
			//是否端口域动态板。
            boolean isPortDomainDynamic =  TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid,"TECMDCODE_GET_CPOBJINFO","CPATTR_PORT_DOAMIN_DYNAMIC");
            
            List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
            // Logical port names are preloaded into portNameMap, but only for keys not yet present
            // and non-null names, so later getPortName calls return these converted names.
            if(isPortDomainDynamic)
            { 
                         
                vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotid, board.getBoardType());
                for (TEPort port : vLogicPortInfoList)
                 {
                     String portName =port.getPortName();
                     String currentPortKey =new StringBuffer().append(neid).append("-").append(slotid).append("-").append(port.getPortNo()).toString();
                     
                     if(!portNameMap.containsKey(currentPortKey) &&  portName != null)
                     {
                   
                        portName = TEBitTestUtility.getPortName(neid,slotid,port.getPortNo(),portName);
                        portNameMap.put(currentPortKey,portName);
                     }
                 }
                
            }
            
			for(int i=0;i<len;i++)
			{
				int portid =(Integer) portnolist.get(i);
				//动态端口单板只处理存在的逻辑端口
				if(isDynBD&&!existPortList.contains(portid))
				{
					continue;
				}
				//V8平台支持误码测试
				if(TESysManagerBean.getInstance().isV8Status() || supportPortSet.contains(portid))
				{
				    // For port-domain-dynamic boards, MSOTN virtual ports take their VC4 count
				    // from the virtual SDH level. Other ports need logical info with domain type 1
				    // and take the VC4 count from the speed level; ports without logical info or
				    // with another domain type are skipped.
				    if(isPortDomainDynamic)
	                {
				        if(isMSOTNBoard && vExistPortList.contains(portid))
						{
					    	pathLen = TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neid, slotid, portid);
						}
						else
						{
							 TEPort vTEPort = TEPortModelConfigurationDataMgr.getTEPortFromList(vLogicPortInfoList,portid);
							 if(vTEPort == null)
							 {
								 continue;
							 }
							 if(vTEPort.getPortDomainType() == 1)
							 {
							     pathLen = TEVirtualPortUtil.convertLogicPortSpeedLevelToVC4Num(vTEPort.getLevel());
							 }
							 else
							 {
								 continue;
							 }
						}
				      
					 
					}
					else
					{
						 // On other MSOTN boards only virtual ports are listed, and each uses its
						 // VC4 count; non-MSOTN boards keep the default path count.
						 if(isMSOTNBoard)
							{
								if(vExistPortList.contains(portid))
								{
									pathLen = TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neid, slotid, portid);
								}
								else
								{
									continue;
								}
							}
					}
					RowParams rowdata =null;
					//1577类型单板按逻辑端口业务速率确定通道数
					if(TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid) == 1577){
						// getLogicalPortSpeed returns -1 on failure; the path loop below then runs
						// zero times (j=1 is not below 0), so the port gets no rows.
						pathLen = getLogicalPortSpeed(slotid,portid);
					}
					// A zero path count gives one row, using path -1 both in the cache key and in
					// the vc4 column.
					if( pathLen == 0 )
					{
						String hashvalue = TEBitTestUtility.getConvertPortName(getPortName(portid),-1);
						TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
						if(testdata == null)
						{
							rowdata = getBlankData(portid, -1);//返回空数据
						}
						else
						{
							rowdata = getSaveData(testdata, -1);//返回保存起来的缓存数据
						}
						bussiness.addRowParams(rowdata);
					}
				    else
				    {
					    // Paths are numbered from 1, e.g. pathLen 4 gives rows for paths 1 to 4,
					    // each looked up in the cache separately.
					    for(int j=1;j<pathLen+1;j++)
				        {
				        	String hashvalue = TEBitTestUtility.getConvertPortName(getPortName(portid),j);
				        	TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
				        	if(testdata == null)
				        	{
				        		rowdata = getBlankData(portid, j);//返回空数据
				        	}
				        	else
				        	{
				        		rowdata = getSaveData(testdata, j);//返回保存起来的缓存数据
				        	}
				        	bussiness.addRowParams(rowdata);
				        }
				    }
				}
			}
		}
		else
		{
			// Port 1 and path 1 are used when the request omits portid or pathid.
			int  queriedPortId =1;
			int  pathid= 1;
		    Param portidParam = rowpara.getParam("portid");
	        Param pathidParam = rowpara.getParam("pathid");  
	        if (portidParam != null)
	        {
	        	String portidStr = portidParam.getValue();
	            queriedPortId = Integer.parseInt(portidStr);
	        }
	        if (pathidParam != null)
	        {
	        	String pathidStr = pathidParam.getValue();
	            pathid = Integer.parseInt(pathidStr);
	        }
	        // Uses the same key scheme as the full table, so a single query returns the same
	        // cached entry that the table row showed.
	        String hashvalue = TEBitTestUtility.getConvertPortName(getPortName(queriedPortId),pathid);
            TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
			RowParams rowdata=null;
			if(testdata == null)
        	{
        		rowdata = getBlankData(queriedPortId, pathid);//返回空数据
        	}
        	else
        	{
        		rowdata = getSaveData(testdata, pathid);//返回保存起来的缓存数据
        	}
			bussiness.addRowParams(rowdata);
		}
		outputData.setBussinessParams(bussiness);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
		// Clearing here keeps names from one query out of the next; the board-missing return above
		// never fills the map.
		portNameMap.clear();
		return outputData;

	}
    /**
     * 
     * 根据neid，slotid ，端口号portid获取端口名称
     * @param portid
     * @return 端口名称  
     */
	public String getPortName(int portid)
	{
	    String portName ="";
		// The key matches the one used when preloading, so preloaded names win; on a miss the name
		// is fetched from TEBitTestUtility and cached.
		String currentPortKey =new StringBuffer().append(neid).append("-").append(slotid).append("-").append(portid).toString();
        if(portNameMap.containsKey(currentPortKey))
        {
     	   portName = portNameMap.get(currentPortKey);
        }else
        {
     	   portName =TEBitTestUtility.getPortName(neid,slotid,portid);
     	   portNameMap.put(currentPortKey,portName);
        }
        return  portName;
	}
	
	 /***
     * 获取某个端口的业务速率
     * @param slotid
     * @param portNo
     * @return 失败时返回-1
     */
    private int getLogicalPortSpeed(int slotid, int portNo) {
    	try{
    	    // Queries the port through an NSCMD_CFG_GET_PORT operation carrying slotID and portID,
    	    // sent with sendCommand.
    	    Operation oper=TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
        
	         Input input=oper.getInput();
	         Part part=input.getPart("slotID");
	         part.setValue(String.valueOf(slotid));
	         part=input.getPart("portID");
	         part.setValue(String.valueOf(portNo));
         
	         ArrayList operationList = new ArrayList();
	         operationList.add(oper);
		 	 //下发命令
		 	 int result = TENECommMgr.getInstance().sendCommand(neid, operationList,10).retCode;
		 	//判断下发是否成功
		     if(result!=0){
	            return -1;
	        }
	         //解析返回输出部分信息
	         if (oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))==false)
	         {
	             return -1;
	         }
	         int speedLevel=0;
	         speedLevel=Integer.parseInt(oper.getOutput()[0].getPartValue("speedLevel"));
	         // Speed level 2 is returned as 4; other levels are returned as they are, e.g. 1 stays
	         // 1.
	         if(speedLevel==2){
            speedLevel=4;
	         }
         
	         return  speedLevel;
	        }
	        catch(Exception e)
	        {
	            // Any exception, including a parse failure of speedLevel, is logged and the method
	            // falls through to -1.
	            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
	        }
	         return -1;
    }
	
	/**
	 * 
	 * 构造空数据。当内存中没有保存的数据的时候根据port和pathid查询出的数据。
	 * @param portid
	 * @param pathid
	 * @return 行数据  
	 */
	private RowParams getBlankData(int portid,int pathid)
	{
		boolean isLine = true;
		// The initial true is always overwritten by the board check.
		isLine =  TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, slotid);
		
		RowParams param = new RowParams();
		String portname = getPortName(portid);
		param.addParam("portid", portid+"");
		param.addParam("portname", portname);
		param.addParam("vc4", pathid+"");
		// Direction "2" is used for SDH line boards or in V8 status, otherwise "0"; the remaining
		// fields describe an idle test: progress 0%, state 0, start time "-".
		if(isLine || TESysManagerBean.getInstance().isV8Status())
		{
			param.addParam("direction", "2");
		}
		else
		{
			param.addParam("direction", "0");
		}
		
		param.addParam("timeunit", "1");
		param.addParam("testtime", "1");
		param.addParam("starttime", "-");
		param.addParam("progress", "0%");
		param.addParam("totalErrNum", "0");
		param.addParam("isaccu", "0");
		param.addParam("teststate", "0");
		param.addParam("isline", ""+isLine);
		
		return param;
	}
	
	/**
	 * 
	 * 根据缓存的测试数据构造行数据
	 * @param testdata  缓存的测试数据
	 * @param pathid 
	 * @return 行数据  
	 */
	private RowParams getSaveData(TEBitTestData testdata,int pathid)
	{
		
		// handledata may change the cached object's progress and state before they are copied, so
		// the row shows the refreshed values. The vc4 column comes from the cached path id, not
		// the pathid argument, and the port name is taken from TEBitTestUtility rather than
		// portNameMap.
		handledata(testdata);
		RowParams param = new RowParams();
		String portname = TEBitTestUtility.getPortName(neid, slotid, testdata.getPortid());
		param.addParam("portid", testdata.getPortid()+"");
		param.addParam("portname", portname);
		param.addParam("vc4", testdata.getPathid()+"");
		param.addParam("direction", testdata.getDirection()+"");
		param.addParam("timeunit", testdata.getTimeUnit()+"");
		param.addParam("testtime", testdata.getTesttime()+"");
		param.addParam("starttime", testdata.getStartTime());
		param.addParam("progress", testdata.getProgress()+"%"); 
		param.addParam("totalErrNum", testdata.getTotalErrNum()+"");
		param.addParam("isaccu", testdata.isAccumulation()+"");
		param.addParam("teststate", testdata.getTeststate()+"");
		// isline is "true" only when the cached direction is 1.
		if(1 == testdata.getDirection()){
			param.addParam("isline", "true");
		}else{
			param.addParam("isline", "false");
		}

		return param;
	}


	private void handledata(TEBitTestData testdata)
	{
		// Entries with state 0 are left unchanged.
		if(testdata.getTeststate()==0)
		{
			return;
		}
	
		int timeUnit = testdata.getTimeUnit();
		int ableTime = 0;
		//超时余量（毫秒）
		if(timeUnit==1)
		{
			// Margin in milliseconds: 25000 when the time unit is 1, otherwise 120000.
			ableTime = 25000;
		}
		else
		{
			ableTime = 120000;
		}
		// The current time is NMS UTC plus the stored NE-to-NMS offset, so it is compared with the
		// start time on the same scale.
		long currenttime =TENETimeUtility.getNmsUTCTime()+testdata.getNeToNmsTime();
		long starttime = testdata.getStartTimeToLong();
		long totaltesttime = testdata.getTotalTesttimeInMillisecond();
		
		//nms查询展示时间超过设定时间时
		if((starttime+totaltesttime+ableTime)<currenttime)
		{
			testdata.setProgress(100);
			testdata.setTeststate(0);
			return;
		} 
		//查询不到上报信息
		long lastreporttime =testdata.getLastreportTime();
		// If the test has not timed out but has no last report time and an empty query list, the
		// state is set to 1.
		if(lastreporttime==0&&testdata.getQueryList().size() <= 0)
		{
			testdata.setTeststate(1);
			return;	
		}
	}
		
	/**
	 * Queries from this table produce no operation log entry.
	 */
	@Override
	public boolean isNeedOperationlog()
	{
		return false;
	}
}
