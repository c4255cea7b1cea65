/*
 * Handles traps that are not alarms by passing each trap's NE ID and raw PDU to the shared
 * TrapNoAlarmForward instance, instead of turning the trap into alarm data.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.nonalarm;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;
import com.huawei.vmf.adapter.framework.trapadmin.TrapNoAlarmForward;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Description: 解析非告警类trap</p>
 * @programName HWItutNonAlarmParser
 */
public class HWItutNonAlarmParser extends AbstractTrapParser
{
    /**
     * 日志定义
     */
    private static final Logger logger = LoggerFactory.getLogger(HWItutNonAlarmParser.class);

    /**
     * 构造方法
     * @param trapList 解析类型下的trapList
     */
    public HWItutNonAlarmParser(List<GeneralTrap> trapList) {
        super(trapList);
    }
    
    @Override
    public void handleTrap()
    {
        // Walks the list handed to the constructor and kept by AbstractTrapParser.
        for (GeneralTrap trap : trapList) {
            try
            {
                TrapNoAlarmForward.getInstance().handleTrap(trap.getNeID(), trap.getPdu());
            }
            catch (Exception e)
            {
                // A failure on one trap is only logged, so the remaining traps in the list are
                // still forwarded.
                logger.error("Parse no alarm trap error.", e);
            }
        }
    }
}
