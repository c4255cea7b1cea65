/*
 * Holds a single registry of IComInstance parsers and uses it to encode key values into an alarm
 * instance name string and to decode them back. An integer object type is first mapped to a string
 * type name through TEVrpObjectTypeConstants. The first registered parser that supports that name
 * then does the work.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.instance;

import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.trans.common.util.IComInstance;
import com.huawei.trans.common.util.InstancePara;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 实名解析器管理器</p>
 * @programName InstanceMgr
 */
public class InstanceMgr {

    /**
     * The list is searched front to back, so an earlier parser takes precedence over a later one
     * for the same type name.
     */
    List<IComInstance> insParserList = new ArrayList<>();

    private static final InstanceMgr INSTANCE = new InstanceMgr();

    /**
     * 私有构造函数
     */
    private InstanceMgr()
    {

    }

    /**
     * 获取本地实例
     * @return 实名解析器管理器对象
     */
    public static InstanceMgr getInstance() {
        return INSTANCE;
    }

    /**
     * 注册实名解析器
     * @param loader 实名解析器
     */
    public void registerInsParser(IComInstance loader)
    {
        insParserList.add(loader);
    }

    /**
     * 注销实名解析器
     * @param loader 实名解析器
     */
    public void unregisterInsParser(IComInstance loader)
    {
        insParserList.remove(loader);
    }

    /**
     * 获取实名解析器
     * @param  objType 对象类型.
     * @return IComInstance 实名解析器
     */
    public IComInstance getInsParser(String objType)
    {
        for (IComInstance insParser: insParserList)
        {
            if (insParser.isSupportObject(objType))
            {
                return insParser;
            }
        }
        return null;
    }

    /**
     * 编码告警实名
     * @param  iObjType 对象类型
     * @param  para 实名关键值
     * @return 编码后的实名
     */
    public String encode(Integer iObjType, InstancePara para)
    {
        String result = "";
        // A type missing from the map gives a null name, and that null is then passed to each
        // parser's isSupportObject.
        String objType = (String) TEVrpObjectTypeConstants.getAlarmObjTypeMap_i().get(iObjType);
        IComInstance ins = getInsParser(objType);
        if (ins != null)
        {
            result = ins.encode(para);
        }
        // Without a supporting parser the result stays the empty string rather than null.
        return result;
    }

    /**
     * 解码告警实名
     * @param  iObjType 对象类型
     * @param  insValue 实名编码后的值
     * @return 实名关键值
     */
    public InstancePara decode(Integer iObjType, String insValue)
    {
        InstancePara result = null;
        String objType = (String) TEVrpObjectTypeConstants.getAlarmObjTypeMap_i().get(iObjType);
        IComInstance ins = getInsParser(objType);
        if (ins != null)
        {
            return ins.decode(insValue);
        }
        // Unlike encode, a missing parser yields null here, so callers must handle a null
        // InstancePara.
        return result;
    }
}
