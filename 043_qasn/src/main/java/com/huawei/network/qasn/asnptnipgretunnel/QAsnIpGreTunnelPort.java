/*
 * Holds one port record (element, slot and board numbers, board type name, port number and name,
 * plus an optional name-value list) and converts it to and from a tagged sequence through the
 * given Encoder and Decoder. serialize and deserialize walk the fields in the same fixed order, so
 * the two must change together. The optional list is recognised on both sides by the implicit tag
 * (2, 0). print renders the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.asnptnipgretunnel;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIpGreTunnelPort implements FStruct {
    public QAsnIpGreTunnelPort() {

    }

    /**
     * Makes an independent copy: both byte arrays go into fresh arrays, so later edits to the
     * source's bytes do not show here. nvList goes through its own copy constructor only when set
     * and otherwise stays null. Both source byte arrays must be non-null because their lengths are
     * read without a check.
     */
    public QAsnIpGreTunnelPort(QAsnIpGreTunnelPort source) {
        this.neID = source.neID;
        this.slotID = source.slotID;
        this.boardType = source.boardType;
        this.boardTypeName = new byte[source.boardTypeName.length];
        System.arraycopy(source.boardTypeName, 0, this.boardTypeName, 0,
                         source.boardTypeName.length);
        this.portID = source.portID;
        this.portName = new byte[source.portName.length];
        System.arraycopy(source.portName, 0, this.portName, 0,
                         source.portName.length);

        if (null != source.nvList) {
            this.nvList = new QAsnNVSList(source.nvList);
        }
    }

    /**
     * Each int is widened to long before boxing, so the default -1 is encoded as a negative
     * integer.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long) this.neID));
        enc.serializeInteger(BigInteger.valueOf((long) this.slotID));
        enc.serializeInteger(BigInteger.valueOf((long) this.boardType));
        enc.serializeOctetString(this.boardTypeName);
        enc.serializeInteger(BigInteger.valueOf((long) this.portID));
        enc.serializeOctetString(this.portName);

        // The list is written only when present, and its implicit tag (2, 0) must match the tag
        // deserialize tests for.
        if (null != this.nvList) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.nvList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the field unchanged (-1 on a fresh object). Otherwise the cast
        // keeps only the low 32 bits, so 4294967295 becomes -1.
        BigInteger val_0 = dec.deserializeInteger();

        if (null != val_0) {
            this.neID = (int) val_0.longValue();
        }

        BigInteger val_1 = dec.deserializeInteger();

        if (null != val_1) {
            this.slotID = (int) val_1.longValue();
        }

        BigInteger val_2 = dec.deserializeInteger();

        if (null != val_2) {
            this.boardType = (int) val_2.longValue();
        }

        this.boardTypeName = dec.deserializeOctetString();

        BigInteger val_3 = dec.deserializeInteger();

        if (null != val_3) {
            this.portID = (int) val_3.longValue();
        }

        this.portName = dec.deserializeOctetString();

        // The list is created and read only when isNextOptional reports false for tag (2, 0);
        // otherwise nvList keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.nvList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.nvList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent + 2 spaces and ending in a comma. The
     * closing brace is written at indent spaces with no newline, so an enclosing printer supplies
     * the line break, as the nvList branch does.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("boardType = ");
        os.print(this.boardType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("boardTypeName = ");
        os.print(FStruFormat.convertToString(this.boardTypeName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("portID = ");
        os.print(this.portID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("portName = ");
        os.print(FStruFormat.convertToString(this.portName));
        os.println(',');

        if (null != this.nvList) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("nvList = ");
            this.nvList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it into the buffer, which is then decoded with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }

    /**
     * -1 marks an integer field that has not been set, and serialize and print emit it as is.
     */
    public int neID = -1;
    public int slotID = -1;
    public int boardType = -1;
    public byte[] boardTypeName;
    public int portID = -1;
    public byte[] portName;
    public QAsnNVSList nvList = null;
}
