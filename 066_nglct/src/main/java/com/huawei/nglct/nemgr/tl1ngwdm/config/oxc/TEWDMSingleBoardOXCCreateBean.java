/*
 * Fills the TL1 parts of a single-board OXC create command from a request row. FROM and TO become
 * port AIDs built from the source and sink slot and port params, WVNUM takes the wavelength
 * number, and any other part is left to the superclass.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * .注释: 单功能板OXC创建业务实现类<br>
 */
public class TEWDMSingleBoardOXCCreateBean extends TETL1NEExplorerBean {

    /**
     * 是否为指定功能点数据写操作日志,此数据会插入到sg_display_log表
     * @return 当前状态下是否为指定功能点数据写操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        // Always true, so this create operation is always logged.
        return true;
    }

    /**
     * @param part 参数
     * @param rowparamsBoard 参数
     * @return 是否成功
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparamsBoard) {
        Param tmpParam = null;

        // Part names match case-insensitively. If either source param is absent, false is returned
        // and the part is left unset.
        if (part.getName().equalsIgnoreCase("FROM")) {
            tmpParam = rowparamsBoard.getParam("srcslot");

            if (tmpParam == null) {
                return false;
            }
            String srcslot = tmpParam.getValue();

            tmpParam = rowparamsBoard.getParam("srcport");
            if (tmpParam == null) {
                return false;
            }
            String srcport = tmpParam.getValue();

            // The AID comes from slot and port with an empty last argument, the same call the edge
            // port bean makes.
            String aid = TETL1CommonUtil.getAIDFromPort(neid, srcslot, srcport,
                    "");

            part.setValue(aid);
            return true;
        }
        
        if (part.getName().equalsIgnoreCase("TO")) {
            tmpParam = rowparamsBoard.getParam("snkslot");

            if (tmpParam == null) {
                return false;
            }
            String snkslot = tmpParam.getValue();

            tmpParam = rowparamsBoard.getParam("snkport");
            if (tmpParam == null) {
                return false;
            }
            String snkport = tmpParam.getValue();

            String snkaid = TETL1CommonUtil.getAIDFromPort(neid, snkslot, snkport,
            "");

            part.setValue(snkaid);
            return true;
        }
        
        // The wavelength number is passed through unchanged as a string.
        if (part.getName().equalsIgnoreCase("WVNUM")) {
            tmpParam = rowparamsBoard.getParam("wavelengthno");

            if (tmpParam == null) {
                return false;
            }

            part.setValue(tmpParam.getValue());
            return true;
        }

        // Parts not handled above use the inherited conversion and its result.
        boolean flag = super.convertPartValue(part, rowparamsBoard);
        return flag;
    }
}
