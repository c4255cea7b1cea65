/*
 * Empty subclass inheriting all behaviour unchanged from AbstractTimeZoneInfoTranslator in the
 * common package.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ce5800.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{

}
