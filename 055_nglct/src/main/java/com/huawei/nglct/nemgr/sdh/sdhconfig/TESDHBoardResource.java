/*
 * Holds the description of one SDH board in a slot: its slot, type, name and SDH level, plus port
 * and VC-4 details. Port details can come as a port list, a port count or a port string. VC-4
 * details can come as a count or a string. Each constructor fills one of these combinations, and
 * every field it skips keeps its initializer default. The setters can change most fields later.
 * compareTo orders boards by slot ID, so a sorted collection of boards runs in slot order.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

public class TESDHBoardResource implements Comparable
{

    private int slotID = -1;

    private int boardType = -1;

    private String boardName = "";

    /**
     * Starts as an empty list, but the four-argument constructor sets it to null. The six-argument
     * constructor and setPorts store the caller's list reference, so later changes to that list
     * show through getPorts.
     */
    private ArrayList ports = new ArrayList();

    private int sdhLevel = -1;

    /**
     * Defaults to 1. The constructor taking a VC-4 string leaves it at 1 and fills vc4String
     * instead.
     */
    private int vc4num = 1;

    /**
     * Stays 0 unless the portNumber constructor or setPortNumber sets it.
     */
    private int portNumber = 0;

    /**
     * Defaults to 1 for the constructors that take no path count.
     */
    private int pathNumber = 1;

    private String portString = "";

    private String vc4String = "";

    private boolean isBranchBoard = false;

    public TESDHBoardResource(int slotID, int boardType, String boardName, ArrayList ports, int sdhLevel,
            int vc4Number)
    {
        super();
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sdhLevel = sdhLevel;
        this.vc4num = vc4Number;
    }

    /**
     * Leaves ports null rather than empty, so callers of getPorts on such a board must handle
     * null; portNumber stays 0 and portString stays empty.
     */
    public TESDHBoardResource(int slotID, int boardType, String boardName, int sdhLevel)
    {
        super();
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = null;
        this.sdhLevel = sdhLevel;
        this.vc4num = 1;
    }

    /**
     * ports keeps its empty-list default here, and portString stays empty.
     */
    public TESDHBoardResource(int slotID, int boardType, int portNumber, int vc4Number, int pathnumber,
            String boardName, int sdhLevel)
    {
        super();
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.portNumber = portNumber;
        this.pathNumber = pathnumber;
        this.sdhLevel = sdhLevel;
        this.vc4num = vc4Number;
    }
    
    public TESDHBoardResource(int slotID, int boardType, String portString, int vc4Number, int pathnumber,
            String boardName, int sdhLevel)
    {
        super();
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.portString = portString;
        this.pathNumber = pathnumber;
        this.sdhLevel = sdhLevel;
        this.vc4num = vc4Number;
    }
    
    /**
     * vc4num keeps its default of 1 because this form carries the VC-4 value as text.
     */
    public TESDHBoardResource(int slotID, int boardType, String portString, String vc4String, int pathnumber,
            String boardName, int sdhLevel)
    {
        super();
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.portString = portString;
        this.pathNumber = pathnumber;
        this.sdhLevel = sdhLevel;
        this.vc4String = vc4String;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }

    public void setBoardName(String name)
    {
        this.boardName = name;
    }

    public void setPorts(ArrayList ports)
    {
        this.ports = ports;
    }

    public void setVC4num(int vc4num)
    {
        this.vc4num = vc4num;
    }

    public int getVC4num()
    {
        return vc4num;
    }
    
    public void setVC4String(String vc4String)
    {
        this.vc4String = vc4String;
    }
    
    public String getVC4String()
    {
        return vc4String;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public int getBoardType()
    {
        return boardType;
    }

    public String getBoardName()
    {
        return boardName;
    }

    public ArrayList getPorts()
    {
        return ports;
    }

    public int getSDHLevel()
    {
        return this.sdhLevel;
    }

    public int getPortNumber()
    {
        return portNumber;
    }

    public void setPortNumber(int portnumber)
    {
        this.portNumber = portnumber;
    }

    public int getPathNumber()
    {
        return pathNumber;
    }

    public void setPathNumber(int pathnumber)
    {
        this.pathNumber = pathnumber;
    }

    public String getPortString()
    {
        return portString;
    }
    
    public void setPortString(String portString)
    {
        this.portString = portString;
    }

    public boolean isBranchBoard()
    {
        return isBranchBoard;
    }

    public void setBranchBoard(boolean isBranchBoard)
    {
        this.isBranchBoard = isBranchBoard;
    }

    /**
     * Returns the difference of slot IDs, so slot 3 against slot 7 gives -4 and sorts first; any
     * object that is not a board makes this return -1.
     */
    public int compareTo(Object o)
    {
        if (!(o instanceof TESDHBoardResource))
        {
            return -1;
        }
        TESDHBoardResource other = (TESDHBoardResource) o;
        return this.slotID - other.slotID;
    }
}
