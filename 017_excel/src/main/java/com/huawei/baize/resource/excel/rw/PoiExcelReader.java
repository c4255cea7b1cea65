/*
 * Turns one spreadsheet or CSV value into a Java object chosen by a type-name string.
 * cellValueToObj takes a POI Cell and its cell type name and hands both to a private helper for
 * the target type. Each helper reads the cell directly when the cell type matches and otherwise
 * parses the cell's toString text. csvValueToObj parses a plain string with the standard wrapper
 * parse methods. Both accept the primitive and java.lang names for int, long, float and double,
 * plus the name boolean and java.lang.String, and return null for any other name.
 */
package com.huawei.baize.resource.excel.rw;

import java.text.DecimalFormat;

import org.apache.poi.ss.usermodel.Cell;

/**
 * POI is used to read data from Excel files and flush the data to Java POJO
 */
public final class PoiExcelReader {
    private PoiExcelReader() {
    }

    /**
     * A null type throws NullPointerException from the string switch. The helpers compare cellType
     * against NUMERIC, BOOLEAN or STRING, and any other value, null included, sends them down the
     * text-parsing path.
     */
    public static Object cellValueToObj(Cell cell, String type, String cellType) {
        Object res;
        switch (type) {
            case "int":
            case "java.lang.Integer":
                res = getIntValue(cell, cellType);
                break;
            case "long":
            case "java.lang.Long":
                res = getLongValue(cell, cellType);
                break;
            case "float":
            case "java.lang.Float":
                res = getFloatValue(cell, cellType);
                break;
            case "double":
            case "java.lang.Double":
                res = getDoubleValue(cell, cellType);
                break;
            case "boolean":
                res = getBoolValue(cell, cellType);
                break;
            case "java.lang.String":
                res = getStringValue(cell, cellType);
                break;
            default:
                res = null;
        }
        return res;
    }

    /**
     * The numeric parses throw NumberFormatException on text such as "1.5" for int, or on an empty
     * value. The boolean case yields true only for "true" in any letter case and false for
     * anything else.
     */
    public static Object csvValueToObj(String type, String value) {
        Object res;
        switch (type) {
            case "int":
            case "java.lang.Integer":
                res = Integer.parseInt(value);
                break;
            case "long":
            case "java.lang.Long":
                res = Long.parseLong(value);
                break;
            case "float":
            case "java.lang.Float":
                res = Float.parseFloat(value);
                break;
            case "double":
            case "java.lang.Double":
                res = Double.parseDouble(value);
                break;
            case "boolean":
                res = Boolean.parseBoolean(value);
                break;
            case "java.lang.String":
                res = value;
                break;
            default:
                res = null;
        }
        return res;
    }

    private static final String NUMERIC = "NUMERIC";

    private static int getIntValue(Cell cell, String cellType) {
        if (NUMERIC.equals(cellType)) {
            // In the NUMERIC format, the data type of the Excel is
            // converted to int when xx.0 is used as the int.
            // 123456 is displayed as 123456.0. In this case,
            // numbers are directly flushed to int types
            DecimalFormat df = new DecimalFormat("#");
            // DecimalFormat "#" drops the fraction using half-even rounding, so 2.5 becomes "2"
            // and 3.5 becomes "4". A value outside int range makes parseInt throw.
            return Integer.parseInt(df.format(cell.getNumericCellValue()));
        }

        // A non-numeric cell's text must be a plain integer, so "12" parses but "12.0" throws.
        return Integer.parseInt(cell.toString());
    }

    private static long getLongValue(Cell cell, String cellType) {
        if (NUMERIC.equals(cellType)) {
            DecimalFormat df = new DecimalFormat("#");
            return Long.parseLong(df.format(cell.getNumericCellValue()));
        }
        return Long.parseLong(cell.toString());
    }

    private static float getFloatValue(Cell cell, String cellType) {
        if (NUMERIC.equals(cellType)) {
            // The double is printed and then reparsed as a float, so any precision beyond float is
            // lost.
            return Float.parseFloat(String.valueOf(cell.getNumericCellValue()));
        }
        return Float.parseFloat(cell.toString());
    }

    private static double getDoubleValue(Cell cell, String cellType) {
        if (NUMERIC.equals(cellType)) {
            return Double.parseDouble(String.valueOf(cell.getNumericCellValue()));
        }
        return Double.parseDouble(cell.toString());
    }

    private static Object getBoolValue(Cell cell, String cellType) {
        if ("BOOLEAN".equals(cellType)) {
            return cell.getBooleanCellValue();
        }
        return Boolean.parseBoolean(cell.toString());
    }

    private static String getStringValue(Cell cell, String cellType) {
        if ("STRING".equals(cellType)) {
            return cell.getStringCellValue();
        }
        return cell.toString();
    }
}
