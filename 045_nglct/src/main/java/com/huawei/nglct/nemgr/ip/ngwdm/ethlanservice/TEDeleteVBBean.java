/*
 * Deletes virtual bridges on a board in two rounds. The first round sends one link-deletion
 * command for each active link of each requested bridge. The second round sends the bridge
 * deletions built from the request, keeping only bridges whose links were all removed. Replies
 * from both rounds update the cached bridge list in TENEVBContainer and are merged into one
 * output; a failed second send adds an extra row error. getOperation must run first, because it
 * fills secondSendList, linkMap and vblinkMap, which the later handlers read. In integrated status
 * the bridges are then also deleted from the database.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEDeleteVBDBHander;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEDeleteVBBean extends TEVBMgrWriteLogSuperBean
{
	/**
	 * Bridge-deletion operations converted from the whole request by getOperation;
	 * handleFirstSendMessage removes bridges whose links were not all deleted.
	 */
	private ArrayList secondSendList = new ArrayList();
	/**
	 * Copy of the link-deletion operations taken after the first send, holding the NE replies;
	 * handleMessage appends them so their results reach the output.
	 */
	private ArrayList tempOperList = new ArrayList();
	/**
	 * Shared bridge id: getOperation leaves it at the last input row's vbid,
	 * handleFirstSendMessage reads it when removing links and then overwrites it in its own loop.
	 */
	private String vbid = "";

	/**
	 * Command id used for every link-deletion operation built in getOperation.
	 */
	private static final int DEL_VBLINK_CMDID = 30823;
	/**
	 * linkMap: linkid     --  portid
	 * vblinkMap : linkid  --  vbid
	 */
	private HashMap linkMap = new HashMap();
	/**
	 * Both maps are filled once per active link in getOperation and read only in handleMessage, to
	 * add portid and vbid to row errors that carry a linkID.
	 */
	private HashMap vblinkMap = new HashMap();
	
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			this.neid=neid;
			this.subfunc=subFunc;
			this.inputData=inputData;
			this.outputData=new Datainterface();
			int result=0;
			// Stays true when link-deletion operations exist; false means no requested bridge had
			// an active link, so the bridge deletions go out as the only send.
			boolean firstsendFlg = true;
			
			RowErrors secondSendErrRow = null;
			this.operationList=getOperation(neid,subFunc,inputData,memeryData);

			if( null == this.operationList || this.operationList.size() == 0)
			{
			    // With no links and no bridges to delete, it returns error code 0 without sending
			    // anything and without writing the operation log.
			    if(null == this.secondSendList || 0 == this.secondSendList.size())
			    {
			        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				    return this.outputData;	
			    }
			    
			    firstsendFlg = false;
			    // The clone is a separate list object, so clearing or refilling operationList
			    // later does not change secondSendList itself.
			    this.operationList = (ArrayList)this.secondSendList.clone();
			}
			
			// A result of 0 means the send went through; any other value becomes the only error
			// message in the output, and no reply handling is done.
			result=sendMessage(neid);
			
			if(result==0)
			{
			    if(firstsendFlg)
			    {
			        // The first-round replies are saved to tempOperList and operationList is
			        // emptied; handleFirstSendMessage refills operationList only when at least one
			        // bridge qualifies for deletion.
			        this.tempOperList = (ArrayList)this.operationList.clone();
			        this.operationList.clear();
			        handleFirstSendMessage(neid,tempOperList);
			        if(null != this.operationList && 0 != this.operationList.size())
			        {
    			        // The second round sends the bridge deletions. A non-zero result does not
    			        // abort: it builds secondSendErrRow with the NE name, slot, board name and
    			        // attribute "deletevb", which handleMessage adds to the output.
    			        result=sendMessage(neid);
    					if(result!=0)
    					{
    					    TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
    					    String nename = ne.getNEName();
    					    String str_portId = "";
    					    String boardname = ""; 
    					    secondSendErrRow = new RowErrors();
    					    Operation operation = (Operation)this.operationList.get(0);
    					    
    					    Param param=new Param("nename",nename);
    		                secondSendErrRow.addParam(param);
    	
    		                // The slot comes from the first bridge operation's input and is parsed
    		                // as an int to look up the board name.
    		                str_portId=operation.getInput().getPartValue("slotid");
    		                param=new Param("slotid",str_portId);
    		                secondSendErrRow.addParam(param);
    	
    		                boardname = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(str_portId)).getBoardName();
    		                param=new Param("boardname",boardname);
    		                secondSendErrRow.addParam(param);
    	
    		                param=new Param("attrid","deletevb");
    		                secondSendErrRow.addParam(param);
    	
    		                secondSendErrRow.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
    					}
			        }
			    }
			    
			    // Runs whether or not a second round was sent, so the link results in tempOperList
			    // are reported in every case.
			    handleMessage(neid,this.operationList,subFunc,secondSendErrRow);
				
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			
			
			// The log is written on success and on send failure alike; an exception returns null
			// before reaching this point.
			if(isNeedOperationlog())
			{
				writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
			}
			
		}catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
        	return null;
		}

		/* 集成态下，从数据库删除VB数据 */
		if(isDelVBFromDB())
		{
			// Runs after the try block, so in integrated status it also runs when the send failed;
			// it uses the slot of the first input row.
			String slotIdStr = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
			int slotID = Integer.parseInt(slotIdStr);
			
			List<TEEtherBridgeMOPO> delVBMOList = TEDeleteVBDBHander.delVBFromDB(neid, slotID, inputData, outputData);
			TEDeleteVBDBHander.sendDelVBMessage(neid, slotID, delVBMOList);
		}
		
		return outputData;
  }
 

	/**
	 * 集成态下，删除数据库的数据
	 * @return  true 删除数据;  false 不删除数据
	 */
	protected boolean isDelVBFromDB()
	{
		boolean isDel = false;
		if(TESysManagerBean.getInstance().isIntegratedStatus())
		{
			isDel = true;
		}
		return isDel;
	}
															
	@Override
	public ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{	
	    // Builds one link-deletion operation for each link of each requested bridge whose
	    // getIsActive() is 1, recording linkid→portid and linkid→vbid for error reporting. As a
	    // side effect, secondSendList receives the whole request converted to bridge deletions.
	    // Example: two bridges with 2 and 0 active links give 2 link operations here, plus bridge
	    // operations for both rows in secondSendList.
	    int slotID = TEVBInfoListUtil.getSlotID(inputData);
		ArrayList firstOperList = new ArrayList();
		RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
		ArrayList linkPortList = null;
		TELinkPortInfo linkPort = null;
		Operation operation = null;
		Input input = null;
		String tempLinkId = null;
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
		
		int inputlen = inputrows.length;
		for (int i = 0; i < inputlen; i++)
		{
		    vbid = inputrows[i].getParam("vbid").getValue();
			linkPortList = vbInfoList.getLinkPorts(vbid); 

			int listlen = linkPortList.size();
			for (int j=0;j<listlen; j++)
			{
				linkPort = (TELinkPortInfo)linkPortList.get(j);
				if(1==linkPort.getIsActive())
				{
					tempLinkId = linkPort.getLinkid();
					//生成操作对象
					operation=TECreateObjectFactory.getOperation(neid, DEL_VBLINK_CMDID);
					//生成输入对象
					input = operation.getInput();
					//设置输入数据
					input.setPartValue("slotID",inputrows[0].getParam("slotid").getValue());
					// slotID above is always read from input row 0, so every link operation
					// carries the first row's slot.
					input.setPartValue("linkID", tempLinkId);
	
					linkMap.put(tempLinkId, linkPort.getPortId());
					vblinkMap.put(tempLinkId, vbid);
					firstOperList.add(operation.clone());
				}

			}
		}

		secondSendList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
		return firstOperList;
	}
	
	public void handleFirstSendMessage(int neid,ArrayList operList)
	{
	    // Collects the link ids whose first reply fault code is "0" and removes those links from
	    // the cached list of the current vbid. It then drops each bridge from secondSendList whose
	    // cached link ids are not all in that success set. Example: a bridge still listing links
	    // {1,2} when only link 1 succeeded is dropped. The bridges that remain become
	    // operationList.
	    int slotID = TEVBInfoListUtil.getSlotID(inputData);
	    Operation operation = null;
	    ArrayList delsucclinkList = new ArrayList();
	    
		for(int i=0; i<operList.size(); i++)
		{
			operation = (Operation)operList.get(i);
			
			if(operation.getOutput(0).getFault(0).getCode().equals("0"))
			{
			    delsucclinkList.add(operation.getInput().getPartValue("linkID"));
			}
		}
		
		/* 删除对应的linkID*/
		TENEVBContainer.getInstance(neid, slotID).getVBList(neid).deleteLinkportByLinkid(vbid,delsucclinkList);
		
		/* 剔除secondSendList中由于link口删除失败造成的PortVB删除失败的VB列表索引 */
		for(int i=secondSendList.size()-1; i >= 0; i--)
		{
		    // Walking backwards keeps the remaining indices valid while entries are removed.
		    operation = (Operation)secondSendList.get(i);
		    vbid = operation.getInput().getPart("vbid").getValue();
		    ArrayList tempLinkIdList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid).getLinkIds(vbid);
		    // An empty link list is contained in any success set, so a bridge with no cached links
		    // is always kept.
		    if (!delsucclinkList.containsAll(tempLinkIdList))
		    {
		        secondSendList.remove(i);
		    }
		}

        // When no bridge remains, operationList stays empty and the caller skips the second send.
        if(secondSendList.size()!=0)
        {
          	operationList=(ArrayList)secondSendList.clone();
        }
	}
	
   /***************************************************************************
	 * FUNCTION:
	 * 				handleMessage  处理网元返回消息
	 **************************************************************************/	
	public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,RowErrors secondSendErrRow)
	{
		// Removes each bridge whose reply fault code is "0" from the cache, then converts all
		// operations (bridge operations followed by tempOperList) into the output. It enriches
		// link errors with port and bridge ids, and attaches secondSendErrRow if one is given.
		int slotID = TEVBInfoListUtil.getSlotID(inputData);
		Operation operation = null;
		String vbid = "";

		int listlen = operationList.size();
		for(int i=0; i<listlen; i++)
		{
			operation = (Operation)operationList.get(i);
			
			if(operation.getOutput(0).getFault(0).getCode().equals("0"))
			{
				vbid = operation.getInput().getPartValue("vbid");
				TENEVBContainer.getInstance(neid, slotID).getVBList(neid).delVB(vbid);
			}
		}
		
		if(null != tempOperList && 0 != tempOperList.size())
		{
			// Link operations are appended after the bridge operations, so the converted output
			// covers both rounds.
			operationList.addAll(tempOperList);
		}

		outputData = TEDataConverter.convertToDatainterface(neid,subfunc, operationList);

		RowParams rowparam = null;
		RowErrors rowerr = null;
		Param param = null;
		if(!outputData.getErrorMessage().getErrorcode().equals("0"))
		{
			if(outputData.getBussinessParams().getRowParamsCount()>0)
			{
				// Only the last output row's errors are enriched; errors that have a linkID get
				// its port id and bridge id from the maps filled in getOperation.
				rowparam = (RowParams)outputData.getBussinessParams().getRowParams(outputData.getBussinessParams().getRowParamsCount()-1);
				int len = rowparam.getRowErrorsCount();
				for(int i=0; i<len; i++)
				{
					rowerr = rowparam.getRowErrors(i);
					if(rowerr.getParam("linkID")!=null)
					{
						param = new Param();
						param.setName("portid");
						param.setValue((String)linkMap.get(rowerr.getParam("linkID").getValue()));
						rowerr.addParam(param);

						param = new Param();
						param.setName("vbid");
						param.setValue((String)vblinkMap.get(rowerr.getParam("linkID").getValue()));
						rowerr.addParam(param);
					}

				}
			}

		}
		
	
		// secondSendErrRow joins the last output row when that row already has errors; otherwise a
		// new empty row is added to hold it. rowparam may still hold the row picked in the block
		// above.
		int rowcount = 0;
		if(secondSendErrRow!=null)
		{
		    /* 如果结果信息中用于保存的二层信息为空或不存在则增加信息RowParams */
			if(null != outputData.getBussinessParams())
			{
				rowcount = outputData.getBussinessParams().getRowParamsCount();
			}
			
			if(rowcount>0)
			{
				rowparam = outputData.getBussinessParams().getRowParams(rowcount-1);
			}
			
			if(null == rowparam || rowparam.getRowErrorsCount() ==0)
			{
				rowparam = new RowParams();
				outputData.getBussinessParams().addRowParams(rowparam);
			}
			
			rowparam.addRowErrors(secondSendErrRow);
		}
	}

}
