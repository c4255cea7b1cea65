/*
 * Holds the bit-error thresholds of one port and path on a board, merges newly read thresholds
 * into them, and turns them into a table row and a TL1 access identifier. Equality and hashing use
 * port, path and the TL1 flag, and TETL1AlarmDataMgr.fillBITThList relies on that to skip
 * duplicates. Ordering uses only port and path. The row's monitored-entity text is derived from
 * aidStruct and currMod2, which stay empty until their setters run.
 */
package com.huawei.nglct.nelist.model.tl1alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;

import java.util.ArrayList;

/**
 * compareTo returns 0 for two objects that equals treats as different when only their TL1 flags
 * differ.
 */
public class TETL1PortBitErrorTh implements Comparable, Cloneable
{
    /**
     * 端口编号
     */
    private int portID;

    /**
     * 路径ID（通道编号或电交叉路径编号）
     */
    private int pathID;

    /**
     * 误码率阈值列表
     */
    private ArrayList bitErrorThList;


    /**
     * Package-visible flag, false by default; within this class only getSupportInverse and
     * setSuportInverse touch it.
     */
    boolean supportInverse = false;

    /**
     * 用于保持查询返回的aidStruct的值
     */
    private String aidStruct = "";

    // 记录当前解析到那个MOD2
    private String currMod2 = "";

    /**
     * 构造函数
     * 
     */
    public TETL1PortBitErrorTh()
    {
        // This constructor and the two-argument one both start with an empty threshold list.
        portID = 1;
        pathID = 1;
        bitErrorThList = new ArrayList();
    }

    /**
     * 构造函数
     * 
     * @param portID
     *        :端口号
     * @param pathID
     *        ：电交叉号
     */
    public TETL1PortBitErrorTh(int portID, int pathID)
    {
        this.portID = portID;
        this.pathID = pathID;
        bitErrorThList = new ArrayList();
    }

    /**
     * 构造函数
     *
     * @param portID
     *            :端口号
     * @param pathID
     *            ：电交叉号/通道号
     * @param bitErrorThList
     *            ：误码率阈值列表
     * @param isTL1
     *            ：是否为TL1
     **/
    public TETL1PortBitErrorTh(int portID, int pathID, ArrayList bitErrorThList, boolean isTL1)
    {
        // Keeps the caller's list itself, not a copy, so a later addBitErrorThList changes that
        // same list.
        this.portID = portID;
        this.pathID = pathID;
        this.bitErrorThList = bitErrorThList;
        this.isTL1 = isTL1;
    }

    /**
     * Merges by threshold type. An incoming entry whose type already exists overwrites that
     * entry's value and mod2 in place, and the rest are appended at the end. With existing types A
     * and B and incoming A and C, A is updated and C is added, leaving A, B, C.
     */
    public void addBitErrorThList(ArrayList bitList)
    {
        if(bitList.size() == 0)
        {
            return;
        }
        // New entries are gathered here first, so the inner scan sees only the original entries;
        // two incoming entries of the same new type are therefore both appended.
        ArrayList tempList = new ArrayList();
        int src = bitList.size();
        for(int i = 0; i < src; i++)
        {
            TEBitErrorTh srcTH = (TEBitErrorTh)bitList.get(i);
            boolean flag = false;
            int snk = this.bitErrorThList.size();
            for(int j = 0; j < snk; j++)
            {
                TEBitErrorTh snkTH = (TEBitErrorTh)bitErrorThList.get(j);
                if(srcTH.getThtype() == snkTH.getThtype())
                {
                    snkTH.setBitErrorvalue(srcTH.getBitErrorvalue());
                    snkTH.setMod2(srcTH.getMod2());
                    flag = true;
                    break;
                }
            }
            if(!flag)
            {
                tempList.add(srcTH);
            }
        }
        if(tempList.size() > 0)
        {
            this.bitErrorThList.addAll(tempList);
        }
    }

    /**
     * 定义toString方法
     * 
     * @return String
     */
    public String toString()
    {
        // ： portID | pathID
        return "" + portID + pathID;
    }

