package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One record of a SEQUENCE carrying five INTEGER fields. The field order here must match the order
 * used in serialize and deserialize, because the decoder reads the fields by position.
 */
public class QAsnLmsPU implements FStruct {
    /**
     * A value of -1 marks an int field that was never set or decoded. It is still encoded as the
     * INTEGER -1, so the receiver cannot tell it apart from a real -1.
     */
    public int pgID = -1;
    public BigInteger puID = null;
    // 单板ID
    public int boardID = -1;
    public int portID = -1;
    // VC4通道数
    public BigInteger vc4Num = null;

    public QAsnLmsPU() {
    }

    /**
     * This is a shallow copy. The BigInteger fields are shared with arg, which is harmless only
     * because BigInteger is immutable.
     */
    public QAsnLmsPU(QAsnLmsPU arg) {
        pgID = arg.pgID;
        puID = arg.puID;
        boardID = arg.boardID;
        portID = arg.portID;
        vc4Num = arg.vc4Num;
    }

    /**
     * Serialize the encoder.
     * @param enc the encoder to serialize.
     * @exception net.quarania.fstru.FStruException if the serialization fails.
     */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        // - pgID
        enc.serializeInteger(BigInteger.valueOf(pgID));
        // - puID
        enc.serializeInteger(puID);
        // - boardID
        enc.serializeInteger(BigInteger.valueOf(boardID));
        // - portID
        enc.serializeInteger(BigInteger.valueOf(portID));
        // - vc4Num
        enc.serializeInteger(vc4Num);
        // - Set the final index
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize the decoder.
     * @param dec the decoder to deserialize.
     * @exception net.quarania.fstru.FStruException if the deserialization fails.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        // - pgID
        BigInteger bi = dec.deserializeInteger();
        // A null from the decoder leaves the field at its current value, -1 on a fresh object.
        // intValue keeps only the low 32 bits, so a wire value of 2^32 + 5 becomes 5.
        if (null != bi) {
            pgID = bi.intValue();
        }
        // - puID
        puID = dec.deserializeInteger();
        // - boardID
        bi = dec.deserializeInteger();
        if (null != bi) {
            boardID = bi.intValue();
        }
        // - portID
        bi = dec.deserializeInteger();
        if (null != bi) {
            portID = bi.intValue();
        }
        // - vc4Num
        vc4Num = dec.deserializeInteger();
        // - Set the final index
        dec.finishedBy(seq_nr);
    }

    /**
     * Print to a stream.
     * @param os the stream to print to.
     * @param indent the number of indents to print.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Print - pgID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgID = ");
        os.print(pgID);
        os.println(',');
        // - Print - puID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("puID = ");
        // print and toString show "null" when puID or vc4Num is still null.
        // serialize also passes these two fields through unchecked.
        os.print(puID);
        os.println(',');
        // Print - boardID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("boardID = ");
        os.print(boardID);
        os.println(',');
        // Print - portID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        // Print - vc4Num
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vc4Num = ");
        os.print(vc4Num);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Print to a stream.
     * @param os the stream to print to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string representation of the object.
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
