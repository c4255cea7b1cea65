/*
 * Progress reply carrying strSessionID, the integers isFinished, iRstCode and iRemainTime, and the
 * octet-string list lstResultFiles. serialize writes these as one sequence in that order and hands
 * the list to its own sequence-of encoding. deserialize reads them back in the same order, so the
 * two methods must change together. Unlike the resource data response, print here also shows
 * strSessionID. printLog, used by toString, adds the class name and text forms of the session ID
 * and the list entries.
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

public class AsnGetOperProgressResp implements FStruct {

    /**
     * 属性：byte[]
     * 
     */
    public byte[] strSessionID;

    /**
     * 属性：BigInteger
     * 
     */
    public BigInteger isFinished;

    /**
     * 属性：BigInteger
     * 
     */
    public BigInteger iRstCode;

    /**
     * 属性：BigInteger
     * 
     */
    public BigInteger iRemainTime;

    /**
     * 属性：AsnGetOperProgressRespSeqOf
     * 
     */
    public AsnGetOperProgressRespSeqOf lstResultFiles = new AsnGetOperProgressRespSeqOf();

    public AsnGetOperProgressResp() {
    }

    /**
     * Copy constructor: strSessionID is copied into a new array, the BigIntegers are shared as
     * immutable values, and the list is rebuilt holding the same element arrays. arg.strSessionID
     * must be non-null.
     */
    public AsnGetOperProgressResp(AsnGetOperProgressResp arg) {
        strSessionID = new byte[arg.strSessionID.length];
        System.arraycopy(arg.strSessionID, 0, strSessionID, 0, arg.strSessionID.length);
        isFinished = arg.isFinished;
        iRstCode = arg.iRstCode;
        iRemainTime = arg.iRemainTime;
        lstResultFiles = new AsnGetOperProgressRespSeqOf(arg.lstResultFiles);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strSessionID);
        enc.serializeInteger(isFinished);
        enc.serializeInteger(iRstCode);
        enc.serializeInteger(iRemainTime);
        // The nested list encoding sits between the last integer and finishedBy; moving it would
        // break decoding by deserialize.
        lstResultFiles.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strSessionID = dec.deserializeOctetString();
        isFinished = dec.deserializeInteger();
        iRstCode = dec.deserializeInteger();
        iRemainTime = dec.deserializeInteger();
        // Entries are appended to the list created at field initialization, so reusing an instance
        // for a second decode keeps the entries from the first.
        lstResultFiles.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Each field gets its own line at indent + 2 ending in a comma, the list prints nested at
     * indent + 2, and the brace closes at indent. strSessionID and all three integers must be
     * non-null.
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strSessionID = ");
        os.print(FStruFormat.convertToString(strSessionID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("isFinished = ");
        os.print(isFinished.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iRstCode = ");
        os.print(iRstCode.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iRemainTime = ");
        os.print(iRemainTime.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstResultFiles = ");
        lstResultFiles.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Writes printLog into an in-memory buffer and closes the stream so everything is flushed
     * before conversion to a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        printLog(ps, 0);
        ps.close();
        return baos.toString();
    }

    public void printLog(PrintStream os, int indent) {
        os.println("AsnGetOperProgressResp" + "{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strSessionID = ");
        os.print(FStruFormat.convertToString(strSessionID));
        os.print("------");
        os.print(new String(strSessionID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("isFinished = ");
        os.print(isFinished.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iRstCode = ");
        os.print(iRstCode.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iRemainTime = ");
        os.print(iRemainTime.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstResultFiles = ");
        lstResultFiles.printLog(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

}
