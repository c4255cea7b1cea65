/*
 * Serves range queries for country code settings, such as the country codes, bandwidths or
 * channels an NE allows. queryRangeScope looks up parsed data cached per host version. On a miss
 * it fills the cache by reading the local country code file that TENECountryCodeFileBean locates,
 * wrapping its JSON under a countrycodes key and binding it to CountryCodeData. It then applies
 * the key=value conditions and returns the matching values as a comma-separated string, or an
 * empty string when nothing matches.
 */
package com.huawei.nglct.countrycode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 射频波段数据交互
 * 
 */
public class TENECountryCodeMgr 
{  
    /**
     * 按主机版本缓存的国家码数据
     */
    private static Map<String, Object> JsonMap = new HashMap<String, Object>();

    private static TENECountryCodeMgr instance = null;

    /**
     * 单例实例
     * 
     * @return 实例
     */
    public static synchronized TENECountryCodeMgr getInstance()
    {
        if (null == instance)
        {

            instance = new TENECountryCodeMgr();
        }

        return instance;
    }

    private TENECountryCodeMgr()
    {
    }

    /**
     * Wraps the file's lines, each ending in a newline, as {"countrycodes": <content>}, so a JSON
     * array in the file becomes the countrycodes list of CountryCodeData. Returns null when the
     * path is not a regular file. After an IOException, the text read so far is still wrapped and
     * returned.
     */
    public String parseJsonFile(int neid)
    {
        String localpath = TENECountryCodeFileBean.getInstance().getLocalCountryCodePath(neid);
        String fileName = TENECountryCodeFileBean.getInstance().getFileName(neid);
        File jsonfile = new File(localpath + fileName);
        if(null!=jsonfile){
            if (jsonfile.isFile()) {
                StringBuffer sb = new StringBuffer();
                sb.append("{\""+"countrycodes"+"\": ");
                InputStream in;
                try {
                    in = new FileInputStream(jsonfile);
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(in));
                    String read = "";
                    while ((read = bReader.readLine()) != null) {
                        sb.append(read);
                        sb.append("\n");
                    }
                    bReader.close();
                }
                catch (IOException e) {
                    TELogFactory.getNormalLogger().info("Parse Json file failed! filepath:"
                            + jsonfile.getPath());
                }
                sb.append("}");
                return sb.toString();
            }
        }
        return null;
    }

    public void saveDatatoBuffer(int neid)
    {
        // The file must already be stored locally; this method only reads and parses it, and does
        // nothing when the NE reports no path.
        String path = TENECountryCodeFileBean.getInstance().getFilePathFromNE(neid);
        if (null != path && !"".equals(path))
        {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            String hostVersion = ne.getHostVersion();
            
            String jsonstr = parseJsonFile(neid);           
            if (null != jsonstr)
            {
                try
                {
                    CountryCodeData data = JSONUtil.getInstance().fromJSON(jsonstr, 
                            CountryCodeData.class, false);
                    // Keyed by host version, so NEs sharing a version share one parsed object. A
                    // parse failure leaves the cache unchanged.
                    JsonMap.put(hostVersion, data);                   
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().info("Convert json data failed!", e);
                }
            }
        }
    }

    public String queryRangeScope(int neid, String attrname, List<String> conditions)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();
        // If loading fails the entry stays null, so each later query retries, and the lookups
        // below return empty strings.
        if (null == JsonMap.get(hostVersion))
        {
            saveDatatoBuffer(neid);
        }
        CountryCodeData countryCode = (CountryCodeData)JsonMap.get(hostVersion);
       
        int countrycode = -1;
        String bandwidth = "";
        for (int i = 0; i < conditions.size(); i++)
        {
            String condtion = conditions.get(i);
            // Each condition must be key=value, so countrycode=0x1A gives code 26. Unknown keys
            // are ignored, a repeated key keeps its last value, and a missing countrycode leaves
            // -1.
            String[] keyValue = condtion.split("=");
            String key = keyValue[0];
            String value = keyValue[1];
            if (key.equals("countrycode"))
            {
                countrycode = getIntFromString(value);
            }
            if (key.equals("bandwidth"))
            {
                bandwidth = value;
            }
        }
        if ("bandwidth".equals(attrname))
        {
            List<String> data = queryBandwidthsByCountryCode(countryCode, countrycode);
            if (null == data){
                return "";
            }
            StringBuffer buffer = new StringBuffer();
            // Values are joined with commas, the first without a leading one, so [a, b] gives a,b.
            buffer = buffer.append(data.get(0));
            for (int i = 1; i < data.size(); i++)
            {
               buffer.append( "," + data.get(i));
            }
            return buffer.toString();
        }
        if ("channel".equals(attrname))
        {
            List<Integer> data = queryChannelRange(countryCode, countrycode, bandwidth);
            if (null == data){
                return "";
            }
            StringBuffer buffer = new StringBuffer();
            buffer = buffer.append(data.get(0));
            for (int i = 1; i < data.size(); i++)
            {
               buffer.append("," + data.get(i));
            }
            return buffer.toString();
        }
        if ("getCountryCode".equals(attrname))
        {
            // If no data is cached, countryCode is null here and queryCountryCode returns
            // null.
            List<String> data = queryCountryCode(countryCode);
            if (null == data){
                return "";
            }
            StringBuffer buffer = new StringBuffer();
            buffer = buffer.append(data.get(0));
            for (int i = 1; i < data.size(); i++)
            {
               buffer.append("," + data.get(i));
            }
            return buffer.toString();
        }
        return "";
    }
    
    private List<String> queryCountryCode(CountryCodeData countryCode) {
        if (null == countryCode)
        {
            return null;
        }
        return countryCode.getAllCountryCode();
    }

    /**
     * Returns null when no data is cached or no entry has the code; the caller turns that into an
     * empty string.
     */
    private List<String> queryBandwidthsByCountryCode(CountryCodeData countryCode, int country)
    {
        if (null != countryCode)
        {
           CountryCode boardObj = countryCode.getCountryCode(country);
            if (null != boardObj)
            {
                return boardObj.getAllBandwidth();
            }
        }
        return null;
    }

    /**
     * A null or empty bandwidth returns the channels of every bandwidth merged. Otherwise it
     * returns only the matching bandwidth's channels, or null if that bandwidth is unknown.
     */
    private List<Integer> queryChannelRange(CountryCodeData countryCode, int country, String bandwidth)
    {
        if (null != countryCode)
        {
            CountryCode boardObj = countryCode.getCountryCode(country);
            if (null != boardObj)
            {
                if(null == bandwidth||bandwidth.equals("")){
                    return boardObj.getAllChannels();
                }
                BandwidthInfo pgTypeObj = boardObj.getBandwidth(bandwidth);
                if (null != pgTypeObj)
                {
                    return pgTypeObj.getChannels();
                }
            }
        }
        return null;
    }
    
    /**
     * Accepts decimal or 0x/0X hexadecimal, so "12" gives 12 and "0x1A" gives 26. Decimal text
     * that TEStringUtils.isNumber rejects yields the default 0xFF (255).
     */
    private int getIntFromString(String stringValue)
    {
        int value = 0xFF;

        if (-1 == stringValue.indexOf("0x") && -1 == stringValue.indexOf("0X"))
        {
            if (TEStringUtils.isNumber(stringValue))
            {
                value = Integer.parseInt(stringValue);
            }
        }
        else
        {
            // 去掉十六进制前缀后再解析
            value = Integer.parseInt(stringValue.replaceFirst("0[xX]", ""), 16);
        }

        return value;
    }
  
}
