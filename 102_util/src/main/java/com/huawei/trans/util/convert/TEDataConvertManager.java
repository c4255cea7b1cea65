/*
 * Keeps one lazily created, process-wide registry of string-to-string lookup tables, one table per
 * convert name. addConvertFile parses an XML stream and passes each child element of the root to
 * an IDataConvertor, which turns it into a key/value Pair. Those pairs are merged into the table
 * for convertName, and getConvertDate reads single values back. Loading the same name twice adds
 * to the existing table, and a repeated key replaces the earlier value.
 */
package com.huawei.trans.util.convert;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.xml.XMLFileParserUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * Title: TEDataConvertManager Description: TEDataConvertManager 
 * 
 *  
 * 
 */
public class TEDataConvertManager
{
    private final Logger logger = LoggerFactory.getLogger(TEDataConvertManager.class);

    /** data convert container */
    private Map<String, Map<String, String>> convertData;

    /**
     * Must stay volatile for the double-checked locking in getInstance, so that no thread can see
     * a reference to a partly constructed manager.
     */
    private static volatile TEDataConvertManager uniqueInstance = null;

    private TEDataConvertManager()
    {
        convertData = new Hashtable<String, Map<String, String>>();
    }

    /**
     * get TEDataConvertManager instance
     * @return
     */
    public static TEDataConvertManager getInstance()
    {
        // This first check avoids taking the class lock once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (null == uniqueInstance)
        {
            synchronized (TEDataConvertManager.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEDataConvertManager();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * add convert file
     * @param convertName
     * @param in
     * @param convertor
     * @return
     */
    public Result<?> addConvertFile(String convertName, InputStream in, IDataConvertor convertor)
    {
        try
        {
            // A null document returns FAILED, and the finally block still closes the stream.
            Document doc = XMLFileParserUtil.parseFile(in);
            if (null == doc)
            {
                logger.error("Failed to parse inputstream.");
                return Result.FAILED();
            }

            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            int size = children.getLength();
            // Only Element children are passed on, so whitespace text and comment nodes between
            // entries are skipped; for example "<root>\n <a/>\n</root>" has three child nodes but
            // yields one entry.
            for (int i = 0; i < size; i++)
            {
                Node aNode = children.item(i);
                if (aNode instanceof Element)
                {
                    // A Pair with a null key or value makes Hashtable.put throw
                    // NullPointerException, which none of the catch blocks here handle; entries
                    // added before it remain in the table.
                    Pair<String, String> conData = convertor.parseEntry((Element) aNode);
                    addConvertDataToMap(convertName, conData);
                }
            }

            return Result.SUCESS();
        }
        catch (ParserConfigurationException e)
        {
            logger.error("TEDataConvertManager.addConvertFile error", e);
        }
        catch (SAXException e)
        {
            logger.error("TEDataConvertManager.addConvertFile error", e);
        }
        catch (IOException e)
        {
            logger.error("TEDataConvertManager.addConvertFile error", e);
        }
        finally
        {
            // The stream is closed on every path, including success, so callers must not reuse it
            // after this call.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    logger.error("TEDataConvertManager.addConvertFile error", e);
                }
            }
        }

        // Reached only after one of the caught parse or read exceptions.
        return Result.FAILED();
    }

    /**
     * add data in conData to convertData
     * @param convertName
     * @param conData
     */
    private void addConvertDataToMap(String convertName, Pair<String, String> conData)
    {
        // The table is created even when conData is null, so a file whose entries all parse to
        // null still registers its convert name with an empty table.
        Map<String, String> converDataWithName = convertData.get(convertName);
        if (converDataWithName == null)
        {
            converDataWithName = new Hashtable<String, String>();
            convertData.put(convertName, converDataWithName);
        }
        if (conData != null)
        {
            converDataWithName.put(conData.getKey(), conData.getValue());
        }
    }

    /**
     * get convert data by key
     * @param convertName
     * @param key
     * @return convert data
     */
    public String getConvertDate(String convertName, String key)
    {
        if (convertData.containsKey(convertName))
        {
            Map<String, String> valueMap = convertData.get(convertName);
            // String.valueOf turns a null key into the text "null", so a null lookup matches only
            // an entry whose key is literally "null".
            if (valueMap != null && valueMap.containsKey(String.valueOf(key)))
            {
                return valueMap.get(String.valueOf(key));
            }
        }
        return null;
    }
}
