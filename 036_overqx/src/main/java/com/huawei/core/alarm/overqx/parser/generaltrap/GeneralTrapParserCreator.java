/*
 * Wraps each trap batch in a new GeneralTrapParser, so every call returns a fresh parser that
 * holds the given list.
 */
package com.huawei.core.alarm.overqx.parser.generaltrap;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;

import java.util.List;

/**
 * <p>
 * 创建GeneralTrap批量加工Trap
 *
 */
public class GeneralTrapParserCreator implements ITrapParserCreator
{

    @Override
    public AbstractTrapParser createParser(List<GeneralTrap> trapList)
    {
        return new GeneralTrapParser(trapList);
    }

}
