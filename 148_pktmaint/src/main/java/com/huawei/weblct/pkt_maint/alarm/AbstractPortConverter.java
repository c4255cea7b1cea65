/*
 * Shared base for converters that turn an interface-name alarm parameter into text. convert reads
 * the first parameter referenced by the format and hands its string value, with the alarm, to the
 * subclass's ParseIfname. The key constants name the key=value fields that subclasses search for
 * in that string.
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPortConverter extends AbstractParamConverter
{
    private static final Logger logger = LoggerFactory.getLogger(PortLocConverter.class);
    
    static final String CHASSIS = "chassis";
    
    static final String SLOT = "slot";
    
    static final String CARD = "card";
    
    static final String PORT = "port";
    
    static final String DESC = "description";
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        
        // A format with no parameter references is logged and yields an empty string; when there
        // are several references, only the first is used.
        if (paramList.length == 0)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        
        String strIfname = getParamStringValue(paramDef, paramList[0], alarm);
        
        return ParseIfname(alarm,strIfname);
    }
    
    abstract String ParseIfname(AEData alarm, String strIfname) throws NemgrException;
    
}
