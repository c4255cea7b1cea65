/*
 * Turns each input row into VLAN switch links plus a VLAN SNCP on one network element. For each
 * row it builds one or two link-creation operations and one SNCP operation, sends the links first,
 * and sends the SNCP only if every link reports success; each failed row gets an error carrying
 * the NE name. After all rows it sets a summary message from the failure count and writes an
 * operation log naming the board. neid, neName, slotID and outputData are instance fields, so
 * calls on one instance share them.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp_v2r6c01;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEVlanSNCPConvertBean implements TENEMgrInterface {
    /**
     * Passed as the timeout argument of every sendCommand call.
     */
    private static final int TIME_OUT = 10;

    private String neName = null;

    /**
     * Direction value that adds a reverse link; any other value yields one link.
     */
    private static final String DIRECTION_BI = "1";

    /**
     * Command codes handed to TECreateObjectFactory to get the link and SNCP operation templates
     * for this NE.
     */
    private static final int NSCMD_ETHN_ADD_VLANSWITCHLINK = 31017;

    private static final int NSCMD_ETHN_ADD_VLANSNCP = 31598;

    private Datainterface outputData = null;

    private String operObj = "";

    private int neid = -1;
    
    /**
     * Slot of the row in progress; after the loop it holds the last row's value, which the log
     * description parses as an integer.
     */
    private String slotID = "";

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData, String user,
                                                 String ipAddress) {
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Cached so each failed row and the summary can carry the NE name.
        neName = ne.getNEName();

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        BussinessParams businessparams = inputData.getBussinessParams();

        RowParams rowparams = null;
        Param rowparam = null;

        int countError = 0;

        int rowlen = businessparams.getRowParamsCount();

        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);

            rowparam = rowparams.getParam("slotID");           
            slotID = rowparam.getValue();

            // Both operation lists are built before anything for this row is sent to the NE.
            ArrayList linkOpers = getLinkOperations(rowparams);
            ArrayList vlansncpOpers = getVlanSNCPOpers(rowparams);

            // The variable is reused for the output row, which starts empty; a row that succeeds
            // is added with no params or errors.
            rowparams = new RowParams();
            int errorCode = sendMessage(neid, linkOpers, vlansncpOpers);
            // Example: errorCode 5 gives an ErrorMessage with code "5" and that code's resource
            // text, plus a neName param on the row.
            if (0 != errorCode) {
                RowErrors rowError = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode("" + errorCode);
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                rowError.setErrorMessage(errorMessage);
                rowparams.addRowErrors(rowError);
                Param param = null;
                param = new Param("neName", neName);
                rowparams.addParam(param);
                countError++;
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // Cleared first; the failure count then picks the summary message that replaces it.
        outputData.setErrorMessage(new ErrorMessage());

        // Summary code 0 when no row failed, 2 when every row failed, 1 otherwise; 3 rows with 1
        // failure give 1. With zero rows countError is 0, so this branch runs and the still-null
        // rowparams is not touched.
        if (0 == countError) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (businessparams.getRowParamsCount() == countError) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            // rowparams still refers to the last row added to outputData, so the name param is
            // appended to that row.
            Param param = null;
            param = new Param("neName", neName);
            rowparams.addParam(param);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            Param paramtmp = null;
            paramtmp = new Param("neName", neName);
            rowparams.addParam(paramtmp);
        }

        // isNeedOperationlog always returns true, so every call is logged, failed rows included.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Returns 0 on success, the transport retCode when either send fails, the first nonzero fault
     * code from a link, or otherwise the SNCP fault code; the SNCP is sent only after all links
     * report fault "0".
     */
    private int sendMessage(int neid, ArrayList linkOpers, ArrayList vlansncpOpers) {

        OperationResult result = TENECommMgr.getInstance()
                .sendCommand(neid, linkOpers, TIME_OUT);
        if (0 == result.retCode) {
            int len = linkOpers.size();
            // Link results are checked in list order on each operation's first output and first
            // fault; the first code other than "0" ends the method.
            for (int i = 0; i < len; i++) {
                Operation operation = (Operation) linkOpers.get(i);

                TEDataConverter.handleSpecialStr(operation);
                if (!"0".equals(operation.getOutput(0).getFault(0).getCode())) {

                    return Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                }
            }
            // Links already created stay in place whatever the SNCP step returns.
            result = TENECommMgr.getInstance()
                    .sendCommand(neid, vlansncpOpers, TIME_OUT);
            if (0 == result.retCode) {
                // Only one SNCP operation is built, so only index 0 is read; its fault code is
                // returned as is, and the caller treats 0 as success.
                Operation operation = (Operation) vlansncpOpers.get(0);
                TEDataConverter.handleSpecialStr(operation);

                return Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            } else {
                return result.retCode;
            }
        } else {
            return result.retCode;
        }
    }

    /**
     * Builds the single SNCP-creation operation; protectLinkID takes the first comma-separated
     * part of linkID, so "11,12" gives "11", the same ID as the forward link.
     */
    private ArrayList getVlanSNCPOpers(RowParams rowparams) {

        ArrayList operList = new ArrayList();
        Operation vlansncpOperation = TECreateObjectFactory.getOperation(neid,
                NSCMD_ETHN_ADD_VLANSNCP);
        
        String pLinkID = rowparams.getParam("linkID").getValue();
        Input input = vlansncpOperation.getInput();
        
        input.setPartValue("slotID", rowparams.getParam("slotID").getValue());
        input.setPartValue("vlansncpID", rowparams.getParam("vlansncpID").getValue());
        input.setPartValue("sncpIndentifier", rowparams.getParam("sncpIndentifier").getValue());
        input.setPartValue("workLinkID", rowparams.getParam("workLinkID").getValue());
        input.setPartValue("protectLinkID", pLinkID.split(",")[0]);
        operList.add(vlansncpOperation);
        
        return operList;
    }

    /**
     * Builds the forward link from the first part of linkID and, for direction "1", a reverse link
     * from the second part with ports and VLANs swapped. Example: linkID "11,12", srcPort A,
     * srcVlan 100, snkPort B and snkVlan 200 give link 11 from A:100 to B:200 and link 12 from
     * B:200 to A:100.
     */
    private ArrayList getLinkOperations(RowParams rowparams) {

        ArrayList operList = new ArrayList();

        String pLinkID = rowparams.getParam("linkID").getValue();
        String direction = rowparams.getParam("direction").getValue();

        Operation linkOperation = TECreateObjectFactory.getOperation(neid,
                NSCMD_ETHN_ADD_VLANSWITCHLINK);
        Operation pLinkOperation = (Operation) linkOperation.clone();
        Input input = pLinkOperation.getInput();
        
        // The link command names its slot part slotid, while the SNCP command uses slotID.
        input.setPartValue("slotid", rowparams.getParam("slotID").getValue());
        input.setPartValue("linkID", pLinkID.split(",")[0]);
        input.setPartValue("srcPort", rowparams.getParam("srcPort").getValue());
        input.setPartValue("srcCVlan", rowparams.getParam("srcVlan").getValue());
        input.setPartValue("snkPort", rowparams.getParam("snkPort").getValue());
        input.setPartValue("snkCVlan", rowparams.getParam("snkVlan").getValue());
        operList.add(pLinkOperation);
        
        if (DIRECTION_BI.equals(direction)) {
            Operation pLinkOperation1 = (Operation) linkOperation.clone();
            input = pLinkOperation1.getInput();
            
            input.setPartValue("slotid", rowparams.getParam("slotID").getValue());
            // A bidirectional row needs at least two comma-separated parts in linkID, or this
            // index throws ArrayIndexOutOfBoundsException.
            input.setPartValue("linkID", pLinkID.split(",")[1]);
            input.setPartValue("srcPort", rowparams.getParam("snkPort").getValue());
            input.setPartValue("srcCVlan", rowparams.getParam("snkVlan").getValue());
            input.setPartValue("snkPort", rowparams.getParam("srcPort").getValue());
            input.setPartValue("snkCVlan", rowparams.getParam("srcVlan").getValue());
            operList.add(pLinkOperation1);
        }
        return operList;
    }
    
    public boolean isNeedOperationlog() {
        return true;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
                         String user, String ipAddress, Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEVlanSNCPConvertBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }
    
    /**
     * Yields operObj, a dash and the shelf board name of the last processed slot; a non-numeric
     * slotID makes Integer.parseInt throw.
     */
    private String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // 19 is only the starting capacity; the buffer grows as the path is appended.
        StringBuffer filePath = new StringBuffer(19);
        String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion)
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip")
                .append(File.separator).append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
    
        operDesc.append(operObj).append('-')
                .append(TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(slotID)));

        return operDesc.toString();
    }
}
