/*
 * Rewrites one mode/value pair of a row: an unavailable mode (-1 or /) leaves both untouched, mode
 * 1 becomes 0 with the value trimmed, mode 0 becomes 3 with the value cut to two characters, and
 * any other mode clears the value.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.io.IOStreamConvertor;

/**
 * <功能描述>EFT的底层比特查询类
 * 功能详细描述类的具体功能 也就是在比特为不支持或不可用时将不根据此值改变输出的
 * 
 */
public class TEQueryEftVc12OhpbyteBean_Ex extends TEQueryEftVc12OhpbyteBean{
    private static final String J0MODESINGLE = "0";
    
    private static final String J0MODE16 = "1";
    
    @Override
    protected void processByte(RowParams rowparams, String key1,String key2)
    {
        // Stays empty when the mode matches neither code, so key2 is then cleared.
        String temp = "";
        String J0byteMode = rowparams.getParam(key1).getValue();
        if ( "-1".equals(J0byteMode) || J0byteMode.equalsIgnoreCase("/") )
        {
            return;
        }
        // 解析key2的返回值
        String value = IOStreamConvertor.replaceSpecialPrototype(rowparams.getParam(key2).getValue());
        
        if(J0byteMode.equals(J0MODE16))
        {
            rowparams.getParam(key1).setValue(J0MODESINGLE);
            // 去掉前两位 最多截取到第32位
            int length = value.length() ; 
            if(length>1){
                // Keeps characters 2 up to at most 31, e.g. length 40 gives substring(2, 32), a
                // 30-character value. A value of length 1 is cleared.
                int offset = length < 32? length:32;
                temp =  value.substring(2, offset);
            }
        }
        else if(J0byteMode. equals(J0MODESINGLE))
        {
            // Takes the first two characters of the raw value, not the one passed through
            // replaceSpecialPrototype, so that value needs at least two characters.
            rowparams.getParam(key1).setValue("3");
            temp = rowparams.getParam(key2).getValue().substring(0, 2);
        }
        // 给key2赋新值
        rowparams.getParam(key2).setValue(temp);
        
    }
}
