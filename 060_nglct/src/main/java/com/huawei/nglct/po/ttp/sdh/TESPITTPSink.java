/*
 * Keeps a J0 string and its byte mode for a trail sink and exchanges them as TEOmniAttrib entries
 * under IDs 139265 and 139275. initialize sets their defaults after the superclass runs. getAttrib
 * reads one value by ID and setAttrib writes values from a list. delAttribListForDefaultValue
 * writes values the same way and then shrinks the caller's list to the entries it did not handle.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSink;

import java.util.ArrayList;
import java.util.List;

public class TESPITTPSink extends TETrailTTPSink {
    /**
     * Null and zero until initialize runs, because no constructor here sets them.
     */
    private String SRJ0;
    private int SRJ0ByteMode;

    public String getSRJ0() {
        return SRJ0;
    }

    public void setSRJ0(String sRJ0) {
        SRJ0 = sRJ0;
    }

    public int getSRJ0ByteMode() {
        return SRJ0ByteMode;
    }

    public void setSRJ0ByteMode(int sRJ0ByteMode) {
        SRJ0ByteMode = sRJ0ByteMode;
    }


    @Override
    public void initialize(int fbType, int ttpid) {
        super.initialize(fbType, ttpid);

        SRJ0 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        SRJ0ByteMode = 16;
    }

    /**
     * The ID is set before the switch, but an entry is appended only for the two known IDs; the
     * method returns 0 in either case.
     */
    public int getAttrib(int attribID, List<TEOmniAttrib> value) {
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        attrTmp.setAttribId(attribID);
        switch (attribID) 
		{
            case 139265: // SDH接入点J0字节
                attrTmp.setValue(getSRJ0());
                value.add(attrTmp);
                break;
            case 139275: //SDH接入点J0字节模式
                attrTmp.setValue(String.valueOf(getSRJ0ByteMode()));
                value.add(attrTmp);
                break;
        }
        return 0;
    }

    /**
     * A later entry with the same ID overwrites an earlier one, and other IDs are ignored.
     * Non-integer mode text makes Integer.valueOf throw NumberFormatException.
     */
    public void setAttrib(List<TEOmniAttrib> value) {
        TEOmniAttrib attrTmp = null;
        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId()) {
                case 139265: // SDH接入点J0字节
                    setSRJ0(attrTmp.getValue());
                    break;
                case 139275: // SDH接入点J0字节模式
                    setSRJ0ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
            }
        }
    }

    /**
     * Applies known IDs like setAttrib. IDs 139270 and 139276 are accepted and ignored. Other
     * entries are kept, and the input list is reduced to them.
     */
    public int delAttribListForDefaultValue(List<TEOmniAttrib> value) {
        List<TEOmniAttrib> omniList = new ArrayList<TEOmniAttrib>();
        TEOmniAttrib attrTmp = null;

        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId()) {
                case 139265: // SDH接入点J0字节
                    setSRJ0(attrTmp.getValue());
                    break;
                case 139275: // SDH接入点J0字节模式
                    setSRJ0ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 139270:
                case 139276:
                    break;
                default:
                    omniList.add(attrTmp);

            }
        }

        // Clears before refilling, so the caller's list ends up holding only the unhandled entries
        // in their original order. The returned count is their number: entries with IDs 139265,
        // 139270 and 1 leave one.
        value.clear();
        value.addAll(omniList);
        return value.size();
    }
}
