/*
 * Holds the settings of one VC12 source termination point under a VC4: the parent VC4 number,
 * usage and loopback state, the J2 trace string, the J2 byte mode and the V5 signal label. The
 * constructor and initialize load the same defaults, and initialize also reads the VC4 number from
 * the parent TP. getAttrib and setAttrib move fields to and from TEOmniAttrib records keyed by
 * numeric attribute IDs, and setDefaultValue loads the same fields from a map that uses those IDs.
 * getTTPNo, toKey and getAID build identifiers from the VC4 number and TTPID, while getTTPInfo
 * adds loopback, busy and display-name entries using the parent VC4's timeslot bridge.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.mo.AID;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TESubTTPSource;
import com.huawei.nglct.po.ttp.TETP;
import com.huawei.nglct.util.device.port.TEPortUtil;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.List;

/**
 * Description：TU12级别的业务TTP信息<br/>
 * <p>
 */
public class TEVC12TTPSource extends TESubTTPSource {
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
     * VC12 J2
     */
    private String STJ2;

    /**
     * 信号标记
     */
    private int STV5;

    /**
     * J2字节模式
     */
    private int STJ2ByteMode;

    /**
     * 构造函数
     */
    public TEVC12TTPSource() {
        // These defaults match the ones initialize writes, so a change to one set must be made to
        // the other.
        VC4No = 0;
        usageState = 0;
        loopBack = 0;
        // J2 is kept as text of fifteen space-separated two-digit hex values, and getAttrib and
        // setAttrib pass it through unchanged.
        STJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        STJ2ByteMode = 16;
        STV5 = 0x02;
    }

    /**
     * Copies only the fields declared in this class; nothing is passed to the superclass, and the
     * J2 String reference is shared with the source object.
     */
    public TEVC12TTPSource(TEVC12TTPSource o) {
        this.VC4No = o.VC4No;
        this.usageState = o.usageState;
        this.loopBack = o.loopBack;
        this.STJ2 = o.STJ2;
        this.STJ2ByteMode = o.STJ2ByteMode;
        this.STV5 = o.STV5;
    }

    /**
     * 取所在VC4编号
     *
     * @return 所在VC4编号
     */
    public int getVC4No() {
        return VC4No;
    }

    /**
     * 设所在VC4编号的值
     *
     * @param no 所在VC4编号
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
     * 取VC12 J2
     *
     * @return VC12 J2
     */
    public String getSTJ2() {
        return STJ2;
    }

    /**
     * 设VC12 J2
     *
     * @param stj2 VC12 J2
     */
    public void setSTJ2(String stj2) {
        this.STJ2 = stj2;
    }

    /**
     * 取信号标记
     *
     * @return 信号标记
     */
    public int getSTV5() {
        return STV5;
    }

    /**
     * 设信号标记
     *
     * @param stv5 信号标记
     */
    public void setSTV5(int stv5) {
        this.STV5 = stv5;
    }

    /**
     * 取J2字节模式
     *
     * @return J2字节模式
     */
    public int getSTJ2ByteMode() {
        return STJ2ByteMode;
    }

    /**
     * 设J2字节模式
     *
     * @param byteMode J2字节模式
     */
    public void setSTJ2ByteMode(int byteMode) {
        STJ2ByteMode = byteMode;
    }

    @Override
    public void initialize(int fbType, int ttpID, int parentID) {
        // The superclass is initialized first, then VC4No is reset and filled from the parent TP's
        // TTPID; when getParentTP returns null it stays 0.
        super.initialize(fbType, ttpID, parentID);
        VC4No = 0;
        TETP pVC4 = this.getParentTP();
        if (null != pVC4) {
            VC4No = pVC4.getTTPID();
        }
        // The remaining fields get the same defaults as the no-argument constructor.
        usageState = 0;
        loopBack = 0;
        STJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        STJ2ByteMode = 16;
        STV5 = 0x02;
    }

    /**
     * Appends at most one attribute, indexed by this TTPID, for the requested ID; an unrecognised
     * ID leaves the list untouched. The result is 0 in every case, so a caller can spot a miss
     * only because the list did not grow.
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
            // VC12 J2
            case 208901:
                attrTmp.setValue(this.getSTJ2());
                value.add(attrTmp);
                break;

            // J2字节模式
            case 208930:
                // Numeric fields are sent as decimal strings; for example, the default byte mode
                // 16 becomes "16".
                attrTmp.setValue(String.valueOf(this.getSTJ2ByteMode()));
                value.add(attrTmp);
                break;

            // 环回状态
            case 143392:
                attrTmp.setValue(String.valueOf(this.getLoopBack()));
                value.add(attrTmp);
                break;

            // 信号标记
            case 208933:
                attrTmp.setValue(String.valueOf(this.getSTV5()));
                value.add(attrTmp);
                break;

            default:
                break;
        }
        return 0;
    }

    /**
     * Applies entries in list order, so a later entry for the same ID overwrites an earlier one,
     * and unknown IDs are skipped. A non-numeric value for a numeric ID makes Integer.valueOf
     * throw NumberFormatException, and the entries before it stay applied.
     */
    @Override
    public void setAttrib(List<TEOmniAttrib> value) {
        // 定义单个属性值
        TEOmniAttrib attrTmp = null;
        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);

