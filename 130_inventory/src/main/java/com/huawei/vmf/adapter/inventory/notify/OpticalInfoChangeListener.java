/*
 * Reacts to changes in stored optical port info by re-reporting the affected ports. doChange
 * passes the record to notifyPortChangeToE2E, which keeps ports whose wavelength or alarm
 * thresholds changed and re-reads them from storage by device and position. From those rows it
 * builds two payloads: a port-info query answered by GetOTNPortInfoTask, and a list of threshold
 * details. When any port is found, the port-info payload is sent as a reliable event, and the
 * threshold list is also sent if the appName system property is nemgr_v8ptn. Creation, deletion
 * and the translator setup hooks do nothing.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortOpticalPowerEx;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortOpticalPowerExDetails;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortOpticalPowerExList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.inventory.task.otn.GetOTNPortInfoTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * <p/>
 * Description:
 * <光功率变化监听处理>
 *
 */
public class OpticalInfoChangeListener extends AbstractPhyEntityChangeListener<OpticalInfo> {

    /**
     * Query type value set on the port-info request built in notifyPortChangeToE2E.
     */
    private static final int QUERY_FROM_DB = 1;
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(
            OpticalInfo.class);

    public OpticalInfoChangeListener() {
        super();
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }

    @Override
    protected void doCreate(Set<OpticalInfo> createMos) throws VMFException {
        // 不做处理
    }

    @Override
    protected void doDelete(Set<OpticalInfo> deleteMos) throws VMFException {
        // 删除不做处理
    }

    @Override
    protected void doChange(IMOChangeRecord<OpticalInfo> moChangeRecord) throws VMFException {
        notifyPortChangeToE2E(moChangeRecord);
    }

