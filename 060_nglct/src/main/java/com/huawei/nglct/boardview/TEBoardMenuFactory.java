package com.huawei.nglct.boardview;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads board menus from XML and caches them by file path, so each language file is parsed once.
 */
public class TEBoardMenuFactory
{

    private static TEBoardMenuFactory instance = new TEBoardMenuFactory();

    /**
     * Static and not synchronized, so concurrent first loads of one path may both parse the file;
     * the last put wins.
     */
    private static HashMap boardMenuMap = new HashMap();

    private TEBoardMenuFactory()
    {
    }

    /**
     * Gets the instance attribute of the TEBoardMenuFactory class
     *
     * @return The instance value
     */
    public static TEBoardMenuFactory getInstance()
    {
        return instance;
    }

    /**
     * Gets the boardMenu attribute of the TEBoardMenuFactory object
     *
     * @param neID id of the NE
     * @return The boardMenu value
     */
    public TEBoardMenu getBoardMenu(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // A menu is chosen only by language, not by NE type or host version, and an unknown neID
        // fails with a NullPointerException on ne.
        return getBoardMenu(ne.getNEType(), ne.getHostVersion());
    }

    /**
     * Gets the boardMenuItem attribute of the TEBoardMenuFactory object
     *
     * @param neID id of the NE
     * @param menuID id of the menu item
     * @return The boardMenuItem value
     */
    public TEMenuItem getBoardMenuItem(int neID, int menuID)
    {
        TEBoardMenu menu = getBoardMenu(neID);
        // Only top-level items are searched; items inside sub menus are never found here.
        ArrayList itemList = menu.getMenuItemList();
        TEMenuItem item;
        for (int i = 0; i < itemList.size(); i++)
        {
            if (!(itemList.get(i) instanceof TEMenuItem))
            {
                continue;
            }
            item = (TEMenuItem) itemList.get(i);
            // The id is compared as text, so "07" in the file would not match menuID 7.
            if (String.valueOf(menuID).equals(item.getMenuitemId()))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Gets the boardMenu attribute of the TEBoardMenuFactory object
     *
     * @param neType type of the NE
     * @param hostVersion host version of the NE
     * @return The boardMenu value
     */
    public TEBoardMenu getBoardMenu(int neType, String hostVersion)
    {
        StringBuffer pathBuff = new StringBuffer(TEResourceManager.getPath());
        pathBuff.append("nemgr").append(File.separator).append("device").append(File.separator);
        pathBuff.append("boardmenu_").append(TESysManagerBean.getInstance().getlanguage()).append(".xml");
        // The cached menu is shared with every caller, so callers must clone it before changing
        // it.
        TEBoardMenu boardMenu = (TEBoardMenu) boardMenuMap.get(pathBuff.toString()); // 直接根据路径缓存
        if (null == boardMenu)
        {
            boardMenu = parseBoardMenuFile(pathBuff.toString());
            // A file that fails to parse is not cached, so it is read again on the next call.
            if (null != boardMenu)
            {
                boardMenuMap.put(pathBuff.toString(), boardMenu);
            }
        }
        return boardMenu;
    }

    /**
     * Parses a board menu XML file.
     *
     * @param path path of the file
     * @return the parsed menu, or null if the file could not be parsed
     */
    public TEBoardMenu parseBoardMenuFile(String path)
    {
        TEBoardMenu boardmenu = null;
        // A null document means the file could not be read or parsed.
        Document doc = TEParseXMLFile.parseFile(path);
        if (null == doc)
        {
            return null;
        }
        Element element = doc.getDocumentElement();
        // The root element's own id and name are ignored; only its children are read.
        boardmenu = new TEBoardMenu();
        createBoardMenu(boardmenu, element);
        return boardmenu;
    }

    /**
     * Fills the menu from the "menuitem" and "menu" children of the element, recursing into sub menus.
     *
     * @param boardMenu menu to fill
     * @param menuElement element to read
     */
    public void createBoardMenu(TEBoardMenu boardMenu, Element menuElement)
    {
        NodeList itemList = menuElement.getChildNodes();
        Node childNode = null;
        Element childElement = null;
        TEMenuItem menuitem = null;
        TEBoardMenu subBoardMenu = null;
        ArrayList menuList = boardMenu.getMenuItemList();
        int len = itemList.getLength();
        // Child order in the XML is kept, because later separator rules depend on position.
        for (int i = 0; i < len; i++)
        {
            childNode = itemList.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                childElement = (Element) childNode;
                if (childElement.getTagName().equals("menuitem"))
                {
                    // A menuitem with no id attribute gets id "" and is then treated as a
                    // separator.
                    menuitem = new TEMenuItem(childElement.getAttribute("id"));
                    menuitem.setMenuItemName(childElement.getAttribute("name"));
                    menuitem.setFuncid(childElement.getAttribute("funcid"));
                    menuitem.setAction(childElement.getAttribute("action"));
                    menuitem.setNeConnectType(childElement.getAttribute("neconnecttype"));
                    String rightCmd = childElement.getAttribute("checkRightCmdCode");
                    if (rightCmd != null)
                    {
                        // The DOM returns "" for a missing attribute, so this call also runs when
                        // the attribute is absent.
                        menuitem.setCheckRightCmdCode(SDXMLInterpreterMgr.getInstance().parseInt(rightCmd));
                    }
                    menuList.add(menuitem);
                }
                else if (childElement.getTagName().equals("menu"))
                {
                    subBoardMenu = new TEBoardMenu(childElement.getAttribute("id"));
                    subBoardMenu.setMenuName(childElement.getAttribute("name"));
                    // Children are filled before the sub menu is added, and any depth of nesting
                    // is followed.
                    createBoardMenu(subBoardMenu, childElement);
                    boardMenu.getMenuItemList().add(subBoardMenu);
                }
            }
        }
    }

}
