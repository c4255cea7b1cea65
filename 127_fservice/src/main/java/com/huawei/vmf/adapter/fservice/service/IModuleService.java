/*
 * Declares what a module service offers, keyed by MOC name: single-request create, delete and
 * modify returning an Object, batch forms over a collection of VmfMO with a context object that
 * return lists, a get query, and a generic allInOne call that takes a method name and varargs.
 */
package com.huawei.vmf.adapter.fservice.service;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.List;

public interface IModuleService {
    
    public String getModuleName();
    
    public Object create(Object request, String mocName);
    
    public Object delete(Object request, String mocName);
    
    public Object modify(Object request, String mocName);

    public List<?> create(Object request, String mocName, Object contexts, Collection<VmfMO> mos);

    public List<?> delete(Object request, String mocName, Object contexts, Collection<VmfMO> mos);

    public List<?> modify(Object request, String mocName, Object contexts, Collection<VmfMO> mos);

    public List<?> get(Object request, String mocName, Object contexts, Collection<VmfMO> mos);

    public void allInOne(String methodName, Object... args);
    
}
