/*
 * Holds one port of a logical interface, keyed by NE, slot, subslot and port, with its role,
 * interface type and string-coded settings for enable state, work mode, tag attribute,
 * encapsulation type, tag count and tag text. Every setting starts at a default from the
 * constants, and the constructor overrides only the interface type. getPortNameForPTN builds a
 * display name from the configuration data manager, and equality uses slot, subslot and port
 * alone.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * 逻辑口下的端口
 * 
 */
public class TELogicInfPort
{

    /**
     * Values meant for logicInfType; the constructor and setter store whatever string they get, so
     * these two are not enforced.
     */
    public static final String UNI_PORT = "uni";

    public static final String NNI_PORT = "nni";

    /**
     * Codes used by both workMode and tagAttribute; TAG_ACCESS, PORT_DISABLE and ENCAPTYPE_NULL
     * all equal "0", so a stored value alone does not tell which set it came from.
     */
    public static final String TAG_ACCESS = "0";

    public static final String TAG_TAGAWARE = "1";

    public static final String TAG_HYBRID = "2";

    public static final String PORT_ENABLE = "1";

    public static final String PORT_DISABLE = "0";

    public static final String ENCAPTYPE_NULL = "0";

    public static final String ENCAPTYPE_CTAG = "1";

    public static final String ENCAPTYPE_STAG = "2";

    /**
     * Not set by the constructor; stays 0 and empty until setTagNum and setTag are called.
     */
    private int tagNum = 0;

    private String tag = "";

    private int neid; // 网元id

    private int slotid; // 单板号

    private int subslotid; // 子板号

    private int portid; // 端口号

    private int role; // NE的端口角色

    private String logicInfID; // 逻辑口Id

    private String logicInfType = UNI_PORT; // 逻辑口的类型

    private String portEnable = PORT_ENABLE; // 端口是否启用

    private String workMode = TAG_ACCESS; // 端口工作模式

    private String tagAttribute = TAG_ACCESS; // 端口tag属性

    private String encapType = ENCAPTYPE_NULL; // 封装类型

    public int getTagNum()
    {
        return tagNum;
    }

    public void setTagNum(int tagNum)
    {
        this.tagNum = tagNum;
    }

    public String getTag()
    {
        return tag;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    /**
     * The type argument replaces the UNI_PORT default, so a null type leaves logicInfType null;
     * the other settings keep their defaults.
     */
    public TELogicInfPort(int neid, int slotid, int subslotid, int portid,
            int role, String id, String type)
    {
        this.neid = neid;
        this.slotid = slotid;
        this.subslotid = subslotid;
        this.portid = portid;
        this.role = role;
        this.logicInfID = id;
        this.logicInfType = type;
    }

    /**
     * Joins slot, board name and port name with dashes; slot 3 on a board named BD whose port
     * resolves to P1 gives "3-BD-P1".
     */
    public String getPortNameForPTN()
    {
        TEBoard board = TEConfigurationDataMgr.getInstance()
                .getBoard(neid, slotid);
        String boardName = board.getBoardName();
        String portName = TEConfigurationDataMgr.getInstance()
                .getPortNameForPTN(neid, slotid, board.getBoardType(), portid);

        StringBuilder sb = new StringBuilder();
        sb.append(slotid).append('-').append(boardName).append(
                '-').append(portName);

        return sb.toString();
    }

    /**
     * Ignores neid, role and logicInfID, so the same slot, subslot and port on another NE or under
     * another logical interface counts as equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof TELogicInfPort))
        {
            return false;
        }
        TELogicInfPort data = (TELogicInfPort) obj;
        return (getSlotid() == data.getSlotid())
                        && (getSubslotid() == data
                                .getSubslotid()) && (getPortid() == data
                        .getPortid());

    }

    /**
     * Hashes the same three ids that equals compares; slot 3, subslot 0, port 1 gives 865209.
     */
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + getSlotid();
        result = 37 * result + getSubslotid();
        result = 37 * result + getPortid();
        return result;
    }

    public int getNeid()
    {
        return neid;
    }

    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    public int getSlotid()
    {
        return slotid;
    }

    /**
     * Changing slotid, subslotid or portid changes equals and hashCode, so an instance already
     * stored in a hash-based collection would no longer be found there.
     */
    public void setSlotid(int slotid)
    {
        this.slotid = slotid;
    }

    public int getSubslotid()
    {
        return subslotid;
    }

    public void setSubslotid(int subslotid)
    {
        this.subslotid = subslotid;
    }

    public int getPortid()
    {
        return portid;
    }

    public void setPortid(int portid)
    {
        this.portid = portid;
    }

    public int getRole()
    {
        return role;
    }

    public void setRole(int role)
    {
        this.role = role;
    }

    public String getLogicInfID()
    {
        return logicInfID;
    }

    public void setLogicInfID(String logicInfID)
    {
        this.logicInfID = logicInfID;
    }

    public String getLogicInfType()
    {
        return logicInfType;
    }

    public void setLogicInfType(String logicInfType)
    {
        this.logicInfType = logicInfType;
    }

    public String getPortEnable()
    {
        return portEnable;
    }

    public void setPortEnable(String portEnable)
    {
        this.portEnable = portEnable;
    }

    public String getWorkMode()
    {
        return workMode;
    }

    public void setWorkMode(String workMode)
    {
        this.workMode = workMode;
    }

    public String getTagAttribute()
    {
        return tagAttribute;
    }

    public void setTagAttribute(String tagAttribute)
    {
        this.tagAttribute = tagAttribute;
    }

    public String getEncapType()
    {
        return encapType;
    }

    public void setEncapType(String encapType)
    {
        this.encapType = encapType;
    }

    /**
     * Static accessor that returns TAG_ACCESS, "0".
     */
    public static String getTagAccess()
    {
        return TAG_ACCESS;
    }
}
