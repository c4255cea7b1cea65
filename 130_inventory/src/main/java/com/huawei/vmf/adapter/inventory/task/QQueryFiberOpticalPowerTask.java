/*
 * Answers a port optical-power request by building, for each requested path, power readings,
 * thresholds and baselines from stored optical-module records. execute splits the request paths
 * into two groups. Whole-device paths (slot 0, no sub-slot, port 0) go through
 * doQueryOpticalPower, which emits one entry per module sitting at an equipped port's position.
 * Single-port paths go through queryOpticalInfor and then fillAsnStdPow, which keeps only the
 * modules that match a requested path. Both routes fill each entry in opticalPowerInfoTranslator.
 * The isQueryFromNE field, set at the start of execute, decides whether that translator first
 * reads live rx and tx power from the device over NETCONF.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_common.QAsnBulkReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnOneReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnOpticalPowerParaInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortOpticalPowerInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Instances keep isQueryFromNE between calls. execute overwrites it on every run, before any
 * translation reads it.
 */
public class QQueryFiberOpticalPowerTask {

    private static final Logger LOGGER = LoggerFactory.getLogger(QQueryFiberOpticalPowerTask.class);

    /**
     * Marks a module with no sub-slot, which fillAsnStdPow pairs with a request whose subSlotID is
     * null. It is also written as the pathID of whole-device entries.
     */
    private static final int INVALID_INT = -1;

    /**
     * Written as the hour, minute and second of both baseline timestamps. Year, month and day get
     * 65535 instead.
     */
    private static final int NOT_SUPPORT_TIME = 255;

    /**
     * Fills every power field and extended parameter that has no reading. It is used both as the
     * initial value in fillAsnStdPow and inside opticalPowerInfoTranslator.
     */
    private static final int UN_SUPPORT_INT_VALUE = 65535;
    
    /**
     * Optical port equipped
     */
    private static final Integer OPTICAL_IS_EQUIPPED_TRUE = 1;

    /**
     * Value returned when a baseline is unknown or cannot be parsed
     */
    private static final int UNKNOWN_INT_VALUE = 2147483646;

    /**
     * Id of the input-power return that fillErrorList appends. The output-power return below
     * carries the same error code.
     */
    private static final int INPUT_POWVER_ID = 270425;

    private static final int OUTPUT_POWVER_ID = 270426;

    /**
     * Sent as the zoomFactor parameter. getBaseInput likewise multiplies baselines by 100 by
     * moving the decimal point two places.
     */
    private static final int ZOOMFACTOR_100 = 100;

    /**
     * 移动2位指数
     */
    private static final int MOVE_BIT_2 = 2;

    /**
     * When true, opticalPowerInfoTranslator polls the device for rxPower and txPower and
     * overwrites the module's stored values before copying them into the entry.
     */
    private boolean isQueryFromNE;
    
