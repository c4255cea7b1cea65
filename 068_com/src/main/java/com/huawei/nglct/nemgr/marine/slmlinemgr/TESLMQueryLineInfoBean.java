/*
 * Enriches the results of the SLM line query and turns its rows into log entries. handleMessage
 * walks each operation's outputs and skips any whose first fault code is not 0. For line outputs
 * it adds NE, board and port name parts through handleOutputData; for memo outputs it trims the
 * remark. It then converts the whole operation list into outputData and passes the collected line
 * IDs to the OTDR data manager. getDetailStr loads a language-specific resource file and formats
 * one row as a labelled, comma-separated summary of the line's four endpoints, and writeLog builds
 * one log entry per output row from that text.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Queries line information.
 */
public class TESLMQueryLineInfoBean extends TENEExplorerBean {
    /**
     * Matched against each operation's getCmdid in handleMessage. The line command gets endpoint
     * enrichment and line ID collection, the memo command only gets its remark trimmed, and
     * operations with any other ID are left as they are.
     */
    public static final int NSCMD_SLM_GET_LINE  = 30393;    
    public static final int NSCMD_SLM_GET_LINEMEMO = 30405;
    
    /**
     * Line index do not exist
     */
    private static final String NSERR_SLM_IDX_NOTEXIST  = "42781";
    
