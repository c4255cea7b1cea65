/*
 * Sends the TL1 command that creates or removes a clock pass-through connection.
 * performBussinessProcess first reads the command code from the flag parameter of the first input
 * row, stores it in cmdCode, then hands processing to the superclass. changeMod2 puts that code on
 * the TL1 operation, and convertPartValue fills the FROM and TO parts with the source and sink
 * AIDs. For ENT the AIDs are built from slot and port numbers; for DLT the stored srcAid and
 * snkAid are sent unchanged.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fepass;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TESetClockPassBean extends TETL1NEExplorerBean
{

    /**
     *  命令编号
     */
    private String cmdCode = "";
    
    /**
     * 行参数索引
     */
    private static final int INDEX = 0;

    /**
     * performBussinessProcess()方法，先取指令编码再交给父类处理
     * @param neid:网元ID   
     * @param subFunc:配置定义文件
     * @param inputData:输入的数据
     * @param memeryData：内存数据   
     * @return Datainterface:输出数据
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) 
    {
        //从inputDate中获取指令编码，保存在cmdCode中
        this.cmdCode = getCmdCodeFromInputData(inputData);
        // cmdCode is stored before this call because the overridden hooks read it.
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    /**
     * 从输入获取指令编码
     * @param  inputData:输入的数据
     * @return String 指令编号
     */
    private String getCmdCodeFromInputData(Datainterface inputData) 
    {
        //获取行参数
        RowParams rowparams = inputData.getBussinessParams().getRowParams(
                INDEX);
        //"flag"内容为指令编码,获取参数值后返回
        return rowparams.getParam("flag").getValue();
    }

    /**
     * changeMod2()方法，设置TL1操作的指令编码
     * @param tl1Operation:待处理的tl1操作 
     * @param rowparams：行参数
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) 
    {
        //设置指令编码
        tl1Operation.setCmdCode(cmdCode);
    }

    /**
     * 转换part的值
     * @param part:gpb消息部件  
     * @param rowparams：输入的数据行参数
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) 
    {
        //判断part的名称为源还是宿
        if (part.getName().equalsIgnoreCase("FROM")) //源
        {
            //调用getAidValueFromRowParams方法得到源AID的值
            String aidValue = getAidValueFromRowparams(rowparams,true);
            part.setValue(aidValue);    //设置源
        }
        
        // Part names are compared without regard to case. Any other part is left unchanged, and
        // the method returns true for every part.
        if (part.getName().equalsIgnoreCase("TO")) //宿
        {
            //调用getAidValueFromRowparams方法得到宿AID的值
            String aidValue = getAidValueFromRowparams(rowparams,false);
            part.setValue(aidValue);    //设置宿
        }

        return true;    //返回真
    }

    /**
     * 根据不同的操作指令来构建Aid地址
     * @param rowparams ：输入的rowparam部件
     * @return String Aid地址
     */
    private String getAidValueFromRowparams(RowParams rowparams, boolean srcFlag) 
    {
        // Only ENT and DLT give an AID; any other code sets both parts to an empty string.
        if (this.cmdCode.equals("ENT")) //如果是增加操作
        {
            return createAddAid(srcFlag,rowparams); //创建增加命令的AId地址
        }

        if (this.cmdCode.equals("DLT")) //如果是删除操作
        {
            //创建删除命令的AId地址
            return createDeleteAid(srcFlag,rowparams);
        }

        return "";  //返回
    }

    /**
     * 创建删除命令的AId地址
     * @param  rowparams ：输入的rowparam部件
     * @return String Aid地址
     */
    private String createDeleteAid(boolean srcFlag,RowParams rowparams) 
    {
        String aid = "";
        
        // Deletion sends the raw strings that TEGetClockPassBean stored under srcAid and snkAid,
        // so no slot or port parsing happens here.
        if(srcFlag) //如果是源
        {
            //从行参数中获取源的AID地址
            aid = rowparams.getParam("srcAid").getValue();
        }
        else    //如果是宿
        {
            //从行参数中获取宿的AID地址
            aid = rowparams.getParam("snkAid").getValue();
        }
        
        return aid; //返回AID信息
    }

    /**
     * 创建增加命令的AId地址
     * @param  rowparams ：输入的rowparam部件
     * @return String Aid地址
     */
    private String createAddAid(boolean srcFlag,RowParams rowparams) 
    {
        int slotid = -1;
        int portid = -1;
        
        // The source end reads slotid1 and port1, and the sink end reads slotid2 and port2. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        if(srcFlag) //如果是源
        {
            //从行参数中获取源槽道ID和端口号
            slotid = Integer.parseInt(rowparams.getParam("slotid1").getValue());
            portid = Integer.parseInt(rowparams.getParam("port1").getValue());
        }
        else    //如果是宿
        {
            //从行参数中获取宿槽道ID和端口号
            slotid = Integer.parseInt(rowparams.getParam("slotid2").getValue());
            portid = Integer.parseInt(rowparams.getParam("port2").getValue());
        }
        
        return TETL1CommonUtil.combineAID(neid, slotid,portid,-1);
    }

}
