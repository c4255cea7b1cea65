package com.huawei.vmf.adapter.framework.trapadmin;

import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the parts of a reported fault.
 */
public final class FaultUtil
{
    /**
     * Separator of the parameters in a fault's strPara.
     */
    private static final String PARA_SEPARATOR = "@_@";

    /**
     * cFaultFlag of a raised fault and of its recovery.
     */
    private static final int FAULT_FLAG_PRIMARY = 1;

    private static final int FAULT_FLAG_RECOVER = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(FaultUtil.class);

    private FaultUtil()
    {
    }

    /**
     * The fault's parameters, in order; empty when it has none.
     */
    public static List<String> getParaList(AsnForwardFaultRptStrc fault)
    {
        String para = AsnUtil.strValue(fault.strPara);
        // Covers both null and "".
        if (StringUtils.isEmpty(para))
        {
            // A new list on each call, so callers may change it.
            return new ArrayList<String>();
        }
        // Limit -1 keeps empty trailing fields, e.g. "a@_@@_@" gives ["a", "", ""], so later
        // parameters keep their positions.
        return new ArrayList<String>(Arrays.asList(para.split(PARA_SEPARATOR, -1)));
    }

    /**
     * The device ID in the fault's FDN, or -1 when the FDN names no device.
     */
    public static int getDevIdFromAlarm(AsnForwardFaultRptStrc fault)
    {
        String fdn = AsnUtil.strValue(fault.strFdn);
        try
        {
            NEUniResIDParser parser = new NEUniResIDParser();
            parser.deserialize(fdn);
            return parser.getDevID();
        }
        catch (UIDParseException e)
        {
            LOGGER.error("fault FDN names no device: {}", fdn);
            return -1;
        }
    }

    /**
     * The device ID in an FDN, or -1 when the FDN names no device.
     */
    public static int getDevIdByFdn(String fdn)
    {
        try
        {
            NEUniResIDParser parser = new NEUniResIDParser();
            parser.deserialize(fdn);
            return parser.getDevID();
        }
        catch (UIDParseException e)
        {
            LOGGER.error("fault FDN names no device: {}", fdn);
            return -1;
        }
    }

    public static boolean isPrimaryFault(AsnForwardFaultRptStrc fault)
    {
        // A null flag counts as neither primary nor recover, as does any value other than 1 or 2.
        return fault.cFaultFlag != null && fault.cFaultFlag.intValue() == FAULT_FLAG_PRIMARY;
    }

    public static boolean isRecoverFault(AsnForwardFaultRptStrc fault)
    {
        return fault.cFaultFlag != null && fault.cFaultFlag.intValue() == FAULT_FLAG_RECOVER;
    }

    /**
     * Adds the parameters of a fault's strPara or strDetail text to params, in order; nothing when
     * the text is empty.
     */
    public static void splitString(String text, List<String> params)
    {
        if (StringUtils.isEmpty(text))
        {
            return;
        }
        // Appends without clearing params, so several texts can be collected into one list.
        params.addAll(Arrays.asList(text.split(PARA_SEPARATOR, -1)));
    }

    /**
     * Sends a report derived from faults as a non-reliable event; a failure is logged.
     */
    public static void sendNoReliableEvent(int eventID, FStruct rpt)
    {
        try
        {
            MessageSessionFactory.getSession().sendNoReliableEvent(eventID, rpt);
        }
        catch (VMFException e)
        {
            // Not rethrown, so the caller can't tell that the event was not sent.
            LOGGER.error("sendNoReliableEvent failed, eventID={}", eventID, e);
        }
    }
}
