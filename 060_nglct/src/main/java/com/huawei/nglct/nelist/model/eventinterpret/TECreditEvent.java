/*
 * Subscribes a private inner handler to the NSEVT_CFG_FCCREDIT_EXHAUST operation. For notices with
 * command key 16520, it records a TEAbNormalEvent for the NE. The singleton is created eagerly
 * when the class loads, and its handler is created in the constructor, so register and unregister
 * pass the same listener. Each notice's slot, port and path are parsed from its parts, the board
 * in that slot is named, and the result is stored as the event comment with severity 1 and the
 * current local time.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Managing CreditEvent
 */
public class TECreditEvent {

    private static final TECreditEvent INSTANCE = new TECreditEvent();

    private Operation oper = null;

    private TECreditNoticeHandler handler = null;

    /**
     * 构造函数
     */
    private TECreditEvent() {
        handler = new TECreditNoticeHandler();
    }

    /**
     * Register
     * 
     */
    public void register() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_FCCREDIT_EXHAUST");
        TENECommMgr.getInstance().registerListener(oper, handler);
    }

    /**
     * UnRegister
     * 
     */
    public void unregister() {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_CFG_FCCREDIT_EXHAUST");
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }

    /**
     * @return TECreditEvent
     */
    public static TECreditEvent getInstance() {
        return INSTANCE;
    }

    /**
     * This inner class is not static, so it calls the outer instance's eventinterpretEvent; keys
     * other than 16520 are dropped.
     */
    private class TECreditNoticeHandler implements NoticeHandler {

        @Override
        public void handleNotice(final int cmdKey, final int neID, final Operation oper) {
            if (cmdKey == 16520) {
                eventinterpretEvent(cmdKey, neID, oper);
            }

        }

    }

    private void eventinterpretEvent(final int cmdKey, final int neID, final Operation operation) {
        // -1 stands for a value missing from the notice and is printed as-is; for example, a
        // missing portid appears as the port label followed by -1.
        int slotid = -1; // slot id
        int portid = -1; // Port id
        int pathid = -1; // path id
        StringBuffer des = new StringBuffer(); // description
        Output[] outputArr = operation.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++) {
            Part[] partArr = outputArr[i].getPart();
            for (int j = 0, len2 = partArr.length; j < len2; j++) {
                Part part = partArr[j]; // A parameter in the parameter list: name and value
                String name = part.getName();
                String value = part.getValue();
                // These are separate if statements, not else-if, so each part is tested against
                // all three names with case ignored. Later duplicates overwrite earlier ones, and
                // non-numeric values throw NumberFormatException.
                if (name.equalsIgnoreCase("slotid")) {
                    slotid = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("portid")) {
                    portid = Integer.parseInt(value);
                }

                if (name.equalsIgnoreCase("pathid")) {
                    pathid = Integer.parseInt(value);
                }
            }
        }
        // getBoard's result is dereferenced directly, so the configuration must hold a board at
        // the parsed slot.
        String boardName = TEConfigurationDataMgr.getInstance().getBoard(neID, slotid).getBoardName();
        // The comment takes the form slot-board, port label and port, path label and path, each
        // followed by a comma; for example, slot 3, board X, port 2, path 1 give 3-X,<portid
        // text>2,<pathid text>1,.
        des.append(slotid).append('-').append(boardName).append(',');
        des.append(TENEListUtils.getString("portid"));
        des.append(String.valueOf(portid)).append(',');
        des.append(TENEListUtils.getString("pathid"));
        des.append(String.valueOf(pathid)).append(',');
        TEAbNormalEvent creditEvent = new TEAbNormalEvent();

        // Only 16520 reaches this method, through the inner handler, so the event ID is the
        // command key itself and the name is the resource text for 16520.
        if (cmdKey == 16520) { // Credit exhaust event
            creditEvent.eventID = cmdKey; // Event ID
            creditEvent.eventName = TENEListUtils.getString(String.valueOf(creditEvent.eventID)); // Event name
        }

        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        creditEvent.timeStr = startTime;
        creditEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        creditEvent.objStr = ne.getNEName(); // Managed object
        creditEvent.nodeType = ne.getNEType(); // Node type
        // Only severity is set here; eventType and typeStr are not assigned in this method.
        creditEvent.severityLevel = 1;
        creditEvent.severityStr = TENEListUtils.getString(String.valueOf(creditEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);
        creditEvent.comment = des.toString();

        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, creditEvent);

    }
}