    /**
     * Outputs are edited before the conversion below, which reads the same operationList. Line IDs
     * are appended in output order with duplicates kept, and an empty operation list still leads
     * to a refresh call with an empty list.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, 
                                  SubFunc subfunc, ArrayList filterErrorCodeList) {
        Set indexSet = new HashSet();
        TIntArrayList list = new TIntArrayList();
        Operation tmpOper = null;
        Integer indexIDInteger = null;
        int code = -1;
        
        ////////////////////////////////////////////////
        //Parse operation list and save them to output.
        ////////////////////////////////////////////////
        int len = operationList.size();
        // Every output of every operation is examined, not only the first output of each
        // operation.
        for(int i = 0; i < len; i++) {
            tmpOper = (Operation)operationList.get(i);     
            Output output = null;
            int indexLen = tmpOper.getOutputCount();
            for(int index= 0; index < indexLen; index++ ){
                output = tmpOper.getOutput(index);
                // Only the first fault of each output decides, and only code 0 counts as success.
                // A non-numeric code makes parseInt throw NumberFormatException, which leaves the
                // method before outputData is assigned.
                code = Integer.parseInt(output.getFault(0).getCode());
                if(0 == code) {
                	if(NSCMD_SLM_GET_LINE == tmpOper.getCmdid()) {
                        handleOutputData(output);
                        // lineID must parse as an integer; handleOutputData does not touch this
                        // part, so the value read here is the one the device returned.
                        indexIDInteger = Integer.valueOf(output.getPartValue("lineID"));
                        indexSet.add(indexIDInteger);
                        list.add(indexIDInteger);
                	} else if (NSCMD_SLM_GET_LINEMEMO == tmpOper.getCmdid()) {
                		// Strips leading and trailing whitespace from the remark, so "  cable A "
                		// is stored as "cable A".
                		output.setPartValue("remark", output.getPart("remark").getValue().trim());
                	}
                }
               
            }
        }            
        
        ///////////////////////////////////////////////
        //Convert workflow list to bussiness data.
        ///////////////////////////////////////////////
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Runs after outputData is set and receives only the IDs from successful line outputs.
        TESLMOTDRDataMgr.refreshNELineData(neid, list);
    }

    /**
     * Adds name and type parts for the four endpoints of one line output. For the LMU, LOA and LSU
     * endpoints, the NE name is taken from the queried NE (the inherited neid field), and the
     * board is looked up by neid and the endpoint's slot rather than by the endpoint's own NE ID.
     * The LMI endpoint is instead resolved through the physical NE list. A non-numeric NE ID, slot
     * or port value makes Integer.parseInt throw.
     */
    private void handleOutputData(Output output) {
        Part tmpPart = null;
        /*start LMU modification*/  
        int lmuneid = Integer.parseInt(output.getPart("lmuneid").getValue());
        // Writes the value back in canonical integer form, so "007" becomes "7" and "+5" becomes
        // "5".
        output.setPartValue("lmuneid", String.valueOf(lmuneid));
        int lmuSlotId = Integer.parseInt(output.getPart("lmuSlotId").getValue());
        int lmuPortId = Integer.parseInt(output.getPart("lmuPortId").getValue());

        tmpPart = new Part();
        tmpPart.setName("lmuNEName");
        // The NE name is that of the queried NE, whatever lmuneid holds.
        tmpPart.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
        output.addPart(tmpPart);
                    
        String lmuBoardName = null;
        int lmuBoardType = 0;
        TEBoard lmuBoard = TEConfigurationDataMgr.getInstance().getBoard(neid, lmuSlotId);
        // With no board configured in that slot, the name becomes "UNKNOWN" and the type becomes a
        // fixed fallback code. Whichever type is chosen here is also passed to the port name
        // lookup below.
        if ( null == lmuBoard) {
            lmuBoardName = "UNKNOWN";
            lmuBoardType = 1229;
        } else {
            lmuBoardName = lmuBoard.getBoardName();
            lmuBoardType = lmuBoard.getBoardType();
        }
        
        tmpPart = new Part();
        tmpPart.setName("lmuBoardName");
        tmpPart.setValue(lmuBoardName);
        output.addPart(tmpPart);

        tmpPart = new Part();
        tmpPart.setName("lmuBoardType");
        tmpPart.setValue(String.valueOf(lmuBoardType));
        output.addPart(tmpPart);

        tmpPart = new Part();
        tmpPart.setName("lmuPortName");
        tmpPart.setValue(String.valueOf(TEConfigurationDataMgr.getInstance().getPortName(
                neid, lmuSlotId, lmuBoardType, lmuPortId )));
        output.addPart(tmpPart);               
        /*end LMU modification*/
        
        /*start LOA modification*/
        int loaneid = Integer.parseInt(output.getPart("loaneid").getValue());
        // Same canonical rewrite as lmuneid. The LOA endpoint then repeats the LMU steps with its
        // own slot, port and fallback type code.
        output.setPartValue("loaneid", String.valueOf(loaneid));
        int loaSlotId = Integer.parseInt(output.getPart("loaSlotId").getValue());
        int loaPortId = Integer.parseInt(output.getPart("loaPortId").getValue());
        
        tmpPart = new Part();
        tmpPart.setName("loaNeName");
        tmpPart.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
        output.addPart(tmpPart);
        
        String loaBoardName = null;
        int loaBoardType = 0;
        TEBoard loaBoard = TEConfigurationDataMgr.getInstance().getBoard(neid, loaSlotId);
        // Fallback for an empty slot; the type code differs from the LMU one, and it feeds the LOA
        // port name lookup.
        if ( null == loaBoard) {
            loaBoardName = "UNKNOWN";
            loaBoardType = 1228;
        } else {
            loaBoardName = loaBoard.getBoardName();
            loaBoardType = loaBoard.getBoardType();
        }
        tmpPart = new Part();
        tmpPart.setName("loaBoardName");
        tmpPart.setValue(loaBoardName);
        output.addPart(tmpPart);
        tmpPart = new Part();
        tmpPart.setName("loaBoardType");
        tmpPart.setValue(String.valueOf(loaBoardType));
        output.addPart(tmpPart);

        tmpPart = new Part();
        tmpPart.setName("loaPortName");
        tmpPart.setValue(String.valueOf(TEConfigurationDataMgr.getInstance().getPortName(
                neid, loaSlotId, loaBoardType, loaPortId )));
        output.addPart(tmpPart);        
        /*end LOA modification*/
                
        /*start LSU modification*/
        int lsuneid = Integer.parseInt(output.getPart("lsuneid").getValue());
        // Same canonical rewrite; the LSU endpoint repeats the LMU steps with its own slot, port
        // and fallback type code.
        output.setPartValue("lsuneid", String.valueOf(lsuneid));
        int lsuSlotId = Integer.parseInt(output.getPart("lsuSlotId").getValue());
        int lsuPortId = Integer.parseInt(output.getPart("lsuPortId").getValue());
        
        tmpPart = new Part();
        tmpPart.setName("lsuNeName");
        tmpPart.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
        output.addPart(tmpPart);        

        String lsuBoardName = null;
        int lsuBoardType = 0;
        TEBoard lsuBoard = TEConfigurationDataMgr.getInstance().getBoard(neid, lsuSlotId);
        if ( null == lsuBoard) {
            lsuBoardName = "UNKNOWN";
            lsuBoardType = 1227;
        } else {
            lsuBoardName = lsuBoard.getBoardName();
            lsuBoardType = lsuBoard.getBoardType();
        }
        
        tmpPart = new Part();
        tmpPart.setName("lsuBoardName");
        tmpPart.setValue(lsuBoardName);
        output.addPart(tmpPart);
        
        tmpPart = new Part();
        tmpPart.setName("lsuBoardType");
        tmpPart.setValue(String.valueOf(lsuBoardType));
        output.addPart(tmpPart);

        tmpPart = new Part();
        tmpPart.setName("lsuPortName");
        tmpPart.setValue(String.valueOf(TEConfigurationDataMgr.getInstance().getPortName(
                neid, lsuSlotId, lsuBoardType, lsuPortId )));
        output.addPart(tmpPart);        
        /*end LSU modification*/
        
        /*start LMI modification*/
        boolean isSuccess = true;
        
        int lmineid = Integer.parseInt(output.getPart("lmineid").getValue());
        // Unlike the other three endpoints, the LMI NE ID is resolved through the physical NE
        // list.
        TENE lmiNE = TENEListMgr.getInstance().getPhyNE(lmineid);
        
        // If the NE is not found, the original ID is written back in canonical form. If it is
        // found, the part is replaced by that NE's real NE ID, so a stored 5 that maps to an NE
        // whose real ID is 9 becomes "9".
        if (null == lmiNE) {
            isSuccess = false;
            output.setPartValue("lmineid", String.valueOf(lmineid));
        } else {
            isSuccess = true;
            output.setPartValue("lmineid", String.valueOf(lmiNE.getRealNEID()));
        }
        
        int lmiSlotId = 0;
        int lmiPortId = 0;
        // Slot and port are parsed only for a known NE. The board type is fixed at 1226 in both
        // branches, and the board name comes from getBoardTypeName for that type rather than from
        // a board lookup by slot.
        if (isSuccess) {
            lmiSlotId = Integer.parseInt(output.getPart("lmiSlotId").getValue());
            lmiPortId = Integer.parseInt(output.getPart("lmiPortId").getValue());
            
            tmpPart = new Part();
            tmpPart.setName("lmiNeName");
            tmpPart.setValue(lmiNE.getNEName());
            output.addPart(tmpPart);        

            tmpPart = new Part();
            tmpPart.setName("lmiBoardName");
            tmpPart.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(lmiNE.getNEID(),
                1226));
            output.addPart(tmpPart);
            
            tmpPart = new Part();
            tmpPart.setName("lmiBoardType");
            tmpPart.setValue(String.valueOf(1226));
            output.addPart(tmpPart);

            tmpPart = new Part();
            tmpPart.setName("lmiPortName");
            tmpPart.setValue(String.valueOf(TEConfigurationDataMgr.getInstance().getPortName(
                    lmiNE.getNEID(),lmiSlotId, 1226, lmiPortId )));
            output.addPart(tmpPart);
        } else {            
            tmpPart = new Part();
            tmpPart.setName("lmiNeName");
            tmpPart.setValue("UNKNOWN");
            output.addPart(tmpPart);

            tmpPart = new Part();
            tmpPart.setName("lmiBoardName");
            tmpPart.setValue("UNKNOWN");
            output.addPart(tmpPart);
            
            tmpPart = new Part();
            tmpPart.setName("lmiBoardType");
            tmpPart.setValue(String.valueOf(1226));
            output.addPart(tmpPart);

            tmpPart = new Part();
            tmpPart.setName("lmiPortName");
            // Uses the raw port text without parsing it, so port "3" gives "3(UNKNOWN)".
            tmpPart.setValue(output.getPart("lmiPortId").getValue() + "(UNKNOWN)");
            output.addPart(tmpPart);
        }
        /*end LMI modification*/          
    }
        
    /**
     * The resource file is loaded again on every call. A row with no parameters gives only the
     * QUERY_LINE text. Otherwise each endpoint is rendered as NE name, slot, board name and port
     * joined by hyphens.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        
        //////////////////////////////////////////////////////////////
        // Load the localized resource file.
        //////////////////////////////////////////////////////////////
        StringBuffer filePath = new StringBuffer();
        // The path is "marine", a separator, RESOURCE_PROFILE_PATH, "slmlinemgr", a separator,
        // then "slmlinemgr_" followed by the system language and ".ini"; it is resolved for neid.
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr").append(File.separator).append("slmlinemgr_").
                append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res =  TEGetFilePath.getResource(neid, filePath);
        
        // Checked before any parameter is read, so an empty row never reaches the parseInt calls
        // below.
        if (0 == rowparams.getParam().length) {
            return res.getString("QUERY_LINE");
        }
                        
        //Get line board information by neid and slotID.
        StringBuffer detailStr = new StringBuffer();
        String lmuMap = null;
        /*start LMU modification*/
        int lmuneid = Integer.parseInt(rowparams.getParam("lmuneid").getValue());
        // A neid of 0 stands for the queried NE itself; any other value is mapped through the
        // physical NE list, and an unknown id there gives "UNKNOWN" NE and board names.
        boolean lmuKnown = (0 == lmuneid) || (null != TENEListMgr.getInstance().getPhyNE(lmuneid));
        if (0 == lmuneid) {
            lmuneid = neid;
        } else if (lmuKnown) {
            lmuneid = TENEListMgr.getInstance().getPhyNE(lmuneid).getNEID();
        }
        int lmuSlotId = Integer.parseInt(rowparams.getParam("lmuSlotId").getValue());
        String lmuBoardName = null;
        TEBoard lmuBoard = lmuKnown ? TEConfigurationDataMgr.getInstance().getBoard(lmuneid, lmuSlotId) : null;
        if ( null == lmuBoard) {
            lmuBoardName = "UNKNOWN";
        } else {
            lmuBoardName = lmuBoard.getBoardName();
        }
        
        // Uses the raw slot and port texts. For example, lmuneid 0 on a queried NE named "NE1",
        // slot "3", board "B1" and port "2" gives "NE1-3-B1-2".
        lmuMap = (lmuKnown ? TEConfigurationDataMgr.getInstance().getNE(lmuneid).getNEName() : "UNKNOWN") + "-" 
                + rowparams.getParam("lmuSlotId").getValue() + "-" + 
                    lmuBoardName + "-" +
                    rowparams.getParam("lmuPortId").getValue();
        /*end LMU modification*/
        
        
        /*start LOA modification*/
        String loaMap = null;
        int loaneid = Integer.parseInt(rowparams.getParam("loaneid").getValue());
        // LOA and LSU follow exactly the same 0, known and unknown rules as the LMU endpoint.
        boolean loaKnown = (0 == loaneid) || (null != TENEListMgr.getInstance().getPhyNE(loaneid));
        if (0 == loaneid) {
            loaneid = neid;
        } else if (loaKnown) {
            loaneid = TENEListMgr.getInstance().getPhyNE(loaneid).getNEID();
        }
        int loaSlotId = Integer.parseInt(rowparams.getParam("loaSlotId").getValue());
        String loaBoardName = null;
        TEBoard loaBoard = loaKnown ? TEConfigurationDataMgr.getInstance().getBoard(loaneid, loaSlotId) : null;
        if ( null == loaBoard) {
            loaBoardName = "UNKNOWN";
        } else {
            loaBoardName = loaBoard.getBoardName();
        }
        loaMap = (loaKnown ? TEConfigurationDataMgr.getInstance().getNE(loaneid).getNEName() : "UNKNOWN") + "-" 
                + rowparams.getParam("loaSlotId").getValue() + "-" + 
                    loaBoardName + "-" +
                    rowparams.getParam("loaPortId").getValue();        
        /*end LOA modification*/
        
        
        /*start LSU modification*/
        String lsuMap = null;
        int lsuneid = Integer.parseInt(rowparams.getParam("lsuneid").getValue());
        boolean lsuKnown = (0 == lsuneid) || (null != TENEListMgr.getInstance().getPhyNE(lsuneid));
        if (0 == lsuneid) {
            lsuneid = neid;
        } else if (lsuKnown) {
            lsuneid = TENEListMgr.getInstance().getPhyNE(lsuneid).getNEID();
        }
        int lsuSlotId = Integer.parseInt(rowparams.getParam("lsuSlotId").getValue());
        String lsuBoardName = null;
        TEBoard lsuBoard = lsuKnown ? TEConfigurationDataMgr.getInstance().getBoard(lsuneid, lsuSlotId) : null;
        if ( null == lsuBoard) {
            lsuBoardName = "UNKNOWN";
        } else {
            lsuBoardName = lsuBoard.getBoardName();
        }
        lsuMap = (lsuKnown ? TEConfigurationDataMgr.getInstance().getNE(lsuneid).getNEName() : "UNKNOWN") + "-" 
                + rowparams.getParam("lsuSlotId").getValue() + "-" + 
                    lsuBoardName + "-" +
                    rowparams.getParam("lsuPortId").getValue();
        /*end LSU modification*/
        
        
        /*start LMI modification*/
        String lmiMap = null;
        int lmiPhyNEID = 0;
        int lmiSlotId  = 0;
        int lmiPortId = 0;
        String lmiBoardName = null;
        TEBoard lmiBoard = null;
        int lmineid = 0;
        lmiPhyNEID = Integer.parseInt(rowparams.getParam("lmineid").getValue());
        // For LMI, 0 is replaced by the queried NE's real NE ID, which is then looked up in the
        // physical list like any other value. The other endpoints instead use neid directly when
        // their value is 0.
        if (0 == lmiPhyNEID) {
            lmiPhyNEID = TEConfigurationDataMgr.getInstance().getNE(neid).getRealNEID();
        } 
        lmiSlotId = Integer.parseInt(rowparams.getParam("lmiSlotId").getValue());
        lmiPortId = Integer.parseInt(rowparams.getParam("lmiPortId").getValue()); 
        TENE lmiNE = TENEListMgr.getInstance().getPhyNE(lmiPhyNEID);
        if (null == lmiNE) {
            // The unknown form uses the parsed port, so "03" is shown as "3(UNKNOWN)"; the known
            // form below uses the raw port text.
            lmiMap = "UNKNOWN-" + rowparams.getParam("lmiSlotId").getValue() 
                 + "-UNKNOWN-" + lmiPortId + "(UNKNOWN)";
        } else {
            lmineid = lmiNE.getNEID();
            lmiBoard  = TEConfigurationDataMgr.getInstance().getBoard(lmineid, lmiSlotId);
            if (null == lmiBoard) {
                lmiBoardName = "UNKNOWN";
            } else {
                lmiBoardName = lmiBoard.getBoardName();
            }
            lmiMap = lmiNE.getNEName() + "-" 
                + rowparams.getParam("lmiSlotId").getValue() + "-" + 
                lmiBoardName  + "-" +
                    rowparams.getParam("lmiPortId").getValue();
        }
        /*end LMI modification*/

        detailStr.append(res.getString("LINE_ID"))
            .append(rowparams.getParam("lineID").getValue()).append(",")
            .append(res.getString("LMU_MAP")).append(lmuMap).append(",")
            .append(res.getString("LOA_MAP")).append(loaMap).append(",")
            .append(res.getString("LSU_MAP")).append(lsuMap).append(",")
            .append(res.getString("LMI_MAP")).append(lmiMap).append(",")
            .append(res.getString("REMARK")).append(rowparams.getParam("remark").getValue());
        
        // The result is the LINE_ID label and line ID, then the LMU, LOA, LSU and LMI maps and the
        // remark. Each value is preceded by its resource label, the pieces are separated by
        // commas, and there is no trailing comma.
        return detailStr.toString();
    }
        
    /**
     * Write log when the result return to client.
     * @param neid   NE id
     * @param subfunc Subfunc information
     * @param inputData Subfunc input params
     * @param user User os login
     * @param outputData Subfunc OutPut
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, 
                    Datainterface inputData, 
                    String user, String ipAddress, Datainterface outputData) {
        // Any exception, including a non-numeric error code or a failed getDetailStr, is caught
        // and logged. Entries are written only in the final loop, so a failure before that loop
        // writes none of them.
        try{
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            
            //Get UserId and Object.
            int userID = 0;
            // The user ID is parsed only in integration status. Otherwise, or when parsing fails,
            // it stays 0.
            if( TESysManagerConstants.SYS_INTEGRATION_STATUS == 
                TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);        	
                }catch(Exception e) {
                    userID = 0;
                }
            }
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // Falls back to the neid as text when the NE is not in the list.
            if(null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            

            BussinessParams bussiness = outputData.getBussinessParams();
            // Without business params, a single entry is made with result 2, the top-level error
            // code and no operation description.
            if (null == bussiness) {
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            } else {
                int size = bussiness.getRowParamsCount();
                int outputRowCount = 0;
                for ( int i = 0; i < size; i++) {
                    loginfo = new TELogInfo();
                    rowparams = bussiness.getRowParams(i);
                    loginfo.setOperateDesc(getDetailStr(rowparams));
                    // A code other than 0, 1 or 2 marks every row as failed with that code, and 0
                    // marks every row as succeeded.
                    if ((0 != errorCode)
                            && (2 != errorCode)
                            && (1 != errorCode)) {
                        loginfo.setResult(2);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    } else {
                        if (0 == errorCode) {
                            loginfo.setResult(0);
                            loginfo.setErrCode(errorCode);
                            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                        } else {
                            // For codes 1 and 2, each row is passed to getOperResult together with
                            // the last row. A non-zero result gives result 2 and zero gives 0, and
                            // that per-row code replaces the top-level one. With a single row, the
                            // row is compared with itself.
                            outputRowCount = bussiness.getRowParamsCount();
                            errorRowParams = bussiness.getRowParams(outputRowCount - 1);
                            tmpErrorCode = getOperResult(rowparams, errorRowParams);
                            if (0 != tmpErrorCode) {
                                loginfo.setResult(2);
                            } else {
                                loginfo.setResult(0);
                            }
                            loginfo.setErrCode(tmpErrorCode);
                            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                        }
                    }
                    loginfoList.add(loginfo);
                }
            }

            int size = loginfoList.size();
            // The shared fields are set on each entry just before it is written, in row order.
            for ( int logIndex = 0; logIndex < size; logIndex++) {
                loginfo = (TELogInfo)loginfoList.get(logIndex);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo)loginfoList.get(logIndex));
            }
        }catch( Exception e){
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * Builds a new list on every call, holding only the index-not-exist code as the Integer 42781.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(NSERR_SLM_IDX_NOTEXIST));
        return errorCodeList;
    }    
}
