/*
 * Keeps XML record files under a base path, one per neID and line or index ID, each with a
 * fileList root. Under the root, file elements are keyed by a fileName attribute, and each has one
 * child element per property, holding its data in a value attribute. The add and refresh entry
 * points build the path, make sure the directory and a minimal file exist, and parse the file into
 * a DOM. They then find the file element whose fileName and neID child both match, change it and
 * write the whole tree back. Deletion walks every regular file in the neID directory and removes
 * matching file elements from each. A null parse result makes each caller return before writing,
 * and callers ignore the write helper's boolean result.
 */
package com.huawei.nglct.nemgr.marine.ocae.file;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.TESLMConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * TESLMOCAEXMLUtil<br/> 
 * <p>
 * Description: xml 操作工具类(建XML文件，添加、刷新、删除测试记录节点)
 */
public class TESLMOCAEXMLUtil
{
    /**
     * Charset used by the OutputStreamWriter that writes the empty skeleton file.
     */
    private static final String UTF_8_TYPE = "utf-8";

    private static final String XMLFILDSUFFIX = ".xml";

    /**
     * Used as the tag name of each record element appended under the root, not as an attribute.
     */
    private static final String FILE_ATTRNAME = "file";
    
    private static final String ISCOMPLETE_ATTRNAME = "isComplete";
    
    private static final String ISTMP_ATTRNAME = "isTmp";
    
    private static final String ISSAVED_ATTRNAME = "isSaved";

    /**
     * Attribute on each file element that both lookup methods compare with the requested name.
     */
    private static final String FILENAME_ATTRNAME = "fileName";

    /**
     * Tag of the child element whose value attribute both lookup methods parse as an int and
     * compare with neID.
     */
    private static final String NEIDSTR_ATTRNAME = "neID";
    
    private static final String INDEXIDSTR_ATTRNAME = "lineID";

    private static final String BASELINETYPE_ATTRNAME = "baseLineType";
    
    private static final String DATESTR_ATTRNAME = "date";
    
    /**
     * Attribute that holds the data on every property child element.
     */
    private static final String VALUESTR_ATTRNAME = "value";
    
    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private TESLMOCAEXMLUtil()
    {
        
    }
    
