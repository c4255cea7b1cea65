/*
 * Builds port tip info for a list of connection-point indexes. In a first pass, indexes with slot
 * 0 and a port name are looked up in the port table by name and NE ID, all in one query. A second
 * pass copies slot and shelf from the matching port into each such index. It then decodes every
 * index through QAsnCPIndexTranslator, which appends cards to the shared cardList. Finally the ADM
 * ports of each card are read, and each one becomes a QAsnPortTipInfo with fixed flags plus its
 * wave band and wavelength number. Each failure writes its error code to rsp.result and processing
 * continues, so the code from the last failure wins.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortTipInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortTipInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortTipInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.AdmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.dao.AdmPortDao;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPortTipInfoTask
        extends AbstractQTask<QAsnGetPortTipInfoReq, QAsnGetPortTipInfoRsp> {

    /**
     * Parity value written into every tip info entry.
     */
    private static final BigInteger ODD_EVEN_TYPE = BigInteger.valueOf((long) 0);

    private static Logger logger = LoggerFactory.getLogger(GetPortTipInfoTask.class);
    @Override
    protected void executeTask(QAsnGetPortTipInfoReq req, QAsnGetPortTipInfoRsp rsp, Task task) {
        logger.info("begin handle task GetPortTipInfoTask.");
        // Returns before rsp.result is set, so no result code is written for a null request or
        // list.
        if (null == req || null == req.cpList) {
            return;
        }
        rsp.result.result = 0;

        List<Card> cardList = new ArrayList<>();
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        List<Port> queryCondition = new ArrayList<>();

        // 当槽位号为0且有端口名字时，根据端口名字和网元ID去关联端口表，获取机框号和槽位号
        for (Object asn : req.cpList) {
            QAsnCPIndex cpIndex = (QAsnCPIndex) asn;
            // Slot 0 together with a port name marks an index whose shelf and slot must be found
            // from the port table.
            if (cpIndex.slotID == 0 && cpIndex.strPortName != null) {
                Port port = new Port();
                port.setName(new String(cpIndex.strPortName, StandardCharsets.UTF_8));
                port.setDevID(cpIndex.neID);
                queryCondition.add(port);
            }
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> portlst = null;
        try {
            // If this query fails, portlst stays null and the second pass decodes every index with
            // its slot still 0.
            portlst = dao.queryByFields(Port.class, new String[] {"name", "devID"}, queryCondition, false);
        } catch (VMFException e) {
            rsp.result.result = e.getErrorCode();
            logger.error("query port failed: ", e);
        }

        for (Object asn : req.cpList) {
            QAsnCPIndex cpIndex = (QAsnCPIndex) asn;
            // 当槽位号为0且有端口名字时，根据端口名字和网元ID去关联端口表，获取机框号和槽位号
            if (cpIndex.slotID == 0 && cpIndex.strPortName != null) {
                if (null != portlst && !portlst.isEmpty()) {
                    String portName = new String(cpIndex.strPortName, StandardCharsets.UTF_8);
                    Integer devID = cpIndex.neID;
                    // Matches on both name and NE ID. If several ports match, findAny may pick any
                    // of them; if none match, the index keeps slot 0.
                    portlst.stream().filter(port -> Objects.equals(portName, port.getName())
                            && Objects.equals(devID, port.getDevID())).findAny()
                            .ifPresent(portResult -> {
                                // Writes into the request's own index object, so the decode below
                                // sees the resolved slot and shelf.
                                cpIndex.slotID = portResult.getSlotID();
                                cpIndex.shelfID = portResult.getChassisID();
                            });
                }
            }

            try {
                // cardList and context are shared across all indexes, and a failed decode for one
                // index does not stop the others.
                asnCPIndexTranslator.decode(cpIndex, cardList, context);
            } catch (VMFException e) {
                rsp.result.result = e.getErrorCode();
                logger.error("asnCPIndexTranslator decode failed: ", e);
            }
        }

        Collection<AdmPort> admPortCol = null;
        QAsnPortTipInfo portTipInfo = null;
        // 遍历查询到的信息
        for (Card cardMo : cardList) {
            try {
                // admPortCol is declared outside the loop and is not cleared here, so a failed
                // query leaves it holding the previous card's collection.
                admPortCol = AdmPortDao.queryAdmPortFromDB(cardMo);
            } catch (VMFException e) {
                rsp.result.result = e.getErrorCode();
                logger.error("queryAdmPortFromDB failed: ", e);
            }
            // 根据查到的信息赋值给rsp
            if (null == admPortCol) {
                continue;
            }
            for (AdmPort admPort : admPortCol) {
                portTipInfo = new QAsnPortTipInfo();
                portTipInfo.portID = admPort.getPortID();
                // 奇偶校验位 默认为0
                portTipInfo.parity = ODD_EVEN_TYPE;
                // isFixedBand 1, isShowInboard 0 and monWavelength 0 are constants for every port
                // and do not come from the stored data.
                portTipInfo.isFixedBand = BigInteger.valueOf((long) 1);
                // Wave band and wavelength number are narrowed through intValue before being
                // widened to BigInteger.
                portTipInfo.waveBand = BigInteger.valueOf(admPort.getWaveBand().intValue());
                portTipInfo.waveNo = BigInteger.valueOf(admPort.getWaveLengthNo().intValue());
                portTipInfo.isShowInboard = BigInteger.valueOf((long) 0);
                portTipInfo.monWavelength = BigInteger.valueOf((long) 0);
                rsp.cpList.add(portTipInfo);
            }
        }
        logger.info("end handle task GetPortTipInfoTask.");
    }
}