    /**
     * Success is set up front and nothing in this method clears it. A failure in either branch is
     * only logged, and rsp keeps whatever entries were added before the exception. Within this
     * class, only handleError sets isSuccess to false.
     */
    public void execute(QAsnGetPortOpticalPowerReq req, QAsnGetPortOpticalPowerRsp rsp,boolean ifQueryFromNE) {
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;
        isQueryFromNE =ifQueryFromNE;

        // An empty pathList returns with success set and no entries.
        int iCount = req.pathList.size();
        if (0 == iCount) {
            LOGGER.error("QQueryFiberOpticalPowerTask: pathList is empty!");
            return;
        }

        Collection<Port> portIndexsNE = new HashSet<Port>();
        Set<Integer> devIDsNE = new HashSet<Integer>();
        Collection<QAsnPathIndex> powPortIndexs = new ArrayList<QAsnPathIndex>();
        Collection<Port> portIndexs = new HashSet<Port>();
        Set<Integer> devIDs = new HashSet<Integer>();
        for (int i = 0; i < iCount; i++) {
            QAsnPathIndex powPortIndex = (QAsnPathIndex) req.pathList.get(i);
            // A path with slot 0, null sub-slot and port 0 asks for every equipped optical port of
            // its device. The Port template therefore carries devID and opticalIsEquipped = 1 so
            // the lookup uses both. Such a path is taken even when neID is 0.
            if (powPortIndex.slotID == 0 && null == powPortIndex.subSlotID && powPortIndex.portID == 0) {
                Port portIndex = new Port();
                portIndex.setDevID(powPortIndex.neID);
                portIndex.setOpticalIsEquipped(OPTICAL_IS_EQUIPPED_TRUE);
                portIndexsNE.add(portIndex);
                devIDsNE.add(powPortIndex.neID);
            } else if(powPortIndex.neID != 0){
                Port portIndex = new Port();
                portIndex.setDevID(powPortIndex.neID);
                portIndexs.add(portIndex);
                devIDs.add(powPortIndex.neID);
                powPortIndexs.add(powPortIndex);
            }

        }

        // The two branches run independently, so an exception in the whole-device branch does not
        // stop the single-port branch.
        try {
            if (!CollectionUtils.isEmpty(devIDsNE)) {
                doQueryOpticalPower(portIndexsNE, devIDsNE, rsp);
            }

        } catch (VMFException e) {
            LOGGER.error("doQueryOpticalPower exception happen!", e);
        }
        
        // queryOpticalInfor may return null or an empty collection; fillAsnStdPow returns early on
        // either.
        try {
            if (!CollectionUtils.isEmpty(devIDs)) {
                Collection<OpticalInfo> opticals = queryOpticalInfor(portIndexs, devIDs);
                fillAsnStdPow(opticals, powPortIndexs, rsp);
            }

        } catch (VMFException e) {
            LOGGER.error("queryOpticalInfor exception happen!", e);
        }

        LOGGER.info("the rsp.portPowerInf size is {}",rsp.portPowerInf.size());
    }

