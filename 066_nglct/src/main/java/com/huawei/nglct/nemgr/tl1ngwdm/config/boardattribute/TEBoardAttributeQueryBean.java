/*
 * Adapts a TL1 board-attribute query to client table rows by overriding three hooks of
 * TETL1NEExplorerBean. convertPartValue makes the request address every slot. isFilterRowData
 * flags reply rows that carry neither a provisioned nor an actual board type. convertParamValue
 * fills each client parameter from the reply part with the matching name, turning slot values into
 * NM slot numbers with the instance's neid and passing plain text values through escape
 * processing.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.boardattribute;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 板卡属性操作转换类
 * 
 */
public class TEBoardAttributeQueryBean extends TETL1NEExplorerBean
{

    @Override
    protected boolean isFilterRowData(HashMap partmap)
    {
        // Returns true only when both the PROVTYPE and ACTTYPE parts are present and both have
        // null values; if either part is absent, or either has a value, the row is not flagged.
        Part srcPart1 = (Part) partmap.get("PROVTYPE");
        Part srcPart2 = (Part) partmap.get("ACTTYPE");
        if (srcPart2 != null && srcPart2.getValue() == null && srcPart1 != null
                && srcPart1.getValue() == null)
        {
            return true;
        }
        return false;

    }

    /**
     * 查询所有槽位，AID固定为SLOT-ALL
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Every part passed in gets SLOT-ALL whatever its name, and the method always reports
        // success.
        part.setValue("SLOT-ALL");
        return true;
    }

    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // part stays null unless one of the name checks below matches; names compare ignoring
        // case, and each check names a different parameter, so at most one of them assigns part.
        Part part = null;
        if (oldParam.getName().equalsIgnoreCase("showSlotID"))
        {
            // The reply's slotID value is mapped to an NM slot number for this neid and then to a
            // shelf-slot display name, so showSlotID and slotID come from the same part.
            part = (Part) partmap.get("slotID");
            String str = part.getValue();
            int slotid = TETL1CommonUtil.getNMSlotStr(str,this.neid);
            String showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, slotid);
            oldParam.setValue(String.valueOf(showSlot));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("slotID"))
        {
            part = (Part) partmap.get("slotID");
            String str = part.getValue();
            int slotid = TETL1CommonUtil.getNMSlotStr(str,this.neid);
            oldParam.setValue(String.valueOf(slotid));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("boardType"))
        {
            Part aidPart = (Part) partmap.get("slotID");
            // Without a slotID value the board type is left as it was; otherwise it is looked up
            // in the configuration data for this neid and slot.
            if (aidPart != null && aidPart.getValue() != null)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(aidPart.getValue(),this.neid);
                int boardtypeid = TEConfigurationDataMgr.getInstance().getBoardType(this.neid,
                        slotid);
                oldParam.setValue(String.valueOf(boardtypeid));
            }
            return oldParam;
        }
        // 板卡状态
        if (oldParam.getName().equalsIgnoreCase("pst"))
        {
            part = (Part) partmap.get("PST");            
            // Joins primary and secondary state with a comma; an empty or missing SST adds
            // nothing. Example: PST "A" and SST "B" give "A,B"; missing PST and SST "B" give ",B";
            // PST "A" and SST "" give "A".
            String str = "";
            if (part != null && part.getValue() != null)
            {
                str = part.getValue();
            }
            part = (Part) partmap.get("SST");            
            if (part != null && part.getValue() != null && !part.getValue().equals(""))
            {
                str = str + "," + part.getValue();
            }
            oldParam.setValue(str);
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("neLogicBd"))
        {
            part = (Part) partmap.get("PROVTYPE");
        }
        // 物理板卡类型
        if (oldParam.getName().equalsIgnoreCase("nePhysicsBd"))
        {
            part = (Part) partmap.get("ACTTYPE");
        }
        if (oldParam.getName().equalsIgnoreCase("bdTemp"))
        {
            part = (Part) partmap.get("BDTEMP");
        }
        if (oldParam.getName().equalsIgnoreCase("upTempth"))
        {
            part = (Part) partmap.get("UPTEMPTH");
        }
        if (oldParam.getName().equalsIgnoreCase("downTempth"))
        {
            part = (Part) partmap.get("DOWNTEMPTH");
        }
        if (oldParam.getName().equalsIgnoreCase("sn"))
        {
            part = (Part) partmap.get("SN");
        }
        if (oldParam.getName().equalsIgnoreCase("clei"))
        {
            part = (Part) partmap.get("CLEI");
        }
        if (oldParam.getName().equalsIgnoreCase("partNum"))
        {
            part = (Part) partmap.get("PARTNUM");
        }
        if (oldParam.getName().equalsIgnoreCase("dom"))
        {
            part = (Part) partmap.get("DOM");
        }
        if (oldParam.getName().equalsIgnoreCase("biosEdition"))
        {
            part = (Part) partmap.get("BIOSVER");
        }
        if (oldParam.getName().equalsIgnoreCase("softwareEdition"))
        {
            part = (Part) partmap.get("SWVER");
        }
        if (oldParam.getName().equalsIgnoreCase("fpgaEdition"))
        {
            part = (Part) partmap.get("FPGAVER");
        }
        if (oldParam.getName().equalsIgnoreCase("pcbEdition"))
        {
            part = (Part) partmap.get("PCBVER");
        }
        if (oldParam.getName().equalsIgnoreCase("modVer"))
        {
            part = (Part) partmap.get("MODVER");
        }
        if (oldParam.getName().equalsIgnoreCase("workMode"))
        {
            part = (Part) partmap.get("WORKMODE");
        }
        if (oldParam.getName().equalsIgnoreCase("descr"))
        {
            part = (Part) partmap.get("DESCR");
        }
        // Reached for the single-part names above; the part's value goes through processESC before
        // it is stored.
        if (part != null && part.getValue() != null)
        {
        	// 处理转义字符
            oldParam.setValue(TETL1CommonUtil.processESC(part.getValue()));
            return oldParam;
        }
        // Any other name, or a matching part that is missing or null, falls back to the base
        // conversion.
        return super.convertParamValue(oldParam, partmap);
    }
}
