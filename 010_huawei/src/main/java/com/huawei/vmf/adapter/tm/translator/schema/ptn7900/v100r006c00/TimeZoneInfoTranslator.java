/*
 * Uses the common time-zone translator for this release without changes.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{
}
