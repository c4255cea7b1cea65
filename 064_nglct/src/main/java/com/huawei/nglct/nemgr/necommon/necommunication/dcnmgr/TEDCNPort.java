/*
 * Mutable record of one DCN port, filled field by field from NE replies and identified by slot,
 * subboard, port and channel. getportname builds a readable name from the configuration data
 * cache. hashvalue gives the key used to merge replies. equals and hashCode cover every field,
 * while compareTo orders by the four key fields only.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TEDCNPort   implements Comparable<Object>
{
    /**
     * A subboard id of 255 marks a port directly on the board, which selects the simpler naming
     * branch in getportname.
     */
    private static final int DEFAULT_SUB_BOARD_ID = 255;
    public int soltid=0;
    public int subboardid=DEFAULT_SUB_BOARD_ID;
    public int portid=0;
    public int channel=0;
    public int accesssta=0;
    public int ospfenable=0;
    public int opqlsaenable=0;
    public long accessip=0;
    public long maskcode=0;
    public String destipv6="";
    public int destipv6prefix=0;
    public int destipv6addrtype=0;
    public String pName="";
    public long dcnportip=0;
    public long dcnportmask=0;
    /**
     * Non-zero defaults: ospfid and portvlan start at 0xffff, and atnifstatus starts at 0xff.
     */
    public int ospfid = 0xffff;
    public int atnifstatus=0xff;
    public int portvlan=0xffff;
    public int accesstype = 0;
    public int protocoltype = 0;
    
    /**
     * Builds "shelfboard-port[-channel]" for ports on the board, or
     * "shelfboard-subboardid-subboardname-port[-channel]" for subboard ports. The channel part is
     * added only when the channel is non-zero.
     */
    public String getportname(int neid)
    {
        TEBoard tmpboard=TEConfigurationDataMgr.getInstance().getBoard(neid, soltid);
        StringBuffer name=new StringBuffer();
        int boardtype = 0;
        if(null != tmpboard)
        {
            boardtype = tmpboard.getBoardType();
        }
        else
        {
            // A missing board is only logged, and the name is then built with board type 0.
            TELogFactory.getNormalLogger().error("The board does not exist! ");
        }
        if(DEFAULT_SUB_BOARD_ID==subboardid)
        {
            String portname=getPortName(neid, portid,boardtype);
            name.append(TEBoardUtil.getShelfBoardName(neid,soltid)).append('-').append(portname);
            if(channel!=0)
            {
                name.append('-').append(channel);
            }
        }
        else
        {
            // Subboard ports are named from the subboard's own type, so the board type found above
            // is not used in this branch.
            int subboardtype =  TEConfigurationDataMgr.getInstance().getSubboardType(neid, soltid, subboardid);
            String subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,subboardtype);
            String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,soltid,subboardtype,portid);
            name.append(TEBoardUtil.getShelfBoardName(neid, soltid)).append('-').append(subboardid).append('-').append(subboardname).append('-').append(portname);
            if(0 != channel)
            {
                name.append('-').append(channel);
            }
        }
        return name.toString();
    }


    /**
     * Joins the four key fields with ":", so slot 1 port 12 and slot 11 port 2 give different
     * keys.
     */
    public String hashvalue()
    {
        StringBuffer s= new StringBuffer();
        s.append(soltid).append(':').append(subboardid).append(':').append(portid).append(':').append(channel);
        return s.toString();

    }

    /**
     * 根据槽位号、端口号、单板型号取端口名字.
     *
     * @param neid neid
     * @param portid 端口号
     * @param boardtype 单板型号
     *
     * @return 端口名字
     */
    private String getPortName(int neid, int portid, int boardtype)
    {
        // 先判断是否为RTN900域网元
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        int neType = cfgMgr.getNE(neid).getNEType();
        if (TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neType))
        {
            return cfgMgr.getPortNameForPTN(neid, soltid, boardtype, portid);
        }
        else
        {
            return cfgMgr.getPortName(neid, soltid, boardtype, portid);
        }
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier hash over the same fields equals compares, which keeps the two
        // consistent. Each long is folded to an int by XOR-ing its high and low halves.
        int prime = 31;
        int result = 1;
        result = prime * result + (int) (accessip ^ (accessip >>> 32));
        result = prime * result + accesssta;
        result = prime * result + atnifstatus;
        result = prime * result + channel;
        result = prime * result + (int) (dcnportip ^ (dcnportip >>> 32));
        result = prime * result + (int) (dcnportmask ^ (dcnportmask >>> 32));
        result = prime * result + ((destipv6 == null) ? 0 : destipv6.hashCode());
        result = prime * result + destipv6addrtype;
        result = prime * result + destipv6prefix;
        result = prime * result + (int) (maskcode ^ (maskcode >>> 32));
        result = prime * result + opqlsaenable;
        result = prime * result + ospfenable;
        result = prime * result + ospfid;
        result = prime * result + ((pName == null) ? 0 : pName.hashCode());
        result = prime * result + portid;
        result = prime * result + portvlan;
        result = prime * result + protocoltype;
        result = prime * result + soltid;
        result = prime * result + subboardid;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Every field must match, so two ports with the same slot, subboard, port and channel but
        // different settings are not equal.
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        TEDCNPort other = (TEDCNPort) obj;
        if (accessip != other.accessip) return false;
        if (accesssta != other.accesssta) return false;
        if (atnifstatus != other.atnifstatus) return false;
        if (channel != other.channel) return false;
        if (dcnportip != other.dcnportip) return false;
        if (dcnportmask != other.dcnportmask) return false;
        if (destipv6 == null)
        {
            if (other.destipv6 != null) return false;
        } else if (!destipv6.equals(other.destipv6)) return false;
        if (destipv6addrtype != other.destipv6addrtype) return false;
        if (destipv6prefix != other.destipv6prefix) return false;
        if (maskcode != other.maskcode) return false;
        if (opqlsaenable != other.opqlsaenable) return false;
        if (ospfenable != other.ospfenable) return false;
        if (ospfid != other.ospfid) return false;
        if (pName == null)
        {
            if (other.pName != null) return false;
        } else if (!pName.equals(other.pName)) return false;
        if (portid != other.portid) return false;
        if (portvlan != other.portvlan) return false;
        if (protocoltype != other.protocoltype) return false;
        if (soltid != other.soltid) return false;
        if (subboardid != other.subboardid) return false;
        return true;
    }

    @Override
    public int compareTo(Object arg0)
    {
        if (equals(0))
        {
            return 0;
        }
        // A non-TEDCNPort argument throws ClassCastException. Ordering is by slot, then subboard,
        // then port, then channel. For example, slot 1 against slot 3 returns -2, and ports with
        // the same four keys compare as 0 even when their other fields differ.
        TEDCNPort arg = (TEDCNPort)arg0;
        int slotidDiff = soltid - arg.soltid;
        if (slotidDiff != 0)
        {
            return slotidDiff;
        }

        int subboardidDiff = subboardid - arg.subboardid;
        if(subboardidDiff != 0)
        {
            return subboardidDiff;
        }

        int portidDiff = portid - arg.portid;
        if(portidDiff != 0)
        {
            return portidDiff;
        }

        return channel - arg.channel;
    }

}
