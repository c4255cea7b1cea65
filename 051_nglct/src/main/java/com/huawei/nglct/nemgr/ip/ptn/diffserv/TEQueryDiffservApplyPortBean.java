/*
 * Fills in the port name of each queried port row. When the NE supports e-PHB or default-forward
 * settings, it builds one extra query per row, sends each kind as one batch and merges the answers
 * back into the rows. The two operation lists are filled by modifyOutputParams and read by the two
 * query methods, so those must run after the row loop.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryDiffservApplyPortBean extends TENEExplorerBean
{
    /**
     * Holds one e-PHB remark query per non-empty row, in row order, for queryEPhbStatus to send
     * together.
     */
    private List<Operation> phbOpers = new ArrayList<Operation>();
    /**
     * Holds one default-forward query per non-empty row, for querydfbStatus to send together.
     */
    private List<Operation> dfbOpers = new ArrayList<Operation>();
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#modifyOutputParams()
     */
    @Override
    protected void modifyOutputParams()
    {
        // These are declared outside the row loop. A row whose value is missing, empty or
        // non-numeric keeps the previous row's value, or 0 for the first row.
        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        String portName = "";
        // Both capability checks run once per call, and they decide whether per-row operations are
        // built and batches sent.
        boolean supportEPhb = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIBUTE", "QOS_NEW_DIFF_SUPPORT_EPHB");
        boolean isSupportDefForward = TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_QUERY_FOPORTQOS", "QOS_CONFIG_DEFFORWARD_TYPE");
        
        final BussinessParams bussinessParams = outputData.getBussinessParams();
        int len = bussinessParams.getRowParamsCount();
        for(int i = 0; i < len; i++)
        {
            final RowParams row = bussinessParams.getRowParams(i);
            
            // Empty rows get no port name and add no operations.
            if(row.getParamCount() == 0)
            {
                continue;
            }
            
            // A field is parsed only when it is present, non-empty and numeric, so "3" gives 3 and
            // "" leaves the old value.
            if((null != row.getParam("boardtype")) && (!"".equals(row.getParam("boardtype").getValue())))
            {
                final String boardtypeStr = row.getParam("boardtype").getValue();
                if(TEStringUtils.isNumeric(boardtypeStr))
                {
                    boardtype = Integer.parseInt(boardtypeStr);
                }
            }
            
            if((null != row.getParam("slotid")) && (!"".equals(row.getParam("slotid").getValue())))
            {
                final String slotIDStr = row.getParam("slotid").getValue();
                if(TEStringUtils.isNumeric(slotIDStr))
                {
                    slotid = Integer.parseInt(slotIDStr);
                }
            }
            
            if((null != row.getParam("port")) && (!"".equals(row.getParam("port").getValue())))
            {
                final String portStr = row.getParam("port").getValue();
                if(TEStringUtils.isNumeric(portStr))
                {
                    port = Integer.parseInt(portStr);
                }
            }
            
            // The name is computed for every non-empty row but stored only when the row already
            // has a portname parameter.
            portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardtype, port);
            if(null != row.getParam("portname"))
            {
                row.getParam("portname").setValue(portName);
            }
            
            if (supportEPhb)
            {
                // The slot and port go in as decimal strings. refactorOutput later matches rows by
                // comparing the output's slotid and port text with each row's raw text.
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETH_GET_PRIREMARK_ENABLE");
                Input input = oper.getInput();
                input.setPartValue("slotid", String.valueOf(slotid));
                input.setPartValue("port", String.valueOf(port));
                phbOpers.add(oper);
            }
            if (isSupportDefForward)
            {
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETH_GET_DEFFORWARD_TYPE");
                Input input = oper.getInput();
                input.setPartValue("slotid", String.valueOf(slotid));
                input.setPartValue("port", String.valueOf(port));
                dfbOpers.add(oper);
            }
        }
        // Sending after the loop means every row's operation of one kind goes out in a single
        // sendCommand call.
        if (supportEPhb)
        {
            queryEPhbStatus();
        }
        if (isSupportDefForward)
        {
            querydfbStatus();
        }
    }
    
    private void queryEPhbStatus()
    {
        // The list stays empty when every row was empty or no row was processed.
        if (phbOpers.isEmpty())
        {
            return;
        }
        // A non-zero batch retCode drops the whole batch, so no row gets an e_phb_status.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, phbOpers, TIME_OUT);
        if(result.retCode != 0)
        {
            return;
        }
        for (Operation oper : phbOpers)
        {
            refactorOutput(oper);
        }
    }
    
    /**
     * Only the first output and its first fault are checked, and any code other than "0" leaves
     * the rows untouched. The match is plain text, so a row slotid of "03" does not match an
     * output slotid of "3". Every row with the same slot and port gets the new parameter.
     */
    private void refactorOutput(Operation oper)
    {
        Output output = oper.getOutput(0);
        if(!output.getFault(0).getCode().equals(String.valueOf(0)))
        {
            return;
        }
        final BussinessParams bussinessParams = outputData.getBussinessParams();
        String slotid = output.getPartValue("slotid");
        String port = output.getPartValue("port");
        String e_phb_status = output.getPartValue("e_phb_status");
        int len = bussinessParams.getRowParamsCount();
        for(int i = 0; i < len; i++)
        {
            final RowParams row = bussinessParams.getRowParams(i);
            // Rows without slotid or port parameters have nothing to compare against and are skipped.
            if (null != row.getParam("slotid") && null != row.getParam("port") && slotid.equals(row.getParam("slotid").getValue()) && port.equals(row.getParam("port").getValue()))
            {
                Param param = new Param ("e_phb_status", e_phb_status);
                row.addParam(param);
            }
        }
    }

    /**
     * Works like queryEPhbStatus but sends the default-forward batch and merges it with
     * refactordfbOutput.
     */
    private void querydfbStatus()
    {
        if (dfbOpers.isEmpty())
        {
            return;
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, dfbOpers, TIME_OUT);
        if(result.retCode != 0)
        {
            return;
        }
        for (Operation oper : dfbOpers)
        {
            refactordfbOutput(oper);
        }
    }
    
    /**
     * Adds both the cos and color parameters to every row whose slotid and port text equal the
     * output's. The output is skipped when its first fault code is not "0".
     */
    private void refactordfbOutput(Operation oper)
    {
        Output output = oper.getOutput(0);
        if(!output.getFault(0).getCode().equals(String.valueOf(0)))
        {
            return;
        }
        final BussinessParams bussinessParams = outputData.getBussinessParams();
        String slotid = output.getPartValue("slotid");
        String port = output.getPartValue("port");
        String cos = output.getPartValue("cos");
        String color = output.getPartValue("color");
        int len = bussinessParams.getRowParamsCount();
        for(int i = 0; i < len; i++)
        {
            final RowParams row = bussinessParams.getRowParams(i);
            if (null != row.getParam("slotid") && null != row.getParam("port") && slotid.equals(row.getParam("slotid").getValue()) && port.equals(row.getParam("port").getValue()))
            {
                Param param = new Param ("cos", cos);
                row.addParam(param);
                param = new Param ("color", color);
                row.addParam(param);
            }
        }
    }
        
}
