/*
 * Translates the POS-specific port attributes of an interface to and from the id/value list
 * `poSpecialAttr` of a `QAsnPortDetailInfo`. `decode` copies ids 1201–1204 into a `PosPort`,
 * reusing the first one attached to the interface or building one from the interface's device, VR
 * and position. It then registers that object on the interface, the context and a modify change
 * record, listing only the attributes it set. `encode` rebuilds the list from the MTU and the
 * loopback mode, then fills the rest either through the registered port extension point or with
 * built-in values. In both directions the extension point, when present, runs after the built-in
 * work.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.PosPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.business.translation.util.ConvertEnumUtil;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.util.CollectionUtils;

/**
 * POS端口特有属性与ASN之间的转换
 */

public class PosPortTranslator implements IPortTranslator {

    @Override
    public void decode(Interface inf, QAsnPortDetailInfo portInfo, IAsnTranslationContext context) {
        // Without an attribute list nothing is decoded and the extension point is not called
        // either.
        if (null == portInfo.poSpecialAttr) {
            return;
        }
        List<PosPort> lstPosPort = inf.getKeyRefMos(PosPort.class);
        PosPort posPort;
        // A new PosPort is only attached to the interface and context further down if at least one
        // known attribute is decoded; otherwise it is dropped.
        if (lstPosPort.isEmpty()) {
            posPort = new PosPort();
            posPort.setDevID(inf.getDevID());
            posPort.setVrID(inf.getVrID());
            posPort.setPosition(inf.getIfPosition());
        } else {
            posPort = lstPosPort.iterator().next();
        }

        // 所有可能涉及的属性，用于初始化后生成变更记录
        List<String> lstChg = new ArrayList<String>();

        for (Object obj : portInfo.poSpecialAttr) {
            // Every element is cast to QAsnIDAndValueInt, so an element of another type throws
            // ClassCastException.
            QAsnIDAndValueInt ivi = (QAsnIDAndValueInt) obj;

            // ASN定义的下列字段均为可选，且缺省值为-1，此处不下发的属性就跳过不处理
            if (-1 == ivi.value) {
                continue;
            }

            // Only ids 1201–1204 are used, and any other id leaves lstChg unchanged. For example,
            // (1204, v) stores getPosFCrc(v) as crc and records "crc". A repeated id overwrites
            // the earlier value and adds its name to lstChg a second time.
            switch (ivi.id) {

                case 1204:
                    posPort.setCrc(ConvertEnumUtil.getPosFCrc(ivi.value));
                    lstChg.add("crc");
                    break;
                case 1202:
                    posPort.setFrameFormat(ConvertEnumUtil.getPosFFrameFormat(ivi.value));
                    lstChg.add("frameFormat");
                    break;
                case 1203:
                    posPort.setClock(ConvertEnumUtil.getPosFClock(ivi.value));
                    lstChg.add("clock");
                    break;
                case 1201:
                    posPort.setScramble(ConvertEnumUtil.getPosFScramble(ivi.value));
                    lstChg.add("scramble");
                    break;
                default:
                    break;
            }
        }

        // 将变更加入变更记录中，且加入上下文中
        if (!lstChg.isEmpty()) {
            // This runs only when lstChg is non-empty, so an unchanged port produces no change
            // record and no context property.
            inf.addKeyRefMo(posPort);
            context.addProperty(PosPort.class.getName(), posPort);
            IMOChangeRecord<PosPort> changeRecord = context.getTransactionContext().addChangeRecord(PosPort.class);
            changeRecord.addModify(posPort, lstChg);
        }
        
        // The extension point is consulted on every call that got past the null check, whether or
        // not anything changed.
        IPortTranslatorFunctionExtPoint extPointService = (IPortTranslatorFunctionExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        if (null != extPointService) {
            extPointService.decodeForPos(inf, portInfo, context);
        }
    }

    @Override
    public void encode(Interface inf, QAsnPortDetailInfo portInfo, IAsnTranslationContext context) {
        // With neither a Port nor a CposPort attached, encode returns early and leaves
        // poSpecialAttr exactly as the caller passed it.
        if (CollectionUtils.isEmpty(inf.getKeyRefMos(Port.class)) && CollectionUtils.isEmpty(inf.getKeyRefMos(CposPort.class))) {
            return;
        }
        // Any list already on portInfo is replaced, not appended to.
        portInfo.poSpecialAttr = new QAsnIVIList();

        TranslatorUtil.encodePoSpecialAttr(1210, inf.getIfMtu(), portInfo.poSpecialAttr);

        Port port = null;
        if (!CollectionUtils.isEmpty(inf.getKeyRefMos(Port.class))) {
            port = inf.getKeyRefMos(Port.class).iterator().next();
            // Loopback (id 1211) is encoded only when a Port is attached; port also gates the
            // built-in attributes 1201–1204 below.
            TranslatorUtil.encodePoSpecialAttr(1211, ConvertEnumUtil.getQLoopbackMode(port.getLoopbackMode()), portInfo.poSpecialAttr);
        }
        
        IPortTranslatorFunctionExtPoint extPointService = (IPortTranslatorFunctionExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        // When the extension point exists it alone supplies the remaining attributes, and the
        // built-in ids 1201–1204, 1220 and 2505 are not written here.
        if (null != extPointService) {
            extPointService.encodeForPos(inf, portInfo, context);
        } else {
            if (null != port) {
                TranslatorUtil.encodePoSpecialAttr(1201, port.getScramble(), portInfo.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1202, port.getFrameFormat(), portInfo.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1203, port.getClock(), portInfo.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1204, port.getCrc(), portInfo.poSpecialAttr);
            }
            if (!CollectionUtils.isEmpty(inf.getKeyRefMos(CposPort.class))) {
                CposPort cpos = inf.getKeyRefMos(CposPort.class).iterator().next();
                // 端口级别：VC4映射为11，其余为7
                if (null != cpos.getHpMappingMode() && CposPort.HP_MAPPING_MODE_ENUM.VC4.intValue() == cpos.getHpMappingMode().intValue()) {
                    // Id 1220 gets 11 only when the CposPort's high-order mapping mode equals VC4;
                    // a null or any other mode gives 7.
                    TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(11), portInfo.poSpecialAttr);
                } else {
                    TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(7), portInfo.poSpecialAttr);
                }
            }
            // Id 2505 is written, with value 1, only when a TdmIf is attached and fast alarm
            // detection is reported as supported; otherwise it is absent.
            if (!CollectionUtils.isEmpty(inf.getKeyRefMos(TdmIf.class))) {
                boolean bSupportsupportFastAlmDetect = false;
                bSupportsupportFastAlmDetect = TranslatorUtil.isSupportFastAlmDetect(inf);
                if (bSupportsupportFastAlmDetect) {
                    TranslatorUtil.encodePoSpecialAttr(2505, Integer.valueOf(1), portInfo.poSpecialAttr);
                }
            }
        }
    }

    @Override
    public Vector<Integer> getType() {
        Vector<Integer> types = new Vector<Integer>();
        // 2049 is the only type code this translator reports.
        types.add(Integer.valueOf(2049));
        return types;
    }
}
