/*
 * Singleton that selects the `ISAPTranslator` for a SAP or an interface by an integer interface
 * type code. The code normally comes from `U2KInterfaceTypeMapping` applied to an interface name,
 * where the interface is found by looking up an FDN through `InterfaceFdnParser`. For SAPs that
 * carry a serial number and no main-port FDN, a keyword in the FDN decides the code instead. Some
 * ATM cases bypass the lookup and return a new `QAsnAtmSapTranslator`. All other paths end in a
 * scan of the loaded translator list that returns the first translator whose `getType()` contains
 * the code.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.atm.QAsnAtmSapTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 
 * SAP的翻译工厂，用来将Mo到asn和asn到Mo的转换
 * 
 */
public class SAPTransFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(SAPTransFactory.class);

    private final List<ISAPTranslator> allTranslators = new ArrayList<>();

    private final InterfaceFdnParser interfaceFdnFarser = new InterfaceFdnParser();

    /**
     * The translator list is filled once, at construction; its order decides which translator wins
     * when two report the same type code.
     */
    private SAPTransFactory() {
        if (CollectionUtils.isEmpty(allTranslators)) {
            allTranslators.addAll(TranslatorUtil.getAllTranslator());
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * ensures only one factory is built.
     */
    private static class SapTranslatorFactorySingleton {
        public static final SAPTransFactory INSTANCE = new SAPTransFactory();
    }

    public static SAPTransFactory getInstance() {
        return SapTranslatorFactorySingleton.INSTANCE;
    }

    /**
     * 
     * 根据IFName来获取具体的Translator
     * 
     */
    public ISAPTranslator getTranslator(QAsnSAP oAsn) {
        // With no context, the ATM service-link check in the two-argument overload never applies.
        return getTranslator(oAsn, null);
    }

    /**
     * 
     * 根据IFName来获取具体的Translator
     * 
     */
    public ISAPTranslator getTranslator(QAsnSAP oAsn, IAsnTranslationContext context) {
        // There are three paths. A serial number with no main-port FDN takes the type from a
        // keyword in the SAP's FDN. A serial number with a main-port FDN takes it from the
        // (sub)interface name. No serial number takes it from the interface found by the SAP's own
        // FDN.
        if (null != oAsn.ctpKey.poSerialNum) {
            if (null == oAsn.mainPortFdn) {
                String strFdn = StringUtil.globalString(oAsn.ctpKey.strFDN);
                // getIndexMo returns null when no stored interface matches the FDN; no translator
                // is found then.
                Interface mo = interfaceFdnFarser.getIndexMo(strFdn);
                if (null == mo) {
                    return null;
                }
                // This name-based key survives only when no keyword below matches; each keyword
                // branch overwrites it.
                Integer key = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
                LOGGER.info("SAPTransFactory getTranslator ifName = {}， fdn = {}", mo.getIfName(), mo.getFdn());
                
                // 按FDN中的通道类型确定接口类型
                if (strFdn.contains("CHANNELSET")) {
                    key = 65543;
                } else if (strFdn.contains("VC12")) {
                    key = 2050;
                } else if (strFdn.contains("VC4")) {
                    key = 2051;
                } else {
                    LOGGER.error("SAPTransFactory getTranslator fdn = {}", strFdn);
                }
                return getTranslator(key);
            } else {
                // ifType stays -1 when no interface is found; getTranslator(-1) then returns null
                // unless some translator lists -1.
                int ifType = -1;
                // An empty main-port FDN falls back to the SAP's own FDN, and no subinterface
                // suffix is added then.
                if (0 != oAsn.mainPortFdn.length) {
                    Interface tmpMo = interfaceFdnFarser.getIndexMo(StringUtil.globalString(oAsn.mainPortFdn));
                    if (null != tmpMo) {
                        String parentIfName = tmpMo.getIfName();
                        // A subinterface number is appended after a dot, so parent name P with
                        // subIFNo 3 gives P.3 as the name to map.
                        String ifName = (null == oAsn.subIFNo) ? parentIfName : parentIfName + "." + oAsn.subIFNo;
                        ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
                    }
                } else {
                    String strFdn = StringUtil.globalString(oAsn.ctpKey.strFDN);
                    Interface tmpMo = interfaceFdnFarser.getIndexMo(strFdn);
                    if (null != tmpMo) {
                        ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(tmpMo.getIfName());
                    }
                }
                if (null != context && null != context.getProperty("poLinkForAtm")) {
                    QAsnSrvLinkList srvLinkList = (QAsnSrvLinkList) context.getProperty("poLinkForAtm");
                    // The ATM translator is chosen only when the context holds a non-empty
                    // poLinkForAtm list and the type is 65543; it is a new instance, not one from
                    // the list.
                    if (65543 == ifType && srvLinkList.size() > 0) {
                        return new QAsnAtmSapTranslator();
                    }
                }
                return getTranslator(Integer.valueOf(ifType));
            }
        } else {
            Interface mo = interfaceFdnFarser.getIndexMo(StringUtil.globalString(oAsn.ctpKey.strFDN));
            if (null == mo) {
                return null;
            }
            Integer key = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            return getTranslator(key);
        }
    }

    /**
     * 
     * 根据IFName来获取具体的Translator
     * 
     */
    public ISAPTranslator getTranslator(VmfMO mo) {
        // mo must be an Interface, or the cast throws ClassCastException.
        String strIfName = ((Interface) mo).getIfName();
        int key = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(strIfName);
        // A type-65543 name containing a dot (a subinterface) goes to a new ATM translator;
        // without a dot it goes through the normal type lookup.
        if (65543 == key && strIfName.contains("."))
            return new QAsnAtmSapTranslator();
        else
            return getTranslator(Integer.valueOf(key));
    }

    /**
     * Synchronized linear scan in list order; translators with a null or empty type vector are
     * skipped, and an error is logged before null is returned when none matches.
     */
    private synchronized ISAPTranslator getTranslator(Integer type) {
        for (ISAPTranslator translater : allTranslators) {
            Vector<Integer> types = translater.getType();
            if (!CollectionUtils.isEmpty(types) && types.contains(type)) {
                return translater;
            }
        }
        LOGGER.error("getTranslator is null. type : {}", type);

        return null;
    }
}
