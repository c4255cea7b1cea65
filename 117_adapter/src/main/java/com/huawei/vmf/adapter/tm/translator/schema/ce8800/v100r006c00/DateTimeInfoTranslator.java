package com.huawei.vmf.adapter.tm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * Scheme translator.
 * <p>Class: DateTimeInfo</p>
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator {

}
