/*
 * Encodes a response holding an optional bulk result and a required single result as an
 * ASN.1-style SEQUENCE, decodes it back, and prints it. The optional part comes first and carries
 * the implicit tag (2, 0), which serialize sets before writing it and deserialize checks for
 * before reading it. errCode always follows it.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelACLRuleRsp implements FStruct {
    /**
     * null means the bulk result is left out of both the encoding and the printout.
     */
    public AsnBulkReturn partErrorCode = null;
    /**
     * Created up front because serialize, deserialize and print call into it without a null check.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnDelACLRuleRsp() {
    }

    /**
     * Both fields are rebuilt through their types' copy constructors, each taking arg's value as
     * input.
     */
    public AsnDelACLRuleRsp(AsnDelACLRuleRsp arg) {
        super();
        this.partErrorCode = new AsnBulkReturn(arg.partErrorCode);
        this.errCode = new AsnSingleReturn(arg.errCode);
    }

    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        // partErrorCode must come before errCode here and in deserialize, since the decoder checks
        // for its tag before reading errCode.
        int seq_nr = enc.serializeSequence();
        if (this.partErrorCode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.partErrorCode.serialize(enc);
        }
        this.errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // If the element tagged (2, 0) is absent, partErrorCode stays unchanged (null for a fresh
        // object) and errCode is read next.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.partErrorCode = new AsnBulkReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.partErrorCode.deserialize(dec);
        }
        this.errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDelACLRuleRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        // The partErrorCode line appears only when partErrorCode is set.
        if (this.partErrorCode != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("partErrorCode = ");
            this.partErrorCode.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errCode = ");
        this.errCode.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
