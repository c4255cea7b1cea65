/*
 * Translates serial-port attributes between an interface and the `poSpecialAttr` list of a
 * `QAsnPortDetailInfo`. `decode` does no work of its own and only passes a non-null list on to the
 * port extension point. `encode` always starts a new list with the MTU under id 2502. It then lets
 * the extension point fill the rest, or writes built-in values instead. Those built-in values are
 * a port level under id 1220, taken from the first attached `CposPort`, `CposTrunkIf` or
 * `E1t1Port` in that priority, and a port mode under id 2504 taken from the attached `Port`'s
 * hardware type.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 串口特有属性与ASN之间的转换
 */

public class SerialPortTranslator implements IPortTranslator {
    private static final Logger logger = LoggerFactory.getLogger(SerialPortTranslator.class);
    /**
     * Attribute id under which the port mode values PORTMODE_C3794 or PORTMODE_C64K are written.
     */
    private static final int SERIAL_PORT_TYPE = 2504;

    public static final int PORTMODE_C3794 = 10;
    public static final int PORTMODE_C64K = 11;

    @Override
    public void decode(Interface inf, QAsnPortDetailInfo portInfo, IAsnTranslationContext context) {
        // Without an attribute list the extension point is not called; with one and no extension
        // point, decode changes nothing.
        if (null == portInfo.poSpecialAttr) {
            return;
        }

        IPortTranslatorFunctionExtPoint extPointService = (IPortTranslatorFunctionExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        if (null != extPointService) {
            extPointService.decodeForSerial(inf, portInfo, context);
        }
    }

    @Override
    public void encode(Interface inf, QAsnPortDetailInfo portInfo, IAsnTranslationContext context) {
        // Unlike the POS encoder there is no early return; the list is replaced on every call.
        portInfo.poSpecialAttr = new QAsnIVIList();

        TranslatorUtil.encodePoSpecialAttr(2502, inf.getIfMtu(), portInfo.poSpecialAttr);

        IPortTranslatorFunctionExtPoint extPointService = (IPortTranslatorFunctionExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        if (null != extPointService) {
            // When the extension point exists, none of the built-in ids 1220 or 2504 are written
            // here.
            extPointService.encodeForSerial(inf, portInfo, context);
        } else {
            // Only the first matching kind in the order CposPort, CposTrunkIf, E1t1Port is
            // consulted, and only its first object.
            if (!CollectionUtils.isEmpty(inf.getKeyRefMos(CposPort.class))) {
                CposPort cpos = inf.getKeyRefMos(CposPort.class).iterator().next();
                if (null != cpos.getHpMappingMode() && CposPort.HP_MAPPING_MODE_ENUM.VC4.intValue() == cpos.getHpMappingMode().intValue()) {
                    TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(11), portInfo.poSpecialAttr);
                } else {
                    // For a non-VC4 mapping the level depends on the first E1t1's work mode; with
                    // no E1t1 attached, no 1220 entry is written at all.
                    if (!CollectionUtils.isEmpty(cpos.getE1t1s())) {
                        E1t1 e1t1 = cpos.getE1t1s().iterator().next();
                        encodePortLevel(e1t1.getWorkMode(), portInfo.poSpecialAttr);
                    }
                }
            } else if (!CollectionUtils.isEmpty(inf.getKeyRefMos(CposTrunkIf.class))) {
                CposTrunkIf cpos = inf.getKeyRefMos(CposTrunkIf.class).iterator().next();
                // The trunk case mirrors the CposPort case, using channel mode instead of
                // high-order mapping mode.
                if (null != cpos.getChannelMode() && CposTrunkIf.CHANNEL_MODE_ENUM.VC4.intValue() == cpos.getChannelMode().intValue()) {
                    TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(11), portInfo.poSpecialAttr);
                } else {
                    if (!CollectionUtils.isEmpty(cpos.getE1t1Infos())) {
                        E1t1Info e1t1 = cpos.getE1t1Infos().iterator().next();
                        encodePortLevel(e1t1.getWorkMode(), portInfo.poSpecialAttr);
                    }
                }
            } else if (!CollectionUtils.isEmpty(inf.getKeyRefMos(E1t1Port.class))) {
                E1t1Port e1t1 = inf.getKeyRefMos(E1t1Port.class).iterator().next();
                encodePortLevel(e1t1.getIntWorkMode(), portInfo.poSpecialAttr);
            } else {
                // When none of the three kinds is attached, level 7 is written and an error is
                // logged.
                TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(7), portInfo.poSpecialAttr);
                logger.error("inf.getIfPhyType() is empty!");
            }

            if (!CollectionUtils.isEmpty(inf.getKeyRefMos(Port.class))){
                Port port = inf.getKeyRefMos(Port.class).iterator().next();                        
                // Comparing from the literal means a null hardware type gives PORTMODE_C64K (11);
                // only "C37Port" gives PORTMODE_C3794 (10). Without a Port, id 2504 is absent.
                if("C37Port".equals(port.getPortHardType())){
                    TranslatorUtil.encodePoSpecialAttr(SERIAL_PORT_TYPE, Integer.valueOf(PORTMODE_C3794), portInfo.poSpecialAttr);
                } else{
                    TranslatorUtil.encodePoSpecialAttr(SERIAL_PORT_TYPE, Integer.valueOf(PORTMODE_C64K), portInfo.poSpecialAttr);
                }                      
            }
        }
    }
    
    // 非FRAMED工作模式时下发端口级别7
    private void encodePortLevel(Integer workMode, QAsnIVIList specialAttr) {
      // For example, a null work mode or any non-FRAMED mode writes 1220 = 7, while FRAMED writes
      // nothing.
      if (null == workMode || E1t1.WORK_MODE_ENUM.FRAMED.intValue() != workMode.intValue()) {
          TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(7), specialAttr);
      }
    }

    @Override
    public Vector<Integer> getType() {
        Vector<Integer> types = new Vector<Integer>();
        // The translator reports two type codes, 65543 and 3841; 65543 is also the code the SAP
        // factory maps CHANNELSET FDNs to.
        types.add(Integer.valueOf(65543));
        types.add(Integer.valueOf(3841));
        return types;
    }

}
