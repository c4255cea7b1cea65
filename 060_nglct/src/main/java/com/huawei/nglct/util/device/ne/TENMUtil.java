package com.huawei.nglct.util.device.ne;

import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.security.TENMPO;

/**
 * NM接口工具类 <br>
 */
public class TENMUtil {

    /**
     * 功能描述 根据NM ID获取NM名称
     * @param nmID 输入参数：nmID <br>
     * @param name 输出参数：name <br>
     * @param needLock 输入参数：needLock <br>
     * @return int <br>
     */
    public static int getNMName(int nmID, StringBuffer name,
            boolean needLock)
    {
        // needLock is not read; the NM record is fetched by primary key.
        TENMPO nm = (TENMPO)CommonDaoService.getById(
                TENMPO.class,
                nmID);
        if (nm != null) {
            // Appends to the caller's buffer; returns 0 on a hit and -1 with the buffer unchanged
            // on a miss.
            name.append(nm.getName());
            return 0;
        }
        return -1;
    }

}
