package com.huawei.nglct.teneexplorer;

import javax.servlet.http.HttpServletRequest;

/**
 * 隧道打通树请求参数
 */
public class TEFuncTreeParams
{
    private static final String NEID_PARAM = "neid";

    private static final String SLOT_ID = "slotid";

    private static final String LINK_SLOT_ID = "linkslotid";

    /** 特殊处理,用户拓扑图点击的单板如果是带外管理板子,会透传一个桥接单板的类型,而不是带外管理板的类型这边需要特殊处理 */
    private static final String BOARD_TYPE = "boardType";
    
    /** 网元类型 是否是预配置网元, 预配置网元反向电路自动下发的时候不再下发新的反向电路*/
    private static final String IS_PreConfigedNE = "PreConfigedNE";
    /**
     * 特性接口树函数组参数 自服务产品的特性接口和保护接口树左侧接口展示的接口都是根据funids作为过滤条件 <br>
     */
    private static final String FUNIDS_ITEM_TAG = "funids";

    /**
     * 特性接口树 跳段管理 PTN专用
     */
    private static final String LINK_MGR_TAG = "hopmgr";

    /**
     * 可选端口下发隧道时的宿端网元ID
     */
    private static final String SNK_NE_ID = "snkneid";

    /**
     * 可选端口下发隧道时的源端链路槽位ID
     */
    private static final String SNK_LINK_SLOT_ID = "srclinkslotid";

    /**
     * 获取带宽监控树的资源类型 Id
     */
    private static final String RES_ID = "resID";

    /**
     * 获取带宽监控树的客户端id
     */
    private static final String CLIENTID_ID = "clientid";

    private int neid;

    private String slotid = "";

    private String portid = "";

    private String snkNeid = "";

    private String boardType = "";

    private String linkslotid = "";

    private String srcLinkSlotid = "";

    private String snkLinkPortid = "";

    private boolean isPrefigNe = false;

    private String funids = "";

    private boolean isHopMgr = false;
    
    private String resid = "";

    /**
     * The default here is the parameter name "clientid" itself, but the constructor always
     * replaces it with the request value or null.
     */
    private String sessionId = CLIENTID_ID;

    public TEFuncTreeParams(HttpServletRequest request)
    {
        // neid is required and numeric; if it is missing or not a number, the constructor throws
        // NumberFormatException.
        neid = Integer.parseInt(request.getParameter(NEID_PARAM));
        snkNeid = request.getParameter(SNK_NE_ID);
        slotid = request.getParameter(SLOT_ID);
        boardType = request.getParameter(BOARD_TYPE);
        linkslotid = request.getParameter(LINK_SLOT_ID);
        funids = request.getParameter(FUNIDS_ITEM_TAG);
        // Boolean.parseBoolean gives true only for "true" in any case; absent or other values
        // yield false.
        isPrefigNe = Boolean.parseBoolean(request.getParameter(IS_PreConfigedNE));
        isHopMgr = Boolean.parseBoolean(request.getParameter(LINK_MGR_TAG));
        // This is read from the "srclinkslotid" parameter even though the constant is named for
        // the sink side.
        srcLinkSlotid = request.getParameter(SNK_LINK_SLOT_ID);
        resid = request.getParameter(RES_ID);
        sessionId = request.getParameter(CLIENTID_ID);
        // The two port IDs come from "srcPortID" and "snkPortID", which have no constants, and
        // portid has no setter.
        this.portid = request.getParameter("srcPortID");
        this.snkLinkPortid = request.getParameter("snkPortID");
    }

    /**
     * @return the isPrefigNe
     */
    public boolean isPrefigNe()
    {
        return isPrefigNe;
    }

    /**
     * @param isPrefigNe the isPrefigNe to set
     */
    public void setPrefigNe(boolean isPrefigNe)
    {
        this.isPrefigNe = isPrefigNe;
    }

    /**
     * @return the isHopMgr
     */
    public boolean isHopMgr()
    {
        return isHopMgr;
    }

    /**
     * @param isHopMgr the isHopMgr to set
     */
    public void setHopMgr(boolean isHopMgr)
    {
        this.isHopMgr = isHopMgr;
    }

    /**
     * @return the neid
     */
    public int getNeid()
    {
        return neid;
    }

    /**
     * @param neid the neid to set
     */
    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    /**
     * @return the slotid
     */
    public String getSlotid()
    {
        return slotid;
    }

    /**
     * @param slotid the slotid to set
     */
    public void setSlotid(String slotid)
    {
        this.slotid = slotid;
    }

    /**
     * @return 获得port端口号
     */
    public String getPortid()
    {
        return portid;
    }
    
    public String getSnkNeid()
    {
        return snkNeid;
    }

    public void setSnkNeid(String snkNeid)
    {
        this.snkNeid = snkNeid;
    }

    public String getBoardType()
    {
        return boardType;
    }

    public void setBoardType(String boardType)
    {
        this.boardType = boardType;
    }

    /**
     * @return the linkslotid
     */
    public String getLinkslotid()
    {
        return linkslotid;
    }

    /**
     * @param linkslotid the linkslotid to set
     */
    public void setLinkslotid(String linkslotid)
    {
        this.linkslotid = linkslotid;
    }
    
    /**
     * @return the srcLinkSlotid
     */
    public String getSrcLinkSlotid()
    {
        return srcLinkSlotid;
    }

    /**
     * @param srcLinkSlotid the srcLinkSlotid to set
     */
    public void setSrcLinkSlotid(String srcLinkSlotid)
    {
        this.srcLinkSlotid = srcLinkSlotid;
    }

    /**
     * @return the snkLinkPortid
     */
    public String getSnkLinkPortid()
    {
        return snkLinkPortid;
    }

    /**
     * @param snkLinkPortid the snkLinkPortid to set
     */
    public void setSnkLinkPortid(String snkLinkPortid)
    {
        this.snkLinkPortid = snkLinkPortid;
    }

    /**
     * @return the funids
     */
    public String getFunids()
    {
        return funids;
    }

    /**
     * @param funids the funids to set
     */
    public void setFunids(String funids)
    {
        this.funids = funids;
    }

    /**
     * @return the resid
     */
    public String getResid()
    {
        return resid;
    }

    /**
     * @param resid the resid to set
     */
    public void setResid(String resid)
    {
        this.resid = resid;
    }

    /**
     * @return the sessionId
     */
    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * @param sessionId the sessionId to set
     */
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

}
