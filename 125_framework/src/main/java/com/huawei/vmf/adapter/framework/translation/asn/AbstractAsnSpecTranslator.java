/*
 * Base for ASN spec translators that gives every subclass one logger, obtained from RunLogger for
 * the concrete runtime class and returned by getLogger.
 */
package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.vmf.adapter.common.utilty.RunLogger;

import org.slf4j.Logger;

/**
 * 翻译器抽象父类
 * 
 */
public abstract class AbstractAsnSpecTranslator<AsnTranslator extends IAsnTranslator<?, ?>>
        implements IAsnSpecTranslator<AsnTranslator>
{

    /**
     * 日志记录器
     */
    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * 获取日志记录器
     * 
     * @return 日志记录器
     */
    protected Logger getLogger()
    {
        return this.logger;
    }

}
