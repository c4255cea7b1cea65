/*
 * Builds the form data for the clock and orderwire step of fast configuration for one NE.
 * performBussinessProcess creates a fresh output object holding a single row and fills it from the
 * NE's boards. When the configuration data holds boards of type 0x401, it adds a flag, their slot
 * list and a level parameter built from the NE's boards of four other types. When it holds boards
 * of type 0x400, it adds a second flag. Last, it copies any clock and orderwire values saved for
 * this NE in TERTNFastConfigureSingletonBean, and every parameter lands in the same row.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 背景:配置时钟、公务预表
 * 
 * <p>
 * 类描述:配置时钟、公务预表
 * <p>
 */
public class TERTNConfigureClockOrderwirePreBean extends TENEExplorerBean
{
    
    /**
     * 实现功能:生成业务对象
     * 1.生成PXC单板标志、槽位及时钟级别候选项
     * 2.生成公务单板标志
     * 3.生成已保存的时钟、公务信息
     * <p>
     * @param neid 当前资源的ID
     * @param subFunc 当前操作的函数
     * @param inputData 与当前操作相关数据（设备界面中打开当前网管相关的数据）
     * @param memeryData 内存数据
     * @param user 操作用户
     * @param ipAddress 登录Ip
     * @return Datainterface 输入 业务对象
     * <p>
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                    Datainterface memeryData,
                    String user,
                    String ipAddress)
    {
        // The NE object is used only for its own board list when the level candidates are built
        // below.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        // outputData is the inherited field, and a new instance on every call means nothing from
        // an earlier call carries over.
        outputData = new Datainterface();
        
        BussinessParams bussParams = new BussinessParams();
        
        outputData.setBussinessParams(bussParams);

        // 行参数
        RowParams rowparams = new RowParams();
        
         TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
         
        // PXC 
        List pxcBoardList = cfgDataMgr.getBoardList(neid, 0x401);
        // A null or empty list skips pxcflag, pxcSlots and level together, so the row then has no
        // level parameter at all.
        if(pxcBoardList != null && pxcBoardList.size() > 0)
        {
            // 参数 pxcflag
            StringBuffer slots = new StringBuffer();
            int size = pxcBoardList.size();
            for(int i = 0 ; i < size ; i++)
            {
                TEBoard board = (TEBoard) pxcBoardList.get(i);
                slots.append(board.getSlotID());
                slots.append("-");
            }
            // Drops the trailing dash, and the non-empty check above guarantees there is one to
            // drop. Example: slots 3 and 4 give "3-4-", which becomes "3-4".
            slots.setLength(slots.length() - 1);
            
            Param param = new Param("pxcflag", "1");
            rowparams.addParam(param);
            
            // 参数 pxcSlots
            param = new Param("pxcSlots", slots.toString());
            rowparams.addParam(param);
            
            // 参数 level
            ArrayList list = new ArrayList();
            // Level candidates come from the NE object's board list, not from the configuration
            // data queried above.
            Vector boardList = ne.getBoardList() ;
            Iterator iter = boardList.iterator() ;
            while( iter.hasNext() )
            {
                TEBoard board = (TEBoard)iter.next() ;
                int slotId = board.getSlotID() ;
                int boardType = board.getBoardType();
                if( (0x407 == boardType ) || (0x406 == boardType ) || (0x408 == boardType ) || (0x409 == boardType ) )
                {
                    // Each candidate is the slot number and the board type name joined by a dash,
                    // as in "5-<type name>".
                    String slot_channels = slotId + "-" + board.getBoardTypeName();
                    list.add(slot_channels) ;
                }
            }
            
            // The first candidate becomes the value and the rest become options. If slots 5 and 6
            // match, the value is "5-..." and one option "6-..." is added. If nothing matches, the
            // value stays empty and there are no options.
            param = new Param("level", "");
            int m = list.size();
            for(int i = 0 ; i < m ; i++)
            {
                if(i == 0)
                {
                    param.setValue((String)list.get(0));
                }
                else
                {
                    Option option = new Option((String)list.get(i));
                    param.addOption(option) ;
                }
            }
            rowparams.addParam(param);
        }
        
        // EOW
        List eowBoardList = cfgDataMgr.getBoardList(neid, 0x400);
        // eowflag is decided independently of the 0x401 branch above and is simply left out when
        // no such board exists.
        if(eowBoardList != null && eowBoardList.size() > 0)
        {
            Param eowParam = new Param("eowflag", "1");
            rowparams.addParam(eowParam);
        }
        
        TERTNFastConfigureSingletonBean cfgBean = 
            TERTNFastConfigureSingletonBean.getInstance();
        // An empty array comes back when nothing was saved for this NE, and that skips the block
        // below.
        String[] clockOrderWireInfo = cfgBean.getClockOrderWireInfo(neid);
        if (clockOrderWireInfo.length > 0)
        {
            // A saved array is read at indexes 0 to 3, so it must hold at least four entries in
            // this order: two clock levels, orderwire, available port.
            Param param = new Param("clocklevel1", clockOrderWireInfo[0]);
            rowparams.addParam(param);
            
            param = new Param("clocklevel2", clockOrderWireInfo[1]);
            rowparams.addParam(param);
            
            param = new Param("orderwire", clockOrderWireInfo[2]);
            rowparams.addParam(param);
            
            param = new Param("availablePort", clockOrderWireInfo[3]);
            rowparams.addParam(param);
        }
        
        // 配置到业务对象
        outputData.getBussinessParams().addRowParams(rowparams);
        
        return outputData;
        
    }
}
