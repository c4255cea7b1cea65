/*
 * Identifies one monitored entity for TL1 alarm and performance tables by network element, slot,
 * port, path and function-block model name, and renders it as table parameters and a display name.
 * Equality, hashing and ordering all use the same five fields: NE ID, slot, port, path and
 * mod2Name. The function-block types, block IDs and flags never affect them. toString builds its
 * name from NE, board and port lookups in the NE list and configuration managers on every call,
 * and toRowParams embeds that name as one of its columns.
 */
package com.huawei.nglct.nelist.model.tl1alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;

/**
 * <p>
 * Title: TL1性能和告警监视实体ID
 * </p>
 */
public class TETL1AlarmMonObjID implements Cloneable, Comparable
{

    /**
     * 所属网元号
     */
    public int m_ulNEID = -1;

    /**
     * 槽位号
     */
    public int m_usSlotID = -1;

    /**
     * 端口号
     */
    public int m_usPortID = -1;

    /**
     * 功能块类型TNP或TL1共有, oldFbType 用于TNP方式告警显示转换使用, fbType用于TL1显示告警
     */
    public int m_usFBType = -1;

    /**
     * Neither constructor sets this, so it stays -1 unless assigned directly; within this class
     * only toRowParams, as the "oldFbType" column, and clone read it.
     */
    public int m_usOldFBType = -1;

    /**
     * 路径ID
     */
    public int m_usPathID = -1;

    /**
     * 功能块ID1
     */
    public int fbID1 = -1;

    /**
     * 功能块ID2
     */
    public int fbID2 = -1;

    /**
     * 标识是板级告警还是功能块级告警
     */
    public boolean bBoardAlarmPro = true;

    /**
     * 功能块模型类型
     */
    public String mod2Name = "";

    /**
     * 功能块宏名
     */
    public String fbMarcoName = "";

    /**
     * 是否支持T_Alm
     */
    private boolean isSupportT_Alm = false;

    /**
     * 构造一个空实体ID
     */
    public TETL1AlarmMonObjID()
    {

    }

    /**
     * 构造一个非空实体ID
     * 
     * @param neID
     *        网元ID
     * @param slot
     *        槽位ID
     * @param port
     *        端口ID
     * @param fbType
     *        功能块类型
     * @param pathID
     *        路径ID
     * @param fbID1
     *        功能块ID1
     * @param fbID2
     *        功能块ID2
     * @param mod2
     *        模型名
     */
    public TETL1AlarmMonObjID(int neID, int slot, int port, int fbType, int pathID, int fbID1, int fbID2, String mod2)
    {
        // m_usOldFBType stays -1, bBoardAlarmPro stays true and T_Alm support stays off; these
        // keep their defaults unless set afterwards.
        this.fbID1 = fbID1;
        this.fbID2 = fbID2;
        m_ulNEID = neID;
        m_usFBType = fbType;
        m_usPathID = pathID;
        m_usPortID = port;
        m_usSlotID = slot;
        mod2Name = mod2;
    }

    /**
     * Turns the T_Alm flag into the "1" or "0" text carried in the isSupportT_Alm row column.
     */
    private String getSupportT_AlmFlag()
    {
        if(isSupportT_Alm)
        {
            return "1";
        }
        else
        {
            return "0";
        }
    }

    public boolean isSupportT_Alm()
    {
        return isSupportT_Alm;
    }

    public void setSupportT_Alm(boolean isSupportT_Alm)
    {
        this.isSupportT_Alm = isSupportT_Alm;
    }

    /**
     * 获取构造表格的参数列表
     * 
     * @return Param[] 参数数组
     */
    public Param[] toRowParams()
    {

        // Fixed nine-column layout in the order neID, slotID, portID, pathID, fbType, oldFbType,
        // mod2Name, pfmMonObj, isSupportT_Alm. Numbers become text through + "", so an unset field
        // shows as "-1".
        Param[] params = new Param[9];

        params[0] = new Param();
        params[0].setName("neID");
        params[0].setValue(m_ulNEID + "");

        params[1] = new Param();
        params[1].setName("slotID");
        params[1].setValue(m_usSlotID + "");

        params[2] = new Param();
        params[2].setName("portID");
        params[2].setValue(m_usPortID + "");

        params[3] = new Param();
        params[3].setName("pathID");
        params[3].setValue(m_usPathID + "");

        params[4] = new Param();
        params[4].setName("fbType");
        params[4].setValue(m_usFBType + "");

        params[5] = new Param();
        params[5].setName("oldFbType");
        params[5].setValue(m_usOldFBType + "");

        params[6] = new Param();
        params[6].setName("mod2Name");
        params[6].setValue(mod2Name);

        params[7] = new Param();
        params[7].setName("pfmMonObj");
        // The display column comes from toString, so building a row runs the same NE, board and
        // port name lookups.
        params[7].setValue(toString());

        params[8] = new Param();
        params[8].setName("isSupportT_Alm");
        params[8].setValue(getSupportT_AlmFlag());

        return params;
    }

