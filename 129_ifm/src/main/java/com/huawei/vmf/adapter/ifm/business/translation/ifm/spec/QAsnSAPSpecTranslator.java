/*
 * Translates between QAsnSAP ASN records and the Interface model, one field at a time. The decode
 * methods copy SAP fields into an Interface. Depending on the context's operation type, the
 * interface's deployed state and the SAP's poOperMask bits, they also add property-change records
 * to the transaction context. The encode methods fill a SAP from an Interface. Key decoding
 * resolves the interface identity from the CTP FDN or the main-port FDN. On that path it may
 * allocate a sub-interface through InterfaceBusiness and write the new number back into
 * asn.subIFNo. Decoders that branch on mo.getIfName() therefore depend on decodeKeyProperties
 * having set the name first, and several steps change behaviour when an optional extension point
 * is registered with ExtendPointServiceMgr.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnIfIPStatistic;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMac;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnPerformanceStatistic;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.SerialResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnMappingTerministationTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnStackingTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.InterfaceSapInfoExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.IInterfaceFdnParserExtPoit;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.tool.MacAddressUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * QAsnSAP spec translator
 */
public class QAsnSAPSpecTranslator extends AbstractAsnSpecTranslator<QAsnSapTranslator> {
    /**
     * Has two uses: getSubIF treats an autopickSapID equal to 1 as a request for sub-interface
     * allocation, and decodeIpStatiEnable treats an operation mask greater than 1 as the modify
     * path.
     */
    private static final int NESERVICE_AUTOPICKSAPID = 1;
    /**
     * Wire value that encodeStatiEnable writes for a disabled statistic; decodeStatiEnable accepts
     * it, like the FALSE enum value, as meaning disabled.
     */
    private static final int CLIENT_IF_STATI_DISABLE = 2;

    /**
     * Marks an absent ASN field; most decoders skip the field when they see it, while decodeMtu
     * clears the model value instead.
     */
    private static final int INVALID_VALUE = -1;

