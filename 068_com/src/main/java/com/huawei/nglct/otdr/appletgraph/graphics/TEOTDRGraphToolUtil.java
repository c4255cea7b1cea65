/*
 * Converts OTDR trace records into TEOTDRDataPoint arrays for the plotting control, builds a
 * difference curve from two plotted curves, and checks whether two traces were taken with matching
 * settings. It also wraps string-resource lookup, message dialogs and logging. The public
 * single-argument calculateDataPoint hands off to a private overload. That overload walks the raw
 * samples and maps each sample index to a distance along the fibre, using the span map sorted by
 * key. One static resource helper is built when the class loads, and both getResString and
 * showMessage read strings through it.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceDataPtsInfo;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceReperterInfo;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

/**
 * 
 * OTDR图形计算工具类，包括坐标转换、数据转换以及加载atom资源等
 */
public class TEOTDRGraphToolUtil
{
    /**
     * Speed of light in m/s. It is multiplied by the one-way sample interval and divided by the
     * span's refractive index to turn a sample count into metres.
     */
    private static final double LIGHT_SPEED = 2.99792458e8;//光速
    
    /**
     * The language is read only once, when the class loads. The resolved path is res, the platform
     * separator, then stringresource_ followed by the language and .ini.
     */
    private static TEMarineResourceUtil resUtil = TEMarineResourceUtil
            .getInstance("res" + File.separator + "stringresource_"
                    + TESystemMgr.getInstance().getLanguage() + ".ini");
    
    /**
     * 
     * 私有构造函数
     * 
     */
    private TEOTDRGraphToolUtil()
    {
        super();
    }
    
    /**
     * 将数据转移到绘图控件所需要的数组中
     * 
     * @param traceInfo 波形文件内容
     * @return 数据点数组
     */
    public static TEOTDRDataPoint[] calculateDataPoint(TEOTDRGraphTraceInfo traceInfo)
    {
        // traceInfo must be non-null here, because getTraceDataPtsInfo is called before the
        // private overload runs its null checks.
        return calculateDataPoint(traceInfo.getTraceDataPtsInfo(), traceInfo);
    }
    
    /**
     * 
     * 计算差值文件的数据点
     * 
     * 
     * @param curveList 已绘制的曲线
     * @param selectedFile 当前选中的文件
     * @return 数据点数组
     */
    public static TEOTDRDataPoint[] calculateDataPoint(List<TEOTDRCurveChart> curveList,
            String selectedFile)
    {
        TEOTDRDataPoint[] dataPoints = null;
        
        // Returns null unless exactly two curves are plotted. selectedFile must also be non-null,
        // since equals is called on it below.
        if (null == curveList || 2 != curveList.size())
        {
            return dataPoints;
        }
        
        // An empty selection makes the second curve the minuend.
        String minuendFile = selectedFile.equals("") ? curveList.get(1).getChartName() : selectedFile;
        
        TEOTDRCurveChart minuendCurve;
        TEOTDRCurveChart subtrahendCurve;
        
        if (curveList.get(0).getChartName().equals(minuendFile))
        {
            minuendCurve = curveList.get(0);
            subtrahendCurve = curveList.get(1);
        }
        else
        {
            minuendCurve = curveList.get(1);
            subtrahendCurve = curveList.get(0);
        }
        
        // 这部分和绘图控件的代码有点耦合，如果绘图控件的功能修改的话，这部分也需要修改
        // 减数和被减数的长度可能会不一样，这时候取长度小的为基准，长的部分，可以在绘图控件上进行处理
        TEOTDRDataPoint[] minuendDp = minuendCurve.getDataPointArray();
        TEOTDRDataPoint[] subtrahendDp = subtrahendCurve.getDataPointArray();
        
        // Points are paired by index, not by position. With 5000 and 4800 points, the result has
        // 4800 points and the longer tail is dropped.
        int loopCount = minuendDp.length > subtrahendDp.length ? subtrahendDp.length : minuendDp.length;
        
        dataPoints = new TEOTDRDataPoint[loopCount];
        
        // 相减算法：差值 = 被减文件 - 减去文件
        for (int i = 0; i < loopCount; i++)
        {
            dataPoints[i] = new TEOTDRDataPoint();
            dataPoints[i].setGain(minuendDp[i].getGain() - subtrahendDp[i].getGain());
            // Each x position comes from the minuend curve, even if the subtrahend has a different
            // position at the same index.
            dataPoints[i].setPos(minuendDp[i].getPos());
        }
        
        return dataPoints;
    }
    
