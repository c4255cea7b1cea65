/*
 * Text area backed by an InmLengthLimitDocument; getLimitDocument returns it so its cap, limit
 * mode and filter strings can be set.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import javax.swing.JTextArea;

public class InmLengthLimitTextArea extends JTextArea {
    /**
     * 限制输入长度的文本域
     */
    public InmLengthLimitTextArea(int iMaxField) {
        setDocument(new InmLengthLimitDocument(iMaxField));
    }

    /**
     * 获得Document
     * 
     * @return InmLengthLimitDocument
     */
    public InmLengthLimitDocument getLimitDocument() {
        return (InmLengthLimitDocument) getDocument();
    }

}
