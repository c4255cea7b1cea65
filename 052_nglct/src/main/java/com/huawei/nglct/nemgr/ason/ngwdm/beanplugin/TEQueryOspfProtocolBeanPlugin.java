/*
 * Handles replies to the NSCMD_ION_LIM_GET_CTRL_IF query after it is sent to an NE, replacing the
 * NE's stored OSPF protocol records with the rows in the reply. doAfterSendMessage walks the
 * operations that succeeded and passes each matching one to the handler. The handler parses each
 * reply row into board, subboard, port, channel type, channel and flag, and saves through
 * TEOspfProtocolDbMgr only the rows whose channel type is listed in AVAILABLE_TYPE. Errors from
 * one handler are collected in a private TEErrInfoReturn, merged into the returned result, and
 * written back onto the operation.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEAsonOspfProtocolMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

public class TEQueryOspfProtocolBeanPlugin extends TEBeanPlugin 
{
	
	/** 信道类型 **/
	public static final long[] AVAILABLE_TYPE = new long[]{1, 4, 5, 7, 13, 14, 16};
	
	private static final Logger logger = TELogFactory.getNormalLogger();
	
	@Override
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) 
	{
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // 处理操作回复
        String operName = null;
        for (Operation oper : operationList) {

            // Failed operations are skipped, so their outputs never touch the database.
            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }

            // 获取操作名称
            operName = oper.getName();


            if ("NSCMD_ION_LIM_GET_CTRL_IF".equals(operName)) 
            {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                this.handleNSCMD_ION_LIM_GET_CTRL_IF(neid, oper, tempErrRet);
                // Any non-zero handler result sets the whole reply's result to 2 and appends that
                // handler's error list; handlers that succeed leave errRet unchanged.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        
        return errRet;
	}
	
	private void handleNSCMD_ION_LIM_GET_CTRL_IF(int neID, Operation oper, TEErrInfoReturn errRet)
	{
		/** 删除数据库中所有数据 **/
		TEOspfProtocolDbMgr.delAllMoFromDB(neID, errRet);
		// Deletion runs first so the table holds only the latest reply; if deletion reported an
		// error, no row from the reply is written.
		if (0 == errRet.getResult()) 
		{	
			Output[] output = oper.getOutput();
			for(Output out : output)
			{
				// Each part is parsed as an int and widened to long; a missing or non-numeric part
				// throws NumberFormatException out of this handler.
				long board = Integer.valueOf(out.getPartValue("slotid")).intValue();
				long cctype  = Integer.valueOf(out.getPartValue("iftype")).intValue();
				long channel = Integer.valueOf(out.getPartValue("pathnum")).intValue();
				long flag = Integer.valueOf(out.getPartValue("ospfFlag")).intValue();
				long port = Integer.valueOf(out.getPartValue("port")).intValue();
				long subboard = Integer.valueOf(out.getPartValue("subCardId")).intValue();

				// Example: iftype 5 is found at index 2, so the row is stored; iftype 12 gives a
				// negative insertion point, so the row is skipped.
				if(Arrays.binarySearch(AVAILABLE_TYPE, cctype)>=0)
				{
					TEAsonOspfProtocolMOPO mo = new TEAsonOspfProtocolMOPO(board, subboard, port, cctype, channel, flag);
					
					logger.info("ospfProtocolMO is not null! will be created!");
					// The loop does not check errRet after each create, so every matching row is
					// attempted even after an earlier create fails.
					TEOspfProtocolDbMgr.createMOToDB(neID, mo, errRet);
				}
			}
		}
		
	    // 把错误信息填写到Operation对象中
	    TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
	}
}
