/*
 * Holds the receive-side settings of one VC3 termination point under a VC4: the parent VC4 number,
 * usage state, C2 value, J1 trace string and J1 byte mode. The constructor and initialize load the
 * same defaults, and initialize also reads the VC4 number from the parent TP. getAttrib and
 * setAttrib move fields to and from TEOmniAttrib records by attribute ID, and setDefaultValue
 * loads them from a map with the same IDs. getTTPNo and toKey build identifiers from the VC4
 * number and TTPID, getUserName builds a default name, and getTTPInfo marks the point busy using
 * the parent VC4's timeslot bridge.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.mo.TEMOCommon;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TESubTTPSink;
import com.huawei.nglct.po.ttp.TETP;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.List;

/**
 * Description：TU3上Sink端的业务TTP配置属性<br/>
 * <p>
 */
public class TEVC3TTPSink extends TESubTTPSink {
    /**
     * 所属VC4编号
     */
    private int VC4No;

    /**
     * 使用状态
     */
    private int usageState;

    /**
     * SRC2
     */
    private int SRC2;

    /**
     * SRJ1
     */
    private String SRJ1;

    /**
     * 接收VC3 J1字节模式
     */
    private int SRJ1ByteMode;

    /**
     * 构造函数
     */
    public TEVC3TTPSink() {
        // These defaults match the ones initialize writes, so a change to one set must be made to
        // the other.
        this.VC4No = 0;
        this.usageState = 0;
        this.SRC2 = 0x02;
        this.SRJ1 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        this.SRJ1ByteMode = 16;
    }

    /**
     * 拷贝构造函数
     *
     * @param o 源vc3ttp
     */
    public TEVC3TTPSink(TEVC3TTPSink o) {
        // Copies only the fields declared in this class and shares the J1 String reference;
        // superclass state is not copied here.
        this.VC4No = o.VC4No;
        this.usageState = o.usageState;
        this.SRC2 = o.SRC2;
        this.SRJ1 = o.SRJ1;
        this.SRJ1ByteMode = o.SRJ1ByteMode;
    }

    /**
     * 取所属VC4编号
     *
     * @return 所属VC4编号
     */
    public int getVC4No() {
        return VC4No;
    }

    /**
     * 设所属VC4编号
     *
     * @param no 所属VC4编号
     */
    public void setVC4No(int no) {
        this.VC4No = no;
    }

    /**
     * 取使用状态
     *
     * @return 使用状态
     */
    public int getUsageState() {
        return usageState;
    }

    /**
     * 设使用状态
     *
     * @param usageState 使用状态
     */
    public void setUsageState(int usageState) {
        this.usageState = usageState;
    }

    /**
     * 取SRC2
     *
     * @return SRC2
     */
    public int getSRC2() {
        return SRC2;
    }

    /**
     * 设SRC2
     *
     * @param src2 SRC2
     */
    public void setSRC2(int src2) {
        this.SRC2 = src2;
    }

    /**
     * 取SRJ1
     *
     * @return SRJ1
     */
    public String getSRJ1() {
        return SRJ1;
    }

    /**
     * 设SRJ1
     *
     * @param srj1 SRJ1
     */
    public void setSRJ1(String srj1) {
        this.SRJ1 = srj1;
    }

    /**
     * 取接收VC3 J1字节模式
     *
     * @return 接收VC3 J1字节模式
     */
    public int getSRJ1ByteMode() {
        return SRJ1ByteMode;
    }

    /**
     * 设接收VC3 J1字节模式
     *
     * @param byteMode 接收VC3 J1字节模式
     */
    public void setSRJ1ByteMode(int byteMode) {
        this.SRJ1ByteMode = byteMode;
    }

