/*
 * Answers a right-click menu request with an XML document of popupmenu entries. doGet checks four
 * request parameters, asks the device service whether the device has a nonzero VS id, and then
 * picks a menu builder by resMainType code. Each builder writes the response header and a card or
 * port element, merges type-specific and shared menu names from PopMenuMgr, and hands the list to
 * bufPub, which adds one entry per name with a URL from the processor cache. For a device with a
 * nonzero VS id, only ports get real menus; every other type gets a fixed reply marked isVSN.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.panel.popmenu.PopMenuMgr;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.Util;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取右键菜单的servlet
 */
public class GetPopMenuServlet extends HttpServlet
{
    private static final long serialVersionUID = 4421445809521017801L;

    /**
     * Read by bufPub: when true, the popupmenus element is closed with no entries, whatever menu
     * names were collected.
     */
    private Boolean isVSn = false;

    private static final Logger logger = LoggerFactory.getLogger(GetPopMenuServlet.class);

    /**
     * 显示接口
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        String resMainType = "";

        String type = "";

        String strPortTypeInfo = ""; // port map FIBER_PORT

        String devID = "";

        /* 前台输入的各种条件参数 */
        try
        {
            // If any check throws IOException the request ends here with nothing written, because
            // the response writer is only obtained after this block.
            resMainType = CheckParameter.checkNum(request.getParameter("resMainType"));
            type = CheckParameter.checkStr(request.getParameter("type"));
            strPortTypeInfo = CheckParameter.checkStr(request.getParameter("isSFP"));
            devID = CheckParameter.checkNum(request.getParameter("devID"));
        }
        catch (IOException e)
        {
            logger.error(e.getMessage());
            return;
        }
        /************** 获取输出流 开始 ******************/
        PrintWriter out = Util.getPrintWriter(request, response);

        /************** 获取输出流 结束 ******************/

        /************** 0.对空参数进行判断 开始 ******************/
        if (Util.getInstance().hasNullParameter(type, resMainType, strPortTypeInfo, devID, out))
        {
            // Only a warning is logged; processing still continues to menu building with whatever
            // values were checked.
            logger.warn("parameters has null values, type=" + type + "resMainType=" + resMainType);
        }

        logger.info("GetPopMenuServlet type=" + type + ", resMainType=" + resMainType + ", devID=" + devID + ", devID="
                + devID);

        /************** 0.对空参数进行判断 结束 ******************/

