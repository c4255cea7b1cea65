/*
 * Converts a PW template between its model object and its FDN string. Both directions first ask
 * the extension-point manager for a registered override and hand the whole call to it when one
 * exists. Otherwise the FDN is built from the device id, VR id and template name through a
 * resource-id parser, and reading an FDN back fills in those three fields plus the FDN itself.
 */
package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.common.fdn.service.PwtmpUniResIDParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwTemplate;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class PwTemplateFdnParser extends AbstractFdnParser<PwTemplate> {

    @Override
    public String getFdn(PwTemplate mo) {
        IPwTemplateFdnParserExtPoint pwTemplateFdnParserExtPoint = (IPwTemplateFdnParserExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IPwTemplateFdnParserExtPoint.class);
        if (null != pwTemplateFdnParserExtPoint) {
            return pwTemplateFdnParserExtPoint.getFdn(mo);
        }

        // Only these three keys go into the FDN, so two templates that share them get the same
        // string.
        PwtmpUniResIDParser parser = new PwtmpUniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setPwTemplateName(mo.getPwTemplateName());

        return parser.serialize();
    }

    @Override
    public PwTemplate getIndexMo(String fdn) {
        IPwTemplateFdnParserExtPoint pwTemplateFdnParserExtPoint = (IPwTemplateFdnParserExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IPwTemplateFdnParserExtPoint.class);
        if (null != pwTemplateFdnParserExtPoint) {
            return pwTemplateFdnParserExtPoint.getIndexMo(fdn);
        }

        PwTemplate mo = new PwTemplate();
        // The FDN is stored before parsing, so the returned object keeps the exact input string.
        mo.setFdn(fdn);

        PwtmpUniResIDParser parser = new PwtmpUniResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setPwTemplateName(parser.getPwTemplateName());

        return mo;
    }

    public Class<PwTemplate> getMoClass() {
        return PwTemplate.class;
    }
}
