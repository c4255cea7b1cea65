/*
 * Holds a request for RU information: a userID and a list of names. serialize and deserialize
 * handle the two members in the same order inside one sequence. The list is printed by a helper in
 * this class that treats each element as a byte array holding a name.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineGetRUReq implements FStruct {
    // userID
    public BigInteger userID;

    // runameList
    public AsnStrList runameList = new AsnStrList();

    public AsnMarineGetRUReq() {
    }

    /**
     * userID is shared, since BigInteger is immutable, while runameList is rebuilt through the
     * AsnStrList copy constructor.
     */
    public AsnMarineGetRUReq(AsnMarineGetRUReq arg) {
        this.userID = arg.userID;
        this.runameList = new AsnStrList(arg.runameList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.runameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.runameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID must be non-null, because its toString is called.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("runameList = ");
        this.print(this.runameList, os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    /**
     * Every element is cast to byte[], so anything else in the list throws ClassCastException. A
     * comma and newline come before each element except the first, and a newline follows the last.
     * For two names at indent 2 the output is the header, "    a,", "    b", then "  }". An empty
     * list prints the header and then the indented brace, with no element lines.
     */
    public void print(AsnStrList runameList, PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = runameList.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            byte[] ruName = (byte[]) e.nextElement();
            // A null element prints an empty slot but still gets its own line and separator.
            if (ruName != null) {
                os.print(new String(ruName));
            }

            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
