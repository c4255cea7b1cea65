/*
 * Lists the slots and ports a network element supports, as rows of slot id, board name, port id
 * and port name. performBussinessProcess stores the call context in inherited fields and asks
 * TEPTNPortUtils for the supported slot-port pairs. It passes them to getSlotPortParams, which
 * resolves the names through TEConfigurationDataMgr. The result is returned with the error message
 * for code 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.elps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.common.TEPTNPortUtils;
import com.huawei.nglct.nemgr.ip.ptn.common.TESlotPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

public class TEELPSGetPortListBean extends TENEExplorerBean
{

    /**
     * 获得类型为以太网类型的槽位和端口
     * @param neid 网元id
     * @param subFunc 子功能相关数据
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user 用户
     * @param ipAddress ip地址
     * @return Datainterface 输出的数据
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        subFunc.setPortType(String.valueOf(4));

        List<TESlotPort> supportPortlist = TEPTNPortUtils.getSupportSlotPortList(neid);
        
        // A fresh Datainterface replaces any previous outputData, so each call returns only this
        // query's rows.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(getSlotPortParams(neid, supportPortlist));
        // The success message is set even when the port list is empty; the result then simply has
        // no rows.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        return this.outputData;
    }
    
    /**
     * 根据网元ID，所有槽位和端口获得以太网类型的槽位及端口
     * @param neid 网元id
     * @param supportPortlist 端口列表
     * @return BussinessParams 以太网槽位端口的参数
     */
    private BussinessParams getSlotPortParams(int neid, List<TESlotPort> supportPortlist)
    {
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        int size = supportPortlist.size();
        
        for (int i = 0; i < size; i++)
        {
            TESlotPort slotport = supportPortlist.get(i);
            int slotid = slotport.getSlotid();
            int portid  = slotport.getPort();
            rowParams = new RowParams();
            // The port name depends on the slot's board type, so it is looked up per row from
            // neid, slot id, that board type and port id.
            String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, cfgDataMgr.getBoardType(neid, slotid), portid);
            rowParams.addParam("slotid",
                    String.valueOf(slotid));
            rowParams.addParam("boardname",
                    cfgDataMgr.getBoardName(neid, slotid));
            rowParams.addParam("portid",
                    String.valueOf(portid));
            rowParams.addParam("portname",
                    portName);

            // Rows follow the order of supportPortlist, one row per slot-port pair, with no
            // deduplication.
            bussinessParams.addRowParams(rowParams);
        }

        return bussinessParams;
    }
}
