/*
 * Builds the response rows a client polls while MML commands run on one or more network elements.
 * For each requested row it reads the "neID" value, looks up that element, and finds its open
 * connection: by port for serial-port gateway types, otherwise by gateway address, each paired
 * with this host's address. Each found connection adds one row through handleOutput, carrying
 * connection state, completion state, display text truncated to 2048 characters, and whether the
 * text holds the red error span.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DisplayResponse_v1r3c00 extends TENEExplorerBean
{

    /**
     * Cap on the characters returned as display text; longer output is cut, not rejected.
     */
    private static int MAX_MML_RESULT_INFO_SIZE = 2048;
    /**
     * Markup that marks a failed command inside the display text; its presence is reported as the
     * "errtag" flag.
     */
    private static final String ERRTAG = "<span style='color:red'>";
    
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface moBean, String user,
            String ipAddress) {
        
        this.neid = neid;
        this.subfunc = subfunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        // One output row is produced per input row whose connection is found, so the output can
        // have fewer rows than the input.
        int iLength = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < iLength; i++)
        {
            String key = inputData.getBussinessParams().getRowParams(i).getParam("neID").getValue();
            TENE currentNE = TENEListMgr.getInstance().getNE(Integer.parseInt(key));
            String currentNEaddress = currentNE.getNEGWAddress();
            int currentNEport = Integer.valueOf(currentNE.getPort());
            int currentNEType = currentNE.getNEGWType();
            // Always 0 here, so handleOutput and the save-as file it creates receive 0 rather than
            // the parsed key.
            int neID = 0;
            NeConnect neConnect = null;

            String localAddress = "";
            // A failure to resolve the local host skips only this element's row; the loop goes on
            // with the next one.
            try {
            	localAddress = InetAddress.getLocalHost().getHostAddress();
            	if(TESysManagerConstants.isSerialPort(currentNEType)){
            		neConnect = TENeConnectMgr.getInstance().getNeConnect(currentNEport,localAddress);
            	}else{
            		neConnect = TENeConnectMgr.getInstance().getNeConnect(currentNEaddress,localAddress);
            	}
            	
            	if (null != neConnect) {
					try {
						handleOutput(neID, bussinessParams, neConnect);
					} catch (InterruptedException e) {
						TELogFactory.getNormalLogger().error(
								"DisplayResponse.performBussinessProcess() fail!", e);
					}
            	}
            } catch (UnknownHostException e) {
				TELogFactory.getNormalLogger().error(
						"DisplayResponse.performBussinessProcess() fail!", e);
			}
        }
        // Code 0 is set after the loop whatever was logged for individual elements.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * Appends one row in the order isNeConnected, isComplete, displayinfo, errtag.
     */
    public void handleOutput(int neID, BussinessParams bussinessParams, NeConnect neConnect) throws InterruptedException
    {
        RowParams rowparams = new RowParams();
        String tmpInfo = "";
        String displayInfo = "";
        Param param = new Param("isNeConnected", String.valueOf(neConnect.getIsNeConnected()));
        rowparams.addParam(param);
        //mml执行完成
        if (neConnect.getCompleteCmdIndex() == -1)
        {
            param = new Param("isComplete", String.valueOf(true));
            // The save-as file is created only when the run is finished, before the text is read
            // for display.
            TEDownLoadMmlReponseServlet.createSaveAsFile(neID, neConnect);
            tmpInfo = neConnect.getDisplayInfo().toString().trim();

			// Example: 3000 characters of trimmed output give the first 2048 as displayinfo.
			if (tmpInfo != null && tmpInfo.length() > MAX_MML_RESULT_INFO_SIZE) {
				displayInfo = tmpInfo.substring(0, MAX_MML_RESULT_INFO_SIZE);
			} else {
				displayInfo = tmpInfo;
			}
        	TELogFactory.getNormalLogger().info("isComplete:true;");
        }
        //mml没执行完
        else
        {
        	// While commands are still running, displayinfo and tmpInfo stay empty, so errtag is
        	// "false".
        	param = new Param("isComplete", String.valueOf(false));
        	TELogFactory.getNormalLogger().info("isComplete:false;");
        }
        rowparams.addParam(param);
        param = new Param("displayinfo", displayInfo);	
		rowparams.addParam(param);
		// Checks the full untruncated text, so an error tag beyond character 2048 still sets the
		// flag.
		param = new Param("errtag", ""+tmpInfo.contains(ERRTAG));
		rowparams.addParam(param);
        bussinessParams.addRowParams(rowparams);
    }
}
