/*
 * Post-processes replies to a group of dispersion compensation queries before they become
 * outputData. handleMessage walks the operations from last to first. On slots that declare the
 * matching attribute, it removes operations for grey ports or ports with no logical port. It
 * converts range and value outputs to signed 16-bit numbers and notes which parameters the NE
 * reported as unsupported. If any operations remain, the base class builds outputData, and the
 * noted parameters are then stripped from every row. getFilterErrorCodeList lets the not-supported
 * code through conversion.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.ServiceTypeRowDataProcessor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is quest bean for query dispersive compensate information<br>.<br> <p>
 *
 */
public class TEQueryDispersiveCompensate extends TENEExplorerBean
{
    /**
     * 不支持该操作
     */
    private static final String NOTSUPPORT = "38737"; 

    /**
     * Port type from getLogiPortType for which the TDC queries are dropped; the value 255 is
     * dropped as well, as the comment below explains.
     */
    private static final int PORTTYPE_GREY = 10;
    
    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
     *      java.util.ArrayList, com.huawei.nglct.common.FunctionObj.SubFunc)
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oOperation = null;
        // Collects the names of params to strip from the final rows. It is filled while the
        // replies are walked and used only after super.handleMessage has built outputData.
        List<String> list = new ArrayList<String>();
        // Walking backwards lets operationList.remove(i) drop an entry without shifting any index
        // still to be visited.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            oOperation = (Operation)operationList.get(i);

            // Every operation's input must hold numeric slotid and port parts, or parseInt throws.
            int slotid = Integer.parseInt(oOperation.getInput().getPartValue("slotid"));
            int port = Integer.parseInt(oOperation.getInput().getPartValue("port"));

            // The port-type filter applies only where this NE slot reports support for the named
            // attribute; other slots keep all their operations.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_TDC",
                "TE_ATTR_WDM_PORT_LINEGREY_NOTSUPPORT_TDC"))
            {
                int portType = ServiceTypeRowDataProcessor.getLogiPortType(neid, slotid, port);

                // 灰色单板和无对应逻辑端口的单板，不需要查询此命令
                if (portType == PORTTYPE_GREY || portType == 255)
                {
                    operationList.remove(i);
                    continue;
                }
            }

            String cmdName = oOperation.getName();
            Output[] output = oOperation.getOutput();
            for (int j = 0; j < output.length; j++)
            {
                if ("NSCMD_CFG_GET_TDCVALUE".equals(cmdName) || "NSCMD_CFG_GET_TDCRANGE".equals(cmdName))
                {
                    // Values are converted only when the first fault code is "0"; failed replies
                    // keep their raw text.
                    if ("0".equals(output[j].getFault(0).getCode()))
                    {
                        if ("NSCMD_CFG_GET_TDCRANGE".equals(cmdName))
                        {
                            // Each bound is narrowed to a signed short, so a reply of 65535
                            // becomes -1.
                            output[j].setPartValue("cdminvalue", convertValue(output[j], "cdminvalue"));
                            output[j].setPartValue("cdmaxvalue", convertValue(output[j], "cdmaxvalue"));
                        }
                        else
                        {
                            output[j].setPartValue("cdvalue", convertValue(output[j], "cdvalue"));
                        }
                    }
                }
                else if ("NSCMD_CFG_GET_TDCSCAN".equals(cmdName))
                {
                    // When the scan query answers with the not-supported code, the scanstatus
                    // column is noted for removal from the rows.
                    if (NOTSUPPORT.equals(output[j].getFault(0).getCode()))
                    {
                        list.add("scanstatus");
                    }
                }
                else if ("NSCMD_CFG_GET_TDCFINETUNE".equals(cmdName))
                {
                    // The same not-supported handling applies to the fine-tune query, whose isable
                    // column is noted for removal.
                    if (NOTSUPPORT.equals(output[j].getFault(0).getCode()))
                    {
                        list.add("isable");
                    }
                }
            }

        }

        // No operation left to query
        if (operationList.size() == 0)
        {
            // When every operation was filtered out, the reply carries the message for code 0 and
            // no rows are built.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }

        // Builds outputData from the remaining operations; the removal loop below reads the rows
        // it produces.
        super.handleMessage(neid, operationList, subfunc);
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rowparams.length; i++)
        {
            RowParams rowparam = rowparams[i];
            Param[] param = rowparam.getParam();
            for (int j = 0; j < param.length; j++)
            {
            	String paramName = param[j].getName();
            	// Params are matched only by name, so a name noted for any one operation is
            	// removed from every row, not just the row of that port.
            	if(list.contains(paramName)){
            		rowparam.removeParam(param[j]);
            	}                
            }
        }
    }

    /**
     * Convert the value <BR>
     * 
     * @param oOutput
     * @param paramName
     * @return
     */
    private String convertValue(Output oOutput, String paramName)
    {
        // Integer.valueOf throws NumberFormatException if the part does not hold a decimal
        // integer.
        String oldValue = oOutput.getPartValue(paramName);

        // Example: 65436 is 0xFF9C, and its low 16 bits read as a short give -100. Values from
        // -32768 to 32767 pass through unchanged.
        return String.valueOf(Integer.valueOf(oldValue).shortValue());
    }

    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call; NOTSUPPORT is parsed into an Integer so it is held as
        // a number, not as text.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(NOTSUPPORT));

        return errorCodeList;
    }
}
