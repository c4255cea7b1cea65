/*
 * Names one object on a board for alarm handling by instance, name and type, with optional chassis
 * and board numbers, and can hold further BoardChildObj entries attached to it. It serves as both
 * the input and the list element of BoardQueryViewFactory, and as the object inside each
 * AlarmSuppObjInfo.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.domain;

import java.util.ArrayList;
import java.util.List;

public class BoardChildObj {
    private String objAlmInst;

    private String objAlmName;

    private String objAlmType;

    private Integer chassis;

    private Integer board;

    /**
     * Stays null until the first addOtherObj or setOtherObjs, so getOtherObjs returns null for an
     * object with no extra entries.
     */
    private List<BoardChildObj> otherObjs = null;

    public BoardChildObj(String objAlmInst,String objAlmName,String objAlmType)
    {
        this.objAlmInst=objAlmInst;
        this.objAlmName=objAlmName;
        this.objAlmType=objAlmType;
        // Without coordinates, chassis and board become -1, whereas the no-argument constructor
        // leaves them null. So new BoardChildObj("i", "n", "t").getBoard() is -1, but new
        // BoardChildObj().getBoard() is null.
        chassis=-1;
        board=-1;
    }
    public BoardChildObj(String objAlmInst,String objAlmName,String objAlmType,Integer chassis,Integer board)
    {
        this.objAlmInst=objAlmInst;
        this.objAlmName=objAlmName;
        this.objAlmType=objAlmType;
        this.chassis=chassis;
        this.board=board;
    }

    public void addOtherObj(BoardChildObj otherObj) {
        if (otherObjs == null) {
            otherObjs = new ArrayList<BoardChildObj>();
        }
        otherObjs.add(otherObj);
    }
    public BoardChildObj() {

    }

    public String getObjAlmInst() {
        return objAlmInst;
    }

    public String getObjAlmName() {
        return objAlmName;
    }

    public String getObjAlmType() {
        return objAlmType;
    }

    public Integer getChassis() {
        return chassis;
    }

    public Integer getBoard() {
        return board;
    }

    public List<BoardChildObj> getOtherObjs() {
        return otherObjs;
    }

    public void setObjAlmInst(String strInst) {
        objAlmInst = strInst;
    }

    public void setObjAlmName(String strName) {
        objAlmName = strName;
    }

    public void setObjAlmType(String strType) {
        objAlmType = strType;
    }

    public void setChassis(Integer iChassis) {
        this.chassis = iChassis;
    }

    public void setBoard(Integer iBoard) {
        board = iBoard;
    }

    public void setOtherObjs(List<BoardChildObj> lst) {
        otherObjs = lst;
    }

}
