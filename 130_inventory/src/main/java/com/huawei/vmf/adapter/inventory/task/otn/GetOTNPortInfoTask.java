/*
 * Answers an OTN port inventory request by turning each requested port index into one or more port
 * replies, read from stored data or polled from the device. executeTask first converts the
 * request's port IDs when the first index shows an offset, then handles each index. Named indexes
 * are collected and matched on device and name in one query; located ones use a filter that widens
 * to the subslot, the slot or the whole device when fields are 0. mos2asn turns the Port, Laser,
 * OpticalInfo and AdmPort objects into replies, with encodeAdmPort and then encodeOpticalInfo
 * filling the line attributes. Per-port failures go into the response's error list, and at the end
 * every reply's port ID is converted with portIDConvertorMo2Asn.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNLineAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.AdmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.dao.AdmPortDao;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Per-task state is limited to the tunable list in wareList, which is built once per instance and
 * handed to every port reply that gets line attributes.
 */
public class GetOTNPortInfoTask extends AbstractQTask<QAsnGetOTNPortInfoReq, QAsnGetOTNPortInfoRsp> {

    /**
     * Signal type written for ports whose optical module is equipped; ports without one get
     * ODD_EVEN_TYPE instead.
     */
    private static final int OTN_LINE_COLOR_PORT = 8;

    private static final int TRUE_INT = 1;

    private static final int FALSE_INT = 0;

    /**
     * Also passed on as qryType, where it equals QUERY_ALL, which makes encodeAdmPort use the ADM
     * data returned by the device.
     */
    private static final int QUERY_FROM_NE = 0;

    /**
     * Compared with req.qryType: only 1 reads stored objects, and any other value polls the
     * device.
     */
    private static final int QUERY_FROM_DB = 1;

    /**
     * The value 0xFF is both the signal type of unequipped ports and the odd/even type of every
     * line attribute built here.
     */
    private static final int ODD_EVEN_TYPE = 0xFF;

    // 请求未携带子槽位时使用的默认值
    private static final int DEFAULT_SUB_SLOT = -1;

    // 取0时表示查询全部
    private static final int QUERY_ALL = 0;

    // 日志记录类
    private static final Logger LOGGER = LoggerFactory.getLogger(GetOTNPortInfoTask.class);

    // 可调波长列表
    private QAsnIntList wareList = null;

    // CWDM的波段类型
    private static final int CWDM_BADN = 6;


