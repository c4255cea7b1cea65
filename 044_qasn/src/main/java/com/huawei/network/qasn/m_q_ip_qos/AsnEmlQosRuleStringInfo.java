/*
 * Holds a rule string, a mask of the same octet-string kind and an integer offset, and encodes
 * them as one sequence. serialize and deserialize handle the three fields in a fixed order:
 * string, mask, offset. print lays them out one per line. The class is also the element type of
 * the list class that holds these records.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosRuleStringInfo implements FStruct {
    /**
     * The string and the mask are kept as raw bytes. print converts them to text for display
     * through FStruFormat.convertToString.
     */
    public byte[] strRuleString;
    public byte[] strRuleStrMask;
    public BigInteger iRuleStrOffset;

    public AsnEmlQosRuleStringInfo() {
    }

    /**
     * Clones both byte arrays so that later edits to the source arrays do not affect the copy.
     * Neither array may be null, because each one's length is read. The BigInteger offset is
     * shared, which is safe because it is immutable.
     */
    public AsnEmlQosRuleStringInfo(AsnEmlQosRuleStringInfo source) {
        this.strRuleString = new byte[source.strRuleString.length];
        System.arraycopy(source.strRuleString, 0, this.strRuleString, 0, source.strRuleString.length);
        this.strRuleStrMask = new byte[source.strRuleStrMask.length];
        System.arraycopy(source.strRuleStrMask, 0, this.strRuleStrMask, 0, source.strRuleStrMask.length);
        this.iRuleStrOffset = source.iRuleStrOffset;
    }

    /**
     * Writes the string, the mask and then the offset inside one sequence, closed by passing the
     * handle back to finishedBy.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strRuleString);
        enc.serializeOctetString(strRuleStrMask);
        enc.serializeInteger(iRuleStrOffset);

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order serialize writes them. The sequence handle is closed
     * after the offset.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strRuleString = dec.deserializeOctetString();
        strRuleStrMask = dec.deserializeOctetString();
        iRuleStrOffset = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * The first two fields end with a comma and the offset line does not. This gives "{ --
     * SEQUENCE --", three lines indented by indent + 2, and then "}" at indent. iRuleStrOffset
     * must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strRuleString = ");
        os.print(FStruFormat.convertToString(strRuleString));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strRuleStrMask = ");
        os.print(FStruFormat.convertToString(strRuleStrMask));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRuleStrOffset = ");
        os.print(iRuleStrOffset.toString());
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print(os, 0) in a buffer and returns it as a String using the default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
