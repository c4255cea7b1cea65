/*
 * Queries a CAR entry through the parent bean's TL1 handling. convertPartValue builds the AID part
 * as "CAR-<shelf/slot>-<carid>". convertParamValue fills the row's params from the response parts:
 * slotid and carid come from fields of the parsed AID, and status, cir, dcbs, pir and dmbs come
 * from the response parts with the matching names. Null values become empty strings.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryCarBean extends TETL1NEExplorerBean
{
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Any part other than AID is left unchanged and still reports true, because flag is
        // returned.
        boolean flag = true;

        Param slotIDParam = null;
        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("CAR-");
            // 获取RowParams中的slotid和carid信息
            slotIDParam = rowparams.getParam("slotid");
            Param carIdParam = rowparams.getParam("carid");

            if (slotIDParam == null || carIdParam == null)
                return false;
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            // For example, shelf/slot string S with carid "4" gives "CAR-S-4".
            sb.append("-").append(carIdParam.getValue());
            part.setValue(sb.toString());

        }
        return flag;
    }
    
    /**
     * 对tl1响应中返回的parms进行处理. 进行AID信息的分离，用BB/SLOT/CAR信息,代替rowParams里面的对应信息
     *
     * @param oldParam 当前遍历的入参对象
     * @param partmap 从tl1响应中解析出来含有回显数据的Part数据
     * @return 更新后的参数对象
     */
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("slotid")) {
            Part AID = (Part) partmap.get("AID");
            // The AID is split by TETL1CommonUtil.parseAID for this NE. Field 2 becomes slotid
            // here, and field 3 becomes carid below.
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), this.neid);
            oldParam.setValue(isNull(str[2]));
            return oldParam;
        }

        else if (oldParam.getName().equalsIgnoreCase("carid"))
        {
            Part AID = (Part) partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), this.neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("status"))
        {
            // status is read from the CARENABLE part, not from a part named STATUS. An absent part
            // throws NullPointerException.
            Part temp = (Part) partmap.get("CARENABLE");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("cir"))
        {
            Part temp = (Part) partmap.get("CIR");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("dcbs"))
        {
            Part temp = (Part) partmap.get("DCBS");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("pir"))
        {
            Part temp = (Part) partmap.get("PIR");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("dmbs"))
        {
            Part temp = (Part) partmap.get("DMBS");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        // Param names not listed above are returned unchanged.
        return oldParam;
    }

    /**
     * Turns a null value into "", so the params set above never receive null from the response.
     */
    private String isNull(String temp)
    {
        if (temp == null)
        {
            temp = "";
        }
        return temp;
    }
}
