/*
 * Locates a break on an alarmed SLM line by running an OTDR test on it and reading the resulting
 * trace. confirmFault starts a test on the first alarmed line whose start is accepted and
 * registers this object as a test-stop listener. It then polls isTestEnd in 10 s slices for up to
 * 20 minutes. processNotece, called from the notice manager, records the result code and file name
 * for the matching line and sets the end flag. After that, confirmFaultAfterTest loads the trace
 * file, parses it as XML and searches its event rows for one event code. On a match it writes the
 * tested line, start station and distance into the main manager's FaultLocationObj.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.judge;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMTestUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineLineDaoService;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineStationGetter;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;
import com.huawei.nglct.nemgr.marine.quicklocating.locator.FaultLocationObj;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TEOTDRDomCommUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.external.TEMarineTestStopEvent;
import com.huawei.nglct.otdr.external.TEMarineTestStopNoticeListener;
import com.huawei.nglct.otdr.external.TEMarineTestStopNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.io.CharArrayReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Description:Determining faulty segment by otdr test <br>
 */
public class FaultJudgeByOTDR extends FaultJudge implements TEMarineTestStopNoticeListener {
    /**
     * Set by processNotece, by locationEnding, by a failed start and by the timeout; the wait loop
     * in confirmFault exits on it.
     */
    private boolean isTestEnd = false;
    private TESLMLinePO testLinePO = null;
    private TEMarineStationPO startStn = null;
    /**
     * Result code of the test. Starts at -1, gets the start error when no test could be started,
     * and otherwise the code from the stop event.
     */
    private int testResult = -1;
    /**
     * Trace file name from a successful stop event. It stays empty when the test failed, and
     * confirmFaultAfterTest then skips parsing.
     */
    private String fileName = "";
    public FaultJudgeByOTDR(QuickLocatingMainMgr mainMgr) {
        super(mainMgr);
    }

    @Override
    public int confirmFault() {
        // A run the manager has already ended gives 0 without starting a test.
        if (mainMgr.isEnd()) {
            return 0;
        }
        // On failure this has already set isTestEnd, so the loop below is skipped and the stored
        // error is returned through confirmFaultAfterTest.
        int retCode = startOTDRTest();
        int timeCounter = 0;
        synchronized (this) {
            // timeCounter counts nominal slices, not real time: 120 passes of 10000 ms reach the
            // 1200000 limit. An interrupt is logged, and the slice still counts.
            while (!isTestEnd() && timeCounter < 1200000) {
                try {
                    timeCounter += WAITING_ONCE_TIME;
                    wait(WAITING_ONCE_TIME);
                } catch (InterruptedException e) {
                    TELogFactory.getNormalLogger().error("waiting time out!", e);
                }
            }
        }
        if (!isTestEnd() && timeCounter >= 1200000) {
            isTestEnd = true;
            TELogFactory.getNormalLogger().error("get OTDR test result time out!");
            // A start error is kept as it is; a test that started but never reported gets the
            // timeout code.
            retCode = (0 == retCode) ? 1090650120 : retCode;
            //unregister the listener
            TEMarineTestStopNoticeMgr.getInstance().unregisterListener(this);
        } else {
            // Checked again because the run may have been ended while this thread was waiting.
            if (mainMgr.isEnd()) {
                return 0;
            }
            retCode = confirmFaultAfterTest();
        }
        return retCode;
    }
    
    /**
     * Tries the alarmed SLM NEs in key-set order and stops at the first whose test start returns
     * 0, remembering that NE's station as the start station. With no alarmed SLM line it returns 0
     * without starting a test or setting the end flag. The caller then waits until the time limit
     * or until locationEnding is called.
     */
    private int startOTDRTest() {
        if (null == alarmNeLists || alarmNeLists.isAlarmNeSlotMapEmpty()) {
            TELogFactory.getNormalLogger().error("alarmNeLists is null or isAlarmNeSlotMapEmpty!");
            return 0;
        }
        int retCode = 1090615264;
        Set<Integer> neSlotMapKeySet = alarmNeLists.getAlarmNeIDSet();
        TEMarineStationGetter stationGetter = new TEMarineStationGetter();
        TEMarineStationPO station = null;
        for (int neid : neSlotMapKeySet) {
            // get line ID of each slot
            Set<Integer> lineIDSet = alarmNeLists.getLineIDSetBySlmNE(neid);
            // An NE with no recorded line has nothing to test.
            if (lineIDSet.isEmpty()) {
                continue;
            }
            //get station by NeID
            station = stationGetter.getStationByNeID(neid);
            if (null == station) {
                // Without a station the NE is not tried; the loop moves on to the next NE.
                retCode = 1090615264;
            } else {
                retCode = getAvailLineStartTest(neid);
            }
            if (0 == retCode) {
                startStn = station;
                break;
            }
        }
        // Any failure, whatever its original code, is collapsed into the one code. The end flag
        // and testResult are set so confirmFault can skip waiting.
        if (0 != retCode) {
            retCode = 1090615264;
            isTestEnd = true;
            testResult = retCode;
        }
        return retCode;
    }

