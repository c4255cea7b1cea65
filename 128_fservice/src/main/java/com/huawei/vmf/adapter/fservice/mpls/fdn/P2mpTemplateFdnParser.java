/*
 * Converts P2mpTeTemplate objects to FDNs and back through P2mpTemplateUniResIDParser, keyed by
 * device id, VR id and template name.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.P2mpTemplateUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class P2mpTemplateFdnParser extends AbstractFdnParser<P2mpTeTemplate>
{
    @Override
    public String getFdn(P2mpTeTemplate mo)
    {
        P2mpTemplateUniResIDParser parser = new P2mpTemplateUniResIDParser();
        parser.setTemplateName(mo.getTemplateName());
        // Ids are handed over through setters as boxed values, without the intValue() unboxing
        // most parsers here use.
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        return parser.serialize();
    }
    
    @Override
    public P2mpTeTemplate getIndexMo(String fdn)
    {
        P2mpTeTemplate mo = new P2mpTeTemplate();
        mo.setFdn(fdn);
        
        // No FDN type check is made here. Every string goes straight to the parser, and the FDN is
        // stored on the result whatever it decodes to.
        P2mpTemplateUniResIDParser parser = new P2mpTemplateUniResIDParser();
        parser.deserialize(fdn);
        mo.setVrID(parser.getVrID());
        mo.setDevID(parser.getDevID());
        mo.setTemplateName(parser.getTemplateName());
        return mo;
    }
    
    @Override
    public Class<P2mpTeTemplate> getMoClass()
    {
        return P2mpTeTemplate.class;
    }
    
}