    /**
     * 将数据转移到绘图控件所需要的数组中
     * 
     * @param traceDataInfo 数据点
     * @param traceInfo 波形文件内容
     * @return 数据点数组
     */
    private static TEOTDRDataPoint[] calculateDataPoint(TEOTDRGraphTraceDataPtsInfo traceDataInfo,
            TEOTDRGraphTraceInfo traceInfo)
    {
        TEOTDRDataPoint[] dataPoints = null;
        // Returns null when either input is null or there are no samples, so callers must handle a
        // null array.
        if (null == traceInfo || null == traceDataInfo
                || 0 == traceDataInfo.getDptsCount())
        {
            return dataPoints;
        }
        
        Map<Integer, TEOTDRGraphTraceReperterInfo> spanInfoMap = traceInfo.getTraceSpanInfo();
        
        if (null == spanInfoMap || 0 == spanInfoMap.size())
        {
            return dataPoints;
        }
        
        float sampleRate = traceInfo.getTraceParamsInfo().getSampleRate();// 采样率，单位为MHz
        // 采样间隔=1秒/采样率，由于测量的是双程，所以要再除以2才能得到单程
        double transfertime = 1 / (sampleRate * Math.pow(10, 6)) / 2;
        int spanNum = spanInfoMap.size();
        
        dataPoints = new TEOTDRDataPoint[traceDataInfo.getDptsCount()];
        
        // repeterInfo列表有序排列的
        List<Integer> spanInfoKeyList = new ArrayList<Integer>(spanInfoMap.keySet());
        // Keys are sorted so spans are visited in ascending key order, whatever order the map
        // iterates in.
        Collections.sort(spanInfoKeyList);
        
        int spanId = 0;// spanID是从0开始的，这里我们直接复用来当索引
        TEOTDRGraphTraceReperterInfo tmpSpanInfo = spanInfoMap.get(spanInfoKeyList.get(spanId));
        float refractiveIndex = null != tmpSpanInfo ? tmpSpanInfo.getRefractiveIndex() : 0;
        // The location is scaled by 1000 and becomes the distance offset for every sample in the
        // current segment. When the span entry is null, the measure range distance is used
        // instead.
        int repeaterLocation = (int) (1000 * (null != tmpSpanInfo ? tmpSpanInfo
                .getRepeaterLocation() : traceInfo.getTraceParamsInfo().getMeasureRangeDistance()));
                
        // tmpSpanInfo now looks one span ahead. It supplies the boundary of the current segment
        // and, later, the values of the next one.
        tmpSpanInfo = ++spanId < spanNum ? spanInfoMap.get(spanInfoKeyList.get(spanId)) : null;
        // The boundary index is the next span's repeater transfer time times 1e-10, divided by the
        // one-way interval. For example, 5e6 × 1e-10 / 1e-8 gives index 50000. If there is no next
        // span, or its time is zero, the boundary is the last index, so no switch ever happens.
        int nextRepeaterDataIndex = null != tmpSpanInfo && 0 != tmpSpanInfo.getRepeatorTransfertime()
                ? (int) (tmpSpanInfo.getRepeatorTransfertime() * 1e-10 / transfertime)
                : traceDataInfo.getDptsCount() - 1;
        // Start index of the current segment. Positions are counted from here, so they restart at
        // each repeater's location.
        int preRepeaterDataInde = 0;
        int len = traceDataInfo.getDptsCount();
        
        for (int i = 0; i < len; i++)
        {
            TEOTDRDataPoint tmpPoint = new TEOTDRDataPoint();
            // Raw samples are scaled by 1e-6, so a raw value of 12500000 becomes 12.5.
            tmpPoint.setGain((float) (traceDataInfo.getDptsArray()[i] * 1e-6));
            // The first sample past the boundary moves to the next span: it takes over that span's
            // index and location, and the look-ahead advances by one.
            if (i > nextRepeaterDataIndex)
            {
                // 获取当前中继器信息
                refractiveIndex = null != tmpSpanInfo ? tmpSpanInfo.getRefractiveIndex() : 0;
                repeaterLocation = (int) (1000 * (null != tmpSpanInfo ? tmpSpanInfo
                        .getRepeaterLocation() : traceInfo.getTraceParamsInfo()
                        .getMeasureRangeDistance()));
                        
                tmpSpanInfo = ++spanId < spanNum
                        ? spanInfoMap.get(spanInfoKeyList.get(spanId)) : null;
                // The old boundary becomes the new segment origin, so sample boundary+1 sits one
                // interval past the repeater location.
                preRepeaterDataInde = nextRepeaterDataIndex;
                nextRepeaterDataIndex = null != tmpSpanInfo
                        && 0 != tmpSpanInfo.getRepeatorTransfertime() ? (int) (tmpSpanInfo
                        .getRepeatorTransfertime() * 1e-10 / transfertime)
                        : traceDataInfo.getDptsCount() - 1;
            }
            // Example: 100 samples into a segment at 1e-8 s, index 1.5 and location 0 gives about
            // 199.86, truncated to 199.
            tmpPoint.setPos((int) ((i - preRepeaterDataInde) * transfertime * LIGHT_SPEED
                    / refractiveIndex + repeaterLocation));
            dataPoints[i] = tmpPoint;
        }
        return dataPoints;
    }
    
