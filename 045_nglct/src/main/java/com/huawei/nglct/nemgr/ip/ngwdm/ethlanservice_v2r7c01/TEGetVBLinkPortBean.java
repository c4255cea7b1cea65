/*
 * Returns the distinct ports behind one VB's link ports, read from the cached VB list for this NE
 * and slot rather than from the NE. The VB comes from the vbid of the first input row. Each port
 * becomes one row with vbport (the link port's lp number), portid, portname and porttype, and the
 * success code 0 is set. Any exception is logged and null is returned.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 获取linkport构成的VBbean
 */
public class TEGetVBLinkPortBean extends TEVBMgrSuperBean {
    ArrayList vbLinkPortList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {

            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            int slotID = TEVBInfoListUtil.getSlotID(inputData);

            TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
            ArrayList linkportList =
                vbInfoList.getLinkPorts(inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue());
            TELinkPortInfo linkport = null;
            BussinessParams bussinessParams = new BussinessParams();
            RowParams rowParams = null;
            ArrayList tempLinkPort = new ArrayList();
            int listlen = linkportList.size();
            for (int i = 0; i < listlen; i++) {
                linkport = (TELinkPortInfo) linkportList.get(i);
                // Ports "0" are skipped, and the first link port seen for each port id decides
                // that row. For example, links on ports 3, 3, 0 and 5 give rows for 3 and 5.
                if (!linkport.getPortId().equals("0")
                    && !tempLinkPort.contains(linkport.getPortId())) {
                    rowParams = new RowParams();
                    rowParams.addParam("vbport", linkport.getLpNo());
                    rowParams.addParam("portid", linkport.getPortId());
                    rowParams.addParam("portname", linkport.getPortName());
                    rowParams.addParam("porttype", linkport.getPortType());
                    bussinessParams.addRowParams(rowParams);
                    tempLinkPort.add(linkport.getPortId());
                }
            }
            this.outputData.setBussinessParams(bussinessParams);
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }
}
