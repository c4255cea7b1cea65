/*
 * Turns the reply to a white-list MAC query into table rows. handleMessage takes the first
 * operation and marks the result as successful, then walks each output in turn. A fault of 38662
 * stops with the rows gathered so far, and any other nonzero fault sets that error and stops. An
 * output whose macnum is above zero adds one row per 12-character block of its mac part, each
 * carrying that output's slot, sub-slot and port.
 */
package com.huawei.nglct.nemgr.ptn.securitymanagement;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryWhiteListMacBean extends TENEExplorerBean {

	/**
	 * Fault code for an empty result; on seeing it, processing stops without setting an error.
	 */
	private static final int EMPTY_RESULT = 38662;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

    	Operation tmpOper = (Operation) operationList.get(0);
        // The operation is taken out before the list is cleared, so the replies are read only
        // through tmpOper.
        operationList.clear();

        //默认操作成功
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        Output[] outputArr = tmpOper.getOutput();
        // Stays null until some output has entries; if none has, outputData's business params are
        // never replaced.
        BussinessParams bussinessParam = null;
        // 判断是否全部都是成功
        for (Output output : outputArr)
        {
            Fault[] faultArr = output.getFault();
            for (Fault fault : faultArr)
            {
                int code = Integer.parseInt(fault.getCode());

                if (code == EMPTY_RESULT)
                {
                    // Returns with the success message still set and any rows from earlier outputs
                    // kept.
                    return;
                }
                else if (code != 0)
                {
                    // The message is chosen from the fault code itself, and rows added for earlier
                    // outputs stay in outputData.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(code));
                    return;
                }
            }
            
            // A count of zero or less skips this output, and later outputs are still examined.
            int macnum = Integer.parseInt(output.getPart("macnum").getValue());
            // 如果某个端口白名单MAC查询结果为空，则不存入表格中
            if(macnum<=0){
            	continue;
            }
            
            //存MAC结果
            // The business params are created once and shared, so every output processed keeps
            // its rows.
            if (bussinessParam == null)
            {
                bussinessParam = new BussinessParams();
                outputData.setBussinessParams(bussinessParam);
            }
            
            Part part = output.getPart("mac");
            
            // The mac value is read as back-to-back 12-character blocks, one block per row.
            byte[] bValue = part.getValue().getBytes();
            
            String slotid = output.getPart("slotid").getValue();
            String subslotid = output.getPart("subslotid").getValue();
            String port = output.getPart("port").getValue();
            
        	Param param = null;
            // Only whole blocks are read, and trailing characters are dropped; macnum does not
            // bound the loop. Example: 30 characters give rows for offsets 0 and 12, and the last
            // 6 characters are ignored.
            for(int startIndex = 0; (startIndex + 12) <= bValue.length; startIndex += 12)
            {
            	RowParams rowparam = new RowParams();
            	//----------查询来的封装到Params中
            	//槽位号
                param = new Param("slotid", slotid);
                rowparam.addParam(param);
                
                //子槽位号
                param = new Param("subslotid", subslotid);
                rowparam.addParam(param);
                
                //端口号
                param = new Param("port", port);
                rowparam.addParam(param);
                
                byte[] bTmp = new byte[12];
                System.arraycopy(bValue,(0 + startIndex), bTmp, 0, 12);
                //MAC地址
                param = new Param("mac", byteArr2HexStr(bTmp));
                rowparam.addParam(param);
                
                bussinessParam.addRowParams(rowparam);
            }
        } 
    }

    /**
     * byte数组转换为字符串
     * @param bytes byte数组
     * @return String 2进制数据转化为字符串形式
     */
    private String byteArr2HexStr(byte[] bytes){
        // Each byte becomes the char with the same code for values 0 to 127, so ASCII input comes
        // back as the same text rather than being hex-encoded.
        StringBuffer buffer = new StringBuffer();
		for (int i = 0, len = bytes.length; i < len; i++) {
			buffer.append((char) bytes[i]);
		}
		return buffer.toString();
	}
}
