/*
 * Holds a request that pairs a user ID with a list of marine cables, and encodes both inside one
 * sequence. The user ID is written first and the list second. The list is created by the
 * constructors and filled in place when decoding. The user ID is set only by the copy constructor
 * or by deserialize. print dumps both fields, each two spaces deeper than the braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarineCableReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 海缆列表
     */
    public AsnMarineCableList marineCableList;


    public AsnModifyMarineCableReq() {

        marineCableList = new AsnMarineCableList();

    }

    /**
     * The user ID reference is shared because BigInteger values are immutable. The list is rebuilt
     * through its copy constructor, so edits to one message's list do not reach the other.
     */
    public AsnModifyMarineCableReq(final AsnModifyMarineCableReq arg) {


        userID = arg.userID;
        marineCableList = new AsnMarineCableList(arg.marineCableList);

    }

    /**
     * The wire layout is userID then marineCableList. deserialize reads in exactly that order, so
     * reordering one method without the other breaks the decode.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        enc.serializeInteger(userID);
        marineCableList.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        userID = dec.deserializeInteger();
        marineCableList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID must be non-null here, since toString is called on it directly. A comma ends each
     * field line except the last one.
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
        os.print("marineCableList = ");
        marineCableList.print(os, indent + 2);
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
