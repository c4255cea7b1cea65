package com.huawei.network.qasn.m_q_ip_devmonitor;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResAdminStatus;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResOperStatus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDevMonitorGetIfStatusRsp implements FStruct {

    public BigInteger iUserID;

    public AsnDmsUtilResult oResult;

    public int neID;

    public byte[] strIfName;

    public byte[] strIfAlias;

    public AsnEnumResAdminStatus iAdminStatus;

    public AsnEnumResOperStatus iOperStatus;

    public QAsnDevMonitorGetIfStatusRsp() {
        // The nested objects are built up front because deserialize fills them in place rather
        // than replacing them; iUserID and the two byte arrays stay null until set or decoded.
        oResult = new AsnDmsUtilResult();
        neID = -1;
        iAdminStatus = new AsnEnumResAdminStatus();
        iOperStatus = new AsnEnumResOperStatus();
    }

    public QAsnDevMonitorGetIfStatusRsp(QAsnDevMonitorGetIfStatusRsp arg) {
        iUserID = arg.iUserID;
        oResult = new AsnDmsUtilResult(arg.oResult);
        neID = arg.neID;
        // Both byte arrays are cloned into new arrays, and the nested result and status objects go
        // through their own copy constructors, while the immutable BigInteger is shared.
        strIfName = new byte[arg.strIfName.length];
        System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
        strIfAlias = new byte[arg.strIfAlias.length];
        System.arraycopy(arg.strIfAlias, 0, strIfAlias, 0, arg.strIfAlias.length);
        iAdminStatus = new AsnEnumResAdminStatus(arg.iAdminStatus);
        iOperStatus = new AsnEnumResOperStatus(arg.iOperStatus);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        oResult.serialize(enc);
        // neID is widened to BigInteger here and narrowed back in deserialize.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(strIfName);
        enc.serializeOctetString(strIfAlias);
        iAdminStatus.serialize(enc);
        iOperStatus.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        oResult.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // Narrowing keeps the low 32 bits, so 2147483648 (2^31) decodes as -2147483648; when
            // the decoder yields null, neID keeps its prior value, which is -1 on a new object.
            neID = bi.intValue();
        }
        strIfName = dec.deserializeOctetString();
        strIfAlias = dec.deserializeOctetString();
        iAdminStatus.deserialize(dec);
        iOperStatus.deserialize(dec);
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
        os.print("oResult = ");
        oResult.print(os, indent + 2);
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
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("strIfAlias = ");
        os.print(FStruFormat.convertToString(strIfAlias));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iAdminStatus = ");
        iAdminStatus.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iOperStatus = ");
        iOperStatus.print(os, indent + 2);
        os.println();
        // Only the last field ends without a comma; the closing brace goes at the caller's indent
        // with no newline, so an enclosing print can follow it with its own separator.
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
