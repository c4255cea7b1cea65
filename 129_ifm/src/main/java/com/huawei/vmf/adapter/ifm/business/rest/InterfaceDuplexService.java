/*
 * Converts REST requests for Ethernet port duplex, speed and work mode into EthernetPort change
 * records, and converts stored ports back into the REST form. In setIfmDuplex, each NE's ports are
 * resolved in two lookups: first to Interface objects by devID and FDN, then to stored
 * EthernetPort objects by devID and position. Only the fields that differ from the stored values
 * are recorded, then the jobs are deployed and per-object errors are turned into result entries.
 * Two instance fields carry state through one set call: interfaceQueryFailed is reset at its start
 * and raised by getInterfaces, and mapPosition2Fdn is filled during decoding and read when errors
 * are mapped, so decoding must run before deploy. queryIfmDuplex runs the same two lookups and
 * then encodes the stored numeric codes back into the REST enums.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.model.rest.NeIfmDuplex;
import com.huawei.vmf.adapter.ifm.model.rest.NeIfmDuplexConfigResult;
import com.huawei.vmf.adapter.ifm.model.rest.NeIfmDuplexConfigResults;
import com.huawei.vmf.adapter.ifm.model.rest.NeIfmDuplexs;
import com.huawei.vmf.adapter.ifm.model.rest.NesIfmDuplexs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds per-call state in mapPosition2Fdn and interfaceQueryFailed, so a set call relies on those
 * fields not being changed by another call on the same instance while it runs.
 */
