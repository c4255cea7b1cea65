/*
 * Holds an element's date and time as six strings and turns them into one long time value. Both
 * constructors copy the strings from output 0 of a date query and a time query. They do so only
 * when both operations are present and each has at least one output; otherwise every field stays
 * empty. getNECurrentTime replaces all six fields with the local clock when any of them is empty,
 * then hands the parsed integers to the element's time-zone instance.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;

public class TENETime {
    /**
     * An empty string means "not read from the element"; getNECurrentTime relies on this to decide
     * whether to fall back to the local clock.
     */
    private String neYear = "";
    private String neMonth = "";
    private String neDay = "";
    private String neHour = "";
    private String neMinute = "";
    private String neSecond = "";

    /**
     * Scans the whole list by operation name. If a name appears more than once, the last match
     * wins.
     */
    public TENETime(ArrayList<Operation> operationList) {

        Operation getDataOperation = null;
        Operation getTimeOperation = null;
        int size = operationList.size();
        for (int j = 0; j < size; j++) {
            Operation operation = operationList.get(j);
            if (operation.getName().equals("NSCMD_CFG_GET_DATE")) {
                getDataOperation = operation;
            }
            if (operation.getName().equals("NSCMD_CFG_GET_TIME")) {
                getTimeOperation = operation;
            }
        }
        // All four checks must pass, so a date reply without a time reply leaves every field empty
        // rather than half filled.
        if (getDataOperation != null && getDataOperation.getOutputCount() > 0 && getTimeOperation != null
                && getTimeOperation.getOutputCount() > 0) {
            this.neYear = getDataOperation.getOutput(0).getPartValue("neyear");
            this.neMonth = getDataOperation.getOutput(0).getPartValue("nemonth");
            this.neDay = getDataOperation.getOutput(0).getPartValue("neday");
            this.neHour = getTimeOperation.getOutput(0).getPartValue("nehour");
            this.neMinute = getTimeOperation.getOutput(0).getPartValue("neminute");
            this.neSecond = getTimeOperation.getOutput(0).getPartValue("nesecond");
        }
    }

    /**
     * Same extraction as the list constructor, but with the two operations given directly; either
     * may be null.
     */
    public TENETime(Operation getDataOperation, Operation getTimeOperation) {
        if (getDataOperation != null && getDataOperation.getOutputCount() > 0 && getTimeOperation != null
                && getTimeOperation.getOutputCount() > 0) {
            this.neYear = getDataOperation.getOutput(0).getPartValue("neyear");
            this.neMonth = getDataOperation.getOutput(0).getPartValue("nemonth");
            this.neDay = getDataOperation.getOutput(0).getPartValue("neday");
            this.neHour = getTimeOperation.getOutput(0).getPartValue("nehour");
            this.neMinute = getTimeOperation.getOutput(0).getPartValue("neminute");
            this.neSecond = getTimeOperation.getOutput(0).getPartValue("nesecond");
        }
    }

    public long getNECurrentTime(int neid) {
        // If even one field is empty, all six are overwritten, so element values are never mixed
        // with local clock values. The fields keep the fallback values afterwards, and the getters
        // then return them.
        if (StringUtil.isEmpty(neYear) || StringUtil.isEmpty(neMonth) || StringUtil.isEmpty(neDay)
                || StringUtil.isEmpty(neHour) || StringUtil.isEmpty(neMinute) || StringUtil.isEmpty(neSecond)) {
            Calendar ca = Calendar.getInstance();
            // The element's year counts from nebaseyear, as getNEUTCTime expects.
            neYear = String.valueOf(ca.get(Calendar.YEAR)
                    - TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).nebaseyear);
            // Calendar.MONTH is zero-based (January is 0), so one is added to give a calendar month
            // number.
            neMonth = String.valueOf(ca.get(Calendar.MONTH) + 1);
            neDay = String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
            neMinute = String.valueOf(ca.get(Calendar.MINUTE));
            neHour = String.valueOf(ca.get(Calendar.HOUR_OF_DAY));
            neSecond = String.valueOf(ca.get(Calendar.SECOND));
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric part value; this method
        // does not catch it, and TENESynTimeQueryBean catches it around its call.
        return TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNECurrentTime(Integer.parseInt(neYear),
                Integer.parseInt(neMonth), Integer.parseInt(neDay), Integer.parseInt(neHour), Integer.parseInt(neMinute),
                Integer.parseInt(neSecond));
    }

    public String getNeYear() {
        return neYear;
    }

    public String getNeMonth() {
        return neMonth;
    }

    public String getNeDay() {
        return neDay;
    }

    public String getNeHour() {
        return neHour;
    }

    public String getNeMinute() {
        return neMinute;
    }

    public String getNeSecond() {
        return neSecond;
    }
}
