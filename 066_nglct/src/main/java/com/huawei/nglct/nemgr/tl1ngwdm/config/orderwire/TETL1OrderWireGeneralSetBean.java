/*
 * Builds a TL1 set command for general order-wire parameters by filling each named part from a row
 * parameter. AID is derived from orderwireslotid, ADDRCALLUSED is translated from the portenable
 * flag, and LINEPORT, CWTTIME, MEETNUM, OPHSN and OPHNUM are copied from their row values. Parts
 * with other names go to the parent's conversion. A missing or null row value makes the method
 * return false for that part.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 设置公务通用参数TETL1Bean
 */
public class TETL1OrderWireGeneralSetBean extends TETL1NEExplorerBean
{
    /**
     * 构造函数
     */
    public TETL1OrderWireGeneralSetBean()
    {
        // Clears the inherited msgBlockFlag for every instance before any command is processed.
        msgBlockFlag = false;
        
    }

    @Override
    protected boolean convertPartValue(Part partSet, RowParams rowparams)
    {
        if (partSet.getName().equalsIgnoreCase("AID"))
        {
            Param temp = rowparams.getParam("orderwireslotid");
            // 校验参数和参数值是否为空
            if (temp == null || temp.getValue() == null)
            {
                return false;
            }
            // 通用方法

            String aid = TETL1CommonUtil.getAIDFromPort(neid, temp.getValue(),
                "0", "0");
            // 设置参数
            partSet.setValue(aid);
            return true;
        }
        else if (partSet.getName().equalsIgnoreCase("LINEPORT"))
        {
            // LINEPORT reads a row parameter of the same name, whereas every other part here reads
            // a differently named parameter.
            Param temp = rowparams.getParam("LINEPORT");
            // 校验参数和参数值是否为空
            if (temp == null || temp.getValue() == null)
            {
                return false;
            }

            // 设置参数
            partSet.setValue(temp.getValue());
            return true;
        }
        else if (partSet.getName().equalsIgnoreCase("ADDRCALLUSED"))
        {
            Param temp = rowparams.getParam("portenable");
            // 校验参数和参数值是否为空

            if (temp == null || temp.getValue() == null)
            {
                return false;
            }
            // The initial value is overwritten in both branches below.
            String neValue = "UNUSE";
            // Only the exact string "0" maps to "UNUSE"; any other value, such as "1" or "2", maps
            // to "USE", which reverses the query bean's mapping of "UNUSE" to 0 and anything else
            // to 1.
            if (temp.getValue().equals("0"))
            {
                neValue = "UNUSE";
            }
            else
            {
                neValue = "USE";
            }
            // 设置参数
            partSet.setValue(neValue);
            return true;
        }
        else if (partSet.getName().equalsIgnoreCase("CWTTIME"))
        {
            // The dial time, conference number, serial and phone number parts are copied unchanged
            // from their row values.
            Param temp = rowparams.getParam("dailtime");
            // 校验参数和参数值是否为空

            if (temp == null || temp.getValue() == null)
            {
                return false;
            }
            // 设置参数
            partSet.setValue(temp.getValue());
            return true;
        }
        else if (partSet.getName().equalsIgnoreCase("MEETNUM"))
        {
            Param temp = rowparams.getParam("confphonenum");
            // 校验参数和参数值是否为空

            if (temp == null || temp.getValue() == null)
            {
                return false;
            }
            // 设置参数
            partSet.setValue(temp.getValue());
            return true;
        }
        else if (partSet.getName().equalsIgnoreCase("OPHSN"))
        {
            Param temp = rowparams.getParam("phoneserial");
            // 校验参数和参数值是否为空

            if (temp == null || temp.getValue() == null)
            {
                return false;
            }
            // 设置参数
            partSet.setValue(temp.getValue());
            return true;
        }
        else if (partSet.getName().equalsIgnoreCase("OPHNUM"))
        {
            Param temp = rowparams.getParam("phonenumber");
            // 校验参数和参数值是否为空

            if (temp == null || temp.getValue() == null)
            {
                return false;
            }
            // 设置参数
            partSet.setValue(temp.getValue());
            return true;
        }
        // Part names not handled above use the parent's default conversion.
        return super.convertPartValue(partSet, rowparams);
    }
}
