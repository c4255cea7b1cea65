/*
 * Process-wide registry that parses model XML streams into Model objects and keeps them by model
 * name. parseModelFromFile reads the stream into a DOM document, tries the root's child elements
 * in order, and registers and returns the first one that Model accepts; children after it are not
 * read. Caught parse errors are logged and reported as a failed Result rather than thrown.
 * getModel then looks up what earlier parses registered.
 */
package com.huawei.core.basemo.model.modelparser;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.xml.XMLFileParserUtil;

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
 * 模型文件解析，单例
 * 
 */
public class ModelFileParser
{
    
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ModelFileParser uniqueInstance = null;
    
    private final Logger logger = LoggerFactory.getLogger(ModelFileParser.class);
    
    private Map<String, Model> allRegisterModel;
    
    private ModelFileParser()
    {
        // Hashtable synchronizes each call, so parses and lookups from several threads share one
        // consistent map; it also rejects null keys and values.
        allRegisterModel = new Hashtable<String, Model>();
    }
    
    /**
     * 获取实例
     * 
     * @return
     */
    public static ModelFileParser getInstance()
    {
        
        if (null == uniqueInstance)
        {
            synchronized (ModelFileParser.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new ModelFileParser();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * 从输入流解析模型，返回第一个解析成功的模型并注册
     * 
     * @param in
     * @return
     */
    public Result<Model> parseModelFromFile(InputStream in)
    {
        try
        {
            Document doc = XMLFileParserUtil.parseFile(in);
            if (null == doc)
            {
                logger.error("Failed to parse inputstream.");
                return Result.FAILED();
            }
            
            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            int size = children.getLength();
            for (int i = 0; i < size; i++)
            {
                Node aNode = children.item(i);
                if (aNode instanceof Element)
                {// 只处理Element节点
                    Model modle = new Model();
                    Result<Model> result = (Result<Model>)modle.parseModel((Element)aNode);
                    if (result.isSucess())
                    {// 解析成功即注册并返回
                        // A model with the same name as an earlier one replaces it in the
                        // registry.
                        this.allRegisterModel.put(modle.getName(), modle);
                        return result;
                    }
                    else
                    {
                        logger.error("ParseModle failed. " + aNode.getNodeName());
                    }
                }
            }
        }
        catch (ParserConfigurationException e)
        {
            logger.error("", e);
        }
        catch (SAXException e)
        {
            logger.error("", e);
        }
        catch (IOException e)
        {
            logger.error("", e);
        }
        // Reached after any caught exception or when no child element is a mo_describ, e.g. a root
        // whose children are all other tags.
        logger.error("parseModelFromFile failed.");
        return Result.FAILED();
    }
    
    /**
     * 获取Model
     * 
     * @param modelName
     * @return
     */
    public Model getModel(String modelName)
    {
        // Returns null for a name that was never registered.
        Model model = allRegisterModel.get(modelName);
        return model;
    }
    
}
