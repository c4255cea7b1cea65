package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Sequence QAsnNativeEthSrvServerInfo
 */
public class QAsnNativeEthSrvServerInfo implements FStruct {
    
    
    /*
     * NE中唯一标识一个ETH服务
     */
    public QAsnUniResID nativeEthSrv;

    
    /*
     * ETH服务所属的ETH TRAIL
     */
    public byte[] belongedNativeEthTrail;

    
    /*
     * 扩展属性
     */
    public QAsnNVSList poExAttrList;
    

    
    /**
     * Constructs a QAsnNativeEthSrvServerInfo instance with default fields.
     */
    public QAsnNativeEthSrvServerInfo () {
        // nativeEthSrv is the only mandatory field, so it always starts as a real object that
        // deserialize can fill in place and serialize can encode without a null check.
        this.nativeEthSrv                                                = new QAsnUniResID();
        // A null here means the optional field is absent: serialize then writes no context tag 0
        // element, and print leaves the line out.
        this.belongedNativeEthTrail                                      = null;
        this.poExAttrList                                                = null;
    }

    
    
    /**
     * Constructs a copy of the passed QAsnNativeEthSrvServerInfo.
     * 
     */
    public QAsnNativeEthSrvServerInfo (QAsnNativeEthSrvServerInfo arg) {
        // The copy constructor needs arg.nativeEthSrv to be non-null; the optional fields below
        // are copied only when present, so a null stays null.
        this.nativeEthSrv                                                = new QAsnUniResID(arg.nativeEthSrv);
        if (arg.belongedNativeEthTrail != null) {
            this.belongedNativeEthTrail                                  = new byte[arg.belongedNativeEthTrail.length];
            // The byte array is copied element by element, so changing the copy's trail bytes does
            // not affect arg.
            System.arraycopy(arg.belongedNativeEthTrail, 0, this.belongedNativeEthTrail, 0, arg.belongedNativeEthTrail.length);
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList                                            = new QAsnNVSList(arg.poExAttrList);
        }

    }
    
    
    
    /**
     * Serialize the structure instance with passed encoder.
     * 
     * @param enc The en-coder used for serialization.
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        // Sequence Tag
        int seq_nr = enc.serializeSequence();

        // ---------------------------------------------------
        // Encoding field nativeEthSrv:
        // ---------------------------------------------------

        nativeEthSrv.serialize(enc);
    
        
        // ---------------------------------------------------
        // Encoding optional field belongedNativeEthTrail:
        // ---------------------------------------------------

        if (null != belongedNativeEthTrail) {
            // Context tag 0 marks this octet string so the decoder can tell it apart from tag 1
            // when one of the two optional fields is missing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(belongedNativeEthTrail);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field poExAttrList:
        // ---------------------------------------------------

        if (null != poExAttrList) {
            // Tag 1 must stay in step with the tag that deserialize checks; if either side is
            // renumbered, the decoder will skip or misread the extension list.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
    
        
        // End of Sequence
        enc.finishedBy(seq_nr);
    }


    /**
     * Deserialize sets the field values of this structure by decoding the
     * serialized data with passed decoder.
     * 
     * @param dec The de-coder used for deserialization.
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Sequence Tag
        int seq_nr = dec.deserializeSequence();

        // ---------------------------------------------------
        // Decoding field nativeEthSrv:
        // ---------------------------------------------------
    
        nativeEthSrv.deserialize(dec);


        // ---------------------------------------------------
        // Decoding optional field belongedNativeEthTrail:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The same implicit tag has to be set again before decoding, or the decoder expects
            // the plain octet string tag and the read fails.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            belongedNativeEthTrail                                       = dec.deserializeOctetString();
        }
        

        // ---------------------------------------------------
        // Decoding optional field poExAttrList:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The list is created only when its tag is present, so a decoded record without
            // extensions keeps poExAttrList as null.
            poExAttrList                                                 = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        

        // End of Sequence
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     * @param indent The indent level used for pretty printing.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // print field nativeEthSrv=
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("nativeEthSrv = ");
        nativeEthSrv.print(os, indent + 2);
        // The mandatory field is always followed by a comma, even when no optional field comes
        // after it.
        os.println(',');

        // print optional field belongedNativeEthTrail=
        if (belongedNativeEthTrail != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("belongedNativeEthTrail = ");
            os.print(FStruFormat.convertToString(belongedNativeEthTrail));
            os.println(',');
        }

        // print optional field poExAttrList=
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            
        // The last optional field ends with a bare newline and no comma; if a field is added after
        // it, a comma must be added here.
        os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
    // There is no trailing newline, so a caller that nests this output adds its own line break or
    // separator.
    os.print('}');
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /**
     * Returns the string representation of the structure instance calling
     * print.
     * 
     * @return the string representation of the object
     * @see #print
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // baos.toString uses the platform default charset to turn the printed bytes into text.
        return baos.toString();
    }

}
