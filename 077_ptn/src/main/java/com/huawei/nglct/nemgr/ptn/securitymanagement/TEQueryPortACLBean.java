/*
 * Queries port ACL data for every board of an NE and then attaches port names.
 * performBussinessProcess replaces the input rows with one row per board and hands off to the
 * parent. handleMessage converts the replies, with code 38662 given as the filtered code, and
 * stops if the resulting error code is 2. Otherwise it sends one port-name query. When every fault
 * of that query's first output is zero, it passes the saved rows and the outputs to TEPTNUtil.
 */
package com.huawei.nglct.nemgr.ptn.securitymanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Vector;

public class TEQueryPortACLBean extends TENEExplorerBean
{

    /** Qx定义 */
    private Definitions definitions = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int neid,
     *      com.huawei.nglct.common.functions.SubFunc subfunc,
     *      com.huawei.nglct.common.datainterface.Datainterface indata,
     *      com.huawei.nglct.common.datainterface.Datainterface outdata, String user,
     *      String terminal)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        
        Datainterface memeryDataInc = memeryData;

        // Stored on the bean so the field names this NE for the rest of the request.
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardlist = ne.getBoardList();

        
        // 每块单板的查询参数
        inputData.getBussinessParams().clearRowParams();
        // Rows the caller supplied were cleared just above, and each board now gets exactly one
        // row with subslot and port set to 0. Example: boards in slots 1 and 3 give rows for slot
        // 1 and slot 3. An NE with no boards leaves no rows.
        for (int i = 0; i < boardlist.size(); i++)
        {
            RowParams onerow = new RowParams();

            onerow.addParam("neid", new Integer(neid).toString());
            onerow.addParam("slotid", new Integer(((TEBoard) boardlist.get(i))
                    .getSlotID()).toString());
            onerow.addParam("subslotid", "0");
            onerow.addParam("port", "0");

            inputData.getBussinessParams().addRowParams(onerow);
        }
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryDataInc, user, ipAddress);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
     * java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The filter list from getFilterErrorCodeList is passed in, so code 38662 is handled as a
        // filtered code during conversion.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, getFilterErrorCodeList());

        // 如果过滤了intf状态，不再继续发协议
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            // Returns with the converted rows and error code left in place; no port-name query is
            // built or sent. A non-numeric error code makes parseInt throw.
            return;
        }

        // 获取QX协议定义文件
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            // A parse failure is only logged, and processing continues with whatever definitions
            // held before; the getOperation call below reads it.
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }

        // 操作数据处理
        operationList.clear();
        // The converted rows are kept aside because operationList has just been emptied for reuse
        // by the name query.
        ArrayList<RowParams> rowList = outputData.getBussinessParams()
                .getRowParamList();

        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        // One operation with these fixed inputs is sent, however many rows came back, instead of
        // one query per board.
        input.setPartValue("slotid", "65535");
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", "0");

        operationList.add(oper);

        
        // 发送数据
        int result = sendMessage(neid);

        // A nonzero send result replaces the error message with the one for that code and returns
        // with the rows as converted.
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
            return;
        }

        // 获取处理出来的数据
        Operation tmpOper = (Operation) operationList.get(0);

        Output[] output = tmpOper.getOutput();

        // 判断是否全部都是成功
        Fault[] faultArr = output[0].getFault();
        
        // Only the first output's faults are checked. Any nonzero code sets the message for code 1
        // and returns before the rows reach TEPTNUtil.
        for (Fault fault:faultArr)
        {
            int code = Integer.parseInt(fault.getCode());

            if (code != 0)
            {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);

                outputData.setErrorMessage(bigErr);

                return;
            }
        }
        
        TEPTNUtil ptnUtil=TEPTNUtil.instance();
        // Reached only when every checked fault was zero; it receives the rows saved earlier
        // together with all outputs of the name query.
        ptnUtil.processMPAndVEthnetPortName(rowList, output);
                   
    }

    /**
     * Overrides the parent's list with the single code 38662, and a new list is built on each
     * call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorList = new ArrayList<Integer>();

        errorList.add(38662);

        return errorList;
    }
}
