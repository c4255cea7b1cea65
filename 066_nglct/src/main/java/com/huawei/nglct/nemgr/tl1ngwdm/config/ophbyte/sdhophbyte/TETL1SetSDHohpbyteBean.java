/*
 * Sets SDH overhead-byte attributes through the generic set bean. It only changes convertAttrID,
 * which maps the port-advanced PST/SST attribute IDs to the SDH ones, the same mapping used by the
 * SDH query bean.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.sdhophbyte;

import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgSetBean;

/**
 * OH配置SDH的设置
 *
 *
 */

    public class TETL1SetSDHohpbyteBean extends TETL1GenCfgSetBean {

        /**
         * 将端口高级属性的PST/SST映射为SDH的属性ID
         *
         * @param attrID attrID
         * @return string
         */
        public String convertAttrID(String attrID) {
            if (attrID == null) {
                return null;
            }
            if (attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_PST")) {
                return "DWDMTL1_ATTRSDH_PST";
            } else if (attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SST")) {
                return "DWDMTL1_ATTRSDH_SST";
            } else {
                return attrID;
            }
        }
    }