    @Override
    protected void executeTask(QAsnGetOTNPortInfoReq req, QAsnGetOTNPortInfoRsp rsp, Task task) {
        try {
            // An empty request returns before the result code is set, so the response is left as
            // it came in.
            if (req.portIndexList.isEmpty()) {
                return;
            }
            rsp.result.result = 0;
            QAsnPortIndex first = (QAsnPortIndex) req.portIndexList.get(0);

            // Offset detection looks only at the first index, and every index in the request is
            // then treated the same way as the first.
            Boolean isPortIDHavingOffset = OTNPortTask.isPortIDHavingOffset(first.portID);
            // Must run before the loop below, which copies portID into parentRelPosition and so
            // needs the converted form.
            handlePortIDOffset(req, isPortIDHavingOffset);

            List<Port> ports = new ArrayList<Port>(req.portIndexList.size());
            for (Object object : req.portIndexList) {
                QAsnPortIndex portIndex = (QAsnPortIndex) object;
                Port port = new Port();
                // Indexes carrying a CLI name skip the per-location query; they are resolved
                // together by name after the loop, and their replies carry only the index, with no
                // port attributes.
                if (null != portIndex.cliname) {
                    port.setDevID(portIndex.neID);
                    port.setName(AsnUtil.strValue(portIndex.cliname));
                    ports.add(port);
                    continue;
                }

                port.setDevID(portIndex.neID);
                port.setSlotID(portIndex.slotID);
                // An absent subslot becomes -1, which createFilter treats as a concrete value to
                // match rather than as a wildcard.
                port.setSubSlotID((null == portIndex.subSlotID) ? DEFAULT_SUB_SLOT : portIndex.subSlotID);
                port.setParentRelPosition(portIndex.portID);

                // Each location queries and appends its own replies; a failure is recorded in rsp
                // by setErrorMsg and the loop goes on with the next index.
                if (QUERY_FROM_DB == req.qryType) {
                    queryFromDB(rsp, port, QUERY_FROM_DB);
                } else {
                    queryFromNE(rsp, port, QUERY_FROM_NE);
                }
            }

            // A failed name lookup is only logged: result keeps its value and the replies already
            // added stay in the response.
            try {               
                if (!CollectionUtils.isEmpty(ports)) {
                    IDao dao = DaoFactory.getInstance().getDefaultDao(null);
                    // A single query matches all named ports at once on devID plus name.
                    Collection<Port> dbPorts = dao.queryByFields(Port.class, new String[] {"devID", "name"}, ports,
                            false);
                    for (Port port : dbPorts) {
                        QAsnOTNPortInfo portInfo = new QAsnOTNPortInfo();
                        QAsnPortIndex portIndex = portInfo.portIndex;
                        portIndex.neID = port.getDevID();
                        portIndex.portID = port.getParentRelPosition();
                        portIndex.shelfID = port.getChassisID();
                        portIndex.slotID = port.getSlotID();
                        portIndex.subSlotID = port.getSubSlotID();
                        portIndex.cliname = AsnUtil.getBytes(port.getName());

                        rsp.portInfoList.add(portInfo);
                    }
                }
            } catch (VMFException e) {
                LOGGER.error("query OTN Port fail.", e);
            }

            handlePortIDOffset(rsp, isPortIDHavingOffset);

        } catch (Exception ex) {
            LOGGER.error("GetOTNPortInfo fail.", ex);
            rsp.result.result = 1;
        }
        LOGGER.info("rsp size is {}", rsp.portInfoList.size());
    }

    /**
     * Takes either the request or the response. For a request it converts each portID with
     * portIDConvertorAsn2Mo only when the flag is true. For a response it converts each reply's
     * portID with portIDConvertorMo2Asn, and that branch does not test the flag.
     */
    private void handlePortIDOffset(FStruct fstruct, Boolean isPortIDHavingOffset) {
        if (isPortIDHavingOffset && fstruct instanceof QAsnGetOTNPortInfoReq) {
            QAsnGetOTNPortInfoReq req = (QAsnGetOTNPortInfoReq) fstruct;
            QAsnPortIndexList indexList = req.portIndexList;
            for (Object object : indexList) {
                QAsnPortIndex index = (QAsnPortIndex) object;
                index.portID = OTNPortTask.portIDConvertorAsn2Mo(index.portID);
            }
        }
        
        if (fstruct instanceof QAsnGetOTNPortInfoRsp) {
            QAsnGetOTNPortInfoRsp rsp = (QAsnGetOTNPortInfoRsp) fstruct;
            QAsnOTNPortInfoList rspIndexList = rsp.portInfoList;
            for (Object object : rspIndexList) {
                QAsnOTNPortInfo portInfo = (QAsnOTNPortInfo) object;
                portInfo.portIndex.portID = OTNPortTask.portIDConvertorMo2Asn(portInfo.portIndex.portID);
            }
        }
    }

    /**
     * Reads the port, its optical info and its laser from stored data only. admPorts is passed as
     * null, so encodeAdmPort looks up each port's ADM data through AdmPortDao.
     */
    private void queryFromDB(QAsnGetOTNPortInfoRsp rsp, Port port, int qryType) {
        try {
            OpticalInfo opticalInfo = new OpticalInfo();
            opticalInfo.setDevID(port.getDevID());
            opticalInfo.setSlotID(port.getSlotID());
            opticalInfo.setSubSlotID(port.getSubSlotID());
            opticalInfo.setParentRelPosition(port.getParentRelPosition());

            Laser laser = new Laser();
            laser.setDevID(port.getDevID());
            laser.setSlotID(port.getSlotID());
            laser.setSubSlotID(port.getSubSlotID());
            laser.setParentRelPosition(port.getParentRelPosition());

            // The three templates share the port's location fields, so one filter selects matching
            // rows from each kind of object.
            String[] filter = createFilter(port);

            Collection<Port> dbPort = queryMOFromDB(Port.class, port, filter);
            queryAdmPort(dbPort, port);
            Collection<OpticalInfo> dbOpticalInfo = queryMOFromDB(OpticalInfo.class, opticalInfo, filter);
            Collection<Laser> dbLaser = queryMOFromDB(Laser.class, laser, filter);

            mos2asn(rsp, dbPort, dbOpticalInfo, dbLaser, null, qryType);
        } catch (VMFException e) {
            setErrorMsg(rsp, e, port.getDevID());
        }
    }

