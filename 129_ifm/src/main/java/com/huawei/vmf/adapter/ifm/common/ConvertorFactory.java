/*
 * Maps a model class to its converter; a static block fills the table once, with entries for
 * Interface and EthSubIf.
 */
package com.huawei.vmf.adapter.ifm.common;

import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.common.convertor.EthSubIfConvert;
import com.huawei.vmf.adapter.ifm.common.convertor.InterfaceConvert;
import com.huawei.vmf.adapter.ifm.common.convertor.inf.IConvertor;

import java.util.HashMap;
import java.util.Map;

public class ConvertorFactory {
    private static Map<Class<?>,IConvertor<Object>> map = new HashMap<>(5);
    
    static{
        map.put(Interface.class, new InterfaceConvert());
        map.put(EthSubIf.class, new EthSubIfConvert());
    }
    
    /**
     * The lookup uses the exact Class as key, so a subclass of Interface or EthSubIf, or any other
     * class, returns null.
     */
    public static IConvertor<Object> getConvert(Class<?> clz){
        return map.get(clz);
    }
}
