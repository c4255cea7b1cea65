/*
 * Turns a map of dynamic port attributes into one TEV8OtnElecStructEnum constant.
 * getPortPathStructs requires a signal type and uses checkIsClient to pick the client branch or
 * the line branch. Each branch either returns a fixed constant for special modes or builds a name
 * from a prefix, a mode part and a rate part, then returns the enum constant with exactly that
 * name. When no name matches, it logs an error and returns null. The single instance comes from
 * the synchronized getInstance and holds no state, so its methods can be called in any order.
 */
package com.huawei.nglct.nemgr.elecmod;

import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取属性转换成结构类型的规则.
 *
 */
public class TEV8AttrsToStructRule {

    private static final Logger logger = LoggerFactory.getLogger(TEV8AttrsToStructRule.class);
    private static TEV8AttrsToStructRule uniqueInstance;

    private TEV8AttrsToStructRule() {

    }

    /**
     * 获取单例.
     *
     * @return 单例的对象
     *
     */
    public static synchronized TEV8AttrsToStructRule getInstance() {
        // Creates the instance lazily on the first call; the synchronized method keeps concurrent
        // first calls from making two instances.
        if (null == uniqueInstance) {
            uniqueInstance = new TEV8AttrsToStructRule();
        }
        return uniqueInstance;
    }

    /**
     * 属性映射出枚举类型.
     *
     * @param dynAttrs dynAttrs
     * @return 返回结构类型
     */
    public Enum<?> getPortPathStructs(Map<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer> dynAttrs) {
        //可能为线路侧结构类型，也可能为客户侧类型；
        if (!dynAttrs.containsKey(TEV8OtnDynAttrsForElecStructEnum.PORT_SIGNAL_TYPE)) {
            // Without a signal type no branch can be chosen, so the method returns null without
            // reading the other attributes.
            logger.error("getPortPathStructs dynAttrs error,miss signalType");
            return null;
        }
        Integer signalType = dynAttrs.get(TEV8OtnDynAttrsForElecStructEnum.PORT_SIGNAL_TYPE);

        // Any of these may be absent and therefore null; the client branch reads only port mode,
        // payload type and interface level, and the line branch reads the rest.
        Integer staticerfaceLev = dynAttrs.get(TEV8OtnDynAttrsForElecStructEnum.PORT_INTERFACE_LEVEL);
        Integer bdMode = dynAttrs.get(TEV8OtnDynAttrsForElecStructEnum.BOARD_WORKMODE);
        Integer portMode = dynAttrs.get(TEV8OtnDynAttrsForElecStructEnum.PORT_WORKMODE);
        Integer serviceType = dynAttrs.get(TEV8OtnDynAttrsForElecStructEnum.PORT_PAYLOAD_TYPE);

        Integer tsmode = dynAttrs.get(TEV8OtnDynAttrsForElecStructEnum.PORT_TS_MODE);
        Integer oxucnMode = dynAttrs.get(TEV8OtnDynAttrsForElecStructEnum.PORT_OXUCN_MODE);
        Enum<?> pathLev = null;
        if (checkIsClient(signalType)) {
            pathLev = getClientPathLev(signalType, portMode, serviceType, staticerfaceLev);
        } else {
            //处理内部端口
            if ((signalType == 0xFF || signalType == 0x401) && staticerfaceLev != null && staticerfaceLev == 0x3019) {
                return TEV8OtnElecStructEnum.INNER_CLIENT_CONV_ODU1;
            }

            pathLev = getLinePathLev(staticerfaceLev, oxucnMode, bdMode, portMode, tsmode);
        }

        return pathLev;
    }

    /**
     * 判断是否是客户侧.
     *
     * @param sig sig
     * @return boolean
     */
    public boolean checkIsClient(Integer sig) {
        // Only these thirteen codes count as client side; any other code, for example 8, takes the
        // line branch.
        if (sig == 6 || sig == 7
                || sig == 17
                || sig == 18
                || sig == 22
                || sig == 25
                || sig == 29
                || sig == 24
                || sig == 39
                || sig == 38
                || sig == 37
                || sig == 42
                || sig == 9) {
            return true;
        }
        return false;
    }