    /**
     * Reads every line of the NE from the database. A successful read that finds no lines is
     * turned into the same error code as a failed start.
     */
    private int getAvailLineStartTest(int slmNEID) {
        List<TESLMLinePO> linePOLst = new ArrayList<>();
        int retCode = TEMarineLineDaoService.getInstance().getLineInfoLstFromDB(slmNEID, linePOLst);
        retCode = (0 == retCode && linePOLst.isEmpty()) ? 1090615264 : retCode;
        if (0 == retCode) {
            retCode = sendOTDRTestTillSucc(linePOLst);
        }
        return retCode;
    }

    private int sendStartTestMsg(TESLMLinePO line) {
        // Narrows the line's NE ID to int for the service call.
        int retCode = sendStartTestMsg((int) line.NeID, line.LineID, line.Direction);
        return retCode;
    }
    
    private int sendStartTestMsg(int slmNEID, int lineID, int direction) {
        // The user ID and IP address come from the manager's log info.
        int retCode = TEMarineLineDaoService.getInstance().startLineTest(slmNEID, lineID, direction, mainMgr.getInfo().getUserID(), mainMgr.getInfo().getIpAddress());
        if (0 == retCode) {
            // register the listener
            TEMarineTestStopNoticeMgr.getInstance().registerListener(this);
        }
        return retCode;
    }
    
    /**
     * Send OTDR test message to the alarmed lines until one of them succeeds
     * @return test message result code
     */
    private int sendOTDRTestTillSucc(List<TESLMLinePO> linePOLst) {
        // Returned when no line in the list is among the alarmed lines, since then no start is
        // attempted.
        int retCode = 2;
        Set<Integer> neIDSet = alarmNeLists.getAlarmNeIDSet();
        if (null == neIDSet) {
            TELogFactory.getNormalLogger().error("neIDSet of alarmNeLists is null!");
            return retCode;
        }
        for (TESLMLinePO line : linePOLst) {
            int neid = (int) line.NeID;
            int lineID = line.LineID;
            Set<Integer> lineIDSet = alarmNeLists.getLineIDSetBySlmNE(neid);
            // A line is tried only if its ID is recorded as alarmed under its own NeID. Lines the
            // database returned that carry no alarm are skipped.
            if (null == lineIDSet || !lineIDSet.contains(lineID)) {
                continue;
            }
            retCode = sendStartTestMsg(line);
            if (0 == retCode) {
                //send test message success, save the testLine and break
                testLinePO = line;
                break;
            }
        }
        return retCode;
    }
    

    public boolean isTestEnd() {
        return isTestEnd;
    }
    
    /**
     * Ends the wait early: confirmFault sees the flag on its next poll. It then proceeds to
     * confirmFaultAfterTest, or returns 0 if the manager has ended.
     */
    @Override
    public void locationEnding() {
        // set end status
        isTestEnd = true;
        //unregister the listener
        TEMarineTestStopNoticeMgr.getInstance().unregisterListener(this);
    }
    
    @Override
    public void processNotece(TEMarineTestStopEvent event) {
        TELogFactory.getNormalLogger().debug("get the test stop event!");
        if (event == null) {
            return;
        }
        // The stop event counts as the automatic test in two cases: type 7 on any NE, or type 5 on
        // an NE for which isR3C10 is true.
        boolean isR3TestAutoType = TESLMTestUtil.isR3C10(event.getNeid()) && event.getTestType() == 5;
        boolean isTestAutoType = event.getTestType() == 7;
        //get the test result according Neid and lineid
        if (event.getNeid() == testLinePO.NeID && event.getLineid() == testLinePO.LineID && (isR3TestAutoType || isTestAutoType)) {
            //unregister the listener
            TEMarineTestStopNoticeMgr.getInstance().unregisterListener(this);
            testResult = event.getRetCode();
            TELogFactory.getNormalLogger().error("the test result code is " + testResult);
            // The file name is kept only for a successful test, which is what
            // confirmFaultAfterTest requires before parsing.
            if (testResult == 0) {
                fileName = event.getFileName();
                TELogFactory.getNormalLogger().debug("filename is " + fileName);
            }
            // set end status
            isTestEnd = true;
        } else {
            return;
        }  
    }
    