public class InterfaceDuplexService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceDuplexService.class);

    private static final long serialVersionUID = -6074598716120033986L;

    /**
     * REST speed to stored speed code. decodeDuplexSpeed uses a direct get, which yields null for
     * an absent or unmapped speed. encodeDuplexSpeed scans the entries in reverse to find the enum
     * for a stored code.
     */
    private static final Map<NeIfmDuplex.SpeedEnum, Integer> DUPLEX_SPEED = new HashMap<NeIfmDuplex.SpeedEnum, Integer>() {
        private static final long serialVersionUID = 437959703789415952L;

        {
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_10M, EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_100M, EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_155M, EthernetPort.SPEED_ENUM.SPEED_ENUM_155_M);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_622M, EthernetPort.SPEED_ENUM.SPEED_ENUM_622_M);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_1000M, EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_2500M, EthernetPort.SPEED_ENUM.SPEED_ENUM_2500_M);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_10G, EthernetPort.SPEED_ENUM.SPEED_ENUM_10_G);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_40G, EthernetPort.SPEED_ENUM.SPEED_ENUM_40_G);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_100G, EthernetPort.SPEED_ENUM.SPEED_ENUM_100_G);
            put(NeIfmDuplex.SpeedEnum.SPEED_ENUM_AUTO, EthernetPort.SPEED_ENUM.AUTO);
        }
    };

    /**
     * REST work mode to stored work mode code; there are only full-duplex and auto entries. A REST
     * value missing here decodes to -1, and a stored code missing here encodes to null.
     */
    private static final Map<NeIfmDuplex.WorkModeEnum, Integer> WORK_MODE = new HashMap<NeIfmDuplex.WorkModeEnum, Integer>() {
        private static final long serialVersionUID = -7012973345456583317L;

        {
            put(NeIfmDuplex.WorkModeEnum.AUTO, EthernetPort.WORK_MODE_ENUM.AUTO);
            put(NeIfmDuplex.WorkModeEnum.FULL10G, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_GFULL);
            put(NeIfmDuplex.WorkModeEnum.FULL10M, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_MFULL);
            put(NeIfmDuplex.WorkModeEnum.FULL40G, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_40_GFULL);
            put(NeIfmDuplex.WorkModeEnum.FULL50G, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_50_GFULL);
            put(NeIfmDuplex.WorkModeEnum.FULL100G, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100_GFULL);
            put(NeIfmDuplex.WorkModeEnum.FULL100M, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100MFULL);
            put(NeIfmDuplex.WorkModeEnum.FULL200G, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_200_GFULL);
            put(NeIfmDuplex.WorkModeEnum.FULL1000M, EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_1000MFULL);
        }
    };

    /**
     * Keyed by the new EthernetPort objects built while decoding, and looked up later with the
     * VmfMO keys from the deploy error map. Matches therefore depend on EthernetPort equality. The
     * value is null when the request FDN matched no Interface.
     */
    Map<EthernetPort, String> mapPosition2Fdn = new HashMap<>();

    /**
     * When raised, setIfmDuplex reports the failure code even if deploy itself succeeded.
     */
    private boolean interfaceQueryFailed = false;

    /**
     * Queues one deploy job per NE: that NE's port changes go into a NestingContext marked as a
     * MODIFY of EthernetPort under DEVM. Nothing is sent here; the jobs run when the caller
     * invokes deploy().
     */
    private void decodeEthPorts(NesIfmDuplexs nesIfmDuplexs, IMOService deployservice) {
        for (NeIfmDuplexs i : nesIfmDuplexs.getNesIfmDuplex()) {
            NestingContext context = new NestingContext((int) i.getNeid(), true);

            IMOChangeRecord<EthernetPort> recorder = context.addChangeRecord(EthernetPort.class);

            decodeEthPortDuplex(i, recorder);

            context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
            context.addFeatureMoType(FeatureName.DEVM, EthernetPort.class);

            deployservice.addDeployJob(context);
        }
    }

    /**
     * When the Interface query fails or matches nothing, this returns with no records, yet the
     * caller still queues that NE's context. Ports whose FDN matched no Interface keep a null
     * position. Such a port finds no stored counterpart, so every field it carries is recorded as
     * changed.
     */
    private void decodeEthPortDuplex(NeIfmDuplexs neIfmDuplexs, IMOChangeRecord<EthernetPort> recorder) {
        Map<String, Interface> mapFdn2Interface = queryInterfaceMoByFdn(neIfmDuplexs);
        if (null == mapFdn2Interface) {
            return;
        }
        Map<String, EthernetPort> mapFdn2EthPortDb = queryEthPortByInterface(mapFdn2Interface);
        // Each port gets a fresh object holding only devID, position and the changed fields, so a
        // modify record never carries stale stored values.
        for (NeIfmDuplex it : neIfmDuplexs.getPort()) {
            EthernetPort ethernetPort = new EthernetPort();
            ethernetPort.setDevID((int) neIfmDuplexs.getNeid());
            Interface ifm = mapFdn2Interface.get(it.getFdn());
            if (null != ifm) {
                ethernetPort.setPosition(ifm.getIfPosition());
            }
            // Work mode and duplex each call addModify on the same object, each with its own field
            // list.
            decondeWorkMode(it, mapFdn2EthPortDb, ethernetPort, recorder);
            decodeDuplex(it, mapFdn2EthPortDb, ethernetPort, recorder);

            // Remembers the FDN for this object so that a deploy error against it can be reported
            // with the caller's FDN.
            mapPosition2Fdn.put(ethernetPort, ifm != null ? ifm.getFdn() : null);
        }
    }

    /**
     * The result is keyed by position, not by FDN, matching the position set on each new
     * EthernetPort in decodeEthPortDuplex. If two stored ports share a position, the last one
     * wins.
     */
    private Map<String, EthernetPort> queryEthPortByInterface(Map<String, Interface> mapFdn2Interface) {
        Collection<Interface> interfaces = new HashSet<>(mapFdn2Interface.size());
        for (Map.Entry<String, Interface> item : mapFdn2Interface.entrySet()) {
            interfaces.add(item.getValue());
        }
        Collection<EthernetPort> ethernetPortsDB = queryEthportMoByPosion(interfaces);
        Map<String, EthernetPort> ethernetPortMapDB = new HashMap<>(ethernetPortsDB.size());
        for (EthernetPort ethernetPort : ethernetPortsDB) {
            ethernetPortMapDB.put(ethernetPort.getPosition(), ethernetPort);
        }
        return ethernetPortMapDB;
    }

    /**
     * Skipped when the request has no work mode or the mapped code equals the stored one. An
     * unmapped mode is recorded as -1.
     */
    private void decondeWorkMode(NeIfmDuplex input, Map<String, EthernetPort> mapFdn2EthPortDB,
                                        EthernetPort ethernetPort, IMOChangeRecord<EthernetPort> recorder) {
        if (null == input.getWorkMode()) {
            return;
        }
        EthernetPort ethernetPortDB = mapFdn2EthPortDB.get(ethernetPort.getPosition());
        int workMode = convertWorkMode(input.getWorkMode());
        // Comparing through Integer.valueOf(...).equals tolerates a null stored work mode, which
        // counts as different and gets recorded.
        if ((null != ethernetPortDB) && Integer.valueOf(workMode).equals(ethernetPortDB.getWorkMode())) {
            LOGGER.info("decondeWorkMode workMode is same to db : workMode = {}", workMode);
            return;
        }
        ethernetPort.setWorkMode(workMode);
        recorder.addModify(ethernetPort, Collections.singleton("workMode"));
    }

    private int convertWorkMode(NeIfmDuplex.WorkModeEnum workMode) {
        if (null != WORK_MODE.get(workMode)) {
            return WORK_MODE.get(workMode);
        }
        return -1;
    }

    /**
     * Speed and negotiation are only decoded when duplex is present, so a request that sets speed
     * without duplex changes neither. The duplex field is dropped when it is unchanged, but speed
     * and negotiation are always listed, so the field list is never empty.
     */
    protected void decodeDuplex(NeIfmDuplex input, Map<String, EthernetPort> mapFdn2EthPortDB,
                                   EthernetPort ethernetPort, IMOChangeRecord<EthernetPort> recorder) {
        if (null == input.getDuplex()) {
            return;
        }
        List<String> lstFiled = new ArrayList<>();
        EthernetPort ethernetPortDB = mapFdn2EthPortDB.get(ethernetPort.getPosition());
        decodeDuplexEx(input, ethernetPortDB, ethernetPort, lstFiled);
        decodeDuplexSpeed(input, ethernetPortDB, ethernetPort, lstFiled);
        decodeNegotiation(input, ethernetPortDB, ethernetPort, lstFiled);
        recorder.addModify(ethernetPort, lstFiled);
    }

    private void decodeDuplexEx(NeIfmDuplex input, EthernetPort ethernetPortDB, EthernetPort ethernetPort,
                                List<String> lstFiled) {
        // Works from the enum's name: AUTO, FULL and HALF map to stored codes, and any other name,
        // such as INVALID, becomes -1.
        int duplex = convertDuplex(input.getDuplex().toString());
        if (null != ethernetPortDB && Integer.valueOf(duplex).equals(ethernetPortDB.getDuplex())) {
            LOGGER.info("decondeWorkMode duplex is same to db : duplex = {}", duplex);
            return;
        }
        lstFiled.add("duplex");
        ethernetPort.setDuplex(duplex);
    }

    private void decodeDuplexSpeed(NeIfmDuplex input, EthernetPort ethernetPortDB, EthernetPort ethernetPort,
                                   List<String> lstFiled) {
        // The stored value is not compared here. An absent or unmapped speed is written as null
        // and still listed as modified.
        Integer duplexSpeed = DUPLEX_SPEED.get(input.getSpeed());
        ethernetPort.setSpeed(duplexSpeed);
        lstFiled.add("speed");
    }

    /**
     * Receives only an enum's toString from decodeDuplexEx, so a null argument, which would make
     * the switch throw, does not arrive from there.
     */
    public int convertDuplex(String duplex) {
        switch (duplex) {
        case "AUTO":
            return EthernetPort.DUPLEX_ENUM.AUTO;
        case "FULL":
            return EthernetPort.DUPLEX_ENUM.FULL;
        case "HALF":
            return EthernetPort.DUPLEX_ENUM.HALF;
        default:
            return -1;
        }
    }

    private void decodeNegotiation(NeIfmDuplex input, EthernetPort ethernetPortDB, EthernetPort ethernetPortNew,
                                   List<String> lstFiled) {
        Integer negotiation = convertNegotiation(input.getDuplex());
        ethernetPortNew.setNegotiation(negotiation);
        lstFiled.add("negotiation");
    }

    /**
     * Negotiation follows duplex: AUTO gives ENABLED, and FULL, HALF or INVALID give DISABLED. For
     * example, duplex FULL with speed 1000M records negotiation DISABLED.
     */
    private Integer convertNegotiation(NeIfmDuplex.DuplexEnum duplex) {
        if (duplex == NeIfmDuplex.DuplexEnum.AUTO) {
            return EthernetPort.NEGOTIATION_ENUM.ENABLED;
        }
        return EthernetPort.NEGOTIATION_ENUM.DISABLED;
    }

    /**
     * Read path: looks up Interfaces by FDN and the matching stored ports by position, then
     * encodes them back into REST form.
     */
    public NesIfmDuplexs queryIfmDuplex(NesIfmDuplexs nesIfmDuplexs) {
        return encodeEthPorts(nesIfmDuplexs);
    }

    /**
     * Every path starts from result 0, set inside setError. The result becomes the failure code if
     * a per-object error entry was added, if deploy threw, or if an Interface query failed.
     */
    public NeIfmDuplexConfigResults setIfmDuplex(NesIfmDuplexs nesIfmDuplexs) {
        IMOService deployservice = new DefaultMOService();
        interfaceQueryFailed = false;

        decodeEthPorts(nesIfmDuplexs, deployservice);

        NeIfmDuplexConfigResults neIfmDuplexConfigResults = new NeIfmDuplexConfigResults();
        try {
            deployservice.deploy();
        } catch (VMFException e) {
            // Errors are collected even when deploy throws, so a partial failure still lists its
            // objects. The failure code is set afterwards because setError resets the result to 0.
            setError(deployservice, neIfmDuplexConfigResults);
            neIfmDuplexConfigResults.setResult(1107499878);
            LOGGER.error("Error message->Fail to set EthernetPort mo. VMFException: ", e);
            return neIfmDuplexConfigResults;
        }
        setError(deployservice, neIfmDuplexConfigResults);
        if (interfaceQueryFailed) {
            neIfmDuplexConfigResults.setResult(1107499878);
        }
        return neIfmDuplexConfigResults;
    }

    /**
     * Returns null rather than an empty map when the query failed or found nothing;
     * decodeEthPortDuplex treats null as "skip this NE". Duplicate FDNs keep the last Interface.
     */
    public Map<String, Interface> queryInterfaceMoByFdn(NeIfmDuplexs neIfmDuplexs) {
        Collection<Interface> mos = getInterfaces(neIfmDuplexs);
        if (!CollectionUtils.isEmpty(mos)) {
            Map<String, Interface> mapFdn2Interface = new HashMap<String, Interface>(mos.size());
            for (Interface ifm : mos) {
                mapFdn2Interface.put(ifm.getFdn(), ifm);
            }
            return mapFdn2Interface;
        }
        return null;
    }

    /**
     * Builds one probe Interface per requested port, carrying only devID and FDN, and queries
     * stored Interfaces matching those two fields. On a DAO failure it returns null and raises
     * interfaceQueryFailed, which only setIfmDuplex reads.
     */
    protected Collection<Interface> getInterfaces(NeIfmDuplexs neIfmDuplexs) {
        Integer neid = (int) neIfmDuplexs.getNeid();

        List<Interface> interfaces = new ArrayList<Interface>(neIfmDuplexs.getPort().size());
        for (NeIfmDuplex ietm : neIfmDuplexs.getPort()) {
            Interface anInterface = new Interface();
            anInterface.setDevID(neid);
            anInterface.setFdn(ietm.getFdn());
            interfaces.add(anInterface);
        }
        Collection<Interface> mos = null;
        IDao dao;
        String[] fieldNames = new String[] {"devID", "fdn"};
        try {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            mos = dao.queryByFields(Interface.class, fieldNames, interfaces, false);
        } catch (VMFException e) {
            interfaceQueryFailed = true;
            LOGGER.error("query interfaces mo info error. VMFException: ", e);
        }
        return mos;
    }

    /**
     * Same probe pattern as getInterfaces, matching on devID and position. A failure is logged and
     * returns null without raising interfaceQueryFailed.
     */
    public Collection<EthernetPort> queryEthportMoByPosion(Collection<Interface> interfaces) {
        List<EthernetPort> ethernetPorts = new ArrayList<EthernetPort>(interfaces.size());
        for (Interface ifm : interfaces) {
            EthernetPort ethernetPort = new EthernetPort();
            ethernetPort.setDevID(ifm.getDevID());
            ethernetPort.setPosition(ifm.getIfPosition());
            ethernetPorts.add(ethernetPort);
        }

        Collection<EthernetPort> mos = null;
        IDao dao;
        String[] fieldNames = new String[] {"devID", "position"};
        try {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            mos = dao.queryByFields(EthernetPort.class, fieldNames, ethernetPorts, false);
        } catch (VMFException e) {
            LOGGER.error("query interfaces mo info error. VMFException: ", e);
        }
        return mos;
    }

    protected void setError(IMOService deployservice, NeIfmDuplexConfigResults neIfmDuplexConfigResults) {
        // result set to success at default.
        neIfmDuplexConfigResults.setResult(0);

        // getError turns an empty map into null, so only a non-empty map reaches setDeviceError.
        Map<VmfMO, ErrorInfo> moErrorInfoMap = getError(deployservice);
        if (null == moErrorInfoMap) {
            return;
        }
        setDeviceError(moErrorInfoMap, neIfmDuplexConfigResults);
    }

    protected Map<VmfMO, ErrorInfo> getError(IMOService deployservice) {
        Map<VmfMO, ErrorInfo> errMap = deployservice.getAllErrorInfos();
        if (null == errMap || errMap.isEmpty()) {
            return null;
        }
        return errMap;
    }

    /**
     * Entries whose error code is 0 are skipped. If any entry was added, the overall result
     * becomes the failure code.
     */
    protected void setDeviceError(Map<VmfMO, ErrorInfo> moErrorInfoMap,
                                  NeIfmDuplexConfigResults neIfmDuplexConfigResults) {
        for (Map.Entry<VmfMO, ErrorInfo> entry : moErrorInfoMap.entrySet()) {
            if (0 == entry.getValue().getErrorCode()) {
                continue;
            }
            setError2DuplexConfigResult(neIfmDuplexConfigResults, entry);
        }
        if (!CollectionUtils.isEmpty(neIfmDuplexConfigResults.getConfigresults())) {
            neIfmDuplexConfigResults.setResult(1107499878);
        }
    }

    /**
     * A null or empty message becomes an empty string; otherwise the text is round-tripped through
     * UTF-8 bytes. The FDN is left unset when the failing object has no entry in mapPosition2Fdn.
     */
    protected void setError2DuplexConfigResult(NeIfmDuplexConfigResults neIfmDuplexConfigResults,
                                               Map.Entry<VmfMO, ErrorInfo> entry) {
        byte[] errMsg = new byte[0];
        if (null != entry.getValue().getErrorMessage() && !entry.getValue().getErrorMessage().isEmpty()) {
            errMsg = entry.getValue().getErrorMessage().getBytes(StandardCharsets.UTF_8);
        }

        NeIfmDuplexConfigResult neIfmDuplexConfigResult = new NeIfmDuplexConfigResult();
        neIfmDuplexConfigResult.setNeid(entry.getKey().getDevID());

        if (null != mapPosition2Fdn.get(entry.getKey())) {
            neIfmDuplexConfigResult.setFdn(mapPosition2Fdn.get(entry.getKey()));
        }

        neIfmDuplexConfigResult.setResult(entry.getValue().getErrorCode());
        neIfmDuplexConfigResult.setErrorMessage(new String(errMsg, StandardCharsets.UTF_8));
        neIfmDuplexConfigResults.getConfigresults().add(neIfmDuplexConfigResult);
    }

    /**
     * Reverse of WORK_MODE by linear scan. The codes in that map are distinct, so at most one key
     * matches; null is returned when none does.
     */
    private NeIfmDuplex.WorkModeEnum convertWorkMode(int duplex) {
        for (Map.Entry<NeIfmDuplex.WorkModeEnum, Integer> it : WORK_MODE.entrySet()) {
            if (it.getValue() == duplex) {
                return it.getKey();
            }
        }
        return null;
    }

    /**
     * Yields one output element per input NE. That element is null when the NE's Interface or port
     * query fails, and the null is still added to the list.
     */
    protected NesIfmDuplexs encodeEthPorts(NesIfmDuplexs inputIfmDuplexs) {
        if (null == inputIfmDuplexs) {
            return null;
        }
        NesIfmDuplexs outIfmDuplex = new NesIfmDuplexs();

        for (NeIfmDuplexs ietm : inputIfmDuplexs.getNesIfmDuplex()) {
            NeIfmDuplexs ifmDuplexs = encodeEthPortDuplex(ietm);
            outIfmDuplex.getNesIfmDuplex().add(ifmDuplexs);
        }
        return outIfmDuplex;
    }

    /**
     * Stored ports carry a position but no FDN, so the position-to-Interface map links each one
     * back to the caller's FDN. The neid is copied from each port, and since every probe uses the
     * same devID the value is the same each time.
     */
    private NeIfmDuplexs encodeEthPortDuplex(NeIfmDuplexs inputIfmDuplex) {
        Collection<Interface> interfaces = getInterfaces(inputIfmDuplex);
        if (null == interfaces) {
            return null;
        }

        Map<String, Interface> mapPosion2Interface = new HashMap<String, Interface>(interfaces.size());
        if (!CollectionUtils.isEmpty(interfaces)) {
            for (Interface ifm : interfaces) {
                mapPosion2Interface.put(ifm.getIfPosition(), ifm);
            }
        }

        Collection<EthernetPort> ethernetPorts = queryEthportMoByPosion(interfaces);
        if (null == ethernetPorts) {
            return null;
        }
        NeIfmDuplexs outputs = new NeIfmDuplexs();
        for (EthernetPort item : ethernetPorts) {
            outputs.setNeid(item.getDevID());
            NeIfmDuplex output = new NeIfmDuplex();
            encondeWorkMode(item, output);
            encodeDuplex(item, output);
            encodeDuplexSpeed(item, output);
            Interface ifm = mapPosion2Interface.get(item.getPosition());
            output.setFdn(ifm.getFdn());
            outputs.getPort().add(output);
        }
        return outputs;
    }

    private void encondeWorkMode(EthernetPort ethernetPort, NeIfmDuplex output) {
        if (null == ethernetPort.getWorkMode()) {
            return;
        }
        output.setWorkMode(convertWorkMode(ethernetPort.getWorkMode().intValue()));
    }

    /**
     * A null or unrecognized stored duplex code encodes as INVALID.
     */
    public void encodeDuplex(EthernetPort mo, NeIfmDuplex output) {
        if (EthernetPort.DUPLEX_ENUM.AUTO.equals(mo.getDuplex())) {
            output.setDuplex(NeIfmDuplex.DuplexEnum.AUTO);
        } else if (EthernetPort.DUPLEX_ENUM.FULL.equals(mo.getDuplex())) {
            output.setDuplex(NeIfmDuplex.DuplexEnum.FULL);
        } else if (EthernetPort.DUPLEX_ENUM.HALF.equals(mo.getDuplex())) {
            output.setDuplex(NeIfmDuplex.DuplexEnum.HALF);
        } else {
            output.setDuplex(NeIfmDuplex.DuplexEnum.INVALID);
        }
    }

    /**
     * When no entry matches the stored speed, including null, the output speed is left unset.
     */
    public void encodeDuplexSpeed(EthernetPort mo, NeIfmDuplex output) {
        for (Map.Entry<NeIfmDuplex.SpeedEnum, Integer> it : DUPLEX_SPEED.entrySet()) {
            if (it.getValue().equals(mo.getSpeed())) {
                output.setSpeed(it.getKey());
                return;
            }
        }
    }
}
