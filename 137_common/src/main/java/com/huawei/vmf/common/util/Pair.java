/*
 * Holds two references of independent types, fixed at construction and only read afterwards
 * through the two getters.
 */
package com.huawei.vmf.common.util;

/**
 * Two values kept together.
 */
public class Pair<F, S>
{
    private final F first;

    private final S second;

    public Pair(F first, S second)
    {
        this.first = first;
        this.second = second;
    }

    public F getFirst()
    {
        return first;
    }

    public S getSecond()
    {
        return second;
    }
}
