/*
 * Serves REST requests on a device's network interfaces: creating an interface with optional trunk
 * and VLAN sub-interface data, changing interface properties, admin status and Ethernet port
 * settings, querying interfaces, and adding IPv4/IPv6 addresses. Each write builds a
 * NestingContext or Context of change records and hands it to a DefaultMOService or a composite
 * service to deploy. Per-object ErrorInfo is then folded into a ResponseModel, where error code 0
 * means success. Modifications compare request values with the database copy by reflection, so
 * most properties are recorded only when they differ. After a clean deploy, changes are published
 * through MOChangePublisher, and ports whose speed or negotiation changed are polled again and
 * merged into the database.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.business.task.InterfaceIpAddressCompositeService;
import com.huawei.vmf.adapter.ifm.common.IDMappingOperator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.model.rest.EthPortBody;
import com.huawei.vmf.adapter.ifm.model.rest.EthPortInfo;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceAdminStatus;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceBody;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceInfo;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceIpAddressConfigReq;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceQueryCondition;
import com.huawei.vmf.adapter.ifm.model.rest.IpV4AddressReq;
import com.huawei.vmf.adapter.ifm.model.rest.IpV6AddressReq;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;
import com.huawei.vmf.adapter.ifm.model.rest.TrunkMemberIfInfo;
import com.huawei.vmf.common.util.JsonUtil;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Interface restful service.
 */
public class InterfaceService {
    /**
     * Shared by all methods for error and progress logging; the class has no other mutable state.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    /**
     * Divisor between request bandwidth strings and the stored ifBandwidth. For example, a request
     * of 10000000 is stored as 10, and decodeInterfaceInfo turns a stored 10 back into "10000000".
     */
    private static final int M_BIT = 1000000;

    /**
     * Joins device ID and interface name in the per-interface message that encodeError builds.
     */
    private static final String SEPARATOR = "_";

    /**
     * A requested speed equal to this, ignoring case, is sent in this lowercase form; for example,
     * "AUTO" becomes "auto".
     */
    private static final String AUTO = "auto";

    /**
     * A statistic-enable value that dealSubIfStaticEnable maps to SUBIF_STATIC_DISABLE when the
     * interface is a sub-interface.
     */
    private static final int MAINIF_STATIC_DISABLE = 2;

    /**
     * Sub-interface statistic-enable value kept as enabled; on modify, any other requested value
     * is compared as SUBIF_STATIC_DISABLE.
     */
    private static final int SUBIF_STATIC_ENABLE = 1;

    private static final int SUBIF_STATIC_DISABLE = 0;

    /**
     * Used by generateInterface to compute the FDN of a new interface from the device and name
     * fields already set on it.
     */
    private final InterfaceFdnParser interfacefdnparser = new InterfaceFdnParser();

    /**
     * Create interface
     *
     * @param req InterfaceInfo
     * @return ResponseModel
     */
    public ResponseModel createInterface(InterfaceInfo req) {
        // The MO and its FDN are built first, so the existence check, the deploy and the ID
        // mapping all use the same key.
        Interface ifm = new Interface();
        generateInterface(req, ifm);

        // an interface that already exists fails the request
        if (InterfaceRestService.interfaceIsExist(ifm)) {
            LOGGER.error("Interface {} exists.", ifm.getFdn());
            return new ResponseModel(1107499878, "Interface {} exists, please check it.",
                    ifm.getIfName());
        }

        // The context is bound to the request's device; every record added below goes out in the
        // single deploy job that deployConfig creates.
        NestingContext context = new NestingContext(req.getDevId(), true);
        context.addProperty(EOperationType.class.getName(), EOperationType.CREATE);
        context.addFeatureMoType(FeatureName.IFM, Interface.class);
        // The interface create is the primary change; trunk and sub-interface records are added to
        // the same context afterwards.
        context.addChangeRecord(Interface.class).addCreate(ifm);

        // An empty TrunkIf is created even for non-trunk names so it can be attached below for
        // error lookup; it is filled and recorded only when the name starts with Eth-Trunk.
        TrunkIf trunkIf = new TrunkIf();
        if (req.getIfName() != null && req.getIfName().startsWith("Eth-Trunk")) {
            generateTrunkIfRecord(req, trunkIf, context);
        }

        // The clone, not ifm, receives the trunk and sub-interface key-ref MOs, which encodeErrors
        // uses to look up each MO's deploy error.
        Interface encodeErrIfm = (Interface) ifm.clone();
        encodeErrIfm.addKeyRefMo(trunkIf);
        generateVlanRecord(req, encodeErrIfm, context);
        // A thrown deploy error or a non-zero error on the interface, trunk or sub-interface makes
        // the code non-zero and stops the steps below.
        ResponseModel responseModel = deployConfig(context, encodeErrIfm);
        if (responseModel.getErrorCode() == 0) {
            // The ID mapping is registered only after a clean deploy, and it can still fail with
            // its own error code.
            responseModel = registerIdMapping(ifm.getFdn(), req.getIfId());
        }

        if (responseModel.getErrorCode() == 0) {
            // Changes are published only when both the deploy and the ID mapping succeeded.
            MOChangePublisher.getInstance().notifyChanges(context);
        }
        LOGGER.info("ResponseModel is {}", JsonUtil.toJson(responseModel));

        return responseModel;
    }

    private void generateVlanRecord(InterfaceInfo req, Interface ifm, NestingContext context) {
        // A sub-interface record is built only for names that are not main interfaces and only
        // when a VLAN ID is given. For example, a sub-interface request with vlanId 100 produces
        // an EthSubIf of the same name with VLAN flow type and vid 100.
        if (!InterfaceUtil.isMainInterface(ifm.getIfName()) && req.getVlanId() != null) {
            EthSubIf ethSubIf = new EthSubIf();
            ethSubIf.setDevID(ifm.getDevID());
            ethSubIf.setIfName(ifm.getIfName());
            ethSubIf.setFlowType(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE);
            ethSubIf.setVlanTypeVid(req.getVlanId());
            ifm.addKeyRefMo(ethSubIf);
            // The sub-interface is recorded both as a device change and as a DB change, and the
            // ETHERNET feature is registered so the deploy covers it.
            context.addFeatureMoType(FeatureName.ETHERNET, EthSubIf.class);
            context.addChangeRecord(EthSubIf.class).addCreate(ethSubIf);
            context.addDBChangeRecord(EthSubIf.class).addCreate(ethSubIf);
        } else {
            LOGGER.info("Do not config ethsubif vlan.");
        }
    }

    /**
     * Update inteface
     *
     * @param info InterfaceInfo
     * @return ResponseModel
     */
    public ResponseModel modifyInterface(InterfaceInfo info) {
        // The model starts as success and is filled in by the helpers. When the interface is not
        // in the database, this untouched model is returned and nothing is deployed.
        ResponseModel model = new ResponseModel(0, StringUtils.EMPTY);
        // The FDN type string selects the parser that getUniResIDParser uses.
        String type = FDNUtil.getFdnType(info.getIfFdn());

        Interface ifm = new Interface();
        // Fills ifm's device, VR and name from the FDN. A null parser or a non-zero code means the
        // FDN was null or of a type the parser chain does not handle.
        UniResIDParser parser = getUniResIDParser(info.getIfFdn(), model, ifm, type);
        if (parser == null || model.getErrorCode() != 0) {
            return model;
        }
        // If the parser left the name empty, the name from the request is used instead.
        if (StringUtils.isEmpty(ifm.getIfName())) {
            ifm.setIfName(info.getIfName());
        }

        Interface ifmInDb = null;
        try {
            // The stored interface with the same key is the baseline for every property comparison
            // that doInterfaceInfo makes.
            Collection<Interface> ifmsInDb = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey(Interface.class, Collections.singletonList(ifm), true);
            if (!(ifmsInDb == null || ifmsInDb.isEmpty())) {
                ifmInDb = ifmsInDb.iterator().next();
            } else {
                return model;
            }
        } catch (VMFException e) {
            // After a query failure ifmInDb stays null, so generateModifyPropertiesAndEditNewMO
            // skips each comparison it is asked to make.
            LOGGER.error("query ifm in db failed, ", e);
        }

        NestingContext context = new NestingContext(ifm.getDevID(), true);

        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        context.addFeatureMoType(FeatureName.IFM, Interface.class);
        ModifyIfmPropertyParameter param = new ModifyIfmPropertyParameter().setInterfaceInfo(info)
            .setInterfaceInDb(ifmInDb).setModifyInterface(ifm);

        // Adds an Interface modify record for changed properties, and possibly Port and TrunkIf
        // records. A port request on an interface whose mapped type is not 1025 sets 603980340.
        doInterfaceInfo(param, model, context, parser);
        if (model.getErrorCode() != 0) {
            return model;
        }
        IMOChangeRecord<Interface> ifmRecord = context.getChangeRecord(Interface.class);
        // An empty modify set means no interface change was recorded, so the success model returns
        // without a deploy.
        if (CollectionUtils.isEmpty(ifmRecord.getModifies())) {
            LOGGER.error("modifyInterface ifmRecord is empty");
            return model;
        }

        // Copies the stored chassis, slot and position data into an attached port before the
        // deploy.
        updatePortInfo(ifm, context);

        IMOService service = new DefaultMOService();
        service.addDeployJob(context);
        return deployIfm(service, Collections.singletonList(ifm), model, context);
    }

