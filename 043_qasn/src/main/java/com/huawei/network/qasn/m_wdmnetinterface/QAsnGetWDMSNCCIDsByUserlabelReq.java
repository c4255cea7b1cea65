/*
 * Holds a request made of a user ID, a label as raw bytes and one integer flag, and converts it to
 * and from an encoded sequence through the Encoder and Decoder. serialize and deserialize must
 * handle userID, userLabel and bWipeOffVNE in the same order, because the sequence carries no
 * field names. print and toString render the same three fields as indented text.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetWDMSNCCIDsByUserlabelReq implements FStruct {

    /**
     * Defaults to -1, and deserialize leaves it unchanged when the decoder yields no integer.
     */
    public int userID;

    public byte[] userLabel;

    public BigInteger bWipeOffVNE;

    public QAsnGetWDMSNCCIDsByUserlabelReq() {
        this.userID = -1;
    }

    /**
     * userLabel is copied into a new array so that later writes to either byte array do not show
     * in the other; bWipeOffVNE can be shared because BigInteger is immutable.
     */
    public QAsnGetWDMSNCCIDsByUserlabelReq(final QAsnGetWDMSNCCIDsByUserlabelReq arg) {
        this.userID = arg.userID;
        this.userLabel = new byte[arg.userLabel.length];
        System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
        this.bWipeOffVNE = arg.bWipeOffVNE;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // The int is widened to long before wrapping, so userID 42 is written as the integer 42
        // and the default -1 as -1.
        enc.serializeInteger(BigInteger.valueOf((long) (this.userID)));
        enc.serializeOctetString(this.userLabel);
        enc.serializeInteger(this.bWipeOffVNE);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
            // instead of raising an error.
            this.userID = (int) (bi.intValue());
        }
        this.userLabel = dec.deserializeOctetString();
        this.bWipeOffVNE = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line indented by indent+2 spaces, and the closing brace by indent
     * spaces with no newline after it; at indent 0 a userID of 7 gives the line "  userID = 7,".
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID");
        os.print(" = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userLabel");
        os.print(" = ");
        os.print(FStruFormat.convertToString(this.userLabel));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bWipeOffVNE");
        os.print(" = ");
        os.print(this.bWipeOffVNE.toString());

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream into the buffer before it is read, and the bytes are
        // decoded with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