    /**
     * Adds a power entry to the response for every requested path that matches an optical module.
     * 
     * @param opticals
     * @param powPortIndexs
     * @param rsp
     * @throws VMFException 
     */
    private void fillAsnStdPow(Collection<OpticalInfo> opticals, Collection<QAsnPathIndex> powPortIndexs,
            QAsnGetPortOpticalPowerRsp rsp) throws VMFException {
        // CollectionUtils.isEmpty is true for null as well, covering the null that
        // queryOpticalInfor returns when no port is equipped.
        if(CollectionUtils.isEmpty(opticals)){
            return;
        }
        LOGGER.info("fillAsnStdPowNew: the rsp.portPowerInf size is {}",rsp.portPowerInf.size());
        for(QAsnPathIndex powPortIndex : powPortIndexs){
            for (OpticalInfo opticalInfo : opticals) {
                // Each (path, module) pair gets a fresh entry preset to 65535. The entry is added
                // only when the pair matches, and translation then overwrites most of these
                // fields.
                QAsnPortOpticalPowerInfo asnPowerInfo = new QAsnPortOpticalPowerInfo();
                asnPowerInfo.powerPara.inPower = UN_SUPPORT_INT_VALUE;
                asnPowerInfo.powerPara.minInPower = UN_SUPPORT_INT_VALUE;
                asnPowerInfo.powerPara.maxInPower = UN_SUPPORT_INT_VALUE;
                asnPowerInfo.powerPara.minOutPower = UN_SUPPORT_INT_VALUE;
                asnPowerInfo.powerPara.stdInPow = UN_SUPPORT_INT_VALUE;
                asnPowerInfo.powerPara.maxRefInPow = UN_SUPPORT_INT_VALUE;
                asnPowerInfo.powerPara.minRefInPow = UN_SUPPORT_INT_VALUE;
    
                // The requested portID is compared against a port number that getBigPortID
                // combines from the module's parentRelPosition and the split ID derived from its
                // entPosition.
                int bigPortID = opticalInfo.getParentRelPosition();
                int splitID = EntityInfoUtil.getInstance().getSplitIDbyPosition(opticalInfo.getEntPosition());
                bigPortID = EntityInfoUtil.getInstance().getBigPortID(bigPortID, splitID);
                boolean devIdMatch = opticalInfo.getDevID().intValue() == powPortIndex.neID;
                boolean portIdMatch = bigPortID == powPortIndex.portID;
                // A requested slotID of 0 matches any slot. Sub-slots match when they are equal,
                // or when the module has -1 and the request has null. Chassis is ignored when
                // either side is null.
                boolean slotIdMatch = opticalInfo.getSlotID().intValue() == powPortIndex.slotID || 0 == powPortIndex.slotID;
                
                boolean subSlotIdMatch = opticalInfo.getSubSlotID().equals(powPortIndex.subSlotID)
                        || (opticalInfo.getSubSlotID().intValue() == INVALID_INT && powPortIndex.subSlotID == null);
                boolean checkChassisID = opticalInfo.getChassisID() == null || powPortIndex.shelfID == null ||
                        (opticalInfo.getChassisID().intValue() == powPortIndex.shelfID.intValue());
    
                boolean entityMatch = slotIdMatch;
                
                entityMatch = entityMatch && subSlotIdMatch 
                        && checkChassisID;         
                
                // Every module that matches a path adds its own entry, so one path can yield
                // several entries, and a path with no matching module yields none.
                if (devIdMatch && entityMatch && portIdMatch) {
                    asnPowerInfo.pathIndex = powPortIndex;
                    setStdPowValuesIn(asnPowerInfo ,opticalInfo,opticalInfo.getDevID());                
                    rsp.portPowerInf.add(asnPowerInfo);
                }
           
            }
        }

        
    }

