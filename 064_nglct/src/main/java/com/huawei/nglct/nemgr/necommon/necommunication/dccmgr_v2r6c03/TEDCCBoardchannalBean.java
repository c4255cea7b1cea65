/*
 * Lists, for one NE, each board port that can take a DCC rate setting, as rows for the query
 * screen. performBussinessProcess first collects physical boards that qualify through the
 * board-port map, a special attribute, or being an SDH line board that is not excluded. It then
 * drops any board with no logical board of the same slot and type. For each kept board it takes
 * ports from TEDCCSupportPortMgr, falls back to the logical port list, and emits one row per port
 * with slot, names and PDH mode. Operation logging is turned off.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_v2r6c03;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryIFMode;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCSupportPortMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 查询DCC速率单板及通道
 */
public class TEDCCBoardchannalBean extends TENEExplorerBean
{
    /**
     * Filled with the qualifying boards and then filtered in place within performBussinessProcess.
     */
    private ArrayList<TEDCCBoardData> suppBoardList = new ArrayList<TEDCCBoardData>();
    
    /**
     * Board types whose displayed port names are cut at the first "(".
     */
    public static List<Integer> NOTDISPLAY_PORTNAMEBD = new ArrayList<Integer>();
    
    static
    {
        NOTDISPLAY_PORTNAMEBD.add(3883);
        NOTDISPLAY_PORTNAMEBD.add(3884);
        NOTDISPLAY_PORTNAMEBD.add(4786);
        NOTDISPLAY_PORTNAMEBD.add(4787);
    }
    
