/*
 * Single-instance enum that picks an NE panel extension getter by xpath. The device port path
 * yields the optical-channel getter, the interface path yields the interface rate getter, and any
 * other value yields the default getter, which adds nothing.
 */
package com.huawei.vmf.qat.service.extenal.nepanel;

import com.huawei.vmf.qat.service.extenal.nepanel.impl.DefaultExtendGetter;
import com.huawei.vmf.qat.service.extenal.nepanel.impl.IfmStatRateExtendGetter;
import com.huawei.vmf.qat.service.extenal.nepanel.impl.OpticalChannelInfosExtendGetter;

public enum NePanelExtendFactory {
    NEPANELEXTENDFACTORY;
    private static final String DEVM_PORTS_PORT = "/devm/ports/port";
    /**
     * Public so the interface rate getter can reuse it as its query table path and group xpath.
     */
    public static final String IFM_INTERFACE = "/ifm/interfaces/interface";

    /**
     * Builds a new getter on every call; equals is called on the constants, so a null xPath falls
     * through to the default getter.
     */
    public NePanelExtendGetter getExtendInstance(String xPath){
        if(DEVM_PORTS_PORT.equals(xPath)){
            return new OpticalChannelInfosExtendGetter();
        }else if(IFM_INTERFACE.equals(xPath)){
            return new IfmStatRateExtendGetter();
        }else{
            return new DefaultExtendGetter();
        }
    }

}
