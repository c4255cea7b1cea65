/*
 * Builds and sends the NE commands that set bit-error thresholds for board ports and paths.
 * performBussinessProcess stores the request in inherited fields. applyBitError matches each input
 * row against the threshold list for the board type and turns it into command objects, which are
 * sent in one call. The inherited handleMessage then fills outputData, using the codes from
 * getFilterErrorCodeList. When the overall result is an error and the last row's first error is
 * the not-logged-in code, that code becomes the top-level error and the row's errors are cleared.
 * The fields boardType, level and degLevel are overwritten while commands are built.
 */
package com.huawei.nglct.nemgr.marine.fault;

import com.huawei.nglct.nemgr.ngwdm.fault.TEBitErrThMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.slf4j.Logger;

public class TEApplyBitErrorBean extends TENEExplorerCommonForLogBean
{
    /**
     * Filled by getFilterErrorCodeList, which appends to this list each time it is called instead
     * of starting a new one.
     */
    private ArrayList filterErrorCodeList = new ArrayList();


    /**
     * Passed as the timeout argument of sendCommand for the whole batch of operations.
     */
    private static final int TIME_OUT = 10;

    /**
     * Shared singleton that maps a threshold type to a bit type, and a bit type to the input
     * parameter names for exceed and bad values.
     */
    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Set from the first row's "boardType" inside applyBitError; it stays -1 until then.
     */
    private int boardType = -1;

    /**
     * Set from the first row's "level" only when a threshold of type 3 to 17 is turned into a
     * command.
     */
    private int level = -1;

    /**
     * Kept as a String because it is compared with getErrorcode(), which returns text; it is
     * parsed to int only when building the top-level message.
     */
    private static final String NE_NOT_LOGIN = "37926";

    /**
     * Added to the filter list handed to handleMessage.
     */
    private static final int ERROR_CODE_NOT_SUPPORTED = 38737;

    /**
     * Also added to the filter list handed to handleMessage.
     */
    private static final int ERROR_CODE_NOT_SUPPORTED_BDTYPE = 38664;
    
