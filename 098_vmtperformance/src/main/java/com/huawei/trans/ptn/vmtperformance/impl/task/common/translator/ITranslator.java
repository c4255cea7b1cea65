package com.huawei.trans.ptn.vmtperformance.impl.task.common.translator;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;
import java.util.Map;

/**
 * Translates between instance parameters and MOs.
 * 
 * @param <MOType>
 *        the mo type
 */
public interface ITranslator<MOType extends VmfMO>
{
    
    /**
     * Encodes one instance parameter into MOs.
     * 
     * @param insPara
     *        the instance parameter
     * @param rst
     *        the list receiving the MOs
     * @param ex
     *        the extra parameters
     */
    public void encode(final InstancePara insPara, final List<MOType> rst,
            final Map<String, String> ex);
    
    /**
     * Encodes every instance parameter into rst, in order.
     */
    public void encodeAll(final List<InstancePara> insParas,
            final List<MOType> rst, final Map<String, String> ex);
    
    /**
     * Rebuilds instance parameters from an MO.
     */
    public InstancePara decode(final MOType mo);
}
