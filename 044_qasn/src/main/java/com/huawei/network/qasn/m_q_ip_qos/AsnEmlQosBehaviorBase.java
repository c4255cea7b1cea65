/*
 * Holds one behavior record and moves it to and from an Encoder/Decoder as a single sequence. The
 * record has two integer ids, a name, a permit flag, a filter string and an optional type enum.
 * serialize and deserialize walk the fields in one fixed order, which both must keep. The last
 * field is written only when non-null and read only when isNextOptional returns false for its tag.
 * print renders the record as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosBehaviorBase implements FStruct {

    public BigInteger iResID;
    public BigInteger iDevID;
    public byte[] strName;
    /**
     * Starts as a fresh instance, so serialize and print can call into isPermit without a null
     * check, and deserialize fills this same object in place.
     */
    public AsnDmsUtilBool isPermit = new AsnDmsUtilBool();
    public byte[] strActFilter;
    /**
     * Optional field: null means absent, and serialize, deserialize and print all branch on it.
     */
    public AsnEmlQosDefineTypeEnum poiTypeDefine = null;

    public AsnEmlQosBehaviorBase() {
    }
    /**
     * Copies each field: the byte arrays get new arrays, while the immutable BigInteger ids are
     * shared. Both strName and strActFilter must be non-null in arg, or reading their length
     * throws NullPointerException.
     */
    public AsnEmlQosBehaviorBase(final AsnEmlQosBehaviorBase arg) {
        iResID = arg.iResID;

        iDevID = arg.iDevID;

        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);

        isPermit = new AsnDmsUtilBool(arg.isPermit);

        strActFilter = new byte[arg.strActFilter.length];
        System.arraycopy(arg.strActFilter, 0, strActFilter, 0, arg.strActFilter.length);

        if (arg.poiTypeDefine != null) {
            poiTypeDefine = new AsnEmlQosDefineTypeEnum(arg.poiTypeDefine);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned marks this sequence and must be handed to finishedBy after the last
        // field, so nested sequences close in the right order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strName);
        isPermit.serialize(enc);
        enc.serializeOctetString(strActFilter);
        // The optional enum is written under the tag given to setNextImplicit, and deserialize
        // looks for the same tag, so the two must stay equal.
        if (poiTypeDefine != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiTypeDefine.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iResID = dec.deserializeInteger();
        iDevID = dec.deserializeInteger();
        strName = dec.deserializeOctetString();
        isPermit.deserialize(dec);
        strActFilter = dec.deserializeOctetString();
        // The field is read only when isNextOptional returns false for that tag. Otherwise
        // poiTypeDefine keeps its prior value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poiTypeDefine = new AsnEmlQosDefineTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiTypeDefine.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes one field per line, each indented indent+2 spaces and ended with a comma. The closing
     * brace gets indent spaces and no newline, so a caller can follow it directly. With indent 0
     * the output starts with the header line, then "  iResID = ...". iResID and iDevID must be
     * non-null here.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("iResID = ");
        os.print(iResID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strName = ");
        os.print(FStruFormat.convertToString(strName));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("isPermit = ");

        // The nested value is printed with the deeper indent so its own lines line up under this
        // field.
        isPermit.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strActFilter = ");
        os.print(FStruFormat.convertToString(strActFilter));
        os.println(',');
        if (poiTypeDefine != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poiTypeDefine = ");

            poiTypeDefine.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Prints into an in-memory stream. Closing flushes it before the bytes become a String in
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return(baos.toString());
    }
}
