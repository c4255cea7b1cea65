/*
 * Holds the transmit-side settings of one VC3 termination point under a VC4: the parent VC4
 * number, usage and loopback state, C2 value, J1 trace string and J1 byte mode. The constructor
 * and initialize load the same defaults, and initialize also reads the VC4 number from the parent
 * TP. getAttrib and setAttrib move fields to and from TEOmniAttrib records by attribute ID, and
 * setDefaultValue loads them from a map that uses those IDs. getTTPNo and toKey build identifiers
 * from VC4 number and TTPID, getUserName builds a default name, and getTTPInfo reports loopback
 * and busy state using the parent VC4's timeslot bridge.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.mo.TEMOCommon;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TESubTTPSource;
import com.huawei.nglct.po.ttp.TETP;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.List;

/**
 * Description：VC3级别的SourceTTP业务配置<br/>
 * <p>
 */
public class TEVC3TTPSource extends TESubTTPSource {
    /**
     * 所属VC4
     */
    private int VC4No;

    /**
     * 业务配置状态
     */
    private int usageState;

    /**
     * 环回状态
     */
    private int loopBack;

    /**
     * STC2
     */
    private int STC2;

    /**
     * STJ1字节模式
     */
    private int STJ1ByteMode;

    /**
     * STJ1
     */
    private String STJ1;

    /**
     * 构造函数
     */
    public TEVC3TTPSource() {
        // These defaults match the ones initialize writes, so a change to one set must be made to
        // the other.
        this.VC4No = 0;
        this.usageState = 0;
        this.loopBack = 0;
        this.STC2 = 0x02;
        this.STJ1 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        this.STJ1ByteMode = 16;
    }

    /**
     * 拷贝函数
     *
     * @param o 源对象
     */
    public TEVC3TTPSource(TEVC3TTPSource o) {
        // Copies only the fields declared in this class; the J1 String reference is shared, and
        // superclass state is left to the superclass.
        this.VC4No = o.VC4No;
        this.usageState = o.usageState;
        this.loopBack = o.loopBack;
        this.STC2 = o.STC2;
        this.STJ1 = o.STJ1;
        this.STJ1ByteMode = o.STJ1ByteMode;
    }

    /**
     * 取所属VC4
     *
     * @return 所属VC4
     */
    public int getVC4No() {
        return VC4No;
    }

    /**
     * 设所属VC4
     *
     * @param no 所属VC4
     */
    public void setVC4No(int no) {
        this.VC4No = no;
    }

    /**
     * 取业务配置状态
     *
     * @return 业务配置状态
     */
    public int getUsageState() {
        return usageState;
    }

    /**
     * 设业务配置状态
     *
     * @param usageState 业务配置状态
     */
    public void setUsageState(int usageState) {
        this.usageState = usageState;
    }

    /**
     * 取环回状态
     *
     * @return 环回状态
     */
    public int getLoopBack() {
        return loopBack;
    }

    /**
     * 设环回状态
     *
     * @param loopBack 环回状态
     */
    public void setLoopBack(int loopBack) {
        this.loopBack = loopBack;
    }

    /**
     * 取STC2
     *
     * @return STC2
     */
    public int getSTC2() {
        return STC2;
    }

    /**
     * 设STC2
     *
     * @param stc2 STC2
     */
    public void setSTC2(int stc2) {
        this.STC2 = stc2;
    }

    /**
     * 取STJ1字节模式
     *
     * @return STJ1字节模式
     */
    public int getSTJ1ByteMode() {
        return STJ1ByteMode;
    }

    /**
     * 设STJ1字节模式
     *
     * @param byteMode STJ1字节模式
     */
    public void setSTJ1ByteMode(int byteMode) {
        this.STJ1ByteMode = byteMode;
    }

    /**
     * 取STJ1
     *
     * @return STJ1
     */
    public String getSTJ1() {
        return STJ1;
    }

    /**
     * 设STJ1
     *
     * @param stj1 STJ1
     */
    public void setSTJ1(String stj1) {
        this.STJ1 = stj1;
    }

    @Override
    public void initialize(int fbType, int ttpID, int parentID) {
        // The superclass is initialized first, then VC4No is taken from the parent TP's TTPID, or
        // stays 0 with no parent; the other fields go back to constructor defaults.
        super.initialize(fbType, ttpID, parentID);
        this.VC4No = 0;
        TETP pVC4 = this.getParentTP();
        if (null != pVC4) {
            this.VC4No = pVC4.getTTPID();
        }
        this.usageState = 0;
        this.loopBack = 0;
        this.STC2 = 0x02;
        this.STJ1 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        this.STJ1ByteMode = 16;
    }

