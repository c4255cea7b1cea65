/*
 * Converts the NE's DCN encryption channel reply into outputData and rewrites each destination
 * address as a readable NE id. handleMessage runs the converter with one filtered error code and
 * returns without changes if the result carries an error. Otherwise, every 8-character destaddress
 * is split into two 4-digit hex halves and replaced with "NE(extension-id)" in decimal.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnchannelmgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEGetDCNEncryptChannelBean extends TENEExplorerBean {
	/***
	 * @param neid 网元ID
	 * @param operationList NE Packet
	 * @param subfunc 功能接口类参数
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
	 */
	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {

        String receiveneid = "-";
		// The codes in this list are passed to the converter as error codes to filter.
		ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
		filterErrorCodeList.add(38917);

		this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		// When the conversion reports an error, the destination addresses are left as raw values.
		if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
			return;
		}
		//处理对端网元显示
        ArrayList<RowParams> rowlists = this.outputData.getBussinessParams().getRowParamList();
        for (int i = 0; i < rowlists.size(); i++) {
            RowParams rowParams = rowlists.get(i);
            Param param = rowParams.getParam("destaddress");
            if (null != param) {
                String destid = param.getValue();
                // Only 8-character values are converted; values of any other length, including
                // ones already shown as NE(...), are kept as they are.
                if(destid.length() == 8){
                	receiveneid = convertNEID(destid);
                    param.setValue(receiveneid);
                }
            }
            
        }
	}

    /***
     * NEID转换函数
     * 
     * @param tmpNeid 字符串形式的NEID
     */
    private String convertNEID(String tmpNeid) {
        // 取前4位为分机号
        String extendidStr = tmpNeid.substring(0, 4);
        // 取后4位为ID
        String neidStr = tmpNeid.substring(4);
        // 分别转换为10进制
        extendidStr = Integer.toString(Integer.parseInt(extendidStr, 16));
        // A half that is not valid hex throws NumberFormatException; for example, "0009000A"
        // becomes "NE(9-10)".
        neidStr = Integer.toString(Integer.parseInt(neidStr, 16));
        StringBuffer sb = new StringBuffer();
        sb.append("NE(");
        sb.append(extendidStr);
        sb.append("-");
        sb.append(neidStr);
        sb.append(")");
        return sb.toString();
    }
    
}
