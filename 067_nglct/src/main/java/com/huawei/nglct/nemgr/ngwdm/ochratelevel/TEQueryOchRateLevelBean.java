/*
 * Queries wavelength speed levels for the ports of one board and builds a table with a row per
 * port and wavelength number 1 to 80. performBussinessProcess stores neid, input and function in
 * fields. getOperation reads the slot from the first input row, keeps it in slotid and builds one
 * NSCMD_GET_OCH_RATE_LEVEL request per configured port. After a successful send, handleMessage
 * turns the replies into rows, padding missing wavelengths and failed ports with INVALID_VALUE,
 * then sorts by port and wavelength.
 */
package com.huawei.nglct.nemgr.ngwdm.ochratelevel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询光通道速率等级
 */
public class TEQueryOchRateLevelBean extends TENEExplorerBean
{
	protected Datainterface inputData = null;

	protected ArrayList operationList = null;

	protected SubFunc subfunc = null;

	/**
	 * Port names keyed by "slot-port". The map is filled during handleMessage and cleared at its
	 * end, so each query rereads the names.
	 */
	private Map<String, String> portNameCache = new HashMap<String, String>();

	protected int neid;

	TEConfigurationDataMgr cfgmgr = TEConfigurationDataMgr.getInstance();
	
	/**
	 * Set by getOperation and read by every fill method, so getOperation must run before them.
	 */
	protected int slotid;
	
	/**
	 * Exclusive upper bound for wavelength loops that start at 1, which gives wavelength numbers 1
	 * to 80.
	 */
	protected static final int TOTAL_ROWNUM_DATA = 81;
	
	/**
	 * Speed level written into rows for which the reply gave no value.
	 */
	protected static final String INVALID_VALUE = "255";

