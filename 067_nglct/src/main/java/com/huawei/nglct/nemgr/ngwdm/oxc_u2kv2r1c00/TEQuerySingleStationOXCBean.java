/*
 * Turns the OXC query replies of one network element into sorted table rows for display.
 * performBussinessProcess answers at once with an error row when the element's log status is 0. It
 * hands back the last stored result when the request names a file. Otherwise it records the sort
 * direction and column and delegates to the super class. handleMessage parses each reply output
 * into TEOXCDataBean records, sorts them, and calls convertOXCDataToRowData, which turns each
 * record into one RowParams with slot, port, band, wavelength, mode and source names; the static
 * outputList shares the latest result between instances.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEOXCDataBean;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEOXCDataComparator;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEQuerySingleStationOXCSuperBean;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds per-instance sort settings and the parsed record list, and fills the inherited band,
 * manual and service-source lookup maps that the row conversion reads.
 */
public class TEQuerySingleStationOXCBean extends TEQuerySingleStationOXCSuperBean {
    /**
     * handleMessage skips any output whose first fault code, compared as a string, equals this
     * value.
     */
    public static final int FIND_NULL_ERROR_CODE = 38662;
    /**
     * Service source codes; they match the ssMap keys "0" and "1", and handleMessage stamps one of
     * them on each record.
     */
    protected static final int SERVICE_SOURCE_HAND = 0;
    private static final int SERVICE_SOURCE_ITG = 1;
    /**
     * Names of the page parameters that carry the sort column and the sort direction.
     */
    static final String SORT_BY_COL = "sortParam";
    static final String SORT_BY_PARAM = "sortby";
    private static final String SORT_BY_ASC = "asc";
    protected static final String SORT_BY_DES = "des";
    /**
     * Sort direction and column keep the last values read in performBussinessProcess, so a request
     * without sort parameters reuses earlier ones, starting from ascending on column 1.
     */
    protected String sortby = SORT_BY_ASC;
    protected int sortCol = 1;
    /**
     * Static, so shared by every instance: handleMessage stores its output here and
     * performBussinessProcess returns it unchanged for requests carrying a filename parameter. It
     * stays null until handleMessage has run once.
     */
    protected static Datainterface outputList = null;
    /**
     * Parsed records; handleMessage appends to this list and then sorts and converts the whole
     * list.
     */
    protected ArrayList stationOxcList = new ArrayList();
    /**
     * Resolved once at class load from the system language, giving for example
     * ngwdm/res/oxc/oxcres_ plus the language code plus .ini where the separator is a slash.
     */
    static final String STRING_SOURCE = "ngwdm" + File.separator + "res" + File.separator + "oxc" + File.separator
            + "oxcres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * A computed frequency equal to this value makes the wave number column show the looked-up
     * number even when the lookup returned -1.
     */
    private static int DEFAULT_WAVE_FREQ = 196100;

    /**
     * Keys are the numeric codes as strings: band IDs 0 to 10 map to band names, manual codes to
     * resource keys (0 and 2 both give manualmodel), and service source codes to resource keys.
     */
    public TEQuerySingleStationOXCBean() {
        // 初始化RTV 与 表示 clt之间的关系。
        bandMap.put("0", "CAndL");
        bandMap.put("1", "C");
        bandMap.put("2", "L");
        bandMap.put("3", "C32");
        bandMap.put("4", "RAMANC");
        bandMap.put("5", "RAMANL");
        bandMap.put("6", "CWDM");
        bandMap.put("7", "SMC");
        bandMap.put("8", "C96A");
        bandMap.put("9", "C96B");
        bandMap.put("10", "C192");

        manualMap.put("2", "manualmodel");
        manualMap.put("1", "automodel");
        manualMap.put("0", "manualmodel");

        ssMap.put("0", "hand");
        ssMap.put("1", "itg");
    }

