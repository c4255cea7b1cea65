/*
 * Configures OTS objects through the generic set bean. The constructor switches on the inherited
 * bQueryAidAndType flag. fillStagBlock takes each AID part from the "mode2" parameter instead of
 * building it from slot and port. getMod2 always reports "OTS".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.ots;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgSetBean;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;

/**
 * OTS的设置 
 * 
 */

    public class TETL1OTSSetBean extends TETL1GenCfgSetBean {
        /**
         * 设置前先查询配置
         */
        public TETL1OTSSetBean() {
            // The flag is set in the constructor, so it is already on before the inherited set
            // flow runs.
            this.bQueryAidAndType = true;
        }

        /**
         * 给可批量的命名块填充要下设的值
         * @param rowparams
         *            StagBlock的预配信息
         * @param stagBlock
         *            StagBlock
         * @param aidAndTypeList
         *            aidAndTypeList
         * @return boolean
         */
        public boolean fillStagBlock(
            RowParams rowparams, StagBlock stagBlock, TEAIDAndTypeList aidAndTypeList) {
            boolean flag = true;
            AID aidObj = stagBlock.getAID();
            Part part = null;
            for (int i = 0, len = aidObj.getPartCount(); i < len; i++) {
                part = aidObj.getPart(i);
                // 从mode2串中解析AID

                String aid = "";
                if (null != rowparams.getParam("mode2")) {
                    String mode2Str = rowparams.getParam("mode2").getValue();
                    // The AID is pulled out of the mode2 string by its "AID" key, so the row must
                    // already carry an encoded mode2 value.
                    aid = TETL1CommonUtil.parseMode2Str(mode2Str, "AID");
                }

                part.setValue(aid);
            }

            return flag;
        }

        /**
         * getMod2 OTS对象的mod2固定为OTS
         * 
         * @return string
         */
        protected String getMod2(int neid, int slotid, int portid, int pathid, String attrID) {
            String mod2 = "OTS";
            return mod2;
        }

    }