    /**
     * 执行查询光功率操作
     * 
     * @param portIndexs
     * @param devIDs
     * @param rsp
     * @throws VMFException
     */
    public void doQueryOpticalPower(Collection<Port> portIndexs, Collection<Integer> devIDs,
            QAsnGetPortOpticalPowerRsp rsp) throws VMFException {

        // An empty template collection returns without touching the DAO.
        if (portIndexs.isEmpty()) {
            LOGGER.error("AsnSetStdPowNewReq: portList is empty!");
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao((Context)null);
        // Ports are looked up by the devID and opticalIsEquipped values of the templates. The
        // templates built in execute all carry opticalIsEquipped = 1.
        Collection<Port> ports = dao.queryByFields(Port.class, new String[] {"devID", "opticalIsEquipped"}, portIndexs,
                false);

        if (CollectionUtils.isEmpty(ports)) {
            LOGGER.info("AsnSetStdPowNewReq: optical port is empty!");
            return;
        }

        // Keys have the form "devID,entPosition"; if two ports share a key, the later one replaces
        // the earlier.
        Map<String, Port> mapPortsInfo = new HashMap<String, Port>();
        for (Port port : ports) {
            String portLag = port.getDevID().toString() + "," + port.getEntPosition();
            mapPortsInfo.put(portLag, port);
        }

        // Modules are loaded for all requested devices. Each is then paired with a port by the
        // same "devID,position" key, built from the module's position.
        Collection<OpticalInfo> opticalsList = dao.queryByNeID(OpticalInfo.class, devIDs, false);
        if (CollectionUtils.isEmpty(opticalsList)) {
            LOGGER.info("AsnSetStdPowNewReq: the result of opticals isempty!");
            return;
        }

        // Modules with no equipped port at their position are skipped; each module that does match
        // adds exactly one entry.
        for (OpticalInfo optical : opticalsList) {
            String portLag = optical.getDevID().toString() + "," + optical.getPosition();
            if (null != mapPortsInfo.get(portLag)) {
                Port port = mapPortsInfo.get(portLag);
                QAsnPortOpticalPowerInfo asnPowNew = new QAsnPortOpticalPowerInfo();
                setStdPowValues(asnPowNew, optical, port);
                rsp.portPowerInf.add(asnPowNew);
            }
        }

    }

    /**
     * 设置光模块相关数据
     * 
     * @param asnPowerInfo
     * @param optical
     * @param port
     * @throws VMFException
     */
    private void setStdPowValues(QAsnPortOpticalPowerInfo asnPowerInfo, OpticalInfo optical, Port port)
            throws VMFException {
        // setStdPowIndex sits outside the try below. An exception it throws leaves this method,
        // ends the loop in doQueryOpticalPower and is logged by execute, and entries already added
        // remain.
        asnPowerInfo.pathIndex = new QAsnPathIndex();
        setStdPowIndex(asnPowerInfo.pathIndex, optical, port);

        // A translation failure still keeps the entry: it is added with two error returns in
        // errList.
        try {
            opticalPowerInfoTranslator(optical, asnPowerInfo);

        } catch (VMFException e) {
            LOGGER.error("setStdPowValues: exception happen!", e);
            fillErrorList(asnPowerInfo.powerPara.errList, e.getErrorCode());
        }
    }

    /**
     * Fills powerPara from the module: current rx and tx power, thresholds chosen by the min/max
     * helpers, baselines scaled by getBaseInput, and an extended name/value list appended in a
     * fixed order.
     */
    private void opticalPowerInfoTranslator(OpticalInfo optical, QAsnPortOpticalPowerInfo asnPowerInfo)
            throws VMFException {
        // The poll runs before any value is read, so the polled rxPower and txPower replace the
        // stored ones on the module object itself.
        if(isQueryFromNE){
            queryPowerFromNE(optical);
        }        
        // The list is created only when absent, and every later call appends to it. The names
        // therefore appear in the order of the calls below.
        if (null == asnPowerInfo.powerPara.exParaList) {
            asnPowerInfo.powerPara.exParaList = new QAsnNVSList();
        }
        
        // A null rxPower leaves inPower as the entry already held it; entries built by
        // fillAsnStdPow hold 65535 there.
        if(null!=optical.getRxPower()){
            asnPowerInfo.powerPara.inPower = optical.getRxPower();            
        }
        
        // A baseline of "-3.5" gives -350; a null or unparsable baseline gives 2147483646.
        asnPowerInfo.powerPara.stdInPow = getBaseInput(optical.getRxUserBaseLine()); 
        
        setStdPowTime(asnPowerInfo.powerPara, "stdInPowTime");
        setStdPowTime(asnPowerInfo.powerPara, "stdOutPowTime");
        
        asnPowerInfo.powerPara.maxRefInPow = UN_SUPPORT_INT_VALUE;
        asnPowerInfo.powerPara.minRefInPow = UN_SUPPORT_INT_VALUE;
       
        // Each threshold helper takes the warning level unless it is 0, and then falls back to the
        // alarm level.
        setMinInPow(asnPowerInfo.powerPara, optical);
        addExPara(asnPowerInfo.powerPara.exParaList, "canminbeEdit", 1);
        asnPowerInfo.powerPara.minInPowerHigh = UN_SUPPORT_INT_VALUE;
        asnPowerInfo.powerPara.minInPowerLow = UN_SUPPORT_INT_VALUE;

        setMaxInPow(asnPowerInfo.powerPara, optical);
        addExPara(asnPowerInfo.powerPara.exParaList, "canmaxbeEdit", 1);
        asnPowerInfo.powerPara.maxInPowerHigh = UN_SUPPORT_INT_VALUE;
        asnPowerInfo.powerPara.maxInPowerLow = UN_SUPPORT_INT_VALUE;

        addExPara(asnPowerInfo.powerPara.exParaList, "minCFPInPow", UN_SUPPORT_INT_VALUE);
        addExPara(asnPowerInfo.powerPara.exParaList, "canCFPMinBeEdit", 1);
        addExPara(asnPowerInfo.powerPara.exParaList, "minCFPInPowHigh", UN_SUPPORT_INT_VALUE);
        addExPara(asnPowerInfo.powerPara.exParaList, "minCFPInPowLow", UN_SUPPORT_INT_VALUE);

        addExPara(asnPowerInfo.powerPara.exParaList, "maxCFPInPow", UN_SUPPORT_INT_VALUE);
        addExPara(asnPowerInfo.powerPara.exParaList, "canCFPMaxBeEdit", UN_SUPPORT_INT_VALUE);
        addExPara(asnPowerInfo.powerPara.exParaList, "maxCFPInPowHigh", UN_SUPPORT_INT_VALUE);
        addExPara(asnPowerInfo.powerPara.exParaList, "maxCFPInPowLow", UN_SUPPORT_INT_VALUE);

        addExPara(asnPowerInfo.powerPara.exParaList, "zoomFactor", ZOOMFACTOR_100);

        // The tx-side helpers make the same choice but also treat a null warning level as absent.
        setMaxOutPow(asnPowerInfo.powerPara, optical);
        // 写死为可以改变的
        addExPara(asnPowerInfo.powerPara.exParaList, "canmaxOutbeEdit", 1);
        setMinOutPow(asnPowerInfo.powerPara, optical);

        // 写死为可以改变的
        addExPara(asnPowerInfo.powerPara.exParaList, "canminOutbeEdit", 1);
        addExPara(asnPowerInfo.powerPara.exParaList, "pumpMinInPow", optical.getOptTxLowAlarm());
        addExPara(asnPowerInfo.powerPara.exParaList, "pumpMaxInPow", optical.getOptTxHighAlarm());
           
        asnPowerInfo.powerPara.outPower =  optical.getTxPower();
        asnPowerInfo.powerPara.stdOutPower = getBaseInput(optical.getTxUserBaseLine());       

        addExPara(asnPowerInfo.powerPara.exParaList, "maxRefOutPow", UN_SUPPORT_INT_VALUE);
        addExPara(asnPowerInfo.powerPara.exParaList, "minRefOutPow", UN_SUPPORT_INT_VALUE);
    }

    /**
     * Builds a condition from the module's device, chassis, position, slot, sub-slot and
     * parentRelPosition, then asks the device poller for only rxPower and txPower under DEVM. Only
     * the first result is used, and only its non-null values are copied back. An empty result
     * leaves the stored values untouched.
     */
    private void queryPowerFromNE(OpticalInfo optical) throws VMFException {
        int devID =  optical.getDevID();           
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devID);        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);        
        Collection<OpticalInfo> tmpOpticalInfoList = null;        
        OpticalInfo condition = new OpticalInfo();
        condition.setDevID(optical.getDevID());
        condition.setChassisID(optical.getChassisID());
        condition.setPosition(optical.getPosition());
        condition.setSlotID(optical.getSlotID());
        condition.setSubSlotID(optical.getSubSlotID());
        condition.setParentRelPosition(optical.getParentRelPosition());
        
