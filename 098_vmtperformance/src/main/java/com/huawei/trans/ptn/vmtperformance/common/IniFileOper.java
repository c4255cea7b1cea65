/*
 * Parses a line-based ini file into a map of section name to key-value map; getRes then looks keys
 * up in the DEFAULT section only. Results accumulate in the instance field ress, so parsing
 * several files with one instance merges them, later values overwriting earlier ones, and parse
 * returns that same map.
 */
package com.huawei.trans.ptn.vmtperformance.common;

import com.huawei.nglct.util.io.TEFileUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.LineIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 性能模板 analysis ini file class
 */
public class IniFileOper
{
    /**
     * log日志.
     */
    private static final Logger logger = LoggerFactory.getLogger(IniFileOper.class);
    
    /**
     * 分析ini文件后，结果存放在内存中.
     * 格式 section - key - value
     */
    Map<String, HashMap<String, String>> ress = new HashMap<String, HashMap<String, String>>();
    
    /**
     * 分析ini文件.
     * 
     * @param filename
     *            - ini文件名称
     * @return - ini文件分析后存放在内存中的结果
     */
    public Map<String, HashMap<String, String>> parse(final String filename)
    {
        BufferedReader bufferedReader = null;
        
        try
        {
            String value = "";
            String name = "";
            // Lines before any recognised section header go into DEFAULT, the only section getRes
            // reads.
            String section = "DEFAULT";
            Pattern p;
            Matcher m;
            
            bufferedReader = new BufferedReader(
                new FileReader(TEFileUtil.getPath(filename)));
            LineIterator lineIterator = new LineIterator(bufferedReader);
            
            while (lineIterator.hasNext())
            {
                String strLine = lineIterator.nextLine();
                
                strLine = strLine.trim();
                
                // split drops trailing empty strings, so only a line made entirely of ';' and '#'
                // gives zero pieces; an empty line still yields one empty piece.
                if (strLine.split("[;#]").length <= 0)
                {
                    continue;
                }
                
                // Everything from the first ';' or '#' on is dropped, e.g. "port = 80 ; http"
                // becomes "port = 80 ".
                strLine = strLine.split("[;#]")[0];
                
                p = Pattern.compile("//[//s*(.*)//s*//]");
                m = p.matcher(strLine);
                
                if (m.matches())
                {
                    section = m.group(1);
                    continue;
                }
                
                strLine = strLine.trim();
                
                // Trailing empty pieces are dropped here too, so "key=" gives one piece and stores
                // an empty value, while "a=b=c" gives three and the line is skipped.
                String[] strArray = strLine.split("=");
                if (strArray.length == 1)
                {
                    name = strArray[0].trim();
                    value = "";
                }
                else if (strArray.length == 2)
                {
                    name = strArray[0].trim();
                    value = strArray[1].trim();
                }
                else
                {
                    continue;
                }
                
                if (ress.containsKey(section) == false)
                {
                    HashMap<String, String> setcionMap = new HashMap<String, String>();
                    ress.put(section, setcionMap);
                }
                ress.get(section).put(name, value);
            }
        }
        catch (Exception e)
        {
            // On any failure the error is logged and the entries parsed so far are still returned.
            logger.error("PFM | IniFileOper::parse | parse catch exception!" + e);
        }
        finally
        {
            try
            {
                if (null != bufferedReader)
                {
                    bufferedReader.close();
                }
            }
            catch (Exception e)
            {
                logger.error("PFM | IniFileOper::parse | close failed.");
            }
           
        }
        
        return ress;
    }
    
    /**
     * 获取值.
     * 
     * @param key
     *            - key
     * @return - value
     */
    public String getRes(final String key)
    {
        // An empty string comes back when DEFAULT or the key is absent, so a stored empty value
        // and a missing key look the same.
        if (ress.containsKey("DEFAULT"))
        {
            if (ress.get("DEFAULT").containsKey(key))
            {
                return ress.get("DEFAULT").get(key);
            }
        }
        return "";
    }
}
