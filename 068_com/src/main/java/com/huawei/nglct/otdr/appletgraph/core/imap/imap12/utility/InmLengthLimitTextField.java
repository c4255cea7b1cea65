/*
 * Text field backed by an InmLengthLimitDocument, which caps length and applies filters;
 * getLimitDocument hands it back for configuration.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.core.imap.ui.HwTextField;

public class InmLengthLimitTextField extends HwTextField {
    /**
     * LimitTextField
     */
    public InmLengthLimitTextField(int iMaxField) {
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
