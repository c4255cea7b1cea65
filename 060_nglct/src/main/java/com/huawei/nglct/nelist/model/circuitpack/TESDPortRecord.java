/*
 * Describes one port kind on a board: its type, speed, addible type, port numbers and
 * function-block properties, along with naming and visibility fields used by the public
 * constructor. The package-private constructors store the given lists by reference.
 * setFunBlockPropertyList(List) turns TEStaticFBCount counts into TEFunBlockProperty entries,
 * which getSupportFBPropertyList then reduces to a list of function-block types. isOpticalPortType
 * and isElectricPortType test only the low byte of addibleType.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import com.huawei.nglct.nelist.model.TEFunBlockID;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TEStaticFBCount;

import java.util.ArrayList;
import java.util.List;

public class TESDPortRecord {
    private  ArrayList  portNoList         = null;

    public int portType                    = -1;
    private int           portSpeed        = -1;
    /**
     * Only the low 8 bits are checked: 0 means electric, 1 means optical, and any other low byte
     * counts as neither.
     */
    private int          addibleType       = 0;
    private ArrayList portLevelList        = new ArrayList();
    private ArrayList                   funBlockPropertyList       = null;
    /**
     * Defaults to 255 and is changed only by the eight-argument constructor.
     */
    public int          outPortType       = 255;
    public int		   domainType = 255;
    public String   portTypeName = "";
    public String   moClassName = "";
    public ArrayList          levelList = new ArrayList();
    public boolean bVisible = true;
    public boolean bNameUpdable = false;

    /**
     * The lists are kept as given, not copied, so later changes by the caller show up here.
     */
    TESDPortRecord(int iAddibleType, int iPortType, int iPortSpeed, ArrayList thePortNoList, ArrayList
            theFunblockList) {
        this.portType               = iPortType;
        this.portSpeed           = iPortSpeed;
        this.addibleType         = iAddibleType;
        this.portNoList         = thePortNoList;
        this.funBlockPropertyList       = theFunblockList;
    }

    TESDPortRecord(int iAddibleType, int iPortType, int iPortSpeed, ArrayList thePortNoList) {
        this.portType               = iPortType;
        this.portSpeed           = iPortSpeed;
        this.addibleType         = iAddibleType;
        this.portNoList         = thePortNoList;
        this.funBlockPropertyList = null;
    }

    TESDPortRecord(int iAddibleType, int iPortType, int iPortSpeed) {
        this.addibleType = iAddibleType;
        this.portType    = iPortType;
        this.portSpeed   = iPortSpeed;
    }

    /**
     * addibleType is not set here and stays 0, so records built this way report
     * isElectricPortType() true.
     */
    TESDPortRecord(int iPortType, int iPortSpeed, ArrayList thePortNoList, ArrayList
            theFunblockList) {
        this.portType               = iPortType;
        this.portSpeed           = iPortSpeed;
        this.portNoList         = thePortNoList;
        this.funBlockPropertyList       = theFunblockList;
    }

    TESDPortRecord(int iPortType, int iPortSpeed, ArrayList thePortNoList) {
        this(iPortType, iPortSpeed, thePortNoList, null);
    }


    ArrayList getPortNoList() {
        return portNoList;
    }

    ArrayList
    getFunBlockPropertyList() {
        return funBlockPropertyList;
    }

    List
    getSupportFBPropertyList() {
        TEFunBlockProperty   fb   = null;
        int size = funBlockPropertyList.size();
        List  list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            fb = (TEFunBlockProperty) funBlockPropertyList.get(i);
            list.add(new Integer(fb.getFuctionBlockType()));
        }

        return list;
    }

    public int getPortType() {
        return portType;
    }

    public int getPortSpeed() {
        return portSpeed;
    }

    public int  getAddibleType() {
        return addibleType;
    }

    boolean isOpticalPortType() {
        // For example, addibleType 0x101 has a low byte of 1 and so counts as optical.
        if ((addibleType & 0xFF) == 1)
            return true;
        else
            return false;
    }

    boolean isElectricPortType() {
        if ((addibleType & 0xFF) == 0)
            return true;
        else
            return false;
    }


    void
    setFunBlockPropertyList(List funblockList) {
        if (funblockList == null) {
            return;
        }

        int size = funblockList.size();

        // An existing list is cleared and refilled in place, so any other holder of that list
        // object sees the new contents.
        if (this.funBlockPropertyList != null) {
            this.funBlockPropertyList.clear();
            this.funBlockPropertyList.ensureCapacity(size);
        } else {
            this.funBlockPropertyList = new ArrayList(size);
        }

        TEStaticFBCount   fbcount = null;

        for (int i = 0; i < funblockList.size(); i++) {
            fbcount = (TEStaticFBCount) funblockList.get(i);
            ArrayList   fbList = new ArrayList(fbcount.getFunBlockTypeCount());
            TEFunBlockID   tmpfunID = null;

            for (int j = 0; j < fbcount.getFunBlockTypeCount(); j++) {
                tmpfunID = new TEFunBlockID(j + 1, 0);
                fbList.add((Object) tmpfunID);
            }

            TEFunBlockProperty FunBlock = new TEFunBlockProperty(fbcount.getFuctionBlockType(),
                    fbList);
            this.funBlockPropertyList.add(FunBlock);
        }
    }

    void    setFunBlockPropertyList()
    {
    }

    public ArrayList    containFBList = new ArrayList();

    public TESDPortRecord() {
    }
    /**
     * Fills the display and naming fields; portSpeed and addibleType keep their defaults of -1 and
     * 0.
     */
    public TESDPortRecord(int portType, int outerType, int domainType, String portTypeName, String moClassName,
                          ArrayList levelList, boolean bVisible, boolean bNameUpdable)
    {
        this.portType = portType;
        this.outPortType = outerType;
        this.domainType = domainType;
        this.portTypeName = portTypeName;
        this.moClassName = moClassName;
        this.bVisible = bVisible;
        this.bNameUpdable = bNameUpdable;
        this.levelList = levelList;
    }

    /**
     * Adds to the current list instead of replacing it, so two calls build up their entries; a
     * null argument throws.
     */
    public void setPortLevelList(ArrayList portLevelList) {
        this.portLevelList.addAll(portLevelList);
    }
    public ArrayList getPortLevelList() {
        return portLevelList;
    }

}
