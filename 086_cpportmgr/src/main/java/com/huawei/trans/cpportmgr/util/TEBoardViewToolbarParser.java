/*
 * Loads the toolbar menu definitions from boardviewtoolbar.xml once, when getInstance is first
 * called. They go into a common menu list and a map from board-type lists to special menus. Each
 * menu has an id, a name, an access list and a URL, taken from its usp or v8 variant according to
 * the system's V8 status at parse time. The lookups overlay a board type's special menus onto the
 * common ones by id. A special menu with no URL gets the common URL of the same id, and that URL
 * is written into the cached Menu. If parsing fails, both collections stay empty.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEBoardViewToolbarParser
{
    /**
     * Resolved under TEResourceManager.getPath() as nemgr/cpportmgr/conf/boardviewtoolbar.xml,
     * using the platform separator.
     */
    private static final String CONIFG_FILE_PATH = new StringBuilder(
            "nemgr").append(File.separator) + "cpportmgr"
            + File.separator + "conf" + File.separator + "boardviewtoolbar.xml";

    private static final Logger logger = LoggerFactory
            .getLogger(TEBoardViewToolbarParser.class);

    private static TEBoardViewToolbarParser instance;

    /**
     * Filled from the first group under the first common element; its order sets the order of the
     * merged list that getBoardMenuList returns.
     */
    private List< TEBoardViewToolbarParser.Menu > commonMenuList;
    /**
     * Each key is the bdtype list of one special group; a later group with an equal list replaces
     * the earlier one.
     */
    private Map< List< Integer >, List< TEBoardViewToolbarParser.Menu > > specialMenuMap;

    private TEBoardViewToolbarParser()
    {
        super();
        this.commonMenuList = new ArrayList< TEBoardViewToolbarParser.Menu >();
        this.specialMenuMap = new HashMap< List< Integer >, List< TEBoardViewToolbarParser.Menu > >();
        parseDoc(parseXML());
    }

    public static synchronized TEBoardViewToolbarParser getInstance()
    {
        if (null == instance)
        {
            instance = new TEBoardViewToolbarParser();
        }

        return instance;
    }

    // 取公共接口，同ID的特殊接口替换公共接口
    public List< TEBoardViewToolbarParser.Menu > getBoardMenuList(int bdType)
    {
        // Only the first entry, in HashMap order, whose key list contains bdType is used, because
        // of the break below; its items are collected by id, so a later duplicate id wins.
        Map< Byte, TEBoardViewToolbarParser.Menu > specialMenuMap = new HashMap< Byte, TEBoardViewToolbarParser.Menu >();
        for (Map.Entry< List< Integer >, List< TEBoardViewToolbarParser.Menu > > entry : this.specialMenuMap
                .entrySet())
        {
            if (!entry.getKey().contains(Integer.valueOf(bdType)))
            {
                continue;
            }

            for (TEBoardViewToolbarParser.Menu item : entry.getValue())
            {
                if (null == item.getUrl())
                {
                    // A common menu with the same id must exist, since getCommonItem returns null
                    // otherwise; the URL is stored in the cached special Menu, so later calls see
                    // it already filled.
                    item.setUrl(getCommonItem(item.getId()).getUrl());
                }

                specialMenuMap.put(Byte.valueOf(item.getId()), item);
            }

            break;
        }

        // 特殊功能
        if (!specialMenuMap.isEmpty())
        {
            // The result follows the common order and length. For example, common ids 1,2,3 and
            // special ids 2,7 give common 1, special 2, common 3, and special 7 is left out.
            List< TEBoardViewToolbarParser.Menu > menuList = new ArrayList< TEBoardViewToolbarParser.Menu >();
            for (TEBoardViewToolbarParser.Menu menu : this.commonMenuList)
            {
                if (null != specialMenuMap.get(Byte.valueOf(menu.getId())))
                {
                    menuList.add(specialMenuMap.get(Byte.valueOf(menu.getId())));
                }
                else
                {
                    menuList.add(menu);
                }
            }

            return menuList;
        }

        // The live common list is returned, so callers' changes alter the cached menus.
        return this.commonMenuList;
    }

    // 取特殊接口
    public List< TEBoardViewToolbarParser.Menu > getBoardSpecialMenuList(int bdType)
    {
        // Returns only the special items of the first matching key list, in file order, or an
        // empty list when no key list contains bdType.
        List< TEBoardViewToolbarParser.Menu > menuList = new ArrayList< TEBoardViewToolbarParser.Menu >();
        for (Map.Entry< List< Integer >, List< TEBoardViewToolbarParser.Menu > > entry : this.specialMenuMap
                .entrySet())
        {
            if (!entry.getKey().contains(Integer.valueOf(bdType)))
            {
                continue;
            }

            for (TEBoardViewToolbarParser.Menu item : entry.getValue())
            {
                if (null == item.getUrl())
                {
                    item.setUrl(getCommonItem(item.getId()).getUrl());
                }

                menuList.add(item);
            }

            break;
        }

        return menuList;
    }

    /**
     * Searches the special menus of the first key list that contains bdType, then falls back to
     * the common list. Neither loop breaks, so within a list the last item with that id wins; the
     * result is null if the id is found nowhere.
     */
    public TEBoardViewToolbarParser.Menu getBoardMenu(int bdType, byte menuId)
    {
        TEBoardViewToolbarParser.Menu menuItem = null;
        for (Map.Entry< List< Integer >, List< TEBoardViewToolbarParser.Menu > > entry : this.specialMenuMap
                .entrySet())
        {
            if (!entry.getKey().contains(Integer.valueOf(bdType)))
            {
                continue;
            }

            for (TEBoardViewToolbarParser.Menu item : entry.getValue())
            {
                if (item.getId() == menuId)
                {
                    if (null == item.getUrl())
                    {
                        item.setUrl(getCommonItem(menuId).getUrl());
                    }

                    menuItem = item;
                }
            }

            break;
        }

        // 从公共接口中取
        if (null == menuItem)
        {
            for (TEBoardViewToolbarParser.Menu item : this.commonMenuList)
            {
                if (item.getId() == menuId)
                {
                    menuItem = item;
                }
            }
        }

        return menuItem;
    }

    // 取公共接口
    public TEBoardViewToolbarParser.Menu getCommonItem(byte menuId)
    {
        // A linear scan that returns the last common item with the id, or null when none matches.
        TEBoardViewToolbarParser.Menu menuItem = null;
        for (TEBoardViewToolbarParser.Menu item : this.commonMenuList)
        {
            if (item.getId() == menuId)
            {
                menuItem = item;
            }
        }

        return menuItem;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List< TEBoardViewToolbarParser.Menu > getCommonItemList()
    {
        return this.commonMenuList;
    }

    /**
     * The ids are returned boxed, in common-list order.
     */
    public List< Byte > getCommonMenuIds()
    {
        List< Byte > menuIds = new ArrayList< Byte >(this.commonMenuList.size());

        for (TEBoardViewToolbarParser.Menu item : this.commonMenuList)
        {
            menuIds.add(Byte.valueOf(item.getId()));
        }

        return menuIds;
    }

    /**
     * A failure is logged at info level and null is returned, which leaves both collections empty.
     */
    private Document parseXML()
    {
        Document doc = null;
        try
        {
            doc = TEParseXMLFile.parseFile("com.huawei.trans.cpportmgr", TEResourceManager
                    .getPath()
                    + File.separator + CONIFG_FILE_PATH);
        }
        catch (Exception e)
        {
            logger.info("parse boardviewtoolbar.xml fail!", e);
        }
        return doc;
    }

    private void parseDoc(Document doc)
    {
        if (null == doc)
        {
            return;
        }

        parseElementGroup(doc, "common");
        parseElementGroup(doc, "special");
    }

    /**
     * Reads only the first element named tagName; its element children are groups, and each
     * group's element children are menu entries. For common, the first group becomes
     * commonMenuList and the method returns, so later groups are ignored. A special group is
     * stored only if it has a bdtype attribute that yields a list.
     */
    private void parseElementGroup(Document doc, String tagName)
    {
        NodeList nodeList = doc.getElementsByTagName(tagName);
        if (null == nodeList || 0 == nodeList.getLength())
        {
            return;
        }

        Node node = nodeList.item(0);
        nodeList = node.getChildNodes();

        Node childNode = null;
        Node tempNode = null;

        TEBoardViewToolbarParser.Menu menuItem = null;
        List< TEBoardViewToolbarParser.Menu > menu = null;
        List< Integer > bdTypeList = null;

        int size = nodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            childNode = nodeList.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                menu = new ArrayList< TEBoardViewToolbarParser.Menu >();

                int count = childNode.getChildNodes().getLength();
                for (int j = 0; j < count; j++)
                {
                    tempNode = childNode.getChildNodes().item(j);
                    if (tempNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        menuItem = parseMenuNode(tempNode);
                        if (null != menuItem)
                        {
                            menu.add(menuItem);
                        }
                    }
                }

                if (tagName.equals("common"))
                {
                    this.commonMenuList = menu;
                    return;
                }
                else if (tagName.equals("special"))
                {
                    tempNode = childNode.getAttributes().getNamedItem("bdtype");
                    if (null != tempNode)
                    {
                        bdTypeList = getValueIntList(tempNode.getNodeValue());
                        // A bad token keeps the numbers parsed before it, so bdtype "3,x,5" is
                        // stored under [3].
                        if (null != bdTypeList)
                        {
                            this.specialMenuMap.put(bdTypeList, menu);
                        }
                    }
                }
            }
        }
    }

    /**
     * Entries with no id attribute give null and are dropped; the id must fit a byte (-128 to
     * 127), otherwise Byte.parseByte throws. The name defaults to an empty string. The last usp
     * child and the last v8 child are kept, and v8 is used only on a V8 system that has one.
     * Otherwise usp is used, and with neither the entry is dropped.
     */
    private TEBoardViewToolbarParser.Menu parseMenuNode(Node node)
    {
        TEBoardViewToolbarParser.Menu menuItem = null;

        Node tempNode = node.getAttributes().getNamedItem("id");
        if (null == tempNode)
        {
            return null;
        }

        byte id = Byte.parseByte(tempNode.getNodeValue());
        String name = "";

        tempNode = node.getAttributes().getNamedItem("name");
        if (null != tempNode)
        {
            name = tempNode.getNodeValue();
        }

        // Read once at parse time; the singleton keeps that choice of variants for as long as the
        // instance lives.
        boolean isV8 = TESysManagerBean.getInstance().isV8Status();
        NodeList childNodes = node.getChildNodes();

        Node uspNode = null;
        Node v8Node = null;

        int size = childNodes.getLength();
        for (int i = 0; i < size; i++)
        {
            tempNode = childNodes.item(i);
            if (tempNode.getNodeType() == Node.ELEMENT_NODE)
            {
                if (tempNode.getNodeName().equals("usp"))
                {
                    uspNode = tempNode.cloneNode(true);
                }

                if (tempNode.getNodeName().equals("v8"))
                {
                    v8Node = tempNode.cloneNode(true);
                }
            }
        }

        // 权限获取与版本有关
        if (isV8 && null != v8Node)
        {
            menuItem = buildMenuItem(id, name, v8Node);
        }
        else if (null != uspNode)
        {
            menuItem = buildMenuItem(id, name, uspNode);
        }

        return menuItem;
    }

    /**
     * Unlike a plain split, a NumberFormatException is caught and logged, and the numbers parsed
     * before the bad token are returned; null or empty input gives null.
     */
    private List< Integer > getValueIntList(String str)
    {
        List< Integer > intList = null;
        if (null != str && !str.isEmpty())
        {
            intList = new ArrayList< Integer >();
            StringTokenizer tokenizer = new StringTokenizer(str, ",");

            try
            {
                while (tokenizer.hasMoreElements())
                {
                    intList.add(Integer.valueOf(((String) tokenizer.nextElement()).trim()));
                }
            }
            catch (NumberFormatException e)
            {
                logger.error("TEBoardViewToolbarParser->Invalid int list string:" + str);
            }
        }

        return intList;
    }

    /**
     * Reads the text of the access and url children; each must have text, since getFirstChild is
     * dereferenced directly. With only an access list the URL stays null for the lookups to fill
     * from the common menu. With only a URL the access list is [0], and with neither the result is
     * null.
     */
    private TEBoardViewToolbarParser.Menu buildMenuItem(byte id, String name, Node node)
    {
        TEBoardViewToolbarParser.Menu menuItem = null;

        NodeList childNodes = node.getChildNodes();
        Node childNode = null;
        String url = null;
        List< Integer > accessList = null;

        int size = childNodes.getLength();
        for (int i = 0; i < size; i++)
        {
            childNode = childNodes.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                if (childNode.getNodeName().equals("access"))
                {
                    accessList = getValueIntList(childNode.getFirstChild().getNodeValue());
                }

                if (childNode.getNodeName().equals("url"))
                {
                    url = childNode.getFirstChild().getNodeValue();
                }
            }
        }

        if (null != accessList && null != url)
        {
            menuItem = new TEBoardViewToolbarParser.Menu(id, name, accessList, url);
        }
        else if (null != accessList)
        {
            menuItem = new TEBoardViewToolbarParser.Menu(id, name, accessList, null);
        }
        else if (null != url)
        {
            // can access all board and other access
            menuItem = new TEBoardViewToolbarParser.Menu(id, name, Arrays.asList(new Integer[]
            { Integer.valueOf(0) }), url);
        }

        return menuItem;
    }

    /**
     * An inner class, so each Menu is tied to the parser instance that created it; equality and
     * hashing use only that instance and the id, not the name, URL or access list.
     */
    public class Menu
    {
        /**
         * The access list defaults to [0], and the name and URL stay null.
         */
        public Menu(byte id)
        {
            this(id, Arrays.asList(new Integer[]
            { Integer.valueOf(0) }));
        }

        public Menu(byte id, List< Integer > accessList)
        {
            super();
            this.id = id;
            this.accessList = accessList;
        }

        public Menu(byte id, List< Integer > accessList, String url)
        {
            this(id, null, accessList, url);
        }

        public Menu(byte id, String name, List< Integer > accessList,
                String url)
        {
            super();
            this.id = id;
            this.name = name;
            this.accessList = accessList;
            this.url = url;
        }

        private byte id;
        private String name;
        private String url;
        private List< Integer > accessList;

        /**
         * For the same parser the hash depends only on id; for example, id 5 gives 31 * (31 +
         * parserHash) + 5, and negative byte ids add as signed values.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((this.getOuterType() == null) ? 0 : this.getOuterType().hashCode());
            result = prime * result + this.id;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }

            if (obj == null)
            {
                return false;
            }

            // An exact class match is required, so a subclass instance never equals a Menu.
            if (this.getClass() != obj.getClass())
            {
                return false;
            }

            final Menu other = (Menu) obj;
            if (!this.getOuterType().equals(other.getOuterType()))
            {
                return false;
            }

            if (this.id != other.id)
            {
                return false;
            }

            return true;
        }

        /**
         * @return the outerType
         */
        private TEBoardViewToolbarParser getOuterType()
        {
            return TEBoardViewToolbarParser.this;
        }

        /**
         * @return the id
         */
        public byte getId()
        {
            return this.id;
        }

        /**
         * @return the name
         */
        public String getName()
        {
            return this.name;
        }

        /**
         * @return the url
         */
        public String getUrl()
        {
            return this.url;
        }

        /**
         * @return the accessList
         */
        public List< Integer > getAccessList()
        {
            return this.accessList;
        }

        /**
         * @param id the id to set
         */
        public void setId(byte id)
        {
            this.id = id;
        }

        /**
         * @param name the name to set
         */
        public void setName(String name)
        {
            this.name = name;
        }

        /**
         * @param url the url to set
         */
        public void setUrl(String url)
        {
            this.url = url;
        }

        /**
         * @param accessList the accessList to set
         */
        public void setAccessList(List< Integer > accessList)
        {
            this.accessList = accessList;
        }

    }

    /**
     * Access-level codes kept as int constants; the default access list [0] used by buildMenuItem
     * and by the single-id constructor equals ACCESS_ALL.
     */
    public static final class ACCESS_LEVEL_ENUM
    {
        public static final int ACCESS_ALL = 0;
        public static final int ACCESS_NONE = 1;
        public static final int ACCESS_NE = 2;
        public static final int ACCESS_BOARD = 3;
        public static final int ACCESS_PORT = 4;
        public static final int ACCESS_PATH = 5;
        public static final int ACCESS_SUBCARD = 6;
    }
}
