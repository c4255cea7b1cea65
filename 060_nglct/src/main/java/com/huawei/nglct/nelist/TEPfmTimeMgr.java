/*
 * Reads an NE's clock and performance start and end times over the qx protocol and works out the
 * current monitoring point. getNETime sends a date/time query batch, then a start/end-time query
 * batch for the given period. It retries each batch when the exchange fails and returns an array
 * of current time, start time and end time. getCurMonDate compares the string forms of these to
 * decide whether monitoring is active and returns the last monitoring point.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.performance.TENEPfmDate;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.slf4j.Logger;

public class TEPfmTimeMgr {
    /**
     * Relative path of the description file from which operation templates are built.
     */
    private String QX_DES_PATH_MAIN = "conf" + File.separator +
            "qxdescrib.xml";

    private static TEPfmTimeMgr instance;

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Get single instance.
     *
     * @return instance.
     */
    public synchronized static TEPfmTimeMgr getInstance() {
        if (instance == null) {
            instance = new TEPfmTimeMgr();
        }
        return instance;
    }

    /**
     * getCurMonDate.
     *
     * @param neID
     *            int
     * @param period
     *            int
     * @return the current monitor date, or null.
     */
    public String getCurMonDate(int neID, int period) {
        // A null result means the NE could not be read, or an exception occurred.
        TENEPfmDate[] pfmDates = getNETime(neID, period);

        if (pfmDates == null) {
            return null;
        }

        // Index 0 is always set when getNETime returns an array. Indexes 1 and 2 are null if the
        // start/end batch failed.
        String curNeDate = pfmDates[0].toString();

        String MonStartTime = "";

        String MonEndTime = "";

        // Start and end take part only when present and valid; otherwise they stay "" and impose
        // no bound.
        if (pfmDates[1] != null && pfmDates[1].isLegitimacy()) {
            MonStartTime = pfmDates[1].toString();
        }
        if (pfmDates[2] != null && pfmDates[2].isLegitimacy()) {
            MonEndTime = pfmDates[2].toString();
        }

        // Bounds are compared by lexicographic order of the toString forms. With start at or
        // before now, the result is the last point when there is no end or now is before the end.
        // When now is at or past the end, the result is null.
        if (!"".equals(MonStartTime) && MonStartTime.compareTo(curNeDate) <= 0) {
            if ("".equals(MonEndTime)) {
                return pfmDates[0].getLastMonPointPfmDate(period).toString();
            } else if (!"".equals(MonEndTime) && curNeDate.compareTo(MonEndTime) < 0) {
                return pfmDates[0].getLastMonPointPfmDate(period).toString();
            } else {
                return null;
            }

        }

        // Reached when there is no usable start time or the start lies after the NE's current
        // time.
        return pfmDates[0].getLastMonPointPfmDate(period).toString();
    }

    /**
     * getCur15mPfmMonDate.
     *
     * @param neID
     *            int
     * @return always null.
     */
    public String getCur15mPfmMonDate(int neID) {
        return null;
    }

    /**
     * getCur24hPfmMonDate.
     *
     * @param neID
     *            int
     * @return always null.
     */
    public String getCur24hPfmMonDate(int neID) {
        return null;
    }

    /**
     * Get the NE time and the performance start and end time.
     *
     * @param neID
     *            int
     * @param period
     *            int
     * @return current NE time, start time and end time, or null on failure.
     */
    public TENEPfmDate[] getNETime(int neID, int period) {
        // Slot 0 holds the NE's current time, slot 1 the monitoring start and slot 2 the
        // monitoring end.
        TENEPfmDate[] pfmDates = new TENEPfmDate[3];

        try {

            // instance the operation list.
            ArrayList operationList = new ArrayList();
            Operation op = null;

            /* **************Get current date from NE********************* */
            Operation getDateOp = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSCMD_CFG_GET_DATE");
            // Clones are sent so the templates stay unused for rebuilding the list on a retry.
            operationList.add(getDateOp.clone());

            Operation getTimeOp = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSCMD_CFG_GET_TIME");
            operationList.add(getTimeOp.clone());

            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;
            int count = 0;
            // One first send plus at most three retries, so up to four attempts of timeout 10
            // each. Each retry rebuilds the list from fresh clones.
            while (result != 0 && count < 3) {
                operationList.clear();
                operationList.add(getDateOp.clone());
                operationList.add(getTimeOp.clone());
                result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;
                count++;
            }
            // If the current time cannot be read, the whole query gives null.
            if (result != 0) {
                return null;
            }

            // check the fault code of the date operation.
            op = (Operation) operationList.get(0);
            // Each operation's first output and first fault are read. A fault code other than "0"
            // leaves that half of the time unset.
            Output output = op.getOutput()[0];
            String code = output.getFault()[0].getCode();
            pfmDates[0] = new TENEPfmDate();

            // if success, set value to the current NE date.
            if (code.equalsIgnoreCase(String.valueOf(0))) {
                Part part = output.getPart("neyear");
                // The NE reports the year as an offset added to 1990.
                int year = 1990 + new Integer(part.getValue()).intValue();
                pfmDates[0].setYear(year);

                part = output.getPart("nemonth");
                pfmDates[0].setMonth(part.getValue());

                part = output.getPart("neday");
                pfmDates[0].setDay(part.getValue());

            }

            op = (Operation) operationList.get(1);
            output = op.getOutput()[0];
            code = output.getFault()[0].getCode();
            // if success, set value to the current NE date.
            if (code.equalsIgnoreCase(String.valueOf(0))) {
                Part part = output.getPart("nehour");
                pfmDates[0].setHour(part.getValue());

                part = output.getPart("neminute");
                pfmDates[0].setMin(part.getValue());

                part = output.getPart("nesecond");
                pfmDates[0].setSecond(part.getValue());

            }

            /* ***************Get Starttime、Endtime from NE**************** */

            operationList.clear();

            getDateOp = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSCMD_PER_GET_STARTTIME");

            // The period is written into the template's input before cloning, so retries built
            // from the same templates keep it.
            Input input = getDateOp.getInput();
            Part part = input.getPart("period");
            part.setValue(String.valueOf(period));

            operationList.add(getDateOp.clone());

            getTimeOp = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSCMD_PER_GET_ENDTIME");

            input = getTimeOp.getInput();
            part = input.getPart("period");
            part.setValue(String.valueOf(period));

            operationList.add(getTimeOp.clone());

            result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;
            count = 0;
            while (result != 0 && count < 3) {
                operationList.clear();
                operationList.add(getDateOp.clone());
                operationList.add(getTimeOp.clone());
                result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;
                count++;
            }
            // If the start/end batch never succeeds, slots 1 and 2 stay null and the current time
            // is still returned.
            if (result == 0) {
                op = (Operation) operationList.get(0);
                output = op.getOutput()[0];
                code = output.getFault()[0].getCode();

                pfmDates[1] = new TENEPfmDate();
                if (code.equalsIgnoreCase(String.valueOf(0))) {
                    part = output.getPart("pfmBeginTime");
                    String pfmBeginTime = TEDateUtils.byteStrToDateStr(part.getValue());
                    pfmDates[1].setDate(pfmBeginTime);

                }

                op = (Operation) operationList.get(1);
                output = op.getOutput()[0];
                code = output.getFault()[0].getCode();

                pfmDates[2] = new TENEPfmDate();
                if (code.equalsIgnoreCase(String.valueOf(0))) {
                    part = output.getPart("pfmEndTime");
                    String pfmEndTime = TEDateUtils.byteStrToDateStr(part.getValue());
                    pfmDates[2].setDate(pfmEndTime);

                }

            }
            // When the NE's date is unusable, the local system clock is used instead.
            if (!pfmDates[0].isLegitimacy()) {
                pfmDates[0].setDate(TEDateUtils.calendarToStr(Calendar.getInstance()));
            }
            return pfmDates;
        } catch (Exception e) {
            // Any failure, such as a missing operation or part, yields null instead of a partial
            // array.
            log.error("Parse Qx description file fail!", e);
            return null;
        }
    }

}
