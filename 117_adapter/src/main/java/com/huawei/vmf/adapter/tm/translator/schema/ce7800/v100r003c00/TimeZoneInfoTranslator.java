package com.huawei.vmf.adapter.tm.translator.schema.ce7800.v100r003c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

/**
 * Scheme translator.
 * <p>Class: TimeZoneInfo</p>
 */
public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator {

}
