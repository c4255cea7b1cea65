/*
 * Combines three link-aggregation queries into one result. The port-priority operation is
 * converted on its own into outputData, which supplies the table rows and the base error message.
 * The system-priority and system-MAC results are collected into a single extra row, together with
 * row errors for either one that failed. The NE, board and subrack names are looked up first
 * because setRowErrors copies them into every error row. At the end the error message is
 * reconciled across the three results and the extra row is appended.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**查询链路聚合
 * 
 */
public class TEQueryLagParams
    extends TENEExplorerBean
{
    private String neName = "";

    private String boardName = "";

    private static final int NSERR_CFG_GET_NULL = 0x9706;
    
    private String subrackname = ""; 

    /**
     * 解析端口优先级、系统优先级和系统MAC的查询结果，合并为一行参数
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {

    	//查询网元名、板卡和子架名
        TEConfigurationDataMgr confMgr = TEConfigurationDataMgr.getInstance();
        neName = confMgr.getNE(neid).getNEName();
        // The slot is taken from the first input row; the board type and subrack name both depend
        // on it.
        int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        boardName = confMgr.getBoardTypeName(neid, confMgr.getBoardType(neid, slotId));
        subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        
        /*根据执行命令返回信息，返回错误信息的描述,上面查询获得的网元名称、板卡名称和子架名称封在一行参数里面*/
        Operation lagOper = null;
        Output lagOutput = null;
        // These flags record whether the system-priority or MAC query failed, for the error
        // reconciliation after the loop.
        boolean lagSysFlg = false;
        boolean lagMacFlg = false;
        RowParams rowParams = new RowParams();
        int m = operationList.size();
        for (int i = 0; i < m; i++)
        {
            lagOper = (Operation)operationList.get(i);
            String operName = lagOper.getName();
            if (operName.equals("NSCMD_ETHN_GET_LINKAGGPORTPRIOR")) {
            	ArrayList operList = new ArrayList();
                // The operation is cloned into a separate list so the converter sees only the
                // port-priority result; outputData is replaced by this conversion.
                operList.add(lagOper.clone());
                outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operList, filterErrorCodeList);
            } 
            else if (operName.equals("NSCMD_ETHN_GET_LINKAGGSYSPRIOR")) {
                lagOutput = lagOper.getOutput(0);
                if (lagOutput.getFault(0).getCode().equals("0"))
                {
                    Param param = new Param("LAGSystemPriority", lagOutput.getPartValue("LAGSystemPriority"));
                    rowParams.addParam(param);
                }
                else
                {
                    lagSysFlg = true;   
                    rowParams.addRowErrors(setRowErrors(lagOper));
                }
            }
            else if (operName.equals("NSCMD_ETHN_GET_LINKAGGSYSMAC")) {
            	lagOutput = lagOper.getOutput(0);
                if (lagOutput.getFault(0).getCode().equals("0"))
                {
                 	// The MAC is stored formatted by TELAGUtil, not raw.
                 	Param param = new Param("systemMAC", TELAGUtil.getMACforFormat(lagOutput.getPartValue("systemMAC")));
                    rowParams.addParam(param);
                }
                else
                {
                    lagMacFlg = true;  
                    rowParams.addRowErrors(setRowErrors(lagOper));
                }
            }
        }
        
        // This check reads the error code that came from converting the port-priority operation.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 == errorCode)
        {
            // When the port priority succeeded but either other query failed, the message is set
            // to the code-1 message.
            if (lagSysFlg || lagMacFlg)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        else
        {
            // When the port priority failed, the message is also set to the code-1 message unless
            // both other queries failed too; in that case the converter's message stays.
            if (!lagSysFlg || !lagMacFlg)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }

        // The merged row is always appended after the port rows, even when it holds only row
        // errors.
        outputData.getBussinessParams().addRowParams(rowParams);
    }
    
    /* 
     * <p>
     * 根据查询获得的槽位信息，返回其所在槽位的描述
     * </p>
     * 
     * 
     * <p>Method:返回其所在槽位的描述
     * </p>
     * @param row 当前选中的表格行
     * @return 返回其所在槽位的描述
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    public String getDetailStr(RowParams row)
    {
        int slotId = Integer.parseInt(row.getParam("slotid").getValue());
        return TEBoardUtil.getShelfBoardName(neid, slotId);

    }

    /**
     * 查询LAG失败的信息描述
     * @param oper 查询操作
     * @return 返回错误信息
     */
    private RowErrors setRowErrors(Operation oper)
    {
    	// The error row holds the NE name, every input part as a name/value pair, the board and
    	// subrack names, and a message looked up from the first fault code parsed as an integer.
    	RowErrors lagRowErr = new RowErrors();
    	Input input = oper.getInput();
    	lagRowErr.addParam(new Param("nename", neName));
    	Part part;
    	int m = input.getPartCount();
    	for (int i = 0; i < m; i++) {
    		part = input.getPart(i);
    		lagRowErr.addParam(new Param(part.getName(), part.getValue())); 
    	}
    	lagRowErr.addParam(new Param("boardname", boardName));
    	lagRowErr.addParam(new Param("subrackname", subrackname));
		lagRowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(oper.getOutput(0).getFault(0).getCode())));	
        return lagRowErr;
    }

    /**
     * 获取需过滤的错误码列表
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        // This value equals NSERR_CFG_GET_NULL.
        list.add(new Integer(0x9706));
        return list;
    }

}
