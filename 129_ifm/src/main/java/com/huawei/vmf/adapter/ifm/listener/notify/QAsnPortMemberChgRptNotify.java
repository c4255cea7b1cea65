/*
 * Turns changes to trunk member interfaces into QAsnPortMemberChgRpt events and then refreshes the
 * operating speed of the affected interfaces. handleChanges clears ethTrunkMap, and
 * bulidMemberInfo reads the TrunkMemberIf change record. It calls setMemberInfoList for weight or
 * priority changes, then creates, then deletes, which fills ethTrunkMap with one report per key
 * and the neids list with device IDs. Each report is then sent as a reliable event to those
 * devices. The interfaces collected for creates and deletes are polled for ifOperSpeed, merged
 * into the database and published as changes.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnPortMemberChgRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkMemberIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortMemberInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QAsnPortMemberChgRptNotify extends AbstractQAsnRptNotify {
    // 端口加入聚合组（MO创建）：updateMemberInfo.operBit=15;
    // 端口退出聚合组（MO删除）：updateMemberInfo.operBit=0;
    // 端口优先级和权重修改：updateMemberInfo.operBit=-1;
    private TrunkIfFdnParser trunkIfFdnParser = new TrunkIfFdnParser();

    private TrunkMemberIfFdnParser trunkMemberIfFdnParser = new TrunkMemberIfFdnParser();

    // ethtrunkmap key为"设备ID-VR ID-接口名"，value为聚合组ifindex和该聚合组下成员端口信息
    private Map<String, QAsnPortMemberChgRpt> ethTrunkMap = new HashMap<String, QAsnPortMemberChgRpt>();

    private static final int ADD_MEMBER = 15;

    private static final int DEL_MEMBER = 0;

    public QAsnPortMemberChgRptNotify() {
        super(TrunkMemberIf.class, new QAsnPortMemberChgRpt(), new QAsnPortMemberInfoTranslator(),
            null, 65671, true);
    }

    /**
     * Resets neids for this call. Weight and portPriority changes are passed with operBit -1 and
     * no ifms set, so they are left out of the speed refresh. Creates (15) and deletes (0) also
     * add one Interface per member to ifms. All three calls share ethTrunkMap, so a key touched by
     * several kinds of change gets one report whose memberInfoList runs in the order modify,
     * create, delete.
     */
    private void bulidMemberInfo(Set<Interface> ifms, Context context) {
        IMOChangeRecord<VmfMO> moChangeRecord = context.getChangeRecord(getClazz());

        // 获取trunk创建成员成员信息
        Collection<VmfMO> addMemberIfs = moChangeRecord.getCreates();

        // 获取trunk修改成员信息
        Collection<VmfMO> trunkMemIfs = moChangeRecord.getPropertyChangedMO(new String[] {
            "weight", "portPriority"});

        // 按设备纬度发送
        neids = new ArrayList<Integer>();
        // Devices of weight or priority changes are collected here; creates and deletes add their
        // devices in setMemberInfoList.
        for (VmfMO mo : trunkMemIfs) {
            // This check keeps each device once in neids, and setMemberInfoList applies the same
            // check.
            if (!neids.contains(mo.getDevID())) {
                neids.add(mo.getDevID());
            }
        }

        // 修改trunk权重和优先级不收集ifm
        if (!CollectionUtils.isEmpty(trunkMemIfs)) {
            setMemberInfoList(trunkMemIfs, -1, null);
        }

        // 新增trunk成员
        if (!CollectionUtils.isEmpty(addMemberIfs)) {
            setMemberInfoList(addMemberIfs, ADD_MEMBER, ifms);
        }

        // 删除trunk成员
        Collection<VmfMO> delMemberIfs = moChangeRecord.getDeletes();
        if (!CollectionUtils.isEmpty(delMemberIfs)) {
            setMemberInfoList(delMemberIfs, DEL_MEMBER, ifms);
        }
    }

    /**
     * Builds the reports itself through bulidMemberInfo, while getChangeRecords and getResultAsn
     * return null in this class.
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("begin QAsnPortMemberChgRptNotify handleChanges()");
        Set<Interface> ifms = new HashSet<Interface>();
        // ethTrunkMap is an instance field, so it is cleared first; otherwise reports built for an
        // earlier context would be sent again.
        ethTrunkMap.clear();

        bulidMemberInfo(ifms, context);

        // 按聚合组发送事件
        for (Map.Entry<String, QAsnPortMemberChgRpt> entry : ethTrunkMap.entrySet()) {

            IMessageSession session = MessageSessionFactory.getSession();

            try {
                // Every report goes to the whole neids list, not just to the device in its own
                // key. A failed send is logged and the loop goes on, so one failure stops neither
                // the other reports nor the speed refresh.
                session.sendReliableEvent(eventId, entry.getValue(), neids);
            } catch (VMFException e) {
                logger.error("QAsnPortMemberChgRpt sendReliableEvent error.", e);
            }
            logger.info("sendReliableEvent {}", entry.getValue().getClass().getName());
        }

        refreshIfmSpeedFromDev(ifms);
        logger.info("end QAsnPortMemberChgRptNotify handleChanges()");

    }

    /**
     * For each member, builds the key, records the device, optionally collects an Interface and
     * adds a QAsnPortMemberInfo with the given oper and the member's unique resource id. The first
     * member for a key creates the report and sets portIndex from a TrunkIf built from that
     * member. Later members with the same key only append, so portIndex stays as the first one set
     * it.
     */
    private void setMemberInfoList(Collection<VmfMO> memberIfs, int oper, Set<Interface> ifms) {
        Iterator<VmfMO> it = memberIfs.iterator();
        while (it.hasNext()) {
            TrunkMemberIf memberIf = (TrunkMemberIf) it.next();
            String ifmUniqueId = setEthTrunkKey(memberIf);
            if (!neids.contains(memberIf.getDevID())) {
                neids.add(memberIf.getDevID());
            }

            if (null != ifms) {
                ifms.add(getIfmByTrunkMember(memberIf));
            }

            if (!ethTrunkMap.containsKey(ifmUniqueId)) {
                QAsnPortMemberChgRpt rpt = new QAsnPortMemberChgRpt();
                QAsnPortMemberInfo memberInfo = new QAsnPortMemberInfo();
                memberInfo.operBit = oper;
                memberInfo.memberPortIndex = trunkMemberIfFdnParser.getUniResID(memberIf);

                // 获取聚合组
                TrunkIf trunkif = setTrunkByMember(memberIf);
                rpt.portIndex = trunkIfFdnParser.getUniResID(trunkif);

                rpt.memberInfoList.add(memberInfo);

                ethTrunkMap.put(ifmUniqueId, rpt);
            }
            else {
                QAsnPortMemberInfo memberInfo = new QAsnPortMemberInfo();
                memberInfo.operBit = oper;
                memberInfo.memberPortIndex = trunkMemberIfFdnParser.getUniResID(memberIf);

                QAsnPortMemberChgRpt rpt = ethTrunkMap.get(ifmUniqueId);
                rpt.memberInfoList.add(memberInfo);

                ethTrunkMap.put(ifmUniqueId, rpt);
            }
        }
    }

    /**
     * Example: devID 5, vrID 0 and ifName "GE0/0/1" give "5-0-GE0/0/1". Members that differ in any
     * of the three fields get separate reports.
     */
    private String setEthTrunkKey(TrunkMemberIf memberIf) {
        StringBuilder sb = new StringBuilder();

        int devID = memberIf.getDevID();
        int vrID = memberIf.getVrID();
        String ifName = memberIf.getIfName();

        sb = sb.append(devID).append("-").append(vrID).append("-").append(ifName);

        return sb.toString();
    }

    private TrunkIf setTrunkByMember(TrunkMemberIf memberIf) {
        TrunkIf trunkif = new TrunkIf();

        trunkif.setDevID(memberIf.getDevID());
        trunkif.setVrID(memberIf.getVrID());
        trunkif.setIfName(memberIf.getIfName());

        return trunkif;
    }

    private Interface getIfmByTrunkMember(TrunkMemberIf memberIf) {
        Interface ifm = new Interface();

        ifm.setDevID(memberIf.getDevID());
        ifm.setVrID(memberIf.getVrID());
        ifm.setIfName(memberIf.getIfName());

        return ifm;
    }

    /**
     * Groups interfaces by devID and queues one query per device for ifOperSpeed only. If a
     * device's poll fails, it is logged and skipped, and the others are still refreshed. All
     * returned interfaces become ifOperSpeed modifications in a fresh Context, which is merged and
     * then published, even if the merge failed. An empty set polls nothing and publishes an empty
     * record.
     */
    private void refreshIfmSpeedFromDev(Set<Interface> ifms) {
        Collection<Interface> interfaces = new ArrayList<Interface>();

        Map<Integer, ArrayList<Interface>> map = new HashMap<Integer, ArrayList<Interface>>();
        ArrayList<Interface> lst = null;
        for (Interface ifm : ifms) {
            lst = map.get(ifm.getDevID());
            if (null == lst) {
                lst = new ArrayList<Interface>();
                map.put(ifm.getDevID(), lst);
            }
            lst.add(ifm);
        }
        for (Map.Entry<Integer, ArrayList<Interface>> entry : map.entrySet()) {
            // 从设备查询接口速率
            IMOService pollService = new DefaultMOService();

            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                entry.getKey());

            for (Interface ifm : entry.getValue()) {
                queryContext.addQueryAttributes(FeatureName.IFM, ifm,
                    Arrays.asList("ifOperSpeed"));
            }
            pollService.addQueryJob(queryContext);
            Collection<Interface> ifMos = null;

            try {
                pollService.poll();

                // Results are read back under the same device ID that the query context was
                // created with.
                ifMos = pollService.getQueryContext(entry.getKey()).getQueryResult(Interface.class);
            } catch (VMFException e) {
                logger.error("query Interface from NE error. ", e);
            }

            if (null != ifMos) {
                interfaces.addAll(ifMos);
            }
        }

        // 更新数据库
        Context context = new Context();
        IMOChangeRecord<Interface> record = context.addChangeRecord(Interface.class);
        for (Interface ifm : interfaces) {

            record.addModify(ifm, new PropertyChangeItem("ifOperSpeed"));
        }
        IDao vmfDao = DaoFactory.getInstance().getDefaultVmfDao(context);
        try {
            vmfDao.merge(Interface.class, false);
        } catch (VMFException e) {
            logger.error("Interface merge error. ", e);
        }

        // 数据推送
        MOChangePublisher.getInstance().notifyChanges(context);
    }

    @Override
    protected FStruct getResultAsn() {
        return null;
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context context) throws VMFException {
        return null;
    }

}
