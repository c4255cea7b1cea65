package com.huawei.network.qasn.m_q_ip_deployment;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryAllDevLstReq implements FStruct {

    public AsnDmfUserInfo pUserInfo;

    public AsnDmfCommonFilterConditionList polstFilterCondition;

    public AsnQueryAllDevLstReq() {
        pUserInfo = new AsnDmfUserInfo();
        // Leaving the filter null makes serialize omit it and print skip its line.
        polstFilterCondition = null;
    }

    public AsnQueryAllDevLstReq(AsnQueryAllDevLstReq arg) {
        // The filter is copied only when the source has one, so a copy of a filter-less request
        // stays filter-less.
        pUserInfo = new AsnDmfUserInfo(arg.pUserInfo);
        if (arg.polstFilterCondition != null) {
            polstFilterCondition = new AsnDmfCommonFilterConditionList(arg.polstFilterCondition);
        } else {
            polstFilterCondition = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        pUserInfo.serialize(enc);
        if (polstFilterCondition != null) {
            // The implicit tag is set just before the list serializes and matches the tag that
            // deserialize checks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstFilterCondition.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        pUserInfo.deserialize(dec);
        // A new list is built only when isNextOptional returns false for tag (2,0); otherwise the
        // field keeps its current value, which is null on a freshly built request.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            polstFilterCondition = new AsnDmfCommonFilterConditionList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstFilterCondition.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println('{'+ " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("pUserInfo = ");
        pUserInfo.print(os, indent + 2);
        os.println(',');
        if (polstFilterCondition != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("polstFilterCondition = ");
            polstFilterCondition.print(os, indent + 2);
            os.println();
        }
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