    /**
     * update interface adminstatus
     *
     * @param body InterfaceAdminStatus
     * @return ResponseModel
     */
    public ResponseModel modifyAdminStatus(InterfaceAdminStatus body) {
        ResponseModel model = new ResponseModel(0, StringUtils.EMPTY);
        String type = FDNUtil.getFdnType(body.getIfFdn());

        Interface ifm = new Interface();
        // The parser result needs no null check here: both cases that return a null parser, a null
        // FDN and an unhandled type, also set a non-zero code.
        getUniResIDParser(body.getIfFdn(), model, ifm, type);
        if (model.getErrorCode() != 0) {
            return model;
        }

        NestingContext context = new NestingContext(ifm.getDevID(), true);

        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        context.addFeatureMoType(FeatureName.IFM, Interface.class);

        // The admin status is recorded as a modify without reading the database first, so it is
        // sent even when it is unchanged.
        ifm.setIfAdminStatus(body.getAdminStatus());
        context.addChangeRecord(Interface.class).addModify(ifm, Collections.singletonList("ifAdminStatus"));

        IMOService service = new DefaultMOService();
        service.addDeployJob(context);
        return deployIfm(service, Collections.singletonList(ifm), model, context);
    }

    /**
     * update ethport
     *
     * @param body EthPortBody
     * @return ResponseModel
     */
    public ResponseModel modifyEthPort(EthPortBody body) {
        NestingContext context = new NestingContext(body.getDevId(), true);

        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        context.addFeatureMoType(FeatureName.DEVM, Port.class);

        // Collects only the ports that have changed properties; updatePortInfo refreshes their
        // position data from the database.
        List<Port> ports = new ArrayList<>(body.getEthPortInfos().size());
        IMOChangeRecord<Port> changeRecord = context.addChangeRecord(Port.class);
        PortUniResIDParser parser = new PortUniResIDParser();

        ResponseModel model = new ResponseModel(0, StringUtils.EMPTY);
        // Keyed by devID@name, the same key updatePortInfo builds from database rows. It holds
        // every requested port, including unchanged ones, and deploy checks the result of each.
        Map<String, Port> portMap = new HashMap<>();
        for (EthPortInfo info : body.getEthPortInfos()) {
            // The first entry with a null FDN, or an FDN whose type is not PP, stops the whole
            // request with that error code before any deploy.
            if (checkFdn(model, info)) {
                return model;
            }

            Set<String> propertyNames = new HashSet<>();
            // Returns the port parsed from the FDN, with changed fields set on it and their names
            // added to propertyNames.
            Port port = getPortFromRestBody(body.getDevId(), info, propertyNames, parser);

            portMap.put(body.getDevId() + "@" + port.getName(), port);
            // Only port names whose mapped interface type is 1025 are accepted. Otherwise the
            // request returns 603980340 without deploying, even though the port is already in
            // portMap.
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(port.getName());
            if (type != 1025) {
                model.setErrorCode(603980340);
                return model;
            }

            // A port with nothing changed gets no modify record but stays in portMap.
            if (CollectionUtils.isEmpty(propertyNames)) {
                continue;
            }

            changeRecord.addModify(port, propertyNames);
            ports.add(port);
        }

        updatePortInfo(ports, portMap, context);
        IMOService service = new DefaultMOService();
        service.addDeployJob(context);

        return deploy(service, portMap.values(), model, context);
    }

    /**
     * query interface
     *
     * @param queryConditions List<InterfaceQueryCondition>
     * @return InterfaceBody
     */
    public InterfaceBody queryInterfaces(List<InterfaceQueryCondition> queryConditions) {
        Collection<Interface> ifms = new ArrayList<>();
        InterfaceFdnParser parser = new InterfaceFdnParser();
        // Each condition's FDN is turned into an index MO; the DAO then loads the matching
        // interfaces together with their key-ref ports.
        queryConditions.forEach(condition -> ifms.add(parser.getIndexMo(condition.getIfFdn())));
        InterfaceBody body = new InterfaceBody();
        ResponseModel model = new ResponseModel(0, StringUtils.EMPTY);
        body.setModel(model);
        try {
            Collection<Interface> ifmDbs = queryInterfaceByFdnAndKeyRefPort(ifms);
            // No match is not an error: the body returns with a success model and no interface
            // list.
            if (CollectionUtils.isEmpty(ifmDbs)) {
                LOGGER.error("queryInterfaces by devID and FDN is empty");
                return body;
            }
            LOGGER.info("queryInterfaces by devID and FDN size is {}", ifmDbs.size());
            List<InterfaceInfo> interfaces = new ArrayList<>();
            // Each stored interface is converted into the REST shape, including its first port and
            // its trunk and VLAN details.
            ifmDbs.forEach(ifm -> interfaces.add(decodeInterfaceInfo(ifm)));
            body.setInterfaceInfos(interfaces);
        } catch (VMFException e) {
            LOGGER.error("queryInterfaces by devID and FDN error, code is {}.", e.getErrorCode(), e);
            // The exception's code and message become the body's model, and any interface list set
            // earlier is kept.
            model.setErrorCode(e.getErrorCode());
            model.setErrorInfo(e.getErrorMessage());
        }
        return body;
    }

    private void generateInterface(InterfaceInfo req, Interface ifm) {
        // Request fields are copied onto the new MO without being compared with any stored state.
        ifm.setDevID(req.getDevId());
        ifm.setIfName(req.getIfName());
        ifm.setIfDescr(req.getDescription());
        ifm.setIfMac(req.getMacAddress());
        ifm.setl2SubIfFlag(req.getL2ModeEnable());
        ifm.setIfMtu(req.getMtu());
        ifm.setIfAdminStatus(req.getAdminStatus());
        ifm.setIfOperStatus(req.getOperStatus());

        // Sub-interfaces keep statistics in ifStatiEnable, with 2 mapped to 0. Other interfaces
        // use ifIpStatiMode and ifIpStatiEnable as given.
        if (InterfaceUtil.isSubInterface(req.getIfName())) {
            ifm.setIfStatiEnable(dealSubIfStaticEnable(req.getStatisticEnable()));
        } else {
            ifm.setIfIpStatiMode(req.getStatisticMode());
            ifm.setIfIpStatiEnable(req.getStatisticEnable());
        }

        Set<String> changeProperties = new HashSet<>();
        // Writes the converted bandwidth and the IPv6 MTU/enable values onto ifm.
        processIpv6MtuAndBandwidthWithoutComparing(req, ifm, changeProperties);
        // The FDN is computed last, after the device and name it is derived from have been set.
        ifm.setFdn(interfacefdnparser.getFdn(ifm));
    }

    /**
     * Maps 2 to 0 and passes every other value through unchanged, including null; for example, 2
     * gives 0 and 1 gives 1.
     */
    private Integer dealSubIfStaticEnable(Integer staticEnable) {
        if (staticEnable != null && staticEnable == MAINIF_STATIC_DISABLE) {
            return SUBIF_STATIC_DISABLE;
        }
        return staticEnable;
    }

