package com.huawei.uflight.tl1.tl1adapter;

/**
 * A pair of positions in a string, such as where a quoted part starts and ends.
 */
class TEPosPair
{
    /**
     * Where the part starts; second holds where it ends.
     */
    int first;

    int second;
}