    /**
     * Appends one RowParams per record to output's business params in list order, so the sort done
     * before the call fixes the row order. Every slot a record names must exist on the element,
     * because board name, type and port lookups are made on the returned board. Source and sink
     * columns are built the same way, except that the source slot name uses the board name and the
     * sink slot name uses the board type name.
     */
    @Override
    protected void convertOXCDataToRowData(Datainterface output, ArrayList eventList, int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();

        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

        RowParams rowparams = null;
        int size = eventList.size();
        for (int i = 0; i < size; i++) {
            TEOXCDataBean record = (TEOXCDataBean) eventList.get(i);
            rowparams = new RowParams();

            rowparams.addParam("oxcid", record.getOxcID() + "");

            TEBoard srcBoard = ne.getBoard(record.getSrcSlotID());
            rowparams.addParam("srcSlotId", String.valueOf(record.getSrcSlotID()));
            rowparams.addParam("srcSlot", TEWDMOXCCommon.getName(neid, record.getSrcSlotID(), srcBoard.getBoardName()));

            String srcPortName = cfgData.getPortName(neid, record.getSrcSlotID(), srcBoard.getBoardType(),
                    record.getSrcPortID());
            rowparams.addParam("srcPort", srcPortName);

            rowparams.addParam("srcBand", record.getSrcBandID() + "");
            // Codes outside bandMap yield the text "null", because the null lookup result is
            // concatenated with an empty string.
            rowparams.addParam("srcBandName", bandMap.get(String.valueOf(record.getSrcBandID())) + "");
            /* 显示波长信息 */
            int srcBand = record.getSrcBandID();
            int srcBandWidth = record.getSrcBandWidth();
            int srcwaveNo = -1;
            int srcWaveFreq = -1;
            // The wave number is looked up only for widths 50000 and 75000. For 50000 the centre
            // frequency is divided by 1000 and looked up in the record's own band, so 196100000
            // gives 196100. For 75000 it is divided by 100 and looked up in band 12. Any other
            // width leaves both values at -1.
            if (srcBandWidth == 50000) {
                srcWaveFreq = record.getSrcCenterFreq() / 1000;
                srcwaveNo = waveLeninfo.getWaveNoByFrequency(srcBand, srcWaveFreq);
            } else if (srcBandWidth == 75000) {
                srcWaveFreq = record.getSrcCenterFreq() / 100;
                srcwaveNo = waveLeninfo.getWaveNoByFrequency(12, srcWaveFreq);
            }

            // Shows "/" when no wave number was found. If the frequency equals DEFAULT_WAVE_FREQ
            // the number is shown anyway, which prints -1 when the lookup failed.
            String srcWaveLenInfo = "/";
            if (srcwaveNo != -1 || srcWaveFreq == DEFAULT_WAVE_FREQ) {
                srcWaveLenInfo = String.valueOf(srcwaveNo);
            }
            rowparams.addParam("srcWaveLenNO", srcWaveLenInfo);

            // The displayed wavelength is built from the band, the raw centre frequency, the width
            // and the wave number, passing -1 when none was found.
            String waveLength = TEWDMOXCCommon.getGridLessShowWavelenth(srcBand, record.getSrcCenterFreq(),
                    srcBandWidth, srcwaveNo);
            rowparams.addParam("srcWaveLen", waveLength);

            rowparams.addParam("srcCenterFreq", String.valueOf(record.getSrcCenterFreq()));
            rowparams.addParam("srcBandWidth", String.valueOf(record.getSrcBandWidth()));

            TEBoard sinkBoard = ne.getBoard(record.getSinkSlotID());
            String sinkBdTypeName = sinkBoard.getBoardTypeName();
            rowparams.addParam("sinkSlotId", String.valueOf(record.getSinkSlotID()));
            rowparams.addParam("sinkSlot", TEWDMOXCCommon.getName(neid, record.getSinkSlotID(), sinkBdTypeName));

            String sinkPortName = cfgData.getPortName(neid, record.getSinkSlotID(), sinkBoard.getBoardType(),
                    record.getSinkPortID());
            rowparams.addParam("sinkPort", sinkPortName);

            rowparams.addParam("sinkBand", record.getSinkBandID() + "");
            rowparams.addParam("sinkBandName", bandMap.get(String.valueOf(record.getSinkBandID())) + "");

            // Same derivation as on the source side, using the sink band, width and centre
            // frequency.
            int snkBand = record.getSinkBandID();
            int snkwaveNo = -1;
            int snkBandWidth = record.getSinkBandWidth();
            int snkWaveFreq = -1;
            if (snkBandWidth == 50000) {
                snkWaveFreq = record.getSinkCenterFreq() / 1000;
                snkwaveNo = waveLeninfo.getWaveNoByFrequency(snkBand, snkWaveFreq);
            } else if (snkBandWidth == 75000) {
                snkWaveFreq = record.getSinkCenterFreq() / 100;
                snkwaveNo = waveLeninfo.getWaveNoByFrequency(12, snkWaveFreq);
            }

            String snkWaveLenInfo = "/";
            if (snkwaveNo != -1 || snkWaveFreq == DEFAULT_WAVE_FREQ) {
                snkWaveLenInfo = String.valueOf(snkwaveNo);
            }
            rowparams.addParam("sinkWaveLenNO", snkWaveLenInfo);

            String waveLengthSnk = TEWDMOXCCommon.getGridLessShowWavelenth(snkBand, record.getSinkCenterFreq(),
                    snkBandWidth, snkwaveNo);
            rowparams.addParam("sinkWaveLen", waveLengthSnk);

            rowparams.addParam("sinkCenterFreq", String.valueOf(record.getSinkCenterFreq()));
            rowparams.addParam("sinkBandWidth", String.valueOf(record.getSinkBandWidth()));
            rowparams.addParam("belongoxcid", record.getBelongOXCID() + "");
            rowparams.addParam("manual", record.getManual() + "");
            // The manual code is resolved through manualMap and then the resource file; only codes
            // 0, 1 and 2 have map entries.
            rowparams.addParam("manualName",
                    resourceUtil.getString(manualMap.get(String.valueOf(record.getManual())).toString()) + "");
            rowparams.addParam("serviceSource", record.getSerSource() + "");
            // handleMessage only ever sets the source to 0 or 1, and ssMap holds both keys.
            rowparams.addParam("serviceSourceName",
                    resourceUtil.getString(ssMap.get(String.valueOf(record.getSerSource())).toString()) + "");
            // The row is flagged as a PID cross-connection when either board's type is one of
            // three listed types. It is also flagged when the special attribute manager reports
            // the source board type as supporting the named capability; the sink board type is not
            // checked against that attribute.
            if ((srcBoard.getBoardType() == 1542) || (srcBoard.getBoardType() == 2213)
                    || (srcBoard.getBoardType() == 2430)
                    || (sinkBoard.getBoardType() == 1542)
                    || (sinkBoard.getBoardType() == 2213)
                    || (sinkBoard.getBoardType() == 2430)
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(srcBoard.getBoardType(),
                            "TE_FUNC_CFG_WDM_OXC", "OTN_ATTR_SUPPORT_PID_AND_OXCSRC")) {
                rowparams.addParam("isPIDoxc", "true");
            } else {
                rowparams.addParam("isPIDoxc", "false");
            }
            output.getBussinessParams().addRowParams(rowparams);
        }
    }

