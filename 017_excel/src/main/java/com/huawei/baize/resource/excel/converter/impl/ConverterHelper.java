/*
 * Holds the shared routines behind the converter classes. Date and time values are turned into and
 * parsed from strings with the definition's time pattern and time zone via TimeConvertUtils.
 * Numbers are rendered through format(), with an optional DecimalFormat pattern and rounding mode.
 * Caught DateTimeException or IllegalArgumentException failures are handled one way throughout: if
 * the fail-fast options contain CONVERT_ERROR, a BaizeRuntimeException is thrown carrying the
 * option's caution text, MarkTool.dump() and the cause message; otherwise a neutral value (empty
 * string cell, 0L or null) is returned. The Date and LocalDate variants delegate to the long and
 * LocalDateTime routines.
 */
package com.huawei.baize.resource.excel.converter.impl;

import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.base.time.TimeConvertUtils;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.definition.ConverterDefinition;
import com.huawei.baize.resource.excel.utils.MarkTool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

/**
 * Converter helper
 */
final class ConverterHelper {
    private ConverterHelper() {
    }

    /**
     * Formats a millisecond value with the definition's pattern and zone into a text cell; a
     * lenient failure gives an empty string cell.
     */
    static ExcelCellData longDateTime2ExcelStr(Long date, @NonNull ConverterDefinition convertDef) {
        try {
            return new ExcelCellData(TimeConvertUtils.longToZonedDateTimeString(date,
                convertDef.getTimePattern(), convertDef.getTimeZoneId()));
        } catch (DateTimeException | IllegalArgumentException e) {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + e.getMessage());
            } else {
                return new ExcelCellData("");
            }
        }
    }

    /**
     * Reverse of the routine above. In lenient mode an unparsable string yields 0L, so a failed
     * parse and the zero instant come back the same.
     */
    static Long excelStr2LongDateTime(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        try {
            return TimeConvertUtils.dateTimeStringToLong(
                    cellData.getStrValue(), convertDef.getTimePattern(), convertDef.getTimeZoneId());
        } catch (DateTimeException | IllegalArgumentException e) {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + e.getMessage());
            } else {
                return 0L;
            }
        }
    }

    /**
     * Date.getTime gives milliseconds since the epoch, so Date output follows the long routine's
     * pattern, zone and failure rules; time must not be null.
     */
    static ExcelCellData date2ExcelStr(Date time, @NonNull ConverterDefinition convertDef) {
        return longDateTime2ExcelStr(time.getTime(), convertDef);
    }

    /**
     * Lenient failures return null here, not 0L as in the long variant.
     */
    static Date excelStr2Date(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        try {
            return TimeConvertUtils.dateTimeStringToDate(
                cellData.getStrValue(), convertDef.getTimePattern(), convertDef.getTimeZoneId());
        } catch (DateTimeException | IllegalArgumentException e) {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + e.getMessage());
            } else {
                return null;
            }
        }
    }

    /**
     * LocalDateTime carries no zone; the definition's zone id is passed along with it to build the
     * zoned text.
     */
    static ExcelCellData localDateTime2ExcelStr(LocalDateTime dateTime, @NonNull ConverterDefinition convertDef) {
        try {
            return new ExcelCellData(TimeConvertUtils.localDateTimeToZonedDateTimeString(dateTime,
                convertDef.getTimePattern(), convertDef.getTimeZoneId()));
        } catch (DateTimeException | IllegalArgumentException e) {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + e.getMessage());
            } else {
                return new ExcelCellData("");
            }
        }
    }

    static LocalDateTime excelStr2LocalDateTime(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        try {
            return TimeConvertUtils.dateTimeStringToLocalDateTime(
                cellData.getStrValue(), convertDef.getTimePattern(), convertDef.getTimeZoneId());
        } catch (DateTimeException | IllegalArgumentException e) {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + e.getMessage());
            } else {
                return null;
            }
        }
    }

    /**
     * A LocalDate is written as that day at 00:00, so a pattern with time fields prints midnight.
     */
    static ExcelCellData localDate2ExcelStr(LocalDate date, @NonNull ConverterDefinition convertDef) {
        return localDateTime2ExcelStr(date.atStartOfDay(), convertDef);
    }

    /**
     * Parses the full date-time first and then drops the time part, so the text must match the
     * whole time pattern. A lenient failure stays null.
     */
    static LocalDate excelStr2LocalDate(ExcelCellData cellData, @NonNull ConverterDefinition convertDef) {
        LocalDateTime localDateTime = excelStr2LocalDateTime(cellData, convertDef);
        return localDateTime == null ? null : localDateTime.toLocalDate();
    }

    /**
     * The caught IllegalArgumentException includes the one DecimalFormat throws for an invalid
     * pattern string.
     */
    static ExcelCellData number2ExcelStr(Number number, @NonNull ConverterDefinition convertDef) {
        try {
            return new ExcelCellData(format(number, convertDef));
        } catch (IllegalArgumentException e) {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + e.getMessage());
            } else {
                return new ExcelCellData("");
            }
        }
    }

    static ExcelCellData number2ExcelNumber(Number number, @NonNull ConverterDefinition convertDef) {
        try {
            // DecimalFormat uses the default locale's symbols, so its decimal separator is swapped
            // for '.' before BigDecimal parses; "1,5" in a comma locale becomes 1.5. Grouped
            // output such as "1,234" from "#,##0" makes the BigDecimal constructor throw
            // NumberFormatException, an IllegalArgumentException, which the catch below handles.
            String formatValue = format(number, convertDef)
                .replace(DecimalFormatSymbols.getInstance().getDecimalSeparator(), '.');
            BigDecimal bigDecimal = new BigDecimal(formatValue);
            return new ExcelCellData(bigDecimal);
        } catch (IllegalArgumentException e) {
            if (convertDef.getFailFastOptions().contains(FailFastOption.CONVERT_ERROR)) {
                throw new BaizeRuntimeException(FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + e.getMessage());
            } else {
                return new ExcelCellData("");
            }
        }
    }

    /**
     * Chooses among three renderings: the configured pattern, a pattern-less DecimalFormat when
     * only a rounding mode is set, or the number's own string form.
     */
    private static String format(Number number, @NonNull ConverterDefinition convertDef) {
        if (StringUtils.isNotBlank(convertDef.getNumberPattern())) {
            DecimalFormat decimalFormat = new DecimalFormat(convertDef.getNumberPattern());
            // UNNECESSARY is not applied, so the formatter keeps its default HALF_EVEN instead of
            // throwing ArithmeticException whenever digits must be dropped. With pattern "0.0",
            // 2.25 becomes "2.3" under HALF_UP and "2.2" under HALF_EVEN.
            if (convertDef.getNumberRoundingMode() != null && convertDef.getNumberRoundingMode() != RoundingMode.UNNECESSARY) {
                decimalFormat.setRoundingMode(convertDef.getNumberRoundingMode());
            }
            return decimalFormat.format(number);
        } else {
            if (convertDef.getNumberRoundingMode() != null && convertDef.getNumberRoundingMode() != RoundingMode.UNNECESSARY) {
                // An empty pattern keeps DecimalFormat's defaults and only adds the configured
                // rounding mode.
                DecimalFormat decimalFormat = new DecimalFormat("");
                decimalFormat.setRoundingMode(convertDef.getNumberRoundingMode());
                return decimalFormat.format(number);
            } else {
                // toPlainString avoids exponent notation, so a BigDecimal of 1E+3 is written as
                // "1000". Other Number types use toString, where a Double may still appear as
                // "1.0E10".
                return number instanceof BigDecimal
                    ? ((BigDecimal) number).toPlainString() : number.toString();
            }
        }
    }

}
