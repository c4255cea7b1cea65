/*
 * Writes LLDP port settings through the logging base class and labels each row for the log.
 * isSingletonLog returns true. getSingletonLogInfo first runs adjustParams, which inserts a
 * "portname" parameter at index 0 of every input row, and then delegates. The label is
 * slot-boardName-portName, with "-pathid" appended when the NE supports path-level LLDP and the
 * row carries a pathid.
 */
package com.huawei.nglct.nemgr.ip.ptn.lldpmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.List;

public class TESetLLDPPortInfoBean extends TECommonWriteLogBean {


    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * Always true for this bean; getSingletonLogInfo is overridden below to prepare rows for that
     * log path.
     */
    protected boolean isSingletonLog() {
        return true;
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        // Five fixed codes; a new list is built on every call.
        errorList.add(37898);
        errorList.add(0x3B02);
        errorList.add(38662);
        errorList.add(57651);
        errorList.add(38666);

        return errorList;
    }
    
    @Override
    public List<TELogInfo> getSingletonLogInfo(Datainterface inputData){
        // adjustParams changes inputData's rows in place, so each call adds another portname
        // parameter to every row.
        adjustParams(inputData);
        return super.getSingletonLogInfo(inputData);
    }
    
    /**
     * 在每行参数前插入由槽位、单板名、端口名（及通道号）组成的端口名称参数
     * @param inputData 待记录日志的输入数据
     */
    public void adjustParams(Datainterface inputData) {
        TEConfigurationDataMgr tfm = TEConfigurationDataMgr.getInstance();

        
        // Uses the inherited neid field; the loop below declares a local String neid taken from
        // each row for the board and port name lookups.
        boolean isSpportPathLevelLLdp = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_LLDP","ATTR_OTN_SUPPORT_PATHLEVEL_LLDPMGR");

        for (RowParams rowp : inputData.getBussinessParams().getRowParams()) {
            String neid = rowp.getParam("neid").getValue();
            String slot = rowp.getParam("slotid").getValue();
            String port = rowp.getParam("portid").getValue();
            String path = null;
            
            if (isSpportPathLevelLLdp)
            {
            
                if (null != rowp.getParam("pathid"))
                {
                    path = rowp.getParam("pathid").getValue();
                }
            }
            
            String boardName = tfm.getBoardName(Integer.parseInt(neid), Integer
                    .parseInt(slot));
            String portName = tfm.getPortName(Integer.parseInt(neid), Integer
                    .parseInt(slot), Integer.parseInt(port));
            // Example: slot "3", board name B, port name P and path "2" give "3-B-P-2"; without a
            // path the result is "3-B-P".
            StringBuffer sb = new StringBuffer(16);
            Param vParam = new Param();
            vParam.setName("portname");
            
            if (null == path)
            {
                sb.append(slot).append('-').append(boardName).append('-')
                .append(portName);
            } else {
                sb.append(slot).append('-').append(boardName).append('-')
                .append(portName).append("-").append(path);
            }

            vParam.setValue(sb.toString());
            // Inserting at index 0 puts portname ahead of every other parameter in the row.
            rowp.addParam(0, vParam);
        }
    }

}
