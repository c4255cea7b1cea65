/*
 * Builds the readable text that goes into the operation log when a radio interface 1+1 protection
 * group is created. writeLog first loads the language-specific string resource for the NE.
 * getOperaStr then reads the first row of the bean's input business parameters and resolves each
 * slot to a board type name through the configuration data manager. The text is handed to
 * TEOperationLogUtility before the log is written. getFilterErrorCodeList supplies one error code
 * to be filtered.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建无线射频接口1+1保护日志
 *
 */
public class TECreatRadio1p1 extends TENEExplorerBean {

    /* 语言 */
    private final static String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 语言资源路径 */
    private final static String BASE_PATH = "rtn" + File.separator + "res";

    /** String文件路径 */
    private final static String STRING_SOURCE = BASE_PATH + File.separator + "if1plus1" + File.separator + "if1plus1res" + "_" + LANGUAGE + ".ini";

    /* 获取国际化资源文件 */
    private TEResourceUtil resourceUtil = null;

    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#writeLog()
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // resourceUtil must be loaded here before getOperaStr runs, because every label lookup in
        // that method goes through it. STRING_SOURCE joins the res folder with the language, which
        // is read once when the class loads.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // The operation text is set on the utility first, so it is already in place when writeLog
        // is called on the next line.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 获取操作字符串
     * @return 操作字符串
     */
    private String getOperaStr() {
        String des = "";
        // Only row 0 is read. Only switchEnable, almMoniStatus and almSrvAlmThr are checked for
        // null; the other params are used directly. Integer.parseInt throws NumberFormatException
        // on any non-numeric value.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("groupId");
        int groupid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("workingSlotId");
        int workingSlotId = Integer.parseInt(para.getValue());

        para = rowpara.getParam("protectionSlotId");
        int protectionSlotId = Integer.parseInt(para.getValue());

        para = rowpara.getParam("wMode");
        int wMode = Integer.parseInt(para.getValue());

        para = rowpara.getParam("rMode");
        int rMode = Integer.parseInt(para.getValue());

        para = rowpara.getParam("wtrTime");
        int wtrTime = Integer.parseInt(para.getValue());
        
        // switchEnable is optional and defaults to 0, so when the row lacks it the text comes from
        // the key switchEnable0.
        int switchEnable = 0;
        para = rowpara.getParam("switchEnable");
        if(para != null){
            switchEnable = Integer.parseInt(para.getValue());
        }

        // Mode values become text by appending them to a key, so wMode 1 looks up wMode1 and rMode
        // 0 looks up rMode0. Each slot is shown as slot-boardName-port, for example 3-<type name
        // of slot 3's board>-1. wtrTime is printed as a raw number followed by (S), and the text
        // ends with a comma.
        des += resourceUtil.getString("protectid") + ":" + groupid
                + "," 
                + resourceUtil.getString("mainboard") + ":" 
                + workingSlotId + "-" + getBoardName(workingSlotId) + "-"
                + rowpara.getParam("workingport").getValue() 
                + "," + resourceUtil.getString("secendboard")
                + ":" + protectionSlotId + "-" + getBoardName(protectionSlotId) + "-"
                + rowpara.getParam("protectionport").getValue()
                + ","
                + resourceUtil.getString("wMode") + ":"
                + resourceUtil.getString("wMode" + wMode) 
                + ","
                + resourceUtil.getString("rMode") + ":"
                + resourceUtil.getString("rMode" + rMode) 
                + ","
                + resourceUtil.getString("wtrTime") + ":"
                + wtrTime + "(S)"
                + ","
                + resourceUtil.getString("switchEnable") + ":"
                + resourceUtil.getString("switchEnable" + switchEnable) 
                + ",";
        
        // The two alarm params are added only when present. almMoniStatus is shown through its key
        // suffix, and almSrvAlmThr is shown as the raw number.
        para = rowpara.getParam("almMoniStatus");
        if(para != null){
            int almstus = Integer.parseInt(para.getValue());
            des = des + "," + resourceUtil.getString("almMoniStatus") + ":" + resourceUtil.getString("almMoniStatus" + almstus);
        }
        
        para = rowpara.getParam("almSrvAlmThr");
        if(para != null){
            int almthr = Integer.parseInt(para.getValue());
            des = des + "," + resourceUtil.getString("almSrvAlmThr") + ":" + almthr;
        }

        return des;
    }
    
    /**
     * 获取需过滤的错误码列表
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        // Each call returns a new list holding this single code.
        list.add(new Integer(41674));
        return list;
    }
    
    /**
     * 根据槽位号获取单板名称
     * @param slotid 槽位号
     * @return 单板名称
     */
    private String getBoardName(int slotid){
        // Uses the bean's neid field, not a parameter. An unknown slot gives an empty name rather
        // than null; otherwise the board's type code is mapped to its type name for that NE.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if(board == null){
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;
    }
}
