/*
 * Creates VLAN SNCP protection groups on one network element, one per input row. For each row it
 * builds a set of VLAN switch-link add commands and one SNCP add command. It sends the links
 * first, and sends the SNCP only after every link reports success, collecting per-row error rows
 * and an overall success, partial or failure message. The entry method stores neid, subfunc, the
 * element name and the first input row in fields, which the sending and logging helpers then read,
 * so those helpers rely on that method having run first. After processing, an operation log entry
 * is written whose text is built from the first row only.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp_v2r6c01;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * EPL 创建VlanSNCP;
 */
public class TEVlanSNCPCreateBean extends TENEExplorerBean
{

    /**
     * Timeout passed to each sendCommand call, for both the link batch and the SNCP batch.
     */
    private static final int TIME_OUT = 10;
    /**
     * Element name read at the start of each business call; it is added as the neName param of
     * every failed output row.
     */
    private String neName = null;

    private static final String DIRECTION_BI = "1";

    private static final int NSCMD_ETHN_ADD_VLANSWITCHLINK = 31017;

    private static final int NSCMD_ETHN_ADD_VLANSNCP = 31598;

    /**
     * Result assembled for the current call; it is rebuilt at the start of every
     * performBussinessProcess and also handed to writeLog.
     */
    private Datainterface outputData = null;

    /**
     * Element id of the current call, read by the command builders and by the log description; it
     * is -1 until the first call.
     */
    private int neid = -1;

    /**
     * Sub-function of the current call, passed on to doAfterSendMessage when the SNCP batch fails
     * at transport level.
     */
    protected SubFunc subfunc = null;

    /**
     * Prefix of the log description; nothing in this class assigns it after initialization, so the
     * text starts with '-'.
     */
    private String operObj = "";
    
    /**
     * First input row, kept only to build the log description; later rows do not appear in the log
     * text.
     */
    private RowParams rowData = null;
    
    /**
     * performBussinessProcess
     * 
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress)
    {
        // These fields must be set before the helpers run, since getLinkOperations,
        // getVlanSNCPOpers and operationDescribtion read neid and rowData from fields rather than
        // from parameters.
        this.neid = neid;
        subfunc = subFunc;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        neName=ne.getNEName();
        TEVlanSNCPCreateBean.this.outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        BussinessParams businessparams = inputData.getBussinessParams();
        // Only row 0 is remembered for the log; every row is still processed in the loop below.
        rowData = businessparams.getRowParams(0);
        // 组装命令字
        RowParams rowparams = null;
        int count = 0;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            // Both command lists are built from the input row before rowparams is reassigned,
            // because the builders read its params.
            ArrayList linkOpers = getLinkOperations(rowparams);
            ArrayList vlansncpOpers = getVlanSNCPOpers(rowparams);
            // The input row is replaced by an empty output row, so a successful row adds an empty
            // RowParams and only a failed one carries content; output rows stay index-aligned with
            // input rows.
            rowparams = new RowParams();
            // Rows are sent one at a time, so a failure in one row does not stop the following
            // rows.
            int errorCode = sendMessage(neid, linkOpers, vlansncpOpers);
            // 有错误时，将错误信息加入输出数据
            if (0 != errorCode)
            {
                RowErrors rowError = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                // The code is stored as text, and its message is looked up by the same numeric
                // code.
                errorMessage.setErrorcode("" + errorCode);
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                rowError.setErrorMessage(errorMessage);

                rowparams.addRowErrors(rowError);
                Param param = null;
                param = new Param("neName", neName);
                rowparams.addParam(param);
                // count is the number of failed rows and decides the overall message below.
                count++;
            }
            outputData.getBussinessParams().addRowParams(rowparams);

        }
        outputData.setErrorMessage(new ErrorMessage());
        // 根据失败的行数设置总体结果
        if (0 == count)
        {
            // No failed rows gives message 0 (e.g. 3 rows, 0 failures); all rows failed (3 of 3)
            // gives message 2; a mix such as 1 of 3 gives message 1.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (businessparams.getRowParamsCount() == count)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        // isNeedOperationlog returns true here, so every call writes a log entry after the output
        // is complete.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * sendMessage
     * 
     * @param neid neid
     * @param linkOpers linkOpers
     * @param vlansncpOpers vlansncpOpers
     * @return error code, 0 on success
     */
    private int sendMessage(final int neid, final ArrayList linkOpers, final ArrayList vlansncpOpers)
    {
        // Links are sent first; a nonzero retCode means the batch itself failed, and that code is
        // returned at the end without the SNCP command being sent.
        OperationResult result1 = TENECommMgr.getInstance().sendCommand(neid, linkOpers, TIME_OUT);
        if (0 == result1.retCode)
        {
            // A transport success still needs each link's reply checked: the first operation whose
            // first fault code is not "0" ends the method, and that code becomes the row result,
            // so the SNCP is never sent on top of a missing link.
            int len = linkOpers.size();
            for (int i = 0; i < len; i++)
            {
                Operation operation = (Operation) linkOpers.get(i);
                TEDataConverter.handleSpecialStr(operation);
                if (!"0".equals(operation.getOutput(0).getFault(0).getCode()))
                {
                	return Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                }
            }
            // Reached only when every link succeeded; the SNCP batch holds exactly one operation,
            // so only index 0 is read.
            result1 = TENECommMgr.getInstance().sendCommand(neid, vlansncpOpers, TIME_OUT);
            if (0 == result1.retCode)
            {
                // The device fault code is parsed and returned as is, so "0" maps to 0 (success)
                // and any other code is reported for the row.
                Operation operation = (Operation) vlansncpOpers.get(0);
                TEDataConverter.handleSpecialStr(operation);
                return Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            }
            // On a transport failure of the SNCP batch, the already-sent link list is handed to
            // doAfterSendMessage with the retCode, and the retCode is returned.
            doAfterSendMessage(result1.retCode, neid, subfunc, linkOpers);
            return result1.retCode;
        }
        return result1.retCode;
    }

