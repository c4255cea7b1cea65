/*
 * Starts a CES bit error test on one port. performBussinessProcess picks the command from board
 * support for the new PRBS command and from the port mode, then hands over to the inherited
 * processing. Before sending, sendMessage reads the NE clock and handleData records the test in
 * two caches: TECESBitTestCache, keyed by NE, slot and port and read by TERefreshTableDataBean,
 * and TEBitTestCache, keyed by a port name string that includes the path. handleMessage turns the
 * reply into output rows and puts display port names into row errors. writeLog builds a localized
 * description of the request from resource keys.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestCache;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestData;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEStartCESBitTestBean extends TENEExplorerBean {

    /**
     * Read once when the class loads, so the resource file path keeps this language for the life
     * of the class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    /**
     * For example, with language "en" this resolves to sdh/res/bittest/bittestres_en.ini, using
     * the platform separator.
     */
    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE + ".ini";

    /**
     * Set by writeLog before getOperaStr runs; getOperaStr needs it loaded.
     */
    private TEResourceUtil resourceUtil = null;

    private boolean isSupportNewPrbs = false;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        // Port mode "0", "1" and "2" lead to different handling here and in handleData and
        // getOperaStr.
        String portMode = inputData.getBussinessParams().getRowParams(0).getParam("portmode").getValue();
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        int slotid = Integer.parseInt(rowpara.getParam("slotid").getValue());
        isSupportNewPrbs = TEBitTestUtility.isSupportNewPrbsCommand(neid, slotid);
        // The new PRBS command is used for every port mode when the board supports it.
        if (isSupportNewPrbs) {
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_IF_PRBS_EN");
        } else {
            // Mode "1" and any other mode leave the mapping content as it already is.
            if ("0".equals(portMode)) {
                subFunc.getQxMapping(0).setContent("NSCMD_CFG_BIT_TEST_EX2_WBID");

            } else if ("2".equals(portMode)) {

                Param isE1PRBSTest = inputData.getBussinessParams().getRowParams(0).getParam("isE1PRBSTest");
                // Only the value "1" picks the E1 PRBS command; a missing flag or any other value
                // picks the interface bit test command.
                if (isE1PRBSTest != null && isE1PRBSTest.getValue().equals("1")) {
                    subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_MV_E1PRBS_TEST_EX");
                } else {
                    subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_IF_BITTEST_EX_WBID");
                }

            }
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // Loads the resource before getOperaStr, which reads every label from it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * Reads the inherited inputData, not writeLog's parameter. The text is slot, port,
     * mode-specific parts, report cycle and test time, joined by the localized separator. For
     * example, mode "0" with direction 2 adds the label under "direction" and then the text under
     * "direction2".
     */
    private String getOperaStr() {
        StringBuffer des = new StringBuffer("");
        String word_saperate_comma = resourceUtil.getString("word_saperate_comma");

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        String portmode = rowpara.getParam("portmode").getValue();
        String porttype = rowpara.getParam("porttype").getValue();

        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        int direction = -1;
        // In mode "2" direction is not parsed here because the row may not carry it; the CPRI
        // branch reads the raw value instead.
        if (!"2".equals(portmode)) {
            para = rowpara.getParam("direction");
            direction = Integer.parseInt(para.getValue());
        }

        para = rowpara.getParam("reportcycle");
        int reportcycle = Integer.parseInt(para.getValue());
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());

        des.append(resourceUtil.getString("slot")).append(slotid).append(word_saperate_comma);
        des.append(resourceUtil.getString("port")).append(portid).append(word_saperate_comma);

        if ("0".equals(portmode)) {
            des.append(resourceUtil.getString("direction"));
            des.append(resourceUtil.getString("direction" + direction)).append(word_saperate_comma);
        } else if ("1".equals(portmode)) {
            des.append(resourceUtil.getString("direction"));
            des.append(resourceUtil.getString("directionces" + direction)).append(word_saperate_comma);

            para = rowpara.getParam("frameset");
            int frameset = Integer.parseInt(para.getValue());
            // The frameset label key is built from the number, so frameset 1 looks up "frameset1".
            des.append(resourceUtil.getString("frameset")).append(resourceUtil.getString("frameset" + frameset)).append(word_saperate_comma);
        } else if ("2".equals(portmode) && String.valueOf(3).equals(porttype)) {
            // port type 3: CPRI port
            para = rowpara.getParam("direction");
            des.append(resourceUtil.getString("direction"));
            // NEs with multi-CPRI support use the "directioncpri_new" keys; others use
            // "directioncpri".
            if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CPRI_MODE_SETTING", "TE_ATTR_SUPPORT_MUTIL_CPRI")) {
                des.append(resourceUtil.getString("directioncpri" + para.getValue())).append(word_saperate_comma);
            } else {
                des.append(resourceUtil.getString("directioncpri_new" + para.getValue())).append(word_saperate_comma);
            }

            para = rowpara.getParam("pathid");
            // The path is optional and is logged only when the row has a non-null pathid.
            if (para != null && para.getValue() != null) {
                int pathid = Integer.parseInt(para.getValue());
                des.append(resourceUtil.getString("pathid")).append(resourceUtil.getString("cpripathid" + pathid)).append(word_saperate_comma);
            }
        }

        // The report cycle is shown through its label key, such as "reportcycle" plus the cycle
        // value, while the test time is appended as a raw number.
        des.append(resourceUtil.getString("reportcycle")).append(resourceUtil.getString("reportcycle" + reportcycle)).append(word_saperate_comma);
        des.append(resourceUtil.getString("testtimeces")).append(testtime);
        return des.toString();

    }

    @Override
    public int sendMessage(int neid) {
        // The NE clock is read first so that both caches record the start time in NE time before
        // the command is sent.
        long neTime = TENETimeUtility.queryNEDateTime(neid);
        handleData(inputData, neTime);
        return super.sendMessage(neid, operationList);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Only row errors that carry both slotid and portname are changed; their portid is then
        // parsed to find the display name.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        RowParams[] rowParas = outputData.getBussinessParams().getRowParams();
        for (RowParams rowPara : rowParas) {
            RowErrors[] rowErrors = rowPara.getRowErrors();
            for (RowErrors rowError : rowErrors) {
                if (rowError.getParam("slotid") != null) {
                    int slotid = Integer.parseInt(rowError.getParam("slotid").getValue());
                    Param portNameParam = rowError.getParam("portname");
                    if (null != portNameParam) {
                        String portid = rowError.getParam("portid").getValue();
                        String portname = TEBitTestUtility.getPortName(neid, slotid, Integer.parseInt(portid));
                        portNameParam.setValue(portname);
                    }
                }
            }
        }
    }

    /**
     * Turns the input row into the two cache entries. Direction, frameset and the E1 flag depend
     * on the port mode, so the parsing order below matters.
     */
    private void handleData(Datainterface inputData, long neTime) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);

        boolean isE1PRBSTest = false;

        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portmode");
        String portmode = para.getValue();
        para = rowpara.getParam("porttype");

        // porttype defaults to 0 when the row has none.
        int porttype = 0;
        if (para != null) {
            porttype = Integer.valueOf(para.getValue());
        }
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("direction");
        int direction = -1;
        // Modes other than "2" require a numeric direction.
        if (!"2".equals(portmode)) {
            direction = Integer.parseInt(para.getValue());
        } else {
            // In mode "2", direction and the E1 flag are set only when direction is present. For
            // example, porttype 0 gives isE1PRBSTest true and porttype 3 gives false. Without
            // direction, direction stays -1 and the flag stays false.
            if (para != null) {
                direction = Integer.parseInt(para.getValue());

                porttype = Integer.parseInt(rowpara.getParam("porttype").getValue());
                if (porttype != 0) {
                    isE1PRBSTest = false;
                } else {
                    isE1PRBSTest = true;
                }
            }
        }
        int frameset = -1;
        // Only mode "1" reads frameset; other modes keep -1. Mode "0" sets direction to 3,
        // replacing whatever was parsed above.
        if ("1".equals(portmode)) {
            para = rowpara.getParam("frameset");
            frameset = Integer.parseInt(para.getValue());
        } else if ("0".equals(portmode)) {
            direction = 3;
        }

        para = rowpara.getParam("reportcycle");
        int reportcycle = Integer.parseInt(para.getValue());
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());

        TECESBitTestData testData = TECESBitTestCache.getInstance().getBitTestCache(neid, slotid, portid);

        // A new entry starts with progress 0, state 1 and current time 0. An existing entry is
        // reset in place with the same values, so a restart on the same port reuses the cached
        // object.
        if (null == testData) {
            testData = new TECESBitTestData(neid, portid, direction, frameset, reportcycle, testtime, neTime, 0L, portmode, isE1PRBSTest, porttype);
            testData.setProgress(0);
            testData.setTestState(1);
            TECESBitTestCache.getInstance().addBitTestCache(neid, slotid, portid, testData);
        } else {
            testData.setProgress(0);
            testData.setDirection(direction);
            testData.setFrameset(frameset);
            testData.setReportcycle(reportcycle);
            testData.setTestTime(testtime);
            testData.setPortMode(portmode);
            testData.setIsE1PRBSTest(isE1PRBSTest);
            testData.setStartTime(neTime);
            testData.setCurrentTime(0L);
            testData.setTestState(1);
        }
        // -1 marks "no path" when the row has no pathid.
        int pathid = -1;

        Param paramPath = rowpara.getParam("pathid");
        if (paramPath != null && paramPath.getValue() != null) {
            pathid = Integer.parseInt(paramPath.getValue());
        }

        para = rowpara.getParam("isaccu");
        // isaccu is required; a missing param or a non-numeric value throws here, after the first
        // cache is already updated.
        int isaccu = Integer.parseInt(para.getValue());
        TEBitTestData testdata = new TEBitTestData(neid);
        testdata.setNeid(neid);
        testdata.setSlotid(slotid);
        testdata.setPortid(portid);
        testdata.setPathid(pathid);
        testdata.setDirection(direction);

        testdata.setTimeUnit(reportcycle);
        testdata.setTesttime(testtime);
        testdata.setStartTime(neTime);
        // Offset between NE time and NMS UTC time, for example NE 1000 minus NMS 400 gives 600.
        testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
        testdata.setAccumulation(isaccu);
        testdata.setPorttype(porttype);
        testdata.setTeststate(1);
        // The key includes the pathid, so different paths on the same port get separate entries in
        // TEBitTestCache.
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid, pathid);
        TEBitTestCache.getInstance().addCahce(hashvalue, testdata);
    }
}
