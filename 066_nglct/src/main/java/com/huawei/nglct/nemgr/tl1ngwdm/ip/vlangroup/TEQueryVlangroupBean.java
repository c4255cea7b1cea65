/*
 * Handles a VLAN group query in two directions: before the request goes out, each input AID is
 * rewritten from network-management slot numbering into the element's shelf-slot form, and when
 * replies come back convertParamValue fills named output parameters from the reply parts, leaving
 * all other names to the inherited conversion. Both steps use the inherited neid field, which
 * performBussinessProcess sets before delegating.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.vlangroup;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryVlangroupBean extends TETL1NEExplorerBean
{
    // 第一个字段为AIDNAME
    private static final int AIDNAME = 0;
    
    // 第二个字段为网元槽位ID
    private static final int NESLOTID = 1;
    
    // 第三个字段为端口号
    private static final int PORTID = 2;
    
    // 端口偏移量
    private static final int VCTRANK = 0x8000;
    
    /**
     * Same AID rewrite as the add bean: an AID such as "X-3-1" keeps its first and third fields
     * and has slot 3 replaced by the converted shelf-slot string; fewer than three fields makes
     * indexing throw.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        
        int size = inputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < size; i++)
        {
            // 得到输入参数中的第i行
            RowParams inputRow = inputData.getBussinessParams().getRowParams(i);
            
            // 得到行中的"AID"的参数值
            String inAid = inputRow.getParam("AID").getValue();
            
            // 将AID参数值分割成AIDNAME、NESLOTID、PORTID
            String[] aidarr = inAid.split("-");
            
            // 将网管槽位号转换成网元的框号和槽位号
            String shelfanslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(aidarr[NESLOTID]));
            
            StringBuffer AID = new StringBuffer(aidarr[AIDNAME]);
            AID.append("-");
            AID.append(shelfanslot);
            AID.append("-");
            AID.append(aidarr[PORTID]);
            
            // 重新设置AID参数值
            inputData.getBussinessParams().getRowParams(i).getParam("AID").setValue(AID.toString());
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * Dispatches on the parameter name; the AID-based cases convert the reply AID back into a
     * network-management slot number or parse it into fields, and each returns the same Param
     * object after setting its value.
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equals("slotid"))
        {
            Part slotaid = (Part)partmap.get("AID");
            // 将AID转换成网管槽位号
            int slotren = TETL1CommonUtil.getNMSlotStr(slotaid.getValue(), neid);
            oldParam.setValue(slotren + "");
            return oldParam;
        }
        else if (oldParam.getName().equals("shelfName"))
        {
            Part slotaid = (Part)partmap.get("AID");
            // 将AID转换成网管槽位号，再取得框槽名称
            int slotren = TETL1CommonUtil.getNMSlotStr(slotaid.getValue(), neid);
            oldParam.setValue(TETL1CommonUtil.getShelfSlotName(neid, slotren) + "");
            return oldParam;
        }
        else if (oldParam.getName().equals("boardname"))
        {
            Part boardnameaid = (Part)partmap.get("AID");
            int slotren = TETL1CommonUtil.getNMSlotStr(boardnameaid.getValue(), neid);
            oldParam.setValue(getBoardName(slotren));
            return oldParam;
        }
        else if (oldParam.getName().equals("port"))
        {
            Part portaid = (Part)partmap.get("AID");
            // Index 0 of the parsed AID is its leading name and index 3 the port; ports of an ACC
            // AID are shifted by 0x8000, so port 2 becomes 32770, while other AIDs keep 2.
            String[] portaidatt = TETL1CommonUtil.parseAID(portaid.getValue(), neid);
            int renportid = Integer.parseInt(portaidatt[3]);
            String aidfront = portaidatt[0];
            if (aidfront.equalsIgnoreCase("ACC"))
            {
                renportid = renportid + 0x8000;
            }
            oldParam.setValue(renportid + "");
            return oldParam;
        }
        else if (oldParam.getName().equals("lastVlan"))
        {
            Part topvlanpart = (Part)partmap.get("TOPID");
            Part totalvlanpart = (Part)partmap.get("CVLANNUM");
            // The last VLAN is the first VLAN plus the count minus one: TOPID 100 with CVLANNUM 10
            // gives 109.
            int lastvlan = Integer.parseInt(topvlanpart.getValue()) + Integer.parseInt(totalvlanpart.getValue()) - 1;
            oldParam.setValue(String.valueOf((String.valueOf(lastvlan))));
            return oldParam;
        }
        else if (oldParam.getName().equals("firstportid"))
        {
            Part portaidbak = (Part)partmap.get("AID");
            String[] portaidbakarr = TETL1CommonUtil.parseAID(portaidbak.getValue(), neid);
            // Unlike "port", this keeps the raw port field without the ACC offset.
            oldParam.setValue(portaidbakarr[3]);
            return oldParam;
        }
        
        oldParam = super.convertParamValue(oldParam, partmap);
        return oldParam;
    }
    
    /**
     * Lists the single error code 38662 as an Integer; a new list is built on each call.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(38662));
        return errorList;
    }
    
    /**
     * Looks up the board type in the given network-management slot and returns the name registered
     * for that type.
     */
    private String getBoardName(int srcPart)
    {
        int tempid = TEConfigurationDataMgr.getInstance().getBoardType(neid, srcPart);
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, tempid);
    }
}
