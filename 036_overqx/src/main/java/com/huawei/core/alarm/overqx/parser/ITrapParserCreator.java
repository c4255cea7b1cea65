/*
 * Factory contract that wraps a batch of received traps in a parser whose handling logic the
 * implementing creator chooses.
 */
package com.huawei.core.alarm.overqx.parser;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;

import java.util.List;

/**
 * 创建Trap解析接口
 * 
 *
 */
public interface ITrapParserCreator
{
    AbstractTrapParser createParser(List<GeneralTrap> trapList);
}
