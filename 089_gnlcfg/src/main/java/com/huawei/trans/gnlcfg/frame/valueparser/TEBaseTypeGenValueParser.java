/*
 * Stores values of basic types as plain strings, so subclasses only have to supply their
 * registration name.
 */
package com.huawei.trans.gnlcfg.frame.valueparser;

import com.huawei.trans.gnlcfg.fservice.depinterface.ITEGenValueParser;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

/**
 * 基本类型存储格式转换器
 * 
 */
public abstract class TEBaseTypeGenValueParser implements ITEGenValueParser {

    @Override
    public String buildPersisValue(TEGenValue genval) {

        return genval.getsValue();
    }

    @Override
    public void parserPersisValue(TEGenValue genval, Object value) {
        // A null value is stored as the text "null", which is how String.valueOf works.
        genval.setsValue(String.valueOf(value));
    }

}
