/*
 * Sends one modify request for a batch of E-Line services. Input rows from the second onward each
 * become a service entry with id, index, name and activation state. The command code comes from
 * TEFOElineUtils.getRealCmd for the sub-function. If the exchange succeeds but the NE reports
 * failure, each per-service result in modNameResultList becomes a row error tagged with its
 * service id and index. All those errors go into a single RowParams in the output. The error
 * message is set from the final result code on every path.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnL2ServiceBaseInfo;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnL2ServiceResult;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnModEthReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnModEthRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 
 * E-LINE业务修改说明类.
 * 
 */
public class TEModFOElineServiceBean extends TENEExplorerBean
{
    /**
     * 
     * E-LINE业务修改
     * @param neid NE Id
     * @param subFunc SubFunc对象
     * @param inputData inputData  
     * @param memeryData OLD DATA
     * @param user User ID
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 设置公共属性
        AsnEthPtnModEthReq req = new AsnEthPtnModEthReq();
        req.neID = BigInteger.valueOf(neid);
        // The user id must parse as a long, or NumberFormatException is thrown before anything is
        // sent.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        this.ipAddress = ipAddress;
        
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        
        //跳过第一行，其余每行为一条业务
        AsnEthPtnL2ServiceBaseInfo base = null;
        // The loop starts at index 1, so the first row never becomes a service. With one row or
        // none, the request is sent with an empty service list.
        for (int i = 1, len = rows.length; i < len; i++)
        {
            base = new AsnEthPtnL2ServiceBaseInfo();
            base.serviceID = TEFInterfaceUtils.convertParam2BigInt(rows[i].getParam("serviceID"));
            base.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i].getParam("serviceIndex"));
            // getBytes() encodes the name with the platform default charset.
            base.serviceName = rows[i].getParam("serviceName").getValue().getBytes();
            base.activateState = TEFInterfaceUtils.convertParam2BigInt(rows[i].getParam("activeState"));
            req.serviceList.add(base);
        }
        AsnEthPtnModEthRsp rsp = new AsnEthPtnModEthRsp();
        // A nonzero result means the exchange itself failed. It goes straight to the error message
        // with no row errors.
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, TEFOElineUtils.getRealCmd(neid, subFunc.getCode()));
        
        // 如果失败，将错误业务返回给前台
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        
        // The result is set to 2 when the NE reports failure. The NE's own return codes appear
        // only in the individual row errors.
        if (result == 0 && (!rsp.result.isSuccess))
        {
            result = 2;
            AsnEthPtnL2ServiceResult serviceResult = null;
            RowErrors error = null;
            RowParams rowparams = new RowParams();
            // Each failed service adds one RowErrors, and all of them go into the same RowParams.
            // For example, two failed services give one row carrying two error entries.
            for (int i = 0, len = rsp.modNameResultList.size(); i < len; i++)
            {
                serviceResult = (AsnEthPtnL2ServiceResult)rsp.modNameResultList.get(i);
                error = TEFInterfaceUtils.convertRowErrors(neid, serviceResult.result.retCode.intValue());
                error.addParam(new Param("serviceID", serviceResult.serviceID.toString()));
                error.addParam(new Param("serviceIndex", serviceResult.serviceIndex.toString()));
                rowparams.addRowErrors(error);
            }
            output.getBussinessParams().addRowParams(rowparams);
        }
        // This also runs on success, when the message comes from result 0.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
}
