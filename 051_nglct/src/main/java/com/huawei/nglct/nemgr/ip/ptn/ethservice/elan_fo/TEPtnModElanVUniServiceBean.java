/*
 * Sends one request that adds and removes user-side ports of a local ELAN on a network element.
 * sendAsnMsg builds the request with convertRowParamsToModElanUNIASN and sends it using a command
 * code resolved from the element and subfunction. Both a send failure and a failure reported in
 * the response end up in the output's error message. Each input row becomes one port entry: rows
 * whose operType is 99 go to the delete list, and all other rows go to the add list.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnModElanVUniReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnModElanVUniRsp;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 本地ELAN增删U端口 
 *
 */
public class TEPtnModElanVUniServiceBean extends TEInterNEExplorerBean {

	/**
	 * 操作类型标识，删除Uni的操作类型标识为99
	 */
	private static final String OPERTYPE = "99";

	public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        int result = 0;
        BussinessParams bsParams = inputData.getBussinessParams();
        AsnEthPtnModElanVUniReq req = convertRowParamsToModElanUNIASN(bsParams);

        AsnEthPtnModElanVUniRsp rsp = new AsnEthPtnModElanVUniRsp();

        // REQ消息发送处理
        result = super.sendCommand(neid, req, rsp, 
        			TEFOElineUtils.getRealCmd(neid, subfunc.getCode()));
        // 接口返回失败时转换错误信息
        if (0 == result && !(rsp.result.isSuccess)) {
            // This is reached only when the send returned 0 but the response reports failure. The
            // result 2 replaces the success code, and the device's return code is converted into
            // business rows that carry the error detail.
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode.intValue()));
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
	
	/**
	 * 将业务参数转换成ASN对象
	 * 
	 * @param bsParams 业务参数
	 * @return ASN对象
	 */
	protected AsnEthPtnModElanVUniReq convertRowParamsToModElanUNIASN(BussinessParams bsParams) {
	    AsnEthPtnModElanVUniReq req = new AsnEthPtnModElanVUniReq();

		// user is parsed as a decimal long, so a non-numeric value throws NumberFormatException
		// before anything is sent.
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.neID = BigInteger.valueOf(neid);

		// ASN参数赋值
		req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
		
		// 根据vuniID判断是否有UNI需要添加或删除
		if (null != bsParams.getRowParams(0).getParam("vuniID")) {
	        // The lists are created only when row 0 has a vuniID; otherwise this method reads no
	        // port rows.
	        req.addAlanVuniList = new AsnEthPtnVUNIList();
	        req.delAlanVuniList = new AsnEthPtnVUNIList();
	        int size = bsParams.getRowParamsCount();
	        String operType = "";
	        // Every row, including row 0, becomes a port entry. For example, rows with operType
	        // 99, absent and 1 give one delete and two adds.
	        for (int i = 0; i < size; i++) {
	            RowParams row = bsParams.getRowParams(i);
	            // ASN参数赋值
	            operType = "";
	            // A row without operType keeps the empty string, which never matches 99, so that
	            // row is treated as an add.
	            if (null != row.getParam("operType")) {
	                operType = row.getParam("operType").getValue();
	            }
	            if (OPERTYPE.equals(operType)) {
	                req.delAlanVuniList.add(TEElanCommonUtil.buildASNUniPort(row));
	            } else {
	                req.addAlanVuniList.add(TEElanCommonUtil.buildASNUniPort(row));
	            }
	            
	        }
		}

		return req;
    }
}
