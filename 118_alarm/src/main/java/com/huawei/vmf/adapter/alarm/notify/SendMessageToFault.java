/*
 * Builds an ASN request for the trap processing library, sends it over the shared message session
 * and logs the result. Both overloads set the same command code, UTF-8 description and
 * OS-dependent library name; the second also adds each device ID as text. The class keeps no state
 * between calls, and callers create a new instance for each send.
 */
package com.huawei.vmf.adapter.alarm.notify;

import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.beldatra.imap.common.asn1.common.resource.AsnSendMsgToTrapDllReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendMessageToFault {
    private static final Logger logger = LoggerFactory.getLogger(SendMessageToFault.class);
    /**
     * This single value is set as the request's lMsgCmd and also passed to the session as the
     * message command, so the two always match.
     */
    public static final int DSM_TRAP_REOCESS_CMDCODE = 2270;
    private static final char FAULT_PROCESS_ID = '8';
    private static final byte FAULT_PROCESS_TASKMGR = 1;
    /**
     * Exactly one of these two names goes into each request, chosen from the os.name system
     * property.
     */
    private static final String DMS_ITUTTRAP_PROCESS_CALLED_DLL = "vrpitutparser.dll"; // windows
    private static final String DMS_ITUTTRAP_PROCESS_CALLED_SO = "libvrpitutparser.so"; // linux


    public void sendMessageToFault(String cmdDesc) {
        AsnSendMsgToTrapDllReq asnReq = new AsnSendMsgToTrapDllReq();
        asnReq.lMsgCmd = BigInteger.valueOf(DSM_TRAP_REOCESS_CMDCODE);
        asnReq.strCmdDesc = cmdDesc.getBytes(StandardCharsets.UTF_8);

        String osName = System.getProperty("os.name");

        // A null os.name, or one without "windows" in any letter case, selects the shared object
        // name; "Windows Server" selects the DLL. Locale.ENGLISH keeps the lowercasing independent
        // of the default locale.
        if (null != osName && osName.toLowerCase(Locale.ENGLISH).contains("windows")) {
            asnReq.strDllName = DMS_ITUTTRAP_PROCESS_CALLED_DLL.getBytes(StandardCharsets.UTF_8);
        } else {
            asnReq.strDllName = DMS_ITUTTRAP_PROCESS_CALLED_SO.getBytes(StandardCharsets.UTF_8);
        }

        // Only a zero result is logged as success. Other values are logged as errors and the
        // method returns normally.
        int result = MessageSessionFactory.getSession()
                .sendAyncMessage(FAULT_PROCESS_ID, FAULT_PROCESS_TASKMGR, DSM_TRAP_REOCESS_CMDCODE, asnReq);
        if (result != 0) {
            logger.error("sendMessageToFault Failed. cmdDesc:" + cmdDesc, asnReq.toString());
        } else {
            logger.info("sendMessageToFault Success. cmdDesc:{} ", cmdDesc);
        }
    }

    public void sendMessageToFault(String cmdDesc, List<Integer> lstDevId) {
        AsnSendMsgToTrapDllReq asnReq = new AsnSendMsgToTrapDllReq();
        asnReq.lMsgCmd = BigInteger.valueOf(DSM_TRAP_REOCESS_CMDCODE);
        asnReq.strCmdDesc = cmdDesc.getBytes(StandardCharsets.UTF_8);

        // lstDevId must not be null. Each ID is stored as its decimal text in UTF-8, so device 42
        // adds the bytes of "42", in list order.
        for (Iterator<Integer> iter = lstDevId.iterator(); iter.hasNext();) {
            asnReq.lstCommand.add(iter.next().toString().getBytes(StandardCharsets.UTF_8));
        }

        String osName = System.getProperty("os.name");

        if (null != osName && osName.toLowerCase(Locale.ENGLISH).contains("windows")) {
            asnReq.strDllName = DMS_ITUTTRAP_PROCESS_CALLED_DLL.getBytes(StandardCharsets.UTF_8);
        } else {
            asnReq.strDllName = DMS_ITUTTRAP_PROCESS_CALLED_SO.getBytes(StandardCharsets.UTF_8);
        }

        int result = MessageSessionFactory.getSession()
                .sendAyncMessage(FAULT_PROCESS_ID, FAULT_PROCESS_TASKMGR, DSM_TRAP_REOCESS_CMDCODE, asnReq);
        if (result != 0) {
            logger.error("sendMessageToFault Failed. cmdDesc:" + cmdDesc, asnReq.toString());
        } else {
            logger.info("sendMessageToFault Success. cmdDesc:{} ", cmdDesc);
        }
    }
}
