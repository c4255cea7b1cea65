/*
 * Extends a path managed-object record with an integer port route that holds -1 until set.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.po.embeddednemgrmo.otn.TETsPathMOPO;

public class TEPayloadBean extends TETsPathMOPO {
    private int portroute =-1;

    public int getPortroute() {
        return portroute;
    }

    public void setPortroute(int portroute) {
        this.portroute = portroute;
    }

}
