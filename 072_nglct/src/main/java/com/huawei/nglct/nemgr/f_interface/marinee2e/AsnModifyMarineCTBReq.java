/*
 * Holds a request made of a user ID and one CTB record, and converts it to and from the wire form
 * through the FStruct encoder and decoder. serialize opens a sequence, writes the user ID and then
 * the nested record, and closes the sequence with the number that opening returned. deserialize
 * reads the fields in that same order, so the two methods must change together. print writes an
 * indented text dump of the message.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is a mutable message with public fields. The no-argument constructor creates ctbData but
 * leaves userID null, so userID must be assigned before print, which calls toString on it
 * directly.
 */
@Deprecated
public class AsnModifyMarineCTBReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 操作CTB
     */
    public AsnMarineCTB ctbData;


    public AsnModifyMarineCTBReq() {

        ctbData = new AsnMarineCTB();

    }

    /**
     * The userID reference is shared, which is enough because a BigInteger cannot change. ctbData
     * is rebuilt through AsnMarineCTB's own copy constructor, so the copy does not share the
     * source's record object.
     */
    public AsnModifyMarineCTBReq(final AsnModifyMarineCTBReq arg) {


        userID = arg.userID;
        ctbData = new AsnMarineCTB(arg.ctbData);

    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        enc.serializeInteger(userID);
        ctbData.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        userID = dec.deserializeInteger();
        ctbData.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and userID 7, the output is "{ -- SEQUENCE --", then "  userID = 7,", then "
     * ctbData = " followed by the nested dump at indent 2. It ends with "}" and no newline,
     * leaving the line open for the caller.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');


        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ctbData = ");
        ctbData.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
