/*
 * Holds the extended descriptions of one customised object's properties, keyed by property name
 * and then by description name, together with the object's xpath. From these it derives the node
 * ids of properties marked invisible and a flat string pairing each invisible property's id with
 * its default value. Default values may carry time and thread-id placeholders that are filled in
 * at call time. exDescMap and the xpath must be set before any query method runs.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.util.Constant;
import com.huawei.vmf.qat.service.util.Util;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PropertiesExtendDesc
{
    //用于存放定制对象每个属性的扩展描述信息
    private Map<String, Map<String, String>> exDescMap = null;
    //对象xpath值
    private String xPath = null;

    /**
     * A property counts as invisible only when its "visible" entry is exactly "false"; a missing
     * entry or any other value, including "FALSE", leaves it visible. Each id is composed from the
     * object xpath, "/", the property name and the suffix "_0".
     */
    public Set<String> getAllInvisiblePro()
    {
        Set<String> invisibleIds = new HashSet<String>();

        Set<Map.Entry<String, Map<String, String>>> entryset = exDescMap.entrySet();

        String pro = null;
        String proxPath = null;
        String proId = null;
        String isVisible = null;

        Map<String, String> desMap = null;

        for (Map.Entry<String, Map<String, String>> entry : entryset)
        {
            pro = entry.getKey();
            proxPath = this.xPath + "/" + pro;
            proId = Util.composeNodeId(proxPath, "_0");

            desMap = entry.getValue();
            isVisible = desMap.get("visible");

            if ((null != isVisible) && "false".equals(isVisible))
            {
                invisibleIds.add(proId);
            }
        }
        return invisibleIds;
    }

    /**
     * @return
     * @param property
     */
    public String getDefaultValue(String property)
    {

        // Returns null when the property or its "defaultvalue" entry is absent; otherwise %time%
        // and %threadid% are substituted on each call, so repeated calls can yield different
        // values.
        String defVal = null;

        Map<String, String> proMap = exDescMap.get(property);

        if (null != proMap)
        {
            defVal = proMap.get("defaultvalue");
        }

        if (null != defVal)
        {
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int minute = calendar.get(Calendar.MINUTE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int second = calendar.get(Calendar.SECOND);

            // The year, followed by the month, the day, the 24-hour hour, the minute and the
            // second, each padded to two digits, with no separators.
            String time = year + get2Str(month) + get2Str(day) + get2Str(hour) + get2Str(minute) + get2Str(second);

            // The calling thread's id, so the same default can differ between threads.
            String threadId = String.valueOf(Thread.currentThread().getId());

            defVal = defVal.replaceAll("%time%", time);
            defVal = defVal.replaceAll("%threadid%", threadId);
        }

        return defVal;
    }

    /**
     * Visits the same invisible properties as getAllInvisiblePro and appends id, inner separator,
     * default value and attribute separator for each one. A non-empty result therefore ends with
     * an attribute separator, and the pairs follow the map's iteration order.
     */
    public String getHideProOriginXml()
    {
        StringBuffer hideOriginXml = new StringBuffer();

        Set<Map.Entry<String, Map<String, String>>> entryset = exDescMap.entrySet();

        String pro = null;
        String proxPath = null;
        String proId = null;
        String isVisible = null;
        
        String defVal = null;

        Map<String, String> desMap = null;

        for (Map.Entry<String, Map<String, String>> entry : entryset)
        {
            pro = entry.getKey();
            proxPath = this.xPath + "/" + pro;
            proId = Util.composeNodeId(proxPath, "_0");

            desMap = entry.getValue();
            isVisible = desMap.get("visible");

            if ((null != isVisible) && "false".equals(isVisible))
            {
                defVal = getDefaultValue(pro);
                
                hideOriginXml.append(proId);
                hideOriginXml.append(Constant.SEPARATOR_ELEMENT_INNER);
                hideOriginXml.append(defVal);
                hideOriginXml.append(Constant.SEPARATOR_ATRIBUTE_ATRIBUTE);
            }
        }
        return hideOriginXml.toString();
    }
    
    /**
     * @return
     */
    public String getXPath()
    {
        return xPath;
    }

    /**
     * @param path
     */
    public void setXPath(String path)
    {
        xPath = path;
    }
    
    /**
     * @param val
     * @return
     */
    private String get2Str(int val)
    {
        // Pads only single-digit values: 7 becomes "07", while 12 stays "12".
        String text = String.valueOf(val);

        // 补全两位
        if (1 == text.length())
        {
            text = "0" + text;
        }

        return text;
    }
    
    /**
     * @return the exDescMap
     */
    public Map<String, Map<String, String>> getExDescMap()
    {
        return exDescMap;
    }


    /**
     * @param exDescMap the exDescMap to set
     */
    public void setExDescMap(Map<String, Map<String, String>> exDescMap)
    {
        this.exDescMap = exDescMap;
    }


}
