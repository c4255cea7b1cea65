/*
 * Builds QAsn error records for network elements and folds per-element batch results into one
 * code. transferQAsnErr and the getQAsnErrInfo overloads look up the element by ID to get its
 * name, then put the ID into a QAsnTinyIntList and the name into bytes. qInterfaceErrorCheck uses
 * the same builder to report an unknown element or a failed connection check. parseResult is the
 * only instance method; the rest are static and keep no state.
 */
package com.huawei.nglct.nemgr.e2e.task;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 协议栈工具使用类 <功能详细描述>
 * 
 */
public class TEQinterfaceUtil
{
    
    /**
     * Returned by parseResult when results are mixed or when any entry holds the value 1.
     */
    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;
    
    /**
     * 把网元错误转换成asn的错误类
     * 
     * @param neID 网元编号
     * @param errorCode 错误码
     * @return QAsnErrInfoList 返回说qasn的错误类
     * @see [类、类#方法、类#成员]
     */
    public static QAsnErrInfoList transferQAsnErr(int neID, int errorCode)
    {
        final List<ErrInfo> errorDetialList = new ArrayList<ErrInfo>();
        ErrInfo errStr = new ErrInfo();
        // The name comes from TENEConfigurationDataMgr here, while the other lookups use
        // TENEListMgr. An unknown ID leaves the name unset, and constructErrList then skips it, so
        // the result holds one record either way.
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if(ne != null){
            errStr.setObjName(ne.getNEName());
        }
        errStr.setErrorCode(errorCode);
        errStr.setObjID(new int[] {neID});
        errorDetialList.add(errStr);
        QAsnErrInfoList QAsnErrInfo = constructErrList(errorDetialList);
        return QAsnErrInfo;
    }
    
    /**
     * 构造错误信息列表. <功能详细描述>
     * 
     * @param errList 错误细信息
     * @return QAsnErrInfoList 返回错误码列表
     * @see [类、类#方法、类#成员]
     */
    private static QAsnErrInfoList constructErrList(List<ErrInfo> errList)
    {
        // A null list yields an empty QAsnErrInfoList, not null. Each ErrInfo becomes one
        // QAsnErrInfo in the same order. Null IDs, names or descriptions are skipped and keep the
        // QAsnErrInfo defaults, and strings become bytes in the platform default charset.
        QAsnErrInfoList qErrList = new QAsnErrInfoList();
        QAsnErrInfo qErr = null;
        String objName = null;
        String strOperDesc = null;
        if (null != errList)
        {
            for (ErrInfo err : errList)
            {
                qErr = new QAsnErrInfo();
                qErr.errCode = err.getErrorCode();
                qErr.objID = new QAsnTinyIntList();
                int[] objID = err.getObjID();
                if (null != objID)
                {
                    int len = objID.length;
                    for (int i = 0; i < len; i++)
                    {
                        qErr.objID.add(objID[i]);
                    }
                }
                objName = err.getObjName();
                if (null != objName)
                {
                    qErr.objName = objName.getBytes();
                }
                strOperDesc = err.getStrOperDesc();
                if (null != strOperDesc)
                {
                    qErr.strOperDesc = strOperDesc.getBytes();
                }
                qErrList.add(qErr);
            }
        }
        return qErrList;
    }
    
    /**
     * 解析批量调用结果错误列表得到最终调用结果
     * 
     * @param errorResultList 调用结果错误列表
     * @return int 最终结果
     * @see [类、类#方法、类#成员]
     */
    public int parseResult(Map<Integer, Integer> errorResultList)
    {
        // A value of 1 ends the scan at once with part success. A value of 2 is counted in i, and
        // any other value counts only in count. Example: {5:2, 6:0} gives i = 1 and count = 2, so
        // part success. {5:0, 6:3} gives 0, and an empty map gives i = count = 0, so it returns
        // the all-2 code.
        int result = 0;
        int count = errorResultList.keySet().size();
        int i = 0;
        Iterator<Map.Entry<Integer, Integer>> errorResult = errorResultList.entrySet().iterator();
        while (errorResult.hasNext())
        {
            Map.Entry<Integer, Integer> entry = errorResult.next();
            if (1 == entry.getValue())
            {
                result = TE_ERR_OPERERROR_PART_SUCCESS;
                return result;
            }
            else if (2 == entry.getValue())
            {
                i++;
                continue;
            }
        }
        if (i == count)
        {
            result = 1090646033;
        }
        else if (i == 0)
        {
            result = 0x00;
        }
        else
        {
            result = TE_ERR_OPERERROR_PART_SUCCESS;
        }
        return result;
    }
    
    /**
     * 构件qasn层得错误类.
     * 
     * @param neID 网元编号
     * @param retCode 错误码
     * @return QAsnErrInfo 返回构造好的错误类
     * @see [类、类#方法、类#成员]
     */
    public static QAsnErrInfo getQAsnErrInfo(int neID, int retCode)
    {
        int[] objs = new int[1];
        objs[0] = neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An unknown element gets an empty name, so the overload below never receives a null
        // objName.
        String neName = "";
        if(null != ne){
            neName = ne.getNEName();
        }
        return getQAsnErrInfo(objs, neName, retCode);
    }
    
    /**
     * 构件qasn层得错误类.
     * 
     * @param objs 操作对象,如网元编号等
     * @param objName 对象名
     * @param retCode 错误码
     * @return QAsnErrInfo 返回构造好的错误类
     * @see [类、类#方法、类#成员]
     */
    public static QAsnErrInfo getQAsnErrInfo(int[] objs, String objName, int retCode)
    {
        // objs and objName must not be null, because objs.length and objName.getBytes() are called
        // without checks. Each ID is copied into objID in order.
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = retCode;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objName = objName.getBytes();
        int len = objs.length;
        for (int i = 0; i < len; i++)
        {
            errInfo.objID.add(objs[i]);
        }
        return errInfo;
    }

    /**
     * 设备互连错误检查. <功能详细描述>
     * 
     * @see [类、类#方法、类#成员]
     */
    public static QAsnErrInfo qInterfaceErrorCheck(int neID)
    {
        // Returns null when the element exists and the connection check returns 0, which callers
        // read as no error. An unknown element yields a record with an empty name and a fixed
        // code. A non-zero check result is passed through as the code, with the element's name.
        QAsnErrInfo errInfo = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int[] objs = new int[1];
        objs[0] = neID;
        if(null == ne){
            errInfo = getQAsnErrInfo(objs,"",1090596385);
            return errInfo;
        }else{
            int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if(result != 0){
                errInfo = getQAsnErrInfo(objs,ne.getNEName(),result);
                return errInfo;
            }
        }
        return errInfo;
    }

}
