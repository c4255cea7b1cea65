/*
 * Builds the path resource list for one NE. Each MSOTN board with at least one port path becomes
 * one output row holding the NE name, shelf name, slot, board name, one numbered TEboard entry per
 * path, and a closing ParamLength count. Port-to-path data comes from getPortPathMapping, which
 * subclasses can override. The shelf name falls back to getAsonShowSlotFromSlot when the board
 * utility returns an empty name. The NE, its board list and the port names are all read from the
 * TEConfigurationDataMgr singleton; inputData and memeryData are not read.
 */
package com.huawei.nglct.nemgr.ngwdm.odukmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEQueryPathResBean extends TENEExplorerBean
{

    /**
     * Equals 65536, the same divisor getAsonShowSlotFromSlot uses to get the subrack number from a
     * slot ID.
     */
    public static final int BOARD_OFFSET=(1<<16);
    private static final String  BASE_PATH="necommon"+File.separator+"res"+File.separator;

    /**
     * Fixed once at class load from the language set at that moment, so a later language change is
     * not picked up by this class.
     */
    private static final String PAKAGE_PATH = BASE_PATH+"subrackres_"+ TESysManagerBean
            .getInstance().getlanguage()+".ini";
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        // A new result is built on each call and stored in the inherited outputData field; rows
        // are added to bus only as boards qualify.
        outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);

        Param param = null ;
        RowParams rowParams = null;

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        String nename = mgr.getNE(neid).getNEName();

        Vector boardList = mgr.getNE(neid).getBoardList();

        // A missing or empty board list gives an output with no rows.
        if((null != boardList) && (0!=boardList.size()))
        {
            int m = boardList.size(); 
            for(int i=0;i<m;i++)
            {
                TEBoard board = (TEBoard)boardList.get(i);
                int boardType = board.getBoardType();
                TELogFactory.getNormalLogger().info("for>>>>"+i);
                if(TEVirtualPortUtil.isMSOTNBoard(boardType))//是MSOTN单板
                {
                    //获取单板类型和槽位号
                    int countNum = 0;
                    int slotId = board.getSlotID();
                    String boardTypeName = board.getBoardTypeName();
                    String shelfname = TEBoardUtil.getSubrackNameFromSlot(neid,slotId);
                    if(TEStringUtils.isEmpty(shelfname))
                    {
                        shelfname = getAsonShowSlotFromSlot(neid, slotId);
                    }

                    // Keys are physical port numbers and values are their path numbers; domain 4
                    // is passed unchanged to the mapping utility.
                    Map<Integer,List<Integer>> pathsMap = getPortPathMapping(boardType, 4);

                    rowParams=new RowParams();      // 每个网元配置参数行

                    param=new Param();
                    param.setName("nename");
                    param.setValue(nename);
                    rowParams.addParam(param);

                    param=new Param();
                    param.setName("shelfname");
                    param.setValue(shelfname);
                    rowParams.addParam(param);

                    param=new Param();
                    param.setName("slotid");
                    param.setValue(String.valueOf(slotId));
                    rowParams.addParam(param);

                    param=new Param();
                    param.setName("boardname");
                    param.setValue(boardTypeName);
                    rowParams.addParam(param);

                    // Each path becomes a parameter named TEboard0, TEboard1, and so on, numbered
                    // across all ports of the board, with value phyPort-portname-path. For
                    // example, port 2 named P2 with paths 1 and 3 gives 2-P2-1 and 2-P2-3.
                    Iterator<Integer> phyPorts = pathsMap.keySet().iterator();
                    while (phyPorts.hasNext())
                    {
                        int phyPort = phyPorts.next();
                        List<Integer> phyPaths = pathsMap.get(phyPort);
                        String portname = mgr.getPortName(neid, slotId, phyPort);
                        int len = phyPaths.size();
                        for (int k = 0; k < len; k++ )
                        {
                            param=new Param();
                            param.setName("TEboard"+countNum);
                            param.setValue(phyPort + "-" + portname + "-" + phyPaths.get(k));
                            rowParams.addParam(param);
                            countNum++;
                        }
                    }

                    // The four fixed parameters are always present, so a count above 4 means at
                    // least one path was added, and boards without paths add no row. ParamLength
                    // holds the number of path entries; for example, 7 parameters give 3.
                    if(rowParams.getParamCount()>4)
                    {
                        param=new Param();
                        param.setName("ParamLength");
                        param.setValue(String.valueOf(rowParams.getParamCount()-4));
                        rowParams.addParam(param);
                        countNum = 0;
                        bus.addRowParams(rowParams);
                    }
                }
            }
        }
        return outputData;
    }

    /**
     * Protected hook so a subclass can supply another port-to-path mapping; the default delegates
     * to TEVirtualPortUtil.
     */
    protected Map<Integer, List<Integer>> getPortPathMapping(int bdType, int domain)
    {
        return TEVirtualPortUtil.getMappingPortsAndNMPathsByDoamin(bdType, domain);
    }

    /**
     * Shelf label for a slot. A positive slot ID gives the resource text "shelf" followed by
     * slotID/65536; for example, 131075 gives that text plus 2. A zero or negative ID is returned
     * as its own decimal string.
     */
    public static String getAsonShowSlotFromSlot (int neID, int slotID)
    {
        String showslot = slotID+"";
        if(slotID > 0 )
        {
            int subrackid = slotID/65536;
            showslot= TEGetFilePath.getResource(neID,PAKAGE_PATH).getString("shelf")+subrackid;

        }
        return showslot;
    }
}
