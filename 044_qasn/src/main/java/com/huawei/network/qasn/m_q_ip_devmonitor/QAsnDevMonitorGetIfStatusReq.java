package com.huawei.network.qasn.m_q_ip_devmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDevMonitorGetIfStatusReq implements FStruct {

    public BigInteger iUserID;

    public int neID;

    public byte[] strIfName;

    public QAsnDevMonitorGetIfStatusReq() {
        // neID starts at -1 and keeps that value if deserialize decodes no integer for it.
        neID = -1;
    }

    public QAsnDevMonitorGetIfStatusReq(QAsnDevMonitorGetIfStatusReq arg) {
        iUserID = arg.iUserID;
        neID = arg.neID;
        // The interface name is copied into a new array, so later changes to either object's bytes
        // do not reach the other, while the immutable BigInteger id is shared.
        strIfName = new byte[arg.strIfName.length];
        System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(strIfName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a
            // null result leaves neID unchanged.
            neID = bi.intValue();
        }
        strIfName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println('{'+ " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("strIfName = ");
        os.print(FStruFormat.convertToString(strIfName));
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
