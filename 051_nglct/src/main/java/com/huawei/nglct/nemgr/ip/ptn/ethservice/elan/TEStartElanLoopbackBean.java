/*
 * Starts an ELAN loopback detection and collects its results. modifyInputParams converts the
 * user's VLAN list into count and list parameters, then clears the shared loopback cache and
 * registers it as a listener. handleMessage waits for notices carrying the sequence the NE
 * returned, which TELoopbackRspNoticeHandler adds to the cache. It then builds result rows from
 * matching cache entries, sorted by VLAN. When all VLANs are selected, only the sequence is
 * returned.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEStartElanLoopbackBean extends TECommonWriteLogBean
{
    /**
     * A one-element VLAN list holding this value means all VLANs were selected.
     */
    private static final int SELECTALLVALUE = 65534;// 全选
    
    /**
     * When the cache is empty, the all-VLAN marker is stored as this VLAN.
     */
    private static final int DEFAULT_VALUE = 1;// 当前参数和时间参数为空时默认值
    
    /**
     * Reset on each handleMessage call.
     */
    private boolean isAllVlan = false;

    private List getVlanList(String strVlanList)
    {
        List<Integer> vlanList = new ArrayList<Integer>();
        TEStringUtils.str2Vec(strVlanList, vlanList);

        return vlanList;
    }
    
    @Override
    protected void modifyInputParams()
    {

        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        List vlanList = getVlanList(inputParams.getParam("initVlanList").getValue());

        // getVlanList always returns a new list, so only the empty case takes the else branch.
        // That case sends count 0 and list "0000".
        if (vlanList != null && !vlanList.isEmpty())
        {
            inputParams.getParam("vlanNum").setValue(String.valueOf(vlanList.size()));
            inputParams.getParam("vlanList").setValue(TEStringUtils.intToFormatString(vlanList, 4));
        }
        else
        {
            inputParams.getParam("vlanNum").setValue("0");
            inputParams.getParam("vlanList").setValue("0000");
        }

        //开启监听，并清除之前的缓存
        TEGetLoopbackCache.getInstance().clear();
        TEGetLoopbackCache.getInstance().registerListener();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        
        // Error codes above 1 end processing here, while 0 and 1 go on. The superclass output must
        // contain a sequence param in its first row.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) > 1)
        {
            //发生错误，直接反馈错误信息；
            return;
        }
        
        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        String initVlanList = inputParams.getParam("initVlanList").getValue();
        String inftype = inputParams.getParam("inftype").getValue();
        String infID = inputParams.getParam("infID").getValue();
        String serviceIndex = inputParams.getParam("serviceIndex").getValue();
        String slotid = inputParams.getParam("slotid").getValue();
        String boardName = inputParams.getParam("boardName").getValue();
        String portname = inputParams.getParam("portname").getValue();
        // An empty initVlanList is read as "0".
        List vlanList = getVlanList("".equals(initVlanList) ? "0" : initVlanList);

        /**
         * VLAN长度为1且值为65534表示页面选择所有VLAN，监听消息小于VlanList中VLAN个数
         * 否则VlanList中VLAN数量便是监听的消息个数
         */
        String sequence = outputData.getBussinessParams().getRowParams(0).getParam("sequence").getValue();
        isAllVlan = (vlanList.size() == 1 && (Integer)vlanList.get(0) == SELECTALLVALUE) ? true
            : false;
        Map<TELoopbackRspKeyBean, Boolean> statusMap = TEGetLoopbackCache.getInstance().getDetectStatusMap();
        // A notice matches only if its service index, interface type and ID, and sequence all
        // equal these values.
        TELoopbackRspKeyBean key = new TELoopbackRspKeyBean(serviceIndex, 
                                   Integer.parseInt(inftype), Integer.parseInt(infID), sequence);
        if (!isAllVlan)
        {
            int times = 0;
            // Polls once per second, up to 1000 times, blocking the calling thread until a status
            // for the key appears. An interruption is logged and still counts as one attempt.
            while (null == statusMap.get(key) && times < 1000)
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    TELogFactory.getNormalLogger().error("InterruptedException!", e);
                }
                times++;

            }
        }
        

        //清除之前的内容
        outputData.getBussinessParams().clearRowParams();
        List rspBeanList = new ArrayList();

        /**
         * 处理思路，通告缓存为空，表示选择所有VLAN，put1进去；
         * 若以有内容表示1到指定VLAN检测；
         */
        if (TEGetLoopbackCache.getInstance().getCache().isEmpty())
        {
            Iterator itor = vlanList.iterator();
            while (itor.hasNext())
            {
                Integer vlan = (Integer)itor.next();
                if (vlan == SELECTALLVALUE)
                {
                    TEGetLoopbackCache.getInstance().getCache().add(
                        new TELoopbackRspBean(key, DEFAULT_VALUE));
                }
                else
                {
                    TEGetLoopbackCache.getInstance().getCache().add(
                        new TELoopbackRspBean(key, vlan));
                }
            }
        }

        // An all-VLAN run returns a single row holding only the sequence.
        if (isAllVlan)
        {
            //所有vlan取值都是从缓存取出，若是缓存取出的为空，不能在界面返回0，可以返回序列号，界面返回为空即可
            RowParams row = new RowParams();
            row.addParam(new Param("sequence", sequence));
            outputData.getBussinessParams().addRowParams(row);
        }
        else
        {
            for (TELoopbackRspBean RspBean : TEGetLoopbackCache.getInstance().getCache())
            {
                Iterator itor = vlanList.iterator();

                while (itor.hasNext())
                {
                    Integer vlan = (Integer)itor.next();

                    // An entry is collected once for every requested VLAN equal to its VLAN ID, so
                    // duplicate VLANs in the list add it more than once.
                    if (RspBean.getKey().equals(key) && vlan == RspBean.getVlanID())
                    {
                        rspBeanList.add(RspBean);
                    }
                }
            }

            Collections.sort(rspBeanList, new Comparator()
            {
                @Override
                public int compare(Object o1, Object o2)
                {
                    TELoopbackRspBean rspBean1 = (TELoopbackRspBean)o1;
                    TELoopbackRspBean rspBean2 = (TELoopbackRspBean)o2;

                    // Sorts ascending by VLAN ID.
                    return rspBean1.getVlanID() - rspBean2.getVlanID();

                }
            });

            Iterator itor = rspBeanList.iterator();
            while (itor.hasNext())
            {
                TELoopbackRspBean rspBean = (TELoopbackRspBean)itor.next();
                RowParams row = new RowParams();

                row.addParam(new Param("slotid", slotid));//槽位
                row.addParam(new Param("boardName", boardName));//单板
                row.addParam(new Param("portname", portname));//端口名称
                // VLAN 0 is shown as empty.
                row.addParam(new Param("vlan", rspBean.getVlanID() == 0 ? "" : String
                    .valueOf(rspBean.getVlanID())));
                row.addParam(new Param("detectResult", String.valueOf(rspBean.getResult())));//检测结果
                row.addParam(new Param("status", String.valueOf(rspBean.getCloseStatus())));

                // Received interface type 1 fills packetUNI, and any other type fills packetNNI.
                // The other column shows "/", as does an ID of -1.
                if (rspBean.getReceivedInfType() == 1)
                {
                    row.addParam(new Param("packetUNI", rspBean.getReceivedInfID() == -1 ? "/" : String
                        .valueOf(rspBean.getReceivedInfID())));
                    row.addParam(new Param("packetNNI", "/"));
                }
                else
                {
                    row.addParam(new Param("packetNNI", rspBean.getReceivedInfID() == -1 ? "/" : String
                        .valueOf(rspBean.getReceivedInfID())));
                    row.addParam(new Param("packetUNI", "/"));
                }

                outputData.getBussinessParams().addRowParams(row);
            }
        }

        
    }
    
}
