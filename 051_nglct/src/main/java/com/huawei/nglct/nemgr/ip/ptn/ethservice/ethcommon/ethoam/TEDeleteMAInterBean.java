/*
 * Deletes one or more maintenance associations with a single ASN request. Each input row adds one
 * mdid and maid pair to the request's delete list. The request is sent under the subfunction's
 * code, and a new Datainterface is returned with the resulting error message and, on an NE
 * refusal, error rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnDelMA;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnDelMAReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnDelMARsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 
 * [业务流程] 以太网管理域删除维护域的实现
 */
public class TEDeleteMAInterBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.ipAddress = ipAddress;
        // Unlike the create beans, this one also stores neid, subfunc and inputData on the bean
        // before sending.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        Datainterface output = new Datainterface();
        AsnDelMAReq req = new AsnDelMAReq();
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        AsnDelMA delma = null;
        // Every input row is read. For example, three rows give three AsnDelMA entries in one
        // request, and zero rows send an empty list.
        int len = rows.length;
        for (int i = 0; i < len; i++)
        {
            delma = new AsnDelMA();
            delma.mdIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("mdid"));
            delma.maIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("maid"));
            // Entries are added in input row order.
            req.delMaList.add(delma);
        }
        
        AsnDelMARsp rsp = new AsnDelMARsp();
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, subFunc
                .getCode());
        // A failed response after a successful send becomes code 2. The retCode is converted
        // without any per-row key, so the error rows do not say which MA failed.
        if(result==0&&!rsp.result.isSuccess) {
            result = 2;
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode
                    .intValue()));
        }
        // The message reflects the final code: 0, the transport code, or 2.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
        
    }
}
