/*
 * Request carrying a list of TEGnlValueElement entries on top of TEJNIGnlReq. The constructor
 * stores the given list reference as is, and the list stays null when the no-argument constructor
 * is used.
 */
package com.huawei.nglct.jni.struct;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.List;

public class TERTNDataChangeNoticeReq extends TEJNIGnlReq {

    private List<TEGnlValueElement> gnlValueElementObjList;
    public TERTNDataChangeNoticeReq(List<TEGnlValueElement> _gnlValueElementObjList){
        this.gnlValueElementObjList = _gnlValueElementObjList;
    }
    public List<TEGnlValueElement> getGnlValueElementObjList() {
        return gnlValueElementObjList;
    }

    public void setGnlValueElementObjList(List<TEGnlValueElement> gnlValueElementObjList) {
        this.gnlValueElementObjList = gnlValueElementObjList;
    }
    public TERTNDataChangeNoticeReq() {
    }

}