	/**
	 * 执行流程管理
	 * 
	 * @param neid
	 *            NE ID
	 * @param subFunc
	 *            Function ID
	 * @param inputData
	 *            input data
	 * @param memeryData
	 * @param user
	 *            user name
	 * @param ipAddress
	 *            ip address
	 * @return Datainterface, output data
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress)
	{
		// These fields are set before getOperation because it reads neid, and the fill methods
		// read them later.
		this.neid = neid;
		this.inputData = inputData;
		this.subfunc = subFunc;
		// A fresh result for each call, so rows from an earlier query are not carried over.
		outputData = new Datainterface();
		// 获取operation拼能装
		operationList = getOperation(inputData);
		// 判断是否已经拼能装成功
		if (null != operationList && operationList.size() != 0)
		{
			// 发送请求报文给后台，获取回复报文
			int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
			// A non-zero send code becomes the error message, but the call is still logged below.
			if (result == 0)
			{
				// 转换回复报文到界面上
				handleMessage(neid, operationList);
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage((result)));
			}
		}
		else
		{
			// 失败返回成功
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage((0)));
			// A null or empty operation list returns the message for code 0 without sending
			// anything or writing a log.
			return outputData;
		}
		// 写日志
		super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
		// 返回结果
		return outputData;
	}

	private void handleMessage(int neid, ArrayList operationList)
	{		
		String port = "";
		// Business params are replaced so that rows accumulate only from this reply.
		outputData.setBussinessParams(new BussinessParams());
		for (Object oper : operationList)
		{
			Operation tempOper = (Operation) oper;
			
			// 判断原始数据为空的时候，只用从页面当前选中的端口上读入，生成时隙数据
			if(null != tempOper.getOutput(0).getFault(0).getCode() 
					&& !"".equals(tempOper.getOutput(0).getFault(0).getCode()))
			{
				// The fault code of the first output decides the branch. Operations whose code is
				// null or empty add no rows.
				if (0 == Integer.valueOf(tempOper.getOutput(0).getFault(0).getCode()).intValue())
				{					
					Output[] output = tempOper.getOutput();										
					List<Integer> list = new ArrayList<Integer>();
					for (int i = 0, len = output.length; i < len; i++)
					{
						port = output[i].getPartValue("port");
						if(!portNameCache.containsKey(slotid + "-" + port))
						{
							portNameCache.put(slotid + "-" + port, cfgmgr.getPortName(neid, slotid, Integer.valueOf(port)));
						}
						String wavaNo = output[i].getPartValue("W32PORT_ATTR_WAVELENGTH_NO");
						String speedLevel = output[i].getPartValue("W32PORT_ATTR_WAVELENGTH_SPEEDLEVEL");						
						fillOutPut(port, wavaNo, speedLevel);
						// The collected wavelength numbers tell the padding call which of 1 to 80
						// are already present.
						list.add(Integer.valueOf(wavaNo));
					}
					// Padding uses the port of the last output row. Example: a reply listing
					// wavelengths 3 and 7 yields those 2 rows plus 78 rows at INVALID_VALUE.
					fillOutPut(list, port);
				}
				else
				{
					// A port with a non-zero fault code still gets all 80 rows, using the port
					// taken from its request.
					port = tempOper.getInput().getPartValue("port");
					fillOutPut(port);
				}						
			}
		}
		portNameCache.clear();
		
		// 按端口、波长号进行排序
		Collections.sort(outputData.getBussinessParams().getRowParamList(), new Comparator<RowParams>()
		{
			// Orders rows ascending by port, then by wavelength number within a port. Both are
			// parsed as integers, so port "10" sorts after port "9".
			public int compare(RowParams o1, RowParams o2)
			{
				int port1 = Integer.valueOf(o1.getParam("port").getValue());
				int port2 = Integer.valueOf(o2.getParam("port").getValue());
				int waveno1 = Integer.valueOf(o1.getParam("W32PORT_ATTR_WAVELENGTH_NO").getValue());
				int waveno2 = Integer.valueOf(o2.getParam("W32PORT_ATTR_WAVELENGTH_NO").getValue());
				if (port1 > port2)
				{
					return 1;
				}
				else if (port1 == port2 && waveno1 > waveno2)
				{
					return 1;
				}
				else
				{
					return -1;
				}
			}
		});
	}

	/**
	 * Adds 80 placeholder rows, for wavelengths 1 to 80, for a port whose query returned a fault.
	 */
	private void fillOutPut(String port)
	{		
		String neName = cfgmgr.getNE(neid).getNEName();
		String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
		String boardName = cfgmgr.getBoardName(neid, slotid);
		String portName = getPortName(port);

		for (int j = 1; j < TOTAL_ROWNUM_DATA; j++)
		{
			RowParams rowParam = new RowParams();
			rowParam.addParam(new Param("nename", neName));
			rowParam.addParam(new Param("slotid", slotid + ""));
			rowParam.addParam(new Param("shelfname", shelfName));
			rowParam.addParam(new Param("boardname", boardName));
			rowParam.addParam(new Param("port", port));
			rowParam.addParam(new Param("portname", portName));
			rowParam.addParam(new Param("path", "1"));
			rowParam.addParam(new Param("W32PORT_ATTR_WAVELENGTH_NO", j + ""));
			rowParam.addParam(new Param("W32PORT_ATTR_WAVELENGTH_SPEEDLEVEL", INVALID_VALUE));
			outputData.getBussinessParams().addRowParams(rowParam);
		}
	}
	
	/**
	 * Returns the cached name and loads it on a miss. A null name from the configuration is
	 * re-queried on every call and shown as, for example, "3(UNKNOWN)".
	 */
	private String getPortName(String port)
	{
		String portName = portNameCache.get(slotid + "-" + port);
		if (null == portName)
		{
			portName = cfgmgr.getPortName(neid, slotid, Integer.valueOf(port));
			portNameCache.put(slotid + "-" + port, portName);
		}
		if (null == portName)
		{
			portName = port + "(UNKNOWN)";
		}
		return portName;
	}
	