    /**
     * 定义hashCode方法
     *
     * @return int
     */
    public int hashCode()
    {
        // Hashes the same three fields equals compares, so equal objects always share a hash code.
        int hashCode = 17;

        hashCode = 37 * hashCode + pathID;
        hashCode = 37 * hashCode + portID;
        hashCode = 37 * hashCode + Boolean.valueOf(isTL1).hashCode();

        return hashCode;
    }

    /**
     * 定义equals方法
     *
     * @param obj
     *            外界传入需要比较的类
     *
     * @return boolean
     */
    public boolean equals(Object obj)
    {
        if(!(obj instanceof TETL1PortBitErrorTh))
        {
            return false;
        }

        // 端口号、通道号和TL1标志都相同，返回true
        TETL1PortBitErrorTh tEPortBitErrorTh = (TETL1PortBitErrorTh)obj;
        // The threshold list, aidStruct and currMod2 play no part, so objects for the same port,
        // path and TL1 flag are equal whatever thresholds they hold.
        if((tEPortBitErrorTh.portID == this.portID) && (tEPortBitErrorTh.pathID == this.pathID)
                && (this.isTL1 == tEPortBitErrorTh.isTL1))
        {
            return true;
        }

        return false;
    }

    /**
     * 取是否支持反向取值
     * 
     * @return supportInverse boolean
     */
    public boolean getSupportInverse()
    {
        return supportInverse;
    }

    /**
     * 设置是否支持反向取值
     * 
     * @param supportInverse
     *        ：boolean 是否支持反向取值
     */
    public void setSuportInverse(boolean supportInverse)
    {
        this.supportInverse = supportInverse;
    }

    /**
     * 获取误码率阈值
     * 
     * @return bitErrorThList ：ArrayList TEBitErrorTh对象列表
     */
    public ArrayList getBitErrorThList()
    {
        return bitErrorThList;
    }

    /**
     * 设置误码率阈值
     * 
     * @param bitErrorThList
     *        ：ArrayList
     */
    public void setBitErrorThList(ArrayList bitErrorThList)
    {
        this.bitErrorThList = bitErrorThList;
    }

    /**
     * 获取路径ID
     * 
     * @return pathID ：int 路径ID
     */
    public int getPathID()
    {
        return pathID;
    }

    /**
     * 设置路径ID
     * 
     * @param pathID
     *        ：int 路径ID
     */
    public void setPathID(int pathID)
    {
        this.pathID = pathID;
    }

    /**
     * 获取端口号
     * 
     * @return portID ：int 端口号
     */
    public int getPortID()
    {
        return portID;
    }

    /**
     * 设置端口号
     * 
     * @param portID
     *        ：int 端口号
     */
    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    public String getCurrMod2()
    {
        return currMod2;
    }

    public void setCurrMod2(String currMod2)
    {
        this.currMod2 = currMod2;
    }

    public String getAidStruct()
    {
        return aidStruct;
    }

    public void setAidStruct(String aidStruct)
    {
        this.aidStruct = aidStruct;
    }

    /**
     * 比较两个误码率阈值对象（依次比较端口、Path）
     *
     * @param obj
     *            误码率阈值对象
     * @return 0--相等，<0--小于(在前)，>0--大于（在后）;
     */
    public int compareTo(Object obj)
    {
        TETL1PortBitErrorTh tEPortBitErrorTh;
        try
        {
            tEPortBitErrorTh = (TETL1PortBitErrorTh)obj;
        }
        catch(ClassCastException ex)
        {
            TELogFactory.getNormalLogger().error("TETL1PortBitErrorTh.compareTo() fail!", ex);
            // An argument of another type is logged and this object sorts after it; a null
            // argument below gives the same result.
            return 1;
        }

        if(tEPortBitErrorTh == null)
        {
            return 1;
        }

        // 根据portID值 pathID进行排序
        if(portID != tEPortBitErrorTh.portID)
        {
            // The sign comes from the port difference, then the path difference: port 2 against
            // port 5 returns -3.
            return portID - tEPortBitErrorTh.portID;
        }
        else if(pathID != tEPortBitErrorTh.pathID)
        {
            return pathID - tEPortBitErrorTh.pathID;
        }
        else
        {
            return 0;
        }
    }