    /**
     * Adds every port of the device whose vendorType is ADMCHANNEL or ADMPORT, whatever slot was
     * asked for, because the filter holds only devID and vendorType. It changes the template's
     * vendorType, which does not affect the earlier Port query because that filter has no
     * vendorType field.
     */
    private void queryAdmPort(Collection<Port> dbPort, Port port) throws VMFException {
        String[] filter = new String[] {"devID", "vendorType"};
        port.setVendorType("ADMCHANNEL");
        dbPort.addAll(queryMOFromDB(Port.class, port, filter));
        port.setVendorType("ADMPORT");
        dbPort.addAll(queryMOFromDB(Port.class, port, filter));
    }

    /**
     * Uses the stored ports only to know which objects to poll: the device is asked for their
     * loopbackMode, and the returned context holds the fresh Port, OpticalInfo, Laser and AdmPort
     * results that get encoded. Any exception, not only VMFException, becomes an error entry for
     * this device.
     */
    private void queryFromNE(QAsnGetOTNPortInfoRsp rsp, Port port, int qryType) {
        try {
            String[] filter = createFilter(port);
            Collection<Port> dbPort = queryMOFromDB(Port.class, port, filter);
            Collection<String> portQueryAttributeNames = Collections.singletonList("loopbackMode");

            QuerySchemaTranslatorContext context =
                    queryMOFromNE(port.getDevID(), Port.class, dbPort, portQueryAttributeNames);
            Collection<Port> nePort = context.getQueryResult(Port.class);
            Collection<OpticalInfo> neOpticalInfo = context.getQueryResult(OpticalInfo.class);
            Collection<Laser> neLaser = context.getQueryResult(Laser.class);
            Collection<AdmPort> neAdmPort = context.getQueryResult(AdmPort.class);

            mos2asn(rsp, nePort, neOpticalInfo, neLaser, neAdmPort, qryType);
        } catch (Exception e) {
            setErrorMsg(rsp, e, port.getDevID());
        }
    }

    /**
     * Builds the match fields from the location, widest first: 0 in slotID means the whole device;
     * 0 in subSlotID with port 0 or -1 means the whole slot; port 0 means the whole subslot;
     * otherwise one exact port. For example, slot 3, subslot 0, port 5 fails the second test
     * because the port is neither 0 nor -1, so all four fields are used with subslot 0.
     */
    private String[] createFilter(Port port) {
        if (QUERY_ALL == port.getSlotID()) {
            return new String[] {"devID"};
        } else if (QUERY_ALL == port.getSubSlotID()
                && (QUERY_ALL == port.getParentRelPosition() || DEFAULT_SUB_SLOT == port.getParentRelPosition())) {
            return new String[] {"devID", "slotID"};
        } else if (QUERY_ALL == port.getParentRelPosition()) {
            return new String[] {"devID", "slotID", "subSlotID"};
        } else {
            return new String[] {"devID", "slotID", "subSlotID", "parentRelPosition"};
        }
    }