    /**
     * Builds the single SNCP add command. The group refers to each link by the first ID of its
     * comma-separated list, e.g. workLinkID "5,6" gives 5, the same ID getLinkOperations uses for
     * the forward work link. A value without a comma is used whole, since split then yields one
     * element.
     */
    private ArrayList getVlanSNCPOpers(final RowParams rowparams)
    {
        ArrayList operList = new ArrayList();
        Operation vlansncpOperation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_ADD_VLANSNCP);

        String wLinkID = rowparams.getParam("workLinkID").getValue();
        String pLinkID = rowparams.getParam("protectLinkID").getValue();

        Input input = vlansncpOperation.getInput();

        input.setPartValue("slotID", rowparams.getParam("slotID").getValue());
        input.setPartValue("vlansncpID", rowparams.getParam("vlansncpID").getValue());
        input.setPartValue("sncpIndentifier", rowparams.getParam("sncpIndentifier").getValue());
        // 只取工作和保护信道的第一个linkID
        input.setPartValue("workLinkID", wLinkID.split(",")[0]);
        input.setPartValue("protectLinkID", pLinkID.split(",")[0]);
        operList.add(vlansncpOperation);

        return operList;
    }

    /**
     * Builds the switch-link add commands for one row: a forward work link and a forward protect
     * link, plus a reverse link for each when direction is bidirectional, so the list holds 2 or 4
     * operations in that order.
     */
    private ArrayList getLinkOperations(final RowParams rowparams)
    {
        ArrayList operList = new ArrayList();
        String wLinkID = rowparams.getParam("workLinkID").getValue();
        String pLinkID = rowparams.getParam("protectLinkID").getValue();
        String direction = rowparams.getParam("direction").getValue();
        Operation cloneOperation;
        // The first operation is the template; the others are clones of it that inherit slotid and
        // overwrite linkID, ports and VLANs.
        Operation linkOperation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_ADD_VLANSWITCHLINK);
        Input input = linkOperation.getInput();
        // The link command uses the part name slotid, while the SNCP command uses slotID.
        input.setPartValue("slotid", rowparams.getParam("slotID").getValue());
        input.setPartValue("linkID", wLinkID.split(",")[0]);
        input.setPartValue("srcPort", rowparams.getParam("workSrcPort").getValue());
        input.setPartValue("srcCVlan", rowparams.getParam("workSrcVlan").getValue());
        input.setPartValue("snkPort", rowparams.getParam("workSnkPort").getValue());
        input.setPartValue("snkCVlan", rowparams.getParam("workSnkVlan").getValue());
        operList.add(linkOperation);

        // Cloning keeps the slot value; every field that differs is set again on the clone, so no
        // work-link value is left on it.
        cloneOperation = (Operation) linkOperation.clone();
        input = cloneOperation.getInput();
        input.setPartValue("linkID", pLinkID.split(",")[0]);
        input.setPartValue("srcPort", rowparams.getParam("protectSrcPort").getValue());
        input.setPartValue("srcCVlan", rowparams.getParam("protectSrcVlan").getValue());
        input.setPartValue("snkPort", rowparams.getParam("protectSnkPort").getValue());
        input.setPartValue("snkCVlan", rowparams.getParam("protectSnkVlan").getValue());
        operList.add(cloneOperation);

        // For direction "1", the reverse links use the second ID of each list with source and sink
        // swapped: with workLinkID "5,6", link 6 runs from workSnkPort/workSnkVlan back to
        // workSrcPort/workSrcVlan. Each list must then hold at least two IDs, or the [1] index
        // throws ArrayIndexOutOfBoundsException.
        if (DIRECTION_BI.equals(direction))
        {
            cloneOperation = (Operation) linkOperation.clone();
            input = cloneOperation.getInput();
            input.setPartValue("linkID", wLinkID.split(",")[1]);
            input.setPartValue("srcPort", rowparams.getParam("workSnkPort").getValue());
            input.setPartValue("srcCVlan", rowparams.getParam("workSnkVlan").getValue());
            input.setPartValue("snkPort", rowparams.getParam("workSrcPort").getValue());
            input.setPartValue("snkCVlan", rowparams.getParam("workSrcVlan").getValue());
            operList.add(cloneOperation);

            cloneOperation = (Operation) linkOperation.clone();
            input = cloneOperation.getInput();
            input.setPartValue("linkID", pLinkID.split(",")[1]);
            input.setPartValue("srcPort", rowparams.getParam("protectSnkPort").getValue());
            input.setPartValue("srcCVlan", rowparams.getParam("protectSnkVlan").getValue());
            input.setPartValue("snkPort", rowparams.getParam("protectSrcPort").getValue());
            input.setPartValue("snkCVlan", rowparams.getParam("protectSrcVlan").getValue());
            operList.add(cloneOperation);
        }

        return operList;
    }
    
    /**
     * isNeedOperationlog
     * 
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Always true, so performBussinessProcess logs every call.
        return true;
    }

    /**
     * writeLog
     * 
     * @param neid neid
     * @param subfunc subfunc
     * @param inputData inputData
     * @param user user
     * @param ipAddress ipAddress
     * @param outputData outputData
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
            final String ipAddress, final Datainterface outputData)
    {
        // An anonymous log writer supplies the description through a callback into this instance,
        // so the text is built from the fields of the current call at the time writeLog runs.
        new TEWriteLogCommonImpl()
        {

            public String getOperationDescribtion()
            {
                return TEVlanSNCPCreateBean.this.operationDescribtion();
            }

        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds the log text from rowData in the form prefix-board:group,type EPL,direction,work
     * source/sink ports and VLANs;protect source port and VLAN, with labels taken from a
     * language-specific resource file.
     */
    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer(40);

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        int slotID = Integer.parseInt(rowData.getParam("slotID").getValue());

        StringBuffer filePath = new StringBuffer(19);

        String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();

        // Resource file path: package path, device package version, resource profile path, the ip
        // directory, then ethernetInfo_<language>.ini for the current UI language.
        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion).append(File.separator).
        append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip").append(File.separator).
        append("ethernetInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());

        String protectGroupID = rowData.getParam("vlansncpID").getValue();

        String direction = rowData.getParam("direction").getValue();

        int srcPort = Integer.parseInt(rowData.getParam("workSrcPort").getValue());
        
        String workSrcPortName = "";
        
        // Port numbers below 32768 are shown as PORT<n>, and from 32768 up as VCTRUNK<n-32768>,
        // e.g. 5 gives PORT5 and 32770 gives VCTRUNK2. The same rule is repeated for the work sink
        // and the protect source.
        if(32768 > srcPort)
        {
        	workSrcPortName = "PORT" + srcPort;
        }
        else
        {
        	workSrcPortName = "VCTRUNK" + (srcPort - 32768);
        }
        
        String workSrcVlan = rowData.getParam("workSrcVlan").getValue();

        int snkPort = Integer.parseInt(rowData.getParam("workSnkPort").getValue());
        
        String workSnkPortName = "";
        
        if(32768 > snkPort)
        {
        	workSnkPortName = "PORT" + snkPort;
        }
        else
        {
        	workSnkPortName = "VCTRUNK" + (snkPort - 32768);
        }
        
        String snkVlan = rowData.getParam("workSnkVlan").getValue();

        // srcPort is reused for the protect source; the protect sink port and VLAN are not part of
        // the description.
        srcPort = Integer.parseInt(rowData.getParam("protectSrcPort").getValue());
        
        String protectSrcPortName = "";
        
        if(32768 > srcPort)
        {
        	protectSrcPortName = "PORT" + srcPort;
        }
        else
        {
        	protectSrcPortName = "VCTRUNK" + (srcPort - 32768);
        }

        String protectSrcVlan = rowData.getParam("protectSrcVlan").getValue();
        
        // The direction text is looked up under serviceDirection plus the raw value, e.g.
        // serviceDirection1 for bidirectional; the service type is always the fixed text EPL.
        operDesc.append(operObj).append("-").append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(":")
                .append(res.getString("protectGroupID")).append(":").append(protectGroupID).append(",").append(
                        res.getString("serviceType")).append(":").append("EPL").append(",").append(
                                res.getString("serviceDirection")).append(":").append(res
                                        .getString(("serviceDirection" + direction))).append(",").append(
                                                res.getString("workService")).append(":").append(
                                                        res.getString("srcPort")).append(":").append(workSrcPortName)
                .append(",").append(res.getString("srcVlan")).append(":").append(workSrcVlan).append(",").append(
                		res.getString("snkPort")).append(":").append(workSnkPortName).append(",").append(res
                                .getString("snkVlan")).append(":").append(snkVlan).append(";").append(res
                                        .getString("protectionService")).append(":").append(res.getString("srcPort"))
                .append(":").append(protectSrcPortName).append(",").append(res.getString("srcVlan")).append(":").append(
                        protectSrcVlan);

        return operDesc.toString();
    }
}
