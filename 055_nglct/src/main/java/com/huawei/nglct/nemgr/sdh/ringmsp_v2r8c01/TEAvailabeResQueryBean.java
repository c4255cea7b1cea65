/*
 * Answers a ring MSP query by listing the board ports of one network element that are still free
 * to use. performBussinessProcess stores the NE id and a fresh output, then
 * getAvaliableBoardForRingMsp walks the NE's boards in sorted order. Ports come either from the
 * logic-port list of a dynamic-domain board or from the configured logic ports of an SDH line
 * board. A port is skipped when TERingMspQuery.usedPortMap holds its "slot-port" key, and each
 * remaining port becomes one row from getReturnRowParams. The neid and output fields are shared
 * state that the helpers read, so performBussinessProcess must set them before the helpers run.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.TESDHResourceCaseUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEAvailabeResQueryBean implements TENEMgrInterface
{
    /**
     * NE id of the current call, read by getAvaliableBoardForRingMsp and getLogicalPortSpeed
     * instead of taking it as a parameter.
     */
    protected int neid;
    
    /**
     * Result of the current call, rebuilt on each call; rows and the error message are added to
     * it.
     */
    protected Datainterface output;
    
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * RingMSP query  execution entry
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Stored before the helper runs, because the helper reads the field rather than the
        // parameter.
        this.neid = neid;
        output = new Datainterface();
        // The helper calls getNE(neid) again and uses the result directly, so this check is what
        // keeps it from working on a missing NE.
        TENE neObj_ringmsp = TENEListMgr.getInstance().getNE(neid);
        try
        {
            if (null != neObj_ringmsp)
            {
                getAvaliableBoardForRingMsp();
            }
            else
            {
                //Network element does not exist 
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
        }
        catch (Exception e)
        {
            // Any exception from the walk is logged and turned into a generic error message; rows
            // added before the failure stay in output.
            log.error("Get Avaliable IPA Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return output;
    }
    
    private void getAvaliableBoardForRingMsp()
    {
        // Empty params are set first, so a board list with no free port still returns an empty row
        // list.
        output.setBussinessParams(new BussinessParams());
        RowParams rowparams_ringmsp = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();
        TEPortModelConfigurationDataMgr portMgr = TEPortModelConfigurationDataMgr.getInstance();
        // A cloned list is sorted in place, so rows come out in TEBoard's natural order.
        Vector boardList_ringmsp = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        Collections.sort(boardList_ringmsp);
        int size = boardList_ringmsp.size();
        for (int j = 0; j < size; j++)
        {
        	board = (TEBoard)boardList_ringmsp.get(j);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            boolean isSupportBD
		= TESpecialAttrMgr.getInstance()
		    .isCPSupport(neid,slotID,"TE_FUNC_CFG_RINGMSP","SDH_ATTR_SUPPORT_RINGMSP_SUPPORTBD");
            // The board type is compared as its decimal string, so a type of 1577 matches the
            // entry "1577".
            if ( (TESDHResourceCaseUtil.Supported_BoardList.contains(bdType + "")) || isSupportBD)
            {
                // 支持动态域型和不支持动态域，按端口类型来预置
            	boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance()
                		.isCPSupport(neid, slotID, "TECMDCODE_GET_CPOBJINFO",
                				"CPATTR_PORT_DOAMIN_DYNAMIC");
            	// The dynamic-domain path takes precedence; the SDH line-board check runs only
            	// when it does not apply.
            	if(isPortDomainDynamic)
            	{
            		// 动态域型：通过命令请求获取
            		List<TEPort> vLogicPortInfoList =
            				TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotID, bdType);
            		for(TEPort vPort : vLogicPortInfoList)
            		{
            			//只有未配置域型的逻辑端口才是可用端口
            			if(vPort.getPortDomainType() == 1
            				&& !TERingMspQuery.usedPortMap.containsKey(slotID + "-" + vPort.getPortNo())) // 未被使用
    					{
            				// The logical port's level is converted to a VC4 count before it is
            				// reported as the rate.
            				int inflevel = TEVirtualPortUtil.convertLogicPortSpeedLevelToVC4Num(vPort.getLevel());
    		                rowparams_ringmsp = getReturnRowParams(neid, board, vPort.getPortNo(), inflevel);
    		                output.getBussinessParams().addRowParams(rowparams_ringmsp);
    					}
            		}
            	}
            	else if(configMgr.isSDHLineBoard(neid, slotID))
            	{
	                ArrayList portList = configMgr.getLogicPortList(neid, slotID);
	                // A null port list means the board contributes no rows.
	                if(null != portList)
	                {
	                	// Sorting makes ports within one board come out in ascending order.
	                	Collections.sort(portList);
						boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(board.getBoardType());
						// For boards that are not MSOTN, this stays empty and is never consulted.
						List<Integer> vExistVPorts = new ArrayList<Integer>();
						if(isMSOTNBoard)
						{
							// 获取已存在的虚拟端口
							vExistVPorts = TEVirtualPortUtil.getExistVPortsByPortType(neid, slotID, 63210);
						}
	                    int portLen = portList.size();
	                    for (int portIndex = 0; portIndex < portLen; portIndex++)
	                    {
	                        port = (Integer)portList.get(portIndex);
	                        // Port 0 is never offered.
	                        if (0 == port)
	                        {
	                            continue;
	                        }
	                        // 对MSOTN的虚拟端口，需要判读是否已经创建
	                        if(!isMSOTNBoard || vExistVPorts.contains(port))
	                        {
	                        	if(!TERingMspQuery.usedPortMap.containsKey(slotID + "-" + port)) // 未被使用
	                        	{
	                        		rowparams_ringmsp = new RowParams();
			                        // The cached speed is used as the rate as-is, with no VC4
			                        // conversion.
			                        int inflevel = portMgr.getCacheSpeed(neid, slotID, port);
			                        rowparams_ringmsp = getReturnRowParams(neid, board, port, inflevel);
			                        output.getBussinessParams().addRowParams(rowparams_ringmsp);
	                    		}
	                    	}
	                    }
	                }
            	}
            }
        }
        // Success code 0 is set only when the loop finishes without an exception.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * Derives a port rate by board type, starting from the interface level. For 1577, a queried
     * speed of 2 becomes 4; any other value, including -1 when the query fails, is used as-is. For
     * 3046 and 4249, speeds 1, 2 and 3 map to 1, 4 and 16; other values pass through. MSOTN boards
     * take the VC4 count of the virtual port. In every other case, unless the level is -1,
     * characters 2 and 3 of its decimal string are parsed, so 123456 gives "34" and then 34. The
     * string needs at least four characters.
     */
    protected int getPortLevel(int neid, int slotID, int bdType, int port)
    {
        int inflevel = TEConfigurationDataMgr.getInstance().getPortIterfaceLevel(neid, bdType, port);
        String level = inflevel + "";
        if (bdType == 1577)
        {
            int vlevel = getLogicalPortSpeed(slotID, port);
            if ((2 == vlevel))
            {
                inflevel = 4;
            }
            else
            {
                inflevel = vlevel;
            }
        }
        else if ((bdType == 3046) || (bdType == 4249))
        {
            int vlevel = getLogicalPortSpeed(slotID, port);
            if (1 == vlevel)
            {
                inflevel = 1;
            }
            else if (2 == vlevel)
            {
                inflevel = 4;
            }
            else if (3 == vlevel)
            {
                inflevel = 16;
            }
            else
            {
                inflevel = vlevel;
            }
        }
		else if (TEVirtualPortUtil.isMSOTNBoard(bdType))
		{
			inflevel = TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neid, slotID, port);
		}
        else
        {
            if (!"-1".equals(level))
            {
                inflevel = Integer.valueOf(level.substring(2, 4));
            }
        }
        return inflevel;
    }
    
    /**
     * Builds one result row. The subrack id, subrack name and displayed slot id are all derived
     * from the internal slot id, and rate is the level passed in.
     */
    protected RowParams getReturnRowParams(int neid, TEBoard board, int port, int level)
    {
        int slotID = board.getSlotID();
        int bdType = board.getBoardType();
        //获取板卡名称
        String bdName = board.getBoardName();
        RowParams rowparams_ringmsp = new RowParams();
        rowparams_ringmsp.addParam("neid", String.valueOf(neid));
        rowparams_ringmsp.addParam("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotID)));
        rowparams_ringmsp.addParam("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotID));
        rowparams_ringmsp.addParam("slotid", String.valueOf(slotID));
        rowparams_ringmsp.addParam("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotID)));
        rowparams_ringmsp.addParam("boardname", bdName);
        rowparams_ringmsp.addParam("port", String.valueOf(port));
        rowparams_ringmsp.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, bdType, port));
        rowparams_ringmsp.addParam("rate", String.valueOf(level));
        return rowparams_ringmsp;
    }   
    /**
     * Whether operation log recording is required
     */
    public boolean isNeedOperationlog()
    {
        // Returning false means this query writes no operation log.
        return false;
    }
    
    /**
     * Sends NSCMD_CFG_GET_PORT for the given slot and port with a timeout argument of 10, and
     * returns the reported speedLevel. It returns -1 on a nonzero return code, on a nonzero fault
     * code, or on any exception, including a speedLevel that does not parse.
     */
    private int getLogicalPortSpeed(int slotid, int portNo)
    {
        int speedLevel;
        try
        {
            //端口信息管理模块命令
            Operation oper_ringmsp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            Input input = oper_ringmsp.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotid));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portNo));
            ArrayList operationList = new ArrayList();
            operationList.add(oper_ringmsp);
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, 10).retCode;
            // The fault check reads only the first fault of the first output and compares its code
            // with the string "0".
            if ( (resualt != 0)
                || !oper_ringmsp.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0)))
            {
                return -1;
            }
            // The speedLevel part is parsed as an int; a non-numeric value reaches the catch block
            // and yields -1.
            speedLevel = Integer.parseInt(oper_ringmsp.getOutput()[0].getPartValue("speedLevel"));
            return speedLevel;
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return -1;
        }
    }
}
