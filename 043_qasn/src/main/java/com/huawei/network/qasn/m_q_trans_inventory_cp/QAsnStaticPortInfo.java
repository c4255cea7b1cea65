/*
 * Holds a level and a port number as two integers and converts them to and from an encoded
 * SEQUENCE through the Encoder and Decoder. level comes first and portNumber second in both
 * directions. print and toString render the pair as an indented text block.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStaticPortInfo implements FStruct {

    public int level;

    public int portNumber;

    /**
     * -1 marks a value not yet set. deserialize overwrites a field only when the Decoder returns a
     * non-null integer, so a null keeps -1.
     */
    public QAsnStaticPortInfo() {
        this.level = -1;
        this.portNumber = -1;
    }

    public QAsnStaticPortInfo(final QAsnStaticPortInfo arg) {
        this.level = arg.level;
        this.portNumber = arg.portNumber;
    }

    /**
     * Swapping these two writes without changing deserialize would load level into portNumber and
     * portNumber into level.
     */
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.level));
        enc.serializeInteger(BigInteger.valueOf(this.portNumber));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
        final BigInteger tmp_level = dec.deserializeInteger();
        if (null != tmp_level) {
            this.level = tmp_level.intValue();
        }
        final BigInteger tmp_portNumber = dec.deserializeInteger();
        if (null != tmp_portNumber) {
            this.portNumber = tmp_portNumber.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the header goes on the current line and both fields sit two spaces in. The
     * closing brace lands at column 0 with no trailing newline, leaving the caller to end the
     * line.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(this.level);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portNumber = ");
        os.print(this.portNumber);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
