/*
 * Converts clock switch parameter input into Qx operations and handles the reply, with logging
 * inherited from TENEClockWriteLogBean. getOperation builds the operation list and, when the board
 * in the clock slot is type 2272 or 3005, drops every command with ID 36056. handleMessage turns
 * the reply into outputData and, when the first fault code is 0 and a row exists, renames the NE
 * from the "neName" value and adds a trimmed copy as "nename".
 */
package com.huawei.nglct.nemgr.wdm.clock_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 描述：时钟切换告警阈值设置Bean
 */
public class TEClockSwitchParaBean extends TENEClockWriteLogBean
{
    
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation( int neid, SubFunc subFunc,
                    Datainterface inputData, Datainterface memeryData )
    {
        // A conversion failure is logged and null is returned instead of a partial list.
        ArrayList operList = null;
        try
        {
            operList = TEDataConverter.convertToOperation( subFunc,
                            inputData, neid );
        }
        catch ( Exception e )
        {
            TELogFactory.getNormalLogger().error( "getOperation fail!", e );
            return null;
        }
        
        //时钟切换告警和TOD配置和WTR配置特殊处理
        Param slotParam = inputData.getBussinessParams().getRowParams( 0 )
                        .getParam( "clockslotno" );
        // The clock slot comes from the first input row and selects the board type; a non-numeric
        // value throws NumberFormatException.
        int slot = Integer.parseInt( slotParam.getValue() );
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                        neid, slot );
        if ( boardType == 2272  || boardType == 3005)
        {
            //这些盘类型不下发命令36056
            for ( Iterator it = operList.iterator(); it.hasNext(); )
            {
                Operation operation = (Operation)it.next();
                if ( operation.getCmdid() == 36056)
                {
                    // Removing through the iterator keeps the walk valid; every matching command
                    // is dropped, not just the first.
                    it.remove();
                }
            }
        }
        
        return operList;
    }
    
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
    		SubFunc subfunc) {
    	// outputData is set before the fault check, so a failed reply still yields the converted
    	// data.
    	outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		Operation operation = (Operation) operationList.get(0);
		// 获取第一个输出
		Output output = operation.getOutput(0);
		// Only the first output's first fault is checked; a non-numeric code throws
		// NumberFormatException.
		int faultCode = Integer.parseInt(output.getFault(0).getCode());
		if(faultCode == 0){
			// 成功
			
			if(outputData.getBussinessParams().getRowParamsCount()>0){
				RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
				TENE ne = TENEListMgr.getInstance().getNE(neid);
				// Updates the shared NE record's name, then adds the trimmed name under the
				// lower-case key "nename" beside the original "neName".
				ne.setNEName(rowdata.getParam("neName").getValue());
				rowdata.addParam("nename",ne.getNEName().trim());
			}
		}
    }
}
