/*
 * Holds the bit error thresholds for one port/path pair. Identity comes only from portID and
 * pathID: equals, hashCode, compareTo and makeBitErrorKey ignore both the threshold list and
 * supportInverse. toRowParams flattens the object into RowParams as portID, pathID, a "monObject"
 * label, and then one Param per TEBitErrorTh in the list. clone copies the list elements too, so
 * the copy can be edited without touching the original.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;

/*
 * 端口误码门限值对象
 */
public class TEPortBitErrorTh implements Comparable, Cloneable {

    /**
     * 对象端口ID
     */
    private int portID;

    /**
     * 通道ID
     */
    private int pathID;

    /**
     * 端口误码门限值列表
     */
    private ArrayList bitErrorThList;

    /**
     * 是否支持反转功能
     */
    boolean supportInverse = false;

    /**
     * This constructor and the (portID, pathID) one both start with an empty threshold list.
     */
    public TEPortBitErrorTh() {
        // Defaults both IDs to 1 rather than 0.
        this.portID = 1;
        this.pathID = 1;
        bitErrorThList = new ArrayList();
    }

    public TEPortBitErrorTh(int portID, int pathID) {
        this.portID = portID;
        this.pathID = pathID;
        bitErrorThList = new ArrayList();
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this object.
     */
    public TEPortBitErrorTh(int portID, int pathID, ArrayList bitErrorThList) {
        this.portID = portID;
        this.pathID = pathID;
        this.bitErrorThList = bitErrorThList;
    }

    public String toString() {
        // The IDs are joined with no separator, so port 1/path 12 and port 11/path 2 both print
        // "112". makeBitErrorKey inserts a "-" between them.
        return "" + portID + pathID;
    }

    /**
     * Combines pathID and then portID, which keeps it consistent with equals. For example, port 2
     * and path 3 give (17*37+3)*37+2 = 23386.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + pathID;
        result = 37 * result + portID;

        return result;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TEPortBitErrorTh)) {
            return false;
        } else {
            TEPortBitErrorTh portBitErrorTh = (TEPortBitErrorTh) obj;
            if ((portBitErrorTh.portID == this.portID)
                    && (portBitErrorTh.pathID == this.pathID)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean getSupportInverse() {
        return supportInverse;
    }

    public void setSuportInverse(boolean flag) {
        supportInverse = flag;
    }

    public ArrayList getBitErrorThList() {
        return bitErrorThList;
    }

    public void setBitErrorThList(ArrayList bitErrorThList) {
        this.bitErrorThList = bitErrorThList;
    }

    public int getPathID() {
        return pathID;
    }

    public void setPathID(int pathID) {
        this.pathID = pathID;
    }

    public int getPortID() {
        return portID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    /**
     * A non-TEPortBitErrorTh argument is logged and yields 1, and so does null, since casting null
     * succeeds. Otherwise the order is by portID, then by pathID, using the difference; for
     * example, port 3 against port 5 returns -2.
     */
    public int compareTo(Object o) {
        TEPortBitErrorTh portBitErrorTh = null;

        try {
            portBitErrorTh = (TEPortBitErrorTh) o;
        } catch (ClassCastException cce) {
            TELogFactory.getNormalLogger().error("TEPortBitErrorTh.compareTo() fail!", cce);
            return 1;
        }

        if (null == portBitErrorTh) {
            return 1;
        }

        if (this.portID != portBitErrorTh.portID) {
            return this.portID - portBitErrorTh.portID;
        }

        if (this.pathID != portBitErrorTh.pathID) {
            return this.pathID - portBitErrorTh.pathID;
        }

        return 0;
    }

    /**
     * bitErrorThList must be non-null and hold only TEBitErrorTh elements, or the loop below
     * throws.
     */
    public RowParams toRowParams(boolean isBreanchBoard) {
        RowParams row = new RowParams();

        Param param = new Param();
        StringBuffer monObject = new StringBuffer();

        param.setName("portID");
        param.setValue(String.valueOf(portID));
        row.addParam(param);

        param = new Param();
        param.setName("pathID");
        param.setValue(String.valueOf(pathID));
        row.addParam(param);
        
        param = new Param();
        param.setName("monObject");
        // For branch boards the label reads path-port, otherwise port-path. For example, port 4
        // and path 2 give "2-4" and "4-2" respectively.
        if (isBreanchBoard)
        {   
            monObject.append(this.pathID).append("-").append(this.portID);
        }
        else
        {
            monObject.append(this.portID).append("-").append(this.pathID);
        }
        
        param.setValue(monObject.toString());
        row.addParam(param);

        // Threshold params follow the three identity params in list order.
        int size = bitErrorThList.size();
        for (int i = 0; i < size; i++) {
            TEBitErrorTh bitError = (TEBitErrorTh) bitErrorThList.get(i);
            row.addParam(bitError.toParam());
        }
        return row;
    }

    /**
     * 方法:makeBitErrorKey() 用于唯一标识一个端口误码对象的Key, 为了得到portID-pathID的格式，多拼接了个-
     *
     */
    public String makeBitErrorKey() {
        StringBuffer key = new StringBuffer();
        key.append(this.portID).append("-").append(this.pathID);
        return key.toString();
    }

    /**
     * Returns null only if the CloneNotSupportedException branch is reached; the failure is logged
     * there.
     */
    public Object clone() {
        TEPortBitErrorTh temp = null;
        try {
            temp = (TEPortBitErrorTh) super.clone();
            if (this.bitErrorThList != null) {
                temp.bitErrorThList = (ArrayList) this.bitErrorThList.clone();
                // ArrayList.clone copies the references to the original elements, so the list is
                // cleared and refilled with per-element clones to avoid sharing TEBitErrorTh
                // objects.
                temp.bitErrorThList.clear();
                for (Object i : this.bitErrorThList) {
                    temp.bitErrorThList.add(((TEBitErrorTh) i).clone());
                }
            }
        } catch (CloneNotSupportedException e) {
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return temp;
    }
}