    /**
     * Appends at most one attribute, indexed by this TTPID, and only for the J1, C2 or byte-mode
     * IDs; any other ID leaves the list as it was. The result is always 0.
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
            case 143383:
                attrTmp.setValue(this.getSRJ1());
                value.add(attrTmp);
                break;

            // C2
            case 143386:
                // Numeric fields go out as decimal strings; for example, the default C2 of 0x02 is
                // sent as "2".
                attrTmp.setValue(String.valueOf(this.getSRC2()));
                value.add(attrTmp);
                break;

            // J1字节模式
            case 143389:
                attrTmp.setValue(String.valueOf(this.getSRJ1ByteMode()));
                value.add(attrTmp);
                break;

            default:
                break;
        }
        return 0;
    }

    /**
     * Entries are applied in list order, so the last entry for an ID wins and unknown IDs are
     * ignored. A non-numeric C2 or byte-mode value throws NumberFormatException after the earlier
     * entries have been applied.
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
                case 143383:
                    this.setSRJ1(attrTmp.getValue());
                    break;

                // C2
                case 143386:
                    this.setSRC2(Integer.valueOf(attrTmp.getValue()));
                    break;

                // J1字节模式
                case 143389:
                    this.setSRJ1ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void initialize(int fbType, int ttpID, int parentID) {
        // The superclass is initialized before the parent lookup; VC4No stays 0 when no parent TP
        // is found, and the other fields get the constructor defaults.
        super.initialize(fbType, ttpID, parentID);
        this.VC4No = 0;
        TETP pVC4 = this.getParentTP();
        if (null != pVC4) {
            this.VC4No = pVC4.getTTPID();
        }
        this.usageState = 0;
        this.SRC2 = 0x02;
        this.SRJ1 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        this.SRJ1ByteMode = 16;
    }

    /**
     * While the name is unmodified, the result is the stored name with the getSDHXCTug text for
     * this TTPID and slot mode 0 appended, and it is rebuilt on every call; once the name is
     * modified, the stored name is returned as it is.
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
     * The VC4 number fills the upper 16 bits and TTPID the lower ones; for example, VC4No 1 and
     * TTPID 2 give 0x00010002, which is 65538. TTPID must stay below 65536 so it does not carry
     * into the VC4 half.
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
        // The key is type, port number, VC4No and TTPID; the result is always true.
        key.setPara(this.getType(), this.getPortNo(), this.VC4No, this.getTTPID());
        return true;
    }

    /**
     * After the superclass entries, only the busy flag is added, with no loopback entry. With no
     * parent TP it logs and returns without that flag.
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo) {

        // 获取父TP属性
        super.getTTPInfo(ttpInfo);

        // 获取父TP(即VC4)的桥接关系,判断TS状态
        TETP pTP = this.getParentTP();
        if (null == pTP) {
            TELogFactory.getNormalLogger().info("GetTTPInfo: get VC4TTPSink fail, vc4 = " + this.VC4No + ", vc3 = "
                + this.getTTPID());
            return;
        }

        // The parent is used as a TEVC4TTPSource and its bridge as a TEVC4TTPInterface, and any
        // other type there throws ClassCastException. A TTPID missing from the available list
        // writes 2 under key 775.
        TEVC4TTPSource pVC4 = (TEVC4TTPSource) pTP;
        TEVC4TTPInterface pVC4If = (TEVC4TTPInterface) pVC4.getTsBridge();
        TIntArrayList vecTs = pVC4If.getAvaliableTs(4099);

        if (!vecTs.contains(this.getTTPID())) {
            ttpInfo.put(775, 2); // 非空闲状态
        }
    }

    /**
     * Each key must be present with the right type; a missing Integer entry throws
     * NullPointerException when it is unboxed. VC4No and usageState stay as they were.
     */
    public void setDefaultValue(TIntObjectHashMap defValue) {
        this.setSRC2((Integer) defValue.get(143386));
        this.setSRJ1((String) defValue.get(143383));
        this.setSRJ1ByteMode((Integer) defValue.get(143389));
    }

    /**
     * Compares only C2, byte mode and J1 text, ignoring VC4No, usageState and superclass state;
     * this object's SRJ1 must be non-null.
     */
    public boolean isEqualAttr(TEVC3TTPSink o) {
        boolean bo = (this.SRC2 == o.SRC2 && this.SRJ1ByteMode == o.SRJ1ByteMode && this.SRJ1.equals(o.SRJ1));
        return bo;
    }

}
