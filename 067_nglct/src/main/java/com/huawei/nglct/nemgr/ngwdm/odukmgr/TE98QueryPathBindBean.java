/*
 * Prepares the rows of a successful path binding query for display. Each row with a boardid has
 * that parameter renamed to slotid and gets NE, subrack, board and port names appended from the
 * configuration data. Each row with a pathid has its path converted from NE numbering to
 * management numbering for the board type and gets a bandwidth computed from the path and its
 * timeslot count. getAsonShowSlotFromSlot supplies a subrack label from a language-specific
 * resource file when the subrack name lookup returns nothing.
 */
package com.huawei.nglct.nemgr.ngwdm.odukmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 路径绑定关系查询接口
 */
public class TE98QueryPathBindBean extends TENEExplorerBean {
    
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;
    
    /**
     * Built once when the class loads, so it uses the language set at that moment, in the form
     * necommon/res/subrackres_<language>.ini.
     */
    private static final String PAKAGE_PATH = BASE_PATH + "subrackres_" + TESysManagerBean.getInstance().getlanguage()
        + ".ini";
    
    /**
     * 逻辑端口汇聚类型
     */
    private static final int VPORTTYPE_ETH = 3;
    
    /**
     * board offset value
     */
    public static final int BOARD_OFFSET = 65536;
    
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationlist, subfunc, filterErrorCodeList);
        
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            return;
        }
        
        // 获取子架名称时，单板的配电状态未知，因此需要获取通用资源文件实现
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Param par = null;
        // Declared outside the loop, so a row that has a pathid but no boardid converts its path
        // with the board type of the last row that had one, or with -1 if no such row came
        // earlier.
        int bdType = -1;
        String nename = mgr.getNE(neid).getNEName();
        String shelfname = "";
        String boardname = "";
        String portname = "";
        String slotid = "";
        String port = "";
        String path = "";
        
        RowParams[] rowparam = outputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rowparam.length; i++) {
            Param bparam = rowparam[i].getParam("boardid");
            Param pparam = rowparam[i].getParam("pathid");
            if (bparam != null) {
                slotid = bparam.getValue();
                boardname = mgr.getBoardName(neid, Integer.parseInt(slotid));
                bdType =   mgr.getBoardType(neid, Integer.valueOf(slotid)) ;
                shelfname = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid));
                if (TEStringUtils.isEmpty(shelfname)) {
                    // Falls back to the resource-file label built from the slot id.
                    shelfname = getAsonShowSlotFromSlot(neid, Integer.valueOf(slotid));
                }
                
                // A row with a boardid is expected to carry a portid as well.
                port = rowparam[i].getParam("portid").getValue();
                portname = mgr.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(port));
                // Only the name changes; the value is written back unchanged.
                bparam.setName("slotid");
                bparam.setValue(slotid);

                par = new Param();
                par.setName("nename");
                par.setValue(nename);
                rowparam[i].addParam(par);

                par = new Param();
                par.setName("shelfname");
                par.setValue(shelfname);
                rowparam[i].addParam(par);

                par = new Param();
                par.setName("boardname");
                par.setValue(boardname);
                rowparam[i].addParam(par);

                par = new Param();
                par.setName("portname");
                par.setValue(portname);
                rowparam[i].addParam(par);
            }
            if (pparam != null) {
                path  = pparam.getValue();
                // The converted management path replaces the NE path and is also the value used
                // for the bandwidth below.
                path = String.valueOf(TEVirtualPortUtil.convertNEPathToNMPath(bdType, Integer.valueOf(path))) ;

                pparam.setValue(path);
                String slottime = rowparam[i].getParam("W32NE_ATTR_ODUK_TIMESLOT_NUMBER").getValue();
                String bandWidth = TEVirtualPortUtil.getCapacity(VPORTTYPE_ETH,
                    Integer.parseInt(path),
                    Integer.parseInt(slottime));
                par = new Param();
                par.setName("bandWidth");
                par.setValue(bandWidth);
                rowparam[i].addParam(par);
            }
        }
        
    }
    
    /**
     * 通过槽位号获取上报的子架号
     * @param neID
     * @param slotID
     * @return
     */
    public static String getAsonShowSlotFromSlot(int neID, int slotID) {
        // For slot ids of zero or below, the id itself is returned as text. Otherwise, for
        // example, slot 131077 gives subrack 131077 / 65536 = 2, and the result is the resource's
        // shelf string followed by 2.
        String showslot = slotID + "";
        if (slotID > 0) {
            int subrackid = slotID / BOARD_OFFSET;
            showslot = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("shelf") + subrackid;
        }
        return showslot;
    }
}
