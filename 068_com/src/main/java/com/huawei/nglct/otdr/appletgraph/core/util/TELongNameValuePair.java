package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable.InmEntry;

import java.text.Collator;
import java.util.Locale;

/**
 * @Description long値と名前の組
 * 
 * 　　　１、プロパティーをpublicとする
 * 　　　２、compareTo（）メソッドを実装
 * 　　　　　名前または数値でのソート
 *
 */
public class TELongNameValuePair implements Cloneable
, Comparable, InmEntry  {
    /**
     * 名前でソート
     */
    public static final int NAME_SORT = 0;
    /**
     * 値でソート
     */
    public static final int VALUE_SORT = 1;
    /**
     * 値
     */
    public long value = -1;
    /**
     * 名前
     */
    public String name = null;
    /**
     * ソート形式 0：名前、１：数値
     */
    public int sortMode = NAME_SORT;
    /**
     * デフォルトコンストラクタ
     */
    public TELongNameValuePair() {}
    /**
     * value値、name名前
     * @param value List値
     * @param name List名
     */
    public TELongNameValuePair(long value, String name) {
        // Pairs sort by name unless a mode is given.
        this(value, name, NAME_SORT);
    }
    /**
     *
     * @param value 値
     * @param name 名前
     * @param m_sortMode ソート形式
     */
    public TELongNameValuePair(long value, String name, int m_sortMode) {
        this.value = value;
        this.name = name;
        this.sortMode = m_sortMode;
    }
    /**
     * InmEntry用比較メソッド
     * @param obj
     * @return int
     */
    public int compare(Object obj) {
        return compareTo(obj);
    }
    /**
     * 比較
     * @see java.lang.Comparable
     * @param obj 比較対象
     * @return 0：一致、正：自分が大きい、負：自分が小さい
     */
    public int compareTo(Object obj) {
        TELongNameValuePair objData = null;

        if(obj == null) {
            // Null and foreign types sort before this object; this ordering is not symmetric.
            return 1;
        }

        try {
            objData = (TELongNameValuePair)obj;
        }
        catch(Exception ex) {
            return 1;
        }

        if(sortMode == NAME_SORT) {
            if(null != this.name && null != objData.name) {
                Collator collator = Collator.getInstance(Locale.getDefault());
                // Names are compared with the default-locale Collator, so order depends on the
                // running locale.
                return collator.compare(this.toString(), obj.toString());
            }
            else {
                // If either name is null the result is 1 regardless of order, so sorting with
                // missing names is not stable.
                return 1;
            }
        }
        else {
            // The difference can overflow for values far apart, e.g. Long.MAX_VALUE minus -1,
            // giving the wrong sign.
            long result = value - objData.value;
            if(result > 0) {
                return 1;
            }
            else if(result < 0) {
                return -1;
            }
        }

        return 0; /*一致*/
    }
    /**
     * 名を抽出する
     * @return 名前
     */
    public String toString() {
        return name;
    }
    /**
     * 値を取得する
     * @return long 値
     */
    public long getValue() {
        return this.value;
    }
    /**
     * 名前を取得する
     * @return String 名前
     */
    public String getName() {
        return this.name;
    }
    /**
     * 比較
     * @param obj 比較対象オブジェクト
     * @return true/false=等値,等値以外
     */
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof TELongNameValuePair) {
            TELongNameValuePair o = (TELongNameValuePair)obj;
            // Equality uses only value, while name sort may order equal pairs differently, so
            // compareTo and equals disagree under NAME_SORT.
            return this.value == o.value;
        }
        return false;
    }
    /**
     * ハッシュ・コードを取得する
     * @return int
     */
    public int hashCode() {
        return (int)(this.value ^ (this.value >> 32));
    }
    /**
     * オブジェクトのコピーを作成する
     * @return Object コピーされたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone already copies these fields; the assignments repeat that shallow copy.
        TELongNameValuePair other = (TELongNameValuePair)super.clone();
        other.value = this.value;
        other.name = this.name;
        other.sortMode = this.sortMode;
        return other;
    }
}
