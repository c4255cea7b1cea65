/*
 * Translates between a channel SAP ASN message and an Interface model that carries an EthSubIf
 * sub-interface as a key-reference MO. decode sets the serial number and operation type, stops on
 * DELETE, then sets the description and addresses and builds the EthSubIf with bandwidth, slice
 * id, flow type and VLAN. encode builds the key from the FDN, lets an optional extension point
 * work on mo with board info before the name is read, copies bandwidth, slice and VLAN from the
 * first EthSubIf, and finishes with the address block. One QAsnAddressTranslator instance serves
 * both directions.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnChannelSap;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnAddressTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 封装通道SAP
 */
public class QAsnChannelSapTranslator extends AbstractAsnTranslator<QAsnChannelSap, Interface> {
    Logger logger = LoggerFactory.getLogger(QAsnChannelSapTranslator.class);
    
    /**
     * Created once per channel translator and reused for the address part in both decode and
     * encode.
     */
    private IAsnTranslator<QAsnAddress, Interface> qasnAddressTranslator = new QAsnAddressTranslator();

    /**
     * @param asn
     *            消息体
     * @param mo
     *            领域模型
     * @param context
     *            上下文信息
     * @throws VMFException
     *             异常信息
     */
    @Override
    public void decode(QAsnChannelSap asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        // 通道序列号
        mo.setSerialNum(StringUtil.globalString(asn.ctpKey.poSerialNum));
        // 通道操作类型
        EOperationType operType = setAddOrDeleted(mo, 1, 2, asn.poOperMask, context);
        // On DELETE only the serial number and operation type are kept; description, addresses and
        // the sub-interface are not decoded.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // 通道描述信息
        if (null != asn.poDescription) {
            // The description is overwritten only when the message carries one.
            mo.setIfDescr(StringUtil.globalString(asn.poDescription));
        }
        // 通道下的IP地址信息，逻辑接口上的IP地址信息
        if (null != asn.poIpAdress) {
            qasnAddressTranslator.decode(asn.poIpAdress, mo, context);
        }
        // 封装EthSubIf
        decodeEthSubIf(asn, mo, context);
    }