	/**
	 * Writes an XML declaration and an empty fileList root only when the path does not exist yet,
	 * so an existing file and its records are left untouched. Failures are logged and swallowed,
	 * so callers still rely on parseFile returning null.
	 */
	private static void createNETestRecordFile(String absFilePath)
	{
		File recordFile = new File(absFilePath);
		if (!recordFile.exists())
		{
			BufferedWriter writer = null;
			try
			{
				try
				{
					// A failed createNewFile is only logged; the FileOutputStream below also
					// creates the file when its directory exists.
					recordFile.createNewFile();
				}
				catch (Exception e)
				{
					TELogFactory.getNormalLogger().info("", e);
				}
			
				writer = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(recordFile), UTF_8_TYPE));
				writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				// The root must exist before parsing, because every lookup starts at
				// getDocumentElement and adding appends to it.
				writer.write("<fileList></fileList>");
				writer.flush();
				writer.close();
			}
			catch (IOException e)
			{
				TELogFactory.getNormalLogger().info("", e);
			}
			finally
			{
				// Closes the writer when an exception skipped the close above; closing an already
				// closed BufferedWriter has no effect.
				if (null != writer)
				{
					try
					{
						writer.close();
					}
					catch (IOException e)
					{
						TELogFactory.getNormalLogger().info("", e);
					}
				}
			}

		}

	}
	
	/**
	 * Adds or updates one record. For example, neID 12 and indexID 3 give the base path followed
	 * by 12, a separator and 12_3.xml. If an element with the same fileName and neID exists, its
	 * property values are overwritten; otherwise a new file element is appended. Flags are stored
	 * as 1 or 0.
	 */
	static void addTestRecordFileNameNode(int neID, int indexID,
			int baseLineType, String fileName,boolean isSaved,
			boolean isTmp,boolean isComplete)
	{
	    String absFileName = TESLMConstants.OCAE_RECORD_ABSTRACT_FILEPATH
				+ neID + File.separator + neID + "_" + indexID + XMLFILDSUFFIX;
		// The directory and the skeleton file must exist before parseFile, which otherwise fails
		// and returns null.
		mkdirNEFile(TESLMConstants.OCAE_RECORD_ABSTRACT_FILEPATH + neID);
		createNETestRecordFile(absFileName);
		
		// A null document, from an unreadable or malformed file, ends the call with nothing
		// written.
		Document doc = parseFile(absFileName);
		if (null == doc)
		{
			return;
		}
		//当找到一个NodeList就无需再找，因为同一文件类型相同，不存在同一个neID中文件名相同的情况
		Element file = findFileNodeByFileName(neID,doc, fileName);
		
		if (null == file)
		{
			// The element is created by this document so that it can be appended to this
			// document's tree.
			file = doc.createElement(FILE_ATTRNAME);
			addTestRecordFileNameNode(neID, indexID, baseLineType, fileName, doc, file,
					 	isSaved, isTmp,isComplete);
		}
		else
		{
			refreshTestRecordFileProperty(neID, indexID, baseLineType, fileName, file,
						 isSaved,isTmp,isComplete);
		}

		// Merges adjacent text nodes before the whole document replaces the file content.
		doc.normalize();
		writeXmlFile(doc, absFileName);    
	}
	
	/**
	 * Sets fileName on the new element, then adds one child per property, tagged with the property
	 * name and carrying the value attribute, and finally appends the element to the root. HashMap
	 * iteration order is unspecified, so child order in the file is not fixed; lookups match
	 * children by tag name, not by position.
	 */
	private static void addTestRecordFileNameNode(int neID, int indexID, int baseLineType,
			String fileName, Document doc, Element fileEle,
			boolean isSaved, boolean isTmp, boolean isComplete)
	{
	    fileEle.setAttribute(FILENAME_ATTRNAME, fileName);
		//添加neID,indexID等属性节点
		Map<String,String> attrMap = new HashMap<String, String>();
		// Every value is stored as a decimal string; flags become 1 or 0 through boolToInt.
		attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
		attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
		attrMap.put(BASELINETYPE_ATTRNAME, String.valueOf(baseLineType));
		attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
		attrMap.put(ISTMP_ATTRNAME, String.valueOf(boolToInt(isTmp)));
		attrMap.put(ISSAVED_ATTRNAME, String.valueOf(boolToInt(isSaved)));
		attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
		
		// Children are gathered in a fragment, so one appendChild moves all of them under fileEle
		// together.
		DocumentFragment docfrag = doc.createDocumentFragment();
		Element element = null;
		Set<Map.Entry<String, String>> entrySet = attrMap.entrySet();
		Map.Entry<String, String> entry  = null;
		String nodeName = null;
		String attrValue = null;
		for (Iterator<Map.Entry<String, String>> iter = entrySet.iterator(); iter.hasNext();)
		{
		    entry = iter.next();
		    nodeName = entry.getKey();
		    attrValue = entry.getValue();
		    element = doc.createElement(nodeName);
		    element.setAttribute(VALUESTR_ATTRNAME,attrValue);
		    docfrag.appendChild(element);
		}
		fileEle.appendChild(docfrag);
		
		// Until this append the element is detached and would not be written.
		doc.getDocumentElement().appendChild(fileEle);
	}
	
	/**
	 * Returns every root child element whose fileName is in deletingFileList and that has a neID
	 * child equal to neID, or an empty list when none match. For example, list [rec1] with neID 12
	 * selects elements named rec1 that carry a neID child with value 12. The inner break adds each
	 * element at most once.
	 */
	private static List<Element> findFileNodeByFileName(int neID,Document doc,List<String> deletingFileList)
	{
		List<Element> fileEleList = new ArrayList<Element>();
		Node fileChildNode = null;
		Element fileChildElement = null;
		String fileName = null;
		// Only direct children of the root are searched; nested elements are never reached.
		NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
		int isize = fileNodeList.getLength();
		for (int i = 0; i < isize; i++)
		{
		    fileChildNode = fileNodeList.item(i);
		    //只处理元素节点
		    if(1 == fileChildNode.getNodeType())
		    {
		        fileChildElement = (Element)fileChildNode;
		        fileName = fileChildElement.getAttribute((FILENAME_ATTRNAME));
		        if(deletingFileList.contains(fileName))
		        {
		            NodeList childNodeList = fileChildElement.getChildNodes();
		            Node childNode = null;
		            Element childElement = null;
		            String nodeName = null;
		            int ksize = childNodeList.getLength();
		            for (int k = 0; k < ksize; k++)
		            {
		                childNode = childNodeList.item(k);
		                if(1 == childNode.getNodeType())
		                {
		                    childElement = (Element)childNode;
		                    nodeName = childElement.getNodeName();
		                    if (NEIDSTR_ATTRNAME.equals(nodeName)) 
		                    {
		                        String value = childElement.getAttribute(VALUESTR_ATTRNAME);
		                        // A non-numeric value makes parseInt throw; on this path
		                        // deleteTestRecordFromFile catches and logs the exception.
		                        if(neID == Integer.parseInt(value))
		                        {
		                            fileEleList.add(fileChildElement);
		                            //暂定neID不会在同一文件属性中会有一个以上，
		                            //所以找到一个后无需在继续循环下一层
		                            break;
		                        }             
		                    }
		                }
		            }
		        }
		    }
		}
		return fileEleList;
	}
	
	/**
	 * Returns the first root child element with this fileName and a neID child equal to neID, or
	 * null if none matches. fileName must not be null because equals is called on it. A
	 * non-numeric neID value makes parseInt throw out to the add or refresh caller.
	 */
	private static Element findFileNodeByFileName(int neID,Document doc,String fileName)
	{
		Node fileChildNode = null;
		Element fileChildElement = null;
		String elementFileName = null;
	    NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
	    int isize = fileNodeList.getLength();
	    for (int i = 0; i < isize; i++)
	    {
	        
	        fileChildNode = fileNodeList.item(i);
	        //判断是否为元素节点(换行等文本节点type为3)
            if(1 == fileChildNode.getNodeType())
            {
                fileChildElement = (Element)fileChildNode;
                elementFileName = fileChildElement.getAttribute(FILENAME_ATTRNAME);
                if (fileName.equals(elementFileName)) 
                {
                    NodeList childNodeList = fileChildElement.getChildNodes();
                    Node childNode = null;
                    Element childElement = null;
                    String nodeName = null;
                    int ksize = childNodeList.getLength();
                    for (int k = 0; k < ksize; k++)
                    {
                        childNode = childNodeList.item(k);
                        if(1 == childNode.getNodeType())
                        {
                            childElement = (Element)childNode;
                            nodeName = childElement.getNodeName();
                            if (NEIDSTR_ATTRNAME.equals(nodeName)) 
                            {
                                String value = childElement.getAttribute(VALUESTR_ATTRNAME);
                                if(neID == Integer.parseInt(value))
                                {
                                    return fileChildElement;
                                }             
                            }
                        }
                    }
                }
            }
	    }

		return null;
	}
	
	/**
	 * Overwrites the properties of an existing record in the same neID_lineID file that adding
	 * uses. Unlike adding, a missing record leaves the document as it is and nothing is written,
	 * though the directory and skeleton file are still created if absent.
	 */
	static void refreshTestRecordFileProperty(int neID, int lineID,
			int baseLineType, String fileName,
			boolean isSaved, boolean isTmp, boolean isComplete)
	{
	    String absFileName = TESLMConstants.OCAE_RECORD_ABSTRACT_FILEPATH
                + neID + File.separator + neID + "_" + lineID + XMLFILDSUFFIX;
		mkdirNEFile(TESLMConstants.OCAE_RECORD_ABSTRACT_FILEPATH + neID);
        createNETestRecordFile(absFileName);
        
        Document doc = parseFile(absFileName);
        
        if (null == doc)
        {
            return;
        }
        Element file = findFileNodeByFileName(neID,doc, fileName);
        // With no matching record there is nothing to refresh, so the method returns before
        // writing.
        if (null == file)
        {
            return;
        }
        else
        {
            refreshTestRecordFileProperty(neID, lineID, baseLineType, fileName, file,
                    isSaved,isTmp,isComplete);
        }
        doc.normalize();   
        writeXmlFile(doc, absFileName);
	}
	
    /**
     * Serializes the whole DOM to filename, replacing the previous content. Returns true on
     * success, and false on a configuration or transform error, which is not logged.
     */
    private static boolean writeXmlFile(Document doc, String filename)
    {
        //将DOM树作为输入源，通过Transformer写入文件

        try
        {
        	Source source = new DOMSource(doc);//用 Document Object Model (DOM) 树的形式充当输入的信息。 
        	String realFilePath = "";
        	realFilePath = filename;
            File file = new File(realFilePath);
            Result result = new StreamResult(file);
            // An existing file that cannot be written is deleted before the transform writes a new
            // one; canWrite is also false for a missing file, and delete then does nothing.
            if (!file.canWrite()) 
            {
                try 
                {
                    file.delete();
                } 
                catch (Exception e) 
                {
                    TELogFactory.getNormalLogger().info("", e);
                }
            }
            
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            //禁止访问外部DTD
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
            //防止通过Stylesheet标签进行攻击(类似于XXE漏洞)
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            // A transformer created without a stylesheet copies the DOM as it is, with no
            // indentation added.
            Transformer xformer = transformerFactory.newTransformer();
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
    }
	
   /**
    * Updates only the existing children: each element child's tag is looked up in the map, and its
    * value attribute is overwritten. No child is added or removed, and a child whose tag is not a
    * map key receives the string null. This fits the children that adding creates, whose tags are
    * exactly these keys.
    */
   private static void refreshTestRecordFileProperty(int neID, int indexID,
			int baseLineType, String fileName, Element file,
			boolean isSaved, boolean isTmp, boolean isComplete)
   {
        file.setAttribute(FILENAME_ATTRNAME, fileName);
		Map<String,String> attrMap = new HashMap<String, String>();
		attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
		attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
		attrMap.put(BASELINETYPE_ATTRNAME, String.valueOf(baseLineType));
		attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
		attrMap.put(ISTMP_ATTRNAME, String.valueOf(boolToInt(isTmp)));
		attrMap.put(ISSAVED_ATTRNAME, String.valueOf(boolToInt(isSaved)));
		attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
		
		//按节点名更新各子节点的value属性
		NodeList childNodeList = file.getChildNodes();
		Node childNode = null;
		Element childElement = null;
		String nodeName = null;
		int ksize = childNodeList.getLength();
		for (int k = 0; k < ksize; k++)
		{
		    childNode = childNodeList.item(k);
		    if(1 == childNode.getNodeType())
		    {
		        childElement = (Element)childNode;
		        nodeName = childElement.getNodeName();
		        childElement.setAttribute(VALUESTR_ATTRNAME, String.valueOf(attrMap.get(nodeName)));
		    }
		}
		
   }
	
	/**
	 * Creates the directory and any missing parents. A failure is only logged; the following file
	 * creation and parse then fail, and the caller returns.
	 */
	private static void mkdirNEFile(String path)
	{
		File fileDir = new File(path);//指定文件目录  
		if (!fileDir.exists()) 
		{
			try
			{
				//创建目录
				if(!fileDir.mkdirs())
				{
					TELogFactory.getNormalLogger().info("fail to new directory");
				}
			}
			catch (Exception e)
		 	{
				TELogFactory.getNormalLogger().info("", e);
			}
		}
	}
	
    /**
     * Wraps the path in a File and turns any exception into a logged null, so callers only check
     * for null.
     */
    static Document parseFile(String filepath)
    {
        try
        {
            File file = new File(filepath);
            return parseFile(file);
        }
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error(
                    "TESLMOCAEXMLUtil.parseFile() fail!---" + e);
            return null;
        }
    }
    
    /**
     * DOCTYPE declarations are rejected, so a file containing one fails to parse. Any parse or IO
     * error is logged and null is returned.
     */
    private static Document parseFile(File file)
    {
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try
        {
            builderFactory = DocumentBuilderFactory.newInstance();
            //禁止DOCTYPE声明，防止XXE
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl",true);
            //不处理外部普通实体
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            //不处理外部参数实体，包括外部DTD子集
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            //防止XXE漏洞
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder(); 
            doc = builder.parse(file);
            return doc;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TESLMOCAEXMLUtil.parseFile() fail!", e);
        }
        
        return null;
        
    }

	/**
	 * Removes the listed records for neID from every regular file in the neID directory, whatever
	 * its extension; subdirectories are skipped. Nothing happens when the directory does not
	 * exist.
	 */
	static void deleteTestRecordFromFile(int neID,List<String> deletingFileList)
	{
		String absFileName = TESLMConstants.OCAE_RECORD_ABSTRACT_FILEPATH + neID;
		File dir = new File(absFileName);
		if (!dir.exists()) 
		{
			return;
		}
		if (dir.isDirectory()) 
		{
			File[] fs = dir.listFiles();
			for(File oneFile : fs)
			{
				if(oneFile.isFile())
				{
					deleteTestRecordFromFile(neID,oneFile , deletingFileList);			
				}
			}				
		} 

	}
   
    /**
     * Removes matching file elements from one file and rewrites the file only when at least one
     * element matched, so files without matches are not rewritten.
     */
    static void deleteTestRecordFromFile(int neID,File xmlfile,List<String> deletingFileList)
    {

		String absFileName;
		try
		{
			//规范化路径，消除路径中的".."
			absFileName = xmlfile.getCanonicalPath();
		}
		catch (IOException e)
		{
			TELogFactory.getNormalLogger().info("IOException when getCanonicalPath");
			// Falls back to the path as given when canonicalization fails.
			absFileName = xmlfile.getPath();
		}
		// Recreates the parent directory and an empty skeleton if the file vanished after listing;
		// such a file then has nothing to remove.
		mkdirNEFile(xmlfile.getParent());
		createNETestRecordFile(absFileName);
		
        try
        {
        	Document doc = parseFile(absFileName);
    		if (null == doc)
    		{
    			return;
    		}
    	
        	List<Element> fileList = findFileNodeByFileName(neID,doc, deletingFileList);
        	
        	if(!fileList.isEmpty())
        	{
            	Element file = null;
            	for (Iterator<Element> iter = fileList.iterator(); iter.hasNext();)
        		{
            	    file = iter.next();
                    // Removal happens after the search is finished, so the root's live NodeList is
                    // not changed while it is being walked.
                    doc.getDocumentElement().removeChild(file);
        		}
                doc.normalize();
                writeXmlFile(doc, absFileName);
        	}
        }
        catch (Exception e)
        {
            // Any exception, including a NumberFormatException from a non-numeric neID value, is
            // logged and the method returns.
            TELogFactory.getNormalLogger().error("TESLMOCAEXMLUtil.deleteTestRecordFromFile() fail!", e);
        }

    }
    
    /**
     * Flags are stored as 1 for true and 0 for false.
     */
    private static int boolToInt(boolean bool)
    {
    	return bool ? 1 : 0;
    }

}
