/*
 * Factory that lets the parser framework create event parsers through ITrapParserCreator; each
 * call builds a new HWItutEventParser, whose constructor starts its own worker thread at once.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.event;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;

import java.util.List;

public class HWItutEventParserCreator implements ITrapParserCreator
{
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.core.alarm.overqx.parser.ITrapParserCreator#createParser(java
     * .util.List)
     */
    @Override
    public AbstractTrapParser createParser(List<GeneralTrap> trapList)
    {
        // Each trap list gets its own parser instance and worker.
        return new HWItutEventParser(trapList);
    }
    
}
