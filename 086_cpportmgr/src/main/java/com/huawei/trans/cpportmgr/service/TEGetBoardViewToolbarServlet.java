/*
 * Serves board-view toolbar menu items as a JSON array, sent as the "data" parameter of a
 * marshalled Datainterface reply. GET requests go through the same code as POST. Whether the
 * boardType and menuId parameters are present decides which of four TEBoardViewToolbarParser
 * lookups runs. Each returned item becomes an object with id, name, isEnabled and url. isEnabled
 * comes from the caller's accessLevel matched against the item's access list.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.trans.cpportmgr.util.TEBoardViewToolbarParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetBoardViewToolbarServlet extends HttpServlet
{
    
    private static final Logger logger =
        LoggerFactory.getLogger(TEGetBoardViewToolbarServlet.class);
    
    private static final long serialVersionUID = 8113887370428771419L;
    
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse rsp)
        throws ServletException, IOException
    {
        doPost(req, rsp);
    }
    
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse rsp)
        throws ServletException, IOException
    {
        String strBdType = req.getParameter("boardType");
        String strMenuId = req.getParameter("menuId");
        String strAccessLevel = req.getParameter("accessLevel");
        
        // accessLevel defaults to 2 when the parameter is absent or is not an integer; a parse
        // failure is only logged.
        int accessLevel = 2;
        
        if (null != strAccessLevel)
        {
            try
            {
                accessLevel = Integer.parseInt(strAccessLevel);
            }
            catch (NumberFormatException e)
            {
                logger.error("TEGetBoardViewToolbarServlet->Invalid access level:"
                    + strAccessLevel);
            }
        }
        List<TEBoardViewToolbarParser.Menu> menuItems =
            new ArrayList<TEBoardViewToolbarParser.Menu>();
        TEBoardViewToolbarParser.Menu menuItem = null;
        
        // Neither parameter gives the common list, only boardType gives that board's list, only
        // menuId gives one common item, and both give one board item. Non-numeric ids, or a menuId
        // outside -128..127, throw NumberFormatException out of doPost.
        if (null == strBdType && null == strMenuId)
        {
            menuItems =
                TEBoardViewToolbarParser.getInstance().getCommonItemList();
        }
        else if (null == strMenuId)
        {
            menuItems =
                TEBoardViewToolbarParser.getInstance().getBoardMenuList(Integer.parseInt(strBdType));
        }
        else if (null == strBdType)
        {
            menuItem =
                TEBoardViewToolbarParser.getInstance().getCommonItem(Byte.parseByte(strMenuId));
            // A single lookup still goes into a list, so the JSON loop below handles every case
            // the same way.
            menuItems.add(menuItem);
        }
        else
        {
            int bdType = Integer.parseInt(strBdType);
            byte menuId = Byte.parseByte(strMenuId);
            
            menuItem =
                TEBoardViewToolbarParser.getInstance().getBoardMenu(bdType,
                    menuId);
            menuItems.add(menuItem);
        }
        // Builds each item as {"id":N,"name":"...","isEnabled":true|false,"url":"..."} followed by
        // a comma.
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        
        for (TEBoardViewToolbarParser.Menu item : menuItems)
        {
            sb.append('{');
            sb.append('"').append("id").append('"').append(':').append(item.getId());
            sb.append(',')
                .append('"')
                .append("name")
                .append('"')
                .append(':')
                .append('"')
                .append(item.getName())
                .append('"');
            sb.append(',')
                .append('"')
                .append("isEnabled")
                .append('"')
                .append(':')
                .append(isMenuItemEnabled(accessLevel, item.getAccessList()));
            sb.append(',')
                .append('"')
                .append("url")
                .append('"')
                .append(':')
                .append('"')
                .append(item.getUrl())
                .append('"');
            sb.append('}');
            sb.append(',');
        }
        // The trailing comma is removed only when something was written, so no items give "[]" and
        // two items give "[{...},{...}]".
        if (menuItems.size() > 0)
        {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(']');
        
        Datainterface outData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outData.setBussinessParams(bussiness);
        
        RowParams rowParams = new RowParams();
        // The whole JSON array travels as one string param named "data" in a single row.
        Param param = new Param("data", sb.toString());
        rowParams.addParam(param);
        bussiness.addRowParams(rowParams);
        
        rsp.setContentType("text/xml;charset=UTF-8");
        PrintWriter print = rsp.getWriter();
        CharArrayWriter out = new CharArrayWriter();
        
        print = rsp.getWriter();
        try
        {
            // Marshalling goes to an in-memory buffer first; if it throws, the error is logged and
            // nothing is printed.
            outData.marshal(out);
            print.println(out.toCharArray());
        }
        catch (Exception e)
        {
            logger.error("Fail to get board toolbar", e);
        }
        finally
        {
            if (null != out)
            {
                out.close();
            }
            if (null != print)
            {
                // Closing the print writer also closes the response writer.
                print.close();
            }
        }
    }
    
    /**
     * True only for a non-empty list that contains 0 or the exact level. For example, [0] enables
     * an item for any level, [1,3] with level 2 gives false, and a null or empty list gives false.
     */
    private boolean isMenuItemEnabled(int accessType, List<Integer> accessList)
    {
        if (null != accessList && !accessList.isEmpty()
            && (accessList.contains(0) || accessList.contains(accessType)))
        {
            return true;
        }
        return false;
    }
}