    private void generateTrunkIfRecord(InterfaceInfo req, TrunkIf trunkIf, NestingContext context) {
        context.addFeatureMoType(FeatureName.IFMTRUNK, TrunkIf.class);
        // The TrunkIf is always recorded as a DB create. Device-side modify records for workMode
        // and members are added only when those values are given.
        context.addDBChangeRecord(TrunkIf.class).addCreate(trunkIf);

        trunkIf.setDevID(req.getDevId());
        trunkIf.setIfName(req.getIfName());
        if (req.getWorkMode() != null) {
            trunkIf.setWorkMode(req.getWorkMode());
            context.addChangeRecord(TrunkIf.class).addModify(trunkIf, Collections.singletonList("workMode"));
        }
        // Without member interfaces, processing ends after the work mode.
        if (CollectionUtils.isEmpty(req.getTrunkMemberIfs())) {
            return;
        }
        List<TrunkMemberIf> memberIfs = new ArrayList<>();
        // Each member gets the trunk's device and name plus its own member name and priority. The
        // list is set on the trunk, recorded as a trunkMemberIfs modify, and also recorded as
        // member creates.
        req.getTrunkMemberIfs().forEach(trunkMemberIf -> {
            TrunkMemberIf memberIf = new TrunkMemberIf();
            memberIf.setDevID(req.getDevId());
            memberIf.setIfName(req.getIfName());
            memberIf.setMemberIfName(trunkMemberIf.getMemberIfName());
            memberIf.setPortPriority(trunkMemberIf.getPortPriority());

            memberIfs.add(memberIf);
        });

        trunkIf.setTrunkMemberIfs(memberIfs);
        context.addChangeRecord(TrunkIf.class).addModify(trunkIf, Collections.singletonList("trunkMemberIfs"));
        context.addChangeRecord(TrunkMemberIf.class).addCreate(memberIfs);
    }

    /**
     * A VMFException from deploy becomes the response code and message. Otherwise the per-MO
     * errors of the interface and its key-ref MOs decide the result.
     */
    private static ResponseModel deployConfig(NestingContext context, Interface encodeErrorIfm) {
        ResponseModel model = new ResponseModel(0, StringUtils.EMPTY);
        IMOService deployService = new DefaultMOService();
        deployService.addDeployJob(context);

        try {
            deployService.deploy();
        } catch (VMFException e) {
            LOGGER.error("deploy interface error.", e);
            model.setErrorCode(e.getErrorCode());
            model.setErrorInfo(e.getErrorMessage());
            return model;
        }

        // Called only after a deploy that did not throw; it reads the error map collected for all
        // MOs.
        encodeErrors(deployService.getAllErrorInfos(), encodeErrorIfm, model);
        return model;
    }

    /**
     * Checks the interface, then its TrunkIf MOs, then its EthSubIf MOs. Each non-zero error
     * overwrites the previous one, so the last failing MO in that order sets the response; for
     * example, errors on both the interface and the sub-interface report the sub-interface's.
     */
    private static void encodeErrors(Map<VmfMO, ErrorInfo> rtnMap, Interface ifm, ResponseModel model) {
        // Reset to success so that only the errors found here decide the result.
        model.setErrorCode(0);
        ErrorInfo ifmErr = rtnMap.get(ifm);
        if (ifmErr != null && ifmErr.getErrorCode() != 0) {
            model.setErrorCode(ifmErr.getErrorCode());
            model.setErrorInfo(ifmErr.getErrorMessage());
        }

        ifm.getKeyRefMos(TrunkIf.class).forEach(trunkIf -> {
            ErrorInfo trunkIfErr = rtnMap.get(trunkIf);
            if (trunkIfErr != null && trunkIfErr.getErrorCode() != 0) {
                model.setErrorCode(trunkIfErr.getErrorCode());
                model.setErrorInfo(trunkIfErr.getErrorMessage());
            }
        });

        ifm.getKeyRefMos(EthSubIf.class).forEach(ethSubIf -> {
            ErrorInfo ethSubIfErr = rtnMap.get(ethSubIf);
            if (ethSubIfErr != null && ethSubIfErr.getErrorCode() != 0) {
                model.setErrorCode(ethSubIfErr.getErrorCode());
                model.setErrorInfo(ethSubIfErr.getErrorMessage());
            }
        });
    }

    /**
     * Returns true after setting an error code: 603980020 for a null FDN, 603980340 for any FDN
     * whose type is not PP; returns false with the model untouched otherwise.
     */
    private boolean checkFdn(ResponseModel model, EthPortInfo info) {
        if (info.getFdn() == null) {
            model.setErrorCode(603980020);
            return true;
        }
        if (!"PP".equals(FDNUtil.getFdnType(info.getFdn()))) {
            model.setErrorCode(603980340);
            return true;
        }
        return false;
    }

    /**
     * Fills ifm's devID, vrID and ifName according to the FDN type. PP uses vrID 0 and the CLI
     * name, LP takes all three from its parser, and SUBIF appends a dot and the sub-interface
     * number to the parent's name. A null FDN sets 603980020 and an unhandled type sets 603980340,
     * both returning null.
     */
    private UniResIDParser getUniResIDParser(String fdn, ResponseModel model, Interface ifm, String type) {
        if (fdn == null) {
            model.setErrorCode(603980020);
            return null;
        }
        UniResIDParser parser = null;
        if ("PP".equals(type)) {
            parser = new PortUniResIDParser();
            parser.deserialize(fdn);

            PortUniResIDParser portParser = (PortUniResIDParser) parser;
            ifm.setDevID(portParser.getDevID());
            ifm.setVrID(0);
            ifm.setIfName(portParser.getCliName());
        } else if ("LP".equals(type)) {
            parser = new InterfaceUniResIDParser();
            parser.deserialize(fdn);

            InterfaceUniResIDParser ifmParser = (InterfaceUniResIDParser) parser;
            ifm.setDevID(ifmParser.getDevID());
            ifm.setVrID(ifmParser.getVrID());
            ifm.setIfName(ifmParser.getIfName());
        } else if ("SUBIF".equals(type)) {
            parser = new SubInterfaceResIDParser();
            parser.deserialize(fdn);

            SubInterfaceResIDParser ifmParser = (SubInterfaceResIDParser) parser;
            // The number is set first because both branches below append it to the parent name;
            // for example, parent name A with sub-number 5 gives A.5.
            ifm.setIfNumber(String.valueOf(ifmParser.getSubIfNum()));
            if (ifmParser.getPpUniResParser() != null) {
                ifm.setDevID(ifmParser.getPpUniResParser().getDevID());
                ifm.setVrID(0);
                ifm.setIfName(ifmParser.getPpUniResParser().getCliName() + "."
                        + ifm.getIfNumber());
            } else if (ifmParser.getLpUniResParser() != null) {
                ifm.setDevID(ifmParser.getLpUniResParser().getDevID());
                ifm.setVrID(ifmParser.getLpUniResParser().getVrID());
                ifm.setIfName(ifmParser.getLpUniResParser().getIfName() + "."
                        + ifm.getIfNumber());
            } else {
                // A SUBIF FDN with neither a PP nor an LP parent sets the error but still returns
                // its parser, so callers must check the code as well.
                model.setErrorCode(603980340);
            }
        } else {
            model.setErrorCode(603980340);
        }

        return parser;
    }

    private void doInterfaceInfo(ModifyIfmPropertyParameter param, ResponseModel model, NestingContext context,
        UniResIDParser parser) {
        InterfaceInfo info = param.getInterfaceInfo();
        Interface ifm = param.getModifyInterface();
        Interface ifmInDb = param.getInterfaceInDb();

        // One Interface record collects every changed property below, and the port path may add to
        // it again.
        IMOChangeRecord<Interface> ifmRecord = context.addChangeRecord(Interface.class);
        Set<String> ifmPropertyNames = new HashSet<>();
        // Each non-null request field is compared with the stored interface; a differing value is
        // set on ifm and its field name is collected.
        Optional.ofNullable(info.getDescription())
            .ifPresent(des -> generateModifyPropertiesAndEditNewMO(des, ifm, ifmInDb, ifmPropertyNames, "ifDescr"));
        Optional.ofNullable(info.getMtu())
            .ifPresent(mtu -> generateModifyPropertiesAndEditNewMO(mtu, ifm, ifmInDb, ifmPropertyNames, "ifMtu"));
        Optional.ofNullable(info.getMacAddress())
            .ifPresent(addr -> generateModifyPropertiesAndEditNewMO(addr, ifm, ifmInDb, ifmPropertyNames, "ifMac"));
        Optional.ofNullable(info.getL2ModeEnable()).ifPresent(
            l2Mode -> generateModifyPropertiesAndEditNewMO(l2Mode, ifm, ifmInDb, ifmPropertyNames, "l2SubIfFlag"));
        processIfmStatiEnable(ifm, info, ifmInDb, ifmPropertyNames);
        processIpv6MtuAndBandwidth(info, ifm, ifmInDb, ifmPropertyNames);
        // A single modify is added for all changed properties, and only if there is at least one.
        if (!CollectionUtils.isEmpty(ifmPropertyNames)) {
            ifmRecord.addModify(ifm, ifmPropertyNames);
        }
        // The port part reuses the request's FDN and the caller's parser, which
        // doInterfaceInfoPort treats as a PortUniResIDParser.
        if (info.getEthPortInfo() != null) {
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
            if (ifType != 1025) {
                model.setErrorCode(603980340);
                // Returning here also skips the trunk work-mode handling below.
                return;
            }

            doInterfaceInfoPort(info, ifm, context, parser, ifmRecord);

        }
        // The work mode is compared against the stored TrunkIf of the same device and name.
        if (info.getWorkMode() != null) {

            doInterfaceInfoTrunk(info, ifm, context);

        }
    }

