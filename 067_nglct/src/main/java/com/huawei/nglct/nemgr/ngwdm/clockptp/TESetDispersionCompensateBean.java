/*
 * Builds the operation-log text for a dispersion compensation setting. It starts with a location
 * prefix of subrack, display slot, board and optional subslot and subboard names, plus the port
 * name. Label and value pairs follow for each of seven params that is present, each ending in a
 * space.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TESetDispersionCompensateBean extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // slotid, subslotid and port must be present and numeric, or parsing fails.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The subrack prefix and its "-" are added only when the subrack name is non-empty.
        if (!subrackName.equals(""))
        {
            operDesc.append(subrackName).append("-");
        }

        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // A subslotid other than 255 inserts the subslot id and subboard name between board and
        // port; 255 gives only slot-board-port.
        if (255 != subslotid)
        {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName).append("-")
            .append(subslotid).append("-").append(subboardName).append("-").append(portName).append(" ");
        }
        else
        {
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName).append("-")
            .append(portName).append(" ");
        }

        // The state value is shown through the key "DISPERSION_COMPENSATE_STATE_" plus value,
        // while WAVELEN, FIBERTYPE, VALUEK and VALUEB use their raw value itself as the resource
        // key.
        Param param = rowparams.getParam("DISPERSION_COMPENSATE_STATE");
        if (null != param)
        {
            operDesc.append(this.resourceUtil.getString("DISPERSION_COMPENSATE_STATE")).append(":")
            .append(this.resourceUtil.getString("DISPERSION_COMPENSATE_STATE_" + param.getValue())).append(" ");
        }

        param = rowparams.getParam("WAVELEN");
        if (null != param)
        {
            operDesc.append(this.resourceUtil.getString("WAVELEN")).append(":")
            .append(this.resourceUtil.getString(param.getValue())).append(" ");
        }

        param = rowparams.getParam("FIBERTYPE");
        if (null != param)
        {
            operDesc.append(this.resourceUtil.getString("FIBERTYPE")).append(":")
            .append(this.resourceUtil.getString(param.getValue())).append(" ");
        }

        param = rowparams.getParam("SIGNK");
        if (null != param)
        {
            // The sign is looked up with a prefixed key; for example, SIGNK "1" looks up
            // "SIGNK_1", and SIGNB below works the same way.
            operDesc.append(this.resourceUtil.getString("SIGNK")).append(":")
            .append(this.resourceUtil.getString("SIGNK_" + param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("VALUEK");
        if (null != param)
        {
            operDesc.append(this.resourceUtil.getString("VALUEK")).append(":")
            .append(this.resourceUtil.getString(param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("SIGNB");
        if (null != param)
        {
            operDesc.append(this.resourceUtil.getString("SIGNB")).append(":")
            .append(this.resourceUtil.getString("SIGNB_" + param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("VALUEB");
        if (null != param)
        {
            operDesc.append(this.resourceUtil.getString("VALUEB")).append(":")
            .append(this.resourceUtil.getString(param.getValue())).append(" ");
        }

        // The text ends with a trailing space from the last appended part.
        return operDesc.toString();
    }
}
