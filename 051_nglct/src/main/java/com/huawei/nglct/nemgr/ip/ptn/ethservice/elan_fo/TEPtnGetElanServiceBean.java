/*
 * Fetches every ELAN service on the network element and returns one row of basic attributes per
 * service. Entries for which TEElanCommonUtil.isPwCarried is true are skipped. The request carries
 * only the user, the NE and a zero mission ID, so the input params do not filter the query.
 * convertAsnEthPtnElanInfoToRowParams is protected, so subclasses can reuse or change the row
 * layout. A failed reply that carries a return code replaces the result before it is mapped to the
 * error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElan;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnElanInfo;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * <p>
 * 类功能描述：以太网ELAN业务Get查询服务信息实现类。
 * </p>
 *
 */
public class TEPtnGetElanServiceBean extends TEInterNEExplorerBean {

    /**
     * Maps the ELAN's index triple and settings to row keys. Numeric values go through
     * convertBigInt2Str, and the name bytes are decoded into a string.
     */
    protected RowParams convertAsnEthPtnElanInfoToRowParams(AsnEthPtnElan elanService) {
        RowParams row = new RowParams();
        row.addParam("serviceIndex", TEFInterfaceUtils.convertBigInt2Str(elanService.elanIndex.serviceIndex));
        row.addParam("activestate",
            TEFInterfaceUtils.convertBigInt2Str(elanService.elanIndex.activateState));
        row.addParam("serviceID", TEFInterfaceUtils.convertBigInt2Str(elanService.elanIndex.serviceID));

        // new String(byte[]) uses the platform default charset, so how non-ASCII names decode
        // depends on the JVM's default encoding.
        row.addParam("serviceName", new String(elanService.elanName));
        row.addParam("bpdu", TEFInterfaceUtils.convertBigInt2Str(elanService.bpduTrans));
        row.addParam("maxPackageLen", TEFInterfaceUtils.convertBigInt2Str(elanService.mtu));
        row.addParam("tagtype", TEFInterfaceUtils.convertBigInt2Str(elanService.tagType));

        row.addParam("macsfln", TEFInterfaceUtils.convertBigInt2Str(elanService.macAddrLearning));
        row.addParam("macsflntype", TEFInterfaceUtils.convertBigInt2Str(elanService.macAddrLearningMode));
        return row;
    }

    @Override
    public Datainterface sendAsnMsg() {
        Datainterface output = new Datainterface();
        // 参数处理
        AsnEthPtnGetElanReq req = new AsnEthPtnGetElanReq();
        req.missionID = BigInteger.valueOf(0);
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);
        AsnEthPtnGetElanRsp rsp = new AsnEthPtnGetElanRsp();

        // 发送命令
        int result = super.sendCommand(neid, req, rsp, subfunc.getCode());

        // 处理返回结果
        if (result == 0) {
            if (rsp.result.isSuccess) {
                BussinessParams bussiness = new BussinessParams();
                int len = rsp.elanInfoList.size();

                for (int i = 0; i < len; i++) {
                    AsnEthPtnElanInfo elanSrv = (AsnEthPtnElanInfo) rsp.elanInfoList.get(i);
                    // Skipped entries produce no row, so the number of rows can be smaller than
                    // elanInfoList.size().
                    if (TEElanCommonUtil.isPwCarried(elanSrv)) {
                        continue;
                    }

                    RowParams row = convertAsnEthPtnElanInfoToRowParams(elanSrv.elan);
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

}