    /**
     * 比较两个性能或告警存储对象（是否设备、槽、端口、Path和mod2相同）
     * 
     * @param obj
     *        监视实体
     */
    public boolean equals(Object obj)
    {
        // Two IDs that differ only in m_usFBType, m_usOldFBType, fbID1, fbID2 or the flags are
        // equal; a null argument fails instanceof and gives false.
        if(obj instanceof TETL1AlarmMonObjID)
        {
            TETL1AlarmMonObjID tmp = (TETL1AlarmMonObjID)obj;
            return ((tmp.m_ulNEID == m_ulNEID) && (tmp.m_usSlotID == m_usSlotID) && (tmp.m_usPortID == m_usPortID)

                    && (tmp.m_usPathID == m_usPathID) && tmp.mod2Name.equals(mod2Name));
        }
        else
        {
            return false;
        }
    }

    /**
     * 获得此对象的散列码值
     * 
     * @return 此对象的散列码值
     */
    public int hashCode()
    {
        // Combines exactly the fields equals compares, so equal IDs always get the same hash code.
        int result = 17;
        result = 37 * result + m_ulNEID;
        result = 37 * result + m_usSlotID;
        result = 37 * result + m_usPortID;
        result = 37 * result + mod2Name.hashCode();
        result = 37 * result + m_usPathID;
        return result;
    }

    /**
     * 对象的克隆方法
     * 
     * @return 返回克隆对象
     */
    public Object clone()
    {
        try
        {
            // super.clone already copies every field, including bBoardAlarmPro, isSupportT_Alm and
            // fbMarcoName. The String fields are immutable, so the copy shares nothing that can
            // change.
            TETL1AlarmMonObjID obj = (TETL1AlarmMonObjID)super.clone();
            obj.m_ulNEID = m_ulNEID;
            obj.m_usSlotID = m_usSlotID;
            obj.m_usPortID = m_usPortID;
            obj.m_usFBType = m_usFBType;
            obj.m_usOldFBType = m_usOldFBType;
            obj.m_usPathID = m_usPathID;
            obj.fbID1 = fbID1;
            obj.fbID2 = fbID2;
            obj.mod2Name = mod2Name;
            return obj;
        }
        catch(CloneNotSupportedException ex)
        {
            // Object.clone only throws this for classes that are not Cloneable, and this class is
            // Cloneable; the checked exception becomes an unchecked error so callers need not
            // catch it.
            throw new InternalError();
        }
    }

