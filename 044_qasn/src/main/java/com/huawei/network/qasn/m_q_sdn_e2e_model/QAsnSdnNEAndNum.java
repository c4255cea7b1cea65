package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Basic.通道中的NE个数信息结构.
 */
public class QAsnSdnNEAndNum implements FStruct
{
    /**
     * NE id. 静态注释: NE id.
     */
    public int iNeID = -1;

    /**
     * 孵化出网元的个数. 静态注释: 孵化网元个数.
     */
    public int iNum = -1;

    /**
     * Creates this struct as a copy of another one.
     *
     * @param arg Argument out of which this struct is constructed.
     */
    public QAsnSdnNEAndNum(QAsnSdnNEAndNum arg) {
        // Both fields are ints, so this is a full copy.
        iNeID   = arg.iNeID;
        iNum    = arg.iNum;
    }

    /**
     * Creates this struct with default values.
     */
    public QAsnSdnNEAndNum() {

    }

    /**
     * Serializes this structure into an ASN.1 encoding given by <b>enc</b>.
     *
     * @param enc The encoder to use for serialization.
     *
     * @exception FStruException Some error occurred during the serialization.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // iNeID is written before iNum; deserialize relies on this order.
        enc.serializeInteger(BigInteger.valueOf(iNeID));
        enc.serializeInteger(BigInteger.valueOf(iNum));

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes this structure from an ASN.1 encoding given by <b>dec</b>.
     *
     * @param dec The decoder to use for deserialization.
     *
     * @exception FStruException Some error occurred during the deserialization.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();

        // A missing integer leaves the field unchanged, so a fresh instance keeps -1.
        bi = dec.deserializeInteger();
        // intValue truncates an out-of-range value to its low 32 bits.
        if (null != bi)
           iNeID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
           iNum = bi.intValue();

        // Closes the sequence opened by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes out this struct with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     * @param indent The number of spaces to use for indentation.
     */
    public void print(PrintStream os, int indent) {
        // print sequence start
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 1
        os.print("iNeID = ");
        os.print(iNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 2
        os.print("iNum = ");
        os.print(iNum);
        // No comma after the last member.
        os.println();
        // print sequence end
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * Writes out this struct with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Generates a String describing this struct by using <tt>print(PrintStream)</tt>.
     *
     * @return The generated String.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }



}
