/*
 * Pairs a CometListener with a result object. Both are set in the constructor and are only exposed
 * through getters.
 */
package com.huawei.vmf.qat.security.comet;

public class ContinuationData
{
    private CometListener listener;

    private Object result;

    public ContinuationData(CometListener listener, Object result)
    {
        super();
        this.listener = listener;
        this.result = result;
    }

    public CometListener getListener()
    {
        return listener;
    }

    public Object getResult()
    {
        return result;
    }

}
