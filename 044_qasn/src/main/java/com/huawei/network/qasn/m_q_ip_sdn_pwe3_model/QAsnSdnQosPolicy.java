/*
 * Bundles a QoS policy from up to five optional parts (a trust record, a CAR list, a profile list,
 * an integer mask and a package list) and encodes it as an fstru SEQUENCE. Each part that is
 * present is written under its own implicit tag, (2, 0) through (2, 4), in that order. deserialize
 * checks for each tag in the same order and builds only the parts it finds, so absent parts stay
 * null. print nests each part's own print output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnQosPolicy
    implements FStruct
{
    /**
     * Every member defaults to null, which means absent on encode; deserialize leaves a member
     * null when its tag is missing.
     */
    public QAsnSdnQosIfTrust sdnQosIfTrust = null;
    public QAsnSdnQosIfCarList lstSdnQosIfCar = null;

    public QAsnSdnQosProfileInfoList lstSdnQosPolicy = null;
    public Integer poOperMask=null;

    public QAsnSdnQosPackageList lstSdnQosPackage = null;

    public QAsnSdnQosPolicy() {
    }

    /**
     * Each present part is copied through its own copy constructor; the package-list copy shares
     * its element objects with arg.
     */
    public QAsnSdnQosPolicy( QAsnSdnQosPolicy arg )
    {
        if (arg.sdnQosIfTrust!=null)
            this.sdnQosIfTrust = new QAsnSdnQosIfTrust( arg.sdnQosIfTrust );
        if (arg.lstSdnQosIfCar!=null)
            this.lstSdnQosIfCar = new QAsnSdnQosIfCarList( arg.lstSdnQosIfCar );
        if (arg.lstSdnQosPolicy!=null)
            this.lstSdnQosPolicy = new QAsnSdnQosProfileInfoList( arg.lstSdnQosPolicy );
        if (arg.poOperMask!=null) poOperMask = new Integer(arg.poOperMask.intValue());
        if (arg.lstSdnQosPackage!=null)
            this.lstSdnQosPackage = new QAsnSdnQosPackageList( arg.lstSdnQosPackage );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        if (this.sdnQosIfTrust!=null) {
            // The tag number here must equal the one checked and set in deserialize for the same
            // part; both methods pair the numbers 0 to 4 with the same fields.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			this.sdnQosIfTrust.serialize( enc );
        }

        if (this.lstSdnQosIfCar!=null) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			this.lstSdnQosIfCar.serialize( enc );
        }

        if (this.lstSdnQosPolicy!=null) {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			this.lstSdnQosPolicy.serialize( enc );
        }

        if (poOperMask!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
		    enc.serializeInteger( BigInteger.valueOf(poOperMask.intValue()) );
		}

        if (this.lstSdnQosPackage!=null) {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
			this.lstSdnQosPackage.serialize( enc );
        }

        enc.finishedBy( seq_nr );
 
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Tags are tested in encoding order, and a part is decoded only when the check finds its
        // tag. For example, data holding only parts 0 and 4 leaves the three fields in between
        // null.
        if (!dec.isNextOptional( Decoder.buildTag( 2, 0 ) )) {
			this.sdnQosIfTrust = new QAsnSdnQosIfTrust();
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			this.sdnQosIfTrust.deserialize( dec );
        }

        if (!dec.isNextOptional( Decoder.buildTag( 2, 1 ) )) {
			this.lstSdnQosIfCar = new QAsnSdnQosIfCarList();
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			this.lstSdnQosIfCar.deserialize( dec );
        }

        if (!dec.isNextOptional( Decoder.buildTag( 2, 2 ) )) {
			this.lstSdnQosPolicy = new QAsnSdnQosProfileInfoList();
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			this.lstSdnQosPolicy.deserialize( dec );
        }

        BigInteger tmpInt;
        // As in the other records, a null integer result leaves poOperMask at 0, so the mask still
        // counts as present.
        if (!dec.isNextOptional( Decoder.buildTag(2, 3) )) {
            poOperMask = new Integer(0); // Dummy value
		    dec.setNextImplicit(Decoder.buildTag(2, 3));
		    tmpInt = dec.deserializeInteger();
            if( null != tmpInt )
            {
                this.poOperMask = new Integer( tmpInt.intValue());
            }
        }

        if (!dec.isNextOptional( Decoder.buildTag( 2, 4 ) )) {
			this.lstSdnQosPackage = new QAsnSdnQosPackageList();
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
			this.lstSdnQosPackage.deserialize( dec );
        }

        dec.finishedBy( seq_nr );
 
    }

    public void print( PrintStream os, int indent )
    {
        int ii;

        os.println( "{ -- SEQUENCE --" );

        // Lines for absent parts are skipped. Every line except the package list ends with a
        // comma, so the output ends on a comma line when the package list is null.
        if (this.sdnQosIfTrust!=null) {
            { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "sdnQosIfTrust = " ); this.sdnQosIfTrust.print( os, indent+2 ); os.println( ',' );
        }
        if (this.lstSdnQosIfCar!=null) {
            { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "lstSdnQosIfCar = " ); this.lstSdnQosIfCar.print( os, indent+2 ); os.println( ',' );
        }
        if (this.lstSdnQosPolicy!=null) {
            { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "lstSdnQosPolicy = " ); this.lstSdnQosPolicy.print( os, indent+2 ); os.println( ',' );
        }
        if (poOperMask!=null)
		{
		    for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); os.print( "poOperMask = " ); os.print( poOperMask.toString() ); os.println( ',' );
		}
        if (this.lstSdnQosPackage!=null) {
            { for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); } os.print( "lstSdnQosPackage = " ); this.lstSdnQosPackage.print( os, indent+2 ); os.println();
        }

        { for( ii=0; ii<indent; ii++ ) os.print( ' ' ); } os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }

	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new java.io.PrintStream(baos);
        this.print( ps );
	    ps.close();
        return baos.toString();
	}
}
