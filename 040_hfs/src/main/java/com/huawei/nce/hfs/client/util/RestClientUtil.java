package com.huawei.nce.hfs.client.util;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.HttpUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Locale;

/**
 * Helpers for invoking Restful calls.
 *
 */
public final class RestClientUtil {
    
    private static final int HTTP_ERR_CODE_400 = 400;
    
    private static final String UNICODE_UTF_8 = "UTF-8";
    
    private RestClientUtil() {
        
    }
    
    /**
     * Invokes an HTTP method synchronously.
     * 
     * @param method String
     * @param path String
     * @param parameters RestfulParametes
     * @param restFull Restful
     * @param option RestfulOptions
     * @return RestfulResponse
     * @throws ServiceException if the method is not supported or the call fails
     */
    public static RestfulResponse invokeMethod(String method, String path, RestfulParametes parameters, Restful restFull,
        RestfulOptions option) throws ServiceException {
        RestfulResponse response = null;
        // Matching ignores case, so "GET" and "Get" both select get. A null method falls through
        // to the unsupported-method error.
        if ("get".equalsIgnoreCase(method)) {
            response = restFull.get(path, parameters, option);
        } else if ("put".equalsIgnoreCase(method)) {
            response = restFull.put(path, parameters, option);
        } else if ("post".equalsIgnoreCase(method)) {
            response = restFull.post(path, parameters, option);
        } else if ("delete".equalsIgnoreCase(method)) {
            response = restFull.delete(path, parameters, option);
        } else if ("patch".equalsIgnoreCase(method)) {
            response = restFull.patch(path, parameters, option);
        } else {
            // An unsupported method is rejected with status 400 before any request is made.
            throw new ServiceException("NotSuppertMethod", HTTP_ERR_CODE_400);
        }
        
        return response;
    }
    
    /**
     * Invokes an HTTP method asynchronously.
     * 
     * @param method String
     * @param path String
     * @param parameters RestfulParametes
     * @param restFull Restful
     * @param option RestfulOptions
     * @param callback RestfulAsyncCallback
     * @throws ServiceException
     */
    public static void invokeAsyncMethod(String method, String path, RestfulParametes parameters,
        Restful restFull, RestfulOptions option, RestfulAsyncCallback callback) throws ServiceException {
        if ("get".equalsIgnoreCase(method)) {
            restFull.asyncGet(path, parameters, option, callback);
        } else if ("put".equalsIgnoreCase(method)) {
            restFull.asyncPut(path, parameters, option, callback);
        } else if ("post".equalsIgnoreCase(method)) {
            restFull.asyncPost(path, parameters, option, callback);
        } else if ("delete".equalsIgnoreCase(method)) {
            restFull.asyncDelete(path, parameters, option, callback);
        } else if ("patch".equalsIgnoreCase(method)) {
            restFull.asyncPatch(path, parameters, option, callback);
        } else {
            // No callback is invoked for an unsupported method; the caller only sees this
            // exception.
            throw new ServiceException("NotSuppertMethod", HTTP_ERR_CODE_400);
        }
    }
    
    /**
     * Format the given parameter object into string.
     * 
     * @param path String
     * @param collectionFormat String
     * @param name String
     * @param param Object
     * @return String
     * @throws ServiceException
     * @see com.huawei.bsp.roa.util.clientsdk.HttpUtil#parameterToString(Object)
     */
    public static String parameterToString(String path, String collectionFormat, String name, Object param)
        throws ServiceException {
        Collection<?> collection = null;
        if (param instanceof Collection) {
            collection = (Collection) param;
            // An empty collection adds nothing to the query, not even the parameter name, so the
            // path comes back unchanged.
            if (collection.isEmpty()) {
                return path;
            }
            String tmpcollectionFormat = "";
            if (collectionFormat == null || collectionFormat.isEmpty()) {
                tmpcollectionFormat = "csv";
            } else {
                tmpcollectionFormat = collectionFormat;
            }
            String tmpPath = path;
            // Under "multi" the name is repeated once per element, e.g. [1, 2] as "ids" gives
            // "?ids=1&ids=2", and the joined-value branch below is skipped.
            if (tmpcollectionFormat.equals("multi")) {
                for (Object obj : collection) {
                    tmpPath = addToPath(tmpPath, name, HttpUtil.parameterToString(obj));
                }
                return tmpPath;
            }
            
            String valueString = null;
            // Any format other than csv, ssv, tsv, pipes or multi keeps this comma default.
            String separator = ",";
            if (tmpcollectionFormat.equals("csv")) {
                separator = ",";
            } else if (tmpcollectionFormat.equals("ssv")) {
                separator = " ";
            } else if (tmpcollectionFormat.equals("tsv")) {
                separator = "\t";
            } else if (tmpcollectionFormat.equals("pipes")) {
                separator = "|";
            }
            
            StringBuilder sb = new StringBuilder() ;
            for (Object obj : collection) {
                sb.append(separator);
                sb.append(HttpUtil.parameterToString(obj));
            }
            // drop the leading separator
            valueString = sb.substring(1);
            // The joined string is URL-encoded as one value, so a separator such as "|" or a space
            // is escaped along with the elements.
            return addToPath(path, name, valueString);
        } else {
            return addToPath(path, name, HttpUtil.parameterToString(param));
        }
    }
    
    /**
     * Appends a URL-encoded query parameter to the path.
     * @param path          request path
     * @param name          parameter name
     * @param value         parameter value
     * @return              path with the parameter appended
     * @throws ServiceException if UTF-8 encoding is not supported
     */
    private static String addToPath(String path, String name, String value) throws ServiceException {
        boolean bHaveQuery = false;
        // Any "?" already in the path means the new pair is joined with "&" instead of starting a
        // query.
        if (path.contains("?")) {
            bHaveQuery = true;
        }
        
        StringBuilder builder = new StringBuilder();
        builder.append(path);
        String tmpValue = value;
        // A null value is sent as an empty value, giving "name=" rather than dropping the
        // parameter.
        if (value == null) {
            tmpValue = "";
        }
        String str = ""; 
        try {
            if (bHaveQuery) {
                // Locale.ROOT keeps the formatting independent of the default locale. Both name
                // and value are form-encoded, so a space becomes "+".
                str = String.format(Locale.ROOT, "&%s=%s", URLEncoder.encode(name, UNICODE_UTF_8),
                        URLEncoder.encode(tmpValue, UNICODE_UTF_8));
            } else {
                str =String.format(Locale.ROOT, "?%s=%s", URLEncoder.encode(name, UNICODE_UTF_8),
                URLEncoder.encode(tmpValue, UNICODE_UTF_8));
            }
        } catch (UnsupportedEncodingException ex) {
            throw new ServiceException("Broken VM does not support UTF-8", ex); 
        }
        builder.append(str);
        return builder.toString();
    }
}
