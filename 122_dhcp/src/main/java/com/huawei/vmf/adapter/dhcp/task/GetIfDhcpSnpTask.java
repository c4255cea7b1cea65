/*
 * Answers a per-port DHCP snooping attribute request from the VMF database. executeTask resolves
 * each requested port resource ID to a device ID and interface name with InterfaceFdnParser. It
 * queries DhcpSnpInterface rows by those two fields. putDhcpSnpIfInfoList then walks the requested
 * ports again and adds attributes for them to rsp.reDhcpAttrList. When the query returns nothing,
 * every port is answered with all-disabled defaults; otherwise only ports that match a stored row
 * are answered.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIfDhcpSnoopingAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIfDhcpSnoopingAttrList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIfDhcpSnoopingReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIfDhcpSnoopingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.common.DhcpConstants;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * GetIfDhcpSnpTask
 */
public class GetIfDhcpSnpTask extends AbstractQTask<QAsnGetIfDhcpSnoopingReq, QAsnGetIfDhcpSnoopingRsp> {
    private static final int NBI_DHCPSNOOPING_IF_ENABLE_DEFAULT = 0;

    private static final int NBI_DHCPSNOOPING_IF_TRUST_DEFAULT = 0;

    private static final int NBI_DHCPSNOOPING_IF_CHECK_MAC_DEFAULT = 0;

    private static final int NBI_DHCPSNOOPING_IF_USER_BIND_DEFAULT = 0;

    @Override
    protected void executeTask(QAsnGetIfDhcpSnoopingReq req, QAsnGetIfDhcpSnoopingRsp rsp, Task task) {
        // The result is preset to success. An empty port list returns here with that success and
        // no attribute entries.
        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(req.portIndexList)) {
            this.getLogger().error("QAsnGetIfDhcpSnoopingReq is empty");
            return;
        }

        Collection<DhcpSnpInterface> dhcpSnpIfIndexs = new ArrayList<>();

        // 将DB查询条件对象存入列表中
        for (Object obj : req.portIndexList) {
            // Entries that are not QAsnUniResID are skipped here and again when the response is
            // filled.
            if (!(obj instanceof QAsnUniResID)) {
                continue;
            }

            QAsnUniResID resID = (QAsnUniResID) obj;
            Interface ifMo = new InterfaceFdnParser().getIndexMo(resID);
            DhcpSnpInterface dhcpSnpIf = new DhcpSnpInterface();

            // Ports the parser cannot resolve get no query probe.
            if (null == ifMo) {
                continue;
            }

            dhcpSnpIf.setDevID(ifMo.getDevID());
            dhcpSnpIf.setIfName(ifMo.getIfName());
            dhcpSnpIfIndexs.add(dhcpSnpIf);
        }

        // 查询数据库
        String[] fieldNames = {"devID", "ifName"};
        IDao daoPtr = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<DhcpSnpInterface> dhcpSnpInterfaces =
                daoPtr.queryByFields(DhcpSnpInterface.class, fieldNames, dhcpSnpIfIndexs, false);
            // An empty query result is only logged; the fill step still runs and answers every
            // port with disabled defaults.
            if (CollectionUtils.isEmpty(dhcpSnpInterfaces)) {
                this.getLogger().error("dhcpSnpInterfaces in db is empty.");
            }

            // list赋值
            this.putDhcpSnpIfInfoList(req.portIndexList, rsp.reDhcpAttrList, dhcpSnpInterfaces);
        } catch (VMFException e) {
            // On a query error, the error code is returned and no attribute entries are added.
            rsp.result.result = e.getErrorCode();
            this.getLogger().error("GetIfDhcpSnpTask queryDhcpSnpInterfaces error.", e);
        }
    }

    /**
     * Builds the response list in the order of the requested ports, matching each resolved port
     * against the queried rows by device ID and interface name.
     */
    private void putDhcpSnpIfInfoList(QAsnUniResIDList ifIndexList, QAsnIfDhcpSnoopingAttrList ifDhcpSnpList,
        Collection<DhcpSnpInterface> dhcpSnpInterfaces) {
        for (Object obj : ifIndexList) {
            if (!(obj instanceof QAsnUniResID)) {
                continue;
            }

            QAsnUniResID resID = (QAsnUniResID) obj;
            // The port is parsed a second time here because the first pass kept no mapping from
            // resource ID to interface.
            Interface ifMo = new InterfaceFdnParser().getIndexMo(resID);
            QAsnIfDhcpSnoopingAttr ifDhcpSnp = new QAsnIfDhcpSnoopingAttr();

            // This branch comes before the null check on the parsed port, so with no stored rows
            // even unresolved ports get a disabled entry. For example, three ports and zero rows
            // give three entries.
            if (CollectionUtils.isEmpty(dhcpSnpInterfaces)) {
                ifDhcpSnp.portIndex = resID;
                ifDhcpSnp.dhcpSnoopingEnable = DhcpConstants.DHCP_SNOOPENABLE_ENUM.DISABLE;
                ifDhcpSnp.trusted = DhcpConstants.DHCP_SNOOPENABLE_ENUM.DISABLE;
                ifDhcpSnp.chaddrCheck = DhcpConstants.DHCP_SNOOPENABLE_ENUM.DISABLE;
                ifDhcpSnp.dhcpRequestCheck = DhcpConstants.DHCP_SNOOPENABLE_ENUM.DISABLE;
                ifDhcpSnpList.add(ifDhcpSnp);
                continue;
            }

            if (null == ifMo) {
                continue;
            }

            // A port with no matching row gets no entry. For example, ports A and B with a row
            // only for A give one entry. Each matching row appends the same attribute object
            // again.
            for (DhcpSnpInterface dhcpSnpInterface : dhcpSnpInterfaces) {
                if (dhcpSnpInterface.getDevID().equals(ifMo.getDevID())
                    && dhcpSnpInterface.getIfName().equals(ifMo.getIfName())) {
                    ifDhcpSnp.portIndex = resID;
                    // Boolean.TRUE.equals maps a null stored flag to DISABLE, so only an explicit
                    // true gives ENABLE.
                    ifDhcpSnp.dhcpSnoopingEnable = Boolean.TRUE.equals(dhcpSnpInterface.getDhcpSnpEnable()) ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE;
                    ifDhcpSnp.trusted = Boolean.TRUE.equals(dhcpSnpInterface.getDhcpSnpIfTrustEnable()) ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE;
                    ifDhcpSnp.chaddrCheck = Boolean.TRUE.equals(dhcpSnpInterface.getCheckMacEnable()) ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE;
                    ifDhcpSnp.dhcpRequestCheck = Boolean.TRUE.equals(dhcpSnpInterface.getCheckUserBindEnable()) ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE;
                    ifDhcpSnpList.add(ifDhcpSnp);
                }
            }
        }
    }
}
