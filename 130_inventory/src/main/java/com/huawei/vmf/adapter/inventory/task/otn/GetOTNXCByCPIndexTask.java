/*
 * Looks up the static OTN cross-connects for the cards named by a list of CP indexes and adds one
 * response entry per decoded card. Indexes with slot 0 and a port name are first matched to
 * database ports by device ID and name. The matched port's slot and chassis are written back onto
 * the request's own index objects. Every index is then decoded by QAsnCPIndexTranslator into one
 * shared card list. The port lookup has to finish before decoding so that the translator sees the
 * resolved slot. Each card's sub-cards with the same device, chassis and slot are then handed to
 * OTNXCPairUtil to fill that card's pair list.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCByCPIndexListReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCByCPIndexListRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;
import com.huawei.vmf.adapter.inventory.util.OTNXCPairUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetOTNXCByCPIndexTask extends AbstractQTask<QAsnGetOTNXCByCPIndexListReq, QAsnGetOTNXCByCPIndexListRsp> {

    private static Logger logger = LoggerFactory.getLogger(GetOTNXCByCPIndexTask.class);

    @Override
    protected void executeTask(QAsnGetOTNXCByCPIndexListReq req, QAsnGetOTNXCByCPIndexListRsp rsp, Task task) {
        logger.info("begin handle task GetPortTipInfoTask.");

        // A null request or index list returns before any entry is added, so rsp stays as it was
        // passed in.
        if (null == req || null == req.cpIndexList) {
            return;
        }

        // The same list is passed to every decode call, and whatever it holds after the loop
        // decides how many response entries are built.
        List<Card> cardList = new ArrayList<>();

        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();

        List<Port> queryCondition = new ArrayList<>();
        // Only indexes with slot 0 and a non-null port name go into the batched port query; the
        // cast throws ClassCastException if an element is not a QAsnCPIndex.
        for (Object asn : req.cpIndexList) {
            QAsnCPIndex cpIndex = (QAsnCPIndex)asn;
            if (cpIndex.slotID == 0 && cpIndex.strPortName != null) {
                Port port = new Port();
                // The name bytes are decoded as UTF-8 here and again in the second loop, so both
                // sides compare equal strings.
                port.setName(new String(cpIndex.strPortName, StandardCharsets.UTF_8));
                port.setDevID(cpIndex.neID);
                queryCondition.add(port);
            }
        }
        // This DAO serves both the port query and every sub-card query below.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> portlst = null;
        try {
            // If the query throws, portlst stays null and the second loop resolves no index, but
            // it still decodes them all.
            portlst = dao.queryByFields(Port.class, new String[] {"devID", "name"}, queryCondition, false);
        } catch (VMFException e) {
            logger.error("query port failed: ", e);
        }

        for (Object asn : req.cpIndexList) {
            QAsnCPIndex cpIndex = (QAsnCPIndex)asn;
            // With no matching ports the position stays unresolved and the index is still decoded.
            if (null != portlst && !portlst.isEmpty() && cpIndex.slotID == 0 && cpIndex.strPortName != null) {
                String portName = new String(cpIndex.strPortName, StandardCharsets.UTF_8);
                Integer devID = cpIndex.neID;
                // If several ports share the device ID and name, findAny may return any one of
                // them.
                portlst.stream()
                    .filter(port ->  Objects.equals(portName, port.getName()) && Objects.equals(devID, port.getDevID()))
                    .findAny()
                    .ifPresent(port -> {
                        // This mutates the request's index object, so later readers of req see the
                        // resolved slot and shelf instead of slot 0.
                        cpIndex.slotID = port.getSlotID();
                        cpIndex.shelfID = port.getChassisID();
                    });
            }
            try {
                // A failed decode is only logged and the loop moves on, so one bad index does not
                // stop the rest.
                asnCPIndexTranslator.decode(cpIndex, cardList, context);
            } catch (VMFException e) {
                logger.error("asnCPIndexTranslator decode failed: ", e);
            }
        }

        for (Card cardMo : cardList) {
            QAsnGetOTNXCRsp otnXCRsp = new QAsnGetOTNXCRsp();
            // The entry is added to rsp before it is filled, so it stays in the response even if
            // the sub-card query fails.
            rsp.add(otnXCRsp);
            // The result stays 0 unless the sub-card query throws, and then it carries that
            // exception's error code.
            otnXCRsp.errorInfo.result = 0;

            QAsnOTNXCPairList asnOTNXCPairList = new QAsnOTNXCPairList();
            otnXCRsp.xcList = asnOTNXCPairList;
            SubCard subCard = new SubCard();
            subCard.setDevID(cardMo.getDevID());
            subCard.setChassisID(cardMo.getChassisID());
            subCard.setSlotID(cardMo.getSlotID());
            Collection<SubCard> subCardCol = null;
            try {
                // For example, a card with device 7, chassis 1 and slot 3 matches only sub-cards
                // whose three fields are also 7, 1 and 3.
                subCardCol = dao.queryByFields(SubCard.class,
                        new String[] {"devID", "chassisID", "slotID"},
                        Arrays.asList(subCard), false);
            } catch (VMFException e) {
                otnXCRsp.errorInfo.result = e.getErrorCode();
                logger.error("queryAdmPortFromDB failed: ", e);
                // The empty list lets the pair-list call below still run for this entry, which
                // then holds the error code.
                subCardCol = Collections.emptyList();
            }
            OTNXCPairUtil.getStaticOTNXC(subCardCol, asnOTNXCPairList);
        }
        logger.info("end handle task GetPortTipInfoTask.");
    }

}