    /**
     * 获取线路侧结构.
     *
     * @param staticerfaceLev staticerfaceLev
     * @param oxucnMode oxucnMode
     * @param bdMode bdMode
     * @param portMode portMode
     * @param tsmode tsmode
     * @return 结构枚举
     */
    public Enum<?> getLinePathLev(
            Integer staticerfaceLev, Integer oxucnMode, Integer bdMode, Integer portMode, Integer tsmode) {
        // With neither value there is nothing to derive the rate from; when oxucnMode is present,
        // it takes priority over the interface level.
        if (staticerfaceLev == null && oxucnMode == null) {
            logger.error("getPortPathStructs dynAttrs error,miss staticerfaceLev and oxucnMode");
            return null;
        }
        // Optical relay is tested first and returns a whole constant, so board mode 0xAA wins even
        // if the port mode is 0xE002.
        if ((bdMode != null && bdMode == 0xAA) || (portMode != null && portMode == 0xE003)) {
            return TEV8OtnElecStructEnum.LINE_OPTICAL_RELAY;
        }
        StringBuffer sb = new StringBuffer();
        sb.append("LINE_");
        // The electrical relay mode takes precedence over ts mode 2, which gives CONTINUE_; all
        // other cases give STANDARD_.
        if ((bdMode != null && bdMode == 0xA9) || (portMode != null && portMode == 0xE002)) {
            sb.append("ELERELAY_");
        } else if (tsmode != null && tsmode == 2) {
            sb.append("CONTINUE_");
        } else {
            sb.append("STANDARD_");
        }
        if (oxucnMode != null) {
            // A converted value of 0 returns LINE_NONE whatever the prefix; any value other than
            // 0, 1, 2 or 4 adds no suffix, so the later lookup fails and returns null.
            int oxucn = TEWDMInfUtil.rate2oxucn(oxucnMode);
            switch (oxucn) {
                case 0:
                    return TEV8OtnElecStructEnum.LINE_NONE;
                case 1:
                    sb.append("100GE");
                    break;
                case 2:
                    sb.append("200GE");
                    break;
                case 4:
                    sb.append("400GE");
                    break;
                default:

            }
        } else {
            // This is reached only when oxucnMode is null, and the earlier check then guarantees
            // the interface level is non-null, so unboxing it here is safe.
            switch (staticerfaceLev) {
                case 0x3014:
                    sb.append("ODUCN");
                    break;
                case 0x3015:
                    sb.append("100GE");
                    break;
                case 0x3016:
                    sb.append("40GE");
                    break;
                case 0x3017:
                    sb.append("10GE");
                    break;
                default:
            }
        }
        // Scans the constants by name so that an unmatched name ends in a log line and null rather
        // than an exception; for example, board mode 0xA9 with level 0x3015 builds
        // "LINE_ELERELAY_100GE".
        TEV8OtnElecStructEnum[] tevoeses = TEV8OtnElecStructEnum.values();
        for (Enum<TEV8OtnElecStructEnum> res : tevoeses) {
            if (res.name().equals(sb.toString())) {
                return res;
            }
        }
        logger.error("getPortPathStructs error,can not find LineSideStruct:" + staticerfaceLev
                + "-" + oxucnMode + "-" + bdMode + "-" + portMode + "-" + tsmode);
        return null;
    }

    /**
     * 获取客户侧端口类型.
     *
     * @param signalType signalType
     * @param portMode portMode
     * @param serviceType serviceType
     * @param staticerfaceLev staticerfaceLev
     * @return 客户侧端口类型
     */
    public Enum<?> getClientPathLev(
            Integer signalType, Integer portMode, Integer serviceType, Integer staticerfaceLev) {
        //如果带有OTU类的PAYLOAD类型，则认为是OTUIN的；
        StringBuffer sb = new StringBuffer();
        sb.append("CLIENT_");
        // An OTU payload takes precedence over port mode, and the switch cases are the same four
        // codes checkIsOTUService accepts, so a suffix is always added; for example, 0x0202 gives
        // CLIENT_OTUIN_ODU2.
        if (serviceType != null && checkIsOTUService(serviceType)) {
            sb.append("OTUIN_");
            switch (serviceType) {
                case 0x0201:
                    sb.append("ODU1");
                    break;
                case 0x0202:
                    sb.append("ODU2");
                    break;
                case 0x0203:
                    sb.append("ODU3");
                    break;
                case 0x0209:
                    sb.append("ODU4");
                    break;
                default:
            }
        } else {

            // Port modes 0x101 and 0x104 map to whole constants and bypass the NONCONV_ name
            // building.
            if (portMode != null && (portMode == 0x101)) {
                return TEV8OtnElecStructEnum.CLIENT_ODU1_ODU0;
            } else if (portMode != null && (portMode == 0x104)) {
                return TEV8OtnElecStructEnum.CLIENT_CONV_ODU1;
            } else {
                sb.append("NONCONV_");
            }

            if (portMode != null) {
                // Port-mode codes differ from payload codes, so 0x0201 here means ODU3, while in
                // the payload switch it means ODU1; an unlisted port mode adds no suffix and the
                // interface level is not consulted.
                switch (portMode) {
                    case 0x0001:
                        sb.append("ODU0");
                        break;
                    case 0x0105:
                        sb.append("ODU1");
                        break;
                    case 0x0200:
                        sb.append("ODU2");
                        break;
                    case 0x0201:
                        sb.append("ODU3");
                        break;
                    case 0x0202:
                        sb.append("ODU4");
                        break;
                    case 0xA00:
                        sb.append("ODUFLEX");
                        break;
                    default:
                        break;
                }
            } else if (staticerfaceLev != null) {
                // With no port mode the interface level decides; a null level adds no suffix, so
                // the name search fails and null is returned.
                switch (staticerfaceLev) {
                    case 0x3015:
                        sb.append("ODU4");
                        break;
                    case 0x3016:
                        sb.append("ODU3");
                        break;
                    case 0x3017:
                        sb.append("ODU2");
                        break;
                    case 0x3019:
                        sb.append("ODU0");
                        break;
                    case 0x3030:
                        sb.append("ODUFLEX");
                        break;
                    default: break;
                }
            }
        }
        // Uses the same lookup by exact name as the line side; for example, port mode 0x0200
        // builds "CLIENT_NONCONV_ODU2".
        TEV8OtnElecStructEnum[] tevoeses = TEV8OtnElecStructEnum.values();
        for (Enum<TEV8OtnElecStructEnum> res : tevoeses) {
            if (res.name().equals(sb.toString())) {
                return res;
            }
        }
        logger.error("getPortPathStructs error,can not find ClientSideStruct:" + signalType
                + "-" + portMode + "-" + serviceType + "-" + staticerfaceLev);
        return null;
    }

    /**
     * 判断业务类型是否为OTU类业务.
     *
     * @param sevType sevType
     * @return boolean
     */
    public boolean checkIsOTUService(Integer sevType) {
        // These four codes must stay the same as the cases of the payload switch in
        // getClientPathLev, or an OTU payload would build a name with no suffix.
        if ((0x201 == sevType) || (0x202 == sevType) || (0x203 == sevType) || (0x209 == sevType)) {
            return true;
        }
        return false;
    }


}
