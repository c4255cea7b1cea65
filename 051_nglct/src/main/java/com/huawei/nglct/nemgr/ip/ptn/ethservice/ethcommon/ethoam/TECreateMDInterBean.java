/*
 * Creates a maintenance domain through the ASN request interface. The name and level are taken
 * from the first input row and sent under the subfunction's code. The returned Datainterface
 * always carries a BussinessParams with exactly one row. That row holds row errors when the NE
 * refuses the request. Otherwise it holds mdid, mdname and mdlevel from the response's mdInfo, or
 * no parameters when mdInfo is null.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnCreateMDReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnCreateMDRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 
 * [业务流程] 以太网管理域新建管理域实现
 */
public class TECreateMDInterBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.ipAddress = ipAddress;
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        
        Datainterface output = new Datainterface();
        AsnCreateMDReq req = new AsnCreateMDReq();
        req.neID = BigInteger.valueOf(neid);
        // user must be a numeric string, or Long.parseLong throws NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        
        // The name is encoded with the platform default charset.
        req.name = row.getParam("mdname").getValue().getBytes();      
        req.mdLevel = TEFInterfaceUtils.convertParam2BigInt(row.getParam("mdlevel"));
        AsnCreateMDRsp rsp = new AsnCreateMDRsp();
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, subFunc
                .getCode());
        // The container is created up front so that both branches can add their single row to it.
        output.setBussinessParams(new BussinessParams());
        // A transport success with a failed response becomes code 2. The NE retCode is converted
        // into row errors on a fresh row.
        if(result==0&&!rsp.result.isSuccess) {
            result = 2;
            RowParams rowparams = new RowParams();
            rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, rsp.result.retCode
                    .intValue()));
            output.getBussinessParams().addRowParams(rowparams);
        }
        else {
            RowParams rowparams = new RowParams();
            if(rsp.mdInfo != null) {
                rowparams.addParam("mdid", rsp.mdInfo.mdIndex
                        .toString());
                // The returned name bytes are decoded with the platform default charset.
                rowparams.addParam("mdname", new String(rsp.mdInfo.name));
                rowparams.addParam("mdlevel", rsp.mdInfo.mdLevel
                        .toString());
            }
            output.getBussinessParams().addRowParams(rowparams);
                    
        }
        // The message reflects the final code: 0, the transport code, or 2 for an NE refusal.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
}