    /**
     * Interface type codes, derived from the interface name, for which modifyIfMtu never records
     * an MTU change.
     */
    private static final Set<Integer> NOT_SUPPORT_MODIFY_MTU_IFM_TYPE =
            new HashSet<>(Collections.singletonList(65543));

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnSAPSpecTranslator.class);

    /**
     * decode autopickSapID of SAP to Interface
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeAutopickSapID(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // An absent value (-1) leaves the model's existing autopickSapID untouched instead of
        // overwriting it.
        if (INVALID_VALUE != asn.autopickSapID) {
            mo.setAutopickSapID(asn.autopickSapID);
        }
    }

    /**
     * decode deployStatus of SAP to Interface
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeDeployStatus(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Only a predeploy operation touches the deploy status, forcing it to 0; the ASN record
        // itself is not read.
        if (EOperationType.PREDEPLOY.equals(translationContext.getOperType())) {
            mo.setDeployStatus(0);
        }
    }

    /**
     * decodeStatiEnable
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeStatiEnable(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Three outcomes: TRUE enables the statistic, 2 or FALSE disables it, and any other value
        // is only logged. A missing block or -1 leaves the model unchanged.
        if (null != asn.poPerformanceStatistic && INVALID_VALUE != asn.poPerformanceStatistic.statisticEnable) {
            if (Interface.IF_STATI_ENABLE_ENUM.TRUE.intValue() == asn.poPerformanceStatistic.statisticEnable) {
                if (InterfaceUtil.isMainInterface(mo.getIfName())) {
                    // The change record is built before the setter below runs, so it captures the
                    // old model value; only main interfaces get a record, while sub-interfaces are
                    // updated silently.
                    translationContext.getTransactionContext()
                            .addChangeRecord(Interface.class)
                            .addModify(mo, new PropertyChangeItem("ifStatiEnable",
                                    asn.poPerformanceStatistic.statisticEnable, mo.getIfStatiEnable()));
                }

                mo.setIfStatiEnable(Interface.IF_STATI_ENABLE_ENUM.TRUE);

                // statisticMode is boxed, so both null and -1 count as absent and keep the current
                // mode.
                if (null != asn.poPerformanceStatistic.statisticMode
                        && INVALID_VALUE != asn.poPerformanceStatistic.statisticMode) {
                    mo.setStatMode(asn.poPerformanceStatistic.statisticMode);
                }
            } else if (asn.poPerformanceStatistic.statisticEnable != CLIENT_IF_STATI_DISABLE
                    && asn.poPerformanceStatistic.statisticEnable != Interface.IF_STATI_ENABLE_ENUM.FALSE.intValue()) {
                // An unrecognised value leaves both the enable flag and the mode as they were.
                getLogger().warn("QAsnSAPSpecTranslator decodeStatiEnable failed : {}",
                        asn.poPerformanceStatistic.statisticEnable);
            } else {
                // The disable path updates the model without adding any change record.
                mo.setIfStatiEnable(Interface.IF_STATI_ENABLE_ENUM.FALSE);
                if (null != asn.poPerformanceStatistic.statisticMode
                        && INVALID_VALUE != asn.poPerformanceStatistic.statisticMode) {
                    mo.setStatMode(asn.poPerformanceStatistic.statisticMode);
                }
            }
        }
    }

    /**
     * decodeIpStatiEnable
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeIpStatiEnable(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // With no IP statistic block there is nothing to decode, and neither the add path nor the
        // modify path runs.
        if (null == asn.poIfIPStatistic) {
            LOGGER.info("decodeIpStatiEnable asn.poIfIPStatistic is null ");
            return;
        }

        // A mask above 1 selects the modify path; a null mask, or a value of 0 or 1, takes the add
        // path. For example, mask 1 (the add-SAP bit) adds, while 0x10000000 modifies.
        if (null != asn.poOperMask && NESERVICE_AUTOPICKSAPID < AsnUtil.intValue(asn.poOperMask)) {
            modifyIpStatiEnable(asn, mo, translationContext);
        } else {
            LOGGER.info("decodeIpStatiEnable add.");
            // Only main interfaces take the enable flag on add, and -1 is skipped so an absent
            // value is never stored.
            if (InterfaceUtil.isMainInterface(mo.getIfName()) && INVALID_VALUE != asn.poIfIPStatistic.ifIpStatiEnable) {
                // The record reads mo.getIfIpStatiEnable() before the setter, so it holds the
                // previous value.
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifIpStatiEnable", asn.poIfIPStatistic.ifIpStatiEnable,
                                mo.getIfIpStatiEnable()));

                mo.setIfIpStatiEnable(asn.poIfIPStatistic.ifIpStatiEnable);
            }

            // Unlike the enable flag, the mode is applied to sub-interfaces as well, and a record
            // is added even when the value is unchanged.
            if (null != asn.poIfIPStatistic.ifIpStatiMode) {
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifIpStatiMode", asn.poIfIPStatistic.ifIpStatiMode,
                                mo.getIfIpStatiMode()));
                mo.setIfIpStatiMode(asn.poIfIPStatistic.ifIpStatiMode);
            }
        }
    }

    /**
     * modifyIpStatiEnable
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void modifyIpStatiEnable(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Repeats the null check because this method is public and may be called directly rather
        // than through decodeIpStatiEnable.
        if (null == asn.poIfIPStatistic) {
            LOGGER.info("decodeIpStatiEnable asn.poIfIPStatistic is null ");
            return;
        }
        // Acts only for a modify operation on a deployed interface that carries a mask; in every
        // other case the model is left alone.
        if (translationContext.isModifyOper() && mo.isDeployed() && null != asn.poOperMask) {
            // The IP statistic fields are applied only when bit 0x10000000 is set in the mask;
            // otherwise the method returns with nothing changed.
            if ((asn.poOperMask & 0x10000000) != 0x10000000) {
                return;
            }

            LOGGER.info("decodeIpStatiEnable modify.");
            if (InterfaceUtil.isMainInterface(mo.getIfName())) {
                // The model value is unboxed through AsnUtil.intValue for the comparison, so the
                // change is recorded only when the two values differ.
                if (asn.poIfIPStatistic.ifIpStatiEnable != AsnUtil.intValue(mo.getIfIpStatiEnable())) {
                    // -1 is turned into null so that both the record and the model hold "unset"
                    // rather than -1; for example, ASN -1 against model 1 records null over 1.
                    Integer ifIpStatiEnable =
                            ((Integer) asn.poIfIPStatistic.ifIpStatiEnable == INVALID_VALUE) ? null
                                    : asn.poIfIPStatistic.ifIpStatiEnable;

                    translationContext.getTransactionContext()
                            .addChangeRecord(Interface.class)
                            .addModify(mo, new PropertyChangeItem("ifIpStatiEnable", ifIpStatiEnable,
                                    mo.getIfIpStatiEnable()));

                    mo.setIfIpStatiEnable(ifIpStatiEnable);
                }
            }

            // A present mode that differs is recorded and applied; an absent mode while the model
            // still holds one is recorded as a change to null and cleared.
            if (null != asn.poIfIPStatistic.ifIpStatiMode) {
                if (!asn.poIfIPStatistic.ifIpStatiMode.equals(mo.getIfIpStatiMode())) {
                    translationContext.getTransactionContext()
                            .addChangeRecord(Interface.class)
                            .addModify(mo, new PropertyChangeItem("ifIpStatiMode",
                                    asn.poIfIPStatistic.ifIpStatiMode, mo.getIfIpStatiMode()));
                    mo.setIfIpStatiMode(asn.poIfIPStatistic.ifIpStatiMode);
                }
            } else if (mo.getIfIpStatiMode() != null) {
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifIpStatiMode", null, mo.getIfIpStatiMode()));
                mo.setIfIpStatiMode(null);
            }
        }
    }

    /**
     * decodeIfMac
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeIfMac(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Only interfaces whose name maps to type code 65634 take a MAC. It is converted by
        // MacAddressUtil into NE form, which mirrors the NMS conversion in encodeIfMac, and an
        // empty string is ignored.
        if (null != asn.poMac && null != asn.poMac.poIfMac) {
            int iType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            String ifMac = AsnUtil.strValue(asn.poMac.poIfMac);
            if (65634 == iType && StringUtils.isNotEmpty(ifMac)) {
                mo.setIfMac(MacAddressUtil.convertToNeMac(ifMac));
            }
        }
    }

    /**
     * decodeDescription
     *
     * @param asn                 asn data
     * @param mo                  interface of ifm
     * @param translationContext  asn translation context
     * @param interfaceOperationType interface operation type
     */
    public void decodeDescription(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext,
            EOperationType interfaceOperationType) {
        // Converts the raw description bytes through StringUtil.globalString; the result may be
        // null when the field is absent.
        String strDesc = StringUtil.globalString(asn.description);

        // Captured before any setter so that every change record below compares against the
        // original description.
        String oldValue = mo.getIfDescr();

        // For a predeploy that creates the interface, a non-empty description is applied and
        // recorded at once.
        if (translationContext.getOperType() == EOperationType.PREDEPLOY
                && interfaceOperationType == EOperationType.CREATE
                && !StringUtils.isEmpty(strDesc)) {
            mo.setIfDescr(strDesc);
            translationContext.getTransactionContext()
                    .addChangeRecord(Interface.class)
                    .addModify(mo, new PropertyChangeItem("ifDescr", strDesc, oldValue));
        }

        // Mask bit 0x10 (modify description) or bit 1 (add SAP) applies the description, with null
        // stored as an empty string. No change record is added here; the branches below decide
        // that.
        if (asn.poOperMask != null) {
            if (isModifyDescriptionOperation(asn.poOperMask) || isAddSapOperation(asn.poOperMask)) {
                mo.setIfDescr(strDesc == null ? "" : strDesc);
            }
        }

        // A deployed interface under a modify or predeploy operation records the change and
        // returns when the interface operation is not CREATE. For CREATE it does so only on a main
        // interface; a created sub-interface falls through to the check below.
        if (mo.isDeployed() && (translationContext.isModifyOper()
                || EOperationType.PREDEPLOY == translationContext.getOperType())) {
            if (EOperationType.CREATE != interfaceOperationType) {
                LOGGER.info(
                        "decodeDescription Oper is Depooyed {}, isModify {}, is predeploy {}, ifmOperationType is {}",
                        mo.isDeployed(), translationContext.isModifyOper(),
                        EOperationType.PREDEPLOY == translationContext.getOperType(), interfaceOperationType);
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifDescr", strDesc, oldValue));
                return;
            } else {
                if (InterfaceUtil.isMainInterface(mo.getIfName())) {
                    LOGGER.info(
                            "decodeDescription Oper is Depooyed {}, isModify {}, is predeploy {}, ifmOperationType is {}",
                            mo.isDeployed(), translationContext.isModifyOper(),
                            EOperationType.PREDEPLOY == translationContext.getOperType(), interfaceOperationType);
                    translationContext.getTransactionContext()
                            .addChangeRecord(Interface.class)
                            .addModify(mo, new PropertyChangeItem("ifDescr", strDesc, oldValue));
                    return;
                }
            }
        }
        // This check uses the context's own operation type rather than interfaceOperationType, and
        // it only needs the isSupportEvcInterface property to be present, not to hold any
        // particular value.
        boolean isSupportEvcInterface = (null != translationContext
                .getProperty("isSupportEvcInterface") && EOperationType.CREATE
                .equals(translationContext.getOperType()));
        if (isSupportEvcInterface) {
            LOGGER.info("decodeDescription for evpn. interface is {}", mo.getIfName());
            translationContext.getTransactionContext()
                    .addChangeRecord(Interface.class)
                    .addModify(mo, new PropertyChangeItem("ifDescr", strDesc, oldValue));
        }

    }

    /**
     * Tests bit 0x10; for example, mask 0x11 passes both this test and isAddSapOperation.
     */
    private boolean isModifyDescriptionOperation(Integer mask) {
        return (mask & 0x10) != 0;
    }

    /**
     * Tests the lowest bit, which is also the whole mask value 1 treated as an add in decodeMtu.
     */
    private boolean isAddSapOperation(Integer mask) {
        return (mask & 1) != 0;
    }

    /**
     * decodeEnableStatus
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeEnableStatus(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // -1 means the admin status is absent, so the model keeps its current value.
        if (INVALID_VALUE == asn.enableStatus) {
            return;
        }
        // Read before the overwrite so the change records can report the previous admin status.
        Integer oldStatus = mo.getIfAdminStatus();
        // The model is updated whether or not a change record follows.
        mo.setIfAdminStatus(asn.enableStatus);

        // Uses the same gating as decodeDescription, except that the CREATE test reads the context
        // operation type instead of a separate interface operation type.
        if (mo.isDeployed() && (translationContext.isModifyOper()
                || EOperationType.PREDEPLOY == translationContext.getOperType())) {
            LOGGER.info("Modify admin status. interface is {}", mo.getIfName());
            if (EOperationType.CREATE != translationContext.getOperType()) {
                LOGGER.info(
                        "deploy status: {}, isModifyOper: {}, is predeploy: {}, interfaceOperation Type is {}",
                        mo.isDeployed(), translationContext.isModifyOper(),
                        EOperationType.PREDEPLOY == translationContext.getOperType(), translationContext.getOperType());
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifAdminStatus", asn.enableStatus, oldStatus));
                return;
            } else {
                if (InterfaceUtil.isMainInterface(mo.getIfName())) {
                    LOGGER.info(
                            "deploy status: {}, isModifyOper: {}, is predeploy: {}, interfaceOperation Type is {}",
                            mo.isDeployed(), translationContext.isModifyOper(),
                            EOperationType.PREDEPLOY == translationContext.getOperType(),
                            translationContext.getOperType());
                    translationContext.getTransactionContext()
                            .addChangeRecord(Interface.class)
                            .addModify(mo, new PropertyChangeItem("ifAdminStatus", asn.enableStatus, oldStatus));
                    return;
                }
            }
        }
        // When no earlier branch returned, the isSupportEvcInterface property with a CREATE
        // context still records the admin status change.
        boolean isSupportEvcInterface = (null != translationContext
                .getProperty("isSupportEvcInterface") && EOperationType.CREATE
                .equals(translationContext.getOperType()));
        if (isSupportEvcInterface) {
            LOGGER.info("Modify admin status for evpn. interface is {}", mo.getIfName());
            translationContext.getTransactionContext()
                    .addChangeRecord(Interface.class)
                    .addModify(mo, new PropertyChangeItem("ifAdminStatus", asn.enableStatus, oldStatus));
        }
    }

    /**
     * decodeKeyProperties
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     * @throws VMFException vmf exception
     */
    public void decodeKeyProperties(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext)
            throws VMFException {
        // A new parser is created on each call, so no parsing state is shared between calls.
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();

        mo.setSerialNum(StringUtil.globalString(asn.ctpKey.poSerialNum));

        // Both FDNs are parsed up front. The main-port path runs only when the main-port FDN
        // resolves to a named main interface; otherwise identity comes from the CTP FDN.
        Interface moIndex = fdnParser.getIndexMo(StringUtil.globalString(asn.ctpKey.strFDN));
        Interface moMainPort = fdnParser.getIndexMo(StringUtil.globalString(asn.mainPortFdn));
        if (null != moMainPort && null != moMainPort.getIfName()
                && InterfaceUtil.isMainInterface(moMainPort.getIfName())) {
            decodeKeyPro4Main(asn, mo, translationContext, fdnParser, moMainPort);
        } else {
            decodKey4Other(asn, mo, moIndex);
        }
    }

    /**
     * Copies the identity fields from the MO parsed out of the CTP FDN, then on PTN may rebuild
     * the name as a Serial or VC4 interface.
     */
    private void decodKey4Other(QAsnSAP asn, Interface mo, Interface moIndex) {
        mo.setDevID(moIndex.getDevID());
        mo.setVrID(moIndex.getVrID());
        mo.setIfName(moIndex.getIfName());
        mo.setIfPhyType(moIndex.getIfPhyType());
        mo.setiQIfType(moIndex.getiQIfType());
        mo.setIfParentIfName(moIndex.getIfParentIfName());
        mo.setIfNumber(moIndex.getIfNumber());
        mo.setFdn(moIndex.getFdn());

        if (Utils.isPtn()) {
            String fdn = StringUtil.globalString(asn.ctpKey.strFDN);
            // A Serial name is built only when the FDN is non-empty, contains "CHANNELSET", and
            // the copy above left the interface name empty.
            if (!StringUtil.isEmpty(fdn) && StringUtil.isEmpty(mo.getIfName()) && fdn.contains("CHANNELSET")) {
                SerialResIDParser serialParser = new SerialResIDParser();
                serialParser.deserialize(fdn);
                // build the Serial interface name from the channel set FDN
                StringBuilder sb = new StringBuilder("Serial");
                // Gives "Serial<slot>/0/<port>:<vc4>:<vc12>:<channelSet>"; for example, slot 3,
                // port 1, vc4 1, vc12 5 and channel set 2 give "Serial3/0/1:1:5:2".
                String serialIfname =
                        sb.append(serialParser.getPpUniResParser().getSlotID()).append("/0/")
                                .append(serialParser.getPpUniResParser().getPortID())
                                .append(":").append(serialParser.getiVc4())
                                .append(":").append(serialParser.getiVc12())
                                .append(":").append(serialParser.getiChannelSet()).toString();
                getLogger().info("QAsnSAPSpecTranslator decodeKeyProperties ifName serial =" + serialIfname);
                mo.setIfName(serialIfname);
            } else {
                // Any other PTN interface may be rewritten as a VC4 channel instead.
                setValue4V8Router(asn, mo);
            }
        }
    }

    private void setValue4V8Router(QAsnSAP asn, Interface mo) {
        // Only interfaces whose names map to type codes 2049 or 65564 can be rewritten.
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        if (type != 2049 && type != 65564) {
            return;
        }
        // Requires a CES label whose lowPath is 0; any missing part of the chain leaves the
        // interface as it is.
        if (null != asn.poLinkProtocol && null != asn.poLinkProtocol.poCesCtp
                && null != asn.poLinkProtocol.poCesCtp.cesLbl
                && 0 == asn.poLinkProtocol.poCesCtp.cesLbl.lowPath) {
            // The position is the name without "Cpos" plus ":" and the highPath. For example,
            // "Cpos1/0/1" with highPath 2 gives "1/0/1:2" and the name "VC4 1/0/1:2".
            String postion =
                    mo.getIfName().replace("Cpos", "")
                            + ":" + asn.poLinkProtocol.poCesCtp.cesLbl.highPath;
            String cposFdn = mo.getFdn();
            mo.setIfName("VC4" + " " + postion);
            // The type code 2051 is set directly rather than derived from the new name.
            mo.setiQIfType(2051);
            mo.setIfPosition(postion);
            mo.setIfNumber(postion);
            // The CPOS FDN is kept and ",VC4=<highPath>" is appended to it, so "...,VC4=2" for the
            // example above.
            mo.setFdn(cposFdn + ",VC4="
                    + asn.poLinkProtocol.poCesCtp.cesLbl.highPath);
            mo.setIfPhyType("VC4");
        }
    }

    /**
     * for ifm main port
     */
    private void decodeKeyPro4Main(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext,
            InterfaceFdnParser fdnParser, Interface moMainPort)
            throws VMFException {
        // Stays null on the explicit-number path; otherwise it holds whatever getSubIF returns,
        // which may be moMainPort itself.
        Interface newSubIf = null;
        String ifName = moMainPort.getIfName();

        // An explicit positive sub-interface number is appended to the main port name, so main
        // "Eth0/1" with 100 becomes "Eth0/1.100" and nothing is allocated.
        if (null != asn.subIFNo && asn.subIFNo > 0) {
            String subIfNum = String.valueOf(asn.subIFNo);
            ifName = ifName + "." + subIfNum;
        } else {
            // get the sub interface, allocating a new one where needed
            try {
                // getSubIF may allocate a sub-interface and write its number into asn.subIFNo, or
                // it may return the main port unchanged.
                Interface subIf = getSubIF(asn, moMainPort, translationContext);
                newSubIf = subIf;
                if (null != subIf) {
                    ifName = subIf.getIfName();
                }
            } catch (VMFException e) {
                // The failure is logged at debug level and rethrown, so key decoding aborts for
                // this SAP.
                getLogger().debug("QAsnSAPSpecTranslator decodeKeyProperties getSubIfNo failed : " + e);
                throw e;
            }
        }

        // A temporary MO holding only device, VR and name is enough for the parser to build the
        // FDN.
        Interface tmpMo = new Interface();
        tmpMo.setDevID(moMainPort.getDevID());
        tmpMo.setVrID(moMainPort.getVrID());
        tmpMo.setIfName(ifName);
        String fdn = fdnParser.getFdn(tmpMo);

        // When getSubIF produced an object, that object, given the computed FDN, replaces the
        // parsed lookup result.
        Interface subIfMo = fdnParser.getIndexMo(fdn);
        if (null != newSubIf) {
            newSubIf.setFdn(fdn);
            subIfMo = newSubIf;
        }

        // The identity fields are copied the same way as in decodKey4Other, this time from the
        // resolved sub-interface.
        mo.setDevID(subIfMo.getDevID());
        mo.setVrID(subIfMo.getVrID());
        mo.setIfName(subIfMo.getIfName());
        mo.setIfPhyType(subIfMo.getIfPhyType());
        mo.setiQIfType(subIfMo.getiQIfType());
        mo.setIfParentIfName(subIfMo.getIfParentIfName());
        mo.setIfNumber(subIfMo.getIfNumber());
        mo.setFdn(subIfMo.getFdn());

        // On PTN the resolved interface can still be rewritten as a VC4 channel.
        if (Utils.isPtn()) {
            setValue4V8Router(asn, mo);
        }
    }

    /**
     * decodeMtu
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeMtu(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Unlike most decoders, an absent MTU clears the model value instead of keeping it.
        if (INVALID_VALUE == asn.mtu) {
            mo.setIfMtu(null);
            return;
        }
        // Other negative values are ignored and the model is left unchanged.
        if (asn.mtu < 0) {
            LOGGER.info("QAsnSAPSpecTranslator decodeMtu mut is invalid ");
            return;
        }
        // The previous MTU is kept for the change records and for the comparisons below.
        Integer oldIfMtu = mo.getIfMtu();
        mo.setIfMtu(asn.mtu);
        // True when an L3vpnInstance property is present in the context and the operation is
        // predeploy or modify.
        boolean isMggpL3vpn =
                (translationContext.getProperty("com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance") != null
                        && (translationContext.getOperType().equals(EOperationType.PREDEPLOY) || translationContext
                                .getOperType().equals(EOperationType.MODIFY)));
        if (isMggpL3vpn) {
            // In that case a change is recorded for a null mask, a mask equal to 1, or bit 0x400.
            // For example, 0x401 records and 0x10 does not.
            if (null == asn.poOperMask || asn.poOperMask == 1 || (asn.poOperMask
                    & 0x400) != 0) {
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifMtu", mo.getIfMtu(), oldIfMtu));
            }
        } else {
            // Otherwise a change is recorded only for a modify operation on a deployed interface
            // with mask bit 0x400 set.
            if (translationContext.isModifyOper() && mo.isDeployed() && isMtuMaskChanged(asn)) {
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifMtu", mo.getIfMtu(), oldIfMtu));
            }
        }
        // For a CREATE with the isSupportEvcInterface property and a changed value, the change is
        // recorded and modifyIfMtu is skipped.
        boolean isSupportEvcInterface = (null != translationContext
                .getProperty("isSupportEvcInterface") && EOperationType.CREATE
                .equals(translationContext.getOperType()));
        if (isSupportEvcInterface && asn.mtu != AsnUtil.intValue(oldIfMtu)) {
            translationContext.getTransactionContext()
                    .addChangeRecord(Interface.class)
                    .addModify(mo, new PropertyChangeItem("ifMtu", mo.getIfMtu(), oldIfMtu));
            return;
        }
        // modifyIfMtu applies its own rules without looking at the mask, so it may add another
        // record for the same property.
        modifyIfMtu(asn, mo, translationContext, oldIfMtu);
    }

    /**
     * Bit 0x400 of the operation mask marks an MTU change; a null mask never counts as one.
     */
    private boolean isMtuMaskChanged(QAsnSAP asn) {
        return null != asn.poOperMask && (asn.poOperMask & 0x400) != 0;
    }

    private void modifyIfMtu(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext,
            Integer oldIfMtu) {
        // Records a change only for a deployed main interface under a modify or predeploy
        // operation, when the value changed and the type is not excluded.
        if (mo.isDeployed() && (translationContext.isModifyOper()
                || EOperationType.PREDEPLOY == translationContext.getOperType())) {
            LOGGER.info("decodeMtu. interface is {}", mo.getIfName());
            // The type code comes from the interface name and is checked against
            // NOT_SUPPORT_MODIFY_MTU_IFM_TYPE.
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            if (InterfaceUtil.isMainInterface(mo.getIfName()) && asn.mtu != AsnUtil.intValue(oldIfMtu)
                    && !NOT_SUPPORT_MODIFY_MTU_IFM_TYPE.contains(ifType)) {
                LOGGER.info(
                        "deploy status: {}, isModifyOper: {}, is predeploy: {}, interfaceOperation Type is {}",
                        mo.isDeployed(), translationContext.isModifyOper(), EOperationType.PREDEPLOY == translationContext
                                .getOperType(), translationContext.getOperType());
                translationContext.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("ifMtu", mo.getIfMtu(), oldIfMtu));
            }
        }
    }

    /**
     * decodePhysicalType
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodePhysicalType(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Always recomputes iQIfType from the current name, overwriting any type set by key
        // decoding.
        int iType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        mo.setiQIfType(iType);

        String oldIfPhyType = mo.getIfPhyType();
        // The physical type is filled in only when missing, so a value set earlier by key decoding
        // is kept.
        if ((null == oldIfPhyType) || "".equals(oldIfPhyType)) {
            String ifPhyType = U2KInterfaceTypeMapping.getPortTypeName(iType);
            mo.setIfPhyType(ifPhyType);
        }
    }

    /**
     * decodePoSpeed
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodePoSpeed(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Skips a missing field, bytes that do not parse as a long, and a value equal to the
        // parsed form of "-1".
        if (null == asn.poSpeed) {
            return;
        }

        if (null == AsnUtil.parseLong(asn.poSpeed)) {
            return;
        }

        if (AsnUtil.parseLong("-1".getBytes(StandardCharsets.UTF_8))
                .equals(AsnUtil.parseLong(asn.poSpeed))) {
            return;
        }

        // Parses the bytes again and widens the long into a BigInteger.
        mo.setIfOperSpeed(BigInteger.valueOf(AsnUtil.parseLong(asn.poSpeed)));
    }

    /**
     * decodeRunningStatus
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeRunningStatus(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // -1 means no running status, so the model keeps its value.
        if (-1 == asn.runningStatus) {
            return;
        }

        mo.setIfOperStatus(asn.runningStatus);
    }

    /**
     * decodeSubIFNo
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void decodeSubIFNo(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // A null or -1 sub-interface number is skipped; otherwise it is stored as a decimal
        // string, for example 100 becomes "100".
        if (null == asn.subIFNo || asn.subIFNo.equals(INVALID_VALUE)) {
            return;
        }
        mo.setIfNumber(Long.toString(asn.subIFNo));
    }

    /**
     * encodeAutopickSapID
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeAutopickSapID(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Copied without any check, unlike the matching decoder, which skips -1.
        asn.autopickSapID = mo.getAutopickSapID();
    }

    /**
     * encodeDeployStatus
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeDeployStatus(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Copied without any check; decodeDeployStatus does not read this field back.
        asn.deployStatus = mo.getDeployStatus();
    }

    /**
     * encodeStatiEnable
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeStatiEnable(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Always replaces the block, so fields the model lacks keep the new object's defaults.
        asn.poPerformanceStatistic = new QAsnPerformanceStatistic();

        if (null != mo.getIfStatiEnable()) {
            // FALSE is sent as 2, which decodeStatiEnable accepts as disabled on the way back.
            asn.poPerformanceStatistic.statisticEnable =
                    (Interface.IF_STATI_ENABLE_ENUM.FALSE.intValue() == mo.getIfStatiEnable())
                            ? CLIENT_IF_STATI_DISABLE : mo.getIfStatiEnable();
        }

        if (null != mo.getStatMode()) {
            asn.poPerformanceStatistic.statisticMode = mo.getStatMode();
        }
    }

    /**
     * encodeIpStatiEnable
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeIpStatiEnable(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Always replaces the block; null model fields keep the new object's defaults.
        asn.poIfIPStatistic = new QAsnIfIPStatistic();

        if (null != mo.getIfIpStatiEnable()) {
            asn.poIfIPStatistic.ifIpStatiEnable = mo.getIfIpStatiEnable();
        }

        if (null != mo.getIfIpStatiMode()) {
            asn.poIfIPStatistic.ifIpStatiMode = mo.getIfIpStatiMode();
        }
    }

    /**
     * encodeIfMac
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn  translation context
     */
    public void encodeIfMac(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // poMac is created even when no MAC gets written, so the container is always present after
        // this call.
        if (null == asn.poMac) {
            asn.poMac = new QAsnMac();
        }

        int iType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        // The MAC is converted into NMS form and written only for type code 65634, mirroring
        // decodeIfMac.
        String strIfMac = MacAddressUtil.convertToNmsMac(mo.getIfMac());
        if (65634 == iType && StringUtils.isNotEmpty(strIfMac)) {
            asn.poMac.poIfMac = AsnUtil.getBytes(strIfMac);
        }
    }

    /**
     * encodeDescription
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeDescription(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // A null or empty description leaves asn.description as it was.
        if (null == mo.getIfDescr() || mo.getIfDescr().isEmpty()) {
            return;
        }
        asn.description = mo.getIfDescr().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * encodeEnableStatus
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeEnableStatus(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Without an admin status there is nothing to send, and the field is left unchanged.
        if (null == mo.getIfAdminStatus()) {
            return;
        }
        // When the extension point is registered and reports no support, -1 is written to mark the
        // status as absent. This check runs before Utils.isSupportShutDown.
        InterfaceSapInfoExtPoint interfaceSapExtPoint =
                ((InterfaceSapInfoExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(InterfaceSapInfoExtPoint.class));
        if (interfaceSapExtPoint != null) {
            boolean isContinue = interfaceSapExtPoint.isSupportIfmEnableStatus();
            if (!isContinue) {
                asn.enableStatus = INVALID_VALUE;
                return;
            }
        }
        // If the interface does not support shutdown, enableStatus keeps whatever value it already
        // held.
        if (!Utils.isSupportShutDown(mo)) {
            return;
        }
        asn.enableStatus = mo.getIfAdminStatus();
    }

    /**
     * encodeKeyProperties
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeKeyProperties(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Builds the FDN from the model and derives the MOC from that FDN's type, so the two
        // always agree.
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        String strFdn = fdnParser.getFdn(mo);
        asn.ctpKey.strFDN = StringUtil.globalByte(strFdn);
        asn.ctpKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(strFdn));
        asn.ctpKey.neID = mo.getDevID();
        asn.ctpKey.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
    }

    /**
     * encodeMainPortFdn
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeMainPortFdn(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        /**
         * only for sub port
         */
        if (!InterfaceUtil.isMainInterface(mo.getIfName()) && null != mo.getIfParentIfName()) {
            // The parent is rebuilt from device, VR and parent name only to compute its FDN. Main
            // interfaces, and sub-interfaces without a parent name, leave mainPortFdn untouched.
            Interface parentMo = new Interface();
            parentMo.setDevID(mo.getDevID());
            parentMo.setVrID(mo.getVrID());
            parentMo.setIfName(mo.getIfParentIfName());

            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            String fdn = interfaceFdnParser.getFdn(parentMo);

            asn.mainPortFdn = AsnUtil.getBytes(fdn);
        }
    }

    /**
     * encodeMtu
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeMtu(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // A registered extension point takes over MTU encoding completely; the fallback below runs
        // only without one.
        IInterfaceUtilExtPoint interfaceUtilExtPoint =
                ((IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInterfaceUtilExtPoint.class));
        if (interfaceUtilExtPoint != null) {
            interfaceUtilExtPoint.encodeMtu(asn, mo, translationContext);
        } else {
            // Without an MTU, asn.mtu keeps its existing value.
            if (null == mo.getIfMtu()) {
                return;
            }
            asn.mtu = mo.getIfMtu();
        }
    }

    /**
     * encodeVrID
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeVrID(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // PTN never sends a VR ID, so poVrID is left as it was.
        if (Utils.isPtn()) {
            return;
        }
        // A null or -1 VR ID is sent as 0.
        if (null != mo.getVrID() && -1 != mo.getVrID()) {
            asn.poVrID = mo.getVrID();
        } else {
            asn.poVrID = 0;
        }
    }

    /**
     * encodePoSpeed
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodePoSpeed(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // A configured bandwidth takes priority; the operating speed is used only when there is no
        // bandwidth, and with neither the invalid marker bytes are sent.
        if (null == mo.getIfBandwidth() && null != mo.getIfOperSpeed()) {
            asn.poSpeed = String.valueOf(mo.getIfOperSpeed()).getBytes(StandardCharsets.UTF_8);
        } else if (null != mo.getIfBandwidth()) {
            // The bandwidth unit ptn: Mbit/s, asn: bit/s
            asn.poSpeed =
                    String.valueOf(mo.getIfBandwidth().intValue() * 1000000L).getBytes(StandardCharsets.UTF_8);
        } else {
            asn.poSpeed = AsnUtil.BYTE_ARRAY_INVALID_VALUE;
        }

    }

    /**
     * encodeRunningStatus
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeRunningStatus(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Without an operating status, the ASN field is left unchanged.
        if (null == mo.getIfOperStatus()) {
            return;
        }
        // When the FDN parser extension point is registered, the model's status is set to -1 and
        // nothing is written to the ASN record.
        Object interfaceFdnParserExtPoit =
                ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInterfaceFdnParserExtPoit.class);

        if (null != interfaceFdnParserExtPoit) {
            mo.setIfOperStatus(-1);
            return;
        }

        // An undeploy always sends -1, whatever the model holds.
        if (translationContext.getOperType() == EOperationType.UNDEPLOY) {
            asn.runningStatus = -1;
        } else {
            asn.runningStatus = mo.getIfOperStatus();
        }
    }

    /**
     * encodeSubIFNo
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    public void encodeSubIFNo(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Main interfaces and interfaces without a number send no sub-interface number and no port
        // type.
        if (null == mo.getIfNumber() || InterfaceUtil.isMainInterface(mo.getIfName())) {
            return;
        }

        // The number string is parsed with Integer.valueOf, which throws NumberFormatException if
        // the string is not numeric.
        asn.subIFNo = Integer.valueOf(mo.getIfNumber());

        // Adds a "portType" name-value pair holding iQIfType as a string, appended after any
        // existing entries.
        QAsnNameAndValueString nvAsn = new QAsnNameAndValueString();
        String value = AsnUtil.strValue(mo.getiQIfType());
        nvAsn.name = "portType".getBytes(StandardCharsets.UTF_8);
        nvAsn.value = value.getBytes(StandardCharsets.UTF_8);
        if (null == asn.poAttrNVSList) {
            asn.poAttrNVSList = new QAsnNVSList();
        }

        asn.poAttrNVSList.add(nvAsn);
    }

    /**
     * encodeSubPortName
     *
     * @param asn                asn data
     * @param mo                 interface of ifm
     * @param translationContext asn translation context
     */
    @SuppressWarnings("unchecked")
    public void encodeSubPortName(QAsnSAP asn, Interface mo, IAsnTranslationContext translationContext) {
        // Works on a clone so that renaming the interface for the wire does not change the model
        // object.
        Interface tempIfMo = (Interface) mo.clone();
        if (null == tempIfMo.getIfName()) {
            return;
        }
        // Main interfaces send their name as a "mainInterfaceName" attribute and no subPortName.
        if (InterfaceUtil.isMainInterface(tempIfMo.getIfName())) {
            QAsnNameAndValueString nvAsn = new QAsnNameAndValueString();
            String name = "mainInterfaceName";
            String value = tempIfMo.getIfName();
            nvAsn.name = name.getBytes(StandardCharsets.UTF_8);
            nvAsn.value = value.getBytes(StandardCharsets.UTF_8);
            if (null == asn.poAttrNVSList) {
                asn.poAttrNVSList = new QAsnNVSList();
            }
            asn.poAttrNVSList.add(nvAsn);
            return;
        }

        // An optional transaction property; its absence is one of the conditions that lets the
        // extension point pack the name.
        Map<String, Interface> fdn2Interface =
                (Map<String, Interface>) translationContext.getTransactionContext()
                        .getProperty("packInterfaceNameForPTN");
        IInterfaceUtilExtPoint interfaceUtilExtPoint =
                ((IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInterfaceUtilExtPoint.class));
        // A pack name stored on the interface wins. Otherwise the extension point packs the name
        // when there is no map in the transaction, or the app name contains "v8trans" or "v8ptn".
        if (Objects.nonNull(tempIfMo.getPackIfName())) {
            tempIfMo.setIfName(tempIfMo.getPackIfName());
        } else if (null != interfaceUtilExtPoint && (null == fdn2Interface ||
                DefaultConstants.getAppName().contains("v8trans") ||
                DefaultConstants.getAppName().contains("v8ptn"))) {
            interfaceUtilExtPoint.packInterfaceNameForPTN(tempIfMo);
        }
        // Sends the interface name, possibly packed, as UTF-8 bytes.
        asn.subPortName = tempIfMo.getIfName().getBytes(StandardCharsets.UTF_8);
    }

    private Interface getSubIF(QAsnSAP asn, Interface moMainPort, IAsnTranslationContext translationContext)
            throws VMFException {
        // allocSubIf takes a collection, so the single main port is wrapped in a list.
        Collection<Interface> mainMos = new ArrayList<Interface>();
        mainMos.add(moMainPort);
        Collection<Interface> subMos;

        // On PTN or V8Trans, a VLAN or a smart termination causes allocation, and the allocated
        // sub-interface may then be renamed after the VLAN.
        if ((Utils.isPtn() || Utils.isV8Trans()) && (isHasVlanID(asn) || isSmartTermination(asn))) {
            subMos = InterfaceBusiness.allocSubIf(mainMos, translationContext);
            // Only the first allocated sub-interface is used.
            Interface subIf = getSubIfInfoForVlanID(subMos.iterator().next(), asn);
            Integer iIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(subIf.getIfName());
            subIf.setiQIfType(iIfType);
            // Writing the number back into asn.subIFNo lets decodeSubIFNo pick it up later.
            asn.subIFNo = Integer.valueOf(subIf.getIfNumber());
            return subIf;
        } else if (!Utils.isPtn() && NESERVICE_AUTOPICKSAPID == asn.autopickSapID) {
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(moMainPort.getIfName());
            if (1025 == type
                    || 65549 == type
                    || 65539 == type
                    || 65635 == type) {
                subMos = InterfaceBusiness.allocSubIf(mainMos, translationContext);
                Interface subIf = subMos.iterator().next();
                Integer iIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(subIf.getIfName());
                subIf.setiQIfType(iIfType);
                asn.subIFNo = Integer.valueOf(subIf.getIfNumber());
                return subIf;
            } else {
                // Other types return the main port itself, so the caller ends up using the main
                // port's name.
                return moMainPort;
            }
        } else {
            return moMainPort;
        }
    }

    private Interface getSubIfInfoForVlanID(Interface subIf, QAsnSAP asn) {
        // Without a VLAN ID, the allocated sub-interface is returned unchanged.
        Integer vlanId = getVlanID(asn);
        if (null == vlanId) {
            return subIf;
        }

        Interface mo = new Interface();
        mo.setDevID(subIf.getDevID());
        mo.setVrID(subIf.getVrID());
        // The candidate name is the parent plus "." plus the VLAN, for example "Eth0/1.200" for
        // VLAN 200.
        String ifName = subIf.getIfParentIfName() + "." + vlanId;
        mo.setIfName(ifName);

        Collection<Interface> ifMos = new ArrayList<Interface>();
        ifMos.add(mo);

        // Looks up, by key, whether an interface with the candidate name already exists.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Interface> ifClazz = (Class<Interface>) ifMos.iterator().next().getClass();
        Collection<Interface> resIfs = null;
        try {
            resIfs = dao.queryByKey(ifClazz, ifMos, false);
        } catch (VMFException e) {
            // A failed query is logged at debug level and treated as if nothing were found.
            getLogger().debug("QAsnSAPSpecTranslator getSubIfInfoForVlanID query subIf fail: " + e);
        }
        // Only when no existing interface has the candidate name does the sub-interface take that
        // name and the VLAN as its number; otherwise it keeps the allocated name.
        if (CollectionUtils.isEmpty(resIfs)) {
            subIf.setIfName(ifName);
            subIf.setIfNumber(vlanId.toString());
        }

        return subIf;
    }

    private Integer getVlanID(QAsnSAP asn) {
        Integer vlanId = null;
        // Uses only the first VLAN ID in the list, converted through its string form.
        if (null != asn.poLinkProtocol && null != asn.poLinkProtocol.poEthCtp) {
            QAsnEthCtp ethCtp = asn.poLinkProtocol.poEthCtp;
            if (null != ethCtp.poEthVlan && !CollectionUtils.isEmpty(ethCtp.poEthVlan.vlanIDList)) {
                vlanId = Integer.valueOf(ethCtp.poEthVlan.vlanIDList.iterator().next().toString());
            }
        }
        return vlanId;
    }

    private boolean isHasVlanID(QAsnSAP asn) {
        boolean result = false;
        // Both extension-point checks below read poEthCtp without a null check, so they run only
        // inside this guard.
        if (null != asn.poLinkProtocol && null != asn.poLinkProtocol.poEthCtp) {
            QAsnEthCtp ethCtp = asn.poLinkProtocol.poEthCtp;
            if (null != ethCtp.poEthVlan && !CollectionUtils.isEmpty(ethCtp.poEthVlan.vlanIDList)) {
                result = true;
            }

            // Short-circuits, so the stacking and mapping checks run only when the VLAN list gave
            // no result.
            result = result || isHasVlanID4OsnStacking(asn) || isHasVlanID4OsnMapping(asn);

        }
        return result;
    }

    /**
     * whether the mapping termination carries a mapping list
     *
     * @param asn asn data
     * @return true if a non-empty mapping list is present
     */
    private boolean isHasVlanID4OsnMapping(QAsnSAP asn) {
        // The extension point is only checked for presence and none of its methods are called;
        // when it is absent, this check is false.
        IQAsnMappingTerministationTranslatorExtPoint qAsnMappingTerministationTranslator =
                (IQAsnMappingTerministationTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IQAsnMappingTerministationTranslatorExtPoint.class);
        if (null != qAsnMappingTerministationTranslator) {
            QAsnEthCtp ethCtpQAsn = asn.poLinkProtocol.poEthCtp;
            // True only when a mapping termination has a non-empty mapping list.
            if (null != ethCtpQAsn.poTerm && null != ethCtpQAsn.poTerm.poMappingTermination
                    && null != ethCtpQAsn.poTerm.poMappingTermination.mappingList && !ethCtpQAsn.poTerm
                    .poMappingTermination.mappingList.isEmpty()) {

                getLogger().info(
                        "QAsnSAPSpecTranslator.isHasVlanID for IQAsnMappingTerministationTranslatorExtPoint poMappingTermination");
                return true;
            }
        }
        return false;
    }

    /**
     * Qinq Stacking
     *
     * @param asn asn data
     * @return true if a valid PE vlan id is present
     */
    private boolean isHasVlanID4OsnStacking(QAsnSAP asn) {
        // As with the mapping check, the registered extension point only switches this test on.
        IQAsnStackingTranslatorExtPoint qAsnStackingTranslator =
                (IQAsnStackingTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IQAsnStackingTranslatorExtPoint.class);
        if (null != qAsnStackingTranslator) {
            QAsnEthCtp ethCtpAsn = asn.poLinkProtocol.poEthCtp;
            // The boxed PE VLAN ID must be present and not -1.
            if (null != ethCtpAsn.poTerm && null != ethCtpAsn.poTerm.poQinQStacking && null != ethCtpAsn.poTerm
                    .poQinQStacking.poPevid && INVALID_VALUE != ethCtpAsn.poTerm.poQinQStacking.poPevid) {
                getLogger()
                        .info(
                                "QAsnSAPSpecTranslator.isHasVlanID for IQAsnStackingTranslatorExtPoint poQinQStacking");
                return true;
            }
        }
        return false;
    }

    private boolean isSmartTermination(QAsnSAP asn) {
        // Used by getSubIF as an alternative to a VLAN for allocating a sub-interface; any missing
        // link in the chain yields false.
        return null != asn.poLinkProtocol && null != asn.poLinkProtocol.poEthCtp
                && asn.poLinkProtocol.poEthCtp.ethCtpType == 6;
    }
}
