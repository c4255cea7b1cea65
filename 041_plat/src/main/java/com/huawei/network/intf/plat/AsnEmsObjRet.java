package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE of two octet strings and an integer, then strErrInfo as an optional field with implicit
 * context tag 0.
 */
public class AsnEmsObjRet implements FStruct {

    public byte[] strObjID;
    public byte[] strParentObjID;
    public BigInteger iRet;
    public byte[] strErrInfo = null;

    public AsnEmsObjRet() {
    }

    /**
     * strObjID and strParentObjID must be non-null to copy; strErrInfo is copied only when
     * present.
     */
    public AsnEmsObjRet(AsnEmsObjRet arg) {
        {
            this.strObjID = new byte[arg.strObjID.length];
            System.arraycopy(arg.strObjID, 0, this.strObjID, 0, arg.strObjID.length);
        }
        {
            this.strParentObjID = new byte[arg.strParentObjID.length];
            System.arraycopy(arg.strParentObjID, 0, this.strParentObjID, 0, arg.strParentObjID.length);
        }
        this.iRet = arg.iRet;
        if (arg.strErrInfo != null) {
            this.strErrInfo = new byte[arg.strErrInfo.length];
            System.arraycopy(arg.strErrInfo, 0, this.strErrInfo, 0, arg.strErrInfo.length);
        }
    }

    /**
     * This method serializes the data content of this FStruct to a Encoder.
     * @param enc The encoder reference
     * @exception FStruException thrown by Encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeOctetString(this.strObjID);
        }
        {
            enc.serializeOctetString(this.strParentObjID);
        }
        {
            enc.serializeInteger(this.iRet);
        }
        // Omits strErrInfo from the encoding when it is null; the decoder then leaves it null.
        if (this.strErrInfo != null) {
            {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(this.strErrInfo);
            }
        }
        {
            enc.finishedBy(seq_nr);
        }
    }

    /**
     * This method deserializes the data content of this FStruct from a Decoder.
     * @param dec The Decoder reference
     * @exception FStruException thrown by Decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            this.strObjID = dec.deserializeOctetString();
        }
        {
            this.strParentObjID = dec.deserializeOctetString();
        }
        {
            this.iRet = dec.deserializeInteger();
        }
        // Tag 0 here must match the tag serialize uses for strErrInfo.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.strErrInfo = dec.deserializeOctetString();
            }
        }
        {
            dec.finishedBy(seq_nr);
        }
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os, int indent) {
        // When strErrInfo is null, iRet is still followed by a comma, so the printed output has a
        // trailing comma before the closing brace.
        os.println("{ -- SEQUENCE --");
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strObjID = ");
            os.print(FStruFormat.convertToString(this.strObjID));
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strParentObjID = ");
            os.print(FStruFormat.convertToString(this.strParentObjID));
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iRet = ");
            os.print(this.iRet.toString());
            os.println(',');
        }
        if (this.strErrInfo != null) {
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("strErrInfo = ");
                os.print(FStruFormat.convertToString(this.strErrInfo));
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string with the ASN.I1 data content of this object.
     * @return the string
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