    private void notifyPortChangeToE2E(IMOChangeRecord<OpticalInfo> moChangeRecord)
            throws VMFException {
        //光功率高低告警阈值变更处理
        List<OpticalInfo> portInfoChgMos = new ArrayList<>();
        Map<OpticalInfo, Map<String, PropertyChangeItem>> changePorts = moChangeRecord
                .getModifiesDetails();
        // Accepts a positive decimal integer of one to ten digits with no leading zero, such as
        // 42; 0, 042 and -5 all fail.
        String regex = "^[1-9][0-9]{0,9}$";
        //找出更新值的optical info
        for (Map.Entry<OpticalInfo, Map<String, PropertyChangeItem>> changePortsEntry : changePorts
                .entrySet()) {
            Map<String, PropertyChangeItem> changeItems = changePortsEntry.getValue();
            for (Map.Entry<String, PropertyChangeItem> changeItemEntry : changeItems.entrySet()){
                // An item passes when it has an old value, or when its new value is a non-empty
                // string without a leading minus that matches the pattern; for example null to
                // "12" passes while null to "-3" does not.
                if (null != changeItemEntry.getValue() && (null != changeItemEntry
                        .getValue().getOldValue() || (null != changeItemEntry
                        .getValue().getNewValue() && !changeItemEntry.getValue().getNewValue()
                        .toString().isEmpty() && !changeItemEntry.getValue().getNewValue()
                        .toString().startsWith("-") && match(regex,
                        changeItemEntry.getValue().getNewValue().toString())))) {
                    // One qualifying field is enough to take the port, and break stops the scan so
                    // the port is added only once.
                    if (isChanged(changeItemEntry)) {
                        portInfoChgMos.add(changePortsEntry.getKey());
                        break;
                    }
                }
            }
        }

        String[] fields = {"devID", "entPosition"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        // Queried by devID and entPosition, so the reports are built from the stored rows rather
        // than from the change record.
        Collection<OpticalInfo> portInfoDBMos = dao
                .queryByFields(OpticalInfo.class, fields, portInfoChgMos, false);

        // Nothing is reported when the query gives null.
        if (null == portInfoDBMos) {
            return;
        }

        // transport 上报
        QAsnSetOTNPortInfoReq asnOTNPortRpt = new QAsnSetOTNPortInfoReq();

        //nemgr_v8ptn 下的光功率阈值上报
        QAsnPortOpticalPowerExList exList = new QAsnPortOpticalPowerExList();

        QAsnGetOTNPortInfoReq queryAsnReq = new QAsnGetOTNPortInfoReq();
        QAsnGetOTNPortInfoRsp queryAsnRsp = new QAsnGetOTNPortInfoRsp();
        GetOTNPortInfoTask queryTask = new GetOTNPortInfoTask();

        queryAsnReq.qryType = QUERY_FROM_DB;
        for (OpticalInfo portInfo : portInfoDBMos) {
            // Each stored port adds one index to the query request and one entry to the threshold
            // list.
            queryAsnReq.portIndexList.add(transPortIndex(portInfo));

            QAsnPortOpticalPowerEx exDetails = new QAsnPortOpticalPowerEx();
            AsnUtil.setDefaultAsnValue(exDetails);
            exDetails.opticalPowerEx = getQAsnPortOpticalPowerExDetails(portInfo);
            exList.addElement(exDetails);
        }

        // The task fills queryAsnRsp, and its port list becomes the content of the port-info
        // report.
        queryTask.execute(queryAsnReq, queryAsnRsp, null);
        asnOTNPortRpt.portInfoList = queryAsnRsp.portInfoList;

        // An empty query result sends no events, even though the query task above has already run.
        if (!portInfoDBMos.isEmpty()) {
            sendReliableEvent(2621642,
                    asnOTNPortRpt);
            //nemgr_v8ptn 下的光功率阈值上报
            String appName = System.getProperty("appName");
            // The threshold list goes out only when the appName system property equals
            // nemgr_v8ptn; an unset property skips it.
            if (!StringUtils.isEmpty(appName) &&  StringUtils.equals("nemgr_v8ptn", appName)){
                sendReliableEvent(70090, exList);
            }
        }
    }

    /**
     * Names the six fields whose change triggers a report; a change to any other field is ignored.
     */
    private boolean isChanged(Map.Entry<String, PropertyChangeItem> changeItemEntry) {
        String item = changeItemEntry.getKey();
        return "waveLength".equals(item) || "waveLengthChannelNum".equals
                (item) || "optRxLowAlarm".equals(item) ||
                "optRxHighAlarm".equals(item) || "optTxLowAlarm".equals
                (item) || "optTxHighAlarm".equals(item);

    }

    private QAsnPortOpticalPowerExDetails getQAsnPortOpticalPowerExDetails(OpticalInfo portInfo) {
        QAsnPortOpticalPowerExDetails details = new QAsnPortOpticalPowerExDetails();

        AsnUtil.setDefaultAsnValue(details);

        details.portInfo.neID = portInfo.getDevID();
        details.portInfo.shelfID = portInfo.getChassisID();
        details.portInfo.slotID = portInfo.getSlotID();
        details.portInfo.subSlotID = portInfo.getSubSlotID();
        // A missing threshold is sent as -1; a present one is converted with intValue.
        details.opticalRxHighThreshold =
                portInfo.getOptRxHighAlarm() == null ? -1 : portInfo.getOptRxHighAlarm().intValue();
        details.opticalRxLowThreshold =
                portInfo.getOptRxLowAlarm() == null ? -1 : portInfo.getOptRxLowAlarm().intValue();
        details.opticalTxHighThreshold =
                portInfo.getOptTxHighAlarm() == null ? -1 : portInfo.getOptTxHighAlarm().intValue();
        details.opticalTxLowThreshold =
                portInfo.getOptTxLowAlarm() == null ? -1 : portInfo.getOptTxLowAlarm().intValue();
        details.opticalType = AsnUtil.getBytes("modify");

        // Here the raw parent position is used as the port ID, unlike transPortIndex, which adds a
        // fixed offset.
        int portID = portInfo.getParentRelPosition();
        details.portInfo.portID = portID;

        return details;
    }

    private QAsnPortIndex transPortIndex(OpticalInfo portInfo) {
        QAsnPortIndex portIndex = new QAsnPortIndex();
        portIndex.neID = portInfo.getDevID();
        portIndex.shelfID = portInfo.getChassisID();
        portIndex.slotID = portInfo.getSlotID();
        portIndex.subSlotID = portInfo.getSubSlotID();

        //端口号加上固定偏移量后上报
        int portID = portInfo.getParentRelPosition();
        // The fixed offset is added before reporting; for example a parent position of 3 becomes
        // 196611.
        portID = portID + 196608;
        portIndex.portID = portID;

        return portIndex;
    }

    @Override
    protected void initAsnResReqTranslator() {
        // 不做处理
    }

    @Override
    protected void initChangeNotifiedAttributeNames() {
        // 不做处理
    }

    @Override
    protected void initTranslators() {
        // 不做处理
    }

    /**
     * The pattern is compiled on each call, and matches requires the whole string to fit the
     * pattern, not just a part of it.
     */
    private boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


}