    /**
     * 取得电交叉端转换为RowParams对象
     *
     * @return rowParams ：RowParams
     */
    public RowParams toRowParams(int neID, int slotID)
    {
        // Row columns are portID, pathID, aidStruct and monObject, then one parameter for each
        // threshold in list order.
        RowParams row = new RowParams();

        Param param = new Param();
        param.setName("portID");
        param.setValue(String.valueOf(portID));
        row.addParam(param);

        param = new Param();
        param.setName("pathID");
        param.setValue(String.valueOf(pathID));
        row.addParam(param);

        // aidStruct
        param = new Param();
        param.setName("aidStruct");
        param.setValue(String.valueOf(this.aidStruct));
        row.addParam(param);

        // 监视实体
        param = new Param();
        param.setName("monObject");
        String monObject = this.convertMonObjStr(neID, slotID);
        param.setValue(monObject);
        row.addParam(param);

        int size = bitErrorThList.size();
        for(int i = 0; i < size; i++)
        {
            TEBitErrorTh bitError = (TEBitErrorTh)bitErrorThList.get(i);
            row.addParam(bitError.toParam());

            // 判断是否有Fec误码率 值
            if(bitError.getThtype() == 0x87)
            {
                // A threshold of type 0x87, the same value as FEC_BIT_ERROR, is followed by an
                // extra empty biterr_type_1001 column.
                row.addParam(new Param("biterr_type_1001", ""));
            }
        }
        return row;
    }

    private static final int FEC_BIT_ERROR = 0x87;

    public String makeBitErrorKey(int neID, int slotID, String mod2)
    {
        String aidFrefix = TETL1CommonUtil.getAIDFrefix(neID, slotID, portID);
        String slotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, slotID);
        String neport = TETL1CommonUtil.getAIDPortNo(neID, slotID, this.portID) + "";

        // With prefix P, slot text S and port text N the key reads "P-S-N".
        String aidStr = aidFrefix + "-" + slotStr + "-" + neport;

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

        // Path 0 adds no suffix. Otherwise the board type and mod2 select the TL1 path text, which
        // is appended only when non-empty and gives, for example, "P-S-N-T".
        if(this.pathID != 0)
        {
            String tl1Path = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(cpType, mod2, aidFrefix,
                    String.valueOf(this.pathID));
            if(!tl1Path.isEmpty())
            {
                aidStr += "-" + tl1Path;
            }
        }

        return aidStr;
    }

    /**
     * 由aidStruct和当前MOD2转换出监视实体字符串
     *
     * @param neID
     *        网元ID
     * @param slotID
     *        槽位ID
     * @return 监视实体字符串
     */
    public String convertMonObjStr(int neID, int slotID)
    {
        // The result depends on neID, aidStruct and currMod2, not on the port or path fields.
        String monObject = TETL1CommonUtil.getGencfgObjFromAID(neID, aidStruct, currMod2);
        return monObject;
    }

    // 判断是否是tl1
    private boolean isTL1 = true;

    /**
     * 对象的克隆方法
     *
     * @return 返回克隆对象
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            // super.clone would leave both objects sharing one threshold list. The copy instead
            // gets its own list of cloned TEBitErrorTh entries, so changing a threshold in one
            // leaves the other untouched.
            o = super.clone();
            TETL1PortBitErrorTh oo = (TETL1PortBitErrorTh)o;
            if(bitErrorThList != null)
            {
                // Cloning and then clearing gives the copy an ArrayList of its own, which is then
                // refilled with cloned entries.
                oo.bitErrorThList = (ArrayList)oo.bitErrorThList.clone();
                oo.bitErrorThList.clear();
                for(Object i : bitErrorThList)
                {
                    oo.bitErrorThList.add(((TEBitErrorTh)i).clone());
                }
            }
        }
        catch(CloneNotSupportedException e)
        {
            // On failure the error is logged and null is returned, because o is still unset.
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return o;
    }
}
