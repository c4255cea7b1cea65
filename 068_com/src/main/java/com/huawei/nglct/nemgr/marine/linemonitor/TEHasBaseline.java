/*
 * Post-processes the reply to a line-monitor baseline query and marks whether the locally stored
 * baseline matches the one on the device. For each successful output it copies indexID and
 * hasBaseLine into new parts named lineID and hasBaseline. It then compares the date token of the
 * stored baseline file name with the converted time from the device's file name and adds a
 * baselineValid part. The edited operation list, failed outputs included, is finally converted
 * into outputData.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.slf4j.Logger;

/**
 * Marine: Query whether the line monitoring has baseline.<br>
 * 
 */
public class TEHasBaseline extends TENEExplorerBean {
    private static final String VALID = "1";

    private static final String NOT_VALID = "0";

    /**
     * These values of the device's hasBaseLine part decide whether a baseline comparison is made.
     */
    private static final String BASELINE_EXIST = "1";

    private static final String BASELINE_NOT_EXIST = "0";

    private Logger log = TELogFactory.getNormalLogger();
    
    // 合法的文件名中包含7个部分
    private static final int FILE_PART_COUNT = 7;
    
    // 文件名跟时间值相关的取值下表
    private static final int GENERATE_DATE = 5;
 
    /**
     * handle message
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // iterator thru the output list
        int operLen = operationList.size();
        // The locals below are reset once per operation, not once per output.
        for (int j = 0; j < operLen; j++) {
            Operation oper = (Operation) operationList.get(j);

            Output output = null;
            String lineID = "";
            String testMode = "";
            String hasBaseline = "";
            String fileNameNE = "";
            String fileNameNM = "";
            String baselineValid = "";
            Part part = null;
            int code = 0;
            // get the number of output
            int len = oper.getOutputCount();

            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);

                // Only fault 0 of each output is read. A non-zero code logs and skips the output,
                // which then gets no extra parts.
                code = Integer.parseInt(output.getFault(0).getCode());
                //check the status of operation
                if (0 != code) {
                    log.info("MARINE ------TEHasBaseline: errorCode-> " + code);
                    continue;
                }
                //query the LineId
                lineID = output.getPartValue("indexID");
                // The value is added again under the name lineID, beside the original indexID
                // part.
                part = new Part();
                part.setName("lineID");
                part.setValue(lineID);
                output.addPart(part);
                hasBaseline = output.getPartValue("hasBaseLine");
                part = new Part();
                part.setName("hasBaseline");
                part.setValue(hasBaseline);
                output.addPart(part);
                testMode = output.getPartValue("testMode");
                
                //get the file from NE
                fileNameNE = output.getPartValue("fileName");
                //get the file from NM
                if (BASELINE_NOT_EXIST.equals(hasBaseline)) {
                    baselineValid = NOT_VALID;
                } else if (BASELINE_EXIST.equalsIgnoreCase(hasBaseline)) {
                    // Both values must be numeric here. Together with the NE id they select the
                    // locally stored baseline file name.
                    int id = Integer.parseInt(lineID);
                    int mode = Integer.parseInt(testMode);
                    fileNameNM = TESLMOTDRDataMgr.getBaseLineFileName(neid, id, mode);
                    // With no stored file the output is skipped, so it receives no baselineValid
                    // part at all.
                    if (null == fileNameNM) {
                        baselineValid = NOT_VALID;
                        continue;
                    }
                    StringTokenizer token = new StringTokenizer(fileNameNM, "_");
                    int counter = 0;
                    // The name must split on underscores into exactly seven tokens, and any other
                    // count marks the baseline invalid.
                    if (token.countTokens() != FILE_PART_COUNT) {
                        baselineValid = NOT_VALID;
                    } else {
                        // 文件名中时间字段的前缀为第5个
                        while (counter < GENERATE_DATE) {
                            // Skips five tokens so that the sixth is the one compared. For
                            // a_b_c_d_e_T_g the compared value is T and g is ignored.
                            token.nextToken();
                            ++counter;
                        }

                        fileNameNM = token.nextToken();

                        String tempfileNameNE = fileNameNE.trim();

                        // Everything from the first dot onward is removed before the time
                        // conversion.
                        tempfileNameNE = tempfileNameNE.substring(0, tempfileNameNE.indexOf("."));

                        // 将NE文件时间转换为NM文件时间
                        fileNameNE =
                                TESLMOTDRDataMgr.convertNEFileTimeToNMFileTime(tempfileNameNE, neid);

                        // The baseline is valid only when the converted device time and the date
                        // token are equal as strings.
                        if (fileNameNE.equals(fileNameNM)) {
                            baselineValid = VALID;
                        } else {
                            baselineValid = NOT_VALID;
                        }
                    }
                    
                }
                // The part is added whenever the output was not skipped above. For a hasBaseline
                // value other than "0" or "1" it holds the current baselineValid.
                part = new Part();
                part.setName("baselineValid");
                part.setValue(baselineValid);
                output.addPart(part);
            }

        }
        // Uses the overload without an error-code filter list.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }

    /**
     * Baseline queries are not written to the operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
