package com.huawei.nglct.otdr.appletgraph.chartinfo;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;

/**
 * The data points of a trace. The server sends them as text: the first point, then each point as
 * its difference to the first, all in base 36 and in units of 1000; "." repeats the previous
 * difference.
 */
public class TEOTDRGraphTraceDataPtsInfo
{
    private static final int UNIT = 1000;

    private int dptsCount;

    private int[] dptsArray = new int[0];

    public int getDptsCount()
    {
        return dptsCount;
    }

    public int[] getDptsArray()
    {
        return dptsArray;
    }

    static TEOTDRGraphTraceDataPtsInfo convertDatainterface(Datainterface data, int index)
    {
        TEOTDRGraphTraceDataPtsInfo info = new TEOTDRGraphTraceDataPtsInfo();
        String curve = data.getDataRowParamValue(index, "curvinfo");
        // Null or empty text gives zero points; any item that is not base 36 throws
        // NumberFormatException.
        String[] items = (null == curve || curve.isEmpty()) ? new String[0] : curve.split(" ");
        info.dptsArray = new int[items.length];
        int standard = 0;
        // Starts at 0, so a "." right after the first point repeats the first point.
        int difference = 0;
        for (int i = 0; i < items.length; i++)
        {
            if (0 == i)
            {
                standard = Integer.parseInt(items[i], 36);
                info.dptsArray[i] = standard * UNIT;
                continue;
            }
            if (!".".equals(items[i]))
            {
                difference = Integer.parseInt(items[i], 36);
            }
            // A "." reuses the last difference: "5 a . 2" gives 5000, 15000, 15000, 7000.
            info.dptsArray[i] = (standard + difference) * UNIT;
        }
        info.dptsCount = info.dptsArray.length;
        return info;
    }
}
