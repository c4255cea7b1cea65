/*
 * Models a port identified by NE, slot and port number, keeping NE and slot inside a TEPTNBoard
 * instead of reading them from the superclass. Equality, hashing and ordering all use that board
 * plus the port number, so two ports with the same board and number are equal whatever their board
 * type, port type or speed. A display strategy flag, which starts as slot-board-port, can be
 * switched by the show methods and read back.
 */
package com.huawei.nglct.nemgr.necommon.infconfig;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TEPTNPort extends TEGeneralPort
{
    /**
     * Holds the NE and slot IDs that getNeID and getSlotID return, so those two values always come
     * from this board.
     */
    private TEPTNBoard board = null;
    private static final int SHOW_NE_SLOT_BOARD_PORT = 0;
    private static final int SHOW_SLOT_BOARD_PORT = 1;
    private static final int SHOW_PORT = 2;
    /**
     * Starts as SHOW_SLOT_BOARD_PORT and changes only through the three show methods or
     * setShowStrategy.
     */
    private int showStrategy = SHOW_SLOT_BOARD_PORT;
    private String portName = null;
    private static Logger InmLogging = TELogFactory.getNormalLogger();
    
    /**
     * Default constructor
     */
    public TEPTNPort()
    {
        // Uses -1 for the NE, slot and port IDs, so the port starts with a board built from (-1,
        // -1).
        this(-1, -1, -1);
    }
    
    /**
     * constructor
     * @param port
     */
    public TEPTNPort(TEPTNPort port)
    {
        // Copies only the three IDs, so boardType, portType, portSpeed and the show strategy of
        // the source port are not carried over.
        this(port.neID, port.getSlotID(), port.portID);
    }
    
    /**
     * constructor
     * 
     * @param neID
     * @param slotID
     * @param portID
     */
    public TEPTNPort(int neID, int slotID, int portID)
    {
        super(neID, slotID, portID);
        // Builds the board from the same NE and slot IDs passed to super, so getSlotID returns the
        // slot given here.
        setBoard(new TEPTNBoard(neID, slotID));
    }
    
    public TEPTNPort(int neID, int slotID, int portID, BigInteger portType)
    {
    	this(neID, slotID, portID);
    	// intValue keeps only the low 32 bits of a larger BigInteger, and a null portType throws
    	// NullPointerException here.
    	this.portType = portType.intValue();
    }

    /**
     * constructor
     * 
     * @param neID
     * @param slotID
     * @param boardType
     * @param portID
     */
    public TEPTNPort(int neID, int slotID, int boardType, int portID)
    {
        this(neID, slotID, portID);
        this.boardType = boardType;
    }
    
    /**
     * constructor
     * 
     * @param neID
     * @param slotID
     * @param boardType
     * @param portID
     * @param portType
     * @param portSpeed
     */
    public TEPTNPort(int neID, int slotID, int boardType, int portID, int portType, int portSpeed)
    {
        this(neID, slotID, portID);
        this.boardType = boardType;
        this.portType = portType;
        this.portSpeed = portSpeed;
    }

    /**
     * set board object
     * 
     * @param board
     */
    private void setBoard(TEPTNBoard board)
    {
        this.board = board;
    }

    /**
     * Get The Id of Slot which the board is in.
     * 
     * @return int
     */
    @Override
    public final int getSlotID()
    {
        // Final, so subclasses cannot make the slot differ from the one stored in the board.
        return this.board.getSlotID();
    }
    
    @Override
    public int hashCode() 
    {
        final int PRIME = 31;
        int result = 1;
        // Hashes the board and portID, the same fields equals compares. For example, with a null
        // board and portID 5, the result is 31*(31*1+0)+5 = 966.
        result = PRIME * result + ((this.board == null) ? 0 : this.board.hashCode());
        result = PRIME * result + this.portID;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to a
        // TEPTNPort.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        TEPTNPort other = (TEPTNPort) obj;
        if (this.board == null)
        {
            if (other.board != null)
            {
                return false;
            }
        }
        else if (!this.board.equals(other.board))
        {
            return false;
        }
        if (this.portID != other.portID)
        {
            return false;
        }
        return true;
    }

    @Override
    public int compare(Object obj)
    {
        return this.compareTo(obj);
    }

    @Override
    public int compareTo(Object obj)
    {
        if (this == obj)
        {
            return 0;
        }
        if (obj == null)
        {
            return 1;
        }
        if (getClass() != obj.getClass())
        {
            // A null or different-class argument is ordered after nothing: this port is reported
            // as greater.
            return 1;
        }
        
        TEPTNPort other = (TEPTNPort) obj;

        int result;
        
        // Orders by board first and falls back to the port number only when the boards compare
        // equal.
        result = this.board.compareTo(other.board);
        if (0 == result)
        {
            // Gives the difference of the port numbers: with equal boards, port 3 against port 7
            // gives -4.
            result = this.portID - other.portID;
        }

        return result;
    }
    
    @Override
    public Object clone()
    {
    	TEPTNPort port = null;
        try
        {
        	port = (TEPTNPort)(super.clone());
        	// Gives the clone its own TEPTNBoard built from this one, so it does not hold the same
        	// board reference as the original.
        	port.board = new TEPTNBoard(this.board);
        	port.portID = this.portID;
        }
        catch(Exception e)
        {
        	// If cloning fails, the message is logged and the method returns null.
        	InmLogging.info(e.getMessage());
        }
        
        return port;
    }
    
    @Override
    public String toString() 
    {
        return this.portName;
    }

    public void showNeSlotBoardPortName()
    {
        this.setShowStrategy(SHOW_NE_SLOT_BOARD_PORT);
    }

    public void showSlotBoardPortName()
    {
        this.setShowStrategy(SHOW_SLOT_BOARD_PORT);
    }

    public void showPortName()
    {
        this.setShowStrategy(SHOW_PORT);
    }

    protected void setShowStrategy(int showStrategy)
    {
        this.showStrategy = showStrategy;
    }

	public int getNeID() {
		// Reads the NE ID from the board, like getSlotID.
		return board.getNeID();
	}

	public TEPTNBoard getBoard() {
		return board;
	}
    
	public int getShowStrategy() {
		return showStrategy;
	}
}
