/*
 * Queries the attributes of every link port attached to one VB. getOperation turns the cached link
 * ports for the input's slot and vbid into a list of device queries. performBussinessProcess
 * stores the call context in inherited fields, sends that list, and then either hands the replies
 * to handleMessage or records an error message. addLinkPortParam and the two getters convert
 * TELinkPortInfo objects for the superclass, whose getPortList reads the vbid field that
 * getOperation sets.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**    查询某个VB关联的PORT
 */
public class TEQueryVBMountPortBean extends TEQueryVBMountPortSuperBean {
    private static final int VCTRUNC_FLG = 32768;

    /**
     * 这个方法是处理业务数据之间的数据交换，也就是一个上层方法
     * @param neid E5网元管理标识
     * @param subFunc E8 请求或发送的子节点
     * @param inputData  E18 输入记录
     * @param memeryData  E18 业务数据集合
     * @param user E10 操作用户
     * @param terminalmark E11 终端标识
     * @return output Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,
                                                 Datainterface memeryData, String user,
                                                 String terminalmark) {
        try {
            // neid, subfunc and inputData are stored in inherited fields first, because later
            // steps on this object read them; for example getPortList reads inputData.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            operationList = getOperation(neid,subFunc,inputData,memeryData);
            // A null or empty operation list skips sending and logging; handleMessage still runs
            // on it, and the fresh outputData is returned.
            if (null == operationList || operationList.isEmpty()) {
                handleMessage(neid,operationList,subFunc);
                return outputData;
            }
            int result = sendMessage(neid);//获得对应的返回结果
            
            // A result of 0 sends the replies to handleMessage; any other code becomes the
            // output's error message.
            if (result == 0) {
                handleMessage(neid,operationList,subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));//添加异常的数据
            }
            // The operation log is written after either outcome, but only when there were
            // operations to send.
            if (isNeedOperationlog()) {
                writeLog(neid,subfunc,inputData,user,terminalmark,outputData);//写入日志
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric slot id, is logged and makes the method return
            // null instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);//这里是打印日志
            return null;
        }
        return outputData;
    }




    /**
     * 这个方法是 构造参数集合的要求 
     * @param neid E5网元管理标识
     * @param subFunc E8 请求或发送的子节点
     * @param inputData  E18 输入记录
     * @param memeryData   E18 业务数据集合
     * @return ArrayList
     */
    @Override
    @SuppressWarnings("unchecked")
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData) {
        ArrayList operList = new ArrayList();
        
        Operation vOper = null;
        Input input = null;
        // slotid is read from the lowercase "slotid" parameter of the first row, and vbid is
        // written to the inherited field that getPortList uses.
        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        vbid = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        ArrayList vbinfo = TENEVBContainer.getInstance(neid, slotID)//这里获得了一个缓存实例
        							.getVBList(neid)                //网元对应的VB列表
        							.getLinkPortList(vbid);         //该vbid下的链接端口

        TELinkPortInfo linkport = null;
        
        List<PortKey> portKeysUsed = new ArrayList<PortKey>();
        // For link ports with ids 0, 5, 5 and 32768, the list gets 1 query for port 0 and 6 for
        // the first 5 (type, enable, work mode, tag, VLAN, hub/spoke). It gets 1 for the repeated
        // 5 and 4 for 32768, 12 in all.
        int infolen = vbinfo.size();
        for (int ii = 0; ii < infolen; ii++) 
        {
            linkport = (TELinkPortInfo)vbinfo.get(ii);
            
            // The id "0" gets no port attribute queries, only the hub/spoke query below.
            if(!linkport.getPortId().equals("0"))     //端口号为0时不查询端口属性
            {
            	// Repeated slot and port pairs are detected through PortKey.equals, so each port
            	// gets its attribute queries once per call.
            	PortKey portKey = new PortKey(Integer.valueOf(slotid), Integer.valueOf(linkport.getPortId()));
                if (portKeysUsed.contains(portKey)) 
                {// 已查询过相同单板端口则跳过
                        // Only the port queries are skipped; the hub/spoke query below is still
                        // issued for this link port.
                }
                else
                {
                	portKeysUsed.add(portKey);
                	
                	vOper = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_PORT_TYPE");
                    input = vOper.getInput();

                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", linkport.getPortId());
                    operList.add(vOper.clone());

                    // Enable state and work mode are requested only for ports under 32768; ports
                    // at or above it get just the type, tag and VLAN queries.
                    if (Integer.parseInt(linkport.getPortId()) < VCTRUNC_FLG) {// 非虚拟端口
                        vOper = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_PORTENABLE");
                        input = vOper.getInput();
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("port", linkport.getPortId());
                        operList.add(vOper.clone());

                        vOper = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_ETHWORKMODE");//获取端口工作模式
                        input = vOper.getInput();
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("port", linkport.getPortId());
                        operList.add(vOper.clone());
                    }
                    vOper = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_ETHTAG");                    //获取端口标签
                    input = vOper.getInput();
                    input.setPartValue("slotID", slotid);
                    input.setPartValue("port", linkport.getPortId());
                    operList.add(vOper.clone());

                    vOper = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_VLANID");   
                    input = vOper.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", linkport.getPortId());
                    operList.add(vOper.clone());
                }
            }	
            	
            // The hub/spoke query is added for every link port, keyed by its lpNo, including port
            // 0 and repeated ports.
            vOper = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_VBLP_HUBSPOKEN");
            input = vOper.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", vbid);
            input.setPartValue("vbport", linkport.getLpNo());
            
            operList.add(vOper.clone());
        }//end:: for
        portKeysUsed.clear();
        return operList;
    }//end:: method


    @Override
    protected RowParams addLinkPortParam(Object lnkPortInfo) {
        // Only a TELinkPortInfo becomes a row, with each attribute under a fixed parameter name
        // such as "VLAN" for the default VLAN; any other object, including null, yields null.
        if( lnkPortInfo instanceof TELinkPortInfo)
        {
            TELinkPortInfo teLinkPort = (TELinkPortInfo)lnkPortInfo;
            RowParams rowParams = new RowParams();

            rowParams.addParam("linkid", teLinkPort.getLinkid());

            rowParams.addParam("vbport", teLinkPort.getLpNo());

            // 获取linkport的端口id
            rowParams.addParam("portid", teLinkPort.getPortId());
            rowParams.addParam("portname", teLinkPort.getPortName());
            rowParams.addParam("porttype", teLinkPort.getPortType());
            rowParams.addParam("direction", teLinkPort.getDirection());
            rowParams.addParam("portenable", teLinkPort.getPortEnable());
            rowParams.addParam("portTag", teLinkPort.getPortTag());
            rowParams.addParam("VLAN", teLinkPort.getDefaultVlan());
            rowParams.addParam("VLANPRIORITY", teLinkPort.getVlanPriority());
            rowParams.addParam("ATTR_ETHOVERSDH_MAC_WORKMODE", teLinkPort.getWorkMode());
            rowParams.addParam("hubspoke", teLinkPort.getHubspoke());
            rowParams.addParam("opertype", teLinkPort.getLinkType());
            rowParams.addParam("cvlan",teLinkPort.getCVlan());   
            rowParams.addParam("svlan",teLinkPort.getSVlan());
            return rowParams;
        }
        else
        {
            return null;
        }
    }

    @Override
    protected String getLinkPortId(Object portInfo)
    {
        // Returns the port id of a TELinkPortInfo, or null for any other object.
        if( portInfo instanceof TELinkPortInfo)
        {
            TELinkPortInfo teLinkPort = (TELinkPortInfo)portInfo;
            return teLinkPort.getPortId();
        }
        return null;
    }

    @Override
    protected String getLinkPortLpNo(Object portInfo)
    {
        // Returns the lpNo of a TELinkPortInfo, or null for any other object.
        if( portInfo instanceof TELinkPortInfo)
        {
            TELinkPortInfo teLinkPort = (TELinkPortInfo)portInfo;
            return teLinkPort.getLpNo();
        }
        return null;
    }
    
    /**
     * Value key for a slot and port pair, used in getOperation to spot ports already queried.
     */
    private class PortKey {
        private int slotid;
        private int port;

        public PortKey(int slotID, int portID) { //这里就是构造函数
            slotid = slotID;
            port = portID;
        }

        public int getSlotid() {
            return slotid;
        }

        public int getPort() {
            return port;
        }

        @Override
        public boolean equals(Object obj) {
            if (null == obj) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PortKey)) {
                return false;
            }
            PortKey other = (PortKey) obj;
            // Two keys are equal only when both the slot and the port match.
            return this.slotid == other.getSlotid() && this.port == other.getPort();
        }
        
        @Override
        public int hashCode() {
            // Equal keys always give equal hashes; slot 2 port 5 gives 3*2+5 = 11, and so does
            // slot 1 port 8, which equals still tells apart.
            int prime = 3;
            int result = prime * slotid + port;          
            return result;
        }
    }
}
