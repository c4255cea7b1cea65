/*
 * Loads ASN RPC method definitions from XML into TEAsnRPCDataMgr and records, per method name, the
 * cache flag in TEAsnRpcDataCache. Each asn_rpc element carries the cache flag; each method under
 * it supplies a name, a class, a needTast flag, its param list and a return type, bundled into an
 * AsnRPCDataBean keyed by method name. Lookups use getElementsByTagName, so tags are found at any
 * depth below their parent, not only as direct children.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.AsnRPCDataBean;
import com.huawei.nglct.nelist.model.TEAsnRPCDataMgr;
import com.huawei.nglct.nelist.model.TEAsnRPCParamBean;
import com.huawei.nglct.webtrans.cache.TEAsnRpcDataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析asn_rpc方法配置
 */
public class AsnRPCInterpreter extends XMLInterpreterImpl {

    private static final String ASN_RPC = "asn_rpc";
    private static final String METHOD = "method";
    private static final String NAME = "name";
    private static final String CACHE = "cache";
    private static final String CLASS = "class";
    private static final String RETURNPARAM = "returnParam";
    private static final String TYPE = "type";
    private static final String PARAM = "param";
    private static final String CACHEKEY = "cachekey";
    private static final String NEED_TAST = "needTast";
    /**
     * @param node Node
     * @return int
     */
    @Override
    public int interpretXMLTag(Node node) {

        if (!node.hasChildNodes()) {
            return 0;
        }

        // Every asn_rpc element below the node, at any depth, in document order.
        NodeList asnRPCNodes = ((Element) node).getElementsByTagName(ASN_RPC);
        
        // One map shared across all asn_rpc elements, so it accumulates every method name read; a
        // name seen again overwrites its earlier flag.
        Map<String, Boolean> methodChacheMap = new HashMap<>();
        Element elm = null;
        for (int i = 0; i < asnRPCNodes.getLength(); i++) {
            elm = (Element) asnRPCNodes.item(i);
            
            // Boolean.valueOf is true only for "true" in any letter case, so a missing or other
            // cache value means false for every method in this asn_rpc.
            String sIsNeedCache = elm.getAttribute(CACHE);
            NodeList methods = elm.getElementsByTagName(METHOD);
            
            for (int j = 0; j < methods.getLength(); j++) { //遍历方法名
                Element method = (Element) methods.item(j);
                String returnType = null;
                String methodName = method.getAttribute(NAME);
                methodChacheMap.put(methodName, Boolean.valueOf(sIsNeedCache));
                String clz = method.getAttribute(CLASS);
                String needTask = method.getAttribute(NEED_TAST);

                NodeList params = method.getElementsByTagName(PARAM);
                // Capacity matches the number of params, and params keep their document order.
                List<TEAsnRPCParamBean> methodParams = new ArrayList<TEAsnRPCParamBean>(params.getLength()); //存放方法参数
                for (int k = 0; k < params.getLength(); k++) {
                    Element param = (Element) params.item(k);
                    TEAsnRPCParamBean paramBean = new TEAsnRPCParamBean();
                    String name = param.getAttribute(NAME);
                    paramBean.setName(name);
                    paramBean.setType(param.getAttribute(TYPE));
                    // cachekey follows the same rule: only "true", in any case, marks the param as
                    // a cache key.
                    paramBean.setCacheKey(Boolean.valueOf(param.getAttribute(CACHEKEY)));
                    methodParams.add(paramBean);
                }

                // With several returnParam elements the last one wins; with none, returnType stays
                // null.
                NodeList returnparams = method.getElementsByTagName(RETURNPARAM); //取最后一个返回值类型
                for (int k = 0; k < returnparams.getLength(); k++) {
                    Element returnParam = (Element) returnparams.item(k);
                    returnType = returnParam.getAttribute(TYPE);
                }
                // The cache flag comes from the enclosing asn_rpc element, not from the method
                // itself.
                TEAsnRPCDataMgr.getInstance().addAsnRPCMap(methodName, 
                        new AsnRPCDataBean(methodName, clz, methodParams, 
                        Boolean.valueOf(sIsNeedCache), returnType,
                        Boolean.valueOf(needTask)));
            }
            // Passes the cumulative map after each asn_rpc element, so the last call carries every
            // method name read; with no asn_rpc elements it is not called.
            TEAsnRpcDataCache.getInstance().setMethodChacheMap(methodChacheMap);
        }
        return 0;
    }

}
