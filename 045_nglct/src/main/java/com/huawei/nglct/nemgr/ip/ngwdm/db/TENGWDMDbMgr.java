/*
 * Builds error results for failed database operations on a network element and writes error-level
 * log lines for get, update, create and delete failures. Both setOperFail and the two-argument
 * constructErrInfoReturn resolve the NE name through TENEListMgr, fall back to UNKNOWN, and
 * delegate to the array form. The array form wraps one ErrInfo in a fresh TEErrInfoReturn.
 * setOperFail copies that error list into the caller's result and replaces its result code, so one
 * caller object can collect entries across several calls. All members are static and share the
 * LOGGER field.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

/**
 * 数据库操作接口管理类
 *
 */
public class TENGWDMDbMgr {
    /**
     * Name put into error entries when the NE id has no entry in the NE list.
     */
    public static final String UNKNOWN = "UNKNOWN";
    public static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * 数据库操作失败,设置错误码
     * 
     * @param  neID  网元ID
     * @param  rspErrRet  错误结果
     * @param  retCode  错误码
     */
    public static void setOperFail(final int neID, final TEErrInfoReturn rspErrRet,
    		final int retCode) {
    	// The NE is looked up with a null check; a missing neID is reported under the name
    	// UNKNOWN, as in the two-argument constructErrInfoReturn.
    	TENE ne = TENEListMgr.getInstance().getNE(neID);
		String neName = UNKNOWN;
		if (null != ne) {
			neName = ne.getNEName();
		}

        // The caller's result code is replaced, while its existing error entries stay in place and
        // the new entry is added after them.
        rspErrRet.setResult(1090605056);
        // A temporary one-entry result is built only to reuse its ErrInfo list; its own result
        // code of 2 is discarded, and the code set above stays.
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[]{neID}, new String[]{neName},
        		retCode).getErrList());
    }
    
    /**
     * Returns a new result for a single NE: neID 5 named NE5 with code 7 gives one ErrInfo with
     * objID [5], objName NE5, errorCode 7, and result code 2.
     */
    public static TEErrInfoReturn constructErrInfoReturn(final int neID,
    		final int errorCode) {
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		String neName = UNKNOWN;
		if (null != ne) {
			neName = ne.getNEName();
		}
		return constructErrInfoReturn(new int[]{neID}, new String[]{neName}, errorCode);
	}

	/**
	 * objID and objName are parallel arrays, and objName is joined into one name string; the
	 * returned result always holds exactly one ErrInfo and result code 2.
	 */
	public static TEErrInfoReturn constructErrInfoReturn(final int[] objID, final String[] objName, 
			final int retCode) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		
		errRet.setResult(2);
		ErrInfo errInfo = new ErrInfo();
		errInfo.setObjID(objID);
		errInfo.setObjName(getObjName(objName));
		errInfo.setErrorCode(retCode);
		errRet.addErrInfo(errInfo);
		return errRet;
	}
	
	/**
	 * Joins the names with '-', so {"NE1","slot3"} gives NE1-slot3; an empty array gives an empty
	 * string, a null array throws NullPointerException, and a null element is appended as the text
	 * null.
	 */
	public static String getObjName(String[] objName) {
        StringBuffer objNameBuffer = new StringBuffer();
        final int len = objName.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }
        return objNameBuffer.toString();
    }
	
	public static void logNullNEError(int neID) {
        LOGGER.error("ne is null! neID->" + neID);
    }
    
    /**
     * The get, update, create and delete loggers follow one pattern: the RetCode variants format
     * neID and retCode with %d, and the Exception variants pass the throwable to the logger so its
     * stack trace is recorded.
     */
    public static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d",
                neID, retCode);
        LOGGER.error(tipStr);
    }
    
    public static void logNullErrorOnGet(int neID) {
        LOGGER.error("get mo from db fail! dbResult is null! neID->" + neID);
    }

    public static void logExceptionOnGet(int neID, Exception e) {
        LOGGER.error("get mo from db fail! neID->" + neID, e);
    }

    public static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d",
                neID, retCode);
        LOGGER.error(tipStr);
    }
    
    public static void logNullErrorOnUpdate(int neID) {
        LOGGER.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    public static void logExceptionErrorOnUpdate(int neID, Exception e) {
        LOGGER.error("update mo to db device fail! neID->" + neID, e);
    }
    
    public static void logNullErrorOnCreate(int neID) {
        LOGGER.error("create mo to db device fail! neID->" + neID);
    }

    public static void logExceptionErrorOnCreate(int neID, Exception e) {
        LOGGER.error("create mo to db device fail! neID->" + neID, e);
    }
    
    public static void logRetCodeErrorOnCreate(int neID, int retCode) {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d",
                neID, retCode);
        LOGGER.error(tipStr);
    }
    
    public static void logNullErrorOnDel(int neID) {
        LOGGER.error("delete mo to db device fail! neID->" + neID);
    }

    public static void logExceptionErrorOnDel(int neID, Exception e) {
        LOGGER.error("delete mo to db device fail! neID->" + neID, e);
    }
    
    public static void logRetCodeErrorOnDel(int neID, int retCode) {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d",
                neID, retCode);
        LOGGER.error(tipStr);
    }
}
