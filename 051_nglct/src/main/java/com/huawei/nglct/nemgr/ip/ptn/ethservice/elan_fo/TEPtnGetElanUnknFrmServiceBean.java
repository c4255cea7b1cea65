/*
 * Queries how one ELAN service handles unknown unicast and multicast frames and returns the result
 * as a single row. The shared ELAN utility builds the request from the input params. On success
 * the row pairs the request's service index with the two handling values. On failure the device's
 * return code, when present, becomes the reported error.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanCommonReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanUnknFrmProcRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * <p>
 * 类功能描述：Get ETHELAN单SiteElan单播多播帧处理策略消息的命令逻辑。
 * </p>
 */
public class TEPtnGetElanUnknFrmServiceBean extends TEInterNEExplorerBean {
    @Override
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();

        BussinessParams bsParams = inputData.getBussinessParams();
        AsnEthPtnGetElanCommonReq req = TEElanCommonUtil.convertRowData2AsnEthPtnGetElanCommonReq(bsParams, neid, user);
        AsnEthPtnGetElanUnknFrmProcRsp rsp = new AsnEthPtnGetElanUnknFrmProcRsp();

        int result = super.sendCommand(neid, req, rsp, super.subfunc.getCode());

        if (result == 0) {
            if (rsp.result.isSuccess) {
                BussinessParams bussiness = new BussinessParams();

                RowParams row = new RowParams();

                // A successful reply produces exactly one row, and its service index is echoed
                // from the request.
                row.addParam("serviceIndex", String.valueOf(req.elanIndex.serviceIndex.intValue()));
                row.addParam("unicast", String.valueOf(rsp.unknSingleFrmProc.intValue()));
                row.addParam("multicast", String.valueOf(rsp.unknMultiFrmProc.intValue()));

                bussiness.addRowParams(row);
                output.setBussinessParams(bussiness);
            }
            else if (rsp.result.retCode != null) {
                result = rsp.result.retCode.intValue();
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

}
