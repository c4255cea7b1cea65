/*
 * Creates a VB on a network element through TL1 commands and links ports to it in two batches.
 * getTL1Operation turns the first input row into the base class's command, whose parts
 * convertPartValue fills. Each later row whose linkportflg is "1" becomes an ED-GETH port edit,
 * and a matching ENT-ETHLINK is queued in secondSendOperList. When the first batch's replies come
 * back, handleMessage either reports the failure or records the VB in the in-memory VB list, sends
 * the queued links through sendSecondCommond and builds output from both batches. Links that
 * succeed are stored in the list by addMemPortInfo, and addErrorParams fills display values into
 * the row errors; vbid, vbtype and lpCount, read after the reply, are set only by
 * convertPartValue.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Overrides part conversion, operation building and reply handling of the TL1 explorer bean; the
 * fields below carry state from getTL1Operation into handleMessage.
 */
public class TECreateVBBean extends TETL1NEExplorerBean
{
    
    private static final String RTRV_GETH = "RTRV-GETH";
    
    private static final String RTRV_XGETH = "RTRV-XGETH";

    private static final String RTRV_FETH = "RTRV-FETH";

    private static final String ED_GETH = "ED-GETH";
    
    private static final String ED_XGETH = "ED-XGETH";
    
    private static final String ENT_ETHLINK = "ENT-ETHLINK";

    /**
     * Written into each VLAN slot of an 802.1ad link entry that has no value for that tag.
     */
    private static final String NA_VALUESTR = "65535";

    /**
     * Added to a port number to form the list id of a non-FAC port, e.g. port 3 becomes 32771.
     */
    private static final int VCTRUNK_FLAG = 0x8000;

    /**
     * Offset between VB logical-port ids in the vbport input or the list and the plain index used
     * in a VBLP AID; 0x7001 (28673) maps to 1.
     */
    private static final int VBPORT_FLAG = 0x7000;

    private static final String PPTENABLE_ENABLE = "Y";

    private static final String TAGTYPE_TAGAWARE = "TAGAWARE";

    private static final String STRING_2WAY = "2WAY";

    private static final String VBTYPE_8021Q = "802.1q";
    private static final String VBTYPE_8021D = "802.1d";
    private static final String VBTYPE_8021AD = "802.1ad";
    /**
     * Mount-mode codes stored with 802.1ad links by addMemPortInfo; the port type and which VLAN
     * tags the link carries decide which one is used.
     */
    private static final String ADD_SVLAN_BASE_PORT = "0";
    private static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";
    private static final String MOUNT_PORT = "2";
    private static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";
    
    /**
     * ENT-ETHLINK commands queued by addPortOperation and sent as the second batch;
     * getSecondOperation hands out this same list.
     */
    private ArrayList secondSendOperList = new ArrayList();
    
    /**
     * First-batch operations plus the sent second batch; base output is built from it, and
     * addMemPortInfo searches it for the port edit that belongs to a link.
     */
    private ArrayList tempResultOperList = new ArrayList();

    /**
     * In-memory VB list for the NE, fetched at the start of handleMessage.
     */
    private TEVBInfoList nevbInfo = null;

    /**
     * Overwritten by the AID conversion; stays "1" if no AID part is converted.
     */
    private String vbid = "1"; 

    /**
     * Parsed to int only when an 802.1q or 802.1d VB is added to the in-memory list.
     */
    private String lpCount = ""; 

    /**
     * Mapped VB type text; picks the in-memory update path in handleMessage and addMemPortInfo.
     */
    private String vbtype = ""; 
    
    /**
     * TL1 command templates for the NE, loaded in getTL1Operation and used by addPortOperation.
     */
    private TL1Definitions definitions = null;
    
    public TECreateVBBean()
    {
        super();
        // Sets the inherited bQueryAidAndType flag before any operation is built.
        bQueryAidAndType = true;
    }
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param paramSlotId = null;  
        Param paramVBId = null; // 父VB
        Param param = null;
        int slotIdNM = 0;

