package com.huawei.nglct.cbb.datamanage.integration.model;

import com.huawei.nglct.cbb.datamanage.integration.TEInteDataCfgMgr;
import com.huawei.nglct.cbb.datamanage.integration.util.TEDataCfgUtil;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Reads the data configuration items (Device/Operation/Item) of a data manage description file and
 * registers their handlers with TEInteDataCfgMgr.
 */
public class TEDataCfgMgrInterpreter extends XMLInterpreterImpl
{
    @Override
    public int interpretXMLTag(Node pRoot)
    {
        // A fresh map per call, so addHandlerMap receives only the items read from this document.
        Map<TEDataCfgItemPara, String> handlerMap = new HashMap<TEDataCfgItemPara, String>();
        // Parses the whole owner document, not just the subtree under pRoot.
        TEDataCfgUtil.parseDeviceTypeFromCfgDoc(pRoot.getOwnerDocument(), handlerMap);
        TEInteDataCfgMgr.getInstance().addHandlerMap(handlerMap);
        // Returns 0 whatever the parse found.
        return 0;
    }
}
