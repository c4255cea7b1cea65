/*
 * Handles one incoming ASN RPC call. It decodes the method name, looks up its registration in
 * TEAsnRPCDataMgr, turns each text parameter into a Java value according to its type string, and
 * calls the registered class's method reflectively with a null receiver. findTargetMethod,
 * isParamTypeAccepted and isListElementAccepted check that class-typed and list arguments fit the
 * target's declared parameters before they are decoded. Parameters whose type ends in '*' are
 * outputs: after the call they are written back as JSON into the response. An unknown method, a
 * count mismatch or an exception during conversion or invocation sets isSuccess to false, and it
 * is set true only after the call and the response conversion finish.
 */
package com.huawei.nglct.webtrans.rectask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.model.AsnRPCDataBean;
import com.huawei.nglct.nelist.model.TEAsnRPCDataMgr;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcParam;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcReq;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcRsp;
import com.huawei.weblct.refactorframe.classloader.TEClassLoader;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.slf4j.Logger;

/**
 *
 * Receive Asn Rpc Task
 */
public class TEReceiveAsnRpcTask {

    private final Logger logger = TELogFactory.getCommuLogger();

    /**
     *
     * Receive Asn Rpc
     *
     * @param request  AsnRpcReq
     * @param response AsnRpcRsp
     * @param task     Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2147DA)
    public void onReceiveAsnRpc(AsnRpcReq request, AsnRpcRsp response, Task task) {
        String method = converBytesToString(request.method);
        AsnRPCDataBean asnRPCDataBean = TEAsnRPCDataMgr.getInstance().getAsnRPCData(method);
        logger.info("TEReceiveAsnRpcTask: receive asn rpc method = " + method);

        // Runs before every early return, so AsnUtil has filled the response before
        // result.isSuccess is written on any path.
        AsnUtil.setDefaultAsnValue(response);

        if (asnRPCDataBean == null) {
            response.result.isSuccess = false;
            return;
        }
        // The registered parameter count excludes the task slot; for example, a bean with 2 params
        // and needTask true accepts exactly 2 request params and builds an array of 3.
        if (asnRPCDataBean.getMethodParams().size() != request.paramList.size()) {
            logger.info("asnRPCDataBean.getMethodParams().size() != req.paramList.size()");
            response.result.isSuccess = false;
            return;
        }
        Object[] paramList = null;
        if (asnRPCDataBean.getNeedTask()) {
            paramList = new Object[asnRPCDataBean.getMethodParams().size() + 1];

        } else {
            paramList = new Object[asnRPCDataBean.getMethodParams().size()];
        }
        // Resolved once before conversion so the type checks can see the declared parameter types;
        // if it is null, every list and class-typed parameter is rejected and left null, while
        // strings and primitives still convert.
        Method targetMethod = findTargetMethod(asnRPCDataBean);
        try {
            //deal with list parameters
            for (int i = 0; i < request.paramList.size(); i++) {
                AsnRpcParam asnParam = request.paramList.get(i);
                String asnType = converBytesToString(asnParam.paramType);
                // For example, 'int*' becomes 'int', so an output parameter converts like an
                // input.
                if (isOutputData(asnType)) {
                    asnType = asnType.substring(0, asnType.length() - 1);
                }
                if (asnType.startsWith("List")) {
                    List list = null;
                    Class clz = null;
                    // The element class is whatever follows the first five characters, so
                    // 'List:com.a.Item' gives 'com.a.Item'; a failed lookup leaves clz null, which
                    // the acceptance check rejects.
                    String listClass = asnType.substring("list:".length());
                    try {
                        clz = TEClassLoader.getInstance().findClass(listClass);
                    } catch (Exception e) {
                        logger.error("TEReceiveAsnRpcTask: create listClass error listClass is " + listClass, e);
                    }
                    String json = converBytesToString(asnParam.param);
                    // A rejected element class or unparsable JSON is logged without aborting the
                    // loop, and the slot stays null.
                    if (isListElementAccepted(targetMethod, i, clz)) {
                        try {
                            list = JSONUtil.getInstance().listFromJson(json, clz);
                        } catch (Exception e) {
                            logger.error("TEReceiveAsnRpcTask: find class[] error ", e);
                        }
                    } else {
                        logger.error("TEReceiveAsnRpcTask: listClass does not match method parameter " + listClass);
                    }
                    paramList[i] = list;
                }
                //deal with base type parameters
                else if (asnType.equalsIgnoreCase("String")) {
                    paramList[i] = converBytesToString(asnParam.param);
                } else if (asnType.equalsIgnoreCase("int")) {
                    // A non-numeric value throws here and aborts the loop; the outer catch logs
                    // and fails the request without invoking the method.
                    paramList[i] = Integer.parseInt(converBytesToString(asnParam.param));
                } else if (asnType.equalsIgnoreCase("boolean")) {
                    // Boolean.valueOf never throws: only 'true' in any letter case gives true.
                    // Long.valueOf and Double.valueOf below throw on bad text, just as the int
                    // case does.
                    paramList[i] = Boolean.valueOf(converBytesToString(asnParam.param));
                } else if (asnType.equalsIgnoreCase("long")) {
                    paramList[i] = Long.valueOf(converBytesToString(asnParam.param));
                } else if (asnType.equalsIgnoreCase("double")) {
                    paramList[i] = Double.valueOf(converBytesToString(asnParam.param));
                }
                //deal with user type parameters
                else if (asnType.contains(".")) {
                    Object jsonObj = null;
                    try {
                        String json = converBytesToString(asnParam.param);
                        Class paramClz = TEClassLoader.getInstance().findClass(asnType);
                        if (!isParamTypeAccepted(targetMethod, i, paramClz)) {
                            logger.error("TEReceiveAsnRpcTask: class does not match method parameter " + asnType);
                        } else if ("null".equals(json) || "".equals(json)) {
                            jsonObj = paramClz.newInstance();
                        } else {
                            jsonObj = JSONUtil.getInstance().fromJSON(json, paramClz);
                        }
                    } catch (Exception e) {
                        logger.error("TEReceiveAsnRpcTask: find class error ", e);
                    }
                    // A type string that matches no branch leaves its slot null, and so does any
                    // error caught in this block.
                    paramList[i] = jsonObj;
                }
            }
        } catch (Exception e) {
            logger.error("TEReceiveAsnRpcTask: conver asnrpc request data error ", e);
            response.result.isSuccess = false;
            return;
        }
        // The task is placed after conversion so it always takes the last slot.
        if (asnRPCDataBean.getNeedTask()) {
            paramList[asnRPCDataBean.getMethodParams().size()] = task;
        }
        try {
            // Only the first public method whose simple name matches is invoked, so overloads are
            // not told apart; a null receiver works only for static methods, and an instance
            // method throws into the catch below.
            Class clz = Class.forName(asnRPCDataBean.getClz());
            Object result = null;
            String methodName = asnRPCDataBean.getMethod();
            // For example, 'com.a.Util.doIt' gives 'doIt'; with no dot, lastIndexOf returns -1 and
            // the whole string is kept.
            methodName = methodName.substring(methodName.lastIndexOf('.') + 1);
            Method[] methods = clz.getMethods();
            for (Method md : methods) {
                if (md.getName().equals(methodName)) {
                    md.setAccessible(true);
                    logger.info("TEReceiveAsnRpcTask: invoke method = " + md.getName() + "! params is : " + paramList);
                    if (null != paramList) {
                        result = md.invoke(null, paramList);
                    }
                    break;
                }
            }

            //conver resopnse
            String returnType = asnRPCDataBean.getReturnType();
            response.method = request.method;
            // Outputs are read from paramList after the call, so any changes the method made to
            // the passed objects are returned; the request's own param objects are rewritten and
            // reused in the response.
            for (int i = 0, size = request.paramList.size(); i < size; i++) {
                AsnRpcParam param = request.paramList.get(i);
                String asnType = converBytesToString(param.paramType);
                if (isOutputData(asnType)) {
                    asnType = asnType.substring(0, asnType.length() - 1);
                    param.paramType = asnType.getBytes();
                    param.param = JSONUtil.getInstance().toJSON(paramList[i]).getBytes();
                    response.paramList.add(param);
                }
            }
            response.returnValue.paramType = returnType.getBytes();
            // Only an int return value is copied, as text (42 becomes '42'); for any other return
            // type the response carries just the type name.
            if ("int".equals(returnType)) {
                response.returnValue.param = String.valueOf(result).getBytes();
            }
            response.result.isSuccess = true;
        } catch (Exception e) {
            logger.error("do " + asnRPCDataBean.getMethod() + " error!");
            response.result.isSuccess = false;
        }
        logger.info("TEReceiveAsnRpcTask: end method = " + method + "!");
    }

    /**
     * Returns the first public method, inherited ones included, whose name matches the part after
     * the last dot, or null if the class fails to load or no name matches.
     */
    private Method findTargetMethod(AsnRPCDataBean bean) {
        try {
            Class clz = Class.forName(bean.getClz());
            String methodName = bean.getMethod();
            methodName = methodName.substring(methodName.lastIndexOf('.') + 1);
            for (Method md : clz.getMethods()) {
                if (md.getName().equals(methodName)) {
                    return md;
                }
            }
        } catch (Exception e) {
            logger.error("TEReceiveAsnRpcTask: find method error ", e);
        }
        return null;
    }

