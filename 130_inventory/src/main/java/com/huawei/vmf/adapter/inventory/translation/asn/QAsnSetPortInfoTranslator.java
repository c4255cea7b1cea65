/*
 * Turns a request that sets port attributes into Port entities, one per entry in portInfoList, in
 * order. For each entry, decode fills a fresh Port with the device, shelf, slot, sub-slot and port
 * IDs and a position string. It then asks the default DAO for the matching stored port and
 * continues with that record if one exists. Owner and memo are copied afterwards, gated by the
 * request's attribute template. The two-argument decode must run first, because it stores the
 * request that every other method reads.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnSetTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 将设置端口信息的ASN请求转换为端口对象
 */
public class QAsnSetPortInfoTranslator extends AbstractQAsnSetTranslator<QAsnSetPortInfoReq> {

    /**
     * ASN对象，一般是从客户端收到或要发往客户端的对象，例如XXX_ASN_NEInfo
     */
    private QAsnSetPortInfoReq asnReq;

    /**
     * ASN字段exAttrib扩展字典keyString的取值
     */
    private static final String IPORTDOMAINNO = "iPortDomainNo";

    /**
     * 日志
     */
    private static Logger logger = LoggerFactory.getLogger(QAsnSetPortInfoTranslator.class);

    /**
     * INVALID_INT
     */
    private static final int INVALID_INT = -1;

    /**
     * TEN_THOUSAND
     */
    private static final int TEN_THOUSAND = 10000;

    /**
     * Result positions match request positions.
     */
    public List<Port> decode() {
        List<QAsnPortInfo> asnPortLst = asnReq.portInfoList;
        List<Port> portList = new ArrayList<Port>(asnPortLst.size());
        for (QAsnPortInfo asnPort : asnPortLst) {
            Port port = decode(asnPort);
            portList.add(port);
        }

        return portList;
    }

    /**
     * 为数据绑定设定数据条件，读取数据，并填充数据字段
     *
     * @param asnPort ASN口数据结构
     * @return port 端口对象
     */
    private Port decode(QAsnPortInfo asnPort) {
        // 获取端口，若存在，则更新端口
        Port port = new Port();

        // The index fields are filled before the lookup because this object is passed to the DAO
        // as its own key.
        decodeDevID(asnPort, port);
        decodeChassisID(port, asnPort);
        decodeSlotID(port, asnPort);
        decodeSubSlotID(port, asnPort);
        decodePortID(port, asnPort);
        decodeEntPosition(port, asnPort);

        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // Takes the first stored match. On an empty result, or on a VMFException (only its
            // message is logged), the freshly built port is kept.
            Collection<Port> ports = dao.queryByKeyNoCheck(Port.class, Arrays.asList(port), false);
            if (!CollectionUtils.isEmpty(ports)) {
                port = ports.iterator().next();
            }
        } catch (VMFException e) {
            logger.error(e.getMessage());
        }

