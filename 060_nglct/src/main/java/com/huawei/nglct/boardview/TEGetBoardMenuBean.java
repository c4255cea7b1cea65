/*
 * Builds the menu for one board and returns it as flat rows of id, name, funcid, action and
 * parent. performBussinessProcess checks the slot and NE and gets the list of allowed menu IDs
 * from TECPUtil. It then loads the NE's board menu from TEBoardMenuFactory and filters a clone of
 * it, and handleResultData walks the filtered tree into outputData. outputData is an instance
 * field written by both methods, so handleResultData only works once performBussinessProcess has
 * created it.
 */
package com.huawei.nglct.boardview;

import com.huawei.nglct.bscfg.installcp.TECPUtil;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TEGetBoardMenuBean implements TENEMgrInterface
{
    /**
     * Menu ID added to the allowed list whenever the board's DPS status is zero or more, so that
     * entry can survive filtering.
     */
    private static final int BOARDMENU_CONFIGACTIVESTANDEBY = 0x100;

    /**
     * Rebuilt at the start of each performBussinessProcess call and filled by the recursive
     * handleResultData calls.
     */
    private Datainterface outputData = null;

    /**
     * The only menu IDs kept when a V8 NE is handled while the system is in single status; every
     * other allowed ID is dropped before filtering.
     */
    private static final Set<Integer> v8filtedEnter = new HashSet<Integer>();

    static
    {
        v8filtedEnter.add(101);
        v8filtedEnter.add(115);
        v8filtedEnter.add(116);
        v8filtedEnter.add(134);
        v8filtedEnter.add(137);
        v8filtedEnter.add(138);
        v8filtedEnter.add(143);
        v8filtedEnter.add(146);
    }

    /**
     * Description: <br>
     * 
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Only the first input row is read; a missing slotid ends the call with a parameter error
        // and no menu rows.
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        if (null == slotidParam)
        { // 【命令中“{0}”参数为空。】
            // 参数错误
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x4101343F));
            return outputData;
        }
        // Integer.parseInt throws NumberFormatException if the value is not a decimal integer.
        int slotid = Integer.parseInt(slotidParam.getValue());
        // 单板不存则则不支持的错误;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            // 【网元不存在】
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x41012E21));
            return outputData;
        }
        TEBoard boardObj = neObj.getBoard(slotid);
        if (null == boardObj)
        {
            // 参数错误
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x4101343F));
            return outputData;
        }
        int boardType = boardObj.getBoardType();
        // A non-empty subcardtype replaces the board's own type, so the allowed IDs are looked up
        // for the sub card instead.
        Param subcardParam = inputData.getBussinessParams().getRowParams(0).getParam("subcardtype");
        if (null != subcardParam && null != subcardParam.getValue() && !"".equals(subcardParam.getValue()))
        {
            boardType = Integer.parseInt(subcardParam.getValue());
        }
        TIntArrayList cpMenuList = new TIntArrayList();
        TECPUtil.getCpMenuList(neid, neObj.getNEType(), boardType, cpMenuList);
        // dps状态正常显示板件主备倒换标
        if (boardObj.getDpsStatus() >= 0)
        {
            // This is added before the V8 filter runs, so in V8 single status it is removed again
            // unless its value is in v8filtedEnter.
            cpMenuList.add(BOARDMENU_CONFIGACTIVESTANDEBY);
        }
        TEBoardMenu boardMenu = TEBoardMenuFactory.getInstance().getBoardMenu(neid);
        // With no menu or an empty one, a single item made by the no-argument constructor stands
        // in. Its null id marks it as a separator, so fillterMenu removes it at index 0 and no
        // rows are produced.
        if (null == boardMenu || boardMenu.getMenuItemCount() == 0)
        {
            boardMenu = new TEBoardMenu();
            TEMenuItem menuItem = new TEMenuItem();
            boardMenu.addMenuItem(menuItem);
        }
        // The factory caches one menu per file path and returns that same object each time.
        // Filtering removes items, so it must run on this deep copy, or the cached menu would
        // shrink for every later caller.
        boardMenu = (TEBoardMenu) boardMenu.clone();
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()) &&
                TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts() &&
                !cpMenuList.isEmpty())
        {
            // 过滤V8单用户模式不能进入的菜单
            for (int n = cpMenuList.size() - 1; n >= 0; n--)
            {
                // Walking from the end keeps removals from shifting the unvisited indices. For
                // example, [101, 0x100, 120] becomes [101].
                if (!v8filtedEnter.contains(cpMenuList.get(n)))
                {
                    cpMenuList.remove(n);
                }
            }
        }
        // 把各个功能对应的菜单过滤掉
        fillterMenu(boardMenu, cpMenuList, neid);
        fillterSeparator(boardMenu);
        if (null != boardMenu)
        {
            handleResultData(boardMenu);
        }

        // The zero code is set even when the menu ends up empty.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x00000000));
        return outputData;
    }

    public void handleResultData(TEBoardMenu boardMenu)
    {
        // Rows are emitted depth-first: a sub menu's row comes before the rows of its own items.
        // parent is the id of the menu that holds the entry, and the root menu's id appears as the
        // parent of the top-level rows.
        ArrayList menuItemList = boardMenu.getMenuItemList();
        TEBoardMenu subMenu = null;
        TEMenuItem menuItem = null;
        Object obj = null;
        RowParams rowparams = null;
        int len = menuItemList.size();
        for (int i = 0; i < len; i++)
        {
            rowparams = new RowParams();
            obj = menuItemList.get(i);
            if (obj instanceof TEMenuItem)
            {
                menuItem = (TEMenuItem) obj;
                rowparams.addParam("id", menuItem.getMenuitemId());
                rowparams.addParam("name", menuItem.getMenuItemName());
                rowparams.addParam("funcid", menuItem.getFuncid());
                rowparams.addParam("action", menuItem.getAction());
                rowparams.addParam("parent", boardMenu.getMenuId());
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            else if (obj instanceof TEBoardMenu)
            {
                subMenu = (TEBoardMenu) obj;
                rowparams.addParam("id", subMenu.getMenuId());
                rowparams.addParam("name", subMenu.getMenuName());
                // Sub menu rows carry empty funcid and action, and they do not carry their own
                // items.
                rowparams.addParam("funcid", "");
                rowparams.addParam("action", "");
                rowparams.addParam("parent", boardMenu.getMenuId());
                outputData.getBussinessParams().addRowParams(rowparams);
                // 递归
                handleResultData(subMenu);
            }
        }
    }

    /**
     * Removes items not in the allowed list or not matching the NE connection type, empty sub menus and
     * superfluous separators.
     */
    @SuppressWarnings("unchecked")
    private void fillterMenu(TEBoardMenu allboardmenu, TIntArrayList menuItemList, int neid)
    {
        Object menuObj = null;
        Object upmenuObj = null;
        TEBoardMenu subMenu = null;
        TEMenuItem menuItem = null;
        // Iterating backwards means that removing item i leaves indices 0 to i-1 unchanged. It
        // also means that when a separator is checked, the entry after it has already been
        // filtered.
        for (int i = allboardmenu.getMenuItemCount() - 1; i >= 0; i--)
        {
            menuObj = allboardmenu.getMenuItem(i);
            if (menuObj instanceof TEBoardMenu)
            {
                subMenu = (TEBoardMenu) menuObj;
                // Sub menus are filtered first, so a sub menu whose items were all removed is
                // dropped as well.
                fillterMenu(subMenu, menuItemList, neid);
                if (0 == subMenu.getMenuItemCount())
                {
                    // 把空菜单移除
                    allboardmenu.getMenuItemList().remove(menuObj);
                }
            }
            else if (menuObj instanceof TEMenuItem)
            {
                menuItem = (TEMenuItem) menuObj;
                // 分割线标识,分割线不能放在第一行或者最后
                if (null == menuItem.getMenuitemId() || "".equals(menuItem.getMenuitemId()))
                {
                    // The count used here is the current one, after later entries were removed. In
                    // [A, sep, X] with X not allowed, X goes first and the separator then sits
                    // last and is removed.
                    if (i == 0 || i == allboardmenu.getMenuItemCount() - 1)
                    {
                        // 去掉第一行和最后一行的分割线
                        allboardmenu.getMenuItemList().remove(menuObj);
                    }
                    else
                    {
                        // Of two separators in a row, the earlier one is removed: [A, sep, sep, B]
                        // becomes [A, sep, B].
                        upmenuObj = allboardmenu.getMenuItem(i + 1);
                        // 当前一行是分割线的时候移除
                        if (upmenuObj instanceof TEMenuItem)
                        {
                            if (null == ((TEMenuItem) upmenuObj).getMenuitemId() ||
                                    "".equals(((TEMenuItem) upmenuObj).getMenuitemId()))
                            {
                                allboardmenu.getMenuItemList().remove(menuObj);
                            }
                        }
                    }
                }
                else
                {
                    // A non-separator id is parsed as an integer and must be in the allowed list.
                    if (!menuItemList.contains(Integer.valueOf(menuItem.getMenuitemId())))
                    {
                        allboardmenu.getMenuItemList().remove(menuObj);
                    }
                    else if (!menuItem.getNeConnectType().equals("all"))
                    {
                        // 需要判断连接类型
                        TENE ne = TENEListUtils.getNEObj(neid);
                        // "tl1" maps to 1 and any other value to 0. An item read from XML without
                        // that attribute gets "" from DOM getAttribute, so it counts as 0.
                        int connectType = menuItem.getNeConnectType().equals("tl1") ? 1 : 0;
                        if (ne.getIsTL1OrQX() != connectType)
                        {
                            allboardmenu.getMenuItemList().remove(menuObj);
                        }
                    }
                }
            }
        }
    }

    private void fillterSeparator(TEBoardMenu allboardmenu)
    {
        if (null == allboardmenu)
        {
            return;
        }
    }

    /**
     * Description: <br>
     * 
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */

    @Override
    public boolean isNeedOperationlog()
    {
        // Building this menu writes no operation log.
        return false;
    }

}
