/*
 * Rewrites query replies before the base explorer bean handles them. Each part of type "prototype"
 * with a non-empty value is read as a hexadecimal number and replaced by its decimal string. The
 * all-F value becomes "/", as does any value that fails to parse. The edited operation list is
 * then passed to super.handleMessage.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEPRBSPktOctetsResult extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Only the first operation in the list is rewritten; any later operations reach the
        // superclass unchanged.
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            int size = output.getPartCount();
            for (int i = 0; i < size; i++)
            {
                Part part = output.getPart(i);
                String value = part.getValue();

                if (part.getType().equalsIgnoreCase("prototype")
                        && ((value != null) && !value.isEmpty()))
                {
                    try
                    {
                        // The sixteen-F value is the 64-bit all-ones pattern; it is shown as "/"
                        // rather than converted to a number.
                        if (value.equalsIgnoreCase("FFFFFFFFFFFFFFFF"))
                        {
                            part.setValue("/");
                        }
                        else
                        {
                            // BigInteger holds the full 16-digit width without overflow; for
                            // example, "00000000000003E8" becomes "1000".
                            BigInteger nmValue = new BigInteger(value, 16);
                            part.setValue(nmValue.toString());
                        }
                    }
                    catch (Exception e)
                    {
                        // A value with non-hex characters is shown as "/" instead of raising an
                        // error out of handleMessage.
                        part.setValue("/");
                    }

                }
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }
}
