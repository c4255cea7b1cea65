/*
 * Loads object definitions once from an XML file under the resource path into a shared list and
 * answers lookups by name. The synchronized getInstance creates the single instance, and its
 * constructor parses the file; every later call reuses that instance. Parsing keeps the first
 * definition for each name, along with its level and its parameter names in document order. If the
 * file cannot be parsed, the list stays null, so callers of both getters must handle null.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEGenCfgObjectFactory
{
    private static final String filePath = TEResourceManager.getPath() 
                                            + File.separator + "core" + File.separator
                                            + "conf" + File.separator + "xml" + File.separator
                                            + "gencfg" + File.separator + "object_definition_lct.xml";
    
    private static TEGenCfgObjectFactory instance = null;
    
    // object列表
    private ArrayList gencfgobjlist = null;

    private TEGenCfgObjectFactory()
    {
        parseObjDefinition();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances and parse the file
     * twice.
     */
    public synchronized static TEGenCfgObjectFactory getInstance()
    {
        if (null == instance)
        {
            instance = new TEGenCfgObjectFactory();
        }
        return instance;
    }

    private void parseObjDefinition()
    {
        Document doc = TEParseXMLFile.parseFile(filePath);
        if (null == doc)
        {
            // The list stays null here, so getGencfgobjlist returns null and getGencfgobj returns
            // null for any name.
            return;
        }
        gencfgobjlist = new ArrayList();
        NodeList objNodeList = doc.getElementsByTagName("object_define");
        NodeList paramNodeList = null;
        ArrayList paramlist = null;
        TEGenCfgObject gencfgobject = null;
        Element objEle = null;
        Element objTypeNode = null;
        int size = objNodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            gencfgobject = new TEGenCfgObject();
            objEle = (Element)objNodeList.item(i);
            // Only the first object_type element is read. A definition without one gets null from
            // item(0), and getAttribute then throws NullPointerException.
            objTypeNode = (Element)objEle.getElementsByTagName("object_type").item(0);
            gencfgobject.setObjName(objTypeNode.getAttribute("name"));
            // contains compares by name through equals, so a later definition with a name already
            // seen is skipped entirely, and the first one wins.
            if (!gencfgobjlist.contains(gencfgobject))
            {
                // getAttribute returns an empty string for a missing level, and parseInt throws
                // NumberFormatException on that or on any non-numeric value.
                gencfgobject.setLevel(Integer.parseInt(objTypeNode.getAttribute("level")));
                // This search covers all descendants, so param elements nested at any depth are
                // collected in document order.
                paramNodeList = objEle.getElementsByTagName("param");
                paramlist = new ArrayList();
                int paramlen = paramNodeList.getLength();
                for (int index = 0; index < paramlen; index++)
                {
                    paramlist.add(((Element)paramNodeList.item(index)).getAttribute("name"));
                }
                gencfgobject.setParamList(paramlist);
                gencfgobjlist.add(gencfgobject);
            }
        }
    }

    public ArrayList getGencfgobjlist()
    {
        return gencfgobjlist;
    }

    public TEGenCfgObject getGencfgobj(String objName)
    {
        TEGenCfgObject gencfgobj = null;
        if(null == gencfgobjlist)
        {
            return null;
        }
        int size = gencfgobjlist.size();
        for (int i = 0; i < size; i++)
        {
            gencfgobj = (TEGenCfgObject)gencfgobjlist.get(i);
            // The match ignores case, unlike equals, and the first matching entry in load order is
            // returned. A null objName throws NullPointerException.
            if (objName.equalsIgnoreCase(gencfgobj.getObjName()))
            {
                return gencfgobj;
            }
        }
        return null;
    }

}
