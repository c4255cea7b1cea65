/*
 * Loads a table of default boards per shelf from boardviewcustom.xml and answers lookups by shelf
 * type. The file is parsed once, when getInstance is first called. Each shelf element's
 * comma-separated type attribute becomes a key list. The defaultboard children of that shelf map a
 * slot list to an integer board type. getShelfDefaultInstallBoard returns the slot map of a key
 * list that contains the requested shelf type. If the file cannot be read, the table stays empty
 * and every lookup returns an empty map.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEBoardViewCustomParser
{
    /**
     * The path is relative to TEResourceManager.getPath() and uses the platform separator; the
     * StringBuilder is turned into a string by the + concatenation.
     */
    private static final String CONIFG_FILE_PATH = new StringBuilder(
        "nemgr").append(File.separator) + "cpportmgr"
            + File.separator + "conf" + File.separator + "boardviewcustom.xml";

    private static final Logger logger = LoggerFactory.getLogger(TEBoardViewCustomParser.class);

    private static TEBoardViewCustomParser instance;

    /**
     * Maps a list of shelf types to a map from slot list to board type; list keys compare by
     * content, so a later shelf element with the same type list replaces an earlier one.
     */
    private Map< List< Integer >, Map< List< Integer >, Integer > > shelfTypeSlotMap;

    private TEBoardViewCustomParser()
    {
        super();
        this.shelfTypeSlotMap = new HashMap< List< Integer >, Map< List< Integer >, Integer > >();
        parseDoc(parseXML());
    }

    /**
     * Synchronized so that concurrent first calls build and parse only once; the table is never
     * reloaded, so later edits to the file are not seen.
     */
    public static synchronized TEBoardViewCustomParser getInstance()
    {
        if (null == instance)
        {
            instance = new TEBoardViewCustomParser();
        }

        return instance;
    }

    /**
     * A parse failure is logged and null is returned, which parseDoc treats as an empty
     * configuration.
     */
    private Document parseXML()
    {
        Document doc = null;
        try
        {
            doc = TEParseXMLFile.parseFile("com.huawei.trans.cpportmgr", TEResourceManager.getPath() + File.separator + CONIFG_FILE_PATH);
        }
        catch (Exception e)
        {
            logger.info("parse boardviewcustom.xml fail!", e);
        }
        return doc;
    }

    private void parseDoc(Document doc)
    {
        if (null != doc)
        {
            NodeList nodes = doc.getElementsByTagName("shelf");
            NodeList childNodes = null;

            Node node = null;
            Node cNode = null;
            Node tempNode = null;
            String tempVal = null;
            int bdType = -1;

            List< Integer > shelfList = null;
            List< Integer > slotList = null;
            Map< List< Integer >, Integer > slotTypeMap = null;

            int size = nodes.getLength();
            for (int i = 0; i < size; i++)
            {
                node = nodes.item(i);

                // Every shelf element needs a type attribute, since its node is read here without
                // a null check.
                tempNode = node.getAttributes().getNamedItem("type");
                tempVal = tempNode.getNodeValue();
                shelfList = getValueIntList(tempVal);

                if (null == shelfList || shelfList.isEmpty())
                {
                    continue;
                }

                childNodes = node.getChildNodes();
                if (null == childNodes || childNodes.getLength() == 0)
                {
                    continue;
                }

                slotTypeMap = new HashMap< List< Integer >, Integer >();
                int count = childNodes.getLength();
                for (int j = 0; j < count; j++)
                {
                    cNode = childNodes.item(j);
                    // Only defaultboard element children count; whitespace text nodes and other
                    // elements are skipped.
                    if (cNode.getNodeType() == Node.ELEMENT_NODE && cNode.getNodeName().equals("defaultboard"))
                    {
                        tempNode = cNode.getAttributes().getNamedItem("slot");
                        if (null != tempNode)
                        {
                            tempVal = tempNode.getNodeValue();
                            slotList = getValueIntList(tempVal);

                            if (null == slotList || slotList.isEmpty())
                            {
                                continue;
                            }
                        }

                        // bdType is not reset between boards, so a defaultboard with no type
                        // attribute reuses the previous board's type, or -1 for the first one; a
                        // non-numeric type throws and ends construction.
                        tempNode = cNode.getAttributes().getNamedItem("type");
                        if (null != tempNode)
                        {
                            tempVal = tempNode.getNodeValue();
                            bdType = Integer.parseInt(tempVal);
                        }

                        slotTypeMap.put(slotList, bdType);
                        // Reset so that a following defaultboard with no slot attribute gets a
                        // null key rather than this board's slots.
                        slotList = null;
                    }
                }

                // Stored even when no defaultboard child was found, which gives that shelf type an
                // empty slot map.
                this.shelfTypeSlotMap.put(shelfList, slotTypeMap);
            }
        }
    }

    /**
     * Splits on commas and trims each token, so "1, 2,3" gives [1, 2, 3]; a null or empty string
     * gives null, and a bad number throws NumberFormatException to the caller.
     */
    private List< Integer > getValueIntList(String str)
    {
        List< Integer > intList = null;
        if (null != str && !str.isEmpty())
        {
            intList = new ArrayList< Integer >();
            StringTokenizer tokenizer = new StringTokenizer(str, ",");
            while (tokenizer.hasMoreElements())
            {
                intList.add(Integer.valueOf(((String) tokenizer.nextElement()).trim()));
            }
        }

        return intList;
    }

    /**
     * Returns the first matching entry in HashMap order, so which key list wins is unspecified
     * when a type appears in two of them. The stored map itself is returned, so callers' changes
     * alter the cached table; a fresh empty map is returned when nothing matches.
     */
    public Map< List< Integer >, Integer > getShelfDefaultInstallBoard(int shelfType)
    {
        Map< List< Integer >, Integer > slotMap = new HashMap< List< Integer >, Integer >();
        for (Map.Entry< List< Integer >, Map< List< Integer >, Integer > > entry : this.shelfTypeSlotMap.entrySet())
        {

            if (entry.getKey().contains(shelfType))
            {
                slotMap = entry.getValue();
                break;
            }
        }

        return slotMap;
    }

}
