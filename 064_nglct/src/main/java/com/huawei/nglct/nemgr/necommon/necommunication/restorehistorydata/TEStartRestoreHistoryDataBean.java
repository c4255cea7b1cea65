/*
 * Builds the event detail text for starting a history-data restore and sets the command timeout.
 * getDetailStr reads slotid, file and sendtoboard from a row and resolves the board name through
 * the configuration data. It takes its labels from a language-specific resource file, loaded into
 * resourceUtil on each call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.restorehistorydata;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 网元历史数据恢复 事件详细描述
 * 
 */
public class TEStartRestoreHistoryDataBean extends TENEExplorerBean
{

    /**
     * 语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 需要加载的静态资源目录
     */
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    /**
     * 详细描述字符串内容来源
     */
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "restorehistorydata"
            + File.separator + "restorehistorydatares_" + LANGUAGE + ".ini";

    /**
     * 资源文件字符串操作工具类
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * 生成事件详细描述：板卡、备份文件，以及sendtoboard为0时的发送到板卡标识
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String des_rtn = "";
        // 获取板卡ID
        int slotID = Integer.parseInt(rowparams.getParam("slotid").getValue());
        String boradName = getBoardName(neid, slotID);
        // 摘要信息：板卡号，板卡名称
        des_rtn = resourceUtil.getString("EVENT_BOARD") + ":" + slotID + "-" + boradName + " , ";

        // 详细描述：备份文件, 标志位为0时需要增加发送到板卡的标识
        des_rtn += resourceUtil.getString("EVENT_FILE") + ":" + rowparams.getParam("file").getValue();
        if ("0".equals(rowparams.getParam("sendtoboard").getValue()))
        {
            des_rtn += " , " + resourceUtil.getString("SendToBoard");
        }
        return des_rtn;
    }

    /**
     * 获取超时时间
     * 
     * @return 超时时间 默认180
     */
    @Override
    public int getTimeOut()
    {
        int timeOut = 0;
        // A subfunc timeout of -1 means none is configured; in that case, or when subfunc is null,
        // 180 is used.
        if (null != subfunc && -1 != subfunc.getTimeOut())
        {
            // 已配置超时时间时优先使用
            timeOut = subfunc.getTimeOut();
        }
        else
        {
            // 默认超时时间
            timeOut = 180;
        }
        return timeOut;
    }

    /**
     * 根据neid和slotid获取板卡名称
     * 
     * @param neid
     *            neid
     * @param slotid
     *            slotid
     * @return 板卡名字
     */
    private String getBoardName(int neid, int slotid)
    {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // An unknown slot yields an empty board name, so the text reads "3-" with nothing after
        // the dash.
        if (board == null)
        {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;
    }

}
