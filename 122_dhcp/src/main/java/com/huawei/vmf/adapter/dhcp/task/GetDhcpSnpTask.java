/*
 * Answers a DHCP snooping read request from the VMF database. executeTask walks each device entry
 * of the request and hands every snooping info in it to getDchpSnpInfo. getDchpSnpInfo fills a
 * fresh response info from two lookups by device ID and interface name: one on DhcpSnpInterface
 * and one on DhcpSnpIfStaticBindTbl. It then appends the filled info to rsp.lstDhcpSnp, wrapped in
 * its own QAsnDhcpSnp. The overall result starts as success and takes the error code of any info
 * whose processing throws VMFException.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnoopingInfo;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnoopingInfoList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnpInterface;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnpList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIfStaticBindTbl;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetDhcpSnpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetDhcpSnpRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.dhcp.common.DhcpConstants;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpIfStaticBindTbl;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpInterface;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

/**
 * GetDhcpSnpTask
 */
public class GetDhcpSnpTask extends AbstractQTask<QAsnGetDhcpSnpReq, QAsnGetDhcpSnpRsp> {
    @Override
    protected void executeTask(QAsnGetDhcpSnpReq req, QAsnGetDhcpSnpRsp rsp, Task task) {
        // The result object is created if absent, so later error codes always have somewhere to
        // go. Each failure overwrites the code, so the last failing info decides it.
        if (null == rsp.oresult) {
            rsp.oresult = new QAsnErrInfoReturn();
        }
        rsp.oresult.result = 0;

        // 循环处理
        for (Object obj : req.lstDhcpSnp) {
            // A null entry ends the whole loop, so later entries in the request are not answered.
            if (null == obj) {
                return;
            }

            QAsnDhcpSnp snp = (QAsnDhcpSnp) obj;
            this.getDchpSnp(snp, rsp);
        }
    }

    private void getDchpSnp(QAsnDhcpSnp Snp, QAsnGetDhcpSnpRsp rsp) {
        // Infos are handled one at a time, and each one yields its own response entry.
        for (Object obj : Snp.lstDhcpSnoopingInfo) {
            QAsnDhcpSnoopingInfo info = (QAsnDhcpSnoopingInfo) obj;
            this.getDchpSnpInfo(Snp.iDevID, info, rsp);
        }
    }

    /**
     * Each call appends one QAsnDhcpSnp holding a single info. For example, a request entry with
     * three infos for one device yields three response entries, all with that device ID. If
     * VMFException is thrown, the error code is stored and nothing is appended for this info.
     */
    private void getDchpSnpInfo(Integer devId, QAsnDhcpSnoopingInfo Info, QAsnGetDhcpSnpRsp rsp) {
        // 获取结果
        QAsnDhcpSnoopingInfo snpInfo = new QAsnDhcpSnoopingInfo();

        try {
            //  格式转化
            if (null == snpInfo.dhcpSnpInterface) {
                snpInfo.dhcpSnpInterface = new QAsnDhcpSnpInterface();
            }
            // The interface part and the static binding part are filled by separate lookups on the
            // same device ID. Each uses the interface name given in its own part of the request.
            this.getSnpInterface(devId, Info.dhcpSnpInterface, snpInfo.dhcpSnpInterface);
            if (null == snpInfo.ifStaticBindTbl) {
                snpInfo.ifStaticBindTbl = new QAsnIfStaticBindTbl();
            }
            this.getSnpIfStaticBindTbl(devId, Info.ifStaticBindTbl, snpInfo.ifStaticBindTbl);

            // 拼装响应
            QAsnDhcpSnp snp = new QAsnDhcpSnp();
            snp.iDevID = devId;
            if (null == snp.lstDhcpSnoopingInfo) {
                snp.lstDhcpSnoopingInfo = new QAsnDhcpSnoopingInfoList();
            }
            snp.lstDhcpSnoopingInfo.addElement(snpInfo);
            if (null == rsp.lstDhcpSnp) {
                rsp.lstDhcpSnp = new QAsnDhcpSnpList();
            }
            rsp.lstDhcpSnp.addElement(snp);
        } catch (VMFException e) {
            getLogger().error("getDchpSnpInfo is fail: ", e);
            rsp.oresult.result = e.getErrorCode();
        }
    }

    /**
     * Fills the interface part of a response info from the first DhcpSnpInterface row stored for
     * the device and requested name.
     */
    private void getSnpInterface(Integer devId, QAsnDhcpSnpInterface Interface, QAsnDhcpSnpInterface result)
        throws VMFException {
        // 查询db  1.检查接口名称是否为空
        String strIfName = new String(Interface.strIfName, StandardCharsets.UTF_8);
        // An empty requested name is echoed back as an empty name, and every other field keeps its
        // default.
        if (strIfName.isEmpty()) {
            result.strIfName = "".getBytes(StandardCharsets.UTF_8);
            return;
        }

        // 2.接口名称不为空，则根据设备ID和接口名称 查询表：DhcpSnpInterface
        DhcpSnpInterface mo = new DhcpSnpInterface();
        mo.setDevID(devId);
        mo.setIfName(new String(Interface.strIfName, StandardCharsets.UTF_8));

        Collection<DhcpSnpInterface> SnpIfLst = new ArrayList<>(1);
        SnpIfLst.add(mo);
        IDao daoPtr = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] condFields = {"devID", "ifName"};
        Collection<DhcpSnpInterface> infoLst = null;

