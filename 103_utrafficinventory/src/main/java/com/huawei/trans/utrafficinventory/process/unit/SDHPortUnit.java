/*
 * Builds an SDH port record on top of the common port record. It adds an interface speed taken
 * from the STM port rate, a UNI service role, the port FDN as resource ID and an SDH-prefixed port
 * type.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

/**
 * SDH端口记录
 * 
 */
public class SDHPortUnit extends PortUnit
{

    public static SDHPortUnit create(StmPort stmPort, Port port, Board board, OpticalInfo optical, String ifDescr)
    {
        // Port and board are required because the base constructor dereferences both; stmPort and
        // optical may be null.
        if (port != null && board != null)
        {
            return new SDHPortUnit(stmPort, port, board, optical, ifDescr);
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>
     * 功能描述:构造函数
     * </p>
     */
    public SDHPortUnit(StmPort stmPort, Port port, Board board, OpticalInfo optical, String ifDescr)
    {
        super(port, board, optical, ifDescr);
        
        // Runs after the base record is complete, so ifSpeed is the last key added.
        putRecord("ifSpeed", getSpeed(stmPort));
    }

    /**
     * <p>
     * 功能描述: 获取速率
     * </p>
     */
    private String getSpeed(StmPort stmPort)
    {
        // Without a rate, the port is treated as STM-1 at 155520000.
        if (stmPort == null || null == stmPort.getStmportRate())
        {
            return "155520000";
        }
        if (stmPort.getStmportRate().equals(StmPort.STMPORT_RATE_ENUM.STM_1))
        {
            return "155520000";
        }
        else
        {
            // Every rate other than STM-1 is reported as 622080000.
            return "622080000";
        }
    }
    
    @Override
    protected String getServiceRole()
    {
        // SDH端口都是UNI侧
        return "UNI";
    }
    
    @Override
    protected String getResId()
    {
        return getPortFdn();
    }
    
    @Override
    protected String getPortType()
    {
        // A port type X becomes SDH_X.
        return "SDH_" + port.getPortType();
    }
}
