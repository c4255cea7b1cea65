/*
 * Builds a trace from a datainterface in one pass. When any rows exist, row 0 always becomes the
 * trace parameters. Each later row is sorted by the key it carries, checked in the order curvinfo,
 * spanid, deviceID, so a row holding several of these goes only to the first match, and a row
 * holding none is skipped. The getters hand out the live maps, so callers that change them change
 * this object.
 */
package com.huawei.nglct.otdr.appletgraph.chartinfo;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;

import java.util.HashMap;
import java.util.Map;

/**
 * A trace as the graph shows it, read from the server's datainterface: the first row holds the
 * trace parameters; a row with "curvinfo" the data points, rows with "spanid" the spans and rows
 * with "deviceID" the devices.
 */
public class TEOTDRGraphTraceInfo
{
    private TEOTDRGraphTraceParamsInfo traceParamsInfo;

    private TEOTDRGraphTraceDataPtsInfo traceDataPtsInfo;

    /**
     * convertDatainterface adds nothing to this map, so it stays empty unless a caller fills it
     * through the map the getter returns.
     */
    private Map<Integer, TEOTDRGraphTraceEventInfo> traceEventInfo = new HashMap<Integer, TEOTDRGraphTraceEventInfo>();

    private Map<Integer, TEOTDRGraphTraceReperterInfo> traceSpanInfo = new HashMap<Integer, TEOTDRGraphTraceReperterInfo>();

    private Map<Integer, TEOTDRGraphTraceDeviceInfo> traceDeviceInfo = new HashMap<Integer, TEOTDRGraphTraceDeviceInfo>();

    public static TEOTDRGraphTraceInfo convertDatainterface(Datainterface data)
    {
        TEOTDRGraphTraceInfo info = new TEOTDRGraphTraceInfo();
        int rowCount = data.getDataRowLength();
        if (rowCount > 0)
        {
            info.traceParamsInfo = TEOTDRGraphTraceParamsInfo.convertDatainterface(data, 0);
        }
        for (int i = 1; i < rowCount; i++)
        {
            if (null != data.getDataRowParam(i, "curvinfo"))
            {
                // A later curvinfo row replaces an earlier one, so only the last one is kept.
                info.traceDataPtsInfo = TEOTDRGraphTraceDataPtsInfo.convertDatainterface(data, i);
            }
            else if (null != data.getDataRowParam(i, "spanid"))
            {
                TEOTDRGraphTraceReperterInfo span = TEOTDRGraphTraceReperterInfo.convertDatainterface(data, i);
                // Spans are keyed by the order they arrive in (0, 1, 2...); for example, the third
                // span row gets key 2 whatever its spanid says.
                info.traceSpanInfo.put(Integer.valueOf(info.traceSpanInfo.size()), span);
            }
            else if (null != data.getDataRowParam(i, "deviceID"))
            {
                // Devices are keyed by their parsed deviceID, so a row with a repeated ID replaces
                // the earlier device. An ID that is not a number throws NumberFormatException and
                // aborts the whole conversion.
                info.traceDeviceInfo.put(Integer.valueOf(data.getDataRowParamValue(i, "deviceID")),
                    TEOTDRGraphTraceDeviceInfo.convertDatainterface(data, i));
            }
        }
        return info;
    }

    public TEOTDRGraphTraceParamsInfo getTraceParamsInfo()
    {
        return traceParamsInfo;
    }

    public TEOTDRGraphTraceDataPtsInfo getTraceDataPtsInfo()
    {
        return traceDataPtsInfo;
    }

    public Map<Integer, TEOTDRGraphTraceEventInfo> getTraceEventInfo()
    {
        return traceEventInfo;
    }

    public Map<Integer, TEOTDRGraphTraceReperterInfo> getTraceSpanInfo()
    {
        return traceSpanInfo;
    }

    public Map<Integer, TEOTDRGraphTraceDeviceInfo> getTraceDeviceInfo()
    {
        return traceDeviceInfo;
    }
}
