/*
 * Factory that wraps a batch of traps in a new HWItutNonAlarmParser, so each call yields a
 * separate parser bound to the given list.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.nonalarm;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;

import java.util.List;

/**
 * <p>Description: 非告警类解析器锻造厂</p>
 * @programName HWItutNonAlarmParserCreator
 */

public class HWItutNonAlarmParserCreator implements ITrapParserCreator {

    @Override
    public AbstractTrapParser createParser(List<GeneralTrap> trapList)
    {
        return new HWItutNonAlarmParser(trapList);
    }

}
