/*
 * Describes one point change as a two-field ASN.1 SEQUENCE, an index and a configChange byte
 * string, with encoding and decoding through the Encoder and Decoder and a text dump.
 * QAsnPointChangeInfoList wraps these records, and QAsnCheckPointInfo holds such lists in its two
 * optional change fields.
 */
package com.huawei.network.qasn.m_q_ip_checkpoint_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents an ASN.1 SEQUENCE.
 */
public class QAsnPointChangeInfo implements FStruct
{

    /**
     * attributeName = "index"<br>
     * javaType = "int"<br>
     * asn1Type = 'INTEGER'
     */
    public int index = -1;


    /**
     * attributeName = "configChange"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] configChange;



    /**
     * Default constructor.
     */
    public QAsnPointChangeInfo() { }


    /**
     * Copy constructor.
     */
    public QAsnPointChangeInfo(QAsnPointChangeInfo arg)
    {
        // configChange is copied into a new array so the copy owns its bytes; arg.configChange
        // must be non-null.
        index = arg.index;
        configChange = new byte[arg.configChange.length];
        System.arraycopy(arg.configChange, 0, configChange, 0, arg.configChange.length);
    }


    public void serialize(Encoder enc) throws FStruException
    {

        // Both fields are required and written in fixed order, index first; deserialize reads them
        // back in that order.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(index));

        enc.serializeOctetString(configChange);

        enc.finishedBy(seq_nr);
    }



    public void deserialize(Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();

        // If no integer is decoded, index keeps its current value, -1 on a new object. intValue
        // keeps only the low 32 bits, so a decoded 2^32 + 3 becomes 3.
        if (null != bi) {
        index = bi.intValue();

        }

        configChange = dec.deserializeOctetString();

        // Ends the SEQUENCE started by deserializeSequence, using the same handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * The index line ends with a comma and the configChange line with a plain newline; the closing
     * brace is printed after indent spaces with no newline, so the enclosing list can add its
     * separator.
     */
    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("index = ");
        os.print(index);

        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("configChange = ");
        os.print(FStruFormat.convertToString(configChange));

        os.println();
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Returns the print(os, 0) output as a String, decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
