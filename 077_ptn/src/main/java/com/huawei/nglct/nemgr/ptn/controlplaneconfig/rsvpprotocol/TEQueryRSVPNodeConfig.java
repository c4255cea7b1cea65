/*
 * Reads an NE's RSVP node settings and, when graceful restart is enabled, its restart timers as
 * well. performBussinessProcess loads the NE's command definitions and queues three read
 * operations. It sends them through the inherited sendMessage and converts the replies into
 * outputData with handleMessage. If the first output row reports GRStatus equal to GR_ENABLED, a
 * second request fetches GRReconnect and GRResume and writes them into that same row. Logging is
 * then done if allowed, setNeIdParams runs, and outputData is returned.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * DESCRIPTION: 查询RSVP节点配置的Bean类<br>
 * 
 */
public class TEQueryRSVPNodeConfig extends TENEExplorerBean {


    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            // NE, sub-function and input are placed in inherited fields before anything is sent.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            this.outputData = new Datainterface();

            // A new list per call, filled with the three read operations below.
            operationList = new ArrayList<Operation>();
            Definitions definitions = null;

            try {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);

                operationList.add(definitions.getOperation("NSCMD_MPLS_RSVP_GET_FRRINTERVAL"));
                operationList.add(definitions.getOperation("NSCMD_MPLS_TNL_GET_PATHLOCK"));
                operationList.add(definitions.getOperation("NSCMD_MPLS_RSVP_GET_GR"));
            } catch (MarshalException e) {
                TELogFactory.getNormalLogger().error("MarshalException", e);
            } catch (FileNotFoundException e) {
                TELogFactory.getNormalLogger().error("FileNotFoundException", e);
            } catch (ValidationException e) {
                TELogFactory.getNormalLogger().error("ValidationException", e);
            }

            // With no definitions or no operations queued, the call returns early with error code
            // 0 and sends nothing.
            if (operationList.size() == 0 || null == definitions){
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            
            int result = sendMessage(neid);
            if(result == 0){
            	handleMessage(neid, operationList, subFunc);
            	// Only the first output row is examined; its GRStatus decides whether the timer
            	// query follows.
            	RowParams row = this.outputData.getBussinessParams().
            			getRowParams(0);
            	if(row.getParam("GRStatus") != null && 
            	   row.getParam("GRStatus").getValue() != null &&
            	   row.getParam("GRStatus").getValue().equals(GR_ENABLED)){
            		// The timer query goes in its own list, sent after the main reply has been
            		// converted.
            		ArrayList<Operation> grTimeOperationList = 
            				new ArrayList<Operation>();//查RSVP GR时间
            	    
            		Operation grTimeOp = definitions.getOperation("NSCMD_MPLS_RSVP_GET_GRTIME");     		
            		grTimeOperationList.add(grTimeOp);           		
    				int grTimeResult = sendMessage(neid,grTimeOperationList);           		
    				if (grTimeResult == 0) {
    					// Values come from the first output of the reply and overwrite the
    					// existing params in row 0; on a nonzero result those params keep what
    					// handleMessage produced.
    					String conStr = grTimeOp.getOutput(0).getPart("GRReconnect").getValue();
    					String grresume = grTimeOp.getOutput(0).getPart("GRResume").getValue();
    					row.getParam("GRReconnect").setValue(conStr);
    					row.getParam("GRResume").setValue(grresume);
    				}

            	}
            }else{
            	this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));	
            }
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (null != isLogFlagParam){
                // An isLogFlag of "0" turns logging off for this call; any other value, or no
                // parameter, leaves the inherited flag unchanged.
                if (isLogFlagParam.getValue().equals("0")){
                    isLogFlag = false;
                }
            }
            if (isLogFlag && isNeedOperationlog()) {
                // 写操作日志
                writeLog(neid, subFunc, inputData, user, ipAddress, this.outputData);
            }
        } catch (Exception e) {
            // Any exception yields null rather than partial output, and setNeIdParams is skipped.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        setNeIdParams();
        return this.outputData;
    }
    
    /**
     * GRStatus value that triggers the GR timer query.
     */
    private static final String GR_ENABLED = "1";
}
