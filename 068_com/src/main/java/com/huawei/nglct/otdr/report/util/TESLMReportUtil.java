/*
 * Shared helpers for the OTDR report code: reading and writing XML report documents, turning an NE
 * file name into a test time string, cutting numbers to three decimals for display, and mapping a
 * logical NE ID to a physical one. parseFile and writeXmlFile are used as a pair: callers parse a
 * path into a DOM Document, edit it and pass it back with the same path. Both turn the failures
 * they catch into a null or false result, so callers must check it.
 */
package com.huawei.nglct.otdr.report.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.FileLocator;
import org.slf4j.Logger;
import org.w3c.dom.Document;

/**
 * OTDR XML文件操作的一些通用方法
 */
public class TESLMReportUtil
{
    
    // 名称分隔符
    public static final String FILE_SPLIT_STR = "_";
    
    // 文件名称中时间的索引
    public static final int FILENAME_DATE_INDEX = 5;
    
    // 日期分隔符
    public static final String DATE_STR = "-";
    
    // 时间分隔符
    public static final String TIEM_STR = ":";
    
    /**
     * 网元文件名转换成时间
     * 
     * @param fileName File name in the NE
     * @param neID 网元ID
     * @return 测试时间字符串
     */
    public static String converNEFileNameToTestTime(String fileName, int neID)
    {
        Logger log = TELogFactory.getNormalLogger();
        log.info("Convert Time. neID: "+neID);
        // The physical NE ID passed in is replaced by its logical ID before the file name
        // conversion, which takes the logical one.
        neID = TENECommMgr.getInstance().getLogicNEID(neID);
        log.info("Convert Time. logicNEID: "+neID);
        log.info("Convert Time. fileName: "+fileName);
        // Parsing below works on the converted name, not on the name passed in. That name needs a
        // "." extension and at least six "_"-separated fields before it.
        fileName = TESLMOTDRDataMgr.convertNMUTCFileNameToAppletFileName(fileName, neID);
        log.info("Convert Time. fileName: "+fileName);
        
        // 去掉扩展名
        String fileNameArray = fileName.substring(0, fileName.lastIndexOf("."));
        // 日期文件名
        String testTime = fileNameArray.split(FILE_SPLIT_STR)[FILENAME_DATE_INDEX];
        StringBuffer timeStr = new StringBuffer();

        // The sixth field must begin with 14 digits in year, month, day, hour, minute, second
        // order. A shorter field throws StringIndexOutOfBoundsException and a non-digit throws
        // NumberFormatException.
        int year = Integer.parseInt(testTime.substring(0, 4));
        int month = Integer.parseInt(testTime.substring(4, 6));
        int day = Integer.parseInt(testTime.substring(6, 8));
        int hour = Integer.parseInt(testTime.substring(8, 10));
        int minute = Integer.parseInt(testTime.substring(10, 12));
        int second = Integer.parseInt(testTime.substring(12, 14));
        
        timeStr.append(year);
        timeStr.append(DATE_STR);
        // Fields below 10 get a leading zero. For example, a month parsed as 3 is written as "03",
        // so the result has the form year-MM-dd HH:mm:ss. The year is written unpadded.
        timeStr.append(month >= 10 ? String.valueOf(month) : "0" + month);
        timeStr.append(DATE_STR);
        timeStr.append(day >= 10 ? String.valueOf(day) : "0" + day);
        timeStr.append(" ");
        timeStr.append(hour >= 10 ? String.valueOf(hour) : "0" + hour);
        timeStr.append(TIEM_STR);
        timeStr.append(minute >= 10 ? String.valueOf(minute) : "0" + minute);
        timeStr.append(TIEM_STR);
        timeStr.append(second >= 10 ? String.valueOf(second) : "0" + second);
        return timeStr.toString();
    }

    /**
     * 解析报告XML文件 
     * @param filepath 文件路径名称
     * @return XML文件Document
     */
    public static Document parseFile(String filepath)
    {
        try
        {
            // Any failure, such as a missing file, is logged and gives null.
            File fileObj = new File(filepath);
            URL url = fileObj.toURL();
            InputStream in = url.openStream();
            return parseFile(in);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TESLMReportUtil.parseFile() fail!", e);
        }
        return null;
    }
    
    public static Document parseFile(InputStream in)
    {
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        
        try
        {
            builderFactory = DocumentBuilderFactory.newInstance();
            // With these settings, a document that contains a DOCTYPE declaration fails to parse,
            // and the method logs the error and returns null. External entities are not loaded.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(in);
            return doc;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TESLMReportUtil.parseFile() fail!", e);
        }
        return null;
    }
    
    
    /**
     * 写报告XML文件
     * @param doc 文件document对象
     * @param filename 文件路径名称
     * @return 处理成功返回true,否则返回false
     */
    public static boolean writeXmlFile(Document doc, String filename)
    {
        // doc对应XMLDocument文档
        try
        {
            Source source = new DOMSource(doc);
            File fileObj = new File(filename);
            URL url = fileObj.toURL();
            // The path is resolved through FileLocator.toFileURL, and the output file is the one
            // at that resolved path.
            String realPath = FileLocator.toFileURL(url).getPath();
            File file = new File(realPath);
            Result result = new StreamResult(file);
            // canWrite is also false when the file does not exist, and delete then does nothing.
            if (!file.canWrite())
            {
                file.delete();
            }
            
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            Transformer xformer = transformerFactory.newTransformer();
            // The whole document is serialized with the default transformer settings, replacing
            // the file's content.
            xformer.transform(source, result);
            return true;
        }
        catch (TransformerConfigurationException e)
        {
            return false;
        }
        catch (TransformerException e)
        {
            return false;
        }
        catch (IOException e)
        {
            return false;
        }
    }
    
    /**
     * 格式化浮点数，截断保留三位小数
     * @param result 浮点数
     * @return 格式化字符串
     */
    public static String getFormatResult(double result)
    {
        // Multiplying by 1000 and casting to long cuts off digits rather than rounding, toward
        // zero for both signs. For example, 1.23456 gives 1.234 and -1.23456 gives -1.234.
        // String.valueOf prints a whole number as, for example, "5.0".
        double tmpResult = (long)(result * 1000) / 1000.0;
        return String.valueOf(tmpResult);
    }
    
    /**
     * 获取物理网元ID
     * @param logicNEID 逻辑网元ID
     * @return 物理网元ID
     */
    public static int getPhyNEID(int logicNEID)
    {
        // Delegates to TEConfigurationDataMgr, which maps the logical NE ID to a physical one.
        return TEConfigurationDataMgr.getInstance().getNEID(logicNEID);
    }
}
