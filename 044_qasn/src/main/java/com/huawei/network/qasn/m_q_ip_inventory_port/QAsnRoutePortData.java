/*
 * Describes one routed port: a mandatory port index followed by five optional byte-string names.
 * It supports encoding, decoding, deep copying and text printing over that layout. serialize
 * writes bdPort first and untagged, then each non-null name under tags (2,0) to (2,4) in
 * declaration order. deserialize reads back in exactly that order, so the two must be edited
 * together. print uses the same field order and skips null names.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

public class QAsnRoutePortData 
            implements net.quarania.fstru.FStruct {
    /**
     * Always present and never null after construction; serialize, deserialize and print call it
     * without checking.
     */
    public QAsnPortIndex bdPort = new QAsnPortIndex();
    /**
     * Name fields start null, meaning absent. An empty array is not absent and is still encoded
     * with its tag.
     */
    public byte[] neName = null;
    public byte[] shelfName = null;
    public byte[] boardName = null;
    public byte[] subSlotName = null;
    public byte[] portName = null;

    public QAsnRoutePortData() {}
    /**
     * Makes a fresh QAsnPortIndex from arg.bdPort and copies each non-null name into a new array,
     * so later writes to arg's arrays do not show up here. Null names stay null, and arg must not
     * be null.
     */
    public QAsnRoutePortData(QAsnRoutePortData arg) {
        this.bdPort = 
                new QAsnPortIndex(arg.bdPort);
        if (arg.neName != null) {
            this.neName = new byte[arg.neName.length]; 
            System.arraycopy(arg.neName,0,this.neName,0,arg.neName.length); 
        }
        if (arg.shelfName != null) {
            this.shelfName = new byte[arg.shelfName.length]; 
            System.arraycopy(arg.shelfName,0,this.shelfName,0,arg.shelfName.length); 
        }
        if (arg.boardName != null) {
            this.boardName = new byte[arg.boardName.length]; 
            System.arraycopy(arg.boardName,0,this.boardName,0,arg.boardName.length); 
        }
        if (arg.subSlotName != null) {
            this.subSlotName = new byte[arg.subSlotName.length]; 
            System.arraycopy(arg.subSlotName,0,this.subSlotName,0,arg.subSlotName.length); 
        }
        if (arg.portName != null) {
            this.portName = new byte[arg.portName.length]; 
            System.arraycopy(arg.portName,0,this.portName,0,arg.portName.length); 
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        // bdPort comes first with no tag, so the decoder reads it unconditionally before probing
        // any optional tag.
        bdPort.serialize(enc);
        if (neName != null) {
            // The tag number is the name's position among the optional fields: neName 0, shelfName
            // 1, boardName 2, subSlotName 3, portName 4.
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,0));
            enc.serializeOctetString(neName);
        }
        if (shelfName != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,1));
            enc.serializeOctetString(shelfName);
        }
        if (boardName != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,2));
            enc.serializeOctetString(boardName);
        }
        if (subSlotName != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,3));
            enc.serializeOctetString(subSlotName);
        }
        if (portName != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,4));
            enc.serializeOctetString(portName);
        }
        enc.finishedBy(seq_nr);
    }
	
    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr=dec.deserializeSequence();
        bdPort.deserialize(dec);
        // A name is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // the value it already had, which is null on a new object.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,0));
            neName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,1))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,1));
            shelfName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,2))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,2));
            boardName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,3))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,3));
            subSlotName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,4))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,4));
            portName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each present field goes on its own line at indent+2. bdPort and the first four names end
     * with a comma, portName ends with a plain newline, and the closing brace sits at indent with
     * no newline. Name bytes go through FStruFormat.convertToString before printing.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("bdPort = ");
        bdPort.print(os,indent+2);
        os.println(',');
        if (neName != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("neName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(neName));
            os.println(',');
        }
        if (shelfName != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("shelfName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(shelfName));
            os.println(',');
        }
        if (boardName != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("boardName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(boardName));
            os.println(',');
        }
        if (subSlotName != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("subSlotName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(subSlotName));
            os.println(',');
        }
        if (portName != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("portName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(portName));
            os.println();
        }
        for (int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }
    /**
     * Returns the text of print(os, 0), decoded with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
