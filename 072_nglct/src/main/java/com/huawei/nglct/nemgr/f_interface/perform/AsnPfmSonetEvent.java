/*
 * Represents one event definition as eighteen fields, seven integers and eleven byte arrays, and
 * moves it through the fstru encoder and decoder as a single sequence. serialize fixes the field
 * order and deserialize mirrors it. AsnPfmSonetEventList holds these records and calls serialize,
 * deserialize and print on each one in turn. The copy constructor produces an object that owns its
 * own byte arrays. print writes a brace-delimited, indented dump in which each byte array goes
 * through a FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmSonetEvent implements FStruct {
    /**
     * The integer and byte-array fields interleave in declaration order, and that order is exactly
     * the encoding order used by serialize and deserialize.
     */
    public int evtID;
    /**
     * The byte-array fields are null after the default constructor until they are assigned or
     * filled by deserialize. The copy constructor reads each one's length, so it throws
     * NullPointerException while any of them is still null.
     */
    public byte[] evtName;
    public int fbType;
    public int evtType;
    public int valueType;
    public int thrType;
    public int location;
    public int direction;
    public byte[] minThr15m;
    public byte[] maxThr15m;
    public byte[] minThr24h;
    public byte[] maxThr24h;
    public byte[] dftThr15m;
    public byte[] dftThr24h;
    public byte[] unit;
    public byte[] unitName;
    public byte[] pmName;
    public byte[] description;

    public AsnPfmSonetEvent() {
    }

    /**
     * Integers are copied by value, and each array is copied into a newly allocated array of the
     * same length. Later changes to bytes in either object therefore do not show in the other. For
     * example, an arg.unit of three bytes gives a new three-byte array with the same contents.
     */
    public AsnPfmSonetEvent(AsnPfmSonetEvent arg) {
        this.evtID = arg.evtID;
        this.evtName = new byte[arg.evtName.length];
        System.arraycopy(arg.evtName, 0, this.evtName, 0, arg.evtName.length);
        this.fbType = arg.fbType;
        this.evtType = arg.evtType;
        this.valueType = arg.valueType;
        this.thrType = arg.thrType;
        this.location = arg.location;
        this.direction = arg.direction;
        this.minThr15m = new byte[arg.minThr15m.length];
        System.arraycopy(arg.minThr15m, 0, this.minThr15m, 0, arg.minThr15m.length);
        this.maxThr15m = new byte[arg.maxThr15m.length];
        System.arraycopy(arg.maxThr15m, 0, this.maxThr15m, 0, arg.maxThr15m.length);
        this.minThr24h = new byte[arg.minThr24h.length];
        System.arraycopy(arg.minThr24h, 0, this.minThr24h, 0, arg.minThr24h.length);
        this.maxThr24h = new byte[arg.maxThr24h.length];
        System.arraycopy(arg.maxThr24h, 0, this.maxThr24h, 0, arg.maxThr24h.length);
        this.dftThr15m = new byte[arg.dftThr15m.length];
        System.arraycopy(arg.dftThr15m, 0, this.dftThr15m, 0, arg.dftThr15m.length);
        this.dftThr24h = new byte[arg.dftThr24h.length];
        System.arraycopy(arg.dftThr24h, 0, this.dftThr24h, 0, arg.dftThr24h.length);
        this.unit = new byte[arg.unit.length];
        System.arraycopy(arg.unit, 0, this.unit, 0, arg.unit.length);
        this.unitName = new byte[arg.unitName.length];
        System.arraycopy(arg.unitName, 0, this.unitName, 0, arg.unitName.length);
        this.pmName = new byte[arg.pmName.length];
        System.arraycopy(arg.pmName, 0, this.pmName, 0, arg.pmName.length);
        this.description = new byte[arg.description.length];
        System.arraycopy(arg.description, 0, this.description, 0, arg.description.length);
    }

    /**
     * Writes all fields inside one sequence: evtID, evtName, the six integers fbType to direction,
     * then the ten octet strings minThr15m to description. Any reordering here must be repeated in
     * deserialize, or values would be read into the wrong fields.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.evtID);
        enc.serializeOctetString(this.evtName);
        enc.serializeInteger(this.fbType);
        enc.serializeInteger(this.evtType);
        enc.serializeInteger(this.valueType);
        enc.serializeInteger(this.thrType);
        enc.serializeInteger(this.location);
        enc.serializeInteger(this.direction);
        enc.serializeOctetString(this.minThr15m);
        enc.serializeOctetString(this.maxThr15m);
        enc.serializeOctetString(this.minThr24h);
        enc.serializeOctetString(this.maxThr24h);
        enc.serializeOctetString(this.dftThr15m);
        enc.serializeOctetString(this.dftThr24h);
        enc.serializeOctetString(this.unit);
        enc.serializeOctetString(this.unitName);
        enc.serializeOctetString(this.pmName);
        enc.serializeOctetString(this.description);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the order serialize writes them and overwrites every field. Each byte
     * array is replaced with the array the decoder returns, rather than being filled in place. The
     * closing finishedBy call receives the number deserializeSequence returned for this sequence.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.evtID = dec.deserializeIntegerAsInt();
        this.evtName = dec.deserializeOctetString();
        this.fbType = dec.deserializeIntegerAsInt();
        this.evtType = dec.deserializeIntegerAsInt();
        this.valueType = dec.deserializeIntegerAsInt();
        this.thrType = dec.deserializeIntegerAsInt();
        this.location = dec.deserializeIntegerAsInt();
        this.direction = dec.deserializeIntegerAsInt();
        this.minThr15m = dec.deserializeOctetString();
        this.maxThr15m = dec.deserializeOctetString();
        this.minThr24h = dec.deserializeOctetString();
        this.maxThr24h = dec.deserializeOctetString();
        this.dftThr15m = dec.deserializeOctetString();
        this.dftThr24h = dec.deserializeOctetString();
        this.unit = dec.deserializeOctetString();
        this.unitName = dec.deserializeOctetString();
        this.pmName = dec.deserializeOctetString();
        this.description = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header lines at column zero, then one line per field indented by indent+2 spaces,
     * each ending in a comma except the last. The closing brace follows after indent spaces, with
     * no newline. For indent 0 and evtID 5, the third line reads "  evtID = 5,".
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSonetEvent --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("evtID = ");
        os.print(this.evtID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("evtName = ");

        // Each octet string gets its own FormatedOutputStream wrapping os, so its bytes land on
        // the same stream right after the "name = " label.
        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.evtName);
        } catch (IOException ex) {
            // An IOException from writing the bytes is not passed on. This placeholder takes the
            // value's place, and printing continues with the remaining fields.
            os.print("( unprintable OCTET STRING value )");
        }

        // The comma and line break come after the try block whether or not the write succeeded, so
        // the layout is the same either way.
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("fbType = ");
        os.print(this.fbType);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("evtType = ");
        os.print(this.evtType);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("valueType = ");
        os.print(this.valueType);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("thrType = ");
        os.print(this.thrType);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("location = ");
        os.print(this.location);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("direction = ");
        os.print(this.direction);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("minThr15m = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.minThr15m);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("maxThr15m = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.maxThr15m);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("minThr24h = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.minThr24h);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("maxThr24h = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.maxThr24h);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("dftThr15m = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.dftThr15m);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("dftThr24h = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.dftThr24h);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("unit = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.unit);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("unitName = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.unitName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pmName = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.pmName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("description = ");

        try {
            FormatedOutputStream nos = new FormatedOutputStream(os);
            nos.write(this.description);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        // description is the last field, so its line ends with a bare newline instead of a comma.
        os.println();

        // Prints only indent spaces, two fewer than the field lines. This puts the brace in the
        // column the caller indented to before calling print, as AsnPfmSonetEventList does.
        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
