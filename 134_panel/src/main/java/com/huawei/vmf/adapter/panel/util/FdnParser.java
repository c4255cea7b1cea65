/*
 * Converts FDN strings into the panel's resource IDs. Each public entry first rejects null, empty,
 * "null" and "undefined" inputs, then parses with StrUIDParser and dispatches on the
 * managed-object class. FR, CP, SC and PP map to prefixed, dot-joined IDs built from the NE, FR,
 * S, SS and PP fields. For ports, the NE's product name is fetched through the device service to
 * decide whether the slot comes from the port text instead of the S field.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FdnParser {
    /** LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(FdnParser.class);

    /**
     * Product-name fragments; a name that contains any of them, and does not contain "VSIG",
     * enables slot extraction from the port text.
     */
    private static final List<String> PREFIX_PRODUCT_NAME = Collections.unmodifiableList(
        Arrays.asList("CE", "FM", "IPS", "USG", "AntiDDoS", "Eudemon", "SIG"));
    private static final String SEPARATOR_DOT = ".";
    /**
     * Ordinal of the port-text token used as the port number; the first two tokens are skipped.
     */
    private static final int SPLIT_POSITION = 3;

    private static IDeviceService getService() {
        return PanelActivator.getService(IDeviceService.class);
    }

    /**
     * get vmf panel position from the resource ID's fdn string.
     * 
     * @param fdnString input fdn string
     * @return vmf panel resource position
     */
    public static String getFramePostion(String fdnString) {
        String vmfResId = null;
        // Returns null, not "", for an illegal FDN or an unsupported class, unlike toVMFResId.
        if (!isFdnLegal(fdnString)) {
            return vmfResId;
        }
        StrUIDParser fdnParser = new StrUIDParser();
        // Any of the four classes yields the FR field, so a card, sub-card or port FDN still gives
        // its frame position.
        if (fdnParser.parse(fdnString)) {
            String mOCString = fdnParser.getMOC();
            if (mOCString.equals("FR")
                || mOCString.equals("CP")
                || mOCString.equals("SC")
                || mOCString.equals("PP")) {
                vmfResId = getFramePostion(fdnParser);
            }
        }
        return vmfResId;
    }

    /**
     * get vmf panel position from a framefdn parser.
     * 
     * @param fdnParser input frame fdn parser
     * @return vmf panel resource position
     */
    public static String getFramePostion(StrUIDParser fdnParser) {
        return fdnParser.strValue("FR");
    }

    /**
     * Rejects null, the empty string and the literal text values "undefined" and "null".
     */
    public static boolean isFdnLegal(String fdnString) {
        return null != fdnString
            && !fdnString.equals("undefined")
            && !fdnString.equals("")
            && !fdnString.equals("null");
    }

    /**
     * convert a VMF style resource ID.
     * 
     * @param fdnString input fdn string
     * @return vmf resource ID
     */
    public static String toVMFResId(String fdnString) {
        // An illegal input yields "", while a parse failure or any other class yields null.
        if (!isFdnLegal(fdnString)) {
            return "";
        }
        String vmfResId = null;
        StrUIDParser fdnParser = new StrUIDParser();
        if (fdnParser.parse(fdnString)) {
            String mOCString = fdnParser.getMOC();
            if (mOCString.equals("FR")) {
                vmfResId = getFrameId(fdnParser);
            } else if (mOCString.equals("CP")) {
                vmfResId = getCardId(fdnParser);
            } else if (mOCString.equals("SC")) {
                vmfResId = getSubCardId(fdnParser);
            } else if (mOCString.equals("PP")) {
                vmfResId = getPortId(fdnParser);
            } else {
                // other resource type does not support for now
                vmfResId = null;
            }
        }
        return vmfResId;
    }

    /**
     * Card ID "4:NE.FR.S"; NE 1, FR 0 and S 3 give "4:1.0.3".
     */
    private static String getCardId(StrUIDParser fdnParser) {
        return "4:"
            + fdnParser.strValue("NE") + SEPARATOR_DOT + fdnParser.strValue("FR") + SEPARATOR_DOT
            + fdnParser.strValue("S");
    }

    /**
     * Frame ID "3:NE.FR".
     */
    private static String getFrameId(StrUIDParser fdnParser) {
        return "3:"
            + fdnParser.strValue("NE") + SEPARATOR_DOT + fdnParser.strValue("FR");
    }

    /**
     * Port ID "6:NE.FR.S.SS.port". The port part is the third token of the PP value, followed by
     * "." and everything after the first ':' when PP contains one.
     */
    private static String getPortId(StrUIDParser fdnParser) {
        String neId = fdnParser.strValue("NE");
        String frameId = fdnParser.strValue("FR");
        String slotId = fdnParser.strValue("S");
        String subSlotId = fdnParser.strValue("SS");
        String temp = null;
        int position = 0;
        StrSpliter strSpliter = new StrSpliter();
        String strPP = fdnParser.strValue("PP");
        if (strSpliter.parse(strPP)) {
            while (strSpliter.next()) {
                // Counts tokens and skips until the third; if PP has fewer tokens, the port part
                // stays null.
                if (++position < SPLIT_POSITION) {
                    continue;
                }
                temp = strSpliter.strValue();
                if (strPP.contains(":")) {
                    temp = temp + "." + strPP.substring(strPP.indexOf(':') + 1);
                }
                break;
            }
        }
        
        // For matching products and GE, meth or Sip port texts, the slot is the text between the
        // last '|' and the first '/', e.g. "GE|3/0/1" gives slot "3".
        if (checkDevProduct(neId) && strPP != null && strPP.length() > 0 && checkPortFdn(strPP)) {
            slotId = strPP.substring(strPP.lastIndexOf('|') + 1,
                strPP.indexOf('/'));
        }
        return "6:" + neId + SEPARATOR_DOT
            + frameId + SEPARATOR_DOT + slotId + SEPARATOR_DOT + subSlotId + SEPARATOR_DOT + temp;
    }

    /**
     * Requires a GE or Sip marker, or a meth marker in any case, plus at least one '|' and one
     * '/', so the substring in getPortId has both bounds.
     */
    private static boolean checkPortFdn(String strPP) {
        boolean checkPortType = strPP.contains("GE")
            || strPP.toLowerCase(Locale.ENGLISH).contains("meth")
            || strPP.contains("Sip");
        return checkPortType && strPP.lastIndexOf('|') != -1 && strPP.indexOf('/') != -1;
    }

    /**
     * The NE ID must be a plain integer; a non-numeric ID or a device-service error is logged and
     * counts as no match. The "SIG" fragment is cancelled by "VSIG", so names containing "VSIG"
     * never qualify.
     */
    private static boolean checkDevProduct(String neId) {
        try {
            DevSysInfo devSysInfo = getService().getDevSysInfo(Integer.parseInt(neId));
            if (devSysInfo == null || devSysInfo.getDevProductName() == null) {
                return false;
            }
            return PREFIX_PRODUCT_NAME.stream().anyMatch(productName -> devSysInfo.getDevProductName().contains(
                productName) && !devSysInfo.getDevProductName().contains("VSIG"));
        } catch (NumberFormatException e) {
            LOGGER.error("neId is not pure number:{}", neId);
            return false;
        } catch (VMFException e) {
            LOGGER.error("deviceService.getDevSysInfo error, the neId is:{}", neId);
            return false;
        }
    }

    /**
     * Sub-card ID "5:NE.FR.S.SS".
     */
    private static String getSubCardId(StrUIDParser fdnParser) {
        return "5:"
            + fdnParser.strValue("NE") + SEPARATOR_DOT
            + fdnParser.strValue("FR") + SEPARATOR_DOT + fdnParser.strValue("S") + SEPARATOR_DOT
            + fdnParser.strValue("SS");
    }
}