    private void processIfmStatiEnable(Interface ifm, InterfaceInfo info, Interface ifmInDb,
        Set<String> ifmPropertyNames) {
        // Each value is compared only when the request gives it. For sub-interfaces, any value
        // other than 1 is compared as 0 against ifStatiEnable; other interfaces compare
        // ifIpStatiEnable and ifIpStatiMode separately.
        if (InterfaceUtil.isSubInterface(ifm.getIfName())) {
            // statiEnable  为0，1 时直接使用， 为2 时转换为0
            Optional.ofNullable(info.getStatisticEnable()).ifPresent(statiEn -> generateModifyPropertiesAndEditNewMO(
                statiEn == SUBIF_STATIC_ENABLE ? SUBIF_STATIC_ENABLE : SUBIF_STATIC_DISABLE, ifm, ifmInDb,
                ifmPropertyNames, "ifStatiEnable"));
        } else {
            Optional.ofNullable(info.getStatisticEnable()).ifPresent(
                statiEn -> generateModifyPropertiesAndEditNewMO(statiEn, ifm, ifmInDb, ifmPropertyNames,
                "ifIpStatiEnable"));
            Optional.ofNullable(info.getStatisticMode()).ifPresent(
                statiMode -> generateModifyPropertiesAndEditNewMO(statiMode, ifm, ifmInDb, ifmPropertyNames,
                "ifIpStatiMode"));
        }
    }

