/*
 * Base for per-port-type counting classes. The constructor looks up the interface service once,
 * and subclasses reach it through getInterfaceService for their queries. Four cached port counts
 * and a port type sit alongside as plain fields. Callers fill them through setters and read them
 * back through getters, and nothing here computes them.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.devinf.TEGetSpecPortNumIF;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;

public abstract class AbstractGetSpecPortNum implements TEGetSpecPortNumIF {

    /**
     * Cached counts start at zero and change only through the setters or setToDefault.
     */
    private  int all_PortNumOfNE = 0;

    private  int used_PortNumOfNE = 0;

    private  int configed_PortNumOfNE = 0;

    private  int protected_PortNumOfNE = 0;

    /**
     * Assigned once in the constructor and there is no setter, so subclasses see whatever the
     * lookup returned.
     */
    private IInterfaceService interfaceService = null;

    private int portType;
    
    public AbstractGetSpecPortNum(){
        this.interfaceService = Activator.getService(IInterfaceService.class);
    }

    /**
     * Resets only the four counts. portType and the service reference keep their values, so a
     * reused instance keeps its type.
     */
    public void setToDefault() {
        this.all_PortNumOfNE = 0;
        this.used_PortNumOfNE = 0;
        this.configed_PortNumOfNE = 0;
        this.protected_PortNumOfNE = 0;
    }

    /**
     * @return the all_PortNumOfNE
     */
    public int getAll_PortNumOfNE() {
        return all_PortNumOfNE;
    }

    /**
     * @return the used_PortNumOfNE
     */
    public int getUsed_PortNumOfNE() {
        return used_PortNumOfNE;
    }

    /**
     * @return the configed_PortNumOfNE
     */
    public int getConfiged_PortNumOfNE() {
        return configed_PortNumOfNE;
    }

    /**
     * @return the protected_PortNumOfNE
     */
    public int getProtected_PortNumOfNE() {
        return protected_PortNumOfNE;
    }

    public IInterfaceService getInterfaceService() {
        return interfaceService;
    }

    public int getPortType() {
        return portType;
    }
    
    public void setAll_PortNumOfNE(int all_PortNumOfNE) {
        this.all_PortNumOfNE = all_PortNumOfNE;
    }

    public void setUsed_PortNumOfNE(int used_PortNumOfNE) {
        this.used_PortNumOfNE = used_PortNumOfNE;
    }

    public void setConfiged_PortNumOfNE(int configed_PortNumOfNE) {
        this.configed_PortNumOfNE = configed_PortNumOfNE;
    }

    public void setProtected_PortNumOfNE(int protected_PortNumOfNE) {
        this.protected_PortNumOfNE = protected_PortNumOfNE;
    }
    
    public void setPortType(int portType) {
        this.portType = portType;
    }
    
}