    /**
     * Dash-separated list read from the first row's "deglevel"; applyBitError builds one command
     * per token.
     */
    private String degLevel ="";
    /**
     * Returns outputData in every case. Its error message is the send result, the handleMessage
     * result, code 0 when nothing was built, or code 2 when any exception was thrown while
     * building, sending or logging.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user, String ipAddress)
    {
        try
        {
            // These fields must be set before applyBitError runs, because it reads inputData and
            // the builders look up operations through neid.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            outputData = new Datainterface();
            operationList = applyBitError(neid);
            // When no operation was built, nothing is sent and no operation log is written; the
            // message for code 0 is returned.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // A retCode of 0 hands the operations to handleMessage; any other value is turned
            // directly into the error message.
            int result = TENECommMgr.getInstance()
                    .sendCommand(neid, operationList, TIME_OUT).retCode;
            
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc,
                        getFilterErrorCodeList());
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            // The log is written after both a successful and a failed send, but only when
            // isNeedOperationlog allows it.
            if(isNeedOperationlog())
            writeLog(neid, subFunc, inputData, user, ipAddress,outputData);
        }
        catch (Exception e)
        {
            // Any exception lands here, including NumberFormatException from parsing input values.
            // The early return skips both the post-processing below and the operation log.
            log.error("Apply bit error fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }

        // Post-processing runs only when the final error code is not "0", and only when row
        // results exist.
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            BussinessParams tBussinessParams = outputData.getBussinessParams();
            if (null == tBussinessParams)
            {
                return outputData;
            }

            if (0 == tBussinessParams.getRowParamsCount())
            {
                return outputData;
            }

            // Only the last row, and only its first error, decide whether the not-logged-in code
            // is lifted to the top level.
            RowParams tRowParams = tBussinessParams.getRowParams(tBussinessParams.getRowParamsCount() - 1);
            RowErrors tRowErrors = tRowParams.getRowErrors(0);

            if (tRowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));

                // Errors are removed from the highest index down, so each removal leaves the lower
                // indices still to be visited unchanged.
                for (int j = tRowParams.getRowErrorsCount() - 1; j >= 0; j--)
                {
                    tRowParams.removeRowErrors(tRowParams.getRowErrors(j));
                }
            }
        }

        return outputData;
    }

    /**
     * For each input row, the method reads slot, port and path. It finds the first threshold entry
     * of the board type with the same port and path, and builds commands from that entry only.
     * Rows without a matching entry add nothing. Parse errors propagate to the caller.
     */
    private ArrayList applyBitError(int neID)
    {
        ArrayList operationList = new ArrayList();

        Operation operation = null;

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        TEPortBitErrorTh tEPortBitErrorTh = null;

        int size = rParams.length;

        for (int i = 0; i < size; i++)
        {

            int slotID = Integer.parseInt(rParams[i].getParam("slotID")
                    .getValue());
            int portID = Integer.parseInt(rParams[i].getParam("portID")
                    .getValue());
            int pathID = Integer.parseInt(rParams[i].getParam("pathID")
                    .getValue());
            // The board type is always taken from the first row, even when processing later rows.
            boardType = Integer
                    .parseInt(rParams[0].getParam("boardType").getValue());

            ArrayList alarmBITThList = TEAlarmDataMgr.getInstance()
                    .getBITThList(boardType);
            // Each entry of the list is cast to TEPortBitErrorTh; the match below needs both port
            // and path equal.
            for (int k = 0, alarmBITThListSize = alarmBITThList.size(); k < alarmBITThListSize; k++)
            {
                tEPortBitErrorTh = (TEPortBitErrorTh) alarmBITThList.get(k);
                if (portID == tEPortBitErrorTh.getPortID()
                        && pathID == tEPortBitErrorTh.getPathID())
                {
                    ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
                    int length = bitErrorThList.size();
                    
                    // With an odd count, the row's FEC parameters are handled first, and the count
                    // drops by one so the pair loop covers only an even count. For example, 5
                    // entries gives FEC handling plus pair indices 0 and 2, and index 4 is never
                    // read.
                    if(length%2 !=0)
                    {
                        // Each of the two FEC commands is built independently, and only when its
                        // parameter is present and non-empty.
                        if(rParams[i].getParam("biterr_type_35") != null &&
                        		!rParams[i].getParam("biterr_type_35").getValue().isEmpty())
                        {
                            int excValue = Integer.parseInt(rParams[i]
                                    .getParam("biterr_type_35").getValue());
                            operation = setFECQXData(slotID, portID, pathID,excValue);
                            operationList.add(operation);
                        }
                        
                        if(rParams[i].getParam("biterr_type_35_coefficient") != null 
                        		&& !rParams[i].getParam("biterr_type_35_coefficient").getValue().isEmpty())
                        {
                            int coefficient = Integer.parseInt(rParams[i]
                                    .getParam("biterr_type_35_coefficient").getValue());
                            // The exponent is read only when a coefficient was given, and it is
                            // required to parse as an int then.
                            int exponent = Integer.parseInt(rParams[i]
                                    .getParam("biterr_type_35_exponent").getValue());
                            operation = setFloatFECQXData(slotID, portID, pathID,coefficient,exponent);
                            operationList.add(operation);
                        }
                        length -=1;
                    }
                   
                    // Thresholds are handled in pairs, so every pass advances by two entries
                    for (int j = 0; j < length; j++)
                    {
                        // Only even indices are read; the odd entry of each pair serves only as
                        // the partner that gets skipped.
                        TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitErrorThList.get(j);
                        int type = tEBitErrorTh.getThtype();
                        int bitType = tEBitErrThMgr.getBitType(type);
                        // A bit type of -1 means the threshold type has no mapping. The pair is
                        // skipped, since j++ here plus the loop increment moves past both entries.
                        if(bitType == -1  )
                        {
                            j++;
                            continue;
                        }
                        // Type 1 or 2 builds the SDH-style command, types 3 to 17 the OTN-style
                        // command, and any other type (0, negative or 18 and up) the DEG command.
                        if (1 == type || 2 == type)
                        {
                            // An empty exceed value skips the pair without building a command; the
                            // bad value is then parsed with no emptiness check.
                            if(rParams[i].getParam(tEBitErrThMgr.getSDHExceedType(bitType)).getValue().equals(""))
                            {
                                j++;
                                continue;
                            }
                            int exceedValue = Integer.parseInt(rParams[i]
                                    .getParam(tEBitErrThMgr.getSDHExceedType(bitType))
                                    .getValue());
                            int badValue = Integer.parseInt(rParams[i]
                                    .getParam(tEBitErrThMgr.getSDHBadType(bitType))
                                    .getValue());
                            operation = setSDHQXData(neID, slotID, portID, pathID,
                                    bitType, exceedValue, badValue);
                            operationList.add(operation);
                        }
                        else if (type > 2 && type < 18)
                        {
                             if(rParams[i].getParam(tEBitErrThMgr.getOTNExceedType(bitType)).getValue().equals(""))
                             {
                                j++;
                                continue;
                             }
                             // The level is taken from the first row, like the board type.
                             level = Integer.parseInt(rParams[0].getParam("level").getValue());
                             int exceedValue = Integer.parseInt(rParams[i]
                                     .getParam(tEBitErrThMgr.getOTNExceedType(bitType))
                                     .getValue());
                             int badValue = Integer.parseInt(rParams[i]
                                     .getParam(tEBitErrThMgr.getOTNBadType(bitType))
                                     .getValue());
                             operation = setOTNQXData(slotID, portID, pathID, level,
                                     bitType, exceedValue, badValue);
                             operationList.add(operation);
                        }
                        else
                        {
                            if(rParams[i].getParam(tEBitErrThMgr.getDEGExceedType(bitType)).getValue().equals(""))
                            {
                                j++;
                                continue;
                            }
                            // Each token gives one DEG command with the same exceed and bad
                            // values. For example, "1-3" yields two commands with degLevel 1 and
                            // 3, while an empty string yields none.
                            degLevel = rParams[0].getParam("deglevel").getValue();
                     		StringTokenizer st = new StringTokenizer(degLevel, "-"); 
                			while (st.hasMoreTokens()) 
                			{
                	            int exceedValue = Integer.parseInt(rParams[i].getParam(tEBitErrThMgr.getDEGExceedType(bitType))
	                                    .getValue());
	            	            int badValue = Integer.parseInt(rParams[i]
	                                    .getParam(tEBitErrThMgr.getDEGBadType(bitType))
	                                    .getValue());
                                operation = setDEGQXData(slotID, portID, pathID,
                                         new Integer(st.nextToken()).intValue(), bitType, exceedValue, badValue);
                                 operationList.add(operation);
                			}
                        }
                        // This is the second increment of the pair step, after a command was
                        // built.
                        j++;
                    }
                    // Later entries with the same port and path are ignored once one has matched.
                    break;
                }
            }
        }
        return operationList;
    }
    
