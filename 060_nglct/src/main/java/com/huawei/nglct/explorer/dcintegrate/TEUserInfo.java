/*
 * Process-wide singleton holding the DC and license credentials and the connection settings. The
 * NE list writer, the last-user file and the start request all share it. Defaults are user
 * "dcoperator" for DC, "root" for license, null passwords, modes 0, an empty key path and
 * connection mode "0". setUserInfo fills it from a request row and runs each password through
 * EncryptUtils decrypt and re-encrypt, clearing the temporary buffers afterwards.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.security.EncryptUtils;

public class TEUserInfo
{
    
    /**
     * UserInfo实例
     */
    private static TEUserInfo instance = null;
    
    /**
     * 默认DCToolUserName
     */
    private String dcUserName = "dcoperator";
    
    /**
     * DCToolPassWord
     */
    private String dcPassWord = null;
    
    /**
     * 默认LicenseUserName
     */
    private String licUserName = "root";
    
    /**
     * LicensePassWord
     */
    private String licPassWord = null;
    
    /**
     * U2000注册数据采集模式
     */
    private int accessMode = 0;
    
    /**
     * 选用的传输协议类型
     */
    private int transProtocol = 0;
    
    /**
     * 密钥文件路径，默认为空
     */
    private String keyFilePath = "";
    
    /**
     * 网元连接使用方式，默认为"0"
     */
    private String neConnectionMode = "0";
    
    /**
     * 构造函数
     */
    private TEUserInfo()
    {
        
    }
    
    /**
     * 获取TEUserInfo类的唯一实例。
     * @return TEUserInfo实例
     */
    public static synchronized TEUserInfo getInstance()
    {
        // Lazy creation runs under the class lock taken by the synchronized method, so every
        // caller shares one instance.
        if (instance == null)
        {
            instance = new TEUserInfo();
        }
        
        return instance;
    }
    
    /**
     * DC用户名
     * @return DC用户名
     */
    public String getDcUserName()
    {
        return dcUserName;
    }
    
    /**
     * DC用户名
     * @param dcUserName DC用户名
     */
    public void setDcUserName(String dcUserName)
    {
        this.dcUserName = dcUserName;
    }
    
    /**
     * DC密码
     * @return DC密码
     */
    public String getDcPassWord()
    {
        return dcPassWord;
    }
    
    /**
     * DC密码
     * @param dcPassWord DC密码
     */
    public void setDcPassWord(String dcPassWord)
    {
        this.dcPassWord = dcPassWord;
    }
    
    /**
     * License用户名
     * @return License用户名
     */
    public String getLicUserName()
    {
        return licUserName;
    }
    
    /**
     * License用户名
     * @param licUserName License用户名
     */
    public void setLicUserName(String licUserName)
    {
        this.licUserName = licUserName;
    }
    
    /**
     * License密码
     * @return License密码
     */
    public String getLicPassWord()
    {
        return licPassWord;
    }
    
    /**
     * License密码
     * @param licToolPassWord License密码
     */
    public void setLicPassWord(String licToolPassWord)
    {
        this.licPassWord = licToolPassWord;
    }
    
    /**
     * 注册数据采集的模式
     * @return accessMode注册数据采集的模式
     */
    public int getAccessMode()
    {
        return accessMode;
    }
    
    /**
     * 注册数据采集的模式
     * @param accessMode 注册数据采集的模式
     */
    public void setAccesstMode(int accessMode)
    {
        this.accessMode = accessMode;
    }
    
    /**
     * 使用的传输协议
     * @return transProtocol 使用的传输协议
     */
    public int getTransProtocol()
    {
        return transProtocol;
    }
    
    /**
     * 使用的传输协议
     * @param transProtocol 使用的传输协议
     */
    public void setTransProtocol(int transProtocol)
    {
        this.transProtocol = transProtocol;
    }
    
    /**
     * 密钥文件路径
     * @return String 密钥文件路径
     */
    public String getKeyFilePath()
    {
        return keyFilePath;
    }
    
    /**
     * 密钥文件路径
     * @param keyFilePath 密钥文件路径
     */
    public void setKeyFilePath(String keyFilePath)
    {
        this.keyFilePath = keyFilePath;
    }
    
    /**
     * 是否使用新的连接方式
     * @return neConnectionMode 是否使用新的连接方式
     */
    public String getNeConnectionMode()
    {
        return neConnectionMode;
    }
    
    /**
     * 是否使用新的连接方式
     * @param neConnectionMode 是否使用新的连接方式 
     */
    public void setNeConnectionMode(String neConnectionMode)
    {
        this.neConnectionMode = neConnectionMode;
    }
    
    /**
     * 此方法用于保存从前台传下来的用户信息
     * @param rowParams 前台传下来的数据参数
     */
    public void setUserInfo(RowParams rowParams)
    {
        // 根据参数映射得到用户信息
        String dcUserName = rowParams.getParam("dcUserName").getValue();
        // These four parameters are dereferenced directly, so the request must contain them. The
        // four Params below are optional and checked for null before use.
        String dcPassWord = rowParams.getParam("dcPassWord").getValue();
        String licUserName = rowParams.getParam("nelicUserName").getValue();
        String licPassWord = rowParams.getParam("nelicPassWord").getValue();
        Param accessMode = rowParams.getParam("accessMode");
        Param transProtocol = rowParams.getParam("transProtocol");
        Param keyFilePath = rowParams.getParam("keyFilePath");
        Param neConnectionMode = rowParams.getParam("neConnectionMode");
        
        // 先保存到内存bean中
        setDcUserName(dcUserName);
        // 将前台加密后的密码进行一次密钥加密，再保存到内存中
        byte[] dcpassword = EncryptUtils.decrypt(dcPassWord);
        // The request password is decrypted to bytes, turned into chars, and re-encrypted through
        // encryptAESChar2Str. Only the resulting string is stored.
        char [] dcpasswordChar = EncryptUtils.encodePlainText(dcpassword);
        setDcPassWord(EncryptUtils.encryptAESChar2Str(dcpasswordChar));
        // The temporary arrays are wiped once the stored string exists, so the intermediate
        // password values do not stay in them.
        EncryptUtils.clearChar(dcpasswordChar);
        EncryptUtils.clearByte(dcpassword);
        // An empty or missing value keeps the current mode. A non-numeric value throws
        // NumberFormatException after the DC name and password were already updated, leaving the
        // license fields unchanged.
        if(null != accessMode && !"".equals(accessMode.getValue()))
        {
        	setAccesstMode(Integer.parseInt(accessMode.getValue()));
        }
        if(null != transProtocol && !"".equals(transProtocol.getValue()))
        {
        	setTransProtocol(Integer.parseInt(transProtocol.getValue()));
        }
        // A present keyFilePath or neConnectionMode overwrites the stored value, even when empty.
        if(null != keyFilePath)
        {
        	setKeyFilePath(keyFilePath.getValue());
        }
        if(null != neConnectionMode )
        {
        	setNeConnectionMode(neConnectionMode.getValue());
        }
        
        // The license user is set only after the optional fields, using the same decrypt and
        // re-encrypt path as the DC password.
        setLicUserName(licUserName);
        // 将前台加密后的密码进行一次密钥加密，再保存到内存中
        byte[] licpassword = EncryptUtils.decrypt(licPassWord);
        char[] licpasswordChar = EncryptUtils.encodePlainText(licpassword);
        setLicPassWord(EncryptUtils.encryptAESChar2Str(licpasswordChar));
        EncryptUtils.clearChar(licpasswordChar);
        EncryptUtils.clearByte(licpassword);
    }
    
}
