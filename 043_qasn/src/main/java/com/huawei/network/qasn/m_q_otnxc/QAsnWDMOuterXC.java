/*
 * Holds one ASN.1 SEQUENCE of five int values followed by four nested structures (source and sink
 * QAsnOTNXCTP, a QAsnOTNXCWDMAttr and a QAsnOTNXCList) and converts it to and from an encoder
 * stream. The int fields are widened to BigInteger when encoding and narrowed back with intValue
 * when decoding. serialize and deserialize must visit the members in the same schema order,
 * because the encoding carries no member names. print writes one member per indented line, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/******************************************************************************
 * QAsnWDMOuterXC
 ******************************************************************************
 * Provides type QAsnWDMOuterXC.
 *
 * <pre>
 * QAsnWDMOuterXC ::= SEQUENCE
 * {
 * neID INTEGER,
 * activeState INTEGER,
 * level INTEGER,
 * direction INTEGER,
 * osnFlag INTEGER,
 * srcTTP QAsnOTNXCTP,
 * snkTTP QAsnOTNXCTP,
 * wdmXCAttr QAsnOTNXCWDMAttr,
 * innerXCList QAsnOTNXCList
 * }
 * </pre>
 */
public class QAsnWDMOuterXC implements FStruct {

    // MEMBER VARIABLES
    // ================
    public int neID;
    /**
     * All five int fields start at -1, and if a caller never sets them that value is encoded as
     * is.
     */
    public int activeState;
    public int level;
    public int direction;
    public int osnFlag;
    public QAsnOTNXCTP srcTTP;
    public QAsnOTNXCTP snkTTP;
    public QAsnOTNXCWDMAttr wdmXCAttr;
    public QAsnOTNXCList innerXCList;

    // CONSTRUCTORS
    // ============
    /**
     * QAsnWDMOuterXC - constructor
     */
    public QAsnWDMOuterXC() {
        this.neID = -1;
        this.activeState = -1;
        this.level = -1;
        this.direction = -1;
        this.osnFlag = -1;
        // Nested members start as fresh objects so serialize and deserialize can call them
        // directly; deserialize fills these objects rather than replacing them.
        this.srcTTP = new QAsnOTNXCTP();
        this.snkTTP = new QAsnOTNXCTP();
        this.wdmXCAttr = new QAsnOTNXCWDMAttr();
        this.innerXCList = new QAsnOTNXCList();
    }

    /**
     * QAsnWDMOuterXC - copy constructor
     */
    public QAsnWDMOuterXC(QAsnWDMOuterXC arg) {
        // Integers are copied by value, and nested members are rebuilt through their own copy
        // constructors.
        this.neID = arg.neID;
        this.activeState = arg.activeState;
        this.level = arg.level;
        this.direction = arg.direction;
        this.osnFlag = arg.osnFlag;
        this.srcTTP = new QAsnOTNXCTP(arg.srcTTP);
        this.snkTTP = new QAsnOTNXCTP(arg.snkTTP);
        this.wdmXCAttr = new QAsnOTNXCWDMAttr(arg.wdmXCAttr);
        this.innerXCList = new QAsnOTNXCList(arg.innerXCList);
    }

    // METHODS
    // =======
    /**
     * Serialize QAsnWDMOuterXC
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so the -1 default is written as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.activeState));
        enc.serializeInteger(BigInteger.valueOf(this.level));
        enc.serializeInteger(BigInteger.valueOf(this.direction));
        enc.serializeInteger(BigInteger.valueOf(this.osnFlag));
        this.srcTTP.serialize(enc);
        this.snkTTP.serialize(enc);
        this.wdmXCAttr.serialize(enc);
        this.innerXCList.serialize(enc);
        // Closes the sequence, so all nine members must already be written.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize QAsnWDMOuterXC
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Integers are read in schema order; a null result leaves the field at its earlier value,
        // which is -1 on a new object.
        BigInteger neIDValue = dec.deserializeInteger();

        if (null != neIDValue) {
            // intValue keeps only the low 32 bits, so an out-of-range value wraps: 4294967301
            // (2^32 + 5) becomes 5.
            this.neID = neIDValue.intValue();
        }
        BigInteger activeStateValue = dec.deserializeInteger();

        if (null != activeStateValue) {
            this.activeState = activeStateValue.intValue();
        }
        BigInteger levelValue = dec.deserializeInteger();

        if (null != levelValue) {
            this.level = levelValue.intValue();
        }
        BigInteger directionValue = dec.deserializeInteger();

        if (null != directionValue) {
            this.direction = directionValue.intValue();
        }
        BigInteger osnFlagValue = dec.deserializeInteger();

        if (null != osnFlagValue) {
            this.osnFlag = osnFlagValue.intValue();
        }
        // The nested members decode into the objects already held in these fields, so the fields
        // must not be null when deserialize runs.
        this.srcTTP.deserialize(dec);
        this.snkTTP.deserialize(dec);
        this.wdmXCAttr.deserialize(dec);
        this.innerXCList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print QAsnWDMOuterXC
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        // Every member except innerXCList, the last, ends with a comma and a newline.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("activeState = ");
        os.print(this.activeState);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(this.level);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(this.direction);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("osnFlag = ");
        os.print(this.osnFlag);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srcTTP = ");

        this.srcTTP.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snkTTP = ");

        this.snkTTP.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wdmXCAttr = ");

        this.wdmXCAttr.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("innerXCList = ");

        this.innerXCList.print(os, indent + 2);

        // The last member gets only a newline; the closing brace sits at indent with no newline
        // after it, so an enclosing printer adds its own separator.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print QAsnWDMOuterXC
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // print runs at indent 0 into an in-memory buffer; close flushes it, and the bytes are
        // decoded with the platform default charset.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
