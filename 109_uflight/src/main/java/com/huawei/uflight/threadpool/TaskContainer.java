package com.huawei.uflight.threadpool;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of child tasks; subclasses decide how to run them.
 */
public abstract class TaskContainer implements Runnable
{

    /**
     * Not synchronized; tasks should be added before run is called and not changed while it
     * executes.
     */
    protected List<Runnable> children = new ArrayList<Runnable>();

    /**
     * 加入一个任务
     *
     * @param r 任务
     */
    public void add(final Runnable r)
    {
        children.add(r);
    }

    /**
     * 插入一个任务
     * @param index 插入位置
     * @param r 任务
     */
    public void add(final int index, final Runnable r)
    {
        // Index must be in 0..size(), otherwise the list throws IndexOutOfBoundsException.
        children.add(index, r);
    }

    /**
     * 获取任务位置
     * @param r 任务
     * @return 任务的位置
     */
    public int indexOf(final Runnable r)
    {
        return children.indexOf(r);
    }

    /**
     * 获取一个任务
     * @param index 任务位置
     * @return 该位置的任务
     */
    public Runnable get(final int index)
    {
        return children.get(index);
    }

    /**
     * 任务数量
     * @return 任务数量
     */
    public int size()
    {
        return children.size();
    }

    /**
     * 删除一个任务
     * @param index 任务位置
     * @return 已删除的任务
     */
    public Runnable remove(final int index)
    {
        return children.remove(index);
    }

    /**
     * 清空任务
     */
    public void clear()
    {
        children.clear();
    }

}
