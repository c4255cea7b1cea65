/*
 * Password field whose document is an InmLengthLimitDocument; getLimitDocument exposes it so its
 * length cap, limit mode and filters can be set.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import javax.swing.JPasswordField;

public class InmLengthLimitPasswordField extends JPasswordField {
    /**
     * 限制输入长度的密码框
     */
    public InmLengthLimitPasswordField(int iMaxField) {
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
