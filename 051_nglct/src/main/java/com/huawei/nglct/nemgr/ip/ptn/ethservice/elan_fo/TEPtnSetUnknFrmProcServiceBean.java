/*
 * Sets how a local ELAN on one network element handles unknown multicast and unicast frames.
 * buildSetReq fills the user, element, ELAN index and the two handling values from the first input
 * row. sendAsnMsg sends the request and maps a failure reported in the response to result 2, with
 * the return code converted into error rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnSetElanUnknFrmProcReq;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 本地ELAN设置未知帧处理方式
 *
 */
public class TEPtnSetUnknFrmProcServiceBean extends TEInterNEExplorerBean {

	public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        int result = 0;
        AsnEthPtnSetElanUnknFrmProcReq req = buildSetReq();
        AsnSingleReturn rsp = new AsnSingleReturn();

        // REQ消息发送处理
        result = super.sendCommand(neid, req, rsp, subfunc.getCode());

        // 接口返回失败时转换错误信息
        if (0 == result && !(rsp.isSuccess)) {
            // A successful send with a failed response becomes 2 so that the error message is not
            // the success one.
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.retCode.intValue())); 
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

	private AsnEthPtnSetElanUnknFrmProcReq buildSetReq() {
		AsnEthPtnSetElanUnknFrmProcReq req = new AsnEthPtnSetElanUnknFrmProcReq();

		// ASN参数赋值
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.neID = BigInteger.valueOf(neid);

		BussinessParams param = inputData.getBussinessParams();
	    RowParams row = param.getRowParams(0);

	    req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(param);
	    // Only row 0 supplies the multicast and unicast values. The Param objects themselves, not
	    // their string values, are passed to convertParam2BigInt.
	    req.unknMultiFrmProc = TEFInterfaceUtils.convertParam2BigInt(row.getParam("multicast"));
	    req.unknSingleFrmProc = TEFInterfaceUtils.convertParam2BigInt(row.getParam("unicast"));
		
		return req;
	}

}
