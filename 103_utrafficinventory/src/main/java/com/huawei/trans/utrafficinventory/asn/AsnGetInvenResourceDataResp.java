/*
 * Response message carrying strSessionID, the three integers isFinished, iRstCode and iRemainTime,
 * and the octet-string list lstResultFiles. serialize writes them as one sequence in that order,
 * and deserialize reads them back in the same order. The list encodes itself as a nested
 * sequence-of through its own methods. print and printLog both show the three integers and the
 * list; printLog, used by toString, also shows each list entry as text.
 */
package com.huawei.trans.utrafficinventory.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetInvenResourceDataResp implements FStruct {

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
     * 属性：AsnGetInvenResourceDataRespSeqOf
     * 
     */
    public AsnGetInvenResourceDataRespSeqOf lstResultFiles = new AsnGetInvenResourceDataRespSeqOf();

    public AsnGetInvenResourceDataResp() {
    }

    /**
     * Copy constructor: strSessionID gets a fresh array, the BigIntegers are shared because they
     * are immutable, and the list is rebuilt through its copy constructor, which keeps the same
     * element arrays. asnResp.strSessionID must be non-null.
     */
    public AsnGetInvenResourceDataResp(AsnGetInvenResourceDataResp asnResp) {
        strSessionID = new byte[asnResp.strSessionID.length];
        System.arraycopy(asnResp.strSessionID, 0, strSessionID, 0, asnResp.strSessionID.length);
        isFinished = asnResp.isFinished;
        iRstCode = asnResp.iRstCode;
        iRemainTime = asnResp.iRemainTime;
        lstResultFiles = new AsnGetInvenResourceDataRespSeqOf(asnResp.lstResultFiles);
    }

    @Override
    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeOctetString(strSessionID);
        encoder.serializeInteger(isFinished);
        encoder.serializeInteger(iRstCode);
        encoder.serializeInteger(iRemainTime);
        // The list writes its own sequence-of inside this sequence, so its position here must
        // match its position in deserialize.
        lstResultFiles.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();
        strSessionID = decoder.deserializeOctetString();
        isFinished = decoder.deserializeInteger();
        iRstCode = decoder.deserializeInteger();
        iRemainTime = decoder.deserializeInteger();
        // Appends decoded entries to the list created at field initialization. Decoding into an
        // instance whose list already has entries keeps those entries.
        lstResultFiles.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    /**
     * Shows isFinished, iRstCode and iRemainTime, then the list nested at indent + 2. The three
     * integers must be non-null because toString is called on each.
     */
    @Override
    public void print(PrintStream printStream, int indent) {
        printStream.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("isFinished = ");
        printStream.print(isFinished.toString());
        printStream.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("iRstCode = ");
        printStream.print(iRstCode.toString());
        printStream.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("iRemainTime = ");
        printStream.print(iRemainTime.toString());
        printStream.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("lstResultFiles = ");
        lstResultFiles.print(printStream, indent + 2);
        printStream.println();
        for (ii = 0; ii < indent; ii++)
            printStream.print(' ');
        printStream.print('}');
    }

    /**
     * printLog writes to a PrintStream over an in-memory byte buffer, and the stream is closed to
     * flush it before the buffer becomes a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        printLog(ps, 0);
        ps.close();
        return baos.toString();
    }

    /**
     * Same layout as print, but headed by the class name and using the list's printLog, so each
     * entry appears both formatted and as default-charset text.
     */
    public void printLog(PrintStream printStream, int indent) {
        printStream.println("AsnGetInvenResourceDataResp" + "{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("isFinished = ");
        printStream.print(isFinished.toString());
        printStream.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("iRstCode = ");
        printStream.print(iRstCode.toString());
        printStream.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("iRemainTime = ");
        printStream.print(iRemainTime.toString());
        printStream.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("lstResultFiles = ");
        lstResultFiles.printLog(printStream, indent + 2);
        printStream.println();
        for (ii = 0; ii < indent; ii++)
            printStream.print(' ');
        printStream.print('}');
    }

}
