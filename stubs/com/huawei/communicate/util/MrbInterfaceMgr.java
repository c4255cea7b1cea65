// Stand-in for the message-bus client's registry of an MRB interface (outside code): when an
// implementation has been registered, the REST-group calls of CommonUtil are handed to it; until
// then none is registered and CommonUtil talks to the router itself.
package com.huawei.communicate.util;

import java.util.List;

public final class MrbInterfaceMgr {
    private static final MrbInterfaceMgr MGR = new MrbInterfaceMgr();

    private volatile MrbInterface mrbInterface;

    private MrbInterfaceMgr() {
    }

    public static MrbInterfaceMgr INSTANCE() {
        return MGR;
    }

    public void register(MrbInterface impl) {
        this.mrbInterface = impl;
    }

    public boolean isRegMrb() {
        return mrbInterface != null;
    }

    public MrbInterface getInterface() {
        return mrbInterface;
    }

    /**
     * The REST-group services an MRB implementation provides.
     */
    public interface MrbInterface {
        int registerMRBRestGroup(int procId, int procHandle, String groupName);

        String getRestGroupByMRBProcHandle(int procId, int procHandle);

        List<String> getRestGroupsByMRBProcID(int procId);

        String getMRBRestGroupByHandleRange(int handleRange);
    }
}
