/*
 * Asks a randomly chosen NE, through TECNEMgrService.dispatch with command 209, to check one or
 * more tokens, and reports int results. The array overload makes the call. The list and
 * single-token overloads wrap their input into an array and call it, turning its null result into
 * an empty list or into -1.
 */
package com.huawei.nglct.jni.token;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TECNEMgrService;
import com.huawei.nglct.jni.struct.TEJNICheckTokenReq;
import com.huawei.nglct.jni.struct.TEJNICheckTokenRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

import java.util.ArrayList;
import java.util.List;

public class TECheckTokenService {

    /**
     * Returns null when dispatch gives a nonzero code or the response has no result array;
     * otherwise returns the response's array unchanged.
     */
    public static int[] isValidToken(String[] tokens){
        int[] results = null;

        TEJNICheckTokenReq req = new TEJNICheckTokenReq(tokens);
        TEJNICheckTokenRsp rsp = new TEJNICheckTokenRsp();
        TELogFactory.getNormalLogger().info("Begin to call TEJNICheckTokenReq jni that provided by U2000 server." + "tokensize=" + tokens.length);

        // any NE may serve the token check
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setRandomNe(true);
        long retCode = TECNEMgrService.dispatch(neInfo, 209, req, rsp);
        TELogFactory.getNormalLogger().info("U2000 Server has return the TEJNICheckTokenRsp result."
                + "retcode=" + retCode);

        if( retCode == 0 ) {
            results = rsp.getResults();
            if(results == null){
                return null;
            }
            TELogFactory.getNormalLogger().info("TEJNICheckTokenRsp.result.size= "+results.length+",TEJNICheckTokenRsp.errcode = "+rsp.getErrcode());
        }
        return results;

    }
    /**
     * Results keep the array's order; a failed call yields an empty list, never null.
     */
    public static List<Integer> isValidToken(List<String> tokens){
        List<Integer> results =  new ArrayList<Integer>();

        String[] tokensArray = new String[tokens.size()];
        tokens.toArray(tokensArray);
        int[] iresults =  isValidToken(tokensArray);
        if(iresults != null){
            int len = iresults.length;
            for (int i=0; i < len; i++){
                results.add(iresults[i]);
            }
        }

        return results;
    }
    /**
     * Example: a null or empty result array gives -1, and an array starting with 0 gives 0, its
     * first entry.
     */
    public static int isValidToken(String token) {

        String[] tokens = new String[1];
        tokens[0] = token;
        int[] results =  isValidToken(tokens);
        int valid = -1;
        if(results!=null && results.length > 0){
            valid = results[0];
        }
        return valid;

    }
}
