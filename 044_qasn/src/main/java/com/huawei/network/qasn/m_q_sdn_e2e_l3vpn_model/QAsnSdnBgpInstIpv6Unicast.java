/*
 * Holds an import-route list and one optional number, and encodes, decodes, prints and copies
 * them. serialize writes the list, then writes poOperMask behind tag buildTag(2, 0) only when it
 * is non-null, all inside one sequence closed by finishedBy. deserialize reads in the same order
 * and sets poOperMask only when isNextOptional returns false for that tag.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import net.quarania.fstru.FStruct;

public class QAsnSdnBgpInstIpv6Unicast
	implements FStruct
{
    public QAsnSdnImportRouteList oImportRouteList = new QAsnSdnImportRouteList();

    /**
     * null means absent, and serialize and print then skip it.
     */
    public java.math.BigInteger poOperMask = null;

    public void serialize(net.quarania.fstru.Encoder enc)
       throws net.quarania.fstru.FStruException
    {
          	int seq_nr = enc.serializeSequence();

			oImportRouteList.serialize(enc);
        if (poOperMask != null) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 0));
        	enc.serializeInteger(poOperMask);
		}
			enc.finishedBy(seq_nr);

    }

    public void deserialize(net.quarania.fstru.Decoder dec)
       throws net.quarania.fstru.FStruException
    {
           	int seq_nr = dec.deserializeSequence();

			oImportRouteList.deserialize(dec);
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0));
        	poOperMask = dec.deserializeInteger();
		}
			dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("oImportRouteList = ");
		oImportRouteList.print(os, indent+2);
		os.println(',');
        if (poOperMask != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			// As the last possible field, it ends its line without a comma.
			os.println();
		}
        for (int ii=0;ii<indent;ii++) { os.print(' ');  }
		os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnSdnBgpInstIpv6Unicast()
    {
    }

    /**
     * The list is copied through its own copy constructor, while the immutable poOperMask is
     * shared.
     */
    public QAsnSdnBgpInstIpv6Unicast(QAsnSdnBgpInstIpv6Unicast arg)
    {
		this.oImportRouteList = new QAsnSdnImportRouteList(arg.oImportRouteList);
        if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}

    }

}
