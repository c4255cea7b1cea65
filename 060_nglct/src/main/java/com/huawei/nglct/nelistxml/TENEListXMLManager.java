/*
 * Reads and edits an XML file of NE records: each record is a "neid" element whose value attribute
 * holds the NE ID and whose child elements each keep one key's value in their own value attribute.
 * Methods that take a file path re-parse it through TEParseXMLFile on every call; most then find
 * the record with getNENode, which matches on realNEID or neName according to the NE as known to
 * TENEListMgr. Writers change the DOM and save the whole file through TEResourceManager while
 * holding the shared fileLck monitor; readers take no lock. Exceptions are logged and become
 * false, an empty string, null or a partial result.
 */
package com.huawei.nglct.nelistxml;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>NE列表集成XML文件管理类</p>
 */
public class TENEListXMLManager
{
    /**
     * <p>
     * 构造函数
     * </p>
     */
    private TENEListXMLManager()
    {}
    
    /**
     * <p>写入NE列表信息</p>
     * @param neListInfoFilePath 文件路径
     * @param neid 网元ID
     * @param keyName 键名
     * @param keyValue 键值
     * @return true 成功/false 失败
     */
    public static boolean setNeListInfoKeyValue(final String neListInfoFilePath, 
                                                final int neid,
                                                final String keyName,
                                                final String keyValue)
    {
        // A missing file is not checked for first: opening its stream throws, which is logged
        // below and gives false.
        try
        {
            // The lock covers the whole read, change and write so two writers cannot each load the
            // old file and overwrite the other's edit.
            synchronized(fileLck)
            {
                final File nelistFileObj = new File(neListInfoFilePath);
                
                final InputStream inputsStream = nelistFileObj.toURL()
                                                              .openStream();
                final Document doc = TEParseXMLFile.parseFile(inputsStream);
                
                if(null == doc)
                {
                    return false;
                }
                // The record is chosen by the NE's current realNEID or name from TENEListMgr, not
                // by the value attribute stored in the file.
                final Node neNode = getNENode(doc, neid);
                if(null == neNode)
                {
                    return false;
                }
                final NodeList keyNodeList = 
                                ((Element)neNode).getElementsByTagName(keyName);
                
                // getElementsByTagName searches all descendants and only the first hit is updated;
                // for example an existing port element gets its value replaced, while a missing
                // one is appended as a new child carrying keyValue.
                if(keyNodeList.getLength() > 0)
                {
                    ((Element)keyNodeList.item(0)).setAttribute("value",
                                                                keyValue);
                }
                else
                {
                    final Element elemkeyName = doc.createElement(keyName);
                    elemkeyName.setAttribute("value", keyValue);
                    neNode.appendChild(elemkeyName);
                }
                doc.normalize();
                return TEResourceManager.writeXmlFile(doc, neListInfoFilePath);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
            .error("write nelistinfo.xml file fail!", e);
        }
        return false;
    }
    
    /**
     * <p>获取指定网元ID的指定key的维护信息</p>
     * @param neListInfoFilePath 文件路径
     * @param neid 网元ID
     * @param keyName 键名
     * @return String 键值
     */
    public static String getNeListInfoKeyValue(final String neListInfoFilePath, 
                                               final int neid,
                                               final String keyName)
    {
        try
        {
           
            final File nelistFileObj = new File(neListInfoFilePath);
            // Missing file, unparsable document, unknown NE and absent key all give "" here and
            // below, so a caller cannot tell an absent key from an empty value; only the exception
            // path is logged.
            if(!nelistFileObj.exists())
            {
                return "";
            }
            final InputStream inputsStream = nelistFileObj.toURL()
                                                          .openStream();
            final Document doc = TEParseXMLFile.parseFile(inputsStream);
            
            if(null == doc)
            {
                return "";
            }
            final Node neNode = getNENode(doc, neid);
            if(null == neNode)
            {
                return "";
            }
            final NodeList keyNodeList = 
                                 ((Element)neNode).getElementsByTagName(keyName);
            
            if(keyNodeList.getLength() <= 0)
            {
                return "";
            }
            
            // getAttribute yields "" when the element has no value attribute.
            return ((Element)keyNodeList.item(0)).getAttribute("value");
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
            .error("get nelistinfo.xml file fail!" + neid + "-" + keyName, e);
        }
        return "";
    }
    
    /**
     * <p>
     * 写入指定网元ID下的指定元素信息
     * </p>
     * @param neListInfoFilePath 文件路径
     * @param neid               网元ID
     * @param neAttributes       元素
     * @return true 成功/false 失败
     */
    @SuppressWarnings("unchecked")
    public static boolean setNeListInfoNEKeys(final String neListInfoFilePath,
                                              final int neid,
                                              final Hashtable neAttributes)
    {
        try
        {
            synchronized(fileLck)
            {
    		    final File nelistFileObj = new File(neListInfoFilePath);
    		    
    		    final InputStream inputsStream = nelistFileObj.toURL()
    		                                                  .openStream();
    		    final Document doc = TEParseXMLFile.parseFile(inputsStream);
    		    
    		    // A null attribute table is only detected after the file has been parsed, and
    		    // gives false without writing.
    		    if(null == doc || null == neAttributes)
    		    {
    		        return false;
    		    }
    		    Node neNode = getNENode(doc, neid);
            // With no matching record, one is created only when the system is in integration
            // status and TENEListMgr knows the NE; otherwise the call fails.
            if(null == neNode)
            {
                final TENE ne = TENEListMgr.getInstance().getNE(neid);
                final TESysManagerBean sysMgrbean = 
                                                TESysManagerBean.getInstance();
                if(TESysManagerConstants.SYS_INTEGRATION_STATUS == 
                                                    sysMgrbean.getSysStauts() 
                   && null != ne)
                {
                    // The new node is added to this document and then looked up again.
                    if(!addNeListDocNeNode(doc, ne, false))
                    {
                        // Happens, for example, when the NE's realNEID is 0: getNENodeFromDoc
                        // refuses to create a record because isReplace is false.
                        return false;
                    }
                    // The re-lookup uses the same getNENode rule, so it should find the record
                    // just built from the same NE's realNEID and name.
                    neNode = getNENode(doc, neid);
                }
                else
                {
                    return false;
                }
            }
            // Each key becomes an element name and each value is stored via String.valueOf, so an
            // Integer 1 under "synMode" is written as "1"; a non-String key causes a
            // ClassCastException, which is logged, with false returned and nothing written.
            final Set keys= neAttributes.keySet();

            final Iterator it = keys.iterator();
            while(it.hasNext())
            {
                
                final String keyName = (String)it.next();
                final NodeList keyNodeList = 
                                 ((Element)neNode).getElementsByTagName(keyName);
                // As in setNeListInfoKeyValue, only the first descendant with this tag is updated,
                // otherwise a new child is appended.
                if(keyNodeList.getLength() > 0)
                {
                    ((Element)keyNodeList.item(0)).setAttribute("value", 
                                                  String.valueOf(
                                                  neAttributes.get(keyName)));
                }
                else
                {
                    final Element elemkeyName = doc.createElement(keyName);
                    
                    elemkeyName.setAttribute("value", 
                                             String.valueOf(
                                             neAttributes.get(keyName)));
                    neNode.appendChild(elemkeyName);
                }
            }
            doc.normalize();

            // All keys are saved in a single write of the file.
            return TEResourceManager.writeXmlFile(doc, neListInfoFilePath);
            }   		    
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
            .error("write nelistinfo.xml file fail!" + neid, e);
        }
        return false;
    }
    /**
     * <p>
     * 读取指定网元ID下的所有元素信息
     * </p>
     * @param neListInfoFilePath  文件路径
     * @param neid    网元ID
     * @return Hashtable 元素表
     */
    @SuppressWarnings("unchecked")
    public static Hashtable getNeListInfoNEKeys(final String neListInfoFilePath, 
                                                final int neid)
    {
        // null means no file, no document or no record; an empty table means the record exists but
        // has no child elements.
        Hashtable neAttributes = null;
        try
        {
            
            final File nelistFileObj = new File(neListInfoFilePath);
            if(!nelistFileObj.exists())
            {
                return neAttributes;
            }
            final InputStream inputsStream = nelistFileObj.toURL()
                                                          .openStream();
            final Document doc = TEParseXMLFile.parseFile(inputsStream);
            
            if(null == doc)
            {
                return neAttributes;
            }
            final Node neNode = getNENode(doc, neid);
            if(null == neNode)
            {
                return neAttributes;
            }
            neAttributes = new Hashtable();

            NodeList childNodeList = neNode.getChildNodes();
            Node childNode = null;
            Element tempElement = null;
            int ksize = childNodeList.getLength();
            for(int k = 0;k < ksize;k++)
            {
                childNode = childNodeList.item(k);
                // Only direct element children are read, skipping whitespace text, whereas the
                // setters search all descendants; with repeated tag names the last one wins.
                if (childNode.getNodeType() == Node.ELEMENT_NODE)
                {
                    tempElement = (Element)childNode;
                    // Each child becomes tag name mapped to value, e.g. a port element with value
                    // "8080" gives "port" mapped to "8080".
                    neAttributes.put(tempElement.getNodeName(), 
                                     tempElement.getAttribute("value"));
                }
            }
            return neAttributes;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
            .error("read nelistinfo.xml file fail!" + neid, e);
        }
        return neAttributes;
    }
    
    /**
     * <p>
     * 读取指定网元ID下的所有指定元素信息
     * </p>
     * @param neattrs 指定的元素表
     * @param neListInfoFilePath  文件路径
     * @param neid    网元ID
     * @return Hashtable 元素表
     */
    @SuppressWarnings("unchecked")
    public static Hashtable getNeListInfoNEKeys(final String neListInfoFilePath, 
                                                final int neid,Vector neattrs)
    {
        Hashtable neAttributes = null;
        try
        {
            final File nelistFileObj = new File(neListInfoFilePath);
            
            if(!nelistFileObj.exists())
            {
                return neAttributes;
            }
            final InputStream inputsStream = nelistFileObj.toURL()
                                                          .openStream();
            final Document doc = TEParseXMLFile.parseFile(inputsStream);
            
            if(null == doc)
            {
                return neAttributes;
            }
            final Node neNode = getNENode(doc, neid);
            // A null key list also gives null rather than an empty table.
            if(null == neNode || null == neattrs)
            {
                return neAttributes;
            }
            NodeList keyNodeList;
            neAttributes = new Hashtable();
            
            Iterator it = neattrs.iterator();
            String keyName;
            while(it.hasNext())
            {
                // Every requested key appears in the result, with "" for keys the record lacks;
                // since the table exists before the loop, an exception part-way through returns
                // the entries gathered so far.
                keyName = (String)it.next();
                keyNodeList = 
                          ((Element)neNode).getElementsByTagName(keyName);
                if(keyNodeList.getLength() > 0)
                {
                    neAttributes.put(keyName, 
                                     ((Element)keyNodeList.item(0)).getAttribute("value"));
                }
                else
                {
                    neAttributes.put(keyName, "");
                }
            }
            return neAttributes;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
            .error("read nelistinfo.xml file fail!" + neid, e);
        }
        return neAttributes;
    }
    
    /**
     * <p>读取文件中的网元ID列表</p>
     * @param neListInfoFilePath  文件路径
     * @return Vector 网元ID列表
     */
    @SuppressWarnings("unchecked")
    public static Vector getNeListInfoNEIds(final String neListInfoFilePath)
    {   
        Vector neIdList = null;
        try
        {
            
            final File nelistFileObj = new File(neListInfoFilePath);
            if(!nelistFileObj.exists())
            {
                return neIdList;
            }
            final InputStream inputsStream = nelistFileObj.toURL()
                                                          .openStream();
            final Document doc = TEParseXMLFile.parseFile(inputsStream);
            
            if(null == doc)
            {
                return neIdList;
            }
            // All element children of the root count as records, whatever their tag, unlike
            // getNeListInfo which collects only "neid" elements.
            final NodeList neNodeList = 
                                       doc.getDocumentElement().getChildNodes();
            
            // Returns null only when the file is missing or unparsable; a file with no records
            // gives an empty Vector.
            neIdList = new Vector();
            
            Node nechildNode;
            Element nechildElement = null;
            String neid;
            int isize = neNodeList.getLength();
            for(int i = 0;i < isize;i++)
            {
                nechildNode = neNodeList.item(i);
                if (nechildNode.getNodeType() == Node.ELEMENT_NODE)
                {
                    nechildElement = (Element)nechildNode;
                    neid = nechildElement.getAttribute("value");
                    // A missing or non-numeric value throws NumberFormatException; it is logged
                    // and the Vector built so far is returned, so values "3" then "x" yield [3].
                    neIdList.add(Integer.valueOf(neid));
                }
            }
            return neIdList;     
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
            .error("read nelistinfo.xml file fail!", e);
        }
        return neIdList;
    }
    
    /**
     * <p>
     * 从已有的文档中获得寻址根节点
     * </p>
     * 
     * @param doc
     *            文档
     * @param neObj
     *            网元对象
     * @param isReplace
     *            是否替换（如果已存在）
     * @return Element 寻址根节点
     */
    private static Element getNENodeFromDoc(final Document doc, 
                                     final TENE neObj,
                                     final boolean isReplace)
    {
        if(null == doc)
        {
            return null;
        }
        
        // An NE that getNENode cannot resolve through TENEListMgr counts as not found. Not found
        // with a nonzero realNEID appends a new empty "neid" element to the root; in every other
        // case the call returns null unless isReplace is set, and with isReplace an existing
        // record is stripped of its children so fresh fields can be added.
        final Node neNode = getNENode(doc, neObj.getNEID());
        Element neelem = null;
        if(null == neNode && neObj.getRealNEID() != 0)
        {
            // The new element starts with no value attribute or children; addNeListDocNeNode fills
            // both.
            neelem = doc.createElement("neid");
            doc.getDocumentElement().appendChild(neelem);
        }
        else
        {
            if(!isReplace)
            {
                return null;
            }
            neelem = (Element)neNode;
            // Stripping the children keeps the record's position in the file while its fields are
            // rebuilt.
            TEResourceManager.removeAllChild(neelem);
        }
        return neelem;
    }

    /**
     * <p>
     * 从已有的文档中添加指定网元数据
     * </p>
     * 
     * @param doc
     *            文档
     * @param neObj
     *            网元对象
     * @param isReplace
     *            是否替换（如果已存在）
     * @return true 成功/false 失败
     */
    public static boolean addNeListDocNeNode(final Document doc, 
                                             final TENE neObj,
                                             final boolean isReplace)
    {
        // Returns false when no target element is available, e.g. a null document or an existing
        // record without isReplace.
        Element neelem = getNENodeFromDoc(doc, neObj, isReplace);
        if(null == neelem)
        {
            return false;
        }
        // The record's value attribute holds getNEID, while getNENode matches records on the
        // realNEID and neName children written below.
        neelem.setAttribute("value", String.valueOf(neObj.getNEID()));

        // The fragment gathers the fields so they are attached with one call, in the order of the
        // appendChild calls, realNEID first, not the order they are created.
        final DocumentFragment docfrag = doc.createDocumentFragment();

        final Element elemneNENameType = doc.createElement("neName");
        elemneNENameType.setAttribute("value", 
                                      String.valueOf(neObj.getNEName()));
        final Element elemneGWType = doc.createElement("neGWType");
        elemneGWType.setAttribute("value", 
                                  String.valueOf(neObj.getNEGWType()));
        final Element elemLogicNEID = doc.createElement("realNEID");
        elemLogicNEID.setAttribute("value", 
                                  String.valueOf(neObj.getRealNEID()));
        final Element elemNEType = doc.createElement("neType");
        elemNEType.setAttribute("value", 
                                String.valueOf(neObj.getNEType()));
        final Element elemNEVer = doc.createElement("neVersion");
        elemNEVer.setAttribute("value", 
                                String.valueOf(neObj.getHostVersion()));
        final Element elemneGWAddress = doc.createElement("neGWAddress");
        elemneGWAddress.setAttribute("value", neObj.getNEGWAddress());

        final Element elemport = doc.createElement("port");
        elemport.setAttribute("value", neObj.getPort());

        final Element elemsynMode = doc.createElement("synMode");
        // Sync settings are always written as the defaults "0", "" and "0", so re-adding with
        // isReplace resets any stored sync mode, start time and cycle.
        elemsynMode.setAttribute("value", "0");
        
        final Element elemsynStartTime = doc.createElement("synStartTime");
        elemsynStartTime.setAttribute("value", "");
        
        final Element elemsynCycle = doc.createElement("synCycle");
        elemsynCycle.setAttribute("value", "0");
        
        final Element elembaudRate = doc.createElement("baudRate");
        elembaudRate.setAttribute("value", neObj.getBaudRate());
        
        final Element elemloginName = doc.createElement("loginName");
        elemloginName.setAttribute("value", neObj.getCurUser());
        final Element elementNeConnectType = doc.createElement("neConnectType");
        // Stored as neConnectType, but getNENode takes the connect type from TENEListMgr rather
        // than from this child.
        elementNeConnectType.setAttribute("value", String.valueOf(neObj.getIsTL1OrQX()));
        docfrag.appendChild(elemLogicNEID);
        docfrag.appendChild(elemneNENameType);
        docfrag.appendChild(elemneGWType);
        docfrag.appendChild(elemNEType);
        docfrag.appendChild(elemNEVer);
        docfrag.appendChild(elemneGWAddress);
        docfrag.appendChild(elemport);
        docfrag.appendChild(elemsynMode);
        docfrag.appendChild(elemsynStartTime);
        docfrag.appendChild(elemsynCycle);
        docfrag.appendChild(elembaudRate);
        docfrag.appendChild(elemloginName);
        docfrag.appendChild(elementNeConnectType);
        // Appending the fragment moves all its children into the record and leaves the fragment
        // empty.
        neelem.appendChild(docfrag);
        
        doc.normalize();
        // Only the in-memory document changes; callers must write it out, as addNeListInfoNENode
        // and setNeListInfoNEKeys do.
        return true;
    }
    
    /**
     * <p>写入指定网元数据</p>
     * @param neListInfoFilePath 文件路径 
     * @param neObj 网元对象
     * @param isReplace 是否替换（如果已存在）
     * @return true 成功/false 失败
     */
    public static boolean addNeListInfoNENode(final String neListInfoFilePath, 
                                              final TENE neObj,
                                              final boolean isReplace)
    {
        try
        {
            synchronized(fileLck)
            {
    		    final File nelistFileObj = new File(neListInfoFilePath);
    		    // A missing file makes opening the stream throw, which is logged and gives false.
    		    final InputStream inputsStream = nelistFileObj.toURL()
    		                                                  .openStream();
    
    		    final Document doc = TEParseXMLFile.parseFile(inputsStream);
            // A null document needs no separate check here because it makes addNeListDocNeNode
            // return false.
            final boolean blAdd = addNeListDocNeNode(doc, neObj, isReplace);
            
            if(!blAdd)
            {
                return false;
            }
    
            return TEResourceManager.writeXmlFile(doc, neListInfoFilePath);
          }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                    .error("read nelistinfo.xml file fail!", e);
        }
        return false;
    }
    
    /**
     * <p>删除指定网元数据</p>
     * @param neListInfoFilePath 文件路径 
     * @param neid 网元ID
     * @return bool 成功与否
     */
    public static boolean deleteNeListInfoNENode(final String neListInfoFilePath, 
                                                final int neid)
    {
        try
        {
            synchronized(fileLck)
            {
                final File nelistFileObj = new File(neListInfoFilePath);
                if(nelistFileObj.exists())
                {
                    final InputStream inputsStream = nelistFileObj.toURL()
                                                                  .openStream();
                    
                    final Document doc = TEParseXMLFile.parseFile(inputsStream);
                    
                    if(null == doc)
                    {
                        return false;
                    }
                    final Node neNode = getNENode(doc, neid);
                    if(null == neNode)
                    {
                        return false;
                    }
                    
                    // removeChild on the root element assumes the record is a direct child of the
                    // root; a deeper "neid" element makes it throw, which is logged below.
                    doc.getDocumentElement().removeChild(neNode);
                    doc.normalize();
                    // The write result is not checked, so a failed write still reaches the true
                    // return.
                    TEResourceManager.writeXmlFile(doc, neListInfoFilePath);
                }
                else
                {
                    TELogFactory.getNormalLogger()
                             .info("deleteNeListInfoNENode fail+>>" +
                             		neListInfoFilePath + ">>>is not exist!");
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                    .error("read nelistinfo.xml file fail!", e);
        }
    
        TELogFactory.getNormalLogger()
                    .info("Not find neid=" + neid + "in nelistinfo.xml file !");
        
        // Returns false only for an unparsable document or an NE with no record; a missing file, a
        // completed delete and a caught exception all end here with true, after the "Not find"
        // message is logged.
        return true;
    }
    
    /**
     * One static monitor shared by all four writers, so writes are serialized across every file
     * path, not per file.
     */
    private static Object fileLck = new Object(); 
    
    /**
     * <p>
     * 获取nelistinfo.xml内全部NE信息
     * </p>
     * 
     * @param neListInfoFilePath 文件路径
     * @return ArrayList 结果表
     */
    @SuppressWarnings("unchecked")
    public static ArrayList getNeListInfo(final String neListInfoFilePath)
    {
        // Never null: a missing or unparsable file gives an empty list, and an exception part-way
        // returns the records gathered so far.
        final ArrayList nelistInfo = new ArrayList();
        try
        {
            final File nelistFileObj = new File(neListInfoFilePath);
            if(nelistFileObj.exists())
            {
                final InputStream inputsStream = nelistFileObj.toURL()
                                                              .openStream();
                
                final Document doc = TEParseXMLFile.parseFile(inputsStream);
                
                if(null == doc)
                {
                    return nelistInfo;
                }
                
                HashMap neAttributes;
                
                // Collects "neid" elements at any depth in document order.
                final NodeList neNodeList = 
                       doc.getElementsByTagName("neid");
                Element elem = null;
                NodeList childNodeList = null;
                
                int isize = neNodeList.getLength();
                for(int i = 0;i < isize;i++)
                {
                    neAttributes = new HashMap();
                    
                    elem = (Element)neNodeList.item(i);
                    // Each map holds "neid" mapped to the record's ID plus one entry per direct
                    // child element, e.g. neName and realNEID; a child itself named "neid" would
                    // overwrite that first entry.
                    neAttributes.put(elem.getNodeName(), 
                                     elem.getAttribute("value"));

                    childNodeList = elem.getChildNodes();
                    int m = childNodeList.getLength();
                    for(int j = 0;j < m;j++)
                    {
                        // skip whitespace/text nodes between elements
                        if (childNodeList.item(j).getNodeType() != Node.ELEMENT_NODE)
                        {
                            continue;
                        }
                        // Reusing elem here is harmless because it is reassigned from the outer
                        // list at the start of each record.
                        elem = (Element)childNodeList.item(j);
                        neAttributes.put(elem.getNodeName(), 
                                         elem.getAttribute("value"));
                    }
                    nelistInfo.add(neAttributes);
                }
            }
            else
            {
               TELogFactory.getNormalLogger()
                                        .info(neListInfoFilePath + ">>>is not exist!");
            }
            return nelistInfo;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
            .error("read nelistinfo.xml file fail!", e);
        }
        return nelistInfo;
    }
   
    /**
     * <p>
     * 查找指定网元ID的寻址信息
     * </p>
     * 
     * @param doc
     *            文档
     * @param neid
     *            网元ID
     * @return Node 网元节点，未找到时为null
     */
    public static Node getNENode(final Document doc, final int neid)
    {
        
        try
        {
            if(null == doc)
            {
                return null;
            }
            
            Node nechildNode;
            Node realNEIDNode = null;
            Node neNameNode = null;
            String neName = "";
            int tmpNEID = -1;
            final TENE ne;
            // The NE must be known to TENEListMgr; if no NE comes back, dereferencing it throws
            // and the catch below reports not found with null.
            ne = TENEListMgr.getInstance().getNE(neid);
            // The match keys come from the manager's NE, not from the file, so records are
            // identified by the NE's realNEID, connect type and name as currently registered.
            final int phyNEID = ne.getRealNEID();
            final int neConnectType = ne.getIsTL1OrQX();
            final String tempNEName = ne.getNEName();
            // Records are searched at any depth, not only under the root.
            final NodeList neNodeList = doc.getElementsByTagName("neid");
            int isize = neNodeList.getLength();
            for(int i = 0;i < isize;i++)
            {
                nechildNode = neNodeList.item(i);
                // Every record needs realNEID and neName children and a numeric realNEID: one
                // malformed record throws and ends the whole search with null, even if a later
                // record would match.
                realNEIDNode = ((Element)nechildNode)
                                .getElementsByTagName("realNEID").item(0);
                neNameNode = ((Element)nechildNode)
                                .getElementsByTagName("neName").item(0);
                tmpNEID = Integer
                        .parseInt(((Element)realNEIDNode)
                                                .getAttribute("value"));
                neName = ((Element)neNameNode).getAttribute("value");
                // Connect type 0 matches on realNEID, e.g. an NE with realNEID 12 matches the
                // first record whose realNEID value is "12"; any other type matches on name
                // equality. The first match in document order wins.
                if(neConnectType == 0)
                {
	                if(phyNEID == tmpNEID)
	                {
	                    return nechildNode;
	                }
                }
                else
                {
                    if(neName.equals(tempNEName))
                    {
                        return nechildNode;
                    }
                }
            }
            return null;
        }
        catch (Exception e)
        {
            // Logged at info level, not as an error.
            TELogFactory.getNormalLogger().info(
                    "Not find ne(" + neid + ")in nelistinfo.xml!");
        }
        return null;
    }
}
