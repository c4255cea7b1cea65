/*
 * Holds one status record of four byte-string fields and one integer, and converts it to and from
 * one sequence through the Encoder and Decoder. serialize and deserialize walk the fields in the
 * same fixed order, so both must change together to keep reading data written earlier. print(os,
 * indent) builds the text form, and the one-argument print and toString both go through it with
 * indent zero. AsnMarineRUInternalStatusList collects these records and encodes them as a whole.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUInternalStatus implements FStruct {

    /**
     * The four byte arrays are written as octet strings and printed as text; lineID is written as
     * an integer.
     */
    public byte[] name;
    public byte[] currentValue;
    public byte[] baseLineValue;
    public byte[] unit;
    public BigInteger lineID;

    public AsnMarineRUInternalStatus () {
        /* Empty constructor */
    }

    /**
     * Shallow copy: the new object shares arg's byte arrays, so changing bytes in one is visible
     * through the other.
     */
    public AsnMarineRUInternalStatus (AsnMarineRUInternalStatus arg) {
        name = arg.name;
        currentValue = arg.currentValue;
        baseLineValue = arg.baseLineValue;
        unit = arg.unit;
        lineID = arg.lineID;
    }

    /**
     * Writes the fields inside one sequence in the order name, currentValue, baseLineValue, unit,
     * lineID; finishedBy with the number from serializeSequence closes that same sequence.
     */
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(name);
        enc.serializeOctetString(currentValue);
        enc.serializeOctetString(baseLineValue);
        enc.serializeOctetString(unit);
        enc.serializeInteger(lineID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields back in exactly the order serialize wrote them, overwriting any current
     * values; finishedBy closes the sequence opened as seq_nr.
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        currentValue = dec.deserializeOctetString();
        baseLineValue = dec.deserializeOctetString();
        unit = dec.deserializeOctetString();
        lineID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace goes at the current cursor position, each field on its own line indented
     * by indent plus two, and the closing brace is indented by indent with no newline after it.
     * With indent 0 the output starts "{ -- SEQUENCE --", continues "  name = ...," and ends with
     * "}" on its own line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("name = ");
        // A null byte field prints only its label; otherwise the bytes are decoded with the
        // platform default charset.
        if(name != null) {
            os.print(new String(name));
        }

        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("currentValue = ");
        if(currentValue != null) {
            os.print(new String(currentValue));
        }

        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("baseLineValue = ");
        if(baseLineValue != null) {
            os.print(new String(baseLineValue));
        }

        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("unit = ");
        if(unit != null) {
            os.print(new String(unit));
        }

        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lineId = ");
        // lineID is printed through intValue and, unlike the byte fields, is not checked for null,
        // so it must be set before printing.
        os.print(lineID.intValue());
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Runs print with indent zero into an in-memory buffer and decodes the buffer with the
     * platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream bao;
        PrintStream ps;

        bao = new ByteArrayOutputStream();
        ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
