/*
 * Queries cross-connection route information and turns each route hop into a table row.
 * convertPartValue fills the SNODEID, DNODEID and CONINDEX request fields from the row parameters
 * srcNode, sinkNode and index. handleMessage rebuilds outputData from every output message of
 * every TL1 operation. A failed message becomes an error row carrying the NE name. A successful
 * message flagged FIRST has its ACTRTLIST split into hops by getNodeInfo. Each pair of adjacent
 * hops then becomes one row with source and sink node, port name and wavelength.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//query cross intormation
public class TEQueryXCInfo extends TETL1NEExplorerBean{

	/**
	 * Returns false when the needed row parameter is absent, so the part is not filled.
	 */
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		if(part.getName().equalsIgnoreCase("SNODEID"))
		{
			Param srcNodeParam = rowparams.getParam("srcNode");
			if(srcNodeParam == null)
			{
				return false;
			}
			part.setValue(srcNodeParam.getValue());
			
			return true;
		}
		else if(part.getName().equalsIgnoreCase("DNODEID"))
		{
			Param sinkNodeParam = rowparams.getParam("sinkNode");
			if(sinkNodeParam == null)
			{
				return false;
			}
			part.setValue(sinkNodeParam.getValue());
			
			return true;
		}
		else if(part.getName().equalsIgnoreCase("CONINDEX"))
		{
			Param indexParam = rowparams.getParam("index");
			if (indexParam == null)
			{
				return false;
			}
			part.setValue(indexParam.getValue());
			
			return true;
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}
	}
	
	/**
	 * outputData is replaced at the start, so results from any earlier call are discarded.
	 */
	public void handleMessage(int neid,  ArrayList tl1OperList,
			  SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		List errorDataList = new ArrayList();
		
		RowParams rowparams =  null;

		RowErrors errorRowparams =  null;

		outputData = new Datainterface();
	
		outputData.setBussinessParams(new BussinessParams());
		
		int n = tl1OperList.size();
	
		for (int i=0;i<n;i++)
		{
			TL1Operation tl1Operation = (TL1Operation)tl1OperList.get(i);
		
			OutMsg[] outs = tl1Operation.getOutMsg();
		
			int m = outs.length;
		
			for (int j = 0; j < m; j++)
			{

				rowparams  =  new RowParams();

				OutMsg out = outs[j];
			
				HashMap hm =
					TETL1CommonUtil.getOutMsgPart(out);
		

				// A nonzero completion code marks the message as failed.
				if(out.getFault().getCompletionCode() != 0)
		
				{		
			
					String errorCode = out.getFault().getErrCode();
		
					String errorinfo = out.getFault().getErrDesc();
			
					ErrorMessage errorMessage = new ErrorMessage();
			
					Param errorparam = null;
			
					errorRowparams = new RowErrors();
			
					errorMessage.setErrorcode(errorCode);
			
					errorMessage.setErrorinfo(errorinfo);
		
					errorRowparams.setErrorMessage(errorMessage);
		
					// The error row gets the queried NE's name so the failure can be matched to
					// its NE.
					TENE ne = TENEListUtils.getNEObj(neid);
		
					errorparam = new Param("nename",ne.getNEName());
			
					errorRowparams.addParam(errorparam);
		
					errorDataList.add(errorRowparams);
		
					rowparams.addRowErrors(errorRowparams);

					tl1Operation.addCmdFault(out.getFault());

					outputData.setErrorMessage(
						TEErrorResourceUtil.getErrorMessage(neid, 2));

					outputData.getBussinessParams().addRowParams(rowparams);
					
				}
				else
				{
					// Only messages whose LSPFLAG is FIRST add route rows; other successful
					// messages add no rows but still update the error message below.
					Part lsp = (Part)hm.get("ACTRTLIST");
					Part lspFlag = (Part)hm.get("LSPFLAG");
					
					if(lsp != null && lsp.getValue()!= null && lspFlag != null 
							&& "FIRST".equals(lspFlag.getValue()))
					{
						//NODEIDWAVELEN:0-0-L12-252&0-1-L12-0
						
						String[] nodeInfoStr = lsp.getValue().split("&");
						//NodeIndex:
						//node-index-band-wave
						ArrayList nodeInfoList = getNodeInfo(nodeInfoStr);
						
						String srcPortName = "";
						String sinkPortName = "";

						TENE neObj=null;
						
						int nn = nodeInfoList.size();
						// N hops give N-1 rows, one for each adjacent pair. For example,
						// 0-0-L12-252&0-1-L12-0 gives one row from node 0 wave 252 to node 0 wave
						// 0.
						for(int k = 0; k < nn - 1; k++)
						{
							NodeInfo srcNode = (NodeInfo)nodeInfoList.get(k);
							NodeInfo sinkNode = (NodeInfo)nodeInfoList.get(k + 1);

							rowparams  =  new RowParams();

							rowparams.addParam(new Param("srcNode", srcNode.getNode()));
							neObj=TENEListMgr.getInstance().getNE(srcNode.getNode());
							
							
							// "/" is shown as the port when the hop's node is not in the NE list.
							if (null== neObj) {
								srcPortName = "/";
							}
							
							else{
								srcPortName = TEAsonCommonUtil.handlePortName(srcNode.getAid(), neObj.getNEID());
							}
							
							rowparams.addParam(new Param("srcPortName", srcPortName));
							rowparams.addParam(new Param("srcWavlen", srcNode.getWave()));
							
							rowparams.addParam(new Param("sinkNode", sinkNode.getNode()));
							neObj=TENEListMgr.getInstance().getNE(sinkNode.getNode());
							if(null== neObj){
								sinkPortName="/";
							}
							else{
								sinkPortName = TEAsonCommonUtil.handlePortName(sinkNode.getAid(), neObj.getNEID());
							}
							
							rowparams.addParam(new Param("sinkPortName", sinkPortName));
							rowparams.addParam(new Param("sinkWavlen", sinkNode.getWave()));
							
							outputData.getBussinessParams().addRowParams(rowparams);
						}
					}
					
					// errorDataList collects failures across the whole call. After any earlier
					// failure the result stays level 2, and it is level 0 only when no message so
					// far has failed.
					outputData.setErrorMessage(new ErrorMessage());
					if (errorDataList.size() != 0)
					{

						outputData.setErrorMessage(
							TEErrorResourceUtil.getErrorMessage(neid, 2));
					}

					else
					{
						outputData.setErrorMessage(
							TEErrorResourceUtil.getErrorMessage(neid, 0));
					}
				}
			}
		}
	}
	
	/**
	 * One hop of a route: node ID, index, band and wave as strings, plus the resolved AID. aid
	 * stays "" when the node's NE is unknown.
	 */
	class NodeInfo
	{
		String node;
		String index;
		String band;
		String wave;
		String aid = "";
		
		public String getAid()
		{
			return aid;
		}
		public void setAid(String aid)
		{
			this.aid = aid;
		}
		public String getNode()
		{
			return node;
		}
		public void setNode(String node)
		{
			this.node = node;
		}
		public String getIndex()
		{
			return index;
		}
		public void setIndex(String index)
		{
			this.index = index;
		}
		public String getBand()
		{
			return band;
		}
		public void setBand(String band)
		{
			this.band = band;
		}
		public String getWave()
		{
			return wave;
		}
		public void setWave(String wave)
		{
			this.wave = wave;
		}
	}
	
	/**
	 * Each entry is split on "-" and must have at least four fields, otherwise an
	 * ArrayIndexOutOfBoundsException is thrown. The index field is converted to an AID only when
	 * the node ID matches a known NE.
	 */
	private ArrayList getNodeInfo(String[] nodeInfoStr)
	{
		ArrayList list = new ArrayList();
		
		int n = nodeInfoStr.length;
		
		for(int i =0; i< n; i++)
		{
			String[] nodes = nodeInfoStr[i].split("-"); 
					
			NodeInfo nodeInfo = new NodeInfo();
			
			nodeInfo.setNode(nodes[0]);
			nodeInfo.setIndex(nodes[1]);
			nodeInfo.setBand(nodes[2]);
			nodeInfo.setWave(nodes[3]);
			
			
			TENE neObj=null;
			neObj=TENEListMgr.getInstance().getNE(nodes[0]);
			
			if (neObj != null) {
				String aid =  TEAsonCommonUtil.getAID(nodes[1], neObj.getNEID());
				
				nodeInfo.setAid(aid);
			}
			
			list.add(nodeInfo);
		}
		
		return list;
	}
	
}
