/*
 * Event handler base fixed to the IMAP service type name, adding a process ID and a process handle
 * that are printed after the type.
 */
package com.huawei.commextend.reliableevent.model;

import com.huawei.commextend.impl.reliableevent.enums.ServiceType;

public abstract class AbstractIMapEventHandler extends AbstractEventHandler {

    protected char procID;
    protected char procHandle;

    public AbstractIMapEventHandler() {
        super(ServiceType.IMAP.typeName());
    }

    public AbstractIMapEventHandler(char procID, char procHandle) {
        super(ServiceType.IMAP.typeName());
        this.procID = procID;
        this.procHandle = procHandle;
    }

    @Override
    public String toString() {
        // The chars are cast to int so they print as numbers; type "T" with procID 3 and
        // procHandle 7 gives "T.3.7".
        return super.toString() + "." + (int) this.procID + "." + (int) this.procHandle;
    }

    public char getProcID() {
        return this.procID;
    }

    public char getProcHandle() {
        return this.procHandle;
    }

}
