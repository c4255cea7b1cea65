/*
 * Builds a table of clock sources for a network element, with one row per eligible board port, and
 * then marks as disabled the clock IDs the device reported. handleMessage first runs adddefault,
 * which calls handleInputData for each board to pick ports and add rows whose clockidenable is
 * "1". It then parses the device reply in handleClockIDEnable, and setClockidEnable sets reported
 * IDs to "0" in rows that already exist. The rows must therefore be built before the reply is
 * applied. clockidList gathers every ID that got a row and is handed to the fiber-end lookup at
 * the end.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 类  规则:clockid = ( slotid << 24 ) + ( subslotid << 16 ) + portno 
 */
public class TEQueryClockIDEnable extends TENEExplorerBean
{
    /**
     * Gains one entry per row created in handleInputData, in the same order, across all boards;
     * handleMessage passes it as an int array to the fiber-end adapter.
     */
    private TIntArrayList clockidList = new TIntArrayList();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Starts an empty row table, so the rows adddefault adds and the enable flags
        // handleClockIDEnable later edits belong to this request only.
        this.outputData.setBussinessParams(new BussinessParams());
        adddefault(neid);
        
        int retCode = handleClockIDEnable(operationList);

        // 1090646019 is the value handleClockIDEnable returns when the operation has no outputs.
        // It is reported with the success message, but the fiber-end lookup is skipped and every
        // row stays enabled.
        if (retCode == 1090646019)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        else if (retCode != 0)
        {
            // Any other non-zero code is a device fault code from the reply; the default rows stay
            // in the output unmarked.
            setErrorDate(retCode);
            return;
        }
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        try
        {
            // The adapter gets every clock ID that has a row. If it fails, the error is only
            // logged and the rows and success message remain.
            new TEGetOtherFiberEndAdapter(1).appendOtherFiberEndParam(neid,
                clockidList.toArray(), outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("get figer fail!", e);
        }
    }

    /**
     * Adds default rows for each board of the element, one board at a time, through
     * handleInputData.
     */
    public void adddefault(int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList= ne.getClonedBoardList();
        int boardCount = boardList.size();
        for (int i = 0; i < boardCount; i++) {
	        handleInputData(neid, (TEBoard) boardList.get(i));
        }
    }

