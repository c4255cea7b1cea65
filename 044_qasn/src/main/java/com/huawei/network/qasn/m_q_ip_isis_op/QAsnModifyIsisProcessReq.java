/*
 * Holds a request to modify IS-IS processes and converts it to and from the encoder's sequence
 * format. The fields are a user ID, an optional task-flag byte string, an instance list and an
 * optional best-effort integer. `serialize` and `deserialize` handle them in that same fixed
 * order. Each optional field travels under its own implicit tag. `print` renders the same fields
 * as indented text, and `toString` captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyIsisProcessReq implements FStruct {

    /**
     * Always encoded, so a request whose user ID was never set goes out as -1.
     */
    public int userID = -1;
    /**
     * Null means the tagged element is left out of the encoding entirely.
     */
    public byte[] poTaskFlg = null;
    /**
     * Encoded without a presence check, so it starts as an empty list rather than null.
     */
    public QAsnIsisInstanceList isisList = new QAsnIsisInstanceList();
    public Integer poBestEffort = null;

    public QAsnModifyIsisProcessReq()  {
    }

    /**
     * The byte array is copied into a new array, so later edits to either object's flags do not
     * affect the other. The list is rebuilt through its own copy constructor, while the immutable
     * Integer can simply be shared.
     */
    public QAsnModifyIsisProcessReq(QAsnModifyIsisProcessReq arg) {
        userID = arg.userID;
        if  (arg.poTaskFlg != null) {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
        isisList    = new QAsnIsisInstanceList(arg.isisList);
        if  (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here must be passed to `finishedBy` once the last field is
        // written, which closes the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if  (poTaskFlg != null) {
            // The implicit tag applies to the very next value written, so it must be set
            // immediately before that value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        isisList.serialize(enc);
        if  (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // If the decoder yields null, `userID` keeps whatever value it held before. `intValue`
        // keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if  (null != bi) {
            userID = bi.intValue();
        }
        // A false result means the element tagged (2, 0) is present in the input and must be read
        // now. A true result means the field stays as it was.
        if  (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlg = dec.deserializeOctetString();
        }
        isisList.deserialize(dec);
        if  (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0, so an element that is present but decodes to null ends up as 0 rather
            // than null.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if  (null != bi1) {
                poBestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if  (poTaskFlg != null) {
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(poTaskFlg));
            os.println(',');
        }
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isisList = ");
        isisList.print(os, indent + 2);
        // The list line always ends with a comma, even when no best-effort line follows it.
        os.println(',');
        if  (poBestEffort != null) {
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        }
        for  (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // Closing the PrintStream flushes it before the buffer is read. The bytes are then turned
        // into text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
