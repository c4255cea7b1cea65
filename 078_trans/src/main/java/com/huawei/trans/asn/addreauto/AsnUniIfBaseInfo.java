/*
 * Holds one interface record of eight fields and converts it to and from the wire form through the
 * Encoder and Decoder, and into indented text. serialize and deserialize walk the fields in the
 * same fixed order as the ASN.1 note at the end of the file, so the two must change together. Each
 * opens a sequence, keeps the number it returns and passes that number to finishedBy to close the
 * sequence. errorMsg is the only optional field, and null marks it absent. toString reuses print
 * by rendering into an in-memory buffer.
 */
package com.huawei.trans.asn.addreauto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;
import net.quarania.util.FormatedOutputStream;

public class AsnUniIfBaseInfo implements FStruct {
    public BigInteger iDevID;
    public byte[] strIfName;
    /**
     * Null means absent, so serialize writes nothing for this field and print leaves out its line.
     */
    public byte[] errorMsg;
    public BigInteger isSrcNe;
    public BigInteger iPortIP;
    public BigInteger iMask;
    public BigInteger isAllotResult;
    public byte[] strLinkName;


    public AsnUniIfBaseInfo() {
    }


    /**
     * BigInteger fields are shared by reference, which is harmless because BigInteger is
     * immutable. Each byte array gets a fresh copy, so later edits to arg do not reach this
     * object. arg.strIfName and arg.strLinkName must be non-null because their lengths are read
     * unconditionally.
     */
    public AsnUniIfBaseInfo(AsnUniIfBaseInfo arg) {
        this.iDevID = arg.iDevID;
        this.strIfName = new byte[arg.strIfName.length];
        System.arraycopy(arg.strIfName, 0, this.strIfName, 0, arg.strIfName.length);
        // errorMsg is optional and may be absent
        if (arg.errorMsg != null) {
            this.errorMsg = new byte[arg.errorMsg.length];
            System.arraycopy(arg.errorMsg, 0, this.errorMsg, 0, arg.errorMsg.length);
        }
        this.isSrcNe = arg.isSrcNe;
        this.iPortIP = arg.iPortIP;
        this.iMask = arg.iMask;
        this.isAllotResult = arg.isAllotResult;
        this.strLinkName = new byte[arg.strLinkName.length];
        System.arraycopy(arg.strLinkName, 0, this.strLinkName, 0, arg.strLinkName.length);
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iDevID);
        enc.serializeOctetString(this.strIfName);
        if (this.errorMsg != null) {
            // Gives the next value the tag built from (2, 0) in place of its usual one, matching
            // the [0] IMPLICIT in the ASN.1 note. deserialize sets the same tag before reading.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.errorMsg);
        }
        enc.serializeInteger(this.isSrcNe);
        enc.serializeInteger(this.iPortIP);
        enc.serializeInteger(this.iMask);
        enc.serializeInteger(this.isAllotResult);
        enc.serializeOctetString(this.strLinkName);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iDevID = dec.deserializeInteger();
        this.strIfName = dec.deserializeOctetString();
        // errorMsg is read only when isNextOptional reports false for that tag. Otherwise it keeps
        // the value it already had, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.errorMsg = dec.deserializeOctetString();
        }

        this.isSrcNe = dec.deserializeInteger();
        this.iPortIP = dec.deserializeInteger();
        this.iMask = dec.deserializeInteger();
        this.isAllotResult = dec.deserializeInteger();
        this.strLinkName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }


    /**
     * Each BigInteger field is printed with toString, so all of them must be non-null before this
     * is called.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");


        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iDevID = ");
        os.print(this.iDevID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strIfName = ");
        os.print(FStruFormat.convertToString(this.strIfName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        // The errorMsg line and the indent after it appear together, so the next field starts at
        // the same column whether or not errorMsg is present.
        if (this.errorMsg != null) {
            os.print("errorMsg = ");
            os.print(FStruFormat.convertToString(this.errorMsg));
            os.println(',');

            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
        }

        os.print("isSrcNe = ");
        os.print(this.isSrcNe.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iPortIP = ");
        os.print(this.iPortIP.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iMask = ");
        os.print(this.iMask.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("isAllotResult = ");
        os.print(this.isAllotResult.toString());
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print("strLinkName = ");

        // If the wrapping stream throws IOException, a placeholder is printed instead, so print
        // does not throw for this field.
        try {
            new FormatedOutputStream(os).write(this.strLinkName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }


        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    /**
     * Closing ps flushes it into baos before the bytes are read back. The bytes become text in the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}

/* AsnUnitIfAddreAutoDisReq ::= SEQUENCE
    {
    iUserID       INTEGER,
    releaseFlag   INTEGER,
    queryFlag     INTEGER,
    lstLinkInfo   AsnUnitLinkInfoList
    
    }

*/

/* AsnUnitLinkInfoList ::= SEQUENCE
    {
    lstLinkInfo     LIST OF AsnUnitLinkInfo,
    
    }

*/

/* AsnUniIfBaseInfo ::= SEQUENCE
    {
    iDevID          INTEGER,
    strIfName       OCTET STRING,
    errorMsg [0] IMPLICIT OCTET STRING  OPTIONAL,
    isSrcNe         INTEGER,
    iPortIP         INTEGER,
    iMask           INTEGER,
    isAllotResult   INTEGER,
    strLinkName     OCTET STRING
    
    }

*/
