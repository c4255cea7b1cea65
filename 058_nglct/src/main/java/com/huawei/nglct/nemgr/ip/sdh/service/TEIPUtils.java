/*
 * Helpers that turn the first fault of a protocol Output into an error row for a given NE and
 * slot. isNoRecordError lists fault codes that count as "no record" and therefore produce no row.
 * handleRowError returns null for a null code, for "0", or for those codes. Otherwise it returns a
 * RowParams with one RowErrors holding the message plus linkID, nename, slotID, boardname and
 * queryInfo params.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEIPUtils {
    /**
     * Fault code for which queryInfo is set to "RealPathNoBoard" instead of an empty string.
     */
    private static final String REALPAHT_NO_REALBOARD = "38669";
    /**
     * Exactly four codes are treated as "no record"; a fault with any of them is not reported as
     * an error.
     */
    static boolean isNoRecordError(String errCode){
        if("38662".equals(errCode) || "38900".equals(errCode)
           || "39182".equals(errCode) || "39174".equals(errCode)){
            return true;
        }
        return false;
    }
    /**
     * Only fault 0 is examined. If its value is null or empty and the code is non-empty, the text
     * comes from the resource table through Integer.parseInt, which throws NumberFormatException
     * for a non-numeric code. Otherwise the fault's own value becomes the error text.
     */
    static RowParams handleRowError(int neid,int slotID,Output output){
        RowParams errRow = null;
        String errCode = output.getFault(0).getCode();
        if(null != errCode && !"0".equals(errCode)&& !isNoRecordError(errCode)){
            errRow = new RowParams();
            RowErrors err = new RowErrors();
            ErrorMessage errMsg = new ErrorMessage();
            errMsg.setErrorcode(errCode);
            // Stays "-1" when no part is named linkID (compared case-insensitively) or when that
            // part's value is null.
            String errLinkID = "-1";
            if(!errCode.equals("")
               && (output.getFault(0).getValue() == null || "".equals(output.getFault(0).getValue()))){
                errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errCode)));
            }
            else{
                errMsg.setErrorinfo(output.getFault(0).getValue());
            }
            err.setErrorMessage(errMsg);
            Param errParam = new Param();
            errParam.setName("linkID");
            Part part = null;
            int partIndex = 0;
            int partNum = output.getPartCount();
            for(;partIndex < partNum;partIndex++){
                part = output.getPart(partIndex);
                if("linkID".equalsIgnoreCase(part.getName())){
                    if(null != part.getValue()){
                        errLinkID = part.getValue();
                    }
                    // The search stops at the first part named linkID, even when its value is
                    // null.
                    break;
                }
            }
            errParam.setValue(errLinkID);
            err.addParam(errParam);
            // The NE for neid and its board in slotID are dereferenced without checks, so both
            // must exist when a reportable fault arrives.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            Param nenameParam = new Param();
            nenameParam.setName("nename");
            nenameParam.setValue(neObj.getNEName());
            err.addParam(nenameParam);
            Param slotidParam = new Param();
            slotidParam.setName("slotID");
            slotidParam.setValue(String.valueOf(slotID));
            err.addParam(slotidParam);
            Param boardnameParam = new Param();
            boardnameParam.setName("boardname");
            boardnameParam.setValue(neObj.getBoard(slotID).getBoardName());
            err.addParam(boardnameParam);
            Param queryInfo = new Param();
            queryInfo.setName("queryInfo");
            if(REALPAHT_NO_REALBOARD.equals(errCode)){queryInfo.setValue("RealPathNoBoard");}
            else{queryInfo.setValue("");}
            err.addParam(queryInfo);
            errRow.addRowErrors(err);
            return errRow;
        }
        // Reached only for ignored codes, so null is returned here.
        return errRow;
    }
}
