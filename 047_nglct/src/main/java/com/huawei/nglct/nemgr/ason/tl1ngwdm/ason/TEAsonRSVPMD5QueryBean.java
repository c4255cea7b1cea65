/*
 * Fills the output parameters of an RSVP MD5 authentication query from parsed TL1 response parts:
 * neighborNode from NEIGHBORNODE, authenType from TYPE and authenCode from CODE. Each parameter is
 * kept unchanged when its part is missing.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * <p>功能描述：RSVP MD5认证查询类。</p>
 * 
 */

public class TEAsonRSVPMD5QueryBean extends TETL1NEExplorerBean
{
    /**
     * 将TL1回复的数据转换成返回给请求者的数据 虚函数，子类可以重载
     * @param oldParam
     * @param partmap
     * @return <br>
     * @see com.huawei.nglct.common.functions.BaseFunc#convertParamValue(Param, HashMap)
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // 邻居节点
        if (oldParam.getName().equalsIgnoreCase("neighborNode"))
        {
            Part part = (Part)partmap.get("NEIGHBORNODE");
            if (part != null)
            {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
        // 认证类型
        else if (oldParam.getName().equalsIgnoreCase("authenType"))
        {
            Part part = (Part)partmap.get("TYPE");
            if (part != null)
            {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
        // 认证码
        else if (oldParam.getName().equalsIgnoreCase("authenCode"))
        {
            Part part = (Part)partmap.get("CODE");
            if (part != null)
            {
                String codeValue = part.getValue();
                //上报码去掉斜杠和双引号
                codeValue = codeValue.replaceAll("/\"", "");
                oldParam.setValue(codeValue);
            }
            return oldParam;
        }
        
        // Unmatched names are returned unchanged without calling the base conversion, unlike the
        // other query beans here.
        return oldParam;
    }
}
