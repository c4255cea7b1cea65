/*
 * Holds the settings of one trail source termination point as int and string fields. Ten attribute
 * IDs are exchanged with callers as TEOmniAttrib entries: getAttrib reads one field into a list by
 * ID, and setAttrib writes fields from a list through setAttribValue. getTTPInfo publishes three
 * fields into a map after the superclass has filled it. Defaults come from either the no-argument
 * constructor or initialize, and usageState works as a bit set that initUsedFlag and addUsedFlag
 * build up.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSource;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

public class TEPPITTPSource extends TETrailTTPSource {

    /**
     * Bit set of use flags: initUsedFlag clears it, addUsedFlag ORs flags into it, and getTTPInfo
     * reports the combined value under key 775.
     */
    private int usageState;
    private int loopBack;
    private int protection; //单向通道保护
    private int impedence;//阻抗
    private int payIndct; //映射指示
    /**
     * Kept as the exact text the attribute list carries; nothing here parses or checks its format,
     * so setAttrib stores any string as given.
     */
    private String STJ2; //特征字节2
    private int STJ2ByteMode; //特征字节模式
    private int inSigAvr; //输入信号平均值
    private int codeType; //码型
    private int payloadType;//PayLoad类型

    /**
     * frameType, retiming and every field below have getters and setters but no attribute ID in
     * getAttrib or setAttrib, and neither constructor nor initialize assigns them, so they start
     * at zero.
     */
    private int frameType; //帧结构
    private int retiming; //再定时

    private int extTestType; //外部测试类型
    private int extTestTime; //外部测试时间
    private int pathUseState;//路径使用状态
    private int SOHValueV5;
    private int SOHValueZ6;
    private int SOHValueZ7;
    private int phaseLock; //定相
    private int retimeMode; //再定时模式
    private int SXTWorkMode; //扰码解码工作模式
    private int operationUseState;//接口使用状态

    /**
     * Sets the same defaults as initialize and also calls setEnable(4), which initialize does not
     * call itself.
     */
    public TEPPITTPSource() {
        usageState = 0;
        loopBack = 0;
        protection = 1;
        impedence = 1;
        payIndct = 1;
        STJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        STJ2ByteMode = 16;
        inSigAvr = 1;
        codeType = 0;
        payloadType = 0;
        setEnable(4);
    }

    /**
     * Fills only inherited identity fields; the settings fields hold zero and STJ2 holds null
     * until initialize or the setters assign them.
     */
    public TEPPITTPSource(int neid, int slotNo, int portNo, int tpType, int ttpid) {
        this.neID = neid;
        this.slotID = slotNo;
        this.portNo = portNo;
        this.type = tpType;
        this.TTPID = ttpid;
    }

    public int getUsageState() {
        return usageState;
    }

    public void setUsageState(int usageState) {
        this.usageState = usageState;
    }

    public int getLoopBack() {
        return loopBack;
    }

    public void setLoopBack(int loopBack) {
        this.loopBack = loopBack;
    }

    public int getProtection() {
        return protection;
    }

    public void setProtection(int protection) {
        this.protection = protection;
    }

    public int getImpedence() {
        return impedence;
    }

    public void setImpedence(int impedence) {
        this.impedence = impedence;
    }

    public int getPayIndct() {
        return payIndct;
    }

    public void setPayIndct(int payIndct) {
        this.payIndct = payIndct;
    }

    public String getSTJ2() {
        return STJ2;
    }

    public void setSTJ2(String STJ2) {
        this.STJ2 = STJ2;
    }

    public int getSTJ2ByteMode() {
        return STJ2ByteMode;
    }

    public void setSTJ2ByteMode(int STJ2ByteMode) {
        this.STJ2ByteMode = STJ2ByteMode;
    }

    public int getInSigAvr() {
        return inSigAvr;
    }

    public void setInSigAvr(int inSigAvr) {
        this.inSigAvr = inSigAvr;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public int getPhaseLock() {
        return phaseLock;
    }

    public void setPhaseLock(int phaseLock) {
        this.phaseLock = phaseLock;
    }

    public int getSXTWorkMode() {
        return SXTWorkMode;
    }

    public void setSXTWorkMode(int sXTWorkMode) {
        SXTWorkMode = sXTWorkMode;
    }

    public int getRetimeMode() {
        return retimeMode;
    }

    public void setRetimeMode(int retimeMode) {
        this.retimeMode = retimeMode;
    }

    public int getPathUseState() {
        return pathUseState;
    }

    public void setPathUseState(int pathUseState) {
        this.pathUseState = pathUseState;
    }

    public int getSOHValueV5() {
        return SOHValueV5;
    }

    public void setSOHValueV5(int sOHValueV5) {
        SOHValueV5 = sOHValueV5;
    }

    public int getSOHValueZ6() {
        return SOHValueZ6;
    }

    public void setSOHValueZ6(int sOHValueZ6) {
        SOHValueZ6 = sOHValueZ6;
    }

    public int getSOHValueZ7() {
        return SOHValueZ7;
    }

    public void setSOHValueZ7(int sOHValueZ7) {
        SOHValueZ7 = sOHValueZ7;
    }

    public int getExtTestType() {
        return extTestType;
    }

    public void setExtTestType(int extTestType) {
        this.extTestType = extTestType;
    }

    public int getExtTestTime() {
        return extTestTime;
    }

    public void setExtTestTime(int extTestTime) {
        this.extTestTime = extTestTime;
    }

    public int getOperationUseState() {
        return operationUseState;
    }

    public void setOperationUseState(int operationUseState) {
        this.operationUseState = operationUseState;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public int getRetiming() {
        return retiming;
    }

    public void setRetiming(int retiming) {
        this.retiming = retiming;
    }


    /**
     * Appends at most one entry: a fresh TEOmniAttrib carrying the requested ID and the matching
     * field as decimal text, with STJ2 and the name passed unchanged. An unknown ID adds nothing
     * and the result is 0 in every case, so a caller can detect a miss only because the list did
     * not grow. Example: with loopBack 0, ID 208897 appends {208897, "0"}.
     */
    public int getAttrib(int attribID, List<TEOmniAttrib> value) {
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        switch (attribID) {
            case 208897:
                attrTmp.setValue(String.valueOf(getLoopBack()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208898:
                attrTmp.setValue(String.valueOf(getProtection()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208899:
                attrTmp.setValue(String.valueOf(getImpedence()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208900:
                attrTmp.setValue(String.valueOf(getPayIndct()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208901:
                attrTmp.setValue(getSTJ2());
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            // This ID carries the inherited name rather than a field of this class.
            case 208922:
                attrTmp.setValue(getName());
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208930:
                attrTmp.setValue(String.valueOf(getSTJ2ByteMode()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208945:
                attrTmp.setValue(String.valueOf(getInSigAvr()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208906:
                attrTmp.setValue(String.valueOf(getCodeType()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
            case 208905:
                attrTmp.setValue(String.valueOf(getPayloadType()));
                attrTmp.setAttribId(attribID);
                value.add(attrTmp);
                break;
        }
        return 0;

    }

    /**
     * Applies known IDs in list order, so when an ID repeats, the last entry wins. Unknown IDs are
     * skipped because bRemove is false, so the null second list is never touched. Non-integer text
     * for a numeric field makes Integer.valueOf throw NumberFormatException, and the entries
     * before it stay applied.
     */
    public void setAttrib(List<TEOmniAttrib> value) {
        setAttribValue(value, null, false);
    }

    /**
     * Walks value and stores each recognized ID through its setter, parsing numeric fields from
     * text; value itself is only read. omniList is touched only for an unknown ID when bRemove is
     * true, and in that case it must be non-null.
     */
    private void setAttribValue(List<TEOmniAttrib> value, List<TEOmniAttrib> omniList, boolean bRemove) {
        TEOmniAttrib attrTmp = null;
        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId()) {
                case 208897:
                    setLoopBack(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208898:
                    setProtection(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208899:
                    setImpedence(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208900:
                    setPayIndct(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208901:
                    setSTJ2(attrTmp.getValue());
                    break;
                case 208922:
                    setName(attrTmp.getValue());
                    break;
                case 208930:
                    setSTJ2ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208945:
                    setInSigAvr(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208906:
                    setCodeType(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 208905:
                    setPayloadType(Integer.valueOf(attrTmp.getValue()));
                    break;
                // For an unknown ID with bRemove set, removes omniList entries from index size-2
                // down to 0, which keeps only its last element. On an empty or one-element list
                // the loop starts below 0 and removes nothing.
                default:
                    if (bRemove) {
                        for (int j = omniList.size() - 2; j >= 0; j--) {
                            omniList.remove(j);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Runs setAttribValue with a new empty scratch list, so recognized IDs are applied just as
     * setAttrib applies them. The returned count is the size of value, which setAttribValue does
     * not change.
     */
    public int delAttribListForDefaultValue(List<TEOmniAttrib> value) {
        List<TEOmniAttrib> omniList = new ArrayList<TEOmniAttrib>();
        setAttribValue(value, omniList, true);

        return value.size();
    }

    /**
     * Calls the superclass first, then resets usageState and the nine field-backed attributes; the
     * other settings fields keep their current values, and setEnable is not called here.
     */
    @Override
    public void initialize(int fbType, int ttpid) {
        super.initialize(fbType, ttpid);

        usageState = 0;
        loopBack = 0;
        protection = 1; //单向通道保护
        impedence = 1;
        payIndct = 1; //映射指示
        STJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        STJ2ByteMode = 16;
        inSigAvr = 1;
        codeType =0;
        payloadType = 0; //PayLoad类型
    }

    /**
     * Clears all use flags; addUsedFlag then builds usageState back up.
     */
    public void initUsedFlag() {
        usageState = 0;
    }

    /**
     * ORs flag into usageState, so flags accumulate and repeating one changes nothing: usageState
     * 1 with flag 4 gives 5, and adding 4 again still gives 5.
     */
    public void addUsedFlag(int flag) {
        usageState |= flag;
    }

    //获取通道的属性信息
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo) {
        // Runs first, so the three puts below replace any value the superclass stored under keys
        // 773, 775 or 774.
        super.getTTPInfo(ttpInfo);
        ttpInfo.put(773, loopBack);
        ttpInfo.put(775, usageState);
        ttpInfo.put(774, payIndct);
    }
}
