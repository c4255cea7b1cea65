package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.support.OriginMOHolder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.HashMap;
import java.util.Map;

public class OriginMOHolderImpl implements OriginMOHolder
{
    private Map<String, LightMO> originMOMap = new HashMap<String, LightMO>();

    @Override
    public LightMO getOriginMO(DeviceForm deviceForm)
    {
        // Reads the map stored in the session by setOriginMO; if no map has been stored yet, the
        // cast gives null and null is returned.
        Map<String, LightMO> sessionMap = (Map<String, LightMO>) JSONRPCContextHolder.getHttpSession().getAttribute("OriginMO");
        return sessionMap == null ? null : sessionMap.get(deviceForm.toString());

    }

    @Override
    public void setOriginMO(DeviceForm deviceForm, LightMO originMO)
    {
        // One map instance per holder is stored in the session under "OriginMO", so entries are
        // keyed by the form's toString and a later put for an equal form replaces the earlier MO.
        originMOMap.put(deviceForm.toString(), originMO);
        JSONRPCContextHolder.getHttpSession().setAttribute("OriginMO", originMOMap);
        

    }

}