            switch (attrTmp.getAttribId()) {

                // VC12 J2
                case 208901:
                    this.setSTJ2(attrTmp.getValue());
                    break;

                // J2字节模式
                case 208930:
                    this.setSTJ2ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;

                // 环回状态
                case 143392:
                    this.setLoopBack(Integer.valueOf(attrTmp.getValue()));
                    break;

                // 信号标记
                case 208933:
                    this.setSTV5(Integer.valueOf(attrTmp.getValue()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Puts VC4No in the upper 16 bits and adds TTPID; for example, VC4No 3 and TTPID 5 give
     * 0x00030005, which is 196613. The mask drops VC4 bits above 16, and TTPID is added unmasked,
     * so it must stay below 65536 or it spills into the VC4 half.
     */
    @Override
    public int getTTPNo() {
        // 获取VC4编号
        int tmp = this.VC4No;

        // 得到VC12TTP编号(vc4编号高16位 + vc12 id低16位)
        return (((tmp << 16) & (0xFFFF0000)) + this.getTTPID());
    }

    @Override
    public boolean toKey(TETTPKey key) {
        // The key is type, port number, VC4No and TTPID; nothing here can fail, so true is always
        // returned.
        key.setPara(this.getType(), this.getPortNo(), this.VC4No, this.getTTPID());
        return true;
    }

    /**
     * Adds to the superclass entries: the loopback state under key 773, then a busy flag and a
     * display name that both need the parent VC4.
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo) {

        // 获取父TP属性
        super.getTTPInfo(ttpInfo);

        // 设置VC12 环回状态
        ttpInfo.put(773, loopBack);

        // 获取父TP(即VC4)的桥接关系,判断TS状态
        TETP pTP = this.getParentTP();
        // With no parent VC4 the method logs and returns, so neither the busy flag nor the display
        // name under key 771 is written.
        if (null == pTP) {
            TELogFactory.getNormalLogger().info("GetTTPInfo: get VC4TTPSrc fail, vc4 = " + this.VC4No + ", vc12 = "
                + this.getTTPID());
            return;
        }

        TEVC4TTPSource pVC4 = (TEVC4TTPSource) pTP;
        TEVC4TTPInterface pVC4If = (TEVC4TTPInterface) pVC4.getTsBridge();
        // The VC12 is marked not idle, with 2 under key 775, when its TTPID is missing from the
        // parent bridge's available-timeslot list; otherwise key 775 is left as the superclass
        // call set it, if it set it at all.
        TIntArrayList vecTs = pVC4If.getAvaliableTs(4097);
        if (!vecTs.contains(this.getTTPID())) {
            ttpInfo.put(775, 2); // 非空闲状态
        }
        int id = this.getTTPID();
        // The display name appends the translated ID in parentheses; for example, name "VC12" with
        // translated ID 10 gives "VC12(10)".
        id = TEPortUtil.TTPSlotTrans(95, id);
        String ttpName = this.getName();
        ttpName = ttpName + "(" + id + ")";
        ttpInfo.put(771, ttpName);
    }

    /**
     * When the inherited location list is not empty, its last element is replaced with (TTPID - 1)
     * % 3 + 1 and TTPID is appended. For example, TTPID 7 turns [.., x] into [.., 1, 7], and TTPID
     * 9 gives [.., 3, 9]. An empty list is returned unchanged.
     */
    @Override
    public AID getAID() {
        // 获取父类Aid
        AID aid = super.getAID();

        // 设置aid最后一个值
        if (aid.m_vecLocation.size() > 0) {
            aid.m_vecLocation.set(aid.m_vecLocation.size() - 1, (this.getTTPID() - 1) % 3 + 1);
            aid.m_vecLocation.add((this.getTTPID()));
        }
        return aid;
    }

    /**
     * Each key must map to a value of the right type: a missing Integer entry unboxes null into an
     * int setter and throws NullPointerException, and a wrong type throws ClassCastException.
     * VC4No and usageState are not touched.
     */
    public void setDefaultValue(TIntObjectHashMap defValue) {
        this.setLoopBack((Integer) defValue.get(143392));
        this.setSTV5((Integer) defValue.get(208933));
        this.setSTJ2((String) defValue.get(208901));
        this.setSTJ2ByteMode((Integer) defValue.get(208930));
    }

    /**
     * Compares only the four fields exposed as attributes and ignores VC4No, usageState and
     * superclass state; STJ2 is compared by content and must be non-null on this object.
     */
    public boolean isEqualAttr(TEVC12TTPSource o) {
        boolean bo =
            (this.loopBack == o.loopBack && this.STV5 == o.STV5 && this.STJ2ByteMode == o.STJ2ByteMode && this.STJ2
                .equals(o.STJ2));
        return bo;
    }

}
