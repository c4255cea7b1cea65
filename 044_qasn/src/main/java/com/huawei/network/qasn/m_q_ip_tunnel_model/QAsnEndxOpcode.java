/*
 * Holds a record of a required opcode byte string and two optional byte strings, and converts it
 * to and from the Encoder/Decoder sequence form. No integers are involved: each optional string is
 * written under its own implicit tag only when it is non-null, and read back by checking that tag
 * in the same order. print and toString show the present fields as indented text, and the copy
 * constructor duplicates every array it copies.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEndxOpcode implements FStruct{

    public QAsnEndxOpcode() {
        // constructor
    }

    /**
     * Fails with NullPointerException if arg.strOpcodeValue is null. The optional arrays are
     * copied only when present, so a null in arg stays null here.
     */
    public QAsnEndxOpcode(QAsnEndxOpcode arg) {
        // copy constructor
        strOpcodeValue = new byte[arg.strOpcodeValue.length];
        System.arraycopy(arg.strOpcodeValue, 0, strOpcodeValue, 0, arg.strOpcodeValue.length);
        if ( arg.strIfName!=null ) {
        strIfName = new byte[arg.strIfName.length];
        System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
        }
        if ( arg.strNextHop!=null ) {
        strNextHop = new byte[arg.strNextHop.length];
        System.arraycopy(arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strOpcodeValue);
        
        // Despite their prefix, both strIfName and strNextHop are optional and are skipped when
        // null. Their tags and order must match deserialize.
        if( strIfName!=null ) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strIfName);
        }                
        if( strNextHop!=null ) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strNextHop);
        }                
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strOpcodeValue = dec.deserializeOctetString();
        // An absent element assigns nothing, so the field stays null on a new instance and keeps
        // any old value on a reused one.
        if( dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            // do not decode
        }else{
            // The implicit tag has to be set before the read, or the decoder would not be told
            // which tag marks this byte string.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strIfName = dec.deserializeOctetString();
        }
        if( dec.isNextOptional(Decoder.buildTag(2, 1)) ){
            // do not decode
        }else{
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strNextHop = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE" + " --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOpcodeValue = ");
        os.print( FStruFormat.convertToString(strOpcodeValue));
        os.println(',');
        // Each present optional field is printed at indent + 2 spaces. strNextHop's line ends
        // without a comma, so when it is null the strIfName line is the last one and keeps its
        // comma.
        if( strIfName!=null ) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strIfName = ");
            os.print( FStruFormat.convertToString(strIfName));
            os.println(',');
        }
        if( strNextHop!=null ) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strNextHop = ");
            os.print( FStruFormat.convertToString(strNextHop));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        // No newline follows the brace, so output nested inside a larger print continues on the
        // same line.
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * The text is built by running print into a memory buffer. Closing the PrintStream flushes it
     * before decoding with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Required and never preset, so serialize on a new instance is given a null unless a caller
     * sets this first.
     */
    public byte[] strOpcodeValue;

    public byte[] strIfName = null;

    public byte[] strNextHop = null;

};
