/*
 * Works out which Ethernet ports and VCTRUNKs on one board slot are still free to join a link
 * aggregation group, and offers them to the page as mainport and branchport choices.
 * convertToTL1Operation builds the query commands named by the subfunction. It fills the AID as
 * every FAC port of the slot and LINKFROM/LINKTO as ALL, and adds a copy of each RTRV-LAG aimed at
 * ACC. handleMessage loads the slot's usable ports into two sets, records every port named by a
 * successful LAG or link reply in usedPortSet, and subtracts those from ethnPortList. Port ids
 * above 32767 stand for VCTRUNKs offset by 32768, so both kinds share one number space.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 单盘load对话框查询所有可用的ETH端口类
 * 
 */
public class TEQueryLagPort extends TETL1NEExplorerBean
{
	/**
	 * Port numbers held as Strings, already taken by a LAG or an Ethernet link on this slot, with
	 * VCTRUNKs stored as number plus 32768. getLagPorts and getEthLinkPorts add to it, and no
	 * method here clears it, so it builds up if one instance handles several queries.
	 */
	private Set usedPortSet = new HashSet();

	/**
	 * Integer ids usable on the slot, later pruned of used and service ports; its size after
	 * pruning decides whether an output row is made at all.
	 */
	private Set ethnPortList = new HashSet();

	/**
	 * Ports subtracted from ethnPortList before the branchport options are made; used ports are
	 * first removed from it.
	 */
	private Set servicePortSet = new HashSet();
	
	/**
	 * Same usable ids as ethnPortList but never pruned, so mainport offers every usable port,
	 * taken or not.
	 */
	private Set allEthPortList = new HashSet();

	/**
	 * 构造函数，设置查询AID和类型的标志
	 */
	public TEQueryLagPort()
	{
		bQueryAidAndType = true;
	}

	/**
	 * 用页面输入的信息转换tl1命令参数的值
	 * 
	 * @param part
	 *            参数,part指针
	 * @return boolean 转换成功返回true,否则返回false
	 */
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		/** 转换的返回值 */
		boolean flag = true;
		/** 槽位号参数对象 */
		Param slotIDParam = null;
		
		// Both link endpoints are requested as ALL; getEthLinkPorts later keeps only the endpoints
		// that lie on the requested slot.
		if (part.getName().equalsIgnoreCase("LINKFROM"))
		{
			part.setValue("ALL");
		}else if (part.getName().equalsIgnoreCase("LINKTO"))
		{
			part.setValue("ALL");
		}
		/* 填写修改的端口 */
		else if (part.getName().equals("AID"))
		{
			// The AID names every port of the slot, e.g. FAC-<shelf-slot>-ALL, where the middle
			// comes from converting the NM slot id; unlike LINKFROM and LINKTO, the name AID is
			// matched case-sensitively.
			StringBuffer sb = new StringBuffer();
			/** 槽位号 */
			slotIDParam = rowparams.getParam("slotid");
			sb.append("FAC-");

			// Without a slotid the AID cannot be built, so conversion fails; a non-numeric slotid
			// instead throws NumberFormatException from parseInt.
			if (slotIDParam == null)
			{
				return false;
			}
			String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
					Integer.parseInt(slotIDParam.getValue()));
			sb.append(shelfSlotID);


