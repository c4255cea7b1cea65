/*
 * Keeps SRJ2, SRJ2ByteMode and SRV5 for a VC12 sink point under a parent VC4 and exchanges them as
 * TEOmniAttrib entries under IDs 208902, 208931 and 208934. initialize records the parent's TTPID
 * as VC4No, which getTTPNo and toKey combine with this point's own TTPID. getTTPInfo and getAID
 * use the parent and its bridge to report availability, a display name and a location path.
 * setDefaultValue and isEqualAttr load and compare the three attribute values.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.mo.AID;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TESubTTPSink;
import com.huawei.nglct.po.ttp.TETP;
import com.huawei.nglct.util.device.port.TEPortUtil;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.List;

public class TEVC12TTPSink extends TESubTTPSink {


    /**
     * Set by initialize from the parent's TTPID. It forms the high 16 bits of getTTPNo and the
     * third key part in toKey.
     */
    private int VC4No; //所属VC4编号

    private int usageState; //检测使用状态属性

    /* SRJ2 */
    private String SRJ2;
    /* 接收信号标记V5字节 */
    private int SRV5;
    /* SRJ2模式 */
    private int SRJ2ByteMode;

    public TEVC12TTPSink() {
        VC4No = 0;
        usageState = 0;
        SRJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        SRJ2ByteMode = 16;
        SRV5 = 2;
    }

    /**
     * Copies only the five fields declared here; inherited state is whatever the superclass
     * no-argument constructor sets, and SRJ2 refers to the same immutable String.
     */
    public TEVC12TTPSink(TEVC12TTPSink vc12TPSink) {
        VC4No = vc12TPSink.VC4No;
        usageState = vc12TPSink.usageState;
        SRJ2 = vc12TPSink.SRJ2;
        SRJ2ByteMode = vc12TPSink.SRJ2ByteMode;
        SRV5 = vc12TPSink.SRV5;
    }

    public int getVC4No() {
        return VC4No;
    }

    public void setVC4No(int vC4No) {
        VC4No = vC4No;
    }

    public int getUsageState() {
        return usageState;
    }

    public void setUsageState(int usageState) {
        this.usageState = usageState;
    }

    public String getSRJ2() {
        return SRJ2;
    }

    public void setSRJ2(String sRJ2) {
        SRJ2 = sRJ2;
    }

    public int getSRV5() {
        return SRV5;
    }

    public void setSRV5(int sRV5) {
        SRV5 = sRV5;
    }

    public int getSRJ2ByteMode() {
        return SRJ2ByteMode;
    }

    public void setSRJ2ByteMode(int sRJ2ByteMode) {
        SRJ2ByteMode = sRJ2ByteMode;
    }

    //获取单个通道的属性值
    @Override
    public int getAttrib(int type, List<TEOmniAttrib> valueList) {
        // Each entry is tagged with this point's TTPID as index 1, so a caller can tell points
        // apart in one list. Only the three known IDs append an entry, and 0 is returned in every
        // case.
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        attrTmp.setIndex1(getTTPID());
        attrTmp.setAttribId(type);
        switch (type) {
            case 208902:
                //接收特征字节
                attrTmp.setValue(getSRJ2());
                valueList.add(attrTmp);
                break;
            case 208931:
                //接收特征字节模式
                attrTmp.setValue(String.valueOf(getSRJ2ByteMode()));
                valueList.add(attrTmp);
                break;
            case 208934:
                //接收信号标记
                attrTmp.setValue(String.valueOf(getSRV5()));
                valueList.add(attrTmp);
                break;
        }

        return 0;
    }

    //配置属性(没有VC12接入点名称)
    @Override
    public void setAttrib(List<TEOmniAttrib> value) {
        // Applies the three IDs in list order and ignores others. Non-integer text for 208931 or
        // 208934 makes Integer.valueOf throw NumberFormatException.
        TEOmniAttrib attrTmp = null;
        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId()) {
                case 208902:
                    //接收特征字节
                    setSRJ2(attrTmp.getValue());
                    break;
                case 208931:
                    setSRJ2ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208934:
                    setSRV5(Integer.valueOf(attrTmp.getValue()));
                    break;

            }
        }
    }


    /**
     * VC4No is reset to 0 and taken from the parent only when a parent exists, so a sink without a
     * parent reports 0 in getTTPNo and toKey.
     */
    @Override
    public void initialize(int fbType, int ttpid, int parentTpID) {
        super.initialize(fbType, ttpid, parentTpID);

        VC4No = 0; /* 所属VC4编号 */
        TETP pVC4 = this.getParentTP();
        if (null != pVC4) {
            VC4No = pVC4.getTTPID();
        }
        usageState = 0;//检测使用状态属性

        SRJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        SRJ2ByteMode = 16;
        SRV5 = 2;
    }

    // 高16位为VC4编号，低16位为VC12编号
    @Override
    public int getTTPNo() {
        // Puts VC4No in the upper 16 bits and adds the TTPID below it. Example: VC4No 2 with TTPID
        // 5 gives 0x20000 + 5 = 131077. A TTPID of 65536 or more would carry into the VC4 part.
        int tmp = VC4No;
        return (tmp << 16 & ~0xffff) + getTTPID();
    }

    //生成key
    @Override
    public boolean toKey(TETTPKey key) {
        // Always returns true; the key holds type, port, VC4No and TTPID.
        key.setPara(getType(), getPortNo(), VC4No, getTTPID());
        return true;
    }

    //获取通道的属性信息
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo) {
        // Superclass data is written first. Without a parent, the method logs and returns at that
        // point, so this class does not touch keys 775 and 771.
        super.getTTPInfo(ttpInfo);

        TETP pTP = this.getParentTP();
        if (null == pTP) {
            //打印日志
            TELogFactory.getNormalLogger().info("GetTTPInfo: get VC4TTPSink fail, vc4 = " + VC4No + ", vc12 = " + getTTPID());
            return;
        }

        // The casts require the parent to be a TEVC4TTPSource whose bridge is a TEVC4TTPInterface;
        // any other type throws ClassCastException.
        TEVC4TTPSource pVC4 = (TEVC4TTPSource) pTP;
        TEVC4TTPInterface pVC4If = (TEVC4TTPInterface) pVC4.getTsBridge();

        //是否被占用. 只有这个VC12值=可用VC12列表时，改VC12才可用
        TIntArrayList vecTs = pVC4If.getAvaliableTs(4097);
        // When this TTPID is missing from the available list for 4097, key 775 is set to 2,
        // replacing any superclass value; when it is present, the superclass value stays.
        if (!vecTs.contains(getTTPID())) {
            ttpInfo.put(775, 2);
        }

        // The display name stored under 771 appends the translated number in parentheses, so name
        // "A" with a translated value of 12 becomes "A(12)".
        int ttpid = getTTPID();
        ttpid = TEPortUtil.TTPSlotTrans(96, ttpid);
        String ttpName = getName();
        ttpName = ttpName + "(" + ttpid + ")";
        ttpInfo.put(771, ttpName);
    }

    @Override
    public AID getAID() {
        AID aid = super.getAID();

        // With a non-empty location, the last element becomes (TTPID-1) % 3 + 1, a value that
        // cycles 1 to 3, and TTPID is appended. TTPID 7 gives 1 then 7, and TTPID 9 gives 3 then
        // 9. An empty location is returned unchanged.
        if (aid.m_vecLocation.size() >0) {
            aid.m_vecLocation.set(aid.m_vecLocation.size() - 1, (getTTPID()-1) % 3+1);
            aid.m_vecLocation.add(getTTPID());
        }

        return aid;
    }

    //成功查询到了默认值，保存默认值
    public void setDefaultValue(TIntObjectHashMap defValue) {
        // All three keys must be present with the right types. A missing int key unboxes null and
        // throws NullPointerException, and a wrongly typed value throws ClassCastException.
        setSRJ2((String) defValue.get(208902));
        setSRV5(((int) defValue.get(208934)));
        setSRJ2ByteMode(((int) defValue.get(208931)));
    }

    //判断对象是否都是默认值
    public boolean isEqualAttr(TEVC12TTPSink o) {
        // Compares only the three attribute values, not VC4No or usageState. This object's SRJ2
        // must be non-null, while a null o.SRJ2 simply yields false.
        if ( SRV5 == o.SRV5 && SRJ2ByteMode == o.SRJ2ByteMode && SRJ2.equals(o.SRJ2)) {
            return true;
        } else {
            return false;
        }
    }


}
