/*
 * Adds a logic port to a board slot of a network element, or replaces one when the subfunction
 * code is 2175102. performBussinessProcess copies slot, port, port type and speed level from the
 * first input row into fields. It then picks and fills one protocol operation and sends it with
 * getTimeOut. If both the return code and the first fault code are zero, it records the port in
 * the configuration data and refreshes port names. writeLog reads the same fields and the subfunc
 * field through operationToString, so logging only works after parameter parsing in the same call.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TEDynamicLogicPortAddBean extends TENEExplorerBean
{
    /**
     * Fallback timeout for getTimeOut when the subfunction gives none, or gives -1.
     */
    private static final int TIME_OUT = 10;

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * The parsed parameter fields are never reset, so a parameter missing from the input keeps the
     * value from an earlier call on this instance, or 0.
     */
    private int slotId = 0;

    private int portID = 0;

    private int portType = 0;

    private int speedLevel = 0;
    
    /**
     * Resource bundle loaded again on every log message by both getOperationName and
     * operationToString; each load overwrites this field.
     */
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        String name = "";
        String value = "";
        this.subfunc = subFunc;
        // Only the first row is read; an input with no rows throws ArrayIndexOutOfBoundsException
        // here.
        Param[] rParams = inputData.getBussinessParams().getRowParams()[0].getParam();
        int size = rParams.length;

        // Names are matched without case, except ATTR_ETHOVERPTN_LOGIC_PORTTYPE, which must match
        // exactly. "portID" and "port" both set portID, so whichever comes later in the row wins.
        // A non-numeric value makes parseInt throw NumberFormatException.
        for (int i = 0; i < size; i++)
        {
            name = rParams[i].getName();
            value = rParams[i].getValue();

            if (name.equalsIgnoreCase("slotID"))
            {
                slotId = Integer.parseInt(value);
            }
            else if (name.equalsIgnoreCase("portID"))
            {
                portID = Integer.parseInt(value);
            }
            else if (name.equalsIgnoreCase("port"))
            {
            	portID = Integer.parseInt(value);
            }
            else if (name.equalsIgnoreCase("portType"))
            {
                portType = Integer.parseInt(value);
            }
            else if(name.equals("ATTR_ETHOVERPTN_LOGIC_PORTTYPE"))
			{ 
				portType = Integer.parseInt(value);
			}
            else if (name.equalsIgnoreCase("speedLevel"))
            {
                speedLevel = Integer.parseInt(value);
            }
        }

        // The board type is looked up once and used for two things: choosing the add command and
        // refreshing port names after success.
        int iBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        Operation oper = null;

        if (subFunc.getCode() == 2105369)
        {
            // When the board type passes the capability check with 10001, the sub-board variant of
            // the add command is used instead.
            if (TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(iBoardType, 10001))
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SUBBD_ADD_PORT_WBID");
            }
            else
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ADD_PORT");
            }
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_ADD_PORT is not found!");
                return null;
            }
            // Part names differ between the commands: add uses slotID/portID/portType, while
            // replace uses slotid/port/ATTR_ETHOVERPTN_LOGIC_PORTTYPE. Both set speedLevel.
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotId));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("portType");
            part.setValue(String.valueOf(portType));
            part = input.getPart("speedLevel");
            part.setValue(String.valueOf(speedLevel));
           
        }else if(subFunc.getCode() == 2175102)
        {
        	oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_REPLACE_PORT");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_REPLACE_PORT is not found!");
                return null;
            }
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotId));
            part = input.getPart("port");
            part.setValue(String.valueOf(portID));
            part = input.getPart("ATTR_ETHOVERPTN_LOGIC_PORTTYPE");
            part.setValue(String.valueOf(portType));
            part = input.getPart("speedLevel");
            part.setValue(String.valueOf(speedLevel));
        }

        // For any subfunction code other than the two handled above, oper is still null here, so
        // nothing is sent and the method returns null.
        if (null == oper)
        {
            log.info("The operation NSCMD_CFG_ADD_PORT is not found!");
            return null;
        }

        operationList = new ArrayList<Operation>();
        operationList.add(oper);
        // retCode is the result of the exchange as a whole; whether the element accepted the
        // operation is checked separately in the fault code below.
        int result = TENECommMgr.getInstance().sendCommand(neid, operationList, this.getTimeOut()).retCode;
        outputData = new Datainterface();
        if (0 == result)
        {
            handleMessage(neid, operationList, subFunc);

            // Only the first fault of the first output is checked. The local model is updated only
            // when that code is "0", so a rejected command leaves cached ports unchanged. The
            // update also runs for the replace subfunction.
            if (oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0)))
            {
                TEConfigurationDataMgr.getInstance().addLogicPort(neid, slotId, portID);
                TEPortModelConfigurationDataMgr.getInstance().fillModifyPortName(neid, slotId, iBoardType);
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // The operation log is written on success and on failure, with whatever outputData holds.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // Anonymous logger supplies the operation name and description; the description comes from
        // the bean's current fields.
        TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl()
        {
            /**
             * {@inheritDoc}
             * 
             * @see com.huawei.nglct.cbb.log.TEWriteLogCommonImpl#getOperationName(int,
             *      com.huawei.nglct.common.functions.SubFunc)
             */
            @Override
            public String getOperationName(int neid, SubFunc subfunc)
            {
            	StringBuffer filePath = new StringBuffer();
    			filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
    			.append("channel").append(File.separator).append("channelpathres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    			res = TEGetFilePath.getResource(neid,filePath);
    			// Uses the subfunc argument here, while operationToString tests the subfunc field
    			// set in performBussinessProcess.
    			if(subfunc.getCode() == 2175102)
    			{
    				return res.getString("modifyLogicPort");
    			}
                return res.getString("dynamicAddLogicPort");
            }

            /**
             * {@inheritDoc}
             * 
             * @see com.huawei.nglct.cbb.log.TEWriteLogCommonImpl#getOperationDescribtion()
             */
            @Override
            public String getOperationDescribtion()
            {
                return operationToString();
            }
        };
        
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationToString()
    {
    	StringBuffer filePath = new StringBuffer();
		filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
		.append("channel").append(File.separator).append("channelpathres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neid,filePath);
        
        StringBuffer buf = new StringBuffer();
        // The board name is resolved from the type now in the slot, at logging time.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        
        if(subfunc.getCode() == 2175102)
        {
        	buf.append(res.getString("modifyLogicPort"));
        }
        else
        {
        	buf.append(res.getString("dynamicAddLogicPort"));
        }
        
        buf.append(" ");
        buf.append(res.getString("board")).append(":");
        // For example, slot 5 gives "5-" followed by the board name.
        buf.append(slotId).append("-");
        buf.append(boardName);
        
        buf.append(" ");
        buf.append(res.getString("PortID")).append(":").append(portID).append(" ");
        // Value labels are found by appending the number to the key. For example, portType 3 reads
        // key "portType3" and speedLevel 2 reads "speedLevel2".
        buf.append(res.getString("portType")).append(":").append(res.getString("portType"+portType));
        buf.append(" ");
        buf.append(res.getString("speedLevel")).append(":").append(res.getString("speedLevel"+speedLevel));
        
        return buf.toString();

    }

	@Override
	public int getTimeOut() {
		// A subfunction timeout takes priority unless subfunc is null or the timeout is -1. For
		// example, 30 returns 30, and -1 returns TIME_OUT (10).
		if(subfunc != null 
				&& subfunc.getTimeOut() != -1)
		{
			return subfunc.getTimeOut();
		}
		return TIME_OUT;
	}
}
