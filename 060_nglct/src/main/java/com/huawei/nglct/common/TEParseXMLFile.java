/*
 * Static helpers that turn an XML source into a DOM Document, plus a token splitter. Every source
 * (File, path, bundle name and path, jar entry, OSGi bundle) ends in one of two builders:
 * parseFile(File) or parseFile(InputStream). Both builders are configured to reject doctype
 * declarations and external entities. The wrappers open and close their streams, log failures and
 * return null, while parseFile(InputStream) throws to its caller. splitFromChar is independent of
 * the parsing.
 */
package com.huawei.nglct.common;

import com.huawei.core.util.common.JarPackage;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.osgi.framework.Bundle;
import org.w3c.dom.Document;

/**
 * <p>
 * Description:xml解析工具类
 * </p>
 */
public class TEParseXMLFile
{
    /**
     * Private constructor; the class is used only through its static methods.
     */
    private TEParseXMLFile()
    {
    }

    /**
     * <p>
     * Description:解析from file path
     * </p>
     * 
     * @param file
     * @return
     */
    public static Document parseFile(File file)
    {
        DocumentBuilderFactory builderfactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        String filePath = "";
        try
        {
            // Any failure here, including a parser that rejects one of these features, is caught
            // below and yields null.
            builderfactory = DocumentBuilderFactory.newInstance();

            // If DTDs (doctypes) are disallowed, almost all XML entity attacks are prevented
            builderfactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            // 用于防范XML外部实体注入的问题 (True - disabled, False - enabled)
            builderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            // 用于防范XML外部实体注入的问题 (True - disabled, False - enabled)
            builderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            builderfactory.setExpandEntityReferences(false);

            builder = builderfactory.newDocumentBuilder();
            // A null or nonexistent file is not treated as an error: nothing is parsed and null is
            // returned without logging.
            if(file != null && file.exists())
            {
                doc = builder.parse(file);
                filePath = file.getCanonicalPath();
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse file is error,file name is " + filePath, e);
            return null;
        }
        return doc;
    }

    /**
     * <p>
     * Description:解析from file name
     * </p>
     * 
     * @param filepath
     * @return
     */
    public static Document parseFile(String filepath)
    {
        InputStream in = null;
        Document doc = null;
        try
        {
            // 获取输入流
            in = TEResourceManager.getInputStream(filepath);
            // When the resource manager has no stream for the path, the path is tried as a plain
            // file. If that file is missing, null is returned.
            if(null == in)
            {
                File file = new File(filepath);
                if(!file.exists())
                {
                    return null;
                }
                in = new FileInputStream(file);
            }
            // Parse exceptions are caught below and turned into a logged null. The stream is
            // closed in finally, whichever source it came from.
            doc = parseFile(in);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse file is error,file name is " + filepath, e);
            return null;
        }
        finally
        {
            if(null != in)
            {
                try
                {
                    in.close();
                }
                catch(IOException e)
                {
                    TELogFactory.getNormalLogger().error("in.close() fail!", e);
                }
            }
        }
        return doc;
    }

    /**
     * <p>
     * Description:通过bundle名和相对路径解析
     * </p>
     * 
     * @param bundleName
     * @param filepath
     * @return
     * @throws Exception
     */
    public static Document parseFile(String bundleName, String filepath) throws Exception
    {
        Document doc = null;
        // 获取输入流
        InputStream in = TEResourceManager.getInputStream(bundleName, filepath);
        // A missing resource gives null. Exceptions thrown while obtaining the stream are not
        // caught here and reach the caller.
        if(in == null)
        {
            return doc;
        }
        try
        {
            doc = parseFile(in);
        }
        catch(Exception e)
        {
            // Parse errors are logged at info level, and null is returned.
            TELogFactory.getNormalLogger().info("",e);
        }
        finally
        {
            try
            {
                in.close();
            }
            catch(Exception e)
            {
                TELogFactory.getNormalLogger().info("",e);
            }
        }
        return doc;
    }

    /**
     * <p>
     * Description:解析输入流
     * </p>
     * 
     * @param in
     * @return
     * @throws Exception
     */
    public static Document parseFile(InputStream in) throws Exception
    {
        DocumentBuilderFactory builderfactory = null;
        DocumentBuilder builder = null;
        Document doc = null;

        // A null stream yields null. Parse and configuration exceptions propagate, and the stream
        // is left open for the caller to close.
        if(null != in)
        {
            builderfactory = DocumentBuilderFactory.newInstance();

            // If DTDs (doctypes) are disallowed, almost all XML entity attacks are prevented
            builderfactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // 用于防范XML外部实体注入的问题 (True - disabled, False - enabled)
            builderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            // 用于防范XML外部实体注入的问题 (True - disabled, False - enabled)
            builderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            builderfactory.setExpandEntityReferences(false);

            builder = builderfactory.newDocumentBuilder();
            doc = builder.parse(in);
        }

        return doc;
    }

    /**
     * <p>
     * Description:通过jar包和包内相对路径解析
     * </p>
     *
     * @param jarPackage
     * @param filePath
     * @return the document, or null when the entry is missing or does not parse (logged)
     */
    public static Document parseFile(JarPackage jarPackage, String filePath)
    {
        URL url = jarPackage.getResource(filePath);
        if (url == null)
        {
            TELogFactory.getNormalLogger().error("Parse file is error,file not exist: " + filePath);
            return null;
        }
        // try-with-resources closes the entry stream after parsing, whether or not parsing
        // succeeds.
        try (InputStream in = url.openStream())
        {
            return parseFile(in);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse file is error,file name is " + filePath, e);
            return null;
        }
    }

    /**
     * <p>
     * Description:通过bundle和相对路径解析
     * </p>
     * 
     * @param bundle
     * @param filePath
     * @return
     */
    public static Document parseFile(Bundle bundle, String filePath)
    {
        Document doc = null;
        try
        {
            File file = TEResourceManager.getFileInBundle(bundle, filePath);
            // Delegates to parseFile(File), which already logs and returns null on parse errors.
            if(file != null && file.exists())
            {
                doc = parseFile(file);
            }
            else
            {
                TELogFactory.getNormalLogger().error("Parse file is error,file name is null or not exist");
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse file is error,file name is " + filePath, e);
            return null;
        }
        return doc;
    }

    /**
     * 功能：切分字符串，'['和']'也作为分隔符，结果去重
     * 
     * @param allValue 被切分的字符串
     * @param splitChar 切分符号
     * @return 切分后的字符串列表
     */
    public static ArrayList<String> splitFromChar(String allValue, char splitChar)
    {
        // Example with ',': "a,[b, c],a" yields [a, b, c]. The '[' and the ',' after ']' find an
        // empty buffer and are skipped, " c" is trimmed, and the final "a" is dropped as a
        // duplicate.
        ArrayList<String> returnList = new ArrayList<String>();

        if(null == allValue)
        {
            return returnList;
        }

        StringBuffer strBuff = new StringBuffer();

        int len = allValue.length();
        char tmpChar;
        String t;
        for(int i = 0; i < len; i++)
        {
            tmpChar = allValue.charAt(i);
            if(tmpChar == splitChar || '[' == tmpChar || ']' == tmpChar)
            {
                // Consecutive separators are skipped, but a whitespace-only token trims to "" and
                // is kept once; for example, "a, ,b" gives [a, "", b].
                if(0 == strBuff.length())
                {
                    continue;
                }

                t = strBuff.toString().trim();

                if(!returnList.contains(t))
                {
                    returnList.add(t);
                }

                strBuff.delete(0, strBuff.length());
            }
            else
            {
                strBuff.append(tmpChar);
            }
        }

        // The last token has no trailing separator, so it is flushed here.
        if(0 != strBuff.length())
        {
            t = strBuff.toString().trim();

            if(!returnList.contains(t))
            {
                returnList.add(t);
            }

            strBuff.delete(0, strBuff.length());
        }

        return returnList;
    }
}
