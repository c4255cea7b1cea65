/*
 * Holds one two-way delay measurement result (node id, interface name bytes, and minimum, maximum
 * and average values for delay and jitter) and converts it to and from an encoded sequence. None
 * of the fields is optional: serialize writes all eight without tags, and deserialize reads them
 * back in the same fixed order. A copy constructor, an indented print and toString complete the
 * class.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTwoWayDmResult implements FStruct {

    /**
     * Defaults to -1 and keeps that value if deserialize decodes a null integer for it.
     */
    public int neID = -1;
    public byte[] ifName;
    /**
     * The six measurement values have no default, so all of them must be set before print, which
     * calls toString on each one.
     */
    public BigInteger delayMin;
    public BigInteger delayMax;
    public BigInteger delayAvg;
    public BigInteger jitterMin;
    public BigInteger jitterMax;
    public BigInteger jitterAvg;


    // ------------------------------------------------------------------------
    /**
     * Default initialization
     */
    public QAsnTwoWayDmResult() {

    }


    // ------------------------------------------------------------------------
    /**
     * Initialization from a instance of the same class
     *
     * @param source - The source class to use for intialization
     */
    public QAsnTwoWayDmResult(QAsnTwoWayDmResult source) {
        neID = source.neID;
        // source.ifName must be non-null, because its length is read; the bytes are copied into a
        // fresh array.
        ifName = new byte[source.ifName.length];
        System.arraycopy(source.ifName, 0, ifName, 0, source.ifName.length);
        // The BigInteger values are immutable, so their references are shared and not copied.
        delayMin = source.delayMin;
        delayMax = source.delayMax;
        delayAvg = source.delayAvg;
        jitterMin = source.jitterMin;
        jitterMax = source.jitterMax;
        jitterAvg = source.jitterAvg;
    }


    // ------------------------------------------------------------------------
    /**
     * Serialization of this instance
     *
     * @param enc - The encoder to use
     * @exception FStruException
     *                - If the serialization fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The returned sequence number is passed to finishedBy once all eight fields are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(ifName);
        // The delay and jitter values must be written in this order, because deserialize assigns
        // them by position with no tags.
        enc.serializeInteger(delayMin);
        enc.serializeInteger(delayMax);
        enc.serializeInteger(delayAvg);
        enc.serializeInteger(jitterMin);
        enc.serializeInteger(jitterMax);
        enc.serializeInteger(jitterAvg);
        enc.finishedBy(seq_nr);
    }


    // ------------------------------------------------------------------------
    /**
     * Deserialization of this instance
     *
     * @param dec - The decoder to use
     * @exception FStruException
     *                - If the deserialization fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves neID unchanged.
        BigInteger neIdValue = dec.deserializeInteger();
        if ( null != neIdValue ) {
            this.neID = neIdValue.intValue();
        }
        ifName = dec.deserializeOctetString();
        // Each value is taken by position, so reordering these reads without changing serialize
        // would swap fields.
        delayMin = dec.deserializeInteger();
        delayMax = dec.deserializeInteger();
        delayAvg = dec.deserializeInteger();
        jitterMin = dec.deserializeInteger();
        jitterMax = dec.deserializeInteger();
        jitterAvg = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os, int indent) {
        // Every field is printed on its own line at indent plus 2 spaces.
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("ifName = ");
        os.print(FStruFormat.convertToString(ifName));
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("delayMin = ");
        os.print(delayMin.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("delayMax = ");
        os.print(delayMax.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("delayAvg = ");
        os.print(delayAvg.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("jitterMin = ");
        os.print(jitterMin.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("jitterMax = ");
        os.print(jitterMax.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("jitterAvg = ");
        os.print(jitterAvg.toString());
        // The last field ends with a plain newline instead of a comma.
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        // The closing brace is printed at the caller's indent with no newline after it.
        os.print('}');
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os) {
        // Prints the top level with indent 0.
        print(os, 0);
    }


    // ------------------------------------------------------------------------
    /**
     * To string
     *
     * @return a string containing the instance in string format.
     */
    @Override
    public String toString() {
        // The output is collected in memory; closing the stream flushes it before the bytes are
        // turned into a String with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
