package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request holding a user id and an NE id, encoded as a two-integer SEQUENCE.
 */
@Deprecated
public class AsnQueryACLRuleReq implements FStruct {

    public int userID;
    public int neID;

    /**
     * default constructor
     */
    public AsnQueryACLRuleReq() {
    }

    /**
     * copy constructor
     */
    public AsnQueryACLRuleReq(AsnQueryACLRuleReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
    }

    /**
     * serialize this structure with the given encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // userID is written before neID. Both are plain integers, so a mismatch in order on either
        // side would not raise an error; the two values would be silently swapped.
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize this structure from the given decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        // The read order must match serialize: userID first, then neID.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnQueryACLRuleReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}

// eof AsnQueryACLRuleReq.java
