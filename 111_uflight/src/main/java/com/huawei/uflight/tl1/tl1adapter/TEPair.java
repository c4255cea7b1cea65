package com.huawei.uflight.tl1.tl1adapter;

/**
 * A pair of marker strings, such as an opening and a closing quote.
 */
class TEPair
{
    /**
     * The opening marker; second holds its matching closing one.
     */
    String first;

    String second;
}