        try {
            // A query failure is logged and answered with an empty name, not raised to the caller.
            infoLst = daoPtr.queryByFields(DhcpSnpInterface.class, condFields, SnpIfLst, false);
        } catch (VMFException e) {
            // 查询失败 则直接将这个回显的对象的接口名称置为空即可
            result.strIfName = "".getBytes(StandardCharsets.UTF_8);
            getLogger().error("getSnpInterface is fail: ", e);
            return;
        }

        // 如果集合为空，则将接口名称置为空，这里对象为空也认为成功
        if (!infoLst.iterator().hasNext()) {
            result.strIfName = "".getBytes(StandardCharsets.UTF_8);
            return;
        }

        // Only the first returned row is used.
        DhcpSnpInterface info = infoLst.iterator().next();
        if (null == info) {
            result.strIfName = "".getBytes(StandardCharsets.UTF_8);
            return;
        }

        // 获取结果集，接口名称
        if (!info.getIfName().isEmpty()) {
            // If the stored name is empty, strIfName keeps the value the caller's new object gave
            // it. Each flag below maps null to -1, true to ENABLE and false to DISABLE, so an
            // unset value stays distinct from an explicit off.
            result.strIfName = info.getIfName().getBytes(StandardCharsets.UTF_8);
        }

        // iSnpEnable
        result.iSnpEnable = null == info.getDhcpSnpEnable() ? -1
            : info.getDhcpSnpEnable() ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
            : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE.intValue();

        // iCheckArpEnable
        result.iCheckArpEnable = null == info.getCheckArpEnable() ? -1
            : info.getCheckArpEnable() ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
            : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE.intValue();

        // iAlarmCheckIpEnable
        result.iAlarmCheckIpEnable = null == info.getCheckIpEnable() ? -1
            : info.getCheckIpEnable() ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
            : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE.intValue();

        // iAlarmIpEnable
        result.iAlarmIpEnable = null == info.getAlarmIpEnable() ? -1
            : info.getAlarmIpEnable() ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
            : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE.intValue();

        // iAlarmMacEnable
        result.iAlarmMacEnable = null == info.getAlarmMacEnable() ? -1
            : info.getAlarmMacEnable() ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
            : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE.intValue();

        // iMaxUserNum
        result.iMaxUserNum = AsnUtil.intValue(info.getDhcpSnpIntfMaxUserNum());

        // iAlarmArpEnable
        result.iAlarmArpEnable = null == info.getAlarmArpEnable() ? -1
            : info.getAlarmArpEnable() ? DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
            : DhcpConstants.DHCP_ENABLE_ENUM.DISABLE.intValue();
    }

    /**
     * Fills the static binding part of a response info from the first DhcpSnpIfStaticBindTbl row
     * stored for the device and requested name.
     */
    private void getSnpIfStaticBindTbl(Integer devId, QAsnIfStaticBindTbl Table, QAsnIfStaticBindTbl result)
        throws VMFException {
        // 查询db  1.检查接口名称是否为空
        String strIfName = new String(Table.strIfName, StandardCharsets.UTF_8);
        // An empty requested name gives an empty name and an empty IP address.
        if (strIfName.isEmpty()) {
            result.strIfName = "".getBytes(StandardCharsets.UTF_8);
            result.strIpAddr = "".getBytes(StandardCharsets.UTF_8);
            return;
        }

        // 2.接口名称不为空，则根据设备ID和接口名称 查询表：DhcpSnpIfStaticBindTbl
        DhcpSnpIfStaticBindTbl mo = new DhcpSnpIfStaticBindTbl();
        mo.setDevID(devId);
        mo.setIfName(new String(Table.strIfName, StandardCharsets.UTF_8));

        Collection<DhcpSnpIfStaticBindTbl> SnpIfLst = new ArrayList<>(1);
        SnpIfLst.add(mo);
        IDao daoPtr = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] condFields = {"devID", "ifName"};
        Collection<DhcpSnpIfStaticBindTbl> infoLst = null;

        try {
            // On a query failure, and when no row comes back, the requested name is echoed with an
            // empty IP address. The interface lookup instead blanks the name in those cases.
            infoLst = daoPtr.queryByFields(DhcpSnpIfStaticBindTbl.class, condFields, SnpIfLst, false);
        } catch (VMFException e) {
            // 查询失败 则回显请求中的接口名称，IP地址置为空
            getLogger().error("getCPRateLimit is fail: " + e);
            result.strIfName = strIfName.getBytes(StandardCharsets.UTF_8);
            result.strIpAddr = "".getBytes(StandardCharsets.UTF_8);
            return;
        }

        // 如果集合为空，则给result设置接口名称，IP地址置为空，这里对象为空也认为成功
        if (!infoLst.iterator().hasNext()) {
            result.strIfName = strIfName.getBytes(StandardCharsets.UTF_8);
            result.strIpAddr = "".getBytes(StandardCharsets.UTF_8);
            return;
        }

        // Only the first row is used; its name, IP address, VLAN ID and CE VLAN ID are copied into
        // the response.
        DhcpSnpIfStaticBindTbl info = infoLst.iterator().next();
        if (null == info) {
            result.strIfName = strIfName.getBytes(StandardCharsets.UTF_8);
            result.strIpAddr = "".getBytes(StandardCharsets.UTF_8);
            return;
        }

        // 获取结果集，接口名称
        result.strIfName = info.getIfName().getBytes(StandardCharsets.UTF_8);
        result.strIpAddr = info.getIpAddress().getBytes(StandardCharsets.UTF_8);
        result.iVlanID = info.getVlanId();
        result.iCeID = info.getCeVlanId();
    }
}
