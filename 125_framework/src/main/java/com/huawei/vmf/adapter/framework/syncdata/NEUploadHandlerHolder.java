package com.huawei.vmf.adapter.framework.syncdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网元上送Handler,当网元拉起时候
 */
public class NEUploadHandlerHolder
{
    private static final NEUploadHandlerHolder INSTANCE = new NEUploadHandlerHolder();

    /**
     * Copy-on-write so handlers can be added and removed from different threads; iterating the
     * returned view needs no lock on the list.
     */
    private List<INEUploadHandler> handlers = new CopyOnWriteArrayList<INEUploadHandler>();

    private NEUploadHandlerHolder()
    {
    }

    public static NEUploadHandlerHolder getInstance()
    {
        return INSTANCE;
    }

    public void addListener(INEUploadHandler handler)
    {
        handlers.add(handler);
    }

    public List<INEUploadHandler> getListeners()
    {
        // Callers get a read-only view that still shows later adds and removes.
        return Collections.unmodifiableList(handlers);
    }

    public void removeListener(INEUploadHandler handler)
    {
        handlers.remove(handler);
    }

}