    /**
     * Fetches the float FEC-threshold operation template for the current NE through the neid field
     * and fills its slot, port, path, coefficient and exponent parts. The method returns null when
     * the template is not found or when any exception occurs, such as a missing part.
     */
    private Operation setFloatFECQXData(int slotID, int portID, int pathID,
            int coefficient,int exponent )
    {
        Operation oper = null;
        
        try
        {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_FLOAT_BEFORE_FEC_TH");

            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_FLOAT_BEFORE_FEC_TH is not found!");
                return null;
            }

            Input input = oper.getInput();
            Part part;

            part = (Part) input.getPart("slotID");
            part.setValue(String.valueOf(slotID));

            part = (Part) input.getPart("portID");
            part.setValue(String.valueOf(portID));

            part = (Part) input.getPart("pathID");
            part.setValue(String.valueOf(pathID));

            part = (Part) input.getPart("coefficient");
            part.setValue(String.valueOf(coefficient));

            part = (Part) input.getPart("exponent");
            part.setValue(String.valueOf(exponent));
            return oper;
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
    }
    
    /**
     * Same pattern as setFloatFECQXData, but fills a single integer "excValue" part on the
     * FEC-threshold operation.
     */
    private Operation setFECQXData(int slotID, int portID, int pathID,
             int excValue)
     {
         Operation oper = null;
         
         try
         {
             oper = TECreateObjectFactory.getOperation(neid,
                     "NSCMD_CFG_SET_BEFORE_FEC_TH");

             if (null == oper)
             {
                 log.info("The operation NSCMD_CFG_SET_BEFORE_FEC_TH is not found!");
                 return null;
             }

             Input input = oper.getInput();
             Part part;

             part = (Part) input.getPart("slotID");
             part.setValue(String.valueOf(slotID));

             part = (Part) input.getPart("portID");
             part.setValue(String.valueOf(portID));

             part = (Part) input.getPart("pathID");
             part.setValue(String.valueOf(pathID));

             part = (Part) input.getPart("excValue");
             part.setValue(String.valueOf(excValue));
             return oper;
         }
         catch (Exception e)
         {
             log.error("Parse Qx description file fail!", e);
             return null;
         }
     }

    /**
     * Fills the SDH threshold operation with path, slot, port, bit type, exceed and bad values.
     * The template is looked up through the neid field. Returns null when the template is not
     * found or when filling it fails.
     */
    private Operation setSDHQXData(int neID, int slotID, int portID, int pathID,int bitType,int exceedValue, int badValue)
    {
        Operation oper = null;
        Input input = null;
        Part part = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_B1B2B3_SFSDTH");

            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_B1B2B3_SFSDTH is not found!");
                return null;
            }

            input = oper.getInput();

            part = (Part) input.getPart("pathID");
            part.setValue(String.valueOf(pathID));

            part = (Part) input.getPart("slotID");
            part.setValue(String.valueOf(slotID));

            part = (Part) input.getPart("portID");
            part.setValue(String.valueOf(portID));

