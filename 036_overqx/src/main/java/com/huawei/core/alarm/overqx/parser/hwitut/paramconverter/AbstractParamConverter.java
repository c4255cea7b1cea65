package com.huawei.core.alarm.overqx.parser.hwitut.paramconverter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

/**
 * <p>Description: 参数转换器基础类</p>
 * @programName AbstractParamConverter
 */
public abstract class AbstractParamConverter implements IParamConverter
{
    static public String BRACKET_START = "[";
    static public String BRACKET_END = "]";
    
    /**
     * 获取参数实际位置
     * @param paramNum 参数号
     * @param paramDef 参数定义
     * @return 在EventData中的位置
     */
    int getParamPos(int paramNum, List<TrapDescItemParam> paramDef)
    {
        // Parameters can occupy extra slots given by useNextSize, so the real position is the
        // logical number plus the extra slots of every earlier parameter. Example: with
        // useNextSize values 2, 0, 1, parameter 3 is at position 3 + 2 + 0 = 5.
        int paramNo = 0;
        int realParamNum = 0;
        for (TrapDescItemParam param: paramDef)
        {
            paramNo++;
            realParamNum++;
            // The current parameter's own extra slots are not added, because the position points
            // at its first slot.
            if (paramNo >= paramNum)
            {
                break;
            }
            
            realParamNum += param.getUseNextSize();
        }
        return realParamNum + Math.max(0, paramNum - paramNo);
    }
    
    @Override
    public boolean isShelfConvert()
    {
        return false;
    }
    
    /**
     * 获取告警整型参数
     * @param paramDef 参数额外定义，用于获取其具体编址长度信息
     * @param paramNum 参数号
     * @param alarm 告警
     * @return 整型参数
     * @throws NemgrException NemgrException
     */
    protected int getParamIntValue(List<TrapDescItemParam> paramDef, int paramNum, AEData alarm)  throws NemgrException
    {
        // When paramNum is beyond the definitions, the single-slot read is used. Every definition
        // is still counted in the position, and one slot is added for each parameter number.
        if (paramDef.size() < paramNum)
        {
            return alarm.getParamInt(getParamPos(paramNum, paramDef));
        }
        
        // paramNum is 1-based, so its definition is at paramNum - 1; a paramNum of 0 or less would
        // index out of range here.
        return alarm.getParamInt(getParamPos(paramNum, paramDef), paramDef.get(paramNum - 1).getUseNextSize());
    }
    
    /**
     * 获取告警字符串参数
     * @param paramDef 参数额外定义，用于获取其具体编址长度信息
     * @param paramNum 参数号
     * @param alarm 告警
     * @return 字符串参数
     * @throws NemgrException NemgrException
     */
    protected String getParamStringValue(List<TrapDescItemParam> paramDef, int paramNum, AEData alarm) throws NemgrException
    {
        if (paramDef.size() < paramNum)
        {
            return alarm.getParamString(getParamPos(paramNum, paramDef));
        }
        
        return alarm.getParamString(getParamPos(paramNum, paramDef), paramDef.get(paramNum - 1).getUseNextSize());
    }
    
    /**
     * 参数类型格式如下
     * [-1_2]转化为一个[-1]单元和一个[2]单元
     * @param format 格式串
     * @return 参数列表
     */
    protected Integer[] getParamList(String format) {
        // Brackets are removed wherever they occur, not only at the ends, before splitting on "_".
        // For example "[-1_2]" gives {-1, 2}.
        format = format.replace(BRACKET_START, "");
        format = format.replace(BRACKET_END, "");
        String[] params = format.split("_");
        Integer[] paramValue = new Integer[params.length];
        int size = params.length;
        for (int i = 0; i < size; i++)
        {
            // An element that is not an optional minus followed by digits stays null in the result
            // array, so callers must handle null entries.
            if (!params[i].equals("") && params[i].matches("^-?[0-9]+"))
            {
                paramValue[i] = Integer.parseInt(params[i]);
            }
        }
        return paramValue;
    }
}