    /**
     * 获取性能、告警表格中的监视实体名。
     * 
     * @return String
     */
    public String toString()
    {
        // 获取网元名称
        TENE neObj = (TETL1NE)TENEListUtils.getNEObj(m_ulNEID);
        String neName = neObj.getNEName();
        // 获取槽位名称
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(m_ulNEID, m_usSlotID);
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(m_ulNEID, boardtype);
        String shelfSlotName = TETL1CommonUtil.getShelfSlotName(m_ulNEID, m_usSlotID);
        // For board-level entities the port and path pick the form. Port -2 gives NE-slot-board,
        // and port 0 appends mod2Name. Path 0 puts the port name before mod2Name, and any other
        // path also shows the path.
        if(bBoardAlarmPro)
        {
            if(m_usPortID == -2)
            {
                return new StringBuffer().append(neName).append("-").append(shelfSlotName).append("-")
                        .append(boardTypeName).toString();
            }
            else if(this.m_usPortID == 0)
            {
                return new StringBuffer().append(neName).append("-").append(shelfSlotName).append("-")
                        .append(boardTypeName).append("-").append(this.mod2Name).toString();
            }
            else if(this.m_usPathID == 0)
            {
                String portName = TEConfigurationDataMgr.getInstance().getPortName(this.m_ulNEID, this.m_usSlotID,
                        boardtype, this.m_usPortID);
                return new StringBuffer().append(neName).append("-").append(shelfSlotName).append("-")
                        .append(boardTypeName).append("-").append(portName).append("-").append(this.mod2Name)
                        .toString();
            }
            else
            {
                String showPath = String.valueOf(this.m_usPathID);
                String portName = TEConfigurationDataMgr.getInstance().getPortName(this.m_ulNEID, this.m_usSlotID,
                        boardtype, this.m_usPortID);
                // Paths above 1200 are shown through the OTN path manager instead of the raw
                // number. mod2Name is added in brackets only when it contains "TCM".
                if(this.m_usPathID > 1200)
                {
                    TEOTNModelShowPathMgr m_OTNPathMgr = TEOTNModelShowPathMgr.getInstance();
                    showPath = m_OTNPathMgr.getOTNModelShowPath(this.m_usPathID);
                    if(this.mod2Name.indexOf("TCM") != -1)
                    {
                        return new StringBuffer().append(neName).append("-").append(shelfSlotName).append("-")
                                .append(boardTypeName).append("-").append(portName).append("-").append(showPath)
                                .append("(" + this.mod2Name + ")").toString();
                    }
                    else
                    {
                        return new StringBuffer().append(neName).append("-").append(shelfSlotName).append("-")
                                .append(boardTypeName).append("-").append(portName).append("-").append(showPath)
                                .toString();
                    }
                }
                else
                {
                    // Lower path numbers are shown raw after a colon: path 5 with mod2Name "X"
                    // gives "NE-slot-board-port-X:5".
                    return new StringBuffer().append(neName).append("-").append(shelfSlotName).append("-")
                            .append(boardTypeName).append("-").append(portName).append("-").append(this.mod2Name)
                            .append(":").append(showPath).toString();
                }
            }
        }
        else if(m_usSlotID == -2)
        {
            // For non-board entities the slot picks the form: -2 gives only the NE name, -1 gives
            // NE-mod2Name, and any other slot gives NE-slot-board.
            return new StringBuffer().append(neName).toString();
        }
        else if(m_usSlotID == -1)
        {
            return new StringBuffer().append(neName).append("-").append(mod2Name).toString();
        }
        else
        {
            return new StringBuffer().append(neName).append("-").append(shelfSlotName).append("-")
                    .append(boardTypeName).toString();
        }
    }

    /********** 实现Comparable接口 **********/
    /**
     * 比较两个性能或告警存储对象（依次比较设备、槽、端口、mod2和Path）
     * 
     * @param obj
     *        监视实体
     * @return 0--相等，<0--小于(在前)，>0--大于（在后）;
     */
    public int compareTo(Object obj)
    {
        TETL1AlarmMonObjID tEAlarmMonObjID;
        try
        {
            tEAlarmMonObjID = (TETL1AlarmMonObjID)obj;
        }
        catch(ClassCastException ex)
        {
            TELogFactory.getNormalLogger().error("TETL1AlarmMonObjID.compareTo() fail!", ex);
            // An argument of another type is logged and this object sorts after it, instead of the
            // cast failure spreading to the caller.
            return 1;
        }
        if(tEAlarmMonObjID == null)
        {
            // A null argument passes the cast without error, and this object also sorts after it.
            return 1;
        }
        // 根据NeID值 SlotID 值 portID值 mod2值 PathID进行排序
        int neidDiff = this.m_ulNEID - tEAlarmMonObjID.m_ulNEID;
        if(neidDiff != 0)
        {
            // Keys are compared in the order NE, slot, port, mod2Name and path, and each
            // difference is returned directly: NE 3 against NE 5 gives -2.
            return neidDiff;
        }
        int slotidDiff = this.m_usSlotID - tEAlarmMonObjID.m_usSlotID;
        if(slotidDiff != 0)
        {
            return slotidDiff;
        }
        int portidDiff = this.m_usPortID - tEAlarmMonObjID.m_usPortID;
        if(portidDiff != 0)
        {
            return portidDiff;
        }
        // mod2Name is compared lexically before the path, so on one port all paths of the same
        // model sort together.
        int fbTypeiff = this.mod2Name.compareTo(tEAlarmMonObjID.mod2Name);
        if(fbTypeiff != 0)
        {
            return fbTypeiff;
        }
        return this.m_usPathID - tEAlarmMonObjID.m_usPathID;
    }
}
