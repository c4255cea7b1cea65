/*
 * Sends a remark-setting command for each input row to one NE and reports the overall result. For
 * each row, getOperation parses the NE's QX description file, takes the operation for
 * NSCMD_SLM_SET_LINEMEMO and fills its lineID and remark inputs. performBussinessProcess sends
 * each operation and counts it as a success or a failure. It then hands all built operations to
 * handleMessage and sets one summary message from the two counters. getDetailStr reads a
 * per-language resource file to build a log line for a row, using the neid that
 * performBussinessProcess stored.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESLMSetLineRemarkBean extends TENEExplorerBean
{
    /**
     * Command code passed to definitions.getOperation to select the operation whose inputs carry
     * lineID and remark.
     */
    private static final int NSCMD_SLM_SET_LINEMEMO = 0x000076C4;

    /**
     * Row counters that performBussinessProcess reads after the loop to choose the summary
     * message.
     */
    private int succCount = 0;
    private int failCount = 0;
    /**
     * Holds the definitions from the latest getOperation call, which parses them again for every
     * row.
     */
    private Definitions definitions = null;

    /**
     * <p>Get operation from QXDes file</p>
     * @param neid neid
     * @param inputrows inputrows
     * @param index index
     * @return list with the operation, or null on failure
     */
    public ArrayList getOperation(int neid, RowParams[] inputrows, int index)
    {
        Operation operation = null;
        Input input = null;
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // A parse failure returns null, and performBussinessProcess counts that row as failed.
            return null;
        }
        ArrayList tmpOperationList = new ArrayList();
        operation = definitions.getOperation(NSCMD_SLM_SET_LINEMEMO);
        input = operation.getInput();
        // Both input parts come from the row at the given index only.
        input.setPartValue("lineID", inputrows[index].getParam("lineID").getValue());
        input.setPartValue("remark", inputrows[index].getParam("remark").getValue());

        // On success the list always holds exactly one element, which performBussinessProcess
        // reads at index 0.
        tmpOperationList.add(operation.clone());
        return tmpOperationList;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // neid is stored in the inherited field before any work, because getDetailStr later
            // reads it to find the resource file.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            ArrayList tmpOperationList = new ArrayList();

            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
            int rowlen = inputData.getBussinessParams().getRowParamsCount();
            for (int index = 0; index < rowlen; index++)
            {
                // The inherited operationList is assigned before sendMessage(neid), which takes no
                // operation argument of its own.
                operationList = getOperation(neid, inputrows, index);
                // A row whose operation could not be built is counted as a failure.
                if (null != operationList)
                {
                    int result = sendMessage(neid);
                    // Every operation that was built is kept for handleMessage, whether or not its
                    // send succeeded.
                    tmpOperationList.add(operationList.get(0));
                    if (result == 0)
                    {
                        Operation opertation = (Operation) operationList.get(0);
                        // A send result of 0 is not enough: the code of the first fault in the
                        // first output must also parse to 0 for the row to count as a success.
                        if (0 != Integer.parseInt(opertation.getOutput(0).getFault(0).getCode()))
                        {
                            failCount++;
                        }
                        else
                        {
                            succCount++;
                            if (0 == operationList.size())
                            {
                                //do nothing
                            }
                        }
                    }
                    else
                    {
                        failCount++;
                    }
                }
                else
                {
                    failCount++;
                }
            }
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            // handleMessage receives all the collected operations at once, together with the error
            // codes to filter.
            handleMessage(neid, tmpOperationList, subFunc, filterErrorCodeList);

            // Example: 3 rows with 1 failure give failCount 1 and succCount 2, so message 1 is
            // used. With no rows at all, failCount stays 0 and message 0 is used.
            if (0 == failCount)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (0 == succCount)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception, including an unparsable fault code, returns null instead of partial
            // output.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        // Path is marine/, then RESOURCE_PROFILE_PATH, then slmlinemgr/slmlinemgr_<language>.ini,
        // resolved for the NE in the neid field.
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr")
                .append(File.separator).append("slmlinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();
        // The result is the localized LINE_ID label followed directly by the row's lineID value.
        detailStr.append(res.getString("LINE_ID"))
                .append(rowparams.getParam("lineID").getValue());

        return detailStr.toString();
    }
}
