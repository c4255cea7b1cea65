/*
 * Post-processes a clock quality query: for each returned row it merges the two levels quality1
 * and quality2 into one clockquality value and adds the NE name. The work is done only when the
 * first output reports fault code zero and at least one row exists. Rows keep their converted
 * columns; clockquality and nename are appended to them.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryClockZeroQuality extends TENEExplorerBean
{
    
    
    public TEQueryClockZeroQuality()
    {
        super();
    }
    
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            int len = rowdatas.length;
            for (int i = 0; i < len; i++)
            {
                // Both quality values must be numeric, or parseInt throws.
                Param para = rowdatas[i].getParam("quality1");
                int quality1 = Integer.parseInt(para.getValue());
                para = rowdatas[i].getParam("quality2");
                int quality2 = Integer.parseInt(para.getValue());
                int clockquality = 0;
                // Equal levels are copied unchanged, so 8 and 8 gives clockquality 8.
                if (quality1 == quality2)
                {
                    rowdatas[i].addParam("clockquality", quality1+"");
                }
                else
                {
                    // Different levels map by quality1 and quality2. The pairs (2,4), (4,8),
                    // (8,11) and (11,15) give 3, 5, 9 and 12. Any other quality2 with quality1 4,
                    // 8 or 11 gives 3, 5 or 9; for example, 4 and 2 gives 3. clockquality stays 0
                    // when quality1 is 2 and quality2 is not 4, or when quality1 is none of the
                    // listed values.
                    switch (quality1)
                    {
                        case 2:
                            if (quality2 == 4)
                            {
                                clockquality = 3;
                            }
                            break;
                        case 4:
                            if (quality2 == 8)
                            {
                                clockquality = 5;
                            }
                            else
                            {
                                clockquality = 3;
                            }
                            break;
                        case 8:
                            if (quality2 == 11)
                            {
                                clockquality = 9;
                            }
                            else
                            {
                                clockquality = 5;
                            }
                            break;
                        case 11:
                            if (quality2 == 15)
                            {
                                clockquality = 12;
                            }
                            else
                            {
                                clockquality = 9;
                            }
                            break;
                        case 15:
                            // For quality1 15 the result is 12 whatever quality2 is.
                            clockquality = 12;
                            break;
                    }
                    rowdatas[i].addParam("clockquality", clockquality+"");
                }
                // The NE lookup is repeated for each row, and the same name goes on every row.
                String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
                rowdatas[i].addParam("nename",nename);
            }
        }
        
    }
    
}
