/*
 * Builds the clock-source SSM output control list for one NE from a device query reply.
 * handleMessage converts the reply and, on success, rebuilds the table from the NE's boards:
 * addDefault and handleInputData add one row per supported port clock source plus up to two system
 * clock rows, each with ssmoutstate "0". Each row then gets a display name and a state copied from
 * the converted reply with its low bit flipped. The rebuilt table then replaces outputData, and
 * fiber far-end data is appended. The state lookup reads outputData, so it must finish before
 * outputData is replaced.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * @className TEQuerySSMCtrlBean 
 */
public class TEQuerySSMCtrlBean extends TENEExplorerBean
{

    /**
     * Holds the table rebuilt from the board list. handleMessage creates it anew for each
     * successful reply, and addDefault and handleInputData append their rows to it, so it must
     * exist before either runs.
     */
    public Datainterface otheroutputData = null;

	/**
	 * The first fault of the first output decides the path. Codes 0 and 38662 both lead to the
	 * rebuild; any other code leaves outputData as the plain conversion of the reply.
	 */
	@Override
    public void handleMessage(int neid, ArrayList operationlist,SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationlist);

        Operation operation = (Operation) operationlist.get(0);
        Output output = operation.getOutput(0);
        int faultcode = Integer.valueOf(output.getFault(0).getCode()).intValue();

