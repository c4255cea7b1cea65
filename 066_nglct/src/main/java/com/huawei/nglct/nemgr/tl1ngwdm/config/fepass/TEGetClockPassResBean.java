/*
 * Lists every clock pass-through resource of one network element for display.
 * performBussinessProcess stores the request context in the inherited fields, asks getAllResource
 * for the boards whose slot supports the W32PORT_ATTR_PORTPASS attribute, and turns each such
 * board into one output row through constuctRowParams. A row carries the NE id and name, shelf
 * name, slot, board type and board name. It also carries a portId and a portName parameter whose
 * value is the lowest port and whose options list the other ports in ascending order. The output
 * always carries the error message for code 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fepass;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

public class TEGetClockPassResBean extends TETL1NEExplorerBean
{
    /**
     * 属性字符串
     */
    private static String W32PORT_ATTR_PORTPASS = "W32PORT_ATTR_PORTPASS";

    /**
     * 查询网元中支持时钟透传的所有资源
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData           
     * @return the outputData
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) 
    {
        this.neid = neid;               //设置NEID
        this.curUser = user;            //设置用户
        this.curIpAddress = ipAddress;  //设置IP地址
        this.subfunc = subFunc;         //设置配置定义
        this.inputData = inputData;     //设置输入数据

        //获取当前NE中的所有资源
        List<TEClockPassObject> list = getAllResource(neid);   
        
        this.outputData = new Datainterface();      //创建输出数据
        BussinessParams bParams = new BussinessParams();    //创建业务参数
        RowParams rowparams = null; 
        
        TEClockPassObject object = null;
        // The list holds one entry per supporting board, in the order of the NE's board list, so
        // the rows appear in that same order.
        int size = list.size(); //获取list大小

        //建立网元中所有资源列表
        for (int i = 0; i < size; i++) {
            object = list.get(i);
            rowparams = constuctRowParams(object);  //构建行参数
            bParams.addRowParams(rowparams);        //添加该行参数到业务参数中
        }

        this.outputData.setBussinessParams(bParams);    //设置输出数据
        // Code 0 is passed every time, because no step above records a failure in outputData.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        this.printLog();  //打印日志

        return this.outputData; //返回输出数据
    }

    /**
     * 获取网元中支持端口透传属性的单板
     * @param neid
     * @return List<TEClockPassObject>
     */
    private List<TEClockPassObject> getAllResource(int neid) 
    {

        ArrayList supportRes = new ArrayList(); //创建支持资源列表
        //获取当前NE
        TENE ne = TENEListMgr.getInstance().getNE(neid);       
        Vector boardList = ne.getBoardList();   //获取单板列表

        TEBoard board = null;   //创建单板信息
        TEClockPassObject object = null;    //创建槽道信息
        ArrayList portlist = null;  //创建端口列表

        int size = boardList.size();    //获取单板列表大小

        for (int i = 0; i < size; i++) 
        {
            board = (TEBoard) boardList.get(i); //获取一个单板信息

            
            // Support is checked by slot, while the port list below is fetched by board type. A
            // board that fails the slot check produces no entry.
            if(!TEGenCfgDataMgr.getInstance().isSupportAttr(neid, board.getSlotID(), W32PORT_ATTR_PORTPASS))
            {
                continue;
            }
            
             //如果单板支持此属性，获取端口列表
            portlist = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid,
                            W32PORT_ATTR_PORTPASS,board.getBoardType());

            //创建一个槽道信息
            object = new TEClockPassObject(neid, board.getSlotID(), board
                    .getBoardType(), board.getBoardName(), portlist);
            // The constructor keeps this port list as the same object, so the de-duplication and
            // sorting later done in constuctRowParams change this list too.
            supportRes.add(object); //将该槽道信息加入支持资源信息中
        }

        return supportRes;  //返回支持资源信息
    }
    
    private RowParams constuctRowParams(TEClockPassObject object) 
    {
        //获取配置数据Mgr
        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();

        ArrayList portList = object.getPortList();  //获取端口列表

        // A null or empty port list gives no row for this board.
        if (null == portList || portList.isEmpty()  )   //如果端口列表为空
        {
            return null;    //返回空
        }

        RowParams rParams = new RowParams();    //创建行参数
        Param param = null; 
        
        param = new Param("neId", String.valueOf(object.getNeid()));
        rParams.addParam(param);    //添加网元ID 

        param = new Param("neName", dataMgr.getNE(object.getNeid()).getNEName());
        rParams.addParam(param);    //添加网元NAME

        param = new Param("shelfName", TEBoardUtil.getSubrackNameFromSlot(
                object.getNeid(), object.getSlotID()));
        rParams.addParam(param);    //添加子框名称

        param = new Param("slotId", String.valueOf(object.getSlotID()));
        rParams.addParam(param);    //添加槽道ID

        param = new Param("boardType", String.valueOf(object.getBoardType()));
        rParams.addParam(param);    //添加单板类型

        param = new Param("boardName", object.getBoardName());
        rParams.addParam(param);    //添加单板名称
        
        
        //对端口去重并排序

        HashSet portSet = new HashSet(portList);
        
        portList.clear();
        
        portList.addAll(portSet);
        
        Collections.sort(portList);
        
        Param portParam = null;
        Param portNameParam = null;
        String portName;
        
        Option option = null;
        
        //遍历端口列表
        int len = portList.size();

        for (int j = 0; j < len ; j++) 
        {
            //获取端口名称
            portName = dataMgr.getPortName(neid,object.getSlotID(),
                    object.getBoardType(),((Integer)portList.get(j)).intValue());   

            // The first sorted port becomes the value of both the portId and portName parameters.
            // Each later port is added as an option on both, so with ports 1, 2, 3 the value is 1
            // and the options are 2 then 3, with names in the same order.
            if(j==0)
            {//第一个端口创建成param
                portParam = new Param("portId", portList.get(0).toString());
                
                portNameParam = new Param("portName", portName);
                
            }
            else
            {    //其余端口创建成option
                option = new Option(portList.get(j).toString());
                
                if(portParam != null) 
                {
                    portParam.addOption(option);                }
                    
                    option = new Option(portName);
                    if(portNameParam!=null) 
                    {
                    portNameParam.addOption(option);                
                }                
            }
        }
        
        // The non-empty check above means the loop runs at least once, so both parameters are set
        // before they are added here.
        if(null != portParam) 
        {
            rParams.addParam(portParam);        
        } 
        
        if(null!=portNameParam) 
        {
            rParams.addParam(portNameParam);
        }       
        
        return rParams;

    }

}