    /**
     * With a non-zero test result, or with no file name, testResult is returned unchanged.
     * Otherwise the trace file's content is parsed into a DOM, and a missing file or a parse
     * failure gives one error code.
     */
    private int confirmFaultAfterTest() {
        TELogFactory.getNormalLogger().debug("start confirmFaultAfterTest()");
        int retCode = testResult;
        if (0 == retCode && !fileName.equals("")) {
            Object testResultObj = TESLMOTDRDataMgr.loadFileContent((int) testLinePO.NeID, fileName);
            //Construct DocumentBuilderFactory instance.
            // It could return the new Document instance by created Document builder.
            //put the file content into document
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try {
                // These standard parser features reject DOCTYPE declarations and turn off external
                // entities. A failure to set them is logged, and parsing goes on with the factory
                // as configured.
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e1) {
                TELogFactory.getNormalLogger().error("Set Document Builder Factory Fail!",  e1);
            }
            dbf.setExpandEntityReferences(false);
            Document doc = null;
            if (null == testResultObj) {
                TELogFactory.getNormalLogger().debug("testResultObj is null!");
                retCode = 1090744440;
                return retCode;
            }
            try {
                // The loaded object is read through its toString() as the XML text.
                InputSource source = new InputSource(new CharArrayReader(testResultObj.toString().toCharArray()));
                DocumentBuilder db = dbf.newDocumentBuilder();
                doc = db.parse(source);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Exception ", e);
            }
            if (null == doc) {
                TELogFactory.getNormalLogger().debug("doc is null!");
                retCode = 1090744440;
            } else {
                retCode = parseBreakEvent(doc);
                TELogFactory.getNormalLogger().debug("parseBreakEvent retCode is " + retCode);
            }
        }
        return retCode;
    }

    /**
     * parse the doc and find the break event of the tested line
     */
    private int parseBreakEvent(Document doc) {
        // Converts the DOM into row data. Row 0 holds the counts of curve-parameter, curve-axis
        // and event rows, and the event rows follow the other two groups.
        Datainterface sorData = TEOTDRDomCommUtil.encapsulateData(doc);
        // The error code string is parsed as a decimal integer; any value other than 0 is returned
        // unchanged.
        int retCode = Integer.parseInt(sorData.getErrorMessage().getErrorcode());
        TELogFactory.getNormalLogger().debug("encapsulate file data retcode is " + retCode);
        if (0 == retCode) {
            short eventrowsNum = Short.valueOf(sorData.getDataRowParam(0, "eventrows").getValue()).shortValue();
            short curveparamNum = Short.valueOf(sorData.getDataRowParam(0, "curveparam").getValue()).shortValue();
            short curveaxisNum = Short.valueOf(sorData.getDataRowParam(0, "curveaxis").getValue()).shortValue();
            boolean hasBreakEvent = false;
            if (eventrowsNum > 0) {
                // Event rows run from curveparam+curveaxis+1 through
                // curveparam+curveaxis+eventrows, inclusive. Example: with 2 curve-param rows, 3
                // axis rows and 4 event rows, rows 6 through 9 are examined.
                for (int i = curveparamNum + curveaxisNum + 1, 
                        index = curveparamNum + curveaxisNum + eventrowsNum; i <= index; i++) {
                    // Event codes are stored as hexadecimal text.
                    int eventCode = Integer.parseInt(sorData.getDataRowParam(i, "eventCode").getValue(), 0x10);
                    if (eventCode == 3053977) {
                        FaultLocationObj locateObj = mainMgr.getLocationObj();
                        locateObj.setTestLinePO(testLinePO);
                        locateObj.setStationPO(startStn);
                        // The first matching row alone supplies the location; the distance is that
                        // row's eventLocationInLine value.
                        locateObj.setDistance(Double.parseDouble(sorData.getDataRowParam(i, "eventLocationInLine").getValue()));
                        hasBreakEvent = true;
                        break;
                    }
                }
            }
            if (!hasBreakEvent) {
                // A trace that parsed but has no matching event gets its own error code.
                retCode = 1090615268;
                TELogFactory.getNormalLogger().debug("There has no break event!!");
            }
        }
        return retCode;
    }
    
}
