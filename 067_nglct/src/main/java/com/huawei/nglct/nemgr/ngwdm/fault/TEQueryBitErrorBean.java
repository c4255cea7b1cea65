/*
 * Queries the bit error thresholds of every port and path on one board of a network element and
 * returns them as output rows. performBussinessProcess reads the board type and slot from the
 * first input row. queryBitError builds a list of QX operations from the board's threshold
 * template and puts an empty TEPortBitErrorTh for each port-path into bitErrorMap. The list is
 * sent to the element, then handleMessage parses each successful reply back into those map
 * entries, sorts them and turns each into a row with a monitor-object text. The steps share
 * instance fields (neid, operationList, outputData, bitErrorMap, errorCode, level), so they only
 * work in this order within one call; writeLog records the operation log entry.
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;

/**
 * 功能描述 :TEQueryBitErrorBean是用来查询某个单板上各端口下各段/通道的BitError阈值
 */
public class TEQueryBitErrorBean extends TENEExplorerBean
{
	/** SlotID **/
	private int slotID = -1;
	/** 单板类型 **/
	private int boardType = -1;
	/**
	 * In V8 mode handleMessage adds a row only if it holds more parameters than this, so a row
	 * with 3 or fewer parameters is dropped.
	 */
	private static final int DEFAULT_PARAMS_CAPACITY = 3;
	
	/**OTU4业务类型**/
	private static final String W32PORT_ATTR_ST_SERVICETYPE_OTU4= "521";
	/** 是否查询来自Client端 */
	private static final String QUERY_FROM_CLIENT = "1";
	private boolean isQueryFromClient = false;
	/** BitError阈值管理类 */
	private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();
	private static Logger log = TELogFactory.getNormalLogger();
	/**
	 * Loaded by writeLog and read by alarmToString, so alarmToString only works once writeLog has
	 * set it for this call.
	 */
	private TEResourceUtil res = null;
	/** 层次 */
	private int level = -1;
	// 勾选不需要弹出错误对话框列表
	private ArrayList filterErrorCodeList = new ArrayList();
	/** Error code: 请求功能不支持(0x9751)*/
	private static final int ERROR_CODE_NOT_SUPPORTED = 38737;
	/** Error code: 请求功能不支持(0x9708)*/
	private static final int ERROR_CODE_NOT_SUPPORTED_BDTYPE = 38664;
	/** 网元未登录错误码 */
	private static final String NE_NOT_LOGIN = "37926";
	/**缺省的一次查询的条目数. */
	private static final int MaxSize = 80;
	/**用于合并查询结果map. */
	HashMap bitErrorMap = new HashMap();
	/**
	 * Passed to toRowParams for every output row that handleMessage builds.
	 */
	boolean isBreanchBoard = false;
	/**命令列表为空时返回的错误码. */
	private int errorCode = 0;
	/**
	 * Runs one query end to end: read the inputs, build the commands, send them, parse the
	 * replies, write the log, and then check for the not-logged-in case. Any exception in the try
	 * block returns outputData with the message for code 2 and writes no operation log. The
	 * timeout is doubled when there are more than MaxSize commands: 81 operations use TIME_OUT*2,
	 * while 80 use TIME_OUT.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{

		// bitErrorMap is filled by queryBitError and read by handleMessage; clearing it first
		// keeps entries from an earlier call on this bean out of the new result.
		bitErrorMap.clear();
		// 是否写操作日志标志
		Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
				.getParam("isLogFlag");
		if (isLogFlagParam != null)
		{
			// Only the exact value "0" turns logging off; any other value, or no isLogFlag
			// parameter, leaves isLogFlag as it was.
			if (isLogFlagParam.getValue().equals("0"))
			{
				this.isLogFlag = false;
			}
		}
		try
		{
			// 记住neid
			this.neid = neid;
			// 记住subfunc
			this.subfunc = subFunc;
			// 记住inputData
			this.inputData = inputData;
			// 初始化返回的参数
			outputData = new Datainterface();
			// Only the first row is read; boardType and slotID must exist and be numeric, or the
			// exception path returns error code 2.
			RowParams[] rParams = inputData.getBussinessParams().getRowParams();
			// 单板类型
			boardType = Integer.parseInt(rParams[0].getParam("boardType")
					.getValue());
			// SlotID
			slotID = Integer
					.parseInt(rParams[0].getParam("slotID").getValue());
			// Set to true only when the parameter exists and its value is exactly "1".
			isQueryFromClient = rParams[0].getParam("queryFromClient") != null
					&& rParams[0].getParam("queryFromClient").getValue().equals("1");
			// 通过在QX描述文件中定义子功能号与命令号映射表，获得的命令字
			operationList = queryBitError(neid);
			// queryBitError returns null when it fails and returns an empty list when no port-path
			// needs querying; both cases end here without contacting the element.
			if (null == operationList || operationList.isEmpty())
			{
				log.info("The operationlist is null!");
				// errorCode is set to 2 when building the commands failed; an empty command list
				// reports the message for code 0.
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
				// 写操作日志
				if(isNeedOperationlog()){
					writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
				}
				return outputData;
			}
			int result = 0;
			// 命令条目较多时加倍超时时间
			if(operationList.size()>MaxSize)
			{
				result = TENECommMgr.getInstance().sendCommand(neid, operationList,TIME_OUT*2).retCode;
			}
			else
			{
				result = TENECommMgr.getInstance().sendCommand(neid, operationList,TIME_OUT).retCode;
			}
			// A nonzero retCode skips the parsing, so no business rows are built and only the
			// overall error message is set.
			if (result == 0)
			{
				// 处理消息体，对消息体进行封装
				handleMessage(result);
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			// 写操作日志
			if(isNeedOperationlog()){
				writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
			}
		}
		catch (Exception e)
		{
			log.error("query bit error fail!", e);
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(2));
			return outputData;
		}
		/* 下发命令返回37926网元未登录时，返回网元未登录的错误描述 */
		if (!outputData.getErrorMessage().getErrorcode()
                .equals("0"))
        {
		    // This check is reached only when the overall error code is not "0". With no business
		    // params or no rows, outputData is returned as it is.
		    BussinessParams bussinessParams = outputData.getBussinessParams();
		    if (bussinessParams == null)
            {
		        return outputData;
            }
		    
		    if(bussinessParams.getRowParamsCount() == 0)
		    {
		    	return outputData;
		    }
		    
		    // Only the last row and only its first RowErrors entry are checked. If that entry
		    // carries 37926, the overall message becomes the not-logged-in message and all errors
		    // of that row are cleared.
		    RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount()-1);
		    RowErrors rowErrors = rowparams.getRowErrors(0);
                