    /**
     * Encodes one reply per port, and each port is added whether or not it is equipped. Equipped
     * ports (opticalIsEquipped of 1) get the line signal type plus laser, ADM and optical data
     * matched by position; the others get ODD_EVEN_TYPE and no line attributes.
     */
    private void mos2asn(QAsnGetOTNPortInfoRsp rsp, Collection<Port> ports, Collection<OpticalInfo> opticalInfos,
            Collection<Laser> lasers, Collection<AdmPort> admPorts, int qryType) throws VMFException {

        for (Port port : ports) {
            QAsnOTNPortInfo portInfo = new QAsnOTNPortInfo();
            QAsnPortIndex portIndex = portInfo.portIndex;
            QAsnOTNPortAttr otnPortAttr = portInfo.portAttr;

            portIndex.neID = port.getDevID();
            portIndex.portID = port.getParentRelPosition();
            portIndex.shelfID = port.getChassisID();
            portIndex.slotID = port.getSlotID();
            portIndex.subSlotID = port.getSubSlotID();
            portIndex.cliname = port.getName().getBytes(StandardCharsets.UTF_8);
            otnPortAttr.loopBackMode = port.getLoopbackMode();
            otnPortAttr.portKind = 1;
            otnPortAttr.inName = port.getName().getBytes(StandardCharsets.UTF_8);
            otnPortAttr.outName = port.getName().getBytes(StandardCharsets.UTF_8);

            if (TRUE_INT == AsnUtil.intValue(port.getOpticalIsEquipped())) {
                otnPortAttr.signalType = OTN_LINE_COLOR_PORT;
                for (Laser laser : lasers) {
                    // Lasers are matched on a position equal to the port's entPosition; if several
                    // match, the last one wins.
                    if (laser.getPosition().equals(port.getEntPosition())) {
                        otnPortAttr.laserStatus = laser.getLaserStatus();
                        otnPortAttr.laserAutoShut = laser.getLaserAutoShut();
                    }
                }
                // Order matters: encodeOpticalInfo runs second, and when an optical info matches
                // the port it replaces any linePortAttr set here.
                encodeAdmPort(qryType, port, admPorts, otnPortAttr);
                encodeOpticalInfo(port, opticalInfos, otnPortAttr);
                rsp.portInfoList.add(portInfo);
            } else {
                otnPortAttr.signalType = ODD_EVEN_TYPE;
                rsp.portInfoList.add(portInfo);
            }
        }
    }

    /**
     * Chooses where the ADM data comes from. With qryType 0 (the device path) and device results
     * present, it takes the last AdmPort whose position matches and copies only its band and
     * wavelength number. Otherwise it reads stored ADM data and takes the first row. Line
     * attributes are written only for ADMCHANNEL or ADMPORT ports that found ADM data.
     */
    private void encodeAdmPort(int qryType, Port port, Collection<AdmPort> admPorts, QAsnOTNPortAttr otnPortAttr)
            throws VMFException {
        AdmPort admPort = null;
        if (null != admPorts && qryType == QUERY_ALL) {
            for (AdmPort tempAdmPort : admPorts) {
                if (tempAdmPort.getPosition().equals(port.getEntPosition())) {
                    admPort = new AdmPort();
                    admPort.setWaveBand(tempAdmPort.getWaveBand());
                    admPort.setWaveLengthNo(tempAdmPort.getWaveLengthNo());
                }
            }
        } else {
            Collection<AdmPort> admPortCol = AdmPortDao.queryAdmPortByPort(port);
            if (admPortCol.size() > 0) {
                admPort = admPortCol.iterator().next();
            }
        }
        if (("ADMCHANNEL".equals(port.getVendorType()) || "ADMPORT".equals(port.getVendorType())) && null != admPort) {
            // 波段波长信息
            otnPortAttr.linePortAttr = new QAsnOTNLineAttr();
            otnPortAttr.linePortAttr.maxNumberOCh = BigInteger.valueOf(1);
            otnPortAttr.linePortAttr.bIsCover = TRUE_INT;
            otnPortAttr.linePortAttr.bInOutState = TRUE_INT;
            otnPortAttr.linePortAttr.bIsPegCapacity = TRUE_INT;
            otnPortAttr.linePortAttr.oddevenType = ODD_EVEN_TYPE;

            // 波段信息
            if (null != admPort.getWaveBand()) {
                otnPortAttr.linePortAttr.workBand = BigInteger.valueOf(admPort.getWaveBand());
            }

            // 接口波长信息
            if (null != admPort.getWaveLengthNo()) {
                if (null == otnPortAttr.linePortAttr.setInWaveNum) {
                    otnPortAttr.linePortAttr.setInWaveNum = new QAsnIntList();
                }
                // A wavelength number of 0 replaces the list with all eight CWDM codes, 11 to 18;
                // any other value is added as the single entry.
                if (QUERY_ALL == admPort.getWaveLengthNo()) {
                    otnPortAttr.linePortAttr.setInWaveNum = getWaveListForCWDM();
                } else {
                    otnPortAttr.linePortAttr.setInWaveNum.add(BigInteger.valueOf(admPort.getWaveLengthNo()));
                }
            }
            // 发送端接口波长
            if (null != admPort.getWaveLengthNoTX() && QUERY_ALL != admPort.getWaveLengthNoTX()) {
                if (null == otnPortAttr.linePortAttr.setOutWaveNum) {
                    otnPortAttr.linePortAttr.setOutWaveNum = new QAsnIntList();
                }
                otnPortAttr.linePortAttr.setOutWaveNum.add(BigInteger.valueOf(admPort.getWaveLengthNoTX()));
            }

        }
    }

