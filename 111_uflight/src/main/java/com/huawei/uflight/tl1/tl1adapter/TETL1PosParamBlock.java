/*
 * Holds a positional TL1 parameter block as an ordered list of strings. It is filled either by
 * parsing comma-separated text in setStrParam or by position after the sized constructor has
 * pre-filled empty slots. toString writes the values back as one comma-joined string and keeps
 * empty values as empty slots. Name-based access and deleteParam are not supported and throw
 * UnsupportedOperationException.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

public class TETL1PosParamBlock extends TETL1ParamBlock {
    private List<String> vctParam;
    private static final String NULLSTRING = "" ;

    public TETL1PosParamBlock() {
        vctParam = new ArrayList<String>();
    }

    public TETL1PosParamBlock(int num) {
        // Pre-fills num empty strings so setStrValue and setNull by position have slots to write
        // into; after the no-argument constructor those calls fail until values are added.
        vctParam = new ArrayList<String>(num);

        for (int i = 0; i < num; i++) {
            vctParam.add(NULLSTRING);
        }
    }

    /*以逗号拼接所有参数，如 a,b,c,ddd*/
    @Override
    public String toString() {
        if (vctParam.isEmpty()) {
            return "" ;
        }

        StringBuffer buf = new StringBuffer();

        for (String paramValue : vctParam) {
            buf.append(",");
            buf.append(paramValue);
        }

        String strout = buf.toString();
        // Each value is preceded by a comma and the first comma is then cut off; for example
        // ["a","","c"] gives "a,,c".
        strout = strout.substring(1, strout.length());

        return strout;
    }

    @Override
    public boolean setStrValue(String name, String value) {
        throw new UnsupportedOperationException("does support setstrvalue in tetelposparamimpl");
    }

    @Override
    public boolean setStrValue(int position, String value) {
        // The position must be below count(); a larger one logs and returns false without changing
        // the list.
        if (position >= vctParam.size()) {
            LoggerFactory.getLogger(getClass()).error("Invalid index for position parameter when setStrValue,index=" + position);
            return false;
        }

        vctParam.set(position, value);
        return true;
    }

    @Override
    public String getStrValue(String name, String defaultValue) {
        throw new UnsupportedOperationException("does support getStrValue in tetelposparamimpl");
    }

    @Override
    public String getStrValue(String name) {
        throw new UnsupportedOperationException("does support getStrValue in tetelposparamimpl");
    }

    @Override
    public String getStrValue(int position, String defaultValue) {
        if (position >= vctParam.size()) {
            LoggerFactory.getLogger(getClass()).error("Invalid index for position parameter when getStrValue,index=" + position);
            return defaultValue;
        }

        return getStrValue(position);
    }

    @Override
    public String getStrValue(int position) {
        return vctParam.get(position);
    }

    @Override
    public int count() {
        return vctParam.size();
    }

    @Override
    public boolean setStrParam(String str) {
        // Empty text is accepted without adding anything; otherwise the tokens are appended after
        // any values already present and do not replace them.
        if (NULLSTRING .equals(str)) {
            return true;
        }

        List<String> tmpList = new ArrayList<String>();

        if (!TETL1Util.token(str, ",", tmpList)) {
            LoggerFactory.getLogger(getClass()).error("Exception raised when TETL1PosParamBlock::setStrParam!");
            return false;
        }

        // An empty token list counts as a failure.
        if (tmpList.isEmpty()) {
            return false;
        }

        vctParam.addAll(tmpList);
        return true;
    }

    @Override
    public boolean deleteParam(String name) {
        throw new UnsupportedOperationException("You should not use deleteParam in TETL1PosParamBlock"
                                                + System.lineSeparator());
    }

    @Override
    public boolean setNull(int position) {
        if (position >= vctParam.size()) {
            LoggerFactory.getLogger(getClass()).error("Invalid index for position parameter when setNull,index=" + position);
            return false;
        }

        // Null is stored as the empty string, which toString renders as an empty slot between
        // commas.
        vctParam.set(position, NULLSTRING);
        return true;
    }

    @Override
    public void clear() {
        vctParam.clear();
    }

    // 1 表示定位参数块
    @Override
    public int type() {
        return 1;
    }

    public void add(String value) {
        vctParam.add(value);
    }

    public List<String> getAllParams() {
        // Returns the internal list itself, so changes made by the caller change this block.
        return vctParam;
    }
}
