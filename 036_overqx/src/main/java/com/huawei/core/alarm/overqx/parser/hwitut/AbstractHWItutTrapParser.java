/*
 * Abstract base that adds no behaviour and only passes the trap batch up to AbstractTrapParser;
 * subclasses still supply handleTrap.
 */
package com.huawei.core.alarm.overqx.parser.hwitut;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;

import java.util.List;

public abstract class AbstractHWItutTrapParser extends AbstractTrapParser
{

    public AbstractHWItutTrapParser(List<GeneralTrap> trapList)
    {
        super(trapList);
    }
    
}
