/*
 * Lists the link ports bound to one VB of an NE. It reads the vbid from the first input row and
 * takes that NE's cached VB list from the container, which creates an empty list for a new NE. It
 * then emits one row per distinct non-zero port id, giving its VB port, id, name and type. Success
 * is reported with error code 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetVBLinkPortBean extends TETL1NEExplorerBean {
	public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			this.outputData = new Datainterface();
			
			TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
			// getLinkPorts sorts the cached list in place by LP number and returns null for an
			// unknown vbid, in which case size() throws and the catch returns null.
			ArrayList linkportList = vbInfoList.getLinkPorts(this.inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue());
			TELinkPortInfo linkport = null;
			BussinessParams bussinessParams = new BussinessParams();
			RowParams rowParams = null;
			ArrayList tempLinkPort = new ArrayList();
			int listlen = linkportList.size();
			for(int i = 0; i < listlen; i++){
				linkport = (TELinkPortInfo)linkportList.get(i);
				// Port id "0" marks an LP with no port bound, and tempLinkPort holds the ids
				// already emitted. For example, LPs 28673 and 28674 both on port 3 give one row
				// with vbport 28673, the lower LP, because the list is sorted.
				if(!(linkport.getPortId()).equals("0") && !tempLinkPort.contains(linkport.getPortId())){
					rowParams = new RowParams();
					String vbport = linkport.getLpNo();
					rowParams.addParam("vbport", vbport);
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
            // A failure anywhere yields null, never a partial result.
            return null;
        }
		return this.outputData;
	}
}
