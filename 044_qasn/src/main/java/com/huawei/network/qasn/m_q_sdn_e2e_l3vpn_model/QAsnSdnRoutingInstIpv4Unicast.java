/*
 * Holds IPv4 unicast settings of a routing instance: policy names as byte strings, lists of policy
 * IDs and targets, integer limits and modes, and four optional fields. serialize writes every
 * field in a fixed order inside one SEQUENCE, and tags each optional field implicitly with a tag
 * built from 2 and 0 to 3. deserialize walks the same order and uses isNextOptional to tell
 * whether each tagged field is present. The encode order, the decode order and the tag numbers
 * must all match. print and toString give an indented text form that leaves out absent optional
 * fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnRoutingInstIpv4Unicast
    implements FStruct
{
    public byte[] strExportPolicy;

    public byte[] strImportPolicy;

    public QAsnSdnRoutePolicyIDList routePolicyIDList;

    public byte[] strIpFrrRoutePolicy;

    public byte[] strVpnFrrRoutePolicy;

    public QAsnSdnVpnTargetList rtList;

    public BigInteger iRouteLimit;

    public BigInteger iAlertPercent;

    public BigInteger isSimplyAlert;

    public BigInteger iTTLMode;

    public QAsnDiffServMode poDsMode;

    public BigInteger poOperMask;

    public QAsnSdnRoutePolicy poVpnFrrRoutePolicy;

    public BigInteger longestMatch;
    public BigInteger arpVlinkdiretroute;
    public byte[] poArpRoutePolicy;
    /**
     * Only the two lists are created here; byte arrays and mandatory BigIntegers stay null until
     * assigned or decoded. The four optional fields start null, which means absent.
     */
    public QAsnSdnRoutingInstIpv4Unicast()
    {
        routePolicyIDList = new QAsnSdnRoutePolicyIDList();
        rtList = new QAsnSdnVpnTargetList();

        poDsMode = null;
        poOperMask = null;
        poVpnFrrRoutePolicy = null;
        poArpRoutePolicy = null;
    }

    public QAsnSdnRoutingInstIpv4Unicast(QAsnSdnRoutingInstIpv4Unicast arg)
    {
        // Needs arg's four mandatory byte arrays to be non-null. Each array is cloned into a new
        // one of the same length, so changes to arg's bytes do not reach this copy.
        strExportPolicy = new byte[arg.strExportPolicy.length];
        System.arraycopy(arg.strExportPolicy, 0, strExportPolicy,  0, arg.strExportPolicy.length);
        strImportPolicy = new byte[arg.strImportPolicy.length];
        System.arraycopy(arg.strImportPolicy, 0, strImportPolicy,  0, arg.strImportPolicy.length);
        routePolicyIDList = new QAsnSdnRoutePolicyIDList(arg.routePolicyIDList);
        strIpFrrRoutePolicy = new byte[arg.strIpFrrRoutePolicy.length];
        System.arraycopy(arg.strIpFrrRoutePolicy, 0, strIpFrrRoutePolicy,  0, arg.strIpFrrRoutePolicy.length);
        strVpnFrrRoutePolicy = new byte[arg.strVpnFrrRoutePolicy.length];
        System.arraycopy(arg.strVpnFrrRoutePolicy, 0, strVpnFrrRoutePolicy,  0, arg.strVpnFrrRoutePolicy.length);
        rtList = new QAsnSdnVpnTargetList(arg.rtList);
        // BigInteger values are immutable, so sharing the references with arg is enough.
        iRouteLimit = arg.iRouteLimit;
        iAlertPercent = arg.iAlertPercent;
        isSimplyAlert = arg.isSimplyAlert;
        iTTLMode = arg.iTTLMode;
        // Each optional field is copied only when arg has it, so an absent field stays null and is
        // still skipped on encode. poDsMode and poVpnFrrRoutePolicy are rebuilt through their own
        // copy constructors.
        if (arg.poDsMode != null)
            poDsMode = new QAsnDiffServMode(arg.poDsMode);

        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;

        if (arg.poVpnFrrRoutePolicy != null)
            poVpnFrrRoutePolicy = new QAsnSdnRoutePolicy(arg.poVpnFrrRoutePolicy);

        longestMatch = arg.longestMatch;
        arpVlinkdiretroute = arg.arpVlinkdiretroute;
        // poArpRoutePolicy is cloned into a new array, as the mandatory byte strings are.
        if (arg.poArpRoutePolicy != null){
            poArpRoutePolicy = new byte[arg.poArpRoutePolicy.length];
            System.arraycopy(arg.poArpRoutePolicy, 0, poArpRoutePolicy,  0, arg.poArpRoutePolicy.length);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // The field order below is the wire order; deserialize reads in the same sequence, so
        // moving or adding a field means changing both.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strExportPolicy);
        enc.serializeOctetString(strImportPolicy);
        routePolicyIDList.serialize(enc);
        enc.serializeOctetString(strIpFrrRoutePolicy);
        enc.serializeOctetString(strVpnFrrRoutePolicy);
        rtList.serialize(enc);
        enc.serializeInteger(iRouteLimit);
        enc.serializeInteger(iAlertPercent);
        enc.serializeInteger(isSimplyAlert);
        enc.serializeInteger(iTTLMode);
        // Each optional field is written only when non-null. setNextImplicit applies its tag to
        // the next value written, so it must come right before that value's serialize call.
        if (poDsMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poDsMode.serialize(enc);
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poOperMask);
        }
        if (poVpnFrrRoutePolicy != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poVpnFrrRoutePolicy.serialize(enc);
        }
        // These two mandatory integers lie between optional tags 2 and 3. Their position must stay
        // the same on the decode side.
        enc.serializeInteger(longestMatch);
        enc.serializeInteger(arpVlinkdiretroute);
        // The last optional field, tag 3, is written after arpVlinkdiretroute and before the
        // sequence closes.
        if (poArpRoutePolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poArpRoutePolicy);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        // Mandatory fields are assigned straight from the decoder. Unlike the rule and node types,
        // nothing keeps an earlier value here.
        int seq_nr = dec.deserializeSequence();
        strExportPolicy = dec.deserializeOctetString();
        strImportPolicy = dec.deserializeOctetString();
        routePolicyIDList.deserialize(dec);
        strIpFrrRoutePolicy = dec.deserializeOctetString();
        strVpnFrrRoutePolicy = dec.deserializeOctetString();
        rtList.deserialize(dec);
        iRouteLimit = dec.deserializeInteger();
        iAlertPercent = dec.deserializeInteger();
        isSimplyAlert = dec.deserializeInteger();
        iTTLMode = dec.deserializeInteger();
        // isNextOptional returns false when the next element carries this tag, so the field is
        // decoded only if it is present. Otherwise the field keeps its current value, which is
        // null on a newly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poDsMode = new QAsnDiffServMode();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poDsMode.deserialize(dec);
        }
        // The same tag is set again with setNextImplicit so that deserializeInteger reads the
        // implicitly tagged value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperMask = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poVpnFrrRoutePolicy = new QAsnSdnRoutePolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poVpnFrrRoutePolicy.deserialize(dec);
        }
        // Read without a presence check, so these two must always be in the encoding, after
        // whatever optional fields with tags 0 to 2 were present.
        longestMatch = dec.deserializeInteger();
        arpVlinkdiretroute = dec.deserializeInteger();
        // Tag 3 is checked last, in line with serialize writing poArpRoutePolicy after the two
        // mandatory integers.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poArpRoutePolicy = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    
    // Methods for printing the data
    @Override
    public void print(PrintStream os, int indent)
    {
        // print calls toString on each mandatory BigInteger and converts each mandatory byte
        // array, so those fields need values first, for example from deserialize.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strExportPolicy = ");
        os.print(FStruFormat.convertToString(strExportPolicy));
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strImportPolicy = ");
        os.print(FStruFormat.convertToString(strImportPolicy));
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("routePolicyIDList = ");
        routePolicyIDList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strIpFrrRoutePolicy = ");
        os.print(FStruFormat.convertToString(strIpFrrRoutePolicy));
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strVpnFrrRoutePolicy = ");
        os.print(FStruFormat.convertToString(strVpnFrrRoutePolicy));
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("rtList = ");
        rtList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iRouteLimit = ");
        os.print(iRouteLimit.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iAlertPercent = ");
        os.print(iAlertPercent.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("isSimplyAlert = ");
        os.print(isSimplyAlert.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iTTLMode = ");
        os.print(iTTLMode.toString());
        os.println(',');
        // Optional fields are printed only when non-null, each followed by a comma.
        if (poDsMode != null)
        {
            for(int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("poDsMode = ");
            poDsMode.print(os, indent+2);
            os.println(',');
        }
        if (poOperMask != null)
        {
            for(int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poVpnFrrRoutePolicy != null)
        {
            for(int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("poVpnFrrRoutePolicy = ");
            poVpnFrrRoutePolicy.print(os, indent+2);
            os.println(',');
        }
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("longestMatch = ");
        os.print(longestMatch.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("arpVlinkdiretroute = ");
        os.print(arpVlinkdiretroute.toString());
        os.println(',');
        // poArpRoutePolicy ends with a plain newline. When it is absent, the arpVlinkdiretroute
        // line keeps its trailing comma just before the closing brace.
        if (poArpRoutePolicy != null)
        {
            for(int ii = 0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("poArpRoutePolicy = ");
            os.print(FStruFormat.convertToString(poArpRoutePolicy));
            os.println();
        }
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Prints into an in-memory stream and returns its text, decoded with the platform default
     * charset.
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
