/*
 * Fills in a readable port name before an LLDP port setting is sent. For each input row it looks
 * up the board name, the port name and the subrack name for the row's element and slot. It joins
 * them with the slot and path number and inserts the result as the first parameter of that row.
 */
package com.huawei.nglct.nemgr.ngwdm.lldpmgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.lldpmgr.TESetLLDPPortInfoBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TEOtnSetPortInfo extends TESetLLDPPortInfoBean
{
    /**
     * (non-Javadoc)
     * @see com.huawei.nglct.nemgr.ip.ptn.lldpmgr.TESetLLDPPortInfoBean#adjustParams(com.huawei.nglct.common.datainterface.Datainterface)
     */
    public void adjustParams(Datainterface inputData)
    {
        TEConfigurationDataMgr tfm = TEConfigurationDataMgr.getInstance();
        
        for (RowParams rowp : inputData.getBussinessParams().getRowParams())
        {
            // Each row must carry neid, slotid, portid and pathid, and the first three must be
            // decimal integers for the parses below.
            String neid = rowp.getParam("neid").getValue();
            String slot = rowp.getParam("slotid").getValue();
            String port = rowp.getParam("portid").getValue();
            String path = rowp.getParam("pathid").getValue();
            
            //槽位名称
            String boardName = tfm.getBoardName(Integer.parseInt(neid),
                Integer.parseInt(slot));
            //端口名称
            String portName = tfm.getPortName(Integer.parseInt(neid),
                Integer.parseInt(slot), Integer.parseInt(port));
            
            //portname(框-槽位-单板-端口-路径)
            StringBuffer sb = new StringBuffer(16);
            Param vParam = new Param();
            vParam.setName("portname");
            String shelfName = 
                TEBoardUtil.getSubrackNameFromSlot(Integer.parseInt(neid), Integer.valueOf(slot));//subrack name
            // The parts run subrack, slot, board, port, path, joined by hyphens; for example,
            // subrack A, slot 3, board B, port P and path 1 give A-3-B-P-1.
            sb.append(shelfName).append('-').append(slot).append('-')
                .append(boardName).append('-').append(portName).append("-")
                .append(path);

            vParam.setValue(sb.toString());
            // Index 0 puts portname ahead of the row's existing parameters.
            rowp.addParam(0, vParam);
        }
    }
}