    /**
     * 查询支持DCC速率的单板及端口
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能
     * @param inputData
     *            输入参数
     * @param memeryData
     *            session内存数据
     * @param user
     *            用户名
     * @param ipAddress
     *            ip地址
     * @return Datainterface 子功能返回数据
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData,
                                                 final String user, final String ipAddress)
    {
        this.neid = neid;
        int len;
        int len1;
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neObj.getNEType());
        boolean isSDH = TEConfigUtil.isSDHNE(devType);
        //逻辑子架:包含逻辑、物理单板
        Vector<TEBoard> logBoardList = neObj.getBoardList();
        //物理子架:包含物理单板
        Vector<TEBoard> phyBoardList = neObj.getPhyBoardList();
        
        TEDCCSupportPortMgr dccPortMgr = TEDCCSupportPortMgr.getInstance(neid);
        Map<String, String> boardPortMap = dccPortMgr.getBoardPortMap(neid);
        
        //读取所有物理单板
        len = phyBoardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard)phyBoardList.get(i);
            int type = board.getBoardType();
            int boardslot = board.getSlotID();
            //是否为SDH接口盘
            boolean flag = TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, board.getSlotID());
            //获取支持的单板列表
            if ((null != boardPortMap && boardPortMap.containsKey(String.valueOf(type)))
                || TESpecialAttrMgr.getInstance().isCPSupport(neid, boardslot, "TE_FUNC_COMMU_DCCEXCTRL",
                    "DCC_ATTR_RATE_SUPPORT_PORT")
                || (flag && !TEDCCSupportPortMgr.NOTSUPDCC_SDHLINEBD.contains(type) && !TESpecialAttrMgr.getInstance().isCPSupport(neid,
                    boardslot, "TE_FUNC_COMMU_DCCEXCTRL", "DCC_ATTR_RATE_NOTSUPPORT_SDHLINEBD")))
            {
                //获取业务支持的盘，部件类型，插入时隙
                suppBoardList.add(new TEDCCBoardData(String.valueOf(boardslot), type));
            }
        }
        
        int countLog = logBoardList.size();
        len1 = suppBoardList.size();
        //比较逻辑板和物理板，判断逻辑个数
        for (int i = len1 - 1; i >= 0; i--)
        {
            TEDCCBoardData dccbd = suppBoardList.get(i);
            for (int j = 0; j < countLog; j++)
            {
                int boardType = logBoardList.get(j).getBoardType();
                int boardSlot = logBoardList.get(j).getSlotID();
                if (Integer.parseInt(dccbd.getSlotid()) != boardSlot)
                {
                    // A board is dropped only after the last logical board fails to match its
                    // slot; with no logical boards the inner loop does not run and nothing is
                    // dropped.
                    if (j == countLog - 1)
                    {//没有匹配到，说明逻辑单板数小于物理单板数
                        suppBoardList.remove(i);
                    }
                    continue;//槽位不同，继续比较下一个逻辑单板
                }
                else
                {
                    // On the first slot match the board is dropped if the types differ and kept if
                    // they agree; break stops the scan either way.
                    if (dccbd.getBdtype() != boardType)
                    {
                        //存在相同槽位但单板类型不一致的情况，说明i不是逻辑单板，要删除该单板
                        suppBoardList.remove(i);
                    }
                    break;//跳出循环，进入下一个单板的判断
                }
            }
        }
        
        outputData = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        
        int count = suppBoardList.size();
        
        //将支持的单板和通道号设置
        for (int i = 0; i < count; i++)
        {
            TEDCCBoardData dccbd = suppBoardList.get(i);
            String dccSlot = dccbd.getSlotid();
            int dccType = dccbd.getBdtype();
            String[] portList = dccPortMgr.getBoardSupportPorts(neid, Integer.parseInt(dccSlot), String.valueOf(dccType));
            
            // When the port manager gives no ports, the logical port list for the slot and type is
            // used instead.
            if (portList.length <= 0)
            {
                // 可管理的端口从逻辑端口列表获取
                ArrayList<Integer> pList = TEQueryLogicPort.getLogicPortList(neid, Integer.parseInt(dccSlot), dccType);
                portList = new String[pList.size()];
                
                int mm = pList.size();
                for (int ii = 0; ii < mm; ii++)
                {
                    portList[ii] = String.valueOf(pList.get(ii));
                }
            }
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(dccSlot));
            String boardName = cfgData.getBoardTypeName(neid, dccType);
            int len2 = portList.length;
            
            for (int j = 0; j < len2; j++)
            {
                String port = portList[j];
                RowParams rowParams = new RowParams();
                // BoardCount is the number of kept boards, repeated on every port row, not the
                // number of rows.
                rowParams.addParam("BoardCount", String.valueOf(count));
                rowParams.addParam("subrackName", subrackName);
                rowParams.addParam("slotid", dccSlot);
                rowParams.addParam("port", port);
                rowParams.addParam("boardname", boardName);
                
                String portName = TEDCCRateMgr.getDCCPortName(neid, Integer.parseInt(dccSlot), dccType, Integer.parseInt(port));
                //前台显示存在括号,过滤掉,只显示名称部分即可
                if (NOTDISPLAY_PORTNAMEBD.contains(dccbd.getBdtype()) && portName.indexOf("(") > -1)
                {
                    portName = portName.substring(0, portName.indexOf("("));
                }
                rowParams.addParam("portname", portName);
                
                int pdhMode = TEQueryIFMode.getPDHMode(neid, Integer.parseInt(dccSlot), Integer.parseInt(port));
                // A positive PDH mode is passed on as is. Otherwise "0" is added only on SDH NEs,
                // and on other NEs ispdh is left out.
                if (pdhMode > 0)
                {
                    rowParams.addParam("ispdh", "" + pdhMode);
                }
                else
                {
                    //SDH网元上的非PDH接口
                    if (isSDH)
                    {
                        rowParams.addParam("ispdh", "0"); // 0表示是SDH接口，界面上做字符转换
                    }
                }
                
                businessParams.addRowParams(rowParams);
            }
        }
        outputData.setBussinessParams(businessParams);
        // Every query that completes reports the message for code 0, even when no rows were found.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false means this query requests no operation log entry.
        return false;
    }
}
