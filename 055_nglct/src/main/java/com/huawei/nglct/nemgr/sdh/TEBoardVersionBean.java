/*
 * Produces the detail text for a board version log entry. It reads the NE and slot from the first
 * request row and looks up the NE name and board type name. When a reply is present, it formats
 * the software version from the reply's first row; without outputData the result is an empty
 * string.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEBoardVersionBean extends TEOperationLogBean
{

    // 资源文件
    private TEResourceUtil res = null;

    // ne相关信息
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String FUNC_DES_RES = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";

    public TEBoardVersionBean()
    {
    }

    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();
        final Param[] params = rParamsArr[0].getParam();
        final int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        final int slotId = Integer.parseInt(Datainterface.getParam(params, "slotID").getValue());
        final String neName = mgr.getNE(neId).getNEName();

        // The resource file is chosen per NE through TEGetFilePath.getFilePath.
        res = TEResourceUtil.getInstance(TEGetFilePath.getFilePath(neId, FUNC_DES_RES));
        final int boardType = mgr.getBoardType(neId, slotId);
        final String boardName = mgr.getBoardTypeName(neId, boardType);

        // outputData is an inherited field. When it is null, the lookups above still run but
        // nothing is appended.
        if (outputData != null)
        {
            RowParams[] row_params = outputData.getBussinessParams().getRowParams();

            String softVer_HighBit = Datainterface
                    .getParam(row_params[0].getParam(), "softVerHighBit").getValue();
            String softVer_LowBit = Datainterface
                    .getParam(row_params[0].getParam(), "softVerLowBit").getValue();

            // Pads the low part to two digits: 5 becomes 05 and 12 is unchanged, while an empty
            // value becomes just 0.
            if (softVer_LowBit.length() < 2)
            {
                softVer_LowBit = "0" + softVer_LowBit;
            }

            // With NE1, slot 5, board B, high part 3 and low part 05, this gives NE1-5-B, the
            // localized edition label, a full-width colon and then 3.05.
            strBuf.append(neName).append("-").append(Integer.toString(slotId)).append("-").append(
                    boardName).append(res.getString("edition")).append("：").append(
                    softVer_HighBit).append(".").append(softVer_LowBit);
        }

        return strBuf.toString();
    }

}
