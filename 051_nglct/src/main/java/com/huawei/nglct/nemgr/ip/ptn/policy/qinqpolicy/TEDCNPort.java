/*
 * Holds the location of one port (slot, subboard, port and channel) and turns it into a display
 * name or a compact key. The access status, IP and mask fields are not used by its methods.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.qinqpolicy;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class TEDCNPort
{
    public int soltid;

    public int subboardid;

    public int portid;

    public int channel;

    public int accesssta;

    public long accessip;

    public long maskcode;

    public TEDCNPort()
    {
        soltid = 0;

        // 255 means no subboard
        subboardid = 255;

        portid = 0;
        channel = 0;
        accesssta = 0;
        accessip = 0;
        maskcode = 0;
    }

    /**
     * get port name for ptn
     */
    public String getPortNameForPTN(int neid)
    {
        // Builds the name from the slot, the board type name and the port name looked up for this
        // element. It inserts the subboard number and type name when subboardid is not 255 and
        // adds the channel when that is non-zero. For example, slot 3, subboard 1 and channel 2
        // give "3-<board>-1-<subboard>-<port>-2".
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = cfgDataMgr.getBoard(neid, soltid);
        StringBuffer name = new StringBuffer();
        int boardtype = board.getBoardType();
        String boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);
        if (subboardid != 255) // port on a subboard
        {
            int subboardtype = cfgDataMgr.getSubboardType(neid, soltid, subboardid);
            String subboardname = cfgDataMgr.getBoardTypeName(neid, subboardtype);
            String portname = cfgDataMgr.getPortNameForPTN(neid, soltid, subboardtype, portid);
            name.append(soltid).append("-").append(boardname).append("-").append(subboardid).append("-").append(subboardname)
                    .append("-").append(portname);
            if (channel != 0)
            {
                name.append("-").append(channel);
            }
        }
        else
        {
            String portname = cfgDataMgr.getPortNameForPTN(neid, soltid, boardtype, portid);
            name.append(soltid).append("-").append(boardname).append("-").append(portname);
        }
        return name.toString();
    }

    /**
     * Joins slot, subboard, port and channel with no separator; for example slot 1, subboard 255,
     * port 2 and channel 0 give "125520".
     */
    public String hashvalue()
    {
        StringBuffer s = new StringBuffer();
        s.append(soltid).append(subboardid).append(portid).append(channel);
        return s.toString();
    }
}
