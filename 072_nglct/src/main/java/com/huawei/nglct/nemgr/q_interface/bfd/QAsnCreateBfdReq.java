/*
 * Request carrying a user integer, a list of detail entries and an optional byte string, encoded
 * as one sequence in that order. A null poTaskFlag means absent: serialize omits it, deserialize
 * sets it only when the decoder reports the tagged element present, and print skips its line. The
 * list field exists from construction, so all three methods use it directly. The tag pair (2, 0)
 * must match on the write side and the read side.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class QAsnCreateBfdReq implements FStruct {
    public BigInteger iUserID;

    public QAsnBfdInfoList lstBfdDetailInfo = new QAsnBfdInfoList();

    public byte[] poTaskFlag = null;

    public QAsnCreateBfdReq() {}

    /**
     * The detail list is a new object built from the source's list rather than the same reference.
     * A null source flag leaves this flag null.
     */
    public QAsnCreateBfdReq(QAsnCreateBfdReq arg) {
        this.iUserID = arg.iUserID;
        this.lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
        if (arg.poTaskFlag != null) {
            // The flag bytes get a fresh array, so edits to one request's flag do not reach the
            // other.
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        this.lstBfdDetailInfo.serialize(enc);
        // The tag is set immediately before the octet string so that it goes out as the tagged
        // optional element. Skipping it when null is what makes the element optional on the wire.
        if (this.poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeInteger();
        this.lstBfdDetailInfo.deserialize(dec);
        // When the decoder reports that the next element is not this optional one, poTaskFlag
        // keeps its previous value, which is null only for a freshly built request.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstBfdDetailInfo = ");
        this.lstBfdDetailInfo.print(os, indent + 2);
        // This comma is printed even when poTaskFlag is null. In that case the output at indent 0
        // ends with the list output, a comma and line break, and then '}'.
        os.println(',');
        if (this.poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
