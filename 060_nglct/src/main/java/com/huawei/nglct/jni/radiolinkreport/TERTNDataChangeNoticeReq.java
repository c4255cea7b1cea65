/*
 * Request wrapping a list of value elements supplied at construction.
 */
package com.huawei.nglct.jni.radiolinkreport;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.jni.TEJNIGnlReq;

import java.util.List;

/**
 * 
 * This class is a notice carrying changed data values.
 * 
 */
public class TERTNDataChangeNoticeReq implements TEJNIGnlReq {
    /**
     * The list reference is kept as passed, so later changes the caller makes to that list show in
     * this object.
     */
    private List<TEGnlValueElement> gnlValueElementObjList;

    public TERTNDataChangeNoticeReq(List<TEGnlValueElement> _gnlValueElementObjList) {
        gnlValueElementObjList = _gnlValueElementObjList;
    }
}
