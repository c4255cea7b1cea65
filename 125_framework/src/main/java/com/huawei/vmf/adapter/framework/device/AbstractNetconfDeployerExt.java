/*
 * Keeps per-session state for deploy extensions. newSession records the device ID and the caller's
 * context and creates a fresh scratch Context. Subclasses implement the three encode phases over
 * the per-VR request map. closeSession drops the scratch context.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;

import java.util.List;
import java.util.Map;

/**
 * 命令下发扩展的抽象实现<br>
 * 扩展功能:同一特性代码下发进行翻译分组或者改变代码下发顺序等<br>
 */
public abstract class AbstractNetconfDeployerExt extends AbstractNetconfOperator implements INetconfDeployerExt
{
    protected int curDevID;
    protected Context tempContext;
    protected Context curContext;

    public abstract INetconfDeployerExt newInstance();

    public void newSession(int devID, Context context)
    {
        this.tempContext = new Context();
        this.curDevID = devID;
        this.curContext = context;
    }

    @Override
    public abstract void preEncode(Context context, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException;

    @Override
    public abstract void doEncode(Context context, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException;

    @Override
    public abstract void postEncode(Context context, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException;

    /**
     * Only the scratch context is released; curDevID and curContext keep their values until the
     * next newSession.
     */
    public void closeSession()
    {
        this.tempContext = null;
    }

}
