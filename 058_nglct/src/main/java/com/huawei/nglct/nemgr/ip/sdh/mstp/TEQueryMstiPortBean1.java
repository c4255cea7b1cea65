/*
 * Turns the replies to MSTI-port queries into output rows and adds display names derived from
 * logical port IDs. handleMessage lets TEDataConverter build outputData, then walks each row to
 * add a portname and rewrite DesignPort, and finally sets the overall error code to "0".
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryMstiPortBean1 extends TENEExplorerBean
{

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // 调用TEDataConverter.convertToDatainterface将返回的报文解析为返回数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        Iterator it = outputData.getBussinessParams().getRowParamList().iterator();
        while (it.hasNext())
        {
            RowParams row = (RowParams) it.next();
            // Rows without a non-empty logicPortID are left unchanged. Otherwise the name is "LP"
            // plus the ID minus 0x7000; for example, 28674 (0x7002) gives "LP2".
            if(row.getParam("logicPortID")!=null && !"".equals(row.getParam("logicPortID").getValue()))
            {
                int portid = Integer.valueOf(row.getParam("logicPortID").getValue());
                String portname = "LP" + (portid - 0x7000);
                row.addParam(new Param("portname", portname));
                // A positive designvbno gives "designvbno-LP<DesignPort>"; for example, designvbno
                // 3 with DesignPort 5 gives "3-LP5". Zero or a negative value gives "0". Both
                // branches require the row to carry a DesignPort parameter.
                if(row.getParam("designvbno")!=null && row.getParam("designvbno").getValue()!=null && !row.getParam("designvbno").getValue().isEmpty())
                {
                    int designvbnovalue = Integer.parseInt(row.getParam("designvbno").getValue());
                    if(designvbnovalue>0)
                    {
                        String designPort = "";
                        // getPortName reads DesignPort before setValue overwrites it, so the old
                        // value is the one used in the new text.
                        designPort = row.getParam("designvbno").getValue()+"-" +
                        getPortName(row);

                        row.getParam("DesignPort").setValue(designPort);
                    }
                    else
                    {
                        row.getParam("DesignPort").setValue("0");
                    }
                }
            }
        }

        // The overall error code is set to "0" after the row pass, replacing whatever value the
        // converter left.
        outputData.getErrorMessage().setErrorcode("0");

    }

    /**
     * An absent or empty DesignPort returns "", so the caller's text then ends in a dash, as in
     * "3-".
     */
    private String getPortName(RowParams row)
    {

        if (row.getParam("DesignPort") != null
                && row.getParam("DesignPort").getValue() != null
                && !row.getParam("DesignPort").getValue().isEmpty())
        {
            return  "LP" + row.getParam("DesignPort").getValue();

        }
        else return "";
    }
}
