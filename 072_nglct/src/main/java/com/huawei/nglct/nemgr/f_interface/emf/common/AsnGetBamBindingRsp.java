/*
 * Holds a response made of three integers followed by two optional byte strings, and converts it
 * to and from the fstru encoding or to indented text. serialize and deserialize walk the fields in
 * the same fixed order: iResult, iLoginUserID and iBamID, then strBamUserName and strBamPassWord,
 * each of the last two under its own implicit tag. A null array is left out when encoding. When
 * decoding, a missing tag leaves that field at its current value. print(os) is print(os, 0).
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetBamBindingRsp implements FStruct {
    public int iResult;

    public int iLoginUserID;

    public int iBamID;

    /**
     * A null value marks this optional field as absent, so serialize writes nothing for it and
     * print skips its value. The same holds for strBamPassWord.
     */
    public byte[] strBamUserName = null;

    public byte[] strBamPassWord = null;

    public AsnGetBamBindingRsp() {
    }

    /**
     * The byte arrays are copied into new arrays, so the copy and the source never share storage.
     * Both source arrays must be non-null, because their lengths are read without a check.
     */
    public AsnGetBamBindingRsp(final AsnGetBamBindingRsp arg) {
        this.iResult = arg.iResult;
        this.iLoginUserID = arg.iLoginUserID;
        this.iBamID = arg.iBamID;
        this.strBamUserName = new byte[arg.strBamUserName.length];
        System.arraycopy(arg.strBamUserName, 0, strBamUserName, 0, arg.strBamUserName.length);
        this.strBamPassWord = new byte[arg.strBamPassWord.length];
        System.arraycopy(arg.strBamPassWord, 0, strBamPassWord, 0, arg.strBamPassWord.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequence is passed to finishedBy to close this sequence.
        // Everything written in between becomes a member of it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iResult);
        enc.serializeInteger(this.iLoginUserID);
        enc.serializeInteger(this.iBamID);
        if (this.strBamUserName != null) {
            // The implicit tag is set just before the write so the decoder can tell the two
            // optional strings apart: (2, 0) marks the user name and (2, 1) marks the password.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strBamUserName);
        }

        if (this.strBamPassWord != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.strBamPassWord);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iResult = dec.deserializeIntegerAsInt();
        this.iLoginUserID = dec.deserializeIntegerAsInt();
        this.iBamID = dec.deserializeIntegerAsInt();
        // The string is read only when the next element carries tag (2, 0). Otherwise the field
        // keeps its value, which is null on a newly built instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The tag must also be set on the decoder before the read, so that the implicitly
            // tagged octet string is accepted under that tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strBamUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.strBamPassWord = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // With indent 0 the output is a header line, then "{ -- SEQUENCE --", then one line per
        // field indented by two spaces, then "}". The header and the opening brace carry no
        // indent, so a parent can print them right after its own "name = ".
        os.println("-- asn file name: AsnGetBamBindingRsp --");
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("iResult = ");
        os.print(this.iResult);
        os.println(',');
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("iLoginUserID = ");
        os.print(this.iLoginUserID);
        os.println(',');
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("iBamID = ");
        os.print(this.iBamID);
        os.println(',');
        if (this.strBamUserName != null) {

            {
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("strBamUserName = ");
            // The byte array is written through FormatedOutputStream. If that write throws
            // IOException, a placeholder text is printed instead, so print never throws.
            try {
                FormatedOutputStream foo = new FormatedOutputStream(os);
                foo.write(this.strBamUserName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.strBamPassWord != null) {

            {
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("strBamPassWord = ");
            try {
                FormatedOutputStream foo = new FormatedOutputStream(os);
                foo.write(this.strBamPassWord);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The closing brace goes at the caller's indent with no newline after it, leaving the
        // enclosing printer to add a comma or a line break.
        os.println();
        {
            int ii;
            for (ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
