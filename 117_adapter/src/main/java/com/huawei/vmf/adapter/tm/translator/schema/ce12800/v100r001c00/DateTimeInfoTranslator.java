/*
 * Empty subclass inheriting all behaviour unchanged from AbstractDateTimeInfoTranslator in the
 * common package.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator
{

}
