/*
 * Holds one interface table row made of integer identifiers and states plus byte-string addresses
 * and descriptions, and all ten fields are mandatory. serialize writes them as one SEQUENCE in
 * declaration order, and deserialize reads them back in exactly that order without tags, so
 * position alone identifies each field and the two methods must stay aligned. print(PrintStream,
 * int) renders an indented text form that print(PrintStream) and toString reuse.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsNEIPIfTab implements FStruct {

    /**
     * Every field starts as null and none is treated as optional, so each must be assigned before
     * serialize, print or copying.
     */
    public BigInteger iDevID;
    public BigInteger iIfType;
    public BigInteger iIfIndex;
    public byte[] strPortDescr;
    public BigInteger iIfAdminStat;
    public BigInteger iIfOperStat;
    public byte[] strIfIPAddr;
    public byte[] strIfIPMask;
    public byte[] strIfNetAddr;
    public byte[] strPhysAddr;

    public AsnEmsNEIPIfTab() {
    }

    /**
     * Reads length on each byte array, so a null array in arg throws NullPointerException. Arrays
     * are copied into new ones, while the BigInteger values are shared because they cannot be
     * changed.
     */
    public AsnEmsNEIPIfTab(AsnEmsNEIPIfTab arg) {
        this.iDevID = arg.iDevID;
        this.iIfType = arg.iIfType;
        this.iIfIndex = arg.iIfIndex;
        {
            // A fresh array means later edits to the bytes of either object leave the other
            // unchanged.
            this.strPortDescr = new byte[arg.strPortDescr.length];
            System.arraycopy(arg.strPortDescr, 0, this.strPortDescr, 0, arg.strPortDescr.length);
        }
        this.iIfAdminStat = arg.iIfAdminStat;
        this.iIfOperStat = arg.iIfOperStat;
        {
            this.strIfIPAddr = new byte[arg.strIfIPAddr.length];
            System.arraycopy(arg.strIfIPAddr, 0, this.strIfIPAddr, 0, arg.strIfIPAddr.length);
        }
        {
            this.strIfIPMask = new byte[arg.strIfIPMask.length];
            System.arraycopy(arg.strIfIPMask, 0, this.strIfIPMask, 0, arg.strIfIPMask.length);
        }
        {
            this.strIfNetAddr = new byte[arg.strIfNetAddr.length];
            System.arraycopy(arg.strIfNetAddr, 0, this.strIfNetAddr, 0, arg.strIfNetAddr.length);
        }
        {
            this.strPhysAddr = new byte[arg.strPhysAddr.length];
            System.arraycopy(arg.strPhysAddr, 0, this.strPhysAddr, 0, arg.strPhysAddr.length);
        }
    }

    /**
     * This method serializes the data content of this FStruct to a Encoder.
     * @param enc The encoder reference
     * @exception FStruException thrown by Encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here must be passed to finishedBy once all ten fields are
        // written, closing the same sequence.
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeInteger(this.iDevID);
        }
        {
            enc.serializeInteger(this.iIfType);
        }
        {
            enc.serializeInteger(this.iIfIndex);
        }
        {
            // Octet strings are interleaved with integers. Moving any field changes the encoded
            // layout, because the decoder identifies fields only by their position.
            enc.serializeOctetString(this.strPortDescr);
        }
        {
            enc.serializeInteger(this.iIfAdminStat);
        }
        {
            enc.serializeInteger(this.iIfOperStat);
        }
        {
            enc.serializeOctetString(this.strIfIPAddr);
        }
        {
            enc.serializeOctetString(this.strIfIPMask);
        }
        {
            enc.serializeOctetString(this.strIfNetAddr);
        }
        {
            enc.serializeOctetString(this.strPhysAddr);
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
        // A read that reaches finishedBy has replaced all ten fields, so no earlier value survives
        // it.
        int seq_nr = dec.deserializeSequence();
        {
            this.iDevID = dec.deserializeInteger();
        }
        {
            this.iIfType = dec.deserializeInteger();
        }
        {
            this.iIfIndex = dec.deserializeInteger();
        }
        {
            // The fourth value in the sequence is read as bytes, matching the octet string
            // serialize writes in that position.
            this.strPortDescr = dec.deserializeOctetString();
        }
        {
            this.iIfAdminStat = dec.deserializeInteger();
        }
        {
            this.iIfOperStat = dec.deserializeInteger();
        }
        {
            this.strIfIPAddr = dec.deserializeOctetString();
        }
        {
            this.strIfIPMask = dec.deserializeOctetString();
        }
        {
            this.strIfNetAddr = dec.deserializeOctetString();
        }
        {
            this.strPhysAddr = dec.deserializeOctetString();
        }
        {
            // The boolean that finishedBy returns is ignored here, while the SEQUENCE OF classes
            // in this package loop on it to detect the end of their elements.
            dec.finishedBy(seq_nr);
        }
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iDevID = ");
            // Each integer field is printed through toString, so a null integer throws
            // NullPointerException while printing.
            os.print(this.iDevID.toString());
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iIfType = ");
            os.print(this.iIfType.toString());
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iIfIndex = ");
            os.print(this.iIfIndex.toString());
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strPortDescr = ");
            // Byte fields are turned into text by FStruFormat.convertToString rather than written
            // as raw bytes.
            os.print(FStruFormat.convertToString(this.strPortDescr));
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iIfAdminStat = ");
            os.print(this.iIfAdminStat.toString());
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iIfOperStat = ");
            os.print(this.iIfOperStat.toString());
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strIfIPAddr = ");
            os.print(FStruFormat.convertToString(this.strIfIPAddr));
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strIfIPMask = ");
            os.print(FStruFormat.convertToString(this.strIfIPMask));
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strIfNetAddr = ");
            os.print(FStruFormat.convertToString(this.strIfNetAddr));
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strPhysAddr = ");
            os.print(FStruFormat.convertToString(this.strPhysAddr));
            // Only this last field line ends without a comma. With indent 0, the output ends with
            // a two-space-indented strPhysAddr line followed by the closing brace at column 0.
            os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        // No newline follows the brace, so a caller that prints this as a nested value adds its
        // own separator, as the SEQUENCE OF printers here do.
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
        // The text is gathered in memory; closing the PrintStream flushes it before the bytes are
        // decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
