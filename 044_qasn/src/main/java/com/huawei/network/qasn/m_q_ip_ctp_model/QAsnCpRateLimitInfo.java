/*
 * Models the rate limit settings of one interface: an interface name as raw bytes and six
 * integers, each defaulting to -1. serialize writes them as one SEQUENCE in a fixed order (name,
 * protocol type, CIR, CBS, PE VLAN, CE VLAN begin, CE VLAN end), and deserialize reads them back
 * in that same order. Inserting or reordering a field therefore means changing both methods. print
 * emits an indented text dump of the fields, which toString captures into a String.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * CP Rate Limit information of one interface.
 */
public class QAsnCpRateLimitInfo implements FStruct {

    /*
    Interface name
    */
    public byte[] strIfname;

    /*
    Protocol type
    */
    public int iProtocolType = -1;
    /*
    Committed information rate
    */
    public int iCir = -1;
    // Committed burst size
    public int iCbs = -1;
    /*
    PE vlan ID
    */
    public int iPeVid = -1;
    /*
    CE vlan begin ID
    */
    public int iCeVidBegin = -1;
    /*
    CE vlan end ID
    */
    public int iCeVidEnd = -1;

    /**
     * Leaves strIfname null and every integer at -1 until it is set or decoded.
     */
    public QAsnCpRateLimitInfo() {
    }

    /**
     * clone constructor
     */
    public QAsnCpRateLimitInfo(QAsnCpRateLimitInfo x) {
        // The name bytes are copied into a fresh array, so the clone can change them without
        // affecting x; x.strIfname must be non-null, or reading its length throws
        // NullPointerException.
        this.strIfname = new byte[x.strIfname.length];
        System.arraycopy(x.strIfname, 0, this.strIfname, 0, x.strIfname.length);
        this.iProtocolType = x.iProtocolType;
        this.iCir = x.iCir;
        this.iCbs = x.iCbs;
        this.iPeVid = x.iPeVid;
        this.iCeVidBegin = x.iCeVidBegin;
        this.iCeVidEnd = x.iCeVidEnd;
    }

    /**
     * Each integer is widened to BigInteger, so a field that was never set goes out as -1.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strIfname);
        enc.serializeInteger(BigInteger.valueOf(iProtocolType));
        enc.serializeInteger(BigInteger.valueOf(iCir));
        enc.serializeInteger(BigInteger.valueOf(iCbs));
        enc.serializeInteger(BigInteger.valueOf(iPeVid));
        enc.serializeInteger(BigInteger.valueOf(iCeVidBegin));
        enc.serializeInteger(BigInteger.valueOf(iCeVidEnd));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)  throws FStruException  {
        int seq_nr = dec.deserializeSequence();
        // This field is replaced unconditionally with whatever the decoder returns, unlike the
        // integers below.
        strIfname = dec.deserializeOctetString();
        java.math.BigInteger biProtocolType;
        biProtocolType = dec.deserializeInteger();
        // When the decoder yields null, the field keeps its current value (-1 on a fresh object);
        // intValue cuts a value outside int range to its low 32 bits.
        if(null != biProtocolType) {
            iProtocolType = biProtocolType.intValue();
        }
        java.math.BigInteger biCir;
        biCir = dec.deserializeInteger();
        if(null != biCir) {
            iCir = biCir.intValue();
        }
        java.math.BigInteger biCbs;
        biCbs = dec.deserializeInteger();
        if(null != biCbs) {
            iCbs = biCbs.intValue();
        }
        java.math.BigInteger biPeVid;
        biPeVid = dec.deserializeInteger();
        if(null != biPeVid) {
            iPeVid = biPeVid.intValue();
        }
        java.math.BigInteger biCeVidBegin;
        biCeVidBegin = dec.deserializeInteger();
        if(null != biCeVidBegin) {
            iCeVidBegin = biCeVidBegin.intValue();
        }
        java.math.BigInteger biCeVidEnd;
        biCeVidEnd = dec.deserializeInteger();
        if(null != biCeVidEnd) {
            iCeVidEnd = biCeVidEnd.intValue();
        }
        // Called after the last of the seven fields; its result is not checked here.
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field line is indented by indent + 2 and ends with a comma, except the last, which
     * gets only a newline; the closing brace is indented by indent. For indent 0, the output is "{
     * -- SEQUENCE --", then "  strIfname = ..." on the next line, and so on.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strIfname = ");
        // FStruFormat turns the raw bytes into printable text for the dump.
        os.print(FStruFormat.convertToString(strIfname));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iProtocolType = ");
        os.print(iProtocolType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iCir = ");
        os.print(iCir);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iCbs = ");
        os.print(iCbs);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iPeVid = ");
        os.print(iPeVid);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iCeVidBegin = ");
        os.print(iCeVidBegin);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iCeVidEnd = ");
        os.print(iCeVidEnd);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints with indent 0 into an in-memory stream and decodes the bytes with the platform
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
