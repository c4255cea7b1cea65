/*
 * Lists the stored test record names of an NE line, keeping only the names that match the pattern
 * registered for the request's test type.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileListReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileListRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询测试文件列表
 */

public class TEASNGetTestFileListHandler
    extends TEASNHandlerAbstractEx<AsnASNGetTestFileListReq, AsnASNGetTestFileListRsp>
{

    /**
     * 测试类型与文件名匹配规则
     */
    private static final Map<Integer, String> FILEFITER = new HashMap<Integer, String>();

    /**初始化文件名匹配规则*/
    static
    {
        // For type 1: an NE id of at least seven digits, a line number, a test type from 0 to 3, a
        // 14-digit timestamp, an optional "_baseline" suffix, then the im ending.
        FILEFITER.put(1, "^\\d{7,}_\\d+_[0-3]_\\d{14}(_baseline)?.im");
        // For type 5, the test-type digit must be 5 and no baseline suffix is allowed.
        FILEFITER.put(5, "^\\d{7,}_\\d+_5_\\d{14}.im");
    }

    /**
     * 处理过程
     * 
     * @param req 请求
     * @param rsp 响应
     * @return 结果码
     */
    @Override
    protected int handleRequestImpl(AsnASNGetTestFileListReq req, AsnASNGetTestFileListRsp rsp)
    {
        int neID = req.neID.intValue();
        int lineID = req.lineID.intValue();
        // A null list leaves rsp.fileNameList unchanged.
        List<String> fileNameList = TEASNTestDataUtil.getAllTestRecord(neID, lineID);
        if (null != fileNameList)
        {
            for (String fileName : fileNameList)
            {
                // String.matches must match the entire name, not just part of it.
                if (fileName.matches(FILEFITER.get(req.testType.intValue())))
                {
                    rsp.fileNameList.add(fileName.getBytes());
                }
            }
        }
        return writeLog();
    }

    @Override
    protected boolean isNeedWriteLog()
    {
        return false;
    }
}