    /**
     * Builds the line attribute from each optical info whose position matches; a later match
     * replaces an earlier one. The band follows the wavelength: a value that getWaveLength maps
     * gives its code with band 6; otherwise a nonzero channel number is used with band 1;
     * otherwise 0 is added with the invalid band. For example, 1531 gives code 14 and band 6.
     */
    private void encodeOpticalInfo(Port port, Collection<OpticalInfo> opticalInfos, QAsnOTNPortAttr otnPortAttr) {
        for (OpticalInfo opticalInfo : opticalInfos) {
            if (opticalInfo.getPosition().equals(port.getEntPosition())) {
                otnPortAttr.linePortAttr = new QAsnOTNLineAttr();
                otnPortAttr.linePortAttr.maxNumberOCh = BigInteger.valueOf(1);
                otnPortAttr.linePortAttr.bIsCover = TRUE_INT;
                otnPortAttr.linePortAttr.bInOutState = TRUE_INT;
                otnPortAttr.linePortAttr.bIsPegCapacity = TRUE_INT;
                otnPortAttr.linePortAttr.oddevenType = ODD_EVEN_TYPE;

                if (null != opticalInfo.getWaveLength()) {
                    int length = getWaveLength(opticalInfo.getWaveLength());
                    if (0 != length) {
                        otnPortAttr.linePortAttr.setInWaveNum.add(BigInteger.valueOf(length));
                        otnPortAttr.linePortAttr.workBand = BigInteger.valueOf(CWDM_BADN);
                    } else {
                        if (null != opticalInfo.getWaveLengthChannelNum()
                                && (null == opticalInfo.getWaveLengthChannelNum() || 0 != opticalInfo
                                        .getWaveLengthChannelNum())) {
                            otnPortAttr.linePortAttr.setInWaveNum.add(BigInteger.valueOf(opticalInfo
                                    .getWaveLengthChannelNum()));
                            otnPortAttr.linePortAttr.workBand = BigInteger.valueOf(TRUE_INT);
                        } else {
                            otnPortAttr.linePortAttr.setInWaveNum.add(BigInteger.valueOf(length));
                            otnPortAttr.linePortAttr.workBand = AsnUtil.INVALID_BIGINTEGER_VALUE;
                        }
                    }
                } else {
                    otnPortAttr.linePortAttr.workBand = AsnUtil.INVALID_BIGINTEGER_VALUE;
                }

                otnPortAttr.linePortAttr.canChangeWaveList = getWaveList();
                // A band of -1 drops the whole line attribute, including any ADM data that
                // encodeAdmPort set before, because that object was already replaced above.
                if (-1 == otnPortAttr.linePortAttr.workBand.intValue()) {
                    otnPortAttr.linePortAttr = null;
                }

            }
        }
    }

    /**
     * Maps the eight values 1471 to 1611, in steps of 20, onto the codes 11 to 18 that
     * getWaveListForCWDM also lists; any other value gives 0, which the caller reads as unmapped.
     * For example, 1591 is the seventh value and gives 17.
     */
    private int getWaveLength(Integer waveLength) {
        int transWaveLength;
        switch (waveLength) {
        case 1471:
            transWaveLength = 11;
            break;
        case 1491:
            transWaveLength = 12;
            break;
        case 1511:
            transWaveLength = 13;
            break;
        case 1531:
            transWaveLength = 14;
            break;
        case 1551:
            transWaveLength = 15;
            break;
        case 1571:
            transWaveLength = 16;
            break;
        case 1591:
            transWaveLength = 17;
            break;
        case 1611:
            transWaveLength = 18;
            break;
        default:
            transWaveLength = 0;
            break;
        }

        return transWaveLength;

    }

