/*
 * Listens for transaction changes to TEPort2TimeSlotGroup vport mappings and reports them as port
 * detail change events. handleChanges reads the created and deleted vports from the transaction's
 * change record. It looks up the interface for each vport by device ID and by a name built from
 * the slot and vport ID. Each matched pair is encoded, with a level and speed, into one
 * QAsnPortDetailInfoChgRpt. The report is sent once per transaction through a new message session,
 * and only if at least one port was encoded; vports with no matching interface are left out.
 */
package com.huawei.nglct.nemgr.otn.service.exc.event;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnPortDetailInfoChgRpt;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class TEVPortChangeListener extends AbstractMOChangeListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEVPortChangeListener.class);

    /**
     * Written to operBit of every encoded port to mark the entry as a speed change.
     */
    public static final int RI_INTERFACE_INFO_PORT_SPEED_CHG = 0x08000000;
    /**
     * Event ID passed to sendReliableEvent for the whole report.
     */
    private static final int QEVENT_PORTDETAILINFOCHG = 0x00010086;
    /**
     * 绑定成功后进行接口变更上报
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        LOGGER.info("[TEVPortChangeListener]start InterfaceChangeListener.");

        rptVPortRateNotify(context);
        LOGGER.info("[TEVPortChangeListener]end InterfaceChangeListener.");
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        // Only changes to this MO type are passed to handleChanges.
        return Arrays.asList(TEPort2TimeSlotGroup.class);
    }
    /**
     * 新增或者删除接口的变更上报
     *
     * @param context
     * @throws VMFException
     */
    private void rptVPortRateNotify(Context context) throws VMFException {
        QAsnPortDetailInfoChgRpt reptAsn = new QAsnPortDetailInfoChgRpt();
        // Ports are appended straight into the report's own list, so the report built here is
        // exactly what gets sent.
        QAsnPortDetailInfoList resultAsnList = reptAsn.portInfoList;
        List<Integer> neids = new ArrayList<>();
        IAsnTranslationContext translationContext = new AsnTranslationContext();
        translationContext.setTransactionContext(context);

        // 获取接口的变更记录
        IMOChangeRecord<TEPort2TimeSlotGroup> vportChangeRecord =
            context.getChangeRecord(TEPort2TimeSlotGroup.class);
        // 新增的接口
        Set<TEPort2TimeSlotGroup> vportsCreated = vportChangeRecord.getCreates();
        // 删除的接口
        Set<TEPort2TimeSlotGroup> vportsDeleted = vportChangeRecord.getDeletes();
        // 查找接口
        List<Pair<Interface, TEPort2TimeSlotGroup>> ifmPairsCreated = loadIfmsByVPort(vportsCreated);
        // Created and deleted sets are looked up separately so that each pair keeps its own
        // operation type during encoding.
        List<Pair<Interface, TEPort2TimeSlotGroup>> ifmPairsDeleted = loadIfmsByVPort(vportsDeleted);

        // 编码
        for (Pair<Interface, TEPort2TimeSlotGroup> pair : ifmPairsCreated) {
            encodePortInfo(resultAsnList, pair, EOperationType.CREATE);
        }
        // 编码
        for (Pair<Interface, TEPort2TimeSlotGroup> pair : ifmPairsDeleted) {
            encodePortInfo(resultAsnList, pair, EOperationType.DELETE);
        }
        // An empty list, for example when no created or deleted vport matched an interface, means
        // nothing is sent.
        if (!resultAsnList.isEmpty()) {
            // 事件上报
            IMessageSession session = new MdpSessionImpl();
            LOGGER.info(
                reptAsn.getClass().getName()
                    + "="
                    + AsnUtil.toString(reptAsn, AsnUtil.getRequestAsnPrintTruncateSize()));
            // One reliable event carries both the created and the deleted ports together.
            session.sendReliableEvent(QEVENT_PORTDETAILINFOCHG, reptAsn, (List) neids);
        }

    }

    /**
     * 给接口编码
     *
     * @param resultAsnList 编码
     * @param pair 键入
     * @param operType 创建或者删除
     */
    @SuppressWarnings("deprecation")
    private void encodePortInfo(
        QAsnPortDetailInfoList resultAsnList,
        Pair<Interface, TEPort2TimeSlotGroup> pair,
        EOperationType operType) {
        Interface ifm = pair.getKey();
        QAsnPortDetailInfo asnPort = new QAsnPortDetailInfo();
        // Defaults are filled in first, so fields not set below still hold values when the
        // structure is encoded.
        AsnUtil.setDefaultAsnValue(asnPort);
        // 变更的参数
        asnPort.operBit = RI_INTERFACE_INFO_PORT_SPEED_CHG;
        // 接口fdn
        encodePortUniResID(pair.getKey(), asnPort.portIndex);
        asnPort.name = StringUtil.globalByte(ifm.getIfName());
        asnPort.description = StringUtil.globalByte(ifm.getIfDescr());
        asnPort.type = ifm.getiQIfType();
        // Deleted ports report level 0 and speed string "0", whatever their binding object.
        if (Objects.equals(operType,EOperationType.DELETE)) {
            asnPort.level = 0;
            asnPort.poSpeed = StringUtil.globalByte("0");
        } else {
            TEPort2TimeSlotGroup vport = pair.getValue();
            // The binding object (the path ID set in TEODUKVIFBandInfoTrapHandler) picks the
            // level. 1665 or 2177 gives 16389 and the 10G string. 20993 or 20994 gives 16391 and
            // 40G. Any other value, for example 100, gives 16388 and the 1G string.
            if (vport.getBingObj() == 1665 || vport.getBingObj() == 2177) {
                // 10G
                asnPort.level = 16389;
                //速率转成与RI_PORT_SPEED_10G相同
                asnPort.poSpeed = StringUtil.globalByte("10000000000");
            } else if (vport.getBingObj() >= 20993 && vport.getBingObj() <= 20994) {
                // 40G
                asnPort.level = 16391;
                //速率为40G
                asnPort.poSpeed = StringUtil.globalByte("40000000000");
            } else {
                asnPort.level = 16388;
                asnPort.poSpeed = StringUtil.globalByte("1000000000");
            }
        }
        resultAsnList.add(asnPort);
    }

    /**
     * 根据Vport查找接口
     *
     * @param vports MO信息
     * @return 接口信息
     * @throws VMFException 异常
     */
    private List<Pair<Interface, TEPort2TimeSlotGroup>> loadIfmsByVPort(
        Set<TEPort2TimeSlotGroup> vports) throws VMFException {
        List<Pair<Interface, TEPort2TimeSlotGroup>> pairs = new ArrayList<>();
        // All vports are looked up with one batch query rather than one query per vport.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Map<TEPort2TimeSlotGroup, Interface> vport2IfmKeyMap = new HashMap<>();
        List<Interface> ifmCondtions = new ArrayList<>(vports.size());
        // Each vport becomes a condition holding its device ID and the name Vp0/<slot>/0/<vport
        // ID>. For example, device 5, slot 3 and vport ID 12 give device 5 and the name
        // Vp0/3/0/12.
        for (TEPort2TimeSlotGroup vport : vports) {
            Interface ifmCondition = new Interface();
            ifmCondition.setDevID(vport.getDevID());
            StringBuilder ifName= new StringBuilder();
            ifName.append("Vp0/");
            ifName.append(vport.getSlotID()).append("/");
            ifName.append("0/");
            ifName.append(vport.getvPortID());
            ifmCondition.setIfName(ifName.toString());
            ifmCondtions.add(ifmCondition);
            // The map records which condition belongs to which vport, so query results can be
            // paired back to their vports.
            vport2IfmKeyMap.put(vport, ifmCondition);
        }
        // Results are matched on devID and ifName only.
        Collection<Interface> ifms = dao.queryByFields(Interface.class,new String[] {"devID","ifName"}, ifmCondtions, false);
        // Each returned interface is compared against every vport key, so one interface can be
        // paired with several vports that build the same name.
        for (Interface ifm : ifms) {
            // No entries are removed from the map in this loop, so the skip applies only when no
            // vports were passed in.
            if (vport2IfmKeyMap.isEmpty()) {
                continue;
            }
            Iterator<TEPort2TimeSlotGroup> iter = vport2IfmKeyMap.keySet().iterator();
            while(iter.hasNext()){
                TEPort2TimeSlotGroup vport = iter.next();
                Interface ifmKey = vport2IfmKeyMap.get(vport);
                if (ifmKey.getDevID().intValue() == ifm.getDevID().intValue()
                    && ifmKey.getIfName().equals(ifm.getIfName())) {
                    Pair<Interface, TEPort2TimeSlotGroup> pair = new Pair<Interface, TEPort2TimeSlotGroup>(ifm, vport);
                    pairs.add(pair);
                }
            }
        }

        return pairs;
    }

    /**
     * 编码UniResID
     *
     * @param inf 接口信息
     * @param uid 编码
     */
    public static void encodePortUniResID(Interface inf, QAsnUniResID uid) {
        // Fills the neID, FDN and class name of the given resource ID in place.
        uid.neID = inf.getDevID();
        // A missing FDN is computed by InterfaceFdnParser and stored back on the interface, so
        // later users of the same object see it.
        if (StringUtils.isEmpty(inf.getFdn())) {
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            String strIfNewFDN = interfaceFdnParser.getFdn(inf);
            inf.setFdn(strIfNewFDN);
        }
        uid.strFDN = StringUtil.globalByte(inf.getFdn());
        // The class name is derived from the FDN; if the FDN is still empty after parsing, the FDN
        // value itself is encoded instead.
        if (!StringUtils.isEmpty(inf.getFdn())) {
            uid.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(inf.getFdn()));
        } else {
            uid.strMOC = StringUtil.globalByte(inf.getFdn());
        }
    }

}
