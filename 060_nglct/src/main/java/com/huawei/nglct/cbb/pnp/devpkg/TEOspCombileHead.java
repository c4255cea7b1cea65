/*
 * Decodes a 16-byte header: a 4-byte magic read as text in the platform charset, a 4-byte script
 * length, and 8 reserved bytes kept raw.
 */
package com.huawei.nglct.cbb.pnp.devpkg;

import com.huawei.nglct.util.io.IOStreamConvertor;

public class TEOspCombileHead {

    private String dwMagic;
    private int dwScriptFileLen;
    private byte[] byReserved;

    /**
     * Null or empty input leaves every field unset. Inputs of 1 to 3 or 8 to 15 bytes make
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    public void readFromStream(byte[] bufVec) {
        if (null == bufVec || bufVec.length == 0) {
            return;
        }

        byte[] temp = new byte[4];
        int offset = 0;

        // dwMagic
        System.arraycopy(bufVec, offset, temp, 0, 4);
        String dwMagic = new String(temp);
        setDwMagic(dwMagic);
        offset += 4;

        // dwScriptFileLen
        setDwScriptFileLen((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;

        // byReserved
        byte[] byReserved = new byte[8];
        System.arraycopy(bufVec, offset, byReserved, 0, 8);
        setByReserved(byReserved);
        offset += 8;
    }

    public String getDwMagic() {
        return dwMagic;
    }

    public void setDwMagic(String dwMagic) {
        this.dwMagic = dwMagic;
    }

    public int getDwScriptFileLen() {
        return dwScriptFileLen;
    }

    public void setDwScriptFileLen(int dwScriptFileLen) {
        this.dwScriptFileLen = dwScriptFileLen;
    }

    public byte[] getByReserved() {
        return byReserved;
    }

    public void setByReserved(byte[] byReserved) {
        this.byReserved = byReserved;
    }
}
