/*
 * Declares the path operations offered to other modules: querying paths for a port, clearing a
 * port's paths, adding one path, switching a path's enable state, and creating a port's paths from
 * the given port model and slot details.
 */
package com.huawei.nglct.nemgr.otn.core.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

/**
 * ITEOTNPathService.java提供对外的接口，包括各类的添加，查询，修改，删除等功能.
 * <p>
 */
public interface ITEOTNPathService
{
    
    public Result<List<TEOTNPathObj>> getPathObjByPort(int devID, int slotID, int portID, int subPortID, int type);

    public Result<?> clearByPort(TETransPort port);

    public Result<?> addPath(TEOTNPathObj path);

    public Result<?> setPathEnableState(TEOTNPathObj pathObjMo, boolean enableFlag);

    void createPortPathByPy(int neID, int slotID, int subSlotID, int portID, int portModel, int unti);
}
