package com.huawei.vmf.adapter.tm.translator.schema.ce7800.v100r003c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * Scheme translator.
 * <p>Class: DateTimeInfo</p>
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator {

}