    /**
     * Reads fieldName reflectively from the stored MO and, when changeValue differs, writes it
     * into the new MO and adds fieldName to modifyProperties. Nothing happens when either MO is
     * null, their classes differ, the field is not declared on that exact class, or changeValue's
     * class differs from the field's declared type. For example, stored ifMtu 1500 with request
     * 9000 sets 9000 and records ifMtu, while a request of 1500 records nothing.
     */
    private <T extends VmfMO> void generateModifyPropertiesAndEditNewMO(Object changeValue, T newMo, T oldMo,
        Set<String> modifyProperties, String fieldName) {
        if (newMo == null || oldMo == null) {
            LOGGER.warn("old mo or new mo is null.");
            return;
        }
        if (!newMo.getClass().equals(oldMo.getClass())) {
            LOGGER.warn("old mo and new mo has different class, old : {}, new : {}", oldMo.getClass().getSimpleName(),
                newMo.getClass().getSimpleName());
            return;
        }
        try {
            // getDeclaredField sees only fields declared on this exact class, so an inherited
            // field raises NoSuchFieldException and is only logged.
            Field field = oldMo.getClass().getDeclaredField(fieldName);
            // Exact class equality is required, so a subclass value or a primitive or generic
            // field type fails this check. A null changeValue skips the check.
            if (changeValue != null && !field.getGenericType().equals(changeValue.getClass())) {
                LOGGER.warn("change value and field {} of {} has different class, value : {}, field : {}", fieldName,
                    oldMo.getClass().getSimpleName(), changeValue.getClass(), field.getGenericType());
                return;
            }

            // Private fields must be made accessible before get and set; the call runs inside
            // doPrivileged.
            AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
                field.setAccessible(true);
                return null;
            });
            Object oldValue = field.get(oldMo);
            // null == null or oldValue = changeValue, do not add
            if ((oldValue == null && changeValue != null) || (oldValue != null && !oldValue.equals(changeValue))) {
                // The value goes onto the new MO only, leaving the stored MO as the baseline. A
                // null changeValue is applied only when the stored value is non-null.
                field.set(newMo, changeValue);
                modifyProperties.add(fieldName);
            }
        } catch (NoSuchFieldException e) {
            LOGGER.error("class {} does not have field {}", oldMo.getClass().getSimpleName(), fieldName);
        } catch (IllegalAccessException e) {
            LOGGER
                .error("field {} of class {} does not have access privilege.", fieldName, oldMo.getClass().getSimpleName());
        }
    }

    private void processIpv6MtuAndBandwidth(InterfaceInfo info, Interface ifm, Interface ifmInDb,
        Set<String> ifmPropertyNames) {
        if (info.getBandwidth() != null) {// 当bandwidth为null时为不处理
            // The string is converted to the stored unit before comparison, so "10000000" is
            // compared as 10.
            generateModifyPropertiesAndEditNewMO(getInterfaceBandwidth(info.getBandwidth()), ifm, ifmInDb,
                ifmPropertyNames, "ifBandwidth");
        }
        if (info.getIpv6Enable() != null) {
            // A false ipv6Enable ends processing, so no IPv6 MTU is sent with it; for example,
            // ipv6Enable false with ipv6Mtu 1400 records at most ipv6Enable.
            generateModifyPropertiesAndEditNewMO(info.getIpv6Enable(), ifm, ifmInDb, ifmPropertyNames, "ipv6Enable");
            if (!info.getIpv6Enable()) {
                return;
            }
        }
        if (info.getIpv6Mtu() != null) {
            // -1 compares null, which clears a stored MTU.
            if (info.getIpv6Mtu() == -1) {
                generateModifyPropertiesAndEditNewMO(null, ifm, ifmInDb, ifmPropertyNames, "ipv6Mtu");
            } else {
                // Any other MTU also forces ipv6Enable to true. The MTU itself is set directly and
                // recorded even when it equals the stored value.
                generateModifyPropertiesAndEditNewMO(true, ifm, ifmInDb, ifmPropertyNames, "ipv6Enable");
                ifm.setIpv6Mtu(info.getIpv6Mtu());
                ifmPropertyNames.add("ipv6Mtu");
            }
        }

    }

    /**
     * Parses the string with Utils.longValue, divides by M_BIT with integer truncation and caps
     * the result at Integer.MAX_VALUE. A null parse result gives null, which is then applied only
     * if a bandwidth is stored. For example, "1500000" gives 1 and "999999" gives 0.
     */
    private Integer getInterfaceBandwidth(String bandwidth) {
        Long longBandwidth = Utils.longValue(bandwidth);
        if (longBandwidth == null) {
            return null;
        }
        Long bandwidthInMB = longBandwidth / M_BIT;
        if (bandwidthInMB > Integer.MAX_VALUE) {
            LOGGER.warn("bandwidth {} in request overflow integer max value.", bandwidthInMB);
            return Integer.MAX_VALUE;
        }
        return bandwidthInMB.intValue();
    }

    /**
     * Create-time counterpart of processIpv6MtuAndBandwidth: values are written straight onto ifm
     * and their names collected, with no database comparison.
     */
    private void processIpv6MtuAndBandwidthWithoutComparing(InterfaceInfo info, Interface ifm,
        Set<String> ifmPropertyNames) {
        if (info.getBandwidth() != null) {
            Long bandwidth = Utils.longValue(info.getBandwidth());
            if (bandwidth == null) {
                ifm.setIfBandwidth(null);
            } else {
                // Integer division by M_BIT, so "100000000" is stored as 100.
                ifm.setIfBandwidth((int) (bandwidth / M_BIT));
            }
            ifmPropertyNames.add("ifBandwidth");
        }
        if (info.getIpv6Mtu() != null) {
            // -1 leaves the IPv6 MTU null. Any other value also turns IPv6 on, as the modify path
            // does.
            if (info.getIpv6Mtu() == -1) {
                ifm.setIpv6Mtu(null);
            } else {
                ifm.setIpv6Enable(true);
                ifmPropertyNames.add("ipv6Enable");
                ifm.setIpv6Mtu(info.getIpv6Mtu());
            }
            ifmPropertyNames.add("ipv6Mtu");
        }
    }

    private void doInterfaceInfoPort(InterfaceInfo info, Interface ifm, NestingContext context, UniResIDParser parser,
        IMOChangeRecord<Interface> ifmRecord) {
        // The port info's FDN is replaced by the interface FDN, so the port is resolved from the
        // same identifier the request targets.
        EthPortInfo portInfo = info.getEthPortInfo();
        portInfo.setFdn(info.getIfFdn());

        PortUniResIDParser portParser = (PortUniResIDParser) parser;
        IMOChangeRecord<Port> record = context.addChangeRecord(Port.class);
        Set<String> propertyNames = new HashSet<>();

        // Fills propertyNames with the port fields that differ from the stored port.
        Port port = getPortFromRestBody(ifm.getDevID(), portInfo, propertyNames, portParser);

        if (!CollectionUtils.isEmpty(propertyNames)) {
            record.addModify(port, propertyNames);
            // When any port property changed, the port is attached to ifm as a key-ref MO, ifm
            // gets a modify entry with an empty property list, and DEVM is registered for that
            // port.
            ifm.addKeyRefMo(port);
            ifmRecord.addModify(ifm, Collections.emptyList());

            context.addFeatureMoTypeByOpertion(FeatureName.DEVM, Port.class, Collections.singletonList(port));
        }
    }

    private void doInterfaceInfoTrunk(InterfaceInfo info, Interface ifm, NestingContext context) {
        // The key and the requested work mode are set on a fresh TrunkIf, which is the new MO for
        // the comparison.
        TrunkIf trunkIf = new TrunkIf();
        trunkIf.setDevID(ifm.getDevID());
        trunkIf.setIfName(ifm.getIfName());
        trunkIf.setWorkMode(info.getWorkMode());

        TrunkIf trunkIfInDb = null;
        try {
            Collection<TrunkIf> trunkIfsInDb = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey(TrunkIf.class, Collections.singletonList(trunkIf), true);
            if (!(trunkIfsInDb == null || trunkIfsInDb.isEmpty())) {
                trunkIfInDb = trunkIfsInDb.iterator().next();
            } else {
                // A trunk that is not stored ends processing without any records.
                return;
            }
        } catch (VMFException e) {
            // After a query failure trunkIfInDb stays null, so the comparison below records
            // nothing.
            LOGGER.error("query trunkIf in db failed, ", e);
        }
        Set<String> propertiesName = new HashSet<>();

        generateModifyPropertiesAndEditNewMO(info.getWorkMode(), trunkIf, trunkIfInDb, propertiesName, "workMode");
        // Only a differing work mode adds the IFMTRUNK feature and both a DB and a device modify
        // record for workMode.
        if (!propertiesName.isEmpty()) {
            context.addFeatureMoType(FeatureName.IFMTRUNK, TrunkIf.class);
            context.addDBChangeRecord(TrunkIf.class).addModify(trunkIf, propertiesName);
            context.addChangeRecord(TrunkIf.class).addModify(trunkIf, propertiesName);
        }
    }

    private void updatePortInfo(Interface ifm, Context context) {
        // Only the first key-ref port is put into the map, so only that port is refreshed from the
        // database even if more are attached.
        List<Port> ports = ifm.getKeyRefMos(Port.class);
        if (CollectionUtils.isEmpty(ports)) {
            return;
        }
        Map<String, Port> portMap = new HashMap<>();
        Port port = ports.iterator().next();
        portMap.put(port.getDevID() + "@" + port.getName(), port);

        updatePortInfo(ports, portMap, context);
    }

    /**
     * For each stored port matching a requested port by devID@name, the pending modify is
     * replaced: chassis, slot, sub-slot, relative position and entity position are taken from the
     * database row. A query failure leaves every port as parsed from its FDN.
     */
    private void updatePortInfo(List<Port> ports, Map<String, Port> portMap, Context context) {
        try {
            Collection<Port> dbPorts = queryPortByName(ports);
            IMOChangeRecord<Port> record = context.getChangeRecord(Port.class);
            for (Port dbPort : dbPorts) {
                Port port = portMap.get(dbPort.getDevID() + "@" + dbPort.getName());
                if (port == null) {
                    continue;
                }

                // The property names are captured before cancelModify and reused, so the re-added
                // modify covers the same fields while the position values now come from the
                // database.
                Map<String, PropertyChangeItem> itemMap = record.getAllPropertyChanges(port);
                record.cancelModify(port);
                port.setChassisID(dbPort.getChassisID());
                port.setSlotID(dbPort.getSlotID());
                port.setSubSlotID(dbPort.getSubSlotID());
                port.setParentRelPosition(dbPort.getParentRelPosition());
                port.setEntPosition(dbPort.getEntPosition());
                record.addModify(port, itemMap.keySet());
            }
        } catch (VMFException e) {
            LOGGER.error("updatePortInfo queryPortByName error.", e);
        }
    }

    /**
     * A thrown VMFException returns at once without publishing. Otherwise each interface's error
     * and its key-ref ports' errors are folded in, a later error overwriting an earlier one.
     * Re-polling and publishing happen only if every check passed.
     */
    private ResponseModel deployIfm(IMOService service, List<Interface> ifms, ResponseModel model,
        NestingContext context) {
        try {
            service.deploy();
        } catch (VMFException e) {
            LOGGER.error("deployIfm error", e);
            model.setErrorCode(e.getErrorCode());
            model.setErrorInfo(e.getErrorMessage());
            return model;
        }

        // Recorded port modifies, as left by updatePortInfo; they decide which ports need their
        // speed and negotiation queried again.
        Map<Port, Map<String, PropertyChangeItem>> map = context.getChangeRecord(Port.class).getAllModifyProperties();
        Set<Port> needQueryPorts = new HashSet<>();
        for (Interface ifm : ifms) {
            ErrorInfo errorInfo = service.getErrorInfo(ifm);
            // An interface error is recorded but its ports are still checked, so a port error can
            // overwrite it.
            if (errorInfo.getErrorCode() != 0) {
                model.setErrorCode(errorInfo.getErrorCode());
                model.setErrorInfo(errorInfo.getErrorMessage());

            }

            encodePortResult(service, model, map, needQueryPorts, ifm.getKeyRefMos(Port.class));
        }

        if (model.getErrorCode() != 0) {
            return model;
        }

        if (!CollectionUtils.isEmpty(needQueryPorts)) {
            // Ports whose speed or negotiation changed are polled from the device and merged into
            // the database.
            postQueryPortFromDev(needQueryPorts);
        }

        MOChangePublisher.getInstance().notifyChanges(context);
        return model;
    }

    /**
     * Same flow as deployIfm, but the ports are checked directly; here that is every port in the
     * request's portMap, including those without a modify record.
     */
    private ResponseModel deploy(IMOService service, Collection<Port> ports, ResponseModel model,
        NestingContext context) {
        try {
            service.deploy();
        } catch (VMFException e) {
            LOGGER.error("modifyEthPort error", e);
            model.setErrorCode(e.getErrorCode());
            model.setErrorInfo(e.getErrorMessage());
            return model;
        }

        Map<Port, Map<String, PropertyChangeItem>> map = context.getChangeRecord(Port.class).getAllModifyProperties();
        Set<Port> needQueryPorts = new HashSet<>();
        encodePortResult(service, model, map, needQueryPorts, ports);

        if (model.getErrorCode() != 0) {
            return model;
        }

        if (!CollectionUtils.isEmpty(needQueryPorts)) {
            postQueryPortFromDev(needQueryPorts);
        }

        MOChangePublisher.getInstance().notifyChanges(context);

        return model;
    }

    /**
     * A failed port sets the response error and is not queued. A successful port is queued only if
     * its recorded changes include speed or negotiation.
     */
    private void encodePortResult(IMOService service, ResponseModel model,
        Map<Port, Map<String, PropertyChangeItem>> map, Set<Port> needQueryPorts, Collection<Port> ports) {
        for (Port port : ports) {
            ErrorInfo error = service.getErrorInfo(port);
            if (error.getErrorCode() != 0) {
                model.setErrorCode(error.getErrorCode());
                model.setErrorInfo(error.getErrorMessage());
                continue;
            }

            Map<String, PropertyChangeItem> itemMap = map.get(port);
            if (CollectionUtils.isEmpty(itemMap)) {
                continue;
            }

            // Only these two attributes trigger the device query that postQueryPortFromDev
            // performs.
            if (itemMap.get("speed") != null || itemMap.get("negotiation") != null) {
                needQueryPorts.add(port);
            }
        }
    }

    /**
     * The device ID is read from one element of the set and used for the whole query; the callers
     * pass ports from a single request device. Negotiation and speed are polled for every queued
     * port, then ports that polled without error are merged into the database for those two
     * attributes.
     */
    private void postQueryPortFromDev(Set<Port> needQueryPorts) {
        Integer devID = needQueryPorts.iterator().next().getDevID();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        Collection<String> queryAttrs = Arrays.asList("negotiation", "speed");
        for (Port port : needQueryPorts) {
            queryContext.addQueryAttributes(FeatureName.DEVM, port, queryAttrs);
        }

        // Nothing was registered to query, so no poll and no merge are done.
        if (CollectionUtils.isEmpty(queryContext.getQueryAttributes())) {
            return;
        }

        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);

        try {
            // A poll exception ends without any database merge.
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error("postQueryPortFromDev query Port error.", e);
            return;
        }

        Context mergeContext = new Context();
        IMOChangeRecord<Port> changeRecord = mergeContext.addChangeRecord(Port.class);
        for (Port port : needQueryPorts) {
            ErrorInfo errorInfo = pollService.getErrorInfo(port);
            if (errorInfo.getErrorCode() != 0) {
                LOGGER.error("postQueryPortFromDev query port from dev error, ErrorInfo is {}, Port is {}", errorInfo,
                    port);
                continue;
            }
            // Only ports without a poll error are merged, each with just negotiation and speed.
            changeRecord.addModify(port, queryAttrs);
        }

        updateDb(mergeContext);
    }

    /**
     * The DAO is bound to mergeContext and merges the Port change records in it; a failure is only
     * logged.
     */
    private void updateDb(Context mergeContext) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(mergeContext);

        try {
            dao.merge(Port.class, false);
        } catch (VMFException e) {
            LOGGER.error("postQueryPortFromDev save query Port error.", e);
        }
    }

    /**
     * Uses the InterfaceDao extension of the VMF database to load interfaces matching the index
     * MOs together with their key-ref ports.
     */
    private Collection<Interface> queryInterfaceByFdnAndKeyRefPort(Collection<Interface> ifms) throws VMFException {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
            InterfaceDao.class);
        return dao.queryInterfaceByFdnAndKeyRefPort(ifms);
    }

    /**
     * Looks up stored ports for the given ports, passing name and entPosition as the property
     * names.
     */
    private Collection<Port> queryPortByName(Collection<Port> ports) throws VMFException {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
            InterfaceDao.class);
        String[] propertyNames = {"name", "entPosition"};
        return dao.queryPortByName(ports, propertyNames);
    }

    /**
     * Builds a port from the FDN: the CLI name, the position text after the first slash, and the
     * frame, slot, sub-slot and port IDs. The stored port with the same devID and name is the
     * baseline; when none exists the port returns with nothing recorded. For example, position
     * a/b/c gives b/c, while a position without a slash is kept whole because indexOf returns -1.
     */
    private Port getPortFromRestBody(int devID, EthPortInfo info, Set<String> propertyNames, PortUniResIDParser parser) {
        Port port = new Port();
        parser.deserialize(info.getFdn());
        port.setName(parser.getCliName());

        String postion = parser.getPostion();
        postion = postion.substring(postion.indexOf('/') + 1);
        port.setEntPosition(postion);

        port.setChassisID(parser.getFrameID());
        port.setSlotID(parser.getSlotID());
        port.setSubSlotID(parser.getSubSlotID());
        port.setParentRelPosition(parser.getPortID());
        port.setDevID(devID);

        Port portInDb = null;
        try {
            Collection<Port> portsInDb = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByFields(Port.class, new String[] {"devID", "name"}, Collections.singletonList(port), true);
            if (!(portsInDb == null || portsInDb.isEmpty())) {
                portInDb = portsInDb.iterator().next();
            } else {
                return port;
            }
        } catch (VMFException e) {
            // After a query failure portInDb stays null, so each comparison below records nothing.
            LOGGER.error("query port in db failed, ", e);
        }

        if (info.getLoopbackMode() != null) {
            generateModifyPropertiesAndEditNewMO(info.getLoopbackMode(), port, portInDb, propertyNames, "loopbackMode");
        }
        decodePortWorkMode(info, port, portInDb, propertyNames);

        // The Boolean hold-up flag is compared as the ENABLED or DISABLED enum value.
        if (info.getHoldUp() != null) {
            generateModifyPropertiesAndEditNewMO(
                info.getHoldUp() ? Port.HOLD_UP_ENUM.ENABLED : Port.HOLD_UP_ENUM.DISABLED, port, portInDb,
                propertyNames, "holdUp");
        }
        if (info.getUpHoldTime() != null) {
            generateModifyPropertiesAndEditNewMO(info.getUpHoldTime(), port, portInDb, propertyNames, "upHoldTime");
        }
        if (info.getDownHoldTime() != null) {
            generateModifyPropertiesAndEditNewMO(info.getDownHoldTime(), port, portInDb, propertyNames, "downHoldTime");
        }

        return port;
    }

    /**
     * Speed is compared as given, except that "auto" in any case is sent as "auto". Negotiation
     * true or false is compared as the strings "enabled" or "disabled", which decodeInterfaceInfo
     * maps back.
     */
    private void decodePortWorkMode(EthPortInfo info, Port port, Port portInDb, Set<String> propertyNames) {
        if (info.getSpeed() != null) {
            generateModifyPropertiesAndEditNewMO(AUTO.equalsIgnoreCase(info.getSpeed()) ? AUTO : info.getSpeed(), port,
                portInDb, propertyNames, "speed");
        }
        if (info.getNegotiation() != null) {
            generateModifyPropertiesAndEditNewMO(
                info.getNegotiation() ? "enabled" : "disabled", port, portInDb,
                propertyNames, "negotiation");
        }
    }

    /**
     * decode Interface to InterfaceInfo
     *
     * @param ifm Interface
     * @return InterfaceInfo
     */
    public static InterfaceInfo decodeInterfaceInfo(Interface ifm) {
        InterfaceInfo info = new InterfaceInfo();
        info.setDevId(ifm.getDevID());
        info.setIfFdn(ifm.getFdn());
        info.setIfName(ifm.getIfName());
        info.setAdminStatus(ifm.getIfAdminStatus());
        info.setOperStatus(ifm.getIfOperStatus());
        info.setMtu(ifm.getIfMtu());
        info.setDescription(ifm.getIfDescr());
        // The IPv6 MTU is copied only when stored, leaving the info default otherwise.
        Optional.ofNullable(ifm.getIpv6Mtu()).ifPresent(info::setIpv6Mtu);

        // use the operational speed when no bandwidth is configured
        if (ifm.getIfBandwidth() == null && ifm.getIfOperSpeed() != null) {
            // The operational speed is copied as is, without M_BIT scaling.
            info.setBandwidth(ifm.getIfOperSpeed().toString());
        } else if (ifm.getIfBandwidth() != null && ifm.getIfBandwidth() >= 0) {
            // The stored value is scaled back by M_BIT using long arithmetic; for example, 2500
            // gives "2500000000". A negative stored value falls through to an empty string.
            info.setBandwidth(Long.toString(ifm.getIfBandwidth() * (long) M_BIT));
        } else {
            info.setBandwidth(StringUtils.EMPTY);
        }

        generateResponseProperties(info, ifm);

        List<Port> ports = ifm.getKeyRefMos(Port.class);
        // Only the first key-ref port fills the port section, and its FDN is the interface FDN.
        if (!CollectionUtils.isEmpty(ports)) {
            Port port = ports.iterator().next();
            EthPortInfo portInfo = new EthPortInfo();
            portInfo.setFdn(ifm.getFdn());
            portInfo.setSpeed(port.getSpeed());
            portInfo.setLoopbackMode(port.getLoopbackMode());
            // Negotiation stays unset for any value other than "enabled" or "disabled"; holdUp
            // stays unset when the port has none.
            if ("disabled".equals(port.getNegotiation())) {
                portInfo.setNegotiation(false);
            } else if ("enabled".equals(port.getNegotiation())) {
                portInfo.setNegotiation(true);
            }

            if (port.getHoldUp() != null) {
                portInfo.setHoldUp(Port.HOLD_UP_ENUM.ENABLED.equals(port.getHoldUp()));
            }
            portInfo.setUpHoldTime(port.getUpHoldTime());
            portInfo.setDownHoldTime(port.getDownHoldTime());
            info.setEthPortInfo(portInfo);
        }

        return info;
    }

    /**
     * Null MO values leave the info field at its default. Sub-interfaces report ifStatiEnable,
     * others ifIpStatiEnable and ifIpStatiMode, as generateInterface stores them.
     */
    private static void generateResponseProperties(InterfaceInfo info, Interface ifm) {
        Optional.ofNullable(ifm.getIfMac()).ifPresent(info::setMacAddress);
        Optional.ofNullable(ifm.getL2SubIfFlag()).ifPresent(info::setL2ModeEnable);
        if (InterfaceUtil.isSubInterface(ifm.getIfName())) {
            Optional.ofNullable(ifm.getIfStatiEnable()).ifPresent(info::setStatisticEnable);
        } else {
            Optional.ofNullable(ifm.getIfIpStatiEnable()).ifPresent(info::setStatisticEnable);
            Optional.ofNullable(ifm.getIfIpStatiMode()).ifPresent(info::setStatisticMode);
        }
        // With several TrunkIf MOs, or several VLAN-type sub-interface MOs, the last non-null
        // value wins.
        ifm.getKeyRefMos(TrunkIf.class)
            .forEach(trunkIf -> Optional.ofNullable(trunkIf.getWorkMode()).ifPresent(info::setWorkMode));
        ifm.getKeyRefMos(EthSubIf.class).stream()
            .filter(ethSubIf -> EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(ethSubIf.getFlowType()))
            .forEach(ethSubIf -> Optional.ofNullable(ethSubIf.getVlanTypeVid()).ifPresent(info::setVlanId));
        // Trunk members are returned as a set, each carrying its trunk's device and name plus its
        // own member name and priority.
        info.setTrunkMemberIfs(ifm.getKeyRefMos(TrunkMemberIf.class).stream()
            .map(trunkMemberIf -> new TrunkMemberIfInfo().setDevID(trunkMemberIf.getDevID())
                .setIfName(trunkMemberIf.getIfName()).setMemberIfName(trunkMemberIf.getMemberIfName())
                .setPortPriority(trunkMemberIf.getPortPriority()))
            .collect(Collectors.toSet()));
    }

    /**
     * create interface idmapping
     *
     * @param fdn interface fdn
     * @param interfaceId interface id
     * @return responseModel
     */
    private ResponseModel registerIdMapping(String fdn, String interfaceId) {
        // Any UUID already mapped to this FDN is deleted first, so re-creating an interface with
        // the same FDN replaces the old mapping.
        String nativeID = IDMappingOperator.getInstance().queryUUIDByNativeID(fdn);
        // A failed delete stops before the create and returns 1107499878 with its message.
        if (StringUtils.isNotEmpty(nativeID) && !IDMappingOperator.getInstance().deleteNativeMapping(nativeID, fdn)) {
            LOGGER.error("delete IDmap UUID failed.");
            return new ResponseModel(1107499878, "Delete ID mapping info error.");
        }

        // The new mapping links the interface FDN to the caller-supplied interface ID; a failure
        // returns 1107499878.
        if (!IDMappingOperator.getInstance().createInterfaceIdmapping(fdn, interfaceId)) {
            LOGGER.error("register interface UUID failed.");
            return new ResponseModel(1107499878, "Create ID mapping info error.");
        }

        return new ResponseModel(0, StringUtils.EMPTY);
    }

    /**
     * Reads stored IPv4 addresses matching the condition on the given property names, passing
     * false through to the DAO.
     */
    private Collection<Ipv4Address> queryIpv4AddressByIfm(Collection<Ipv4Address> queryCondition,
        String[] properties) {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
            InterfaceDao.class);
        return dao.queryFromDB(queryCondition, properties, false);
    }

    /**
     * IPv6 counterpart of queryIpv4AddressByIfm, with the same property names and flag.
     */
    private Collection<Ipv6Address> queryIpv6AddressByIfm(Collection<Ipv6Address> queryCondition,
        String[] properties) {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
            InterfaceDao.class);
        return dao.queryFromDB(queryCondition, properties, false);
    }

    /**
     * config ip address for single interface
     *
     * @param body IP address info
     * @return ResponseModel

     */
    public ResponseModel configIpAddress(InterfaceIpAddressConfigReq body) {
        // Resolves device, VR and name from the FDN, drops requested addresses already stored on
        // the interface, deploys the rest through InterfaceIpAddressCompositeService and reads
        // errors from the context afterwards.
        ResponseModel model = new ResponseModel(0, StringUtils.EMPTY);
        Interface deployIfm = new Interface();
        String type = FDNUtil.getFdnType(body.getIfFdn());
        getUniResIDParser(body.getIfFdn(), model, deployIfm, type);
        if (model.getErrorCode() != 0) {
            return model;
        }

        // process ip addresses in db
        if (processIpAddresses(deployIfm, body)) {
            // processIpAddresses returns true when nothing is left to configure, which covers both
            // fully duplicate requests and empty address lists. Code 400 is returned without a
            // deploy.
            model.setErrorCode(400);
            model.setErrorInfo(
                "Error: ip addresses to config have been configured or interface does not exists.");
            return model;
        }

        Context context = new Context();
        // Records creates for the remaining addresses and an interface modify; an empty modify set
        // returns the success model without deploying.
        if (CollectionUtils.isEmpty(encodeInterfaceIpAddress(body, deployIfm, context).getModifies())) {
            LOGGER.error("modifyInterface ifmRecord is empty");
            return model;
        }

        ICompositeService modifyService = new InterfaceIpAddressCompositeService(Interface.class);
        // encodeError reads the outcome from the context after this call.
        modifyService.modify(context);

        // record error
        encodeError(context, deployIfm, model);
        return model;
    }

    /**
     * Resets the code to 0 and keeps any earlier message. When the ASN error summary over the
     * interface changes is non-zero, its result becomes the code and the deployed interface's own
     * error is appended; for example, device 3, name X and message M append "3_X_error
     * message:M;".
     */
    private void encodeError(Context context, Interface deployIfm, ResponseModel model) {
        OperResult operResult = context.getOperResult();
        Set<Interface> changes = context.getChangeRecord(Interface.class).getAllChanges();
        QAsnErrInfoReturn errInfoEeturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(changes, operResult);
        model.setErrorCode(0);
        StringBuilder errInfo = new StringBuilder();
        if (null != model.getErrorInfo()) {
            errInfo.append(model.getErrorInfo());
        }

        // Only a non-zero summary result fetches the per-interface error, so a clean result leaves
        // only the earlier message.
        if (0 != errInfoEeturn.result) {
            model.setErrorCode(errInfoEeturn.result);
            ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(deployIfm, context.getOperResult());
            if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                errInfo.append(deployIfm.getDevID()).append(SEPARATOR).append(deployIfm.getIfName())
                    .append("_error message:").append(errorInfo.getErrorMessage()).append(';');
            }
        }
        model.setErrorInfo(errInfo.toString());
    }

    private boolean processIpAddresses(Interface deployIfm, InterfaceIpAddressConfigReq body) {
        // Both conditions use the interface's devID, VR and name, the three properties the queries
        // below filter on.
        Ipv4Address queryCondition = new Ipv4Address();// query info in db
        queryCondition.setDevID(deployIfm.getDevID());
        queryCondition.setIfName(deployIfm.getIfName());
        queryCondition.setVrID(deployIfm.getVrID());

        Ipv6Address v6QueryCondition = new Ipv6Address();// query info in db
        v6QueryCondition.setDevID(deployIfm.getDevID());
        v6QueryCondition.setVrID(deployIfm.getVrID());
        v6QueryCondition.setIfName(deployIfm.getIfName());

        // Stored addresses are matched on these fields only; address values are compared later in
        // filterIpAddressesInDB.
        String[] queryProperties = new String[] {"devID", "vrID", "ifName"};
        Collection<Ipv4Address> ipv4AddressesInDB =
            queryIpv4AddressByIfm(Collections.singletonList(queryCondition), queryProperties);
        Collection<Ipv6Address> ipv6AddressesInDB =
            queryIpv6AddressByIfm(Collections.singletonList(v6QueryCondition), queryProperties);

        return filterIpAddressesInDB(body, ipv4AddressesInDB, ipv6AddressesInDB);
    }

    // return true means no ip address in request body is left to configure.
    private boolean filterIpAddressesInDB(InterfaceIpAddressConfigReq body, Collection<Ipv4Address> ipv4Addresses,
        Collection<Ipv6Address> ipv6Addresses) {
        // Removes each requested address whose IP equals a stored ipAddr. This changes the request
        // body's own lists, so encodeInterfaceIpAddress sees only the remainder; for example, a
        // request for A and B with A stored leaves B.
        if (!CollectionUtils.isEmpty(body.getIpv4Addresses()) && !CollectionUtils.isEmpty(ipv4Addresses)) {
            body.getIpv4Addresses().removeIf(ipv4Address -> ipv4Addresses.stream()
                .anyMatch(item -> item.getIpAddr().equals(ipv4Address.getIp())));
        }

        if (!CollectionUtils.isEmpty(body.getIpv6Addresses()) && !CollectionUtils.isEmpty(ipv6Addresses)) {
            body.getIpv6Addresses().removeIf(ipv6Address -> ipv6Addresses.stream()
                .anyMatch(item -> item.getIpAddr().equals(ipv6Address.getIp())));
        }

        // An absent address list in the body is logged as 0.
        LOGGER.info("ip addresses to config v4 {}, v6 {}",
            body.getIpv4Addresses() == null ? 0 : body.getIpv4Addresses().size(),
            body.getIpv6Addresses() == null ? 0 : body.getIpv6Addresses().size());
        // Null and empty lists both count as nothing left, so true is returned when both families
        // are empty.
        return CollectionUtils.isEmpty(body.getIpv6Addresses()) && CollectionUtils.isEmpty(body.getIpv4Addresses());
    }

    /**
     * Property names use the MO's field names ipv4Addresss and ipv6Addresss as they stand.
     */
    private IMOChangeRecord<Interface> encodeInterfaceIpAddress(InterfaceIpAddressConfigReq body, Interface ifm,
        Context context) {
        IMOChangeRecord<Interface> ifmRecord = context.addChangeRecord(Interface.class);
        Collection<String> ifmPropertyNames = new HashSet<String>();
        if (!CollectionUtils.isEmpty(body.getIpv4Addresses())) {
            generateChangeRecord(ifm, context, Ipv4Address.class, body.getIpv4Addresses());
            ifmPropertyNames.add("ipv4Addresss");
        }
        if (!CollectionUtils.isEmpty(body.getIpv6Addresses())) {
            // IPv6 addresses also turn IPv6 on for the interface, and ipv6Enable is recorded
            // together with the address list.
            ifm.setIpv6Enable(true);
            generateChangeRecord(ifm, context, Ipv6Address.class, body.getIpv6Addresses());
            ifmPropertyNames.add("ipv6Addresss");
            ifmPropertyNames.add("ipv6Enable");
        }
        if (!ifmPropertyNames.isEmpty()) {
            ifmRecord.addModify(ifm, ifmPropertyNames);
        }
        return ifmRecord;
    }

    private <T extends VmfMO> VmfMO createMOChanges(Object req, Class<T> type, Interface ifm) {
        // Any type other than Ipv4Address takes the IPv6 branch, so the item must then be an
        // IpV6AddressReq. Both branches copy the interface's name, device, VR and FDN onto the
        // address.
        if (type.equals(Ipv4Address.class)) {
            Ipv4Address v4 = new Ipv4Address();
            IpV4AddressReq item = (IpV4AddressReq) req;
            v4.setNetAddr(item.getIp());// 网络地址， NMS传入IP地址作为网络地址；
            v4.setIpAddr(item.getIp());// IP地址
            v4.setSubnetMask(item.getMask());// 子网掩码；
            v4.setAddrType(item.getType().getMark()); // IP地址类型

            v4.setIfName(ifm.getIfName());
            v4.setDevID(ifm.getDevID());
            v4.setVrID(ifm.getVrID());
            v4.setFdn(ifm.getFdn());

            return v4;
        } else {
            Ipv6Address v6 = new Ipv6Address();
            IpV6AddressReq item = (IpV6AddressReq) req;
            v6.setIpAddr(item.getIp());

            v6.setIfName(ifm.getIfName());
            v6.setDevID(ifm.getDevID());
            v6.setVrID(ifm.getVrID());
            v6.setFdn(ifm.getFdn());

            v6.setAddrPrefixLen(item.getPrefixLength().intValue());
            // 未指定类型时默认为global
            if (item.getType() != null) {
                v6.setAddrType6(item.getType().getMark());
            } else {
                v6.setAddrType6(Ipv6Address.ADDR_TYPE6_ENUM.GLOBAL);
            }

            // The algorithm type stays unset when the request has none.
            if (item.getAlgorithmType() != null) {
                v6.setAlgorithmType(item.getAlgorithmType().getMark());
            }

            return v6;
        }
    }

    private <T extends VmfMO> void generateChangeRecord(Interface ifm, Context context, Class<T> type,
        List<?> changeItems) {

        // IPv4 items go into a TreeSet ordered by Ipv4Address.ComparatorToIpv4Addr, so items that
        // the comparator treats as equal collapse to one. IPv6 items go into a HashSet, which uses
        // the MO's own equality.
        Set<T> itemToProcessed =
            Ipv4Address.class.equals(type) ? (Set) new TreeSet<>(new Ipv4Address.ComparatorToIpv4Addr()) : new HashSet<>();
        IMOChangeRecord<T> itemChangeRecord = context.addChangeRecord(type);
        changeItems.forEach(changeItem -> {
            VmfMO mo = createMOChanges(changeItem, type, ifm);
            itemToProcessed.add((T) mo);
        });

        // The same set is appended to the interface's address list before it is recorded as
        // creates.
        addIpAddressToIfm(ifm, type, itemToProcessed);

        itemChangeRecord.addCreate(itemToProcessed);
    }

    /**
     * Creates the interface's address list when it is null, then appends the new addresses after
     * any existing entries.
     */
    private <T extends VmfMO> void addIpAddressToIfm(Interface ifm, Class<T> type, Set<T> itemToProcessed) {
        if (Ipv4Address.class.equals(type)) {
            if (ifm.getIpv4Addresss() == null) {
                ifm.setIpv4Addresss(new ArrayList<>());
            }
            ifm.getIpv4Addresss().addAll((Collection<Ipv4Address>) itemToProcessed);
        } else {
            if (ifm.getIpv6Addresss() == null) {
                ifm.setIpv6Addresss(new ArrayList<>());
            }
            ifm.getIpv6Addresss().addAll((Collection<Ipv6Address>) itemToProcessed);
        }
    }

    /**
     * Carries the request, the parsed interface being modified and its stored copy into
     * doInterfaceInfo; each setter returns this, so the three can be chained.
     */
    private static class ModifyIfmPropertyParameter {
        private Interface modifyInterface;
        private Interface interfaceInDb;
        private InterfaceInfo interfaceInfo;

        public Interface getModifyInterface() {
            return modifyInterface;
        }

        public Interface getInterfaceInDb() {
            return interfaceInDb;
        }

        public InterfaceInfo getInterfaceInfo() {
            return interfaceInfo;
        }

        public ModifyIfmPropertyParameter setModifyInterface(Interface modifyInterface) {
            this.modifyInterface = modifyInterface;
            return this;
        }

        public ModifyIfmPropertyParameter setInterfaceInDb(Interface interfaceInDb) {
            this.interfaceInDb = interfaceInDb;
            return this;
        }

        public ModifyIfmPropertyParameter setInterfaceInfo(InterfaceInfo interfaceInfo) {
            this.interfaceInfo = interfaceInfo;
            return this;
        }
    }
}
