/*
 * Fills the display parameters of clock pass-through connections read back from the network
 * element, taking each parameter named in the configuration definition from the FROM (source) or
 * TO (sink) part of the TL1 response. Slot parameters become a shelf-slot-board description and
 * port parameters become a port name, both derived from the AID through the inherited neid and the
 * configuration data. The raw AIDs are also kept as srcAid and snkAid. Any other parameter name
 * goes to the superclass conversion unchanged.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fepass;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEGetClockPassBean extends TETL1NEExplorerBean
{
    /**
     * 转换参数的值
     * @param oldParam:配置定义文件参数定义信息
     * @param partmap：待转换的gpb消息部件
     * @return 转换后的参数定义信息
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap) 
    {
        // Both ends get their slot description through getSlotSturctFromAid, so an empty or
        // missing AID value gives an empty string instead of a configuration lookup.
        if (oldParam.getName().equals("srcSlotObj")) 
        {
            Part part = (Part) partmap.get("FROM"); //获取源AID信息
            //从gpb消息中获取槽道描述信息
            String slotName = getSlotSturctFromAid(TETL1CommonUtil.isNull(part.getValue()));
            oldParam.setValue(slotName);    //设置槽道描述信息
            return oldParam;
        }
        
        // Source and sink port names go through getPortNameFromAid, which gives an empty string
        // for an empty AID and Unknown when the AID names all ports.
        if (oldParam.getName().equals("srcPortName")) 
        {
            Part part = (Part) partmap.get("FROM"); //获取源AID信息
            //从gpb消息中获取端口名称
            String portName = getPortNameFromAid(TETL1CommonUtil.isNull(part.getValue()));
            oldParam.setValue(portName);    //设置端口名称
            return oldParam;
        }
        
        if (oldParam.getName().equals("snkSlotObj")) 
        {
            Part part = (Part) partmap.get("TO");   //获取宿AID信息
            //从gpb消息中获取槽道描述信息
            String slotName = getSlotSturctFromAid(TETL1CommonUtil.isNull(part.getValue()));
            oldParam.setValue(slotName);    //设置槽道描述信息
            return oldParam;
        }
        
        if (oldParam.getName().equals("snkPortName")) 
        {
            Part part = (Part) partmap.get("TO");   //获取宿AID信息
            //从gpb消息中获取端口名称
            String portName = getPortNameFromAid(TETL1CommonUtil.isNull(part.getValue()));
            oldParam.setValue(portName);    //设置端口名称
            return oldParam;
        }
        
        // The raw AID strings are kept under srcAid and snkAid, the same names TESetClockPassBean
        // reads when it builds a deletion command, so a deletion sends back exactly what was read.
        if (oldParam.getName().equals("srcAid")) 
        {
            Part part = (Part) partmap.get("FROM"); //获取源AID信息
            oldParam.setValue(TETL1CommonUtil.isNull(part.getValue()));
            return oldParam;
        }
        
        if (oldParam.getName().equals("snkAid")) 
        {
            Part part = (Part) partmap.get("TO");   //获取宿AID信息
            oldParam.setValue(TETL1CommonUtil.isNull(part.getValue()));
            return oldParam;
        }
        
        // Each branch above returns early, so a parameter whose name matches none of them reaches
        // the superclass conversion.
        return super.convertParamValue(oldParam, partmap);
    }

    /* 
     * 从AID中获取槽道描述结构
     * @param neAid:NE的AID
     */
    private String getSlotSturctFromAid(String neAid) 
    {
        //判断参数是否合法
        if (neAid == null || neAid.equals(""))  //AID为NULL或者为空串
        {
            return "";  //返回空
        }

        //由字符串AID获取到槽道号
        int slotNMID = TETL1CommonUtil.getNMSlotStr(neAid, neid);
        
        //从槽道号获取单板类型
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, slotNMID);
        
        //从neid和槽道号获取到子架描述信息
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotNMID);
        
        //从neid和槽道号获取显示槽道号
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slotNMID);
        
        //从单板类型获取单板名称
        String boardName = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(neid, boardType);
        
        //创建字符串缓冲
        StringBuffer sb = new StringBuffer();
        // The shelf part and its separator are added only when the shelf name is non-empty. For
        // example, shelf A, display slot 5 and board name B give A-5-B, while an empty shelf name
        // gives 5-B.
        if (!shelfName.equals("")) //子架描述不为空
        {
            sb.append(shelfName).append("-"); //添加子架描述和分割符
        }
        
        sb.append(showSlot).append("-");    //添加显示槽道号和分割符
        sb.append(boardName);   //添加单板描述
        
        return sb.toString();   //返回组合的槽道描述
    }

    /* 
     * 从aid中获取端口名
     * @param neAid:NE的AID
     */
    private String getPortNameFromAid(String neAid) 
    {
        //判断参数的有效性
        if (neAid == null || neAid.equals(""))  //AID为NUL或空串
        {
            return "";  //返回空
        }

        //解析AID，第一项为端口类型，第四项为端口号
        String[] aid = TETL1CommonUtil.parseAID(neAid, neid);
        
        //由字符串AID获取到槽道号
        int slotNMID = TETL1CommonUtil.getNMSlotStr(neAid, neid);
        //从AID中取到端口号
        int portId = -1;
        // aid[3] holds the port number. The value ALL names no single port, so portId stays -1 and
        // the method returns Unknown. Any other value must parse as an integer, or
        // Integer.parseInt throws NumberFormatException.
        if (!aid[3].equals("ALL"))
        {
            portId = Integer.parseInt(aid[3]);
        }
        if (portId != -1)
        {
            //创建字符串缓冲
            StringBuffer sb = new StringBuffer();
            
            //获取端口名称
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0],slotNMID,portId,neid);
            
            // An empty lookup result leaves the buffer empty, so the caller gets an empty string,
            // not Unknown; Unknown is returned only in the ALL case.
            if (!portName.equals("")) 
            {
                sb.append(portName);    //添加端口名称
            }
            
            return sb.toString();       //返回端口名称字符串
        }
        else
        {
            //返回未知
            return "Unknown";
        }
    }
}
