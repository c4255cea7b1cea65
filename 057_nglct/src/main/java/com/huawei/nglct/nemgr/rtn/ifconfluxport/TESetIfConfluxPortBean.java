/*
 * Prepares rows for a write and adds readable names for the operation log. modifyInputParams turns
 * the chosen peer port id into dstslotid and dstport and fills sentinel values when no peer is
 * given. It also adds portname_log and dstportname_log. modifyOutputParams blanks role and
 * dstpostion when the mode is "0". getTimeOut returns the overridable TIME_OUT field.
 */
package com.huawei.nglct.nemgr.rtn.ifconfluxport;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.genfunctionbean.TEGenCommonWriteLogImpl;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * 设置中频汇聚端口，并记录操作日志
 */
public class TESetIfConfluxPortBean extends TEGenCommonWriteLogImpl
{
    // 指令超时时长
    protected int TIME_OUT = 120;

    /**
     * Runs over every input row, and the branch taken depends on confluxmode and on whether
     * dstportid holds a real value.
     */
    protected void modifyInputParams()
    {
        int size = inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < size; i++)
        {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            String dstportid = row.getParam("dstportid").getValue();
            String confluxmode = row.getParam("confluxmode").getValue();

            // 端口名称：槽位号-板名-端口名称。
            row.addParam("portname_log", row.getParam("slotid").getValue() + "-"
                    + row.getParam("boardname").getValue() + "-" + row.getParam("portname").getValue());

            // Mode "0" leaves dstslotid and dstport as they are and only logs "-".
            if ("0".equals(confluxmode))
            {
                // 不开启，对端端口可以为空
                row.addParam("dstportname_log", "-");
            }
            else if (null != dstportid && !"".equals(dstportid) && !"-".equals(dstportid))
            {
                // Only an edited dstportid is split; otherwise the dstslotid and dstport already
                // in the row are reused.
                if (row.getParam("dstportid").getModifyFlag())
                {
                    String[] arr = dstportid.split("-");
                    // Copying the modify flag marks the two derived fields as changed, so they go
                    // out together with dstportid.
                    row.getParam("dstslotid").setModifyFlag(row.getParam("dstportid").getModifyFlag());
                    row.getParam("dstport").setModifyFlag(row.getParam("dstportid").getModifyFlag());
                    
                    // The first two "-"-separated pieces of dstportid become the slot and port
                    // values.
                    row.getParam("dstslotid").setValue(arr[0]);
                    row.getParam("dstport").setValue(arr[1]);
                }

                // The log text is rebuilt from the slot and port now in the row, with names looked
                // up in the configuration data.
                int dstslotid = Integer.parseInt(row.getParam("dstslotid").getValue());
                String dstboardname = TEConfigurationDataMgr.getInstance().getBoardName(neid, dstslotid);
                
                int dstport = Integer.parseInt(row.getParam("dstport").getValue());
                
                String dstportname =
                        TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, dstslotid, dstport);

                row.addParam("dstportname_log", dstslotid + "-" + dstboardname + "-" + dstportname);
            }
            else
            {
                // An empty, null or "-" peer with a mode other than "0" sends slot "65535" and
                // port "255", and the log shows "-".
                row.getParam("dstslotid").setValue("65535");
                row.getParam("dstport").setValue("255");
                row.addParam("dstportname_log", "-");
            }
        }
    }

    /**
     * Works on the inputData rows, and only rows with mode "0" are changed.
     */
    protected void modifyOutputParams()
    {
        int size = inputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < size; i++)
        {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            
            String confluxmode = row.getParam("confluxmode").getValue();
            if ("0".equals(confluxmode))
            {
                // 不开启时，部分参数无意义，设置为"-"
                row.getParam("role").setValue("-");
                row.getParam("dstpostion").setValue("-");
            }            
        }
    }

    public int getTimeOut()
    {
        return TIME_OUT;
    }
}