        queryContext.addQueryAttributes(FeatureName.DEVM, condition, Arrays.asList("rxPower","txPower"));
        netconfPoller.query(queryContext);
        tmpOpticalInfoList = queryContext.getQueryResult(OpticalInfo.class);             
        if( null == tmpOpticalInfoList || tmpOpticalInfoList.size() == 0){
            return;
        }
        OpticalInfo tmpOpticalInfo = tmpOpticalInfoList.iterator().next();
        if(null!=tmpOpticalInfo.getRxPower()){
            optical.setRxPower(tmpOpticalInfo.getRxPower());
        }
        if(null!=tmpOpticalInfo.getTxPower()){
            optical.setTxPower(tmpOpticalInfo.getTxPower());
        }
        
    }

    /**
     * Loads every optical module of the requested devices and gives each the entIndex of the port
     * at the same location. Returns null when there are no templates, no ports, or no equipped
     * port among all of them.
     */
    private Collection<OpticalInfo> queryOpticalInfor(Collection<Port> portIndexs, Collection<Integer> devIDs)
            throws VMFException {

        Collection<OpticalInfo> opticals = null;

        if (portIndexs.isEmpty()) {
            LOGGER.error("AsnSetStdPowNewReq: portList is empty!");
            return opticals;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao((Context)null);

        Collection<Port> ports = dao.queryByFields(Port.class, new String[] {"devID"}, portIndexs, false);

        if (CollectionUtils.isEmpty(ports)) {
            LOGGER.info("AsnSetStdPowNewReq: optical port is empty!");
            return opticals;
        }

        // The equipped check spans all ports of all requested devices together. A single equipped
        // port anywhere is enough to let the module query run.
        boolean optEquipped = false;
        Integer optEquippedValue;
        Map<String, Port> portMap = new HashMap<String, Port>();
        for (Port port : ports) {
            // Joins six location fields with "/". For example, device 7, chassis 1, slot 3,
            // sub-slot -1, parentRelPosition 2 and entPosition 5 give "7/1/3/-1/2/5".
            String key = port.getDevID() + "/" + port.getChassisID() + "/" + port.getSlotID() + "/"
                    + port.getSubSlotID() + "/" + port.getParentRelPosition() + "/" + port.getEntPosition();
            portMap.put(key, port);
            optEquippedValue = port.getOpticalIsEquipped();
            if (null != optEquippedValue && OPTICAL_IS_EQUIPPED_TRUE.intValue() == optEquippedValue.intValue()) {
                optEquipped = true;
            }
        }

        if (!optEquipped) {
            LOGGER.info("AsnSetStdPowNewReq: optical port is empty![optEquipped");
            return opticals;
        }

        opticals = dao.queryByNeID(OpticalInfo.class, devIDs, false);
        
        if (CollectionUtils.isEmpty(opticals)) {
            return opticals;
        }
        
        // Modules with no port at the same key keep their entIndex but are still returned.
        // Filtering against the request happens later, in fillAsnStdPow.
        for(OpticalInfo optical:opticals){
            String key = optical.getDevID() + "/" + optical.getChassisID() + "/" + optical.getSlotID() + "/" 
                    + optical.getSubSlotID() + "/"+ optical.getParentRelPosition() + "/" + optical.getEntPosition();
            Port port = portMap.get(key);
            if(null != port){
                optical.setEntIndex(port.getEntIndex());
            }
        }
        // The result holds all modules of the devices, not only those at requested ports.
        return opticals;
    }

    /**
     * Marks the whole response failed with the exception's code. Entries already in portPowerInf
     * stay.
     */
    public void handleError(VMFException e, QAsnGetPortOpticalPowerRsp rsp) {
        rsp.result.isSuccess = false;
        rsp.result.retCode = e.getErrorCode();
    }

    /**
     * 设置光纤配置基线
     * 
     * @param asnPowerInfo
     * @param opticalInfo
     * @throws VMFException 
     */
    void setStdPowValuesIn(QAsnPortOpticalPowerInfo asnPowerInfo, OpticalInfo opticalInfo, Integer fiberID) throws VMFException {
        // On a translation error, two error returns are recorded and the method returns early, so
        // neither the baseline lines nor the "isptnne" pair are added.
        try {
            opticalPowerInfoTranslator(opticalInfo, asnPowerInfo);
        } catch (VMFException e) {
            LOGGER.error("setStdPowValuesIn: exception happen!", e);
            fillErrorList(asnPowerInfo.powerPara.errList, e.getErrorCode());
            return;
        }

        // These assign the same scaled baselines the translator has already set.
        asnPowerInfo.powerPara.stdInPow = getBaseInput(opticalInfo.getRxUserBaseLine());

        asnPowerInfo.powerPara.stdOutPower = getBaseInput(opticalInfo.getTxUserBaseLine());

        // The "isptnne" = "1" pair is appended after all translator parameters, and only on the
        // single-port route.
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = "isptnne".getBytes(StandardCharsets.UTF_8);
        nameAndValue.value = "1".getBytes(StandardCharsets.UTF_8);
        asnPowerInfo.powerPara.exParaList.add(nameAndValue);
    }

    /**
     * Uses the rx high warning unless it is 0, in which case the high alarm is used. For example,
     * a warning of 0 with an alarm of -1500 gives maxInPower -1500.
     */
    private void setMaxInPow(QAsnOpticalPowerParaInfo asnPowerInfo, OpticalInfo optical) {
        if (0 == optical.getOptRxHighWarn()) {
            asnPowerInfo.maxInPower = optical.getOptRxHighAlarm();
        } else {
            asnPowerInfo.maxInPower = optical.getOptRxHighWarn();
        }
    }

    /**
     * Same choice on the tx side, with a null warning treated like 0.
     */
    private void setMaxOutPow(QAsnOpticalPowerParaInfo asnPowerInfo, OpticalInfo optical) {
        if (null == optical.getOptTxHighWarn() || 0 == optical.getOptTxHighWarn()) {
            asnPowerInfo.maxOutPower = optical.getOptTxHighAlarm();
        } else {
            asnPowerInfo.maxOutPower = optical.getOptTxHighWarn();
        }
    }

    /**
     * Uses the rx low warning unless it is 0, in which case the low alarm is used.
     */
    private void setMinInPow(QAsnOpticalPowerParaInfo asnPowerInfo, OpticalInfo optical) {
        if (0 == optical.getOptRxLowWarn()) {
            asnPowerInfo.minInPower = optical.getOptRxLowAlarm();
        } else {
            asnPowerInfo.minInPower = optical.getOptRxLowWarn();
        }
    }

    /**
     * Uses the tx low warning unless it is null or 0, in which case the low alarm is used.
     */
    private void setMinOutPow(QAsnOpticalPowerParaInfo asnPowerInfo, OpticalInfo optical) {
        if (null == optical.getOptTxLowWarn() || 0 == optical.getOptTxLowWarn()) {
            asnPowerInfo.minOutPower = optical.getOptTxLowAlarm();
        } else {
            asnPowerInfo.minOutPower = optical.getOptTxLowWarn();
        }
    }

    /**
     * Builds the path index for a whole-device entry. shelfID comes from the chassis, portID is
     * combined from parentRelPosition and the port's split ID, and pathID is -1.
     */
    private void setStdPowIndex(QAsnPathIndex asnPowPortInfo, OpticalInfo optical, Port port) throws VMFException {
        asnPowPortInfo.neID = optical.getDevID();
        asnPowPortInfo.shelfID = BigInteger.valueOf(optical.getChassisID());
        asnPowPortInfo.portID = EntityInfoUtil.getInstance().getBigPortID(optical.getParentRelPosition(),
                port.getSplitID());
        asnPowPortInfo.subSlotID = optical.getSubSlotID();
        asnPowPortInfo.slotID = optical.getSlotID();
        asnPowPortInfo.pathID = BigInteger.valueOf(INVALID_INT);
    }

    /**
     * Appends six pairs under the given prefix. For example, "stdInPowTime.year", ".month" and
     * ".day" get "65535", and ".hour", ".minute" and ".second" get "255".
     */
    private void setStdPowTime(QAsnOpticalPowerParaInfo powerPara, String strPataName) {
        QAsnNameAndValueString asnYear = new QAsnNameAndValueString();
        asnYear.name = (strPataName + ".year").getBytes(StandardCharsets.UTF_8);
        asnYear.value = String.valueOf(UN_SUPPORT_INT_VALUE).getBytes(StandardCharsets.UTF_8);
        powerPara.exParaList.add(asnYear);

        QAsnNameAndValueString asnMonth = new QAsnNameAndValueString();
        asnMonth.name = (strPataName + ".month").getBytes(StandardCharsets.UTF_8);
        asnMonth.value = String.valueOf(UN_SUPPORT_INT_VALUE).getBytes(StandardCharsets.UTF_8);
        powerPara.exParaList.add(asnMonth);

        QAsnNameAndValueString asnDay = new QAsnNameAndValueString();
        asnDay.name = (strPataName + ".day").getBytes(StandardCharsets.UTF_8);
        asnDay.value = String.valueOf(UN_SUPPORT_INT_VALUE).getBytes(StandardCharsets.UTF_8);
        powerPara.exParaList.add(asnDay);

        QAsnNameAndValueString asnHour = new QAsnNameAndValueString();
        asnHour.name = (strPataName + ".hour").getBytes(StandardCharsets.UTF_8);
        asnHour.value = String.valueOf(NOT_SUPPORT_TIME).getBytes(StandardCharsets.UTF_8);
        powerPara.exParaList.add(asnHour);

        QAsnNameAndValueString asnMinute = new QAsnNameAndValueString();
        asnMinute.name = (strPataName + ".minute").getBytes(StandardCharsets.UTF_8);
        asnMinute.value = String.valueOf(NOT_SUPPORT_TIME).getBytes(StandardCharsets.UTF_8);
        powerPara.exParaList.add(asnMinute);

        QAsnNameAndValueString asnSecond = new QAsnNameAndValueString();
        asnSecond.name = (strPataName + ".second").getBytes(StandardCharsets.UTF_8);
        asnSecond.value = String.valueOf(NOT_SUPPORT_TIME).getBytes(StandardCharsets.UTF_8);
        powerPara.exParaList.add(asnSecond);
    }

    /**
     * Both name and value are UTF-8 bytes, and the value is the decimal text of the integer, so
     * 100 becomes "100".
     */
    private void addExPara(QAsnNVSList exParaList, String strPataName, int iVaule) {
        QAsnNameAndValueString asnPair = new QAsnNameAndValueString();
        asnPair.name = strPataName.getBytes(StandardCharsets.UTF_8);
        asnPair.value = String.valueOf(iVaule).getBytes(StandardCharsets.UTF_8);
        exParaList.add(asnPair);
    }

    /**
     * Converts a decimal baseline string to hundredths, so "-3.25" becomes -325. intValue drops
     * any further digits toward zero, so "1.239" gives 123. Null input, or text that throws
     * NumberFormatException, returns 2147483646.
     */
    private int getBaseInput(String strInputValue) {
        if (null == strInputValue) {
            return UNKNOWN_INT_VALUE;
        }
        try {
            return new BigDecimal(strInputValue).movePointRight(MOVE_BIT_2).intValue();
        } catch (NumberFormatException e) {
            LOGGER.error("getBaseInputException!", e);
            return UNKNOWN_INT_VALUE;
        }
    }

    /**
     * Appends two failed returns, one for input and one for output power, both carrying errcode.
     */
    private void fillErrorList(QAsnBulkReturn errlst, int errcode) {
        QAsnOneReturn inputReturn = new QAsnOneReturn();
        inputReturn.id = INPUT_POWVER_ID;
        inputReturn.ret.isSuccess = false;
        inputReturn.ret.retCode = errcode;

        errlst.add(inputReturn);

        QAsnOneReturn outputReturn = new QAsnOneReturn();
        outputReturn.id = OUTPUT_POWVER_ID;
        outputReturn.ret.isSuccess = false;
        outputReturn.ret.retCode = errcode;

        errlst.add(outputReturn);
    }
}
