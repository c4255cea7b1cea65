package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.InmEntry;

/**
 * @Description IPアドレスのチェックが行う情報を保有する
 * 
 */
public class TEIPValue implements InmEntry {
    private long ipValue = 0;

    /**
     * コンストラクタ
     * @param ipValue long
     */
    public TEIPValue(long ipValue) {
        setValue(ipValue);
    }

    /**
     * IPアドレスの文字列を返す
     * @return String
     */
    public String toString() {
        return ipToString(this.ipValue);
    }

    /**
     * long型のIPアドレスを文字列に変更する
     * @param ip long
     * @return String
     */
    public String ipToString(long ip) {
        long ip1 = ((ip >> (8 * 3)) & 0xFF);
        long ip2 = ((ip >> (8 * 2)) & 0xFF);
        long ip3 = ((ip >> (8 * 1)) & 0xFF);
        long ip4 = (ip & 0xFF);
        return "" + ip1 + "." + ip2 + "." + ip3 + "." + ip4;
    }

    /**
     * IPアドレスを設定する
     * @param value long
     */
    public final void setValue(long value) {
        ipValue = convertToIPValue(value);
    }

    /**
     * IPアドレスを作成する
     * @param value long
     * @return long
     */
    public static long convertToIPValue(long value) {
        // Only the low 32 bits are kept, so negative or oversized values are folded into the
        // 0..0xFFFFFFFF range.
        long ip1 = (value >> (8 * 3)) & 0xFF;
        long ip2 = (value >> (8 * 2)) & 0xFF;
        long ip3 = (value >> (8 * 1)) & 0xFF;
        long ip4 = value & 0xFF;

        return (ip1 << (8 * 3)) | (ip2 << (8 * 2)) | (ip3 << (8 * 1)) | ip4;
    }

    /**
     * IPアドレスの値を取得する
     * @return long
     */
    public long getValue() {
        return this.ipValue;
    }

    /**
     * 比較用メソッド
     * @param anObject Object
     * @return boolean
     */
    public boolean equals(Object anObject) {
        if(anObject instanceof TEIPValue) {
            long value = ((TEIPValue)anObject).getValue();
            return ipValue == value;
        }
        return false;
    }

    /**
     * ハッシュ・コード
     * @return int
     */
    public int hashCode() {
        // Values are at most 32 bits after masking, so the high half is always zero here.
        return (int)(this.ipValue ^ (this.ipValue >> 32));
    }

    /**
     * 比較用メソッド
     * @param other Object
     * @return int
     */
    public int compare(Object other) {
        // long型のIPをそのまま比較。
        long v = this.ipValue - ((TEIPValue)other).ipValue;
        int retValue = 0;
        if(v > 0) {
            retValue = 1;
        }
        else if(v < 0) {
            retValue = -1;
        }
        return retValue;
    }
}
