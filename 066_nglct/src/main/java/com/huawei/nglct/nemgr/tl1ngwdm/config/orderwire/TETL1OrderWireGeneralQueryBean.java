/*
 * Maps general order-wire query parameters between the client's row parameters and TL1 command
 * parts. convertPartValue fills the outgoing AID part from the orderwireslotid row value.
 * convertParamValue fills each named response parameter from a matching part in the reply map and
 * passes any other name to the parent class. Both methods are overrides that TETL1NEExplorerBean
 * calls while it builds the request and reads the reply.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 查询公务通用参数TETL1Bean
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TETL1OrderWireGeneralQueryBean extends TETL1NEExplorerBean
{

    @Override
    protected boolean convertPartValue(Part partSet, RowParams rowparams)
    {
        // Only the AID part is rewritten here; every other part name is left as it is and accepted
        // by returning true.
        if (partSet.getName().equalsIgnoreCase("AID"))
        {
            Param temp = rowparams.getParam("orderwireslotid");
            // 校验参数和参数值是否为空
            if (temp == null || temp.getValue() == null)
            {
                // Returning false when orderwireslotid is absent or null reports that the AID part
                // could not be built from this row.
                return false;
            }
            // 通用方法

            String aid = TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(),
                "0", "0");
            // 设置参数
            partSet.setValue(aid);
        }
        // Parts other than AID need no conversion, so the row is accepted.
        return true;
    }

    /**
    * 源参数转换为目标参数,参数名或参数key不同时均需要额外重载此函数
    * 可先调用父类该函数 再调整参数值 或参数名
    * @param oldParam 源参数
    * @param partmap  以名字为key的返回参数对象集合
    * @return  转换后的源参数
    */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {

        // Slot fields come from different parts: orderwireslotid from AID, while boardInfo and
        // slotid come from LINEPORT, so one reply can describe both the order-wire board and the
        // line port.
        if (oldParam.getName().equalsIgnoreCase("orderwireslotid"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                // getNMSlotStr turns the AID text into a numeric slot id for neid, which is stored
                // as a string; a missing AID part clears the value to "".
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(),
                    neid);
                // 设置参数值
                oldParam.setValue(String.valueOf(slotid));
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("boardInfo"))
        {
            Part part = (Part) partmap.get("LINEPORT");
            // 设置参数值
            if (part != null && part.getValue() != null)
            {
                String boardInfo = TETL1CommonUtil.getBoardStructFromAID(
                    part.getValue(), neid, false);
                // 设置参数值
                oldParam.setValue(boardInfo);
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part part = (Part) partmap.get("LINEPORT");
            if (part != null && part.getValue() != null)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(),
                    neid);
                // 设置参数值
                oldParam.setValue(String.valueOf(slotid));
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("dailtime"))
        {
            // dailtime is copied verbatim from the CWTTIME part; a missing part gives an empty
            // string.
            Part part = (Part) partmap.get("CWTTIME");
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                // 设置参数值
                oldParam.setValue(value);
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("portenable"))
        {
            Part part = (Part) partmap.get("ADDRCALLUSED");
            // state starts at 0, so a missing ADDRCALLUSED part reports 0, the same as "UNUSE".
            int state = 0;
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                // Case is ignored, and any other value, such as "USE", maps to 1.
                if (value.equalsIgnoreCase("UNUSE")) // 端口不可用
                {
                    state = 0;
                }
                else
                {
                    state = 1; // 端口可用
                }
            }

            // 设置参数值
            oldParam.setValue(String.valueOf(state));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("confphonenum"))
        {
            // For confphonenum, phoneserial and phonenumber, a missing part leaves the parameter's
            // existing value untouched instead of clearing it as the branches above do.
            Part part = (Part) partmap.get("MEETNUM");
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                // 设置参数值
                oldParam.setValue(String.valueOf(value));
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("phoneserial"))
        {
            Part part = (Part) partmap.get("OPHSN");
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                // 设置参数值
                oldParam.setValue(String.valueOf(value));
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("phonenumber"))
        {
            Part part = (Part) partmap.get("OPHNUM");
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                // 设置参数值
                oldParam.setValue(String.valueOf(value));
            }
            return oldParam;
        }

        // Names not handled above fall back to the parent's default conversion.
        return super.convertParamValue(oldParam, partmap);
    }

}
