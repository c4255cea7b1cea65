/*
 * Chooses the alarm parser for a batch of traps from the system manager's integrated status: the
 * base parser when it is set, otherwise the variant that keeps alarms in each NE's own alarm list.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.alarm;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.List;

public class HWItutAlarmParserCreator implements ITrapParserCreator
{

    @Override
    public AbstractTrapParser createParser(List<GeneralTrap> trapList)
    {
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return new HWItutAlarmParser(trapList);
        }
        return new HWItutAlarmParserOnSingle(trapList);
    }

}
