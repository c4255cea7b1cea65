/*
 * Builds and post-processes the TL1 queries that list EVPL/EPL Ethernet links on one board.
 * getTL1Operation adds one RTRV-GETH port query for each MAC and VCTRUNK port that has a payload
 * mode, then appends the base-class operations. convertPartValue fills the link endpoints from the
 * request row, and convertParamValue maps reply parts to output params. handleMessage turns port
 * replies into a port-property map shared through TEEVPLContainer, strips VBLP links, and hands
 * the rest to the base class. addOperationType then rebuilds each output row with link and port
 * types, so getTL1Operation must run before handleMessage in each query.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.TETL1OperationLogInterface;
import com.huawei.nglct.tl1.TETL1OperlogProcessImpl;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEEVPLMgmt extends TETL1NEExplorerBean
{
    /**
     * Value returned by getTimeOut; the unit is whatever the base class expects.
     */
    private static final int TIME_OUT = 60;
    private static final String EVPL = "EVPL";
    /**
     * An input row whose showShared param equals this keeps its error-free EVPL rows in
     * handleMessage; any other value drops them.
     */
    private static final String SHOW_SHARED = "1";
    
    private static final String STRING_FAC = "FAC";
    private static final String STRING_SLOT = "SLOT";
    private static final String STRING_NULL = "NULL";
    
    //VCTRUNK允许生成的端口最小值
    private static final int VCTRUNK_FLAG = 32768;

    //特定子架和板型下需要过滤的两个端口号
    private static final int AP3_PORT = 32771;
    /**
     * Like AP3_PORT, this is an offset VCTRUNK number: 32772 - 32768 = 4, so the filtered AIDs are
     * ACC-<shelf-slot>-3 and ACC-<shelf-slot>-4.
     */
    private static final int AP4_PORT = 32772;

    /**
     * Written by getTL1Operation and by convertPartValue from the request row. Read by the VCTRUNK
     * filter (2109/2110) and by addOperationType, where 60010 selects the L4G rules and any other
     * value the TBE rules.
     */
    private int boardType = -1;//用来区分是TBE板子还是L4GC板子,为了区分有些参数的赋初值不同
    /**
     * Network-manager slot id from the request row's slotid, converted to a shelf-slot string for
     * every AID this class builds.
     */
    private int nmSlotId = -1;
    /**
     * Collects every operation passed to handleMessage so printLog can write them in one call.
     */
    private TETL1OperationLogInterface operlogInterface = new TETL1OperlogProcessImpl();

    /**
     * Writes the operations gathered in handleMessage, and only when the base class says an
     * operation log is needed.
     */
    @Override
    protected void printLog()
    {
        if(isNeedOperationlog())
        {
            this.writeLog(neid, subfunc, curUser, curIpAddress, (ArrayList) operlogInterface.getOperationToLogList());
        }
    } 

    /**
     * Sets the inherited bQueryAidAndType flag; getTL1Operation reads the inherited aidAndTypeList
     * for its port lists and payload modes.
     */
    public TEEVPLMgmt()
    {
        bQueryAidAndType = true;
    }

    @Override
    public int getTimeOut()
    {
        return TIME_OUT;
    }

    /**
     * Returns the port queries first and the base-class operations after them. Returns null when
     * any step throws, for example a non-numeric boardType or slotid in row 0.
     */
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            // Shares the inherited aid/type list through the TEEVPLContainer singleton before any
            // port work, so other users of the container see the same list.
            TEEVPLContainer.getInstance().setAidAndTypeList(aidAndTypeList);
            int         slotid                     = -1;
            int         portid                     = -1;
            String      mod1                       = "";
            String      cmdCode                    = "";
            String      aid                        = "";
            String      tmpStr                     = "";
            Param       tmpParam                   = null;
            TL1Operation tl1Oper                    = null;
            InMsg        inMsg                      = null;
            Part         tmpPart                    = null;
            ArrayList    tl1OperList                = new ArrayList();
            TL1Definitions tl1definitions           = TECreateObjectFactory.parseTL1DesFile(neid);
            BussinessParams            bussinessParams  = inputData.getBussinessParams();
            RowParams                  row              = bussinessParams.getRowParams(0);
            // Only the first request row is read; boardType and slotid must both be present and
            // numeric, or the parse throws and the method returns null.
            tmpParam                                    = row.getParam("boardType");//boardtype,slotid
            boardType = Integer.parseInt(tmpParam.getValue());
            tmpParam                                    = row.getParam("slotid");
            slotid = Integer.parseInt(tmpParam.getValue());
            nmSlotId = Integer.parseInt(tmpParam.getValue());

            // Shelf-slot text shared by every FAC and ACC AID built below.
            tmpStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, nmSlotId);
            
            ArrayList macPortList  = TETL1CommonUtil.getMacPortList(neid, nmSlotId, aidAndTypeList);
            
            ArrayList vctrunkPortList = TETL1CommonUtil.getVCTrunkPortList(neid, nmSlotId, aidAndTypeList);

            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            // Subrack type of the slot; it only drives the VCTRUNK port filter below.
            String shelfType = TEBoardUtil.getTl1SubrackType(neid, ne.getNEType(), nmSlotId);
            
            int macPortNum                = macPortList.size();
            
            for(int i=0;i<macPortNum;i++)
            {
                portid                                   = ((Integer)macPortList.get(i)).intValue();
                aid                                      = STRING_FAC + "-" + tmpStr + "-" + portid;
                tl1Oper                                  = tl1definitions.getTL1Operation("RTRV-GETH");
                inMsg                                    = tl1Oper.getInMsg();
                tmpPart                                  = inMsg.getPart("AID");
                tmpPart.setValue(aid);
                // Payload mode of the port; it becomes the operation's mod1, which handleMessage
                // uses to spot port replies.
                mod1                                     = aidAndTypeList.getPayLoadMod2(this.neid, slotid, portid);
                // A port with mode UNEQ, NA or an empty mode gets no query.
                if ((mod1.equalsIgnoreCase("UNEQ")) || 
                        (mod1.equalsIgnoreCase("NA")) || (mod1.equals("")))
                {
                    continue;
                }
                cmdCode                                  = tl1Oper.getCmdCode();
                // The name is the command code plus the mode. handleMessage finds these operations
                // by mod1, not by name.
                tl1Oper.setName(cmdCode + "-" + mod1);
                tl1Oper.setMod1(mod1);
                tl1OperList.add(tl1Oper);
            }
            int vcTrunkPortNum = vctrunkPortList.size();
            for(int i=0;i<vcTrunkPortNum;i++)
            {
                // VCTRUNK ports arrive numbered from VCTRUNK_FLAG upward.
                portid                                   = ((Integer)vctrunkPortList.get(i)).intValue();
                //对于T32、T64、T16、I、II子架上的2110、2109板需要过滤32771、32772端口
                if ((shelfType.equals("SHELF8800T32") || shelfType.equals("SHELF8800T64") 
                        || shelfType.equals("SHELF8800I") || shelfType.equals("SHELF8800II") 
                        || shelfType.equals("SHELF8800T16")) 
                    && (boardType == 2110 || boardType == 2109) 
                    && (portid == AP3_PORT || portid == AP4_PORT))
                {
                    continue;
                }
                
                // The AID carries the port minus the offset, e.g. port 32770 becomes
                // ACC-<shelf-slot>-2; handleMessage adds 32768 back.
                aid                                      = "ACC-" + tmpStr + "-" + (portid-VCTRUNK_FLAG);                
                tl1Oper                                  = tl1definitions.getTL1Operation("RTRV-GETH");
                inMsg                                    = tl1Oper.getInMsg();
                tmpPart                                  = inMsg.getPart("AID");
                tmpPart.setValue(aid);
                mod1                                     = aidAndTypeList.getPayLoadMod2(this.neid, slotid, portid);
                if ((mod1.equalsIgnoreCase("UNEQ")) || 
                        (mod1.equalsIgnoreCase("NA")) || (mod1.equals("")))
                {
                    continue;
                }
                cmdCode                                  = tl1Oper.getCmdCode();
                tl1Oper.setName(cmdCode + "-" + mod1);
                tl1Oper.setMod1(mod1);
                tl1OperList.add(tl1Oper);
            }
            
            // The base-class operations (among them RTRV-ETHLINK) come after the port queries;
            // handleMessage tells the two groups apart by mod1 and name.
            tl1OperList.addAll(super.convertToTL1Operation(subFunc, inputData, tl1definitions, null));
            return tl1OperList;
        }
        catch(Exception e)
        {
            // Any exception is logged and the method falls through to return null.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }
    
    /**
     * Fills LINKFROM and LINKTO as "SLOT-<shelf-slot>" from the row's slotid, or with an empty
     * string when slotid is missing. Other parts go to the base class.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams row)
    {
        Param   tmpParam = null;
        String  tmpStr   = "";
        if(part.getName().equalsIgnoreCase("LINKFROM"))
        {
            // boardType is refreshed only when the row carries it; otherwise the value from
            // getTL1Operation stays.
            tmpParam  = row.getParam("boardType");
            if(null!=tmpParam)
            {
                boardType = Integer.parseInt(tmpParam.getValue());
            }
            tmpParam = row.getParam("slotid");

            tmpStr   = "";
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                nmSlotId = Integer.parseInt(tmpParam.getValue());

                tmpStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, nmSlotId);
                // E.g. a shelf-slot string "1-3" gives "SLOT-1-3".
                tmpStr                        = STRING_SLOT + "-" + tmpStr;
            }
            part.setValue(tmpStr);
            return true;

        }

        if(part.getName().equalsIgnoreCase("LINKTO"))
        {
            tmpParam = row.getParam("slotid");
            tmpStr   = "";
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                nmSlotId = Integer.parseInt(tmpParam.getValue());

                tmpStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, nmSlotId);
                tmpStr                        = STRING_SLOT + "-" + tmpStr;
            }
            part.setValue(tmpStr);
            return true;
        }
        return super.convertPartValue(part, row);
    }

    
    /**
     * Maps reply parts to output params by param name. A missing part or value gives "-". VLAN
     * parts that read NULL also give "-", and the port params become the internal port numbers
     * used as keys in the port-property map.
     */
    @Override
    public Param convertParamValue(Param param, HashMap tl1OperParMap)
    {
        Part        tmpPart      = null;
        String      tmpStr       = "";
        int         tmpIntVaule  = -1;
        
        if(param.getName().equals("upLinkID"))
        {
            tmpStr  = "-";
            tmpPart = (Part)tl1OperParMap.get("LINKFROM");
            if(null!=tmpPart)
            {
                if((null!=tmpPart.getValue()))
                {
                    tmpStr = tmpPart.getValue();
                }
            }
            
            param.setValue(tmpStr);
            return param;
        }
        if(param.getName().equals("downLinkID"))
        {
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("LINKTO");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                    tmpStr = tmpPart.getValue();
                }
            }
            
            param.setValue(tmpStr);
            return param;
        }        
        if(param.getName().equals("linkType"))
        {
            // Left blank here; addOperationType sets the link type from evpl.getLinkType().
            tmpStr="";
            param.setValue(tmpStr);
            return param;
        }
        if(param.getName().equals("direction"))
        {
            tmpStr  = "-";
            // The reply's CTYPE becomes the direction; addOperationType defaults it to 1WAY only
            // when the param itself is absent.
            tmpPart = (Part) tl1OperParMap.get("CTYPE");

            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {                    
                    tmpStr = tmpPart.getValue();
                }
            }
            param.setValue(tmpStr);
            return param;
        }
        // Field 0 of the parsed AID is the prefix and field 3 is the port. FAC-x-5 gives 5, and
        // any other prefix adds the offset, e.g. ACC-x-5 gives 32773.
        if(param.getName().equals("srcPort"))
        {
            tmpPart = (Part) tl1OperParMap.get("LINKFROM");
            
            String []    arAid          = TETL1CommonUtil.parseAID(tmpPart.getValue(), this.neid);
            String prefix = arAid[0];
            tmpStr = arAid[3];
            tmpIntVaule = Integer.parseInt(tmpStr);
            tmpIntVaule = prefix.equals(STRING_FAC)?tmpIntVaule:(VCTRUNK_FLAG+tmpIntVaule);
            tmpStr = String.valueOf(tmpIntVaule);
            
            param.setValue(tmpStr);
            return param;
        }
        // The device reports NULL for no tag; it is shown as "-".
        if(param.getName().equals("srcVlan"))
        {
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("INTAG");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                    tmpStr = tmpPart.getValue();
                    if(STRING_NULL.equals(tmpStr))
                    {
                        tmpStr = "-";
                    }                    
                }
            }
            param.setValue(tmpStr);
            return param;
        }
        if(param.getName().equals("srcSVlan"))
        {
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("INSTAG");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                    tmpStr = tmpPart.getValue();
                    if(STRING_NULL.equals(tmpStr))
                    {
                        tmpStr = "-";
                    }                     
                }
            }
            param.setValue(tmpStr);
            return param;
        }
        // Same mapping as srcPort, applied to LINKTO.
        if(param.getName().equals("snkPort"))
        {
            tmpPart = (Part) tl1OperParMap.get("LINKTO");
            
            String []    arAid          = TETL1CommonUtil.parseAID(tmpPart.getValue(), this.neid);
            String prefix = arAid[0];
            tmpStr = arAid[3];
            tmpIntVaule = Integer.parseInt(tmpStr);
            tmpIntVaule = prefix.equals(STRING_FAC)?tmpIntVaule:(VCTRUNK_FLAG+tmpIntVaule);
            tmpStr = String.valueOf(tmpIntVaule);
            
            param.setValue(tmpStr);
            return param;
        }
        if(param.getName().equals("snkVlan"))
        {
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("OUTTAG");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                    tmpStr = tmpPart.getValue();
                    if(STRING_NULL.equals(tmpStr))
                    {
                        tmpStr = "-";
                    } 
                }
            }
            param.setValue(tmpStr);
            return param;
        }
        if(param.getName().equals("snkSVlan"))
        {
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("OUTSTAG");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                    tmpStr = tmpPart.getValue();
                    if(STRING_NULL.equals(tmpStr))
                    {
                        tmpStr = "-";
                    } 
                }
            }
            param.setValue(tmpStr);
            return param;
        }
        // The priority and OAM params copy the value as it stands; NULL is not replaced here.
        if(param.getName().equals("cVlanPri"))
        {
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("OUTTAGPRI");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                tmpStr = tmpPart.getValue();
            }
            }
            param.setValue(tmpStr);
            return param;
        }
        if(param.getName().equals("sVlanPri"))
        {
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("OUTSTAGPRI");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                tmpStr = tmpPart.getValue();
            }
            }
            param.setValue(tmpStr);
            return param;
        }
        if(param.getName().equals("oamEN"))
        {       
            tmpStr  = "-";
            tmpPart = (Part) tl1OperParMap.get("OAMFLAG");
            if (null != tmpPart)
            {
                if((null != tmpPart.getValue()))
                {
                tmpStr = tmpPart.getValue();
            }
            }
            param.setValue(tmpStr);
            return param;
        }
        
        // Every other param name uses the base-class mapping.
        return super.convertParamValue(param, tl1OperParMap);
    }

    /**
     * Takes the port-query replies out of the list into a port-property map, removes VBLP links
     * from the first successful RTRV-ETHLINK, and lets the base class build outputData. It then
     * adds link types and filters EVPL rows by each input row's showShared.
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation  tl1Oper       = null;        
        String        mod1          = "";
        OutMsg        outMsg        = null;
        String        linkfrom      = null;
        String        linkto        = null;
        String []     arAid         = null;        
        String        prefix        = "";
        String        prefix2       = "";
        Part          tmpPart       = null;
        HashMap       portPropertyMap = new HashMap();
        TEEVPLPortProperty evplPortProperty = null;
        String        tmpStr        = "";
        Param         tmpParam      = null;
        int           portid        = -1;
        boolean       eplflag=true;
        // Walks backwards so remove(i) never shifts an entry that is still unvisited.
        for(int i=tl1OperList.size()-1;i>=0;i--)
        {
            tl1Oper = (TL1Operation)tl1OperList.get(i);
            // Every operation is logged, including ones with no reply or a failed reply.
            operlogInterface.addOperationToLogList(tl1Oper);
            mod1 = tl1Oper.getMod1();
            // Only the port queries from getTL1Operation carry one of these three modes.
            if (mod1.equals("FETH") || mod1.equals("GETH") || mod1.equals("XGETH"))
            {
            	evplPortProperty = new TEEVPLPortProperty();
                if (tl1Oper.getOutMsgCount() == 0)
                {
                    continue;
                }
                // Only replies with completion code 0 are stored and removed. A failed or
                // reply-less port query stays in the list for the base class.
                if (tl1Oper.getOutMsg(0).getFault().getCompletionCode() == 0)
                {
                    tmpPart = tl1Oper.getOutMsg(0).getMsgBlock().getPart("AID");
                    
                    arAid          = TETL1CommonUtil.parseAID(tmpPart.getValue(), this.neid);
                    portid = Integer.parseInt(arAid[3]);
                    prefix = arAid[0];
                    // Same FAC/ACC mapping as convertParamValue, so the map keys match the srcPort
                    // and snkPort values; e.g. ACC port 2 is keyed 32770.
                    portid = prefix.equals(STRING_FAC)?portid:(VCTRUNK_FLAG+portid);
                    evplPortProperty.setPortId(portid);
                    tmpStr = "-";
                    tmpPart = tl1Oper.getOutMsg(0).getMsgBlock().getPart("PORTTYPE");
					if ((tmpPart != null) && (tmpPart.getValue() != null))     
				    {
				        tmpStr = tmpPart.getValue();
				    }
                    evplPortProperty.setPortType(tmpStr);
                    tmpStr = "-";
                    tmpPart  = tl1Oper.getOutMsg(0).getMsgBlock().getPart("PORTENABLE");
                    	if ((tmpPart != null) && (tmpPart.getValue() != null))     
                        {
                            tmpStr = tmpPart.getValue();
                        }
                        evplPortProperty.setPortEnable(tmpStr);   
                        tmpStr = "-";
                        tmpPart = tl1Oper.getOutMsg(0).getMsgBlock().getPart("TAGTYPE");
                            if ((tmpPart != null) && (tmpPart.getValue() != null))     
                            {
                                tmpStr = tmpPart.getValue();
                            }
                            evplPortProperty.setPortTag(tmpStr);
                    
                    evplPortProperty.setMod1(mod1);
                    // The key is an autoboxed Integer; addOperationType looks it up with an
                    // Integer parsed from the port param.
                    portPropertyMap.put(portid, evplPortProperty);
                    
                    // Removed so super.handleMessage does not turn port replies into link rows.
                    tl1OperList.remove(i);
                }
            }
        }
        // Published before super.handleMessage and addOperationType, both of which run after this
        // point.
        TEEVPLContainer.getInstance().setPortPropertyMap(portPropertyMap);
        for(int i=0,len=tl1OperList.size();i<len;i++)
        {
            tl1Oper = (TL1Operation) tl1OperList.get(i);
            // A failed RTRV-ETHLINK clears eplflag, so addOperationType is skipped for this query.
            if (tl1Oper.getName().equals("RTRV-ETHLINK"))
            {
                if (tl1Oper.getOutMsgCount() == 0)
                {
                    continue;
                }
                if (tl1Oper.getOutMsg(0).getFault().getCompletionCode() != 0)	
                {
                    eplflag=false;
                }
            }
            if (tl1Oper.getOutMsgCount() == 0)
            {
                continue;
            }
            // Acts on the first RTRV-ETHLINK with completion code 0, then the break ends the loop,
            // so later operations are not visited.
            if ((tl1Oper.getOutMsg(0).getFault().getCompletionCode()) == 0 && tl1Oper.getName().equals("RTRV-ETHLINK"))
            {
                //剔除源端或宿端为VBLP的链路
                for(int j=tl1Oper.getOutMsgCount()-1;j>=0;j--)
                {
                    outMsg = (OutMsg)tl1Oper.getOutMsg(j);
                    // Only messages with an empty error code are checked for VBLP endpoints.
                    if (outMsg.getFault().getErrCode().equals(""))
                    {
                    	linkfrom   = outMsg.getMsgBlock().getPart("LINKFROM").getValue();
                        arAid      = TETL1CommonUtil.parseAID(linkfrom,this.neid);
                        prefix     = arAid[0];
                        linkto     = outMsg.getMsgBlock().getPart("LINKTO").getValue();
                        arAid      = TETL1CommonUtil.parseAID(linkto,this.neid);
                        prefix2    = arAid[0];
                        
                        if (prefix.equals("VBLP") || prefix2.equals("VBLP"))
                        {
                            tl1Oper.removeOutMsg(outMsg);
                        }
                    }
                }
                break;            
            }
        }
       // The base class turns the remaining operations into outputData through convertParamValue.
       super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
       if(eplflag)
       {
       addOperationType(outputData);
       } 
       // For each input row whose showShared is not "1", every output row with no errors and a
       // linkType of EVPL is removed.
       RowParams[]     rowparam  = inputData.getBussinessParams().getRowParams();
       for(int i=0,len=rowparam.length;i<len;i++)
       {
           tmpParam = rowparam[i].getParam("showShared");
           if(tmpParam.getValue().equals(SHOW_SHARED))                   
           {continue;}
           else
           {
           RowParams[] outrowparam   = outputData.getBussinessParams().getRowParams();
           for(int j=0,len1=outrowparam.length;j<len1;j++)
           {
               RowErrors[]  outRowerror  = outrowparam[j].getRowErrors();
               if(outRowerror.length==0 && outrowparam[j].getParam("linkType").getValue().equals(EVPL))
               {
                   outputData.getBussinessParams().removeRowParams(outrowparam[j]);
               }
                   
           }
           }  
       }
    }
    
    /**
     * Rebuilds the business params of data one row at a time, using TEEVPL to derive link and
     * operation types from the row's params and the shared port-property map. Then replaces data's
     * business params with the new set.
     */
    public void addOperationType(Datainterface data)
    {
        HashMap portPropertyMap  = TEEVPLContainer.getInstance().getPortPropertyMap();
        RowParams                  rowParams       = null;
        TEEVPL evpl           = null;
        TEEVPLPortProperty porProperty      = null;
        String                     tmpStr          = "";        
        Param                      tmpParam        = null;    
        BussinessParams            businessParams  = data.getBussinessParams();
        BussinessParams            newBusinessParams  = new BussinessParams ();
        for(int i=0,len=businessParams.getRowParamsCount();i<len;i++)
        {
            evpl = new TEEVPL();
            rowParams = businessParams.getRowParams(i);
            // A row with errors is copied into the new set as it stands. A row with no params is
            // skipped, and the rest go on to the rebuild below.
            if(rowParams.getRowErrorsCount()!=0)
            {
                newBusinessParams.addRowParams(rowParams);
            }           
            if(rowParams.getParamCount()==0)
            {
                 continue;
            }
            tmpStr = "";
            tmpParam = rowParams.getParam("upLinkID");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setUpLinkID(tmpStr);
                  
            tmpStr    = "";
            tmpParam  = rowParams.getParam("downLinkID");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setDownLinkID(tmpStr);
            
            // 1WAY is used only when the direction param is absent; convertParamValue itself
            // writes "-" when CTYPE is missing.
            tmpStr   = "1WAY";
            tmpParam = rowParams.getParam("direction");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setDirection(tmpStr);        
            
            tmpStr   = "";
            tmpParam = rowParams.getParam("srcPort");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setSrcPort(tmpStr);
            
            tmpStr   = "-";
            tmpParam  = rowParams.getParam("srcVlan");
            // NULL and a missing VLAN both become "-"; the same holds for the other three VLAN
            // params.
            if ((tmpParam != null) && (tmpParam.getValue() != null) && !STRING_NULL.equals(tmpParam.getValue()))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setSrcCVlan(tmpStr);
            
            tmpStr   = "-";
            tmpParam  = rowParams.getParam("srcSVlan");
            if ((tmpParam != null) && (tmpParam.getValue() != null) && !STRING_NULL.equals(tmpParam.getValue()))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setSrcSVlan(tmpStr);
            
            tmpStr   = "";
            tmpParam  = rowParams.getParam("snkPort");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setSnkPort(tmpStr);
            
            tmpStr   = "-";
            tmpParam  = rowParams.getParam("snkVlan");
            if ((tmpParam != null) && (tmpParam.getValue() != null) && !STRING_NULL.equals(tmpParam.getValue()))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setSnkCVlan(tmpStr);
                        
            tmpStr   = "-";
            tmpParam  = rowParams.getParam("snkSVlan");
            if ((tmpParam != null) && (tmpParam.getValue() != null) && !STRING_NULL.equals(tmpParam.getValue()))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setSnkSVlan(tmpStr);         
                        
            tmpStr   = "-";
            tmpParam  = rowParams.getParam("cVlanPri");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setCVlanPri(tmpStr);
                       
            tmpStr   = "-";
            tmpParam  = rowParams.getParam("sVlanPri");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setSVlanPri(tmpStr);
                        
            tmpStr   = "-";
            tmpParam  = rowParams.getParam("oamEN");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                tmpStr = tmpParam.getValue();
            }
            evpl.setOamEnable(tmpStr);
            
            tmpStr    = "";
            tmpParam  = rowParams.getParam("srcPort");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                // The port type comes from the port-property map: "-" when the port's stored type
                // is empty, and "" when the port is not in the map.
                porProperty = (TEEVPLPortProperty) portPropertyMap.get(new Integer (tmpParam.getValue()));
            if (porProperty != null)
            {
                tmpStr = porProperty.getPortType();
            }
            
            }           
               evpl.setSrcPortType(tmpStr);
        
            tmpStr    = "";
            tmpParam  = rowParams.getParam("snkPort");
            if ((tmpParam != null) && (tmpParam.getValue() != null))
            {
                porProperty = (TEEVPLPortProperty) portPropertyMap.get(new Integer (tmpParam.getValue()));
                if (porProperty != null)
                {
                    tmpStr = porProperty.getPortType();
                }
            }                   
            evpl.setSnkPortType(tmpStr);  
            
            // Board type 60010 selects the L4G rules; every other value, including the initial -1,
            // selects TBE.
            if(boardType == 60010)
            {
            evpl.getOperationTypeL4G();
            }
            else
            {
            evpl.getOperationTypeTBE();
            }
            // linkType and operationType are both set to the link type from evpl, and each is
            // created on the row if absent.
            tmpParam=rowParams.getParam("linkType");
            if(tmpParam==null)
            {
                tmpParam=new Param();
                tmpParam.setName("linkType");
                rowParams.addParam(tmpParam);
            }
            tmpParam.setValue(evpl.getLinkType());
            
            tmpParam=rowParams.getParam("operationType");
            if(tmpParam==null)
            {
                tmpParam=new Param();
                tmpParam.setName("operationType");
                rowParams.addParam(tmpParam);
            }
            tmpParam.setValue(evpl.getLinkType());
            // 把RowParam从新放回businessParam中 
            rowParams=evpl.toRowParams();
            // The row added is the one evpl builds, not rowParams as edited above.
            newBusinessParams.addRowParams(rowParams);
        }
        // Rows skipped for having no params are not in the new set.
        data.setBussinessParams(newBusinessParams);
    }
}
