/*
 * Reads the split horizon groups of one ELAN service and returns one row per group, with the
 * group's member interfaces packed into a single string. Request building is shared with the other
 * ELAN queries, and the command code is resolved for this NE through getRealCmd. A failed reply's
 * return code, if present, becomes the reported error.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanInterface;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanSHG;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanCommonReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanSHGRsp;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo.TEFOElineUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * <p>
 * 类功能描述：Get 以太网ELAN业务水平分割组实现类。
 * </p>
 *
 */
public class TEPtnGetSHGServiceBean extends TEInterNEExplorerBean {

    @Override
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        // 参数处理
        BussinessParams bsParams = this.inputData.getBussinessParams();
        AsnEthPtnGetElanCommonReq req = TEElanCommonUtil.convertRowData2AsnEthPtnGetElanCommonReq(bsParams, neid, user);

        AsnEthPtnGetElanSHGRsp rsp = new AsnEthPtnGetElanSHGRsp();

        int result = super.sendCommand(neid, req, rsp, TEFOElineUtils.getRealCmd(neid, subfunc.getCode()));

        if (result == 0) {
            if (rsp.result.isSuccess) {
                BussinessParams bussiness = new BussinessParams();

                int len = rsp.elanSHGList.size();
                for (int i = 0; i < len; i++) {
                    AsnEthPtnElanSHG elanSHG = (AsnEthPtnElanSHG) rsp.elanSHGList.get(i);

                    RowParams row = convertAsnEthPtnElanSHGToRowParams(elanSHG);
                    bussiness.addRowParams(row);
                }
                output.setBussinessParams(bussiness);
            }
            else if (rsp.result.retCode != null) {
                result = rsp.result.retCode.intValue();
            }
        }

        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    /**
     * A group with no members gives portNumber "0" and an empty portdata string.
     */
    private RowParams convertAsnEthPtnElanSHGToRowParams(AsnEthPtnElanSHG elanSHG) {
        RowParams row = new RowParams();

        row.addParam("splitid", TEFInterfaceUtils.convertBigInt2Str(elanSHG.splitHorizonGroupID));
        // portNumber equals the member count, so it matches the number of "type,id" pairs written
        // to portdata.
        int memSize = elanSHG.sHGMemeberList.size();
        row.addParam("portNumber", String.valueOf(memSize));

        StringBuffer sb = new StringBuffer();
        // Each member is encoded as "type,id|" with a bar after every pair, including the last
        // one. For example, two members of type 1 with IDs 5 and 7 give "1,5|1,7|", so splitting
        // on '|' leaves an empty last field.
        for (int i = 0; i < memSize; i++) {
            AsnEthPtnElanInterface shgMem = (AsnEthPtnElanInterface) elanSHG.sHGMemeberList.get(i);
            sb.append(TEFInterfaceUtils.convertBigInt2Str(shgMem.interfaceType)).append(',')
                .append(TEFInterfaceUtils.convertBigInt2Str(shgMem.interfaceID)).append('|');
        }
        row.addParam("portdata", sb.toString());

        return row;
    }

}