        /************** 3.根据结构体类型，获取对应的右键菜单内容 开始 ******************/
        String popupMenuData = null;
        // False means a zero VS id or a failed device lookup, so a lookup failure still gets the
        // normal menus.
        if (!getVsnStatus(devID))
        {
            // Codes 3, 4, 5 and 6 select chassis, card, subcard and port menus; any other code
            // leaves popupMenuData null, so nothing is printed but the writer is still closed.
            if ("3".equals(resMainType))
            {
                // 机框Project Defined POPUPMENU
                popupMenuData = this.getChassisPopupMenuData(type);
            }
            else if ("4".equals(resMainType))
            {
                // 单板类型
                popupMenuData = this.getCardPopupMenuData(type);
            }
            else if ("5".equals(resMainType))
            {
                // 子板类型
                popupMenuData = this.getSubCardPopupMenuData(type);
            }
            else if ("6".equals(resMainType))
            {
                // 端口
                popupMenuData = this.getPortPopupMenuData("6", strPortTypeInfo);
            }
            else
            {
                logger.info("can't get the popupmenu info");
            }
            /************** 3.根据结构体类型，获取对应的右键菜单内容 结束 ******************/

            /************** 4.返回右键菜单 开始 ******************/
            if (null != popupMenuData && null != out)
            {
                // The null check on popupMenuData matters only for the unknown-code case, where no
                // builder ran.
                out.print(popupMenuData);
            }
            /************** 4.返回右键菜单 结束 ******************/

            /************** 5.关闭输出流 开始 ******************/
            if (null != out)
            {
                out.close();
            }
            /************** 5.关闭输出流 结束 ******************/
        }
        else
        {
            // In the VS case ports still get their full menu, while chassis, cards, subcards and
            // unknown codes all get the empty isVSN reply.
            if ("6".equals(resMainType))
            {
                popupMenuData = getPortPopupMenuData("6", strPortTypeInfo);
            }
            else
            {
                popupMenuData = this.getVsnBuf();
            }
            if (null != out)
            {
                out.print(popupMenuData);
                out.close();
            }
            return;
        }
    }

    /**
     * POST requests are served exactly like GET.
     */
    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
    {
        doGet(request, response);
    }

    /**
     * 
     * Description: 获取Chassis菜单数据
     * @param chassisType
     * @return
     */
    private String getChassisPopupMenuData(String chassisType)
    {
        // Chassis menus list the type-specific names first and the ALL_CHASSIS names after them; a
        // name in both groups appears twice.
        StringBuffer buf = new StringBuffer();
        buf.append("<response><resultType resType=\"OK\"/>\n<data><card type=\"");
        buf.append(chassisType);
        buf.append("\" /><popupmenus>");

        List<String> chassisMenus = new ArrayList<String>();
        List<String> speciChassisMenus = PopMenuMgr.getInstance().getChassisMenus(chassisType);

        List<String> allChassisMenus = PopMenuMgr.getInstance().getChassisMenus("ALL_CHASSIS");

        if (null != speciChassisMenus)
        {
            chassisMenus.addAll(speciChassisMenus);
        }
        if (null != allChassisMenus)
        {
            chassisMenus.addAll(allChassisMenus);
        }
        return bufPub(buf, chassisMenus);
    }

    /**
     * 
     * Description: 获取Card菜单数据
     * @param cardType
     * @return
     */
    private String getCardPopupMenuData(String cardType)
    {
        // Unlike chassis and subcards, card menus put the shared ALL_CARD names before the
        // type-specific ones.
        StringBuffer buf = new StringBuffer();
        buf.append("<response><resultType resType=\"OK\"/>\n<data><card type=\"");
        buf.append(cardType);
        buf.append("\" /><popupmenus>");

        List<String> cardMenus = new ArrayList<String>();
        List<String> speciCardMenus = PopMenuMgr.getInstance().getCardMenus(cardType);

        List<String> allCardMenus = PopMenuMgr.getInstance().getCardMenus("ALL_CARD");
        if (null != allCardMenus)
        {
            cardMenus.addAll(allCardMenus);
        }

        if (null != speciCardMenus)
        {
            cardMenus.addAll(speciCardMenus);
        }
        return bufPub(buf, cardMenus);

    }

    /**
     * Closes the XML started by the caller. Each name becomes both id and value of an entry; names
     * missing from the processor cache get the url "seprator". For example, names [A, B] with
     * cache {A: x} yield A with url x and B with url seprator. If the list or cache is null, or
     * isVSn is set, only the closing tags are added.
     */
    private String bufPub(StringBuffer buf, List<String> cardMenus)
    {
        Map<String, String> processorMap = PopMenuMgr.getInstance().getProcessorCache();

        if (null != cardMenus && null != processorMap && !isVSn)
        {
            String url = null;
            for (String cardMenu : cardMenus)
            {
                url = processorMap.get(cardMenu);
                if (null == url)
                {
                    url = "seprator";
                }
                this.buildPopumenu(buf, cardMenu, cardMenu, url);
            }
            buf.append("</popupmenus></data></response>");
            return buf.toString();
        }
        else
        {
            buf.append("</popupmenus></data></response>");
            return buf.toString();
        }
    }

    /**
     * Same order as chassis menus: subcard-specific names first, then the ALL_SUBCARD group.
     */
    private String getSubCardPopupMenuData(String subCardType)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("<response><resultType resType=\"OK\"/>\n<data><card type=\"");
        buf.append(subCardType);
        buf.append("\" /><popupmenus>");

        List<String> cardMenus = new ArrayList<String>();
        List<String> speciCardMenus = PopMenuMgr.getInstance().getSubCardMenus(subCardType);
        List<String> allCardMenus = PopMenuMgr.getInstance().getSubCardMenus("ALL_SUBCARD");

        if (null != speciCardMenus)
        {
            cardMenus.addAll(speciCardMenus);
        }
        if (null != allCardMenus)
        {
            cardMenus.addAll(allCardMenus);
        }
        return bufPub(buf, cardMenus);
    }

    /**
     * 
     * Description: 获取端口菜单数据
     * @param portType
     *            端口类型，默认6
     * @param strPortTypeInfo
     *            端口媒质类型
     * @return 端口菜单数据的xml形式
     */
    private String getPortPopupMenuData(String portType, String strPortTypeInfo)
    {
        // Writes a port element rather than a card element; the only caller passes type "6".
        StringBuffer buf = new StringBuffer();
        buf.append("<response><resultType resType=\"OK\"/>\n<data><port type=\"");
        buf.append(portType);
        buf.append("\" /><popupmenus>");

        List<String> portMenus = new ArrayList<String>();

        // strPortTypeInfo must be non-null here, since isSFP calls equals on it.
        boolean isFiberPort = isSFP(strPortTypeInfo);

        List<String> allPortMenus = PopMenuMgr.getInstance().getPortMenu("ALL_PORT");
        if (null != allPortMenus)
        {
            portMenus.addAll(allPortMenus);
        }

        List<String> perfPortMenus = PopMenuMgr.getInstance().getPortMenu("PERF_PORT");
        if (null != perfPortMenus)
        {
            portMenus.addAll(perfPortMenus);
        }
        // For non-fiber ports every occurrence of each FIBER_PORT name is removed from the
        // ALL_PORT and PERF_PORT entries. This runs before the type-specific names are added, so
        // those are kept even if they also appear under FIBER_PORT.
        if (!isFiberPort)
        {
            List<String> fiberPortMenus = PopMenuMgr.getInstance().getPortMenu("FIBER_PORT");
            if (null != fiberPortMenus)
            {
                portMenus.removeAll(fiberPortMenus);
            }
        }

        List<String> speciPortMenus = PopMenuMgr.getInstance().getPortMenu(portType);
        if (null != speciPortMenus)
        {
            portMenus.addAll(speciPortMenus);
        }

        List<String> seprator = PopMenuMgr.getInstance().getPortMenu("SEPRATOR");
        // A non-empty port menu ends with the first name of the SEPRATOR group, which bufPub then
        // maps to its cached URL or to "seprator".
        if(portMenus.size() > 0)
        {
            portMenus.add(seprator.get(0));
        }
        return bufPub(buf, portMenus);
    }

    /**
     * 
     * Description: 构建单个右键菜单项
     * @param buf
     *            右键菜单队列
     * @param id
     *            右键菜单序号
     * @param value
     *            右键菜单项名称
     * @param url
     *            右键菜单命令
     */
    private void buildPopumenu(StringBuffer buf, String id, String value, String url)
    {
        // A null buffer makes this a no-op rather than a failure.
        if (null == buf)
        {
            return;
        }
        // id and value receive the same menu name from bufPub and are appended as given.
        buf.append("<popupmenu id=\"");
        buf.append(id);
        buf.append("\" ");
        buf.append("value=\"");
        buf.append(value);
        buf.append("\" ");
        buf.append("url=\"");
        buf.append(url);
        buf.append("\"/>");
    }

    /**
     * 
     * Description: 判断端口类型
     * @param ethPortMediumType
     *            端口媒质类型
     * @return 是否为FIBER_PORT
     */
    private boolean isSFP(String ethPortMediumType)
    {
        // The contains check already covers both exact matches, so any value containing "fiber"
        // counts as a fiber port, e.g. "fiber1000" gives true and "copper" gives false.
        return (ethPortMediumType.equals("fiber100") || ethPortMediumType.equals("fiber10") || ethPortMediumType
                .contains("fiber"));
    }

    /**
     * 
     * Description: get vsnstatus from vmf
     * @param devID
     *            devID
     * @return boolean
     */

    private boolean getVsnStatus(String devID)
    {
        try
        {
            // Any failure, whether from the service lookup or from parseInt on a non-numeric
            // devID, is caught below and treated as a device without a VS id.
            IDeviceService deviceService = PanelActivator.getService(IDeviceService.class);
            DevSysInfo devSysInfo = deviceService.getDevSysInfo(Integer.parseInt(devID));
            logger.info("GetPopMenuServlet devIP = " + devSysInfo.getDevIP());
            // A zero VS id means an ordinary device; any other value, negative included, marks it
            // as VS.
            if (0 == devSysInfo.getVsId())
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (Exception ex)
        {
            logger.error("get DevSysInfo failed", ex);
            return false;
        }

    }

    /**
     * 
     * Description: 获取vsnbuf
     * @return String
     */
    private String getVsnBuf()
    {
        StringBuffer buf = new StringBuffer();
        // The isVSN result type, instead of OK, lets the client tell this reply apart; the card
        // type is fixed at 0 and the menu list is empty.
        buf.append("<response><resultType resType=\"isVSN\"/>\n<data><card type=\"");
        buf.append(0);
        buf.append("\" /><popupmenus>");
        buf.append("</popupmenus></data></response>");
        return buf.toString();
    }

}
