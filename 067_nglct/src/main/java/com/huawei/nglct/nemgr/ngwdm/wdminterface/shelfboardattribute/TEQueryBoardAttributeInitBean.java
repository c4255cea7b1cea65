package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

/**
 * The shelfboard attribute query processing class.
 * <p>
 * The query is delegated to a bean that reads the board attributes either
 * from the device or from the server. In V8 status the device is always
 * used; otherwise the "queryflag" param of the first input row decides,
 * where 1 (the default) means querying from the device.
 * <p>
 * <b>Sample:</b><br>
 * <pre><code>
 * &lt;Param name=\"queryflag\" value=\"1\" /&gt;
 * </code></pre>
 */
public class TEQueryBoardAttributeInitBean extends TEGenCfgQueryBean {

    private static final int QUERY_FROM_NE = 1;
    
    /**
     * The method performs the query board attribute
     * back ground operation.
     *
     * @param neid The network element id
     * @param subFunc The current operation menu function id
     * @param inputData The front end params input value, may hold the "queryflag" param
     * @param memeryData The data cached in front page
     * @param user The user account name.It will be used in back ground operation
     * @param ipAddress The ipaddress of the Ne.It will be used in back ground operation
     *
     * @return Datainterface The construct of the method result data.
     *         includes the query result data list of query data
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        TEQueryWDMBoardAttributeBasicBean bean = createBean(inputData);
        return bean.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    private TEQueryWDMBoardAttributeBasicBean createBean(Datainterface inputData) {
        TEQueryWDMBoardAttributeBasicBean bean = null;
        if (TESysManagerBean.getInstance().isV8Status()) {
            bean = new TEQueryWDMBoardAttributeFromDevice();
        } else {
            // Any flag other than 1 selects the server bean.
            bean = (QUERY_FROM_NE == getQueryFlag(inputData)) ? new TEQueryWDMBoardAttributeFromDevice() : new TEQueryWDMBoardAttributeFromServer();
        }
        return bean;
    }
    
    /**
     * Gets queryflag.
     * @param inputData Front data obj.
     * @return value of queryflag
     */
    protected int getQueryFlag(Datainterface inputData) {
        // The default is 1 (device) when there is no input, no row, or no queryflag. Only the
        // first row is read.
        int queryFlag = QUERY_FROM_NE;
        if (inputData != null) {
            BussinessParams bussiness = inputData.getBussinessParams();
            if (bussiness != null && bussiness.getRowParamsCount() > 0) {
                Param param = bussiness.getRowParams(0).getParam("queryflag");
                if (param != null) {
                    String flagStr = param.getValue();
                    // A non-numeric or null flag makes Integer.parseInt throw
                    // NumberFormatException, and no fallback catches it.
                    queryFlag = Integer.parseInt(flagStr);
                }
            }
        }
        return queryFlag;
    }
}