                if (rowErrors.getErrorMessage().getErrorcode()
                        .equals(NE_NOT_LOGIN))
		    		{
		    			outputData.setErrorMessage(TEErrorResourceUtil
		    					.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
		    			// Removing from the end keeps the indices that have not been visited yet
		    			// from shifting.
		    			for(int i = rowparams.getRowErrorsCount()-1; i >= 0; i--)
		    			{
		    				rowparams.removeRowErrors(rowparams.getRowErrors(i));
		    			}
		    		}
        }
		return outputData;
	}

	/**
	 * Needs operationList and bitErrorMap as left by queryBitError for this call; result only sets
	 * the overall message. Each successful reply fills its map entry, and the filled entries are
	 * then sorted and written as rows.
	 */
	@SuppressWarnings("unchecked")
	public void handleMessage(int result)
	{
		// When the element's log status is 0, the method returns with the not-logged-in message
		// and sets no business params, so no thresholds are reported.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		// 网元未登录直接提示网元未登录，不入库没有的BitError信息
		if (ne.getLogStatus() == 0)
		{
			outputData
					.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.parseInt(NE_NOT_LOGIN)));
			return;
		}
		// 总的返回结果
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
		// 创建业务参数对象
		BussinessParams bParams = new BussinessParams();
		// 将业务参数对象设置到outputData中
		outputData.setBussinessParams(bParams);
		/**
		 * 解析操作中portID和pathID信息来确定操作所获取的参数属于哪个端口和路径
		 * 将这些信息保存到组装对象中,保证属于同一端口和路径的数字被同一组数字所调用
		 */
		ArrayList BitErrorThList = new ArrayList();

		// Read once here and used at the end to filter rows.
		boolean isV8Status = TESysManagerBean.getInstance().isV8Status();
		
		int size = operationList.size();

		for (int i = 0; i < size; i++)// 遍历所有操作
		{
			Operation oper = (Operation) operationList.get(i);
			// Only operations whose first fault code is "0" add values; a failed operation leaves
			// its port-path entry without those thresholds.
			if (oper.getOutput()[0].getFault()[0].getCode()
					.equalsIgnoreCase(String.valueOf(0))) // 操作如果执行正确
			{
				Part[] parts = oper.getOutput()[0].getPart(); 
				// Both default to "1". Parts are read in order, so a threshold part is filed under
				// whichever portID and pathID appeared before it.
				String PortID = "1";
				String PathID = "1";
				TEBitErrorTh bitError = new TEBitErrorTh();
				int len = parts.length;
				for (int j = 0; j < len; j++)
				{
					Part part = parts[j];
					String name = part.getName();
					String value = part.getValue();
					if (name.equalsIgnoreCase("portID"))
					{
						PortID = value;
					}
					else if (name.equalsIgnoreCase("pathID"))
					{
						PathID = value;
					}
					else if (name.indexOf("biterr_type_") >= 0)
					{
						// The threshold type is the number after the last underscore. For example,
						// the FEC command renames its parts so that biterr_type_35 gives type 35
						// and biterr_type_1001 gives type 1001.
						int index = name.lastIndexOf("_");
						bitError.setThtype(Integer.parseInt(name.substring(index + 1)));
						bitError.setBitErrorvalue(value);
						String key = PortID + "-" + PathID;
						// Only keys that queryBitError put into the map are filled; values for any
						// other port-path are dropped.
						if (bitErrorMap.containsKey(key))
						{
							TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) bitErrorMap
									.get(key);
							// The same bitError object is reused for every part, so a clone is
							// stored each time to keep earlier values from being overwritten.
							tEPortBitErrorTh.getBitErrorThList().add(bitError.clone());
						}
					}
				}

			}
		}
		// The collected entries are sorted with Collections.sort, which relies on the natural
		// ordering of TEPortBitErrorTh.
		Iterator it = bitErrorMap.values().iterator();
		while(it.hasNext())
		{
			TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) it.next();
			BitErrorThList.add(tEPortBitErrorTh);
		}
		// 排序之
		Collections.sort(BitErrorThList);
		// 每条BitError阈值内容
		RowParams row;
		// 端口号
		int port = 0;
		// 设置网元名称
		String nename = ne.getNEName();
		// 板名称
		String boardname = TEConfigurationDataMgr.getInstance()
				.getBoardTypeName(neid, boardType);
		// 端口名称
		String portname = "";
		Param param = null;
		// 框名
		String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
		// The subrack name is added only when it is not empty. This gives a monitor object of the
		// form element[-subrack]-slot-board-port-path.
		if(!subrackname.equals(""))
		{
			nename = nename + "-" + subrackname;
		}
		String monObject = nename + "-"
				+ TEBoardUtil.bigSlotToSmall(slotID) + "-"
				+ boardname + "-";
		int size1 = BitErrorThList.size();
		for (int i = 0; i < size1; i++)
		{
			TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) BitErrorThList.get(i);
			// port keeps the ID from before any remapping below; the port name lookup uses it,
			// while getBitErrorPath uses the ID that may have been remapped.
			port = tEPortBitErrorTh.getPortID();
			
			// 根据端口类型转换端口ID
			if (TEServiceCenter.getTEMOService() != null)
			{
				// The two remaps below are checked one after the other. Port type 63210 in V8 goes
				// through TEDomainMgr.getAbsolutPort, and port type 256 goes through
				// getBoardAbstractPortID.
				TETransPort tePort = new TETransPort(neid,
						TEBoardUtil.getRelativeShelfID(slotID), slotID,
						255, port);
				Result<TETransPort> result1 = TEServiceCenter
						.getTEMOService().getPortByNO(tePort);
				if (result1.isSucess() && result1.getResultObj() != null)
				{
					int portType = ((TETransPort) result1.getResultObj()).getPortType();
					if (true == TESysManagerBean.getInstance().isV8Status()
							&& 63210 == portType)
					{
						tEPortBitErrorTh.setPortID(TEDomainMgr
								.getAbsolutPort(1, tePort
										.getPortid()));
					}
					if (256 == portType)
                    {
					    tEPortBitErrorTh.setPortID(TEQueryPortForDataMgr
                                .getBoardAbstractPortID(tePort.getDevID(),
                                        boardType, tePort.getPortid()));
                    }
				}
			}
			
			// The port name is looked up with the unmapped port number.
			portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
					slotID, boardType, port);
			// 重置monObject中的属性
			row = tEPortBitErrorTh.toRowParams(isBreanchBoard);
			// 设置监控对象
			param = row.getParam("monObject");
			// 获取显示路径
			String showPath = getBitErrorPath(tEPortBitErrorTh.getPortID(),
					tEPortBitErrorTh.getPathID());
			// Assumes toRowParams always supplies a monObject parameter for setValue.
			param.setValue(monObject + portname + "-" + showPath);

			// V8下只添加参数个数多于缺省个数的行
			if (!isV8Status || row.getParamCount() > DEFAULT_PARAMS_CAPACITY)
			{
			    
			    // Outside V8 every row is added; in V8, a row with 4 or more parameters is added.
			    bParams.addRowParams(row);
			
			}
		}

	}

	/**
	 * 根据端口和单板类型获取显示路径
	 * @param portID
	 * @param pathID
	 * @return
	 */
	private String getBitErrorPath(int portID, int pathID)
	{
		// 判断当前单板是否支持线路/客户切换功能
		boolean isSupportLineOrClientMode = TESysManagerBean.getInstance()
				.isV8Status()
				&& TESpecialAttrMgr.getInstance()
						.isCPSupportByType(
								boardType,
								"TE_FUNC_CFG_WDM_OPPG",
								"OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
		
		//传入的是显示端口,pathid.直接查询nmPath.
		int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
		// Turns a port and path into the text shown for the path; the fallback is the pathID as a
		// decimal string. A converted path is used only for a simple-mode port with portID 51 or
		// less. A port on a board that supports line/client switching is excluded when it works in
		// client mode. The grade here may be overridden with 8 later when 200G flexrate conversion
		// applies.
		int grade = TEOTNModelDataMgr.getInstance().getGradeFromPort(
				neid,
				subrackid,
				slotID,
				portID,
				boardType);

		TETransPort port = new TETransPort(neid, subrackid, slotID,
				255, portID);			
		// 工作在客户侧模式的端口直接返回pathID
		if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID)
				&& portID <= 51							                  
				&& !(isSupportLineOrClientMode && isWorkClientMode(port)))
        {
			int nmPath = -1;
			//是否支持端口可切换速率
            boolean isSupportRateMode = TESysManagerBean.getInstance().isV8Status()
                            && TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                            "PORT_ATTR_SURPPORT_FLEXRATE");
            Result<String>  res = port.getDynamicAttr("cPortMode");
            
			boolean isNeedConvertPath = isSupportRateMode && is200GFlexrate(port);
			// A port that is not 400G, not flexrate 0 in V8, and whose cPortMode is missing or not
			// 57346 takes the grade-based lookup. Any other port takes the fixed numbering in the
			// else branch.
			if (!is400GBoard(neid, slotID, boardType)
			        && !(TESysManagerBean.getInstance().isV8Status() && isNoneFlexrate(port))
                    && (!res.isSucess() || null == res.getResultObj()
                || Integer.parseInt((String) res.getResultObj())
                        != 57346)) {
				// isNeedConvertPath needs both the V8 flexrate capability and a 200G flexrate
				// port.
				if(isNeedConvertPath){
					grade = 8;
				}
				int layer = 8;
				int signalValue = 0;
				String serviceType = null;
				// Outside V8, signalValue stays 0, which judgeType accepts, so nmPath comes from
				// getNmPath. In V8 a missing cSignalType also leaves it at 0.
				if (TESysManagerBean.getInstance().isV8Status())
				{
					Result<String> flexRet = port.getDynamicAttr("cSignalType");
					if (flexRet.isSucess() && null != flexRet.getResultObj())
					{
						// A non-numeric cSignalType throws here; the exception reaches the catch
						// in performBussinessProcess, which returns error code 2.
						signalValue= Integer.valueOf(flexRet.getResultObj());
					}
					// The service type is consulted only when the signal value is not one that
					// judgeType accepts.
					serviceType = TEServiceCenter.getOTNPathMOService().getPathDynAttr(port,
							"W32PORT_ATTR_ST_SERVICETYPE", pathID);
						}
				// 按信号类型或OTU4业务类型获取nmPath
				if (judgeType( signalValue)) {
				    // Signal values 0, 1, 8 and 10 use the ODU-layer lookup with layer 8.
				    nmPath = TEOTNModelDataMgr.getInstance().getNmPath(layer, grade, pathID,
						boardType);
				}
				else if(isOTU4ServiceType(serviceType))
				{
					nmPath = TEOTNModelDataMgr.getInstance().getNmPath(layer, grade, pathID,
							boardType);
				}
					else {
						// Any other signal value with a service type other than "521" shows path
						// 1.
						nmPath = 1;
					}
			}
			else
			{
					// Path 1 or lower gives 4097; a higher path adds 4096, so path 3 gives 4099.
					nmPath = 4097;
					if (1 < pathID)
					{
						nmPath = 4096 + pathID;
					}
			}
			// If nmPath is -1, the raw pathID is used as the display text.
			if (nmPath != -1)
			{
				return TEOTNModelShowPathMgr.getInstance()
						.getOTNModelShowPath(nmPath);
			}
			else
            {
				return String.valueOf(pathID);
            }
			
		}
		
		
		return String.valueOf(pathID);
	}
	/**判断信号类型是否按ODU层获取nmPath. */
	public boolean judgeType(int signalValue) {
		// Returns true for exactly the signal values 0, 1, 8 and 10.
		return signalValue == 8
				|| signalValue == 10
				|| signalValue == 1
				|| signalValue == 0;
	}
	/**判断是否是OTU4查询下来的业务*/
	private boolean isOTU4ServiceType(String serviceType)
	{
		// Null returns false; only "521" counts.
		if (serviceType != null && serviceType.equals(W32PORT_ATTR_ST_SERVICETYPE_OTU4))
		{
			return true;
		}
		return false;
	}
	/**
	 * Returns true only when the port lookup succeeds and cSignalType is 6, 16, 17, 18 or 22. A
	 * non-numeric value throws.
	 */
	private boolean isWorkClientMode(TETransPort port)
	{
		Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
		if (!result.isFailed() && null != result.getResultObj())
		{
			Result<String> res = ((TETransPort) result.getResultObj())
					.getDynamicAttr("cSignalType");
			if (res.isSucess() && null != res.getResultObj())
			{
				int signalType = Integer.parseInt((String) res.getResultObj());
				if (signalType == 6 
					|| signalType == 17 
					|| signalType == 18 
					|| signalType == 16
					|| signalType == 22)
				{
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Returns true only when the port lookup succeeds and cPortFlexrate parses to 0; a failed
	 * lookup or a missing attribute gives false.
	 */
	private boolean isNoneFlexrate(TETransPort port){
		
		Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
		
		if (!result.isFailed() && null != result.getResultObj()){
			
			Result<String> res = ((TETransPort) result.getResultObj()).getDynamicAttr("cPortFlexrate");
			
			if(res.isSucess() && null != res.getResultObj() && Integer.parseInt((String)res.getResultObj()) == 0){
				
				return true;
			}else{
				
				return false;
			}
		}else{
			
			return false;
		}
		
	}
	/**
	 * Maps cPortFlexrate as follows: 32 or 33 give false, 0 or any other value of at least 2 gives
	 * true, and 1, negative values or a missing attribute give false. For example, 40 gives true
	 * and 1 gives false.
	 */
	private boolean is200GFlexrate(TETransPort port){

		Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
		
		if(!result.isFailed() && null != result.getResultObj()){
		
			Result<String> res = ((TETransPort) result.getResultObj()).getDynamicAttr("cPortFlexrate");
			
			if (res.isSucess() && null != res.getResultObj()) {
				if (Integer.parseInt((String) res.getResultObj()) == 32
						|| Integer.parseInt((String) res.getResultObj()) == 33) {
					return false;
				} else if(Integer.parseInt((String) res.getResultObj()) >= 2
						|| Integer.parseInt((String) res.getResultObj()) == 0){
					
					return true;
				}
			}
			 	return false;
		}
		 	return false;
	}

	/**
	 * 查询BitError
	 * 
	 * @param neID
	 * @return
	 */
	private ArrayList queryBitError(int neID)
	{
		// Builds the commands from the board's threshold template and registers every port-path to
		// be queried in bitErrorMap. On a missing template or any exception it sets errorCode to 2
		// and returns null.
		ArrayList operationList = new ArrayList();
		Operation oper = null;
		try
		{
			ArrayList tEPortBitErrorThList = TEAlarmDataMgr
					.getInstance().getBITThList(boardType);
			// A null template means no commands at all; performBussinessProcess then reports
			// errorCode.
			if (tEPortBitErrorThList == null)
			{
				log.info("getBITThList of boardType: " + boardType
						+ " failed");
				errorCode = 2;
				return null;
			}
			
			/* V8下去掉端口号在201到230之间的阈值 */
			if(TESysManagerBean.getInstance().isV8Status()){
	    		// Walks from the end so remove(index) skips no element; ports 201 to 230 inclusive
	    		// are removed, while 200 and 231 stay.
	    		for(int tEPortBitErrorThIndex = tEPortBitErrorThList.size() - 1; tEPortBitErrorThIndex >= 0; tEPortBitErrorThIndex--){
	    			TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) tEPortBitErrorThList.get(tEPortBitErrorThIndex);
	    			if(200 < tEPortBitErrorTh.getPortID() 
	    					&& 230 >= tEPortBitErrorTh.getPortID()){
	    				tEPortBitErrorThList.remove(tEPortBitErrorThIndex);
	    			}
	    		}
	    	}
			// 创建获取服务类型的命令
			Operation operServiceType = TECreateObjectFactory
					.getOperation(neid, "NSCMD_CFG_GET_WDMMODE");
			Input inputServiceType = operServiceType.getInput();
			inputServiceType.setPartValue("slotid", slotID + "");
			
			int len = tEPortBitErrorThList.size();
			for (int i = 0; i < len; i++)
			{
				TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) tEPortBitErrorThList
						.get(i);
				int portID = tEPortBitErrorTh.getPortID();
				int pathID = tEPortBitErrorTh.getPathID();
				// Only port and path are copied, so handleMessage fills this entry from the
				// element's replies and not from template values.
				TEPortBitErrorTh bitErrorTh = new TEPortBitErrorTh();
				bitErrorTh.setPortID(portID);
				bitErrorTh.setPathID(pathID);
				ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
				// 如果该路径上的所有误码都无需查询则不查询
				if (!tEBitErrThMgr.isNABitError(bitErrorThList))
				{
					// handleMessage looks up entries with PortID + "-" + PathID, so
					// makeBitErrorKey must produce that same form or the replies are dropped.
					bitErrorMap.put(bitErrorTh.makeBitErrorKey(), bitErrorTh);
					// 去掉无需查询的误码
					bitErrorThList = tEBitErrThMgr
							.delNABitErrorList(bitErrorThList);
					// With an odd count, one FEC command is added and the count drops by one,
					// leaving the last entry to FEC. For example, 5 thresholds give an FEC command
					// plus pairs starting at indices 0 and 2.
					int length = bitErrorThList.size();
					//设置FEC误码查询信息
					if(length % 2 != 0)
					{
						oper = setFECQXData(slotID, portID, pathID);
						operationList.add(oper);
						length--;
					}
					// Each pass uses two entries, the body's j++ plus the loop's, treating the
					// thresholds as pairs whose first entry carries the type.
					for (int j = 0; j < length; j++)
					{
						TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitErrorThList
								.get(j);
						int type = tEBitErrorTh.getThtype();
						int bitType = tEBitErrThMgr.getBitType(type);
						// An unknown bitType skips the whole pair without a command.
						if(bitType == -1)
						{
							j++;
							continue;
						}
						// Checked before the section and OTN branches. For types 1 to 10 on a
						// supporting board with port type 256 or 63210, it has already added a
						// VRP/SDH command, so the pair is skipped here.
						if(isBitErrorSDHType(neid,  slotID,portID,type,bitType,operationList))
						{
							j++;
							continue;
						}
						// 判断是否为段误码
						if (1 == type || 2 == type)
						{
							// Types 1 and 2 are section errors; types 3 to 17 are OTN path errors.
							oper = setSDHQXData(slotID, portID, pathID,
									bitType);
							operationList.add(oper);
							// 段误码有两个阈值但只对应一个bitType，跳过下一个阈值
							j++;
							continue;
						}
						// 判断是否为OTN通道误码时
						else if (type > 2
								&& type < 18)
						{
							RowParams[] rParams = inputData
                                    .getBussinessParams().getRowParams();
							// With level missing, null or "undefined", no OTN command is built for
							// this pair, though the map entry stays and then gets no values.
							if (rParams[0].getParam("level") != null
									&& rParams[0].getParam("level").getValue() != null
									&& !"undefined".equals(rParams[0]
											.getParam("level").getValue()))
							{
								level = Integer.parseInt(rParams[0].getParam(
										"level").getValue());
								oper = setOTNQXData(slotID, portID, pathID,
										bitType, level);
								operationList.add(oper);
							}
							// 通道误码有两个阈值但只对应一个bitType，跳过下一个阈值
							j++;
							continue;
						}
						// Any other type skips the pair with no command.
						j++;
					}
				}
			}
			return operationList;
		}
		catch (Exception e)
		{
			log.error("Parse Qx description file fail!", e);
			errorCode = 2;
			return null;
		}
	}
	
	/**
	 * 设置SDH相应的QX命令
	 * 
	 * @param slotID
	 * @param portID
	 * @param pathID
	 * @param bitType
	 * @return
	 */
	private Operation setSDHQXData(int slotID, int portID, int pathID,
			int bitType)
	{
		// Builds the SDH threshold query for one port, path and bitType. handleMessage keeps a
		// reply part only if its name contains biterr_type_, so the names from tEBitErrThMgr
		// decide whether, and as which type, the values are read. Returns null on any exception.
		Operation oper = null;
		try
		{
			// 设置SDH误码查询的参数
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_B1B2B3_SFSDTH");
			// 初始化参数
			Input input = oper.getInput();
			// 设置参数
			Part part = input.getPart("slotID");
			part.setValue(String.valueOf(slotID));
			part = input.getPart("portID");
			part.setValue(String.valueOf(portID));
			part = input.getPart("pathID");
			part.setValue(String.valueOf(pathID));
			part = input.getPart("bitType");
			part.setValue(String.valueOf(bitType));
			// 设置返回的阈值字段名
			oper.getOutput(0)
					.getPart("exceedValue")
					.setName(
							tEBitErrThMgr.getSDHExceedType(bitType));
			oper.getOutput(0)
					.getPart("badValue")
					.setName(
							tEBitErrThMgr.getSDHBadType(bitType));
			return oper;
		}
		catch (Exception e)
		{
			log.error("Parse Qx description file fail!", e);
			return null;
		}
	}
	/**
	 * 设置VRP/SDH端口相应的误码阈值QX命令
	 * @param slotID
	 * @param portID
	 * @param bitType
	 * @return
	 */
	private Operation setVrpSDHQXData(int slotID, int portID,int bitType)
	{
		// Like setSDHQXData but with no pathID input, and the reply names come from getExceedType
		// and getBadType. Returns null on any exception.
		Operation oper = null;
		try
		{
			// 设置SDH误码查询的参数
			oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_B1B2B3_TH_WBID" );
			// 初始化参数
			Input input = oper.getInput();
			// 设置参数
			Part part = input.getPart("slotID");
			part.setValue(String.valueOf(slotID));
			part = input.getPart("portID");
			part.setValue(String.valueOf(portID));
			part = input.getPart("bitType");
			part.setValue(String.valueOf(bitType));
			// 设置返回的阈值字段名
			oper.getOutput(0)
					.getPart("exceedValue")
					.setName(
							tEBitErrThMgr.getExceedType(bitType));
			oper.getOutput(0)
					.getPart("badValue")
					.setName(
							tEBitErrThMgr.getBadType(bitType));
			return oper;
		}
		catch (Exception e)
		{
			log.error("Parse Qx description file fail!", e);
			return null;
		}
	}
	/**
	 * 设置FEC误码的QX命令
	 * 
	 * @param slotID
	 * @param portID
	 * @param pathID
	 * @return
	 */
	private Operation setFECQXData(int slotID, int portID, int pathID)
	{
		// Tries the floating-point FEC command first, whose coefficient and exponent become types
		// 35 and 1001. If the factory returns null, it uses the other FEC command, whose single
		// excValue becomes type 35.
		Operation oper = null;
		try
		{
			// 检查是否支持
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_FLOAT_BEFORE_FEC_TH");
			Input input = null;
			if(oper != null)
			{
				// 设置FEC误码查询的参数
				// 初始化参数
				input = oper.getInput();
				// 设置参数
				Part part = input.getPart("slotID");
				part.setValue(String.valueOf(slotID));
				part = input.getPart("portID");
				part.setValue(String.valueOf(portID));
				part = input.getPart("pathID");
				part.setValue(String.valueOf(pathID));
				// 设置返回的阈值字段名
				oper.getOutput(0).getPart("coefficient").setName("biterr_type_35");
				oper.getOutput(0).getPart("exponent").setName("biterr_type_1001");
			}
			else
			{
				 oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BEFORE_FEC_TH");
				// 初始化参数
				input = oper.getInput();
				// 设置参数
				Part part = input.getPart("slotID");
				part.setValue(String.valueOf(slotID));
				part = input.getPart("portID");
				part.setValue(String.valueOf(portID));
				part = input.getPart("pathID");
				part.setValue(String.valueOf(pathID));
				// 设置返回的阈值字段名
				oper.getOutput(0).getPart("excValue").setName("biterr_type_35");
			}
			return oper;
		}
		catch (Exception e)
		{
			log.error("Parse Qx description file fail!", e);
			return null;
		}
	}

	/**
	 * 设置OTN相应的QX命令
	 * 
	 * @param slotID
	 * @param portID
	 * @param pathID
	 * @param bitType
	 * @param level
	 * @return
	 */
	private Operation setOTNQXData(int slotID, int portID, int pathID,
			int bitType, int level)
	{
		// Like setSDHQXData, but it also sends the OTN level from the input row and names the
		// reply parts with the OTN names from tEBitErrThMgr.
		Operation oper = null;
		try
		{
			// 设置OTN误码查询
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_OTNBIP8");
			// 初始化参数
			Input input = oper.getInput();
			// 设置参数
			Part part = input.getPart("slotID");
			part.setValue(String.valueOf(slotID));
			part = input.getPart("portID");
			part.setValue(String.valueOf(portID));
			part = input.getPart("pathID");
			part.setValue(String.valueOf(pathID));
			part = input.getPart("level");
			part.setValue(String.valueOf(level));
			part = input.getPart("bitType");
			part.setValue(String.valueOf(bitType));
			// 设置返回的阈值字段名
			oper.getOutput(0)
					.getPart("exceedValue")
					.setName(
							tEBitErrThMgr.getOTNExceedType(bitType));
			oper.getOutput(0)
					.getPart("badValue")
					.setName(
							tEBitErrThMgr.getOTNBadType(bitType));
			return oper;
		}
		catch (Exception e)
		{
			log.error("Parse Qx description file fail!", e);
			return null;
		}
	}

	/**
	 * Writes at most one log entry, built from the overall error code of outputData. Code 0 logs
	 * success; codes 1 and 2 take the code and text from the first row that has RowErrors. Any
	 * other code logs as result 2 with that code.
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData)
	{
		try
		{
			// With no error code, nothing is logged; a non-numeric code throws and is caught
			// below.
			if (null == outputData || null == outputData.getErrorMessage()
					|| null == outputData.getErrorMessage().getErrorcode())
			{
				return;
			}
			
			// 获取错误码
			int errorCode = Integer.parseInt(outputData.getErrorMessage()
					.getErrorcode());
			
			// 不写操作日志
			if (errorCode == 1090646019)
			{
				// This code means the operation is not written to the log.
				return;
			}
			// The language-specific resource file is loaded into res here, which alarmToString
			// needs for the board label.
			StringBuffer filePath = new StringBuffer();
			filePath.append("necommon").append(
					File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
					"fault").append(File.separator).append(
					"stringsource_").append(
					TESysManagerBean.getInstance().getlanguage()).append(
					".ini");
			res = TEGetFilePath.getResource(neid, filePath);
			// 日志信息bean的数组
			ArrayList loginfoList = new ArrayList();
			// 日志信息bean
			TELogInfo logInfs = new TELogInfo();
			// 用户命令字
			logInfs.setCmdID(subfunc.getCode());
			// 用户地址
			logInfs.setLocation(ipAddress);
			// 用户ID
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
					.getInstance().getSysStauts())
			{
				// A user ID is set only outside single-system status; a non-numeric user gives 0.
				int userID = 0;
				// 获取用户ID
				try
				{
					userID = Integer.parseInt(user);
				}
				catch (Exception e)
				{
					userID = 0;
				}
				logInfs.setUserID(userID);
			}
			// 用户名
			logInfs.setUserName(TESysManagerBean.getInstance().getSysUser());
			// 操作命令的名称
			logInfs.setOperateName(subfunc.getSubFuncDes(neid));
			// 操作命令的对象
			logInfs.setOperateObject("");
			// 操作命令的具体内容
			logInfs.setOperateDesc(alarmToString());

			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			if (null == neObj)
			{
				logInfs.setOperateObject(String.valueOf(neid));
			}
			else
			{
				logInfs.setOperateObject(neObj.getNEName());
			}

			// Result 0 with error code 0; the error text is the resource for code 0.
			if (errorCode == 0)
			{
				// 命令执行成功
				logInfs.setResult(0); 
				// 错误码，不需要填
				logInfs.setErrCode(0);
				// 错误信息
				logInfs.setErrInfo(TEErrorResourceUtil
						.getErrCodeResWithDot(errorCode));
				loginfoList.add(logInfs);
			}
			else if (errorCode == 1
					|| errorCode == 2)
			{
				// 命令执行的结果，1代表的是单个执行失败，2代表的是全部失败
				logInfs.setResult(errorCode);
				
				/* 根据业务参数获取对应的错误码，
				 * 业务参数为空时，以整体错误码设置
				 */
				if (null == outputData.getBussinessParams() || 
						0 == outputData.getBussinessParams().getRowParamsCount())
				{
					// With no rows, the code is set on the entry but the entry is not added to
					// loginfoList, so nothing is written in this case.
					logInfs.setErrCode(errorCode);
				}
				else
				{
					// 获取所有错误码
					int i = 0;
					// Stops at the first row that has at least one RowErrors entry; if no row has
					// one, no entry is written.
					int len = outputData.getBussinessParams().getRowParamsCount();
					for (; i < len; i++)
					{
						// rowparam 里包含多个rowerror
						RowErrors[] rowErrors = outputData
								.getBussinessParams().getRowParams(i)
								.getRowErrors();
						if (rowErrors.length > 0)
						{
							// 写入日志记录
							logInfs.setErrCode(Integer.parseInt(rowErrors[0]
									.getErrorMessage().getErrorcode()));
							logInfs
									.setErrInfo(rowErrors[0].getErrorMessage()
											.getErrorinfo());
							loginfoList.add(logInfs);
							break;
						}
					}
				}
			}
			else
			{
				// 命令执行失败
				logInfs.setResult(2); 
				// 错误码
				logInfs.setErrCode(errorCode);
				// 错误信息
				logInfs.setErrInfo(TEErrorResourceUtil
						.getErrCodeResWithDot(errorCode));
				// Every other code is logged as result 2 with that code and its resource text.
				loginfoList.add(logInfs);
			}
			int size = loginfoList.size();
			for (int i = 0; i < size; i++)
			{
				// 写入日志记录
				TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		}
	}

	/**
	 * 获取输出日志详细信息
	 * 
	 * @return
	 */
	private String alarmToString()
	{
		// Builds the log detail as the board label followed by subrack-slot-board type name; res
		// must already be loaded by writeLog.
		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr
				.getInstance();
		StringBuffer strBuf = new StringBuffer();
		String boardString = res.getString("board");
		strBuf.append(boardString);
		strBuf.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotID)).
		append("-").
			   append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).
			   append("-").
			   append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
		return strBuf.toString();
	}
	/**
	 * @return 返回 filterErrorCodeList。
	 */
	@Override
    public ArrayList getFilterErrorCodeList()
	{
		// Adds four codes, two of them the not-supported codes, to the shared list on each call
		// and returns that list.
		filterErrorCodeList.add(Integer.valueOf(ERROR_CODE_NOT_SUPPORTED));
		filterErrorCodeList.add(Integer.valueOf(ERROR_CODE_NOT_SUPPORTED_BDTYPE));
		filterErrorCodeList.add(Integer.valueOf(38777));
		filterErrorCodeList.add(Integer.valueOf(39555));
		return filterErrorCodeList;
	}

	 /**
     * 获取单板是否为400g单板
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param bdType 单板类型
     * @return  true-是，false-否
     */
    private boolean is400GBoard(int neID, int slotID, int bdType)
    {
        // A board counts as 400G if it supports PORT_ATTR_SURPPORT_ABSOLUTE_RATE with a value of 2
        // or more; otherwise its type must be in the fixed list. For example, a value of "1" falls
        // through to the type list, and a non-numeric value throws.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID,
                        slotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"))
        {
            int level = Integer.parseInt(
                    TESpecialAttrMgr.getInstance().getCPAttrValue(neID, slotID,
                            "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"));
            if (level >= 2)
            {
                return true;
            }
        }

        return bdType == 2856 
                || bdType == 2857 
                || bdType == 2861
                || bdType == 2869 
                || bdType == 3384 
                || bdType == 3385
                || bdType == 3386 
                || bdType == 3387 
                || bdType == 3619;
    }
    /**
     * 判断是否按SDH类型查询误码阈值，是则添加对应的查询命令
    * @param neid
    * @param slotID
    * @param portID
    * @param type
    * @param bitType
    * @param operationList
    * @return
     */
    private boolean isBitErrorSDHType(int neid,int slotID,int portID, int type,int bitType,ArrayList operationList)
    {
    	// Only types 1 to 10 qualify. On a true result it has already added the VRP/SDH command to
    	// the caller's operationList, so the caller must not add another command for that pair.
    	if(type < 1  || type > 10)
    	{
    		return false;
    	}
    	/*单板是否支持SDH类型误码阈值查询*/
    	boolean IsBitErrorSDHType = TESpecialAttrMgr.getInstance().isCPSupportByType(
    			boardType, "TE_FUNC_CFG_SDH_INTERFACE", "SDH_ATTR_SUPPORT_ALARM_BITERROR_SDHTYPE");
    	if(IsBitErrorSDHType == false)
    	{
    		return false;
    	}
    	// 获取端口类型
		int subrackid =TEBoardUtil.getRelativeShelfID(slotID);
		TETransPort port = new TETransPort(neid, subrackid, slotID,
				255, portID);			
		Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
		if (!result.isFailed() && null != result.getResultObj())
		{
			int portType = ((TETransPort)result.getResultObj()).getPortType();
			if (256  == portType || 63210 == portType)
			{
				operationList.add(setVrpSDHQXData( slotID,portID, bitType));
				return true;
			}
		}
    	
		 return false;
       
       
    }
}
