/*
 * Carries a user ID and a list of moved subrack entries, encoded as a sequence in which the
 * integer always comes first and the list second, with neither one optional. The decoder reads
 * them back in that same order and fills the existing list object instead of replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 框移动请求
 */
@Deprecated
public class MoveSubrackReq implements FStruct{
    public MoveSubrackReq() {
    }
    
    /**
     * Copies userID and builds a new list from other's list through the list's copy constructor;
     * other and its list must be non-null.
     */
    public MoveSubrackReq(MoveSubrackReq other) {
        userID = other.userID;
        subrackMovedInfoList = new SubrackMovedInfoList(other.subrackMovedInfoList);
    }
    
    public int userID;
    /**
     * Created empty up front so serialize, deserialize and print can use it without a null check.
     */
    public SubrackMovedInfoList subrackMovedInfoList = new SubrackMovedInfoList();
    

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(userID);
        
        subrackMovedInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        userID = dec.deserializeIntegerAsInt();
        
        subrackMovedInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("userID = ");
        os.print(userID);
        os.println((','));
        
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("subrackMovedInfoList = ");
        // The list is printed at indent + 2 so its contents sit one level deeper than this
        // request's entries.
        subrackMovedInfoList.print(os, indent+2);
        // Ends the list entry's line before the closing brace is indented at indent spaces.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
}