    /**
     * 封装EthSubIf
     * 
     * @param asn
     *            消息体
     * @param mo
     *            领域模型
     * @param context
     *            上下文信息
     */
    public void decodeEthSubIf(QAsnChannelSap asn, Interface mo, IAsnTranslationContext context) {
        // The sub-interface copies device, VR, name and FDN from the parent interface so it refers
        // to the same interface.
        EthSubIf subIfmo = new EthSubIf();
        subIfmo.setDevID(mo.getDevID());
        subIfmo.setVrID(mo.getVrID());
        subIfmo.setIfName(mo.getIfName());
        subIfmo.setFdn(mo.getFdn());
        // 带宽
        String bandWidth = StringUtil.globalString(asn.bandWidth);
        // Integer.valueOf throws NumberFormatException if the bandwidth string is not a plain
        // integer.
        if (!StringUtils.isEmpty(bandWidth)) {
            subIfmo.setBandwidth(Integer.valueOf(bandWidth));
        }

        // 切片实例ID
        if (null != asn.poSliceID) {
            subIfmo.setSliceInstanceId(asn.poSliceID.intValue());
        }

        // PTN支持通道，无线不支持通道
        subIfmo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.ETH_CHANNEL);
        // Outside PTN the flow type is replaced by VLAN type, the mode-channel flag is set, and
        // bandwidth is divided by 1000 with integer division, e.g. 2500 becomes 2; on PTN the raw
        // value and ETH_CHANNEL are kept.
        if (!Utils.isPtn()) {
            subIfmo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE);
            subIfmo.setModeChannelFlag(true);
            // 无线带宽转换 ，decode将带宽转换为kb
            if (!StringUtils.isEmpty(bandWidth)) {
                subIfmo.setBandwidth(Integer.parseInt(bandWidth) / 1000);
            }
        }

        // 封装vlanId
        subIfmo.setVlanTypeVid(Integer.valueOf(asn.vlanID.toString()));
        // 通道操作类型
        EOperationType operType = setAddOrDeleted(subIfmo, 1, 2, asn.poOperMask, context);
        // The operation type is derived again from the same mask for the sub-interface; on DELETE
        // it is neither recorded nor attached to mo.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // The sub-interface is recorded as a create in the transaction and attached to mo's
        // key-ref MOs, the map encode reads EthSubIf entries from.
        context.getTransactionContext().getChangeRecord(EthSubIf.class).addCreate(subIfmo);
        mo.addKeyRefMo(subIfmo);
    }

    @Override
    public QAsnChannelSap encode(Interface mo, IAsnTranslationContext context) throws VMFException {
        QAsnChannelSap asn = new QAsnChannelSap();
        // Defaults are applied first so fields not set below keep AsnUtil's default values.
        AsnUtil.setDefaultAsnValue(asn);
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // 通道通用结构
        asn.ctpKey = fdnParser.getUniResID(mo);
        asn.ctpKey.poSerialNum = StringUtil.globalByte(mo.getSerialNum());
        // 通道描述
        asn.poDescription = StringUtil.globalByte(mo.getIfDescr());
        // Board info is fetched for this single device and handed to the extension point, which
        // runs before poCtpName is read, so any change it makes to mo appears in the name; without
        // a registered extension the name is used as is.
        Collection<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(mo.getDevID());
        Map<String, String> boardlist = InterfaceUtil.getBoardInfoList(neIDs);
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceUtilExtPoint.class);
        if (null != interfaceUtilExtPoint) {
            interfaceUtilExtPoint.packInterfaceNameForPTNAndBoard(mo, boardlist);
        }
        // 通道名称
        asn.poCtpName = StringUtil.globalByte(mo.getIfName());
        Map<Class<? extends VmfMO>, List<? extends VmfMO>> mapRefMo = mo.getKeyRefMos();
        if (mapRefMo.containsKey(EthSubIf.class)) {
        	// Only the first EthSubIf is used; an empty list returns at once, so the address block
        	// is then not encoded by this translator.
        	List<EthSubIf> subifs = (List<EthSubIf>) mapRefMo.get(EthSubIf.class);
        	if(CollectionUtils.isEmpty(subifs)){
                return asn;
            }
            EthSubIf subif =  (EthSubIf)subifs.iterator().next();
            // 通道带宽
            if (null != subif.getBandwidth()) {
                // Bandwidth is written back as its decimal string with no unit conversion.
                asn.bandWidth = StringUtil.globalByte(subif.getBandwidth().toString());
            }
            // 通道切片实例ID
            if (null != subif.getSliceInstanceId()) {
                asn.poSliceID = BigInteger.valueOf(subif.getSliceInstanceId().intValue());
            }

            if (null != subif.getVlanTypeVid()) {
                asn.vlanID = BigInteger.valueOf(subif.getVlanTypeVid().intValue());
            }
        }

        // 封装ip地址信息
        if (null == asn.poIpAdress) {
            // An address structure is created with defaults only when none exists, then filled by
            // the shared address translator.
            asn.poIpAdress = new QAsnAddress();
            AsnUtil.setDefaultAsnValue(asn.poIpAdress);
        }
        qasnAddressTranslator.encode(mo, asn.poIpAdress, context);
        return asn;
    }

    @Override
    public Class<QAsnChannelSap> getAsnClass() {
        return null;
    }

    @Override
    public Class<Interface> getMoClass() {
        return null;
    }

    /**
     * Encoding into an existing message does nothing here; the two-argument encode builds and
     * returns a new message instead.
     */
    @Override
    public void encode(Interface mo, QAsnChannelSap asn, IAsnTranslationContext context) throws VMFException {
    }

}