            part = (Part) input.getPart("bitType");
            part.setValue(String.valueOf(bitType));

            part = (Part) input.getPart("exceedValue");
            part.setValue(String.valueOf(exceedValue));

            part = (Part) input.getPart("badValue");
            part.setValue(String.valueOf(badValue));

            return oper;
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
    }

    /**
     * Fills the OTN threshold operation, including the level taken from the first input row.
     * Returns null when the template is not found or when filling it fails.
     */
    private Operation setOTNQXData(int slotID, int portID, int pathID,
            int level,int bitType, int exceedValue, int badValue)
    {
        Operation oper = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_OTNBIP8");

            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_OTNBIP8 is not found!");
                return null;
            }

            Input input = oper.getInput();
            Part part1;

            part1 = (Part) input.getPart("slotID");
            part1.setValue(String.valueOf(slotID));
            
            part1 = (Part) input.getPart("portID");
            part1.setValue(String.valueOf(portID));

            part1 = (Part) input.getPart("pathID");
            part1.setValue(String.valueOf(pathID));

            part1 = (Part) input.getPart("level");
            part1.setValue(String.valueOf(level));

            part1 = (Part) input.getPart("bitType");
            part1.setValue(String.valueOf(bitType));

            part1 = (Part) input.getPart("exceedValue");
            part1.setValue(String.valueOf(exceedValue));

            part1 = (Part) input.getPart("badValue");
            part1.setValue(String.valueOf(badValue));

            return oper;
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
    }
    
    /**
     * Fills the DEG threshold operation for one degLevel token. Returns null when the template is
     * not found or when filling it fails.
     */
    private Operation setDEGQXData(int slotID, int portID, int pathID,
            int degLevel,int bitType, int exceedValue, int badValue)
    {
        Operation oper = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_DEGTH_WM");

            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_DEGTH_WM is not found!");
                return null;
            }

            Input input = oper.getInput();
            Part part;

            part = (Part) input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            
            part = (Part) input.getPart("portID");
            part.setValue(String.valueOf(portID));

            part = (Part) input.getPart("pathID");
            part.setValue(String.valueOf(pathID));

            part = (Part) input.getPart("degLevel");
            part.setValue(String.valueOf(degLevel));

            part = (Part) input.getPart("bitType");
            part.setValue(String.valueOf(bitType));

            // The exceed value goes into "degValue" and the bad value into "degTime"; the
            // parameter names do not match the part names.
            part = (Part) input.getPart("degValue");
            part.setValue(String.valueOf(exceedValue));

            part = (Part) input.getPart("degTime");
            part.setValue(String.valueOf(badValue));

            return oper;
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
    }

    /**
     * Builds the operation-log text from the first row only: the "board" text, then
     * subrack-slot-boardName-portName, an optional -pathID, then a comma and operDes without its
     * last character. The local boardType comes from the configuration data, not from the field
     * set in applyBitError.
     */
    @Override
    protected String descToString(Datainterface inputData)
    {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strBuffer = new StringBuffer();
        String boardString = res.getString("board");
        int boardType = -1;
        int slotID = -1;
        
        strBuffer.append(boardString);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        String operDes = rParams[0].getParam("operDes").getValue();
        int portID = Integer.parseInt(rParams[0].getParam("portID").getValue());

        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                slotID);
        
        strBuffer.append(TEBoardUtil.getSubrackNameFromSlot(neid,slotID))
                .append("-")
                .append(TEBoardUtil.getSlotIDFromSlot(neid,slotID))
                .append("-")
                .append(tEConfigurationDataMgr.getBoardTypeName(neid,
                        boardType))
                .append("-")
                .append(TEConfigurationDataMgr.getInstance().getPortName(neid,
                        slotID, boardType, portID));

        // The path suffix is appended only when the first row carries a "pathID" parameter.
        if(rParams[0].getParam("pathID") != null )
        {
            int pathID = Integer.parseInt(rParams[0].getParam("pathID").getValue());
            strBuffer.append("-").append(pathID);
        }

        // operDes must be non-empty, because substring(0, -1) throws; for example, "abc;" is
        // appended as "abc".
        strBuffer.append(",").append(operDes.substring(0, operDes.length() - 1));
        return strBuffer.toString();
    }

    /**
     * Appends the four codes and returns the same list object. The int literals are autoboxed to
     * Integer, so the list holds Integer values.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        filterErrorCodeList.add(ERROR_CODE_NOT_SUPPORTED);
        filterErrorCodeList.add(ERROR_CODE_NOT_SUPPORTED_BDTYPE);
        filterErrorCodeList.add(38777);
        filterErrorCodeList.add(39555);
        return filterErrorCodeList;
    }
}