	/**
	 * Adds placeholder rows only for the numbers 1 to 80 that are absent from list; reported
	 * numbers outside that range add nothing here.
	 */
	private void fillOutPut(List<Integer> list, String port)
	{
		TEConfigurationDataMgr cfgmgr = TEConfigurationDataMgr.getInstance();
		String neName = cfgmgr.getNE(neid).getNEName();
		String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
		String boardName = cfgmgr.getBoardName(neid, slotid);
		String portName = getPortName(port);

		for (int j = 1; j < TOTAL_ROWNUM_DATA; j++)
		{
			if (!list.contains(j))
			{
				RowParams rowParam = new RowParams();
				rowParam.addParam(new Param("nename", neName));
				rowParam.addParam(new Param("slotid", slotid + ""));
				rowParam.addParam(new Param("port", port));
				rowParam.addParam(new Param("shelfname", shelfName));
				rowParam.addParam(new Param("boardname", boardName));
				rowParam.addParam(new Param("portname", portName));
				rowParam.addParam(new Param("path", "1"));
				rowParam.addParam(new Param("W32PORT_ATTR_WAVELENGTH_NO", j + ""));
				rowParam.addParam(new Param("W32PORT_ATTR_WAVELENGTH_SPEEDLEVEL", INVALID_VALUE));
				outputData.getBussinessParams().addRowParams(rowParam);
			}
		}
	}

	/**
	 * 查询需要用哪条命令来实现当前功能并且拼装Operation
	 * 
	 * @param input
	 * @return
	 */
	private ArrayList<Operation> getOperation(Datainterface input)
	{
		// 对用户输入数据进行校验
		if (input == null || input.getBussinessParams() == null
				|| input.getBussinessParams().getRowParams(0) == null)
		{
			// Missing input returns null, which performBussinessProcess treats as nothing to send.
			return null;
		}
		ArrayList<Operation> temOperationList = null;
		List<String> temVal = null;
		int slotid = -1;
		try
		{
			temOperationList = new ArrayList<Operation>();
			slotid = Integer.valueOf(input.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
			// Stored for the fill methods; the local copy is the one used in the requests built
			// below.
			this.slotid = slotid;
			// 获取需查询的端口列表
			temVal = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, 
					"TE_FUN_OCH_RATE_LEVEL",
					"ATTR_OTN_OCH_RATE_LEVAL_VAL");
			// With no configured port list, the returned list is empty and no request is sent.
			if (temVal != null)
			{
				Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_GET_OCH_RATE_LEVEL");
				Operation tempOper = null;
				Input tempInput = null;
				for (int i = 0; i < temVal.size(); i++)
				{
					// Each port gets a clone of the template, and slotid and port are set on that
					// clone.
					tempOper = (Operation) oper.clone();
					tempInput = tempOper.getInput();
					tempInput.getPart("slotid").setValue(String.valueOf(slotid));
					tempInput.getPart("port").setValue(temVal.get(i));
					temOperationList.add(tempOper);
				}
			}
		}
		catch (Exception e)
		{
			// A failure, such as a non-numeric slotid, is logged, and the operations built so far
			// are returned.
			TELogFactory.getNormalLogger().info("getOperation() failed!", e);
		}
		return temOperationList;
	}
	
	/**
	 * 添加一行波长速率等级数据
	 * 
	 */
	public void fillOutPut(String port, String waveNO, String speedLevel)
	{		
		// Adds one row with the reported wavelength and speed level. The NE, shelf, board and port
		// names come from the configuration for the stored neid and slotid.
		TEConfigurationDataMgr cfgmgr = TEConfigurationDataMgr.getInstance();
		String neName = cfgmgr.getNE(neid).getNEName();
		String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
		String boardName = cfgmgr.getBoardName(neid, slotid);
		String portName = getPortName(port);
		
		RowParams rowParam = new RowParams();
		rowParam.addParam(new Param("nename", neName));
		rowParam.addParam(new Param("slotid", slotid + ""));
		rowParam.addParam(new Param("shelfname", shelfName));
		rowParam.addParam(new Param("boardname", boardName));
		rowParam.addParam(new Param("port", port));
		rowParam.addParam(new Param("portname", portName));
		rowParam.addParam(new Param("path", "1"));
		rowParam.addParam(new Param("W32PORT_ATTR_WAVELENGTH_NO", waveNO));
		rowParam.addParam(new Param("W32PORT_ATTR_WAVELENGTH_SPEEDLEVEL", speedLevel));
		outputData.getBussinessParams().addRowParams(rowParam);		
	}
}
