/*
 * Post-processes CIST port query replies after data conversion. Each row with a non-empty "port"
 * gets an added "portname" of the form "LP<port − 28672>". Rows with a numeric "designvbno" also
 * have "DesignPort" rewritten. getFilterErrorCodeList returns a new empty list on each call.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryCistPortBean1 extends TENEExplorerBean
{

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        return errorCodeList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 调用数据转换引擎，进行数据转换
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        Iterator it = outputData.getBussinessParams().getRowParamList().iterator();
        while (it.hasNext())
        {
            RowParams row = (RowParams)it.next();
            // Rows with no "port" param, or an empty value, get neither a port name nor a
            // DesignPort change.
            if (row.getParam("port") == null || "".equals(row.getParam("port").getValue()))
            {
                continue;
            }
            // 将端口枚举值映射为LP端口名
            int portid = Integer.valueOf(row.getParam("port").getValue());
            // The port value is offset by 28672, so port "28673" gives "LP1" and "28680" gives
            // "LP8".
            String portName = "LP" + (portid - 28672);
            Param param = new Param("portname", portName);
            row.addParam(param);

            if (row.getParam("designvbno") != null && row.getParam("designvbno").getValue() != null
                && !row.getParam("designvbno").getValue().isEmpty())
            {
                int designvbnovalue = Integer.parseInt(row.getParam("designvbno").getValue());
                if (designvbnovalue > 0)
                {
                    String designPort ="";
                    // getPortName reads "DesignPort" before it is overwritten. designvbno "3" with
                    // DesignPort "5" gives "3-LP5", and an empty DesignPort gives "3-".
                    designPort = row.getParam("designvbno").getValue()+ "-" + getPortName(row);
                    row.getParam("DesignPort").setValue(designPort);
                }
                else
                {
                    // A zero or negative designvbno sets "DesignPort" to "0".
                    row.getParam("DesignPort").setValue("0");
                }
            }
        }
        outputData.getErrorMessage().setErrorcode("0");
    }

    private String getPortName(RowParams row)
    {
        if (row.getParam("DesignPort") != null && row.getParam("DesignPort").getValue() != null
            && !row.getParam("DesignPort").getValue().isEmpty())
        {
            String portName = "LP" + row.getParam("DesignPort").getValue();
            return portName;
        }
        return "";

    }
}