        if (faultcode == 0||faultcode==38662){
        	otheroutputData = new Datainterface();
        	otheroutputData.setBussinessParams(new BussinessParams());
        	
        	addDefault();
        	
        	// Rows are read back after addDefault, so they come in board order with the system
        	// clock rows last. clockidArr keeps that same order for the fiber far-end lookup.
        	RowParams[] rowdatas = otheroutputData.getBussinessParams().getRowParams();
        	Map<String,Integer> portDomainMap = getPortDomainList(rowdatas);
        	int[] clockidArr = new int[rowdatas.length];
        	for(int i = 0,len=rowdatas.length;i<len;i++){
        		Param para = rowdatas[i].getParam("clockid");
        		int clockid = Integer.valueOf(para.getValue()).intValue();
        		clockidArr[i] = clockid;
        		// The domain type for each clock id comes from one map fetched for all rows at
        		// once, not from a lookup per row.
        		String clockName =TEClockUtility.getClockSourceNameExForPTN(neid,clockid,TEClockUtility.getPortDomainType(clockid,portDomainMap));
        		rowdatas[i].addParam("clockname", clockName);
        		
        		// getSSMOutCtrlState still reads the device reply here because outputData is
        		// replaced only after this loop. Replacing it earlier would make the lookup read
        		// the rebuilt rows instead of the device values.
        		rowdatas[i].getParam("ssmoutstate").setValue(getSSMOutCtrlState(clockid));
        	}
        	
        	// The error text for code 0 is set even when the reply carried code 38662.
        	otheroutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
        	
        	outputData = otheroutputData;
        	// A failure while appending far-end data is only logged; outputData keeps the rebuilt
        	// table without that data.
        	try
        	{
        		TEGetOtherFiberEndAdapter getdapter = new TEGetOtherFiberEndAdapter(1);
        		getdapter.appendOtherFiberEndParam(neid, clockidArr, outputData);
        	}
        	catch (Exception e)
        	{
        		TELogFactory.getNormalLogger().error("",e);
        	}
        }
    }
	
	/**
	 * Collects each row's clock id in row order and fetches the port domain map for all of them in
	 * one call. A non-numeric clockid value throws NumberFormatException here.
	 */
	private Map<String,Integer> getPortDomainList(RowParams[] rowdatas){
		List<Integer> clockIDList = new ArrayList<Integer>(rowdatas.length);
		for(int i = 0,len=rowdatas.length;i<len;i++){
    		Param para = rowdatas[i].getParam("clockid");
    		clockIDList.add(Integer.valueOf(para.getValue()));
		}
		return TEClockUtility.getPortDomainList(neid, clockIDList);
	}


	/**
	 * The NE for neid must be known to TENEListMgr, because its board list is used directly. Board
	 * rows come first, in board-list order. The two system clock rows follow, each added only when
	 * the NE type is none of the six listed and the special-attribute check does not report it as
	 * unsupported.
	 */
	public void addDefault()
	{
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector boardList = null;
		boardList = ne.getBoardList();
		
        int len = boardList.size();

        for (int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard) boardList.get(i);
            handleInputData(board);
        }

		int netype = ne.getNEType();
		if(netype!=89 && netype!=90 && netype!=92 && netype!=115 && netype!=138 && netype!=151 &&
        		!TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_STG_SUBNET","CLOCKPRI_NOTSUPPORT_FIRSTCLOCKSOURCE"))
		{
		//添加系统时钟
			RowParams rtnRowParams = new RowParams();
			rtnRowParams.addParam("clockid","15728641" );
			rtnRowParams.addParam("ssmoutstate","0");
			otheroutputData.getBussinessParams().addRowParams(rtnRowParams);
		}
		
		
		// This uses the same NE type list as the first system row but checks a separate attribute,
		// so either system row can appear without the other.
		if(netype!=89 && netype!=90 && netype!=92 && netype!=115 && netype!=138 && netype!=151 &&
        		!TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME","CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE"))
		{
			//添加系统时钟时间
			RowParams rtnRowParams = new RowParams();
			rtnRowParams.addParam("clockid","15728642" );
			rtnRowParams.addParam("ssmoutstate","0");
			otheroutputData.getBussinessParams().addRowParams(rtnRowParams);
		}
	}


    /**
     * 如果一个单盘的找不到相应的端口记录,则从配置数据拿.
     * 
     * 
     * @param board
     */
    private void handleInputData(TEBoard board)
    {
        //每个端口只保留一条记录.防止多电口的情况出现.
        int slotid = board.getSlotID();
        // Picks the ports of one board by board type, then adds one row per distinct port number,
        // with a clock id built from the slot and the port.
        List portIDList = new ArrayList();
        int boardType = board.getBoardType();
        // The allowed-port list is read before the support check. When it is empty, the
        // dynamic-port branch applies no filter and the last branch falls back to the configured
        // port list.
        List<String> tempPorts = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType, "TE_FUNC_CFG_STG_SUBNET", "PORTSOFBOARD_SUPPORT_CLOCKPRISOURCE");
        //不支持的单盘不需要下发端口时钟源信息
        if (isNotSupportBoard(boardType))
        {
            return;
        }
        else if (1624 == boardType)
        {
            // Board type 1624 always gets the single port 1, whatever the configuration holds.
            portIDList.add(new TEPort(neid, slotid, boardType,
                    1));
        }
        else if (2102 == boardType)
        {
            // Entries here are Integer port numbers and port 9 is skipped; e.g. configured ports 1
            // to 9 yield rows for ports 1 to 8.
            List portList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 1025);
            int m = portList.size();
            for (int i = 0; i < m; i++)
            {
                int portId = ((Integer) portList.get(i)).intValue();
                if (portId != 9)  //不显示9号端口的时钟源
                {
                    portIDList.add(new TEPort(neid, slotid, boardType, portId));
                }
            }
        }
        else if (2439 == boardType)
        {
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            // Ports of types 1025 and 1799 are combined. The items are cast to TEPort further
            // down, so these calls must return TEPort objects. A port number that appears in both
            // lists produces one row, since the loop below drops repeats.
            portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1025));
            portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1799));
        }
        else if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType)) //支持动态端口获取所有端口
        {
            // Each logical port is added and then dropped again when an allowed-port list exists
            // and does not name it; e.g. with allowed ports "1" and "2", logical port 3 gets no
            // row.
            ArrayList logicPorts = TEConfigurationDataMgr.getInstance().getLogicPortList(neid,
                    slotid);
            for (int j = 0, size = logicPorts.size(); j < size; j++)
            {
                int port = ((Integer) logicPorts.get(j)).intValue();
                TEPort tempTEPort = new TEPort(neid, slotid, boardType, port);
                portIDList.add(tempTEPort);
                //如果存在这样一个属性,那么被排除在外的端口时钟一定不存在.所以需要去掉
                if (!tempPorts.isEmpty() && !tempPorts.contains(String.valueOf(port)))
                {
                    portIDList.remove(tempTEPort);
                }

            }
        }
        //非动态端口获取需要分不同端口类型
        else
        {
            // With an allowed-port list, ports are built from its string values parsed as
            // integers. Without it, every port returned by TEClockUtility.getPortIDList is used,
            // and those items must also be TEPort objects.
            if (!tempPorts.isEmpty())
            {
                for (String tempPort : tempPorts)
                {
                    portIDList.add(new TEPort(neid, slotid, boardType, Integer.valueOf(tempPort)));
                }
            }
            else
            {
                portIDList.addAll(TEClockUtility.getPortIDList(neid, slotid));
            }
        }
        int subslotid = 0xFF;
        //时钟id: 插槽号(1B)+子插槽号(1B)+端口号(2B)
        int clockid = (slotid << 24) + (subslotid << 16);
        List<Integer> useredPorts = new ArrayList<Integer>();//已经处理过的端口
        TEPort port = null;
        RowParams rtnRowParams = null;
        for (int i = 0, m = portIDList.size(); i < m; i++)
        {
            port = (TEPort) portIDList.get(i);
            // Repeats are judged by port number alone, so entries of different port types that
            // share a number also collapse into one row.
            if(useredPorts.contains(port.getPortNo()))
            	continue;
            else
            	useredPorts.add(port.getPortNo());
            rtnRowParams = new RowParams();
            rtnRowParams.addParam("clockid", clockid + port.getPortNo() + "");
            rtnRowParams.addParam("ssmoutstate", "0");
            otheroutputData.getBussinessParams().addRowParams(rtnRowParams);
        }
        if(useredPorts.contains(4))  //已有端口4的时钟源，不再补充
        	return;
        //特殊处理端口4的时钟源：版本号第三段大于1，或等于1且第四段不小于20时查询设备
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int netype = ne.getNEType();
        // Example: a shown version "x.y.1.20" passes the check and "x.y.1.19" does not. The third
        // and fourth dot-separated parts must parse as integers, or parseInt throws.
        if(netype == 92 || netype == 115 || netype == 138)
        {
        	String[] ver = ne.getShowNEVersion().split("\\.");
        	if(Integer.parseInt(ver[2]) > 1 || 
        			(Integer.parseInt(ver[2]) == 1 && Integer.parseInt(ver[3]) >= 20))
        	{
        		List<Operation> operList = new ArrayList<Operation>();
        		Operation oper =  TECreateObjectFactory.getOperation(neid,"NSCMD_RTN_CFG_GET_RADIO_1J1PG");
        		operList.add(oper);
        		// The query is sent once for each board that reaches this point. A port 4 row is
        		// added only when both the send result code and the first fault code of the reply
        		// are 0.
        		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList,10);
        		if (result.retCode == 0
                        && oper.getOutput(0).getFault(0).getCode().equals("0"))
        		{
        			rtnRowParams = new RowParams();
                    rtnRowParams.addParam("clockid", clockid + 4 + "");
                    rtnRowParams.addParam("ssmoutstate", "0");
                    otheroutputData.getBussinessParams().addRowParams(rtnRowParams);
        		}
        	}
        }
    }

    /**
     * 根据情况看是否继续添加端口
     * 
     * @param boardType
     *            单盘类型
     * @return boolean
     */
    private boolean isNotSupportBoard(int boardType)
    {

        // Types 2084 and 2099 are always excluded. Any other type is excluded only when
        // isCPNotSupportByType returns true for the SSM control attribute.
        return ((2084 == boardType) || (2099 == boardType)
                || TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType, "TE_FUNC_CFG_STG_SUBNET","TE_ATTR_PHYCLOCK_NOTSUPPORT_CLOCKSSMCTRL"));
    }

    /**
     * Finds the first reply row whose clockid matches and returns its ssmoutstate with the low bit
     * flipped, as a string. A device value of 1 gives "0" and 0 gives "1". Rows without a clockid
     * param are skipped, and a clock with no matching row gets "0".
     */
    private String getSSMOutCtrlState(int clockid)
    {
    	int state=0;
        Param param = null;
        RowParams rowParams = null;
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        for (int j = 0,n=rowParamses.length; j < n; j++)
        {
            rowParams = rowParamses[j];
            param = rowParams.getParam("clockid");
            if (param == null || Integer.valueOf(param.getValue()).intValue() != clockid)
            {
                continue;
            }
            state = Integer.valueOf(rowParams.getParam("ssmoutstate").getValue()).intValue() ^ 1;
			break;
        }
        return state+"";
    }

}
