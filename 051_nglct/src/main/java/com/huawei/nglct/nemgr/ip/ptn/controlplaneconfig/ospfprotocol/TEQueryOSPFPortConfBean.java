/*
 * Queries the OSPF port settings of one NE for its public OSPF instance and fills in port names.
 * performBussinessProcess first calls getOspfID, which leaves its send result in ospfIDResult for
 * the caller. It then builds one request row per board plus one row with the invalid slot pair,
 * appends a port-cost query and sends them all. handleMessage converts the replies and, through a
 * second query, names the rows that carry the invalid slot pair. writeLog records the outcome when
 * logging is enabled.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Vector;

public class TEQueryOSPFPortConfBean extends TENEExplorerBean
{
	/**
	 * Slot 65535 with sub-slot 255 marks the extra request row and the port-name query;
	 * handleMessage picks rows by the same pair.
	 */
	private static final String INVALID_SLOTID = "65535";
	
	private static final String INVALID_SUBSLOTID = "255";
	
	/**
	 * vpnID of the public instance; the value exceeds the int range, hence the long here and
	 * Long.parseLong below.
	 */
	private static final long PUBLIC_PROTOCOL_ID = 0xFFFFFFFFL;
	
	/**
	 * Base subtracted from port IDs below 10240 when the NE gives an empty name, so port 4099 is
	 * shown as 3.
	 */
	private static final int MLPPP_PORT = 4096;
    
    /**
     * Base subtracted from port IDs of 10240 and up when the name is empty, so port 10245 is shown
     * as 5.
     */
    private static final int VETHNET_PORT =10240;
    
    /**
     * Send result of the last getOspfID call. When no public instance ID is found the caller
     * reports this code, where 0 means the query succeeded but held no public instance.
     */
    private int ospfIDResult = 0;
	
	/**
	 * Sets neid, subfunc and outputData first because getOspfID, sendMessage and writeLog read
	 * these fields. The returned outputData carries either the converted replies or an error.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
	        Datainterface inputData, Datainterface memeryData, String user,
	        String ipAddress)
	{
	    this.neid = neid;
	    this.subfunc = subFunc;
	    outputData = new Datainterface();
		
		
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardlist = ne.getBoardList();
		
		Datainterface tmpInputData = new Datainterface();
		tmpInputData.setBussinessParams(new BussinessParams());
		String ospfID = getOspfID();
		// With no public OSPF instance there is nothing to query, so the call fails with error 0
		// and sends nothing more. If the instance query itself failed, its error is returned and logged.
		if ("".equals(ospfID))
		{
		    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ospfIDResult));
		    if (ospfIDResult != 0 && isNeedOperationlog())
		    {
		        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		    }
		    return outputData;
		}
		
		for (int i = 0; i < boardlist.size(); i++)
		{
		    RowParams onerow = new RowParams();
		    onerow.addParam("neid", String.valueOf(neid));
		    onerow.addParam("ospfID", ospfID);
		    onerow.addParam("slotid", String.valueOf(((TEBoard)boardlist.get(i)).getSlotID()));
		    onerow.addParam("subslotid", "0");
		    onerow.addParam("port", "0");
		    tmpInputData.getBussinessParams().addRowParams(onerow);
		}
		
		// Extra row with the invalid slot pair, added after all board rows so it is the last
		// request row.
		RowParams onerow = new RowParams();
        onerow.addParam("neid", String.valueOf(neid));
        onerow.addParam("ospfID", ospfID);
        onerow.addParam("slotid", INVALID_SLOTID);
        onerow.addParam("subslotid", INVALID_SUBSLOTID);
        onerow.addParam("port", "0");
        tmpInputData.getBussinessParams().addRowParams(onerow);
	
		// If getOperation builds no operations, the call ends with code 0 and no data, and no log
		// entry is written.
		operationList = getOperation(neid, subFunc, tmpInputData, memeryData);

		if (null == operationList || operationList.size() == 0)
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}
		
		// The port-cost query follows the row-based operations and takes the instance ID as its
		// first input part.
		Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_OSPF_GET_PORTCOST");
        operationList.add(oper);

        Input input = oper.getInput();
        input.getPart(0).setValue(ospfID);
        
		
		// On success handleMessage replaces outputData with the converted replies; on failure only
		// the send error is kept. Both paths are logged.
		int result = sendMessage(neid);
		if (result == 0)
		{
			handleMessage(neid, operationList, subFunc);
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		
		if (isNeedOperationlog())
        {
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }		
		return outputData;

	}

	/**
	 * Sends one instance query with ospfID 0. Outputs with any null or non-zero fault code are
	 * skipped, while an output without faults counts as valid. The first valid output whose vpnID
	 * equals PUBLIC_PROTOCOL_ID supplies the returned protocolID. A failed send or no match
	 * returns an empty string.
	 */
	private String getOspfID()
    {
        String ospfID = "";
        ArrayList<Operation> ospfIDList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_OSPF_GET_OSPFINSTANCE");
        Input input = oper.getInput();
        input.setPartValue("ospfID", "0");
        ospfIDList.add(oper);
        int result = sendMessage(neid, ospfIDList);
        // Stored before the early return so the caller can tell a failed send from an empty
        // result.
        ospfIDResult = result;
        if (result != 0)
        {
            return ospfID;
        }
        
        Operation tmpOper = (Operation) ospfIDList.get(0);

        Output[] outputArr = tmpOper.getOutput();
        
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            boolean emptyFlag = false;
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for(int j=0; j<len2; j++)
            {
                emptyFlag = false;
                Fault fault = faultArr[j];
                String code = fault.getCode();
                // A null code fails the first test, so it marks the output as faulty just as a
                // non-zero code does; the first such fault ends the scan.
                if (null != code &&  0 ==  Integer.parseInt(code))
                {
                    continue;
                }else{
                    emptyFlag = true;
                    break;
                }
            }    
            if (emptyFlag)
            {
                continue;
            }
            long vpnID = Long.parseLong(output.getPartValue("vpnID"));
            if (PUBLIC_PROTOCOL_ID ==  vpnID)
            {
                ospfID = output.getPartValue("protocolID");
                break;
            }
        }

        return ospfID;
    }
	

	
    /**
     * Writes one log entry described from the first input row. Code 0 logs result 0, code 1 logs
     * result 1, and codes other than 0, 1 and 2 log result 2 with that code. For code 2,
     * getOperResult judges the last output row: a non-zero result logs result 2 and zero logs
     * result 0. Exceptions are caught and sent to the normal logger instead of reaching the
     * caller.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList1 = new ArrayList();
            TELogInfo loginfo1 = null;
            int userID = 0;
            
            // The user string becomes a numeric ID only in integration status; otherwise, or if it
            // is not a number, the ID is 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }


            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            RowParams rowparams1 = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
                   
            loginfo1 = new TELogInfo();
            rowparams1 = (RowParams) inputData.getBussinessParams().getRowParams(
                    0);
            loginfo1.setOperateDesc(getDetailStr(rowparams1));


            if (errorCode != 0 && errorCode != 2 && errorCode != 1)
            {
                loginfo1.setResult(2);
                loginfo1.setErrCode(errorCode);
                loginfo1.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
            }
            else if (errorCode == 0)
            {
                loginfo1.setResult(0);
                loginfo1.setErrCode(errorCode);
                loginfo1.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
            }
            else if (errorCode == 1)
            {
                loginfo1.setResult(1);
                loginfo1.setErrCode(errorCode);
                loginfo1.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            else
            {
                int outputRowCount = outputData.getBussinessParams()
                        .getRowParamsCount();
                errorRowParams = (RowParams) outputData.getBussinessParams()
                        .getRowParams(outputRowCount - 1);

                tmpErrorCode = getOperResult(rowparams1, errorRowParams);
                if (tmpErrorCode != 0)
                {
                    loginfo1.setResult(2);
                }
                else
                {
                    loginfo1.setResult(0);
                }

                loginfo1.setErrCode(tmpErrorCode);
                loginfo1.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(tmpErrorCode));
            }
            loginfoList1.add(loginfo1);
            int size = loginfoList1.size();
            for (int i = 0; i < size; i++)
            {
                loginfo1 = (TELogInfo) loginfoList1.get(i);
                loginfo1.setCmdID(subfunc.getCode());
                loginfo1.setLocation(ipAddress);
                loginfo1.setUserID(userID);
                loginfo1.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo1.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo1.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo) loginfoList1.get(i));
            }

            return;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
            return;
        }
    }
	
    /**
     * Converts the replies into outputData and stops on error code 2. Otherwise it sends one
     * port-name query for the invalid slot pair and, if that succeeds, writes names into the rows
     * that carry that pair.
     */
    @Override
    public void handleMessage(int neid, ArrayList operList,
            SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operList);
		
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
		{
			return;
		}

		// Clearing after conversion leaves outputData intact and makes operList hold only the name
		// query, which is read back from index 0 below.
		operList.clear();
		
	    ArrayList rowList = outputData.getBussinessParams().getRowParamList();
		
	    Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_PORT_GET_NAME_EX");
	    Input input = oper.getInput();
		input.setPartValue("slotid", INVALID_SLOTID);
		input.setPartValue("subslotid", INVALID_SUBSLOTID);
		input.setPartValue("port", "0");
		operList.add(oper);

		int resultTemp = sendMessage(neid);
		if (resultTemp != 0)
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultTemp));
			return;
		}
		
		Operation tmpOper = (Operation) operList.get(0);

		Output[] output = tmpOper.getOutput();
		// Only the first output's faults are checked; any non-zero code sets error 1 and leaves
		// the port names unchanged.
		Fault[] faultArribute = output[0].getFault();
		int len2 = faultArribute.length;
		for(int j=0; j<len2; j++)
		{
			Fault fault = faultArribute[j];
			int codeInt = Integer.parseInt(fault.getCode());
			if (0 != codeInt){
			    ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
	            outputData.setErrorMessage(bigErr);
				return;
			}
		}

		String portname = null;
		int size = rowList.size();
		for (int i = 0; i < size; i++)
		{
			RowParams row = (RowParams) rowList.get(i);
			// Board rows are left as converted; only rows with the invalid slot pair are renamed.
			if((null != row.getParam("slotid"))&&(row.getParam("slotid").getValue().equals(INVALID_SLOTID)) && 
			  (null != row.getParam("subslotid"))&&(row.getParam("subslotid").getValue().equals(INVALID_SUBSLOTID)))
			{
				int len = output.length;
				for (int jIndex = 0; jIndex < len; jIndex++)
				{
				    // The first name-query output with the same port sets the row's portname and
				    // ends the search.
				    int portId=Integer.parseInt(row.getParam("port").getValue());
				    int portId2=Integer.parseInt(output[jIndex].getPartValue("port"));
                    if (portId == portId2)
                    {
                        portname = output[jIndex].getPartValue("portName")
                                .trim();
                        // An empty name becomes the port number relative to its base, as the
                        // constants above show.
                        if ("".equals(portname))
                        {
                            if (portId >= VETHNET_PORT)
                            {
                            	portname = (portId - VETHNET_PORT) + "";
                            }
                            else 
                            {
                            	portname = (portId - MLPPP_PORT) + "";
                            }							
                        }
                        row.getParam("portname").setValue(portname);
                        break;
                    }
				}
			}
		}
	}
	
}
