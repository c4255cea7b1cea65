/*
 * Builds failure results for plugin operations: a TEErrInfoReturn with result code 2 that holds
 * one ErrInfo carrying the object IDs, a hyphen-joined object name and the error code. The
 * single-NE overload looks up the NE's name first.
 */
package com.huawei.nglct.explorer.beanplugin;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public final class TEBeanPluginError {

    public static final String UNKNOWN = "UNKNOWN";

    private TEBeanPluginError() {

    }

    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {

        // An ID with no NE in the list falls back to the name UNKNOWN instead of failing.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }

        return constructErrInfoReturn(new int[] {neID}, new String[] {neName}, errorCode);

    }

    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode) {

        TEErrInfoReturn errRet = new TEErrInfoReturn();

        //命令下发失败
        errRet.setResult(2);
        //构造ErrInfo
        ErrInfo errInfo = new TEErrInfo();
        // 网元ID
        errInfo.setObjID(objID);

        // 网元名
        errInfo.setObjName(getObjName(objName));
        // 操作错误码
        errInfo.setErrorCode(retCode);
        // 添加ErrInfo至RetInfo
        errRet.addErrInfo(errInfo);

        return errRet;
    }

    /**
     * Puts '-' between elements: {"NE1","Board2"} gives "NE1-Board2", an empty array gives an
     * empty string, and a null array throws NullPointerException at objName.length.
     */
    public static String getObjName(String[] objName) {

        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for(int i=0; i < len; i++) {

            if (0 != i) {

                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }

        return objNameBuffer.toString();
    }

}
