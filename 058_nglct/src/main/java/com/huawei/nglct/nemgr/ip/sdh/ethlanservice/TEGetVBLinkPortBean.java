/*
 * Lists the distinct ports used by a bridge's links, read from the in-memory VB data for the NE
 * rather than from the device. It takes the vbid from the first input row and walks that bridge's
 * link ports. Port id "0" and any port id already emitted are skipped. The reply has one row per
 * port, with vbport, portid, portname and porttype, plus a code-0 message.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 描述：查询指定VB中的link在各个光板上的端口id信息
 */
public class TEGetVBLinkPortBean extends TENEExplorerBean {
    
    /**
     * 查询指定VB中的link在各个光板上的端口id信息
     * 
     * @param int neid 请求的网元ID
     * @param Datainterface inputData 需要查询的vbid
     * @param user 客户端操作用户名称
     * @param ipAddress 客户端ip地址
     * 
     * @return  返回查询的端口信息
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {

            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
            // 查询指定VB中的link在各个光板上的端口id信息
            ArrayList linkportList = vbInfoList.getLinkPorts(inputData.
                    getBussinessParams().getRowParams(0).getParam("vbid").getValue());
            BussinessParams bussinessParams = new BussinessParams();
            RowParams rowParams = null;
            // 存储端口id防止重复加入
            ArrayList tempLinkPort = new ArrayList();
            int listlen = linkportList.size();
            for ( int i=0; i< listlen;i++){
                TELinkPortInfo linkport = (TELinkPortInfo) linkportList.get(i) ;
                // 过掉ETH 0的端口
                if ( !linkport.getPortId().equals("0") && !tempLinkPort.contains(linkport.getPortId())){
                    rowParams = new RowParams();
                    rowParams.addParam("vbport",linkport.getLpNo());
                    rowParams.addParam("portid",linkport.getPortId());
                    rowParams.addParam("portname",linkport.getPortName());
                    rowParams.addParam("porttype",linkport.getPortType());
                    bussinessParams.addRowParams(rowParams);
                    tempLinkPort.add(linkport.getPortId());
                }
            }
            // The result is built whole and set at the end, so an exception midway leaves no
            // partial rows; the caller gets null instead.
            outputData.setBussinessParams(bussinessParams);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
 
}