    /**
     * Chooses the board's clock-source ports in stages: the board config model first, then
     * type-based rules as a fallback, then a special-attribute list that overrides both, then an
     * extra port for one NE type. It then adds one row per port that isFilterClockID lets through.
     */
    private void handleInputData(int neid, TEBoard board)
    {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int slotid = board.getSlotID();
        int boardType = board.getBoardType();
        // The subslot part is fixed at 0xFF. For slot 3, port 5 the ID is (3<<24)+(0xFF<<16)+5 =
        // 67043333, or 0x03FF0005.
        int subslotid = 0xFF;
        List portIDList = new ArrayList();

        // Unsupported boards add no rows at all.
        if (isNotSupportBoard(boardType))
        {
            return;
        }

        boolean isFromBoardModel = false;
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        // Integer form of the host version, which isAddibleCPPort compares against each record's
        // version range.
        int curNEVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        //增加单板配置模型
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (null != genCfgModel)
        {
        	TEGenCfgAttribute cfgAttribute = genCfgModel
        		.getAttrFromId("ATTR_CLOCK_CLOCKIDPRI");
            if (null != cfgAttribute)
            {
                List portList = cfgAttribute.getPortList();
                //设置默认值
                for (int i = 0; i < portList.size(); i++)
                {
                    int temportID = ((TEGenCfgPortAttribute)portList.get(i)).getPort();
                    // A port is kept when it is not an addible CP port. Because || short-circuits,
                    // the NSCMD_CFG_GET_PORT query runs only for addible ports, and such a port is
                    // kept unless that query returns "false".
                    if (!isAddibleCPPort(boardType, temportID, curNEVersion)
                            || !"false".equals(isLogiPortExist(neid,
                                    slotid, temportID)))
                    {
                        portIDList.add(new TEPort(neid, slotid, boardType, temportID));
                        // The flag is set only when at least one port is kept. If the model lists
                        // ports but all are rejected, the type-based rules below still run.
                        isFromBoardModel = true;
                    }
                }
            }
        }
        // The first matching branch decides the ports. The board-type checks come before the
        // category checks (IF, SDH line, branch, dynamic port), and the last branch is the general
        // fallback.
        if (!isFromBoardModel)
        {
            if (2102 == boardType)
            {
                List portList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid,
                        boardType, 1025);
                for (int i = 0, m = portList.size(); i < m; i++)
                {
                    // This list holds Integer port numbers, unlike the TEPort lists returned by
                    // getPortList; port 9 is left out.
                    int portId = ((Integer)portList.get(i)).intValue();
                    if (portId != 9)
                    {
                        portIDList.add(new TEPort(neid, slotid, boardType, portId));
                    }
                }
            }
            else if (2439 == boardType)
            {
                portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1025));
                portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1799));
            }
            else if (cfgDataMgr.isIFboard(boardType))
            {
                portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1802));
                portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 2817));
            }
            else if (cfgDataMgr.isSDHLineBoard(neid, slotid))
            {
                if (1624 == boardType)
                {
                    portIDList.add(new TEPort(neid, slotid, boardType, 1));
                }
                else
                {
                    portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1798));
                    portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 256));
                }
            }
            else if (cfgDataMgr.isBranchBoard(neid, slotid))
            {
                List idList = cfgDataMgr.getPortList(neid, slotid, 259);
                // Branch boards give at most their first two ports of this type.
                if (idList.size() > 2)
                {
                    portIDList.add(idList.get(0));
                    portIDList.add(idList.get(1));
                }
                else
                {
                    portIDList.addAll(idList);
                }
            }
            else if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType))
            {
                // Dynamic-port boards use each logical port that currently exists on the element.
                ArrayList logicPorts = TEConfigurationDataMgr.getInstance().getLogicPortList(neid,
                        slotid);
                int size = logicPorts.size();
                for (int j = 0; j < size; j++)
                {
                    int port = ((Integer)logicPorts.get(j)).intValue();
                    portIDList.add(new TEPort(neid, slotid, boardType, port));
                }
            }
            else
            {
                portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1799));
            }
        }
        
        //check special attr
        List<String> tempPorts = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,"TE_FUNC_CFG_STG_SUBNET", "PORTSOFBOARD_SUPPORT_CLOCKPRISOURCE");
        // When the special attribute lists ports for this board type, that list replaces every
        // port found above. For dynamic-port boards only listed ports that exist as logical ports
        // are kept; for other boards every listed port is used.
        if(!tempPorts.isEmpty())
        {
            portIDList.clear();
            boolean isDynBd = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType);
            List<Integer> existPorts = new ArrayList<Integer>();
            if(isDynBd)
            {
            	existPorts.addAll(TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotid));
            }
            for(String tempPort : tempPorts)
            {
                if((isDynBd && existPorts.contains(Integer.valueOf(tempPort))) || !isDynBd)
                	portIDList.add(new TEPort(neid, slotid, boardType, Integer.valueOf(tempPort)));
            }
        }

        int netype = ne.getNEType();


        // For NE type 92, slot 1, port 4 is added when it is not already listed, the shown
        // version's third field is above 1 (or equals 1 with the fourth field at least 20), and
        // the radio 1+1 query returns fault "0". For example, x.y.1.20 qualifies and x.y.1.19 does
        // not.
        if(netype == 92 && slotid == 1)
        {
            TEPort port = new TEPort(neid, 1, boardType, 4);
            if(!portIDList.contains(port))
            {
	            //radio和valt要判断1+1产生的
	            String ver[] = ne.getShowNEVersion().split("\\.");
	            if(Integer.parseInt(ver[2]) >1
	                    || ( Integer.parseInt(ver[2]) == 1 && Integer.parseInt(ver[3]) >= 20))
	            {
	                List<Operation> operList= new ArrayList<Operation>();
	                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_RADIO_1J1PG");
	                operList.add(oper); 
	                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);
	
	                if(result.retCode == 0
	                        && oper.getOutput(0).getFault(0).getCode().equals("0"))
	                {
		                portIDList.add(port);
	                }
	            }
            }
        }
        // The domain map is computed from the same port list and filter as the row loop below, so
        // every row's ID has a domain entry to name it with.
        Map<String, Integer> portDomainMap = getPortDomainList(neid, slotid, subslotid, boardType, portIDList);
        int clockid = (slotid << 24) + (subslotid << 16);
        int portId = 0;
        RowParams rowParams = null;
        for (int i = 0, m = portIDList.size(); i < m; i++)
        {
            portId = ((TEPort)portIDList.get(i)).getPortNo();
            // Filtered ports get neither a row nor a clockidList entry.
            if (isFilterClockID(neid, slotid, portId, boardType))
            {
                continue;
            }
            int tmpClockid = clockid + portId;
            clockidList.add(tmpClockid);
            rowParams = new RowParams();
            rowParams.addParam("clockid", tmpClockid + "");
            // Every row starts enabled; setClockidEnable later changes this to "0" for IDs the
            // device reported.
            rowParams.addParam("clockidenable", "1");
            String clockName = TEClockUtility.getClockSourceNameExForPTN(neid, tmpClockid, TEClockUtility.getPortDomainType(tmpClockid, portDomainMap));
            rowParams.addParam("clockname", clockName);
            outputData.getBussinessParams().addRowParams(rowParams);

        }

    }

    /**
     * Only board type 2264 is filtered, and only for ports the RTN logical-port check reports as
     * missing.
     */
    private boolean isFilterClockID(int neid, int slotid, int portId, int boardType)
    {
        if(2264 == boardType && !TEClockUtility.isLogiPortExistForRTN(neid, slotid, portId))
            return true;
        return false;
    }

    /**
     * Rebuilds the same clock IDs the row loop in handleInputData will produce, for the same ports
     * and filter, and asks TEClockUtility for their port domains.
     */
    private Map<String, Integer> getPortDomainList(int neid, int slotid, int subslotid, int boardType, List portIDList)
    {
        List<Integer> clockIDList = new ArrayList<Integer>(portIDList.size());
        int clockid = (slotid << 24) + (subslotid << 16);
        for (int i = 0, m = portIDList.size(); i < m; i++)
        {
            int portId = ((TEPort) (portIDList.get(i))).getPortNo();
            if (isFilterClockID(neid, slotid, portId, boardType))
            {
                continue;
            }
            clockIDList.add(clockid + portId);
        }
        return TEClockUtility.getPortDomainList(neid, clockIDList);
    }

    /**
     * Reads only the first operation. Every output must have a first fault code of 0 or 38662;
     * otherwise that code is returned. A clocknum part sets the count, which carries over to later
     * outputs, so it must come before its clockdata. clockdata holds that many 8-hex-digit IDs
     * back to back: with clocknum 2, "03FF000503FF0006" gives 67043333 and 67043334. Data shorter
     * than 8×clocknum makes substring throw.
     */
    private int handleClockIDEnable(ArrayList operationList)
    {
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        if (outputArr.length == 0)
        {
            return 1090646019;
        }
        int[] clockid = null;
        int clocknum = 0;
        
        int retCode = 0;
        for(int j=0, len = outputArr.length;j < len; j++)
        {
        	Output output = outputArr[j];
        	retCode = Integer.parseInt(output.getFault()[0].getCode());
            if ((retCode != 0) && (retCode != 38662))
            {
                return retCode;
            }
            Part[] part = output.getPart();
            
            for (int i = 0, m = part.length; i < m; i++) {
                String name = part[i].getName();
                String value = part[i].getValue();        

                // Null or empty parts are skipped, so an empty clockdata adds no IDs and leaves
                // clocknum unchanged.
                if ( (null == value) || (value.equals("")) )
                {
                    continue;
                }
                if (name.equalsIgnoreCase("clocknum"))
                {
                    clocknum = Integer.parseInt(value);
                }
                else if (name.equalsIgnoreCase("clockdata"))
                {
                    // The array grows by clocknum for each clockdata part, and IDs from earlier
                    // outputs are kept in front.
                    int base = (clockid == null) ? 0 : clockid.length;
                    int[] ids = new int[base + clocknum];
                    if (clockid != null)
                    {
                        System.arraycopy(clockid, 0, ids, 0, base);
                    }
                    clockid = ids;
                    int index = 0;
                    for (int k = 0; k < clocknum; k++)
                    {
                        clockid[base + k] = Integer.parseInt(value.substring(index, index + 8), 16);
                        index += 8;
                    }
                }
            }
            
        }

        if (clockid == null)
        {
            // With no reported IDs, a single 0 is used, which only matches a row whose clockid is
            // 0.
            clockid = new int[1];
            clockid[0] = 0;
        }
        setClockidEnable(clockid);
        return 0;
    }

    /**
     * For each existing row, sets clockidenable to "0" when its clockid appears anywhere in the
     * reported array. Duplicate IDs just set it again; unmatched rows keep "1".
     */
    private void setClockidEnable(int[] clockid)
    {
        RowParams[] rowparas = this.outputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparas.length; i < len; i++)
        {
            Param para = rowparas[i].getParam("clockid");
            int id = Integer.parseInt(para.getValue());
            for (int j = 0; j < clockid.length; j++)
            {
                if (id == clockid[j])
                {
                    rowparas[i].getParam("clockidenable").setValue("0");
                }
            }
        }
    }

    private void setErrorDate(int retCode)
    {
        // Uses the inherited neid field rather than handleMessage's parameter.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, retCode));
    }
    
    /**
     * 是否是可增加CP端口
     * 
     * @param boardType 板类型
     * @param portNo 端口ID
     * @param neVersion 网元版本
     * @return 可增加为true，否则为false
     */
    public static boolean isAddibleCPPort(int boardType, int portNo, int neVersion)
    {
        // Returns true when any record for this board type and port has a version range containing
        // neVersion; no records gives false.
        List<TECPAddiblePortRecord> portRecordList = TECircuitPackDescription.getInstance()
                .getAddibleCPPort(boardType, portNo);
        if ((portRecordList == null) || portRecordList.isEmpty())
        {
            return false;
        }
        
        TECPAddiblePortRecord portRecord = null;
        for (int i = 0, size = portRecordList.size(); i<size; ++i)
        {
            portRecord = portRecordList.get(i);
            if (portRecord.isWithInRange(neVersion))
            {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Asks the device for the port at this slot and port. On success it returns "true-" followed
     * by the logical port type; any failure returns "false". The caller only compares the result
     * with "false".
     */
    private String isLogiPortExist(int neid, int slotID, int portNo)
    {
    	Operation oper = TECreateObjectFactory.getOperation(neid,
    			"NSCMD_CFG_GET_PORT");
    	Input input = oper.getInput();
    	Part part = input.getPart("slotID");
    	part.setValue(String.valueOf(slotID));
    	part = input.getPart("portID");
    	part.setValue(String.valueOf(portNo));

    	ArrayList operationList = new ArrayList();
    	operationList.add(oper);

    	OperationResult result=TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
    	String portType="";
    	if (result.retCode == 0
    			&& "0".equals(oper.getOutput()[0].getFault()[0].getCode()))
    	{
    		portType = oper.getOutput(0).getPartValue(
    				"ATTR_ETHOVERPTN_LOGIC_PORTTYPE");
    		return "true" + '-' + portType;
    	}
    	return "false";
    }
    /**
     * Two fixed board types are refused outright; any other type is refused when its special
     * attribute says clock ID enable is not supported.
     */
    private boolean isNotSupportBoard(int boardType)
    {
        if ( 2084 == boardType  ||  2099 == boardType )
        {
            return true;
        }
        
        if(TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType,
                "TE_FUNC_CFG_STG_SUBNET",
                "TE_ATTR_PHYCLOCK_NOTSUPPORT_CLOCKIDENABLE"))
        {

            return true;
        }
        return false;
    }
}
