/*
 * Answers the dispersion compensation query. Before the base query runs, each input row's AID has
 * its NM slot number rewritten as the NE's shelf-slot. For each reply row, handleRowData builds
 * the output columns: convertParamValue derives port, channel, slot, board name and port name from
 * the reply AID. getPortMode then sends an extra RTRV-OCH query, and that query supplies the
 * pstate and svtimer columns. The neid field set in performBussinessProcess is shared by
 * convertParamValue, getBoardName and getPortName.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc_u2000v1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/** 
 * 色散补偿查询
 */
public class TEQueryDispersiveCompensate extends TETL1NEExplorerBean
{
    public TEQueryDispersiveCompensate()
    {
        bQueryAidAndType = true;
    }
    /**
     * Rewrites every input row in place and then delegates, so the base class only ever sees
     * NE-side AIDs.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Store neid before delegating, because the row hooks and name helpers read this.neid
        // rather than a parameter.
        this.neid=neid;
        //将AID中的网管槽位号转换为网元的框号-槽位号
        int iCount = inputData.getBussinessParams().getRowParamsCount();
        RowParams inputRow;
        String inAid;
        String shelfanslot;

        for(int i=0;i<iCount;i++){
        	inputRow = inputData.getBussinessParams().getRowParams(i);
        	inAid = inputRow.getParam("AID").getValue();

        	// An AID is expected to have at least three dash-separated fields, and only the first
        	// three are kept. For example, if the slot lookup returns "1-3", "P-5-2" becomes
        	// "P-1-3-2". A second field that is not a number throws NumberFormatException.
        	String[] aidarr = inAid.split("-");
        	shelfanslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(aidarr[1]));
        	StringBuffer AID = new StringBuffer(aidarr[0]);
        	AID.append("-");
        	AID.append(shelfanslot);
        	AID.append("-");
        	AID.append(aidarr[2]);
            inputData.getBussinessParams().getRowParams(i).getParam("AID").setValue(AID.toString());
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
   
    /**
     * Each derived column takes its value from the reply's AID part rather than from oldParam.
     * parseAID indices 1 and 2 are used as the NE shelf and slot, index 3 as the port and index 4
     * as the channel.
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if(oldParam.getName().equals("porttid"))
        {
            Part portid = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(portid.getValue(), neid);
            oldParam.setValue(tempaidarr[3]);
            return oldParam;
        }
        else if(oldParam.getName().equals("channelid"))
        {
            Part channelid = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(channelid.getValue(), neid);
            oldParam.setValue(tempaidarr[4]); 
            return oldParam;
        }
        else if(oldParam.getName().equals("slotid"))
            {
                // Converts the reply AID to an NM slot number, then to the display shelf-slot
                // name.
                Part part = (Part) partmap.get("AID");
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                String showSlot = TETL1CommonUtil.getShelfSlotName(neid,slotid);
                oldParam.setValue(showSlot);
                return oldParam;
            }
        else if(oldParam.getName().equals("bdname"))
        {
            Part boardname = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(boardname.getValue(), neid);
            // Board and port names are looked up by NM slot, so the parsed shelf and slot are
            // joined as "shelf-slot" and converted back to an NM slot id.
            int relslot = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempaidarr[1]+"-"+tempaidarr[2]);
            String boardnamevar =  this.getBoardName(relslot);
            oldParam.setValue(boardnamevar);
            return oldParam;
        }
        else if(oldParam.getName().equals("portname"))
        {
            Part portname = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(portname.getValue(), neid);
            int relslot = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempaidarr[1]+"-"+tempaidarr[2]);
            String portnamevar =  this.getPortName(relslot,tempaidarr[3]);
            oldParam.setValue(portnamevar);
            return oldParam;
        }
        //由handleRowData处理
        else if(oldParam.getName().equals("pstate"))
        {
            return oldParam;
        }
        else if(oldParam.getName().equals("svtimer"))
        {
            return oldParam; 
        }
        else
        {
            // Columns not named here fall through to the base conversion.
            oldParam =  super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }
    
    /**
     * 根据插槽号获取单板名称
     */
    private String getBoardName(int srcPart)
    {
    int tempid = TEConfigurationDataMgr.getInstance().getBoardType(neid, srcPart);
    return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, tempid);
    }
    
    /**
     * 根据插槽号、端口号得到端口名称
     */
    private String getPortName(int slotid,String portid)
    {
    int boardtype =TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);	
    int porttype  =TEConfigurationDataMgr.getInstance().getPortType(neid, boardtype, Integer.parseInt(portid));		
    return portid+"("+TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, Integer.parseInt(portid), porttype)+")";
    }
    /**
     * Builds one output row from a reply message and returns true when the row was filled. It
     * returns false when the row is filtered out, and in that case rowparams is left untouched.
     */
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output)
   
    {         
        Part tmpPart = null;
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        //为过滤操作，得到部分数据
        if(isFilterRowData(partmap))
        {
            return false;
        }
        Param param=null,newParam = null;
        List paramList = new ArrayList();

        int len = subfunc.getOutput().getParamCount();
        for(int col=0; col<len; col++)
        {
            // Each output column starts empty. A column named neid (any case) gets the numeric NE
            // id, and a matching input part overrides the value. A null result from
            // convertParamValue drops that column.
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            if ("neid".equalsIgnoreCase(param.getName()))
                param.setValue(String.valueOf(neid));
            if(null != input)
                tmpPart= input.getPart(param.getName());
            if(null != tmpPart)
                param.setValue(tmpPart.getValue());
                
            newParam = convertParamValue(param, partmap);
            if(newParam!=null)paramList.add(newParam);
        }
        
        
        String curaid = ((Part) partmap.get("AID")).getValue();
        String[] aidarr = TETL1CommonUtil.parseAID(curaid, neid);  
        int curSlotID = TETL1CommonUtil.getNMSlotStr(curaid, neid);
        int curPortID = Integer.parseInt(aidarr[3]);
        int curChannlID = Integer.parseInt(aidarr[4]);
        // getMod2 returns a "|"-separated list of modifiers for this slot, port and channel;
        // getPortMode picks one from it for the RTRV query.
        String curmod2 = this.getMod2(neid,curSlotID,curPortID,curChannlID,"");

        TL1Operation portOper = getPortMode(neid, curaid, curmod2);
        String temppst = "";
        String tempsst = "";
        if(portOper!=null)
        {
        	// A successful port query is added to the inherited cloneTL1OperationList.
        	cloneTL1OperationList.add(portOper);
            temppst = portOper.getOutMsg(0).getMsgBlock().getPart("PST").getValue();
            // SST is optional in the reply, so tempsst stays "" when the part or its value is
            // missing.
            if (portOper.getOutMsg(0).getMsgBlock().getPart("SST")!=null&&portOper.getOutMsg(0).getMsgBlock().getPart("SST").getValue()!=null)
            {
                tempsst = portOper.getOutMsg(0).getMsgBlock().getPart("SST").getValue();
            }
        }
        else
        {
            // If the port query fails, both states are "-", and pstate is then shown as just "-".
            temppst = "-";
            tempsst = "-";
        }
        
        
        newParam = new Param();
        newParam.setName("pstate");
		    if (temppst.equals("-")&&tempsst.equals("-"))
		    {
		        newParam.setValue("-");
		    }
		    else
		    {
				// An SST of "" or "/" means only PST is shown. Otherwise both are joined, e.g. PST
				// "A" with SST "B" gives "A,B".
				if (tempsst==null||tempsst.equals("")||tempsst.equals("/"))
				{
				    newParam.setValue(temppst);
				}
				else
				{
		            newParam.setValue(temppst+","+tempsst);
				}
            }
		    
        paramList.add(newParam);
        
        // svtimer stays "" when there was no port query.
        String tempsvtimer = "";
        if(portOper!=null)
        {
            tempsvtimer = portOper.getOutMsg(0).getMsgBlock().getPart("SVTIMER").getValue();
        }
        newParam = new Param();
        newParam.setName("svtimer");
        newParam.setValue(tempsvtimer); 
        paramList.add(newParam);
        
        // Params are added to rowparams in column order, followed by pstate and svtimer, before
        // the base return params are appended.
        int len1 = paramList.size();
        if ( len1 != 0) {
            for ( int j = 0; j < len1; j++ )
            {
                rowparams.addParam((Param) paramList.get(j));
            }
            TETL1DataConverter.addReturnParam(neid, rowparams);
            return true;
        }
        else
            return false;

    }
    /**
     * Sends a single RTRV-OCH query for AID1 and returns the completed operation. It returns null
     * when no modifier fits, when the send result is nonzero, when the reply carries an error
     * description, when both PST and SVTIMER are empty, or when any exception occurs.
     */
    private TL1Operation getPortMode(int neid, String AID1, String mod2)
    {
        String cmdvar = "RTRV-OCH";
        try
        {
            ArrayList clntOperList = new ArrayList();            
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation operation = definitions.getTL1Operation(cmdvar);
            operation.getInMsg().getStagBlock().getAID().getPart(0).setValue(AID1);
            
            // The first token equal (ignoring case) to OCH, OC or WDM wins. For example,
            // "ABC|wdm|OCH" picks "wdm".
            StringTokenizer st = new StringTokenizer(mod2, "|");
            String curMod2 = "";
            while( st.hasMoreTokens())
            {
                String modifier = st.nextToken();
                if( modifier.equalsIgnoreCase("OCH") || modifier.equalsIgnoreCase("OC") || modifier.equalsIgnoreCase("WDM") )
                {
                   curMod2 = modifier;
                   break;
                }
            }
            if (curMod2.equals(""))
            {
                return null;
            }

            // The chosen modifier becomes mod1, and the operation name becomes the command code
            // plus "-" plus that modifier.
            operation.setMod1(curMod2);
            operation.setName(operation.getCmdCode() + "-" +curMod2);
            clntOperList.add(operation);
            // sendMessage works on the list, so the reply is read back from element 0 of the same
            // list.
            int result = this.sendMessage(neid, clntOperList);
            if(result==0)
            {
                if (clntOperList!=null&&clntOperList.size()>0)
                {
                    operation = (TL1Operation)clntOperList.get(0);
                    if (!operation.getOutMsg(0).getFault().getErrDesc().equals(""))
                    {
                        return null;
                    }
                    else
                    {
                        String temppst = operation.getOutMsg(0).getMsgBlock().getPart(
                                "PST").getValue();
                        String tempsvtimer = operation.getOutMsg(0)
                                .getMsgBlock().getPart("SVTIMER").getValue();
                        // The reply is kept if either PST or SVTIMER has a non-empty value.
                        if ((temppst != null && !temppst.equals(""))
                                || (tempsvtimer != null && !tempsvtimer
                                        .equals("")))
                            return operation;
                        else
                            return null;
                    }
                }
                else
                {
                	return null;
                }
            }
            return null;
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEQueryDispersiveCompensate.getPortMode() fail!", e);
            return null;
        }
    }
}
