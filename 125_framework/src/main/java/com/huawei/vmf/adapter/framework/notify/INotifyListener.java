package com.huawei.vmf.adapter.framework.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.Collection;

/**
 * 通知监听器
 * 
 */
public interface INotifyListener
{
    /**
     * 获取关注的mo 信息
     * <br/>
     * @return
     */
    public Collection<Class<? extends MO>> getTrackMoType();

    /**
     * 事物变化通知
     * <br/>
     * @param context
     * @throws VMFException 
     */
    public void handleChanges(Context context) throws VMFException;

    /**
     * 预处理变化记录
     * Description:完善变化记录修改范围等
     * <br/>
     * 
     * @param context
     */
    public void prepareChangeRecord(Context context);


}
