/*
 * Turns a network element's reply to a peer-policy query into rows of policy data in outputData.
 * handleMessage first checks every fault in the first output of the first operation. A
 * NOT_BIND_BGP_POLICY code ends processing at once. Any other non-zero code adds an error row that
 * names the NE and raises the overall result to 2. Only when no such error row was added does it
 * split the "policyInfo" part into fixed 10-byte records. For each record it calls
 * queryPolicyName, which sends a separate NSCMD_BGP_GET_POLICY request to the NE stored in the
 * bean's neid field, so a reply with N records costs N further round trips.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryIbgpPeerPolicyBean extends TENEExplorerBean
{
    /**
     * Fault code that makes handleMessage return at once, before any policy rows are parsed; only
     * error rows from earlier faults in the array remain.
     */
    private static int NOT_BIND_BGP_POLICY = 0xAD1A;
    
    /**
     * reload父类的数据处理
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        /*解析响应信息*/
        outputData.setBussinessParams(new BussinessParams());
        // Only the first operation and its first output are read; any further operations in the
        // list are ignored.
        Operation tmpOper = (Operation)operationList.get(0);
        Output output = tmpOper.getOutput(0);
        Fault[] faultArr = output.getFault();
        // Stays 0 unless a non-zero fault other than NOT_BIND_BGP_POLICY appears, after which it
        // is 2; it picks the overall error message and decides whether policy rows are parsed.
        int resultCode = 0;
        for (Fault fault : faultArr)
        {
            // Fault codes are parsed as decimal integers, so a non-numeric code throws
            // NumberFormatException out of handleMessage.
            int code = Integer.parseInt(fault.getCode());
            if(code == NOT_BIND_BGP_POLICY)
            {
            	// Uses resultCode as it stands at this fault: 0 if no earlier fault added an error
            	// row, 2 if one did.
            	ErrorMessage bigErr= TEErrorResourceUtil.getErrorMessage(resultCode);
                outputData.setErrorMessage(bigErr);
            	return;
            }
            else if(code != 0)
            {
            	// Each non-zero fault adds its own error row, so three failing faults give three
            	// rows, all tagged with the same NE name.
            	resultCode = 2;
            	RowErrors rowError = new RowErrors();
            	// 设置网元信息
            	Param errorParam = new Param("nename" , TENEListMgr.getInstance()
            			.getNE(neid).getNEName());
            	rowError.addParam(errorParam);
            	// 设置错误信息
            	rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
            			neid, code));
            	// 设置报错行
            	RowParams rParam = new RowParams();
            	rParam.addRowErrors(rowError);
            	outputData.getBussinessParams().addRowParams(rParam);
            }// end else
        }
        ErrorMessage bigErr= TEErrorResourceUtil.getErrorMessage(resultCode);
        outputData.setErrorMessage(bigErr);
        
        // Any error row stops policy parsing, so the output holds either error rows or policy
        // rows, never both.
        if(resultCode==2)
        	return;

        RowParams rowparam = null;
        Param param = null;

        Part part = output.getPart("policyInfo");
        // With no policyInfo part the result keeps the code-0 message and has no rows.
        if (part == null)
        {
            return;
        }// end if
        byte[] bValue = part.getValue().getBytes();

        //一条记录10个byte
        int stepLength = 10;
        // The condition drops a trailing partial record: a 25-byte value yields records at offsets
        // 0 and 10, and bytes 20–24 are ignored.
        for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength)
        {
            /* 一条记录 */
            rowparam = new RowParams();

            /* policyID, 8bytes */
            byte[] bTmp = new byte[8];
            // Bytes 0–7 of each record hold the policy ID, read from offset 0 of the copied
            // buffer.
            System.arraycopy(bValue, startIndex + 0, bTmp, 0, 8);
            int policyID = IOStreamConvertor.readPositiveLong(bTmp, 0);
            param = new Param("policyID", String.valueOf(policyID));
            rowparam.addParam(param);
            // Adds one NE request per record; the name is an empty string whenever that lookup
            // fails.
            param = new Param("policyName", queryPolicyName(policyID));
            rowparam.addParam(param);
            
            /* policyType, 2bytes */
            bTmp = new byte[2];
            // Bytes 8–9 of each record hold the policy type.
            System.arraycopy(bValue, startIndex + 8, bTmp, 0, 2);
            int policyType = IOStreamConvertor.readPositiveShort(bTmp, 0);
            param = new Param("policyType", policyType + "");
            rowparam.addParam(param);

            /* 将一条记录添加到业务参数集中 */
            outputData.getBussinessParams().addRowParams(rowparam);  
            
        }
    }
    
    /**
     * Returns the trimmed policyName part of the NE's reply for one policy ID. It returns an empty
     * string if the description file cannot be parsed, if sendMessage returns non-zero, or if the
     * reply's first fault code is non-zero.
     */
    private  String queryPolicyName(int policyID){
    
        Definitions definitions = null;
        try
        {
            // The QX description is parsed again on every call, so each record pays this cost
            // once.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return "";
        }

        Operation oper = definitions.getOperation("NSCMD_BGP_GET_POLICY");
        Input input = oper.getInput();
        input.setPartValue("policyID", String.valueOf(policyID));
        ArrayList operationList = new ArrayList();
        operationList.add(oper);
        // Uses the neid field, not a parameter, so the lookup goes to whatever NE the bean
        // currently holds.
        int result = sendMessage(neid, operationList);
        if (result != 0)
        {
            return "";
        }
        // The reply is read back from the operation object that was placed in the list before
        // sending.
        Operation tmpOper = (Operation)operationList.get(0);
        /* 清空list */
        operationList.clear();

        /* 解析报文，获取策略名称 */
        Output output = tmpOper.getOutput(0);
        // Only the first fault decides success; any later faults are not examined.
        int code = Integer.parseInt(output.getFault(0).getCode());
        if (code != 0)
        {
            return "";
        }// end if
        return output.getPartValue("policyName").trim();

    }

}
