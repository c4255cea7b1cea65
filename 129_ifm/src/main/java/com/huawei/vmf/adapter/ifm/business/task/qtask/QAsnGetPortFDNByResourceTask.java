/*
 * Maps BD and VLAN resource FDNs to the FDNs of their Vbdif and Vlanif interfaces. executeTask
 * walks the request's portResList and builds an Interface from each resource's neID and a name
 * derived by getPortNameFromRes. It then asks InterfaceFdnParser for that interface's resource ID.
 * Results are written into the request entries themselves, and the same list is returned as the
 * response.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortAndRes;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortFdnByResourceReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortFdnByResourceRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import org.springframework.util.CollectionUtils;

/**
 * 依据BD/VLAN等资源FDN获取对应的Vbdif/Vlanif接口FDN <br>
 * 接口FDN：接口资源在拓扑中的唯一标识，如：neID=2001¶ID=0¶MOC_2=Optical+Interface¶FDN_2=Name=GigabitEthernet1/0/13
 *
 */
public class QAsnGetPortFDNByResourceTask
        extends AbstractQTask<QAsnGetPortFdnByResourceReq, QAsnGetPortFdnByResourceRsp> {

    public static final String EQUALS_SIGN = "=";

    public static final int TWO = 2;

    public static final String BD = "BD";

    public static final String VLAN = "VLAN";

    public static final String VBDIF = "Vbdif";

    public static final String VLANIF = "Vlanif";

    @Override
    protected void executeTask(QAsnGetPortFdnByResourceReq req, QAsnGetPortFdnByResourceRsp rsp, Task task) {
        // Success is set up front and never changed, so an empty list or entries that cannot be
        // mapped still report success.
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;
        if (CollectionUtils.isEmpty(req.portResList)) {
            getLogger().info("req.portResList is empty.");
            return;
        }

        /**
         * 解析portResList中的resFdn，获取portFdn
         */
        for (Object obj : req.portResList) {
            QAsnPortAndRes portAndRes = (QAsnPortAndRes) obj;
            // Entries without a resource FDN are left as they are and keep whatever portFdn they
            // arrived with.
            if (null == portAndRes.resFdn) {
                continue;
            }
            // get portName
            Interface intf = new Interface();
            intf.setDevID(portAndRes.resFdn.neID);
            intf.setIfName(getPortNameFromRes(portAndRes.resFdn));

            // get portFdn
            InterfaceFdnParser fdnParser = new InterfaceFdnParser();
            // portFdn is set even when getPortNameFromRes returned null, so such an entry gets
            // whatever the parser builds for an interface with no name.
            portAndRes.portFdn = fdnParser.getUniResID(intf);
        }
        // The response shares the request's list, so the updated entries are returned without
        // copying.
        rsp.portResList = req.portResList;
    }

    /**
     * For example, strMOC "BD" with strFDN "a=b=100" splits into three parts, so the name becomes
     * Vbdif100. With strMOC "VLAN", the prefix is Vlanif instead.
     */
    public String getPortNameFromRes(QAsnUniResID resFdn) {
        String portName = null;
        String resType = StringUtil.globalString(resFdn.strMOC);
        String ifType = null;
        switch (resType) {
            case BD:
                ifType = VBDIF;
                break;
            case VLAN:
                ifType = VLANIF;
                break;
            default:
                ifType = null;
                break;
        }
        String[] parts = StringUtil.globalString(resFdn.strFDN).split(EQUALS_SIGN);
        // More than two parts are required, so an FDN with a single "=", or any unknown resource
        // type, yields null.
        if (null != ifType && TWO < parts.length) {
            portName = ifType + parts[parts.length - 1];
        }
        return portName;
    }
}
