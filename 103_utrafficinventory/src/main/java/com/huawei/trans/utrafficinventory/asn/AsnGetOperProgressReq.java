/*
 * Progress query message holding iUserID and strSessionID. serialize encodes them as a two-field
 * sequence in that order, and deserialize reads them back in the same order. print shows both
 * fields, with the session ID rendered through FStruFormat. printLog, which toString uses, adds
 * the class name and the session ID decoded as default-charset text.
 */
package com.huawei.trans.utrafficinventory.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetOperProgressReq implements FStruct {

    /**
     * 属性：BigInteger
     * 
     */
    public BigInteger iUserID;

    /**
     * 属性：byte[]
     * 
     */
    public byte[] strSessionID;

    public AsnGetOperProgressReq() {
    }

    /**
     * Copy constructor: the session ID is copied into a new array, while the immutable BigInteger
     * is shared. req.strSessionID must be non-null.
     */
    public AsnGetOperProgressReq(AsnGetOperProgressReq req) {
        iUserID = req.iUserID;
        strSessionID = new byte[req.strSessionID.length];
        System.arraycopy(req.strSessionID, 0, strSessionID, 0, req.strSessionID.length);
    }

    @Override
    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(iUserID);
        encoder.serializeOctetString(strSessionID);
        encoder.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();
        iUserID = decoder.deserializeInteger();
        strSessionID = decoder.deserializeOctetString();
        // finishedBy takes the number that deserializeSequence returned, so the start and end
        // calls refer to the same sequence.
        decoder.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream ps) {
        print(ps, 0);
    }

    @Override
    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("iUserID = ");
        ps.print(iUserID.toString());
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("strSessionID = ");
        ps.print(FStruFormat.convertToString(strSessionID));
        // The last field ends with a plain newline instead of a comma, followed by the closing
        // brace at the caller's indent.
        ps.println();
        for (ii = 0; ii < indent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    /**
     * Returns the printLog form rather than the print form, so log lines include the class name
     * and the session text.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(baos);
        printLog(printStream, 0);
        printStream.close();
        return baos.toString();
    }

    public void printLog(PrintStream ps, int indent) {
        ps.println("AsnGetOperProgressReq" + "{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("iUserID = ");
        ps.print(iUserID.toString());
        ps.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            ps.print(' ');
        ps.print("strSessionID = ");
        ps.print(FStruFormat.convertToString(strSessionID));
        ps.print("------");
        ps.print(new String(strSessionID));
        ps.println();
        for (ii = 0; ii < indent; ii++)
            ps.print(' ');
        ps.print('}');
    }

}
