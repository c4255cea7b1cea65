package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;

/**
 * 删除网元的类
 */
public class TEDelTL1NEBean implements TENEListInterface
{

    /**
     * <删除选中网元>
     * 
     * @param subFunc
     *            子功能编码
     * @param inputData
     *            请求参数集合
     * @param ipAddress
     *            客户端ip地址
     * @return Datainterface 响应结果
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        // Deleting is not handled here and always answers null.
        return null;
    }

}
