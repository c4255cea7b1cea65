/*
 * Builds a process-wide cache that maps command codes to permission details (right code, object
 * type and subtype IDs), filled once by a synchronous request on a message session when the single
 * instance is created. getInstance creates that instance under the class lock, the constructor
 * runs the load, and getCmdType reads from the map. If the request fails, the instance keeps an
 * empty or partly filled map for its whole life.
 */
package com.huawei.trans.devicemgr.util;

import com.huawei.nglct.cbb.log.TEOperCmdType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetCmdcodeRightMapRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnRightInfo;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述：权限命令缓存<p>
 */
public class TERightCmdCache {

    private static TERightCmdCache instance;
    /**
     * Keyed by the command code widened to long, so lookups must pass a long; a code listed under
     * several rights keeps the entry put last.
     */
    private Map<Long, TEOperCmdType> CmdSIDInfoMap = new Hashtable<Long, TEOperCmdType>();

    private static final Logger LOGGER = LoggerFactory.getLogger(TERightCmdCache.class);// 声明日志对象

    /**
     * 构造器，加载命令类型
     */
    private TERightCmdCache() {
        loadCmdType();
    }

    /**
     * 获取这个对象的唯一实例
     *
     * @return 唯一实例
     */
    public synchronized static TERightCmdCache getInstance() {
        // The check and creation both run under the class lock, so the remote load happens at most
        // once per class loader.
        if (instance == null) {
            instance = new TERightCmdCache();
        }
        return instance;
    }

    /**
     * 查询命令码与权限的映射并缓存
     */
    private void loadCmdType() {

        try {

            AsnNullReq req = new AsnNullReq();

            req.userID = 0;

            AsnGetCmdcodeRightMapRsp rsp = new AsnGetCmdcodeRightMapRsp();

            IMessageSession session = new MdpSessionImpl();

            int iret = session.sendSyncMessage('\u0bce', (byte) 1,

                2256916, req, rsp);



            // A nonzero return code or a missing right list ends the load with nothing cached.
            if ((0 != iret) || (null == rsp.rightList)) {

                LOGGER.error("[TERightCmdCache]Load cmd type fail:" + iret + ".");

                return;

            } else {

                List<TEOperCmdType> operTypeList = new ArrayList<TEOperCmdType>();



                int size = rsp.rightList.size();

                for (int i = 0; i < size; ++i) {

                    AsnRightInfo rightInfo = (AsnRightInfo) rsp.rightList.get(i);

                    int count = rightInfo.cmdList.size();

                    for (int j = 0; j < count; j++) {

                        TEOperCmdType operType = new TEOperCmdType();

                        operType.cmd = rightInfo.cmdList.get(j);

                        // The numeric right code is stored as its decimal text, so a right code of
                        // 12 becomes "12".
                        operType.cmdSID = String.valueOf(rightInfo.rightCode);

                        operType.objectTID = rightInfo.objectTID;

                        operType.objectSubTID = rightInfo.objectSTID;



                        CmdSIDInfoMap.put((long) operType.cmd, operType);

                        operTypeList.add(operType);

                    }

                }



                if (!operTypeList.isEmpty()) {

                    LOGGER.debug("[TERightCmdCache], operTypeList={}.", operTypeList);

                }

            }

        } catch (Exception e) {

            // An exception part way through keeps the entries already put before it.
            LOGGER.error("[TERightCmdCache]Load cmd type fail.", e);

        }

    }


    /**
     * 获取命令类型
     *
     * @param cmdid 命令id
     * @return 命令类型
     */
    public synchronized TEOperCmdType getCmdType(long cmdid) {

        // Returns null for any code not cached, including every code after a failed load.
        return CmdSIDInfoMap.get(cmdid);
    }
}
