/*
 * Builds dom4j SAX readers with external entities and DOCTYPE declarations switched off, and
 * parses XML files into documents. parse(File) first requires a non-empty relative form of the
 * file's canonical path, then reads the file through a fresh reader; every failure is logged and
 * yields null rather than an exception.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class XmlParseUtils
{
    /**
     * Standard SAX and Xerces feature URIs; newSAXReader sets the first two to false and the third
     * to true.
     */
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";
    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";
    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";
    
    public static final Logger logger = LoggerFactory.getLogger(XmlParseUtils.class);
    
    /**
     * A failure to set a feature is only logged and the reader is still returned, while the
     * resolver below throws IOException whenever the parser asks to resolve any external entity or
     * DTD.
     */
    public static SAXReader newSAXReader()
    {
        SAXReader reader = new SAXReader();
        try
        {
            reader.setFeature(SAX_FEATURE_1, false);
            reader.setFeature(SAX_FEATURE_2, false);
            reader.setFeature(SAX_FEATURE_3, true);
        }
        catch (SAXException e)
        {
            logger.info("Set SAXReader feature failed!", e);
        }
        
        reader.setEntityResolver((publicId, systemId) -> {
            throw new IOException("Not accept external or external dtd.");
        });
        return reader;
    }
    
    public static Document parse(File file)
    {
        String fileName = "";
        try
        {
            // The relative path serves only as a validity check: an IOException leaves it empty,
            // and an empty result makes the method return null.
            fileName = CommonUtil.getRelativePath(file.getCanonicalPath());
        }
        catch (IOException exception)
        {
            logger.error("Get canonical path failed!");
        }
        if (fileName.isEmpty())
        {
            logger.error("Document parse file is invalid");
            return null;
        }
        
        FileInputStream fis = null;
        Document document = null;
        SAXReader reader = newSAXReader();
        try
        {
            reader.setFeature(SAX_FEATURE_3, true);
            fis = FileUtils.openInputStream(FileUtils.getFile(file));
            document = reader.read(fis);
        }
        catch (FileNotFoundException e)
        {
            logger.error("XmlParseUtils FileNotFoundException");
            
        }
        catch (DocumentException e)
        {
            logger.error("XmlParseUtils DocumentException");
        }
        catch (SAXException e)
        {
            logger.error("XmlParseUtils AnalysisDocException");
        }
        catch (IOException e)
        {
            logger.error("XmlParseUtils IOException");
        }
        finally
        {
            // Runs whether reading succeeded or not; a close failure is only logged and the parsed
            // document is still returned.
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (IOException e)
            {
                logger.error("XmlParseUtils exception");
            }
        }
        return document;
    }
    
    public static Document parse(String filePath)
    {
        return XmlParseUtils.parse(new File(filePath));
    }
}
