/*
 * Answers a query for one NE's current login user and running state as a single row holding
 * curuser and nestate. The user is filled in only while the NE is logged in. Certain NE types, and
 * NEs marked as not supporting it, are assumed to be running. Any other NE is asked with an
 * NSCMD_CFG_GET_NE_STATE command and a 10-second timeout.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * The class is used to get login information.
 * 
 */
public class TEGetCurNEInfoBean extends TENEExplorerBean
{
    /**
     * The qxdescrib.xml configuration file.
     */
    private String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * Timeout value for 10s.
     */
    private static final int TIMEOUT = 10;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        String curUser = "";
        // Starts as -1, so a reply with no usable neState part maps to unkonwstate.
        String neState = "-1";
        Operation operation = null;
        ArrayList operationList = new ArrayList();

        TENE neobj = TENEListMgr.getInstance().getNE(neid);

        if (neobj.getLogStatus() == 1)
        {
            curUser = neobj.getCurUser();
        }

        // Types 161, 112, 111, 162, 117 and 118 skip the query, as does any NE whose special
        // attributes mark NE state as unsupported. All of these are reported as running.
        if (neobj.getNEType() != 161
                && neobj.getNEType() != 112
                && neobj.getNEType() != 111
                && neobj.getNEType() != 162
                && neobj.getNEType() != 117
                && neobj.getNEType() != 118
                && !TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                        "TE_FUNC_CFG_NE_ATTRIB",
                        "NE_ATTR_SUPPORT_NESTATE"))
        {

            try
            {

                operation = TECreateObjectFactory.getOperation(QX_DES_PATH,
                        "NSCMD_CFG_GET_NE_STATE");

                // A clone of the factory's operation is sent, and the reply is read back from the
                // list entry, not from the object the factory returned.
                operationList.add(operation.clone());

                OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                        operationList, TIMEOUT);

                if (result.retCode == 0)
                {
                    operation = (Operation) operationList.get(0);
                    Output[] outputArr = operation.getOutput();
                    int len = outputArr.length;
                    // An output whose first fault code is not 0 is skipped; if several outputs
                    // match, the last one read wins.
                    for (int j = 0; j < len; j++)
                    {
                        if (outputArr[j].getFault()[0].getCode().equals("0")
                                && outputArr[j].getPart()[0].getName().equals("neState"))
                        {
                            neState = outputArr[j].getPart()[0].getValue();
                        }
                    }
                }
                else if (result.retCode == 1090650120)
                {
                    // This return code is also treated as running; any other nonzero code leaves
                    // the state unknown.
                    neState = "1";
                }

            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
                // Any exception during the query makes the whole method return null instead of a
                // row with an unknown state.
                return null;
            }
        }
        else
        {
            neState = "1";
        }

        Datainterface datainterface = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        RowParams rowParams = new RowParams();

        Param param = new Param();
        param.setName("curuser");
        param.setValue(curUser);
        rowParams.addParam(param);

        param = new Param();
        param.setName("nestate");
        // A reply value of 0 gives installstate, 1 gives runstate, and -1 or 2 gives unkonwstate.
        switch (Integer.parseInt(neState))
        {
        case 0:
            param.setValue("installstate");
            break;
        case 1:
            param.setValue("runstate");
            break;
        default:
            param.setValue("unkonwstate");
            break;
        }
        rowParams.addParam(param);

        businessParams.addRowParams(rowParams);
        datainterface.setBussinessParams(businessParams);

        return datainterface;
    }
}
