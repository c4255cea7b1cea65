/*
 * Completes the adjoining-NE rows that the base handleMessage decodes, adding a board name, a port
 * name and, when blank, a default NE name. Only rows that carry a slotId and a numeric adjoinNeId
 * are changed. The port name comes from configuration data when the adjoining NE is found in the
 * NE list, and is otherwise built from the port number.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * MIMO组网配置界面，查询相邻网元信息的bean。
 */
public class TEQueryMimoAdjoinNeBean extends TENEExplorerBean
{
    @Override
    public void handleMessage(final int neid, ArrayList operationList, final SubFunc subfunc, final ArrayList filterErrorCodeList)
    {
        // The base call fills outputData; the loop below only rewrites values it left in place.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        for (RowParams row : outputData.getBussinessParams().getRowParams())
        {
            // Rows without slotId are left as they are; when slotId is present, the other five
            // parameters are read without null checks.
            if (row.getParam("slotId") != null)
            {
                String slotid = row.getParam("slotId").getValue();//相邻网元的
                String boarttype = row.getParam("boardType").getValue();//相邻网元的
                String portid = row.getParam("portid").getValue();//相邻网元的
                String adjoinNeId = row.getParam("adjoinNeId").getValue();
                String adjoinNeName = row.getParam("adjoinNeName").getValue();

                // A non-numeric adjoinNeId leaves the whole row unchanged.
                if (StringUtils.isNumeric(adjoinNeId))
                {
                    //当不填写相邻网元名称
                    if(adjoinNeName.trim().isEmpty())
                    {
                        // The ID is parsed as a long here but as an int in the lookup below, so a
                        // numeric ID beyond int range throws there.
                        adjoinNeName = getNEName(Long.valueOf(adjoinNeId));
                        row.getParam("adjoinNeName").setValue(adjoinNeName);
                    }
                    // Looks up the adjoining NE by physical ID; the result decides whether a real
                    // port name can be fetched.
                    TENE neData = TENEListMgr.getInstance().getPhyNE(Integer.valueOf(adjoinNeId));
                    if(null == neData)
                    {
                        //如果不存在该网元则按单板类型获取boardTypeName
                        row.getParam("boardName").setValue(
                                TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(
                                        -1, Integer.valueOf(boarttype)));
                        
                        //端口名不存在则获取默认端口名
                        row.getParam("portname").setValue(portid + "(IF" + portid + ")");
                    }
                    else
                    {
                        row.getParam("boardName").setValue(
                                TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(
                                        -1, Integer.valueOf(boarttype)));

                        // The port name lookup uses the adjoining NE's logical ID with the adjoining
                        // slot and board type.
                        row.getParam("portname").setValue(TEConfigurationDataMgr
                                .getInstance().getPortNameByPortType(neData.getNEID(),
                                        Integer.valueOf(slotid),
                                        Integer.valueOf(boarttype),
                                        Integer.valueOf(portid),
                                        1802));
                    }
                }
            }
        }
    }

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * Splits the physical ID into its high and low 16-bit halves: 131075 gives 131075/65536 = 2
     * and 131075%65536 = 3, so "NE(2-3)".
     */
    public String getNEName(final long nephyid) 
    {
        return "NE"+"("+ nephyid/65536+"-"+nephyid%65536+")";
    }
}
