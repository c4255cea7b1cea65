/*
 * Turns the reply of an NE time-localization query into GUI parameters, mostly by copying named
 * TL1 parts into named parameters. It also writes some values back into the NE objects: the time
 * zone and the daylight-saving offset. Two instance flags carry state between calls. One records
 * that the reply uses the newer BEGINADJMODE format. The other records whether adjmode was found
 * to be by week, which later decides the source of startday and endday. joinTL1Operation removes
 * failed or filtered output messages and folds the data parts of all remaining operations into the
 * first one. handleMessage converts the result and, when it succeeds, calls getNETimeZone on the
 * switch bean for this NE.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimelocalization;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TETL1NETimeTocalizationQueryBean extends TETL1NEExplorerBean   {
    /**
     * Set to true by convertParamValue once any part map contains BEGINADJMODE. Nothing shown here
     * sets it back to false.
     */
    boolean isNewVersionFlag = false;
    /**
     * Set only while adjmode is converted in the newer format, and read when startday and endday
     * are converted afterwards.
     */
    boolean isByWeekFlag = false;

    /**
     * Call order matters: adjmode must be converted before startday and endday, or those two read
     * isByWeekFlag before it is set for this reply.
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        if (partmap.get("BEGINADJMODE") != null) {
            this.isNewVersionFlag = true;
        }
        if (oldParam.getName().equalsIgnoreCase("nename")) {
            // The NE from the list is cast to TETL1NE, so the NE must be of that type.
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(this.neid);
            oldParam.setValue(ne.getNEName());
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("enable")) {
            Part part = (Part) partmap.get("FLAG");
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("isuse")) {
            Part part = (Part) partmap.get("DSTIME");
            if ((part != null) && (part.getValue() != null)) {
                // "Y" becomes "1" and any other non-null value becomes "0". For example, "N" gives
                // "0".
                if (part.getValue().equals("Y"))
                    oldParam.setValue("1");
                else {
                    oldParam.setValue("0");
                }
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("timezone")) {
            Part part = (Part) partmap.get("TMZONE");
            TENE ne = TEConfigurationDataMgr.getInstance().getNE(this.neid);
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
                // The reported time zone is also stored on the NE held by the configuration data
                // manager, but only when the part has a value.
                ne.setTimeZome(part.getValue());
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("dststatus")) {
            Part part = (Part) partmap.get("DST_STATUS");
            // Unlike the other branches, this one copies the part value even when that value is
            // null.
            if (part != null) {
                oldParam.setValue(part.getValue());
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        }
        Part part;
        if (oldParam.getName().equalsIgnoreCase("adjmode")) {
            part = null;
            // Older replies carry ADJMODE with BYWEEK or another word. Newer replies carry
            // BEGINADJMODE, and there any value containing "WEEK" counts as by week.
            if (!this.isNewVersionFlag) {
                part = (Part) partmap.get("ADJMODE");
                if ((part != null) && (part.getValue() != null)) {
                    if (part.getValue().equals("BYWEEK")) {
                        oldParam.setValue("0");
                    } else
                        oldParam.setValue("1");
                } else {
                    oldParam.setValue("");
                }
            } else {
                part = (Part) partmap.get("BEGINADJMODE");
                if ((part != null) && (part.getValue() != null)) {
                    // For example, "WEEK_FORWARD" gives "0" and sets isByWeekFlag, while "DATE"
                    // gives "1" and clears it.
                    if (part.getValue().indexOf("WEEK") != -1) {
                        this.isByWeekFlag = true;
                        oldParam.setValue("0");
                    } else {
                        this.isByWeekFlag = false;
                        oldParam.setValue("1");
                    }
                } else {
                    oldParam.setValue("");
                }
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("adjminute")) {
            part = (Part) partmap.get("ADJ_MINUTE");
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(this.neid);
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
                // The offset is parsed as an int and set on the NE, so a non-numeric value throws
                // NumberFormatException.
                ne.setDstOffset(Integer.parseInt(part.getValue()));
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("startday")) {
            // In the newer by-week format the start comes from START_WEEK. In every other case it
            // comes from START_DAY.
            if ((this.isNewVersionFlag) && (this.isByWeekFlag)) {
                part = (Part) partmap.get("START_WEEK");
                if ((part != null) && (part.getValue() != null)) {
                    oldParam.setValue(part.getValue());
                } else {
                    oldParam.setValue("");
                }
            } else {
                part = (Part) partmap.get("START_DAY");
                if ((part != null) && (part.getValue() != null)) {
                    oldParam.setValue(part.getValue());
                } else {
                    oldParam.setValue("");
                }
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("endday")) {
            if ((this.isNewVersionFlag) && (this.isByWeekFlag)) {
                part = (Part) partmap.get("END_WEEK");
                if ((part != null) && (part.getValue() != null)) {
                    oldParam.setValue(part.getValue());
                } else {
                    oldParam.setValue("");
                }
            } else {
                part = (Part) partmap.get("END_DAY");
                if ((part != null) && (part.getValue() != null)) {
                    oldParam.setValue(part.getValue());
                } else {
                    oldParam.setValue("");
                }
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("neyear")) {
            part = (Part) partmap.get("DATE");
            if ((part != null) && (part.getValue() != null)) {
                String tempYear = part.getValue();
                // The year is taken as the first four characters of DATE. A value shorter than
                // four characters throws.
                tempYear = tempYear.substring(0, 4);
                oldParam.setValue(tempYear);
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }

    /**
     * Removes every output message whose completion code is not "0". Each failed message is turned
     * into an error entry, unless its code is in the filter list, in which case it is only
     * dropped. The returned list holds the error entries in their original order.
     */
    public ArrayList joinTL1Operation(int neid, SubFunc subfunc, ArrayList tl1OperationList,
            ArrayList filterErrorCodeList) {
        // A null filter list is treated as empty, so every nonzero code produces an error entry.
        if (null == filterErrorCodeList)
            filterErrorCodeList = new ArrayList();
        ArrayList errorDataList = new ArrayList();
        TL1Operation tl1Oper = null;
        TL1Operation tmpTL1Oper = null;
        OutMsg curOutput = null;
        String errorCode = "OK";
        // A null or empty operation list returns an empty error list and leaves
        // cloneTL1OperationList untouched.
        if ((null == tl1OperationList) || (0 == tl1OperationList.size()))
            return errorDataList;
        this.cloneTL1OperationList.clear();
        // The loops run backwards, so removing a message or an operation does not shift items that
        // have not been visited yet.
        for (int i = tl1OperationList.size() - 1; i >= 0; i--) {
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--) {
                curOutput = tl1Oper.getOutMsg(index);
                errorCode = String.valueOf(curOutput.getFault().getCompletionCode());
                if (!"0".equals(errorCode)) {
                    tl1Oper.addCmdFault(curOutput.getFault());
                }
                if (filterErrorCodeList.contains(errorCode)) {
                    tl1Oper.removeOutMsg(curOutput);
                } else if (!"0".equals(errorCode)) {
                    // Inserting at the front while walking backwards keeps the error entries in
                    // forward order.
                    errorDataList.add(0, handleErrorData(neid, subfunc, tl1Oper, curOutput));
                    tl1Oper.removeOutMsg(curOutput);
                }
            }
            // The clone is taken after the failed messages are removed, so it holds only the
            // messages kept for this operation.
            this.cloneTL1OperationList.add(tl1Oper.clone());
            if (tl1Oper.getOutMsgCount() == 0) {
                tl1OperationList.remove(i);
            }
        }
        int operSize = tl1OperationList.size();

        if (0 == operSize)
            return errorDataList;
        // merge the parts of the following operations into the first one
        for (int i = 0; i < operSize; i++) {
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            for (int j = i + 1; j < operSize; j++) {
                tmpTL1Oper = (TL1Operation) tl1OperationList.get(tl1OperationList.indexOf(tl1Oper) + 1);
                // Only output message 0 and data block 0 of each operation are merged.
                int count = tmpTL1Oper.getOutMsg(0).getMsgBlock().getDataBlock(0).getPartCount();
                for (int k = 0; k < count; k++) {
                    Part part = tmpTL1Oper.getOutMsg(0).getMsgBlock().getDataBlock(0).getPart(k);
                    tl1Oper.getOutMsg(0).getMsgBlock().getDataBlock(0).addPart(part);
                }
                tl1OperationList.remove(tmpTL1Oper);
                i++;
            }
        }
        return errorDataList;
    }

    /**
     * outputData must be set before its error code is read. The switch bean is called only when
     * that code is "0".
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        this.outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
        String errorCode = this.outputData.getErrorMessage().getErrorcode();
        if (errorCode.equals("0"))
            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNETimeZone();
    }
}
