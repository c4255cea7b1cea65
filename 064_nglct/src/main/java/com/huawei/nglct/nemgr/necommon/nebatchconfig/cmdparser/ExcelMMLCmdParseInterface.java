package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Convert Excel to MML command abstract class
 */
public interface ExcelMMLCmdParseInterface {
    /**
     * Convert excel to mml cmd
     *
     * @param workBook workBook
     * @return Map mmlCommand
     */
    public Map<String, List<String>> excelToMMLCommand(HSSFWorkbook workBook);

    /**
     * Get excel sheet name
     *
     * @return String excelSheetName
     */
    public String getExcelSheetName();
}
