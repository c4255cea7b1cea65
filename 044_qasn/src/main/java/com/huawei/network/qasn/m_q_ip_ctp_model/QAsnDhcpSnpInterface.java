/*
 * Holds one interface's settings record, a byte-string name plus seven int fields, and converts it
 * to and from the encoder/decoder's SEQUENCE form and to an indented text dump. serialize and
 * deserialize walk the fields in the same fixed order: each opens the sequence first and closes it
 * with finishedBy on the number that call returned. Adding or moving a field therefore means
 * changing both methods together. print writes one "name = value" line per field, and toString
 * captures that output as a String.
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

public class QAsnDhcpSnpInterface implements FStruct {
    public byte[] strIfName;
    /**
     * -1 marks an int field that was never set, and deserialize leaves it at -1 when the decoder
     * hands back null for that integer.
     */
    public int iSnpEnable = -1;
    public int iCheckArpEnable = -1;
    public int iAlarmCheckIpEnable = -1;
    public int iAlarmIpEnable = -1;
    public int iAlarmMacEnable = -1;
    public int iMaxUserNum = -1;
    public int iAlarmArpEnable = -1;

    public QAsnDhcpSnpInterface() {
    }

    /**
     * Copies the name into a new array so the two objects do not share bytes. that.strIfName must
     * be non-null, or reading its length throws NullPointerException; the int fields are copied by
     * value.
     */
    public QAsnDhcpSnpInterface(QAsnDhcpSnpInterface that) {
        this.strIfName = new byte[that.strIfName.length];
        System.arraycopy(that.strIfName, 0, this.strIfName, 0, that.strIfName.length);
        this.iSnpEnable = that.iSnpEnable;
        this.iCheckArpEnable = that.iCheckArpEnable;
        this.iAlarmCheckIpEnable = that.iAlarmCheckIpEnable;
        this.iAlarmIpEnable = that.iAlarmIpEnable;
        this.iAlarmMacEnable = that.iAlarmMacEnable;
        this.iMaxUserNum = that.iMaxUserNum;
        this.iAlarmArpEnable = that.iAlarmArpEnable;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeOctetString(this.strIfName);
        // Each int is widened to BigInteger because the encoder takes integers as BigInteger. The
        // order of these calls is the wire order that deserialize reads back.
        enc.serializeInteger(BigInteger.valueOf(this.iSnpEnable));
        enc.serializeInteger(BigInteger.valueOf(this.iCheckArpEnable));
        enc.serializeInteger(BigInteger.valueOf(this.iAlarmCheckIpEnable));
        enc.serializeInteger(BigInteger.valueOf(this.iAlarmIpEnable));
        enc.serializeInteger(BigInteger.valueOf(this.iAlarmMacEnable));
        enc.serializeInteger(BigInteger.valueOf(this.iMaxUserNum));
        enc.serializeInteger(BigInteger.valueOf(this.iAlarmArpEnable));
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger val;
        int seqNr = dec.deserializeSequence();
        // The name is stored exactly as returned, with no null check, unlike the integer fields
        // below.
        this.strIfName = dec.deserializeOctetString();
        val = dec.deserializeInteger();
        if (null != val) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example 2^32 + 5 becomes 5.
            this.iSnpEnable = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.iCheckArpEnable = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.iAlarmCheckIpEnable = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.iAlarmIpEnable = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.iAlarmMacEnable = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.iMaxUserNum = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            this.iAlarmArpEnable = val.intValue();
        }
        dec.finishedBy(seqNr);
    }

    /**
     * With indentLevel 0 the output is "{ -- SEQUENCE --", then each field on its own line
     * indented two spaces and ended by a comma, the last field with no comma. It finishes with "}"
     * and no newline after it, so the caller decides what follows.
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
        os.print("iSnpEnable" + " = ");
        os.print(this.iSnpEnable);
        os.println(',');
        for (int i3 = 0; i3 < indentLevel + 2; i3++) {
            os.print(' ');
        }
        os.print("iCheckArpEnable" + " = ");
        os.print(this.iCheckArpEnable);
        os.println(',');
        for (int i4 = 0; i4 < indentLevel + 2; i4++) {
            os.print(' ');
        }
        os.print("iAlarmCheckIpEnable" + " = ");
        os.print(this.iAlarmCheckIpEnable);
        os.println(',');
        for (int i5 = 0; i5 < indentLevel + 2; i5++) {
            os.print(' ');
        }
        os.print("iAlarmIpEnable" + " = ");
        os.print(this.iAlarmIpEnable);
        os.println(',');
        for (int i6 = 0; i6 < indentLevel + 2; i6++) {
            os.print(' ');
        }
        os.print("iAlarmMacEnable" + " = ");
        os.print(this.iAlarmMacEnable);
        os.println(',');
        for (int i7 = 0; i7 < indentLevel + 2; i7++) {
            os.print(' ');
        }
        os.print("iMaxUserNum" + " = ");
        os.print(this.iMaxUserNum);
        os.println(',');
        for (int i8 = 0; i8 < indentLevel + 2; i8++) {
            os.print(' ');
        }
        os.print("iAlarmArpEnable" + " = ");
        os.print(this.iAlarmArpEnable);
        os.println();
        // The closing brace is indented by indentLevel only, two less than the fields, so a nested
        // print closes in line with the parent's field names.
        for (int i9 = 0; i9 < indentLevel; i9++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Reuses print with indent 0; closing the PrintStream flushes it before the buffer is read.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
