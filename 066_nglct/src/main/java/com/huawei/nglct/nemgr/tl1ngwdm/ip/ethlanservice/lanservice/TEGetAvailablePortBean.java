/*
 * Queries the Ethernet ports of one board. getTL1Operation builds one RTRV-GETH query per MAC port
 * and per unfiltered VCTRUNK port of the board in the input slot. convertParamValue then maps the
 * AID and other parts of each query back to client parameters. Port numbers round-trip through the
 * AID: MAC ports use FAC with their own number, VCTRUNK ports use ACC with 32768 removed, and
 * convertParamValue adds the 32768 back. getTL1Operation stores boardType and nmSlotId in fields.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取可用端口Bean
 */
public class TEGetAvailablePortBean extends TETL1NEExplorerBean
{
    /**存储单板类型*/
    private int boardType;
    
    //网管槽位号
    private int nmSlotId;
    
    /**
     * 构造函数
     */
     public TEGetAvailablePortBean()
     {
         super();
         boardType = -1;
         nmSlotId = -1;
         // The base-class flag bQueryAidAndType is set at construction, so it holds for every
         // query this bean builds; the aidAndTypeList used in getTL1Operation is also a base-class
         // member.
         bQueryAidAndType = true;
     }
     
     /**
      * 功能描述：获取TL1操作命令
      * 
      * @param neid
      *            网元ID
      * @param subFunc
      *            SubFunc 子功能对象
      * @param inputData
      *            InputData 是当前对象传递的数据对象
      * @param memeryData
      *            Datainterface 来自于内存数据的数据对象
      * @return ArrayList 返回TL1操作命令
      */
     @Override
     public ArrayList getTL1Operation(int neid,SubFunc subFunc,Datainterface inputData,
         Datainterface memeryData)
     {
         try 
         {
             int portId = -1;
             // 属性模式
             String mod1 = "";
             // TL1命令码
             String cmdCode = "";
             // AID字符串
             String aidStr = "";
             // 框号-槽位号字符串
             String tempStr = "";
             // 参数类
             Param param = null;
             // TL1操作对象
             TL1Operation operation = null;
             InMsg inMsg = null;
             Part part = null;
             // 存放TL1操作命令的LIST对象
             ArrayList tl1OperList = new ArrayList();

             // 得到配置数据对象引用
             TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
             // 获取对象引用
             TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
             // 从传递的数据中，把主要的数据对象提取出来，比如：BussinessParams对象，
             // BussinessParams对象为其要封装的就是params类型
             BussinessParams bussiness = inputData.getBussinessParams();
             // 获取RowParams对象
             RowParams rowparams = bussiness.getRowParams(0);
             //获取槽位号
             param = rowparams.getParam("slotid");
             // Only the first input row is read. A missing or non-numeric slotid throws, and the
             // catch below turns that into a null return.
             nmSlotId = Integer.parseInt(param.getValue());
             //根据槽位号来获取单板类型，然后得到端口号集合
             boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,nmSlotId);
             // The board type found for the slot decides which MAC and VCTRUNK port numbers are
             // queried.
             ArrayList macPortList = dataMgr.getETHMACPort(neid, boardType);
             //得到vctrunk端口号集合
             ArrayList vctrunkPortList = dataMgr.getETHVCTrunkPort(neid, boardType);
             //把nmslotid转换成neshelfidslot
             tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,nmSlotId);
             // MAC port p is queried with AID FAC-<shelfSlot>-p; for example, port 3 gives
             // FAC-<shelfSlot>-3.
             int len = macPortList.size();
             for (int i = 0; i < len; i++)
             {
                 //得到端口ID
                 portId = ((Integer) macPortList.get(i)).intValue();
                 //拼接指令AID
                 aidStr = "FAC" + "-"
                      + tempStr + "-" + portId;
                 //获取操作
                 operation = tl1definitions.getTL1Operation("RTRV-GETH");
                 //分析结构
                 inMsg = operation.getInMsg();
                 //获取aid
                 part = (Part)inMsg.getPart("AID");
                 //设置值
                 part.setValue(aidStr);
                 // 根据AID和类型在端口AIDType中查询子类型
                 mod1 = aidAndTypeList.getPayLoadMod2(this.neid, nmSlotId, portId);
                 // 如果在端口AIDType中查询到子类型名称，则可以进行如下的设置
                 if (!mod1.equals(""))
                 {
                     // 获取命令码
                     cmdCode = operation.getCmdCode();
                     // 为了方便统一处理请将TL1Operation的命名统一
                     operation.setName(cmdCode + "-" + mod1);
                     // 设置模式属性
                     operation.setMod1(mod1);
                 }
                 // When the sub-type lookup returned a name, the operation was renamed to
                 // cmdCode-mod1 and given that mod1; with an empty result it keeps its default
                 // name.
                 tl1OperList.add(operation);
             }
             //遍历VCTRUNK端口，拼接指令
             int len1 = vctrunkPortList.size();
             // VCTRUNK port numbers carry a 32768 offset that the AID drops, so port 32770 is
             // queried as ACC-<shelfSlot>-2. Ports rejected by isFilterVCTrunkPort get no query.
             for (int i = 0; i < len1; i++)
             {
                 portId = ((Integer) vctrunkPortList.get(i)).intValue();
                 //过滤不需要查询的VCTRUNK端口
                 if(TETL1CommonUtil.isFilterVCTrunkPort(neid, boardType, nmSlotId, portId))
                 {
                     continue;
                 }
                 //拼接指令AID
                 aidStr = "ACC" + "-"
                      + tempStr + "-" + (portId- 32768);   
                 // The sub-type lookup below uses the full port number, 32770 in the example
                 // above, not the number in the AID.
                 operation = tl1definitions.getTL1Operation("RTRV-GETH");
                 //分析命令结构
                 inMsg = operation.getInMsg();
                 //获取AID
                 part = (Part)inMsg.getPart("AID");
                 //设置值
                 part.setValue(aidStr);
                 // 根据槽位号和端口号在端口AIDType中查询子类型
                 mod1 = aidAndTypeList.getPayLoadMod2(this.neid, nmSlotId, portId);
                 // 如果在端口AIDType中查询到子类型名称，则可以进行如下的设置
                 if (!mod1.equals(""))
                 {
                     // 获取命令码
                     cmdCode = operation.getCmdCode();
                     // 为了方便统一处理请将TL1Operation的命名统一
                     operation.setName(cmdCode + "-" + mod1);
                     // 设置模式属性
                     operation.setMod1(mod1);
                 }
                 tl1OperList.add(operation);
             }
             //返回操作列表
             return tl1OperList;
         }
         catch (Exception e)
         {
             // Any failure while building the list, such as a missing slot parameter or an
             // unparsable description file, gives null instead of a partial list.
             TELogFactory.getNormalLogger().error("getOperation fail!",e);
             return null;
         }
     }
    
    /**
     * 转换参数
     * 
     * @param oldParam
     *            Param对应oldParam参数
     * @param partmap
     *            HashMap 相关的属性的实现
     * @return Param 参数值
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // Part引用
        Part part = null;
        //前缀
        String prefix = "";
        // Each known parameter name is filled from one entry of partmap. It gets "-", or "0" for
        // priority, when the part or its value is absent.
        String tempStr = "";
        String[] aidSplit = null;
        int portId = -1;
        
         // 对Port口ID赋值做处理
        if (oldParam.getName().equals("portid"))
        {
            //默认为-
            tempStr = "-";
            //防止partmap中没有该元素
            part = (Part)partmap.get("AID");
            // portid rebuilds the board port number from the AID, using field 0 as the prefix and
            // field 3 as the number. FAC-...-3 gives 3 and ACC-...-2 gives 32770, which reverses
            // the offset removed in getTL1Operation. A non-numeric field 3 throws
            // NumberFormatException.
            if (null != part && null != part.getValue()) 
            {
                tempStr = part.getValue();
                //对aid进行转换
                aidSplit = TETL1CommonUtil.parseAID(tempStr, this.neid);
                //获取前缀
                prefix = aidSplit[0];
                //获取端口号
                portId = Integer.parseInt(aidSplit[3]);
                //端口叠加
                portId = prefix.equals("FAC")?portId:portId+32768;
                tempStr = String.valueOf(portId);
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equals("portname"))
        {
            //默认为-
            tempStr = "-";
            //防止partmap中没有该元素
            part = (Part)partmap.get("AID");
            if (null != part && null != part.getValue()) 
            {
                // portname uses the AID number without the offset, so FAC-...-3 gives PORT3 and
                // ACC-...-2 gives VCTRUNK2; any prefix other than FAC is named as VCTRUNK.
                tempStr = part.getValue();
                
                //对aid进行转换
                aidSplit = TETL1CommonUtil.parseAID(tempStr, this.neid);
                //获取前缀
                prefix = aidSplit[0];
                //获取端口号
                portId = Integer.parseInt(aidSplit[3]);
                //端口命名
                if(prefix.equals("FAC"))  
                {
                    tempStr = "PORT"+portId;
                }
                else
                {  
                    tempStr = "VCTRUNK"+portId;
                }
              
            }     
            oldParam.setValue(tempStr);
            return oldParam;
        }
        //对为子参数PortTag赋值
        else if (oldParam.getName().equals("portTag"))
        {
            //默认为-
            tempStr = "-";
            //防止partmap中没有该元素
            part = (Part)partmap.get("TAGTYPE");
            // portTag takes TAGTYPE, VLAN takes PVID and the work mode takes WORKMODE, each copied
            // as text.
            if (null != part && null != part.getValue())
            {
               tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        
        //对为子参数VLAN赋值
        else if (oldParam.getName().equals("VLAN"))
        {
            //默认为-
            tempStr = "-";
            //防止partmap中没有该元素
            part = (Part)partmap.get("PVID");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equals("ATTR_ETHOVERSDH_MAC_WORKMODE"))
        {
            //默认为-
            tempStr = "-";
            //防止partmap中没有该元素
            part = (Part)partmap.get("WORKMODE");
            if (null != part && null != part.getValue()) 
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equals("priority"))
        {
            //默认为0
            tempStr = "0";
            //防止partmap中没有该元素
            part = (Part)partmap.get("PVPRI");
            // priority falls back to "0" rather than "-" when PVPRI is absent.
            if (null != part && null != part.getValue()) 
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        // Names not handled above keep the base-class conversion.
        return super.convertParamValue(oldParam, partmap);
    }
  
   
}
