/*
 * Carries a user ID and an optional list of server names, held in AsnMoniUserIDSeqOf, inside one
 * sequence block. The list is written only when it is present and is read only when the decoder
 * reports it there.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnMoniUserID implements FStruct
{
    public AsnMoniUserID() {
    }

    /**
     * The user ID array is copied. The server list is rebuilt with its own copy constructor, which
     * shares the byte arrays it holds, and the list stays null when arg has none.
     */
    public AsnMoniUserID(AsnMoniUserID arg) {
        strUserID = new byte[arg.strUserID.length];
        System.arraycopy(arg.strUserID, 0, strUserID, 0, arg.strUserID.length);
        lstServerName = arg.lstServerName==null ? null : new AsnMoniUserIDSeqOf(arg.lstServerName);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strUserID);
        // A null list writes nothing, so the block then holds only the user ID.
        if (lstServerName != null) {
            lstServerName.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strUserID = dec.deserializeOctetString();
        // The list is read only when isNextOptional returns false for this tag. Otherwise
        // lstServerName is left as it was: null on a freshly built object, but keeping any earlier
        // value on a reused one.
        if (! dec.isNextOptional(Decoder.buildTag(0, 16))) {
            lstServerName = new AsnMoniUserIDSeqOf();
            lstServerName.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strUserID = ");
        os.print(FStruFormat.convertToString(strUserID));
        os.println(',');

        // The list line is printed only when the list exists, which matches what serialize writes.
        if (lstServerName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstServerName = ");
            lstServerName.print(os,indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public byte[] strUserID;
    public AsnMoniUserIDSeqOf lstServerName = null;
}
