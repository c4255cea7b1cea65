/*
 * Maps the order-wire subnet number query between row parameters and TL1 parts. convertPartValue
 * builds the AID part from orderwireslotid. convertParamValue fills orderwireslotid from the AID
 * part and boardInfo from LINEPORT. It copies SUBNETID into subnetno and LINEPORT into the
 * parameter of the same name, and leaves other names to the parent.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 查询公务子网号TETL1Bean
 */
public class TETL1QuerySubnetnoBean extends TETL1NEExplorerBean
{

    @Override
    protected boolean convertPartValue(Part partSet, RowParams rowparams)
    {
        if (partSet.getName().equalsIgnoreCase("AID"))
        {
            Param temp = rowparams.getParam("orderwireslotid");
            // 校验参数和参数值是否为空
            if (temp == null || temp.getValue() == null)
            {
                // A missing or null orderwireslotid returns false, so no AID can be built for this
                // row.
                return false;
            }
            // 通用方法

            String aid = TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(),
                "0", "0");
            // 设置参数
            partSet.setValue(aid);
        }

        // Parts other than AID are accepted without change.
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

        if (oldParam.getName().equalsIgnoreCase("orderwireslotid"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                // getNMSlotStr converts the AID text into a numeric slot id for neid, stored as a
                // string; a missing AID part clears the value to "".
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
        else if (oldParam.getName().equalsIgnoreCase("subnetno"))
        {
            // When SUBNETID or LINEPORT is absent, subnetno and LINEPORT keep their prior values,
            // whereas orderwireslotid and boardInfo are cleared to "".
            Part part = (Part) partmap.get("SUBNETID");
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                // 设置参数值
                oldParam.setValue(value);
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("LINEPORT"))
        {
            Part part = (Part) partmap.get("LINEPORT");
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                // 设置参数值
                oldParam.setValue(value);
            }
            return oldParam;
        }
        // Other names use the parent's default conversion.
        return super.convertParamValue(oldParam, partmap);
    }
}