			sb.append("-").append("ALL");
			part.setValue(sb.toString());
		}
		else
		{
			// Every other part keeps the inherited conversion.
			return super.convertPartValue(part, rowparams);
		}
		return flag;
	}

	/**
	 * 根据subfunc将inputData变为tl1对应的operation输入参数
	 * 
	 * @param subfunc
	 *            功能子功能块
	 * @param inputData
	 *            页面输入的数据
	 * @param tl1Definitions
	 *            tl1命令定义对象
	 * @param tl1OperNameList
	 *            предназначенные для формирования tl1 списка команд
	 * @return operation命令列表
	 */

	@SuppressWarnings("unchecked")
    public ArrayList convertToTL1Operation(SubFunc subfunc,
			Datainterface inputData, TL1Definitions tl1Definitions,
			ArrayList tl1OperNameList)
	{

		BussinessParams businessparams = inputData.getBussinessParams();
		ArrayList tl1OperList = new ArrayList();

		TL1Operation tl1Operation = null;

		InMsg inputMsg = null;
		/** 行参数对象 */
		RowParams rowparams = null;
		ArrayList tl1List = tl1OperNameList;
		// A null name list means the command names are taken from the subfunction's mapping
		// contents, in mapping order.
		if (null == tl1OperNameList)
		{
			tl1List = new ArrayList();
			int len = subfunc.getQxMappingCount();
			for (int i = 0; i < len; i++)
			{
				tl1List.add(subfunc.getQxMapping(i).getContent());
			}
		}
		boolean fillComplete =  false;
		int rowlen = businessparams.getRowParamsCount();
		//遍历inputData Param的行对象
		for (int row = 0; row < rowlen; row++)
		{
			rowparams = businessparams.getRowParams(row);

			//遍历命令定义列表,创建operation对象
			int size = tl1List.size();
			// Each input row is paired with every command name, so operations are created per row
			// and per name.
			for (int i = 0; i < size; i++)
			{
				tl1Operation = tl1Definitions
						.getTL1Operation((String) tl1List.get(i));
				// Names with no definition are skipped without error.
				if (null != tl1Operation)
				{
					tl1Operation.clearCmdFaultInfo();
					//填写Lag对象的修改单盘数据信息
					changeMod2(tl1Operation, rowparams);

					inputMsg = (InMsg) tl1Operation.getInMsg();
					// Commands with no input message need no filling and are queued as they are.
					if (null == inputMsg)
					{
						tl1OperList.add(tl1Operation);
					}
					else
					{
						//填写TL1命令字段信息
						fillComplete = fillStagBlock(rowparams, inputMsg
								.getStagBlock());
						// The message block is filled only when the stag block filled
						// successfully.
						if (fillComplete)
						{
							fillComplete = fillMsgBlock(rowparams, inputMsg
									.getMsgBlock());

						}

					    // The inherited msgBlockFlag lets an operation through even when filling
					    // failed.
					    if (msgBlockFlag || fillComplete)
						{
							tl1OperList.add(tl1Operation);
							// RTRV-LAG is queued twice: once as filled, and once as a copy taken
							// after filling with FAC replaced by ACC in its AID, e.g.
							// FAC-<shelf-slot>-ALL becomes ACC-<shelf-slot>-ALL, so LAGs on
							// VCTRUNKs are read as well.
							if (tl1Operation.getName().equals("RTRV-LAG"))
							{
								//克隆出RTRV-LAG的命令对象
								TL1Operation anOther = (TL1Operation) tl1Operation
										.clone();
								//修改AID
								String aid = ((Part) anOther.getInMsg().getPart("AID")).getValue();
								aid = aid.replaceAll("FAC", "ACC");
								((Part) anOther.getInMsg().getPart("AID")).setValue(aid);
								//把修改的克隆命令对象加入命令列表
								tl1OperList.add(anOther);
							}
						}
					}
				}
			}
		}
		return tl1OperList;
	}

	/**
	 * 用每个命令的执行结果填充每个参数
	 * 
	 * @param neid
	 *            neid
	 * @param tl1OperList
	 *            tl1命令列表
	 * @param subfunc
	 *            subfunc
	 * @param filterErrorCodeList
	 *            错误代码列表
	 */
	@SuppressWarnings("unchecked")
    public void handleMessage(int neid,
			ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
	    //查可用的端口和vctrunk
        this.getPortAndVCtrunk(neid, inputData);

		ArrayList tempOperationList = new ArrayList();
		int len = tl1OperList.size();
		
		for (int t = 0; t < len; t++)
		{
			tempOperationList.add(((TL1Operation) tl1OperList.get(t)).clone());
		}
		
		/** 查询条件的参数信息 */
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        /** 单盘类型 */
        Param boardTypeParam = Datainterface.getParam(params, "boardType");
        /** 槽位号 */
        Param slotTypeParam = Datainterface.getParam(params, "slotid");
        // slotid and boardType come from the first input row, and both must parse as integers.
        int slotId = Integer.parseInt(slotTypeParam.getValue());
		
		
        int n = tl1OperList.size();
        // Only RTRV-LAG and RTRV-ETHLINK replies feed usedPortSet; any other operation is ignored
        // here.
        for (int i = 0; i < n; i++)
        {
           TL1Operation temp = (TL1Operation) tl1OperList.get(i);
          //获取组成LAG已经使用的端口集合
          if (temp.getName().equals("RTRV-LAG"))
          {
              this.getLagPorts(temp);
          }else if (temp.getName().equals("RTRV-ETHLINK"))
          {
              this.getEthLinkPorts(temp, slotId);
          }
        }
         // usedPortSet holds Strings while ethnPortList holds Integers, so removeAll would match
         // nothing; each pair is compared by string form instead, and removal goes through the
         // iterator so the loop over the set stays valid.
         Iterator it = usedPortSet.iterator();
         //比较使用的端口与支持的端口
         while (it.hasNext())
         {
             String port = String.valueOf(it.next());
             Iterator itEth = ethnPortList.iterator();
             while (itEth.hasNext())
             {
                 Integer temp = (Integer)itEth.next();
                 if (String.valueOf(temp).equals(port))
                 {
                    itEth.remove();
                 }
             }
         }
         // Used ports are removed from servicePortSet before its remaining entries are taken out
         // of ethnPortList below.
         servicePortSet.removeAll(usedPortSet);
         // Output is reset first, so when no usable port remains the result has no rows.
         outputData.setBussinessParams(new BussinessParams());
         TENE ne = TENEListUtils.getNEObj(neid);
         // The shelf type is needed only by isFilterPort.
         String shelfType = TEBoardUtil.getTl1SubrackType(neid, ne.getNEType(), slotId);
         
         // A row with mainport and branchport is produced only while at least one usable port is
         // not used.
         if (ethnPortList.size() > 0)
         {
             RowParams rowParams = new RowParams();
             
             Param param = new Param("mainport", "");
             // Sorted copy of the pruned ports, read by index in the branchport loop.
             ArrayList list = new ArrayList(ethnPortList);
             Collections.sort(list);
             
             ArrayList alllist = new ArrayList(this.allEthPortList);
             Collections.sort(alllist);
             
             // mainport walks every usable id in ascending order, including used ones.
             int nn = allEthPortList.size();
             for (int ii = 0; ii < nn; ii++)
             {
             	Integer portId = (Integer)alllist.get(ii);
             	
             	int bdType = Integer.parseInt(boardTypeParam.getValue());
             	// For board type 60031, port 3 is never offered.
             	if (bdType == 60031 && portId.intValue() == 3)
             	{
             		continue;
             	}
             	else
             	{
             		
             		// Ids below 50 become PORTn options; ids 50 to 32767 give no option at all.
             		if (portId.intValue() < 50)
             		{
	             		Option option = new Option(String.valueOf("PORT" + portId));
	             		param.addOption(option);
             		}
             		
             		//8800T32/T64子架上2109、2110单板的端口ID大于32770的VCTRUNK不添加
             		if (!isFilterPort(shelfType, bdType, portId))
                     {
                         continue;
                     }
             		// Reached only when isFilterPort allowed the id; ids above 32767 become
             		// VCTRUNK options numbered from zero, e.g. 32771 gives VCTRUNK3.
             		if (portId.intValue() > 32767)
             		{
	             		Option option = new Option(String.valueOf("VCTRUNK" + (portId.intValue() - 32768)));
	             		param.addOption(option);
             		}
             	}
             }
             rowParams.addParam(param);
             
             //Delete services used ports
             Iterator ita = servicePortSet.iterator();
             // Same string-form comparison as above, now removing service ports from ethnPortList.
             while (ita.hasNext())
             {
                 String port = String.valueOf(ita.next());
                 Iterator itn = ethnPortList.iterator();
                 while (itn.hasNext())
                 {
                     Integer temp = (Integer)itn.next();
                     if (String.valueOf(temp).equals(port))
                     {
                        itn.remove();
                     }
                 }
             }
             
             // branchport applies the same 60031, PORT, filter and VCTRUNK rules as mainport, but
             // only to ports left after used and service ports were removed.
             param = new Param("branchport", "");
             int nn1 = ethnPortList.size();
             for (int jj = 0; jj < nn1; jj++)
             {
             	int bdType = Integer.parseInt(boardTypeParam.getValue());
             	Integer portId = (Integer)list.get(jj);
         		
         		if (bdType == 60031 && portId.intValue() == 3)
             	{
             		continue;
             	}
             	else
             	{
                     if (portId.intValue() < 50)
                     {
                        Option option = new Option(String.valueOf("PORT" + portId));
                        param.addOption(option);
                     }
                     
                     //8800T32/T64子架上2109、2110单板的端口ID大于32770的VCTRUNK不添加
                     if (!isFilterPort(shelfType, bdType, portId))
                     {
                         continue;
                     }
                     if (portId.intValue() > 32767)
                     {
                        Option option = new Option(String.valueOf("VCTRUNK" + (portId.intValue() - 32768)));
                        param.addOption(option);
                     }
             	}
             }
             rowParams.addParam(param);
             
             outputData.getBussinessParams().addRowParams(rowParams);
         }
	}
	
	/**
	 * Returns false, meaning the VCTRUNK option is dropped, only when the shelf type is one of the
	 * two named ones, the board type is 2109 or 2110, and the id is above 32770, i.e. VCTRUNK3 and
	 * up; every other combination returns true.
	 */
	private boolean isFilterPort(String shelfType, int bdType, Integer portId)
    {
        if ((shelfType.equals("SHELF8800T32") || shelfType.equals("SHELF8800T64"))
                && (bdType == 2109 || bdType == 2110)
                && (portId.intValue() > 32770))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

	/**
	 * Adds to usedPortSet each port on slotID that appears as LINKFROM or LINKTO in a reply with
	 * completion code 0; replies with other codes and a null operation are ignored. FAC ports are
	 * stored as their number and ACC ports as number plus 32768, e.g. ACC port 2 is stored as
	 * "32770". Each AID is parsed before its slot is compared.
	 */
	private void getEthLinkPorts(TL1Operation ethLink, int slotID)
	{
	    if (ethLink == null)
	    {
	        return;
	    }
        OutMsg[] outmsgs = ethLink.getOutMsg();
        int n = outmsgs.length;
        
        for (int j = 0; j < n; j++)
        {
            OutMsg out = outmsgs[j];
            
            //查使用的端口和vctrunk
            if ((out.getFault()).getCompletionCode() == 0)  //命令执行是否正确
            {
                HashMap partmap = TETL1CommonUtil.getOutMsgPart(out); //取得part  的映射
                Iterator it = partmap.entrySet().iterator();
                
                while (it.hasNext())
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    String name = (String) entry.getKey();
                    Part value = (Part) entry.getValue();
                    if (name.equals("LINKFROM") || name.equals("LINKTO"))
                    {
                    	String[] str = TETL1CommonUtil.parseAID(value.getValue(), neid);
                    	if (slotID != TETL1CommonUtil.getNMSlotStr(value.getValue(), neid))
                    	{
                    		continue;
                    	}
                    	if (str[0].equals("FAC"))
                        {
                            usedPortSet.add(str[3]);
                        }
                        else if (str[0].equals("ACC"))
                        {
                            int port = Integer.parseInt(str[3]) + 32768;
                            usedPortSet.add(String.valueOf(port));
                        }
                    }
                }
            }
        }
	}
	
	/**
	 * 获取组成lag的已经使用的端口集合（包括vctrunk）
	 * @param lag RTRV-LAG命令对象
	 */
	private void  getLagPorts(TL1Operation lag)
	{
		if (lag == null)
		{
			return ;
		}
		OutMsg[] outmsgs = lag.getOutMsg();
		int n = outmsgs.length;
		
		for (int j = 0; j < n; j++)
		{
			OutMsg out = outmsgs[j];
            
            //查使用的端口和vctrunk
            if ((out.getFault()).getCompletionCode() == 0)  //命令执行是否正确
            {
                HashMap partmap = TETL1CommonUtil.getOutMsgPart(out); //取得part  的映射
                Iterator it = partmap.entrySet().iterator();

                while (it.hasNext())
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    String name = (String) entry.getKey();
                    Part value = (Part) entry.getValue();
                    // The LAG's own AID counts as used, stored with the same FAC and ACC rule as
                    // link endpoints.
                    if (name.equals("AID"))
                    {
                        /**
                         * aid解析的结果数组,str[0]为类型,str[3]为端口号
                         */
                        String[] str = TETL1CommonUtil.parseAID(value.getValue(), neid);
                        
                        if (str[0].equals("FAC"))
                        {
                            usedPortSet.add(str[3]);
                        }
                        else if (str[0].equals("ACC"))
                        {
                            int port = Integer.parseInt(str[3]) + 32768;
                            usedPortSet.add(String.valueOf(port));
                        }
                        
                    }
                    if (name.equals("SLVPORTS"))
                    {
                       //芯片之间采用‘&&’分割,一个芯片的多个端口之间采用‘&’分割
                       if (value.getValue() == null)
                       {
                           continue;
                       }
                       // Member AIDs are parsed down to bare port numbers and rejoined with the
                       // same separators, e.g. members with ports 1 and 2 on one chip and 5 on
                       // another give "1&2&&5", which getPorts expands into the ports added below.
                       String[] slvPort = value.getValue().split("&&");
                       StringBuffer sb = new StringBuffer();
                       String index = "";
                       int m = slvPort.length;
                       for (int i = 0; i < m; i++)
                       {
                           String[] ports = slvPort[i].split("&");
                           int y = ports.length;
                           for (int x = 0; x < y; x++)
                           {
                               String[] aid = TETL1CommonUtil.parseAID(ports[x], neid);
                               // index keeps only the type of the last parsed member, and that
                               // single type decides the offset for every port of the value.
                               index = aid[0];
                               sb.append(aid[3]);
                               if (x < y - 1)
                               {
                                   sb.append("&");
                               }
                           }
                           if (i < m - 1)
                           {
                               sb.append("&&");
                           }
                       }
                       Object[] result = TETL1CommonUtil.getPorts(sb.toString());
                       if (index.equals("FAC"))
                       {
                           int m1 = result.length;
                           for (int i = 0; i < m1; i++)
                           {
                               usedPortSet.add(result[i]);
                           }
                       }
                       else if (index.equals("ACC"))
                       {
                           int m1 = result.length;
                           for (int i = 0; i < m1; i++)
                           {
                               // ACC members get the 32768 offset so they match the VCTRUNK ids in
                               // ethnPortList.
                               usedPortSet.add(String.valueOf(Integer.parseInt((String)result[i]) + 32768));
                           }
                       }
                    }
                }
            }
		}
	}
	
	/**
     * 获取入参的以太网端口(以太网端口,VCTRUNK端口)
     * 
     * @param neid neid
     * @param inputData 页面入参
     */
    private void getPortAndVCtrunk(int neid, Datainterface inputData)
    {
        // 入参的的参数数组
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        /** 单盘位置的槽位号 */
        int slotID =  Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
        
        // Both sets receive the slot's usable list from two identical calls: ethnPortList is
        // pruned later, while allEthPortList stays whole for mainport.
        this.ethnPortList.addAll(TETL1CommonUtil.getUsableEthPortList(neid, slotID, aidAndTypeList));
        this.allEthPortList.addAll(TETL1CommonUtil.getUsableEthPortList(neid, slotID, aidAndTypeList));
        
    }
}
