/*
 * Translates between a VPLS NNI port message and an Ethernet sub-interface model in both
 * directions. Decoding copies key fields from the Interface stored in the context, records a
 * create or delete for the sub-interface, then picks a flow type from the context properties
 * "serviceMode" and "vsiTagType" and fills either a single VLAN id or a dot1q VLAN string.
 * Encoding reads the flow type back and writes either that single id or the parsed dot1q list into
 * poVlanList, or clears portIndex. An Interface must be in the context under its class name before
 * decode runs.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsNNIPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QAsnVplsNNIPortVlanTranslator extends AbstractAsnTranslator<QAsnVplsNNIPort, EthSubIf> {

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnVplsNNIPortVlanTranslator.class);

    /**
     * Pairs each message field name with a mask value; decode hands these to the base class
     * setChanged together with poCompOperMask.
     */
    private static final Object[][] QASN_ETH_CTP_MASKS = new Object[][]{
            {"poTerm", 4},
            {"poEthVlan", 2}};

    /**
     * Only this iOperType value takes the delete path; any other value is handled as create or
     * update.
     */
    private static final int DELETE = 3;

    @Override
    public void decode(QAsnVplsNNIPort asn, EthSubIf mo, IAsnTranslationContext context) throws VMFException {

        decodeEthSubIf(asn, mo, context);

        context.addProperty(EthSubIf.class.getName(), mo);

        setChanged(mo, QASN_ETH_CTP_MASKS, asn.poCompOperMask, context);

    }

    /**
     * Uses getKeyRefMos to collect the sub-interfaces linked to ifm, which decodeEthSubIf links at
     * addKeyRefMo.
     */
    public void setChanged(Interface ifm, EthSubIf ethsub, IAsnTranslationContext context) {
        setChanged(ifm, EthSubIf.class.getName(), ifm.getKeyRefMos(EthSubIf.class), context);
    }

    public void decodeEthSubIf(QAsnVplsNNIPort asn, EthSubIf mo, IAsnTranslationContext context) throws VMFException {

        // There is no null check here, so a context without an Interface fails on the next line.
        Interface ifm = (Interface) context.getProperty(Interface.class.getName());

        // Copying the parent's device, VR, name and FDN gives the sub-interface the key used by
        // the DAO lookup below.
        mo.setDevID(ifm.getDevID());
        mo.setVrID(ifm.getVrID());
        mo.setIfName(ifm.getIfName());
        mo.setFdn(ifm.getFdn());
        mo.setDeployStatus(ifm.getDeployStatus());

        ifm.addKeyRefMo(mo);

        if (DELETE != asn.iOperType) { // 非删除操作
            Collection<EthSubIf> ethSubIfKeys = new ArrayList<EthSubIf>();
            ethSubIfKeys.add(mo);

            // A create is recorded in both the change record and the DB change record only when no
            // stored row matches the key; an existing row gets no record here.
            Collection<EthSubIf> subifs =
                    DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(EthSubIf.class, ethSubIfKeys, true);
            if (null == subifs || subifs.isEmpty()) {
                context.getTransactionContext()
                        .addChangeRecord(EthSubIf.class)
                        .addCreate(Arrays.asList(mo));
                context.getTransactionContext()
                        .addDBChangeRecord(EthSubIf.class)
                        .addCreate(Arrays.asList(mo));
            }

            Object serviceModeObj = context.getProperty("serviceMode");

            Integer serviceMode = null != serviceModeObj ? (Integer) serviceModeObj : null;

            // Example: serviceMode USER gives STACKING, anything else or absent gives VLAN_TYPE;
            // the check below then overrides either to QIN_QLINK whenever vsiTagType is not
            // S_AWARE, absent included.
            Integer flowType = (null != serviceMode) && (EthSubIf.SERVICE_MODE_ENUM.USER.equals(
                    serviceMode)) ? EthSubIf.FLOW_TYPE_ENUM.STACKING : EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE;

            Object vsiTagTypeObj = context.getProperty("vsiTagType");

            if (!VplsInstance.VSI_TAG_TYPE_ENUM.S_AWARE.equals(vsiTagTypeObj)) {
                flowType = EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK;
            }

            mo.setFlowType(flowType);

            // VLAN_TYPE and QIN_QLINK both expect exactly one VLAN id; only STACKING takes a VLAN
            // list.
            if (flowType.equals(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE)) {
                decodeVlan(asn, mo, context);
            } else if (flowType.equals(EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK)) {
                decodeVlan(asn, mo, context);
            } else {
                decodeDot1qBitmap(asn, mo, asn.poCompOperMask);
            }

        } else { // 删除操作
            // Deletes are recorded in both change records without first checking that the row
            // exists.
            context.getTransactionContext()
                    .addChangeRecord(EthSubIf.class)
                    .addDelete(Arrays.asList(mo));
            context.getTransactionContext()
                    .addDBChangeRecord(EthSubIf.class)
                    .addDelete(Arrays.asList(mo));
        }

    }

    /**
     * An empty list clears the id and one entry sets it. More than one entry records an error
     * result against the interface, using one built from the sub-interface's key fields if the
     * context holds none, and then throws.
     */
    private void decodeVlan(QAsnVplsNNIPort asn, EthSubIf mo, IAsnTranslationContext context) throws VMFException {
        if (asn.poVlanList.isEmpty()) {
            mo.setVlanTypeVid(null);
        } else if (asn.poVlanList.size() > 1) {
            Interface ifm = (Interface) context.getProperty(Interface.class.getName());
            if (null == ifm) {
                ifm = new Interface();
                ifm.setDevID(mo.getDevID());
                ifm.setVrID(mo.getVrID());
                ifm.setIfName(mo.getIfName());
            }

            context.getTransactionContext().addMoOperResult(ifm, ErrorCode.VMF_ADP_IFM_ETH_VLANID_ONLY.intValue());
            throw new VMFException(ErrorCode.VMF_ADP_IFM_ETH_VLANID_ONLY.intValue());
        } else {
            decodeVlanTypeVid(asn, mo);
        }
    }

    /**
     * The stored row, if any, supplies the previous dot1q string. YANG devices take the new VLAN
     * string as is; others get BitMapUtil.convertToNeValue over 4096 ids with the old and new
     * strings. The DB field always keeps the plain string.
     */
    private void decodeDot1qBitmap(QAsnVplsNNIPort asn, EthSubIf mo, Integer asnMask) {
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<EthSubIf> ethSubIfMos =
                    dao.queryByKey(EthSubIf.class, Arrays.asList(mo), false);
            String oldDot1qBitmap =
                    !CollectionUtils.isEmpty(ethSubIfMos) ? ethSubIfMos.iterator().next().getDot1qBitmapToDb() : null;

            if (!StringUtil.isEmpty(oldDot1qBitmap)) {
                oldDot1qBitmap = oldDot1qBitmap.trim();
            }

            QAsnTinyIntList vlanIDList = asn.poVlanList;
            String vlanIdStr = InterfaceUtil.getStringFromSequenceOfInt(vlanIDList);
            if (!StringUtil.isEmpty(vlanIdStr)) {
                vlanIdStr = vlanIdStr.trim();
            } else {
                // An empty result is stored as null, not as an empty string.
                vlanIdStr = null;
            }

            boolean isSupportYang = false;
            Integer devID = mo.getDevID();
            // A missing device id is handled as a device without YANG support.
            if (null != devID) {
                isSupportYang = InterfaceUtil.isSupportYang(devID, null);
            }

            if (isSupportYang) {
                mo.setDot1qBitmap(vlanIdStr);
            } else {

                String dot1qBitmap = BitMapUtil.convertToNeValue(vlanIdStr, oldDot1qBitmap, 4096);
                mo.setDot1qBitmap(dot1qBitmap);
            }

            mo.setDot1qBitmapToDb(vlanIdStr);

            // The flow type is set to null only when a stored row exists and the mask is exactly
            // 0.
            if ((!CollectionUtils.isEmpty(ethSubIfMos)) &&
                    (null != asnMask) && (0 == asnMask)) {
                mo.setFlowType(null);
            }
        } catch (VMFException e) {
            LOGGER.error("decodeDot1qBitmap error", e);
        }
    }

    private void decodeVlanTypeVid(QAsnVplsNNIPort asn, EthSubIf mo) {
        // Parses the first element's text as an Integer; decodeVlan calls this only when the list
        // holds exactly one entry.
        mo.setVlanTypeVid(Integer.valueOf(asn.poVlanList.iterator().next().toString()));
    }

    @Override
    public void encode(EthSubIf mo, QAsnVplsNNIPort asn, IAsnTranslationContext context) throws VMFException {

        // A null model or message leaves everything untouched.
        if ((null == mo) || (null == asn)) {
            return;
        }
        encodeEthSubIf(mo, asn, context);
    }

    public void encodeEthSubIf(EthSubIf mo, QAsnVplsNNIPort asn, IAsnTranslationContext context) throws VMFException {

        // QIN_QLINK writes the single id whatever the tag type. For other flow types, a tag type
        // other than S_AWARE clears portIndex and writes no VLAN. S_AWARE with VLAN_TYPE writes
        // the id, and any other flow type, null included, writes the dot1q list.
        if (EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK.equals(mo.getFlowType())) {
            encodeVlanTypeVid(asn, mo);
        } else {
            Object vsiTagTypeObj = context.getProperty("vsiTagType");
            if (!VplsInstance.VSI_TAG_TYPE_ENUM.S_AWARE.equals(vsiTagTypeObj)) {
                asn.portIndex = null;
                return;
            }

            if (EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(mo.getFlowType())) {
                encodeVlanTypeVid(asn, mo);
            } else {
                encodePoEthVlan(asn, mo);
            }
        }
    }

    @Override
    public Class<QAsnVplsNNIPort> getAsnClass() {
        return QAsnVplsNNIPort.class;
    }

    @Override
    public Class<EthSubIf> getMoClass() {
        return EthSubIf.class;
    }

    /**
     * A null or blank stored string leaves poVlanList unchanged.
     */
    private void encodePoEthVlan(QAsnVplsNNIPort asn, EthSubIf mo) throws VMFException {
        if (null == mo.getDot1qBitmapToDb()) {
            return;
        }
        String dot1qBitmapToDb = mo.getDot1qBitmapToDb();

        if (!StringUtils.hasText(dot1qBitmapToDb)) {
            return;
        }

        if (!StringUtil.isEmpty(dot1qBitmapToDb)) {
            dot1qBitmapToDb = dot1qBitmapToDb.trim();
        }

        List<Integer> dot1qBitmapToDbListList = InterfaceUtil.parseSlot(dot1qBitmapToDb);

        // Replaces any existing list instead of appending, unlike encodeVlanTypeVid.
        asn.poVlanList = new QAsnTinyIntList();

        if (!CollectionUtils.isEmpty(dot1qBitmapToDbListList)) {
            for (Integer vlanID : dot1qBitmapToDbListList) {
                asn.poVlanList.add(vlanID);
            }
        }
    }

    private void encodeVlanTypeVid(QAsnVplsNNIPort asn, EthSubIf mo) {
        if (null == mo.getVlanTypeVid()) {
            return;
        }
        Integer vlan = mo.getVlanTypeVid();

        // An id of -1 writes nothing; the list is created with ASN default values only when
        // absent, and the id is appended.
        if ((null != vlan) && (-1 != vlan)) {
            if (null == asn.poVlanList) {
                asn.poVlanList = new QAsnTinyIntList();
                AsnUtil.setDefaultAsnValue(asn.poVlanList);
            }
            asn.poVlanList.add(mo.getVlanTypeVid());
        }
    }
}
