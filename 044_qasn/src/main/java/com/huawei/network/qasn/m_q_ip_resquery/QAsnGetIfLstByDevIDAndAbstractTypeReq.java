/*
 * Encodes a request made of a device identifier, a nested list of interface-type integers and a
 * byte-string name, in that order, as one sequence. The nested list writes and reads its own
 * sequence-of inside the outer sequence, so its serialize and deserialize are called at the
 * matching point on each side. print hands the list the deeper indent so its braces line up with
 * the other fields.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetIfLstByDevIDAndAbstractTypeReq implements FStruct
{
    public int iDevID = -1;
    /**
     * Created up front so deserialize and print can use it on a fresh object without a null check.
     */
    public QAsnIfTypeLst lstIfType = new QAsnIfTypeLst();
    public byte[] strIfName;

    // constructors
    public QAsnGetIfLstByDevIDAndAbstractTypeReq()
    {
    }

    public QAsnGetIfLstByDevIDAndAbstractTypeReq(QAsnGetIfLstByDevIDAndAbstractTypeReq arg)
    {
        iDevID = arg.iDevID;
        // Builds a separate list but shares its BigInteger elements, which are immutable;
        // strIfName must be non-null in arg.
        lstIfType = new QAsnIfTypeLst(arg.lstIfType);
        strIfName = new byte[arg.strIfName.length];
        System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(iDevID));
        lstIfType.serialize(enc);
        enc.serializeOctetString(strIfName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi_iDevID = dec.deserializeInteger();
        if(null != bi_iDevID) {
            iDevID = bi_iDevID.intValue();
        }
        // Decoded types are appended to whatever lstIfType already holds, so decoding twice into
        // one object keeps the earlier entries.
        lstIfType.deserialize(dec);
        strIfName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iDevID = ");
        {
            os.print(iDevID);
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("lstIfType = ");
        {
            lstIfType.print(os, indent+2);
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strIfName = ");
        {
            os.print(FStruFormat.convertToString(strIfName));
        }
        os.println();
        for(int ii=0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
