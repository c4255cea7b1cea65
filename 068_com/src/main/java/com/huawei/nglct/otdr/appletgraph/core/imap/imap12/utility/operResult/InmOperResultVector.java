package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult;

import java.util.Vector;

/**
 * Process the shared class of the operation result collection. Override
 * addElement and insertElementAt functions to process the input data.
 */
public class InmOperResultVector extends Vector {
    /**
     * Constructor.
     */
    public InmOperResultVector() {
        super();
    }

    /**
     * Append the specified component to the end of the vector and increase its
     * size by one. If the component has already existed, it does not add.
     */
    public synchronized void addElement(InmOperResultStruct oper) {
        if (!contains(oper)) {
            super.addElement(oper);
        }
    }

    /**
     * Insert the specified object so as to comply with the specified index in
     * the vector. If the object already exists, does not operate.
     */
    public synchronized void insertElementAt(InmOperResultStruct oper, int index) {
        if (!contains(oper)) {
            super.insertElementAt(oper, index);
        }
    }

    /**
     * Add all specified vectors.
     */
    public synchronized void addVector(InmOperResultVector vc) {
        // Null or empty input leaves this vector unchanged.
        if (null == vc || vc.size() == 0) { return; }
        int size = vc.size();

        for (int i = 0; i < size; i++) {
            // Goes through this class's addElement, so entries already present are skipped.
            addElement((InmOperResultStruct) vc.get(i));
        }
    }
}
