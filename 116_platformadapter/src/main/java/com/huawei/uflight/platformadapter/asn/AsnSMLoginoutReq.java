/*
 * Encodes a logout request by hand as a sequence that holds an AsnSMToken and an optional terminal
 * ID octet string, and implements FStruct directly. serialize and deserialize must keep the same
 * order, token then terminalID, and must close with finishedBy using the number returned when the
 * sequence was opened. print renders that shape as indented text, and toString reuses print.
 */
package com.huawei.uflight.platformadapter.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;
import net.quarania.util.FStruFormat;

public class AsnSMLoginoutReq implements FStruct {

    public AsnSMToken token = new AsnSMToken();
    public byte[] terminalID = null;

    public AsnSMLoginoutReq() {}

    /**
     * Copies the token through the AsnSMToken copy constructor and clones the terminal ID bytes
     * into a new array, so the new request does not share that array with arg. A null terminalID
     * stays null.
     */
    public AsnSMLoginoutReq(AsnSMLoginoutReq arg) {
        this.token = new AsnSMToken(arg.token);
        if (arg.terminalID != null) {
            this.terminalID = new byte[arg.terminalID.length];
            System.arraycopy(arg.terminalID, 0, this.terminalID, 0, arg.terminalID.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        token.serialize(enc);
        if (terminalID != null) {
            enc.serializeOctetString(terminalID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        token.deserialize(dec);

        // terminalID is optional and encoded as an OCTET STRING (universal tag 4)
        if (!dec.isNextOptional(Tags.buildTag(0, 4))) {
            // If isNextOptional reports true, this read is skipped and terminalID keeps its
            // previous value, which is null on a fresh instance.
            terminalID = dec.deserializeOctetString();
        }
        // end of sequence
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented by indent + 2 spaces and the closing brace by indent, with no
     * final newline. For example, with indent 0 the fields start at column 2 and the brace sits at
     * column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("token = ");
        token.print(os, indent + 2);
        os.println(',');

        if (terminalID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("terminalID = ");
            os.print(FStruFormat.convertToString(terminalID));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
