/*
 * Holds a request that pairs several integer ids with a list of path-view current values, and
 * moves it to and from the FStruct encoder and decoder. serialize writes one sequence: userID,
 * missionID, itemID, neID and slotID as integers, then the nested list. deserialize reads that
 * same order back, so the two methods must change together. The copy constructor copies the ints
 * and builds a new list from the source's list, and print renders an indented dump for logging.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetPathViewValueReq
    implements FStruct
{
    
    public int userID;

    /** Task progress of the request is reported under this mission. */
    public int missionID;
    
    public int itemID;
    
    public int neID;
    
    public int slotID;
    
    /**
     * Created at declaration so deserialize can decode into it directly on a default-built object.
     */
    public AsnPathViewCurValueList currentList = new AsnPathViewCurValueList();
    
    public AsnSetPathViewValueReq()
    {
        
    }
    
    /**
     * Copies the five ints and passes the source list to a new AsnPathViewCurValueList; arg must
     * not be null.
     */
    public AsnSetPathViewValueReq(AsnSetPathViewValueReq arg)
    {
        this.userID = arg.userID;
        this.missionID = arg.missionID;
        this.itemID = arg.itemID;
        this.neID = arg.neID;
        this.slotID = arg.slotID;
        this.currentList = new AsnPathViewCurValueList(arg.currentList);
    }
    
    /**
     * <p>Description: 序列化方法</p>
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here marks the open sequence and must be passed to finishedBy once
        // every member is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        enc.serializeInteger(itemID);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        // The nested list encodes itself inside this sequence, after the five integers, matching
        // the read order in deserialize.
        currentList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description: 反序列化的方法</p>
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads in exactly the order serialize writes; a field added to one method must go in at
        // the same position in the other.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        itemID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        currentList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description: 记录信息的方法</p>
     */
    public void print(PrintStream os, int indent)
    {
        // With indent 0, each field line starts with two spaces, nested values print at indent 2,
        // and the closing brace sits at column 0; no newline follows the brace, so the caller ends
        // that line.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("itemID = ");
        os.print(itemID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("currentList = ");
        // The nested print ends without a newline, so the println after it closes the line.
        currentList.print(os, indent + 2);
        os.println();
        
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Starts the dump at indent 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
