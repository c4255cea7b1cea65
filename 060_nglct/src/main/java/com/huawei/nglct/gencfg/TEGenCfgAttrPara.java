/*
 * Event parameter whose only content is a public, mutable map from TEGenKey to TEGenValue; it
 * starts empty, and callers fill and read it directly.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.core.event.TEEventParam;
import com.huawei.nglct.gencfg.frame.TEGenKey;
import com.huawei.nglct.gencfg.frame.TEGenValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: UI框架层到CAL框架层的参数定义
 */
public class TEGenCfgAttrPara extends TEEventParam {

    public Map<TEGenKey, TEGenValue> m_attrData = new HashMap<TEGenKey, TEGenValue>();
}