        String strTemp = "";
        // AID becomes VB-<shelf and slot text>-<vbid>; without a slotid or vbid param the
        // conversion returns false.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            paramSlotId = rowparams.getParam("slotid");
            paramVBId = rowparams.getParam("vbid");
            if ((null == paramSlotId) || (null == paramVBId))
            {
                return false;
            }
            else
            {
                strTemp = paramSlotId.getValue();
                slotIdNM = Integer.parseInt(strTemp);
                strTemp = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotIdNM);
                strTemp = "VB-" + strTemp + "-" + paramVBId.getValue();
                // Kept for the in-memory update and the link entries written after the reply.
                this.vbid = paramVBId.getValue();
                part.setValue(strTemp);
            }
            return true;
        }
        else if (part.getName().equalsIgnoreCase("VBNAME"))
        {
            strTemp = "";
            param = rowparams.getParam("vbname");
            if (null == param || null == param.getValue())
            {
                
            }
            else
            {
                // The name is sent inside double quotes; a missing name leaves the part empty.
                strTemp = "\"" + param.getValue() + "\"";
            }
            part.setValue(strTemp);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("FLTREN"))
        {
            strTemp = "";
            param = rowparams.getParam("ingressfilter");
            if (null == param || null == param.getValue())
            {

            }
            else
            {
                // Filter and learn-mode values pass through unchanged; a missing value gives an
                // empty part.
                strTemp = param.getValue(); // 与参数值相同
            }
            part.setValue(strTemp);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("LEARNMODE"))
        {
            strTemp = "";
            param = rowparams.getParam("vbstudymode");
            if (null == param || null == param.getValue())
            {

            }
            else
            {
                strTemp = param.getValue();
            }
            part.setValue(strTemp);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("TYPE"))
        {
            strTemp = "";
            param = rowparams.getParam("vbtype");
            if (null == param || null == param.getValue())
            {

            }
            else
            {
                // Codes 0, 1 and 2 map to 802.1q, 802.1d and 802.1ad; any other code is sent as
                // given.
                strTemp = param.getValue();
                if (strTemp.equals("0"))
                {
                    strTemp = VBTYPE_8021Q;
                }
                else if (strTemp.equals("1"))
                {
                    strTemp = VBTYPE_8021D;
                }
                else if (strTemp.equals("2"))
                {
                    strTemp = VBTYPE_8021AD;
                }
            }
            part.setValue(strTemp);
            // vbtype and lpCount are recorded for handleMessage; the lpcount param must be present
            // whenever TYPE is converted, even if vbtype is missing.
            vbtype = strTemp;
            lpCount = rowparams.getParam("lpcount").getValue();
            return true;
        }
        // Every other part uses the base conversion.
        return super.convertPartValue(part, rowparams);
    }
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = new Datainterface();
        nevbInfo = TENEVBContainer.getInstance(neid).getVBList(neid);
        TL1Operation operation = (TL1Operation) tl1OperList.get(0);
        // A non-empty error code on the first reply of the first operation counts as failure of
        // the VB creation, and the queued links are not sent.
        if (operation.getOutMsgCount() > 0)
        {
            String faultListSize = operation.getOutMsg(0).getFault().getErrCode();
            if (!faultListSize.equals(""))
            {
                // Output is then built from only the first operation and the first input row, so
                // port rows do not show up in the result.
                TL1Operation tempOper = (TL1Operation) tl1OperList.get(0);
                tl1OperList.clear();
                tl1OperList.add(tempOper);
                RowParams temprow = inputData.getBussinessParams().getRowParams(0);
                inputData.getBussinessParams().clearRowParams();
                inputData.getBussinessParams().addRowParams(temprow);
                super.handleMessage(neid, tl1OperList, subfunc, null);
                RowParams rowparams = null;
                Param param = null;
                String vbid = "";
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    rowparams = outputData.getBussinessParams().getRowParams(i);
                    int size = rowparams.getRowErrorsCount();
                    // Each row error gets a vbid param taken from element 3 of its parsed AID.
                    for (int j = 0; j < size; j++)
                    {
                        param = rowparams.getRowErrors(j).getParam("AID");
                        String[] aidSplit = TETL1CommonUtil.parseAID(param.getValue(),this.neid);
                        vbid = aidSplit[3];
                        param = new Param();
                        param.setName("vbid");
                        param.setValue(vbid);
                        rowparams.getRowErrors(j).addParam(param);
                    }
                }
                // Error text for code 2 is set whatever the fault was.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return;
            }
        }
    	
        // The first batch is copied before the list is cleared, so the second batch can be
        // appended to the copy and both handed to the base output builder.
        tempResultOperList = (ArrayList)tl1OperList.clone();
        tl1OperList.clear();
        // The VB is added to the list before its links are sent; 802.1q and 802.1d VBs also get
        // lpCount link slots, 802.1ad ones do not.
        nevbInfo.addItem(this.vbid);//VB info in memory
        if (vbtype.equalsIgnoreCase(VBTYPE_8021Q) || vbtype.equalsIgnoreCase(VBTYPE_8021D))
        {
            nevbInfo.initVBLink(this.vbid, Integer.parseInt(lpCount));
        }
        // Order matters: the second batch must be sent and appended before base handling reads
        // tempResultOperList, and addErrorParams reads the output rows that base handling
        // produces.
        sendSecondCommond();
        super.handleMessage(neid, tempResultOperList, subfunc, null);
        addErrorParams();
    }

    /**
     * Sends the queued ENT-ETHLINK commands in one call, and sends nothing when the queue is
     * empty. On result 0 the links join tempResultOperList and successful ones are stored in
     * memory; any other result sets its error text and leaves tempResultOperList unchanged.
     */
    public void sendSecondCommond()
    {
        int result = -1;
        tl1OperList = getSecondOperation();
        if (null != tl1OperList && 0 != tl1OperList.size())
        {
            result = sendMessage(neid, tl1OperList);
            if (0 == result)
            {
                tempResultOperList.addAll(tl1OperList);
                handleSecondData(tl1OperList);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }
    }
    /**
     * Loads the NE's TL1 templates, then builds the first batch: the first input row goes alone
     * through the base builder, and each later row with linkportflg "1" adds a port edit through
     * addPortOperation. Returns null if the templates cannot be loaded; rows with another flag
     * value add nothing.
     */
    @Override
    public ArrayList getTL1Operation(int neid,SubFunc subFunc,Datainterface inputData, Datainterface memeryData)
    {
    	ArrayList firstOperList = new ArrayList();
    	
    	try 
    	{
			this.definitions = TECreateObjectFactory.parseTL1DesFile(neid);
		} 
    	catch (Exception e) 
    	{
			TELogFactory.getNormalLogger().error("getOperation fail!",e);
			return null;
		}
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();

        // The base builder sees a Datainterface holding only row 0, so port rows are never turned
        // into VB commands.
        Datainterface tempData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        tempData.setBussinessParams(bussiness);
        int rowlen = inputData.getBussinessParams().getRowParamsCount();
        for (int i=0; i<rowlen; i++)
        {
            if (0 == i)
            {
                bussiness.addRowParams(inputrows[i]);
                firstOperList.addAll(super.getTL1Operation(neid,subFunc,tempData,memeryData));
            }
            else
            {
                // Every row after the first must carry a linkportflg param.
                if (inputrows[i].getParam("linkportflg").getValue().equals("1"))
                {
                    firstOperList.addAll(addPortOperation(inputrows[i]));
                }
            }
        }
        return firstOperList;
    }

    /**
     * Builds the ED-GETH edit for one port row and returns it as a one-element list; the matching
     * ENT-ETHLINK goes into secondSendOperList instead of being returned. Sends a TL1 query to
     * read the port's current type.
     */
    public ArrayList addPortOperation(RowParams inputrow)
    {
    	ArrayList firstOperList = new ArrayList();
        Param param = null;
        String portName = "";
        int portId = -1;
        String aidPrefix = "";

        String tempStr = "";
        int slotId = -1;
        String shelfSlotId = "";
        String cmdCode = "";
        String vbid = "";
        String vbport = "";
        int vbPortId = -1;
        String mountPortAID = "";

        InMsg input = null;
        TL1Operation operation = null;
        operation = definitions.getTL1Operation(ED_GETH);
 
        param = inputrow.getParam("portname");

        // A name starting with PORT gives a FAC AID from the text after those four characters,
        // e.g. PORT2 gives port 2; any other name gives an ACC AID from the text after its seventh
        // character.
        if (param == null || param.getValue() == null || ("").equals(param.getValue()))
        {

        }
        else
        {
            portName = param.getValue();
            if (portName.substring(0, 4).equals("PORT"))
            {
                portName = portName.substring(4);
                aidPrefix = "FAC";
            }
            else
            {
                portName = portName.substring(7);
                aidPrefix = "ACC";
            }
        }
        portId = Integer.parseInt(portName);
        tempStr = inputrow.getParam("slotid").getValue();
        slotId = Integer.parseInt(tempStr);
        shelfSlotId = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
        mountPortAID = aidPrefix + "-" + shelfSlotId + "-" + portName;

        input = operation.getInMsg();
        input.getPart("AID").setValue(mountPortAID);

        param = inputrow.getParam("porttype");
        
        // PORTTYPE is sent only when the requested type differs from the one the NE reports; an
        // empty query result counts as different.
        String portType = queryPortType(neid, mountPortAID);
        
        if (!param.getValue().equals(portType))
        {
            input.getPart("PORTTYPE").setValue(param.getValue());
        }

        // FAC ports are also enabled, and they get the work mode when one is given.
        if (aidPrefix.equals("FAC"))
        {
            input.getPart("PORTENABLE").setValue(PPTENABLE_ENABLE);
            param = inputrow.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE");
            if (null != param && null != param.getValue())
            {
                input.getPart("WORKMODE").setValue(param.getValue());
            }
        }

        String portTag = inputrow.getParam("portTag").getValue();
        input.getPart("TAGTYPE").setValue(portTag);

        // PVID and PVPRI are set only for ports that are not tag-aware, and a value of - leaves
        // them unset.
        if (!portTag.equals(TAGTYPE_TAGAWARE))
        {
            param = inputrow.getParam("VLAN");
            if (param != null && !param.getValue().equals("-"))
            {
                input.getPart("PVID").setValue(param.getValue());
            }
            param = inputrow.getParam("VLANPRIORITY");
            if (param != null && !param.getValue().equals("-"))
            {
                input.getPart("PVPRI").setValue(param.getValue());
            }
        }

        // The payload mode is looked up by port id, with ACC ports offset by VCTRUNK_FLAG, so ACC
        // port 3 is looked up as 32771. A non-empty mode renames the operation to <cmd
        // code>-<mode> and sets it as Mod1.
        String mod1 = null;
        if (aidPrefix.equals("FAC"))
        {
            mod1 = aidAndTypeList.getPayLoadMod2(neid, slotId, portId);
        }
        else
        {
            mod1 = aidAndTypeList.getPayLoadMod2(neid, slotId, portId + VCTRUNK_FLAG);
        }
        if (!mod1.equals(""))
        {
            cmdCode = operation.getCmdCode();
            operation.setName(cmdCode + "-" + mod1);
            operation.setMod1(mod1);
        }
    	
        firstOperList.add(operation);
        operation = definitions.getTL1Operation(ENT_ETHLINK);
        input = operation.getInMsg();

        param = inputrow.getParam("vbid");
        vbid = param.getValue();

        param = inputrow.getParam("vbport");
        vbport = param.getValue();
        vbPortId = Integer.parseInt(vbport);

        // vbport values at or above 0x7000 lose the flag, e.g. 28674 becomes 2; lower values are
        // used as given.
        vbPortId = vbPortId < VBPORT_FLAG ? vbPortId :(vbPortId - VBPORT_FLAG);

        tempStr = "VBLP-" + shelfSlotId + "-" + vbid + "-" + vbPortId;

        // The link runs from the VB logical port to the mount port AID built above, in both
        // directions.
        input.getPart("LINKFROM").setValue(tempStr);

        input.getPart("LINKTO").setValue(mountPortAID);

        input.getPart("CTYPE").setValue(STRING_2WAY);

        // Without opertype, or with the value undefined, the link is queued without tags;
        // otherwise cvlan and svlan fill OUTTAG and OUTSTAG unless they are -.
        param = inputrow.getParam("opertype");
        if (null == param || "undefined".equals(param.getValue()))
        {
            secondSendOperList.add(operation);
            return firstOperList;
        }
        else
        {
            param = inputrow.getParam("cvlan");
            if (null != param && !"-".equals(param.getValue()))
            {
                tempStr = inputrow.getParam("cvlan").getValue();
                input.getPart("OUTTAG").setValue(tempStr);
            }
            param = inputrow.getParam("svlan");
            if (null != param && !"-".equals(param.getValue()))
            {
                tempStr = inputrow.getParam("svlan").getValue();
                input.getPart("OUTSTAG").setValue(tempStr);
            }
        }
        secondSendOperList.add(operation);
        return firstOperList;
    }

    /**
     * Returns the live queue rather than a copy; sendSecondCommond assigns it to the inherited
     * operation list.
     */
    public ArrayList getSecondOperation()
    {
        return secondSendOperList;

    }
    /**
     * Stores each link whose reply set is empty or whose first reply has completion code 0; other
     * links stay out of the in-memory list.
     */
    public void handleSecondData(ArrayList operList)
    {
        TL1Operation operation = null;
        int listlen = operList.size();
        for (int i = 0; i < listlen; i++)
        {
            operation = (TL1Operation) operList.get(i);
            //待确认，发送命令一个输出就代表成功么
            if (operation.getOutMsgCount() == 0
                    || operation.getOutMsg(0).getFault().getCompletionCode() == 0)
            {
                addMemPortInfo(operation);
            }
        }
    }

    /**
     * Writes one sent link into the NE's VB list using the stored ids: the VBLP index plus
     * VBPORT_FLAG, and for non-FAC ports the port number plus VCTRUNK_FLAG.
     */
    private void addMemPortInfo(TL1Operation operation)
    {
        Part linkfrom = null;
        Part linkto = null;
        String vblpStr = "";
        int vblpId = -1;
        String portStr = "";
        int portId = -1;
        String prefix = "";
        String[] aidSplit = null;

        TEVBInfoList vbinfo = TENEVBContainer.getInstance(neid).getVBList(neid);
        // For 802.1q and 802.1d only the two-way link is stored; e.g. LINKFROM index 1 and LINKTO
        // ACC port 3 are stored as 28673 and 32771.
        if (!vbtype.equalsIgnoreCase(VBTYPE_8021AD))
        {
            linkfrom = operation.getInMsg().getPart("LINKFROM");
            
            aidSplit = TETL1CommonUtil.parseAID(linkfrom.getValue(),neid);
            
            vblpStr = aidSplit[4]; 
            vblpId = Integer.parseInt(vblpStr);
            vblpId += VBPORT_FLAG;
            vblpStr = String.valueOf(vblpId);
            linkto = operation.getInMsg().getPart("LINKTO");
            aidSplit = TETL1CommonUtil.parseAID(linkto.getValue(),neid);
            
            prefix = aidSplit[0]; 
            portStr = aidSplit[3]; 
            portId = Integer.parseInt(portStr);
            if (!"FAC".equals(prefix))
            {
                portId += VCTRUNK_FLAG;
                portStr = String.valueOf(portId);
            }
            vbinfo.setPortAttribute(vbid, vblpStr, portStr, STRING_2WAY);
            return;
        }


        TL1Operation portOper = null;
        String porttype = "";
        String tl1CmdName = "";

        linkto = operation.getInMsg().getPart("LINKTO");
        aidSplit = TETL1CommonUtil.parseAID(linkto.getValue(),neid);
        prefix = aidSplit[0];
        portStr = aidSplit[3];
        portId = Integer.parseInt(portStr);
        if (!"FAC".equals(prefix))
        {
            portId += VCTRUNK_FLAG;
            portStr = String.valueOf(portId);
        }

        // For 802.1ad the port type comes from the ED-GETH or ED-XGETH edit in the combined list
        // whose AID equals LINKTO; if that edit sent no PORTTYPE, the NE is queried. If no edit
        // matches, porttype stays empty.
        for (int i = 0, len = tempResultOperList.size(); i < len; i++)
        {
            portOper = (TL1Operation) tempResultOperList.get(i);
            tl1CmdName = portOper.getName();
            if (tl1CmdName.equals(ED_GETH) || tl1CmdName.equals(ED_XGETH))
            {
                if(portOper.getInMsg().getPart("AID").getValue().equals(operation.getInMsg().getPart("LINKTO").getValue()))
                {
                    if (null != portOper.getInMsg().getPart("PORTTYPE"))
                    {
                        porttype = portOper.getInMsg().getPart("PORTTYPE").getValue();
                    }
                    else
                    {
                        porttype = TECreateVBBean.queryPortType(neid,portOper.getInMsg().getPart("AID").getValue());
                    }
                    break;
                }
            }
        }
        linkfrom = operation.getInMsg().getPart("LINKFROM");
        aidSplit = TETL1CommonUtil.parseAID(linkfrom.getValue(),neid);
        vblpStr = aidSplit[4]; 
        vblpId = Integer.parseInt(vblpStr);
        vblpId += VBPORT_FLAG;
        vblpStr = String.valueOf(vblpId);

        // The mount mode depends on whether OUTTAG and OUTSTAG have values.
        String intag = operation.getInMsg().getPart("OUTTAG").getValue();
        String instag = operation.getInMsg().getPart("OUTSTAG").getValue();
        String STRING_CAWARE = "CAWARE";
        String STRING_SAWARE = "SAWARE";
        
        // No C-VLAN on a C-aware port: mode 0, C-VLAN stored as NA_VALUESTR, and S-VLAN stored as
        // sent, which may itself be null.
        if (intag == null && porttype.equals(STRING_CAWARE))
        {
            vbinfo.setPortAttribute(vbid, vblpStr, portStr, STRING_2WAY, ADD_SVLAN_BASE_PORT,STRING_CAWARE,
                NA_VALUESTR, instag);
            return;

          }
        // Both tags given: mode 1, stored as C-aware whatever the port type.
        if (intag != null && instag != null)
        {
            vbinfo.setPortAttribute(vbid, vblpStr, portStr, STRING_2WAY, ADD_SVLAN_BASE_PORT_AND_CVLAN,STRING_CAWARE,
                intag, instag);
            return;

          }

        // Neither tag on a port that is not C-aware: mode 2, S-aware, both VLANs NA_VALUESTR.
        if (intag == null && instag == null)
        {
            vbinfo.setPortAttribute(vbid, vblpStr, portStr, STRING_2WAY, MOUNT_PORT, STRING_SAWARE, 
                NA_VALUESTR, NA_VALUESTR);
            return;

          }
        // Reached only with an S-VLAN and no C-VLAN; mode 3 applies on an S-aware port. A C-VLAN
        // without an S-VLAN, or an S-VLAN on a port of another type, matches no case, and nothing
        // is stored.
        if (intag == null && porttype.equals(STRING_SAWARE))
        {
            vbinfo.setPortAttribute(vbid, vblpStr, portStr, STRING_2WAY, MOUNT_PORT_AND_BASE_PORT_AND_SVLAN,
                STRING_SAWARE, NA_VALUESTR, instag);
            return;

          }

    }
    
    
    /**
     * Reads a port's type by sending RTRV-GETH, RTRV-XGETH and RTRV-FETH for the same AID in one
     * call. Returns the PORTTYPE of the first reply, in that command order, that has completion
     * code 0 and carries one. Returns an empty string if the templates fail to load, the send
     * returns non-zero, or no reply carries PORTTYPE.
     */
    public static String queryPortType(int neid, String Aid)
    {
        TL1Definitions tl1definitions = null;
        String portType = "";
    
        try
		{
			tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
		} 
    	catch (Exception e)
    	{
			TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!",e);
			return portType;
		}
        
        ArrayList tl1OperList = new ArrayList();
        
        TL1Operation tl1Operation = tl1definitions.getTL1Operation(RTRV_GETH);//RTRV-GETH
        TL1Operation rtrvXgethOperation = tl1definitions.getTL1Operation(RTRV_XGETH);//RTRV-XGETH
        TL1Operation rtrvFethOperation = tl1definitions.getTL1Operation(RTRV_FETH);//RTRV-FETH
        
        String tmpAid = Aid;

        // The AID goes into the first AID part of each command's staging block.
        tl1Operation.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);
        rtrvXgethOperation.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);
        rtrvFethOperation.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);
        tl1OperList.add(tl1Operation);
        tl1OperList.add(rtrvXgethOperation);
        tl1OperList.add(rtrvFethOperation);
        
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 60);
        if (result.retCode == 0)
        {
            int len = tl1OperList.size();
            for (int i =0; i < len; i++)
            {                
                TL1Operation tOper = (TL1Operation)tl1OperList.get(i);
                int size = tOper.getOutMsgCount();
                
                for (int row = 0; row < size; row++)
                {                    
                    OutMsg output = (OutMsg)tOper.getOutMsg(row);
                    if (output.getFault().getCompletionCode() == 0)
                    {
                        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
                        Part portTypePart = (Part)partMap.get("PORTTYPE");
                        if (portTypePart !=null)
                        {
                            portType = portTypePart.getValue();
                            return portType;
                            
                        }                        
                    }                    
                }        
            }
        }
        return portType;
    }
    
    /**
     * Adds or overwrites display params on each row error of the last output row: NE name, slotid,
     * board name as <shelf-slot name>-<board type name>, and, when the error has a LINKTO or AID
     * value, port name and port id. Does nothing when there are no output rows.
     */
    private void addErrorParams()
    {
        RowParams rowparams = null;
        Param param = null;
        RowErrors rowerror = null;
        
        int rowCount = this.outputData.getBussinessParams().getRowParamsCount();
        if(rowCount == 0)
        {
            return;
        }
        else
        {
            rowparams = this.outputData.getBussinessParams().getRowParams(rowCount-1);
            
            TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(neid);
            String nename = neObj.getNEName();
            String slotid = "";
            String boardType = "";
            String boardname = "";
            int iSlotId = -1;
            int iBoardType = -1;
            int portid = -1;
            String portStr = "";
            String prefix = "";
            String portname = "";
            
            // slotid and boardType always come from the first input row, so every error is
            // labelled with that row's board.
            RowParams inputRow = this.inputData.getBussinessParams().getRowParams(0);
            if(inputRow != null)
            {
                slotid =inputRow.getParam("slotid").getValue();
                boardType = inputRow.getParam("boardType").getValue();
                boardname = com.huawei.nglct.nelist.model.TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, Integer.parseInt(boardType));
            }
            int size = rowparams.getRowErrorsCount();
            for(int i=0;i<size;i++)
            {
                rowerror = rowparams.getRowErrors(i);
                
                param = rowerror.getParam("nename");
                if(param == null)
                {
                    param = new Param();
                    param.setName("nename");
                    param.setValue(nename);
                    rowerror.addParam(param);
                }
                else
                {
                    param.setValue(nename);
                }
                
                param = rowerror.getParam("slotid");
                if(param == null)
                {
                    param = new Param();
                    param.setName("slotid");
                    param.setValue(slotid);
                    rowerror.addParam(param);
                }
                else
                {
                    param.setValue(slotid);
                }
                
                param = rowerror.getParam("boardname");
                String slotvar = TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(slotid));
                if(param == null)
                {
                    param = new Param();
                    param.setName("boardname");
                    param.setValue(slotvar + "-" + boardname);
                    rowerror.addParam(param);
                }
                else
                {
                    param.setValue(slotvar + "-" + boardname);
                }
                
                // LINKTO is preferred so link errors point at the mount port; errors without it
                // fall back to their own AID.
                param = rowerror.getParam("LINKTO");
                if((param == null)||(param.getValue()==null))
                {
                    param = rowerror.getParam("AID");
                }
                if((param!=null)&&(param.getValue()!=null))
                {
                    String[] aidSplit = TETL1CommonUtil.parseAID(param.getValue(),neid);
                    prefix = aidSplit[0];
                    portStr = aidSplit[3];
                    portid = Integer.parseInt(portStr);
                    // ACC ports are named VCTRUNK-<n>; the others take their name from the board
                    // configuration.
                    if(prefix.equals("ACC"))
                    {
                        portname = "VCTRUNK-" + portid;
                    }
                    else
                    {
                        iSlotId = Integer.parseInt(slotid);
                        iBoardType = Integer.parseInt(boardType);
                        portname = TEConfigurationDataMgr.getInstance().getPortName(neid, iSlotId, iBoardType, portid);
                    }
                    
                    // portid uses the stored encoding, so ACC port 3 is reported as 32771.
                    portid = prefix.equals("FAC") ? portid : portid + 0x8000;
                
                    param = rowerror.getParam("portname");
                    if(param == null)
                    {
                        param = new Param();
                        param.setName("portname");
                        param.setValue(portname);
                        rowerror.addParam(param);
                    }
                    else
                    {
                        param.setValue(portname);
                    }
                    
                    param = rowerror.getParam("portid");
                    if(param == null)
                    {
                        param = new Param();
                        param.setName("portid");
                        param.setValue(String.valueOf(portid));
                        rowerror.addParam(param);
                    }
                    else
                    {
                        param.setValue(String.valueOf(portid));
                    }
                }
            }                
        }

    }
}
