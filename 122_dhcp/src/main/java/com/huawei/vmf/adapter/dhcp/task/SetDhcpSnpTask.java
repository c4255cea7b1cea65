/*
 * Applies DHCP snooping settings from a set-request to devices, one snooping-info entry at a time.
 * executeTask walks the request's snooping groups, and setDhcpSnp walks each group's entries.
 * setDhcpSnpInfo turns one entry into an interface MO and a static-bind-table MO, each with a list
 * of changed field names. For each MO it queries the default DAO by device and interface name to
 * choose a modify or a create record in a fresh NestingContext, then deploys them together. Device
 * errors go into the response error list, and an entry deployed without an interface error is
 * echoed back in the response.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnoopingInfo;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnpInterface;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIfStaticBindTbl;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetDhcpSnpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetDhcpSnpRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.dhcp.common.DhcpConstants;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpIfStaticBindTbl;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpInterface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SetDhcpSnpTask
        extends AbstractQTask<QAsnSetDhcpSnpReq, QAsnSetDhcpSnpRsp> {
    @Override
    protected void executeTask(QAsnSetDhcpSnpReq req, QAsnSetDhcpSnpRsp rsp,
                               Task task) {
        // The result starts at 0 and is overwritten only by device errors or deploy exceptions
        // from the entries processed below.
        rsp.oresult = new QAsnErrInfoReturn();
        rsp.oresult.result = 0;
        for (Object obj : req.lstDhcpSnp) {
            // A null group ends the whole request, not just this element; groups after it are not
            // applied.
            if (null == obj) {
                return;
            }
            QAsnDhcpSnp snp = (QAsnDhcpSnp) obj;
            setDhcpSnp(snp, rsp);
        }
    }

    private void setDhcpSnp(QAsnDhcpSnp snp, QAsnSetDhcpSnpRsp rsp) {
        for (Object obj : snp.lstDhcpSnoopingInfo) {
            // A null info stops the rest of this group only, because the return leaves setDhcpSnp
            // and executeTask's loop moves on to the next group.
            if (null == obj) {
                return;
            }
            QAsnDhcpSnoopingInfo inofo = (QAsnDhcpSnoopingInfo) obj;
            setDhcpSnpInfo(snp.iDevID, inofo, rsp);
        }
    }

    /**
     * Each entry gets its own NestingContext and its own deploy call, so entries are deployed one
     * after another rather than in one batch.
     */
    private void setDhcpSnpInfo(Integer devId, QAsnDhcpSnoopingInfo info,
                                QAsnSetDhcpSnpRsp rsp) {
        // 新建deploy上下文
        NestingContext nestingContext = new NestingContext(devId,
                true);
        // 创建端口配置的MO
        DhcpSnpInterface SnpIfMo = new DhcpSnpInterface();
        // Field names appended here tell the modify record which attributes were supplied; the
        // create branch does not use the list.
        List<String> lstSnpIfChg = new ArrayList<String>();
        Boolean isSnp = setSnpIfMO(devId, info.dhcpSnpInterface, SnpIfMo, lstSnpIfChg);
        // 若技术参数不全，跳过
        if (true == isSnp) {
            String strIfName = new String(info.dhcpSnpInterface.strIfName,
                    StandardCharsets.UTF_8);
            // 创建或修改端口配置的MO
            if (isExitSnpIf(devId, strIfName)) {
                nestingContext.addChangeRecord(DhcpSnpInterface.class)
                        .addModify(SnpIfMo, lstSnpIfChg);
            } else {
                nestingContext.addChangeRecord(DhcpSnpInterface.class)
                        .addCreate(SnpIfMo);
            }
            nestingContext.addFeatureMoType(FeatureName.DHCP,
                    DhcpSnpInterface.class);
        }
        // 创建静态绑定表的MO
        DhcpSnpIfStaticBindTbl staticTblMo = new DhcpSnpIfStaticBindTbl();
        List<String> lstStaticTblChg = new ArrayList<String>();
        Boolean isTbl = setSnpIfStaticBindTbl(devId, info.ifStaticBindTbl,
                staticTblMo, lstStaticTblChg);
        // 若技术参数不全，跳过
        if (true == isTbl) {
            String strIfName = new String(info.ifStaticBindTbl.strIfName,
                    StandardCharsets.UTF_8);
            if (isExitBindStaticTbl(devId, strIfName)) {
                nestingContext.addChangeRecord(DhcpSnpIfStaticBindTbl.class)
                        .addModify(staticTblMo, lstStaticTblChg);
            } else {
                nestingContext.addChangeRecord(DhcpSnpIfStaticBindTbl.class)
                        .addCreate(staticTblMo);
            }
            nestingContext.addFeatureMoType(FeatureName.DHCP,
                    DhcpSnpIfStaticBindTbl.class);
        }
        // Only when both MOs lacked an interface name is there nothing to deploy; the error is
        // logged and the response result is left as it was.
        if (false == isSnp && false == isTbl) {
            getLogger().error("setDhcpSnpInfo failed, " + "mos is null devId = "
                    + devId.toString());
            return;
        }
        // 下发数据
        IMOService deployService = new DefaultMOService();
        try {
            deployService.addDeployJob(nestingContext);
            deployService.deploy();
            // Errors are looked up per MO; the static-bind error is recorded first, and only the
            // interface MO's error decides whether the entry is echoed back.
            ErrorInfo nelineErr = deployService.getErrorInfo(SnpIfMo);
            ErrorInfo esuErr = deployService.getErrorInfo(staticTblMo);
            // Both error entries name the device as NE=<devId>, for example NE=12 for devId 12.
            String strObjName = "NE=" + devId.toString();
            if (null != esuErr) {
                dealWithDevError(strObjName, esuErr, rsp);
            }
            if (null != nelineErr) {
                dealWithDevError(strObjName, nelineErr, rsp);
            } else {
                rsp.oresult.result = 0;
                // 组装响应消息
                QAsnDhcpSnp snp = new QAsnDhcpSnp();
                snp.iDevID = devId;
                snp.lstDhcpSnoopingInfo.addElement(info);
                rsp.lstDhcpSnp.addElement(snp);
            }
        } catch (VMFException e) {
            getLogger().error("deploySnpInterface failed, "
                    + "nestingContext = " + nestingContext, e);
            // A deploy exception replaces the whole response result with its error code, and no
            // error-list entry is added for it.
            rsp.oresult.result = e.getErrorCode();
        }
    }

    private void dealWithDevError(String strObjName, ErrorInfo errInfo,
                                   QAsnSetDhcpSnpRsp rsp) {
        getLogger().error("dealwithDevError begin...");
        if (null == errInfo) {
            return;
        }
        // Zero and negative codes count as success and leave the response unchanged.
        if (errInfo.getErrorCode() <= 0) {
            return;
        }
        // 封装设备错误信息
        if (null == rsp.oresult) {
            rsp.oresult = new QAsnErrInfoReturn();
        }
        if (null == rsp.oresult.errList) {
            rsp.oresult.errList = new QAsnErrInfoList();
        }
        QAsnErrInfo qerr = new QAsnErrInfo();
        qerr.errCode = errInfo.getErrorCode();
        qerr.objName = strObjName.getBytes(StandardCharsets.UTF_8);
        String devErrorMsg = errInfo.getErrorMessage();
        // A missing device message is replaced by a generic text, so each recorded error entry
        // carries a description.
        qerr.strOperDesc = (null == devErrorMsg) ?
                StringUtil.globalByte("Unkown Error")
                : StringUtil.globalByte(devErrorMsg);
        rsp.oresult.errList.add(qerr);
        // Any recorded device error sets the overall result to this fixed non-zero code, replacing
        // the earlier value.
        rsp.oresult.result = 1107499878;
    }


    /**
     * Copies only the interface fields that the request supplies into mo and names each copied
     * field in lstChg. It returns false without touching mo when the interface name decodes to an
     * empty string. A negative number means the field is absent: iSnpEnable = -1 is skipped, a
     * value equal to ENABLE sets true, and any other non-negative value, such as 0 or 2, sets
     * false.
     */
    private Boolean setSnpIfMO(Integer devId, QAsnDhcpSnpInterface Interface,
                               DhcpSnpInterface mo, List<String> lstChg
    ) {
        // 非法消息
        String strIfName = new String(Interface.strIfName,
                StandardCharsets.UTF_8);
        if (strIfName.isEmpty()) {
            return false;
        }
        mo.setDevID(devId);
        mo.setIfName(new String(Interface.strIfName, StandardCharsets.UTF_8));
        lstChg.add("ifName");
        // 是否启用DHCP监听
        if (Interface.iSnpEnable >= 0) {
            if (DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
                    == Interface.iSnpEnable) {
                mo.setDhcpSnpEnable(true);
            } else {
                mo.setDhcpSnpEnable(false);
            }
            lstChg.add("dhcpSnpEnable");
        }
        // 是否启用ARP监控
        if (Interface.iCheckArpEnable >= 0) {
            if (DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
                    == Interface.iCheckArpEnable) {
                mo.setCheckArpEnable(true);
            } else {
                mo.setCheckArpEnable(false);
            }
            lstChg.add("checkArpEnable");
        }
        // 是否启用IP地址冲突检测
        if (Interface.iAlarmCheckIpEnable >= 0) {
            if (DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
                    == Interface.iAlarmCheckIpEnable) {
                mo.setCheckIpEnable(true);
            } else {
                mo.setCheckIpEnable(false);
            }
            lstChg.add("checkIpEnable");
        }
        // 是否启用IP地址整网地址冲突告警
        if (Interface.iAlarmIpEnable >= 0) {
            if (DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
                    == Interface.iAlarmIpEnable) {
                mo.setAlarmIpEnable(true);
            } else {
                mo.setAlarmIpEnable(false);
            }
            lstChg.add("alarmIpEnable");
        }
        // 是否启用MAC地址整网地址冲突告警
        if (Interface.iAlarmMacEnable >= 0) {
            if (DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
                    == Interface.iAlarmMacEnable) {
                mo.setAlarmMacEnable(true);
            } else {
                mo.setAlarmMacEnable(false);
            }
            lstChg.add("alarmMacEnable");
        }
        // 端口最大用户数
        if (Interface.iMaxUserNum >= 0) {
            // The maximum user count is copied as given, so 0 is sent as a real value rather than
            // treated as absent.
            mo.setDhcpSnpIntfMaxUserNum(Interface.iMaxUserNum);
            lstChg.add("dhcpSnpIntfMaxUserNum");
        }
        // ARP地址冲突告警使能
        if (Interface.iAlarmArpEnable >= 0) {
            if (DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue()
                    == Interface.iAlarmArpEnable) {
                mo.setAlarmArpEnable(true);
            } else {
                mo.setAlarmArpEnable(false);
            }
            lstChg.add("alarmArpEnable");
        }
        return true;
    }

    /**
     * Follows the same pattern for the static bind entry. An empty interface name returns false,
     * while otherwise ifName is always recorded. IP address, CE VLAN and VLAN are added only when
     * present, meaning a non-empty string or a non-negative number.
     */
    private Boolean setSnpIfStaticBindTbl(Integer devId,
                                          QAsnIfStaticBindTbl IfStaticTbl,
                                          DhcpSnpIfStaticBindTbl mo,
                                          List<String> lstChg
    ) {
        // 非法消息
        String strIfName = new String(IfStaticTbl.strIfName,
                StandardCharsets.UTF_8);
        if (strIfName.isEmpty()) {
            return false;
        }
        String ipAddr = new String(IfStaticTbl.strIpAddr,
                StandardCharsets.UTF_8);
        // 端口
        mo.setDevID(devId);
        mo.setIfName(new String(IfStaticTbl.strIfName, StandardCharsets.UTF_8));
        lstChg.add("ifName");
        // IP地址
        if (!ipAddr.isEmpty()) {
            mo.setIpAddress(
                    new String(IfStaticTbl.strIpAddr, StandardCharsets.UTF_8));
            lstChg.add("ipAddress");
        }
        // CE上的VLAN ID
        if (IfStaticTbl.iCeID >= 0) {
            mo.setCeVlanId(IfStaticTbl.iCeID);
            lstChg.add("ceVlanId");
        }
        // VLAN ID
        if (IfStaticTbl.iVlanID >= 0) {
            mo.setVlanId(IfStaticTbl.iVlanID);
            lstChg.add("vlanId");
        }
        return true;
    }

    /**
     * Reports whether the DAO holds a snooping-interface row matching both devID and ifName; the
     * single probe MO carries the condition values for the fields named in condFields.
     */
    private Boolean isExitSnpIf(Integer devId, String ifName) {
        // 非法消息
        if (ifName.isEmpty()) {
            return false;
        }
        // 构建查询条件
        DhcpSnpInterface mo = new DhcpSnpInterface();
        mo.setDevID(devId);
        mo.setIfName(ifName);
        Collection<DhcpSnpInterface> SnpIfLst
                = new ArrayList<DhcpSnpInterface>(1);
        SnpIfLst.add(mo);
        // 按设备和端口查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] condFields = {"devID", "ifName"};
        Collection<DhcpSnpInterface> infoLst = null;
        try {
            infoLst = dao.queryByFields(DhcpSnpInterface.class, condFields,
                    SnpIfLst, false);
        } catch (VMFException e) {
            getLogger().error("getSnpInterface is fail: ", e);
            return false;
        }
        // True as soon as the query returns at least one row; more than one matching row gives the
        // same answer.
        return infoLst.iterator().hasNext();
    }

    /**
     * Runs the same lookup as isExitSnpIf, against the static bind table rows.
     */
    private Boolean isExitBindStaticTbl(Integer devId, String ifName) {
        // 非法消息
        if (ifName.isEmpty()) {
            return false;
        }
        // 构建查询条件
        DhcpSnpIfStaticBindTbl mo = new DhcpSnpIfStaticBindTbl();
        mo.setDevID(devId);
        mo.setIfName(ifName);
        Collection<DhcpSnpIfStaticBindTbl> SnpIfLst
                = new ArrayList<DhcpSnpIfStaticBindTbl>(1);
        SnpIfLst.add(mo);
        // 按设备和端口查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] condFields = {"devID", "ifName"};
        Collection<DhcpSnpIfStaticBindTbl> infoLst = null;
        try {
            infoLst = dao.queryByFields(DhcpSnpIfStaticBindTbl.class,
                    condFields, SnpIfLst, false);
        } catch (VMFException e) {
            getLogger().error("getCPRateLimit is fail: " + e);
            return false;
        }
        return infoLst.iterator().hasNext();
    }
}
