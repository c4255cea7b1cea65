/*
 * Answers a request for the TWAMP-capable interfaces of one network element. It builds one
 * condition object per interface type for the requested device and queries the default DAO on the
 * devID and iQIfType fields. An optional extension point may reshape the interface names. Each
 * result then becomes a QAsnTWAMPIf with name, FDN, description, an IF_INDEX extra attribute and a
 * comma-joined IPv4 list. The response error code starts at 0 and changes only if a VMFException
 * is caught; an empty query result returns that success code with an empty list.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_pms_twamp.QAsnGetTWAMPIfbyNEReq;
import com.huawei.network.qasn.m_q_pms_twamp.QAsnGetTWAMPIfbyNEResp;
import com.huawei.network.qasn.m_q_pms_twamp.QAsnTWAMPIf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class GetTWAMPIfbyNETask extends AbstractQTask<QAsnGetTWAMPIfbyNEReq, QAsnGetTWAMPIfbyNEResp> {
    /**
     * logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GetTWAMPIfbyNETask.class);

    /**
     * Separator placed between the IPv4 addresses joined into strIP.
     */
    private static final char SPLIT_CHAR = ',';
    private static final char NEMGR_V8PTN_PROC = 4026;

    public static final byte INVALID_VALUE_ZERO = (byte) 0;
    public static final int QCMD_GET_PORT_NAME = 0x00B006FB;

    @Override
    protected void executeTask(QAsnGetTWAMPIfbyNEReq req, QAsnGetTWAMPIfbyNEResp rsp, Task task) {
        // Success is assumed up front; only the VMFException handler below overwrites it.
        rsp.errMsg.errorCode = BigInteger.valueOf(0);

        int devID = req.neID;
        List<Interface> conditions = new ArrayList<Interface>();
        // Fills the list with six condition objects that share devID and differ only in iQIfType.
        ifConditionAdd(devID, conditions);
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // Each condition object in the list supplies the values of the two named fields devID
            // and iQIfType.
            Collection<Interface> ifms = dao.queryByFields(Interface.class, new String[] {"devID", "iQIfType"},
                conditions, true);
            // A null or empty result returns with errorCode still 0 and twampIfLst untouched, so
            // the caller sees success with no interfaces.
            if (CollectionUtils.isEmpty(ifms)) {
                LOGGER.info("QAsnGetTWAMPIfbyNEReq: TWAMP supported interface is empty!");
                return;
            }
            // PTN设备类型特殊处理
            IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceUtilExtPoint.class);
            // The extension point is optional; when present it gets the whole collection before
            // conversion, so the getIfName calls below read any names it repacked.
            if (null != interfaceUtilExtPoint) {
                interfaceUtilExtPoint.packInterfaceNameForPTN(ifms);
            }

            // These locals are reassigned with new objects on every iteration, so no two response
            // entries share a QAsnTWAMPIf or name-value pair.
            QAsnTWAMPIf twampIf;
            QAsnNameAndValueString nameValue;
            StringBuffer sb;
            for (Interface ifm : ifms) {
                twampIf = new QAsnTWAMPIf();
                twampIf.strName = AsnUtil.getBytes(ifm.getIfName());
                twampIf.strFDN = AsnUtil.getBytes(ifm.getFdn());
                twampIf.strDesc = AsnUtil.getBytes(ifm.getIfDescr());
                // 扩展属性
                twampIf.poExAttrList = new QAsnNVSList();
                nameValue = new QAsnNameAndValueString();
                // IF_INDEX is the only extra attribute attached to each interface.
                nameValue.name = AsnUtil.getBytes("IF_INDEX");
                nameValue.value = AsnUtil.getBytes(ifm.getIfIndex());
                twampIf.poExAttrList.add(nameValue);

                // IP地址
                sb = new StringBuffer();
                Collection<Ipv4Address> ipv4Addresses = ifm.getIpv4Addresss();
                if (!CollectionUtils.isEmpty(ipv4Addresses)) {
                    for (Ipv4Address ipv4Address : ipv4Addresses) {
                        sb.append(ipv4Address.getIpAddr()).append(SPLIT_CHAR);
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                twampIf.strIP = AsnUtil.getBytes(sb.toString());
                rsp.twampIfLst.add(twampIf);
            }

        } catch (VMFException e) {
            // The exception's code replaces the success code, but interfaces already appended to
            // twampIfLst before the throw stay in the response.
            rsp.errMsg.errorCode = BigInteger.valueOf((long) e.getErrorCode());
            LOGGER.error("QAsnGetTWAMPIfbyNEReq: exception happen! {}", e.getErrorMessage());
        }
    }

    /**
     * Appends the six conditions in a fixed order. Each is a fresh Interface carrying the same
     * devID and one iQIfType value, so adding a further type means adding one more object here.
     */
    private void ifConditionAdd(int devID, List<Interface> conditions) {
        // 以太网物理端口
        Interface ethif = new Interface();
        ethif.setDevID(devID);
        ethif.setiQIfType(65539);
        conditions.add(ethif);

        // GE端口
        Interface geif = new Interface();
        geif.setDevID(devID);
        geif.setiQIfType(1025);
        conditions.add(geif);

        // 以太网端口子接口
        Interface subethif = new Interface();
        subethif.setDevID(devID);
        subethif.setiQIfType(65559);
        conditions.add(subethif);

        // VLANIF接口
        Interface veif = new Interface();
        veif.setDevID(devID);
        veif.setiQIfType(65549);
        conditions.add(veif);

        // VLANIF接口子接口
        Interface subveif = new Interface();
        subveif.setDevID(devID);
        subveif.setiQIfType(65570);
        conditions.add(subveif);

        // 环回接口
        Interface loopBackIf = new Interface();
        loopBackIf.setDevID(devID);
        loopBackIf.setiQIfType(65562);
        conditions.add(loopBackIf);
    }
}
