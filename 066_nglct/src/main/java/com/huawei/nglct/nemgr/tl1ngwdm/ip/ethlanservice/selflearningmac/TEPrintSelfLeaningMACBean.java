/*
 * Reads a board's dynamically learned MAC forwarding table in pages and returns it as rows of
 * VLAN, dash-formatted MAC address and port name. performBussinessProcess parses the command
 * definitions into a field, then calls queryMACTotal, which stores the dynamic entry count in
 * totalData, and then queryMAC, which re-sends the table request until currentData reaches that
 * count. The methods share isSuccess, the two counters, rowErrorList and outputData, none of which
 * is reset inside performBussinessProcess, so queryMACTotal must run before queryMAC.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.selflearningmac;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.util.ArrayList;

public class TEPrintSelfLeaningMACBean extends TETL1NEExplorerBean
{
    /**
     * Result returned to the caller; each dynamic entry becomes one RowParams added to its
     * business params.
     */
    private Datainterface outputData = new Datainterface();

    /**
     * RowErrors built when a reply carries a nonzero fault code; queryMAC adds at most one per
     * call because it returns on the first such code.
     */
    private ArrayList rowErrorList = new ArrayList();

    private int neID = -1;

    /**
     * Timeout value passed to every sendCommand call made by this bean.
     */
    private static final int TIME_OUT = 10;

    /**
     * Cleared by a failed send or a nonzero fault code; it decides whether the caller gets null or
     * which final message is set.
     */
    private boolean isSuccess = true;

    // qx文件
    Definitions definitions = null;

    // 动态条目的总数
    private int totalData = 0;

    // 当前以查到的数据
    private int currentData = 0;

    // 静态地址标志
    private static final String STATIC = "0";

    // 本条目为最后一条的标志
    private static final String STATIC_LAST = "2";
    
    /**
     * Uses only the first input row, which must carry slotid and vbid params. Returns null when
     * the definitions cannot be parsed or the count query fails. Otherwise returns outputData with
     * whatever rows were gathered, even after a later failure, plus a success (0) or failure (2)
     * message.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neID = neid;
        this.outputData.setBussinessParams(new BussinessParams());

        RowParams rParamsArr;
        rParamsArr = inputData.getBussinessParams().getRowParams()[0];
        try{
            // queryMACTotal reads this field, so it must be set before that call.
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch(Exception e){
            TELogFactory.getNormalLogger().error(
                    "getOperation fail!", e);
            return null;
        }

        // 获取动态条目的总个数
        queryMACTotal(rParamsArr);
        // A failed count query stops here, so queryMAC never runs without a totalData read from
        // the NE.
        if (!isSuccess)
        {
            return null;
        }

        // 若其中有错误码，则直接返回，不进行下一指令的查询，相当于快速失败
        queryMAC(rParamsArr);
        
        // 扫尾工作
        // 设置错误信息
        RowParams r = new RowParams();
        int size = rowErrorList.size();
        for (int i = 0; i < size; i++)
        {
            RowErrors rError = (RowErrors) rowErrorList.get(i);
            r.addRowErrors(rError);
        }
        // This replaces any message queryMAC set after a failed send, so the caller sees only the
        // generic success or failure text.
        if (isSuccess == true)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        }
        return outputData;
    }
    
    // 查询地址 
    public void queryMAC(RowParams rParamsArr){
        RowParams rowparam = null;
        Output output;
        
        Part part = null;
        Param param = null;
        ArrayList operList = new ArrayList();
        
        Definitions definitions = null;
        try
        {
            // Parses the definitions again into a local variable; on failure the method returns
            // with no rows and leaves isSuccess unchanged.
            definitions = TECreateObjectFactory.parseQxDesFile(neID);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        if (definitions == null)
        {
            return;
        }
        
        Operation operation = definitions.getOperation("NSCMD_ETHN_GET_MACFWDTAB_PHY");


        // 参数
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        input.setPartValue("vbid", rParamsArr.getParam("vbid").getValue());
        input.setPartValue("vlanid", "FFFF");
        input.setPartValue("queryType", "1");
        input.setPartValue("macamount", "20");
        
        operList.add(operation);
        // Replies are read back from the same Operation object held in operList, not from result.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);
        
        // A failed send records the NE's message for result.retCode and stops; rows already added
        // stay in outputData.
        if (result.retCode != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
            isSuccess = false;
            return;
        }
        
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        int len1 = outputArr.length;
        int i = 0;
        int j = 0;
        // Each Output is one table entry; its fault codes are checked before any of its parts are
        // read.
        for (i = 0; i < len; i++)
        {
            output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int code = -1;
            int len2 = faultArr.length;
            for (j = 0; j < len2; j++)
            {
                Fault fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
                // The first nonzero fault code is logged and recorded as a RowErrors tagged with
                // the NE id. It also ends the whole query, so later entries and pages are skipped.
                if (0 != code)
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neID, code));

                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID
                            + "Print MAC Address");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError);
                    isSuccess = false;
                    return;
                }
            }

            rowparam = new RowParams();
            Part[] partArr = output.getPart();
            String macaddressflag = Definitions.getParam(partArr, "macaddressflag")
            .getValue();
        
            // Entries flagged STATIC ("0") or STATIC_LAST ("2") are neither counted nor returned,
            // since totalData comes from the dynamicnum count.
            if (!STATIC.equals(macaddressflag)
                    // 最后一个总和标志置为，表示该条目的下层数据是最后一条
                    && !STATIC_LAST.equals(macaddressflag))
            {
                currentData++;
                part = Definitions.getParam(partArr, "vlanid");
                param = new Param("vlanid", part.getValue());
                rowparam.addParam(param);
                
                part = Definitions.getParam(partArr, "macaddress");
                String tempmacaddr = part.getValue();
                StringBuffer macStr = new StringBuffer();
                // Splits the first twelve characters into six two-character groups joined by
                // dashes, e.g. 001122334455 becomes 00-11-22-33-44-55. The value must hold at
                // least twelve characters or substring throws.
                for (int k = 0; k <= 5; k++ )
                {
                	if (k < 6)
                    {
                        macStr.append(tempmacaddr.substring(k * 2, k * 2 + 2));
                    }
                    else
                    {
                        macStr.append(tempmacaddr.substring(k * 2));
                    }
                    if (k < 5)
                    {
                        macStr.append("-");
                    }
                }
                                
                param = new Param("macaddress", macStr.toString());
                rowparam.addParam(param);

                part = Definitions.getParam(partArr, "portno");
                int intportno = Integer.parseInt(part.getValue());
                String strportno = "";
                // Numbers above 0x8000 become VCTRUNK plus the offset, numbers above 0x7000 just
                // the offset, and the rest PORT plus the number. For example, 32771 gives
                // VCTRUNK3, 28677 gives 5 and 12 gives PORT12, while exactly 32768 is not above
                // 0x8000 and gives 4096.
                if (0x8000 < intportno)
                {
                    strportno = "VCTRUNK" + String.valueOf(intportno - 0x8000);
                }
                else if (0x7000 < intportno)
                {
                    strportno = "" + String.valueOf(intportno - 0x7000);
                }
                else
                {
                    strportno = "PORT" + String.valueOf(intportno);
                }
                param = new Param("portno", strportno);
                rowparam.addParam(param);

                outputData.getBussinessParams().addRowParams(rowparam);
            }
        }
                
        // Paging stops once the dynamic count is reached, or when a page brings no new dynamic
        // entries.
        while (currentData < totalData)
        {
            // Snapshot of the dynamic count before this page, compared once the page is parsed.
            int countBefore = currentData;
            // Only queryType changes; the same Operation with its slotid, vbid, vlanid and
            // macamount values is sent again for each following page.
            input.setPartValue("queryType", "2");
            result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);
            
            if (result.retCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                isSuccess = false;
                return;
            }
            
            // Each page is parsed the same way as the first reply, except that errors are tagged
            // Query MAC Address instead of Print MAC Address.
            tmpOper = (Operation) operList.get(0);
            outputArr = tmpOper.getOutput();
            len1 = outputArr.length;
            for (i = 0; i < len1; i++)
            {
                output = outputArr[i];
                Fault[] faultArr = output.getFault();
                int code = -1;
                int len2 = faultArr.length;
                for (j = 0; j < len2; j++)
                {
                    Fault fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                    if (0 != code)
                    {
                        TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil.getErrCodeResWithDot(neID, code));

                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID
                                + "Query MAC Address");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        rowErrorList.add(rowError);
                        isSuccess = false;
                        return;
                    }
                }

                rowparam = new RowParams();
                Part[] partArr = output.getPart();
                String macaddressflag = Definitions.getParam(partArr, "macaddressflag")
                .getValue();
            
                if (!STATIC.equals(macaddressflag)
                        // 最后一个总和标志置为，表示该条目的下层数据是最后一条
                        && !STATIC_LAST.equals(macaddressflag))
                {
                    currentData++;
                    part = Definitions.getParam(partArr, "vlanid");
                    param = new Param("vlanid", part.getValue());
                    rowparam.addParam(param);
                    
                    part = Definitions.getParam(partArr, "macaddress");
                    String tempmacaddr = part.getValue();
                    StringBuffer macStr = new StringBuffer();
                    for (int k = 0; k <= 5; k++ )
                    {
                    	if (k < 6)
                        {
                            macStr.append(tempmacaddr.substring(k * 2, k * 2 + 2));
                        }
                        else
                        {
                            macStr.append(tempmacaddr.substring(k * 2));
                        }
                        if (k < 5)
                        {
                            macStr.append("-");
                        }
                    }
                                    
                    param = new Param("macaddress", macStr.toString());
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "portno");
                    int intportno = Integer.parseInt(part.getValue());
                    String strportno = "";
                    if (0x8000 < intportno)
                    {
                        strportno = "VCTRUNK" + String.valueOf(intportno - 0x8000);
                    }
                    else if (0x7000 < intportno)
                    {
                        strportno = "" + String.valueOf(intportno - 0x7000);
                    }
                    else
                    {
                        strportno = "PORT" + String.valueOf(intportno);
                    }
                    param = new Param("portno", strportno);
                    rowparam.addParam(param);

                    outputData.getBussinessParams().addRowParams(rowparam);
                }
            }
            if (currentData == countBefore)
            {
                break;
            }
        }
    }
    
    /**
     * 查询Mac的总个数
     *@param rParamsArr
     */
    public void queryMACTotal(RowParams rParamsArr)
    {
        // Relies on the definitions field set by performBussinessProcess; only the slot id is sent
        // with this request.
        Operation operation = definitions.getOperation("NSCMD_ETHN_GET_MACMUM");

        //参数
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        //发送查询指令
        ArrayList operList = new ArrayList();
        operList.add(operation);
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);
        // A failed send or a nonzero first fault code clears isSuccess and leaves totalData
        // unchanged, which makes performBussinessProcess return null.
        if (result.retCode != 0)
        {
            isSuccess = false;
            return;
        }
        
        //结果解析
        Operation tmpOper = (Operation) operList.get(0);
        // Only the first output and its first fault are read; dynamicnum must parse as an integer
        // or parseInt throws.
        Output tmpOutput = tmpOper.getOutput(0);
        int faultCode = Integer.parseInt(tmpOutput.getFault(0).getCode());
        if (faultCode == 0)
        {
            totalData = Integer.parseInt(tmpOutput.getPartValue("dynamicnum"));
        }
        else
        {
            isSuccess = false;
        }
    }
    
    public boolean isNeedOperationlog(){
        return false;
    }
}
