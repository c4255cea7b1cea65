/*
 * Holds a DHCP relay setting as public fields and moves it to and from an FStru sequence.
 * serialize writes every field in declaration order between serializeSequence and finishedBy.
 * deserialize reads them back in that same order, so the two methods must change together. Two
 * fields are optional: poOperMask and postrIPRelaySourceIPAddr are written under their own tags
 * only when non-null, and read only when the decoder's optional check for that tag returns false.
 * The three nested lists are built by the constructors and filled in place by deserialize, while
 * print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnDhcpRelay implements FStruct  {

    public BigInteger iEnabled;
    public QAsnSdnDhcpAddressList serverIpList; // list of IP-Address
    public BigInteger iRelayHops;
    public BigInteger iSelectionPolicy;
    public BigInteger iTos;
    public QAsnSdnDhcpAddressList ipRelayGiaddrList;
    /**
     * Null means absent: serialize writes nothing for it and print skips its line.
     */
    public BigInteger poOperMask = null;
    public BigInteger poOption82Mode;
    public QAsnSdnOption82ConfList lstOption82Conf;
    /**
     * Optional like poOperMask; a null value leaves it out of both the encoding and the printout.
     */
    public byte[] postrIPRelaySourceIPAddr = null;
    /**
     * Stays at -1 when nothing is decoded, yet serialize still writes it on every call, so -1 goes
     * onto the wire as an ordinary integer.
     */
    public int poIpttlValue = -1;   //TTL
    public int poEnableVlanBroadcast = -1;    //是否广播

    /**
     * Creates the three nested lists so deserialize can fill them in place; the BigInteger fields
     * start null and must be set before print, which calls toString on them.
     */
    public QAsnSdnDhcpRelay() {
        serverIpList = new QAsnSdnDhcpAddressList();
        ipRelayGiaddrList = new QAsnSdnDhcpAddressList();
        lstOption82Conf = new QAsnSdnOption82ConfList();
    }

    /**
     * Copies arg field by field. The nested lists and the source address bytes get new objects,
     * while the BigInteger fields share arg's instances, which are immutable; arg's three lists
     * must be non-null.
     */
    public QAsnSdnDhcpRelay(final QAsnSdnDhcpRelay arg) {
        iEnabled = arg.iEnabled;
        serverIpList = new QAsnSdnDhcpAddressList( arg.serverIpList );
        iRelayHops = arg.iRelayHops;
        iSelectionPolicy = arg.iSelectionPolicy;
        iTos = arg.iTos;
        ipRelayGiaddrList = new QAsnSdnDhcpAddressList(arg.ipRelayGiaddrList);
        if ( arg.poOperMask != null )
            poOperMask = arg.poOperMask;
        poOption82Mode = arg.poOption82Mode;
        lstOption82Conf = new QAsnSdnOption82ConfList(arg.lstOption82Conf);
        // A null source address stays null in the copy, so the copy also leaves it out of the
        // encoding.
        if (arg.postrIPRelaySourceIPAddr != null) {
            postrIPRelaySourceIPAddr = new byte[arg.postrIPRelaySourceIPAddr.length];
            System.arraycopy(arg.postrIPRelaySourceIPAddr, 0, postrIPRelaySourceIPAddr, 0, arg.postrIPRelaySourceIPAddr.length);
        }
        poIpttlValue = arg.poIpttlValue;
        poEnableVlanBroadcast = arg.poEnableVlanBroadcast;
    }

    /**
     * Fields go out in declaration order, and deserialize reads them in exactly this order, so any
     * field moved or inserted here needs the same change there.
     */
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger( iEnabled );
        serverIpList.serialize( enc );
        enc.serializeInteger( iRelayHops );
        enc.serializeInteger( iSelectionPolicy );
        enc.serializeInteger( iTos );
        ipRelayGiaddrList.serialize(enc);
        if (poOperMask != null){
            // Marks the next value with the tag built from (2, 0), the same tag the decoder's
            // isNextOptional check looks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poOperMask);
        }
        enc.serializeInteger(poOption82Mode);
        lstOption82Conf.serialize(enc);
        if (postrIPRelaySourceIPAddr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrIPRelaySourceIPAddr);
        }
        // Widened from int with BigInteger.valueOf, so the -1 default is written as -1 rather than
        // being skipped.
        enc.serializeInteger(BigInteger.valueOf(poIpttlValue));
        enc.serializeInteger(BigInteger.valueOf(poEnableVlanBroadcast));
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads into this object: scalar fields are replaced and the existing nested lists are handed
     * the decoder, in the same order serialize used.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iEnabled = dec.deserializeInteger();
        serverIpList.deserialize( dec );
        iRelayHops = dec.deserializeInteger();
        iSelectionPolicy = dec.deserializeInteger();
        iTos = dec.deserializeInteger();
        ipRelayGiaddrList.deserialize(dec);
        // The tagged integer is read only when isNextOptional returns false; otherwise poOperMask
        // keeps whatever it held before, so a reused object can carry an earlier mask.
        boolean bPresent = dec.isNextOptional( Decoder.buildTag(2,0) );
        if ( ! bPresent )
        {
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poOperMask = dec.deserializeInteger();
        }
        poOption82Mode = dec.deserializeInteger();
        lstOption82Conf.deserialize(dec);
        // Uses the same check for the source address under tag (2, 1); when it is skipped, the
        // previous array is kept.
        bPresent = dec.isNextOptional( Decoder.buildTag(2,1) );
        if ( ! bPresent )
        {
            dec.setNextImplicit( Decoder.buildTag(2,1) );
            postrIPRelaySourceIPAddr = dec.deserializeOctetString();
        }
        // A null result leaves the int field unchanged, for example -1 on a fresh object. intValue
        // keeps only the low 32 bits, so 4294967301 becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if ( null != bi )
            poIpttlValue = bi.intValue();
        bi = dec.deserializeInteger();
        if ( null != bi )
            poEnableVlanBroadcast = bi.intValue();
        dec.finishedBy( seq_nr );
    }

    /**
     * Puts each field on its own line indented indent+2 spaces and passes indent+2 to the nested
     * lists. The closing brace lands at indent with no newline, leaving the caller to add a comma
     * or line break.
     */
    public void print( PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --" );
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iEnabled" + " = " );
            os.print( iEnabled.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("serverIpList" + " = " );
            serverIpList.print( os, indent+2 );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iRelayHops" + " = " );
            os.print( iRelayHops.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iSelectionPolicy" + " = " );
            os.print( iSelectionPolicy.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("iTos" + " = " );
            os.print( iTos.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("ipRelayGiaddrList" + " = " );
            ipRelayGiaddrList.print( os, indent+2 );
            os.println( ',' );
        }
        // Optional fields are printed only when set, matching how serialize leaves them out.
        if(poOperMask != null){
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("poOperMask" + " = " );
            os.print( poOperMask.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("poOption82Mode" + " = " );
            os.print( poOption82Mode.toString() );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("lstOption82Conf" + " = " );
            lstOption82Conf.print( os, indent+2 );
            os.println( ',' );
        }
        if (postrIPRelaySourceIPAddr != null) {
            int ii;
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("postrIPRelaySourceIPAddr" + " = ");
            os.print(FStruFormat.convertToString(postrIPRelaySourceIPAddr));
            os.println(',');
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("poIpttlValue" + " = " );
            // Printed as a plain int, so the default shows as -1.
            os.print( poIpttlValue );
            os.println( ',' );
        }
        {
            int ii;
            for ( ii = 0; ii < indent+2; ++ii )
                os.print( ' ' );
            os.print("poEnableVlanBroadcast" + " = " );
            os.print( poEnableVlanBroadcast );
            os.println();
        }
        { int ii; for (ii = 0; ii < indent; ++ii) os.print(' '); }
        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    /**
     * Renders print output at indent 0 into memory. Closing the stream flushes it before the bytes
     * become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

};
