/*
 * Chooses the style maker for a workbook and exposes per-column header lookups and per-cell body
 * lookups.
 */
package com.huawei.baize.resource.excel.model.style.poi;

import com.huawei.baize.resource.excel.model.definition.SheetDefinition;

import java.util.Objects;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;

public interface PoiCellStyleProvider {
    static PoiCellStyleProvider of(Workbook workbook, SheetDefinition sheetDef) {
        Objects.requireNonNull(workbook);
        // Every non-HSSF workbook gets the XSSF maker, which casts styles and fonts to XSSF types.
        return workbook instanceof HSSFWorkbook
                ? new PoiHSSFStyleMaker(workbook, sheetDef)
                : new PoiXSSFStyleMaker(workbook, sheetDef);
    }

    PoiCellStyle findHeadCellStyle(int colIndex);

    PoiCellStyle findCellStyle(int rowIndex, int colIndex);
}
