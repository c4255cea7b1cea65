/*
 * Carries neID, cfgItem, cfgItemName and a nested errorCode structure, and encodes or decodes them
 * as one sequence in a fixed order. errorCode is written and read by its own methods inside that
 * sequence. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_asn_script;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class FAsnSingleOperationResult implements FStruct {

    public BigInteger neID;

    public BigInteger cfgItem;

    public byte[] cfgItemName;

    public AsnSingleReturn errorCode = new AsnSingleReturn();

    public FAsnSingleOperationResult() {
    }

    /**
     * neID and cfgItem are shared as immutable BigIntegers, cfgItemName gets a new array, and
     * errorCode is rebuilt through its copy constructor; arg.cfgItemName must be non-null.
     */
    public FAsnSingleOperationResult(FAsnSingleOperationResult arg) {
        this.neID = arg.neID;
        this.cfgItem = arg.cfgItem;
        this.cfgItemName = new byte[arg.cfgItemName.length];
        System.arraycopy(arg.cfgItemName, 0, this.cfgItemName, 0, arg.cfgItemName.length);
        this.errorCode = new AsnSingleReturn(arg.errorCode);
    }

    /**
     * errorCode comes last, after the byte string; deserialize reads the fields in this same
     * order, so the two lists must change together.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.cfgItem);
        enc.serializeOctetString(this.cfgItemName);
        this.errorCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        this.neID = dec.deserializeInteger();

        this.cfgItem = dec.deserializeInteger();

        this.cfgItemName = dec.deserializeOctetString();

        // Decodes into the errorCode instance already in the field rather than a new one.
        this.errorCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field prints at indent + 2 spaces, with errorCode handed indent + 2 for its own lines.
     * The closing brace is left at indent spaces with no newline. Every field must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cfgItem = ");
        os.print(this.cfgItem.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cfgItemName = ");
        os.print(FStruFormat.convertToString(this.cfgItemName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errorCode = ");
        this.errorCode.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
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
        ps.close();

        return baos.toString();
    }
}
