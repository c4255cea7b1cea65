/*
 * Builds the subrack list for one NE, with one output row per subrack holding its id, logical
 * type, escaped memo, display name and, when present, the fans in it. performBussinessProcess
 * first groups the NE's fan boards by subrack in getSubrackFanList. It then chooses the subracks:
 * the NE's own sorted list on shelf-capable devices, or a single subrack with id -1 otherwise.
 * convertRanParam attaches each row's fans from that map, keyed by the numeric subrack id. The
 * base query is not called; the output is assembled locally and returned with the message for code
 * 0.
 */
package com.huawei.nglct.nemgr.ngwdm.fanattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 
 * 查询子架列表及各子架上的风扇
 * 
 */
public class TEGetSubrackListBean extends TENEExplorerBean{

    @Override
    public  Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData,String user,String ip)
    {

        this.neid = neid;

        // A fresh output is created on each call, so rows from an earlier query never carry over.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        Map<Integer,List<String>> fanMap = getSubrackFanList(neid);
        boolean isSupportShelf = TEBoardUtil.isSupportShelfDevice(neid);
        List<TESubrack> subrackList = null;
        if(isSupportShelf){
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            subrackList = ne.getSubrackList();

            // An NE that reports no subracks still gets subrack 0 when its host version passes
            // isV8Ver and the system manager is in single status; otherwise an empty list yields
            // no rows.
            if (subrackList.size() == 0
                    && TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())
                    && TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance()
                            .getSysStauts())
            {
                subrackList.add(TESubrackFactory.getInstance().buildSubrack(neid, 0,
                        ne.getNEType(), ""));
            }

            // Sorted so that the rows follow the subracks' natural order.
            Collections.sort(subrackList);

        }else{
            subrackList = new ArrayList<TESubrack>();
            // Devices without shelf support are shown as one subrack with id -1, so this branch
            // always emits exactly one row.
            subrackList.add(TESubrackFactory.getInstance().buildSubrack(neid, -1));
        }
        
        
        RowParams rowParams;
        int len = subrackList.size();

        for (int i = 0; i < len; i++)
        {
            rowParams = new RowParams();
            String subrackId = subrackList.get(i).getSubrackID();
            String subrackType = subrackList.get(i).getLogicSubrackType();
            String subrackMemo = subrackList.get(i).getSubrackName();
            
            rowParams.addParam(constructParma("subrackid", subrackId));
            rowParams.addParam(constructParma("subrackType", subrackType));
            rowParams.addParam(constructParma("subrackMemo", EscapeUnescape.escape(IOStreamConvertor.replaceSpecialStr(subrackMemo))));
            // The subrack id must be numeric; otherwise Integer.parseInt throws
            // NumberFormatException and the whole query ends.
            rowParams.addParam(constructParma("subrackName", TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(subrackId))));
            // A subrack without fan boards gets no fanlist parameter at all, rather than an empty
            // one.
            Param fanParam = convertRanParam(fanMap, Integer.valueOf(subrackId));
            
            if(fanParam != null)
            {
                rowParams.addParam(fanParam);
            }
            
             outputData.getBussinessParams().addRowParams(rowParams);
        }
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * Returns a fanlist parameter with an empty value and one option per fan label of the subrack,
     * in list order, or null when the subrack has no fans.
     */
    private Param convertRanParam(Map<Integer,List<String>> fanMap,int subrackId){
        
        Param fanParam = null;
        List<String> fanList = fanMap.get(subrackId);
        if(fanList != null && !fanList.isEmpty()){
            fanParam = new Param("fanlist","");
            int lenj = fanList.size();
            
            for(int j = 0;j < lenj;j++){
                fanParam.addOption(new Option(fanList.get(j)));
            }
        }
        return fanParam;
    }
    
    
    /**
     * Maps each subrack id to its fan boards' labels. Each board that isFanboard reports as a fan
     * is placed under the subrack derived from its slot, and a subrack's list is created when its
     * first fan is found.
     */
    private Map<Integer,List<String>> getSubrackFanList(int neid){
        
        Map<Integer,List<String>> map = new HashMap<Integer,List<String>>();
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardlist = ne.getBoardList();
        // Sorting the boards first fixes the order of the labels within each list.
        Collections.sort(boardlist);
        int len = boardlist.size();
        for(int i=0;i<len;i++)
        {
            TEBoard board = boardlist.get(i);

            boolean isfan = TEConfigurationDataMgr.getInstance().isFanboard(board.getBoardType());
            if(isfan)
            {
                int subrackID = TEBoardUtil.getSubrackIDFromSlot(neid, board.getSlotID());
                List<String> fanList = map.get(subrackID);
                if(fanList==null)
                {
                    fanList = new ArrayList<String>();
                    map.put(subrackID, fanList);
                }
                // A label is the slot id within the subrack, a hyphen and the board name; for
                // example, slot value 5 and board name FANA give 5-FANA.
                fanList.add(TEBoardUtil.getSlotIDFromSlot(neid, board.getSlotID()) + "-" + board.getBoardName());
            }
        }
        
        return map;
    }
    
    /**
     * Builds a parameter through the no-argument constructor and setters; it is used for the four
     * fixed fields of every row.
     */
    private Param constructParma(String key,String value){
        Param param = new Param();
        param.setName(key);
        param.setValue(value);
        return param;
    }
}
