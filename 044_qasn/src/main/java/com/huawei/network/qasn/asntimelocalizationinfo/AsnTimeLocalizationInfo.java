/*
 * Holds one record of seven fields and converts it to and from a sequence through the encoder and
 * decoder. The fields are written and read in one fixed order, so the two sides stay compatible.
 * The nested dstInfo handles itself through its own serialize, deserialize and print methods,
 * called at the matching point in that order. print writes an indented text form, and toString
 * captures that text into a string.
 */
package com.huawei.network.qasn.asntimelocalizationinfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTimeLocalizationInfo implements FStruct {

    public BigInteger neID;

    public byte[] timeZone;

    public byte[] timeZoneRegion;

    public BigInteger timeZoneOffset;

    public BigInteger dstFlag;

    /**
     * Created up front because deserialize fills this object in place rather than assigning a new
     * one.
     */
    public AsnDSTInfo dstInfo = new AsnDSTInfo();

    public BigInteger supportFlag;

    /** Default constructor */
    public AsnTimeLocalizationInfo() {
    }

    /** Copy constructor */
    public AsnTimeLocalizationInfo(AsnTimeLocalizationInfo arg) {
        neID = arg.neID;
        // Byte arrays are duplicated so that later edits to either object's arrays do not affect
        // the other, while the immutable BigInteger fields are shared.
        timeZone = new byte[arg.timeZone.length];
        System.arraycopy(arg.timeZone, 0, timeZone, 0, arg.timeZone.length);
        timeZoneRegion = new byte[arg.timeZoneRegion.length];
        System.arraycopy(arg.timeZoneRegion, 0, timeZoneRegion, 0,
                arg.timeZoneRegion.length);
        timeZoneOffset = arg.timeZoneOffset;
        dstFlag = arg.dstFlag;
        // The nested record is copied through its own copy constructor instead of sharing the
        // reference.
        dstInfo = new AsnDSTInfo(arg.dstInfo);
        supportFlag = arg.supportFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this open sequence and must be passed to finishedBy after
        // the last field to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeOctetString(timeZone);
        enc.serializeOctetString(timeZoneRegion);
        enc.serializeInteger(timeZoneOffset);
        enc.serializeInteger(dstFlag);
        // This call must stay between dstFlag and supportFlag both here and in deserialize, or the
        // decoder would read fields out of place.
        dstInfo.serialize(enc);
        enc.serializeInteger(supportFlag);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read back in exactly the order serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        timeZone = dec.deserializeOctetString();
        timeZoneRegion = dec.deserializeOctetString();
        timeZoneOffset = dec.deserializeInteger();
        dstFlag = dec.deserializeInteger();
        dstInfo.deserialize(dec);
        supportFlag = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then each field on its own line indented indent+2 spaces, then a
     * closing brace at indent spaces. With indent 0, fields start at column 2 and dstInfo's own
     * fields at column 4. Each field line ends with a comma except the last, and no newline
     * follows the brace, so the caller decides what comes next.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("timeZone = ");
        os.print(FStruFormat.convertToString(timeZone));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("timeZoneRegion = ");
        os.print(FStruFormat.convertToString(timeZoneRegion));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("timeZoneOffset = ");
        os.print(timeZoneOffset.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dstFlag = ");
        os.print(dstFlag.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dstInfo = ");
        // The nested record prints at the deeper indent, so its closing brace lines up with this
        // field's name.
        dstInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("supportFlag = ");
        os.print(supportFlag.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing flushes the PrintStream so all text reaches the buffer before it is turned into
        // a string with the platform default charset.
        ps.close();
        return baos.toString();
    }

}
