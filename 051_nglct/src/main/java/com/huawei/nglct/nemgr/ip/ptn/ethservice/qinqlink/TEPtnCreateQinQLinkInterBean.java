/*
 * Builds a request to add a QinQ link for one NE from the first input row: link id, slot, port and
 * outer VLAN id, plus the NE and user ids. It sends the request through the inherited sendCommand
 * with the sub-function code, then converts the response into a Datainterface. If the send
 * succeeds but the response reports failure, the result becomes 2, and the error rows are built
 * from the response's return code with the link id added.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.qinqlink.AsnPTNAddQinqLnkReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk.AsnPTNQinqLink;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEPtnCreateQinQLinkInterBean extends TEInterNEExplorerBean
{
    /** 
     * 跨网元下发
     */  
    @SuppressWarnings("rawtypes")

	public Datainterface sendAsnMsg()
    {
        AsnPTNAddQinqLnkReq req = new AsnPTNAddQinqLnkReq();

        BussinessParams bsParams = inputData.getBussinessParams();
        
        // Only the first input row is read; it must hold linkid, slotid, portid and svlanid.
        RowParams rowParams = bsParams.getRowParams(0);

        // 设置NEID与用户ID
        req.neID = BigInteger.valueOf(neid);
        // The user string must be a decimal number, or Long.parseLong throws
        // NumberFormatException.
        req.userID = BigInteger.valueOf(Long.parseLong(user));

        // 设置链路ID号
        req.lnk.lnkID = TEFInterfaceUtils.convertParam2BigInt(rowParams.getParam("linkid").getValue());

        // 设置起始槽位号
        req.lnk.slotID = TEFInterfaceUtils.convertParam2BigInt(rowParams.getParam("slotid").getValue());

        // 设置起始端口ID号
        req.lnk.portID = TEFInterfaceUtils.convertPortParam2BigInt(rowParams.getParam("portid"));//此处不一样
        
        // 设置设置外层VLAN号
        req.lnk.svlanID = TEFInterfaceUtils.convertParam2BigInt(rowParams.getParam("svlanid").getValue());
        
        // The response object is filled by sendCommand and read below only when the send returned
        // 0.
        AsnPTNQinqLink rsp = new AsnPTNQinqLink();
        // 调用命令行接口
        int result = super.sendCommand(neid, req, rsp, subfunc.getCode());

        Datainterface output = new Datainterface();
        
        // A non-zero send result keeps its own code, and no business params are set.
        if (0 == result && !rsp.errCode.isSuccess)
        {
            result = 2;
            
            output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.errCode.retCode.intValue()));
            
            // Row 0 and its first row error are read directly, so the link id goes onto that
            // error.
            RowParams row = output.getBussinessParams().getRowParams(0);
            
            RowErrors rowError = row.getRowErrors(0);
            
            Param linkIDP = new Param();
            
            linkIDP.setName("linkid");
            
            linkIDP.setValue(String.valueOf(req.lnk.lnkID));
            
            rowError.addParam(linkIDP);
        }
        
        // The message comes from 0, 2 or the send code.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        return output;
    }
}