    /**
     * 
     * 比较多个文件的设置信息
     * 
     * 
     * @param openedFileList 被打开的文件列表
     * @param firstTraceInfo 当前波形文件
     * @param secondTraceInfo 需要进行比较的波形文件
     * @return 是否一致
     */
    public static boolean compareConfigInfo(List<String> openedFileList,
            TEOTDRGraphTraceInfo firstTraceInfo, TEOTDRGraphTraceInfo secondTraceInfo)
    {
        // Requires exactly two opened files. The list's contents are not otherwise used.
        if (null == openedFileList || 2 != openedFileList.size())
        {
            return false;
        }
        if (null == firstTraceInfo || null == secondTraceInfo)
        {
            return false;
        }
        
        if (!(firstTraceInfo.getTraceParamsInfo().getPulseWidthsUsed() == secondTraceInfo
                .getTraceParamsInfo().getPulseWidthsUsed()))
        {
            return false;
        }
        
        // Both span maps must be non-null here, since keySet is called on them directly.
        Map<Integer, TEOTDRGraphTraceReperterInfo> firstSpanInfo = firstTraceInfo.getTraceSpanInfo();
        Map<Integer, TEOTDRGraphTraceReperterInfo> secondSpanInfo = secondTraceInfo
                .getTraceSpanInfo();
        
        List<Integer> firstSpanIDList = new ArrayList<Integer>(firstSpanInfo.keySet());
        Collections.sort(firstSpanIDList);
        List<Integer> secondSpanIDList = new ArrayList<Integer>(secondSpanInfo.keySet());
        // Sorting pairs spans by rank rather than by key, so the i-th smallest key of one trace is
        // matched with the i-th smallest key of the other.
        Collections.sort(secondSpanIDList);
        
        // 选最短的span的值进行比较
        int len = firstSpanIDList.size() <= secondSpanIDList.size() ? firstSpanIDList.size()
                : secondSpanIDList.size();
        TEOTDRGraphTraceReperterInfo tmpFirstSpan;
        TEOTDRGraphTraceReperterInfo tmpSecondSpan;
        
        for (int i = 0; i < len; i++)
        {
            // 比较所有span的折射率
            tmpFirstSpan = firstSpanInfo.get(firstSpanIDList.get(i));
            tmpSecondSpan = secondSpanInfo.get(secondSpanIDList.get(i));
            // Float.compare treats NaN as equal to NaN, but 0.0f and -0.0f as different.
            if (Float.compare(tmpFirstSpan.getRefractiveIndex(), tmpSecondSpan.getRefractiveIndex()) != 0)
            {
                return false;
            }
        }
        
        // Also reached when either span map is empty, because then no pair is checked.
        return true;
    }
    
    /**
     * 获取字符串资源
     * 
     * @param resName 资源的名字
     * @return 资源的值
     */
    public static String getResString(String resName)
    {
        return resUtil.getString(resName);
    }
    
    /**
     * 显示提示框
     * 
     * @param component 需要显示提示框的父组件
     * @param message 需要显示消息
     */
    public static void showMessage(JComponent component, String message)
    {
        // The message argument is a resource key. The dialog shows the looked-up string, not the
        // key itself.
        InmOptionPane.showMessageDialog(component, TEOTDRGraphToolUtil.getResString(message));
    }
    
    /**
     * 
     * 将日志信息输出
     * 
     * 
     * @param logString 需要打印的日志信息
     */
    public static void log(String logString)
    {
        // Writes at info level to the normal logger.
        TELogFactory.getNormalLogger().info(logString);
    }
    
}
