/*
 * Holds a request to change an RU's bandwidth: userID, lineID, an RU name as raw bytes, and a list
 * of bandwidth entries. serialize and deserialize take these four members in a fixed order inside
 * one sequence. print shows the name bytes through FormatedOutputStream and nests the list at a
 * deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineModifyRUBandWidthReq implements FStruct {
    // userID
    public BigInteger userID;

    // lineID
    public BigInteger lineID;

    // ruName
    public byte[] ruName;

    // bandWidthList
    public AsnMarineRUBandWidthList bandWidthList = new AsnMarineRUBandWidthList();

    public AsnMarineModifyRUBandWidthReq() {
    }

    /**
     * arg.ruName must be non-null. The name bytes go into a fresh array and the list is rebuilt
     * through its copy constructor, while the BigIntegers are shared because they are immutable.
     */
    public AsnMarineModifyRUBandWidthReq(AsnMarineModifyRUBandWidthReq arg) {
        this.userID = arg.userID;
        this.lineID = arg.lineID;
        this.ruName = new byte[arg.ruName.length];
        System.arraycopy(arg.ruName, 0, this.ruName, 0, arg.ruName.length);
        this.bandWidthList = new AsnMarineRUBandWidthList(arg.bandWidthList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.lineID);
        enc.serializeOctetString(this.ruName);
        this.bandWidthList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * ruName is replaced by the decoder's array, but bandWidthList is decoded into the object that
     * already exists.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.lineID = dec.deserializeInteger();
        this.ruName = dec.deserializeOctetString();
        this.bandWidthList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID and lineID must be non-null, because their toString is called.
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

        os.print("lineID = ");
        os.print(this.lineID.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("ruName = ");
        // A new FormatedOutputStream wraps os for each call. If writing the bytes throws
        // IOException, a placeholder is printed in its place, so the comma and the fields after it
        // still appear.
        try {
            new FormatedOutputStream(os).write(this.ruName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("bandWidthList = ");
        this.bandWidthList.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
