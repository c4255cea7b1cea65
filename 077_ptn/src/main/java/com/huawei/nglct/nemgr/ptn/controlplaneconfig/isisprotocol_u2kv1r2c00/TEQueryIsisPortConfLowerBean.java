/*
 * Rewrites the authentication codes in ISIS authentication-info replies before the inherited reply
 * handling runs. Each authenticationCode value is decrypted from its AES string form into bytes,
 * re-encrypted with the local scheme, and the byte buffer is wiped. Operation logging is switched
 * off for this bean.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 *  DESCRIPTION:ISIS端口界面BEAN <br>
 */
public class TEQueryIsisPortConfLowerBean extends TENEExplorerBean {

   public TEQueryIsisPortConfLowerBean() {
   }

   /**
    * handleMessage
    * 
    */
   @Override
   public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
      /** 将低层返回的AES加密认证码转换为本地加密格式 */
      int size = operationList.size();
      for (int i = 0; i < size; i++) {
         Operation opertion = (Operation) operationList.get(i);
         // Only the two authentication-info query commands are processed. Replies to other
         // commands pass through unchanged.
         if ("NSCMD_IP_ISIS_GET_AUTHENINFO".equals(opertion.getName())
                || "NSCMD_IP_ISIS_GET_AUTHENINFO_EX".equals(opertion.getName())) {
            Output[] outputArr = opertion.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
               Output output = outputArr[j];
               Part part = output.getPart("authenticationCode");
               // Outputs without an authenticationCode part, or whose part has a null value, are
               // left as they are.
               if (part != null && part.getValue() != null) {
                  byte[] bvalue = EncryptUtils.decryptAESStr2Byte(part.getValue());
                  part.setValue(EncryptUtils.encrypt(bvalue));
                  // Wipes the decrypted bytes once they have been re-encrypted into the part.
                  EncryptUtils.clearByte(bvalue);
               }
            }
         }
      }
      // The base handling runs last, so it sees the re-encrypted values.
      super.handleMessage(neid, operationList, subfunc);
   }

   @Override
   public boolean isNeedOperationlog() {
      return false;
   }
}
