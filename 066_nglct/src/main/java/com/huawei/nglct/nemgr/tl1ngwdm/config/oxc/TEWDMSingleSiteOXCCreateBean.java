/*
 * Fills the TL1 parts of the single-site OXC creation command from the page's row parameters. FROM
 * and TO become port AIDs built from the source and sink slot and port, and WVNUM takes the
 * wavelength number. Every other part is left to the inherited conversion, and the operation is
 * recorded in the operation log.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 单站OXC创建业务的create bean <br/>
 */
public class TEWDMSingleSiteOXCCreateBean extends TETL1NEExplorerBean {

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparamsSite) {
        Param tmpParam = null;

        if (part.getName().equalsIgnoreCase("FROM"))
        {

            tmpParam = rowparamsSite.getParam("srcslot");

            if (tmpParam == null)
            {
                return false;
            }

            String srcslot = tmpParam.getValue();

            tmpParam = rowparamsSite.getParam("srcport");

            if (tmpParam == null)
            {
                return false;
            }

            String srcport = tmpParam.getValue();

            // Slot and port text go to the AID helper with an empty final argument; the sink
            // branch builds its AID the same way.
            String aid = TETL1CommonUtil.getAIDFromPort(neid, srcslot, srcport, "");

            part.setValue(aid);

            return true;

        }
        else if (part.getName().equalsIgnoreCase("TO"))
        {

            tmpParam = rowparamsSite.getParam("snkslot");

            if (tmpParam == null)
            {
                return false;
            }

            String snkslot = tmpParam.getValue();

            tmpParam = rowparamsSite.getParam("snkport");

            if (tmpParam == null)
            {
                return false;
            }

            String snkport = tmpParam.getValue();
            // 获取sink aid
            String snkaid = TETL1CommonUtil.getAIDFromPort(neid, snkslot, snkport, "");
            part.setValue(snkaid);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("WVNUM"))
        {
            // 检查用户是否原定各种参数
            tmpParam = rowparamsSite.getParam("wavelengthno");

            if (tmpParam == null)
            {
                return false;
            }

            part.setValue(tmpParam.getValue());
            return true;
        }

        boolean flag = super.convertPartValue(part, rowparamsSite);

        return flag;

    }

}