    /**
     * Builds the tunable list once per task instance and afterwards returns the same object for
     * every port: 80 values from 196050 down to 192100 in steps of 50. Replies share this object,
     * so a change to it shows in every reply that holds it.
     */
    private QAsnIntList getWaveList() {
        if (null == wareList) {
            wareList = new QAsnIntList();
            int[] wareArr =
                    new int[] {196050, 196000, 195950, 195900, 195850, 195800, 195750, 195700, 195650, 195600,
                            195550, 195500, 195450, 195400, 195350, 195300, 195250, 195200, 195150, 195100,
                            195050, 195000, 194950, 194900, 194850, 194800, 194750, 194700, 194650, 194600,
                            194550, 194500, 194450, 194400, 194350, 194300, 194250, 194200, 194150, 194100,
                            194050, 194000, 193950, 193900, 193850, 193800, 193750, 193700, 193650, 193600,
                            193550, 193500, 193450, 193400, 193350, 193300, 193250, 193200, 193150, 193100,
                            193050, 193000, 192950, 192900, 192850, 192800, 192750, 192700, 192650, 192600,
                            192550, 192500, 192450, 192400, 192350, 192300, 192250, 192200, 192150, 192100};
            for (int ware : wareArr) {
                wareList.add(BigInteger.valueOf(ware));
            }
        }

        return wareList;
    }

    /**
     * Unlike getWaveList, this returns a new list on each call, so each port's setInWaveNum gets
     * its own list.
     */
    private QAsnIntList getWaveListForCWDM() {
        QAsnIntList wareList = new QAsnIntList();
        int[] wareArr = new int[] {11, 12, 13, 14, 15, 16, 17, 18};

        for (int ware : wareArr) {
            wareList.add(BigInteger.valueOf(ware));
        }
        return wareList;
    }

    /**
     * Queries the default DAO with the template as the only criteria object, matching on the named
     * fields.
     */
    private <T> Collection<T> queryMOFromDB(Class<T> clazz, final T mo, String[] fields) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        return dao.queryByFields(clazz, fields, Collections.singleton(mo), false);
    }

    /**
     * Registers the query attributes of every object under the DEVM feature in one context, then
     * sends a single query to the device through its NETCONF poller; callers read the results from
     * the returned context by class.
     */
    private <T extends VmfMO> QuerySchemaTranslatorContext queryMOFromNE(int devID, Class<T> clazz,
            Collection<T> mos, Collection<String> queryAttributeNames) throws VMFException {
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        for (T mo : mos) {
            queryContext.addQueryAttributes(FeatureName.DEVM, mo, queryAttributeNames);
        }
        netconfPoller.query(queryContext);
        return queryContext;
    }

    /**
     * Records a failure without stopping the other ports. A VMFException sets result to its error
     * code and appends an error entry with the device ID, creating errList on first use; other
     * exceptions set result to 1. With several failures, result holds the code of the last one and
     * errList has one entry per VMFException.
     */
    private void setErrorMsg(QAsnGetOTNPortInfoRsp rsp, Exception e, int devID) {
        LOGGER.error("query OTNPortInfo fail.", e);
        if (e instanceof VMFException) {
            rsp.result.result = ((VMFException) e).getErrorCode();

            QAsnErrInfo errorInfo = new QAsnErrInfo();
            errorInfo.objID = new QAsnTinyIntList();
            errorInfo.objID.add(devID);
            errorInfo.errCode = ((VMFException) e).getErrorCode();
            if (null == rsp.result.errList) {
                rsp.result.errList = new QAsnErrInfoList();
            }
            rsp.result.errList.add(errorInfo);

        } else {
            rsp.result.result = 1;
        }
    }

}