        decodeOwner(port, asnPort);
        decodeMemo(port, asnPort);
        return port;
    }

    private void decodeDevID(QAsnPortInfo asnPort, Port port) {
        port.setDevID(asnPort.portIndex.neID);

    }

    @Override
    public List<? extends PhyEntity> decode(QAsnSetPortInfoReq asnReq, IAsnTranslationContext context) {
        this.asnReq = asnReq;
        return decode();
    }

    public void decodeMemo(Port mappingMo, QAsnPortInfo asnObj) {
        QAsnPortInfoTemplate template = asnReq.attrTemplate;
        // With no template the field is always decoded. With a template, it is decoded only when
        // the checked template entry has a non-null strCondition, and the entry value must also be
        // non-null.
        boolean needDecode = (null == template)
                || (template.userLabel != null && template.userLabel.strCondition != null);
        if (needDecode && null != asnObj.userLabel) {
            String value = StringUtil.globalString(asnObj.userLabel);
            mappingMo.setMemo(value);
        }
    }

    public void decodeOwner(Port mappingMo, QAsnPortInfo asnObj) {
        QAsnPortInfoTemplate template = asnReq.attrTemplate;
        // Same template rule as decodeMemo, checked against the owner entry.
        boolean needDecode = (null == template) || (template.owner != null && template.owner.strCondition != null);
        if (needDecode && null != asnObj.owner) {
            String value = StringUtil.globalString(asnObj.owner);
            mappingMo.setOwner(value);
        }
    }

    private void decodeChassisID(Port entity, QAsnPortInfo asnPort) {
        // A null entry or null index leaves the field unset instead of failing. The slot, sub-slot
        // and port decoders do the same.
        if (asnPort != null && asnPort.portIndex != null) {
            entity.setChassisID(asnPort.portIndex.shelfID);
        }
    }

    private void decodePortID(Port entity, QAsnPortInfo asnPort) {
        if (asnPort != null && asnPort.portIndex != null) {
            entity.setParentRelPosition(asnPort.portIndex.portID);
        }
    }

    private void decodeSlotID(Port entity, QAsnPortInfo asnPort) {
        if (asnPort != null && asnPort.portIndex != null) {
            entity.setSlotID(asnPort.portIndex.slotID);
        }
    }

    private void decodeSubSlotID(Port entity, QAsnPortInfo asnPort) {
        if (asnPort != null && asnPort.portIndex != null) {
            entity.setSubSlotID(asnPort.portIndex.subSlotID);
        }
    }

    /**
     * 端口位置编码：iPortDomainNo不小于10000时，设置为"槽位/子槽位/端口:splitID"
     */
    private void decodeEntPosition(Port entity, QAsnPortInfo asnPort) {
        logger.info("QAsnPortInfo={}", asnPort);
        // Returns before building anything, so no position is set for a missing index.
        if (null == asnPort || null == asnPort.portIndex) {
            logger.warn("QAsnPortInfo is null!");
            return;
        }

        // -1 marks the values as not yet read from the extended attributes.
        int iPortDomainNo = INVALID_INT;
        int splitID = INVALID_INT;
        StringBuilder entPosition = new StringBuilder();
        // The base position is slot/sub-slot/port. For example, slot 2, sub-slot 0 and port 5 give
        // "2/0/5".
        entPosition.append(asnPort.portIndex.slotID).append("/").append(asnPort.portIndex.subSlotID).append("/")
                .append(asnPort.portIndex.portID);

        // If there is no extended attribute list, or no iPortDomainNo entry with a qualifying
        // value, the entity's position is never set.
        if (null != asnPort.exAttribList && !asnPort.exAttribList.isEmpty()) {
            QAsnNameAndValueString nameAndValue = null;
            for (Object obj : asnPort.exAttribList) {
                // Each list element is cast to a name/value pair, so the list must hold only that
                // type.
                nameAndValue = (QAsnNameAndValueString) obj;
                String strName = AsnUtil.strValue(nameAndValue.name);
                if (IPORTDOMAINNO.equals(strName)) {
                    String value = AsnUtil.strValue(nameAndValue.value);
                    try {
                        // A value that does not parse as an int is logged and ends the method,
                        // leaving the position unset even if later entries could qualify.
                        iPortDomainNo = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        logger.error("The value of " + IPORTDOMAINNO + " is not int,value = " + value);
                        return;
                    }

                    // 获取splitID
                    if (iPortDomainNo >= TEN_THOUSAND) {
                        // The split ID is the amount above 10000. For example, 10003 gives split
                        // 3, and with the base above the position becomes "2/0/5:3". A value below
                        // 10000 sets nothing, and the loop moves on to the next entry.
                        splitID = iPortDomainNo - TEN_THOUSAND;

                        entPosition.append(":").append(splitID);
                        entity.setEntPosition(entPosition.toString());
                        // The first qualifying entry ends the search, so any later iPortDomainNo
                        // entries are ignored.
                        return;
                    }
                }
            }

        }

    }

}