    /**
     * The declared parameter at index must be a supertype of clz; for example, a parameter
     * declared Object accepts any class.
     */
    private boolean isParamTypeAccepted(Method md, int index, Class<?> clz) {
        if (md == null || clz == null) {
            return false;
        }
        Class<?>[] types = md.getParameterTypes();
        return index < types.length && types[index].isAssignableFrom(clz);
    }

    /**
     * The declared parameter must be able to hold a List, so List, Collection, Iterable or Object
     * qualify. If it has one concrete class argument, that class must accept the element class;
     * wildcards, type variables and raw types accept any element class.
     */
    private boolean isListElementAccepted(Method md, int index, Class<?> clz) {
        if (md == null || clz == null) {
            return false;
        }
        Class<?>[] types = md.getParameterTypes();
        Type[] genericTypes = md.getGenericParameterTypes();
        if (index >= types.length || index >= genericTypes.length || !types[index].isAssignableFrom(List.class)) {
            return false;
        }
        if (genericTypes[index] instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) genericTypes[index]).getActualTypeArguments();
            if (args.length == 1 && args[0] instanceof Class) {
                return ((Class<?>) args[0]).isAssignableFrom(clz);
            }
        }
        return true;
    }

    private boolean isOutputData(String asnType) {
        if (asnType.endsWith("*")) {
            return true;
        }
        return false;
    }


    /**
     * UTF-8 is always supported by Java, so the empty-string fallback is not reached in practice.
     */
    public String converBytesToString(byte[] bytes) {
        try {
            return (new String(bytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