    /**
     * Adds one attribute, indexed by this TTPID, only for the J1, C2, byte-mode or loopback IDs;
     * any other ID leaves the list unchanged. The result is always 0, whether or not anything was
     * added.
     */
    @Override
    public int getAttrib(int attribID, List<TEOmniAttrib> value) {
        // 定义单个属性值
        TEOmniAttrib attrTmp = new TEOmniAttrib();

        // 设置索引
        attrTmp.setIndex1(this.getTTPID());

        // 设置属性ID
        attrTmp.setAttribId(attribID);

        switch (attribID) {

            // J1
            case 143382:
                attrTmp.setValue(this.getSTJ1());
                value.add(attrTmp);
                break;

            // C2
            case 143385:
                // Numeric values are sent as decimal strings; for example, C2 0x02 is sent as "2".
                attrTmp.setValue(String.valueOf(this.getSTC2()));
                value.add(attrTmp);
                break;

            // J1字节模式
            case 143388:
                attrTmp.setValue(String.valueOf(this.getSTJ1ByteMode()));
                value.add(attrTmp);
                break;

            // 环回状态
            case 143391:
                attrTmp.setValue(String.valueOf(this.getLoopBack()));
                value.add(attrTmp);
                break;

            default:
                break;
        }
        return 0;
    }

    /**
     * Entries are applied in list order, so a duplicate ID keeps its last value and unknown IDs
     * are skipped. A non-numeric value for C2, byte mode or loopback throws NumberFormatException,
     * and the entries before it stay applied.
     */
    @Override
    public void setAttrib(List<TEOmniAttrib> value) {

        // 定义单个属性值
        TEOmniAttrib attrTmp = null;
        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);

            switch (attrTmp.getAttribId()) {
                // J1
                case 143382:
                    this.setSTJ1(attrTmp.getValue());
                    break;

                // C2
                case 143385:
                    this.setSTC2(Integer.valueOf(attrTmp.getValue()));
                    break;

                // J1字节模式
                case 143388:
                    this.setSTJ1ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;

                // 环回状态
                case 143391:
                    this.setLoopBack(Integer.valueOf(attrTmp.getValue()));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * While the name is unmodified, the result is the stored name plus the getSDHXCTug text for
     * this TTPID with slot mode 0; once the name is modified, the stored name is returned.
     */
    @Override
    public String getUserName() {
        if (!this.isNameModify()) {
            // 以原有name值来组合生成缺省名
            int slotmode = 0;
            String name = getName();
            name = name + TEMOCommon.getSDHXCTug(4099, this.getTTPID(), slotmode);

            return name;
        } else {
            // 返回当前已设置name值
            return getName();
        }
    }

    /**
     * For example, VC4No 2 and TTPID 3 give 0x00020003, which is 131075; VC4 bits above 16 are
     * masked off, and TTPID must stay below 65536 to keep out of the VC4 half.
     */
    @Override
    public int getTTPNo() {
        // 获取VC4编号
        int tmp = this.VC4No;

        // 得到VC3TTP编号(vc4编号高16位 + vc3 id低16位)
        return (((tmp << 16) & (0xFFFF0000)) + this.getTTPID());
    }

    @Override
    public boolean toKey(TETTPKey key) {
        // The key is type, port number, VC4No and TTPID; this always returns true.
        key.setPara(this.getType(), this.getPortNo(), this.VC4No, this.getTTPID());
        return true;
    }

    /**
     * After the superclass entries, the loopback state is written under key 773 before the parent
     * check, so it is present even when no parent VC4 is found.
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo) {

        // 获取父TP属性
        super.getTTPInfo(ttpInfo);

        // 设置VC3 环回状态
        ttpInfo.put(773, this.loopBack);

        // 获取父TP(即VC4)的桥接关系,判断TS状态
        TETP pTP = this.getParentTP();
        // With no parent TP the method logs and returns, and the busy flag is not evaluated.
        if (null == pTP) {
            TELogFactory.getNormalLogger().info("GetTTPInfo: get VC4TTPSrc fail, vc4 = " + this.VC4No + ", vc3 = "
                + this.getTTPID());
            return;
        }

        // The parent must be a TEVC4TTPSource whose bridge is a TEVC4TTPInterface, or the casts
        // throw ClassCastException. If TTPID is missing from the available-timeslot list, 2 is
        // written under key 775.
        TEVC4TTPSource pVC4 = (TEVC4TTPSource) pTP;
        TEVC4TTPInterface pVC4If = (TEVC4TTPInterface) pVC4.getTsBridge();
        TIntArrayList vecTs = pVC4If.getAvaliableTs(4099);
        if (!vecTs.contains(this.getTTPID())) {
            ttpInfo.put(775, 2); // 非空闲状态
        }
    }

    /**
     * Each key must map to a value of the right type: a missing Integer entry throws
     * NullPointerException on unboxing, and a wrong type throws ClassCastException. VC4No and
     * usageState are not changed.
     */
    public void setDefaultValue(TIntObjectHashMap defValue) {
        this.setLoopBack((Integer) defValue.get(143391));
        this.setSTC2((Integer) defValue.get(143385));
        this.setSTJ1((String) defValue.get(143382));
        this.setSTJ1ByteMode((Integer) defValue.get(143388));
    }

    /**
     * Compares only loopback, C2, byte mode and J1 text, ignoring VC4No, usageState and superclass
     * state; this object's STJ1 must be non-null for equals to run.
     */
    public boolean isEqualAttr(TEVC3TTPSource vc3TTP) {
        boolean bo =
            (this.loopBack == vc3TTP.loopBack && this.STC2 == vc3TTP.STC2 && this.STJ1ByteMode == vc3TTP.STJ1ByteMode && this.STJ1
                .equals(vc3TTP.STJ1));
        return bo;
    }

}
