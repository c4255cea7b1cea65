/*
 * Fills the output parameters of an ASON enable query from the parsed TL1 response parts, matching
 * parameter names case-insensitively. The NE name comes from the configuration data manager, three
 * parameters each copy one response part, and every other name falls through to the base
 * conversion.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEASONEnableQueryBean extends TETL1NEExplorerBean
    {
        /**
         * 转换出参
         * <br>
         * 
         * @param oldParam
         * @param partmap
         * @return
         * @see com.huawei.nglct.common.functions.BaseFunc#convertParamValue(com.huawei.nglct.common.datainterface.Param, java.util.HashMap)
         */
        @Override
        protected Param convertParamValue(Param oldParam, HashMap partmap)
        {
            if (oldParam.getName().equalsIgnoreCase("nename"))
            {
                // Uses the inherited neid rather than any response part, so the name is that of
                // the NE this bean was run against.
                String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
                oldParam.setValue(nename);
                return oldParam;
            }
            else if (oldParam.getName().equalsIgnoreCase("enabledFlag")) 
            {
                Part part = (Part)partmap.get("ASON");
                // When the ASON part is absent the parameter keeps whatever value it arrived with;
                // the NODEID and RUNSTAT branches below follow the same rule.
                if (part != null)
                {
                    oldParam.setValue(part.getValue());
                }
                return oldParam;
            }
            else if (oldParam.getName().equalsIgnoreCase("nodeID")) 
            {
                Part part = (Part)partmap.get("NODEID");
                if (part != null)
                {
                    oldParam.setValue(part.getValue());
                }
                return oldParam;
            }
            else if (oldParam.getName().equalsIgnoreCase("asonRunningStatus")) 
            {
                Part part = (Part)partmap.get("RUNSTAT");
                if (part != null)
                {
                    oldParam.setValue(part.getValue());
                }
                return oldParam;
            }

            return super.convertParamValue(oldParam, partmap);
        }

}
