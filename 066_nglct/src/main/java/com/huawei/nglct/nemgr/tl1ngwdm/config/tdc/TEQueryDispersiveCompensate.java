/*
 * Handles the query for tunable dispersion compensation ports. Before delegating to the inherited
 * processing, it rewrites each input row's three-part AID so that it carries the NE's shelf and
 * slot. For each result row, convertParamValue then decodes the returned AID into port, channel,
 * slot, board name and port name, and joins the primary and secondary states. The neid field is
 * set first because the helpers below read it instead of taking it as an argument.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryDispersiveCompensate extends TETL1NEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // change 3 segment's AID to 4segment's AID    ex:OMD-20-1  -> OMD-1-20-1
        this.neid = neid;
        // Every input row needs an "AID" parameter whose text has at least three dash-separated
        // parts, with an integer second part.
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams inputRow = inputData.getBussinessParams().getRowParams(i);
            String inAid = inputRow.getParam("AID").getValue();
            String[] aidarr = inAid.split("-");

            // The second segment is an NM slot number; it is replaced by the NE shelf-slot text
            // for that NE, so "OMD-20-1" keeps "OMD" and "1" around the converted middle.
            String shelfanslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(aidarr[1]));
            StringBuffer AID = new StringBuffer(aidarr[0]);
            AID.append("-");
            AID.append(shelfanslot);
            AID.append("-");
            AID.append(aidarr[2]);
            // Written back into the same row, so the superclass call below sends the rewritten
            // AIDs.
            inputData.getBussinessParams().getRowParams(i).getParam("AID").setValue(AID.toString());
           
        }
        // Only the AID values have changed; the query itself is run by the inherited process.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // Names are compared case-sensitively here. Every branch expects an "AID" part in the
        // reply and reads its parsed parts by position: 1 and 2 give shelf and slot, 3 gives the
        // port, 4 gives the channel.
        if (oldParam.getName().equals("porttid"))
        {
            Part portid = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(portid.getValue(), neid);
            oldParam.setValue(tempaidarr[3]);
            return oldParam;
        }
        if (oldParam.getName().equals("channelid"))
        {
            Part channelid = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(channelid.getValue(), neid);
            oldParam.setValue(tempaidarr[4]);
            return oldParam;
        }
        if (oldParam.getName().equals("slotid"))
        {
          
            Part part = (Part) partmap.get("AID");
            // Converts the reply AID to an NM slot number, then to the shelf-slot label shown to
            // the user.
            int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
            String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);
            oldParam.setValue(showSlot);
            return oldParam;
        }
        if (oldParam.getName().equals("boardname"))
        {
            Part boardname = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(boardname.getValue(), neid);
            
            // Joins parsed parts 1 and 2 as "shelf-slot" text and converts it back to the NM slot
            // number used by the configuration data.
            int relslot = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempaidarr[1] + "-" + tempaidarr[2]);
            String boardnamevar = getBoardName(relslot);
            oldParam.setValue(boardnamevar);
            return oldParam;

        }
        if (oldParam.getName().equals("portname"))
        {
            Part portname = (Part)partmap.get("AID");
            String[] tempaidarr = TETL1CommonUtil.parseAID(portname.getValue(), neid);
            
            int relslot = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tempaidarr[1] + "-" + tempaidarr[2]);
            // Port part 3 must be numeric, since getPortName parses it as an int.
            String portnamevar = getPortName(relslot, tempaidarr[3]);
            oldParam.setValue(portnamevar);
            return oldParam;
        }
        if (oldParam.getName().equals("pstate"))
        {
            Part tdcpst = (Part)partmap.get("PST");
            Part tdcsst = (Part)partmap.get("SST");
            // With no secondary state only PST is shown, through isNull; otherwise both are
            // joined, so PST "A" and SST "B" show "A,B".
            if (tdcsst == null || tdcsst.getValue() == null || tdcsst.getValue().equals(""))
            {
                oldParam.setValue(TETL1CommonUtil.isNull(tdcpst.getValue()));
            }
            else
            {
                oldParam.setValue(tdcpst.getValue() + "," + tdcsst.getValue());
            }
            return oldParam;
        }
        
        // Names not handled above fall back to the inherited mapping.
        oldParam = super.convertParamValue(oldParam, partmap);
        return oldParam;
    }
    
    private String getBoardName(int srcPart)
    {
        // Looks up the board type id installed in that slot of this NE, then that type's display
        // name.
        int tempid = TEConfigurationDataMgr.getInstance().getBoardType(neid,srcPart);
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,tempid);
    }

    private String getPortName(int soltid, String portid)
    {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,soltid);
        int porttype = TEConfigurationDataMgr.getInstance().getPortType(neid,boardtype,Integer.parseInt(portid));
        // Returns the port number followed by the configured port name in brackets, for example
        // "3(name)" for port 3.
        return portid +"(" + TEConfigurationDataMgr.getInstance().getPortName(neid,soltid,boardtype,Integer.parseInt(portid),porttype)+")";
    }

}
