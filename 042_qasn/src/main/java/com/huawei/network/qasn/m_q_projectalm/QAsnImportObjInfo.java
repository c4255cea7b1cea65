/*
 * Description of one imported object: three required byte-string fields followed by two optional
 * ones. The required fields are written as plain octet strings in a fixed order. The optional ones
 * are sent only when non-null, carrying implicit tags (2, 0) and (2, 1) so the decoder can tell
 * them apart. The copy constructor makes separate copies of every array, and print renders each
 * byte string through FStruFormat.
 */
package com.huawei.network.qasn.m_q_projectalm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnImportObjInfo
implements FStruct {
    /**
     * Required on the wire and by the copy constructor, which reads their lengths; the no-argument
     * constructor leaves them null.
     */
    public byte[] fdn;
    public byte[] neName;
    public byte[] neIP;
    /**
     * Null marks the field as absent; a zero-length array is still sent as present.
     */
    public byte[] poCardDesc = null;
    public byte[] poPortName = null;

    public QAsnImportObjInfo() {
    }

    /**
     * Copies each array into a new one, so later changes to arg's arrays do not reach this object.
     * arg.fdn, arg.neName and arg.neIP must be non-null.
     */
    public QAsnImportObjInfo(QAsnImportObjInfo arg) {
        this.fdn = new byte[arg.fdn.length];
        System.arraycopy(arg.fdn, 0, this.fdn, 0, arg.fdn.length);
        this.neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
        this.neIP = new byte[arg.neIP.length];
        System.arraycopy(arg.neIP, 0, this.neIP, 0, arg.neIP.length);
        if (arg.poCardDesc != null) {
            this.poCardDesc = new byte[arg.poCardDesc.length];
            System.arraycopy(arg.poCardDesc, 0, this.poCardDesc, 0, arg.poCardDesc.length);
        }
        if (arg.poPortName != null) {
            this.poPortName = new byte[arg.poPortName.length];
            System.arraycopy(arg.poPortName, 0, this.poPortName, 0, arg.poPortName.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.fdn);
        enc.serializeOctetString(this.neName);
        enc.serializeOctetString(this.neIP);
        // Each optional string carries its own tag, so a message holding only poPortName is not
        // read as poCardDesc.
        if (this.poCardDesc != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poCardDesc);
        }
        if (this.poPortName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poPortName);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize writes them; the three required strings get
     * no presence check.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.fdn = dec.deserializeOctetString();
        this.neName = dec.deserializeOctetString();
        this.neIP = dec.deserializeOctetString();
        // A skipped optional field keeps its previous value, which is null for a freshly
        // constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poCardDesc = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poPortName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each required field line ends with a comma, and optional fields appear only when non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("fdn = ");
        os.print(FStruFormat.convertToString(this.fdn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neName = ");
        os.print(FStruFormat.convertToString(this.neName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neIP = ");
        os.print(FStruFormat.convertToString(this.neIP));
        os.println(',');
        if (this.poCardDesc != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poCardDesc = ");
            os.print(FStruFormat.convertToString(this.poCardDesc));
            os.println(',');
        }
        if (this.poPortName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poPortName = ");
            os.print(FStruFormat.convertToString(this.poPortName));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures print output at indent 0 in memory. Closing the PrintStream flushes it before the
     * bytes are turned into a string with the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
