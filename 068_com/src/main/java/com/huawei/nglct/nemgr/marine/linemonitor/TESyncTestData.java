/*
 * Processes NE replies to an OTDR result query for a monitored line and mirrors each reported test
 * file on the NM side. An operation is used only if its first output carries fault code 0 and its
 * command is one of the two result commands. For such an operation, every output is parsed for
 * test type, mode and file name. The file is fetched from the NE and copied under the name built
 * by convertNEFileNameToNMFileName, unless a file with the same 14-character date part already
 * exists; it is then recorded as a test, and as the new baseline for type 4. The last download
 * result decides whether an error message is attached to outputData.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TESyncTestData extends TENEExplorerBean {
    
    private TEResourceUtil res = null;
    
    /**
     * Command whose outputs carry lmineid, lmiBid and lmiPortId explicitly.
     */
    private static int NSCMD_SLM_GET_OTDRRESULT = 30423;
    
    /**
     * Command whose outputs lack those fields. For it, the NE ID is resolved with getRealNEID and
     * test types 3 to 5 are shifted up by one.
     */
    private static int NSCMD_SLM_R3_GET_OTDRRESULT = 40789;
    
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Number of characters of the date part cut from an NM file name when checking for a file that
     * was already synced.
     */
    private static final int FILE_DATE_LENGTH = 14;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
	
        log.info("MARINE ---- BEGIN to handle sync test data message.");
         
        Operation tmpOper = null;
        int cmdID = 0;      
        String lineID = "";
        String testModestr = null;
        Output output = null;
        int code = 0;
        int result = 0;
        int len = operationList.size();
        
        for (int i = 0; i < len; i++) {
            
            output = ((Operation)operationList.get(i)).getOutput(0);
            // Only the first fault of the first output decides whether the operation is processed.
            // A non-zero code skips every output of that operation.
            code = Integer.parseInt(output.getFault(0).getCode());
            if (0 == code) {
                
                tmpOper = (Operation)operationList.get(i);
                cmdID = tmpOper.getCmdid();
                // lineID comes from the request input and is shared by every output of this
                // operation.
                lineID = tmpOper.getInput().getPartValue("lineID");

                if (cmdID == NSCMD_SLM_GET_OTDRRESULT || cmdID == NSCMD_SLM_R3_GET_OTDRRESULT) {
                    Output[] outputs = tmpOper.getOutput();
                    int outputLen = outputs.length;
                    for (int j = 0; j < outputLen; j++) {
                        output = outputs[j];
                        String testTypeStr = output.getPartValue("lineTestType");
                        testModestr = output.getPartValue("testMode");
                        int testType = Integer.parseInt(testTypeStr);
                        
                        int lmiNEID = -1;
                        int lmiPortID = -1;
                        int lmiSlotID = -1;
                        
                        if (cmdID == NSCMD_SLM_GET_OTDRRESULT) {

                            lmiNEID = Integer.parseInt(output.getPartValue("lmineid"));
                            log.info("MARINE ------lmiNEID->" + lmiNEID);
                            lmiPortID = Integer.parseInt(output.getPartValue("lmiPortId"));
                            log.info("MARINE ------lmiPortID->" + lmiPortID);
                            lmiSlotID = Integer.parseInt(output.getPartValue("lmiBid"));
                            log.info("MARINE ---- lmiSlotID->" + lmiSlotID);

                        } else {
                            
                            // Slot and port stay -1 here, because these outputs give no such
                            // location.
                            lmiNEID = TESLMOTDRDataMgr.getRealNEID(neid);
                            if (cmdID == NSCMD_SLM_R3_GET_OTDRRESULT) {
                                // Types 3, 4 and 5 become 4, 5 and 6. For example, a reported
                                // lineTestType of 3 becomes 4 and is then handled as a baseline
                                // test below. Other values pass through unchanged.
                                if (testType >= 3 && testType <= 5) {
                                    testType = testType + 1;
                                }
                            }
                        }
                        
                        // This value is only logged. When fileName is present, the time is taken
                        // from the file name instead.
                        String neFileTime = output.getPartValue("fileCreateTime").trim();
                        log.info("MARINE ---- fileCreateTime->" + neFileTime);
                        String fileName = output.getPartValue("fileName");
                        if (null == fileName) {
                            log.info("MARINE ---- fileName is null.");
                        } else {
                            fileName = fileName.trim();
                            log.info("MARINE ---- fileName->" + fileName);
                            // The trimmed name is written back into the operation's output, which
                            // is later passed to convertToDatainterface.
                            output.setPartValue("fileName", fileName);
                            // Names containing path separators, NUL, "." or ".." are skipped
                            // before any download, so they never reach getFileFromNE or the delete
                            // calls, and result is left as it was.
                            if (!isPlainFileName(fileName)) {
                                log.info("MARINE ---- fileName is not a plain file name.");
                                continue;
                            }
                            // The part before the first dot is taken as the NE file time; for
                            // example, "12345.sor" gives "12345". A name with no dot makes
                            // substring(0, -1) throw.
                            neFileTime = fileName.substring(0, fileName.indexOf("."));
                            log.info("MARINE ---- neFileTime->" + neFileTime);
                            String nmFileTime = 
                                TESLMOTDRDataMgr.convertNEFileTimeToNMFileTime(neFileTime, neid);
                            log.info("MARINE ---- nmFileTime->" + nmFileTime);
                            
                            boolean isBaseLine = false;
                            boolean isSaved = false;
                            boolean isTmp = false;
                            boolean isComplete = true;
                            boolean isRefLine = false;
                            // lineID is parsed again for each output; a non-numeric lineID throws.
                            int indexID = Integer.parseInt(lineID);
                            int testMode = Integer.parseInt(testModestr);
                            
                            log.info("MARINE ---- BEGIN to get file from ne");
                            log.info("MARINE ---- neID->" + this.neid);
                            log.info("MARINE ---- indexID->" + indexID);
                            log.info("MARINE ---- testType->" + testType);
                            log.info("MARINE ---- fileName->" + fileName);
                            log.info("MARINE ---- testMode->" + testMode);
                           
                            // result is overwritten by every download attempt, so after the loop
                            // it holds only the code of the most recent attempt.
                            result = TESLMOTDRDataMgr.getFileFromNE(this.neid, indexID, testType, fileName);
                            if (0 == result) {
                               
                                // The suffix type is derived from the NE file name and passed on
                                // into the NM file name.
                                String fileSuffixType = TESLMOTDRDataMgr.getFileSuffixTypeStr(fileName);
                                // test type 4 is a baseline test
                                if (4 == testType) {
                                    isBaseLine = true;
                                    isSaved = true;
                                }
                                
                                String nmFileName = TESLMOTDRDataMgr.convertNEFileNameToNMFileName(neid, 
                                    indexID, testMode, testType, lmiNEID, lmiSlotID, lmiPortID, 
                                    nmFileTime, isBaseLine, fileSuffixType);
                                log.info("MARINE ---- nmFileName->" + nmFileName);
                                
                                boolean exist = false;
                                int realNEID = TESLMOTDRDataMgr.getRealNEID(neid);
                                String absFilePath = TESLMOTDRDataMgr.getAbstractPath(realNEID);
                                File file = new File(absFilePath);
                                
                                // skip the first five "_"-separated parts to reach the file date
                                String nmFileNameChoice = nmFileName;
                                // Each pass drops text up to and including the next "_". For
                                // example, "a_b_c_d_e_12345678901234_f" becomes
                                // "12345678901234_f", and the cut below keeps "12345678901234".
                                // With fewer than five underscores, indexOf returns -1 and
                                // substring(0) leaves the remainder unchanged.
                                for (int x = 0; x < 5; x++) {
                                    nmFileNameChoice = 
                                        nmFileNameChoice.substring(nmFileNameChoice.indexOf("_") + 1);
                                }
                                nmFileNameChoice = 
                                    nmFileNameChoice.substring(0, FILE_DATE_LENGTH);
                                // Any regular file in the NE's directory whose name contains those
                                // 14 characters counts as already synced, whatever its line or
                                // type.
                                File[] fileList = file.listFiles();
                                for (int y = 0; y < fileList.length; y++) {
                                    if (fileList[y].isFile()) {
                                        String oneFileName = fileList[y].getName();
                                        boolean choice = oneFileName.contains(nmFileNameChoice);
                                        if (choice) {
                                            exist = true;
                                            break;
                                        }
                                    }
                                }

                                // On a match, the file just downloaded, still under its NE name,
                                // is deleted and no test record is added.
                                if (exist) {
                                    log.info("MARINE ---- file exists. fileName->" + nmFileName);
                                    TESLMFileUtil.deleteFile(
                                        TESLMOTDRDataMgr.getAbstractPath(
                                            TESLMOTDRDataMgr.getRealNEID(neid)), fileName);
                                    continue;
                                }
                                
                                // The copy must come before the delete below, which removes the
                                // download stored under its NE name.
                                TESLMOTDRDataMgr.copyNewFile(neid, fileName, nmFileName);
                                
                                TESLMFileUtil.deleteFile(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(
                                    neid)), fileName);
                                
                                // Order matters here: the existing baseline for this line and mode
                                // is deleted, the new record is added, and then the baseline is
                                // pointed at nmFileName.
                                if (isBaseLine) {
                                    log.info("MARINE ---- delete current base line");
                                    TESLMOTDRDataMgr.deleteBaseLine(neid, indexID, testMode);
                                    
                                    TESLMOTDRDataMgr.addTestRecord(neid, indexID, testType, nmFileName, 
                                        isBaseLine, isSaved, isTmp, isComplete, isRefLine);
                                    
                                    log.info("MARINE ---- SET NEW BASELINE ON NM");
                                    TESLMOTDRDataMgr.updateBaseLine(neid, indexID, testMode, nmFileName);
                                    
                                } else {
                                    TESLMOTDRDataMgr.addTestRecord(neid, indexID, testType, nmFileName, 
                                        isBaseLine, isSaved, isTmp, isComplete, isRefLine);
                                }
                            } else {
                                log.info("MARINE ---- failed to get file from ne, errorcode = " 
                                    + result);
                            }
                        }
                    }
                }
            }
        }
        // The conversion uses operationList, which now carries the trimmed file names.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, 
            filterErrorCodeList);
        // This is non-zero only if the last download attempt failed. An earlier failure followed
        // by a success leaves no error message.
        if (0 != result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }

    /**
     * Accepts only a single path component. For example, "x.sor" passes, while "", "..",
     * "dir/x.sor" or "a\\b" fail. The final File.getName comparison rejects any other form the
     * platform would split into parts.
     */
    private static boolean isPlainFileName(String name) {
        return !name.isEmpty() && !".".equals(name) && !"..".equals(name)
            && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0
            && name.equals(new File(name).getName());
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor").append(
            File.separator).append("linemonitor_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(this.neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // Params are looked up by name; lineID, testMode and testType must all be present.
        String lineID = Datainterface.getParam(params, "lineID").getValue();
        int testMode = Integer.parseInt(Datainterface.getParam(params, "testMode").getValue());
        int testType = Integer.parseInt(Datainterface.getParam(params, "testType").getValue());

        strBuf.append(res.getString("lineID")).append(": ").append(lineID).append(", ");
        // testMode indexes this array directly, so only 0 to 3 are valid; any other value throws
        // ArrayIndexOutOfBoundsException.
        String[] TEST_MODE = new String[4];
        TEST_MODE[0] = res.getString("All");
        TEST_MODE[1] = res.getString("InServiceMode");
        TEST_MODE[2] = res.getString("OutOfServiceMode");
        TEST_MODE[3] = res.getString("UnknownMode");
        strBuf.append(res.getString("testMode")).append(": ").append(TEST_MODE[testMode]).append(", ");
        
        // testType must be 0 to 5. Index 4 is the baseline label, matching the type 4 baseline
        // check in handleMessage.
        String[] TEST_TYPE = new String[6];
        TEST_TYPE[0] = res.getString("All");
        TEST_TYPE[1] = res.getString("SingleTest");
        TEST_TYPE[2] = res.getString("ManualTest");
        TEST_TYPE[3] = res.getString("CycleTest");
        TEST_TYPE[4] = res.getString("BaselineTest");
        TEST_TYPE[5] = res.getString("UnknownTest");
        strBuf.append(res.getString("testType")).append(": ").append(TEST_TYPE[testType]);
        return strBuf.toString();
    }

}
