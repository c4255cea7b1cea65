/*
 * Supplies the service count for the portfolio step by adding a synthetic reply to the operation
 * list before conversion. handleMessage looks up the board in slot 4 of the NE and picks "16" when
 * its name contains "PH1", "5" otherwise. It wraps that value in an operation with a single
 * servicenum output and fault code "0", appends it to operationList and converts the whole list
 * into outputData. If the converted result carries an error whose first row error has the
 * not-logged-in code, that code becomes the overall error and the row errors are removed.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 配置套餐预表
 * <p>
 * <p>
 * @see com.huawei.nglct.explorer.TENEExplorerBean
 */
public class TERTNConfigurePortfolioPreBean extends TENEExplorerBean
{
    /**
     * PDH单板所在槽位
     */
    private static final int PDH_SLOT_ID = 4;
    
    /**
     * PDH单板为PH1类
     */
    private static final String BOARD_PH1 = "PH1";
    
    /**
     * PDH单板类型为PH1时的业务数
     */
    private static final String SERVICE_16 = "16";
    
    /**
     * PDH单板类型不为PH1时的业务数
     */
    private static final String SERVICE_5 = "5";
    
    /**
     * 错误码：未登陆
     */
    private static final String NE_NOT_LOGIN = "37926";
    
    /**
     * 生成业务对象
     * <li>套餐业务数</li>
     * <p>
     * @param neid 当前资源的ID
     * @param subfunc 当前操作的函数
     * @param operationList ODU put和get获得的信息
     */
    @Override
    public void handleMessage(int neid , ArrayList operationList , SubFunc subfunc)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid) ;
        // The board in slot 4 must be present, since its name decides the count below.
        TEBoard board = ne.getBoard(PDH_SLOT_ID);
        String bdName = board.getBoardName();
        // 返回PDH单板允许的业务数
        Operation operation = new Operation();
        operation.setInput(new Input());
        
        Output output = new Output();
        
        Part part = new Part();
        part.setName("servicenum");
        // indexOf matches PH1 anywhere in the name, so any name containing it yields "16", not
        // only one equal to it.
        part.setValue(bdName.indexOf(BOARD_PH1) > -1 ? SERVICE_16 : SERVICE_5);
        
        output.addPart(part);
        
        operation.addOutput(output);
        
        Fault fault = new Fault();
        // Code "0" is the same value the check below treats as success.
        fault.setCode("0");
        
        output.addFault(fault);
        
        // Appended after the operations already in the list, so earlier replies keep their
        // positions.
        operationList.add(operation);
        
        outputData = TEDataConverter
            .convertToDatainterface(neid, subfunc, operationList);
        
        // Only a non-"0" result is reworked, and a successful conversion is returned as produced.
        if (! outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            // 执行失败时，若为网元未登录错误，则把总错误信息设置为未登录
            BussinessParams bussinessParams = outputData.getBussinessParams();
            
            // Reads the row params at index 1 and their first row error, so the not-logged-in
            // check looks only at that one error.
            RowParams rowparams = bussinessParams.getRowParams(1);
            
            // 获得错误失败细节
            RowErrors rowErrors = rowparams.getRowErrors(0);
            
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
            {
                // Replaces the overall message with the resource text for the not-logged-in code,
                // so one overall error is reported instead of row details.
                outputData
                    .setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                
                // 重置对象（去除错误）
                for (int i = rowparams.getRowErrorsCount() - 1 ; i >= 0 ; i--)
                {
                    // Removes from the last index down so that each removal does not shift the
                    // indexes still to be visited.
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
                
            }
            
        }
    }
}
