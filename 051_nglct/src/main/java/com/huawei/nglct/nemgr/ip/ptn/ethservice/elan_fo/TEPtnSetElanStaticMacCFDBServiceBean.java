/*
 * Adds one static MAC forwarding entry to a local ELAN on a network element. buildSetReq fills the
 * request from the ELAN index and the first input row, and sendAsnMsg sends it with the
 * subfunction's code. A failure reported in the response becomes result 2, and the device's return
 * code is converted into error rows before the error message is looked up.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnSetElanStaticMacCFDBReq;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 本地ELAN手工添加转发表项
 *
 */
public class TEPtnSetElanStaticMacCFDBServiceBean extends TEInterNEExplorerBean {

	public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        int result = 0;
        AsnEthPtnSetElanStaticMacCFDBReq req = buildSetReq();
        AsnSingleReturn rsp = new AsnSingleReturn();

        // REQ消息发送处理
        result = super.sendCommand(neid, req, rsp, subfunc.getCode());

        // 接口返回失败时转换错误信息
        if (0 == result && !(rsp.isSuccess)) {
            // The send succeeded but the response flags failure, so 2 replaces the success code
            // and the error message is not the success one.
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.retCode.intValue())); 
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

	private AsnEthPtnSetElanStaticMacCFDBReq buildSetReq() {
		AsnEthPtnSetElanStaticMacCFDBReq req = new AsnEthPtnSetElanStaticMacCFDBReq();

		// ASN参数赋值
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.neID = BigInteger.valueOf(neid);

		// buildSetReq reads the inherited inputData directly, so that input must already be set
		// when sendAsnMsg runs.
		BussinessParams bsParams = inputData.getBussinessParams();
        RowParams rParams = bsParams.getRowParams(0);
        
        req.elanIndex = TEElanCommonUtil.convertRowData2AsnEthPthElanIndex(bsParams);
        
		// Every entry field comes from row 0, and any further rows are ignored.
		req.staticMacCFDB.vlanID = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("vlanID"));
		// The MAC type and the interface parameter type are fixed constants from TEElanCommonUtil,
		// not values taken from the input.
		req.staticMacCFDB.macAddrType = BigInteger.valueOf(TEElanCommonUtil.STATIC_TYPE);
		// The converted MAC elements are appended with addAll to the request's existing macAddr
		// collection.
		req.staticMacCFDB.macAddr.addAll(TEElanCommonUtil.convertMacStr2AsnMac(rParams.getParam("macAddr").getValue()));
		// The interface ID comes from iportID and the second interface parameter from portid, and
		// both go through the port-specific converter.
		req.staticMacCFDB.logicalInterfaceID = TEFInterfaceUtils.convertPortParam2BigInt(rParams.getParam("iportID"));
		req.staticMacCFDB.logicalInterfaceType = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("eInterfaceType").getValue());
		req.staticMacCFDB.logicalInterfaceParaType = BigInteger.valueOf(TEElanCommonUtil.PHYPORT);
		req.staticMacCFDB.logicalInterfaceIDPara1 = TEFInterfaceUtils.convertParam2BigInt(rParams.getParam("slotid").getValue());
		req.staticMacCFDB.logicalInterfaceIDPara2 = TEFInterfaceUtils.convertPortParam2BigInt(rParams.getParam("portid"));

		return req;
	}

}
