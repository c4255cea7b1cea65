/*
 * Turns one row of board 1+1 protection report parameters into an AsnWdmPGState record and, when
 * the row carries an error, into an AsnPGErrDetail. encode writes the protection group's fields
 * straight into the caller's record and adds one board-map unit each for the main and backup
 * slots. It works out the working path by matching the work slot against those two slots, and maps
 * the localized backup-state text to a numeric switch status using strings from a per-language
 * resource file. Text fields are checked with isDigital before Integer.parseInt, except groupID
 * and hideProtectType.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.boardpg;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnPGBDMapList;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnPGBDMapUnit;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnPGErrDetail;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmPGState;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.io.File;
import java.math.BigInteger;

/**
 * 板保护类
 * 
 */

public class TEBoardProtect1P1Translator {
    
    /**
     * Relative path of the per-language resource file. It is built once when the class loads, so
     * the language returned by getlanguage at that moment holds for the life of the class, even if
     * the setting changes later.
     */
    private static final String PAKAGE_PATH = "necommon" +
            File.separator + "res" + File.separator +
            "board1p1protection" + File.separator +
            "board1p1protection_" +
            TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    /**
     * 出表参数转为ASN
     */
    public static AsnPGErrDetail encode(int neID , 
            RowParams rowParam , 
            AsnWdmPGState rspAsn) {
        // Fields are written into rspAsn in place, and only when the row has parameters. A null or
        // empty row leaves rspAsn as the caller set it. The return value is the first row error
        // with a non-zero code, or null, and the error check below runs even when the row has no
        // parameters.
        if (null != rowParam && rowParam.getParamCount() > 0)
        {
            rspAsn.mainNEID = BigInteger.valueOf(neID);
            // groupID and hideProtectType are parsed without the isDigital check, so empty, signed
            // or non-numeric text makes Integer.parseInt throw before any list is created.
            rspAsn.groupID = BigInteger.valueOf(Integer.parseInt(rowParam.getParam("groupID").getValue()));
            rspAsn.protectionType = BigInteger.valueOf(Integer.parseInt(rowParam.getParam("hideProtectType").getValue()));
            AsnPGBDMapUnit unit = null;
            
            rspAsn.bdMapList = new AsnPGBDMapList();
            rspAsn.nvList = new AsnNVSList();
            
            // 主槽位和备槽位两条数据
            int mainSlotNo = -1;
            // -1 marks a slot that was not supplied. isDigital rejects a minus sign, so a parsed
            // work slot can never equal -1 and falsely match a missing slot.
            int backupSlotNo = -1;
            if (null != rowParam.getParam("mainSlotNo") 
                    && isDigital(rowParam.getParam("mainSlotNo").getValue()))
            {
                unit = new AsnPGBDMapUnit();
                unit.neID = BigInteger.valueOf(neID);
                unit.slotID = BigInteger.valueOf(Integer.parseInt(rowParam.getParam("mainSlotNo").getValue()));
                // typeFlag 1 marks the main board and 0 marks the backup board. Path and port are
                // always 1 for both units.
                unit.typeFlag = BigInteger.ONE;
                unit.pathID = BigInteger.ONE;
                unit.portID = BigInteger.ONE;
                rspAsn.bdMapList.add(unit);
                mainSlotNo = unit.slotID.intValue();
            }
            if (null != rowParam.getParam("backupSlotNo") 
                    && isDigital(rowParam.getParam("backupSlotNo").getValue()))
            {
                unit = new AsnPGBDMapUnit();
                unit.neID = BigInteger.valueOf(neID);
                unit.slotID = BigInteger.valueOf(Integer.parseInt(rowParam.getParam("backupSlotNo").getValue()));
                unit.typeFlag = BigInteger.ZERO;
                unit.pathID = BigInteger.ONE;
                unit.portID = BigInteger.ONE;
                rspAsn.bdMapList.add(unit);
                backupSlotNo = unit.slotID.intValue();
            }
            
            if (null != rowParam.getParam("workSlotNo") 
                    && isDigital(rowParam.getParam("workSlotNo").getValue()))
            {
                int workslot = Integer.parseInt(rowParam.getParam("workSlotNo").getValue());
                // Example: main slot 3 and backup slot 5. A work slot of 3 gives workingPath 1, 5
                // gives 2, and 7 gives 0. If main and backup hold the same number, the main branch
                // wins and the result is 1. If workSlotNo is absent or not digits, workingPath
                // keeps its previous value.
                if (workslot == mainSlotNo)
                {
                    rspAsn.workingPath = BigInteger.ONE;
                }
                else if (workslot == backupSlotNo)
                {
                    rspAsn.workingPath = BigInteger.valueOf(2);
                }
                else
                {
                    rspAsn.workingPath = BigInteger.ZERO;
                }
            }
            
            AsnNameAndValueString attr = null;
            if (null != rowParam.getParam("switchReason") 
                    && isDigital(rowParam.getParam("switchReason").getValue()))
            {
                attr = new AsnNameAndValueString();
                attr.name = "switchInfo".getBytes();
                // The reason code is stored as the bytes of its decimal text, not as a binary
                // number.
                attr.value = String.valueOf(rowParam.getParam("switchReason").getValue()).getBytes();
                rspAsn.nvList.add(attr);
            }
            
            if (null != rowParam.getParam("backupState"))
            {
                String backupState = rowParam.getParam("backupState").getValue();
                attr = new AsnNameAndValueString();
                attr.name = "switchSta".getBytes();
                // The resource is looked up once for each of the three keys. The result therefore
                // depends on the file chosen by neID and PAKAGE_PATH.
                String s1 = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("switchStatus1");
                String s2 = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("switchStatus2");
                String s3 = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("switchStatus3");
                // The match ignores case. The first string maps to 0, the second to 2, the third
                // to 1, and any other text maps to 255. The order of the checks matters only if
                // two resource strings are equal.
                if (backupState.equalsIgnoreCase(s1))
                {
                    attr.value = String.valueOf(0).getBytes();
                }
                else if (backupState.equalsIgnoreCase(s2))
                {
                    attr.value = String.valueOf(2).getBytes();
                }
                else if (backupState.equalsIgnoreCase(s3))
                {
                    attr.value = String.valueOf(1).getBytes();
                }
                else
                {
                    attr.value = String.valueOf(255).getBytes();
                }
                rspAsn.nvList.add(attr);
                
            }
        }
        
        // Rows are scanned in order and the loop returns at the first error whose code is not the
        // text "0". Its code must be numeric or Integer.valueOf throws. The group ID and number
        // are reported as 0.
        if (null != rowParam && 0 != rowParam.getRowErrorsCount())
        {
            for (RowErrors rowErrors : rowParam.getRowErrors())
            {
                // 错误信息不为null并且errorcode不为0，则返回该错误信息
                if (null != rowErrors.getErrorMessage() 
                        && !"0".equals(rowErrors.getErrorMessage().getErrorcode()))
                {
                    AsnPGErrDetail asnErrUnit = new AsnPGErrDetail();
                    asnErrUnit.mainNEID = BigInteger.valueOf(neID);
                    asnErrUnit.groupID = BigInteger.valueOf(0);
                    asnErrUnit.groupNO = BigInteger.valueOf(0);
                    asnErrUnit.pgResult.isSuccess = false;
                    asnErrUnit.pgResult.retCode = BigInteger.valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                    asnErrUnit.pgResult.reason = AsnUtil.getBytes(rowErrors.getErrorMessage().getErrorinfo());
                    return asnErrUnit;
                }
            }
        }
        return null;
    }
    
    /**
     * Empty text is not digital; digits past int range still make Integer.parseInt throw. A null
     * value throws here.
     */
    private static boolean isDigital(String s){
        if (s.isEmpty()) {
            return false;
        }
        // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
        for(char c : s.toCharArray()){   
            if(!Character.isDigit(c)){   
                return false;   
            }  
       }  
       return true;  
    } 
}
