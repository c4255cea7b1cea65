/*
 * Takes every QinQ termination encoding step from the shared base class unchanged.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractQinqTerminateTranslator;

public class QinqTerminateTranslator extends AbstractQinqTerminateTranslator
{
}
