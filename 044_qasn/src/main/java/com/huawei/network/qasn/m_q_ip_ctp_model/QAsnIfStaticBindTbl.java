/*
 * Holds a record of two byte strings, strIfName and strIpAddr, and two ints, iVlanID and iCeID,
 * written and read as one SEQUENCE in that order and printable as indented text. The ints start at
 * -1 and keep that value after deserialize when the decoder returns null for them. The byte
 * strings start null and take whatever the decoder returns.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIfStaticBindTbl implements FStruct {
    public byte[] strIfName;
    public byte[] strIpAddr;
    public int iVlanID = -1;
    public int iCeID = -1;

    public QAsnIfStaticBindTbl() {
    }

    /**
     * Both byte arrays are copied into fresh arrays, so the copy shares no bytes with that. Each
     * must be non-null, since its length is read first.
     */
    public QAsnIfStaticBindTbl(QAsnIfStaticBindTbl that) {
        this.strIfName = new byte[that.strIfName.length];
        System.arraycopy(that.strIfName, 0, this.strIfName, 0, that.strIfName.length);
        this.strIpAddr = new byte[that.strIpAddr.length];
        System.arraycopy(that.strIpAddr, 0, this.strIpAddr, 0, that.strIpAddr.length);
        this.iVlanID = that.iVlanID;
        this.iCeID = that.iCeID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        // The arrays are passed as they are, so a record built with the no-arg constructor and
        // never filled still holds null here.
        enc.serializeOctetString(this.strIfName);
        enc.serializeOctetString(this.strIpAddr);
        enc.serializeInteger(BigInteger.valueOf(this.iVlanID));
        enc.serializeInteger(BigInteger.valueOf(this.iCeID));
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.strIfName = dec.deserializeOctetString();
        this.strIpAddr = dec.deserializeOctetString();
        // val is declared here and reused for the second integer. The null checks leave a field at
        // -1 when the decoder yields null.
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            this.iVlanID = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.iCeID = val.intValue();
        }
        dec.finishedBy(seqNr);
    }

    /**
     * For indentLevel 4, the four field lines get six spaces each, the first three ending in ','
     * and the last in a plain newline. The closing '}' gets four spaces and no newline after it.
     */
    public void print(PrintStream os, int indentLevel) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indentLevel + 2; i++) {
            os.print(' ');
        }
        os.print("strIfName" + " = ");
        os.print(FStruFormat.convertToString(this.strIfName));
        os.println(',');
        for (int i2 = 0; i2 < indentLevel + 2; i2++) {
            os.print(' ');
        }
        os.print("strIpAddr" + " = ");
        os.print(FStruFormat.convertToString(this.strIpAddr));
        os.println(',');
        for (int i3 = 0; i3 < indentLevel + 2; i3++) {
            os.print(' ');
        }
        os.print("iVlanID" + " = ");
        os.print(this.iVlanID);
        os.println(',');
        for (int i4 = 0; i4 < indentLevel + 2; i4++) {
            os.print(' ');
        }
        os.print("iCeID" + " = ");
        os.print(this.iCeID);
        os.println();
        for (int i5 = 0; i5 < indentLevel; i5++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Goes through print(os) with indent 0, and closes the stream before reading the buffer so
     * that all the printed text is in it.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
