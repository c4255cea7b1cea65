/*
 * Wraps a single userID in an encoded SEQUENCE: serialize and deserialize write and read that one
 * integer between the sequence start and finishedBy, while print and toString render it as
 * indented text.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询网元id输入参数.
 * <p>
 * QAsnGetNEIDReq ::= SEQUENCE{<br>
 *      userID INTEGER<br>
 * }<br>
 */
public class QAsnGetNEIDReq implements FStruct {
    public QAsnGetNEIDReq() {
    }

    public QAsnGetNEIDReq(QAsnGetNEIDReq arg) {
        this.userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves userID unchanged, -1 on a new object; a value wider than 32 bits is
        // cut to its low 32 bits by intValue.
        BigInteger intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.userID = intvalue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Ends with '}' and no newline, so a caller nesting this output can append its own separator
     * after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Starts at -1, and that value is encoded if userID is never set.
     */
    public int userID = -1;                ///< userID
}
