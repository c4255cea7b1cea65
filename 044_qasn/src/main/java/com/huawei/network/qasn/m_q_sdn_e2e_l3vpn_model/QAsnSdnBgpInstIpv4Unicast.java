/*
 * Holds one record of three nested lists, six required fields and three optional ones, and
 * converts it to and from an encoded sequence. serialize opens a sequence, writes each field in
 * declaration order and closes it with the number the opening call returned. deserialize reads the
 * fields back in that same order. Each optional field is written only when non-null, behind its
 * own implicit tag from buildTag(2, n), and is read only when the decoder does not report that tag
 * as optional-next. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import net.quarania.fstru.FStruct;

public class QAsnSdnBgpInstIpv4Unicast
	implements FStruct
{
    /**
     * Created at construction, so serialize, print and the copy constructor call into it without a
     * null check; lstNetwork and routeAggr work the same way.
     */
    public QAsnSdnImportRouteList lstImportRoute = new QAsnSdnImportRouteList();

    public QAsnSdnNetworkList lstNetwork = new QAsnSdnNetworkList();

    public QAsnSdnRouteAggrList routeAggr = new QAsnSdnRouteAggrList();

    public java.math.BigInteger iLoadBalancingNumber;

    public byte[] iDefaultLocalPreference;

    public java.math.BigInteger isCompareDifferentAsMed;

    public java.math.BigInteger iEnableAutoFrr;

    public java.math.BigInteger iEnableSynchronization;

    /**
     * Optional; null means absent, so serialize writes nothing for it and print leaves out its
     * line.
     */
    public java.math.BigInteger poOperMask = null;

    public java.math.BigInteger bestRouteBitErrorDetection;

    public QAsnSdnBgpMaxLoadBalance poBgpMaxLoadBalance = null;

    public java.math.BigInteger poNextHopDelay = null;

    public void serialize(net.quarania.fstru.Encoder enc)
       throws net.quarania.fstru.FStruException
    {
          	// The returned number must be passed to finishedBy at the end so that this sequence is
          	// the one that gets closed.
          	int seq_nr = enc.serializeSequence();

			// The write order must match deserialize field for field, including where the optional
			// fields fall between the required ones; changing the order on one side only breaks
			// round trips.
			lstImportRoute.serialize(enc);
			lstNetwork.serialize(enc);
			routeAggr.serialize(enc);
        	enc.serializeInteger(iLoadBalancingNumber);
        	enc.serializeOctetString(iDefaultLocalPreference);
        	enc.serializeInteger(isCompareDifferentAsMed);
        	enc.serializeInteger(iEnableAutoFrr);
        	enc.serializeInteger(iEnableSynchronization);
        if (poOperMask != null) {
			// The tag is set right before the value it applies to; the numbers 0, 1 and 2 must
			// stay the same as in deserialize.
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 0));
        	enc.serializeInteger(poOperMask);
		}
        	enc.serializeInteger(bestRouteBitErrorDetection);
        if (poBgpMaxLoadBalance != null) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 1));
        	poBgpMaxLoadBalance.serialize(enc);
		}
        if (poNextHopDelay != null) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 2));
        	enc.serializeInteger(poNextHopDelay);
		}
			enc.finishedBy(seq_nr);

    }

    public void deserialize(net.quarania.fstru.Decoder dec)
       throws net.quarania.fstru.FStruException
    {
           	int seq_nr = dec.deserializeSequence();

			lstImportRoute.deserialize(dec);
			lstNetwork.deserialize(dec);
			routeAggr.deserialize(dec);
        	iLoadBalancingNumber = dec.deserializeInteger();
        	iDefaultLocalPreference = dec.deserializeOctetString();
        	isCompareDifferentAsMed = dec.deserializeInteger();
        	iEnableAutoFrr = dec.deserializeInteger();
        	iEnableSynchronization = dec.deserializeInteger();
        // Read only when isNextOptional returns false for tag (2, 0); otherwise the field is left
        // as it was, which is null on a new object.
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0));
        	poOperMask = dec.deserializeInteger();
		}
        	// Required, so it is read unconditionally between the first and second optional
        	// fields, matching serialize.
        	bestRouteBitErrorDetection = dec.deserializeInteger();
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 1))) {
        	// Created only when its tag is present, so the field stays null when it is absent.
        	poBgpMaxLoadBalance = new QAsnSdnBgpMaxLoadBalance();
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 1));
        	poBgpMaxLoadBalance.deserialize(dec);
		}
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 2))) {
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 2));
        	poNextHopDelay = dec.deserializeInteger();
		}
			dec.finishedBy(seq_nr);

    }

    /**
     * Fields are indented by indent+2 spaces and nested structures get indent+2, so with indent 0
     * the fields start at column 2, nested fields at column 4, and the closing brace at column 0.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("lstImportRoute = ");
		lstImportRoute.print(os, indent+2);
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("lstNetwork = ");
		lstNetwork.print(os, indent+2);
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("routeAggr = ");
		routeAggr.print(os, indent+2);
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("iLoadBalancingNumber = ");
		// Required values have toString called on them directly, so they must be non-null before
		// printing.
		os.print(iLoadBalancingNumber.toString());
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("iDefaultLocalPreference = ");
		os.print(net.quarania.util.FStruFormat.convertToString(iDefaultLocalPreference));
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("isCompareDifferentAsMed = ");
		os.print(isCompareDifferentAsMed.toString());
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("iEnableAutoFrr = ");
		os.print(iEnableAutoFrr.toString());
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("iEnableSynchronization = ");
		os.print(iEnableSynchronization.toString());
		os.println(',');
        if (poOperMask != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("bestRouteBitErrorDetection = ");
		os.print(bestRouteBitErrorDetection.toString());
		os.println(',');
        if (poBgpMaxLoadBalance != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poBgpMaxLoadBalance = ");
			poBgpMaxLoadBalance.print(os, indent+2);
			os.println(',');
		}
        if (poNextHopDelay != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poNextHopDelay = ");
			os.print(poNextHopDelay.toString());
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
        // Renders print(os, 0) into a memory buffer and decodes it with the platform default
        // charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnSdnBgpInstIpv4Unicast()
    {
    }

    /**
     * The lists and the nested structure are copied through their own copy constructors, and the
     * byte array is copied into a new array. BigInteger values are immutable and are shared.
     * arg.iDefaultLocalPreference must be non-null, because its length is read.
     */
    public QAsnSdnBgpInstIpv4Unicast(QAsnSdnBgpInstIpv4Unicast arg)
    {
		this.lstImportRoute = new QAsnSdnImportRouteList(arg.lstImportRoute);
		this.lstNetwork = new QAsnSdnNetworkList(arg.lstNetwork);
		this.routeAggr = new QAsnSdnRouteAggrList(arg.routeAggr);
        iLoadBalancingNumber = arg.iLoadBalancingNumber;
		iDefaultLocalPreference = new byte[arg.iDefaultLocalPreference.length];
    	System.arraycopy(arg.iDefaultLocalPreference, 0, iDefaultLocalPreference, 0, arg.iDefaultLocalPreference.length);
        isCompareDifferentAsMed = arg.isCompareDifferentAsMed;
        iEnableAutoFrr = arg.iEnableAutoFrr;
        iEnableSynchronization = arg.iEnableSynchronization;
        if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
        bestRouteBitErrorDetection = arg.bestRouteBitErrorDetection;
        if (arg.poBgpMaxLoadBalance != null) {
			poBgpMaxLoadBalance = new QAsnSdnBgpMaxLoadBalance(arg.poBgpMaxLoadBalance);
		}
        if (arg.poNextHopDelay != null) {
			poNextHopDelay = arg.poNextHopDelay;
		}

    }

}
