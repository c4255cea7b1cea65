/*
 * Builds the reply to an NE time-sync query from the messages returned by the NE. handleMessage
 * clones the operations, converts them into rows and fills one output row. That row holds default
 * fields, the manager's own current time, the NE id and name, and any NTP settings the NE reports.
 * When rows show NTP as disabled, the mode, start time and cycle stored through TENESynFileMgr are
 * reported instead. The NE's current time, computed by TENETime from the original operations, is
 * added last. getSinleDetailInfo builds the operation-log text for the query.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TENESynTimeQueryBean extends TECommonWriteLogBean {

    /**
     * Used only by getSinleDetailInfo to look up the NE name.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Set each time getSinleDetailInfo runs.
     */
    private TEResourceUtil res = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(final int neidValue, final ArrayList<Operation> operationlist, final SubFunc subfunc) {

        ArrayList<Operation> tempOperationList = new ArrayList<Operation>();
        int len = operationlist.size();
        for (int t = 0; t < len; t++) {
            // Clones go to the converter, and the original operationlist is passed unchanged to
            // TENETime at the end.
            tempOperationList.add((Operation) operationlist.get(t).clone());
        }
        Datainterface tempOutputData = TEDataConverter.convertToDatainterface(neidValue, subfunc, tempOperationList);
        // These early returns happen before outputData is replaced, so a null or empty conversion
        // leaves the previous output in place.
        if (tempOutputData == null) {
            return;
        }
        BussinessParams bParams = tempOutputData.getBussinessParams();
        if (null == bParams || bParams.getRowParamsCount() == 0) {
            return;
        }

        outputData = new Datainterface();
        outputData.setErrorMessage(tempOutputData.getErrorMessage());

        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(new RowParams());
        RowParams outPutRowparams = outputData.getBussinessParams().getRowParams(0);
        RowParams[] tempRParams = bParams.getRowParams();
        // Row errors are taken from the last converted row only.
        outPutRowparams.setRowErrors(tempRParams[tempRParams.length - 1].getRowErrors());

        // Defaults are added first, so the later getParam(...).setValue calls on these names find
        // a param even when the NE reported nothing.
        outPutRowparams.addParam("serverenable", "0");
        outPutRowparams.addParam("custenable", "0");
        outPutRowparams.addParam("sychronmode", "");
        outPutRowparams.addParam("necurrtime", "");
        outPutRowparams.addParam("netimeyear", "");
        outPutRowparams.addParam("netimemon", "");
        outPutRowparams.addParam("netimeday", "");
        outPutRowparams.addParam("netimehour", "");
        outPutRowparams.addParam("netimemin", "");
        outPutRowparams.addParam("netimesec", "");
        outPutRowparams.addParam("lastsyntime", "");

        // The manager's own clock is sent both as epoch milliseconds and split into fields.
        long nmTime = new GregorianCalendar().getTimeInMillis();
        outPutRowparams.addParam("nmtime", String.valueOf(nmTime)); // NM
                                                                    // current
                                                                    // time

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        TELogFactory.getNormalLogger().info("NM current Time: " + formatter.format(new Date(nmTime)));
        Calendar nmtimeCal = Calendar.getInstance();
        nmtimeCal.setTimeInMillis(nmTime);

        outPutRowparams.addParam("nmtimeyear", String.valueOf(nmtimeCal.get(Calendar.YEAR)));
        // The month stays zero-based here, so March is sent as 2.
        outPutRowparams.addParam("nmtimemon", String.valueOf(nmtimeCal.get(Calendar.MONTH)));
        outPutRowparams.addParam("nmtimeday", String.valueOf(nmtimeCal.get(Calendar.DAY_OF_MONTH)));

        outPutRowparams.addParam("nmtimehour", String.valueOf(nmtimeCal.get(Calendar.HOUR_OF_DAY)));
        outPutRowparams.addParam("nmtimemin", String.valueOf(nmtimeCal.get(Calendar.MINUTE)));
        outPutRowparams.addParam("nmtimesec", String.valueOf(nmtimeCal.get(Calendar.SECOND)));

        // When the first row carries neid, the output uses the real NE id from the NE list and
        // copies nename as it is.
        if (bParams.getRowParams(0).getParam("neid") != null) {
            Param neparam = new Param();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            neparam.setName("neid");
            neparam.setValue(String.valueOf(ne.getRealNEID()));

            outPutRowparams.addParam(neparam);
            outPutRowparams.addParam(bParams.getRowParams(0).getParam("nename"));
        }

        // count counts rows whose ntpenable is 0 or empty. Rows with no params are skipped without
        // being counted.
        int count = 0;
        int size = bParams.getRowParamsCount();
        for (int i = 0; i < size; i++) {
            RowParams rowparams = bParams.getRowParams(i);

            if (rowparams.getParam().length == 0) {
                continue;
            }

            // Assumes every non-empty row has ntpenable. An NTP-enabled row records NTP mode in
            // the sync file with an empty start time and cycle.
            if (TENESynTimeData.DISABLE_SYN_MODE.equals(rowparams.getParam("ntpenable").getValue())
                    || "".equals(rowparams.getParam("ntpenable").getValue())) {
                count++;
                continue;
            }

            TENESynFileMgr.setNeSynTimeInfo(neidValue, TENESynTimeData.NTP_SYN_MODE, "", "");

            String ntpMode = rowparams.getParam("ntpmode").getValue();

            // For standard NTP mode (3), only serverenable is set, and its value is the constant
            // "1".
            if (ntpMode.equals(TENESynTimeData.STANDARD_NTP_SYN_MODE)) {
                outPutRowparams.getParam("serverenable").setValue(TENESynTimeData.NTP_SYN_MODE);
            } else {
                Param[] params = rowparams.getParam();
                // Copying starts at index 1, so the first param is skipped. Non-empty values
                // overwrite output params of the same name or are appended as new params.
                for (int j = 1; j < params.length; j++) {
                    if (!params[j].getValue().equals("")) {
                        Param temp = outPutRowparams.getParam(params[j].getName());
                        if (temp != null) {
                            temp.setValue(params[j].getValue());
                        } else {
                            outPutRowparams.addParam(params[j]);
                        }
                    }
                }

                outPutRowparams.getParam("custenable").setValue(ntpMode);
            }
            // Any enabled row marks the reply as NTP mode. The stored-info block below may still
            // override this.
            outPutRowparams.getParam("sychronmode").setValue(TENESynTimeData.NTP_SYN_MODE);
        }

        TENESynTimeData synTimeData = TENESynFileMgr.getNeSynTimeInfo(neidValue);
        // If exactly three rows were counted as disabled, the stored mode is reported, except that
        // a stored NTP mode is reported as 0. The stored start time and cycle are added under
        // synstarttime and aoutsyncycle.
        if (count == 3) {
            if (!synTimeData.getSynMode().equals(TENESynTimeData.NTP_SYN_MODE)) {
                outPutRowparams.getParam("sychronmode").setValue(synTimeData.getSynMode());
            } else {
                outPutRowparams.getParam("sychronmode").setValue(TENESynTimeData.DISABLE_SYN_MODE);
            }

            outPutRowparams.addParam("synstarttime", synTimeData.getSynStartDate());
            outPutRowparams.addParam("aoutsyncycle", synTimeData.getAutoSynCycle());

        } else if (count != 0) {
            // If some but not all rows were disabled, the stored mode overrides the 1 set above.
            // For example, count 1 with stored mode 2 reports 2. With count 0 the NTP values stay
            // and no start time or cycle is added.
            outPutRowparams.getParam("sychronmode").setValue(synTimeData.getSynMode());
            outPutRowparams.addParam("synstarttime", synTimeData.getSynStartDate());
            outPutRowparams.addParam("aoutsyncycle", synTimeData.getAutoSynCycle());
        }

        /** Set query last sync time */
        if (null != outPutRowparams.getParam("lastsyntime")) {
            // The value may have been replaced by the NE's reply in the merge above. A non-empty
            // value is converted from its byte-string form to epoch milliseconds, and an
            // unparseable one is left unchanged.
            String lastsyntime = outPutRowparams.getParam("lastsyntime").getValue();
            if (!lastsyntime.equals("")) {
                Calendar lastSynTime = TEDateUtils.byteStrToCalendar(lastsyntime);
                if (null != lastSynTime) {
                    outPutRowparams.getParam("lastsyntime").setValue(
                            String.valueOf(lastSynTime.getTimeInMillis()));
                }
            } else {
                outPutRowparams.getParam("lastsyntime").setValue("");
            }
        }

        try {
            // Uses the original operations. On any failure necurrtime is blanked, and the netime*
            // fields keep the empty defaults or any values set before the failure.
            TENETime neTime = new TENETime(operationlist);
            long necurtime = neTime.getNECurrentTime(neidValue);
            outPutRowparams.getParam("necurrtime").setValue(String.valueOf(necurtime));
            TELogFactory.getNormalLogger().info("NE current Time: " + formatter.format(new Date(necurtime)));
            Calendar netimeCal = Calendar.getInstance();
            netimeCal.setTimeInMillis(necurtime);
            outPutRowparams.getParam("netimeyear").setValue(String.valueOf(netimeCal.get(Calendar.YEAR)));
            // The month stays zero-based, as with nmtimemon.
            outPutRowparams.getParam("netimemon").setValue(String.valueOf(netimeCal.get(Calendar.MONTH)));
            outPutRowparams.getParam("netimeday").setValue(
                    String.valueOf(netimeCal.get(Calendar.DAY_OF_MONTH)));

            outPutRowparams.getParam("netimehour").setValue(String.valueOf(netimeCal.get(Calendar.HOUR_OF_DAY)));
            outPutRowparams.getParam("netimemin").setValue(String.valueOf(netimeCal.get(Calendar.MINUTE)));
            outPutRowparams.getParam("netimesec").setValue(String.valueOf(netimeCal.get(Calendar.SECOND)));
        } catch (Exception e) {
            outPutRowparams.getParam("necurrtime").setValue("");
        }
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Get single detail info interface
     * 
     * @param rParamsArr
     *            rowparams array
     * 
     * @return string list
     */
    public String getSinleDetailInfo(final RowParams[] rParamsArr) {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rParamsArr[0].getParam();

        // The log text names the NE given by the neId param and appends the localized query text.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();

        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn")
                .append(File.separator).append("netimesynlog_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The resource is looked up with the neid field, not the neId parsed above.
        this.res = TEGetFilePath.getResource(neid, filePath);

        strBuf.append(res.getString("NEname")).append(":").append(neName).append("  ");
        strBuf.append(res.getString("quaryNETime"));
        return strBuf.toString();
    }
}
