/*
 * Holds eight int settings and a byte array warnscr as one ASN.1 SEQUENCE. serialize writes the
 * integers in declaration order and then warnscr. deserialize reads them back in exactly that
 * order, because the decoder matches values by position, not by name. print puts each field on its
 * own line, two spaces past the given indent, and ends with warnscr. The copy constructor
 * duplicates the byte array, so the copy does not share it with the source.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnOneNeSecuPara implements FStruct {

    /**
     * Each int field is sent as an ASN.1 INTEGER; the order of declaration here matches the order
     * used by serialize, deserialize and print.
     */
    public int expiredPassDay;
    public int maxPeriod;
    public int minPeriod;
    public int passUnique;
    public int lockDetectTime;
    public int timesillegLogin;
    public int locktime;
    public int warnscrState;
    /**
     * Must be non-null before serialize or the copy constructor runs: serialize always writes it,
     * and the copy constructor reads its length.
     */
    public byte[] warnscr;

    /**
     * default constructor
     */
    public AsnOneNeSecuPara() {
    }

    /**
     * copy constructor
     */
    public AsnOneNeSecuPara(AsnOneNeSecuPara arg) {
        this.expiredPassDay = arg.expiredPassDay;
        this.maxPeriod = arg.maxPeriod;
        this.minPeriod = arg.minPeriod;
        this.passUnique = arg.passUnique;
        this.lockDetectTime = arg.lockDetectTime;
        this.timesillegLogin = arg.timesillegLogin;
        this.locktime = arg.locktime;
        this.warnscrState = arg.warnscrState;
        // Gives the copy its own array of the same length, so later changes to arg.warnscr do not
        // affect this object.
        this.warnscr = new byte[arg.warnscr.length];
        System.arraycopy(arg.warnscr, 0, this.warnscr, 0, arg.warnscr.length);
    }

    /**
     * serialize this structure with the given encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is handed to finishedBy after the last field, to close this
        // SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(expiredPassDay);
        enc.serializeInteger(maxPeriod);
        enc.serializeInteger(minPeriod);
        enc.serializeInteger(passUnique);
        enc.serializeInteger(lockDetectTime);
        enc.serializeInteger(timesillegLogin);
        enc.serializeInteger(locktime);
        enc.serializeInteger(warnscrState);
        // Written last, so deserialize must also read it last.
        enc.serializeOctetString(warnscr);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize this structure from the given decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Values are assigned in the same order serialize writes them; swapping two lines here
        // would silently exchange their values without any decode error.
        expiredPassDay = dec.deserializeIntegerAsInt();
        maxPeriod = dec.deserializeIntegerAsInt();
        minPeriod = dec.deserializeIntegerAsInt();
        passUnique = dec.deserializeIntegerAsInt();
        lockDetectTime = dec.deserializeIntegerAsInt();
        timesillegLogin = dec.deserializeIntegerAsInt();
        locktime = dec.deserializeIntegerAsInt();
        warnscrState = dec.deserializeIntegerAsInt();
        // Replaces the array reference with the one returned by the decoder.
        warnscr = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os, int indent) {
        // Only the field lines and the closing brace are indented; the header and opening-brace
        // lines are printed from the current cursor position.
        os.println("-- asn file name: AsnOneNeSecuPara --");
        os.println("{ -- SEQUENCE --");
        // Each field line starts with indent + 2 spaces; with indent 0, expiredPassDay is printed
        // after two spaces.
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("expiredPassDay = ");
        os.print(expiredPassDay);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("maxPeriod = ");
        os.print(maxPeriod);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("minPeriod = ");
        os.print(minPeriod);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("passUnique = ");
        os.print(passUnique);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lockDetectTime = ");
        os.print(lockDetectTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("timesillegLogin = ");
        os.print(timesillegLogin);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("locktime = ");
        os.print(locktime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("warnscrState = ");
        os.print(warnscrState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("warnscr = ");
        // If writing the bytes throws IOException, placeholder text is printed instead of the
        // value.
        try {
            (new FormatedOutputStream(os)).write(warnscr);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // warnscr, the last field, ends with a newline instead of a comma; the closing brace then
        // follows at the caller's indent, for example after four spaces when indent is 4.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os) {
        // Prints the structure at an indent of 0.
        print(os, 0);
    }
}

// eof AsnOneNeSecuPara.java
