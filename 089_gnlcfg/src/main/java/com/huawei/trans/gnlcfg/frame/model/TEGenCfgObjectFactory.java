/*
 * Loads object definitions from object_definition_lct.xml under the resource path into one lazily
 * created shared instance, and serves them as a list or by name. The private constructor does the
 * parsing, so the first getInstance call reads the file and later calls reuse the result. If no
 * document is parsed, the list stays null and both accessors return null.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class is used for get the object perspective from the interface parsed file.
 *
 */
public class TEGenCfgObjectFactory
{

    /**
     * xml file name.
     */
    private static final String filePath = TEResourceManager.getPath() + File.separator + "core" + File.separator
            + "conf" + File.separator + "xml" + File.separator + "gencfg" + File.separator + "object_definition_lct.xml";

    /**
     * in stance of this class.
     */
    private static TEGenCfgObjectFactory instance = null;

    /**
     * TEGenCfgObject list.
     */
    private ArrayList<TEGenCfgObject> gencfgobjlist = null;

    /**
     * constructor method.
     */
    private TEGenCfgObjectFactory()
    {

        parseObjDefinition();
    }

    /**
     * get the instance.
     * 
     * @return instance of the TEGenCfgObjectFactory.
     */
    public static synchronized TEGenCfgObjectFactory getInstance()
    {

        // Synchronized so that concurrent first callers cannot each build an instance and parse
        // the file twice.
        if (null == instance)
        {
            instance = new TEGenCfgObjectFactory();
        }
        return instance;
    }

    /**
     * parse the object definition xml.
     */
    private void parseObjDefinition()
    {

        Document doc = TEParseXMLFile.parseFile(filePath);
        if (null == doc)
        {
            return;
        }
        // The list is created only after a document is parsed, so a null list means the file could
        // not be read or parsed.
        gencfgobjlist = new ArrayList<>();

        NodeList objNodeList = doc.getElementsByTagName("object_define");
        NodeList paramNodeList = null;
        ArrayList<String> paramlist = null;
        TEGenCfgObject gencfgobject = null;
        Element objEle = null;
        Element objTypeNode = null;

        int size = objNodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            gencfgobject = new TEGenCfgObject();
            objEle = (Element) objNodeList.item(i);

            // Each object_define is expected to hold an object_type element; the first one found
            // at any depth supplies the name and the level.
            objTypeNode = (Element) objEle.getElementsByTagName("object_type").item(0);
            // set object name
            gencfgobject.setObjName(objTypeNode.getAttribute("name"));

            // Duplicates are judged by TEGenCfgObject's equals while only the name is set, and the
            // earlier definition is kept. A missing or non-numeric level attribute makes
            // Integer.parseInt throw, which stops parsing of the remaining definitions.
            if (!gencfgobjlist.contains(gencfgobject))
            {
                // add object level
                gencfgobject.setLevel(Integer.parseInt(objTypeNode.getAttribute("level")));

                // Param names are collected from every param element under this definition, in
                // document order.
                paramNodeList = objEle.getElementsByTagName("param");
                paramlist = new ArrayList<>();
                int paramlen = paramNodeList.getLength();

                for (int index = 0; index < paramlen; index++)
                {
                    paramlist.add(((Element) paramNodeList.item(index)).getAttribute("name"));
                }
                gencfgobject.setParamList(paramlist);
                gencfgobjlist.add(gencfgobject);
            }
        }
    }

    /**
     * get TEGenCfgObject by name.
     * 
     * @param objName object name.
     * @return the TEGenCfgObject corresponding to the object name.
     */
    public TEGenCfgObject getGencfgobj(String objName)
    {

        TEGenCfgObject gencfgobj = null;
        if (null == gencfgobjlist)
        {
            return null;
        }
        int size = gencfgobjlist.size();
        for (int i = 0; i < size; i++)
        {
            gencfgobj = gencfgobjlist.get(i);
            // Names match case-insensitively, and the first match in file order wins; objName must
            // be non-null.
            if (objName.equalsIgnoreCase(gencfgobj.getObjName()))
            {
                return gencfgobj;
            }
        }
        return null;
    }

    /**
     * get the TEGenCfgObject list.
     * 
     * @return TEGenCfgObject list.
     */
    public ArrayList<TEGenCfgObject> getGencfgobjlist()
    {

        // Returns the live list, so a caller's changes affect every later lookup; the result is
        // null if parsing failed.
        return gencfgobjlist;
    }
}