    /**
     * Returns an error row when the NE is offline, the cached result for a report file request,
     * otherwise reads the sort parameters and delegates to the super class.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // The element's resource file is loaded on every call so that the row conversion reads
        // names from that element's resources.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Log status 0 short-circuits the request: the result is a single row error carrying the
        // element name with error 37926, the overall message uses code 2, and no sort parameters
        // are read.
        if (ne.getLogStatus() == 0) {
            outputData = new Datainterface();
            BussinessParams bus = new BussinessParams();
            RowParams row = new RowParams();
            RowErrors rowerror = new RowErrors();
            Param param = new Param();
            param.setName("nename");
            param.setValue(ne.getNEName());
            rowerror.addParam(param);
            rowerror.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            row.addRowErrors(rowerror);
            bus.addRowParams(row);
            outputData.setBussinessParams(bus);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            return outputData;
        }

        PageParams pageParams = inputData.getPageParams();

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        // Only the first input row is checked. When it carries filename, the stored outputList is
        // returned without calling super, so the result reflects the last completed query.
        if (null != rowParams[0].getParam("filename")) {
            return outputList;
        }

        // Scans all page parameters and ignores unknown names; sortParam must be a decimal integer
        // or parseInt throws NumberFormatException.
        int size = pageParams.getParamCount();
        for (int i = 0; i < size; i++) {
            if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM)) {
                sortby = pageParams.getParam(i).getValue();
            } else if (pageParams.getParam(i).getName().equals(SORT_BY_COL)) {
                sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * Parses each output of each operation into a TEOXCDataBean. An output is skipped when it
     * fails the row-error check, carries an unfiltered non-zero fault, has FIND_NULL_ERROR_CODE as
     * its first fault code, or has oxcid 0. The numeric parts must be decimal strings; only band
     * width and centre frequency may be absent, and then the bean keeps its own values.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        TEOXCDataBean oxcData = null;

        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

        // With no operations the output is set to null, and neither sorting nor conversion runs.
        if (null == operationList || operationList.isEmpty()) {
            outputData = null;
            return;
        }

        Operation operation = null;
        Output output = null;
        // Replaces any earlier business params so that only rows built by this call appear in the
        // output.
        outputData.setBussinessParams(new BussinessParams());
        boolean isSucc = false, fault = false, row_succ = false;
        // Starts as hand-made. Once an operation named NSCMD_CFG_GET_ITG_E2EOXC is seen it
        // switches to ITG, and it stays ITG for that and every later operation in the list because
        // it is never reset.
        int serSource = SERVICE_SOURCE_HAND;

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);

            if ("NSCMD_CFG_GET_ITG_E2EOXC".equals(operation.getName())) {
                serSource = SERVICE_SOURCE_ITG;
            }
            TEDataConverter.handleSpecialStr(operation);
            // An operation with no outputs counts as success.
            if (operation.getOutputCount() == 0) {
                isSucc = true;
            }

            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                // A row that passes handleRowError marks the whole reply successful, even if a
                // later check skips it.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                if (row_succ) {
                    isSucc = true;
                } else {
                    row_succ = false;
                    continue;
                }
                boolean flag = false;
                int errorSize = output.getFaultCount();
                // Any non-zero fault code missing from filterErrorCodeList drops this output; the
                // int code is boxed to Integer for the contains check. For example, faults 0 and 5
                // drop the row when 5 is unlisted, and keep it when 5 is listed.
                for (int faultIndex = 0; faultIndex < errorSize; faultIndex++) {
                    int faultCode = Integer.parseInt(output.getFault(faultIndex).getCode());
                    if ((faultCode != 0) && !filterErrorCodeList.contains(faultCode)) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    continue;
                }
                if (output.getFault(0).getCode().equals(String.valueOf(FIND_NULL_ERROR_CODE))) {
                    continue;
                }
                String oxcid = output.getPartValue("oxcid");
                // Outputs whose oxcid parses to 0 are skipped.
                if (Integer.parseInt(oxcid) == 0) {
                    continue;
                }
                oxcData = new TEOXCDataBean();
                oxcData.setOxcID(Integer.parseInt(oxcid));

                String srcSlot = output.getPartValue("srcSlot");
                int srcSlotId = Integer.parseInt(srcSlot);// 业务槽位号
                oxcData.setSrcSlotID(srcSlotId);

                String srcPort = output.getPartValue("srcPort");
                oxcData.setSrcPortID(Integer.parseInt(srcPort));

                String srcBand = output.getPartValue("srcBand");
                oxcData.setSrcBandID(Integer.parseInt(srcBand));

                String srcBandWidth = output.getPartValue("srcBandWidth");
                if (srcBandWidth != null) {
                    oxcData.setSrcBandWidth(Integer.parseInt(srcBandWidth));
                }

                String srcCenterFreq = output.getPartValue("srcCenterFreq");
                if (srcCenterFreq != null) {
                    oxcData.setSrcCenterFreq(Integer.parseInt(srcCenterFreq));
                }

                int srcBandNo = Integer.parseInt(srcBand);
                // Here the wave number is derived only for width 50000, from the centre frequency
                // divided by 1000. convertOXCDataToRowData works the number out again for display
                // from width and frequency, including the 75000 case.
                int srcCenterFreqNumber = oxcData.getSrcCenterFreq() / 1000;
                int srcBandWidthNumber = oxcData.getSrcBandWidth();
                int srcwaveNo = -1;
                if (srcBandWidthNumber == 50000) {
                    srcwaveNo = waveLeninfo.getWaveNoByFrequency(srcBandNo, srcCenterFreqNumber);
                }

                if (srcwaveNo != -1) {
                    oxcData.setSrcWaveLenNO(srcwaveNo);
                }

                String sinkSlot = output.getPartValue("sinkSlot");
                int sinkSlotId = Integer.parseInt(sinkSlot);// 业务槽位号
                oxcData.setSinkSlotID(sinkSlotId);

                String sinkPort = output.getPartValue("sinkPort");
                oxcData.setSinkPortID(Integer.parseInt(sinkPort));

                String sinkBand = output.getPartValue("sinkBand");
                oxcData.setSinkBandID(Integer.parseInt(sinkBand));

                String sinkBandWidth = output.getPartValue("sinkBandWidth");
                if (sinkBandWidth != null) {
                    oxcData.setSinkBandWidth(Integer.parseInt(sinkBandWidth));
                }

                String sinkCenterFreq = output.getPartValue("sinkCenterFreq");
                if (sinkCenterFreq != null) {
                    oxcData.setSinkCenterFreq(Integer.parseInt(sinkCenterFreq));
                }

                int sinkBandNo = Integer.parseInt(sinkBand);
                int sinkCenterFreqNumber = oxcData.getSinkCenterFreq() / 1000;
                int sinkBandWidthNumber = oxcData.getSinkBandWidth();
                int sinkwaveNo = -1;
                if (sinkBandWidthNumber == 50000) {
                    sinkwaveNo = waveLeninfo.getWaveNoByFrequency(sinkBandNo, sinkCenterFreqNumber);
                }

                if (sinkwaveNo != -1) {
                    oxcData.setSinkWaveLenNO(sinkwaveNo);
                }

                String belongoxcid = output.getPartValue("belongoxcid");
                // belongoxcid and manual must be present and numeric, since they are parsed
                // without a null check.
                oxcData.setBelongOXCID(Integer.parseInt(belongoxcid));

                int mode = Integer.parseInt(output.getPartValue("manual"));
                oxcData.setManual(mode);

                oxcData.setSerSource(serSource);

                // Appended to the instance list, which this method does not clear, so the sort
                // below covers everything the list holds.
                stationOxcList.add(oxcData);

            }
        }

        TEOXCDataComparator oxcComparator = new TEOXCDataComparator();

        // "des" in any letter case sorts descending (1), and any other value sorts ascending (0);
        // both use sortCol.
        if (sortby.equalsIgnoreCase(SORT_BY_DES)) {
            oxcComparator.setSortBy(1);
            oxcComparator.setcolSort(sortCol);
        } else {
            oxcComparator.setSortBy(0);
            oxcComparator.setcolSort(sortCol);
        }
        Collections.sort(stationOxcList, oxcComparator);
        // The static reference is set to the same object that the conversion then fills, so later
        // filename requests see the completed rows.
        outputList = outputData;
        convertOXCDataToRowData(outputData, stationOxcList, neid);
        outputData.setErrorMessage(new ErrorMessage());
        // The message code follows isSucc and fault: 0 for success without fault, 2 for fault
        // without success, and 1 otherwise.
        if (isSucc && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (!isSucc && fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

}
